/*
 * Shows a list of dealer records in RecyclerView rows (name, contact, code, address, mobile,
 * email, category, city and state) and handles the actions on each row. Each row's holder takes
 * clicks and picks the action by view id. It can open location capture or a map, dial the dealer,
 * start a visit, or open the completion screen. Starting a visit first checks GPS, permission and
 * the distance to the dealer, then runs JobActivities, which posts the acceptance to the server
 * and reloads the fragment's list. Two list fields share state: myDealerJbItem is what rows show
 * and what position tags index, and myDealerJbItemFilter is the full list that search and the
 * running-visit check scan.
 */
package com.gartalor.tracker.scientificagro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.interfaces.TRICommonValues;

import java.util.ArrayList;

public class MyDealerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, TRICommonValues, View.OnClickListener, Filterable {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    DISP_Common myDispCmn;
    TRISession mySession;
    TRIDBHelper mySqliteDB;
    private Context myCtx;
    private LayoutInflater inflater;
    /**
     * List currently shown. Row positions stored as view tags index into this list, so it and the
     * tags always describe the same rows. publishResults swaps it for a filtered list.
     */
    ArrayList<DealerDetailsModel> myDealerJbItem;
    /**
     * Full dealer list. The filter always searches this list, so narrowing the search never loses
     * rows. It starts as the very same object as the shown list.
     */
    ArrayList<DealerDetailsModel> myDealerJbItemFilter;
    /**
     * Row last clicked, set at the top of the holder's onClick and read again by the map branch.
     */
    int myPosition;
    /**
     * Fragment asked to reload its dealer list after a visit is started successfully.
     */
    SALMyDealerFragment myDealerFragment;
    Dialog myFeedBackDialog;
    EditText myFeedBack_Cmn_ET;
    TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;
    /**
     * Called with no null check in the decline/reject result paths and in the feedback submit
     * path, so setListener must run before those paths are reached.
     */
    DISP_JobsIL myListener;

    /**
     * Both list fields get the same pMyJob reference, so no filter is applied until getFilter's
     * results are published.
     */
    public MyDealerAdapter(Context ctx, ArrayList<DealerDetailsModel> pMyJob, SALMyDealerFragment pFragment) {
        this.myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        this.myDealerJbItem = pMyJob;
        this.myDealerJbItemFilter = pMyJob;
        this.myDispCmn = new DISP_Common(myCtx);
        this.mySession = new TRISession(myCtx);
        this.mySqliteDB = new TRIDBHelper(myCtx);
        myDealerFragment = pFragment;
    }

    public void setListener(DISP_JobsIL myListener) {
        this.myListener = myListener;
    }

