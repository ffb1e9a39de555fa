package app.gateway;

import app.data.realm.Person;
import io.realm.Realm;

public class BaseRealm implements Realm.Transaction {
    public BaseRealm(TermsSignTask task) {}

    @Override
    public void execute(Realm realm) {
        Person person = ServiceHelper.findOnServerEntity();
        if (person != null) {
            person.setAge(1);
        }
    }
}
