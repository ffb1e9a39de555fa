package app.gateway;

import app.data.realm.Person;
import app.aviso.realm.y;

public class ClearUnitTransaction implements y.Transaction {
    public ClearUnitTransaction(UnitTask task) {}

    @Override
    public void a(y realm) {
        Person person = ServiceHelper.findOnServerEntity();
        if (person != null) {
            person.setAge(1);
        }
    }
}
