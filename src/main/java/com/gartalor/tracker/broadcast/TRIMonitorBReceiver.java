package com.gartalor.tracker.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.gartalor.tracker.file.TRIFlowDataFile;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIRunningService;
import com.gartalor.tracker.manager.TRITrackTimeManager;
import com.gartalor.tracker.service.TRIAlarmService;

import java.io.File;
import java.util.Calendar;

/**
 * Receives the two broadcast alarms of TRIAlarmManager: the 5-minute monitor, which brings the
 * tracking service back when the system has stopped it inside the track time, and the daily log
 * alarm, which removes the log files of earlier days from the Gartalor_iWay folder.
 */
public class TRIMonitorBReceiver extends BroadcastReceiver {

    // the request codes TRIAlarmManager gives these alarms and puts in "Flag"
    private static final int MONITOR_ALARM_ID = 15;
    private static final int LOGS_ALARM_ID = 16;

    @Override
    public void onReceive(Context context, Intent intent) {
        int aFlag = intent.getIntExtra("Flag", -1);
        GartalorLog.logAlarmService("TRIMonitorBReceiver Flag " + aFlag);
        try {
            if (aFlag == MONITOR_ALARM_ID) {
                if (new TRITrackTimeManager(context).IsCurrentDateTimePresenceInTrackTime()
                        && !new TRIRunningService(context).checkIsServiceRunning(TRIAlarmService.class)) {
                    Intent serviceIntent = new Intent(context, TRIAlarmService.class);
                    serviceIntent.putExtra("inputExtra", "ForegroundServiceStart");
                    ContextCompat.startForegroundService(context, serviceIntent);
                }
            } else if (aFlag == LOGS_ALARM_ID) {
                deleteEarlierLogs(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each logger starts a new file every day (the geofence log is cut at its size limit), so
     * every file not written since midnight belongs to an earlier day.
     */
    private void deleteEarlierLogs(Context context) {
        File[] aFiles = new TRIFlowDataFile(context).getLocPacketDataFileDir(context).listFiles();
        if (aFiles == null)
            return;
        Calendar aToday = Calendar.getInstance();
        aToday.set(Calendar.HOUR_OF_DAY, 0);
        aToday.set(Calendar.MINUTE, 0);
        aToday.set(Calendar.SECOND, 0);
        aToday.set(Calendar.MILLISECOND, 0);
        for (File aFile : aFiles) {
            if (aFile.isFile() && aFile.lastModified() < aToday.getTimeInMillis()) {
                aFile.delete();
            }
        }
    }
}