    /**
     * Every viewType inflates the same row layout, so the viewType value from getItemViewType does
     * not change which layout is used.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View work = null;
        try {
            work = inflater.inflate(R.layout.sal_mydealer_row1, parent, false);
            viewHolder = new MyViewHolder(work);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder = new MyViewHolder(work);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vholder, int position) {
        try {
            // Rows read from the shown list, not the full one, so positions match what the filter
            // published. Some views hold other data than their ids suggest: the purpose view shows
            // the mobile number, the due-date view the city, the completion-date view the state.
            // Any exception leaves the row with whatever values it held before.
            DealerDetailsModel aItem = myDealerJbItem.get(position);
                ((MyViewHolder) vholder).aNameTV.setText(aItem.getDealerName());
                ((MyViewHolder) vholder).aConNameTV.setText(aItem.getContactPerson());
                ((MyViewHolder) vholder).aUniquJobTV.setText(aItem.getDealerCode());
                ((MyViewHolder) vholder).aAddr1TV.setText(aItem.getAddress());
                ((MyViewHolder) vholder).aPurposeTV.setText(aItem.getMobile());
                ((MyViewHolder) vholder).myEmail.setText(aItem.getEmail());
                ((MyViewHolder) vholder).mycategdTV.setText(aItem.getMyCategName());

                ((MyViewHolder) vholder).aJobDDateTV.setText(aItem.getCity());



                ((MyViewHolder) vholder).myJobCDateTV.setText(aItem.getState());


                ((MyViewHolder) vholder).aMobNumIV.setTag(position);
                ((MyViewHolder) vholder).aAcceptBTn.setTag(position);
                ((MyViewHolder) vholder).aDeclineBTn.setTag(position);

                ((MyViewHolder) vholder).aSlecItmCB.setTag(position);
                ((MyViewHolder) vholder).aLocation.setTag(position);

                // Without an uploaded dealer location the visit cannot be started
                if (aItem.getLatLanUpStatus1().equals("anyType{}")) {
                    ((MyViewHolder) vholder).aAddJobTV.setVisibility(View.VISIBLE);
                    ((MyViewHolder) vholder).aViewJobTV.setVisibility(View.GONE);
                    ((MyViewHolder) vholder).aAcceptBTn.setAlpha(0.3f);
                    ((MyViewHolder) vholder).aAcceptBTn.setEnabled(false);
                } else {
                    ((MyViewHolder) vholder).aAddJobTV.setVisibility(View.GONE);
                    ((MyViewHolder) vholder).aViewJobTV.setVisibility(View.VISIBLE);
                    ((MyViewHolder) vholder).aAcceptBTn.setAlpha(1);
                    ((MyViewHolder) vholder).aAcceptBTn.setEnabled(true);
                }

                // Runs after the location check, so for status "0" or "4" it overrides the accept
                // state set above. For example, status "0" with location "anyType{}" still ends
                // with accept enabled at full alpha, and "4" disables accept even when a location
                // exists. Any other status keeps the location-based state.
                setJobActivStatus((MyViewHolder) vholder, aItem.getStatusID());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * "1" shows the service panel and "3" the sales panel. Any other value leaves both panels as
     * they were and only changes the label. A null pStatus throws here, because nothing in this
     * method catches it.
     */
    private void setVisibilitySNT(MyViewHolder pHolder, String pStatus) {
            if(pStatus.equals("1")){ //SERVICE
                pHolder.mySNTServiceLL.setVisibility(View.VISIBLE);
                pHolder.mySNTSalesLL.setVisibility(View.GONE);
            }else if(pStatus.equals("3")){ //SALES
                pHolder.mySNTServiceLL.setVisibility(View.GONE);
                pHolder.mySNTSalesLL.setVisibility(View.VISIBLE);
            }

            pHolder.myScheduleTypeTV.setText(getScheduleType(pStatus));

    }

    /**
     * Maps "1", "2" and "3" to their labels, and any other value to "NA". A null pStatus makes the
     * String switch throw NullPointerException, which is caught and also gives "NA".
     */
    private String getScheduleType(String pStatus) {
        String mStatus;
        try {
            switch (pStatus) {

                case "1":
                    mStatus = "Service";
                    break;
                case "2":
                    mStatus = "Support";
                    break;
                case "3":
                    mStatus = "Sales";
                    break;
                default:
                    mStatus = "NA";
            }
            return mStatus;

        } catch (Exception e) {
            e.printStackTrace();
            mStatus = "NA";
        }
        return mStatus;
    }

