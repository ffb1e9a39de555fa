/*
 * Lists the vital-events catalog in three drill-down levels on one RecyclerView. onCreateView
 * inflates the layout, registers the fragment as its own swipe-refresh listener and asks
 * AppBase.taskStarter to load the HECHOS_VITALES section, handing the result to
 * HechosLoadCallback. A pull to refresh hands off to HechosRefreshRunnable. The three inner
 * adapters render Proceso, Task and Card lists with the same row layout. Their listeners reach
 * shared state through the outer fragment: the analytics instance and the params bundle reused for
 * every logged event.
 */
package app.search;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import io.realm.RealmList;
import app.base.AppBase;
import app.data.realm.Card;
import app.data.realm.Proceso;
import app.data.realm.Task;
import app.enums.SectionType;

public class HechosFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener{


    public View rootView = null;
    public RecyclerView recyclerView = null;
    public HechosAdapter hechosAdapter;
    public HechosAdapterN1 hechosAdapterN1;
    public HechosAdapterN2 hechosAdapterN2;
    public LinearLayout loadingLayout;
    public SwipeRefreshLayout swipeRefresh;
    public static CatalogosFragment catalogosFragment;
    public FirebaseAnalytics analytics;
    public String currentScreen = "";
    /**
     * Reused for every analytics event: putString overwrites the same keys in place, and any other
     * key put earlier stays in the bundle for later events.
     */
    public final Bundle params = new Bundle();
    public String sectionTitle;
    public String hechoName;
    public String hechoN1Name;


    /**
     * Static accessor used by listeners such as HechosTouchListener; it returns null until
     * onCreateView has assigned analytics.
     */
    public static FirebaseAnalytics getAnalytics(HechosFragment fragment) {
        return fragment.analytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Created here rather than in onCreate, so anything that logs through getAnalytics depends
        // on the view having been built.
        this.analytics = FirebaseAnalytics.getInstance(getContext());
        currentScreen = "Hecho";

        rootView = inflater.inflate(R.layout.fragment_hechos, container, false);
        recyclerView = rootView.findViewById(R.id.hechos_rv);
        loadingLayout = rootView.findViewById(R.id.LoadingData_hechos);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(HechosFragment.this);

        // Starts loading the section's catalog; HechosLoadCallback receives this fragment and can
        // reach its public views and adapter fields.
        AppBase.taskStarter.runCatalogTask(SectionType.HECHOS_VITALES, new HechosLoadCallback(this));

        return rootView;
    }

    @Override
    public void onRefresh() {
        // A zero delay queues HechosRefreshRunnable on the calling thread's looper, so it runs
        // after this callback returns instead of inside it. new Handler() needs a looper on the
        // calling thread, which the UI thread has.
        new Handler().postDelayed(new HechosRefreshRunnable(this), 0);
    }

    /**
     * Top level: one row per Proceso, showing only its name, with a click listener on the row
     * container.
     */
    public class HechosAdapter extends RecyclerView.Adapter<HechosAdapter.ViewHolder>{

        // Owning fragment, reached by the row listeners
        final HechosFragment fragment = HechosFragment.this;

        public RealmList<Proceso> items = null;

        public HechosAdapter(RealmList<Proceso> items){
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // items must be non-null; the constructor stores whatever it is given, and a null list
            // would throw here on the first layout pass.
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position){

            final Proceso item = this.items.get(position);

            // Only a name of exactly one space is shown as "--"; an empty name or two spaces is
            // shown unchanged, so such a row appears blank.
            if(item.getName().toString().equals(" ")){
                viewHolder.title.setText("--");
            }else{
                viewHolder.title.setText(item.getName().toString());
            }

            // A new listener is built on every bind, so a recycled row points to the item at its
            // current position rather than to the one it showed before.
            viewHolder.detailContainer.setOnClickListener(new HechoItemClickListener(this, item));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.vista_hechos, viewGroup, false);
            return new ViewHolder(v);
        }

        /**
         * The legend header is hidden once when the holder is created, since this level never
         * shows it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView arrowIcon;
            public LinearLayout detailContainer;
            public TextView legend;

            public ViewHolder(View itemView) {
                super(itemView);
                this.title = itemView.findViewById(R.id.hechos);
                this.arrowIcon = itemView.findViewById(R.id.arrowIcon);
                this.detailContainer = itemView.findViewById(R.id.hechos_detalle);
                this.legend = itemView.findViewById(R.id.leyendaHechos);
                this.legend.setVisibility(View.GONE);
                // getDrawable(int, Theme) exists from API 21; older devices fall back to the
                // deprecated overload without a theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.arrowIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow, itemView.getContext().getTheme()));
                }else{
                    this.arrowIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow));
                }

            }

        }

    }

    /**
     * Second level: one row per Task, laid out and bound like HechosAdapter, with
     * HechoN1ItemClickListener on each row.
     */
    public class HechosAdapterN1 extends RecyclerView.Adapter<HechosAdapterN1.ViewHolder>{

        // Owning fragment, reached by the row listeners
        final HechosFragment hechosFragment = HechosFragment.this;

        public RealmList<Task> items = null;

