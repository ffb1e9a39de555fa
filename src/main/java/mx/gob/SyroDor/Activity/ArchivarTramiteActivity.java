/*
 * Shows the user's archived procedures (Post records) in a vertically scrolling RecyclerView, with
 * pull-to-refresh, page-by-page loading, a no-network banner and pop-ups for incoming push
 * messages. onCreate builds the views, shows a spinner and calls onRefresh, which queues an
 * ArchivarTramiteRefresher built from this activity; fetchTramites issues a REFRESH_DATA request
 * handled by a TramitesListCallback. The inner TramitesAdapter binds each Post, and when it binds
 * the last row of a list whose size is a multiple of 15 it issues a MORE_DATA request handled by a
 * TramitesLoadCallback built from the adapter. Both requests read the same shared fields: userId,
 * token, pageIndex, pageSize, startDate and endDate. The activity receives push messages only
 * between onResume and onStop.
 */
package mx.gob.SyroDor.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gobmx.SyroDor.R;
import com.google.firebase.messaging.RemoteMessage;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nex3z.flowlayout.FlowLayout;

import app.base.AppBase;
import app.enums.DataLoadMode;
import app.enums.Environment;
import app.callbacks.PushListener;
import app.data.realm.Segment;
import app.data.realm.Post;
import app.ui.TramitesListCallback;
import app.ui.ArchivarTramiteRefresher;
import app.ui.ArchivarPopupRunnable;
import app.ui.TramitesLoadCallback;
import app.ui.TramiteItemClickListener;
import io.realm.RealmList;
import util.ViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchivarTramiteActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, PushListener {
	/**
	 * Static, so it holds the content view of the most recently created instance of this activity,
	 * not of any particular one.
	 */
	public static View rootView;
	// Vars.
	public KProgressHUD loadingDialog = null;
	/**
	 * pageIndex and pageSize both start at 0 and are passed as they are to both the refresh
	 * request and the load-more request.
	 */
	public int pageIndex = 0;
	public int pageSize = 0;
	public ImageView emptyInboxImage;
	public LinearLayout layoutNoRed;

	/**
	 * Fixed lower bound of the date range sent with every request; endDate, userId and token start
	 * empty and are sent unchanged by the requests in this class.
	 */
	public String startDate = "01/01/2017";
	public String endDate = "";
	public String userId = "";
	public String token = "";


	// Views.
	public RecyclerView tramitesRecycler;
	/**
	 * Also reachable through the static getSwipeRefresh helper at the end of the class.
	 */
	public SwipeRefreshLayout swipeRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_archivar_tramite);
		rootView = findViewById(android.R.id.content);
		// The no-network banner is raised above its siblings so it covers the list, then hidden
		// until checkConnectivity decides whether to show it.
		this.layoutNoRed = (LinearLayout) findViewById(R.id.layoutNoRed);
		this.layoutNoRed.bringToFront();
		this.layoutNoRed.setVisibility(View.GONE);

		emptyInboxImage = (ImageView) findViewById(R.id.imgBandejaVacia);
		emptyInboxImage.setVisibility(View.GONE);

		ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
		// On API 24 and later, fromHtml takes a mode flag; older versions only have the
		// one-argument form. Both paths colour the title through the font tag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
		actionBar.setTitle(Html.fromHtml("<font color='#343434'>Trámites Archivados</font>", Html.FROM_HTML_MODE_LEGACY));
		}else{
		    //noinspection deprecation
		    actionBar.setTitle(Html.fromHtml("<font color='#343434'>Trámites Archivados</font>"));
		}

		// Only API levels above Lollipop use ContextCompat.getColor; Lollipop and older use the
		// one-argument Resources.getColor.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
			actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.colorFondoGrisClaro)));
		}else{
			//noinspection deprecation
			actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorFondoGrisClaro)));
		}

		tramitesRecycler = (RecyclerView) findViewById(R.id.tramites_archivados);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
		tramitesRecycler.setLayoutManager(linearLayoutManager);
		tramitesRecycler.setItemAnimator(new DefaultItemAnimator());
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setOnRefreshListener(this);
		// The spinner uses the RecyclerView's context, so tramitesRecycler must be assigned before
		// this line.
		loadingDialog = new KProgressHUD(tramitesRecycler.getContext());
		loadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		loadingDialog.setCancellable(false);
		loadingDialog.setAnimationSpeed(2);
		loadingDialog.setLabel(getApplicationContext().getResources().getString(R.string.busqTramites));
		// Order matters: the spinner is visible before onRefresh queues the load, and the
		// connectivity check then runs while that load is still pending.
		loadingDialog.show();
		onRefresh();
		checkConnectivity(getApplicationContext());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Connectivity is checked again on every resume, so the banner matches the network state
		// after the user returns to the screen.
		checkConnectivity(getApplicationContext());
		//listen callbacks
		AppBase.serviceHelper.pushListeners.add(this);
	}
	
	@Override
	public void onStop() {
		// Unregistering here pairs with the add in onResume, so push messages stop reaching an
		// activity that is no longer visible.
		super.onStop();
		//remove callback
		AppBase.serviceHelper.pushListeners.remove(this);

	}

	@Override
	public void onRefresh() {
		// The Handler is bound to the calling thread's looper. Even with a 0 ms delay the
		// refresher runs only after the current message ends; when called from onCreate, that is
		// after onCreate returns.
		Handler handler = new Handler();
		Runnable runnable = new ArchivarTramiteRefresher(this);
		handler.postDelayed(runnable, 0);
	}

	/**
	 * Non-static inner adapter, so it reads the activity's fields (emptyInboxImage, userId, token,
	 * paging values, dates) directly. The empty-inbox image is set only in the constructor;
	 * appendTramites does not update it.
	 */
	public class TramitesAdapter extends RecyclerView.Adapter {
		public RealmList<Post> tramites;
		public Boolean isLoadingMore = false;
		public ArchivarTramiteActivity activity = ArchivarTramiteActivity.this;

		public TramitesAdapter(RealmList<Post> tramites) {
			this.tramites = tramites;
			// An empty list shows the empty-inbox image; any other size hides it.
			if (this.tramites.size() <= 0) {
				emptyInboxImage.setVisibility(View.VISIBLE);
			} else {
				emptyInboxImage.setVisibility(View.GONE);
			}
		}
		/**
		 * Caches the row's child views once per inflated row; the notifications area is always
		 * hidden. A click on the linearDatos area goes to a TramiteItemClickListener that receives
		 * both this holder and the adapter.
		 */
		public class ViewHolder extends RecyclerView.ViewHolder {
			public TextView noTags;
			public ImageView estatusIcon;
			public RelativeLayout relativeNotificaciones;
			public LinearLayout viewTramite;
			public LinearLayout macrotramiteView;
			public TextView estatusTramite;
			public ImageView agregarTag;
			public TextView macroTramiteId;
			public FlowLayout flowLayoutTags;
			public TextView institucion;
			public TextView nombreTramite;
			public LinearLayout loadingData;
			public TramitesAdapter adapter = TramitesAdapter.this;
			public ViewHolder(View view) {
				super(view);
				this.institucion = (TextView) view.findViewById(R.id.institucion);
				this.nombreTramite = (TextView) view.findViewById(R.id.nombreTramite);
				TextView avisos = (TextView) view.findViewById(R.id.avisostramites);
				this.macroTramiteId = (TextView) view.findViewById(R.id.id_tramite_macro);
				this.viewTramite = (LinearLayout) view.findViewById(R.id.viewTramite);
				this.macrotramiteView = (LinearLayout) view.findViewById(R.id.macrotramiteView);
				this.relativeNotificaciones = (RelativeLayout) view.findViewById(R.id.relativeNotificaciones);
				this.relativeNotificaciones.setVisibility(View.GONE);
				ImageButton imgbell = (ImageButton) view.findViewById(R.id.belltramites);
				this.estatusTramite = (TextView) view.findViewById(R.id.estatusTramite);
				this.noTags = (TextView) view.findViewById(R.id.noTags);
				this.estatusIcon = (ImageView) view.findViewById(R.id.img_estatus);
				this.flowLayoutTags = (FlowLayout) view.findViewById(R.id.flowLayoutTags);
				this.loadingData = (LinearLayout) view.findViewById(R.id.LinearLayout_LoadingData);
				
				Resources resources = view.getResources();
				this.agregarTag = (ImageButton) view.findViewById(R.id.agregarTag);
				
				// Lollipop and later pass the theme to getDrawable; older versions use the
				// one-argument form.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					this.agregarTag.setImageDrawable(resources.getDrawable(R.drawable.tagicon, view.getContext().getTheme()));
				}else{
					//noinspection deprecation
					this.agregarTag.setImageDrawable(resources.getDrawable(R.drawable.tagicon));
				}

				view.findViewById(R.id.linearDatos).setOnClickListener(new TramiteItemClickListener(this, TramitesAdapter.this));
			}
		}
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			ViewHolder viewHolder = (ViewHolder) holder;
			Post tramite = tramites.get(position);
			final RealmList<Segment> segmentos = tramite.getTags();
			viewHolder.flowLayoutTags.removeAllViews();
			viewHolder.agregarTag.setVisibility(View.VISIBLE);
			
			// Macro procedures show the macro homoclave and drop the right padding. Other rows
			// hide the macro view with INVISIBLE, so it still takes its space, add 30 px of right
			// padding and show their own homoclave.
			if (tramite.isMacrotramite()) {
				viewHolder.macroTramiteId.setText(tramite.getHomoclaveMacro());
				viewHolder.macrotramiteView.setVisibility(View.VISIBLE);
				viewHolder.viewTramite.setPadding(0, 0, 0, 0);
			} else {
				viewHolder.macrotramiteView.setVisibility(View.INVISIBLE);
				viewHolder.viewTramite.setPadding(0, 0, 30, 0);
				viewHolder.macroTramiteId.setText(tramite.getHomoclave());
			}

			// Each Segment becomes a TextView whose text is the segment's description and whose
			// view id is the segment's id, with 10 px margins on the left, right and bottom.
			for (int i = 0; i < segmentos.size(); i ++) {
				Segment segmento = segmentos.get(i);
				TextView etiqueta = new TextView(getApplicationContext());
				etiqueta.setText(segmento.getDescripcion());
				etiqueta.setId(segmento.getId());
				etiqueta.setGravity(Gravity.LEFT);
				LinearLayout.LayoutParams style = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				style.setMargins(10, 0,10, 10);
				etiqueta.setLayoutParams(style);
				
				// Above API 16, setBackground and the theme-aware colour helper are used; older
				// versions use setBackgroundDrawable and the plain colour helper.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
					etiqueta.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.borde_redondeado_tag, null));

                    ViewHelper.applyTextColorWithTheme(ArchivarTramiteActivity.this, R.color.colorSeparador, null, etiqueta);
				} else {
                    ViewHelper.applyTextColor(ArchivarTramiteActivity.this, R.color.colorSeparador, etiqueta);
					etiqueta.setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.borde_redondeado_tag)
                    );

				}
				viewHolder.flowLayoutTags.addView(etiqueta);
			}
			
			// The "no tags" label is shown only when the post has zero segments.
			if (segmentos.size() > 0) {
				viewHolder.noTags.setVisibility(View.GONE);
			} else {
 				viewHolder.noTags.setVisibility(View.VISIBLE);
			}
			viewHolder.institucion.setText(tramite.getInstitucion().toUpperCase());
			viewHolder.nombreTramite.setText(tramite.getNombreTramite());
			String estatus = tramite.getEstatus();
			viewHolder.estatusTramite.setText(estatus);
			
			// Statuses are compared after toUpperCase, so "Cancelado" matches too. RECHAZADO and
			// CANCELADO get the rejected colour and the cross icon. TERMINADO is refined by the
			// resolution. Any other status gets the in-process colour and the dot icon.
			if (estatus.toUpperCase().equals("RECHAZADO") || estatus.toUpperCase().equals("CANCELADO")) {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    ViewHelper.applyTextColorWithTheme(ArchivarTramiteActivity.this, R.color.colorRechazado, null, viewHolder.estatusTramite);
				} else {
                    ViewHelper.applyTextColor(ArchivarTramiteActivity.this, R.color.colorRechazado, viewHolder.estatusTramite);
				}
				
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					ViewHelper.setIcon(ArchivarTramiteActivity.this, getResources(), R.drawable.cross_icon, viewHolder.estatusIcon);
				} else {
                    ViewHelper.setIconLegacy(ArchivarTramiteActivity.this, R.drawable.cross_icon, viewHolder.estatusIcon);
				}
			} else if (estatus.toUpperCase().equals("TERMINADO")) {
				String resultadoFinal = tramite.getResolucion();
				
				// Example: status "Terminado" with resolution "aceptado" shows "Terminado /
				// aceptado" in the accepted colour with the check icon. A resolution other than
				// ACEPTADO or RECHAZADO falls back to the in-process colour and the dot icon.
				viewHolder.estatusTramite.setText(estatus + " / " + resultadoFinal);
				
				if (resultadoFinal.toUpperCase().equals("ACEPTADO")) {
					
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        ViewHelper.applyTextColorWithTheme(ArchivarTramiteActivity.this, R.color.colorAceptado, null, viewHolder.estatusTramite);
					} else {
                        ViewHelper.applyTextColor(ArchivarTramiteActivity.this, R.color.colorAceptado, viewHolder.estatusTramite);
					}
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ViewHelper.setIcon(ArchivarTramiteActivity.this, getResources(), R.drawable.check_icon, viewHolder.estatusIcon);
					} else {
                        ViewHelper.setIconLegacy(ArchivarTramiteActivity.this, R.drawable.check_icon, viewHolder.estatusIcon);
					}
				} else if (resultadoFinal.toUpperCase().equals("RECHAZADO")) {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        ViewHelper.applyTextColorWithTheme(ArchivarTramiteActivity.this, R.color.colorRechazado, null, viewHolder.estatusTramite);
					} else {
                        ViewHelper.applyTextColor(ArchivarTramiteActivity.this, R.color.colorRechazado, viewHolder.estatusTramite);
					}
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ViewHelper.setIcon(ArchivarTramiteActivity.this, getResources(), R.drawable.cross_icon, viewHolder.estatusIcon);
					} else {
                        ViewHelper.setIconLegacy(ArchivarTramiteActivity.this, R.drawable.cross_icon, viewHolder.estatusIcon);
					}
				} else {
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        ViewHelper.applyTextColorWithTheme(ArchivarTramiteActivity.this, R.color.colorProceso, null, viewHolder.estatusTramite);
					} else {
                        ViewHelper.applyTextColor(ArchivarTramiteActivity.this, R.color.colorProceso, viewHolder.estatusTramite);
					}
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ViewHelper.setIcon(ArchivarTramiteActivity.this, getResources(), R.drawable.dot_icon, viewHolder.estatusIcon);
					} else {
                        ViewHelper.setIconLegacy(ArchivarTramiteActivity.this, R.drawable.dot_icon, viewHolder.estatusIcon);
					}
				}
			} else {
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    ViewHelper.applyTextColorWithTheme(ArchivarTramiteActivity.this, R.color.colorProceso, null, viewHolder.estatusTramite);
				} else {
                    ViewHelper.applyTextColor(ArchivarTramiteActivity.this, R.color.colorProceso, viewHolder.estatusTramite);
				}
				
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ViewHelper.setIcon(ArchivarTramiteActivity.this, getResources(), R.drawable.dot_icon, viewHolder.estatusIcon);
				} else {
                    ViewHelper.setIconLegacy(ArchivarTramiteActivity.this, R.drawable.dot_icon, viewHolder.estatusIcon);
				}
			}

			// Request the next page when the last row of a full page is bound.
			if (position == tramites.size() - 1) {
				// Example: with 30 rows, binding position 29 gives 30 % 15 == 0, so the row's
				// loading indicator appears and MORE_DATA is requested. With 37 rows, nothing is
				// requested and the indicator stays hidden. A true isLoadingMore also suppresses
				// the request.
				if (tramites.size() % 15 == 0 && ! this.isLoadingMore) {
					viewHolder.loadingData.setVisibility(View.VISIBLE);
					AppBase.serviceHelper.requestArchivedTramites(Environment.PROD, DataLoadMode.MORE_DATA, userId, token, pageIndex, pageSize, startDate, endDate, new TramitesLoadCallback(this));
				} else {
					viewHolder.loadingData.setVisibility(View.GONE);
				}
			} else {
				viewHolder.loadingData.setVisibility(View.GONE);
			}
		}
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The row is inflated against parent so its layout params resolve, but with attach
			// false, because the RecyclerView attaches rows itself.
			LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
			View view = inflater.inflate(R.layout.vista_tramites, parent, false);
			return new ViewHolder(view);
		}
		@Override
		public int getItemCount() {
			return tramites.size();
		}
		/**
		 * Each incoming Post is added to the adapter's own RealmList, then the whole list is
		 * redrawn with notifyDataSetChanged, not with a ranged insert notification.
		 */
		public void appendTramites(RealmList<Post> tramites) {
			for (int i = 0; i < tramites.size(); i ++) {
				Post tramite = tramites.get(i);
				this.tramites.add(tramite);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Result code 2020 with an empty Intent goes back to the caller before finishing.
		// Returning false means the framework does no further up-navigation.
		setResult(2020, new Intent());
		finish();
		return false;
	}

	public void fetchTramites() {
		// Same parameters as the load-more request, but in REFRESH_DATA mode and with a
		// TramitesListCallback built from the activity.
		AppBase.serviceHelper.requestArchivedTramites(Environment.PROD, DataLoadMode.REFRESH_DATA, userId, token, pageIndex, pageSize, startDate, endDate, new TramitesListCallback(this));
	}

	@Override
	public void onResult(RemoteMessage message) {
		// The message's data map becomes a JSON object, and its "data" entry is itself a JSON
		// string, so it is parsed a second time.
		JSONObject payload = new JSONObject(message.getData());
		String idGlobal = "";
		Boolean isMacroTramite = false;
		JSONObject data = null;
		try {

			String dataString = payload.getString("data");
			data = new JSONObject(dataString);
			idGlobal = data.getString("idGlobal");
			isMacroTramite = data.getBoolean("isMacrotramite");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Context context = getApplicationContext();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, because the view becomes the content of the PopupWindow created
		// next.
		View layout = inflater.inflate(R.layout.custom_toast, null);
		PopupWindow popupWindow = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Posting to the main looper's Handler makes the popup runnable run on the main thread,
		// whichever thread called onResult.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new ArchivarPopupRunnable(this, layout, data, idGlobal, isMacroTramite, popupWindow));
	}

	/**
	 * The banner is hidden if any network reports CONNECTED and shown otherwise, including when
	 * the array of networks is empty.
	 */
	public void checkConnectivity(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] networks = manager.getAllNetworkInfo();
		boolean connected = false;
		for (int i = 0; i < networks.length; i ++) {
			if (networks[i].getState() == android.net.NetworkInfo.State.CONNECTED) {
				connected = true;
			}
		}
		if (connected) {
			this.layoutNoRed.setVisibility(View.GONE);
		} else {
			this.layoutNoRed.setVisibility(View.VISIBLE);
		}
	}

    public static SwipeRefreshLayout getSwipeRefresh(ArchivarTramiteActivity activity) {
        return activity.swipeRefresh;
    }
}
