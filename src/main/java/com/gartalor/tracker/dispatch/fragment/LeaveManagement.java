/*
 * Lists leave records fetched from the web service and opens an apply-leave screen from a floating
 * button. onCreateView inflates the view, wires the button through initialization, then calls
 * getLeaveDeatils. Its getLeave task calls the service on a pool thread and refills the shared
 * myLeaveArrList via getLeaveValuse. On the main thread it then dismisses the progress dialog and
 * binds the list through setAttedanceAdapter. A tap on the button reaches onClick and addLeave,
 * which needs the host to be a DispatchMain and stacks a LeaveManagementAddLeave fragment over
 * this one.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.adapter.LeaveApplyAdapter;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.LeaveDetails;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class LeaveManagement extends Fragment implements View.OnClickListener {

    View rootView;
    private Context myCtx;

    private FloatingActionButton myAddLeave;

    Dialog myFilterDialog;

    Button myFil_FromDateBT, myFil_ToDateBT ;
    TextView myFil_Sub_TV, myFil_Can_TV;

    TRIWebServices myWebService;
    /**
     * The same list object is refilled in place on each fetch and passed to each adapter built for
     * it.
     */
    ArrayList<LeaveDetails> myLeaveArrList = new ArrayList<>();
    private RecyclerView myLeaveViewRV;

    LeaveApplyAdapter myLeaveApplyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addLeave casts this to DispatchMain and AppCompatActivity, so it must be the hosting
        // activity.
        myCtx = getContext();
        myWebService=new TRIWebServices(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try{
            rootView = inflater.inflate(
                    R.layout.disp_leave_view_fragment, container, false);

            myLeaveViewRV=(RecyclerView)rootView.findViewById(R.id.myLeaveViewRV);
            // Looked up before initialization attaches the click listener. If the lookup yields
            // nothing, that call throws and is caught there, leaving the button without a
            // listener.
            myAddLeave = rootView.findViewById(R.id.add_leave_button);

             initialization();

            // Runs after the listener is set, so the button responds while the list is still
            // loading.
            getLeaveDeatils();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    public void getLeaveDeatils() {
        // Each call makes a new task and dialog. The thread pool executor lets it run alongside
        // other AsyncTasks.
        new getLeave().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initialization() {

        try{
            myAddLeave.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        try {
            // Only the add button is handled; a click from any other view using this listener
            // matches no case and does nothing.
            switch (v.getId()) {

                case R.id.add_leave_button:
                    addLeave();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addLeave() {
        // If the host is not a DispatchMain, the first cast throws, the catch prints it, and no
        // fragment is shown.
        try{
            ((DispatchMain)myCtx).setHeader_ChildFrag(0);
            ((DispatchMain) myCtx).setHeaderTitle("APPLY LEAVE");
            Fragment aFragment = new LeaveManagementAddLeave();
            FragmentTransaction trasation = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
            // Adding rather than replacing keeps this list fragment in the container underneath.
            // The back-stack entry lets the back action remove the new fragment and return to the
            // list.
            trasation.add(R.id.container_body, aFragment);
            trasation.addToBackStack("add_leave");
            trasation.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread once the fetch is done. Each call creates a new adapter and layout
     * manager, so the list is rebuilt rather than updated. An empty list, from a null or
     * non-Success response, shows no rows.
     */
    private void setAttedanceAdapter() {
        try {

            AppLog.logSrfDebug("-------------------->" + myLeaveArrList.size());
            myLeaveApplyAdapter =
                    new LeaveApplyAdapter(myLeaveArrList, getActivity(), getActivity(), this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            myLeaveViewRV.setLayoutManager(mLayoutManager);
            myLeaveViewRV.setAdapter(myLeaveApplyAdapter);
            myLeaveApplyAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class getLeave extends AsyncTask<Void, Void, Boolean> {

        /**
         * Built on the main thread when getLeaveDeatils constructs the task, before onPreExecute
         * shows it.
         */
        Progress_Dialog aProgressDialog = new Progress_Dialog(getActivity());

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                // Called with two empty strings. Failures are printed and true is still returned,
                // so onPostExecute always binds whatever the list holds.
                Object aResponse = myWebService.getLeaveDetails("","");
                getLeaveValuse(aResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Dismissed first so the dialog closes even if binding throws.
            aProgressDialog.dismiss();
            setAttedanceAdapter();
        }
    }

    /**
     * Executes off the main thread and must finish before setAttedanceAdapter reads the list.
     * Clearing first keeps earlier results from surviving a failed fetch.
     */
    private void getLeaveValuse(Object aResponse) {
        try {
            myLeaveArrList.clear();
            AppLog.logDispatch("aResponse~~~~~~~~~~~~~~~~~~>" + aResponse);

            // The status property is read by name and must equal "Success" exactly, case included;
            // otherwise the list stays empty.
            if (aResponse != null
                    && ((SoapObject) aResponse).getProperty("Response_Status")
                    .toString().equals("Success")) {
                int length = ((SoapObject) aResponse).getPropertyCount();
                // The final property is skipped as a row, so 3 properties give rows at indexes 0
                // and 1, and a single property gives none.
                int count = length - 1;

                for (int i = 0; i < count; i++) {

                    // Each indexed child is cast to SoapObject. A child that is not one throws and
                    // ends parsing, keeping the rows added so far.
                    Object soapobjresponse = (((SoapObject) aResponse)
                            .getProperty(i));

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

                    // Every field goes to the constructor and is then set again through its
                    // matching setter with the same value before the row is appended.
                    LeaveDetails aLeaveDetails = new LeaveDetails(aLeaveId,aModelId,aModelCode,aAssetName,aApplicationDate,aStartDate,aEndDate,aSessionFrom,aSessionTo,aLeaveType,aLeaveStatus,aReason,aRemarks,aCreatedBy);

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
