/*
 * Realm transaction that sets the archivado flag on the Post matching both a tramite id and a
 * global id; when nothing matches, the store is left unchanged.
 */
package app.data.realm;

import io.realm.Realm;
import io.realm.RealmQuery;

import app.helpers.RealmHelper;

public class TramiteStatusUpdateTransaction implements Realm.Transaction {
    public final int tramiteId;
    public final String globalId;
    public final Boolean archivado;

    public TramiteStatusUpdateTransaction(SyncScheduler scheduler, int tramiteId, String globalId, Boolean archivado) {
        this.tramiteId = tramiteId;
        this.globalId = globalId;
        this.archivado = archivado;
    }

    @Override
    public void execute(Realm realm) {
        RealmQuery query = RealmHelper.where(realm, realm, Post.class);
        query.equalTo("IdTramite", Integer.valueOf(this.tramiteId));
        query.equalTo("IdGlobal", this.globalId);
        // findFirst yields a single object, so if several Posts share both ids only one of them is
        // updated.
        Post post = (Post)query.findFirst();
        if (post != null)
            post.setTramiteArchivado(this.archivado);
    }
}
