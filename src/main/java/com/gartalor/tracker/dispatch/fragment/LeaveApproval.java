/*
 * Fetches leave records awaiting approval from the web service and shows them in a list.
 * onCreateView inflates the layout and calls getLeaveDeatils, which runs the getLeave task on the
 * thread pool. Its background step calls the service, and getLeaveValuse refills the shared
 * myLeaveArrList. Its final step, on the main thread, dismisses the progress dialog and calls
 * setAttedanceAdapter to bind that list to the RecyclerView. Within one task the background write
 * to the list finishes before the main-thread read.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.LeaveApprovalAdapter;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.LeaveDetails;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class LeaveApproval extends Fragment {

    View rootView;
    private Context myCtx;

    /**
     * Built in onCreate from the host activity and called by the task off the main thread.
     */
    TRIWebServices myWebService;
    /**
     * Filled in place by getLeaveValuse and handed to each new adapter, so the fragment and
     * adapter hold the same list object.
     */
    ArrayList<LeaveDetails> myLeaveArrList = new ArrayList<>();
    private RecyclerView myLeaveViewRV;

    LeaveApprovalAdapter myLeaveApprovalAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCtx = getContext();
        myWebService=new TRIWebServices(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try{
            rootView = inflater.inflate(
                    R.layout.disp_leave_approval_fragment, container, false);

            // Must be found before the task starts, since setAttedanceAdapter uses it when the
            // task ends.
            myLeaveViewRV=(RecyclerView)rootView.findViewById(R.id.myLeaveViewRV);


            // A failure in inflation or lookup is caught below, and whatever rootView holds at
            // that point is still returned.
            getLeaveDeatils();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Each call starts a new task with its own progress dialog, and THREAD_POOL_EXECUTOR lets it
     * run beside other AsyncTasks instead of waiting in the serial queue.
     */
    public void getLeaveDeatils() {
        new getLeave().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called on the main thread after the fetch. It builds a fresh adapter and layout manager
     * every time, so a refresh replaces the bound adapter instead of updating the old one. An
     * empty list, from a failed or non-Success response, shows no rows.
     */
    private void setAttedanceAdapter() {
        try {

            AppLog.logSrfDebug("-------------------->" + myLeaveArrList.size());
            myLeaveApprovalAdapter =
                    new LeaveApprovalAdapter(myLeaveArrList, getActivity(), getActivity(), this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            myLeaveViewRV.setLayoutManager(mLayoutManager);
            myLeaveViewRV.setAdapter(myLeaveApprovalAdapter);
            myLeaveApprovalAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class getLeave extends AsyncTask<Void, Void, Boolean> {

        /**
         * Created when getLeaveDeatils constructs the task on the main thread, so it uses the
         * activity attached at that moment.
         */
        Progress_Dialog aProgressDialog = new Progress_Dialog(getActivity());

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // Both arguments are empty strings. Any exception here or in parsing is printed
                // and the task still returns true, so the result never signals failure.
                Object aResponse = myWebService.getLeaveDetailsApproval("","");
                getLeaveValuse(aResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Dismissing before binding means the dialog closes even if adapter setup throws.
            aProgressDialog.dismiss();
            setAttedanceAdapter();
        }
    }

    /**
     * Runs on the background thread. Clearing first means a null, non-Success or failing response
     * leaves an empty list rather than stale rows.
     */
    private void getLeaveValuse(Object aResponse) {
        try {
            myLeaveArrList.clear();
            AppLog.logDispatch("aResponse~~~~~~~~~~~~~~~~~~>" + aResponse);

            if (aResponse != null
                    && ((SoapObject) aResponse).getProperty("Response_Status")
                    .toString().equals("Success")) {
                int length = ((SoapObject) aResponse).getPropertyCount();
                // The last property is not read as a row: a response with 5 properties yields rows
                // from indexes 0 to 3, and one with a single property yields none.
                int count = length - 1;

                for (int i = 0; i < count; i++) {

                    Object soapobjresponse = (((SoapObject) aResponse)
                            .getProperty(i));

                    // Each row must carry all fourteen named fields. If reading any one fails, the
                    // catch ends the loop and the list keeps only the rows added before it.
                    String aLeaveId = ((SoapObject) soapobjresponse)
                            .getProperty("LeaveId").toString();
                    String aModelId = ((SoapObject) soapobjresponse)
                            .getProperty("ModelId").toString();
                    String aModelCode = ((SoapObject) soapobjresponse)
                            .getProperty("ModelCode").toString();
                    String aAssetName = ((SoapObject) soapobjresponse)
                            .getProperty("AssetName").toString();
                    String aApplicationDate = ((SoapObject) soapobjresponse)
                            .getProperty("ApplicationDate").toString();
                    String aStartDate = ((SoapObject) soapobjresponse)
                            .getProperty("StartDate").toString();
                    String aEndDate = ((SoapObject) soapobjresponse)
                            .getProperty("EndDate").toString();
                    String aSessionFrom = ((SoapObject) soapobjresponse)
                            .getProperty("SessionFrom").toString();
                    String aSessionTo = ((SoapObject) soapobjresponse)
                            .getProperty("SessionTo").toString();
                    String aLeaveType = ((SoapObject) soapobjresponse)
                            .getProperty("LeaveType").toString();
                    String aLeaveStatus = ((SoapObject) soapobjresponse)
                            .getProperty("LeaveStatus").toString();
                    String aReason = ((SoapObject) soapobjresponse)
                            .getProperty("Reason").toString();
                    String aRemarks = ((SoapObject) soapobjresponse)
                            .getProperty("Remarks").toString();
                    String aCreatedBy = ((SoapObject) soapobjresponse)
                            .getProperty("CreatedBy").toString();

                    LeaveDetails aLeaveDetails = new LeaveDetails(aLeaveId,aModelId,aModelCode,aAssetName,aApplicationDate,aStartDate,aEndDate,aSessionFrom,aSessionTo,aLeaveType,aLeaveStatus,aReason,aRemarks,aCreatedBy);

                    // The setters are called with the same values just passed to the constructor.
                    aLeaveDetails.setLeaveId(aLeaveId);
                    aLeaveDetails.setModelId(aModelId);
                    aLeaveDetails.setModelCode(aModelCode);
                    aLeaveDetails.setAssetName(aAssetName);
                    aLeaveDetails.setApplicationDate(aApplicationDate);
                    aLeaveDetails.setStartDate(aStartDate);
                    aLeaveDetails.setEndDate(aEndDate);
                    aLeaveDetails.setSessionFrom(aSessionFrom);
                    aLeaveDetails.setSessionTo(aSessionTo);
                    aLeaveDetails.setLeaveType(aLeaveType);
                    aLeaveDetails.setLeaveStatus(aLeaveStatus);
                    aLeaveDetails.setReason(aReason);
                    aLeaveDetails.setRemarks(aRemarks);
                    aLeaveDetails.setCreatedBy(aCreatedBy);
                    myLeaveArrList.add(aLeaveDetails);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
