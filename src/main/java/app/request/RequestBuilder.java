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

    public RequestConfig context;

    public RequestBuilder(RequestConfig context) {
        this.context = context;
    }

    public JSONObject buildParams(ServiceAction action, JSONObject extras) {
        JSONObject parms = this.context.getRequestParams(action);
        ServiceHelper session = AppBase.sessionHolder;
        Person entity = session.findMostAccessedEntity();

        try {
            switch (action.ordinal()) {
                case 0:
                    session = AppBase.sessionHolder;
                    entity = session.findAnyEntity();
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    parms.put("tipoDispositivo", deviceType());
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    break;
                case 1:
                    session = AppBase.sessionHolder;
                    entity = session.findFirstEntity();
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null && extras.has("pin"))
                        parms.put("pin", extras.getString("pin"));
                    parms.put("idCode", deviceId());
                    parms.put("nombreDispositivo", deviceName());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 2:
                    if (extras != null && extras.has("parametroBase"))
                        parms.put("usuario", extras.getString("parametroBase"));
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 3:
                    if (entity != null) {
                        parms.put("usuario", entity.getEmail());
                        parms.put("idDispositivo", entity.getDeviceId());
                    }
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    break;
                case 4:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    parms.put("ip", ipAddress());
                    parms.put("idCode", deviceId());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 5:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null) {
                        if (extras.has("tipoCambioEstatus"))
                            parms.put("tipoCambioEstatus", extras.getInt("tipoCambioEstatus"));
                        if (extras.has("valorCambioEstatus"))
                            parms.put("valorCambioEstatus", extras.getString("valorCambioEstatus"));
                    }
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 6:
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    break;
                case 7:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null) {
                        if (extras.has("fechaInicial"))
                            parms.put("fechaInicial", extras.getString("fechaInicial"));
                        if (extras.has("fechaFinal"))
                            parms.put("fechaFinal", extras.getString("fechaFinal"));
                        if (extras.has("homoclave"))
                            parms.put("homoclave", extras.getString("homoclave"));
                        if (extras.has("idGlobal"))
                            parms.put("idGlobal", extras.getString("idGlobal"));
                        if (extras.has("idTipoIdentidad"))
                            parms.put("idTipoIdentidad", extras.getInt("idTipoIdentidad"));
                        if (extras.has("valorTipoIdentidad"))
                            parms.put("valorTipoIdentidad", extras.getString("valorTipoIdentidad"));
                        if (extras.has("idProcesoTramite"))
                            parms.put("idProcesoTramite", extras.getInt("idProcesoTramite"));
                        if (extras.has("idResolucionTramite"))
                            parms.put("idResolucionTramite", extras.getInt("idResolucionTramite"));
                        if (extras.has("tag"))
                            parms.put("tag", extras.getString("tag"));
                        if (extras.has("pagina"))
                            parms.put("pagina", extras.getInt("pagina"));
                        if (extras.has("tramitesArchivados"))
                            parms.put("tramitesArchivados", extras.getBoolean("tramitesArchivados"));
                    }
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 8:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null) {
                        if (extras.has("fechaInicial"))
                            parms.put("fechaInicial", extras.getString("fechaInicial"));
                        if (extras.has("fechaFinal"))
                            parms.put("fechaFinal", extras.getString("fechaFinal"));
                        if (extras.has("homoclave"))
                            parms.put("homoclave", extras.getString("homoclave"));
                        if (extras.has("idGlobal"))
                            parms.put("idGlobal", extras.getString("idGlobal"));
                        if (extras.has("idTipoIdentidad"))
                            parms.put("idTipoIdentidad", extras.getInt("idTipoIdentidad"));
                        if (extras.has("valorTipoIdentidad"))
                            parms.put("valorTipoIdentidad", extras.getString("valorTipoIdentidad"));
                        if (extras.has("idProcesoTramite"))
                            parms.put("idProcesoTramite", extras.getInt("idProcesoTramite"));
                        if (extras.has("idResolucionTramite"))
                            parms.put("idResolucionTramite", extras.getInt("idResolucionTramite"));
                        if (extras.has("tag"))
                            parms.put("tag", extras.getString("tag"));
                        if (extras.has("pagina"))
                            parms.put("pagina", extras.getInt("pagina"));
                        if (extras.has("tramitesArchivados"))
                            parms.put("tramitesArchivados", extras.getBoolean("tramitesArchivados"));
                    }
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 9:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null && extras.has("idGlobal"))
                        parms.put("idGlobal", extras.getString("idGlobal"));
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 10:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null && extras.has("idGlobal"))
                        parms.put("idGlobal", extras.getString("idGlobal"));
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 11:
                    parms.put("tipoDispositivo", deviceType());
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    break;
                case 12:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null) {
                        if (extras.has("ciudadano"))
                            parms.put("ciudadano", extras.getJSONObject("ciudadano"));
                        if (extras.has("procesosMacrotramites"))
                            parms.put("procesosMacrotramites", extras.getJSONObject("procesosMacrotramites"));
                        if (extras.has("procesosTramites"))
                            parms.put("procesosTramites", extras.getJSONObject("procesosTramites"));
                        if (extras.has("pushNotificationsMacrotramites"))
                            parms.put("pushNotificationsMacrotramites", extras.getJSONObject("pushNotificationsMacrotramites"));
                        if (extras.has("pushNotificationsTramites"))
                            parms.put("pushNotificationsTramites", extras.getJSONObject("pushNotificationsTramites"));
                    }
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 13:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null) {
                        if (extras.has("idTrazabilidad"))
                            parms.put("idTrazabilidad", extras.getInt("idTrazabilidad"));
                        if (extras.has("tag"))
                            parms.put("tag", extras.getString("tag"));
                    }
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 14:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null && extras.has("idTag"))
                        parms.put("idTag", extras.getInt("idTag"));
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                case 15:
                    if (entity != null)
                        parms.put("usuario", entity.getEmail());
                    if (extras != null && extras.has("idTrazabilidad"))
                        parms.put("idTrazabilidad", extras.getInt("idTrazabilidad"));
                    parms.put("idCode", deviceId());
                    parms.put("ip", ipAddress());
                    parms.put("version", appVersion());
                    parms.put("tipoDispositivo", deviceType());
                    break;
                default:
                    break;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return parms;
    }

    public int deviceType() {
        TelephonyManager telephony = (TelephonyManager) this.context.appContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE)
            return 3;

        return 2;
    }

    public String deviceId() {
        String id = "";
        TelephonyManager telephony = (TelephonyManager) this.context.appContext.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(this.context.appContext, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return id;

        id = telephony.getDeviceId();

        return id;
    }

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

    public String ipAddress() {
        String ipv4 = "", ipv6 = "";
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress().toString();
                        Pattern ipPattern = Pattern.compile("(([0-1]?[0-9]{1,2}\\.)|(2[0-4][0-9]\\.)|(25[0-5]\\.)){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))");
                        Boolean isIPv4 = ipPattern.matcher(ip).matches();
                        if (isIPv4.equals(true))
                            ipv4 = ip;
                        else
                            if (ip.contains("%")) {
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

        return ipv6;
    }

    public final String capitalize(String s) {
        if (s == null || s.length() == 0)
            return "";

        char first = s.charAt(0);
        if (Character.isUpperCase(first))
            return s;
        else
            return Character.toUpperCase(first) + s.substring(1);
    }

    public final String appVersion() {
        return "1.0.0";
    }
}
