/*
 * Shows a catalogue in one RecyclerView that drills down three levels by swapping adapters rather
 * than views. onCreateView starts the catalog task, and its callback installs a CategoriaAdapter.
 * A top-level tap loads the next level and installs CategoriaAdapterN1, and a first-level tap
 * leads through CategoriaN1ClickListener and CategoriasN2LoadedCallback to CategoriaAdapterN2.
 * Along the way, the parent's breadcrumb rows are filled through the static catalogosFragment
 * reference. currentLevel records which level is showing, and the loading layout and list
 * visibility are toggled around each load.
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
import app.base.AppBase;
import app.data.realm.Card;
import app.data.realm.Proceso;
import app.data.realm.Task;
import app.enums.SectionType;
import io.realm.RealmList;

public class CategoriasFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public View rootView = null;
    public RecyclerView recyclerView = null;
    public LinearLayout loadingLayout;
    /**
     * Level tag, set to "Categoria" on view creation. The load callbacks change it to
     * "CategoriaN1" or "CategoriaN2" only after a successful load; an error leaves the previous
     * value.
     */
    public String currentLevel = "";
    public SwipeRefreshLayout swipeRefresh;

    public CategoriaAdapter categoriaAdapter;
    public CategoriaAdapterN1 categoriaAdapterN1;
    public CategoriaAdapterN2 categoriaAdapterN2;

    /**
     * Static, so every instance shares one reference. It is assigned by
     * CatalogosPageAdapter.getItem and stays null until the pager has created a
     * CategoriasFragment.
     */
    public static CatalogosFragment catalogosFragment;

    public FirebaseAnalytics analytics;
    /**
     * One bundle is reused for every analytics event, so keys written by one tap stay in it for
     * the next.
     */
    public final Bundle analyticsBundle = new Bundle();
    public String selectedCategoriaId;

    public String selectedCategoriaName;
    public String selectedCategoriaDetail;

    public CategoriasFragment()
    {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike the parent fragment, this inflates a fresh view on every call and restarts the
     * catalog load, so the list goes back to the top level whenever the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Analytics is fetched here, so getAnalytics returns null before the first onCreateView.
        analytics = FirebaseAnalytics.getInstance(getContext());
        currentLevel = "Categoria";
        rootView = inflater.inflate(R.layout.fragment_categorias, container, false);
        recyclerView = rootView.findViewById(R.id.categorias_rv);
        loadingLayout = (LinearLayout)rootView.findViewById(R.id.LoadingData_categoria);

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);

        // The load is asynchronous: the RecyclerView has no adapter until CategoriasLoadedCallback
        // installs one.
        AppBase.taskStarter.runCatalogTask(SectionType.CATEGORIAS, new CategoriasLoadedCallback(this));
        return rootView;
    }

    /**
     * Top-level list of Proceso items. Its fragment field gives the click listener and the load
     * callbacks a direct handle to the owning CategoriasFragment.
     */
    public class CategoriaAdapter extends RecyclerView.Adapter{

        public RealmList<Proceso> items = null;
        final CategoriasFragment fragment = CategoriasFragment.this;

        public CategoriaAdapter(RealmList<Proceso> items) {
            this.items =items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView categoriaText;
            public TextView detalleText;
            public LinearLayout detalleLayout;
            public TextView leyendaText;
            public ImageView arrowIcon;

            /**
             * The detail text and legend are hidden at this level. The arrow uses the theme-aware
             * getDrawable overload, which exists from API 21 (LOLLIPOP), and the one-argument form
             * below that.
             */
            public ViewHolder(View v) {
                super(v);
                categoriaText = v.findViewById(R.id.categoria);
                detalleText = v.findViewById(R.id.detalle_categoria);
                detalleText.setVisibility(View.GONE);
                detalleLayout = v.findViewById(R.id.categorias_detalle);
                leyendaText = v.findViewById(R.id.leyendaCategoria);
                leyendaText.setVisibility(View.GONE);
                arrowIcon = v.findViewById(R.id.arrowIcon);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow, v.getContext().getTheme()));
                } else
                    arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(CategoriasFragment.this.getContext()).inflate(R.layout.vista_categorias, parent, false);
            return new ViewHolder(v);
        }

        /**
         * A name made of a single space is shown as "--" so the row is not blank. A new click
         * listener is created on every bind and attached to the row's detail layout, not the whole
         * item view.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final ViewHolder viewHolder = (ViewHolder)holder;
            final Proceso item = items.get(position);
            if(item.getName().toString().equals(" ")) {
                viewHolder.categoriaText.setText("--");
            }else {
                viewHolder.categoriaText.setText(item.getName().toString());
            }
            viewHolder.detalleLayout.setOnClickListener(new CategoriaClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            // items must be non-null; the load callbacks pass an empty RealmList on error, so this
            // returns 0 in that case.
            return items.size();
        }
    }


    /**
     * First-level list of Task rows, installed by CategoriasN1LoadedCallback after a top-level
     * tap.
     */
    public class CategoriaAdapterN1 extends RecyclerView.Adapter {

        public RealmList<Task> items = null;
        final CategoriasFragment fragment = CategoriasFragment.this;

        public CategoriaAdapterN1(RealmList<Task> items) {
            this.items = items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView categoriaText;
            public TextView detalleText;
            public LinearLayout detalleLayout;
            public TextView leyendaText;
            public ImageView arrowIcon;

            /**
             * Same row setup as CategoriaAdapter's holder.
             */
            public ViewHolder(View v) {
                super(v);
                categoriaText = v.findViewById(R.id.categoria);
                detalleText = v.findViewById(R.id.detalle_categoria);
                detalleText.setVisibility(View.GONE);
                detalleLayout = v.findViewById(R.id.categorias_detalle);
                leyendaText = v.findViewById(R.id.leyendaCategoria);
                leyendaText.setVisibility(View.GONE);
                arrowIcon = v.findViewById(R.id.arrowIcon);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow, v.getContext().getTheme()));
                } else
                    arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(CategoriasFragment.this.getContext()).inflate(R.layout.vista_categorias, parent, false);
            return new ViewHolder(v);
        }

        /**
         * Same placeholder rule as the top level: a single-space name shows "--". Taps on the
         * detail layout go to a CategoriaN1ClickListener for the bound task.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder)holder;
            final Task item = items.get(position);
            final String[] descripcionCategorias = CategoriasFragment.this.getResources().getStringArray(R.array.DescripcionCategorias);

            if(item.getName().equals(" ")) {
                viewHolder.categoriaText.setText("--");
            }else{
                viewHolder.categoriaText.setText(item.getName().toString());
            }
            viewHolder.detalleLayout.setOnClickListener(new CategoriaN1ClickListener(this, item));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Static accessor used by the click listeners; it returns whatever onCreateView stored.
     */
    public static FirebaseAnalytics getAnalytics(CategoriasFragment fragment) {
        return fragment.analytics;
    }



    /**
     * Last-level list of Card rows. destacadoPosition and leyendaPosition record, once per
     * adapter, where the highlighted section and the plain section begin. They stay fixed until a
     * new adapter is built.
     */
    public class CategoriaAdapterN2 extends RecyclerView.Adapter {
        public RealmList<Card> items = null;
        final CategoriasFragment fragment = CategoriasFragment.this;
        public Integer destacadoPosition = null;
        public Integer leyendaPosition = null;

        public CategoriaAdapterN2(RealmList<Card> items) {
            this.items = items;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView categoriaText;
            public TextView detalleText;
            public TextView leyendaText;
            public ImageView arrowIcon;

            /**
             * Same row setup as the other holders; the detail layout is looked up but not kept.
             */
            public ViewHolder(View v) {
                super(v);
                categoriaText = v.findViewById(R.id.categoria);
                detalleText = v.findViewById(R.id.detalle_categoria);
                LinearLayout linearLayout = v.findViewById(R.id.categorias_detalle);
                detalleText.setVisibility(View.GONE);
                leyendaText = v.findViewById(R.id.leyendaCategoria);
                leyendaText.setVisibility(View.GONE);
                arrowIcon = v.findViewById(R.id.arrowIcon);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow, v.getContext().getTheme()));
                } else
                    arrowIcon.setImageDrawable(v.getResources().getDrawable(R.drawable.icon_right_arrow));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(CategoriasFragment.this.getContext()).inflate(R.layout.vista_categorias, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder)holder;
            Card card = items.get(position);
            // Anchor markup whose target is built from the card's title and hint and whose visible
            // text is its icon field; it is rendered as a link below.
            String detalle = "<a href =\"https://www.gob.mx/tramites/ficha/"+card.getTitle().toString()+"/"+card.getHint()+"\">"+card.getIcon().toString()+"</a>";
            viewHolder.categoriaText.setClickable(true);
            // LinkMovementMethod makes the anchor respond to taps; without it the rendered link
            // would stay plain text.
            viewHolder.categoriaText.setMovementMethod(LinkMovementMethod.getInstance());
            // ResourcesCompat is used above API 16, and older releases use the deprecated
            // Resources.getColor.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                viewHolder.categoriaText.setLinkTextColor(ResourcesCompat.getColor(CategoriasFragment.this.getResources(), R.color.colorPrimary, null));
            }
            else{
                viewHolder.categoriaText.setLinkTextColor(CategoriasFragment.this.getResources().getColor(R.color.colorPrimary));
            }
            // A footer of one space replaces the whole link with "--". Otherwise the HTML is
            // rendered, with FROM_HTML_MODE_LEGACY from API 24 (N) and the one-argument fromHtml
            // before that.
            if(card.getFooter().equals(" ")) {
                viewHolder.categoriaText.setText("--");
            }else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.categoriaText.setText(Html.fromHtml(detalle, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    viewHolder.categoriaText.setText(Html.fromHtml(detalle));
                }
            }
            viewHolder.categoriaText.setOnTouchListener(new WebviewTouchListener(this));
            // the first highlighted item and the first regular item each get a section label
            viewHolder.leyendaText.setVisibility(View.GONE);
            // Positions are recorded in bind order, so they match list order when rows are first
            // bound from the top. Example with cards [highlighted, highlighted, plain, plain]:
            // binding row 0 sets destacadoPosition to 0, and binding row 2 sets leyendaPosition to
            // 2. Row 0 then shows the destacados label, row 2 the az label, and rows 1 and 3 none.
            if(destacadoPosition == null)
            {
                if(card.isDestacado())
                    destacadoPosition = position;
            }
            if(destacadoPosition != null)
            {
                if(destacadoPosition == position) {
                    viewHolder.leyendaText.setVisibility(View.VISIBLE);
                    viewHolder.leyendaText.setText(CategoriasFragment.this.getResources().getString(R.string.destacados));
                }
                else
                    viewHolder.leyendaText.setVisibility(View.GONE);
            }

            // The else-if hides the label only when the block above did not just make it visible.
            // In the example, this lets row 0 keep its destacados label when it is rebound after
            // leyendaPosition became 2.
            if(leyendaPosition == null)
            {
                if(!card.isDestacado())
                    leyendaPosition = position;
            }
            if(leyendaPosition != null)
            {
                if(leyendaPosition == position) {
                    viewHolder.leyendaText.setVisibility(View.VISIBLE);
                    viewHolder.leyendaText.setText(CategoriasFragment.this.getResources().getString(R.string.az));
                }
                else if (viewHolder.leyendaText.getVisibility() != View.VISIBLE)
                    viewHolder.leyendaText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }


    /**
     * The zero-delay post goes to a Handler created here, which uses the calling thread's looper,
     * so the runnable runs after this callback returns rather than inside it.
     */
    @Override
    public void onRefresh() {

        // swipe refresh is performed, reload the current list
        new Handler().postDelayed(new CategoriasRefreshRunnable(this), 0);
    }

}
