/*
 * Fragment that lists tramites (Post records) in a RecyclerView and loads them from one of three
 * sources: a remote search built from argument filters, a locally built summary, or a default
 * remote search that ends today. onCreateView builds the view once, shows a progress HUD and picks
 * the source from the 'tipoSortEnum' argument. Remote results go to TramitesLoadCallback.
 * TramitesAdapter turns each Post into a card with tags, status colour and icon, and asks for the
 * next page when the last row of a full page is bound. showTags and selectTag keep a strip of
 * filter chips.
 */
package app.search;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import app.base.AppBase;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.enums.DataLoadMode;
import app.enums.Environment;
import app.models.ProcessSearchResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import io.realm.RealmList;
import util.ViewHelper;

public class TramitesListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView = null;
    public SwipeRefreshLayout swipeRefresh = null;
    public FlowLayout tagFlowLayout;
    public View rootView = null;
    /**
     * Progress HUD that onCreateView creates and shows at once. Only the local-summary branch
     * dismisses it within this class. The remote branches leave it showing when onCreateView
     * returns.
     */
    public KProgressHUD loadingDialog = null;
    public LinearLayout tagsContainer;
    /**
     * Search filters sent with every remote request, both the first page from searchTramites and
     * later pages from the adapter. Until onCreateView reads the arguments they stay at no status,
     * no resolution, empty id and tag, and the fixed start date below.
     */
    public int idStatus = 0;
    public int idResolution = 0;
    public String idGlobal = "";
    public String tag = "";
    public String dateFrom = "01/01/2017";
    /**
     * Empty until searchTramites stores the end date it was given. The adapter's page requests
     * read it too.
     */
    public String dateTo = "";
    public List<String> tagNames;
    /**
     * Filter chips created by showTags, kept so that selectTag can restyle every chip other than
     * the clicked one.
     */
    public ArrayList<CheckedTextView> tagViews = new ArrayList();
    public RealmList<Post> tramiteList = null;
    /**
     * Empty-state image. TramitesAdapter's constructor shows it for an empty list and hides it
     * otherwise.
     */
    public ImageView emptyImage;

    /**
     * Static accessor for the swipe layout. It returns null until onCreateView has run.
     */
    public static SwipeRefreshLayout getSwipeRefresh(TramitesListFragment fragment) {
        return fragment.swipeRefresh;
    }

    /**
     * Static accessor for the list view. It is null until onCreateView has run.
     */
    public static RecyclerView getRecyclerView(TramitesListFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Callers must pass a non-null bundle. The same bundle is set as the arguments in every case,
     * and onCreateView reads tipoSortEnum from it without a null check.
     */
    public static TramitesListFragment newInstance(Bundle args) {
        TramitesListFragment fragment = new TramitesListFragment();
        if(args != null) {
            fragment.setArguments(args);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for the unread-notification count only when serviceHelper reports an accessed entity.
     * The result goes to a NotificationBadgeUpdater bound to this fragment. Otherwise nothing is
     * requested.
     */
    public void observeUpdates() {
        if(AppBase.serviceHelper.findAccessedEntity() != null) {
            AppBase.serviceHelper.fetchUnreadNotifications(Environment.PROD, new NotificationBadgeUpdater(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static wrapper around selectTag for code that holds only a fragment reference and a chip.
     */
    public static void toggleTag(TramitesListFragment fragment, CheckedTextView view) {
        fragment.selectTag(view);
    }

    /**
     * Stores the end date and sends a REFRESH_DATA request against PROD with all current filter
     * fields, and TramitesLoadCallback receives the result. The other filters must already be set,
     * because they are read from fields, not parameters.
     */
    public void searchTramites(String dateTo) {
        this.dateTo = dateTo;
        AppBase.serviceHelper.requestActiveTramites(Environment.PROD, DataLoadMode.REFRESH_DATA, this.idGlobal, this.tag, this.idStatus, this.idResolution, this.dateFrom, this.dateTo, new TramitesLoadCallback(this));
    }

    /**
     * Posts a ResetFiltersRunnable with zero delay. The reset then runs on a later pass of the
     * current thread's looper instead of inside the refresh callback itself.
     */
    @Override
    public void onRefresh() {
        (new Handler()).postDelayed(new ResetFiltersRunnable(this), 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once. Later calls return the cached rootView, so the arguments
        // are read and the first load runs only on the first call.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_tramites, container, false);
            this.rootView.setBackgroundColor(this.getResources().getColor(R.color.color_background));
            this.emptyImage = (ImageView)this.rootView.findViewById(R.id.imgBandejaVacia);
            // Hidden here and left hidden until an adapter is created and knows whether its list
            // is empty.
            this.emptyImage.setVisibility(View.GONE);
            this.recyclerView = (RecyclerView)this.rootView.findViewById(R.id.rvTramites);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(layoutManager);
            ViewHelper.setupRecyclerView(recyclerView);
            this.swipeRefresh = (SwipeRefreshLayout)this.rootView.findViewById(R.id.swipe_refresh_layout);
            this.swipeRefresh.setOnRefreshListener(this);
            // The HUD cannot be cancelled and is shown right away, so it stays over the list until
            // some path dismisses it.
            KProgressHUD progress = new KProgressHUD(this.recyclerView.getContext());
            progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progress.setCancellable(false);
            progress.mAnimateSpeed = 2;
            progress.setLabel(this.getContext().getResources().getString(R.string.busqTramites));
            progress.show();
            this.loadingDialog = progress;
            this.tagFlowLayout = (FlowLayout)this.rootView.findViewById(R.id.flowLayoutBusquedaTags);
            this.tagsContainer = (LinearLayout)this.rootView.findViewById(R.id.linearBusquedaTags);
            // This is the bundle given to newInstance. The three branches below choose the data
            // source from its tipoSortEnum value.
            Bundle args = this.mArguments;
            // 'busqueda': every filter comes from the arguments, both dates included, and a remote
            // search starts with the given end date. A missing string key reads as null and a
            // missing int key as 0, and those values are sent as they are.
            if("busqueda".equals(args.getString("tipoSortEnum"))) {
                this.idGlobal = args.getString("idGlobal");
                this.tag = args.getString("tag");
                this.idStatus = args.getInt("idEstatus");
                this.idResolution = args.getInt("idResolucion");
                this.dateFrom = args.getString("fechaIni");
                this.dateTo = args.getString("fechaFin");
                this.searchTramites(this.dateTo);
            } else if("busquedaLocal".equals(args.getString("tipoSortEnum"))) {
                this.loadingDialog.dismiss();
                this.observeUpdates();
                ProcessSearchResult summary = AppBase.serviceHelper.buildLocalTramitesSummary();
                // The tag strip is filled and shown only when the summary's hasMore flag is set.
                // Otherwise it is hidden and the old chips stay in tagViews.
                if(summary.hasMore) {
                    this.showTags(summary.tags);
                    this.tagFlowLayout.setVisibility(View.VISIBLE);
                } else {
                    this.tagFlowLayout.setVisibility(View.GONE);
                }

                // The adapter constructor also sets the empty-state image from this list's size.
                this.recyclerView.setAdapter(new TramitesListFragment.TramitesAdapter(summary.processes));
            } else {
                // Any other value, including a missing key, runs a remote search from the default
                // start date up to today's date, formatted with the pattern dd/MM/yyyy.
                this.searchTramites(new SimpleDateFormat("dd/MM/yyyy").format(new Date()).toLowerCase());
            }
        }

        return this.rootView;
    }

    /**
     * Rebuilds the filter strip from scratch. It first clears the old chips and the tagViews list,
     * then adds one CheckedTextView per text with the normal border and dark grey text. An empty
     * list leaves the strip empty.
     */
    public void showTags(List<String> tagTexts) {
        this.tagFlowLayout.removeAllViews();
        this.tagViews.clear();

        for(int index = 0; index < tagTexts.size(); ++index) {
            CheckedTextView tagView = new CheckedTextView(this.getContext());
            tagView.setText(tagTexts.get(index));
            // Above Jelly Bean (API 17 and later) it uses ResourcesCompat and setBackground. Older
            // versions fall back to the deprecated getColor, getDrawable and
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                tagView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
                tagView.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.colorGrisObscuro, null));
                Drawable border = ResourcesCompat.getDrawable(this.getResources(), R.drawable.borde_busqueda_tags, null);
                tagView.setBackground(border);
            } else {
                tagView.setTextColor(this.getResources().getColor(R.color.colorGrisObscuro));
                Drawable border = this.getResources().getDrawable(R.drawable.borde_busqueda_tags);
                tagView.setBackgroundDrawable(border);
            }

            // Each chip gets its own listener, which holds both this fragment and that chip.
            tagView.setOnClickListener(new TramiteFilterClickListener(this, tagView));
            tagView.setHeight((int)this.getResources().getDimension(R.dimen.checkTextViews));
            this.tagFlowLayout.addView(tagView);
            this.tagViews.add(tagView);
        }

    }

    /**
     * Toggles the clicked chip's selected state, then walks all chips. While the clicked chip is
     * selected, any chip whose text equals it re-applies the selected style to the clicked chip,
     * and every other chip is deselected and given the normal style. After a second tap deselects
     * it, every chip, the clicked one included, goes to the reset branch. Matching is by text, so
     * a different chip with the same text as the clicked one keeps its current style.
     */
    public final void selectTag(CheckedTextView view) {
        if(view.isSelected()) {
            view.setSelected(false);
        } else {
            view.setSelected(true);
        }

        for(int index = 0; index < this.tagViews.size(); ++index) {
            CheckedTextView other = this.tagViews.get(index);
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if(view.isSelected() && other.getText().toString().equals(view.getText().toString())) {
                    Drawable border = ResourcesCompat.getDrawable(this.getResources(), R.drawable.borde_busqueda_tags_selected, null);
                    view.setBackground(border);
                    view.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.colorBlanco, null));
                } else {
                    other.setSelected(false);
                    Drawable border = ResourcesCompat.getDrawable(this.getResources(), R.drawable.borde_busqueda_tags, null);
                    other.setBackground(border);
                    other.setTextColor(ResourcesCompat.getColor(this.getResources(), R.color.colorGrisObscuro, null));
                }
            } else if(view.isSelected() && other.getText().toString().equals(view.getText().toString())) {
                Drawable border = this.getResources().getDrawable(R.drawable.borde_busqueda_tags_selected);
                view.setBackgroundDrawable(border);
                view.setTextColor(this.getResources().getColor(R.color.colorBlanco));
            } else {
                other.setSelected(false);
                Drawable border = this.getResources().getDrawable(R.drawable.borde_busqueda_tags);
                other.setBackgroundDrawable(border);
                other.setTextColor(this.getResources().getColor(R.color.colorGrisObscuro));
            }
        }

    }

    /**
     * Adapter over a RealmList of Post that it keeps by reference. addTramites and updateTramite
     * therefore change the caller's list as well. The constructor touches the fragment's
     * emptyImage, so the adapter must be created after onCreateView has found that view.
     */
    public class TramitesAdapter extends RecyclerView.Adapter {
        public RealmList<Post> tramites;
        /**
         * Guards the next-page request in onBindViewHolder. The adapter's own methods only read
         * it, starting from false.
         */
        public Boolean loadingMore = false;
        public TramitesListFragment fragment = TramitesListFragment.this;

        public TramitesAdapter(RealmList<Post> tramites) {
            this.tramites = tramites;
            // A size of 0 counts as empty and shows the placeholder. Any item hides it.
            if(tramites.size() <= 0) {
                emptyImage.setVisibility(View.VISIBLE);
            } else {
                emptyImage.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(TramitesListFragment.this.getContext()).inflate(R.layout.vista_tramites, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Binding rebuilds the whole card from the Post each time, because a recycled holder
            // still carries the tag views, visibilities and padding of the row it showed last.
            ViewHolder holder = (ViewHolder)viewHolder;
            Post tramite = this.tramites.get(position);
            RealmList segments = tramite.getTags();
            // Tag views are removed first so that a recycled row does not keep another tramite's
            // tags.
            holder.tagsFlow.removeAllViews();
            // The add-tag button appears only while the tramite has fewer than 10 tags. At 10 or
            // more it is hidden.
            if(segments.size() < 10) {
                holder.addTagButton.setVisibility(View.VISIBLE);
            } else {
                holder.addTagButton.setVisibility(View.GONE);
            }

            String text;
            // A macrotramite shows the macro key, with the macro band visible and no right
            // padding. A plain tramite hides the band with INVISIBLE, which keeps its space, adds
            // 30 px of right padding, and shows its own key in the same text view.
            if(tramite.isMacrotramite()) {
                text = tramite.getHomoclaveMacro();
                holder.macroIdText.setText(text);
                holder.macroLayout.setVisibility(View.VISIBLE);
                holder.tramiteLayout.setPadding(0, 0, 0, 0);
            } else {
                holder.macroLayout.setVisibility(View.INVISIBLE);
                holder.tramiteLayout.setPadding(0, 0, 30, 0);
                holder.macroIdText.setText(tramite.getHomoclave());
            }

            for(int index = 0; index < segments.size(); ++index) {
                Segment segment = (Segment)segments.get(index);
                TextView tagView = new TextView(TramitesListFragment.this.getContext());
                // Each tag chip shows " x " followed by the description and uses the segment's id
                // as its view id. Its listener receives the adapter, the segment, the row position
                // and the chip.
                tagView.setText(ViewHelper.createBuilder(" x ").append(segment.getDescripcion()).toString());
                tagView.setId(segment.getId());
                tagView.setGravity(Gravity.LEFT);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 10 on the left, right and bottom, and none on top.
                params.setMargins(10, 0, 10, 10);
                tagView.setLayoutParams(params);
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    Drawable border = ResourcesCompat.getDrawable(TramitesListFragment.this.getResources(), R.drawable.borde_redondeado_tag, null);
                    tagView.setBackground(border);
                    tagView.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorSeparador, null));
                } else {
                    tagView.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorSeparador));
                    Drawable border = TramitesListFragment.this.getResources().getDrawable(R.drawable.borde_redondeado_tag);
                    tagView.setBackgroundDrawable(border);
                }

                tagView.setOnClickListener(new TagClickListener(this, segment, position, tagView));
                holder.tagsFlow.addView(tagView);
            }

            // The "no tags" text takes the place of the chips when the tag list is empty.
            if(segments.size() > 0) {
                holder.noTagsText.setVisibility(View.GONE);
            } else {
                holder.noTagsText.setVisibility(View.VISIBLE);
            }

            text = tramite.getInstitucion().toUpperCase();
            holder.institutionText.setText(text);
            holder.nameText.setText(tramite.getNombreTramite());
            // The notices count is always written, but its layout shows only when the count is at
            // least 1.
            holder.noticesText.setText(String.valueOf(tramite.getNotices()));
            if(tramite.getNotices() < 1) {
                holder.notificationsLayout.setVisibility(View.GONE);
            } else {
                holder.notificationsLayout.setVisibility(View.VISIBLE);
            }

            String status = tramite.getEstatus();
            // Capitalises the status for display, so "RECHAZADO" becomes "Rechazado". The status
            // must be non-empty, because substring(0, 1) needs at least one character.
            holder.statusText.setText(status.substring(0, 1).toUpperCase() + status.substring(1, status.length()).toLowerCase());
            // Compares the status against three values, ignoring case. RECHAZADO and CANCELADO get
            // the rejected colour and the cross icon. TERMINADO shows the archive button and
            // appends the resolution. Any other status gets the in-process colour and the dot
            // icon, with the archive button hidden.
            String upper = status.toUpperCase();
            String expected = "RECHAZADO";
            if(!upper.equals(expected)) {
                upper = status.toUpperCase();
                expected = "CANCELADO";
                if(!upper.equals(expected)) {
                    upper = status.toUpperCase();
                    expected = "TERMINADO";
                    if(upper.equals(expected)) {
                        holder.archiveButton.setVisibility(View.VISIBLE);
                        String resolution = tramite.getResolucion();
                        TextView resolutionView = holder.statusText;
                        // For a finished tramite the text becomes raw status, " - ", resolution,
                        // and replaces the capitalised text. For example, status "terminado" and
                        // resolution "Aceptado" give "terminado - Aceptado".
                        StringBuilder builder = (new StringBuilder()).append(status).append(" - ");
                        String combined = builder.append(resolution).toString();
                        resolutionView.setText(combined);
                        // The resolution then picks the style, ignoring case. ACEPTADO gets the
                        // accepted colour and the check icon, RECHAZADO the rejected colour and
                        // the cross icon, and any other value the in-process colour and the dot
                        // icon.
                        upper = resolution.toUpperCase();
                        expected = "ACEPTADO";
                        if(upper.equals(expected)) {
                            // Colours go through ResourcesCompat above Jelly Bean. Icons use the
                            // themed getDrawable overload from Lollipop (API 21), the level at
                            // which that overload exists.
                            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                holder.statusText.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorAceptado, null));
                            } else {
                                holder.statusText.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorAceptado));
                            }

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.check_icon, TramitesListFragment.this.getContext().getTheme());
                                holder.statusIcon.setImageDrawable(icon);
                            } else {
                                Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.check_icon);
                                holder.statusIcon.setImageDrawable(icon);
                            }
                        } else {
                            upper = resolution.toUpperCase();
                            expected = "RECHAZADO";
                            if(upper.equals(expected)) {
                                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                    holder.statusText.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorRechazado, null));
                                } else {
                                    holder.statusText.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorRechazado));
                                }

                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.cross_icon, TramitesListFragment.this.getContext().getTheme());
                                    holder.statusIcon.setImageDrawable(icon);
                                } else {
                                    Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.cross_icon);
                                    holder.statusIcon.setImageDrawable(icon);
                                }
                            } else {
                                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                    holder.statusText.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorProceso, null));
                                } else {
                                    holder.statusText.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorProceso));
                                }

                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.dot_icon, TramitesListFragment.this.getContext().getTheme());
                                    holder.statusIcon.setImageDrawable(icon);
                                } else {
                                    Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.dot_icon);
                                    holder.statusIcon.setImageDrawable(icon);
                                }
                            }
                        }
                    } else {
                        // A status that is none of the three named values lands here. The archive
                        // button is hidden again because recycled holders may have shown it.
                        holder.archiveButton.setVisibility(View.GONE);
                        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                            holder.statusText.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorProceso, null));
                        } else {
                            holder.statusText.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorProceso));
                        }

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.dot_icon, TramitesListFragment.this.getContext().getTheme());
                            holder.statusIcon.setImageDrawable(icon);
                        } else {
                            Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.dot_icon);
                            holder.statusIcon.setImageDrawable(icon);
                        }
                    }
                } else {
                    // CANCELADO gets the same rejected style as RECHAZADO and hides the archive
                    // button.
                    holder.archiveButton.setVisibility(View.GONE);
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        holder.statusText.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorRechazado, null));
                    } else {
                        holder.statusText.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorRechazado));
                    }

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.cross_icon, TramitesListFragment.this.getContext().getTheme());
                        holder.statusIcon.setImageDrawable(icon);
                    } else {
                        Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.cross_icon);
                        holder.statusIcon.setImageDrawable(icon);
                    }
                }
            } else {
                holder.archiveButton.setVisibility(View.GONE);
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    holder.statusText.setTextColor(ResourcesCompat.getColor(TramitesListFragment.this.getResources(), R.color.colorRechazado, null));
                } else {
                    holder.statusText.setTextColor(TramitesListFragment.this.getResources().getColor(R.color.colorRechazado));
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.cross_icon, TramitesListFragment.this.getContext().getTheme());
                    holder.statusIcon.setImageDrawable(icon);
                } else {
                    Drawable icon = TramitesListFragment.this.getResources().getDrawable(R.drawable.cross_icon);
                    holder.statusIcon.setImageDrawable(icon);
                }
            }

            // Paging: the next page is requested only when the last row is bound and the list size
            // is a multiple of 15. For example, with 30 items, binding position 29 sends a
            // MORE_DATA request and shows that row's loading bar. With 31 items no request is
            // sent. An empty list binds no rows, so it never requests more.
            if(position == this.tramites.size() - 1) {
                if(this.tramites.size() % 15 == 0 && !this.loadingMore) {
                    holder.loadingLayout.setVisibility(View.VISIBLE);
                    // The filters are read from the fragment's fields at bind time, so they must
                    // still match the search that filled the list.
                    AppBase.serviceHelper.requestActiveTramites(Environment.PROD, DataLoadMode.MORE_DATA, idGlobal, tag, idStatus, idResolution, dateFrom, dateTo, new MoreDataCallback(this));
                } else {
                    holder.loadingLayout.setVisibility(View.GONE);
                }
            } else {
                holder.loadingLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return this.tramites.size();
        }

        /**
         * Appends each new Post to the shared list, then redraws every row. The new last row can
         * start another page request when it binds.
         */
        public void addTramites(RealmList<Post> newTramites) {
            for(int index = 0; index < newTramites.size(); ++index) {
                this.tramites.add(newTramites.get(index));
            }

            this.notifyDataSetChanged();
        }

        /**
         * Replaces every entry whose idGlobal equals the updated Post's and remembers the last
         * matching index, then refreshes one row at that index. If nothing matches, changedIndex
         * stays 0, so row 0 is rebound with no change to its data.
         */
        public void updateTramite(Post updated) {
            int changedIndex = 0;

            for(int index = 0; index < this.tramites.size(); ++index) {
                if(this.tramites.get(index).getIdGlobal().equals(updated.getIdGlobal())) {
                    this.tramites.set(index, updated);
                    changedIndex = index;
                }
            }

            this.notifyItemRangeChanged(changedIndex, 1);
        }

        /**
         * Holds a card's views, found once by id. Its archive, bell, detail-area and add-tag click
         * listeners each receive this holder and the adapter.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView institutionText;
            public TextView nameText;
            public TextView noticesText;
            public LinearLayout tramiteLayout;
            public LinearLayout macroLayout;
            public TextView macroIdText;
            public RelativeLayout notificationsLayout;
            public ImageButton bellButton;
            public TextView statusText;
            public TextView noTagsText;
            public ImageView statusIcon;
            public FlowLayout tagsFlow;
            public LinearLayout loadingLayout;
            public ImageButton addTagButton;
            public ImageButton archiveButton;
            public TramitesAdapter adapter = TramitesAdapter.this;

            public ViewHolder(View itemView) {
                super(itemView);
                this.institutionText = (TextView)itemView.findViewById(R.id.institucion);
                this.nameText = (TextView)itemView.findViewById(R.id.nombreTramite);
                this.noticesText = (TextView)itemView.findViewById(R.id.avisostramites);
                this.tramiteLayout = (LinearLayout)itemView.findViewById(R.id.viewTramite);
                this.macroLayout = (LinearLayout)itemView.findViewById(R.id.macrotramiteView);
                this.macroIdText = (TextView)itemView.findViewById(R.id.id_tramite_macro);
                this.notificationsLayout = (RelativeLayout)itemView.findViewById(R.id.relativeNotificaciones);
                this.bellButton = (ImageButton)itemView.findViewById(R.id.belltramites);
                this.statusText = (TextView)itemView.findViewById(R.id.estatusTramite);
                this.noTagsText = (TextView)itemView.findViewById(R.id.noTags);
                this.statusIcon = (ImageView)itemView.findViewById(R.id.img_estatus);
                this.tagsFlow = (FlowLayout)itemView.findViewById(R.id.flowLayoutTags);
                this.loadingLayout = (LinearLayout)itemView.findViewById(R.id.LinearLayout_LoadingData);
                this.addTagButton = (ImageButton)itemView.findViewById(R.id.agregarTag);
                this.archiveButton = (ImageButton)itemView.findViewById(R.id.archivarTramite);
                // The archive button starts hidden. onBindViewHolder shows it only for TERMINADO
                // rows.
                archiveButton.setVisibility(View.GONE);
                itemView.getResources();
                this.archiveButton.setOnClickListener(new ArchiveTramiteClickListener(this, TramitesAdapter.this));
                this.bellButton.setOnClickListener(new OpenNotificationsClickListener(this, TramitesAdapter.this));
                itemView.findViewById(R.id.linearDatos).setOnClickListener(new OpenDetailClickListener(this, TramitesAdapter.this));
                this.addTagButton.setOnClickListener(new AddTagClickListener(this, TramitesAdapter.this));
            }
        }
    }
}
