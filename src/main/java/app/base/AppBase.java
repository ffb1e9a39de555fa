/*
 * Sets up the app's shared singletons and first-run preferences in one static call. initialize
 * stores the context in RequestConfig and loads it. It passes the loaded config to ServiceHelper
 * and TaskStarter and keeps their instances in static fields. It then writes any missing default
 * preference keys and finally initializes Realm with the same context.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.request.RequestConfig;
import app.gateway.ServiceHelper;
import app.gateway.TaskStarter;

import io.realm.Realm;

import java.util.ArrayList;

public abstract class AppBase extends Application {

    public static ServiceHelper serviceHelper;
    public static TaskStarter taskStarter;

    public static RequestConfig config;

    public static void initialize(Context context) {
        // Create request config
        RequestConfig.context = context;
        // The context must be assigned first, because load reads it back from the static field.
        RequestConfig.load(RequestConfig.context);
        config = RequestConfig.instance;
        // Create service helper with request config
        ServiceHelper.config = config;
        // Each call replaces the listener list with a new empty one, so listeners added before a
        // repeated initialize are dropped.
        ServiceHelper.pushListeners = new ArrayList<>();
        serviceHelper = ServiceHelper.instance;
        // Create task starter
        TaskStarter.config = config;
        taskStarter = TaskStarter.instance;

        // Store default values that are not set yet
        RequestConfig requestConfig = AppBase.config;
        SharedPreferences prefs;
        // Defaults go to the private "DataDefaul" preferences file. Each key is written only when
        // absent, so values already stored survive repeated calls.
        prefs = requestConfig.context.getApplicationContext().getSharedPreferences("DataDefaul", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("CatalogosDate"))
            editor.putString("CatalogosDate", "00-00-0000");

        if (!prefs.contains("ContadorNotificaciones"))
            editor.putInt("ContadorNotificaciones", 0);

        if (!prefs.contains("Catalogos_Data"))
            editor.putString("Catalogos_Data", "");

        if (!prefs.contains("CatalogosDownloaded"))
            editor.putBoolean("CatalogosDownloaded", false);

        if (!prefs.contains("numeroPaginaTRAMITES"))
            editor.putInt("numeroPaginaTRAMITES", 1);

        if (!prefs.contains("numeroPaginaTRAMITES_ARCHIVADOS"))
            editor.putInt("numeroPaginaTRAMITES_ARCHIVADOS", 1);

        if (!prefs.contains("recibirComentarios"))
            editor.putBoolean("recibirComentarios", true);

        // commit writes synchronously, so the defaults are stored before Realm is initialized and
        // before initialize returns.
        editor.commit();

        Realm.init(context);
    }
}
