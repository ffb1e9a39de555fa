/*
 * Fetches menu and subcategory listings over HTTP. Each fetch method uses the section to pick a
 * URL template from the catalogs in RequestConfig and substitutes the requested id. It then passes
 * the URL to request, which performs the call and wraps the parsed JSON in a Response.
 * Response.code is 0 on success, 1 for local failures, and otherwise the HTTP status.
 */
package app.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import app.enums.SectionType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceClient {

    public RequestConfig config;

    public ServiceClient(RequestConfig config) {
        this.config = config;
    }

    /**
     * Handles the three sections that have a menu URL. MUNICIPIOS_LOCALIDADES, or a catalog
     * without a "Menu" entry, falls out of the switch and yields code 1 with the generic error
     * message.
     */
    public Response fetchMenu(SectionType section) {

        Response resp = new Response();
        resp.code = 1;

        String url;

        switch (section) {
            case CATEGORIAS:
                try {
                    // A JSONException here, from the catalog lookup or from request failing to
                    // parse the body, is printed and ends in the generic error below.
                    url = this.config.getCatalogs().getJSONObject("Categorias").getString("Menu");
                    resp = this.request("Menu", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case HECHOS_VITALES:
                try {
                    url = this.config.getCatalogs().getJSONObject("HechosVitales").getString("Menu");
                    resp = this.request("Menu", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case DEPENDENCIAS:
                try {
                    url = this.config.getCatalogs().getJSONObject("Dependencias").getString("Menu");
                    resp = this.request("Menu", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case MUNICIPIOS_LOCALIDADES:
                break;
        }

        resp.message = "Error al transcribir respuesta";
        return resp;
    }

    /**
     * Only CATEGORIAS and HECHOS_VITALES have a second-level URL; DEPENDENCIAS and
     * MUNICIPIOS_LOCALIDADES return code 1.
     */
    public Response fetchSubcategoriesN2(SectionType section, String subcategoryId) {

        Response resp = new Response();
        resp.code = 1;

        String url;

        switch (section) {
            case CATEGORIAS:
                try {
                    url = this.config.getCatalogs().getJSONObject("Categorias").getString("Sub_N2");
                    // replaceAll changes every occurrence of the placeholder. It reads the id as a
                    // replacement pattern, so "$" or "\" in the id are interpreted rather than
                    // inserted literally.
                    url = url.replaceAll("ID_SUBCATEGORIA", subcategoryId);
                    // The "Sub_N2" action name makes request parse the body as a single object
                    // instead of an array.
                    resp = this.request("Sub_N2", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case HECHOS_VITALES:
                try {
                    url = this.config.getCatalogs().getJSONObject("HechosVitales").getString("Sub_N2");
                    url = url.replaceAll("ID_SUBCATEGORIA", subcategoryId);
                    resp = this.request("Sub_N2", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case DEPENDENCIAS:

                break;
            case MUNICIPIOS_LOCALIDADES:
                break;
        }

        resp.message = "Error al transcribir respuesta";
        return resp;
    }

    public Response fetchSubcategoriesN1(SectionType section, String categoryId) {

        Response resp = new Response();
        resp.code = 1;

        String url;

        switch (section) {
            case CATEGORIAS:
                try {
                    url = this.config.getCatalogs().getJSONObject("Categorias").getString("Sub_N1");
                    url = url.replaceAll("ID_CATEGORIA", categoryId);
                    resp = this.request("Sub_N1", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case HECHOS_VITALES:
                try {
                    url = this.config.getCatalogs().getJSONObject("HechosVitales").getString("Sub_N1");
                    url = url.replaceAll("ID_CATEGORIA", categoryId);
                    resp = this.request("Sub_N1", url, "GET");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case DEPENDENCIAS:
                try {
                    url = this.config.getCatalogs().getJSONObject("Dependencias").getString("Sub_N1");
                    // Dependencias use their own "ID_DEP" placeholder and are fetched with POST,
                    // while the other sections use GET.
                    url = url.replaceAll("ID_DEP", categoryId);
                    resp = this.request("Sub_N1", url, "POST");
                    return resp;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case MUNICIPIOS_LOCALIDADES:
                break;
        }

        resp.message = "Error al transcribir respuesta";
        return resp;
    }

    /**
     * Connects and, on HTTP 200, reads the whole body, joining lines with "\n", then parses it. A
     * non-200 response returns its status as code with the server's reason phrase. An IOException
     * returns code 1 with its message. A body that is not valid JSON throws JSONException to the
     * caller.
     */
    public final Response request(String action, String url, String method) throws JSONException {

        Response resp = new Response();

        HttpURLConnection conn = null;
        try {
            URL requestUrl = new URL(url);
            conn = (HttpURLConnection) requestUrl.openConnection();
            conn.setRequestMethod(method);
            // No body is written, so the declared length is zero even for POST.
            conn.setRequestProperty ("Content-length", "0");
            conn.setUseCaches (false);
            conn.setAllowUserInteraction (false);
            conn.connect();

            int status = conn.getResponseCode();

            if (status == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                StringBuilder sb = new StringBuilder();

                while ((line = br.readLine()) != null)
                    sb.append(line + "\n");

                br.close();

                // Sub_N2 answers with an object, the other actions with an array
                if (action == "Sub_N2") {
                    resp.body = new JSONObject(sb.toString());
                } else {
                    resp.items = new JSONArray(sb.toString());
                }

                resp.code = 0;
                resp.message = "El servicio respondi\u00f3 exitosamente";
                return resp;
            } else {
                resp.code = status;
                resp.message = conn.getResponseMessage();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            resp.code = 1;
            resp.message = ex.getMessage();
        } finally {
            // The connection is released on every path, including the early return after success.
            if (conn != null)
                conn.disconnect();
        }

        return resp;
    }
}
