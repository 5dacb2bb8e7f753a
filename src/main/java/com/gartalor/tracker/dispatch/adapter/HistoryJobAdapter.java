/*
 * Renders a RecyclerView list of history jobs, one card per HistoryJobItem, and lets the user open
 * a job's details or preview its signature or attachment image. The organisation code from
 * TRISession drives two stages. First, each holder's constructor shows or hides whole sections of
 * the row once. Then each bind fills either map-backed fields (DAB and BAT) or the job ID from the
 * item's getter, followed by the SNT, product and rating fields. The detail click casts the
 * context to DispatchMain and AppCompatActivity, so the adapter must be built with that activity.
 * Signature and gallery taps go to the holder's onClick, which opens a preview dialog kept in an
 * adapter field and later dismissed by the same handler.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.HistoryFragmentDeatils;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.model.HistoryJobItem;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {
    /**
     * Backing list held by reference; bind positions index straight into it, and getItemCount
     * reports its size.
     */
    ArrayList<HistoryJobItem> myHisJbItem;
    private LayoutInflater inflater;
    /**
     * The web-service helper is used only to load preview bitmaps; the session supplies the org
     * code and sales flag, which are read both at holder construction and at bind time.
     */
    private Context myCtx; TRIWebServices myWebService;
    /*Custom Image Preview for signature and attachment*/
    Dialog myPreviewDialog; int myPosition; TRISession mySession;
    /**
     * Builds the inflater, web-service helper and session from the context once; the context is
     * kept for the preview dialogs and the fragment transaction.
     */
    public HistoryJobAdapter(Context context, ArrayList<HistoryJobItem> myHisJbItem) {
        myCtx = context;
        inflater = LayoutInflater.from(context);
        myWebService = new TRIWebServices(context);
        mySession = new TRISession(context);
        this.myHisJbItem = myHisJbItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position. For example, with 20 items the types run from 0 to 19, and
        // a holder made for position 3 is only rebound to position 3.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; org-specific hiding happens in the holder's
        // constructor, not here.
        View view = inflater.inflate(R.layout.disp_hisjob_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            final HistoryJobItem aItem = myHisJbItem.get(position);
            HashMap<String, Object> myAMapData = aItem.getMyAMapData();

            // The org code is upper-cased first, so "dab" also matches. DAB and BAT rows take
            // their values from the raw field map, setting each view only when its key is present,
            // so an absent key leaves the layout's text. Only these orgs get the click-through to
            // the detail screen.
            if (mySession.getOrgCode().toUpperCase().equals("DAB") || mySession.getOrgCode().toUpperCase().equals("BAT")) {
                if (myAMapData.containsKey("CallLogCode")) {
                    ((MyViewHolder) holder).aJobIDTV.setText(myAMapData.get("CallLogCode").toString());
                }
                if (myAMapData.containsKey("BattType")) {
                    ((MyViewHolder) holder).myAMCallTypeTV.setText(myAMapData.get("BattType").toString());
                }
                // Due and completed dates share one view, joined as "A & B" when DueOn is A and
                // CompletedOn is B; only DueOn is checked before both are read.
                if (myAMapData.containsKey("DueOn")) { //Show DueDate & Completed Date
                    ((MyViewHolder) holder).myAMCompletedDateTV.setText(myAMapData.get("DueOn").toString()+" & "+
                            myAMapData.get("CompletedOn").toString());
                }
                if (myAMapData.containsKey("CustomerName")) {
                    ((MyViewHolder) holder).myAMContactTV.setText(myAMapData.get("CustomerName").toString());
                }
                if (myAMapData.containsKey("ContactNo")) {
                    ((MyViewHolder) holder).myAMPhoneTV.setText(myAMapData.get("ContactNo").toString());
                }
                if (myAMapData.containsKey("PlannedHours")) {
                    ((MyViewHolder) holder).myAMPlannedHoursTV.setText(myAMapData.get("PlannedHours").toString());
                }
                if (myAMapData.containsKey("ActualHours")) {
                    ((MyViewHolder) holder).myAMActualHoursTV.setText(myAMapData.get("ActualHours").toString());
                }
                if (myAMapData.containsKey("Address")) {
                    ((MyViewHolder) holder).myAMAddressTV.setText(myAMapData.get("Address").toString());
                }
                if (myAMapData.containsKey("TechnicianRemarks")) {
                    ((MyViewHolder) holder).myTechRemarkTV.setText(myAMapData.get("TechnicianRemarks").toString());
                }
                ((MyViewHolder) holder).myParenLL.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            // The map is read again at click time, so the detail screen gets the
                            // map's contents as they are when tapped.
                            HashMap<String, Object> myAMapData = aItem.getMyAMapData();

                            ArrayList<HistoryJobItem> jmMap = new ArrayList<>();
                            jmMap.add(aItem);

                            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                            ((DispatchMain) myCtx).setHeaderTitle("VIEW HISTORY");
                            // The detail fragment receives the whole map as a Gson JSON string
                            // under the key jsonMap. It is added over container_body on the back
                            // stack entry named complete, so Back returns to this list.
                            Fragment jobFragment = new HistoryFragmentDeatils();
                            Bundle bundle = new Bundle();
                            String jsonString = new Gson().toJson(myAMapData);
                            System.out.println(jsonString);
                            bundle.putString("jsonMap", jsonString);
                            System.out.println("jsonMap\n"+jsonString);
                            jobFragment.setArguments(bundle);

                            // This cast and the DispatchMain casts above need the adapter's
                            // context to be the hosting activity; a ClassCastException is caught
                            // below and only printed.
                            FragmentManager fm = ((AppCompatActivity) myCtx).getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fm.beginTransaction();
                            fragmentTransaction.add(R.id.container_body, jobFragment);
                            fragmentTransaction.addToBackStack("complete");
                            fragmentTransaction.commit();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            } else {
                ((MyViewHolder) holder).aJobIDTV.setText(aItem.getJobId());
            }
            ((MyViewHolder) holder).aNameTV.setText(aItem.getName());
            ((MyViewHolder) holder).aAddrTV.setText(aItem.getAddress1());
            ((MyViewHolder) holder).aCreatedTV.setText(aItem.getCreatedDate());
            ((MyViewHolder) holder).aDueTV.setText(aItem.getDueDate());
            ((MyViewHolder) holder).aCompletedTV.setText(aItem.getCompletedDate());
            ((MyViewHolder) holder).aPurposeTV.setText(aItem.getPurpose());
            ((MyViewHolder) holder).aJbPriorityTV.setText(aItem.getJobPriority());
            ((MyViewHolder) holder).aJbTakHrsTV.setText(aItem.getJobTakeHrs());
            ((MyViewHolder) holder).myPlannedHrTV.setText(aItem.getPlannedHrs());
            ((MyViewHolder) holder).myActualHrTV.setText(aItem.getActualHrs());
            ((MyViewHolder) holder).aSignIV.setTag(position);
            ((MyViewHolder) holder).aGalleryIV.setTag(position);

            /*For New Job - SNT - Lead Type - View */
            ((MyViewHolder) holder).myCallTypeTV.setText(aItem.getCallType());
            ((MyViewHolder) holder).myCallResponseTV.setText(aItem.getCallResponse());
            ((MyViewHolder) holder).myStageTV.setText(aItem.getStage());
            ((MyViewHolder) holder).myActivityTV.setText(aItem.getActivity());
            // Boolean.parseBoolean treats only "true" (any case) as set; null or any other text
            // counts as false. Sales users see model and name in their matching views; otherwise
            // the two values are swapped, which fits the machine labels chosen in
            // setFieldsVisibility_ORG.
            if(Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                ((MyViewHolder) holder).myProductModelTV.setText(aItem.getProductModel());
                ((MyViewHolder) holder).myProductNameTV.setText(aItem.getProductName());
            } else {
                ((MyViewHolder) holder).myProductModelTV.setText(aItem.getProductName());
                ((MyViewHolder) holder).myProductNameTV.setText(aItem.getProductModel());
            }
            /*For STM ORG - SNT Schedule Type */
            setVisibilitySNT(((MyViewHolder) holder), aItem.getJobMode());

            /*For STM ORG - Rating Review*/
            switch (aItem.getLikeMode()) {
                // Like modes 1 to 5 set that many stars plus a label; for example, "4" gives 4.0
                // stars and Very Good. A null mode makes the string switch throw, and the outer
                // catch ends the bind there.
                case "1":
                    ((MyViewHolder) holder).mRatingBar.setRating(Float.parseFloat(aItem.getLikeMode()));
                    ((MyViewHolder) holder).myStarLabelTV.setText("Not Satisfied");
                    break;
                case "2":
                    ((MyViewHolder) holder).mRatingBar.setRating(Float.parseFloat(aItem.getLikeMode()));
                    ((MyViewHolder) holder).myStarLabelTV.setText("Average");
                    break;
                case "3":
                    ((MyViewHolder) holder).mRatingBar.setRating(Float.parseFloat(aItem.getLikeMode()));
                    ((MyViewHolder) holder).myStarLabelTV.setText("Good");
                    break;
                case "4":
                    ((MyViewHolder) holder).mRatingBar.setRating(Float.parseFloat(aItem.getLikeMode()));
                    ((MyViewHolder) holder).myStarLabelTV.setText("Very Good");
                    break;
                case "5":
                    ((MyViewHolder) holder).mRatingBar.setRating(Float.parseFloat(aItem.getLikeMode()));
                    ((MyViewHolder) holder).myStarLabelTV.setText("Satisfied");
                    break;
                // Any other mode is still parsed as a float, so "0" gives 0 stars and NA, while a
                // non-numeric value throws NumberFormatException, which is caught below.
                default:
                    ((MyViewHolder) holder).mRatingBar.setRating(Float.parseFloat(aItem.getLikeMode()));
                    ((MyViewHolder) holder).myStarLabelTV.setText("NA");
                    break;
            }

        } catch(Exception ex) {
            // A failure stops the bind part-way: views set before it keep their new values and the
            // rest keep whatever they showed before.
            ex.printStackTrace();
        }
    }

    /**
     * The adapter-level handler does nothing; taps are handled by the holder and by the anonymous
     * detail listener.
     */
    @Override
    public void onClick(View v) { }

    /*For STM ORG - SNT Schedule Type */
    private void setVisibilitySNT(MyViewHolder viewHolder, String mode) {
        try {
            // Mode 1 shows the service block and mode 3 the sales block; mode 2 or any other value
            // leaves both as they were. A null mode throws here, and the catch still lets the
            // schedule label be set below.
            if(mode.equals("1")) { // Service
                viewHolder.mySNTServiceLL.setVisibility(View.VISIBLE);
                viewHolder.mySNTSalesLL.setVisibility(View.GONE);
            } else if(mode.equals("3")) { // Sales
                viewHolder.mySNTServiceLL.setVisibility(View.GONE);
                viewHolder.mySNTSalesLL.setVisibility(View.VISIBLE);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        // This runs outside the try so the label is set even when the mode check failed; a null
        // mode ends up as NA.
        viewHolder.myScheduleTypeTV.setText(getScheduleType(mode));
    }
    /**
     * Maps schedule codes 1, 2 and 3 to Service, Support and Sales. Any other code gives NA, and
     * so does null, because switching on a null string throws and the catch falls through to the
     * final return.
     */
    private String getScheduleType(String scheduleType) {
        try {

            switch (scheduleType) {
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

    @Override
    public int getItemCount() { return myHisJbItem.size(); }

    /**
     * An inner class, so it reads the adapter's list, session, dialog and position fields
     * directly; it handles signature, gallery and dialog-close taps.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aNameTV, aAddrTV, aJobIDTV, aCreatedTV, aCompletedTV, aDueTV, aPurposeTV; RatingBar mRatingBar;
        TextView myStarLabelTV, aJbTakHrsTV, aJbPriorityTV, myActualHrTV, myPlannedHrTV; CardView myParenLL;
        ImageView aSignIV, aGalleryIV, myStar1No_IV, myStar2No_IV, myStar3No_IV, myStar4No_IV, myStar5No_IV;
        LinearLayout myRatingPreviewIV,
            /*SALES AND TECHNICIAN - ORG*/
            mySNTParentLL, mySNTServiceLL, mySNTSalesLL, myAMaddressLL,
            mySTDIWAYLL, myAMAPLL;
        ImageView myStar1_IV, myStar2_IV, myStar3_IV, myStar4_IV, myStar5_IV;
        TextView myCallTypeTV, myCallResponseTV, myStageTV, myActivityTV, myName_SNT,
            myModel_SNT, myProductNameTV, myProductModelTV, myScheduleTypeTV, myTechRemarkTV;
        LinearLayout myLeadTypeLL, mySTMScheduleTypeL;
        TextView myAMCallTypeTV, myAMCompletedDateTV, myAMContactTV,
            myAMPhoneTV, myAMPlannedHoursTV, myAMActualHoursTV, myAMAddressTV;
        /**
         * Looks up every view once, then applies org visibility. If a lookup throws, the fields
         * after it stay null, and later binds touching them fail inside their own catch.
         */
        public MyViewHolder(View row) {
            super(row);
            try {
                myParenLL = (CardView) row.findViewById(R.id.his_parent_LL);
                aNameTV = (TextView) row.findViewById(R.id.hisJbNameID_TV);
                aAddrTV = (TextView) row.findViewById(R.id.hisJbAddr1ID_TV);
                aJobIDTV = (TextView) row.findViewById(R.id.hisJbuniqueID_TV);
                aCreatedTV = (TextView) row.findViewById(R.id.hisJbCreDateID_TV);
                aCompletedTV = (TextView) row.findViewById(R.id.hisJbComDateID_TV);
                aDueTV = (TextView) row.findViewById(R.id.hisJbDueDateID_TV);
                aPurposeTV = (TextView) row.findViewById(R.id.hisJbPurposeID_TV);
                mRatingBar = (RatingBar) row.findViewById(R.id.rating);
                myStarLabelTV = (TextView) row.findViewById(R.id.hisstarLabelID_TV);
                aJbTakHrsTV = (TextView) row.findViewById(R.id.hisJbTakHrsID_TV);
                aJbPriorityTV = (TextView) row.findViewById(R.id.hisJbPriorityID_TV);
                myActualHrTV = (TextView) row.findViewById(R.id.hisJbActualID_TV);
                myPlannedHrTV = (TextView) row.findViewById(R.id.hisJbPlannedID_TV);
                aSignIV = (ImageView) row.findViewById(R.id.hisSignID_IV);
                aGalleryIV = (ImageView) row.findViewById(R.id.hisGalleryID_IV);
                myRatingPreviewIV = (LinearLayout) row.findViewById(R.id.his_rating_preview_IV_ID);

                /*SALES AND TECHNICIAN - ORG - SNT*/
                mySNTParentLL = (LinearLayout) row.findViewById(R.id.stm_LL_ID);
                mySNTServiceLL = (LinearLayout) row.findViewById(R.id.stm_service_LL_ID);
                mySNTSalesLL = (LinearLayout) row.findViewById(R.id.stm_sales_LL_ID);
                myCallTypeTV = (TextView) row.findViewById(R.id.newJbCallType_SNT_ID_TV);
                myCallResponseTV = (TextView) row.findViewById(R.id.newJbCallResponse_SNT_ID_TV);
                myStageTV = (TextView) row.findViewById(R.id.newJbStage_SNT_ID_TV);
                myActivityTV = (TextView) row.findViewById(R.id.newJbActivity_SNT_ID_TV);
                myName_SNT = (TextView) row.findViewById(R.id.myName_SNTTV);
                myModel_SNT = (TextView) row.findViewById(R.id.myModel_SNTTV);
                myProductNameTV = (TextView) row.findViewById(R.id.newJbpdtname_SNT_ID_TV);
                myProductModelTV = (TextView) row.findViewById(R.id.newJbpdtmodel_SNT_ID_TV);
                myLeadTypeLL = (LinearLayout) row.findViewById(R.id.leadType_LL_ID);
                mySTMScheduleTypeL = (LinearLayout) row.findViewById(R.id.stm_ScheduleType_LL_ID);
                myScheduleTypeTV = (TextView) row.findViewById(R.id.newJbScheduleID_TV);
                myTechRemarkTV = (TextView) row.findViewById(R.id.hisTechRemarkID_TV);


                mySTDIWAYLL = (LinearLayout) row.findViewById(R.id.aSTDIWAYLL_ID);
                myAMAPLL = (LinearLayout) row.findViewById(R.id.aMAPLL_ID);
                myAMCallTypeTV = (TextView) row.findViewById(R.id.hisAMcalltypeID_TV);
                myAMCompletedDateTV = (TextView) row.findViewById(R.id.hisAMCompletedID_TV);
                myAMContactTV = (TextView) row.findViewById(R.id.hisAMcontactD_TV1);
                myAMPhoneTV = (TextView) row.findViewById(R.id.hisAMphoneID_TV1);
                myAMPlannedHoursTV = (TextView) row.findViewById(R.id.hisAMPlanned_TV);
                myAMActualHoursTV = (TextView) row.findViewById(R.id.hisAMactualHoursID_TV);
                myAMAddressTV = (TextView) row.findViewById(R.id.hisJbAddressID_TV1);

                // Both image views route to this holder's onClick, which reads the position tags
                // set during bind.
                aSignIV.setOnClickListener(this);
                aGalleryIV.setOnClickListener(this);
                /*Hide Fields for ORG*/
                setFieldsVisibility_ORG(row);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Applies per-org visibility once per holder. DAB and BAT show the map-backed block; every
         * other org shows the standard block, which STP, LCC and STM/SMT then adjust.
         */
        private void setFieldsVisibility_ORG(View row) {
            try {
                if (mySession.getOrgCode().toUpperCase().equals("DAB") || mySession.getOrgCode().toUpperCase().equals("BAT")) {
                    mySTDIWAYLL.setVisibility(View.GONE);
                    myAMAPLL.setVisibility(View.VISIBLE);
                }  else {
                    myAMAPLL.setVisibility(View.GONE);
                    mySTDIWAYLL.setVisibility(View.VISIBLE);

                    if(mySession.getOrgCode().toUpperCase().equals("STP")){
                        row.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.GONE);
                        row.findViewById(R.id.aJbHrsLeadTypeDivider_LL_ID).setVisibility(View.GONE);
                        row.findViewById(R.id.aPurposeCreatedOnType_LL_ID).setVisibility(View.GONE);
                        row.findViewById(R.id.aPurposeCreatedOnTypeDivider_LL_ID).setVisibility(View.GONE);
                        // After being hidden above, this section is shown again, and since the
                        // last call wins it ends up visible for STP.
                        row.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.VISIBLE);
                        row.findViewById(R.id.aPlannedHrsLeadType).setVisibility(View.VISIBLE);
                    }
                    // Unlike the other checks, this comparison does not upper-case the code, so
                    // only "LCC" in capitals hides the signature, gallery and rating preview.
                    if (mySession.getOrgCode().equals("LCC")) {
                        aSignIV.setVisibility(View.GONE);
                        aGalleryIV.setVisibility(View.GONE);
                        myRatingPreviewIV.setVisibility(View.GONE);
                    }
                    /*For STM ORG - SNT Schedule Type */
                    if (mySession.getOrgCode().toUpperCase().equals("STM") || mySession.getOrgCode().toUpperCase().equals("SMT")) {
                        // The labels chosen here match the value swap in onBindViewHolder: product
                        // labels for sales users, machine labels otherwise.
                        if(Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                            myName_SNT.setText(R.string.aProductName_SNT);
                            myModel_SNT.setText(R.string.aModelName_SNT);
                        } else {
                            myName_SNT.setText(R.string.aMachinName_SNT);
                            myModel_SNT.setText(R.string.aMachineModelName_SNT);
                        }
                        // STM and SMT show the SNT and schedule blocks and hide the lead-type and
                        // hours sections; later binds only switch between service and sales inside
                        // these blocks.
                        mySNTParentLL.setVisibility(View.VISIBLE);
                        mySNTServiceLL.setVisibility(View.VISIBLE);
                        myLeadTypeLL.setVisibility(View.GONE);
                        mySTMScheduleTypeL.setVisibility(View.VISIBLE);
                        row.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.GONE);
                        row.findViewById(R.id.aPlannedHrsLeadType).setVisibility(View.GONE);
                        row.findViewById(R.id.aPlannedHrsLeadTypeDivider).setVisibility(View.GONE);
                        row.findViewById(R.id.aJbHrsLeadTypeDivider_LL_ID).setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        public void onClick(final View v) {
            try {
                // The tag is the adapter position set during bind; the dialog's close button
                // carries the position of the row that opened it.
                int n = (int) v.getTag();
                // The tag is read for every clicked view before the switch, so a view without an
                // integer tag fails here and the catch skips the action.
                HistoryJobItem jmMap = myHisJbItem.get(n);
                // Stored so showCustomDialog can tag the close button with the same position.
                myPosition = n;
                switch (v.getId()) {
                    case R.id.hisSignID_IV:
                        int position1 = (int) v.getTag();
                        showCustomDialog(myHisJbItem.get(position1), 1);
                        break;
                    case R.id.hisGalleryID_IV:
                        int position2 = (int) v.getTag();
                        showCustomDialog(myHisJbItem.get(position2), 2);
                        break;
                    case R.id.aClose_ID_IV:
                        // Dismisses the dialog held in the adapter field, which is the most
                        // recently shown preview.
                        myPreviewDialog.dismiss();
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        /**
         * Builds and shows a title-less preview dialog; jobPhoto 1 selects the signature value and
         * 2 selects the attachment value.
         */
        private void showCustomDialog(HistoryJobItem hisItem, int jobPhoto) {
            myPreviewDialog = new Dialog(myCtx);
            myPreviewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myPreviewDialog.setContentView(R.layout.disp_jobpreview_dialog);

            ImageView aPreviewIV = (ImageView) myPreviewDialog.findViewById(R.id.aPreview_ID_IV);
            ImageView aDoneIV = (ImageView) myPreviewDialog.findViewById(R.id.aClose_ID_IV);
            TextView aNoImage = (TextView) myPreviewDialog.findViewById(R.id.aNoPreview_ID_TV);

            // The value chosen by jobPhoto is passed to getBitmapFromURL before the null check
            // below runs.
            String imagePath = (jobPhoto == 1) ? hisItem.getSignByte() : hisItem.getAttachmentByte();
            aPreviewIV.setImageBitmap(myWebService.getBitmapFromURL(imagePath));
            L.a("Signature "+hisItem.getSignByte()+" "+hisItem.getAttachmentByte());
            // Visibility depends only on whether the chosen value is non-null, not on the bitmap
            // returned. For example, jobPhoto 2 with a null attachment shows the no-preview text.
            if ((jobPhoto == 1 && hisItem.getSignByte() != null) || (jobPhoto == 2 && hisItem.getAttachmentByte() != null)) {
                aPreviewIV.setVisibility(View.VISIBLE);
                aNoImage.setVisibility(View.GONE);
            } else {
                aPreviewIV.setVisibility(View.GONE);
                aNoImage.setVisibility(View.VISIBLE);
            }
            // Back presses and outside taps do not close the dialog; only the close icon does.
            myPreviewDialog.setCancelable(false);
            // The close icon needs an integer tag because onClick casts the tag before it reaches
            // the dismiss case.
            aDoneIV.setTag(myPosition);
            aDoneIV.setOnClickListener(this);
            myPreviewDialog.show();
        }
    }
}
