// Stand-in for Firebase JobDispatcher's GooglePlayDriver: a job without
// constraints runs at once, through its service, as Play services would run it.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver implements Driver {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int schedule(Job job) {
        try {
            job.getService().getDeclaredConstructor().newInstance().start(context, job);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return SCHEDULE_RESULT_SUCCESS;
    }
}
