/*
 * Callback contract of six methods with no result; only updateJobStatus carries data, a job status
 * string.
 */
package com.gartalor.tracker.dispatch.interfaces;

public interface DISP_JobsIL {
    void updateJobStatus(String jobStatus);
    void updateNotification();
    void updateAcceptedJobCount();
    void updateNewJobCount_Decline();
    void updateNewJobCount_Accept();
    void updateNewJobCount_Accept_Amap();
}
