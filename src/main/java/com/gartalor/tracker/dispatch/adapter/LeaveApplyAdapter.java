/*
 * Shows a list of leave records in a RecyclerView and handles the edit and cancel actions on each
 * row. Each bound row shows the record's dates, sessions, reason, status and manager remark, and
 * the status string decides which icon and which action buttons are visible. Edit opens the
 * add-leave fragment with the chosen record. Cancel copies the record's fields into adapter fields
 * and opens a reason dialog. Submitting that dialog runs CancelLeave, which sends those fields to
 * the web service on a background thread. On "Success" it asks LeaveManagement to reload, so the
 * cancel click must run before submit to fill the fields.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.LeaveManagement;
import com.gartalor.tracker.dispatch.fragment.LeaveManagementAddLeave;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.LeaveDetails;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class LeaveApplyAdapter extends RecyclerView.Adapter<LeaveApplyAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    ArrayList<LeaveDetails> myLeaveArrList;
    TRIWebServices myWebService;
    Context myContext;
    String aRemarkStr;
    FragmentActivity myActivity;
    LeaveManagement myLeaveManagement;
    Dialog myFeedBackDialog;
    int myPosition;
    TextView myFeedBack_Sub_TV,myFeedBack_Can_TV;
    /**
     * These fields hold the record chosen by the last cancel click; CancelLeave reads them later
     * on a worker thread, so a second cancel click on another row before submitting overwrites
     * what gets sent.
     */
    private String myDueFromDateStr="",myDueToDateStr="",myReasonStr="",myApplicationDate="",myLeaveIdStr;
    private String mySessionFrom="",mySessionTo="",myRemarks="";
    private String myOperationIdStr="";
    EditText myFeedBack_Cmn_ET;

    public LeaveApplyAdapter(ArrayList<LeaveDetails> aLeaveArrList, Context aContext, FragmentActivity aActivity, LeaveManagement aLeaveManagement) {

        myLeaveArrList=aLeaveArrList;
        myContext=aContext;
        myWebService=new TRIWebServices(myContext);
        myActivity=aActivity;
        myLeaveManagement=aLeaveManagement;
    }

    @Override
    public LeaveApplyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.disp_leave_view,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try{

            holder.aFromDateTV.setText(myLeaveArrList.get(position).getStartDate());
            holder. aTodateTV.setText(myLeaveArrList.get(position).getEndDate());
            holder.aAppliedDateTV.setText(myLeaveArrList.get(position).getApplicationDate());
            holder.aReamarkTV.setText(myLeaveArrList.get(position).getReason());
            holder.aStatusTV.setText(myLeaveArrList.get(position).getLeaveStatus());
            holder.aSessionFromTv.setText(myLeaveArrList.get(position).getSessionFrom());
            holder.aSessiontoTV.setText(myLeaveArrList.get(position).getSessionTo());
            holder.aMnrgReamarkTV.setText(myLeaveArrList.get(position).getRemarks());
            // The adapter position is stored as a tag so the shared click handler in MyViewHolder
            // can look the record up again; it is the position at bind time.
            holder.aEditLL.setTag(position);
            holder.aCancelLL.setTag(position);

            // The manager remark row starts visible and is hidden only for Pending, since a
            // pending leave has no manager remark to show yet.
            holder.aRemarlMnrgLL.setVisibility(View.VISIBLE);
            // Statuses are matched as exact strings; a status matching none of the four leaves
            // icon and button visibility as the recycled holder last had it, and a null status
            // throws into the catch below, leaving the row partly bound.
            if (myLeaveArrList.get(position).getLeaveStatus().equals("Pending")){
                holder.aWarningIV.setVisibility(View.VISIBLE);
                holder.aRejectedIV.setVisibility(View.GONE);
                holder.aApprovedIV.setVisibility(View.GONE);
                holder.aCancelLL.setVisibility(View.VISIBLE);
                holder.aEditLL.setVisibility(View.VISIBLE);
                holder.aRemarlMnrgLL.setVisibility(View.GONE);
            }else if (myLeaveArrList.get(position).getLeaveStatus().equals("Approved")){

                holder.aApprovedIV.setVisibility(View.VISIBLE);
                holder.aWarningIV.setVisibility(View.GONE);
                holder.aRejectedIV.setVisibility(View.GONE);
                // An approved leave can still be cancelled but no longer edited, while rejected
                // and cancelled rows lose both actions.
                holder.aCancelLL.setVisibility(View.VISIBLE);
                holder.aEditLL.setVisibility(View.GONE);
            }else if (myLeaveArrList.get(position).getLeaveStatus().equals("Rejected")){

                holder.aRejectedIV.setVisibility(View.VISIBLE);
                holder.aWarningIV.setVisibility(View.GONE);
                holder.aApprovedIV.setVisibility(View.GONE);
                holder.aEditLL.setVisibility(View.GONE);
                holder.aCancelLL.setVisibility(View.GONE);
            }else if (myLeaveArrList.get(position).getLeaveStatus().equals("Cancelled")){

                holder.aRejectedIV.setVisibility(View.VISIBLE);
                holder.aWarningIV.setVisibility(View.GONE);
                holder.aApprovedIV.setVisibility(View.GONE);
                holder.aEditLL.setVisibility(View.GONE);
                holder.aCancelLL.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return myLeaveArrList.size();
    }

    /**
     * Holds the row views and is the single click listener for both the edit and cancel layouts,
     * telling them apart by view id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView aFromDateTV,aTodateTV,aAppliedDateTV,aReamarkTV,aStatusTV,aSessionFromTv,aSessiontoTV,aMnrgReamarkTV;
        ImageView aApprovedIV,aWarningIV,aRejectedIV;
        LinearLayout aEditLL,aCancelLL,aRemarlMnrgLL;

        public MyViewHolder(View itemView) {
            super(itemView);

            aFromDateTV=(TextView)itemView.findViewById(R.id.my_adapter_from_date);
            aSessionFromTv=(TextView)itemView.findViewById(R.id.my_adapter_session_from);
            aSessiontoTV=(TextView)itemView.findViewById(R.id.my_adapter_session_to);
            aTodateTV=(TextView)itemView.findViewById(R.id.my_adapter_to_date);
            aAppliedDateTV=(TextView)itemView.findViewById(R.id.my_adapter_applied_date);
            aReamarkTV=(TextView)itemView.findViewById(R.id.my_adapter_remark);
            aMnrgReamarkTV=(TextView)itemView.findViewById(R.id.my_adapter_remark_emp);
            aStatusTV=(TextView)itemView.findViewById(R.id.my_adapter_leave_status);
            aApprovedIV=(ImageView) itemView.findViewById(R.id.leave_approveIV);
            aWarningIV=(ImageView) itemView.findViewById(R.id.leave_pendingIV);
            aRejectedIV=(ImageView) itemView.findViewById(R.id.leave_rejectIV);
            aEditLL=(LinearLayout)itemView.findViewById(R.id.myleave_edit_LL);
            aCancelLL=(LinearLayout)itemView.findViewById(R.id.myleave_calcel_LL);
            aRemarlMnrgLL=(LinearLayout)itemView.findViewById(R.id.myMnrgRemark);
            aEditLL.setOnClickListener(this);
            aCancelLL.setOnClickListener(this);


        }
        @Override
        public void onClick(View v) {
            // Reads back the position tag set in onBindViewHolder; a click on a view without that
            // tag would fail the Integer unboxing.
            int position = (Integer) v.getTag();
            LeaveDetails aLeaveDetails = myLeaveArrList.get(position);
            myPosition = position;
            switch (v.getId()) {
                case R.id.myleave_edit_LL:
                {
                    ((DispatchMain) myContext).setHeader_ChildFrag(0);
                    ((DispatchMain) myContext).setHeaderTitle("APPLY LEAVE");
                    Fragment AccInfo_Frag = new LeaveManagementAddLeave();
                    ArrayList<LeaveDetails> aDetails = new ArrayList<LeaveDetails>();
                    aDetails.add(aLeaveDetails);
                    Bundle args = new Bundle();
                    // The single record is wrapped in a one-element list under the key
                    // "EditLeave", which LeaveManagementAddLeave reads to prefill its form.
                    args.putParcelableArrayList("EditLeave", aDetails);
                    AccInfo_Frag.setArguments(args);
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) myContext).getSupportFragmentManager().beginTransaction();
                    // add keeps the leave list fragment underneath, and the "add_leave" back stack
                    // entry lets Back return to it.
                    fragmentTransaction.add(R.id.container_body, AccInfo_Frag);
                    fragmentTransaction.addToBackStack("add_leave");
                    fragmentTransaction.commit();

                }
                break;
                case R.id.myleave_calcel_LL:
                {
                    // The fixed operation code "2" is passed straight through to cancelLeaveEmp
                    // along with the record's fields.
                    myOperationIdStr="2";
                    myApplicationDate=aLeaveDetails.getApplicationDate();
                    myDueFromDateStr=aLeaveDetails.getStartDate();
                    myDueToDateStr=aLeaveDetails.getEndDate();
                    mySessionFrom=aLeaveDetails.getSessionFrom();
                    mySessionTo=aLeaveDetails.getSessionTo();
                    myReasonStr=aLeaveDetails.getReason();
                    myLeaveIdStr=aLeaveDetails.getLeaveId();
                    showFeedbackScreen(aLeaveDetails.getLeaveId());
                }
                break;


            }
        }
    }

    private void showFeedbackScreen(final String aLeaveId){

        // A new dialog is built on every cancel click and replaces the field, so CancelLeave
        // always dismisses the most recent one.
        myFeedBackDialog = new Dialog(myContext);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);

        TextView aRemarkTitleTV = (TextView)myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        aRemarkTitleTV.setText("Reason");
        myFeedBack_Cmn_ET= (EditText)myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint("Enter the reason");
        myFeedBack_Sub_TV=(TextView)myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT_hold);
        myFeedBack_Can_TV=(TextView)myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT_hold);
        myFeedBack_Sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leave id is taken again from the id this dialog was opened with, so the
                // request carries the id of the row that opened it.
                myLeaveIdStr=aLeaveId;
                // The typed text is sent as the last argument even when empty; no length or blank
                // check is made.
                aRemarkStr=myFeedBack_Cmn_ET.getText().toString();
                // Each submit tap starts a new task on the thread pool executor, so repeated taps
                // before the dialog closes send repeated requests.
                new CancelLeave(myActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
            }
        });
        myFeedBack_Can_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                myFeedBackDialog.dismiss();
            }
        });
        // Not cancelable, so Back and outside taps do nothing and only the two buttons close or
        // act on the dialog.
        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();
    }

    /**
     * Posts the cancellation using the adapter's snapshot fields and then reports the result and
     * refreshes the list.
     */
    public class CancelLeave extends AsyncTask<Void, Void, Boolean> {

        /**
         * Starts empty, so if the web call throws, onPostExecute takes the failure branch and
         * shows an empty toast.
         */
        String myResponse="";
        Progress_Dialog aProgressDialog;
        public CancelLeave(FragmentActivity aActivity) {
            aProgressDialog= new Progress_Dialog(aActivity);
        }
        @Override
        protected void onPreExecute() {
            // The progress dialog is shown on the UI thread before doInBackground starts and
            // dismissed first thing in onPostExecute.
            aProgressDialog.show("");
        }

        protected Boolean doInBackground(final Void... args) {

            try {
                myResponse = myWebService.cancelLeaveEmp(myApplicationDate,myDueFromDateStr,myDueToDateStr,mySessionFrom,mySessionTo,myReasonStr,myLeaveIdStr,myOperationIdStr,aRemarkStr);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns true; the outcome is judged only by the response text in
            // onPostExecute.
            return true;
        }

        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

            aProgressDialog.dismiss();
            try {
                // Only the exact text "Success" counts as cancelled; any other text is shown to
                // the user as the error message and the reason dialog stays open for another try.
                if (myResponse!=null&&myResponse.equals("Success")) {
                    myFeedBackDialog.dismiss();
                    Toast.makeText(myContext, "Your leave is cancelled successfully", Toast.LENGTH_SHORT).show();
                    // The adapter does not change its own list here; the fragment reloads the
                    // leave details, which is how the row's new status appears.
                    myLeaveManagement.getLeaveDeatils();
                }else {
                    Toast.makeText(myContext,myResponse,Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
