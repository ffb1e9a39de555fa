// Stand-in for Firebase JobDispatcher's GooglePlayDriver (a() = isAvailable, a(Job) = schedule): keeps the jobs scheduled in this process.
package d.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GooglePlayDriver {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    /** Jobs scheduled through any driver, in order. */
    public static final List<Job> scheduled = Collections.synchronizedList(new ArrayList<Job>());

    public GooglePlayDriver(Context context) {
    }

    public boolean a() {
        return true;
    }

    public int a(Job job) {
        scheduled.add(job);
        return SCHEDULE_RESULT_SUCCESS;
    }
}
