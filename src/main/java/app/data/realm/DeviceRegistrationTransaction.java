/*
 * Realm transaction that replaces every stored Person with a single new one built from nombre,
 * correo and qr, and tags it with fixed identifier type and device category values.
 */
package app.data.realm;

import io.realm.Realm;
import io.realm.RealmQuery;

public class DeviceRegistrationTransaction implements Realm.Transaction {
    public final String nombre;
    public final String correo;
    public final String qr;

    public DeviceRegistrationTransaction(SyncScheduler scheduler, String nombre, String correo, String qr) {
        this.nombre = nombre;
        this.correo = correo;
        this.qr = qr;
    }

    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();

        RealmQuery query = new RealmQuery(realm, Person.class);
        // Deleting all existing Person objects first leaves exactly one Person once the
        // transaction commits.
        query.findAll().deleteAllFromRealm();
        Person person = realm.createObject(Person.class);
        person.setNombre(nombre);
        person.setCorreo(correo);
        person.setQr(qr);
        person.setIdentifierType("IMEI");
        person.setDeviceCategory("DISPOSITIVO");
    }
}
