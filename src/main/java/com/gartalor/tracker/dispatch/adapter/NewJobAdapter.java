/*
 * Shows a list of NewJobItem records as rows in a RecyclerView, each with job details, a priority
 * label and flag icon, a schedule type and a layout chosen by the session's organisation code,
 * plus a checkbox, a dial icon and accept and decline controls. A click on a row control goes to
 * MyViewHolder.onClick, which stores the row position in the shared myPosition field. Accept
 * starts a JobActivities task at once. Decline opens a feedback dialog, and its submit button,
 * handled by the adapter's own onClick, reads myPosition to start a rejection task. JobActivities
 * sends the status through DISP_Common on a background thread. On a "1" reply it removes the job
 * from the list, reports through the DISP_JobsIL listener, and for an accepted job adds a device
 * calendar event with a reminder.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.CalendarContract;
import android.util.Log;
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

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListener;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements View.OnClickListener so the adapter itself receives the submit and cancel clicks from
 * the feedback dialog built in showFeedbackScreen; row clicks are handled by MyViewHolder instead.
 */
public class NewJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        DISP_Constants, TRICommonValues, View.OnClickListener {
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * Holds the caller's list by reference, so deleteJobItem removes entries from the caller's own
     * list. The position stored in each row's view tags is an index into this list.
     */
    ArrayList<NewJobItem> myNewJbItem;
    private LayoutInflater inflater;
    private Context myCtx;
    TRISession mySession;
    TRIDBHelper mySqliteDB;
    DISP_Common myDispCmn;
    /**
     * Written by MyViewHolder.onClick on every row click and read later by the dialog submit
     * branch of the adapter's onClick. The dialog is not cancelable, so no other row can be
     * clicked between the decline click and the submit.
     */
    int myPosition;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoadingAdded = false;
    private boolean loading;
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    /**
     * Created again on each showFeedbackScreen call; the adapter's onClick reads these fields, so
     * the dialog button branches only work after that method has filled them.
     */
    Dialog myFeedBackDialog;
    EditText myFeedBack_Cmn_ET;
    TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;

    /**
     * All three helpers are built from the given context. The same context is later used to start
     * the dialer, build dialogs, query the calendar provider and read string resources.
     */
    public NewJobAdapter(Context ctx, ArrayList<NewJobItem> data) {
        myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        myNewJbItem = data;
        myDispCmn = new DISP_Common(myCtx);
        mySession = new TRISession(myCtx);
        mySqliteDB = new TRIDBHelper(myCtx);
    }

    /**
     * The listener is called on every successful status result and when a rejection is submitted
     * with an empty comment, so it must be set before those paths run.
     */
    public void setListener(DISP_JobsIL listener) {
        myListener = listener;
    }

