package com.gartalor.tracker.helpers;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class TRIRunningService {
    Context myCtx;

    public TRIRunningService(Context aCtx) {
        myCtx = aCtx;
    }

    /**
     * The serviceClass argument is ignored. It always checks for the package's
     * service.TRIAlarmService class name.
     */
    public boolean checkIsServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) myCtx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            String packageName = myCtx.getPackageName() + ".service.TRIAlarmService";
            if (packageName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isAppRunning(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        // Android may return null from getRunningAppProcesses when no processes are reported, and
        // this loop would then throw.
        for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
            if (processInfo.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always returns false. The loop reads each importance value but never uses it.
     */
    public boolean isMainAppActive(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();

        for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
            int importance = processInfo.importance;
        }
        return false;
    }

    /**
     * Lists every running service class visible to this app, each followed by "#". On newer
     * Android versions getRunningServices reports only the caller's own services.
     */
    public String getRunningServices() {
        StringBuilder rtString = new StringBuilder();
        ActivityManager manager = (ActivityManager) myCtx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            String packageName = myCtx.getPackageName();
            rtString.append(service.service.getClassName()).append("#");
        }
        return rtString.toString();
    }


}
