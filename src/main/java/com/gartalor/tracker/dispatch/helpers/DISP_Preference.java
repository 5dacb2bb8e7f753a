package com.gartalor.tracker.dispatch.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The dispatch screens' saved state, kept in the default shared preferences like the other module
 * preference classes. Every setter commits at once, so a getter called right after, from any
 * instance, sees the new value.
 */
public class DISP_Preference {

    Context myCtx;
    SharedPreferences myPref;
    SharedPreferences.Editor myEditor;

    public DISP_Preference(Context ctx) {
        myCtx = ctx;
        myPref = PreferenceManager.getDefaultSharedPreferences(myCtx);
        myEditor = myPref.edit();
    }

    /* ----- Job counts and paging of My Schedule ----- */

    public int getNewJobCount() {
        return myPref.getInt("Disp_NewJobCount", 0);
    }

    public void setNewJobCount(int count) {
        myEditor.putInt("Disp_NewJobCount", count);
        myEditor.commit();
    }

    public int getAcceptedJobCount() {
        return myPref.getInt("Disp_AcceptedJobCount", 0);
    }

    public void setAcceptedJobCount(int count) {
        myEditor.putInt("Disp_AcceptedJobCount", count);
        myEditor.commit();
    }

    /**
     * The last page loaded in the task list; a refresh reloads up to it. Page numbers start at 1.
     */
    public int getNewPageNumber() {
        return myPref.getInt("Disp_NewPageNumber", 1);
    }

    public void setNewPageNumber(int pageNumber) {
        myEditor.putInt("Disp_NewPageNumber", pageNumber);
        myEditor.commit();
    }

    /**
     * The last page loaded in the accepted job list; a refresh reloads up to it. Page numbers
     * start at 1.
     */
    public int getAcceptedPageNumber() {
        return myPref.getInt("Disp_AcceptedPageNumber", 1);
    }

    public void setAcceptedPageNumber(int pageNumber) {
        myEditor.putInt("Disp_AcceptedPageNumber", pageNumber);
        myEditor.commit();
    }

    /**
     * The new jobs as a JSON list, read by the due date reminder. "" when none are stored.
     */
    public String getNewJob() {
        return myPref.getString("Disp_NewJob", "");
    }

    /* ----- The job being completed or viewed ----- */

    /**
     * The job handed to the complete job (or job details) screen, as a JSON list of one item.
     * "" when none is stored.
     */
    public String getCompletedJob() {
        return myPref.getString("Disp_CompletedJob", "");
    }

    public void setCompletedJob(String jobJson) {
        myEditor.putString("Disp_CompletedJob", jobJson);
        myEditor.commit();
    }

    /**
     * The accepted list position of the job being completed, removed from the list once it is
     * done. -1 means no job waits for removal.
     */
    public int getCompletedJobPos() {
        return myPref.getInt("Disp_CompletedJobPos", -1);
    }

    public void setCompletedJobPos(int position) {
        myEditor.putInt("Disp_CompletedJobPos", position);
        myEditor.commit();
    }

    public boolean getCompletedRefresh() {
        return myPref.getBoolean("Disp_CompletedRefresh", false);
    }

    public void setCompletedRefresh(boolean refresh) {
        myEditor.putBoolean("Disp_CompletedRefresh", refresh);
        myEditor.commit();
    }

    /**
     * Which list the job details screen shows: 1 a new job, 2 an accepted job, 0 none yet.
     */
    public int getJobStatus() {
        return myPref.getInt("Disp_JobStatus", 0);
    }

    public void setJobStatus(int status) {
        myEditor.putInt("Disp_JobStatus", status);
        myEditor.commit();
    }

    public void setJobPos(int position) {
        myEditor.putInt("Disp_JobPos", position);
        myEditor.commit();
    }

    /**
     * The last activity ("On the way", "Reached", "In-Progress") of each job, kept per job id.
     */
    public void setJobActivStatus(String jobId, String status) {
        myEditor.putString("Disp_JobActivStatus_" + jobId, status);
        myEditor.commit();
    }

    /**
     * True while a job is under way (started, "On the way"); false until one is.
     */
    public boolean getDisp_JobIsRunning() {
        return myPref.getBoolean("Disp_JobIsRunning", false);
    }

