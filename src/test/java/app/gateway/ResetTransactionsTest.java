package app.gateway;

import static org.junit.Assert.assertEquals;


import io.realm.Realm;
import app.data.realm.Book;
import app.data.realm.DeviceRegistrationTransaction;
import app.data.realm.Person;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.data.realm.SyncCatalogTransaction;
import app.data.realm.SyncScheduler;
import app.data.realm.Task;
import app.data.realm.TramiteSyncTransaction;
import app.enums.SectionType;
import io.realm.RealmQuery;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resetting local data, through the Realm stand-in as the tasks do. */
@RunWith(RobolectricTestRunner.class)
public class ResetTransactionsTest {

    @Before
    public void fillStore() throws Exception {
        io.realm.Realm.resetStore();
        String tramite = "{idGlobal:'%s', id:%d, detalle:[{estatus:true, proceso:{id:1, descripcion:'RECIBIDO'}, fecCreacion:100}], tags:[{id:%d, descripcion:'beca'}]}";
        Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(new SyncScheduler(), new JSONArray("[" + String.format(tramite, "G1", 11, 1) + "]"), false));
        Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(new SyncScheduler(), new JSONArray("[" + String.format(tramite, "G2", 12, 2) + "]"), true));
        Realm.getDefaultInstance().executeTransaction(new DeviceRegistrationTransaction(new SyncScheduler(), "Ana", "ana@correo.mx", "qr1"));
        Realm.getDefaultInstance().executeTransaction(new SyncCatalogTransaction(new SyncScheduler(), SectionType.CATEGORIAS,
                new JSONArray("[{_id:{$oid:'a'}, categoria_id:4, subcategoria_id:41, visible:true}]"), "01-2024", 4));
    }

    private static long count(Class<?> cls) {
        return new RealmQuery<>(Realm.getDefaultInstance(), cls).count();
    }

    @Test
    public void resettingLocalDataDropsTramitesTagsStatusAndPersonButKeepsCatalogs() {
        Realm.getDefaultInstance().executeTransaction(new ResetRealmTransaction(null));

        assertEquals(0, count(Post.class));
        assertEquals(0, count(Segment.class));
        assertEquals(0, count(Book.class));
        assertEquals(0, count(Person.class));
        assertEquals(1, count(Task.class));
    }

    @Test
    public void refreshingTramitesDropsActiveOnesAndKeepsArchived() {
        Realm.getDefaultInstance().executeTransaction(new ResetTramitesTransaction(null));

        assertEquals(1, count(Post.class));
        assertEquals(1, new RealmQuery<>(Realm.getDefaultInstance(), Post.class).equalTo("IdGlobal", "G2").equalTo("TramiteArchivado", true).count());
    }
}
