package app.request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Respuesta de un servicio: código (0 = correcto), mensaje y cuerpo
 */
public class Response {

    public int code;

    public String message;

    public JSONObject body;

    public JSONArray items;

    public Response() {
    }
}