    public void setDisp_JobIsRunning(boolean running) {
        myEditor.putBoolean("Disp_JobIsRunning", running);
        myEditor.commit();
    }

    /**
     * The sub screen on top ("complete", "newjob_map", "acceptedjob_map", "employee_details").
     */
    public void setDisp_SubFragmentBS(String subFragment) {
        myEditor.putString("Disp_SubFragmentBS", subFragment);
        myEditor.commit();
    }

    /* ----- Photo taken on the complete job screens ----- */

    /**
     * The last photo as Base64 text, "" when none was taken.
     */
    public String getPhotoURI() {
        return myPref.getString("Disp_PhotoURI", "");
    }

    public void setPhotoURI(String photo) {
        myEditor.putString("Disp_PhotoURI", photo);
        myEditor.commit();
    }

    /**
     * 0 unable to take/upload, 1 uploaded, 2 captured, 3 upload cancelled, 4 capture cancelled;
     * -1 (also when never set) means there is no photo to restore.
     */
    public int getPhotoUploadStatus() {
        return myPref.getInt("Disp_PhotoUploadStatus", -1);
    }

    public void setPhotoUploadStatus(int status) {
        myEditor.putInt("Disp_PhotoUploadStatus", status);
        myEditor.commit();
    }

    /* ----- Landmark picked on the map for a new customer or job ----- */

    /**
     * Returns {latitude, longitude, address}; each is "" when no landmark was picked.
     */
    public String[] getDisp_Create_Landmark() {
        return new String[]{myPref.getString("Disp_Landmark_Latitude", ""),
                myPref.getString("Disp_Landmark_Longitude", ""),
                myPref.getString("Disp_Landmark_Address", "")};
    }

    public void setDisp_Create_Landmark(String latitude, String longitude, String address) {
        myEditor.putString("Disp_Landmark_Latitude", latitude);
        myEditor.putString("Disp_Landmark_Longitude", longitude);
        myEditor.putString("Disp_Landmark_Address", address);
        myEditor.commit();
    }

    /* ----- Executives (manager) filter ----- */

    /**
     * "" until a range is saved.
     */
    public String getDisp_FromDate() {
        return myPref.getString("Disp_FromDate", "");
    }

    public void setDisp_FromDate(String fromDate) {
        myEditor.putString("Disp_FromDate", fromDate);
        myEditor.commit();
    }

    public String getDisp_ToDate() {
        return myPref.getString("Disp_ToDate", "");
    }

    public void setDisp_ToDate(String toDate) {
        myEditor.putString("Disp_ToDate", toDate);
        myEditor.commit();
    }

    /**
     * The executive picked in the manager list, whose jobs the executive screens load.
     */
    public String getModelCode() {
        return myPref.getString("Disp_ModelCode", "");
    }

    public void setModelCode(String modelCode) {
        myEditor.putString("Disp_ModelCode", modelCode);
        myEditor.commit();
    }

    /* ----- Duty switch and reminders ----- */

    /**
     * The duty (on/off) switch of the accepted job list; off until switched on.
     */
    public boolean getLoginStatus() {
        return myPref.getBoolean("Disp_LoginStatus", false);
    }

    public void setLoginStatus(boolean status) {
        myEditor.putBoolean("Disp_LoginStatus", status);
        myEditor.commit();
    }

    /**
     * Set when the new job reminder found new jobs; the task and dealer lists clear it.
     */
    public boolean getLocalNewService() {
        return myPref.getBoolean("Disp_LocalNewService", false);
    }

    public void setLocalNewService(boolean flag) {
        myEditor.putBoolean("Disp_LocalNewService", flag);
        myEditor.commit();
    }

    public void setLocalDueService(boolean flag) {
        myEditor.putBoolean("Disp_LocalDueService", flag);
        myEditor.commit();
    }

    /**
     * Whether the calendar reminder is on for the given date; kept per date.
     */
    public boolean getLocalNotification(String date) {
        return myPref.getBoolean("Disp_LocalNotification_" + date, false);
    }

    public void setLocalNotification(String date, boolean flag) {
        myEditor.putBoolean("Disp_LocalNotification_" + date, flag);
        myEditor.commit();
    }
}
