package app.gateway;

import app.data.realm.Book;
import app.data.realm.Person;
import app.data.realm.Post;
import app.data.realm.Segment;
import app.aviso.realm.y;

public class ResetRealmTransaction implements y.Transaction {
    public ResetRealmTransaction(ResetCatalogsTask task) {}

    @Override
    public void a(y realm) {
        realm.c(Post.class);
        realm.c(Segment.class);
        realm.c(Book.class);
        realm.c(Person.class);
    }
}
