// Stand-in for Firebase JobDispatcher's GooglePlayDriver (a() = isAvailable, a(Job) = schedule): a job without
// constraints runs at once, through its service, as Play services would run it.
package d.a.a;

import android.content.Context;

public class GooglePlayDriver {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context;
    }

    public boolean a() {
        return true;
    }

    public int a(Job job) {
        try {
            job.getService().getDeclaredConstructor().newInstance().start(context, job);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return SCHEDULE_RESULT_SUCCESS;
    }
}
