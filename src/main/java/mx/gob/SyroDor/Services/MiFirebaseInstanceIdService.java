package mx.gob.SyroDor.Services;

import android.content.Context;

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
        PLog.log(3, "ParseFCM", "Scheduling job to register Parse FCM", null);
        FirebaseJobDispatcher jobRequest = new FirebaseJobDispatcher(new GooglePlayDriver(context.getApplicationContext()));
        Job job = ParseFirebaseJobService.createJob(jobRequest);
        ((GooglePlayDriver)jobRequest.mDriver).isAvailable();
        ((GooglePlayDriver)jobRequest.mDriver).schedule(job);
    }
}
