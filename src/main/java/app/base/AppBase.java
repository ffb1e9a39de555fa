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

    public static ServiceHelper sessionHolder;
    public static TaskStarter responseHolder;

    public static RequestConfig appContext;

    public static void initialize(Context context) {
        // Create request config
        RequestConfig.appContext = context;
        RequestConfig.load(RequestConfig.appContext);
        appContext = RequestConfig.instance;
        // Create session holder with request config
        ServiceHelper.config = appContext;
        ServiceHelper.pushListeners = new ArrayList<>();
        sessionHolder = ServiceHelper.instance;
        // Create response holder
        TaskStarter.config = appContext;
        responseHolder = TaskStarter.instance;

        // Store default values that are not set yet
        RequestConfig c = AppBase.appContext;
        SharedPreferences prefs;
        prefs = c.appContext.getApplicationContext().getSharedPreferences("DataDefaul", MODE_PRIVATE);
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

        editor.commit();

        Realm.init(context);
    }
}
