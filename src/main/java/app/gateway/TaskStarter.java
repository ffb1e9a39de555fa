/*
 * Holds the static request config and starts the background tasks that the UI calls. Each run
 * method wraps its inputs and calls execute on a new task. Because each run method starts a new
 * task object, the AsyncTask rule that a task runs only once is never broken.
 */
package app.gateway;

import app.callbacks.HechosCallback;
import app.callbacks.PayloadCallback;
import app.callbacks.StatusCallback;
import app.enums.SectionType;
import app.models.SectionCount;
import app.request.RequestConfig;

import org.json.JSONException;

/**
 * Inicia las AsyncTask que ejecutan los servicios
 */
public class TaskStarter {

    /**
     * Shared by the tasks that build a ServiceClient from it, so it must be assigned before any
     * run method is called.
     */
    public static RequestConfig config;

    public static final TaskStarter instance = new TaskStarter();

    /* Catálogos y servicios */

    public static String getBackgroundImageUrl() {
        // A catalog without the key raises JSONException, and an empty string is returned instead.
        try {
            return config.getCatalogs().getString("BackgroundImageURL");
        } catch (JSONException e) {
            return "";
        }
    }


    public static void runCatalogTask(SectionType section, PayloadCallback listener) {
        new CacheLoadTask(listener).execute(section);
    }

    public static void runCategoryItemsTask(SectionType sectionType, int id, StatusCallback listener) {
        // The section and id are packed into one SectionCount, because the task reads only
        // params[0].
        new CategoryItemsTask(listener).execute(new SectionCount(sectionType, id));
    }

    public static void runSubcategoryItemsTask(SectionType sectionType, int id, HechosCallback listener) {
        new SubcategoryItemsTask(listener).execute(new SectionCount(sectionType, id));
    }



}
