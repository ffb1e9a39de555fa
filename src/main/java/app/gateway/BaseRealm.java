package app.gateway;

import app.data.realm.Person;
import app.aviso.realm.y;

public class BaseRealm implements y.Transaction {
    public BaseRealm(TermsSignTask task) {}

    @Override
    public void a(y realm) {
        Person person = ServiceHelper.findOnServerEntity();
        if (person != null) {
            person.setAge(1);
        }
    }
}
