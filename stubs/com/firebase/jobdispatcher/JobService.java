// Stand-in for Firebase JobDispatcher's JobService: the service a job runs in, told through onStartJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(Job job);

    // as Play services does: the service gets its context, then the job
    void start(Context context, Job job) {
        attachBaseContext(context);
        onCreate();
        onStartJob(job);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
