// Stand-in for Firebase JobDispatcher's Job: a tagged job run by a service.
package com.firebase.jobdispatcher;

public class Job {
    private final String tag;
    private final Class<? extends JobService> service;

    public Job(String tag, Class<? extends JobService> service) {
        this.tag = tag;
        this.service = service;
    }

    public String getTag() {
        return tag;
    }

    public Class<? extends JobService> getService() {
        return service;
    }
}
