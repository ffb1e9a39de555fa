package app.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;


import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Storing and updating trámites from a trazabilidades answer, through the Realm stand-in as the tasks do. */
@RunWith(RobolectricTestRunner.class)
public class TramiteTransactionsTest {

    @Before
    public void emptyStore() {
        io.realm.Realm.resetStore();
    }

    private static JSONObject trazabilidad(int porcentaje, String tags) throws Exception {
        return new JSONObject("{idGlobal:'G1', id:11, porcentaje:" + porcentaje + ", numNotificacionesSinLeer:2,"
                + " procesoTramite:'EN PROCESO', resolucion:'', fecInicial:1000,"
                + " tramite:{isMacrotramite:false, homoclave:'SEP-01-001', nombreCiudadano:'Becas', dependencia:{id:5, descripcion:'SEP'}},"
                + " detalle:[{estatus:true, proceso:{id:1, descripcion:'RECIBIDO'}, fecCreacion:100},"
                + "          {estatus:true, proceso:{id:2, descripcion:'EN REVISION'}, resolucion:{id:4, descripcion:'ACEPTADO'}, notas:'Firma', fecCreacion:200},"
                + "          {estatus:false, proceso:{id:3, descripcion:'OCULTO'}, fecCreacion:300}],"
                + " notificaciones:[{idNotificacion:7, descripcion:'Falta documento', fecCreacion:300}],"
                + " tags:" + tags + "}");
    }

    private static RealmResults<Post> posts(String idGlobal) {
        return new RealmQuery<>(Realm.getDefaultInstance(), Post.class).equalTo("IdGlobal", idGlobal).findAll();
    }

    @Test
    public void trazabilidadesAnswerIsStoredAsActiveTramite() throws Exception {
        JSONArray answer = new JSONArray().put(trazabilidad(40, "[{id:9, descripcion:'beca'}, {id:3, descripcion:'escuela'}]"));
        new SyncScheduler().scheduleSync(RuntimeEnvironment.getApplication(), answer, false);

        Post post = posts("G1").first();
        assertEquals("Becas", post.getNombreTramite());
        assertEquals("SEP", post.getInstitucion());
        assertEquals("SEP-01-001", post.getHomoclave());
        assertEquals("EN PROCESO", post.getEstatus());
        assertEquals(40, post.getAvance());
        assertEquals(2, post.getNotices());
        assertFalse(post.isMacrotramite());
        assertEquals(1, new RealmQuery<>(Realm.getDefaultInstance(), Post.class).equalTo("TramiteArchivado", false).count());
        assertEquals(2, post.getEstatusList().size());
        Book estatus = post.getEstatusList().get(0);
        assertEquals("G1", estatus.getTitle());
        assertEquals("EN REVISION", estatus.getAuthor());
        assertEquals("ACEPTADO", estatus.getSummary());
        assertEquals("Firma", estatus.getLink());
        assertEquals("Falta documento", post.getNotificaciones().first().getDescripcion());
        assertEquals("escuela", post.getTags().get(0).getDescripcion());
        assertEquals("beca", post.getTags().get(1).getDescripcion());
    }

    @Test
    public void laterAnswerUpdatesTheSameTramiteAndReplacesItsRows() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(new SyncScheduler(), new JSONArray().put(trazabilidad(40, "[{id:9, descripcion:'beca'}, {id:3, descripcion:'escuela'}]")), false));
        Post first = posts("G1").first();

        Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(new SyncScheduler(), new JSONArray().put(trazabilidad(80, "[{id:9, descripcion:'beca'}]")), false));

        assertEquals(1, posts("G1").size());
        assertSame(first, posts("G1").first());
        assertEquals(80, first.getAvance());
        assertEquals(1, first.getTags().size());
        assertEquals(1, new RealmQuery<>(Realm.getDefaultInstance(), Segment.class).equalTo("IdGlobalTramite", "G1").count());
        assertEquals(2, new RealmQuery<>(Realm.getDefaultInstance(), Book.class).equalTo("IdGlobalTramite", "G1").count());
    }

    @Test
    public void trazabilidadDetailUpdatesTheListedTramite() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(new SyncScheduler(), new JSONArray().put(trazabilidad(40, "[{id:3, descripcion:'escuela'}]")), false));

        Realm.getDefaultInstance().executeTransaction(new TraceabilitySyncTransaction(new SyncScheduler(), trazabilidad(60, "[{id:3, descripcion:'escuela'}, {id:4, descripcion:'pago'}]")));

        Post post = posts("G1").first();
        assertEquals(1, posts("G1").size());
        assertEquals(60, post.getAvance());
        assertEquals(2, post.getTags().size());
        assertEquals("pago", post.getTags().get(1).getDescripcion());
        assertEquals("EN REVISION", post.getEstatusList().get(0).getAuthor());
    }
}