        public HechosAdapterN1(RealmList<Task> items){
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position){

            final Task item = this.items.get(position);

            if(item.getName().toString().equals(" ")){
                viewHolder.title.setText("--");
            }else{
                viewHolder.title.setText(item.getName().toString());
            }

            viewHolder.detailContainer.setOnClickListener(new HechoN1ItemClickListener(this, item));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.vista_hechos, viewGroup, false);
            return new ViewHolder(v);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView arrowIcon;
            public LinearLayout detailContainer;
            public TextView legend;

            public ViewHolder(View itemView) {
                super(itemView);
                this.title = itemView.findViewById(R.id.hechos);
                this.arrowIcon = itemView.findViewById(R.id.arrowIcon);
                this.detailContainer = itemView.findViewById(R.id.hechos_detalle);
                this.legend = itemView.findViewById(R.id.leyendaHechos);
                this.legend.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.arrowIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow, itemView.getContext().getTheme()));
                }else{
                    this.arrowIcon.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow));
                }

            }

        }

    }

    /**
     * Third level: one row per Card, where the title itself is an HTML link and the legend row
     * doubles as a section header.
     */
    public class HechosAdapterN2 extends RecyclerView.Adapter<HechosAdapterN2.ViewHolder>{

        // Owning fragment, reached by the row listeners
        final HechosFragment hechosFragment = HechosFragment.this;

        public RealmList<Card> items = null;
        /**
         * Hold the first bound positions of a featured and of a non-featured card. Nothing in this
         * class resets them, so they refer to positions in the list the adapter was built with.
         */
        public Integer featuredIndex = null;
        public Integer nonFeaturedIndex = null;

        public HechosAdapterN2(RealmList<Card> items){
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position){

            final Card item = this.items.get(position);

            // The href path joins the card title and hint after a fixed base URL, and the visible
            // link text is the icon field. For title "abc", hint 9 and icon "Ver" it becomes a
            // link to …/ficha/abc/9 labelled Ver.
            String url = "<a href =\"https://www.gob.mx/tramites/ficha/"+item.getTitle().toString()+"/"+item.getHint()+"\">"+item.getIcon().toString()+"</a>";

            viewHolder.title.setClickable(true);
            // Without LinkMovementMethod the anchor would render as styled text but taps would not
            // follow it.
            viewHolder.title.setMovementMethod(LinkMovementMethod.getInstance());

            // API 17 and up resolve the link color through ResourcesCompat with no theme; older
            // devices use the deprecated Resources.getColor.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
                viewHolder.title.setLinkTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
            }else{
                viewHolder.title.setLinkTextColor(getResources().getColor(R.color.colorPrimary));
            }

            // A footer of exactly one space replaces the whole link with "--"; otherwise the link
            // built above is shown.
            if(item.getFooter().equals(" ")){
                viewHolder.title.setText("--");
            }else{
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24; earlier
                // versions use the deprecated one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.title.setText(Html.fromHtml(url, Html.FROM_HTML_MODE_LEGACY));
                }else{
                    viewHolder.title.setText(Html.fromHtml(url));
                }
            }

            // The touch listener only logs analytics and returns false, so the link movement
            // method still receives the tap.
            viewHolder.title.setOnTouchListener(new HechosTouchListener(this));

            // The first featured row and the first non-featured row carry the section headers
            viewHolder.legend.setVisibility(View.GONE);

            // Trace for cards [featured, featured, plain, plain] bound top down. Position 0 sets
            // featuredIndex 0 and shows the destacados header. Position 2 sets nonFeaturedIndex 2
            // and shows the az header. Positions 1 and 3 keep the legend hidden by the reset
            // above, which recycled holders need.
            if(this.featuredIndex == null && item.isDestacado()){
                this.featuredIndex = position;
            }

            if(this.featuredIndex != null) {
                if (this.featuredIndex == position) {
                    viewHolder.legend.setVisibility(View.VISIBLE);
                    viewHolder.legend.setText(getResources().getString(R.string.destacados));
                } else {
                    viewHolder.legend.setVisibility(View.GONE);
                }
            }

            if(this.nonFeaturedIndex == null && !item.isDestacado()){
                this.nonFeaturedIndex = position;
            }

            if(this.nonFeaturedIndex != null) {
                if (this.nonFeaturedIndex == position) {
                    viewHolder.legend.setVisibility(View.VISIBLE);
                    viewHolder.legend.setText(getResources().getString(R.string.az));
                } else {
                    // On the featuredIndex row this branch runs too; the check leaves the header
                    // set above visible instead of hiding it.
                    if (viewHolder.legend.getVisibility() != View.VISIBLE) {
                        viewHolder.legend.setVisibility(View.GONE);
                    }
                }
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.vista_hechos, viewGroup, false);
            return new ViewHolder(v);
        }

        /**
         * Unlike the other levels there is no detail container here; the title link takes the
         * taps.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView title;
            public ImageView arrowIcon;
            public TextView legend;

            public ViewHolder(View v) {
                super(v);
                this.title = v.findViewById(R.id.hechos);
                this.arrowIcon = v.findViewById(R.id.arrowIcon);
                this.legend = v.findViewById(R.id.leyendaHechos);
                this.legend.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow, v.getContext().getTheme()));
                }else{
                    this.arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow));
                }

            }

        }

    }

}
