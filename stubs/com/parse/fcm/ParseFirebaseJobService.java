// Stand-in for parse-fcm's ParseFirebaseJobService: the job that registers this device's FCM token with Parse.
package com.parse.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.parse.ParseInstallation;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobService;

public class ParseFirebaseJobService extends JobService {
    public static final String JOB_TAG = "parse-fcm";

    public static Job createJob(FirebaseJobDispatcher dispatcher) {
        return new Job(JOB_TAG, ParseFirebaseJobService.class);
    }

    // the token goes on the installation as its device token, and the installation is saved
    @Override
    public boolean onStartJob(Job job) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("deviceToken", FirebaseInstanceId.getToken(this));
        installation.saveInBackground();
        return false;
    }
}
