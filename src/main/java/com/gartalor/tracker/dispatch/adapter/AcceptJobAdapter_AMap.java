/*
 * Binds a list of accepted-job items to RecyclerView rows and moves each job through its field
 * stages from the row's action areas. A row tap stores the new stage in preferences and runs a
 * JobActivities task. That task posts the status through DISP_Common and, on a "1" reply, writes
 * the stage onto the item and refreshes the list. onBindViewHolder then enables only the action
 * that matches that stage and runs a chronometer from a start time kept in the session. Other taps
 * open the completion or details fragment or the phone dialer, and the adapter also drives a
 * reschedule dialog whose RescheduleJobs task posts a new due date through TRIWebServices.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.CompletedJobFragment_AMap;
import com.gartalor.tracker.dispatch.fragment.JobDetails;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListenerAccept;
import com.gartalor.tracker.dispatch.fragment.MyScheduleFragment;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.dispatch.model.AcceptJobItem_AMap;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.service.TRIWebServices;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The View.OnClickListener here serves the reschedule dialog, while row taps go to MyViewHolder's
 * own listener; MONTHS, used in onDateSet, comes from one of the implemented constant interfaces.
 */
public class AcceptJobAdapter_AMap extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener, DatePickerDialog.OnDateSetListener, TRICommonValues {
    /**
     * Backing list, kept by reference from the constructor, so the caller and this adapter see the
     * same items; row tags hold indexes into it, and JobActivities and RescheduleJobs remove
     * entries from it.
     */
    ArrayList<AcceptJobItem_AMap> myAcceptJbItem;
    private LayoutInflater inflater;
    /**
     * Receives user messages and accepted-count updates; until setListener is called it is null,
     * and any call on it throws a NullPointerException that the surrounding catch blocks only
     * print.
     */
    DISP_JobsIL myListener;
    /**
     * Also cast to DispatchMain and AppCompatActivity for header changes and fragment
     * transactions, so those actions need the context to be that activity; otherwise the
     * ClassCastException is printed and nothing opens.
     */
    private Context myCtx;
    TRIDBHelper mySqliteDB;
    DISP_Preference myPref;
    DISP_Common myDispCmn;
    TRISession mySession;
    /**
     * Host activity whose fragment manager shows the reschedule date picker.
     */
    FragmentActivity myFragMngr;
    TRIWebServices myWebService;
    // ====================Declarations=======================================
    Dialog myFeedBackDialog;
    TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;
    EditText myFeedBack_Cmn_ET;
    /**
     * Date button inside the reschedule dialog; its text doubles as the chosen date, and while it
     * still equals R.string.aRescheduleDate the submit step treats no date as picked.
     */
    Button myRescheduleBTn;
    /**
     * Index of the row last tapped, written by MyViewHolder.onClick before any action so the
     * reschedule submit can look up the same item.
     */
    int myPosition;
    // ====================Pagination variable===================================
    private boolean loading, isLoadingAdded = false;
    private int visibleThreshold = 10, lastVisibleItem, totalItemCount;
    private OnLoadMoreListenerAccept onLoadMoreListeneraccept;

