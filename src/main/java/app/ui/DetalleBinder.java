/*
 * Fills DetalleActivity's screen from a ProcessDetail received through ProcessDetailCallback. When
 * the detail has no message, it stores the process in activity.tramite and looks up each view into
 * the activity's public fields. It then sets texts and picks colors and the progress drawable from
 * status and resolution. It rebuilds the tag chips, attaches the copy listeners and three
 * RecyclerView adapters, and posts a tab click 500 ms later. When a message is present, it shows
 * the message as a toast, and for the device-unlinked message it resets local data through
 * ServiceHelper.
 */
package app.ui;

import android.os.Build;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gobmx.SyroDor.R;
import com.nex3z.flowlayout.FlowLayout;

import java.text.SimpleDateFormat;

import io.realm.RealmList;
import app.callbacks.ProcessDetailCallback;
import app.data.realm.Segment;
import app.gateway.ServiceHelper;
import app.models.ProcessDetail;
import mx.gob.SyroDor.Activity.DetalleActivity;
import util.ViewHelper;

public class DetalleBinder implements ProcessDetailCallback {

    public final DetalleActivity activity;

    public DetalleBinder(DetalleActivity activity) {
        this.activity = activity;
    }

    public void bindDetalle(ProcessDetail processDetail) {

        // A null message marks a usable response; any non-null message, even an empty one, takes
        // the error branch below.
        if (processDetail.message == null) {

            // Stored first because every later step reads activity.tramite, and the listeners and
            // runnables created below reach it through this binder's activity field.
            activity.tramite = processDetail.process;

            // nombre tramite
            activity.nombreTramite = activity.findViewById(R.id.nombreTramite);
            activity.nombreTramite.setText(activity.tramite.getNombreTramite());

            // nombre institucion
            activity.institucion = activity.findViewById(R.id.institucion);
            activity.institucion.setText(activity.tramite.getInstitucion().toUpperCase());

            //barra de progreso
            activity.avance = activity.findViewById(R.id.avance);
            activity.resolucion = activity.findViewById(R.id.resolucion);
            activity.progressBar = activity.findViewById(R.id.progress_bar);
            // Avance drives both the label and the bar; for example a value of 40 shows "40 %" and
            // sets progress to 40.
            activity.avance.setText(String.valueOf(activity.tramite.getAvance()) + " %");
            activity.progressBar.setProgress(activity.tramite.getAvance());

            //validar si ya concluyo el proceso
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                // Comparisons are case-insensitive through toUpperCase, so "Terminado" and
                // "TERMINADO" match alike.
                if (activity.tramite.getEstatus().toUpperCase().equals("TERMINADO")) {
                    // A finished process shows status and resolution on two lines, with the status
                    // as stored rather than uppercased as in the other branches.
                    activity.resolucion.setText(activity.tramite.getEstatus() + "\n" + activity.tramite.getResolucion());
                    if (activity.tramite.getResolucion().toUpperCase().equals("ACEPTADO")) {
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, activity.avance);
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, activity.resolucion);
                        activity.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.circle_progress, null));
                    } else if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, activity.avance);
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, activity.resolucion);
                        activity.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.circle_progress, null));
                    }
                } else if (activity.tramite.getEstatus().toUpperCase().equals("RECHAZADO") || activity.tramite.getEstatus().toUpperCase().equals("CANCELADO")) {
                    activity.resolucion.setText(activity.tramite.getEstatus().toUpperCase()) ;
                    if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, activity.avance);
                        ViewHelper.applyTextColorWithTheme(activity, R.color.colorAzul, null, activity.resolucion);
                        activity.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.circle_progress, null));
                    }
                }
                else {
                    activity.resolucion.setText(activity.tramite.getEstatus().toUpperCase()) ;
                }
            } else {
                if (activity.tramite.getEstatus().toUpperCase().equals("TERMINADO")) {
                    activity.resolucion.setText(activity.tramite.getEstatus() + "\n" + activity.tramite.getResolucion());

                    if (activity.tramite.getResolucion().toUpperCase().equals("ACEPTADO")) {
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, activity.avance);
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, activity.resolucion);
                        // This older path picks a separate drawable for accepted and for rejected,
                        // whereas the newer path sets circle_progress in both cases.
                        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.circle_accepted));
                    } else if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, activity.avance);
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, activity.resolucion);
                        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.circle_rejected));
                    }
                } else if (activity.tramite.getEstatus().toUpperCase().equals("RECHAZADO") || activity.tramite.getEstatus().toUpperCase().equals("CANCELADO")) {
                    activity.resolucion.setText(activity.tramite.getEstatus().toUpperCase());

                    if (activity.tramite.getResolucion().toUpperCase().equals("RECHAZADO")) {
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, activity.avance);
                        ViewHelper.applyTextColor(activity, R.color.colorAzul, activity.resolucion);
                        activity.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.circle_rejected));
                    }
                } else {
                    activity.resolucion.setText(activity.tramite.getEstatus().toUpperCase());
                }

            }


            activity.lblIdGlobal = (TextView) activity.findViewById(R.id.lbl_id_global_tramite);
            activity.idMacro = (TextView) activity.findViewById(R.id.id_macro);

            // A macro-process shows its macro homoclave beside the global-id label; otherwise the
            // label shows the process's own idGlobal, which idTramite also shows uppercased below.
            if (activity.tramite.isMacrotramite()) {
                activity.lblIdGlobal.setText("Id global macro-trámite:");
                activity.idMacro.setText(activity.tramite.getHomoclaveMacro());
            } else {
                activity.lblIdGlobal.setText("Id global trámite:");
                activity.idMacro.setText(activity.tramite.getIdGlobal());
            }

            activity.idTramite = (TextView) activity.findViewById(R.id.id_tramite);
            activity.idTramite.setText(activity.tramite.getIdGlobal().toUpperCase());
            activity.fechaRegistro = (TextView) activity.findViewById(R.id.fechaRegistro);

            // Formats as two-digit day, two-digit month and two-digit year separated by slashes.
            SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yy");


            activity.tramite.getFechaRegistro();

            // A value equal to a single space means no registration date and shows the "--/--/--"
            // placeholder instead.
            if (!activity.tramite.getFechaRegistro().equals(" "))
                activity.fechaRegistro.setText(formateador.format(activity.tramite.getFechaRegistro()));
            else
                activity.fechaRegistro.setText("--/--/--");


            activity.mFlowLayout = (FlowLayout) activity.findViewById(R.id.flowLayoutTags);
            RealmList<Segment> segmentList = activity.tramite.getTags();
            // Clearing first keeps tags from piling up when bindDetalle runs again on the same
            // activity.
            activity.mFlowLayout.removeAllViews();

            for (int i = 0; i < segmentList.size(); i++) {
                Segment segment = segmentList.get(i);
                TextView tagView = new TextView(activity.getApplicationContext());
                tagView.setText(segment.getDescripcion());
                // Each chip takes its segment's id as view id, so segments sharing an id give
                // views with the same id.
                tagView.setId(segment.getId());
                tagView.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // Margins are in pixels: 10 left, 10 right, 10 bottom and none on top.
                params.setMargins(10, 0, 10, 10);
                tagView.setLayoutParams(params);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    tagView.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.borde_redondeado_detalle, null));
                    ViewHelper.applyTextColorWithTheme(activity, R.color.colorSubtituloGrisClaro, null, tagView);
                } else {
                    ViewHelper.applyTextColor(activity, R.color.colorSubtituloGrisClaro, tagView);
                    tagView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.borde_redondeado_detalle));
                }

                activity.mFlowLayout.addView(tagView);
            }


            // Each copy listener receives this binder and reads the clicked text through its
            // activity field.
            activity.nombreTramite.setOnClickListener(new NombreTramiteCopyListener(this));
            activity.idMacro.setOnClickListener(new HomoclaveCopyListener(this));
            activity.idTramite.setOnClickListener(new IdGlobalCopyListener(this));

            // Each of the three lists gets a vertical LinearLayoutManager and setupRecyclerView
            // before its adapter is attached.
            activity.estatusAdapter = activity.new EstatusTramiteAdapter(activity.tramite.getEstatusList());
            LinearLayoutManager estatusManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            activity.detalleRecycler.setLayoutManager(estatusManager);

            ViewHelper.setupRecyclerView(activity.detalleRecycler);

            activity.detalleRecycler.setAdapter(activity.estatusAdapter);

            activity.avisoAdapter = activity.new AvisoAdapter(activity.tramite.getNotificaciones());
            LinearLayoutManager avisosManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            activity.avisosRecycler.setLayoutManager(avisosManager);

            ViewHelper.setupRecyclerView(activity.avisosRecycler);

            activity.avisosRecycler.setAdapter(activity.avisoAdapter);

            activity.tramitesAdapter = activity.new TramitesAdapter(activity.tramite.getTramites());
            LinearLayoutManager tramitesManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            activity.tramitesRecycler.setLayoutManager(tramitesManager);

            ViewHelper.setupRecyclerView(activity.tramitesRecycler);

            activity.tramitesRecycler.setAdapter(activity.tramitesAdapter);

            // Handler() binds to the calling thread's Looper; the 500 ms delay lets the views just
            // bound settle before the tab runnable fires.
            if (activity.tramite.isMacrotramite()) {
                new Handler().postDelayed(
                    new MacroDetalleTabClickRunnable(this), 500
                );
            } else {
                new Handler().postDelayed(
                    new DetalleTabClickRunnable(this), 500
                );
            }


        } else {

            // Every error message is shown to the user, whether or not it leads to a reset.
            Toast.makeText(activity, processDetail.message, Toast.LENGTH_LONG).show();

            // Only this exact text triggers the local-data reset, and DetalleBinderFinishCallback
            // receives the result.
            if (processDetail.message.equals("El dispositivo fue desvinculado, favor de volver a sincronizar")) {
                ServiceHelper.resetLocalData(
                    new DetalleBinderFinishCallback(this)
                );
            }

        }

    }
}
