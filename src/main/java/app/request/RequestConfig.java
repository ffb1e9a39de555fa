package app.request;

import android.content.Context;

import app.enums.Environment;
import app.enums.ServiceAction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuración de ambientes, servicios y catálogos leída de assets/config.json
 */
public class RequestConfig {

    public static Context context;
    public static RequestConfig instance;

    public final JSONObject config;

    public RequestConfig(JSONObject config) {
        this.config = config;
    }

    public static void load(Context ctx) {
        context = ctx;
        try {
            InputStream in = ctx.getAssets().open("config.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            in.close();
            instance = new RequestConfig(new JSONObject(out.toString("UTF-8")));
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
        }
    }

    public JSONObject getCatalogs() {
        return this.config.optJSONObject("Catalogos");
    }

    public JSONObject getEnvironmentConfig(Environment env) {
        return this.config.optJSONObject("Ambientes").optJSONObject(env.name());
    }

    public JSONObject getServices(Environment env) throws JSONException {
        return getEnvironmentConfig(env).getJSONObject("Servicios");
    }

    /** URL del servicio de la acción en el ambiente indicado */
    public String getServiceUrl(Environment env, ServiceAction action) throws JSONException {
        JSONObject services = getServices(env);
        return services.getString("URLBase") + services.getJSONObject(action.name()).getString("URL");
    }

    /** Copia nueva de los parámetros base de la acción (la app sólo usa el ambiente PROD) */
    public JSONObject getRequestParams(ServiceAction action) {
        try {
            JSONObject service = getServices(Environment.PROD).optJSONObject(action.name());
            if (service != null && service.has("Parametros"))
                return new JSONObject(service.getJSONObject("Parametros").toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return new JSONObject();
    }
}
