/*
 * Runs as a WorkManager job that logs its start time, asks the platform to start TRIAlarmService
 * as a foreground service, then reports success without waiting for that service.
 */
package com.gartalor.tracker.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Date;

public class TRIWorker extends Worker {
    Context myContext;
    public TRIWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        myContext=context;
    }

    @Override
    public Result doWork() {
        Log.d("-------->Work start"," ----->started=== "+new Date());
        callingService();
        return Result.success();
    }
    public void callingService(){
        Log.e("Calling","TRIAlarmService");
        Intent serviceIntent = new Intent(getApplicationContext(), TRIAlarmService.class);
        serviceIntent.putExtra("inputExtra", "ForegroundServiceStart");
        // On API 26 and later ContextCompat calls startForegroundService, which requires the
        // started service to call startForeground soon after starting; earlier versions use plain
        // startService.
        ContextCompat.startForegroundService(getApplicationContext(), serviceIntent);
    }
}