    /**
     * Keeps the context and the list without copying and builds the preference, common-helper,
     * session, web-service and database helpers from the context; an exception part way through is
     * printed, leaving the later fields null.
     */
    public AcceptJobAdapter_AMap(Context context, ArrayList<AcceptJobItem_AMap> acceptJobItems, FragmentActivity FragMnagr) {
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
     * Must be set before any row action that reports a message or a count change.
     */
    public void setListener(DISP_JobsIL Listener) {
        myListener = Listener;
    }

    /**
     * Every view type inflates the same row layout, attached to parent only for layout parameters
     * (attachToRoot false) so RecyclerView can add the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.amap_acceptjob_row1, parent, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new MyViewHolder(view);
    }

    /**
     * Fills a row from the item at its position and tags each tappable view with that position,
     * which is how MyViewHolder.onClick finds its item later. Everything runs in one try block, so
     * a failure at any step leaves the rest of the row as it was.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position1) {
        try {
            AcceptJobItem_AMap acceptJobs = myAcceptJbItem.get(position1);
            ((MyViewHolder) holder).aStartBTn.setTag(position1);
            ((MyViewHolder) holder).aDeclineBTn.setTag(position1);
            ((MyViewHolder) holder).aCompleteBTn.setTag(position1);
            ((MyViewHolder) holder).aHoldBTn.setTag(position1);
            ((MyViewHolder) holder).accListLL.setTag(position1);

            ((MyViewHolder) holder).myConName.setText(acceptJobs.getConName());
            ((MyViewHolder) holder).myDueOn.setText(acceptJobs.getMyOnDate());
            ((MyViewHolder) holder).myDue.setText(acceptJobs.getDueDate());
            ((MyViewHolder) holder).myPartnertTV.setText(acceptJobs.getMyPartner());
            ((MyViewHolder) holder).myMembrTV.setText(acceptJobs.getMyMembership());
            ((MyViewHolder) holder).myAddrsTV.setText(acceptJobs.getMyTechRemark());
            ((MyViewHolder) holder).myBatteryTV.setText(acceptJobs.getAddress1());
            ((MyViewHolder) holder).myPhoneNumTV.setText(acceptJobs.getMobNumber());
            ((MyViewHolder) holder).aMobNumIV.setTag(position1);
            ((MyViewHolder) holder).myPhoneNumTV.setTag(position1);
            ((MyViewHolder) holder).aSlecItmCB.setTag(position1);
            ((MyViewHolder) holder).aUniquJobTV.setText(acceptJobs.getMyCallLog());
            ((MyViewHolder) holder).myCallType.setText(acceptJobs.getBattType());
            // Selection is kept on the model rather than the view, so a rebound row shows the
            // checkbox state the user last set.
            boolean selectStatus = acceptJobs.getSelectedItem();
            ((MyViewHolder) holder).aSlecItmCB.setSelected(selectStatus);
            ((MyViewHolder) holder).updateCheckbox(position1, selectStatus);
            ((MyViewHolder) holder).enableVisibility(acceptJobs.getJobStatus());
            // Both the priority label and the due icon are chosen from the job priority code, "1",
            // "2" or "3".
            String job_priority = acceptJobs.getJobPriority();
            setJobPriority((MyViewHolder) holder, job_priority);
            String job_due = acceptJobs.getJobPriority();
            setJobDue((MyViewHolder) holder, job_due);
            String declinePrevilege = acceptJobs.getJobMode();
            declinePrevilege((MyViewHolder) holder, declinePrevilege);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Row count is the list size, so any removal from myAcceptJbItem needs a notify call before
     * the view matches it again.
     */
    @Override
    public int getItemCount() {
        return myAcceptJbItem.size();
    }

    /**
     * Row holder that looks up and keeps the row's views; it is the click listener for all of the
     * row's tappable parts and dispatches on view id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myJobCDateTV, aJobDDateTV, aJobTakHrsTV,
                myCallTypeTV, myProductNameTV, myProductModelTV, aPurposeTV, myStageTV, myBattery, aUniquJobTV, myCallResponseTV, myJobStateTV, aAddr1TV, aNameTV, aDistanceTV, aTimeTV, aConNameTV;
        LinearLayout aCompleteBTn, aStartBTn, aHoldBTn, aDeclineBTn, myLeadTypeLL, mySNTServiceLL, mySNTSalesLL, mySNTParentLL, mySTMScheduleTypeL, accListLL;
        TextView myActivityTV, myName_SNT, myModel_SNT, myMembrTV, myPartnertTV, myDue, myDueOn, myConName, myBatteryTV, myAddrsTV, myScheduleTypeTV, myPriorityTV, myPhoneNumTV;
        ImageView myRescheduleIV, aMobNumIV, myDueIV;
        CheckBox aSlecItmCB;
        Chronometer myChronomtr;
        RippleView aStartRP, aDeclineRP, aHoldRP;
        TextView myCallType;

        /**
         * Looks up the row views once per holder and registers this holder for the five action
         * areas, the checkbox, the call icon and the phone text. It then applies the
         * organisation-specific layout.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                myConName = (TextView) itemView.findViewById((R.id.newJbContNameID_TV));
                myDueOn = (TextView) itemView.findViewById((R.id.newDueOnID_TV));
                myDue = (TextView) itemView.findViewById((R.id.newDueID_TV));
                myPartnertTV = (TextView) itemView.findViewById((R.id.newPartnerID_TV));
                myMembrTV = (TextView) itemView.findViewById((R.id.newJbMembID_TV));
                myAddrsTV = (TextView) itemView.findViewById((R.id.newJbAddrs_TV));
                myBatteryTV = (TextView) itemView.findViewById((R.id.batteryID_TV));
                myPhoneNumTV = (TextView) itemView.findViewById((R.id.amap_newJbDDateID_TV));
                // ORs in the underline flag so the phone number reads as a link without clearing
                // paint flags that are already set.
                myPhoneNumTV.setPaintFlags(myPhoneNumTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                aStartBTn = (LinearLayout) itemView.findViewById(R.id.accpJbStartID_BTn_Amap);
                aCompleteBTn = (LinearLayout) itemView.findViewById(R.id.amap_accpJbCompID_BTn1);
                accListLL = (LinearLayout) itemView.findViewById(R.id.amap_accep_LL);
                aHoldBTn = (LinearLayout) itemView.findViewById(R.id.amap_accpJbHoldID_BTn);
                aDeclineBTn = (LinearLayout) itemView.findViewById(R.id.amap_accpJbDecID_BTn);
                aUniquJobTV = (TextView) itemView.findViewById(R.id.amap_accpJbuniqueID_TV);
                myJobStateTV = (TextView) itemView.findViewById((R.id.amap_accpJobStateTV_ID));
                myChronomtr = (Chronometer) itemView.findViewById((R.id.chronometer1));
                myCallType = itemView.findViewById(R.id.accp_Amap_calltypeID_TV);
                // Action areas, checkbox, call icon and phone text all share onClick, which tells
                // them apart by view id.
                aStartBTn.setOnClickListener(this);
                aCompleteBTn.setOnClickListener(this);
                aHoldBTn.setOnClickListener(this);
                aDeclineBTn.setOnClickListener(this);
                accListLL.setOnClickListener(this);
                aMobNumIV = (ImageView) itemView.findViewById(R.id.amap_accpCallID_IV);
                aSlecItmCB = (CheckBox) itemView.findViewById(R.id.amap_accpCheckID_CB);
                aStartRP = (RippleView) itemView.findViewById(R.id.amap_aStartRP_ID);
                aHoldRP = (RippleView) itemView.findViewById(R.id.amap_aHoldRP_ID);
                aDeclineRP = (RippleView) itemView.findViewById(R.id.amap_aDeclineRP_ID);
                aSlecItmCB.setOnClickListener(this);
                aMobNumIV.setOnClickListener(this);
                myPhoneNumTV.setOnClickListener(this);
                setFieldsVisibility_ORG(itemView);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Shows or hides row sections by the session's organisation code, compared upper-cased so
         * the case of the stored code does not matter. "STP" hides the lead-type and
         * contact-purpose sections with their dividers and shows the distance and time block.
         * "STM" or "SMT" shows the service and schedule-type sections, hides lead type and the
         * distance block, and picks product or machine labels. An exception stops the rest of that
         * branch and is only printed.
         */
        private void setFieldsVisibility_ORG(View myView) {
            try {
                if (mySession.getOrgCode().toUpperCase().equals("STP")) {
                    myRescheduleIV.setVisibility(View.GONE);
                    View aJbHrsLeadType_LL = myView.findViewById(R.id.aJbHrsLeadType_LL_ID);
                    aJbHrsLeadType_LL.setVisibility(View.GONE);
                    View aJbHrsLeadTypeDivider_LL = myView.findViewById(R.id.aJbHrsLeadTypeDivider_LL_ID);
                    aJbHrsLeadTypeDivider_LL.setVisibility(View.GONE);
                    View aContactPurposeType_LL = myView.findViewById(R.id.aContactPurposeType_LL_ID);
                    aContactPurposeType_LL.setVisibility(View.GONE);
                    View aContactPurposeTypeDivider_LL = myView.findViewById(R.id.aContactPurposeTypeDivider_LL_ID);
                    aContactPurposeTypeDivider_LL.setVisibility(View.GONE);
                    View myDistanceLayout = myView.findViewById(R.id.aContainerSNTDistanceTime);
                    myDistanceLayout.setVisibility(View.VISIBLE);
                }
                if (mySession.getOrgCode().toUpperCase().equals("STM") ||
                        mySession.getOrgCode().toUpperCase().equals("SMT")) {
                    myDueIV.setVisibility(View.GONE);
                    // put Condition for product nd model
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
                    View myDistanceLayout = myView.findViewById(R.id.aContainerSNTDistanceTime);
                    myDistanceLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Sets the checkbox to the model's selection value.
         */
        public void updateCheckbox(int position, boolean result) {
            aSlecItmCB.setChecked(result);
        }

        /**
         * Follows the stage chain: Accepted enables the start area, On the way the hold area,
         * Reached the complete area and In-Progress the decline area. Exactly one of the four
         * action areas is enabled at full opacity while the other three are disabled and dimmed to
         * 0.3, and the state label is set. For the last three stages the row chronometer is also
         * kept running. An empty status, or any other value, leaves the views untouched; a null
         * status throws into the outer try and is printed.
         */
        private void enableVisibility(String jobAcceptStatus) {
            try {
                if (jobAcceptStatus.equals("")) {
                } else {
                    switch (jobAcceptStatus) {
                        case "Accepted":
                            try {
                                aStartBTn.setAlpha(1f);
                                aHoldBTn.setAlpha(.3F);
                                aCompleteBTn.setAlpha(.3F);
                                aDeclineBTn.setAlpha(.3F);
                                myJobStateTV.setText("Yet to start");
                                aStartBTn.setEnabled(true);
                                aHoldBTn.setEnabled(false);
                                aCompleteBTn.setEnabled(false);
                                aDeclineBTn.setEnabled(false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case "On the way":
                            try {
                                aStartBTn.setAlpha(.3F);
                                aHoldBTn.setAlpha(1f);
                                aCompleteBTn.setAlpha(.3F);
                                aDeclineBTn.setAlpha(.3F);
                                myJobStateTV.setText("On the way");
                                // Marks in preferences that a job is running each time a row is
                                // bound in this stage.
                                myPref.setDisp_JobIsRunning(true);
                                aStartBTn.setEnabled(false);
                                aHoldBTn.setEnabled(true);
                                aCompleteBTn.setEnabled(false);
                                aDeclineBTn.setEnabled(false);
                                // The session timer holds the wall-clock millisecond time at which
                                // the job clock started, with 0 meaning not started. At 0 the base
                                // becomes the current elapsed time, so the clock shows 00:00, and
                                // the current wall-clock time is stored as the start.
                                if (mySession.getTimer() == 0) {
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - mySession.getTimer());
                                    mySession.setTimer(System.currentTimeMillis());
                                    myChronomtr.setTextColor(Color.parseColor("#28A252"));
                                    myChronomtr.start();
                                } else {
                                    // Wall-clock time elapsed since the stored start sets the
                                    // base, so the clock resumes from where it was after the row
                                    // is rebound; for example, a start 330000 ms ago makes the
                                    // clock show 05:30.
                                    long phoneTime = System.currentTimeMillis() - mySession.getTimer();
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - mySession.getTimer());
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - phoneTime);
                                    myChronomtr.setTextColor(Color.parseColor("#28A252"));
                                    myChronomtr.start();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case "Reached":
                            try {
                                aStartBTn.setAlpha(.3F);
                                aHoldBTn.setAlpha(.3F);
                                aCompleteBTn.setAlpha(1f);
                                aDeclineBTn.setAlpha(.3F);
                                myJobStateTV.setText("Reached");
                                aStartBTn.setEnabled(false);
                                aHoldBTn.setEnabled(false);
                                aCompleteBTn.setEnabled(true);
                                aDeclineBTn.setEnabled(false);
                                // Same start-or-resume logic as the On the way stage; the stored
                                // start is not reset between stages, so the clock keeps counting
                                // from when On the way was first bound.
                                if (mySession.getTimer() == 0) {
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - mySession.getTimer());
                                    mySession.setTimer(System.currentTimeMillis());
                                    myChronomtr.setTextColor(Color.parseColor("#28A252"));
                                    myChronomtr.start();
                                } else {
                                    long phoneTime = System.currentTimeMillis() - mySession.getTimer();
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - mySession.getTimer());
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - phoneTime);
                                    myChronomtr.setTextColor(Color.parseColor("#28A252"));
                                    myChronomtr.start();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case "In-Progress":
                            try {
                                aStartBTn.setAlpha(.3F);
                                aHoldBTn.setAlpha(.3F);
                                aCompleteBTn.setAlpha(.3F);
                                aDeclineBTn.setAlpha(1F);
                                myJobStateTV.setText("Started");
                                aStartBTn.setEnabled(false);
                                aHoldBTn.setEnabled(false);
                                aCompleteBTn.setEnabled(false);
                                aDeclineBTn.setEnabled(true);
                                // Again resumes from the same stored start, so the clock covers
                                // the whole time since the job went On the way.
                                if (mySession.getTimer() == 0) {
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - mySession.getTimer());
                                    mySession.setTimer(System.currentTimeMillis());
                                    myChronomtr.setTextColor(Color.parseColor("#28A252"));
                                    myChronomtr.start();
                                } else {
                                    long phoneTime = System.currentTimeMillis() - mySession.getTimer();
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - mySession.getTimer());
                                    myChronomtr.setBase(SystemClock.elapsedRealtime() - phoneTime);
                                    myChronomtr.setTextColor(Color.parseColor("#28A252"));
                                    myChronomtr.start();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Reads the bound position from the tapped view's tag, fetches that item and records the
         * position in the adapter's myPosition, then acts by view id. Each case has its own try,
         * so a failure is printed and the rest of that case is skipped.
         */
        @Override
        public void onClick(View view) {
            try {
                int myPos = (int) view.getTag();
                AcceptJobItem_AMap acceptJobs = myAcceptJbItem.get(myPos);
                myPosition = myPos;
                switch (view.getId()) {
                    case R.id.accpJbStartID_BTn_Amap:
                        try {
                            // Requests a rebind of every row; the item's status itself changes
                            // only when JobActivities reports success.
                            notifyDataSetChanged();
                            // Start is refused while any listed job is already On the way, Reached
                            // or In-Progress, so only one job can be active at a time; for
                            // example, with one job Reached, tapping start on another only shows
                            // the message.
                            if (checkJobStatus()) {
                                // The stage is stored in preferences under the job id at once,
                                // before the server replies; the item's own status is updated
                                // later in JobActivities.onPostExecute.
                                myPref.setJobActivStatus(acceptJobs.getJobId(), "On the way");
                                myJobStateTV.setText("On the way");
                                // Posts status id "9" with the display status "On the way", no
                                // photo or signature, an empty comment and rating, and the alarm
                                // flag "true". THREAD_POOL_EXECUTOR lets the task run alongside
                                // other AsyncTasks instead of queueing on the default serial
                                // executor.
                                new JobActivities(myCtx, null, null, "", acceptJobs.getJobId(), "9", "", "On the way", acceptJobs, myPos, "true", acceptJobs.getMyEmailId(), mySession.getDisplayName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                // Clears the stored clock start so that when the row next binds as
                                // On the way, the chronometer starts from zero and stores a fresh
                                // start.
                                mySession.setTimer(0);
                            } else
                                myListener.updateJobStatus("You can not start more than a job at a time");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case R.id.amap_accpJbHoldID_BTn:
                        try {
                            notifyDataSetChanged();
                            // The area held in aHoldBTn moves the job from On the way to Reached,
                            // posted as status id "10"; the clock start is left alone, so timing
                            // continues.
                            myPref.setJobActivStatus(acceptJobs.getJobId(), "Reached");
                            myJobStateTV.setText("Reached");
                            new JobActivities(myCtx, null, null, "", acceptJobs.getJobId(), "10", "", "Reached", acceptJobs, myPos, "true", acceptJobs.getMyEmailId(), mySession.getDisplayName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case R.id.amap_accpJbDecID_BTn:
                        try {
                            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                            ((DispatchMain) myCtx).setHeaderTitle("COMPLETE JOB");
                            CompletedJobFragment_AMap dispJobs = new CompletedJobFragment_AMap();
                            ArrayList<AcceptJobItem_AMap> acceptJobs_Complt = new ArrayList<>();
                            acceptJobs_Complt.add(acceptJobs);
                            // The one job is handed over twice: as JSON in preferences together
                            // with its list position, and as a parcelable list in the fragment
                            // arguments.
                            String jobDetails = new Gson().toJson(acceptJobs_Complt);
                            myPref.setCompletedJob(jobDetails);
                            myPref.setCompletedJobPos(myPos);
                            Bundle args = new Bundle();
                            args.putParcelableArrayList("MyCompletedJobs", acceptJobs_Complt);
                            dispJobs.setArguments(args);
                            FragmentTransaction transaction1 = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                            // add rather than replace keeps the list fragment underneath, and the
                            // back-stack entry "complete" lets Back return to it.
                            transaction1.add(R.id.container_body, dispJobs);
                            transaction1.addToBackStack("complete");
                            transaction1.commit();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case R.id.amap_accpJbCompID_BTn1:
                        try {
                            notifyDataSetChanged();
                            // Moves Reached to In-Progress, posted as status id "4", while the
                            // label reads "Started".
                            myPref.setJobActivStatus(acceptJobs.getJobId(), "In-Progress");
                            myJobStateTV.setText("Started");
                            new JobActivities(myCtx, null, null, "", acceptJobs.getJobId(), "4", "", "In-Progress", acceptJobs, myPos, "true", acceptJobs.getMyEmailId(), mySession.getDisplayName()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case R.id.amap_newJbDDateID_TV:
                        try {
                            // Only devices that report telephony get the dialer. ACTION_DIAL opens
                            // it with "tel:" plus the stored mobile number filled in and places no
                            // call, so no call permission is needed.
                            if (myCtx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                                final String dialNumber = "tel:" + acceptJobs.getMobNumber();
                                Intent goCallActivity = new Intent(Intent.ACTION_DIAL, Uri.parse(dialNumber));
                                myCtx.startActivity(goCallActivity);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // Tapping the row body opens the job details fragment over the list, saving
                    // the job as JSON, its position and job status 2 in preferences, and also
                    // passing the job in the arguments.
                    case R.id.amap_accep_LL:
                        try {
                            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                            ((DispatchMain) myCtx).setHeaderTitle("Job Details");
                            JobDetails jobDetails = new JobDetails();
                            ArrayList<AcceptJobItem_AMap> arr = new ArrayList<>();
                            arr.add(acceptJobs);
                            String jsonString = new Gson().toJson(arr);
                            myPref.setCompletedJob(jsonString);
                            myPref.setJobPos(myPos);
                            myPref.setJobStatus(2);
                            Bundle b = new Bundle();
                            // The cast only satisfies the generic parameter; the element type is
                            // already Parcelable, since the completion case passes the same list
                            // type without a cast.
                            b.putParcelableArrayList("MyJobsDetails", (ArrayList<? extends Parcelable>) arr);
                            jobDetails.setArguments(b);
                            FragmentTransaction transaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.container_body, jobDetails);
                            transaction.addToBackStack("newjob_map");
                            transaction.commit();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case R.id.amap_accpCheckID_CB:
                        try {
                            // The tap has already toggled the checkbox, so its new checked state
                            // is copied to the view's selected flag and to the model, which
                            // onBindViewHolder reads back.
                            CheckBox cb = (CheckBox) view;
                            view.setSelected(cb.isChecked());
                            acceptJobs.setSelectedItem(cb.isChecked());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case R.id.amap_accpCallID_IV:
                        try {
                            // Same behaviour as tapping the phone text.
                            if (myCtx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                                final String dialNumber = "tel:" + acceptJobs.getMobNumber();
                                Intent goCallActivity = new Intent(Intent.ACTION_DIAL, Uri.parse(dialNumber));
                                myCtx.startActivity(goCallActivity);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Maps priority code "1", "2" or "3" to the hot, warm or cold string; any other code leaves
     * the label as it was, and a null code throws inside the try and is printed.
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

    private void declinePrevilege(MyViewHolder holder, String mode) {
    }

    /**
     * Maps the same codes to the high, medium and low priority drawables. It has no try of its
     * own, so a null code throws back into onBindViewHolder's catch, which skips the remaining
     * binding steps.
     */
    private void setJobDue(MyViewHolder holder, String job_due) {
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

    }

    /**
     * Shows the service section for type "1" or the sales section for "3"; other types leave both
     * sections as they were. The schedule-type label is set outside the try, so it is set even
     * when the visibility step fails.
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

    /**
     * Maps type "1", "2" or "3" to Service, Support or Sales, so "2" returns "Support". Any other
     * type, or a null that throws, falls through to "NA".
     */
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
     * Scans the list and returns false at the first job that is On the way, Reached or
     * In-Progress. An empty list, or one with only other statuses, returns true. An exception
     * mid-scan, such as from a null status, ends the scan and also returns true.
     */
    private boolean checkJobStatus() {
        try {
            for (AcceptJobItem_AMap acceptJobs : myAcceptJbItem) {
                L.a("----------------> 1");
                if (acceptJobs.getJobStatus().equals("On the way") ||
                        acceptJobs.getJobStatus().equals("Reached") ||
                        acceptJobs.getJobStatus().equals("In-Progress")) {
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a pooled
     * holder only for the same position; onCreateViewHolder ignores the type and inflates the same
     * layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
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
                    try {
                        // Submit checks, in order, that a date was picked, that it lies after the
                        // current date and that a reason was typed; it shows one message for the
                        // first check that fails and closes the dialog when all pass.
                        String filterDate = myRescheduleBTn.getText().toString();
                        String filterComment = myFeedBack_Cmn_ET.getText().toString();
                        Date currentDate = myDispCmn.getParsedFilterDates(myDispCmn.getCurrentDate());
                        if (!filterDate.equals(myCtx.getString(R.string.aRescheduleDate))) {
                            // The button text written by onDateSet is parsed with the Date(String)
                            // constructor; text it cannot parse throws IllegalArgumentException,
                            // which is caught here and shows no message.
                            if (new Date(filterDate).after(currentDate)) {
                                if (!filterComment.equals("")) {
                                    myFeedBackDialog.dismiss();
                                    AcceptJobItem_AMap acceptJobItems = myAcceptJbItem.get(myPosition);
                                } else
                                    myListener.updateJobStatus("Please provide a valid reason");
                            } else {
                                myListener.updateJobStatus("Please select the future date");
                            }
                        } else {
                            myListener.updateJobStatus("Please select the date");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case R.id.dis_filterFD_ID_BT:
                    try {
                        // Opens the date picker on the current date as parsed by DISP_Common and
                        // sets that date as the minimum, so earlier days cannot be chosen. The tag
                        // passed to show, "From Date Picker", is the one that onDateSet switches
                        // on.
                        String currentDate = myDispCmn.getCurrentDate();
                        Date endDateFormat = myDispCmn.getParsedFilterDates(currentDate);
                        Calendar myCal = Calendar.getInstance();
                        myCal.setTime(endDateFormat);
                        DatePickerDialog fromDatepickerDialog = DatePickerDialog.newInstance(this, myCal.get(Calendar.YEAR), myCal.get(Calendar.MONTH), myCal.get(Calendar.DAY_OF_MONTH));
                        fromDatepickerDialog.setMinDate(myCal);
                        fromDatepickerDialog.vibrate(false);
                        fromDatepickerDialog.show(myFragMngr.getFragmentManager(), "From Date Picker");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Formats the picked date as day-month-year, with a two-digit day and the MONTHS entry at the
     * picker's zero-based month index. For example, day 7 and monthOfYear 2 give "07-" + MONTHS[2]
     * + "-" + year, which is written onto the date button.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String dayDt = "";
        String mnth = "";
        try {
            mnth = MONTHS[monthOfYear];
            dayDt = "" + dayOfMonth;
            if (dayOfMonth < 10) {
                dayDt = "0" + dayOfMonth;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The tag is the one passed to show; only "From Date Picker" is handled, and any other tag
        // leaves the button unchanged.
        String tag = view.getTag().toString();
        switch (tag) {
            case "From Date Picker":
                String fromDt = dayDt + "-" + mnth + "-" + year;
                myRescheduleBTn.setText(fromDt);
                break;
        }
    }

    /**
     * Builds the reschedule dialog with no title bar on a transparent background, sets its title
     * and comment hint, and routes the submit, cancel and date controls to this adapter's onClick.
     * Because it is not cancelable, it closes only through cancel or a valid submit.
     */
    private void showFeedbackScreen() {

        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myFeedBackDialog.setContentView(R.layout.disp_newfeedback_dialog_new);
        TextView myTitle = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        myTitle.setText(myCtx.getResources().getString(R.string.new_RescheduleTitle));
        myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint(myCtx.getResources().getString(R.string.new_RescheduleComments));
        myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT);
        myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT);
        myFeedBack_Sub_TV.setOnClickListener(this);
        myFeedBack_Can_TV.setOnClickListener(this);
        myRescheduleBTn = (Button) myFeedBackDialog.findViewById(R.id.dis_filterFD_ID_BT);
        myRescheduleBTn.setVisibility(View.VISIBLE);
        myFeedBackDialog.setCancelable(false);
        myRescheduleBTn.setOnClickListener(this);
        myFeedBackDialog.show();
    }

    /**
     * Stores the load-more listener.
     */
    public void setOnLoadMoreListenerAccept(OnLoadMoreListenerAccept onLoadMoreListener) {
        this.onLoadMoreListeneraccept = onLoadMoreListener;
    }


    // ============================Web Services===============================================================================
    public class SendETA extends AsyncTask<Void, Void, Boolean> {
        String myJobCode, myETA, myMailId, myUserNAme;
        String myResponse = "0";
        Progress_Dialog aProgressDialog;

        public SendETA(Context context, String jobCode, String ETA, String empEMailId, String userNAme) {
            try {
                aProgressDialog = new Progress_Dialog(context);
                myMailId = empEMailId;
                myJobCode = jobCode;
                myETA = ETA;
                myUserNAme = userNAme;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
        }
    }

    /**
     * Posts one job status change and applies it locally. The progress dialog is shown before the
     * background call. onPostExecute, back on the UI thread, dismisses it and, only on a "1"
     * reply, writes the status onto the item and reacts per status.
     */
    public class JobActivities extends AsyncTask<Void, Void, Boolean> {
        /**
         * Starts at "0" so that a call which throws leaves a non-success value and onPostExecute
         * skips every update.
         */
        String myResponse = "0";
        String myPhotoByte, mySignByte, myComment, myJobID, myStatus, myStatusID, myRating, myIsAlarm, myMailId, myUserName;
        Progress_Dialog aProgressDialog;
        AcceptJobItem_AMap myJobItem;
        int myPosition;

        public JobActivities(Context context, String photoByte, String signByte, String comment, String jobID, String statusID, String rating, String status, AcceptJobItem_AMap jobItem, int position, String isAlarm, String mailId, String userName) {
            try {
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
                myMailId = mailId;
                myUserName = userName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Runs off the UI thread; the trailing "15" is passed unchanged with every status.
                myResponse = myDispCmn.storeJobStatus_AMap(myPhotoByte, mySignByte, myComment, myJobID, myStatusID, myRating, myIsAlarm, "15");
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
                // Only the exact reply "1" counts as success; null or anything else leaves the
                // item and the list unchanged.
                if (myResponse != null && myResponse.equals("1")) {
                    // The item is the same object held in myAcceptJbItem, so updating it here is
                    // what moves the row to its next stage on rebind.
                    myJobItem.setJobStatus(myStatus);
                    switch (myStatus) {
                        case "Declined":
                            // A declined job is removed from the proximity table and from the list
                            // at its captured position; remove(int) shifts the later items down by
                            // one.
                            myDispCmn.removeJobFromProximity_Table_AMap(myJobItem);
                            if (myAcceptJbItem.size() >= myPosition)
                                myAcceptJbItem.remove(myPosition);
                            myListener.updateJobStatus("Your job has been declined successfully");
                            myListener.updateAcceptedJobCount();
                            break;
                        // A completed job only leaves the list, and the accepted count is
                        // refreshed.
                        case "Completed":
                            if (myAcceptJbItem.size() >= myPosition)
                                myAcceptJbItem.remove(myPosition);
                            myListener.updateAcceptedJobCount();
                            break;
                        // Only the listed statuses report a message; "In-Progress" matches no
                        // case, so that stage updates the item without a message.
                        case "On the way":
                            myListener.updateJobStatus("Your job has been on the way");
                            break;
                        case "Reached":
                            myListener.updateJobStatus("Your job has been Reached");
                            break;
                        case "Started":
                            myListener.updateJobStatus("Your job has been Started");
                            break;
                    }
                    // Clears the session's server-status flag and rebinds every row so that the
                    // new stage and any removal show.
                    mySession.setJob_ServerStatus(false);
                    notifyDataSetChanged();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Posts a new due date and comment for one job through TRIWebServices.updateJobs. On a "1"
     * reply it clears the running-job flag, drops the job from the proximity table and the list,
     * updates the count and the message, and rebuilds the schedule screen.
     */
    public class RescheduleJobs extends AsyncTask<Void, Void, Boolean> {
        String myDueOn, myComment, myJobID;
        /**
         * Has no default, so if updateJobs throws, this stays null and the equals check in
         * onPostExecute throws into the outer catch, leaving everything unchanged.
         */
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
                ex.getMessage();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                if (myResponse.equals("1")) {
                    myPref.setDisp_JobIsRunning(false);
                    myDispCmn.removeJobFromProximity_Table(myJobItem);
                    if (myAcceptJbItem.size() >= myPosition)
                        myAcceptJbItem.remove(myPosition);
                    myListener.updateAcceptedJobCount();
                    myListener.updateJobStatus("Your job has been rescheduled successfully");
                    try {
                        // Detaches the fragment tagged "MY SCHEDULE", then replaces the container
                        // with a new MyScheduleFragment under the same tag and back-stack name, so
                        // the schedule reloads. This step has its own try, so the list and count
                        // changes above stand even if it fails.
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
