/*
 * Fills the procedure detail screen from a DetalleResponse. On success it stores the procedure on
 * the activity and fills the name, institution, progress, status, identifiers, registration date
 * and tag views. It then builds the status and notice lists and, 500 ms later, posts a tab-click
 * runnable chosen by whether the procedure is a macro-procedure. Each view is looked up into an
 * activity field before DetalleActivity's static accessor for it is used. On error it shows the
 * message, and only for the unlinked-device text does it reset local data with a callback that
 * finishes the screen.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gobmx.SyroDor.R;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;

import app.base.AppBase;
import app.callbacks.DetalleCallback;
import app.data.realm.Segment;
import app.models.DetalleResponse;
import io.realm.RealmList;
import mx.gob.SyroDor.Activity.DetalleActivity;
import util.ViewHelper;

public class DetalleResultHandler implements DetalleCallback {
    public final DetalleActivity activity;

    public DetalleResultHandler(DetalleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DetalleResponse response) {
        if (response.error == null) {
            // The procedure is kept on the activity, where the handler's click listeners and
            // runnables can reach it.
            activity.tramite = response.tramite;
            activity.nombreTramite = ((TextView) activity.findViewById(R.id.nombreTramite));
            DetalleActivity.getTxtNombreTramite(activity).setText(activity.tramite.getNombreTramite());
            activity.institucion = ((TextView) activity.findViewById(R.id.institucion));
            DetalleActivity.getTxtInstitucion(activity).setText(activity.tramite.getInstitucion().toUpperCase());
            activity.avance = ((TextView) activity.findViewById(R.id.avance));
            activity.resolucion = ((TextView) activity.findViewById(R.id.resolucion));
            activity.progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
            // Progress is shown both as text and on the bar. For example, 75 becomes "75 %" and a
            // bar value of 75.
            DetalleActivity.getTxtAvance(activity).setText(activity.tramite.getAvance() + " %");
            activity.progressBar.setProgress(activity.tramite.getAvance());
            // API levels above JELLY_BEAN (16) use themed colours and ResourcesCompat drawables.
            // Older levels take the else branch, with plain colours and Resources.getDrawable.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                // Status and resolution are compared in upper case. A finished procedure shows its
                // status and resolution on two lines.
                if (activity.tramite.getEstatus().toUpperCase().equals("TERMINADO")) {
                    DetalleActivity.getTxtResolucion(activity).setText(activity.tramite.getEstatus() + "\n" + activity.tramite.getResolucion());
                    // On this branch, ACEPTADO and RECHAZADO get the same blue text and
                    // circle_progress drawable. Any other resolution keeps the default look.
                    if (activity.tramite.getResolucion().toUpperCase().equals("ACEPTADO")) {
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, DetalleActivity.getTxtAvance(activity));
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, DetalleActivity.getTxtResolucion(activity));
                        activity.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.circle_progress, null));
                    } else if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, DetalleActivity.getTxtAvance(activity));
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, DetalleActivity.getTxtResolucion(activity));
                        activity.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.circle_progress, null));
                    }
                } else if ((activity.tramite.getEstatus().toUpperCase().equals("RECHAZADO") || activity.tramite.getEstatus().toUpperCase().equals("CANCELADO"))) {

                    DetalleActivity.getTxtResolucion(activity).setText(activity.tramite.getEstatus().toUpperCase());
                    if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, DetalleActivity.getTxtAvance(activity));
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, DetalleActivity.getTxtResolucion(activity));
                        activity.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.circle_progress, null));
                    }

                } else {
                    // Any other status shows the upper-cased status with no extra styling.
                    DetalleActivity.getTxtResolucion(activity).setText(activity.tramite.getEstatus().toUpperCase());
                }

            } else {
                // Same status branching for older devices. Here accepted and rejected resolutions
                // get different drawables, circle_accepted and circle_rejected.
                if (activity.tramite.getEstatus().toUpperCase().equals("TERMINADO")) {
                    DetalleActivity.getTxtResolucion(activity).setText(activity.tramite.getEstatus() + "\n" + activity.tramite.getResolucion());
                    if (activity.tramite.getResolucion().toUpperCase().equals("ACEPTADO")) {

                        ViewHelper.applyTextColor(activity, R.color.colorAzul, DetalleActivity.getTxtAvance(activity));
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, DetalleActivity.getTxtResolucion(activity));
                        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.circle_accepted));
                    } else if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, DetalleActivity.getTxtAvance(activity));
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, DetalleActivity.getTxtResolucion(activity));
                        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.circle_rejected));
                    }
                } else if ((activity.tramite.getEstatus().toUpperCase().equals("RECHAZADO") || activity.tramite.getEstatus().toUpperCase().equals("CANCELADO"))) {
                    DetalleActivity.getTxtResolucion(activity).setText(activity.tramite.getEstatus().toUpperCase());
                    if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, DetalleActivity.getTxtAvance(activity));
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, DetalleActivity.getTxtResolucion(activity));
                        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.circle_rejected));
                    }

                } else {
                    DetalleActivity.getTxtResolucion(activity).setText(activity.tramite.getEstatus().toUpperCase());
                }
            }
            activity.lblIdGlobal = (TextView) activity.findViewById(R.id.lbl_id_global_tramite);
            activity.idMacro = (TextView) activity.findViewById(R.id.id_macro);
            // The same id_macro view shows either the macro homoclave or the plain homoclave, and
            // the label above it changes to match.
            if (activity.tramite.isMacrotramite()) {
                DetalleActivity.getLblIdGlobalTramite(activity).setText("Id global macro-tr\u00e1mite:");
                DetalleActivity.getTxtIdMacro(activity).setText(activity.tramite.getHomoclaveMacro());
            } else {
                DetalleActivity.getLblIdGlobalTramite(activity).setText("Id global tr\u00e1mite:");
                DetalleActivity.getTxtIdMacro(activity).setText(activity.tramite.getHomoclave());
            }
            activity.idTramite = (TextView) activity.findViewById(R.id.id_tramite);
            DetalleActivity.getTxtIdTramite(activity).setText(activity.tramite.getIdGlobal().toUpperCase());
            activity.fechaRegistro = (TextView) activity.findViewById(R.id.fechaRegistro);
            // SimpleDateFormat uses the default locale and prints two-digit day, month and year
            // separated by slashes.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
            activity.tramite.getFechaRegistro();
            // A registration date equal to a single space shows the dash placeholder instead of a
            // formatted date.
            if (!activity.tramite.getFechaRegistro().equals(" ")) {
                DetalleActivity.getTxtFechaRegistro(activity).setText(sdf.format(activity.tramite.getFechaRegistro()));
            } else
                DetalleActivity.getTxtFechaRegistro(activity).setText("--/--/--");

            activity.mFlowLayout = (FlowLayout) activity.findViewById(R.id.flowLayoutTags);
            RealmList<Segment> tags = activity.tramite.getTags();
            // Tags from any earlier result are cleared, so calling this again does not duplicate
            // them.
            DetalleActivity.getFlowLayoutTags(activity).removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                Segment tag = tags.get(i);
                TextView textView = new TextView(activity.getApplicationContext());
                textView.setText(tag.getDescripcion());
                // Each tag view takes the tag's id as its view id.
                textView.setId(tag.getId());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels: 10 left, 0 top, 10 right and 10 bottom.
                params.setMargins(10, 0, 10, 10);
                textView.setLayoutParams(params);
                // Same SDK split as above. Newer levels use setBackground and a themed colour;
                // older levels use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    textView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.borde_redondeado_detalle, null));
                    ViewHelper.applyTextColorWithTheme(activity, R.color.colorSubtituloGrisClaro, null, textView);
                } else {
                    ViewHelper.applyTextColor(activity, R.color.colorSubtituloGrisClaro, textView);
                    textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.borde_redondeado_detalle));
                }
                DetalleActivity.getFlowLayoutTags(activity).addView(textView);
            }
            // Tapping the name, homoclave or global id copies that view's text. Each listener is
            // given this handler.
            DetalleActivity.getTxtNombreTramite(activity).setOnClickListener(new CopyNameClickListener(this));
            DetalleActivity.getTxtIdMacro(activity).setOnClickListener(new CopyHomoclaveClickListener(this));
            DetalleActivity.getTxtIdTramite(activity).setOnClickListener(new CopyIdGlobalClickListener(this));
            // Both adapters are inner classes of the activity, created with activity.new so they
            // are bound to this activity instance.
            activity.estatusAdapter = activity.new EstatusTramiteAdapter(activity.tramite.getEstatusList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            // The layout manager and setupRecyclerView are applied before the adapter is attached.
            // The notice list below follows the same order.
            activity.detalleRecycler.setLayoutManager(linearLayoutManager);
            ViewHelper.setupRecyclerView(activity.detalleRecycler);
            activity.detalleRecycler.setAdapter(activity.estatusAdapter);
            activity.avisoAdapter = activity.new AvisoAdapter(activity.tramite.getNotificaciones());
            LinearLayoutManager linearLayoutManagerAviso = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            activity.avisosRecycler.setLayoutManager(linearLayoutManagerAviso);
            ViewHelper.setupRecyclerView(activity.avisosRecycler);
            activity.avisosRecycler.setAdapter(activity.avisoAdapter);
            // The tab runnable runs 500 ms later on the calling thread's Looper. Macro-procedures
            // get a different runnable.
            if (activity.tramite.isMacrotramite()) {
                new Handler().postDelayed(new DetalleResultMacroTabClickRunnable(this), 500);
            } else {
                new Handler().postDelayed(new DetalleResultTabClickRunnable(this), 500);
            }
        } else {
            Toast.makeText(activity, response.error, Toast.LENGTH_LONG).show();
            // Only this exact error text clears local data, after which
            // DetalleResultFinishCallback runs.
            if (response.error.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                AppBase.serviceHelper.resetLocalData(new DetalleResultFinishCallback(this));
            }
        }
    }
}