    /**
     * Every view type inflates the same row layout, so the per-position types returned by
     * getItemViewType do not change what is inflated.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.disp_newjob_row, parent, false);
        return new NewJobAdapter.MyViewHolder(view);
    }

    DISP_JobsIL myListener;

    /**
     * Fills the row from the item at this position. Any exception, such as a null mode or priority
     * reaching a String switch or equals call, is logged, and the fields after it in the method
     * are left unset.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewJobItem mCurrent;
        try {
            mCurrent = myNewJbItem.get(position);

            ((MyViewHolder) holder).aNameTV.setText(mCurrent.getName());
            ((MyViewHolder) holder).aConNameTV.setText(mCurrent.getConName());
            ((MyViewHolder) holder).aUniquJobTV.setText(mCurrent.getJobId());
            ((MyViewHolder) holder).aAddr1TV.setText(mCurrent.getAddress1());
            ((MyViewHolder) holder).aPurposeTV.setText(mCurrent.getPurpose());
            ((MyViewHolder) holder).aJobTakHrsTV.setText(mCurrent.getJobTakeHours());
            ((MyViewHolder) holder).aJobDDateTV.setText(mCurrent.getDueDate());
            ((MyViewHolder) holder).aDistanceTV.setText(mCurrent.getDistance());
            ((MyViewHolder) holder).aTimeTV.setText(mCurrent.getTime());
            ((MyViewHolder) holder).myJobCDateTV.setText(mCurrent.getCreatedDate());
            ((MyViewHolder) holder).aMobNumIV.setTag(position);
            ((MyViewHolder) holder).aAcceptBTn.setTag(position);
            ((MyViewHolder) holder).aDeclineBTn.setTag(position);
            ((MyViewHolder) holder).aSlecItmCB.setTag(position);

            // Boolean.parseBoolean gives true only for "true" in any case and false for null or
            // anything else. Both branches read the same getters: in sales mode, stage type and
            // activity response go to the stage and activity views, otherwise to the call type and
            // call response views.
            if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                ((MyViewHolder) holder).myProductModelTV.setText(mCurrent.getMyModel());
                ((MyViewHolder) holder).myProductNameTV.setText(mCurrent.getMyProduct());
                ((MyViewHolder) holder).myStageTV.setText(mCurrent.getMyStagetype());
                ((MyViewHolder) holder).myActivityTV.setText(mCurrent.getMyActivityResponse());
            } else {
                ((MyViewHolder) holder).myCallTypeTV.setText(mCurrent.getMyStagetype());
                ((MyViewHolder) holder).myCallResponseTV.setText(mCurrent.getMyActivityResponse());
                ((MyViewHolder) holder).myProductModelTV.setText(mCurrent.getMyModel());
                ((MyViewHolder) holder).myProductNameTV.setText(mCurrent.getMyProduct());
            }

            // The selection is restored from the model on each bind because the click handler
            // writes the checkbox state back into the item. setChecked called from code does not
            // fire the OnClickListener, so binding does not write the state back again.
            boolean isItemSelected = mCurrent.getSelectedItem();
            mCurrent.getJobStatus();

            // The priority value drives both the text label and the flag icon. For example "1"
            // gives the hot string in setJobPriority and the high_priority drawable in setJobDue.
            String aDueFlag = mCurrent.getJobPriority();
            String myPriority = mCurrent.getJobPriority();
            setJobPriority((MyViewHolder) holder, myPriority);
            setJobDue((MyViewHolder) holder, aDueFlag);
            Log.e("aDue-", aDueFlag); // 1 - High, 2- Medium, 3- Low
            ((MyViewHolder) holder).aSlecItmCB.setSelected(isItemSelected);
            ((MyViewHolder) holder).updateCheckbox(position, isItemSelected);

            // Runs last, so a failure on the job mode leaves the fields set above already filled.
            setVisibilitySNT((MyViewHolder) holder, mCurrent.getJobMode());

        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * Mode "1" shows the service block and hides the sales block, and "3" does the opposite. For
     * "2" or any other value, visibility is left as it already was. The schedule type text is set
     * in every case that gets past the equals checks.
     */
    private void setVisibilitySNT(MyViewHolder holder, String jobMode) {
        //jon mode 1 - service 2 support 3 for sales
        if (jobMode.equals("1")) {
            holder.mySNTServiceLL.setVisibility(View.VISIBLE);
            holder.mySNTSalesLL.setVisibility(View.GONE);
        } else if (jobMode.equals("3")) {
            holder.mySNTServiceLL.setVisibility(View.GONE);
            holder.mySNTSalesLL.setVisibility(View.VISIBLE);
        }

        holder.myScheduleTypeTV.setText(getScheduleType(jobMode));
    }

