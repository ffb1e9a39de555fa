package app.gateway;

import app.data.realm.Post;
import app.helpers.RealmHelper;

import app.aviso.realm.w;
import app.aviso.realm.y;

import io.realm.RealmQuery;

// Transaccion que elimina los trámites activos para recargarlos
public class ResetTramitesTransaction implements y.Transaction{

    public ResetTramitesTransaction(TramitesTask tramitesTask) {
    }

    @Override
    public void a(y r) {
        final RealmQuery<Post> query = RealmHelper.where(r, r, Post.class);
        query.a("TramiteArchivado", false);
        final w posts = query.b();
        posts.a();
    }

}
