package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import app.enums.SectionType;
import app.gateway.TaskStarter;

import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** ServiceClient (catalog browsing) against the service stand-in, called as the catalog tasks call it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {

    @Before
    public void setUp() {
        StandInServer.start().reset();
    }

    private static RequestConfig withMenuUrl(String url) throws Exception {
        JSONObject json = new JSONObject(TaskStarter.config.config.toString());
        json.getJSONObject("Catalogos").getJSONObject("Categorias").put("Menu", url);
        return new RequestConfig(json);
    }

    private static String menuUrl() throws Exception {
        return TaskStarter.config.getCatalogs().getJSONObject("Categorias").getString("Menu");
    }

    @Test
    public void success() throws Exception {
        ServiceClient client = new ServiceClient(TaskStarter.config);

        Response menu = client.fetchMenu(SectionType.CATEGORIAS);
        assertEquals(0, menu.code);
        assertEquals(101, menu.items.getJSONObject(0).getInt("categoria_id"));

        Response n1 = client.fetchSubcategoriesN1(SectionType.DEPENDENCIAS, "1");
        assertEquals(0, n1.code);
        assertTrue(n1.items.length() > 0);

        Response n2 = client.fetchSubcategoriesN2(SectionType.CATEGORIAS, "1011");
        assertEquals(0, n2.code);
        assertTrue(n2.body.getJSONArray("tramites").getJSONObject(0).has("destacados"));
    }

    @Test
    public void serverError() throws Exception {
        Response r = new ServiceClient(withMenuUrl(menuUrl().replace("/cat/categorias", "/cat/desconocido"))).fetchMenu(SectionType.CATEGORIAS);

        assertEquals(404, r.code);
        assertEquals("Not Found", r.message);
        assertNull(r.items);
    }

    @Test
    public void unreachableServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Response r = new ServiceClient(withMenuUrl(menuUrl().replaceFirst(":\\d+/", ":" + port + "/"))).fetchMenu(SectionType.CATEGORIAS);

        assertEquals(1, r.code);
        assertNull(r.items);
    }
}
