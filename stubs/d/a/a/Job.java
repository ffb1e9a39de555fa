// Stand-in for Firebase JobDispatcher's Job (com.firebase.jobdispatcher.Job, class name kept by ProGuard): a tagged job run by a service.
package d.a.a;

import android.app.Service;

public class Job {
    private final String tag;
    private final Class<? extends Service> service;

    public Job(String tag, Class<? extends Service> service) {
        this.tag = tag;
        this.service = service;
    }

    public String getTag() {
        return tag;
    }

    public Class<? extends Service> getService() {
        return service;
    }
}
