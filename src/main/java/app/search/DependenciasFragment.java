/*
 * Shows a catalog of dependencies in a swipe-refreshable list, using two adapters: one for
 * top-level Resolucion entries and one for Property entries rendered as web links. onCreateView
 * inflates the layout, wires the refresh listener and starts the catalog load task with a callback
 * that receives this fragment. Listener classes log content selections through the adapters'
 * fragment field, using the shared analytics instance and the reused analyticsParams bundle.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.RealmList;
import app.base.AppBase;
import app.data.realm.Property;
import app.data.realm.Resolucion;
import app.enums.SectionType;


public class DependenciasFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public View rootView = null;
    /**
     * Static, so one reference is shared by every instance of this fragment and outlives any
     * single one.
     */
    public static CatalogosFragment catalogosFragment;
    public RecyclerView recyclerView = null;
    public LinearLayout loadingLayout;
    public String screenTitle;
    public String sectionName;
    public SwipeRefreshLayout swipeRefresh;
    public DependenciaAdapter adapter;
    public DependenciaAdapterN1 adapterN1;
    public FirebaseAnalytics analytics;
    public String screenName ="";
    /**
     * Reused for every analytics event; each log overwrites the same keys, so a value from an
     * earlier event stays only under a key not set again.
     */
    public final Bundle analyticsParams = new Bundle();

    /**
     * Static accessor used by listener classes that hold the fragment; it returns the instance set
     * in onCreateView, and null before that runs.
     */
    public static FirebaseAnalytics getAnalytics(DependenciasFragment fragment) {
        return fragment.analytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Firebase analytics
        analytics = FirebaseAnalytics.getInstance(getContext());
        screenName = "Dependencia";


        rootView = inflater.inflate(R.layout.fragment_dependencias, container, false);
        recyclerView = rootView.findViewById(R.id.dependencias_rv);
        loadingLayout = rootView.findViewById(R.id.LoadingData_dependencias);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        // All view fields are assigned above before the task starts, so the fragment handed to the
        // callback already holds its list, loading layout and refresh view.
        AppBase.taskStarter.runCatalogTask(SectionType.DEPENDENCIAS, new DependenciaCallback(this));
        return rootView;
    }



    @Override
    public void onRefresh() {
        // A zero delay still queues the runnable on the handler's looper, so it runs after the
        // current refresh callback returns rather than inside it.
        new Handler().postDelayed(new DependenciasRefreshRunnable(this), 0);
    }



    /**
     * Adapter for the top level: one row per Resolucion, with its acronym as title and its
     * description as detail.
     */
    public class DependenciaAdapter extends RecyclerView.Adapter {
        public final DependenciasFragment fragment = DependenciasFragment.this;
        public RealmList<Resolucion> items = null;
        public DependenciaAdapter(RealmList<Resolucion> items){
            this.items = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder)holder;
            Resolucion item = items.get(position);
            // A value of exactly one space is shown as "--"; any other value, including other
            // blank strings, is shown as given, with the acronym upper-cased.
            if(item.getSiglas().toString().equals(" ")) {
                vh.titleView.setText("--");
            }else {
                vh.titleView.setText(item.getSiglas().toString().toUpperCase());
            }
            if(item.getDescripcion().toString().equals(" ")) {
                vh.detailView.setText("--");
            }else {
                vh.detailView.setText(item.getDescripcion().toString());
            }
            // A new listener is set on each bind, so a recycled row always reacts for the item now
            // at its position.
            vh.layoutView.setOnClickListener(new DependenciaItemClickListener(this, item));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.vista_dependencias, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The constructor stores whatever list it is given, so the list must be non-null
            // before the RecyclerView asks for the count.
            return items.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView detailView;
            public ImageView arrowView;
            public LinearLayout layoutView;
            public TextView legendView;
            public ViewHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView)itemView.findViewById(R.id.dependencia);
                this.detailView = itemView.findViewById(R.id.detalle_dependencia);
                this.arrowView = itemView.findViewById(R.id.arrowIcon);
                this.legendView = itemView.findViewById(R.id.leyendaDependencia);
                this.layoutView = (LinearLayout)itemView.findViewById(R.id.dependencias_detalle);

                // The legend is not used at this level, so it is hidden once when the holder is
                // built.
                legendView.setVisibility(View.GONE);
                // The theme-aware getDrawable overload exists only from API 21; older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arrowView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow, itemView.getContext().getTheme()));
                } else {
                    arrowView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow));
                }

            }
        }
    }

    /**
     * Second-level adapter: each Property becomes a tappable link, and only the first row shows a
     * legend.
     */
    public class DependenciaAdapterN1 extends RecyclerView.Adapter {
        // Enclosing fragment, reached by the touch listener
        public final DependenciasFragment fragment = DependenciasFragment.this;
        public RealmList<Property> items = null;
        public DependenciaAdapterN1(RealmList<Property> items){
            this.items = items;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder)holder;
            Property item = items.get(position);

            // The anchor's path is built from the item's slug and formality id, with the item's
            // value as the link text.
            String link = "<a href =\"https://www.gob.mx/tramites/ficha/"+item.getSlug().toString()
                    +"/"+ item.getFormalityId().toString()+"\">"+item.getValue().toString()+ "</a>";
            vh.detailView.setClickable(true);
            // LinkMovementMethod is what makes the anchor inside the TextView respond to a tap.
            vh.detailView.setMovementMethod(LinkMovementMethod.getInstance());
            vh.detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // From API 17 the color is read through ResourcesCompat with no theme; older versions
            // use the single-argument getColor.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                vh.detailView.setLinkTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
            }else {
                vh.detailView.setLinkTextColor(getResources().getColor(R.color.colorPrimary));
            }
            // A value of exactly one space shows "--" with no link; the movement method and link
            // color set above still stay on the view.
            if(item.getValue().toString().equals(" ")) {
                vh.detailView.setText("--");
            }
            else {

                // Html.fromHtml with a flags argument exists from API 24; FROM_HTML_MODE_LEGACY
                // keeps the older single-argument parsing.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    vh.detailView.setText(Html.fromHtml(link, Html.FROM_HTML_MODE_LEGACY));
                }else {
                    vh.detailView.setText(Html.fromHtml(link));
                }
            }
            // The touch listener only logs analytics and lets the touch pass on to the link
            // handling.
            vh.detailView.setOnTouchListener(new WebLinkTouchListener(this));
            // Rows are recycled, so the legend must be hidden again for every other position;
            // otherwise a view that once held row 0 would keep showing it elsewhere.
            if(position==0){
                vh.legendView.setVisibility(View.VISIBLE);
                vh.legendView.setText(getResources().getString(R.string.az));
            }
            else{
                vh.legendView.setVisibility(View.GONE);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.vista_dependencias, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView detailView;
            public ImageView arrowView;
            public TextView legendView;
            public ViewHolder(View itemView) {
                super(itemView);
                this.titleView = (TextView)itemView.findViewById(R.id.dependencia);
                // This level has no title text, so the title view is hidden for every row.
                titleView.setVisibility(View.GONE);

                this.detailView = itemView.findViewById(R.id.detalle_dependencia);
                this.arrowView = itemView.findViewById(R.id.arrowIcon);
                LinearLayout layoutView = (LinearLayout)itemView.findViewById(R.id.dependencias_detalle);
                this.legendView = itemView.findViewById(R.id.leyendaDependencia);
                legendView.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    arrowView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow, itemView.getContext().getTheme()));
                } else {
                    arrowView.setImageDrawable(itemView.getResources().getDrawable(R.drawable.icon_right_arrow));
                }

            }
        }
    }


    }
