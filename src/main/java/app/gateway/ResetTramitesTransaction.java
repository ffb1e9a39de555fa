package app.gateway;

import app.data.realm.Post;
import app.helpers.RealmHelper;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

// Transaccion que elimina los trámites activos para recargarlos
public class ResetTramitesTransaction implements Realm.Transaction{

    public ResetTramitesTransaction(TramitesTask tramitesTask) {
    }

    @Override
    public void execute(Realm realm) {
        final RealmQuery<Post> query = RealmHelper.where(realm, realm, Post.class);
        query.equalTo("TramiteArchivado", false);
        final RealmResults posts = query.findAll();
        posts.deleteAllFromRealm();
    }

}
