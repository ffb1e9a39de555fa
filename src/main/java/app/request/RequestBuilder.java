/*
 * Builds the JSON parameter object sent with each service action. buildParams starts from the base
 * parameters RequestConfig gives for the action and adds the e-mail of a stored Person as
 * "usuario". It copies only the extras keys that the action accepts. It then appends device data
 * from the helper methods: telephony type, device id, a local IP address, a device name and a
 * fixed version string. The helpers read the Android context held by RequestConfig, and the Person
 * comes from the ServiceHelper cached in AppBase, so AppBase.initialize must run first.
 */
package app.request;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import app.base.AppBase;
import app.data.realm.Person;
import app.enums.ServiceAction;
import app.gateway.ServiceHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {

    /**
     * Supplies both the base parameters for each action and the context that the device helpers
     * query.
     */
    public RequestConfig config;

    public RequestBuilder(RequestConfig config) {
        this.config = config;
    }

    /**
     * Adds keys to the object returned by getRequestParams and returns that same object. Actions
     * without a case fall to default and get it back unchanged. A JSONException is only printed.
     * For example, if "pagina" in extras is a non-numeric string, getInt throws, and the caller
     * gets params holding only the keys put before the failing one.
     */
    public JSONObject buildParams(ServiceAction action, JSONObject extras) {
        JSONObject params = this.config.getRequestParams(action);
        ServiceHelper serviceHelper = AppBase.serviceHelper;
        // This is the user source for most cases; the two device-linking cases below use
        // findFirstEntity instead. Wherever the person is null, "usuario" is simply left out.
        Person person = serviceHelper.findAccessedEntity();

        try {
            switch (action) {
                case FIRMARTERMINOS_2:
                    serviceHelper = AppBase.serviceHelper;
                    // The user e-mail comes from findFirstEntity, not from the accessed entity
                    // fetched above. SINCRONIZAR_DISPOSITIVO does the same.
                    person = serviceHelper.findFirstEntity();
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    // Each device helper is called again for every request, so the values reflect
                    // the device state at build time.
                    params.put("tipoDispositivo", deviceType());
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    break;
                case SINCRONIZAR_DISPOSITIVO:
                    serviceHelper = AppBase.serviceHelper;
                    person = serviceHelper.findFirstEntity();
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    // The pin is copied only when the caller supplied it; otherwise the request
                    // carries no "pin" key at all.
                    if (extras != null && extras.has("pin"))
                        params.put("pin", extras.getString("pin"));
                    params.put("idCode", deviceId());
                    // Only device synchronization sends the readable device name.
                    params.put("nombreDispositivo", deviceName());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case SOLICITAR_ACCESO:
                    // Access requests take the user from the caller's "parametroBase" extra rather
                    // than from a stored Person.
                    if (extras != null && extras.has("parametroBase"))
                        params.put("usuario", extras.getString("parametroBase"));
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case DESVINCULAR_DISPOSITIVO_CIUDADANO:
                    // Both user fields depend on the stored Person; with none, only ip and version
                    // are sent.
                    if (person != null) {
                        params.put("usuario", person.getEmail());
                        params.put("idDispositivo", person.getDeviceId());
                    }
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    break;
                case NOTIFICACIONES_NO_LEIDAS:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    params.put("ip", ipAddress());
                    params.put("idCode", deviceId());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case ESTATUS_NOTIFACIOENS:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null) {
                        // tipoCambioEstatus goes through getInt, so it must be a number or a
                        // numeric string. Otherwise the getter throws and the remaining keys,
                        // including the device fields, are skipped.
                        if (extras.has("tipoCambioEstatus"))
                            params.put("tipoCambioEstatus", extras.getInt("tipoCambioEstatus"));
                        if (extras.has("valorCambioEstatus"))
                            params.put("valorCambioEstatus", extras.getString("valorCambioEstatus"));
                    }
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case CATALOGOS:
                    // Catalog requests carry no user or device identifiers, only ip and version.
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    break;
                case BUSCAR_TRAMITES:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    // Each filter is forwarded only if present, so omitted filters are absent
                    // rather than null. The id fields and "pagina" use getInt, so a non-numeric
                    // value aborts the rest of this case.
                    if (extras != null) {
                        if (extras.has("fechaInicial"))
                            params.put("fechaInicial", extras.getString("fechaInicial"));
                        if (extras.has("fechaFinal"))
                            params.put("fechaFinal", extras.getString("fechaFinal"));
                        if (extras.has("homoclave"))
                            params.put("homoclave", extras.getString("homoclave"));
                        if (extras.has("idGlobal"))
                            params.put("idGlobal", extras.getString("idGlobal"));
                        if (extras.has("idTipoIdentidad"))
                            params.put("idTipoIdentidad", extras.getInt("idTipoIdentidad"));
                        if (extras.has("valorTipoIdentidad"))
                            params.put("valorTipoIdentidad", extras.getString("valorTipoIdentidad"));
                        if (extras.has("idProcesoTramite"))
                            params.put("idProcesoTramite", extras.getInt("idProcesoTramite"));
                        if (extras.has("idResolucionTramite"))
                            params.put("idResolucionTramite", extras.getInt("idResolucionTramite"));
                        if (extras.has("tag"))
                            params.put("tag", extras.getString("tag"));
                        if (extras.has("pagina"))
                            params.put("pagina", extras.getInt("pagina"));
                        if (extras.has("tramitesArchivados"))
                            params.put("tramitesArchivados", extras.getBoolean("tramitesArchivados"));
                    }
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                // Copies the same filter set as BUSCAR_TRAMITES. The two cases differ only in the
                // base parameters that getRequestParams returns for each action.
                case BUSCAR_TRAMITES_ARCHIVADOS:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null) {
                        if (extras.has("fechaInicial"))
                            params.put("fechaInicial", extras.getString("fechaInicial"));
                        if (extras.has("fechaFinal"))
                            params.put("fechaFinal", extras.getString("fechaFinal"));
                        if (extras.has("homoclave"))
                            params.put("homoclave", extras.getString("homoclave"));
                        if (extras.has("idGlobal"))
                            params.put("idGlobal", extras.getString("idGlobal"));
                        if (extras.has("idTipoIdentidad"))
                            params.put("idTipoIdentidad", extras.getInt("idTipoIdentidad"));
                        if (extras.has("valorTipoIdentidad"))
                            params.put("valorTipoIdentidad", extras.getString("valorTipoIdentidad"));
                        if (extras.has("idProcesoTramite"))
                            params.put("idProcesoTramite", extras.getInt("idProcesoTramite"));
                        if (extras.has("idResolucionTramite"))
                            params.put("idResolucionTramite", extras.getInt("idResolucionTramite"));
                        if (extras.has("tag"))
                            params.put("tag", extras.getString("tag"));
                        if (extras.has("pagina"))
                            params.put("pagina", extras.getInt("pagina"));
                        if (extras.has("tramitesArchivados"))
                            params.put("tramitesArchivados", extras.getBoolean("tramitesArchivados"));
                    }
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case DETALLE_MACROTRAMTE:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    // The same idGlobal-only extras rule holds for TRAZABILIDAD_TRAMITE below.
                    if (extras != null && extras.has("idGlobal"))
                        params.put("idGlobal", extras.getString("idGlobal"));
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case TRAZABILIDAD_TRAMITE:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null && extras.has("idGlobal"))
                        params.put("idGlobal", extras.getString("idGlobal"));
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case CONFIGURACIONES_CIUDADANO:
                    params.put("tipoDispositivo", deviceType());
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    break;
                case ACTUALIZAR_CONFIGURACIONES_CIUDADANO:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null) {
                        // Each settings block must be a JSON object, because getJSONObject throws
                        // for any other type and filling stops at that key.
                        if (extras.has("ciudadano"))
                            params.put("ciudadano", extras.getJSONObject("ciudadano"));
                        if (extras.has("procesosMacrotramites"))
                            params.put("procesosMacrotramites", extras.getJSONObject("procesosMacrotramites"));
                        if (extras.has("procesosTramites"))
                            params.put("procesosTramites", extras.getJSONObject("procesosTramites"));
                        if (extras.has("pushNotificationsMacrotramites"))
                            params.put("pushNotificationsMacrotramites", extras.getJSONObject("pushNotificationsMacrotramites"));
                        if (extras.has("pushNotificationsTramites"))
                            params.put("pushNotificationsTramites", extras.getJSONObject("pushNotificationsTramites"));
                    }
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case ASOCIAR_TAG:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null) {
                        // idTrazabilidad goes through getInt, and tag through getString.
                        if (extras.has("idTrazabilidad"))
                            params.put("idTrazabilidad", extras.getInt("idTrazabilidad"));
                        if (extras.has("tag"))
                            params.put("tag", extras.getString("tag"));
                    }
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case ELIMINAR_TAG_2:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null && extras.has("idTag"))
                        params.put("idTag", extras.getInt("idTag"));
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                case ARCHIVAR_TRAMITE:
                    if (person != null)
                        params.put("usuario", person.getEmail());
                    if (extras != null && extras.has("idTrazabilidad"))
                        params.put("idTrazabilidad", extras.getInt("idTrazabilidad"));
                    params.put("idCode", deviceId());
                    params.put("ip", ipAddress());
                    params.put("version", appVersion());
                    params.put("tipoDispositivo", deviceType());
                    break;
                default:
                    break;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return params;
    }

    /**
     * Returns 3 when the telephony service reports PHONE_TYPE_NONE, meaning no phone radio, and 2
     * for any other phone type.
     */
    public int deviceType() {
        TelephonyManager telephony = (TelephonyManager) this.config.context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
            return 3;

        return 2;
    }

    public String deviceId() {
        String id = "";
        TelephonyManager telephony = (TelephonyManager) this.config.context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE granted, the method returns the initial empty string and does
        // not call getDeviceId, which needs that permission.
        if (ContextCompat.checkSelfPermission(this.config.context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return id;

        id = telephony.getDeviceId();

        return id;
    }

    /**
     * Builds a display name from the Build fields. If the model already starts with the
     * manufacturer, only the model is kept: manufacturer "abc" with model "abc 10" gives "Abc 10".
     * Otherwise the two are joined: manufacturer "abc" with model "Z5" gives "Abc Z5". The
     * startsWith check is case-sensitive.
     */
    public String deviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (manufacturer == null || model == null)
            return "";
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Walks every address of every network interface and skips loopback addresses. Later matches
     * overwrite earlier ones, so the last IPv4 found wins, and any IPv4 is preferred over an IPv6.
     */
    public String ipAddress() {
        String ipv4 = "", ipv6 = "";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        Pattern ipPattern = Pattern.compile("(([0-1]?[0-9]{1,2}\\.)|(2[0-4][0-9]\\.)|(25[0-5]\\.)){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))");
                        Boolean isIPv4 = ipPattern.matcher(ip).matches();
                        if (isIPv4.equals(true))
                            ipv4 = ip;
                        else
                            if (ip.contains("%")) {
                                // Only IPv6 text with a scope suffix is kept: "fe80::1%wlan0"
                                // splits into exactly two tokens and yields "fe80::1". IPv6
                                // addresses without "%" are ignored.
                                StringTokenizer tk = new StringTokenizer(ip, "%");
                                if (tk.countTokens() == 2)
                                    ipv6 = tk.nextToken();
                            }
                    }
                }
            }

            if (ipv4.equals(""))
                return ipv6;
            else
                return ipv4;
        } catch (SocketException ex) {
        }

        // Reached only after a SocketException. It returns the IPv6 collected before the failure
        // and ignores any IPv4 already found.
        return ipv6;
    }

    /**
     * Upper-cases only the first character and leaves the rest as given: "abc" becomes "Abc",
     * while "ABC" and "Abc" come back unchanged. Null or empty input gives an empty string.
     */
    public final String capitalize(String s) {
        if (s == null || s.length() == 0)
            return "";

        char first = s.charAt(0);
        if (Character.isUpperCase(first))
            return s;
        else
            return Character.toUpperCase(first) + s.substring(1);
    }

    /**
     * A fixed string sent as "version" by every case that includes it; it is not read from the
     * installed package.
     */
    public final String appVersion() {
        return "1.0.0";
    }
}
