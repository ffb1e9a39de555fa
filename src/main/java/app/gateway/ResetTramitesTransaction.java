package app.gateway;

import app.data.realm.Post;
import app.helpers.RealmHelper;

import app.aviso.realm.w;
import io.realm.Realm;

import io.realm.RealmQuery;

// Transaccion que elimina los trámites activos para recargarlos
public class ResetTramitesTransaction implements Realm.Transaction{

    public ResetTramitesTransaction(TramitesTask tramitesTask) {
    }

    @Override
    public void execute(Realm r) {
        final RealmQuery<Post> query = RealmHelper.where(r, r, Post.class);
        query.a("TramiteArchivado", false);
        final w posts = query.b();
        posts.a();
    }

}
