package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.enums.Environment;
import app.enums.ServiceAction;
import app.gateway.ServiceHelper;
import app.models.ProcessRequest;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** RequestExecutor against the service stand-in, called as the gateway tasks call it. */
@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

    @Before
    public void setUp() {
        StandInServer.start().reset();
    }

    private static Response execute(RequestConfig config, ServiceAction action) {
        return new RequestExecutor(config).execute(new ProcessRequest(Environment.PROD, null, null), action);
    }

    @Test
    public void success() throws Exception {
        Response r = execute(ServiceHelper.config, ServiceAction.CATALOGOS);

        assertEquals(0, r.code);
        assertEquals("Consulta exitosa", r.message);
        assertTrue(r.body.getJSONArray("procesosTramite").length() > 0);
        assertTrue(r.body.getJSONArray("resolucionesTramite").length() > 0);
    }

    @Test
    public void serverErrorMessage() {
        // no device linked on this install yet
        Response r = execute(ServiceHelper.config, ServiceAction.NOTIFICACIONES_NO_LEIDAS);

        assertEquals(1, r.code);
        assertEquals("Dispositivo no vinculado, favor de verificar", r.message);
        assertFalse(r.body.has("numNotificaciones"));
    }

    @Test
    public void unreachableServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        JSONObject json = new JSONObject(ServiceHelper.config.config.toString());
        json.getJSONObject("Ambientes").getJSONObject("PROD").getJSONObject("Servicios")
                .put("URLBase", "http://127.0.0.1:" + port + "/api/");

        Response r = execute(new RequestConfig(json), ServiceAction.CATALOGOS);

        assertEquals(1, r.code);
        assertTrue(r.message.length() > 0);
        assertEquals(0, r.body.length());
    }
}
