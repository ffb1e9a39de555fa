/*
 * A Realm transaction that deletes every Post flagged TramiteArchivado, using a query from
 * RealmHelper.where. ArchivedTramitesTask runs it in mode 0 so that page 1 reloads into an empty
 * set.
 */
package app.gateway;

import app.data.realm.Post;
import app.helpers.RealmHelper;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

// Transaccion que elimina los trámites archivados para recargarlos
public class ResetArchivedTramitesTransaction implements Realm.Transaction{

    public ResetArchivedTramitesTransaction(ArchivedTramitesTask archivedTramitesTask) {
    }

    @Override
    public void execute(Realm realm) {
        final RealmQuery<Post> query = RealmHelper.where(realm, realm, Post.class);
        query.equalTo("TramiteArchivado", true);
        final RealmResults posts = query.findAll();
        // This must run inside executeTransaction, because Realm rejects deletes made outside a
        // write transaction.
        posts.deleteAllFromRealm();
    }

}
