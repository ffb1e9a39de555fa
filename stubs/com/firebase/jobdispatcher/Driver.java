// Stand-in for Firebase JobDispatcher's Driver: what schedules the jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    boolean isAvailable();

    int schedule(Job job);
}
