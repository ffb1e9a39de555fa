/*
 * Stand-in for the gob.mx web services and the Parse server that SyroDor talks to (neither can be had here).
 * One JDK com.sun.net.httpserver on 127.0.0.1, port and paths taken from the app's config asset
 * (src/main/assets/config.json, read from the working directory = project root). It answers:
 *  - every ServiceAction RequestExecutor sends: POST {URLBase}{URL}, JSON body, answer HTTP 200
 *    {"codigo": 0 | 1, "mensaje": "...", ...answer fields};
 *  - the catalog URLs (Categorias, HechosVitales, Dependencias: Menu, Sub_N1, Sub_N2) and the background image;
 *  - Parse's installations REST calls ({Notificaciones.URL}/installations: save, update, query by where, delete).
 *    Query and delete take the server's master key (data.json "parseMasterKey", header X-Parse-Master-Key), or the
 *    installation id of a stored installation (header {Notificaciones.INSTALLATIONK}): that caller reaches only the
 *    installations with its own IMEI.
 * Every answer is computed from the data of stubs/standin/data.json, held and changed in memory (accesses, terms,
 * devices, archive, tags, read notices, settings, installations); the file is only read, at start and on reset().
 * Alone, from the project root: java -cp target/classes:<android-all jar> standin.StandInServer
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer {

    public static final String CONFIG_FILE = "src/main/assets/config.json";
    public static final String DATA_FILE = "stubs/standin/data.json";
    static final int PAGE_SIZE = 15;
    static final String MASTER_KEY_HEADER = "X-Parse-Master-Key";

    // Texts the app compares word for word (services.md 3.0)
    static final String NOT_LINKED = "Dispositivo no vinculado, favor de verificar";
    static final String UNLINKED = "El dispositivo fue desvinculado, favor de volver a sincronizar";
    static final String DEVICE_GONE = "Lo sentimos, no se encontró el dispositivo o fué desvinculado por otro medio";
    static final String ALREADY_ARCHIVED = "El macrotrámite y/o trámite fué archivado por otro medio";
    static final String TAG_GONE = "El tag ha sido eliminado por otro medio";
    static final String NO_UNREAD_ONE = "No se encontró la notificación sin leer relacionadas al ciudadano";
    static final String NO_UNREAD_GLOBAL = "No se encontraron notificaciones sin leer relacionadas al id global";
    static final String NO_UNREAD_USER = "No se encontraron notificaciones sin leer relacionadas al usuario";
    static final String[] FLAGS = {"iniciado", "recibido", "procesoX", "terminado"};
    static final String[] SETTINGS = {"procesosMacrotramites", "procesosTramites", "pushNotificationsTramites", "pushNotificationsMacrotramites"};

    private static StandInServer running;

    private final HttpServer server;
    private final Map<String, String> actions = new LinkedHashMap<>();   // path -> ServiceAction name
    private final List<String[]> catalogRoutes = new ArrayList<>();      // {regex, section, level, method}
    private final String imagePath;
    private final String parsePath;
    private final JSONObject parseConfig;
    private final byte[] png;
    private final Random random = new Random();
    private JSONObject data;
    private int nextTagId;

    /** Starts the server once per JVM on the config's port; later calls return the running one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                StandInServer s = new StandInServer();
                s.server.start();
                running = s;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Stand-in server could not start: " + e.getMessage(), e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.server.getAddress().getPort() + "/");
        Thread.currentThread().join();
    }

    private StandInServer() throws IOException, JSONException {
        JSONObject config = new JSONObject(read(CONFIG_FILE));
        JSONObject env = config.getJSONObject("Ambientes").getJSONObject("PROD");
        JSONObject services = env.getJSONObject("Servicios");
        URI base = URI.create(services.getString("URLBase"));
        for (Iterator<String> it = services.keys(); it.hasNext(); ) {
            String name = it.next();
            if (!name.equals("URLBase"))
                actions.putIfAbsent(base.getPath() + services.getJSONObject(name).getString("URL"), name);
        }
        JSONObject catalogs = config.getJSONObject("Catalogos");
        for (String section : new String[]{"Categorias", "HechosVitales", "Dependencias"}) {
            JSONObject urls = catalogs.getJSONObject(section);
            for (Iterator<String> it = urls.keys(); it.hasNext(); ) {
                String level = it.next();
                String path = URI.create(urls.getString(level)).getPath();
                String method = section.equals("Dependencias") && level.equals("Sub_N1") ? "POST" : "GET";
                catalogRoutes.add(new String[]{path.replaceAll("ID_[A-Z]+", "([^/]+)"), section, level, method});
            }
        }
        imagePath = URI.create(catalogs.getString("BackgroundImageURL")).getPath();
        parseConfig = env.getJSONObject("Notificaciones");
        parsePath = URI.create(parseConfig.getString("URL")).getPath() + "/installations";

        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++)
                image.setRGB(x, y, 0x00A887);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();

        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    /** Reloads the data file: every test starts from the same data. */
    public synchronized void reset() {
        try {
            load();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Stand-in data could not be read: " + e.getMessage(), e);
        }
    }

    public void stop() {
        synchronized (StandInServer.class) {
            server.stop(0);
            if (running == this)
                running = null;
        }
    }

    /** A copy of the whole in-memory state (same shape as data.json), for tests that check a change landed. */
    public synchronized JSONObject state() {
        try {
            return new JSONObject(data.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void load() throws IOException, JSONException {
        data = new JSONObject(read(DATA_FILE));
        nextTagId = 1;
        for (JSONObject t : allTramites(null))
            for (int i = 0; i < t.getJSONArray("tags").length(); i++)
                nextTagId = Math.max(nextTagId, t.getJSONArray("tags").getJSONObject(i).getInt("id") + 1);
    }

    private static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals(imagePath) && method.equals("GET")) {
                send(ex, 200, "image/png", png);
                return;
            }
            if (path.equals(parsePath) || path.startsWith(parsePath + "/")) {
                parse(ex, method, path.substring(parsePath.length()), body);
                return;
            }
            String action = actions.get(path);
            if (action != null) {
                if (!method.equals("POST")) {
                    sendJson(ex, 405, fail("Método no permitido"));
                    return;
                }
                JSONObject request;
                try {
                    request = new JSONObject(body);
                } catch (JSONException e) {
                    sendJson(ex, 400, fail("La solicitud no es un JSON válido"));
                    return;
                }
                sendJson(ex, 200, service(action, request));
                return;
            }
            for (String[] route : catalogRoutes) {
                Matcher m = Pattern.compile(route[0]).matcher(path);
                if (m.matches()) {
                    if (!method.equals(route[3]))
                        sendJson(ex, 405, fail("Método no permitido"));
                    else
                        send(ex, 200, "application/json; charset=UTF-8",
                                catalog(route[1], route[2], m.groupCount() > 0 ? m.group(1) : null).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            sendJson(ex, 404, fail("Recurso no encontrado: " + path));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, fail("Error interno del servidor: " + e));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject answer) throws IOException {
        send(ex, status, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("codigo", 0).put("mensaje", message);
    }

    private static JSONObject fail(String message) {
        try {
            return new JSONObject().put("codigo", 1).put("mensaje", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- JSON services

    synchronized JSONObject service(String action, JSONObject req) throws JSONException {
        switch (action) {
            case "CATALOGOS":
                return ok("Consulta exitosa")
                        .put("procesosTramite", new JSONArray(data.getJSONArray("procesosTramite").toString()))
                        .put("resolucionesTramite", new JSONArray(data.getJSONArray("resolucionesTramite").toString()));
            case "SINCRONIZAR_DISPOSITIVO":
                return syncDevice(req);
            case "SOLICITAR_ACCESO":
                return requestAccess(req.optString("usuario"));
            case "DESVINCULAR_DISPOSITIVO_CIUDADANO":
                return unlink(req);
            default:
                break;
        }
        JSONObject citizen = citizen(req.optString("usuario"));
        JSONObject device = citizen == null ? null : linkedDevice(citizen);
        if (device == null)
            return fail(citizen == null || citizen.getJSONArray("dispositivos").length() == 0 ? NOT_LINKED : UNLINKED);
        String correo = citizen.getString("correo");
        switch (action) {
            case "FIRMARTERMINOS_2":
                device.put("terminosFirmados", true);
                device.put("numAccesos", device.getInt("numAccesos") + 1);
                return ok("Los términos y condiciones fueron aceptados");
            case "NOTIFICACIONES_NO_LEIDAS":
                return unreadNotices(correo);
            case "ESTATUS_NOTIFACIOENS":
                return markNotices(correo, req.optInt("tipoCambioEstatus"), req.optString("valorCambioEstatus"));
            case "BUSCAR_TRAMITES":
            case "BUSCAR_TRAMITES_ARCHIVADOS":
                return search(correo, req);
            case "DETALLE_MACROTRAMTE":
            case "TRAZABILIDAD_TRAMITE": {
                JSONObject t = findTramite(correo, "idGlobal", req.optString("idGlobal"));
                if (t == null)
                    return fail("No se encontró el trámite con el id global " + req.optString("idGlobal"));
                if (action.equals("TRAZABILIDAD_TRAMITE"))
                    return ok("Consulta exitosa").put("trazabilidad", wire(t));
                JSONObject answer = ok("Consulta exitosa");
                JSONObject w = wire(t);
                for (Iterator<String> it = w.keys(); it.hasNext(); ) {
                    String k = it.next();
                    answer.put(k, w.get(k));
                }
                JSONArray chain = new JSONArray();
                JSONArray children = t.optJSONArray("cadenaInteroperabilidad");
                for (int i = 0; children != null && i < children.length(); i++)
                    chain.put(wire(children.getJSONObject(i)));
                return answer.put("cadenaInteroperabilidad", chain);
            }
            case "CONFIGURACIONES_CIUDADANO": {
                JSONObject answer = ok("Consulta exitosa");
                JSONObject settings = citizen.getJSONObject("configuracion");
                answer.put("ciudadano", new JSONObject(settings.getJSONObject("ciudadano").toString()));
                for (String key : SETTINGS)
                    answer.put(key, new JSONObject(settings.getJSONObject(key).toString()));
                return answer;
            }
            case "ACTUALIZAR_CONFIGURACIONES_CIUDADANO": {
                JSONObject settings = citizen.getJSONObject("configuracion");
                JSONObject who = req.optJSONObject("ciudadano");
                if (who != null && who.has("correoElectronico"))
                    settings.getJSONObject("ciudadano").put("correoElectronico", who.getString("correoElectronico"));
                for (String key : SETTINGS) {
                    JSONObject sent = req.optJSONObject(key);
                    if (sent != null)
                        for (String flag : FLAGS)
                            settings.getJSONObject(key).put(flag, sent.optBoolean(flag, false));
                }
                return ok("La configuración se actualizó correctamente");
            }
            case "ASOCIAR_TAG": {
                JSONObject t = findTramite(correo, "id", req.optInt("idTrazabilidad", -1));
                String tag = req.optString("tag").trim();
                if (t == null)
                    return fail("No se encontró el trámite indicado");
                if (tag.isEmpty())
                    return fail("El tag no puede estar vacío");
                JSONArray tags = t.getJSONArray("tags");
                for (int i = 0; i < tags.length(); i++)
                    if (tags.getJSONObject(i).getString("descripcion").equalsIgnoreCase(tag))
                        return fail("El tag ya se encuentra asociado al trámite");
                int idTag = nextTagId++;
                tags.put(new JSONObject().put("id", idTag).put("descripcion", tag));
                return ok("El tag se asoció correctamente").put("idTrazabilidad", t.getInt("id"))
                        .put("idGlobal", t.getString("idGlobal")).put("idTag", idTag);
            }
            case "ELIMINAR_TAG_2": {
                int idTag = req.optInt("idTag", -1);
                for (JSONObject t : allTramites(correo)) {
                    JSONArray tags = t.getJSONArray("tags");
                    for (int i = 0; i < tags.length(); i++)
                        if (tags.getJSONObject(i).getInt("id") == idTag) {
                            tags.remove(i);
                            return ok("El tag se ha eliminado correctamente");
                        }
                }
                return fail(TAG_GONE);
            }
            case "ARCHIVAR_TRAMITE": {
                JSONObject t = findTramite(correo, "id", req.optInt("idTrazabilidad", -1));
                if (t == null)
                    return fail("No se encontró el trámite indicado");
                if (t.optBoolean("archivado"))
                    return fail(ALREADY_ARCHIVED);
                t.put("archivado", true);
                return ok("El trámite se archivó correctamente");
            }
            default:
                return fail("Servicio no disponible: " + action);
        }
    }

    private JSONObject syncDevice(JSONObject req) throws JSONException {
        JSONObject citizen = citizen(req.optString("usuario"));
        if (citizen == null)
            return fail("El ciudadano no se encuentra registrado, favor de verificar");
        if (!citizen.getString("pin").equals(req.optString("pin")))
            return fail("El PIN es incorrecto, favor de verificar");
        int id = 1;
        JSONArray all = data.getJSONArray("ciudadanos");
        for (int c = 0; c < all.length(); c++) {
            JSONArray devices = all.getJSONObject(c).getJSONArray("dispositivos");
            for (int i = 0; i < devices.length(); i++)
                id = Math.max(id, devices.getJSONObject(i).getInt("idDispositivo") + 1);
        }
        // One linked device per citizen: a new synchronization unlinks the earlier ones; the same phone (idCode)
        // is linked again with its terms and accesses
        JSONArray devices = citizen.getJSONArray("dispositivos");
        JSONObject device = null;
        for (int i = 0; i < devices.length(); i++) {
            devices.getJSONObject(i).put("vinculado", false);
            if (!req.optString("idCode").isEmpty() && req.optString("idCode").equals(devices.getJSONObject(i).optString("idCode")))
                device = devices.getJSONObject(i);
        }
        String token = UUID.randomUUID().toString();
        if (device == null) {
            device = new JSONObject().put("idDispositivo", id).put("idCode", req.optString("idCode"))
                    .put("terminosFirmados", false).put("numAccesos", 0);
            devices.put(device);
        }
        device.put("nombreDispositivo", req.optString("nombreDispositivo")).put("token", token).put("vinculado", true);
        return ok("El dispositivo se sincronizó correctamente").put("idDispositivo", device.getInt("idDispositivo")).put("token", token);
    }

    private JSONObject requestAccess(String token) throws JSONException {
        JSONArray all = data.getJSONArray("ciudadanos");
        for (int c = 0; c < all.length(); c++) {
            JSONArray devices = all.getJSONObject(c).getJSONArray("dispositivos");
            for (int i = 0; i < devices.length(); i++) {
                JSONObject device = devices.getJSONObject(i);
                if (!device.getString("token").equals(token))
                    continue;
                if (!device.getBoolean("vinculado"))
                    return fail(UNLINKED);
                if (!device.getBoolean("terminosFirmados"))   // no access is counted until the terms are signed
                    return ok("Es necesario aceptar los términos y condiciones").put("numAccesos", 0);
                device.put("numAccesos", device.getInt("numAccesos") + 1);
                return ok("Acceso concedido").put("numAccesos", device.getInt("numAccesos"));
            }
        }
        return fail(NOT_LINKED);
    }

    private JSONObject unlink(JSONObject req) throws JSONException {
        JSONObject citizen = citizen(req.optString("usuario"));
        JSONArray devices = citizen == null ? new JSONArray() : citizen.getJSONArray("dispositivos");
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.getJSONObject(i);
            if (device.getInt("idDispositivo") == req.optInt("idDispositivo", -1) && device.getBoolean("vinculado")) {
                device.put("vinculado", false);
                return ok("El dispositivo se desvinculó correctamente");
            }
        }
        return fail(DEVICE_GONE);
    }

    private JSONObject unreadNotices(String correo) throws JSONException {
        List<JSONObject> unread = new ArrayList<>();
        for (JSONObject t : allTramites(correo)) {
            JSONArray notices = t.getJSONArray("notificaciones");
            for (int i = 0; i < notices.length(); i++) {
                JSONObject n = notices.getJSONObject(i);
                if (!n.getBoolean("leida"))
                    unread.add(notice(t, n).put("idGlobal", t.getString("idGlobal")));
            }
        }
        unread.sort((a, b) -> Long.compare(b.optLong("fecCreacion"), a.optLong("fecCreacion")));
        return ok("Consulta exitosa").put("numNotificaciones", unread.size()).put("notificaciones", new JSONArray(unread));
    }

    private JSONObject markNotices(String correo, int type, String value) throws JSONException {
        if (type < 1 || type > 3)
            return fail("El tipo de cambio de estatus no es válido");
        int count = 0;
        for (JSONObject t : allTramites(correo)) {
            JSONArray notices = t.getJSONArray("notificaciones");
            for (int i = 0; i < notices.length(); i++) {
                JSONObject n = notices.getJSONObject(i);
                boolean match = type == 3
                        || (type == 2 && t.getString("idGlobal").equals(value))
                        || (type == 1 && String.valueOf(n.getInt("idNotificacion")).equals(value));
                if (match && !n.getBoolean("leida")) {
                    n.put("leida", true);
                    count++;
                }
            }
        }
        if (count == 0)
            return fail(type == 1 ? NO_UNREAD_ONE : type == 2 ? NO_UNREAD_GLOBAL : NO_UNREAD_USER);
        return ok("Se actualizó el estatus de " + count + (count == 1 ? " notificación" : " notificaciones"));
    }

    private JSONObject search(String correo, JSONObject req) throws JSONException {
        boolean archived = req.optBoolean("tramitesArchivados", false);
        String idGlobal = req.optString("idGlobal");
        String tag = req.optString("tag");
        String process = description("procesosTramite", req.optInt("idProcesoTramite", 0));
        String resolution = description("resolucionesTramite", req.optInt("idResolucionTramite", 0));
        long from, to;
        try {
            from = day(req.optString("fechaInicial"), 0);
            to = day(req.optString("fechaFinal"), 1);
        } catch (ParseException e) {
            return fail("La fecha no tiene el formato dd/MM/aaaa: " + e.getMessage());
        }
        List<JSONObject> found = new ArrayList<>();
        JSONArray tramites = data.getJSONArray("tramites");
        for (int i = 0; i < tramites.length(); i++) {
            JSONObject t = tramites.getJSONObject(i);
            if (!t.getString("correo").equals(correo) || t.optBoolean("archivado") != archived)
                continue;
            if (!idGlobal.isEmpty() && !t.getString("idGlobal").equalsIgnoreCase(idGlobal))
                continue;
            if (!tag.isEmpty() && !hasTag(t, tag))
                continue;
            if (process != null && !process.equalsIgnoreCase(t.getString("procesoTramite")))
                continue;
            if (resolution != null && !resolution.equalsIgnoreCase(t.getString("resolucion")))
                continue;
            long start = t.getLong("fecInicial");
            if ((from >= 0 && start < from) || (to >= 0 && start >= to))
                continue;
            found.add(t);
        }
        found.sort((a, b) -> Long.compare(b.optLong("fecInicial"), a.optLong("fecInicial")));
        int first = (Math.max(1, req.optInt("pagina", 1)) - 1) * PAGE_SIZE;
        JSONArray page = new JSONArray();
        for (int i = first; i < found.size() && i < first + PAGE_SIZE; i++)
            page.put(wire(found.get(i)));
        return ok("Consulta exitosa").put("trazabilidades", page);
    }

    /** Catalog description for an id; null when id is 0 (= all); "" (matches nothing) for an unknown id. */
    private String description(String catalog, int id) throws JSONException {
        if (id == 0)
            return null;
        JSONArray entries = data.getJSONArray(catalog);
        for (int i = 0; i < entries.length(); i++)
            if (entries.getJSONObject(i).getInt("id") == id)
                return entries.getJSONObject(i).getString("descripcion");
        return "";
    }

    /** Start of the given "dd/MM/yyyy" day plus addDays, in ms; -1 for "" or "00/00/0000" (no limit). */
    private static long day(String text, int addDays) throws ParseException {
        if (text.isEmpty() || text.equals("00/00/0000"))
            return -1;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        format.setLenient(false);
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(text));
        c.add(Calendar.DAY_OF_MONTH, addDays);
        return c.getTimeInMillis();
    }

    private static boolean hasTag(JSONObject t, String tag) throws JSONException {
        JSONArray tags = t.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++)
            if (tags.getJSONObject(i).getString("descripcion").equalsIgnoreCase(tag))
                return true;
        return false;
    }

    /** The trámite as the app reads it: data fields without the server's own, plus the unread count. */
    private static JSONObject wire(JSONObject t) throws JSONException {
        JSONObject w = new JSONObject(t.toString());
        w.remove("correo");
        w.remove("archivado");
        w.remove("cadenaInteroperabilidad");
        JSONArray notices = new JSONArray();
        int unread = 0;
        JSONArray source = t.getJSONArray("notificaciones");
        for (int i = 0; i < source.length(); i++) {
            notices.put(notice(t, source.getJSONObject(i)));
            if (!source.getJSONObject(i).getBoolean("leida"))
                unread++;
        }
        return w.put("notificaciones", notices).put("numNotificacionesSinLeer", unread);
    }

    private static JSONObject notice(JSONObject t, JSONObject n) throws JSONException {
        JSONObject tramite = t.getJSONObject("tramite");
        return new JSONObject().put("idNotificacion", n.getInt("idNotificacion"))
                .put("nombreTramite", tramite.getString("nombreCiudadano"))
                .put("dependencia", tramite.getJSONObject("dependencia").getString("descripcion"))
                .put("descripcion", n.getString("descripcion"))
                .put("resolucionTramite", n.getString("resolucionTramite"))
                .put("fecCreacion", n.getLong("fecCreacion"));
    }

    private JSONObject citizen(String correo) throws JSONException {
        JSONArray all = data.getJSONArray("ciudadanos");
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getString("correo").equalsIgnoreCase(correo))
                return all.getJSONObject(i);
        return null;
    }

    private static JSONObject linkedDevice(JSONObject citizen) throws JSONException {
        JSONArray devices = citizen.getJSONArray("dispositivos");
        for (int i = 0; i < devices.length(); i++)
            if (devices.getJSONObject(i).getBoolean("vinculado"))
                return devices.getJSONObject(i);
        return null;
    }

    /** The citizen's trámites (all citizens' for null), with the children of macro-trámites. */
    private List<JSONObject> allTramites(String correo) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray tramites = data.getJSONArray("tramites");
        for (int i = 0; i < tramites.length(); i++) {
            JSONObject t = tramites.getJSONObject(i);
            if (correo != null && !t.getString("correo").equals(correo))
                continue;
            list.add(t);
            JSONArray children = t.optJSONArray("cadenaInteroperabilidad");
            for (int j = 0; children != null && j < children.length(); j++)
                list.add(children.getJSONObject(j));
        }
        return list;
    }

    private JSONObject findTramite(String correo, String key, Object value) throws JSONException {
        for (JSONObject t : allTramites(correo))
            if (String.valueOf(t.get(key)).equals(String.valueOf(value)))
                return t;
        return null;
    }

    // ---------------------------------------------------------------- catalogs

    private synchronized String catalog(String section, String level, String id) throws JSONException {
        JSONArray entries = data.getJSONObject(section).getJSONArray(level);
        if (level.equals("Menu"))
            return entries.toString();
        String key = level.equals("Sub_N2") ? "subcategoria_id" : section.equals("Dependencias") ? "idDep" : "categoria_id";
        JSONArray matched = new JSONArray();
        JSONArray featured = new JSONArray();
        JSONArray others = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            if (!String.valueOf(e.get(key)).equals(id))
                continue;
            matched.put(e);
            if (level.equals("Sub_N2")) {
                JSONObject card = new JSONObject(e.toString());
                card.remove("destacado");
                (e.optBoolean("destacado") ? featured : others).put(card);
            }
        }
        if (!level.equals("Sub_N2"))
            return matched.toString();
        return new JSONObject().put("tramites", new JSONArray()
                .put(new JSONObject().put("destacados", featured))
                .put(new JSONObject().put("noDestacados", others))).toString();
    }

    // ---------------------------------------------------------------- Parse installations

    private void parse(HttpExchange ex, String method, String rest, String body) throws IOException, JSONException {
        String appId = ex.getRequestHeaders().getFirst(parseConfig.getString("APPK"));
        String masterKey = ex.getRequestHeaders().getFirst(MASTER_KEY_HEADER);
        String installationId = ex.getRequestHeaders().getFirst(parseConfig.getString("INSTALLATIONK"));
        if (!parseConfig.getString("APP").equals(appId)) {
            sendJson(ex, 403, new JSONObject().put("code", 119).put("error", "unauthorized"));
            return;
        }
        String objectId = rest.startsWith("/") ? rest.substring(1) : "";
        synchronized (this) {
            JSONArray installations = data.getJSONArray("installations");
            boolean master = data.getString("parseMasterKey").equals(masterKey);
            int index = -1;
            String callerImei = null;   // the IMEI of the caller's own installation
            for (int i = 0; i < installations.length(); i++) {
                if (installations.getJSONObject(i).getString("objectId").equals(objectId))
                    index = i;
                if (installationId != null && installationId.equals(installations.getJSONObject(i).opt("installationId")))
                    callerImei = installations.getJSONObject(i).optString("IMEI", null);
            }
            String now = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
            if (method.equals("POST") && rest.isEmpty()) {
                JSONObject saved = new JSONObject(body.isEmpty() ? "{}" : body);
                String id = newObjectId();
                installations.put(saved.put("objectId", id).put("createdAt", now).put("updatedAt", now));
                sendJson(ex, 201, new JSONObject().put("objectId", id).put("createdAt", now));
            } else if (method.equals("PUT") && index >= 0) {
                JSONObject saved = installations.getJSONObject(index);
                JSONObject fields = new JSONObject(body.isEmpty() ? "{}" : body);
                for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (!k.equals("objectId") && !k.equals("createdAt"))
                        saved.put(k, fields.get(k));
                }
                saved.put("updatedAt", now);
                sendJson(ex, 200, new JSONObject().put("updatedAt", now));
            } else if ((method.equals("GET") && rest.isEmpty()) || method.equals("DELETE")) {
                if (!master && (callerImei == null || (index >= 0 && !callerImei.equals(installations.getJSONObject(index).optString("IMEI"))))) {
                    sendJson(ex, 403, new JSONObject().put("code", 119).put("error", "unauthorized: master key or own installation id is required"));
                } else if (method.equals("DELETE")) {
                    if (index < 0) {
                        sendJson(ex, 404, new JSONObject().put("code", 101).put("error", "Object not found."));
                    } else {
                        installations.remove(index);
                        sendJson(ex, 200, new JSONObject());
                    }
                } else {
                    JSONObject where = new JSONObject(queryParam(ex.getRequestURI().getRawQuery(), "where", "{}"));
                    JSONArray results = new JSONArray();
                    for (int i = 0; i < installations.length(); i++)
                        if (matches(installations.getJSONObject(i), where) && (master || callerImei.equals(installations.getJSONObject(i).optString("IMEI"))))
                            results.put(new JSONObject(installations.getJSONObject(i).toString()));
                    sendJson(ex, 200, new JSONObject().put("results", results));
                }
            } else if (method.equals("PUT")) {
                sendJson(ex, 404, new JSONObject().put("code", 101).put("error", "Object not found."));
            } else {
                sendJson(ex, 405, new JSONObject().put("code", 1).put("error", "Method not allowed"));
            }
        }
    }

    private String newObjectId() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 10; i++)
            id.append(chars.charAt(random.nextInt(chars.length())));
        return id.toString();
    }

    private static String queryParam(String rawQuery, String name, String fallback) {
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name))
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        return fallback;
    }

    /** Parse "where": plain equality, {"$regex": ...} and {"$ne": ...} per key. */
    private static boolean matches(JSONObject installation, JSONObject where) throws JSONException {
        for (Iterator<String> it = where.keys(); it.hasNext(); ) {
            String key = it.next();
            Object condition = where.get(key);
            Object value = installation.opt(key);
            if (condition instanceof JSONObject) {
                JSONObject ops = (JSONObject) condition;
                if (ops.has("$regex") && (value == null || !Pattern.compile(ops.getString("$regex")).matcher(String.valueOf(value)).find()))
                    return false;
                if (ops.has("$ne") && value != null && String.valueOf(value).equals(String.valueOf(ops.get("$ne"))))
                    return false;
            } else if (value == null || !String.valueOf(value).equals(String.valueOf(condition))) {
                return false;
            }
        }
        return true;
    }
}
