// Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher: holds its driver (mDriver).
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    public final Driver mDriver;

    public FirebaseJobDispatcher(Driver driver) {
        this.mDriver = driver;
    }
}
