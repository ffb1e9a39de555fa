package app.request;

import app.enums.ServiceAction;
import app.models.ProcessRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ejecuta un servicio JSON: envía por POST los parámetros de la acción y lee la respuesta {codigo, mensaje, ...}
 */
public class RequestExecutor {

    public RequestConfig config;

    public RequestExecutor(RequestConfig config) {
        this.config = config;
    }

    public Response execute(ProcessRequest req, ServiceAction action) {

        Response resp = new Response();
        resp.message = "";
        resp.body = new JSONObject();

        HttpURLConnection conn = null;
        try {
            JSONObject params = new RequestBuilder(this.config).buildParams(action, req.payload);
            URL url = new URL(this.config.getServiceUrl(req.environment, action));
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setUseCaches(false);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            os.write(params.toString().getBytes("UTF-8"));
            os.close();

            int status = conn.getResponseCode();

            if (status == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line;
                StringBuilder sb = new StringBuilder();

                while ((line = br.readLine()) != null)
                    sb.append(line).append('\n');

                br.close();

                JSONObject answer = new JSONObject(sb.toString());
                resp.code = answer.getInt("codigo");
                resp.message = answer.optString("mensaje", "");
                resp.body = answer;
            } else {
                resp.code = status;
                String statusText = conn.getResponseMessage();
                resp.message = statusText != null ? statusText : "";
            }
        } catch (IOException | JSONException ex) {
            ex.printStackTrace();
            resp.code = 1;
            resp.message = ex.getMessage() != null ? ex.getMessage() : "";
        } finally {
            if (conn != null)
                conn.disconnect();
        }

        return resp;
    }
}