    /**
     * "0" (new) enables accept and disables the decline/complete button. "4" (visit running) does
     * the reverse. "3" and unknown codes change nothing. A null code throws inside the switch and
     * is caught, so the buttons stay as they were.
     */
    private void setJobActivStatus(MyViewHolder pHolder, String pStatus) {

        try {
            switch (pStatus) {
                case "0": //new case
                    pHolder.aAcceptBTn.setAlpha(1);
                    pHolder.aDeclineBTn.setAlpha(0.3f);
                    pHolder.aDeclineBTn.setEnabled(false);
                    pHolder.aAcceptBTn.setEnabled(true);
                    break;
                case "3": //accepted case

                    break;
                case "4":

                    pHolder.aAcceptBTn.setAlpha(0.3f);
                    pHolder.aDeclineBTn.setAlpha(1);
                    pHolder.aAcceptBTn.setEnabled(false);
                    pHolder.aDeclineBTn.setEnabled(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Looks up all row views once, registers itself as click listener for the checkbox, call icon,
     * accept, decline and location controls, applies the organisation-specific layout, and gets
     * the location clients used by the accept flow. It reads the adapter's session, lists and
     * context directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView aUniquJobTV, aNameTV, aConNameTV, myEmail;
        TextView aAddr1TV, aPurposeTV; //ADD1 ,ADD2,3 PUPOSE
        TextView aAddJobTV, aViewJobTV, aDistanceTV, aTimeTV, myPriorityTV;    //ADD JOB,VIEW JOB,DISTANCE,TIME,PRIORITY
        LinearLayout aAcceptBTn, aLocation;

        //ACCEPT,REJECT
        LinearLayout aDeclineBTn;
        ImageView aMobNumIV, myDueIV; // CALL
        TextView aJobTakHrsTV, aJobDDateTV, myJobCDateTV; //TAKE,DUE,COMPLETE DATE
        CheckBox aSlecItmCB;

        TextView mycategdTV;
        private FusedLocationProviderClient fusedLocationClient;
        LocationManager manager;

        LinearLayout mySNTParentLL, mySNTServiceLL, myLeadTypeLL, mySTMScheduleTypeL, mySNTSalesLL;
        TextView myCallTypeTV, myCallResponseTV, myStageTV, myActivityTV, myName_SNT,
                myModel_SNT, myProductNameTV, myProductModelTV, myScheduleTypeTV;

        public MyViewHolder(View itemView) {
            super(itemView);

            try {
                aUniquJobTV = itemView.findViewById(R.id.newJbuniqueID_TV);
                aNameTV = itemView.findViewById(R.id.newJbNameID_TV);
                aConNameTV = itemView.findViewById(R.id.newJbConNameID_TV);
                myEmail = itemView.findViewById(R.id.sal_email_TV);
                aAddr1TV = itemView.findViewById(R.id.newJbAddr1ID_TV);
                aPurposeTV = itemView.findViewById(R.id.newJbPurposeID_TV);
                aAddJobTV = itemView.findViewById(R.id.addJblocationID_TV);
                aViewJobTV = itemView.findViewById(R.id.newJblocationID_TV);
                aDistanceTV = itemView.findViewById(R.id.newJbDistID_TV);
                aTimeTV = itemView.findViewById(R.id.newJbTimeID_TV);
                aAcceptBTn = itemView.findViewById(R.id.newJbAccptID_BTn);
                aLocation = itemView.findViewById(R.id.locationID_L_TV);
                aDeclineBTn = itemView.findViewById(R.id.newJbDecID_BTn);
                aMobNumIV = itemView.findViewById(R.id.newCallID_IV);
                aJobTakHrsTV = itemView.findViewById(R.id.newJbTakHrsID_TV);
                aJobDDateTV = itemView.findViewById(R.id.newJbDDateID_TV);
                aSlecItmCB = itemView.findViewById(R.id.newCheckID_CB);

                myPriorityTV = itemView.findViewById(R.id.newJbPriorityID_TV);
                myDueIV = itemView.findViewById(R.id.newFlagID_IV);
                myJobCDateTV = itemView.findViewById(R.id.newJbCDateID_TV);

                mySNTParentLL = itemView.findViewById(R.id.stm_LL_ID);

                //Service
                mySNTServiceLL = itemView.findViewById(R.id.stm_service_LL_ID);
                myLeadTypeLL = itemView.findViewById(R.id.leadType_LL_ID);
                mySTMScheduleTypeL = itemView.findViewById(R.id.stm_ScheduleType_LL_ID);
                myScheduleTypeTV = itemView.findViewById(R.id.newJbScheduleID_TV);

                //Sales
                mySNTSalesLL = itemView.findViewById(R.id.stm_sales_LL_ID);
                myCallTypeTV = itemView.findViewById(R.id.newJbCallType_SNT_ID_TV);
                myCallResponseTV = itemView.findViewById(R.id.newJbCallResponse_SNT_ID_TV);
                myStageTV = itemView.findViewById(R.id.newJbStage_SNT_ID_TV);
                myActivityTV = itemView.findViewById(R.id.newJbActivity_SNT_ID_TV);
                myName_SNT = itemView.findViewById(R.id.myName_SNTTV);
                myModel_SNT = itemView.findViewById(R.id.myModel_SNTTV);
                myProductNameTV = itemView.findViewById(R.id.newJbpdtname_SNT_ID_TV);
                myProductModelTV = itemView.findViewById(R.id.newJbpdtmodel_SNT_ID_TV);
                mycategdTV =itemView.findViewById(R.id.categ_id_L_TV);

                // Listeners are set only after every lookup. If an id is missing, the first call
                // on a null view throws and the rest of the constructor is skipped, so later steps
                // such as the location clients stay null.
                aSlecItmCB.setOnClickListener(this);
                aMobNumIV.setOnClickListener(this);
                aAcceptBTn.setOnClickListener(this);
                aDeclineBTn.setOnClickListener(this);
                aLocation.setOnClickListener(this);
                setFieldsVisibility_ORG(itemView);
                // Both location clients are used only by the accept branch of onClick: manager
                // checks that GPS is on, and fusedLocationClient gives the last known position.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(myCtx);
                manager = (LocationManager) myCtx.getSystemService(Context.LOCATION_SERVICE );

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * The org code is uppercased before comparing, so "stp" and "Stp" both match "STP". STP
         * hides the lead-type, decline and contact-purpose sections and shows the distance/time
         * container. STM and SMT show the SNT panel with its service section and schedule type,
         * and hide distance/time. Any other code keeps the layout defaults.
         */
        private void setFieldsVisibility_ORG(View pItemView) {

            try {
                if ((mySession.getOrgCode().toUpperCase()).equals("STP")) {
                    //Lead Type
                    pItemView.findViewById(R.id.aJbHrsLeadType_LL_ID).setVisibility(View.GONE);
                    pItemView.findViewById(R.id.aJbHrsLeadTypeDivider_LL_ID).setVisibility(View.GONE);
                    pItemView.findViewById(R.id.aJBDecline_RP_ID).setVisibility(View.GONE);
                    pItemView.findViewById(R.id.aContactPurposeType_LL_ID).setVisibility(View.GONE);
                    pItemView.findViewById(R.id.aContactPurposeTypeDivider_LL_ID).setVisibility(View.GONE);
                    pItemView.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.VISIBLE);
                }

                if ((mySession.getOrgCode().toUpperCase()).equals("STM") || (mySession.getOrgCode().toUpperCase()).equals("SMT")) {
                    myDueIV.setVisibility(View.GONE);
                    mySNTParentLL.setVisibility(View.VISIBLE);

                    //Service
                    mySNTServiceLL.setVisibility(View.VISIBLE);
                    myLeadTypeLL.setVisibility(View.GONE);
                    mySTMScheduleTypeL.setVisibility(View.VISIBLE);
                    // Boolean.parseBoolean is true only for "true" in any letter case. Null or any
                    // other text gives false, which selects the machine labels.
                    if (Boolean.parseBoolean(mySession.getIsSalesFlag())) {
                        myName_SNT.setText(R.string.aProductName_SNT);
                        myModel_SNT.setText(R.string.aModelName_SNT);
                    } else {
                        myName_SNT.setText(R.string.aMachinName_SNT);
                        myModel_SNT.setText(R.string.aMachineModelName_SNT);
                    }

                    pItemView.findViewById(R.id.aContainerSNTDistanceTime).setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only pFlag is used; it sets this holder's checkbox.
         */
        public void updateCheckbox(int pPos, boolean pFlag) {
            try {

                aSlecItmCB.setChecked(pFlag);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Returns false on the first item with status "4", the state setJobActivStatus treats as a
         * running visit. Otherwise it returns true, including when the scan throws, for example on
         * a null status.
         */
        private boolean checkJobStatus() {
            try {
                for (DealerDetailsModel aitem : myDealerJbItemFilter) {

                    L.logDispatch("----------------> 1");
                    if (aitem.getStatusID().equals("4"))
                        return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }


        /**
         * distanceTo gives metres, and dividing by 1000 gives kilometres. For example, 2500 m
         * returns 2.5.
         */
        public  double getKmFromLatLong(double lat1, double lng1, double lat2, double lng2) {
            Location loc1 = new Location("");
            loc1.setLatitude(lat1);
            loc1.setLongitude(lng1);

            Location loc2 = new Location("");
            loc2.setLatitude(lat2);
            loc2.setLongitude(lng2);

            float distanceInMeters = loc1.distanceTo(loc2);
            return distanceInMeters/1000.0;
        }
        /**
         * The tag holds the position set in onBindViewHolder, and the item is read from the shown
         * list. After a search, position 0 is the first filtered dealer, not the first overall.
         */
        public void onClick(View v) {
            try {
                final int pos = (int) v.getTag();
                myPosition = pos;
                final DealerDetailsModel aItem = myDealerJbItem.get(pos);

                switch (v.getId()) {

                    // With no uploaded location, this finds the 1-based position of menu id "27"
                    // in the comma-separated session menu list, and the last match wins. For
                    // example, "5,27,30" gives index 1, so mMenuID is 2. If "27" is absent,
                    // mMenuID stays 0. The single dealer is then handed to the location-capture
                    // screen.
                    case R.id.locationID_L_TV:
                        if (aItem.getLatLanUpStatus1().equals("anyType{}")) {

                            String menulist = mySession.getMenuList();
                            String[] menuArry = menulist.split(",");
                            int mMenuID = 0;
                            for (int i = 0; i < menuArry.length; i++) {

                                if (menuArry[i].equals("27")) {
                                    mMenuID = i + 1;
                                }
                            }
                            ArrayList<DealerDetailsModel> aList = new ArrayList<>();
                            aList.add(aItem);

                            ((DispatchMain) myCtx).displayView1_sal(mMenuID, aList);

                        } else {
                            // myPosition was just set to pos, so this is the same dealer as aItem.
                            DealerDetailsModel mItem = myDealerJbItem.get(myPosition);
                            ((DispatchMain) myCtx).setHeader_ChildFrag(1);
                            ((DispatchMain) myCtx).setHeaderTitle("MAP");
                            Fragment aFragment = new MapFragment_SAL();
                            Bundle aBundle = new Bundle();
                            aBundle.putString("LAT", mItem.getLat1());
                            aBundle.putString("LONG", mItem.getLong1());
                            // Coordinates are passed as the stored strings, without parsing them
                            // here.
                            aBundle.putString("JOBTYPE", "1");
                            aFragment.setArguments(aBundle);
                            FragmentTransaction fragmentTransaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                            // add rather than replace keeps the list fragment underneath. The
                            // back-stack entry lets Back close the map and return to the list.
                            fragmentTransaction.add(R.id.container_body, aFragment);
                            fragmentTransaction.addToBackStack("newjob_map");
                            fragmentTransaction.commit();
                        }

                        break;

                    case R.id.newCallID_IV:
                        // Dialing is attempted only on devices with telephony. ACTION_DIAL opens
                        // the dialer with the number filled in and does not place the call.
                        if (myCtx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                            String mUri = "tel:" + aItem.getMobile();
                            Intent aIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(mUri));
                            myCtx.startActivity(aIntent);
                        }
                        break;

                    case R.id.newCheckID_CB:
                        // Copies the checked state into the view's selected state, so selector
                        // drawables can reflect it.
                        v.setSelected(((CheckBox) v).isChecked());
                        break;

                    case R.id.newJbAccptID_BTn:

                        try {

                            // Starting a visit takes these steps: GPS must be on, at least one of
                            // fine or coarse location permission must be granted, and the last
                            // known location must be non-null. The dealer must be within its
                            // radius, and no visit with status "4" may be running. If permission
                            // is missing or the location is null, the click ends with no message.
                            if (manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                                if (ActivityCompat.checkSelfPermission( myCtx, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission( myCtx, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
                                    // No location permission granted
                                    return;
                                }
                                // The listener is bound to the activity's lifecycle, so myCtx must
                                // be an Activity. The other branches cast it to DispatchMain and
                                // AppCompatActivity too.
                                fusedLocationClient.getLastLocation().addOnSuccessListener( (Activity) myCtx, new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        if (location != null) {
                                            try {

                                                Location startPoint = new Location( "" );
                                                startPoint.setLatitude(Double.parseDouble(aItem.getLat1()));
                                                startPoint.setLongitude(Double.parseDouble(aItem.getLong1()));
                                                L.logSrfDebug("------------job location "+startPoint.getLatitude()+"  --->"+startPoint.getLongitude() );
                                                L.logSrfDebug("------------current location "+location.getLatitude()+"  --->"+location.getLongitude() );

                                                // distanceTo returns metres, rounded to a whole
                                                // number and compared with the radius in the same
                                                // units. For example, 140.6 m becomes 141, which
                                                // passes for radius "150" and fails for "100".
                                                double distanceInKiloMeters = Math.round(location.distanceTo( startPoint ));

                                                L.logSrfDebug("------------distanceInKiloMeters "+distanceInKiloMeters );
                                                String jobasRadius = aItem.getMyRadius();
                                                System.out.println("Radius on Adapter Click: "+jobasRadius );
                                                // A null or non-numeric radius or coordinate string
                                                // makes parseDouble throw. The catch below then ends
                                                // the click with no message.
                                                double radius = Double.parseDouble(jobasRadius);

                                                System.out.println("Radius on Adapter: "+radius );
                                                if (distanceInKiloMeters <= radius ){
                                                    L.logSrfDebug("------------distanceInKiloMeters true "+distanceInKiloMeters );
                                                    // Looks through the full dealer list, so a status "4"
                                                    // item hidden by the search is still counted.
                                                    if(checkJobStatus()){ //if Any job accepted and running dont allow next job to accept
                                                        // The dealer code is sent as the job id, with no
                                                        // photo or signature. executeOnExecutor runs the
                                                        // task on the thread pool instead of queueing it
                                                        // behind other AsyncTasks on the default serial
                                                        // executor.
                                                        new JobActivities(myCtx, null, null, "",
                                                                aItem.getDealerCode(), "2", "", "Accepted", aItem, pos, String.valueOf(true)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                    }else
                                                        Toast.makeText(myCtx,"You can not start more than a dealer visit at a time",Toast.LENGTH_SHORT).show();


                                                } else{
                                                    L.logSrfDebug("------------distanceInKiloMeters false "+distanceInKiloMeters );
                                                    Toast.makeText(myCtx,"You are " + distanceInKiloMeters +" meter far from the dealer location, Please try again after you visit to dealer location," +
                                                            "IF you are in dealer location then turn OFF and ON GPS and try again",Toast.LENGTH_SHORT).show();
                                                }


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                });

                            }else{

                                Toast.makeText(myCtx,"Please turn ON GPS",Toast.LENGTH_SHORT).show();


                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }



                        break;

                    // Opens the completion screen for this dealer. The item is passed in a
                    // one-element list under "MyCompletedJobs" as a parcelable array list, and the
                    // fragment is added over the list with its own back-stack entry.
                    case R.id.newJbDecID_BTn:
                        ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                        ((DispatchMain) myCtx).setHeaderTitle("COMPLETE JOB");
                        Fragment aFragment = new SALCompletedJobFragment();
                        ArrayList<DealerDetailsModel> mList =new ArrayList<>();
                        mList.add(aItem);
                        Gson mJobsArrayJbItem = new Gson();
                        String mArr = mJobsArrayJbItem.toJson(mList);
                        Bundle aBundle = new Bundle();
                        aBundle.putParcelableArrayList("MyCompletedJobs", mList);
                        aFragment.setArguments(aBundle);
                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.container_body, aFragment);
                        fragmentTransaction.addToBackStack("complete_sal");
                        fragmentTransaction.commit();

                        break;
                }
            } catch (Exception ex) {
                // Any exception ends the click silently. For example, a view clicked before it was
                // bound has no tag, and unboxing the null tag throws.
                ex.getMessage();
            }
        }
    }


    /**
     * Counts the shown list, so after a search only matching dealers are rows.
     */
    @Override
    public int getItemCount() {
        return myDealerJbItem.size();
    }


    /**
     * Returns a new Filter on each call. Filter runs performFiltering on a worker thread and
     * publishResults on the UI thread. An empty query restores the full list. Otherwise matching
     * is a substring test, so "agro" matches "Green Agro Depot".
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<DealerDetailsModel> aShownList;
                if (charString.isEmpty()) {
                    aShownList = myDealerJbItemFilter;
                } else {
                    ArrayList<DealerDetailsModel> filteredList = new ArrayList<>();
                    for (DealerDetailsModel a : myDealerJbItemFilter) {


                        // Dealer names and the query are both lowercased, so matching ignores case.
                        if (a.getDealerName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(a);
                        }

                    }

                    // The shown list is replaced only in publishResults, on the UI thread.
                    aShownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = aShownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // After an empty query this field again points to the same object as the full
                    // list.
                    myDealerJbItem = (ArrayList<DealerDetailsModel>) filterResults.values;
                    notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Performs a visit status change: shows a progress dialog, sends the change to the server off
     * the UI thread, then acts on the reply. "Accepted" reloads the fragment's list. "Declined"
     * and "Rejected" remove the row from the shown list and notify the listener.
     */
    public class JobActivities extends AsyncTask<Void, Void, Boolean> {

        /**
         * myResponse starts as "0", so a server call that throws leaves it as a failure value.
         */
        String myComment = null, myJobID = null, myStatusID = null, myPhotoByte, mySignByte, myRating, myStatus, myResponse = "0", myIsAlarm;
        DealerDetailsModel myJobItem;
        int myPosition;
        Progress_Dialog aProgressDialog;

        public JobActivities(Context ctx, String pPhotoByte, String pSignByte, String pComment, String pJobID, String pStatusID, String pRating, String pStatus, DealerDetailsModel pJobItem, int pPos, String mAlarm) {

            aProgressDialog = new Progress_Dialog(ctx);
            myIsAlarm = mAlarm;
            myPhotoByte = pPhotoByte;
            mySignByte = pSignByte;
            myComment = pComment;
            myJobID = pJobID;
            myStatusID = pStatusID;
            myRating = pRating;
            myJobItem = pJobItem;
            myStatus = pStatus;
            myPosition = pPos;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... aParam) {
            try {
                // Always sends the fixed status "4" with the fixed values "15" and "", whatever
                // myStatusID holds.
                myResponse = myDispCmn.storeJobActivities_sal_accept(myPhotoByte, mySignByte, myComment, myJobID, "4", myRating,myIsAlarm,"15","");
            } catch (Exception e) {
                e.getMessage();
            }
            // Always returns true; the outcome travels in myResponse, which onPostExecute reads.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            // Only a response of exactly "1" counts as success; on an exception myResponse keeps
            // its initial "0", nothing is updated and a failure toast is shown.
            if (myResponse != null && myResponse.equals("1")) {

                // Cleared only after the server confirms with "1".
                mySession.setJob_ServerStatus(false);
                switch (myStatus) {
                    case "Accepted":
                        // The fragment reloads the list, so rows rebind from fresh data instead of
                        // this adapter editing the item.
                        myDealerFragment.loadJobsList();
                        Toast.makeText(myCtx, "Your job has been started successfully", Toast.LENGTH_SHORT).show();
                        break;

                    case "Declined":
                        deleteJobItem();
                        myListener.updateJobStatus("Your job has been declined successfully");
                        myListener.updateNewJobCount_Decline();
                        break;

                    case "Rejected":
                        deleteJobItem();
                        myListener.updateJobStatus("Your job has been rejected successfully");
                        myListener.updateNewJobCount_Decline();


                        break;
                }
            } else {
                Toast.makeText(myCtx, "Unable to update the task, please try again", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Removes the row at the stored position from the shown list. Any exception from remove is
         * caught, and the list is left as it was.
         */
        private void deleteJobItem() {
            try {
                if (myDealerJbItem.size() >= myPosition)
                    myDealerJbItem.remove(myPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * Returns the adapter position itself as the view type, so every position reports a distinct
     * type. onCreateViewHolder inflates the same layout for all of them.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }

    /**
     * Handles the feedback dialog's buttons. Cancel closes the dialog. Submit closes it only when
     * the comment is non-empty, and otherwise shows a message through the listener.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.dis_newFBCan_ID_BT:
                    myFeedBackDialog.dismiss();
                    break;

                case R.id.dis_newFBSub_ID_BT:
                    if (!myFeedBack_Cmn_ET.getText().toString().equals("")) {
                        myFeedBackDialog.dismiss();
                    } else {
                        myListener.updateJobStatus("Please provide a valid reason");
                    }

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Returns -1 without READ_CALENDAR permission. Otherwise it queries visible primary calendars
     * ordered by _id and, if none exist, any visible calendar. The result is the first row's _id,
     * or -1 when no row is found.
     */
    private long getCalendarId() {
        String[] projection = new String[]
                {
                        CalendarContract.Calendars._ID,
                };
        String[] selArgs =
                new String[]
                        {
                                CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL,
                        };

        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED){
            return -1;
        }

        Cursor CUR = myCtx.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, "visible" + " = 1" + " AND " + CalendarContract.Calendars.IS_PRIMARY + "=1", null,"_id ASC");
        if (CUR.getCount() <= 0) {
            CUR = myCtx.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection, "visible" + " = 1", null,"_id ASC");

        }
        Log.d("------Cal id- count>", String.valueOf(CUR.getCount()));

        long calID = -1;
        if (CUR.moveToFirst()) {
            Log.d("------Cal id->", String.valueOf(CUR.getLong(0)));
            calID = CUR.getLong(0);


        }
        return calID;
    }
}
