/*
 * Within a Realm transaction, sets the age of the Person found by ServiceHelper to 1, and does
 * nothing when no Person is found.
 */
package app.gateway;

import app.data.realm.Person;
import io.realm.Realm;

public class TermsSignTransaction implements Realm.Transaction {
    public TermsSignTransaction(TermsSignTask task) {}

    @Override
    public void execute(Realm realm) {
        Person person = ServiceHelper.findOnServerEntity();
        if (person != null) {
            person.setAge(1);
        }
    }
}