    /**
     * Maps the mode in two steps: first to 0, 1 or 2, then to "Service", "Support" or "Sales". Any
     * other value falls through to "NA". A switch on a null String throws NullPointerException,
     * which the catch absorbs, so null also returns "NA".
     */
    private String getScheduleType(String jobMode) {
        try {
            int myType = -1;
            switch (jobMode) {
                case "1":
                    myType = 0;
                    break;
                case "2":
                    myType = 1;
                    break;
                case "3":
                    myType = 2;
                    break;
            }
            if (myType == 0) return "Service";
            if (myType == 1) return "Support";
            if (myType == 2) return "Sales";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    /**
     * Each position becomes its own view type, so RecyclerView only reuses a holder for a row at
     * the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * "1", "2" and "3" become the hot, warm and cold strings. Any other value leaves the label
     * text unchanged, and a null value is caught by the switch's exception handling.
     */
    private void setJobPriority(MyViewHolder holder, String jobPriority) {
        try {
            int myType = -1;
            switch (jobPriority) {
                case "1":
                    myType = 0;
                    break;
                case "2":
                    myType = 1;
                    break;
                case "3":
                    myType = 2;
                    break;
            }
            switch (myType) {
                case 0:
                    holder.myPriorityTV.setText(myCtx.getString(R.string.hot));
                    break;
                case 1:
                    holder.myPriorityTV.setText(myCtx.getString(R.string.warm));
                    break;
                case 2:
                    holder.myPriorityTV.setText(myCtx.getString(R.string.cold));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "Pending" shows both buttons at full opacity. "Decline" keeps accept at full opacity and
     * dims decline to 0.3. Other values leave both alphas unchanged.
     */
    private void setJobActivStatus(MyViewHolder holder, String jobActivSts) {
        try {
            int myType = -1;
            switch (jobActivSts) {
                case "Pending":
                    myType = 0;
                    break;
                case "Decline":
                    myType = 1;
                    break;
            }
            switch (myType) {
                case 0:
                    holder.aAcceptBTn.setAlpha(((float) 1));
                    holder.aDeclineBTn.setAlpha(((float) 1));
                    break;
                case 1:
                    holder.aAcceptBTn.setAlpha(((float) 1));
                    holder.aDeclineBTn.setAlpha(((float) 0.3));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same "1" to "3" scale as the priority label and sets the high, medium or low
     * priority drawable as the flag background. Other values keep the current background.
     */
    private void setJobDue(MyViewHolder holder, String jobDue) {
        try {
            int dueFlag = -1;
            switch (jobDue) {
                case "1":
                    dueFlag = 0;
                    break;
                case "2":
                    dueFlag = 1;
                    break;
                case "3":
                    dueFlag = 2;
                    break;
            }
            switch (dueFlag) {
                case 0:
                    holder.myDueIV.setBackgroundResource(R.drawable.high_priority);
                    break;
                case 1:
                    holder.myDueIV.setBackgroundResource(R.drawable.medium_priority);
                    break;
                case 2:
                    holder.myDueIV.setBackgroundResource(R.drawable.low_priority);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is read straight from the shared list, so removals made by deleteJobItem change it
     * at once.
     */
    @Override
    public int getItemCount() {
        return myNewJbItem.size();
    }

    /**
     * Declared as an inner class so it can read the adapter's session, item list and myPosition
     * field. It looks up its views once and handles clicks for four of them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aUniquJobTV, myJobCDateTV;
        TextView aJobDDateTV;
        ImageView aMobNumIV;
        TextView aNameTV, aConNameTV, aAddr1TV, aPurposeTV, aDistanceTV, aTimeTV;
        TextView aAcceptBTn, aDeclineBTn;
        TextView aJobTakHrsTV;
        TextView myPriorityTV;
        ImageView myDueIV;
        LinearLayout mySNTServiceLL, mySNTSalesLL, myLeadTypeLL, mySTMScheduleTypeL, mySNTParentLL;
        CheckBox aSlecItmCB;
        TextView myScheduleTypeTV;
        TextView myCallTypeTV, myCallResponseTV, myStageTV, myActivityTV;
        TextView myName_SNT, myModel_SNT;
        TextView myProductNameTV, myProductModelTV;

        /**
         * If any lookup or listener call throws, the remaining steps, including the organisation
         * layout setup, are skipped and the error is only printed.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                aUniquJobTV = (TextView) itemView.findViewById(R.id.newJbuniqueID_TV);
                myJobCDateTV = (TextView) itemView.findViewById(R.id.newJbCDateID_TV);
                aJobDDateTV = (TextView) itemView.findViewById(R.id.newJbDDateID_TV);
                aNameTV = (TextView) itemView.findViewById(R.id.newJbNameID_TV);
                aConNameTV = (TextView) itemView.findViewById(R.id.newJbConNameID_TV);
                aAddr1TV = (TextView) itemView.findViewById(R.id.newJbAddr1ID_TV);
                aPurposeTV = (TextView) itemView.findViewById(R.id.newJbPurposeID_TV);
                aDistanceTV = (TextView) itemView.findViewById(R.id.newJbDistID_TV);
                aTimeTV = (TextView) itemView.findViewById(R.id.newJbTimeID_TV);
                aAcceptBTn = (TextView) itemView.findViewById(R.id.newJbAccptID_BTn);
                aDeclineBTn = (TextView) itemView.findViewById(R.id.newJbDecID_BTn);
                aMobNumIV = (ImageView) itemView.findViewById(R.id.newCallID_IV);
                aJobTakHrsTV = (TextView) itemView.findViewById(R.id.newJbTakHrsID_TV);
                aSlecItmCB = (CheckBox) itemView.findViewById(R.id.newCheckID_CB);
                myPriorityTV = (TextView) itemView.findViewById(R.id.newJbPriorityID_TV);
                myDueIV = (ImageView) itemView.findViewById(R.id.newFlagID_IV);
                mySNTParentLL = (LinearLayout) itemView.findViewById(R.id.stm_LL_ID);
                mySNTServiceLL = (LinearLayout) itemView.findViewById(R.id.stm_service_LL_ID);
                myLeadTypeLL = (LinearLayout) itemView.findViewById(R.id.leadType_LL_ID);
                mySTMScheduleTypeL = (LinearLayout) itemView.findViewById(R.id.stm_ScheduleType_LL_ID);
                myScheduleTypeTV = (TextView) itemView.findViewById(R.id.newJbScheduleID_TV);

                mySNTSalesLL = (LinearLayout) itemView.findViewById(R.id.stm_sales_LL_ID);
                myCallTypeTV = (TextView) itemView.findViewById(R.id.newJbCallType_SNT_ID_TV);
                myCallResponseTV = (TextView) itemView.findViewById(R.id.newJbCallResponse_SNT_ID_TV);
                myStageTV = (TextView) itemView.findViewById(R.id.newJbStage_SNT_ID_TV);
                myActivityTV = (TextView) itemView.findViewById(R.id.newJbActivity_SNT_ID_TV);

                myName_SNT = (TextView) itemView.findViewById(R.id.myName_SNTTV);
                myModel_SNT = (TextView) itemView.findViewById(R.id.myModel_SNTTV);
                myProductNameTV = (TextView) itemView.findViewById(R.id.newJbpdtname_SNT_ID_TV);
                myProductModelTV = (TextView) itemView.findViewById(R.id.newJbpdtmodel_SNT_ID_TV);
                // One handler serves all four views and tells them apart by view id. Each view's
                // tag, set in onBindViewHolder, gives the row position.
                aSlecItmCB.setOnClickListener(this);
                aMobNumIV.setOnClickListener(this);
                aAcceptBTn.setOnClickListener(this);
                aDeclineBTn.setOnClickListener(this);
                // Layout by organisation is applied once when the holder is created, not on each
                // bind, since it depends only on the session and not on the item.
                setFieldsVisibility_ORG(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The org code is compared after uppercasing, so "stp" matches "STP". STP hides the
         * hours/lead-type row, the accept/decline container and the contact/purpose row, and shows
         * the distance/time container. STM and SMT hide the due flag and lead type, show the SNT
         * block and schedule type, hide distance/time, and pick product or machine labels from the
         * sales flag. Any other code keeps the layout's defaults. A null org code is caught.
         */
        private void setFieldsVisibility_ORG(View v) {
            try {
                if (mySession.getOrgCode().toUpperCase().equals("STP")) {
                    View myLeadSTPLL = v.findViewById(R.id.aJbHrsLeadType_LL_ID);
                    myLeadSTPLL.setVisibility(View.GONE);
                    View myAcceptDeclineRL = v.findViewById(R.id.aJBDecline_RP_ID);
                    myAcceptDeclineRL.setVisibility(View.GONE);
                    View myContactDateTypeLL = v.findViewById(R.id.aContactPurposeType_LL_ID);
                    myContactDateTypeLL.setVisibility(View.GONE);
                    View myDistanceTimeRL = v.findViewById(R.id.aContainerSNTDistanceTime);
                    myDistanceTimeRL.setVisibility(View.VISIBLE);
                }
                if (mySession.getOrgCode().toUpperCase().equals("STM") || mySession.getOrgCode().toUpperCase().equals("SMT")) {
                    myDueIV.setVisibility(View.GONE);
                    mySNTParentLL.setVisibility(View.VISIBLE);
                    mySNTServiceLL.setVisibility(View.VISIBLE);
                    myLeadTypeLL.setVisibility(View.GONE);
                    mySTMScheduleTypeL.setVisibility(View.VISIBLE);
                    if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                        myName_SNT.setText(R.string.aProductName_SNT);
                        myModel_SNT.setText(R.string.aModelName_SNT);
                    } else {
                        myName_SNT.setText(R.string.aMachinName_SNT);
                        myModel_SNT.setText(R.string.aMachineModelName_SNT);
                    }
                    View myDistanceTimeRL = v.findViewById(R.id.aContainerSNTDistanceTime);
                    myDistanceTimeRL.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only the checked state is set. A click on the checkbox has already toggled it, and
         * onClick copies that state into the model.
         */
        public void updateCheckbox(int pos, boolean checked) {
            try {
                aSlecItmCB.setChecked(checked);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Any failure is swallowed, for example a view with no Integer tag or a tag past the end
         * of the list, so the click simply does nothing.
         */
        @Override
        public void onClick(View v) {
            try {
                // The position is stored in the adapter so the decline dialog's submit can find
                // the same item after this handler returns.
                int aCurPos = (Integer) v.getTag();
                myPosition = aCurPos;
                NewJobItem mCurrent = myNewJbItem.get(aCurPos);
                switch (v.getId()) {
                    // The click has already toggled the checkbox. Its new state is copied to the
                    // view's selected flag and to the item, so a later bind restores it.
                    case R.id.newCheckID_CB:
                        CheckBox PartBox = (CheckBox) v;
                        v.setSelected((((CheckBox) v).isChecked()));
                        mCurrent.setSelectedItem(PartBox.isChecked());
                        break;
                    // ACTION_DIAL only opens the dialer with the number filled in and needs no
                    // call permission. On devices without telephony the click does nothing.
                    case R.id.newCallID_IV:
                        if (myCtx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                            String uri = "tel:" + mCurrent.getMobNumber();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(uri));
                            myCtx.startActivity(intent);
                        }
                        break;
                    // An accept is sent with status id "2", status text "Accepted" and alarm flag
                    // "true", with no photo, signature, comment or rating. The task removes the
                    // row only if the server returns "1".
                    case R.id.newJbAccptID_BTn:
                        new JobActivities(myCtx,
                                null,
                                null,
                                "",
                                mCurrent.getJobId(),
                                "2",
                                "",
                                "Accepted", mCurrent,
                                aCurPos, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;
                    // No task is started here. The rejection is sent from the dialog's submit
                    // button using the position stored above.
                    case R.id.newJbDecID_BTn:
                        showFeedbackScreen();
                        break;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

    /**
     * A new dialog is built on each call, with no title and a transparent window background. It is
     * not cancelable, so only its own submit or cancel button closes it. The extra button in the
     * layout is hidden, and both remaining buttons route to the adapter's onClick.
     */
    private void showFeedbackScreen() {
        try {
            myFeedBackDialog = new Dialog(myCtx);
            myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myFeedBackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            myFeedBackDialog.setContentView(R.layout.disp_newfeedback_dialog_new);
            TextView aHeadTV = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
            aHeadTV.setText(myCtx.getResources().getString(R.string.new_FeedbackTitle));
            myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
            myFeedBack_Cmn_ET.setHint(myCtx.getResources().getString(R.string.new_FeedbackComments));
            myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT);
            myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT);
            myFeedBack_Sub_TV.setOnClickListener(this);
            myFeedBack_Can_TV.setOnClickListener(this);
            Button aNextBTn = (Button) myFeedBackDialog.findViewById(R.id.dis_filterFD_ID_BT);
            aNextBTn.setVisibility(View.GONE);
            myFeedBackDialog.setCancelable(false);
            myFeedBackDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the two feedback dialog buttons, matched by id. Any other id does nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            NewJobItem mCurrent;
            String myComments;
            switch (view.getId()) {
                case R.id.dis_newFBSub_ID_BT:
                    mCurrent = myNewJbItem.get(myPosition);
                    myComments = myFeedBack_Cmn_ET.getText().toString();
                    // Only an exactly empty comment is refused; a comment of spaces passes. When
                    // refused, the listener shows a message and the dialog stays open so the user
                    // can type again.
                    if (!myComments.equals("")) {
                        // The dialog is closed before the task starts, so the task's progress
                        // dialog is shown on its own.
                        myFeedBackDialog.dismiss();
                        // A rejection uses status id "7" and status text "Rejected", with the
                        // typed comment and the position stored by the row click.
                        new JobActivities(myCtx,
                                null,
                                null,
                                myComments,
                                mCurrent.getJobId(),
                                "7",
                                "",
                                "Rejected", mCurrent,
                                myPosition, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } else {
                        myListener.updateJobStatus("Please provide a valid reason");
                    }
                    break;
                // Cancel only closes the dialog. No status is sent and the row stays in the list.
                case R.id.dis_newFBCan_ID_BT:
                    myFeedBackDialog.dismiss();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute shows a progress dialog on the UI thread. doInBackground makes the store call
     * on a pool thread. onPostExecute, back on the UI thread, applies the reply to the adapter's
     * list, session and listener.
     */
    public class JobActivities extends AsyncTask<Void, Void, Boolean> {
        String myPhotoByte, myRating, myComment, mySignByte;
        String myJobID, myStatusID, myStatus;
        /**
         * Starts as "0", so if the store call throws, onPostExecute treats the job as not changed
         * and only dismisses the progress dialog.
         */
        String myResponse = "0", myIsAlarm;
        /**
         * Shadows the adapter's field and is fixed when the task is created, so the index removed
         * on success is the one clicked, even if the adapter's myPosition changes meanwhile.
         */
        int myPosition;
        NewJobItem myJobItem;
        Progress_Dialog aProgressDialog;

        public JobActivities(Context ctx, String aImgByte, String aSignByte,
                             String aComment,
                             String aJobID,
                             String aStatusID,
                             String aRating,
                             String aStatus, NewJobItem aJobItem, int aPosition, String aIsAlarm) {
            aProgressDialog = new Progress_Dialog(ctx);
            myIsAlarm = aIsAlarm;
            myPhotoByte = aImgByte;
            mySignByte = aSignByte;
            myComment = aComment;
            myJobID = aJobID;
            myStatusID = aStatusID;
            myRating = aRating;
            myJobItem = aJobItem;
            myStatus = aStatus;
            myPosition = aPosition;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {
                myResponse = myDispCmn.storeJobActivities(myPhotoByte, mySignByte,
                        myComment, myJobID, myStatusID, myRating, myIsAlarm, "15");
            } catch (Exception e) {
                e.getMessage();
            }

            return true;
        }

        /**
         * A null reply stops here. Only the exact string "1" counts as success. The status text
         * then picks the branch; the adapter itself creates tasks only with "Accepted" and
         * "Rejected", and other text changes the item's status without a branch.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            if (myResponse == null) return;
            if (myResponse.equals("1")) {
                myJobItem.setJobStatus(myStatus);
                mySession.setJob_ServerStatus(false);
                int checkSts = -1;
                switch (myStatus) {
                    case "Accepted":
                        checkSts = 0;
                        break;
                    case "Rejected":
                        checkSts = 1;
                        break;
                    case "Declined":
                        checkSts = 2;
                        break;
                }
                switch (checkSts) {
                    case 0:
                        // This runs before deleteJobItem, while the item is still in the list. The
                        // task keeps its own reference to the item, so the calendar step below can
                        // still read it after removal.
                        myDispCmn.insertProxiNStartProxi(myJobItem, null);
                        deleteJobItem();
                        myListener.updateJobStatus("Your job has been accepted successfully");
                        myListener.updateNewJobCount_Accept();
                        // Integer.parseInt throws here if the job hours value is not an integer.
                        // That case is caught, and the accept goes on without an event.
                        try {
                            // The due date is passed as both start and end date, and the job hours
                            // as the event length. The purpose goes into the event description,
                            // together with job code, customer and contact names.
                            addCalenderEvent(myJobItem.getDueDate(), myJobItem.getDueDate(), "", myJobItem.getPurpose(), myJobItem.getAddress1(), myJobItem.getMyDueTime(), Integer.parseInt(myJobItem.getJobTakeHours()), myJobItem.getJobId(), myJobItem.getConName(), myJobItem.getName());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        // Rejected and declined jobs both update the decline count; only the
                        // message differs.
                        deleteJobItem();
                        myListener.updateJobStatus("Your job has been rejected successfully");
                        myListener.updateNewJobCount_Decline();
                        break;
                    case 2:
                        deleteJobItem();
                        myListener.updateJobStatus("Your job has been declined successfully");
                        myListener.updateNewJobCount_Decline();
                        break;
                }
            }
        }

        /**
         * Removes by the index captured at task creation. Any exception from the removal is
         * printed and ignored. No notify call is made on the adapter here.
         */
        private void deleteJobItem() {
            try {
                if (myNewJbItem.size() >= myPosition)
                    myNewJbItem.remove(myPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Returns -1 at once without READ_CALENDAR. It first looks for visible primary calendars and
     * takes the lowest id. If there are none, it takes the lowest id among all visible calendars,
     * and -1 if even that finds nothing.
     */
    private long getCalendarId() {
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
        };
        String[] selArgs =
                new String[]{
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        CalendarContract.ACCOUNT_TYPE_LOCAL
                };

        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        Cursor cursor = myCtx.getContentResolver().
                query(
                        CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        CalendarContract.Calendars.VISIBLE + " = 1 AND " +
                                CalendarContract.Calendars.IS_PRIMARY + "=1",
                        null,
                        CalendarContract.Calendars._ID + " ASC");
        // The second query drops the primary condition, so a device whose calendars have no
        // primary flag set still yields an id.
        if (cursor.getCount() <= 0) {
            cursor = myCtx.getContentResolver().
                    query(
                            CalendarContract.Calendars.CONTENT_URI,
                            projection,
                            CalendarContract.Calendars.VISIBLE + " = 1",
                            null,
                            CalendarContract.Calendars._ID + " ASC");
        }
        Log.d("------Cal id- count>", String.valueOf(cursor.getCount()));
        if (cursor.moveToFirst()) {
            Log.d("------Cal id->", String.valueOf(cursor.getLong(0)));
            return cursor.getLong(0);
        }
        return -1;
    }

    /**
     * Builds the start time from the first 10 characters of the date with '-' turned into '/',
     * then appends the time text and parses the result as "dd/MM/yyyy HH:mm:ss". A date shorter
     * than 10 characters or a string that does not parse throws, is caught, and nothing is
     * inserted.
     */
    private void addCalenderEvent(String aStartDate, String aEndDate, String aDescription, String aTitle, String aLocation, String aTimeWithAMPM, int aHour, String aJobCode, String aContactName, String aConpName) {
        try {
            long calID = getCalendarId();
            String dateStart_UI = aStartDate.substring(0, 10);
            dateStart_UI = dateStart_UI.replace('-', '/');
            String myDateTime = dateStart_UI + " " + aTimeWithAMPM;

            long startMillis_Acc = 0;
            // Parsed with the device's default time zone, which matches the default zone id
            // written as the event time zone below.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date dateTime = formatter.parse(myDateTime);
            startMillis_Acc = dateTime.getTime();

            long endMillis_Acc = 0;
            Calendar beginTime = Calendar.getInstance();
            SimpleDateFormat aEndDatForm = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            beginTime.setTime(aEndDatForm.parse(myDateTime));
            // Adds the job hours to the parsed start. For example, a start of 09:00:00 with 3
            // hours gives an end of 12:00:00 on the same day.
            beginTime.add(Calendar.HOUR, aHour);
            endMillis_Acc = beginTime.getTimeInMillis();
            Log.d("------Cal id->", String.valueOf(calID));
            ContentResolver cr = myCtx.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startMillis_Acc);

            values.put(CalendarContract.Events.DTEND, endMillis_Acc);

            values.put(CalendarContract.Events.EVENT_LOCATION, aLocation);

            // The title is fixed. The job's own details appear only in the description.
            values.put(CalendarContract.Events.TITLE, "Mobility Field Force Job Remainder");

            values.put(CalendarContract.Events.DESCRIPTION, "Job Code : " + aJobCode + " , Customer : " + aConpName + " , Contact Person : " + aContactName + " , Purpose : " + aTitle);

            // calID is -1 when no calendar was found or READ_CALENDAR is missing, and it is stored
            // as is.
            values.put(CalendarContract.Events.CALENDAR_ID, calID);
            values.put(CalendarContract.Events.HAS_ALARM, true);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance()
                    .getTimeZone().getID());

            // Without WRITE_CALENDAR the method returns before any insert, so an accept still
            // succeeds, just without a calendar event.
            if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // If the provider returns a null Uri, reading its last segment throws, the catch
            // absorbs it, and no reminder is added.
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

            // get the event ID that is the last element in the Uri
            long eventID = Long.parseLong(uri.getLastPathSegment());
            ContentResolver cr1 = myCtx.getContentResolver();
            ContentValues values1 = new ContentValues();
            Log.d("------event id->", String.valueOf(eventID));
            // The reminder is an on-screen alert 15 minutes before the event start, linked to the
            // new event by its id.
            values1.put(CalendarContract.Reminders.MINUTES, 15);
            values1.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Uri uri_rem = cr1.insert(CalendarContract.Reminders.CONTENT_URI, values1);
            Log.d("----------------->", String.valueOf(eventID));
            Log.d("----------------->", String.valueOf(uri_rem));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
