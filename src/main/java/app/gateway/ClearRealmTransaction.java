/*
 * Realm transaction that deletes every Post, Segment, Book and Person object. The UnlinkDeviceTask
 * given to the constructor is not kept.
 */
package app.gateway;

import app.data.realm.Book;
import app.data.realm.Person;
import app.data.realm.Post;
import app.data.realm.Segment;
import io.realm.Realm;

public class ClearRealmTransaction implements Realm.Transaction {
    public ClearRealmTransaction(UnlinkDeviceTask task) {}

    @Override
    public void execute(Realm realm) {
        realm.delete(Post.class);
        realm.delete(Segment.class);
        realm.delete(Book.class);
        realm.delete(Person.class);
    }
}
