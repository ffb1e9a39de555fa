package app.data.realm;

import io.realm.Realm;
import io.realm.RealmQuery;

public class DeviceRegistrationTransaction implements Realm.Transaction {
    public final String deviceId;
    public final String deviceName;
    public final String deviceType;

    public DeviceRegistrationTransaction(SyncScheduler scheduler, String deviceId, String deviceName, String deviceType) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
    }

    @Override
    public void execute(Realm realm) {
        realm.checkIfValid();

        RealmQuery query = new RealmQuery(realm, Person.class);
        query.findAll().deleteAllFromRealm();
        Person person = realm.createObject(Person.class);
        person.setDeviceId(deviceId);
        person.setDeviceName(deviceName);
        person.setDeviceType(deviceType);
        person.setIdentifierType("IMEI");
        person.setDeviceCategory("DISPOSITIVO");
    }
}
