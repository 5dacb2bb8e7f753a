package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.CompletedJobFragment;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListenerAccept;
import com.gartalor.tracker.dispatch.fragment.MyScheduleFragment;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * RecyclerView adapter for the accepted jobs of every org except DAB/BAT (which use
 * AcceptJobAdapter_AMap). The accepted list of these orgs holds Accepted, In-Progress and On-Hold
 * jobs (arrival is reported by the proximity alerts, not by hand), so each row (disp_acceptjob_row,
 * a CardView) offers: Start ("4", In-Progress) for an accepted or held job, Hold ("5", On-Hold)
 * and Complete (CompletedJobFragment) for a started one, and Decline ("7", with a reason) for one
 * not started; the calendar icon opens the reschedule dialog. Rows hold their adapter position in
 * view tags, and the click handlers read those tags back.
 */
public class AcceptJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener, DatePickerDialog.OnDateSetListener, TRICommonValues {
    ArrayList<AcceptJobItem> myAcceptJbItem;
    private LayoutInflater inflater;
    DISP_JobsIL myListener;
    private Context myCtx;
    TRIDBHelper mySqliteDB;
    DISP_Preference myPref;
    DISP_Common myDispCmn;
    TRISession mySession;
    FragmentActivity myFragMngr;
    TRIWebServices myWebService;
    // ====================Declarations=======================================
    Dialog myFeedBackDialog;
    TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;
    EditText myFeedBack_Cmn_ET;
    Button myRescheduleBTn;
    int myPosition;
    // true while the reason dialog declines the job rather than rescheduling it
    boolean myIsDecline;
    // ====================Pagination variable===================================
    private OnLoadMoreListenerAccept onLoadMoreListeneraccept;

