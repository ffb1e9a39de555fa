/*
 * Static entry points of the gateway. Some methods read the local Realm (Person, Post and Segment
 * rows) or the DataDefaul shared preferences and return at once. Others build a JSONObject
 * payload, wrap it with the Environment in a ProcessRequest and start a dedicated AsyncTask that
 * later reports to the given callback. When a payload builder hits a JSONException, it logs or
 * prints the failure and passes an error result carrying the Error_Parseo_JSON string to the
 * callback. The exceptions are fetchDetails and fetchByGlobalId, which only print the trace.
 * Methods that touch preferences or resources dereference RequestConfig.context, so it must be set
 * before they run.
 */
package app.gateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.gobmx.SyroDor.R;

import io.realm.RealmList;
import io.realm.Realm;
import io.realm.RealmResults;
import app.callbacks.AccountCallback;
import app.callbacks.DeviceCallback;
import app.callbacks.PushListener;
import app.callbacks.DetalleCallback;
import app.callbacks.ProcessDetailCallback;
import app.callbacks.ProcessListCallback;
import app.callbacks.ProcessCallback;
import app.data.realm.DeviceRegistrationTransaction;
import app.data.realm.Person;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.data.realm.SyncScheduler;
import app.enums.DataLoadMode;
import app.enums.Environment;
import app.models.AccountResult;
import app.models.ProcessListResponse;
import app.models.ProcessRequest;
import app.models.ProcessSearchResult;
import app.models.ServiceResponse;
import app.request.RequestConfig;
import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.internal.TableQuery;
import io.realm.internal.fields.FieldDescriptor;
import app.helpers.RealmHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que implementa métodos para llamadas a WebServices y thread asincronos
 * para las mismas
 */
public class ServiceHelper {

    public static ArrayList<PushListener> pushListeners;
    public static final ServiceHelper instance = new ServiceHelper();
    public static RequestConfig config;

    /**
     * Runs the registration transaction synchronously, then blocks the calling thread for one
     * second with SystemClock.sleep, which ignores interrupts. The callback then receives
     * AccountResult(true, null, null); a failure inside executeTransaction surfaces as an
     * exception instead.
     */
    public static void syncAndNotify(String nombre, String correo, String qr,
            AccountCallback callback) {
        SyncScheduler scheduler = new SyncScheduler();
        Realm.getDefaultInstance().executeTransaction(new DeviceRegistrationTransaction(scheduler, nombre, correo, qr));
        SystemClock.sleep(1000L);
        callback.onResult(new AccountResult(true, null, null));
    }

