package app.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.AccountCallback;
import app.callbacks.DeviceCallback;
import app.callbacks.FileCallback;
import app.data.realm.Person;
import app.enums.Environment;
import app.request.RequestConfig;
import app.gateway.ServiceHelper;
import app.gateway.TaskStarter;

import io.realm.Realm;

import java.util.ArrayList;

public abstract class AppBase extends Application {

    public static ServiceHelper sessionHolder;
    public static TaskStarter responseHolder;

    public static RequestConfig appContext;

    public static RequestConfig app;
    public static ArrayList<FileCallback> pendingItems;
    public static final ServiceHelper serviceHelper = ServiceHelper.instance;
    public static final TaskStarter taskStarter = TaskStarter.instance;

    public static void loadAllItems(AccountCallback callback) { ServiceHelper.resetLocalData(callback); }
    public static int getNotificationCount() { return ServiceHelper.getNotificationCount(); }
    public static void fetchRemoteData(Environment env, DeviceCallback callback) { ServiceHelper.fetchUnreadNotifications(env, callback); }
    public static void fetchNews(Environment env, DeviceCallback callback) { ServiceHelper.unlinkDevice(env, callback); }
    public static Person getPersonMostAccessed() { return ServiceHelper.findAccessedEntity(); }

    public static void initialize(Context context) {
        // Create request config
        RequestConfig.appContext = context;
        RequestConfig.load(RequestConfig.appContext);
        appContext = RequestConfig.instance;
        app = appContext;
        // Create session holder with request config
        ServiceHelper.config = appContext;
        ServiceHelper.pushListeners = new ArrayList<>();
        pendingItems = ServiceHelper.pushListeners;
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
