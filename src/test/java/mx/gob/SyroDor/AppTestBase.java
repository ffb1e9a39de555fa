package mx.gob.SyroDor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import io.realm.Realm;
import app.data.realm.DeviceRegistrationTransaction;
import app.data.realm.Person;
import app.gateway.ServiceHelper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.iid.FirebaseInstanceIdService;

import standin.StandInServer;

/** What every screen test starts from: the service stand-in with its data file, an empty local store, the permissions granted. */
public abstract class AppTestBase {

    // the citizen of stubs/standin/data.json
    protected static final String CORREO = "maria.lopez@example.com";
    protected static final String NOMBRE = "Maria Lopez Hernandez";
    protected static final String PIN = "482915";
    protected static final String QR = "SYRODOR-QR-7F3A2Cgobmxmaria.lopez@example.com|Maria Lopez Hernandez";

    protected StandInServer server;

    @Before
    public void startServices() {
        server = StandInServer.start();
        server.reset();
        Realm.resetStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.GET_ACCOUNTS);
    }

    /** Runs the main looper until the condition holds (background tasks post their results to it); fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Firebase's part when it makes this installation's token: the manifest's INSTANCE_ID_EVENT service is told. */
    @SuppressWarnings("unchecked")
    protected static void tokenRefresh() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveService(event, 0).serviceInfo.name;
        Robolectric.buildService((Class<? extends FirebaseInstanceIdService>) Class.forName(name)).create().get().onTokenRefresh();
    }

    /** The local store as PIN linking leaves it for the data file's linked device 1: the citizen on the server, with accesses. */
    protected static Person logIn() {
        Realm.getDefaultInstance().executeTransaction(new DeviceRegistrationTransaction(null, NOMBRE, CORREO, QR));
        Person person = ServiceHelper.findFirstEntity();
        person.setScore(1);
        person.setVerified(true);
        person.setAge(3);
        return person;
    }
}
