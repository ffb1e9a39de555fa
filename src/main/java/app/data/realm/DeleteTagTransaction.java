/*
 * Runs inside a Realm write transaction to delete one Segment, found by tagId, and then rebuild
 * the gallery of the Post that shares its global id. The Segment row is removed directly through
 * its managed proxy's table. The remaining Segments for that global id are then re-read in IdTag
 * order and assigned to the Post.
 */
package app.data.realm;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import app.helpers.RealmHelper;

import io.realm.RealmQuery;
import io.realm.internal.InvalidRow;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

public class DeleteTagTransaction implements Realm.Transaction {

    /**
     * Matched against the IdTag field to pick the Segment to delete.
     */
    public final int tagId;

    public DeleteTagTransaction(final SyncScheduler service, final int tagId) {
        this.tagId = tagId;
    }

    @Override
    public void execute(final Realm realm) {
        // Segment
        final Segment tag = (Segment) RealmHelper
                .where(realm, realm, Segment.class)
                .equalTo("IdTag", tagId)
                .findFirst();
        // Read before removal, because the proxy is pointed at InvalidRow below and can no longer
        // supply field values.
        final String globalId = tag.getIdGlobalTramite();
        // Remove the tag through its managed proxy
        if (!(tag instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        final RealmObjectProxy proxy = (RealmObjectProxy) tag;
        if (proxy.realmGet$proxyState().row == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (proxy.realmGet$proxyState().realm == null) {
            throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxy.realmGet$proxyState().realm.checkIfValid();
        final Row row = proxy.realmGet$proxyState().row;
        final Table table = row.getTable();
        final long rowIndex = row.getIndex();
        table.checkImmutable();
        // Deletes the row at rowIndex by moving the table's last row into that slot, so the
        // table's row order is not preserved.
        table.nativeMoveLastOver(table.nativePtr, rowIndex);
        // Marks the Java object as deleted so later access through tag fails instead of reading
        // whichever row now occupies rowIndex.
        proxy.realmGet$proxyState().row = InvalidRow.INSTANCE;
        // Post
        realm.checkIfValid();
        final Post post = new RealmQuery<>(realm, Post.class)
                .equalTo("IdGlobal", globalId).findFirst();
        final RealmList<Segment> tags = new RealmList<>();

        realm.checkIfValid();
        // Remaining Segments for the same global id, sorted by IdTag; for example, tags 3, 5 and 9
        // with 5 deleted leave 3 then 9.
        final RealmResults<Segment> items = new RealmQuery<>(realm, Segment.class)
                .equalTo("IdGlobalTramite", globalId)
                .findAll()
                .sort("IdTag", Sort.ASCENDING);
        tags.addAll(items.subList(0, items.size()));

        // When no Post has this global id, the recomputed list is dropped.
        if (post != null) {
            post.setGallery(tags);
        }
    }
}
