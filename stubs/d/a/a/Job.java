// Stand-in for Firebase JobDispatcher's Job (com.firebase.jobdispatcher.Job, class name kept by ProGuard): a tagged job run by a service.
package d.a.a;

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
