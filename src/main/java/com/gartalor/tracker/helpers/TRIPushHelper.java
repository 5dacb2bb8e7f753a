package com.gartalor.tracker.helpers;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Environment;

import com.gartalor.tracker.file.TRIErrorFile;
import com.gartalor.tracker.file.TRIFlowDataFile;
import com.gartalor.tracker.file.TRIPacketDataFile;
import com.gartalor.tracker.service.LocationUpdate;
import com.gartalor.tracker.service.TRIWebServices;

import java.io.File;
import java.io.IOException;

/**
 * Collects device diagnostics and posts them to the server, then uploads log files from the app
 * folder.
 */
public class TRIPushHelper {

    public Context myContext;

    TRISession mySession;
    TRIDBHelper myDBHelper;
    TRIErrorFile myErrFile;
    TRIFlowDataFile myFlowFile;
    TRIPacketDataFile myPacketFile;
    TRICommonMethods myComMthd;


    TRIWebServices myWebService;

    TRIByteFromFile myBytsFile;

    TRIRunningService myRunningService;
    LocationUpdate myLocUpdate;

    public TRIPushHelper(Context aContext) {
        myContext = aContext;

        myWebService = new TRIWebServices(myContext);
        mySession = new TRISession(myContext);
        myDBHelper = new TRIDBHelper(myContext);
        myErrFile = new TRIErrorFile(myContext);
        myFlowFile = new TRIFlowDataFile(myContext);
        myPacketFile = new TRIPacketDataFile(myContext);
        myBytsFile = new TRIByteFromFile(myContext);

        myRunningService = new TRIRunningService(myContext);
        myLocUpdate = new LocationUpdate(myContext);

        myComMthd = new TRICommonMethods(myContext);

    }

    /**
     * The four feedback calls are tagged "1" to "4" to mark session window, DB counts, running
     * services and location. Each takes its own UTC timestamp, so the times can differ slightly.
     */
    public void sendIWayStatusToServer() {
        String preSession = getPref_Session();
        myWebService.sendPushFeedback(myComMthd.getUtcDateTime(), preSession, myComMthd.getMobileAppUniqueId(), "1");
        String dbDetails = getMobileDBDetails();
        myWebService.sendPushFeedback(myComMthd.getUtcDateTime(), dbDetails, myComMthd.getMobileAppUniqueId(), "2");
        String runningServices = getRunningServices();
        myWebService.sendPushFeedback(myComMthd.getUtcDateTime(), runningServices, myComMthd.getMobileAppUniqueId(), "3");

        String locationUdate = getLocationUpdate();
        myWebService.sendPushFeedback(myComMthd.getUtcDateTime(), locationUdate, myComMthd.getMobileAppUniqueId(), "4");

        sendLogFiles(myContext);

    }

    private String getPref_Session() {
        String sessionDtls = "";
        try {
            // Joins five session fields with "#". On an exception it returns "" instead of a
            // partial string.
            sessionDtls = mySession.getFromDate() + "#" + mySession.getToDate() + "#" + mySession.getFromTime() + "#" + mySession.getToTime() + "#" + mySession.getDays();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sessionDtls;
    }

    private String getMobileDBDetails() {
        String dbDtls = "";
        try {
            Cursor c = myDBHelper.getValues();
            Cursor c2 = myDBHelper.getValidValues();
            // Sends the two cursor counts as "all#valid". The cursors are never closed here.
            dbDtls = c.getCount() + "#" + c2.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dbDtls;
    }

    private void sendLogFiles(Context myContext) {

        File[] files;
        File fileDTOs;
        byte[] fileBytes;

        // From Android 11 (API 30) the app specific external directory is used in place of the
        // shared storage root.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            fileDTOs = myContext.getExternalFilesDir(null);
        else
            fileDTOs = Environment.getExternalStorageDirectory();
        File folder = new File(fileDTOs.getAbsolutePath() + "/Gartalor_iWay/");
        files = folder.listFiles();
        // folder may not exist yet
        if (files == null)
            return;
        for (File file : files) {
            try {
                fileBytes = myBytsFile.getBytesFromFile(file);
                // A file is deleted only after the server reports success, so failed uploads are
                // retried on the next run. An IOException on one file skips only that file.
                if (myBytsFile.sendFileServer(fileBytes, file.getName()))
                    file.delete();
            } catch (IOException e) {
                continue;
            }
        }
    }

    private String getRunningServices() {
        String returnString = "";
        try {
            returnString = myRunningService.getRunningServices();
        } catch (Exception e) {
        }
        return returnString;
    }

    private String getLocationUpdate() {
        String returnString = "";
        try {
            Location location = myLocUpdate.getCurrentLocationCoordinates();
            if (location != null) {
                // Sends "lat#lon", or "" when there is no fix or the lookup throws.
                returnString = String.valueOf(location.getLatitude()) + "#" + String.valueOf(location.getLongitude());
            }
        } catch (Exception e) {
        }
        return returnString;
    }

}
