/*
 * A RecyclerView adapter that shows one card per MyTaskItem in a list it shares with its caller,
 * and turns taps on a card into actions. Each MyViewHolder looks up its views once and applies
 * organisation-specific visibility. It records the tapped row in the adapter's myPosition, which
 * the decline dialog's submit handler later reads. Start and decline-submit taps run
 * JobActivities, an AsyncTask that posts the status change through DISP_Common and, on a "1"
 * response, asks the owning VELMyTaskFragment to reload its list. Separate helpers look up a
 * device calendar and add an event with a reminder through the CalendarContract provider.
 */
package com.gartalor.tracker.velsons;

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
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.Medium.OnLoadMoreListener;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The adapter is itself the click listener for the submit and cancel buttons of the decline
 * dialog, while each holder handles the controls inside its own card.
 */
public class MyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, TRICommonValues,
        View.OnClickListener {

    private Context myCtx;
    private LayoutInflater inflater;
    ArrayList<MyTaskItem> myDealerJbItem;
    DISP_JobsIL myListener;
    TRISession mySession;
    DISP_Common myDispCmn;
    TRIDBHelper mySqliteDB;
    /**
     * Index of the row whose control was tapped last, written by MyViewHolder.onClick; the decline
     * dialog's submit reads it to choose the item to reject.
     */
    int myPosition;
    private int totalItemCount;
    private int lastVisibleItem;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private boolean loading;
    private boolean isLoadingAdded = false;
    private OnLoadMoreListener onLoadMoreListener;
    private int visibleThreshold = 10;
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * Holds whichever dialog was built last, the decline form or the image viewer, because both
     * helpers assign this one field.
     */
    Dialog myFeedBackDialog;
    /**
     * These three are assigned only when showFeedbackScreen runs, so they stay null until the
     * first decline tap.
     */
    EditText myFeedBack_Cmn_ET;
    TextView myFeedBack_Sub_TV;
    TextView myFeedBack_Can_TV;
    /**
     * Fragment whose loadJobsList is called after a status update succeeds.
     */
    VELMyTaskFragment myDealerFragment;


    /**
     * The list object itself is stored, not a copy, so row count and contents follow whatever the
     * caller puts in it. The context is later cast to DispatchMain and AppCompatActivity, so it
     * must be that activity for the complete button to work.
     */
    public MyTaskAdapter(Context context, ArrayList<MyTaskItem> dealerJbItem, VELMyTaskFragment dist) {
        this.myCtx = context;
        inflater = LayoutInflater.from(context);
        this.myDealerJbItem = dealerJbItem;
        myDispCmn = new DISP_Common(myCtx);
        this.mySession = new TRISession(myCtx);
        this.mySqliteDB = new TRIDBHelper(myCtx);
        myDealerFragment = dist;

    }

    /**
     * The listener is called only when a decline is submitted with an empty comment, so it must be
     * set before that can happen.
     */
    public void setListener(DISP_JobsIL listener) {
        this.myListener = listener;
    }


    /**
     * Every row uses the same layout whatever viewType is passed in.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row;
        row = inflater.inflate(R.layout.vel_my_task_row1, parent, false);
        return new MyViewHolder(row);
    }

    /**
     * Binds text from the item at pos. The created-date and date views both show the due date, and
     * the model appears in two views. The item's selected flag drives the checkbox so that a
     * recycled view shows the right state. getWarrantyToDate and getJobStatus must not be null,
     * because contains is called on them here without a guard.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        MyTaskItem mDealerJbItem = myDealerJbItem.get(pos);
        ((MyViewHolder) holder).aNameTV.setText(mDealerJbItem.getCustomerName());
        ((MyViewHolder) holder).aConNameTV.setText(mDealerJbItem.getContactNo());
        ((MyViewHolder) holder).aUniquJobTV.setText(mDealerJbItem.getJobCode());
        ((MyViewHolder) holder).aAddr1TV.setText(mDealerJbItem.getAddress());
        ((MyViewHolder) holder).aCreatedDateTV.setText(mDealerJbItem.getDueDate());
        ((MyViewHolder) holder).aDateOnTV.setText(mDealerJbItem.getDueDate());
        ((MyViewHolder) holder).myProductModelTV.setText(mDealerJbItem.getModel());
        ((MyViewHolder) holder).aProductMakeTV.setText(mDealerJbItem.getMake());
        ((MyViewHolder) holder).aProductNameTV.setText(mDealerJbItem.getProductID());
        ((MyViewHolder) holder).aModelTV.setText(mDealerJbItem.getModel());
        ((MyViewHolder) holder).aProductTypeTV.setText(mDealerJbItem.getType());
        ((MyViewHolder) holder).aProductlocationeTV.setText(mDealerJbItem.getInstalledLocation());
        ((MyViewHolder) holder).aWarranrtTV.setText(mDealerJbItem.getWarrantyToDate());
        ((MyViewHolder) holder).aCapacityTV.setText(mDealerJbItem.getCapacity());
        ((MyViewHolder) holder).aPorposeTV.setText(mDealerJbItem.getPriorityId());
        ((MyViewHolder) holder).aJobTypeTV.setText(mDealerJbItem.getModeType());
        ((MyViewHolder) holder).aCustAreaTV.setText(mDealerJbItem.getCustArea());
        ((MyViewHolder) holder).aSlecItmCB.setChecked(mDealerJbItem.getSelected());
        // The warranty view was set just above and is overwritten here. A value containing the
        // literal "anyType{}" shows "-" instead of the raw text.
        if(mDealerJbItem.getWarrantyToDate().contains("anyType{}")){
            ((MyViewHolder) holder).aWarranrtTV.setText("-");
        }
        else{
            ((MyViewHolder) holder).aWarranrtTV.setText(mDealerJbItem.getWarrantyToDate());
        }
        // This is a case-sensitive substring test, so "Pending" and "Pending approval" both match
        // but "pending" does not. Pending rows show only Start and Decline. Every other row hides
        // those and shows Complete, the product details, the contact block and the phone block.
        if(mDealerJbItem.getJobStatus().contains("Pending")){
            ((MyViewHolder) holder).myStartbutton.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).myDeclinebutton.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).myCompletebutton.setVisibility(View.GONE);
            ((MyViewHolder) holder).aProDetails.setVisibility(View.GONE);
            ((MyViewHolder) holder).myAddConidLL.setVisibility(View.GONE);
            ((MyViewHolder) holder).myPhidLL.setVisibility(View.GONE);
        }else{
            ((MyViewHolder) holder).myStartbutton.setVisibility(View.GONE);
            ((MyViewHolder) holder).myDeclinebutton.setVisibility(View.GONE);
            ((MyViewHolder) holder).myAddConidLL.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).myPhidLL.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).myCompletebutton.setVisibility(View.VISIBLE);
            ((MyViewHolder) holder).aProDetails.setVisibility(View.VISIBLE);
        }
        ((MyViewHolder) holder).aMobNumIV.setTag(pos);
        ((MyViewHolder) holder).aViewImageLL.setTag(pos);
        ((MyViewHolder) holder).aAcceptBTn.setTag(pos);
        ((MyViewHolder) holder).aDeclineBTn.setTag(pos);
        ((MyViewHolder) holder).aSlecItmCB.setTag(pos);
        ((MyViewHolder) holder).myStartbutton.setTag(pos);
        ((MyViewHolder) holder).myDeclinebutton.setTag(pos);
        ((MyViewHolder) holder).myCompletebutton.setTag(pos);
        ((MyViewHolder) holder).aLocationIV.setTag(pos);
    }

    /**
     * Code "1" shows the service block and "3" shows the sales block. Any other code leaves both
     * blocks as they were, but still sets the label. A null code throws at equals, because nothing
     * catches it here.
     */
    private void setVisibilitySNT(MyViewHolder holder, String scheduleType) {
        if (scheduleType.equals("1")) {
            holder.mySNTServiceLL.setVisibility(View.VISIBLE);
            holder.mySNTSalesLL.setVisibility(View.GONE);
        } else if (scheduleType.equals("3")) {
            holder.mySNTServiceLL.setVisibility(View.GONE);
            holder.mySNTSalesLL.setVisibility(View.VISIBLE);
        }
        holder.myScheduleTypeTV.setText(getScheduleType(scheduleType));
    }

    /**
     * Maps "1", "2" and "3" to a label, and anything else to "NA". A null code makes the String
     * switch throw a NullPointerException, which is caught, so null also yields "NA".
     */
    private String getScheduleType(String _data) {
        String data = "NA";
        try {

            switch (_data) {
                case "1":
                    data = "Service";
                    break;
                case "2":
                    data = "Support";
                    break;
                case "3":
                    data = "Sales";
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Two steps turn the code into a name, then the name into a localized string. An unknown code
     * leaves the status name as "NA", which matches no case, so the priority text is left
     * unchanged. A null code is caught the same way.
     */
    private void setJobPriority(MyViewHolder holder, String _status) {
        String status = "NA";
        try {

            switch (_status) {
                case "1":
                    status = "HOT";
                    break;
                case "2":
                    status = "WARM";
                    break;
                case "3":
                    status = "COLD";
                    break;
            }
            switch (status) {
                case "HOT":
                    holder.myPriorityTV.setText(myCtx.getString(R.string.hot));
                    break;
                case "WARM":
                    holder.myPriorityTV.setText(myCtx.getString(R.string.warm));
                    break;
                case "COLD":
                    holder.myPriorityTV.setText(myCtx.getString(R.string.cold));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Eight codes are mapped, but only "0" and "4" change the buttons. "0" makes Accept usable and
     * dims Decline to 0.3 alpha, and "4" does the reverse. Every other status leaves both buttons
     * in whatever state the recycled view had.
     */
    private void setJobActivStatus(MyViewHolder holder, String _status) {
        String status = "NA";
        try {

            switch (_status) {
                case "0":
                    status = "ALLOTTED";
                    break;
                case "1":
                    status = "ROTATE";
                    break;
                case "2":
                    status = "ACCEPTED";
                    break;
                case "3":
                    status = "DECLINED";
                    break;
                case "4":
                    status = "TRIP START";
                    break;
                case "5":
                    status = "TRIP END";
                    break;
                case "6":
                    status = "COMPLETED";
                    break;
                case "7":
                    status = "REJECTED";
                    break;
            }
            switch (status) {
                case "ALLOTTED":
                    holder.aAcceptBTn.setAlpha(1.0f);
                    holder.aDeclineBTn.setAlpha(0.3f);
                    holder.aDeclineBTn.setEnabled(false);
                    holder.aAcceptBTn.setEnabled(true);
                    break;
                case "TRIP START":
                    holder.aAcceptBTn.setAlpha(0.3f);
                    holder.aDeclineBTn.setAlpha(1.0f);
                    holder.aAcceptBTn.setEnabled(false);
                    holder.aDeclineBTn.setEnabled(true);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes "1" to "3" set the high, medium or low flag drawable. Any other code leaves the
     * previous background in place.
     */
    private void setJobDue(MyViewHolder holder, String _status) {
        String status = "NA";
        try {

            switch (_status) {
                case "1":
                    status = "HIGH";
                    break;
                case "2":
                    status = "MEDIUM";
                    break;
                case "3":
                    status = "LOW";
                    break;
            }
            switch (status) {
                case "HIGH":
                    holder.myDueIV.setBackgroundResource(R.drawable.high_priority);
                    break;
                case "MEDIUM":
                    holder.myDueIV.setBackgroundResource(R.drawable.medium_priority);
                    break;
                case "LOW":
                    holder.myDueIV.setBackgroundResource(R.drawable.low_priority);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The count comes straight from the shared list, so changes to that list show up only after
     * the owner notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return myDealerJbItem.size();
    }

    /**
     * Returning the position makes each position its own view type. RecyclerView then reuses a
     * holder only for the same position, and onCreateViewHolder runs for every new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's views and handles taps on its controls. Its onClick finds the item through
     * the tag that onBindViewHolder sets on each control.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aNameTV, aConNameTV, aUniquJobTV, aAddr1TV;
        TextView aDistanceTV, aTimeTV, aModelTV, aPorposeTV, aProductNameTV, aProductMakeTV, aProductTypeTV, aProductlocationeTV, aWarranrtTV, aCapacityTV, aCustAreaTV, aCreatedDateTV, aDateOnTV, aJobTypeTV;
        LinearLayout aAcceptBTn, aViewImageLL, aDeclineBTn, aProDetails;
        ImageView aMobNumIV, aLocationIV;
        CheckBox aSlecItmCB;
        ImageView myDueIV;

        LinearLayout mySNTParentLL, mySNTServiceLL, myLeadTypeLL, mySTMScheduleTypeL, mySNTSalesLL,myAddConidLL,myPhidLL;
        TextView myScheduleTypeTV, myCallTypeTV, myCallResponseTV, myStageTV, myActivityTV, myName_SNT, myModel_SNT, myProductNameTV, myProductModelTV;
        Button myStartbutton, myDeclinebutton,myCompletebutton;
        TextView aJobDDateTV, aJobCDateTV, aJobTakHrsTV,myPriorityTV,myEmail;

        public MyViewHolder(View itemView) {
            super(itemView);
            // One try covers every lookup and listener. If any step throws, for example a
            // setOnClickListener call on a view id missing from the layout, the listeners after it
            // stay unset and the organisation visibility is skipped.
            try {
                aUniquJobTV = (TextView) itemView.findViewById(R.id.newJbuniqueID_TV);
                aNameTV = (TextView) itemView.findViewById(R.id.newJbNameID_TV);
                aConNameTV = (TextView) itemView.findViewById(R.id.newJbConNameID_TV);
                aJobTypeTV = (TextView) itemView.findViewById(R.id.vel_job_type_id);
                aCreatedDateTV=(TextView) itemView.findViewById(R.id.vel_created_TV);
                aDateOnTV=(TextView) itemView.findViewById(R.id.newJblocationID_TV);
                aProductNameTV=(TextView) itemView.findViewById(R.id.pr_nameID_TV);
                aProductMakeTV=(TextView) itemView.findViewById(R.id.make_vel_Tv);
                aProductTypeTV = (TextView) itemView.findViewById(R.id.vel_type_ID_TV);
                aProductlocationeTV = (TextView) itemView.findViewById(R.id.vel_install_locationID_TV);
                aWarranrtTV = (TextView) itemView.findViewById(R.id.vel_warranty_ID_TV);
                aCapacityTV = (TextView) itemView.findViewById(R.id.vel_capacityID_TV);
                aCustAreaTV = (TextView) itemView.findViewById(R.id.vel_cus_area_TV);
                aModelTV = (TextView) itemView.findViewById(R.id.vel_model_ID_TV);
                aPorposeTV =(TextView) itemView.findViewById(R.id.porpose_velID_TV);
                aAddr1TV = (TextView) itemView.findViewById(R.id.newJbAddr1ID_TV);

                aDistanceTV = (TextView) itemView.findViewById(R.id.newJbDistID_TV);
                aTimeTV = (TextView) itemView.findViewById(R.id.newJbTimeID_TV);
                aAcceptBTn = (LinearLayout) itemView.findViewById(R.id.newJbAccptID_BTn);
                aViewImageLL = (LinearLayout) itemView.findViewById(R.id.view_image_vel_LL);
                aProDetails = (LinearLayout) itemView.findViewById(R.id.vel_product_details);
                aDeclineBTn = (LinearLayout) itemView.findViewById(R.id.newJbDecID_BTn);
                aMobNumIV = (ImageView) itemView.findViewById(R.id.newCallID_IV);
                aLocationIV = (ImageView) itemView.findViewById(R.id.location_vel_ID_IV);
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
                myPhidLL=(LinearLayout) itemView.findViewById(R.id.vei_ph_id_LL);
                myAddConidLL=(LinearLayout) itemView.findViewById(R.id.add_contnum_LL);
                myCallTypeTV = (TextView) itemView.findViewById(R.id.newJbCallType_SNT_ID_TV);
                myCallResponseTV = (TextView) itemView.findViewById(R.id.newJbCallResponse_SNT_ID_TV);
                myStageTV = (TextView) itemView.findViewById(R.id.newJbStage_SNT_ID_TV);
                myActivityTV = (TextView) itemView.findViewById(R.id.newJbActivity_SNT_ID_TV);
                myName_SNT = (TextView) itemView.findViewById(R.id.myName_SNTTV);
                myModel_SNT = (TextView) itemView.findViewById(R.id.myModel_SNTTV);
                myProductNameTV = (TextView) itemView.findViewById(R.id.newJbpdtname_SNT_ID_TV);
                myProductModelTV = (TextView) itemView.findViewById(R.id.newJbpdtmodel_SNT_ID_TV);
                myStartbutton=(Button)itemView.findViewById(R.id.newJobloadMore_BT);
                myDeclinebutton=(Button) itemView.findViewById(R.id.vel_decline_BT);
                myCompletebutton=(Button) itemView.findViewById(R.id.newJobcompMore_BT);

                // These controls report to this holder. The dialog buttons report to the adapter
                // instead, because this onClick expects an int tag.
                aSlecItmCB.setOnClickListener(this);
                aMobNumIV.setOnClickListener(this);
                aLocationIV.setOnClickListener(this);
                aAcceptBTn.setOnClickListener(this);
                aDeclineBTn.setOnClickListener(this);
                aViewImageLL.setOnClickListener(this);
                myCompletebutton.setOnClickListener(this);
                myStartbutton.setOnClickListener(this);
                myDeclinebutton.setOnClickListener(this);

                // Organisation visibility is applied once when the holder is created, not on each
                // bind, so it depends only on the session at creation time.
                setFieldsVisibility_ORG(itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Compares the session's org code in upper case. "STP" hides the lead-type, decline and
         * contact-purpose blocks and shows distance/time. "STM" or "SMT" shows the SNT blocks,
         * hides the due flag, lead type and distance/time, and picks labels by the sales flag. Any
         * other code changes nothing. A null org code throws inside the try and is only logged.
         */
        private void setFieldsVisibility_ORG(View anLL) {
            try {
                if (mySession.getOrgCode().toUpperCase().equals("STP")) {
                    anLL.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.GONE);
                    anLL.findViewById(R.id.aJbHrsLeadTypeDivider_LL_ID).setVisibility(View.GONE);
                    anLL.findViewById(R.id.aJBDecline_RP_ID).setVisibility(View.GONE);
                    anLL.findViewById(R.id.aContactPurposeType_LL_ID).setVisibility(View.GONE);
                    anLL.findViewById(R.id.aContactPurposeTypeDivider_LL_ID).setVisibility(View.GONE);

                    anLL.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.VISIBLE);
                }
                if (mySession.getOrgCode().toUpperCase().equals("STM") || mySession.getOrgCode().toUpperCase().equals("SMT")) {
                    myDueIV.setVisibility(View.GONE);
                    mySNTParentLL.setVisibility(View.VISIBLE);
                    mySNTServiceLL.setVisibility(View.VISIBLE);
                    myLeadTypeLL.setVisibility(View.GONE);
                    mySTMScheduleTypeL.setVisibility(View.VISIBLE);

                    // parseBoolean is true only for "true" in any letter case. Null or any other
                    // text gives the machine labels.
                    if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                        myName_SNT.setText(R.string.aProductName_SNT);
                        myModel_SNT.setText(R.string.aModelName_SNT);
                    } else {
                        myName_SNT.setText(R.string.aMachinName_SNT);
                        myModel_SNT.setText(R.string.aMachineModelName_SNT);
                    }

                    anLL.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Only the checkbox widget changes here; the item's selected flag does not, so the next
         * bind restores the item's value.
         */
        public void updateCheckbox(int position, boolean isChecked) {
            try {
                aSlecItmCB.setChecked(isChecked);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // The tag set in onBindViewHolder is unboxed to an int. An untagged view makes
                // this throw, and the outer catch swallows it, so the tap does nothing.
                int position = (int) view.getTag();
                // Saved for the decline dialog, whose submit handler runs later on the adapter and
                // has no view tag to read.
                myPosition = position;
                final MyTaskItem mJobItem = myDealerJbItem.get(position);

                switch (view.getId()) {
                    // Builds a Maps navigation URI from the item's coordinates, for example
                    // "google.navigation:q=12.9,77.6". setPackage restricts the intent to Google
                    // Maps, so if Maps is missing startActivity throws and the inner catch logs
                    // it.
                    case R.id.location_vel_ID_IV:
                        try {
                            //creating navigation intent with latlng
                            Uri navigationIntentUri = Uri.parse("google.navigation:q="+ mJobItem.getLatitude()+","+mJobItem.getLongitude());
                            Intent intent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
                            intent.setPackage("com.google.android.apps.maps");
                            myCtx.startActivity(intent);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    // Casting the context to DispatchMain requires the adapter to live in that
                    // activity. The single item is wrapped in a list and passed as a parcelable
                    // list under "MyCompletedJobs_vel".
                    case R.id.newJobcompMore_BT:

                        ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                        ((DispatchMain) myCtx).setHeaderTitle("COMPLETE");
                        Fragment fragmentLoad = new VELCompletedJobFragment();
                        ArrayList<MyTaskItem> mJobItems = new ArrayList<MyTaskItem>();
                        mJobItems.add(mJobItem);
                        String jsonData = new Gson().toJson(mJobItems);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("MyCompletedJobs_vel", mJobItems);
                        fragmentLoad.setArguments(bundle);
                        FragmentManager fragmentManager = ((AppCompatActivity) myCtx).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // The completion fragment is added over the list rather than replacing it,
                        // and the "complete_vel" back-stack entry lets Back return to the list.
                        fragmentTransaction.add(R.id.container_body, fragmentLoad);
                        fragmentTransaction.addToBackStack("complete_vel");
                        fragmentTransaction.commit();
                        break;

                    // Start sends status id "2" with the status name "Accepted" and no photo,
                    // signature, comment or rating. On success, JobActivities reloads the list
                    // through the fragment.
                    case R.id.newJobloadMore_BT:
                        new JobActivities(myCtx, null, null, "", mJobItem.getJobCode(), "2",
                                "", "Accepted", mJobItem, position, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        break;


                    case R.id.view_image_vel_LL:
                        showViewImageScreen(mJobItem.getProductImage());
                        break;
                    // The tap is ignored on devices without telephony. ACTION_DIAL only fills in
                    // the dialer, so no call is placed without the user.
                    case R.id.newCallID_IV:
                        if (myCtx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mJobItem.getContactNo()));
                            myCtx.startActivity(mIntent);
                        }
                        break;
                    case R.id.newCheckID_CB:
                        // Mirrors the checked state into the selected state and onto the item,
                        // which the map reads and the row shows again when it is rebound.
                        view.setSelected(((CheckBox) view).isChecked());
                        mJobItem.setSelected(((CheckBox) view).isChecked());
                        break;


                    // The row's position is already saved in myPosition, and the submit handler
                    // reads it after the user fills in the dialog.
                    case R.id.vel_decline_BT:
                        showFeedbackScreen();
                        break;
                }
            } catch (Exception ex) {
                // Any failure in the tap handling is swallowed here without a log.
                ex.getMessage();
            }
        }

    }


    /**
     * Builds the decline form and stores its comment field and buttons in adapter fields, which
     * the adapter's onClick reads. The filter button in the shared layout is hidden.
     */
    private void showFeedbackScreen() {
        try {
            myFeedBackDialog = new Dialog(myCtx);
            myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myFeedBackDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            myFeedBackDialog.setContentView(R.layout.disp_newfeedback_dialog_new);
            TextView myFeedBack_Title_TV = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
            myFeedBack_Title_TV.setText(myCtx.getResources().getString(R.string.new_FeedbackTitle));

            myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
            myFeedBack_Cmn_ET.setHint(myCtx.getResources().getString(R.string.new_FeedbackComments));

            myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT);
            myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT);

            // The adapter's listener is used because these buttons carry no position tag for the
            // holder's handler.
            myFeedBack_Sub_TV.setOnClickListener(MyTaskAdapter.this);
            myFeedBack_Can_TV.setOnClickListener(MyTaskAdapter.this);



            Button f_filter_BT = (Button) myFeedBackDialog.findViewById(R.id.dis_filterFD_ID_BT);
            f_filter_BT.setVisibility(View.GONE);
            // With cancel disabled, Back and outside taps do nothing, so only Submit with a
            // comment or Cancel closes the form.
            myFeedBackDialog.setCancelable(false);
            myFeedBackDialog.show();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reuses myFeedBackDialog, so an open decline form is no longer referenced by that field once
     * this runs. Picasso loads the image asynchronously, so the dialog may show before the image
     * does.
     */
    private void showViewImageScreen(String imageUrl) {
        try {
            myFeedBackDialog = new Dialog(myCtx);
            myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myFeedBackDialog.setContentView(R.layout.disp_view_iamge_dialog);
            ImageView viewImage = (ImageView) myFeedBackDialog.findViewById(R.id.vel_job_image);

            Picasso.get().load(imageUrl).into(viewImage);
            myFeedBackDialog.setCancelable(true);
            myFeedBackDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Handles only the decline dialog's Cancel and Submit buttons. Any other view id falls through
     * with no effect.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.dis_newFBCan_ID_BT:
                    myFeedBackDialog.dismiss();
                    break;
                case R.id.dis_newFBSub_ID_BT:
                    // myPosition is the row whose Decline button opened this dialog, saved by the
                    // holder's onClick.
                    final MyTaskItem mJobItem = myDealerJbItem.get(myPosition);
                    String cmnts = myFeedBack_Cmn_ET.getText().toString();
                    // Only an exactly empty comment is refused, so a comment of only spaces is
                    // accepted. On success the dialog closes first, then status id "7" "Rejected"
                    // is sent with the comment.
                    if (!cmnts.equals("")) {

                        myFeedBackDialog.dismiss();
                        new JobActivities(myCtx, null, null, cmnts, mJobItem.getJobCode(), "7",
                                "", "Rejected", mJobItem, myPosition, "true").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        String message = "Please provide a valid reason";
                        Toast.makeText(myCtx, message, Toast.LENGTH_SHORT).show();
                        // The validation message also goes to the listener, which must be set by
                        // then. If it is null, the throw is caught and only logged, after the
                        // toast has already shown.
                        myListener.updateJobStatus(message);
                    }

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Posts one job status change off the main thread while a progress dialog is shown, then
     * reports the result on the main thread. It reads myDispCmn, mySession, myCtx and
     * myDealerFragment from the adapter.
     */
    public class JobActivities extends AsyncTask<Void, Void, Boolean> {
        String myResponse;
        Progress_Dialog aProgressDialog;
        MyTaskItem myJobItem;
        String myPhotoByte;
        String mySignByte;
        String myComment;
        String myJobID;
        String myRating;
        String myStatusID;
        String myStatus;
        /**
         * This field is separate from the adapter's myPosition and keeps the position captured
         * when the task was created.
         */
        int myPosition;
        String myIsAlarm;

        public JobActivities(Context context, String photoByte, String signByte, String comment,
                             String jobID, String statusID, String rating, String status, MyTaskItem jobItem,
                             int position, String isAlarm) {
            // With the "0" default, a throw from the network call in doInBackground leaves a
            // non-"1" value, so the failure toast is shown.
            myResponse = "0";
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
            // onPreExecute runs on the main thread before doInBackground, so the progress dialog
            // is already showing while the request runs.
            aProgressDialog.show("");
        }


        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                myResponse = myDispCmn.storeJobActivities_sal_accept(myPhotoByte, mySignByte, myComment, myJobID,
                        myStatusID, myRating, myIsAlarm, "15", "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean ifSuccess) {
            super.onPostExecute(ifSuccess);
            aProgressDialog.dismiss();
            // A null response, or anything other than "1", dismisses the progress dialog and
            // shows a failure toast. The list is not reloaded.
            if (!"1".equals(myResponse)) {
                Toast.makeText(myCtx, "Unable to update the task, please try again", Toast.LENGTH_SHORT).show();
            }
            if (myResponse != null) {


                // On "1" the session's job server-status flag is set to false before the reload. A
                // status name that matches no case still clears the flag, but shows no toast and
                // does not reload.
                if (myResponse.equals("1")) {
                    mySession.setJob_ServerStatus(false);
                    switch (myStatus) {
                        case "Accepted":

                            Toast.makeText(myCtx, "Task started successfully", Toast.LENGTH_SHORT).show();
                            myDealerFragment.loadJobsList();
                            break;
                        case "Rejected":

                            Toast.makeText(myCtx, "Your job has been rejected successfully", Toast.LENGTH_SHORT).show();
                            myDealerFragment.loadJobsList();
                            break;
                        case  "Declined":
                            Toast.makeText(myCtx, "Your job has been declined successfully", Toast.LENGTH_SHORT).show();
                            myDealerFragment.loadJobsList();
                            break;
                    }
                }
            }
        }


        /**
         * Removes the entry from the shared list only; no notify call is made here.
         */
        private void deleteJobItem() {
            try {
                if (myDealerJbItem.size() >= myPosition) {
                    myDealerJbItem.remove(myPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Returns -1 when READ_CALENDAR is not granted or no visible calendar exists. Otherwise it
     * returns the lowest _ID among visible primary calendars, or among all visible calendars if
     * none is primary.
     */
    private long getCalendarId() {
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
        };

        String[] selArgs =
                new String[]{
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        CalendarContract.ACCOUNT_TYPE_LOCAL};
        long calID = -1;
        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }
        Cursor cursor = myCtx.getContentResolver().
                query(CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        CalendarContract.Calendars.VISIBLE + " = 1 AND " +
                                CalendarContract.Calendars.IS_PRIMARY + "=1",
                        null,
                        CalendarContract.Calendars._ID + " ASC");
        // The fallback query drops the primary condition when no visible calendar is marked
        // primary.
        if (cursor.getCount() <= 0) {

            cursor = myCtx.getContentResolver().
                    query(CalendarContract.Calendars.CONTENT_URI,
                            projection,
                            CalendarContract.Calendars.VISIBLE + " = 1",
                            null,
                            CalendarContract.Calendars._ID + " ASC");
        }
        Log.d("------Cal id- count>", String.valueOf(cursor.getCount()));
        // Rows are sorted by _ID ascending, so the first row has the lowest id.
        if (cursor.moveToFirst()) {

            calID = cursor.getLong(0);
            Log.d("------Cal id->", String.valueOf(calID));
        }
        return calID;
    }

    /**
     * Adds a calendar event from a start date and time lasting hrs hours, then adds an alert
     * reminder for it. Any parse or provider failure is caught and logged, so no event is created
     * and the caller is not told.
     */
    private void addCalenderEvent(String aDate, String aDay, String aTime, String aProductName, String aLocation, String aStartTime, int hrs, String jobID, String contact, String customer) {
        try {
            long calID = getCalendarId();
            String startDate = aDate;
            // The first ten characters must hold a dd-MM-yyyy date. Dashes become slashes, so that
            // text matches the dd/MM/yyyy part of the pattern below. A shorter string throws and
            // is caught, so no event is added.
            String month = startDate.substring(0, 10);
            startDate = month.replace('-', '/');

            String date = startDate;
            // aStartTime must be in HH:mm:ss form, because the joined text is parsed as
            // "dd/MM/yyyy HH:mm:ss" and a mismatch throws a ParseException.
            String myDateTime = date + " " + aStartTime;
            //Seting Start time
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date myDate = sdf1.parse(myDateTime);

            long beginTimeOffer = myDate.getTime();
            //Setting End time
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Calendar c = Calendar.getInstance();
            c = Calendar.getInstance();
            c.setTime(sdf.parse(myDateTime));
            // The end is the start plus hrs hours. For example, hrs = 2 makes DTEND 7,200,000 ms
            // after DTSTART.
            c.add(Calendar.HOUR, hrs);

            long endTime = c.getTimeInMillis();

            Log.d("------Cal id->", String.valueOf(calID));
            ContentResolver cr = myCtx.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, beginTimeOffer);
            values.put(CalendarContract.Events.DTEND, endTime);
            values.put(CalendarContract.Events.EVENT_LOCATION, aLocation);
            values.put(CalendarContract.Events.TITLE, "Mobility Field Force Job Remainder");
            values.put(CalendarContract.Events.DESCRIPTION, "Job Code : " + jobID + " , Customer : " + customer + " , Contact Person : " + contact + " , Purpose : " + aProductName);
            // The calendar id may be -1 when no calendar was found or reading was not permitted;
            // it is stored as returned.
            values.put(CalendarContract.Events.CALENDAR_ID, calID);
            values.put(CalendarContract.Events.HAS_ALARM, true);
            // The event time zone is the device's default zone, which also parsed the local start
            // time above.
            String timeZone = Calendar.getInstance().getTimeZone().getID();
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone);
            Uri uri = null;
            // Without WRITE_CALENDAR permission the method returns before inserting anything.
            if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The new event id is the last path segment of the returned URI. A null URI throws
            // here and is caught, so no reminder is added.
            long eventID = Long.parseLong(uri.getLastPathSegment());

            //Reminder

            ContentResolver cr_rem = myCtx.getContentResolver();
            ContentValues values_Remainder = new ContentValues();
            Log.d("------event id->", String.valueOf(eventID));
            // An alert reminder fires 15 minutes before the event start.
            values_Remainder.put(CalendarContract.Reminders.MINUTES, 15);
            values_Remainder.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values_Remainder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri uri_Remainder = null;
            if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            uri_Remainder = cr_rem.insert(CalendarContract.Reminders.CONTENT_URI, values_Remainder);
            Log.d("----------------->", String.valueOf(eventID));
            Log.d("----------------->", String.valueOf(uri_Remainder));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
