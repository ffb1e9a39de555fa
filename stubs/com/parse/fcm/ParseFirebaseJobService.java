// Stand-in for parse-fcm's ParseFirebaseJobService: the service of the job that registers the FCM token with Parse.
package com.parse.fcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.a.a.FirebaseJobDispatcher;
import d.a.a.Job;

public class ParseFirebaseJobService extends Service {
    public static final String JOB_TAG = "parse-fcm";

    public static Job createJob(FirebaseJobDispatcher dispatcher) {
        return new Job(JOB_TAG, ParseFirebaseJobService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
