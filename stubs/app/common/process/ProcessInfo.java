// Stand-in for Play services' ProcessUtils: the name of the process this code runs in.
package app.common.process;

import android.app.Application;

public final class ProcessInfo {
    public static String currentProcessName() {
        return Application.getProcessName();
    }
}
