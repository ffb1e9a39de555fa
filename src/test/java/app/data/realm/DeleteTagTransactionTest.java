package app.data.realm;

import static org.junit.Assert.assertEquals;


import io.realm.Realm;
import io.realm.RealmQuery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting a tag, through the Realm stand-in as TagDeleteTask does. */
@RunWith(RobolectricTestRunner.class)
public class DeleteTagTransactionTest {

    @Before
    public void emptyStore() {
        io.realm.Realm.resetStore();
    }

    @Test
    public void deletedTagLeavesTheStoreAndTheTramitesTags() throws Exception {
        Realm.getDefaultInstance().executeTransaction(new TramiteSyncTransaction(new SyncScheduler(), new JSONArray().put(new JSONObject(
                "{idGlobal:'G1', id:11, tags:[{id:3, descripcion:'escuela'}, {id:9, descripcion:'beca'}, {id:5, descripcion:'pago'}]}")), false));

        Realm.getDefaultInstance().executeTransaction(new DeleteTagTransaction(new SyncScheduler(), 3));

        assertEquals(0, new RealmQuery<>(Realm.getDefaultInstance(), Segment.class).equalTo("IdTag", 3).count());
        assertEquals(2, new RealmQuery<>(Realm.getDefaultInstance(), Segment.class).equalTo("IdGlobalTramite", "G1").count());
        Post post = new RealmQuery<>(Realm.getDefaultInstance(), Post.class).equalTo("IdGlobal", "G1").findFirst();
        assertEquals(2, post.getTags().size());
        assertEquals("pago", post.getTags().get(0).getDescripcion());
        assertEquals("beca", post.getTags().get(1).getDescripcion());
    }
}
