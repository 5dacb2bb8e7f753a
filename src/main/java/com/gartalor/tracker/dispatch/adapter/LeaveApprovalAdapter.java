/*
 * Shows one row per LeaveDetails item and lets the user act on a pending leave through a remark
 * dialog that sends the change to the server. Binding picks each row's icons and Edit/Cancel
 * buttons from its status text. A tap on Edit or Cancel copies that row's fields into
 * adapter-level fields, sets an operation id ("2" for Edit, "3" for Cancel) and opens a remark
 * dialog. Its submit button starts SubmitLeave or CancelLeave, which both send the shared fields
 * through updateLeave. On a "Success" reply they close the dialog and call back into the owning
 * LeaveApproval.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.fragment.LeaveApproval;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.LeaveDetails;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class LeaveApprovalAdapter extends RecyclerView.Adapter<LeaveApprovalAdapter.MyViewHolder>{

    private LayoutInflater inflater;
    ArrayList<LeaveDetails> myLeaveArrList;
    Context myContext;
    FragmentActivity myActivity;
    LeaveApproval myLeaveApproval;
    /**
     * Created once in the constructor from the given Context and reused by every background task
     * this adapter starts.
     */
    TRIWebServices myWebService;
    /**
     * The pending request for updateLeave: onClick fills these from the tapped row, the dialog
     * adds aRemarkStr, and the task reads them on its worker thread, so only one request's data is
     * held at a time.
     */
    String myDueFromDateStr="",myDueToDateStr="",mySessionFrom="",mySessionTo="",myReasonStr="",myRemarks="",myLeaveIdStr,myApplicationDate="",aRemarkStr,myOperationIdStr="";

    TextView myFeedBack_Can_TV,myFeedBack_Sub_TV;
    EditText myFeedBack_Cmn_ET;
    /**
     * Holds whichever remark dialog was opened last; the tasks dismiss this field on success, not
     * a dialog they own.
     */
    Dialog myFeedBackDialog;
    int myPosition;
    /**
     * mActivity hosts the progress dialogs of the tasks, and mLeaveApproval is called after a
     * successful update.
     */
    public LeaveApprovalAdapter(ArrayList<LeaveDetails> myLeaveArrList, Context myContext, FragmentActivity mActivity, LeaveApproval mLeaveApproval) {
        this.myLeaveArrList = myLeaveArrList;
        this.myContext = myContext;
        this.myWebService= new TRIWebServices(myContext);
        this.myActivity=mActivity;
        this.myLeaveApproval=mLeaveApproval;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params of the row root are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.disp_leave_approval_adapter, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            holder.aFromDateTV.setText(myLeaveArrList.get(position).getStartDate());
            holder.aTodateTV.setText(myLeaveArrList.get(position).getEndDate());
            holder.aAppliedDateTV.setText(myLeaveArrList.get(position).getApplicationDate());
            holder.aReamarkTV.setText(myLeaveArrList.get(position).getReason());
            holder.aStatusTV.setText(myLeaveArrList.get(position).getLeaveStatus());
            holder.aSessionFromTv.setText(myLeaveArrList.get(position).getSessionFrom());
            holder.aSessiontoTV.setText(myLeaveArrList.get(position).getSessionTo());
            holder.aExeNameIV.setText(myLeaveArrList.get(position).getAssetName());

            // The bound position is stored as a tag because MyViewHolder uses one listener for
            // both buttons and reads the row back from the tag.
            holder.aEditLL.setTag(position);
            holder.aCancelLL.setTag(position);

            // Status matching is exact and case-sensitive. A status other than these four changes
            // no icon or button, so a recycled holder keeps the icons and buttons from its previous
            // row. A null status throws and is swallowed by the catch.
            holder.aReamarkTV.setVisibility(View.VISIBLE);
            // Because the reason text is made visible just above, a recycled row that was Pending
            // gets it back; Pending is the only branch that hides it and shows Edit and Cancel.
            if(myLeaveArrList.get(position).getLeaveStatus().equals("Pending")){
                holder.aWarningIV.setVisibility(View.VISIBLE);
                holder.aRejectedIV.setVisibility(View.GONE);
                holder.aApprovedIV.setVisibility(View.GONE);
                holder.aEditLL.setVisibility(View.VISIBLE);
                holder.aCancelLL.setVisibility(View.VISIBLE);
                holder.aReamarkTV.setVisibility(View.GONE);
            }

            else if(myLeaveArrList.get(position).getLeaveStatus().equals("Approved")){
                holder.aApprovedIV.setVisibility(View.VISIBLE);
                holder.aWarningIV.setVisibility(View.GONE);
                holder.aRejectedIV.setVisibility(View.GONE);
                holder.aEditLL.setVisibility(View.GONE);
                holder.aCancelLL.setVisibility(View.GONE);
            }

            else if(myLeaveArrList.get(position).getLeaveStatus().equals("Cancelled")){
                // Cancelled and Rejected set identical visibility, so only the text in aStatusTV
                // tells them apart.
                holder.aRejectedIV.setVisibility(View.VISIBLE);
                holder.aWarningIV.setVisibility(View.GONE);
                holder.aApprovedIV.setVisibility(View.GONE);
                holder.aEditLL.setVisibility(View.GONE);
                holder.aCancelLL.setVisibility(View.GONE);
            }

            else if(myLeaveArrList.get(position).getLeaveStatus().equals("Rejected")){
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
        // Row count follows the list passed in, so callers must notify the adapter after changing
        // that list.
        return myLeaveArrList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView aFromDateTV,aTodateTV,aAppliedDateTV,aReamarkTV,aStatusTV,aExeNameIV,aSessionFromTv,aSessiontoTV;
        ImageView aApprovedIV,aWarningIV,aRejectedIV;
        LinearLayout aEditLL,aCancelLL;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            aFromDateTV = itemView.findViewById(R.id.my_adapter_from_date);
            aSessionFromTv = itemView.findViewById(R.id.my_adapter_session_from);
            aSessiontoTV = itemView.findViewById(R.id.my_adapter_session_to);
            aTodateTV = itemView.findViewById(R.id.my_adapter_to_date);
            aAppliedDateTV = itemView.findViewById(R.id.my_adapter_applied_date);
            aReamarkTV = itemView.findViewById(R.id.my_adapter_remark);
            aStatusTV = itemView.findViewById(R.id.my_adapter_leave_status);
            aApprovedIV = itemView.findViewById(R.id.leave_approveIV);
            aWarningIV = itemView.findViewById(R.id.leave_pendingIV);
            aRejectedIV = itemView.findViewById(R.id.leave_rejectIV);
            aExeNameIV = itemView.findViewById(R.id.leave_exe_name);
            aEditLL = itemView.findViewById(R.id.myleave_edit_LL);
            aCancelLL = itemView.findViewById(R.id.myleave_calcel_LL);

            // The holder is the listener for both buttons; onClick separates them by view id.
            aEditLL.setOnClickListener(this);
            aCancelLL.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            try{
                // The tag was set to an int in onBindViewHolder, so it unboxes to the row index; a
                // tag of another type would throw and be caught below.
                int position=(Integer) v.getTag();
                final LeaveDetails leaveBean = myLeaveArrList.get(position);
                myPosition=position;
                switch (v.getId()) {
                    case R.id.myleave_calcel_LL:
                        // Operation "3" is set here and not again in showRemarkScreen, so
                        // CancelLeave depends on this assignment happening first.
                        myOperationIdStr="3";
                        myApplicationDate = leaveBean.getApplicationDate();
                        myDueFromDateStr = leaveBean.getStartDate();
                        myDueToDateStr = leaveBean.getEndDate();
                        mySessionFrom = leaveBean.getSessionFrom();
                        mySessionTo= leaveBean.getSessionTo();
                        myReasonStr = leaveBean.getReason();
                        myLeaveIdStr=leaveBean.getLeaveId();
                        showRemarkScreen();
                        break;

                    case R.id.myleave_edit_LL:
                        myApplicationDate = leaveBean.getApplicationDate();
                        myDueFromDateStr = leaveBean.getStartDate();
                        myDueToDateStr = leaveBean.getEndDate();
                        mySessionFrom = leaveBean.getSessionFrom();
                        mySessionTo= leaveBean.getSessionTo();
                        myLeaveIdStr=leaveBean.getLeaveId();
                        myReasonStr = leaveBean.getReason();

                        // Unlike the cancel branch, the Edit flow sets operation "2" again when
                        // its dialog is submitted.
                        myOperationIdStr="2";
                        showFeedbackScreen(myLeaveIdStr);
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    // Shows the leave_remark.xml dialog for approving a leave.
    private void showFeedbackScreen(final String aLeaveId) {

        // A new Dialog is built on each tap and replaces the field, so the tasks later dismiss
        // only the most recent one.
        myFeedBackDialog= new Dialog(myContext);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);

        TextView aTitleTV = myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        aTitleTV.setText("Remarks");

        myFeedBack_Cmn_ET = myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint("Enter the remarks");

        myFeedBack_Sub_TV = myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT_hold);

        myFeedBack_Can_TV = myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT_hold);

        // on click of the submit button in the leave_remark.xml dialog.
        myFeedBack_Sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The id and operation are set again from this dialog's own arguments just
                    // before the request, since the same adapter fields also feed the cancel flow.
                    myLeaveIdStr = aLeaveId;
                    // The remark is read at submit time and sent as typed, including an empty
                    // string.
                    aRemarkStr = myFeedBack_Cmn_ET.getText().toString();
                    myOperationIdStr="2";
                    // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead
                    // of the default serial queue; each tap on submit starts a separate task.
                    new SubmitLeave(myActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // When click on the "Cancel" button in the leave_remark.xml dialog
        myFeedBack_Can_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFeedBackDialog.dismiss();

            }
        });
        // With cancelable off, Back and outside taps do not close the dialog; only the Cancel
        // button or a successful reply does.
        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();
    }

    // Shows the leave_remark.xml dialog for cancelling a leave.
    private void showRemarkScreen() {

        myFeedBackDialog= new Dialog(myContext);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);

        TextView aTitleTV = myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        aTitleTV.setText("Remarks");

        myFeedBack_Cmn_ET = myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint("Enter the remarks");

        myFeedBack_Sub_TV = myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT_hold);

        myFeedBack_Can_TV = myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT_hold);

        // on click of the submit button in the leave_remark.xml dialog.
        myFeedBack_Sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the remark is captured here; the row fields and operation "3" come from the
                // earlier onClick.
                aRemarkStr = myFeedBack_Cmn_ET.getText().toString();
                new CancelLeave(myActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // When click on the "Cancel" button in the leave_remark.xml dialog
        myFeedBack_Can_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFeedBackDialog.dismiss();
            }
        });
        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();
    }

    /**
     * Sends the pending update off the UI thread: onPreExecute and onPostExecute run on the UI
     * thread around doInBackground on a worker thread.
     */
    public class SubmitLeave extends AsyncTask<Void, Void, Boolean> {
        String myResponse = "";
        Progress_Dialog aProgressDialog;
        public SubmitLeave(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The adapter fields are read when the worker runs, not when the task is created.
                myResponse = myWebService.updateLeave(myApplicationDate,myDueFromDateStr,myDueToDateStr,mySessionFrom,mySessionTo,myReasonStr,myLeaveIdStr,myOperationIdStr,aRemarkStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Boolean is not used to decide the outcome; onPostExecute looks only at
            // myResponse.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The progress dialog is closed before the reply is checked, so it goes away on both
            // success and failure.
            aProgressDialog.dismiss();
            try {
                // Success requires the exact text "Success"; any other reply counts as failure.
                if (myResponse!=null && myResponse.equals("Success")) {
                    myFeedBackDialog.dismiss();
                    Toast.makeText(myContext, "Leave is approved", Toast.LENGTH_SHORT).show();
                    // Calls the owning LeaveApproval after a success; nothing in this adapter
                    // changes myLeaveArrList itself.
                    myLeaveApproval.getLeaveDeatils();
                } else {
                    // On failure the remark dialog stays open so the user can resubmit, and the
                    // server's reply becomes the toast text; if updateLeave threw, that text is
                    // the initial empty string.
                    Toast.makeText(myContext, myResponse, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like SubmitLeave and differs only in its success message; the operation id it sends
     * was set by the row's Cancel tap.
     */
    public class CancelLeave extends AsyncTask<Void, Void, Boolean> {
        String myResponse = "";
        Progress_Dialog aProgressDialog;
        public CancelLeave(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Uses the same shared fields as SubmitLeave, so it sends whatever the last
                // onClick and remark submit stored there.
                myResponse=myWebService.updateLeave(myApplicationDate,myDueFromDateStr,myDueToDateStr,mySessionFrom,mySessionTo,myReasonStr,myLeaveIdStr,myOperationIdStr,aRemarkStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                // Same exact "Success" check as SubmitLeave; on any other reply the dialog stays
                // open for another try.
                if (myResponse!=null && myResponse.equals("Success")) {
                    myFeedBackDialog.dismiss();
                    Toast.makeText(myContext, "Your leave is cancelled successfully", Toast.LENGTH_SHORT).show();
                    myLeaveApproval.getLeaveDeatils();
                } else {
                    Toast.makeText(myContext, myResponse, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
