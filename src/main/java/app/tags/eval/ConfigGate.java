/*
 * Answers two configuration questions for the running app: whether the current process counts as
 * the main one, and which integer ids a comma-separated flag names. The process answer is computed
 * once under double-checked locking and then served from a volatile field. The id set is rebuilt
 * only when the flag's string changes. The two static getters read global flag values directly,
 * with no caching.
 */
package app.tags.eval;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import app.common.checks.Checks;
import app.common.process.ProcessInfo;

public final class ConfigGate {
    public String cachedConfig;
    /**
     * Parsed from cachedConfig; getIntSet replaces the set first and then the string it came from.
     */
    public Set<Integer> cachedIds;
    public final ServiceHost host;
    /**
     * Null until first computed; volatile so the unsynchronized first check in isMainProcess sees
     * a value fully set by another thread.
     */
    public volatile Boolean processMainCache;

    public ConfigGate(ServiceHost host) {
        Checks.checkNotNull(host);
        this.host = host;
    }

    public static long getLongConfig() {
        return Flags.longSetting.value.longValue();
    }

    public static int getIntConfig() {
        return Flags.intSetting.value.intValue();
    }

    public final boolean isMainProcess() {
        if (this.processMainCache == null) {
            synchronized (this) {
                if (this.processMainCache == null) {
                    ApplicationInfo applicationInfo = this.host.context.getApplicationInfo();
                    String myProcessName = ProcessInfo.currentProcessName();
                    // When application info is present, the process is main only if its declared
                    // process name equals the current one; a null declared name gives false.
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        this.processMainCache = Boolean.valueOf(processName != null && processName.equals(myProcessName));
                    }
                    // A fixed process name counts as main even when the comparison above failed or
                    // could not run.
                    if ((this.processMainCache == null || !this.processMainCache.booleanValue()) && "com.google.android.gms.analytics".equals(myProcessName)) {
                        this.processMainCache = Boolean.TRUE;
                    }
                    // Still null only when application info was missing and the fixed name did not
                    // match; the method then defaults to true and logs a warning through the
                    // host's monitor.
                    if (this.processMainCache == null) {
                        this.processMainCache = Boolean.TRUE;
                        ServiceHost host = this.host;
                        ServiceHost.checkInitialized(host.monitor);
                        host.monitor.logWarning("My process not in the list of running processes");
                    }
                }
            }
        }
        return this.processMainCache.booleanValue();
    }

    public final Set<Integer> getIntSet() {
        String setting = Flags.idListSetting.value;
        // Reparses when nothing is cached or the flag string differs from the one last parsed; an
        // equal string reuses the previous set object.
        if (this.cachedIds == null || this.cachedConfig == null || !this.cachedConfig.equals(setting)) {
            String[] split = TextUtils.split(setting, ",");
            Set<Integer> ids = new HashSet<>();
            for (String part : split) {
                try {
                    // Parts that are not integers are dropped silently, so "1,x,3" yields {1, 3};
                    // Integer.parseInt does not trim, so " 3" is dropped too.
                    ids.add(Integer.valueOf(Integer.parseInt(part)));
                } catch (NumberFormatException e) {
                }
            }
            this.cachedIds = ids;
            this.cachedConfig = setting;
        }
        return this.cachedIds;
    }
}
