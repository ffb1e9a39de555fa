package app.gateway;

import app.data.realm.Post;
import app.helpers.RealmHelper;

import app.aviso.realm.w;
import app.aviso.realm.y;

import io.realm.RealmQuery;

// Transaccion que elimina los trámites archivados para recargarlos
public class ArchiveTramitesTransaction implements y.Transaction{

    public ArchiveTramitesTransaction(ArchivedTramitesTask archivedTramitesTask) {
    }

    @Override
    public void a(y r) {
        final RealmQuery<Post> query = RealmHelper.where(r, r, Post.class);
        query.a("TramiteArchivado", true);
        final w posts = query.b();
        posts.a();
    }

}