    /**
     * The click handlers cast the context to DispatchMain and AppCompatActivity, so it has to be
     * that activity.
     */
    public AcceptJobAdapter(Context context, ArrayList<AcceptJobItem> acceptJobItems, FragmentActivity FragMnagr) {
        try {
            myCtx = context;
            inflater = LayoutInflater.from(context);
            myAcceptJbItem = acceptJobItems;
            myPref = new DISP_Preference(myCtx);
            myDispCmn = new DISP_Common(myCtx);
            mySession = new TRISession(myCtx);
            myFragMngr = FragMnagr;
            myWebService = new TRIWebServices(myCtx);
            mySqliteDB = new TRIDBHelper(myCtx);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Has to be called before any row is clicked; the status and reschedule results report
     * through it.
     */
    public void setListener(DISP_JobsIL Listener) {
        myListener = Listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.disp_acceptjob_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AcceptJobItem acceptJobs = myAcceptJbItem.get(position);
            MyViewHolder aHolder = (MyViewHolder) holder;
            aHolder.aStartBTn.setTag(position);
            aHolder.aHoldBTn.setTag(position);
            aHolder.aCompleteBTn.setTag(position);
            aHolder.aDeclineBTn.setTag(position);
            aHolder.myRescheduleIV.setTag(position);
            aHolder.aMobNumIV.setTag(position);
            aHolder.aSlecItmCB.setTag(position);

            aHolder.aUniquJobTV.setText(acceptJobs.getJobId());
            aHolder.aNameTV.setText(acceptJobs.getName());
            aHolder.aAddr1TV.setText(acceptJobs.getAddress1());
            aHolder.aConNameTV.setText(acceptJobs.getConName());
            aHolder.aPurposeTV.setText(acceptJobs.getPurpose());
            aHolder.myJobCDateTV.setText(acceptJobs.getCreatedDate());
            aHolder.aJobDDateTV.setText(acceptJobs.getDueDate());
            aHolder.aJobTakHrsTV.setText(acceptJobs.getJobTakeHours());
            aHolder.aDistanceTV.setText(acceptJobs.getDistance());
            aHolder.aTimeTV.setText(acceptJobs.getTime());

            if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                aHolder.myStageTV.setText(acceptJobs.getMyStagetype());
                aHolder.myActivityTV.setText(acceptJobs.getMyActivityResponse());
                aHolder.mySalesProductNameTV.setText(acceptJobs.getMyProduct());
                aHolder.mySalesProductModelTV.setText(acceptJobs.getMyModel());
            } else {
                aHolder.myCallTypeTV.setText(acceptJobs.getMyStagetype());
                aHolder.myCallResponseTV.setText(acceptJobs.getMyActivityResponse());
            }
            aHolder.myProductNameTV.setText(acceptJobs.getMyProduct());
            aHolder.myProductModelTV.setText(acceptJobs.getMyModel());

            // The selection flag is kept on the item, so a rebound row shows its own tick.
            boolean selectStatus = acceptJobs.getSelectedItem();
            aHolder.aSlecItmCB.setSelected(selectStatus);
            aHolder.updateCheckbox(selectStatus);
            aHolder.enableVisibility(acceptJobs.getJobStatus());
            // As in the other job lists, the priority code drives both the text and the flag.
            setJobPriority(aHolder, acceptJobs.getJobPriority());
            setJobDue(aHolder, acceptJobs.getJobPriority());
            setVisibilitySNT(aHolder, acceptJobs.getJobMode());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return myAcceptJbItem.size();
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only at the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aUniquJobTV, aNameTV, aAddr1TV, aConNameTV, aPurposeTV, myJobCDateTV, aJobDDateTV, aJobTakHrsTV,
                myPriorityTV, aDistanceTV, aTimeTV, myJobStateTV;
        TextView aStartBTn, aHoldBTn, aCompleteBTn, aDeclineBTn;
        TextView myCallTypeTV, myCallResponseTV, myStageTV, myActivityTV, myName_SNT, myModel_SNT,
                myProductNameTV, myProductModelTV, mySalesProductNameTV, mySalesProductModelTV, myScheduleTypeTV;
        LinearLayout mySNTParentLL, mySNTServiceLL, mySNTSalesLL, myLeadTypeLL, mySTMScheduleTypeL;
        ImageView myRescheduleIV, aMobNumIV, myDueIV;
        CheckBox aSlecItmCB;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                aUniquJobTV = (TextView) itemView.findViewById(R.id.accpJbuniqueID_TV);
                aNameTV = (TextView) itemView.findViewById(R.id.accpJbNameID_TV);
                aAddr1TV = (TextView) itemView.findViewById(R.id.accpJbAddr1ID_TV);
                aConNameTV = (TextView) itemView.findViewById(R.id.accpJbConNameID_TV);
                aPurposeTV = (TextView) itemView.findViewById(R.id.accpJbPurposeID_TV);
                myJobCDateTV = (TextView) itemView.findViewById(R.id.accpJbCDateID_TV);
                aJobDDateTV = (TextView) itemView.findViewById(R.id.accpJbDDateID_TV);
                aJobTakHrsTV = (TextView) itemView.findViewById(R.id.accpJbTakHrsID_TV);
                myPriorityTV = (TextView) itemView.findViewById(R.id.accpJbPriorityID_TV);
                aDistanceTV = (TextView) itemView.findViewById(R.id.accpJbDistID_TV);
                aTimeTV = (TextView) itemView.findViewById(R.id.accpJbTimeID_TV);
                myJobStateTV = (TextView) itemView.findViewById(R.id.accpJobStateTV_ID);
                aStartBTn = (TextView) itemView.findViewById(R.id.accpJbStartID_BTn);
                aHoldBTn = (TextView) itemView.findViewById(R.id.accpJbHoldID_BTn);
                aCompleteBTn = (TextView) itemView.findViewById(R.id.accpJbCompID_BTn);
                aDeclineBTn = (TextView) itemView.findViewById(R.id.accpJbDecID_BTn);
                myRescheduleIV = (ImageView) itemView.findViewById(R.id.accpResheduleID_IV);
                aMobNumIV = (ImageView) itemView.findViewById(R.id.accpCallID_IV);
                myDueIV = (ImageView) itemView.findViewById(R.id.accpFlagID_IV);
                aSlecItmCB = (CheckBox) itemView.findViewById(R.id.accpCheckID_CB);

                mySNTParentLL = (LinearLayout) itemView.findViewById(R.id.stm_LL_ID);
                mySNTServiceLL = (LinearLayout) itemView.findViewById(R.id.stm_service_LL_ID);
                mySNTSalesLL = (LinearLayout) itemView.findViewById(R.id.stm_sales_LL_ID);
                myLeadTypeLL = (LinearLayout) itemView.findViewById(R.id.leadType_LL_ID);
                mySTMScheduleTypeL = (LinearLayout) itemView.findViewById(R.id.stm_ScheduleType_LL_ID);
                myScheduleTypeTV = (TextView) itemView.findViewById(R.id.newJbScheduleID_TV);
                myCallTypeTV = (TextView) itemView.findViewById(R.id.newJbCallType_SNT_ID_TV);
                myCallResponseTV = (TextView) itemView.findViewById(R.id.newJbCallResponse_SNT_ID_TV);
                myStageTV = (TextView) itemView.findViewById(R.id.newJbStage_SNT_ID_TV);
                myActivityTV = (TextView) itemView.findViewById(R.id.newJbActivity_SNT_ID_TV);
                mySalesProductNameTV = (TextView) itemView.findViewById(R.id.newJbpdtname_SNT_ID_TV1);
                mySalesProductModelTV = (TextView) itemView.findViewById(R.id.newJbpdtmodel_SNT_ID_TV1);
                myName_SNT = (TextView) itemView.findViewById(R.id.myName_SNTTV);
                myModel_SNT = (TextView) itemView.findViewById(R.id.myModel_SNTTV);
                myProductNameTV = (TextView) itemView.findViewById(R.id.newJbpdtname_SNT_ID_TV);
                myProductModelTV = (TextView) itemView.findViewById(R.id.newJbpdtmodel_SNT_ID_TV);

                aStartBTn.setOnClickListener(this);
                aHoldBTn.setOnClickListener(this);
                aCompleteBTn.setOnClickListener(this);
                aDeclineBTn.setOnClickListener(this);
                myRescheduleIV.setOnClickListener(this);
                aMobNumIV.setOnClickListener(this);
                aSlecItmCB.setOnClickListener(this);
                setFieldsVisibility_ORG(itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * STP hides rescheduling, hours, lead type and contact/purpose and shows distance/time;
         * STM/SMT show the schedule type and the machine (or, for sales, product) block instead
         * of lead type, flag and distance/time.
         */
        private void setFieldsVisibility_ORG(View myView) {
            try {
                if (mySession.getOrgCode().toUpperCase().equals("STP")) {
                    myRescheduleIV.setVisibility(View.GONE);
                    myView.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.GONE);
                    myView.findViewById(R.id.aContactPurposeType_LL_ID).setVisibility(View.GONE);
                    myView.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.VISIBLE);
                }
                if (mySession.getOrgCode().toUpperCase().equals("STM") ||
                        mySession.getOrgCode().toUpperCase().equals("SMT")) {
                    myDueIV.setVisibility(View.GONE);
                    if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                        myName_SNT.setText(R.string.aProductName_SNT);
                        myModel_SNT.setText(R.string.aModelName_SNT);
                    } else {
                        myName_SNT.setText(R.string.aMachinName_SNT);
                        myModel_SNT.setText(R.string.aMachineModelName_SNT);
                    }
                    mySNTParentLL.setVisibility(View.VISIBLE);
                    mySNTServiceLL.setVisibility(View.VISIBLE);
                    myLeadTypeLL.setVisibility(View.GONE);
                    mySTMScheduleTypeL.setVisibility(View.VISIBLE);
                    myView.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void updateCheckbox(boolean result) {
            aSlecItmCB.setChecked(result);
        }

        /**
         * The buttons a state allows are enabled, the others dimmed to 0.3 alpha; an unknown
         * status leaves the row as it was. An "On-Hold" job starts again like an accepted one.
         */
        private void enableVisibility(String jobAcceptStatus) {
            try {
                switch (jobAcceptStatus) {
                    case "Accepted":
                    case "On-Hold":
                        setStepButtons(aStartBTn, aDeclineBTn);
                        myJobStateTV.setText(jobAcceptStatus.equals("Accepted") ? "Yet to start" : "On hold");
                        break;
                    // "In-Progress" is shown as "Started"; it can be held or completed.
                    case "In-Progress":
                        setStepButtons(aHoldBTn, aCompleteBTn);
                        myJobStateTV.setText("Started");
                        myPref.setDisp_JobIsRunning(true);
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private void setStepButtons(TextView... aEnabledBTns) {
            List<TextView> aEnabled = Arrays.asList(aEnabledBTns);
            TextView[] aButtons = {aStartBTn, aHoldBTn, aCompleteBTn, aDeclineBTn};
            for (TextView aButton : aButtons) {
                aButton.setAlpha(aEnabled.contains(aButton) ? 1f : .3F);
                aButton.setEnabled(aEnabled.contains(aButton));
            }
        }

        @Override
        public void onClick(View view) {
            try {
                int myPos = (int) view.getTag();
                AcceptJobItem acceptJobs = myAcceptJbItem.get(myPos);
                myPosition = myPos;
                switch (view.getId()) {
                    case R.id.accpJbStartID_BTn:
                        // Only one job may be under way at a time.
                        if (checkJobStatus()) {
                            myPref.setJobActivStatus(acceptJobs.getJobId(), "In-Progress");
                            new JobActivities(myCtx, null, null, "", acceptJobs.getJobId(), "4", "", "In-Progress", acceptJobs, myPos, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else
                            myListener.updateJobStatus("You can not start more than a job at a time");
                        break;
                    case R.id.accpJbHoldID_BTn:
                        myPref.setJobActivStatus(acceptJobs.getJobId(), "On-Hold");
                        new JobActivities(myCtx, null, null, "", acceptJobs.getJobId(), "5", "", "On-Hold", acceptJobs, myPos, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    case R.id.accpJbDecID_BTn:
                        showFeedbackScreen(true);
                        break;
                    // Opens the completion screen with this one job, both as JSON in preferences
                    // (which CompletedJobFragment reads) and in the arguments. The position lets
                    // the accepted list drop the job when it comes back.
                    case R.id.accpJbCompID_BTn:
                        ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                        ((DispatchMain) myCtx).setHeaderTitle("COMPLETE JOB");
                        CompletedJobFragment dispJobs = new CompletedJobFragment();
                        ArrayList<AcceptJobItem> acceptJobs_Complt = new ArrayList<>();
                        acceptJobs_Complt.add(acceptJobs);
                        myPref.setCompletedJob(new Gson().toJson(acceptJobs_Complt));
                        myPref.setCompletedJobPos(myPos);
                        Bundle args = new Bundle();
                        args.putParcelableArrayList("MyCompletedJobs", acceptJobs_Complt);
                        dispJobs.setArguments(args);
                        // add, not replace, so the job list comes back when the back stack is
                        // popped.
                        FragmentTransaction transaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.container_body, dispJobs);
                        transaction.addToBackStack("complete");
                        transaction.commit();
                        break;
                    case R.id.accpResheduleID_IV:
                        showFeedbackScreen(false);
                        break;
                    case R.id.accpCallID_IV:
                        if (myCtx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                            Intent goCallActivity = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + acceptJobs.getMobNumber()));
                            myCtx.startActivity(goCallActivity);
                        }
                        break;
                    case R.id.accpCheckID_CB:
                        CheckBox cb = (CheckBox) view;
                        view.setSelected(cb.isChecked());
                        acceptJobs.setSelectedItem(cb.isChecked());
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps priority code "1"/"2"/"3" to the hot, warm and cold text.
     */
    private void setJobPriority(MyViewHolder holder, String JobPriority) {
        try {
            switch (JobPriority) {
                case "1":
                    holder.myPriorityTV.setText(myCtx.getString(R.string.hot));
                    break;
                case "2":
                    holder.myPriorityTV.setText(myCtx.getString(R.string.warm));
                    break;
                case "3":
                    holder.myPriorityTV.setText(myCtx.getString(R.string.cold));
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setJobDue(MyViewHolder holder, String job_due) {
        try {
            switch (job_due) {
                case "1":
                    holder.myDueIV.setBackgroundResource(R.drawable.high_priority);
                    break;
                case "2":
                    holder.myDueIV.setBackgroundResource(R.drawable.medium_priority);
                    break;
                case "3":
                    holder.myDueIV.setBackgroundResource(R.drawable.low_priority);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Job mode "1" (service) shows the call type block and "3" (sales) the stage block; the
     * schedule type text is set for every mode.
     */
    private void setVisibilitySNT(MyViewHolder holder, String jobType) {
        try {
            if (jobType.equals("1")) {
                holder.mySNTServiceLL.setVisibility(View.VISIBLE);
                holder.mySNTSalesLL.setVisibility(View.GONE);
            } else if (jobType.equals("3")) {
                holder.mySNTServiceLL.setVisibility(View.GONE);
                holder.mySNTSalesLL.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        holder.myScheduleTypeTV.setText(getScheduleType(jobType));
    }

    private String getScheduleType(String jobType) {
        try {
            switch (jobType) {
                case "1":
                    return "Service";
                case "2":
                    return "Support";
                case "3":
                    return "Sales";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "NA";
    }

    /**
     * True when no job in the list is under way ("In-Progress").
     */
    private boolean checkJobStatus() {
        try {
            for (AcceptJobItem acceptJobs : myAcceptJbItem) {
                if (acceptJobs.getJobStatus().equals("In-Progress")) {
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    // ================================Re-Schedule Screens===================================================================================
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.dis_newFBCan_ID_BT:
                    myFeedBackDialog.dismiss();
                    break;
                case R.id.dis_newFBSub_ID_BT:
                    String filterDate = myRescheduleBTn.getText().toString();
                    String filterComment = myFeedBack_Cmn_ET.getText().toString();
                    // Declining needs only the reason.
                    if (myIsDecline) {
                        if (!filterComment.equals("")) {
                            myFeedBackDialog.dismiss();
                            AcceptJobItem acceptJobItems = myAcceptJbItem.get(myPosition);
                            new JobActivities(myCtx, null, null, filterComment, acceptJobItems.getJobId(), "7", "", "Declined", acceptJobItems, myPosition, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else
                            myListener.updateJobStatus("Please provide a valid reason");
                        break;
                    }
                    Date currentDate = myDispCmn.getParsedFilterDates(myDispCmn.getCurrentDate());
                    // The button keeps its placeholder text until a date is picked.
                    if (!filterDate.equals(myCtx.getString(R.string.aRescheduleDate))) {
                        // Only a day after today is a new due date.
                        if (myDispCmn.getParsedFilterDates(filterDate).after(currentDate)) {
                            if (!filterComment.equals("")) {
                                myFeedBackDialog.dismiss();
                                AcceptJobItem acceptJobItems = myAcceptJbItem.get(myPosition);
                                new RescheduleJobs(myCtx, acceptJobItems.getJobId(), filterDate, filterComment, acceptJobItems, myPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else
                                myListener.updateJobStatus("Please provide a valid reason");
                        } else {
                            myListener.updateJobStatus("Please select the future date");
                        }
                    } else {
                        myListener.updateJobStatus("Please select the date");
                    }
                    break;
                // The picker opens on today, which is also its minimum date.
                case R.id.dis_filterFD_ID_BT:
                    Calendar myCal = Calendar.getInstance();
                    myCal.setTime(myDispCmn.getParsedFilterDates(myDispCmn.getCurrentDate()));
                    DatePickerDialog fromDatepickerDialog = DatePickerDialog.newInstance(this, myCal.get(Calendar.YEAR), myCal.get(Calendar.MONTH), myCal.get(Calendar.DAY_OF_MONTH));
                    fromDatepickerDialog.setMinDate(myCal);
                    fromDatepickerDialog.vibrate(false);
                    fromDatepickerDialog.show(myFragMngr.getFragmentManager(), "From Date Picker");
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the picked day on the reschedule button as dd-MMM-yyyy, e.g. "07-Mar-2024".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            String dayDt = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            if (view.getTag().equals("From Date Picker")) {
                myRescheduleBTn.setText(dayDt + "-" + MONTHS[monthOfYear] + "-" + year);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The reschedule dialog: a new due date (button) and a reason; or, to decline, the reason
     * alone. It closes only through its buttons.
     */
    private void showFeedbackScreen(boolean aDecline) {
        myIsDecline = aDecline;
        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFeedBackDialog.setContentView(R.layout.disp_newfeedback_dialog_new);
        TextView myTitle = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        myTitle.setText(myCtx.getResources().getString(aDecline ? R.string.new_FeedbackTitle : R.string.new_RescheduleTitle));
        myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint(myCtx.getResources().getString(aDecline ? R.string.new_FeedbackComments : R.string.new_RescheduleComments));
        myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT);
        myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT);
        myFeedBack_Sub_TV.setOnClickListener(this);
        myFeedBack_Can_TV.setOnClickListener(this);
        myRescheduleBTn = (Button) myFeedBackDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myRescheduleBTn.setVisibility(aDecline ? View.GONE : View.VISIBLE);
        myRescheduleBTn.setOnClickListener(this);
        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();
    }

    public void setOnLoadMoreListenerAccept(OnLoadMoreListenerAccept onLoadMoreListener) {
        this.onLoadMoreListeneraccept = onLoadMoreListener;
    }

    // ============================Web Services===============================================================================

    /**
     * Sends one job status change (sendJobActivities through DISP_Common). The item and the list
     * change only when the response is "1"; a declined job leaves the list, which the schedule
     * then reloads with the new counts.
     */
    public class JobActivities extends AsyncTask<Void, Void, Boolean> {
        String myResponse = "0";
        String myPhotoByte, mySignByte, myComment, myJobID, myStatus, myStatusID, myRating, myIsAlarm;
        Progress_Dialog aProgressDialog;
        AcceptJobItem myJobItem;
        int myPosition;

        public JobActivities(Context context, String photoByte, String signByte, String comment, String jobID, String statusID, String rating, String status, AcceptJobItem jobItem, int position, String isAlarm) {
            aProgressDialog = new Progress_Dialog(context);
            myIsAlarm = isAlarm;
            myPhotoByte = photoByte;
            mySignByte = signByte;
            myComment = comment;
            myJobID = jobID;
            myStatusID = statusID;
            myRating = rating;
            myJobItem = jobItem;
            myStatus = status;
            myPosition = position;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                myResponse = myDispCmn.storeJobActivities(myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myIsAlarm, "15");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                if (myResponse != null && myResponse.equals("1")) {
                    // enableVisibility redraws the buttons from the new status on the refresh
                    // below.
                    myJobItem.setJobStatus(myStatus);
                    switch (myStatus) {
                        case "In-Progress":
                            myListener.updateJobStatus("Your job has been Started");
                            break;
                        case "On-Hold":
                            myListener.updateJobStatus("Your job has been put on hold");
                            break;
                        case "Declined":
                            myDispCmn.removeJobFromProximity_Table(myJobItem);
                            myAcceptJbItem.remove(myJobItem);
                            myListener.updateJobStatus("Your job has been declined successfully");
                            MyScheduleFragment.getInstance().refreshAcceptedFragment();
                            break;
                    }
                    mySession.setJob_ServerStatus(false);
                    notifyDataSetChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sends a new due date and a comment for one job (updateJobs). When the response is "1", it
     * drops the job from the list and rebuilds the "MY SCHEDULE" fragment.
     */
    public class RescheduleJobs extends AsyncTask<Void, Void, Boolean> {
        String myDueOn, myComment, myJobID;
        String myResponse;
        Progress_Dialog aProgressDialog;
        AcceptJobItem myJobItem;
        int myPosition;

        public RescheduleJobs(Context context, String jobID, String filterDate, String filterComment, AcceptJobItem myJobItem, int myPos) {
            aProgressDialog = new Progress_Dialog(context);
            myJobID = jobID;
            myComment = filterComment;
            this.myJobItem = myJobItem;
            myPosition = myPos;
            myDueOn = filterDate;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                myResponse = myWebService.updateJobs(myJobID, myDueOn, myComment);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                GartalorLog.logDispatch("RescheduleJobs " + myResponse);
                if ("1".equals(myResponse)) {
                    myPref.setDisp_JobIsRunning(false);
                    myDispCmn.removeJobFromProximity_Table(myJobItem);
                    if (myAcceptJbItem.size() > myPosition)
                        myAcceptJbItem.remove(myPosition);
                    myListener.updateAcceptedJobCount();
                    myListener.updateJobStatus("Your job has been rescheduled successfully");
                    try {
                        Fragment dispFragment_Rate = ((AppCompatActivity) myCtx).getSupportFragmentManager().findFragmentByTag("MY SCHEDULE");
                        FragmentTransaction ft = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                        ft.detach(dispFragment_Rate);
                        ft.commit();
                        MyScheduleFragment myScheduleFragment = new MyScheduleFragment();
                        FragmentTransaction transaction1 = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                        transaction1.replace(R.id.container_body, myScheduleFragment, "MY SCHEDULE");
                        transaction1.addToBackStack("MY SCHEDULE");
                        transaction1.commit();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
