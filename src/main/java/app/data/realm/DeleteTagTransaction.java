package app.data.realm;

import app.aviso.realm.E;
import app.aviso.realm.L;
import app.aviso.realm.O;
import io.realm.Realm;
import e.a.a.g_2;
import e.a.a.q;
import e.a.a.s;

import helpers.RealmHelper;

import io.realm.RealmQuery;
import io.realm.internal.Table;

public class DeleteTagTransaction implements Realm.Transaction {

    public final int tagId;

    public DeleteTagTransaction(final SyncScheduler service, final int tagId) {
        this.tagId = tagId;
    }

    @Override
    public void execute(final Realm realm) {
        // Segment
        final Segment tag = (Segment) RealmHelper
                .query(realm, realm, Segment.class)
                .a("IdTag", tagId)
                .c();
        final String globalId = tag.getIdGlobalTramite();
        // Remove the tag through its managed proxy
        if (!(tag instanceof q)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        final q proxy = (q) tag;
        if (proxy.p().b == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (proxy.p().c == null) {
            throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxy.p().c.checkIfValid();
        final s row = proxy.p().b;
        final Table table = row.k();
        final long rowIndex = row.l();
        table.a();
        table.nativeMoveLastOver(table.c, rowIndex);
        proxy.p().b = g_2.INSTANCE;
        // Post
        realm.checkIfValid();
        final Post post = new RealmQuery<>(realm, Post.class)
                .a("IdGlobal", globalId).c();
        final E<Segment> tags = new E<>();

        realm.checkIfValid();
        final L<Segment> items = new RealmQuery<>(realm, Segment.class)
                .a("IdGlobalTramite", globalId)
                .b()
                .a("IdTag", O.ASCENDING);
        tags.addAll(items.subList(0, items.size()));

        if (post != null) {
            post.setGallery(tags);
        }
    }
}