    /**
     * Returns the first Person marked isOnServer whose ConteoAccesos is greater than 0, or null
     * when none match.
     */
    public static Person findAccessedEntity() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = RealmHelper.where(realm, realm, Person.class);
        query.equalTo("isOnServer", Boolean.valueOf(true));
        // Condición ConteoAccesos > 0 aplicada directamente sobre la consulta nativa
        query.realm.refresh();
        // Resolves the ConteoAccesos column path and checks that it is an INTEGER field. Its
        // column indices and table pointers can then go to the native greater-than call with a
        // bound of 0.
        FieldDescriptor fieldDescriptor = query.schema.getColumnIndices("ConteoAccesos", RealmFieldType.INTEGER);
        TableQuery tableQuery = query.query;
        long[] columnIndices = fieldDescriptor.getColumnIndices();
        long[] tablePointers = fieldDescriptor.getNativeTablePointers();
        tableQuery.nativeGreater(tableQuery.nativePtr, columnIndices, tablePointers, 0);
        // Clearing queryValidated makes the native query validate itself again before count and
        // findFirst run, because the extra condition bypassed RealmQuery.
        tableQuery.queryValidated = false;
        if (query.count() > 0L) {
            return (Person) query.findFirst();
        }
        return null;
    }

    public static Person findOnServerEntity() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = RealmHelper.where(realm, realm, Person.class);
        query.equalTo("isOnServer", Boolean.valueOf(true));
        if (query.count() > 0L) {
            return (Person) query.findFirst();
        }
        return null;
    }

    /**
     * Construye el resumen de trámites locales no archivados junto con los
     * cinco mensajes de segmento más frecuentes.
     */
    public static ProcessSearchResult buildLocalTramitesSummary() {
        Realm realm = Realm.getDefaultInstance();
        RealmList localTramites = new RealmList<>();
        realm.refresh();
        // Selects non-archived posts that also pass the IdGlobalMacroTramiteAsosiado equality
        // filter. Results are copied into localTramites below.
        RealmQuery query = new RealmQuery<>(realm, Post.class);
        query.equalTo("TramiteArchivado", Boolean.valueOf(false));
        query.equalTo("IdGlobalMacroTramiteAsosiado", "");
        RealmResults tramites = query.findAll();
        realm.refresh();
        // Reads every Segment row, not only those attached to the selected posts, so the tag
        // ranking covers all stored segments.
        RealmResults segments = new RealmQuery<>(realm, Segment.class).findAll();
        List<String> topTags = new LinkedList<>();
        for (int i = 0; i < tramites.size(); i++) {
            localTramites.add(tramites.get(i));
        }
        List tags = new LinkedList<>();
        for (int i = 0; i < segments.size(); i++) {
            tags.add(((Segment) segments.get(i)).getDescripcion());
        }
        // Conteo de apariciones por mensaje
        HashMap counts = new HashMap<>();
        // Counts occurrences per description. For example, descriptions x, y, x, z give x=2, y=1,
        // z=1.
        for (int i = 0; i < tags.size(); i++) {
            String tag = (String) tags.get(i);
            if (counts.containsKey(tag)) {
                counts.put(tag, ((Integer) counts.get(tag)).intValue() + 1);
            } else {
                counts.put(tag, 1);
            }
        }
        List entries = new LinkedList<>(counts.entrySet());
        // The order of entries is set entirely by LocalTagCountComparator. The LinkedHashMap keeps
        // that order when the entries are copied back.
        Collections.sort(entries, new LocalTagCountComparator());
        Map sortedCounts = new LinkedHashMap<>();
        for (Map.Entry entry : (List<Map.Entry>) entries) {
            sortedCounts.put(entry.getKey(), entry.getValue());
        }
        // Keeps the first five keys in that order. The loop visits every key but adds nothing
        // after the fifth, so three distinct descriptions give a topTags of three.
        int i = 0;
        for (String tag : (Set<String>) sortedCounts.keySet()) {
            if (i < 5) {
                topTags.add(tag);
            }
            i++;
        }
        // The flag is true exactly when at least one segment description exists. Both branches
        // return the same list of posts.
        if (topTags.size() > 0) {
            return new ProcessSearchResult(localTramites, null, "Tramites Locales", true, topTags);
        }
        return new ProcessSearchResult(localTramites, null, "Tramites Locales", false, topTags);
    }

    public static void unlinkDevice(Environment env, DeviceCallback callback) {
        // Passes only the environment: ProcessRequest carries no mode and no payload, as in the
        // other launchers that take no parameters.
        new UnlinkDeviceTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, null)});
    }

    /**
     * Reads the DataDefaul file, the same one saveNotificationCount writes. Returns 0 until a
     * count has been stored.
     */
    public static int getNotificationCount() {
        return RequestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE)
                .getInt("ContadorNotificaciones", 0);
    }

    /**
     * Returns false until something stores true under CatalogosDownloaded in DataDefaul. No method
     * here writes that key.
     */
    public static Boolean isCatalogsDownloaded() {
        return RequestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", Context.MODE_PRIVATE)
                .getBoolean("CatalogosDownloaded", false);
    }

    /**
     * Keeps the first occurrence of each description in Segment query order, so x, y, x gives x,
     * y. contains scans the list on every step, so cost grows with the square of the segment
     * count.
     */
    public static RealmList<String> listDistinctTags() {
        Realm realm = Realm.getDefaultInstance();
        realm.refresh();
        RealmResults segments = new RealmQuery<>(realm, Segment.class).findAll();
        RealmList<String> tags = new RealmList<>();
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = (Segment) segments.get(i);
            if (!tags.contains(segment.getDescripcion())) {
                tags.add(segment.getDescripcion());
            }
        }
        return tags;
    }

    /**
     * Returns the first Person row with no filter at all, or null when the table is empty.
     */
    public static Person findFirstEntity() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = RealmHelper.where(realm, realm, Person.class);
        if (query.count() > 0L) {
            return (Person) query.findFirst();
        }
        return null;
    }

    public static void fetchUnreadNotifications(Environment env, DeviceCallback callback) {
        new UnreadNotificationsTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, null)});
    }

    public static void signTerms(Environment env, DeviceCallback callback) {
        new TermsSignTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, null)});
    }

    /**
     * Shares its payload shape with requestActiveTramites. Only tramitesArchivados (true here) and
     * the task class differ.
     */
    public static void requestArchivedTramites(Environment env, DataLoadMode mode, String idGlobal, String tag,
            int idProcesoTramite, int idResolucionTramite, String fechaInicial, String fechaFinal,
            ProcessCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("idGlobal", idGlobal);
            payload.put("tag", tag);
            payload.put("idProcesoTramite", idProcesoTramite);
            payload.put("idResolucionTramite", idResolucionTramite);
            payload.put("fechaInicial", fechaInicial);
            payload.put("fechaFinal", fechaFinal);
            payload.put("tramitesArchivados", true);
            new ArchivedTramitesTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, mode, payload)});
        } catch (JSONException e) {
            // Logs the parse failure only in the two development environments. The callback
            // receives the localized error in every environment.
            if (env == Environment.DEV_DEFT || env == Environment.DEV) {
                Log.i("ERROR_JSONOBJECT:", e.getMessage());
            }
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ProcessSearchResult(null, message, null, false, null));
        }
    }

    public static void requestByPin(Environment env, String pin, DeviceCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("pin", pin);
            new PinAccessTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            if (env == Environment.DEV_DEFT || env == Environment.DEV) {
                Log.i("ERROR_JSONOBJECT:", e.getMessage());
            }
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ServiceResponse(null, message, null));
        }
    }

    public static void requestActiveTramites(Environment env, DataLoadMode mode, String idGlobal, String tag,
            int idProcesoTramite, int idResolucionTramite, String fechaInicial, String fechaFinal,
            ProcessCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("idGlobal", idGlobal);
            payload.put("tag", tag);
            payload.put("idProcesoTramite", idProcesoTramite);
            payload.put("idResolucionTramite", idResolucionTramite);
            payload.put("fechaInicial", fechaInicial);
            payload.put("fechaFinal", fechaFinal);
            // Same payload as requestArchivedTramites, except that tramitesArchivados is false and
            // TramitesTask runs it.
            payload.put("tramitesArchivados", false);
            new TramitesTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, mode, payload)});
        } catch (JSONException e) {
            if (env == Environment.DEV_DEFT || env == Environment.DEV) {
                Log.i("ERROR_JSONOBJECT:", e.getMessage());
            }
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ProcessSearchResult(null, message, null, false, null));
        }
    }

    public static void fetchCitizenConfig(Environment env, DeviceCallback callback) {
        new CitizenConfigTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, null)});
    }

    /**
     * Looks only at non-archived posts, so an archived post with the same IdGlobal yields null.
     */
    public static Post findTramiteByGlobalId(String idGlobal) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery query = RealmHelper.where(realm, realm, Post.class);
        query.equalTo("TramiteArchivado", Boolean.valueOf(false));
        query.equalTo("IdGlobal", idGlobal);
        if (query.count() > 0L) {
            return (Post) query.findFirst();
        }
        return null;
    }

    public static void archiveTramite(Environment env, String idGlobal, int idTrazabilidad, DeviceCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("idTrazabilidad", idTrazabilidad);
            payload.put("idGlobal", idGlobal);
            new ArchiveTramiteTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            // Prints the trace in every environment, not gated by Environment as in the other
            // builders, and then reports the error.
            e.printStackTrace();
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ServiceResponse(null, message, null));
        }
    }

    public static void requestStatusReset(Environment env, DeviceCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("tipoCambioEstatus", 3);
            // org.json's put removes a key when given a null value, so the payload sent here holds
            // only tipoCambioEstatus 3.
            payload.put("valorCambioEstatus", null);
            new NotificationStatusTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            if (env == Environment.DEV_DEFT || env == Environment.DEV) {
                Log.i("ERROR_JSONOBJECT:", e.getMessage());
            }
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ServiceResponse(null, message, null));
        }
    }

    /**
     * Devuelve los trámites no archivados que tienen algún segmento con el mensaje indicado.
     */
    public static RealmList<Post> findTramitesByTag(String tag) {
        Realm realm = Realm.getDefaultInstance();
        RealmList<Post> tramites = new RealmList<>();
        realm.refresh();
        RealmQuery query = new RealmQuery<>(realm, Post.class);
        query.equalTo("TramiteArchivado", Boolean.valueOf(false));
        RealmResults results = query.findAll();
        for (int i = 0; i < results.size(); i++) {
            Post tramite = (Post) results.get(i);
            // Matches by exact equals on each segment description. The contains check stops a post
            // with several matching segments from being added twice: a post whose segments are x
            // and x appears once for tag x.
            for (int j = 0; j < tramite.getTags().size(); j++) {
                if (((Segment) tramite.getTags().get(j)).getDescripcion().equals(tag) && !tramites.contains(tramite)) {
                    tramites.add(tramite);
                }
            }
        }
        return tramites;
    }

    public static void fetchDetails(Environment env, String idGlobal, DetalleCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("idGlobal", idGlobal);
            // A JSONException here is only printed. No task starts and the callback is never
            // called.
            new TraceabilityTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fetchByGlobalId(Environment env, String idGlobal, ProcessDetailCallback callback) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("idGlobal", idGlobal);
            // Same as fetchDetails: on a JSONException no task starts and the callback is never
            // called.
            new DetalleMacrotramiteTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void resetLocalData(AccountCallback callback) {
        // Takes no payload or environment. ResetCatalogsTask receives an empty Void array.
        new ResetCatalogsTask(callback).execute(new Void[0]);
    }

    public static void updateStatus(Environment env, String idGlobal, int tipoCambioEstatus,
            String valorCambioEstatus, ProcessListCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("tipoCambioEstatus", tipoCambioEstatus);
            // A null valorCambioEstatus drops that key from the payload, because put with null
            // removes it.
            payload.put("valorCambioEstatus", valorCambioEstatus);
            payload.put("idGlobal", idGlobal);
            new NotificationSendTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            if (env == Environment.DEV_DEFT || env == Environment.DEV) {
                Log.i("ERROR_JSONOBJECT:", e.getMessage());
            }
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ProcessListResponse(null, message, null));
        }
    }

    /**
     * Envía la configuración del ciudadano; las secciones nulas se envían con
     * todos sus valores en false.
     */
    public static void sendProcessPreferences(Environment env, String email, JSONObject macroTramiteProcesses,
            JSONObject tramiteProcesses, JSONObject macroTramitePush, JSONObject tramitePush,
            DeviceCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            // The email is nested as ciudadano.correoElectronico rather than placed at the top
            // level.
            payload.put("ciudadano", new JSONObject().put("correoElectronico", email));
            // Each of the four sections falls back to the same four-flag object. For example, a
            // null tramitePush sends pushNotificationsTramites with iniciado, recibido, procesoX
            // and terminado all false.
            if (macroTramiteProcesses != null) {
                payload.put("procesosMacrotramites", macroTramiteProcesses);
            } else {
                JSONObject defaults = new JSONObject();
                defaults.put("iniciado", false);
                defaults.put("recibido", false);
                defaults.put("procesoX", false);
                defaults.put("terminado", false);
                payload.put("procesosMacrotramites", defaults);
            }
            if (tramiteProcesses != null) {
                payload.put("procesosTramites", tramiteProcesses);
            } else {
                JSONObject defaults = new JSONObject();
                defaults.put("iniciado", false);
                defaults.put("recibido", false);
                defaults.put("procesoX", false);
                defaults.put("terminado", false);
                payload.put("procesosTramites", defaults);
            }
            if (macroTramitePush != null) {
                payload.put("pushNotificationsMacrotramites", macroTramitePush);
            } else {
                JSONObject defaults = new JSONObject();
                defaults.put("iniciado", false);
                defaults.put("recibido", false);
                defaults.put("procesoX", false);
                defaults.put("terminado", false);
                payload.put("pushNotificationsMacrotramites", defaults);
            }
            if (tramitePush != null) {
                payload.put("pushNotificationsTramites", tramitePush);
            } else {
                JSONObject defaults = new JSONObject();
                defaults.put("iniciado", false);
                defaults.put("recibido", false);
                defaults.put("procesoX", false);
                defaults.put("terminado", false);
                payload.put("pushNotificationsTramites", defaults);
            }
            new CitizenConfigUpdateTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            if (env == Environment.DEV_DEFT || env == Environment.DEV) {
                Log.i("ERROR_JSONOBJECT:", e.getMessage());
            }
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ServiceResponse(null, message, null));
        }
    }

    public static void deleteTag(Environment env, String idGlobal, int idTag, ProcessCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("idGlobal", idGlobal);
            payload.put("idTag", idTag);
            new TagDeleteTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            // Same error path as addTag: the trace is printed in every environment and a
            // ProcessSearchResult with the localized message goes to the callback.
            e.printStackTrace();
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ProcessSearchResult(null, message, null, false, null));
        }
    }

    public static void addTag(Environment env, String idGlobal, int idTrazabilidad, String tag,
            ProcessCallback callback) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("idGlobal", idGlobal);
            payload.put("idTrazabilidad", idTrazabilidad);
            payload.put("tag", tag);
            new TraceabilityTagTask(callback).execute(new ProcessRequest[]{new ProcessRequest(env, null, payload)});
        } catch (JSONException e) {
            e.printStackTrace();
            String message = RequestConfig.context.getResources().getString(R.string.Error_Parseo_JSON);
            callback.onResult(new ProcessSearchResult(null, message, null, false, null));
        }
    }

    public static void saveNotificationCount(int count) {
        SharedPreferences.Editor editor = RequestConfig.context.getApplicationContext()
                .getSharedPreferences("DataDefaul", Context.MODE_PRIVATE).edit();
        editor.putInt("ContadorNotificaciones", count);
        // commit writes synchronously and its boolean result is ignored. getNotificationCount
        // reads the same key from the same file.
        editor.commit();
    }
}
