/*
 * When the Firebase instance token is refreshed, this schedules Parse's FCM registration job
 * through a JobDispatcher that runs on the Google Play driver, built from the application context.
 */
package mx.gob.SyroDor.Services;

import android.content.Context;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.parse.PLog;
import com.parse.fcm.ParseFirebaseJobService;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;

public class MiFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        Context context = getApplicationContext();
        PLog.log(Log.DEBUG, "ParseFCM", "Scheduling job to register Parse FCM", null);
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context.getApplicationContext()));
        // The job built by Parse is handed directly to the dispatcher's driver to schedule.
        Job job = ParseFirebaseJobService.createJob(dispatcher);
        ((GooglePlayDriver)dispatcher.mDriver).isAvailable();
        ((GooglePlayDriver)dispatcher.mDriver).schedule(job);
    }
}
