// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher: holds its driver in field a (mDriver).
package d.a.a;

public class FirebaseJobDispatcher {
    public final GooglePlayDriver a;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.a = driver;
    }
}
