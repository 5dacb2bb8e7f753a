/*
 * Shows plans in a RecyclerView and lets the user approve, reject or edit each one.
 * onBindViewHolder fills a row from the shared list and tags the row's three buttons with its
 * position. The holder's click handler reads that tag to find the item. Approve and reject start a
 * ModifyExePlan task, which sends the item's job code and a status code to TRIWebServices on a
 * background thread. Back on the main thread, the task removes the row on a "1" response and
 * reports the result through the MC_UpdateList listener. Modify opens MC_ZoneModifyPlan on top of
 * the current screen with that single item.
 */
package com.gartalor.tracker.microcotton.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.microcotton.fragment.MC_ZoneModifyPlan;
import com.gartalor.tracker.microcotton.helpers.MC_UpdateList;
import com.gartalor.tracker.microcotton.model.MC_ViewPlanItem;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class MC_ZoneControlPanelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {

    Context myCtx;
    LayoutInflater inflater;
    /**
     * Held by reference, so when onPostExecute removes a row after a successful update, the
     * caller's list shrinks too.
     */
    ArrayList<MC_ViewPlanItem> myVPArrLst;
    TRIWebServices myWebService;

    MC_UpdateList myListener;
    /**
     * Status codes sent as the status ID to updateExecutivesPlan_MC; onPostExecute compares the
     * task's status against these same fields to choose the message.
     */
    private int myApprovePlan = 8, myRejectPlan = 7;

    public MC_ZoneControlPanelAdapter(Context paramContext, ArrayList<MC_ViewPlanItem> paramVPArrLst) {

        myCtx = paramContext;
        inflater = LayoutInflater.from(myCtx);
        myVPArrLst = paramVPArrLst;
        myWebService = new TRIWebServices(myCtx);
    }

    public void setListener(MC_UpdateList listener) {
        this.myListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mc_zonecontrolpanel_adapter, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A retailer of "-" is shown as "NA". Click listeners are attached once in the holder
            // constructor, so each button is tagged here with the row position that onClick reads
            // back to find the item.
            MC_ViewPlanItem currentItem = myVPArrLst.get(position);

            ((MyViewHolder) holder).myDistributorTV.setText(currentItem.getDistributor());
            ((MyViewHolder) holder).myRetailerTV.setText(currentItem.getRetailer().equals("-") ? "NA" : currentItem.getRetailer());
            ((MyViewHolder) holder).myStateTV.setText(currentItem.getState());
            ((MyViewHolder) holder).myCityTV.setText(currentItem.getCity());
            ((MyViewHolder) holder).myDateTV.setText(currentItem.getDate());
            ((MyViewHolder) holder).myLocation.setText(currentItem.getMyLocation());

            ((MyViewHolder) holder).myApproveRP.setTag(position);
            ((MyViewHolder) holder).myModifyRP.setTag(position);
            ((MyViewHolder) holder).myRejectRP.setTag(position);

        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return myVPArrLst.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myDistributorTV, myRetailerTV, myStateTV, myCityTV, myDateTV, myLocation;
        RippleView myApproveRP, myModifyRP, myRejectRP;

        public MyViewHolder(View itemView) {
            super(itemView);
            myDistributorTV = (TextView) itemView.findViewById(R.id.vp_distributor_TV_ID);
            myRetailerTV = (TextView) itemView.findViewById(R.id.vp_retailer_TV_ID);
            myStateTV = (TextView) itemView.findViewById(R.id.vp_state_TV_ID);
            myCityTV = (TextView) itemView.findViewById(R.id.vp_city_TV_ID);
            myDateTV = (TextView) itemView.findViewById(R.id.vp_date_TV_ID);
            myLocation = (TextView) itemView.findViewById(R.id.vp_location_TV_ID);

            myApproveRP = (RippleView) itemView.findViewById(R.id.aApprove_RP_ID);
            myModifyRP = (RippleView) itemView.findViewById(R.id.aModify_RP_ID);
            myRejectRP = (RippleView) itemView.findViewById(R.id.aReject_RP_ID);

            myApproveRP.setOnClickListener(this);
            myModifyRP.setOnClickListener(this);
            myRejectRP.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.aApprove_RP_ID) {
                modifyPlan((Integer) view.getTag(), myApprovePlan);
            } else if (id == R.id.aModify_RP_ID) {

                // This branch casts the constructor's context both to DispatchMain and to
                // AppCompatActivity, so that context must be a DispatchMain activity.
                int pos = (Integer) view.getTag();
                ((DispatchMain) myCtx).setHeader_ChildFrag(0);
                ((DispatchMain) myCtx).setHeaderTitle(myCtx.getResources()
                        .getString(R.string.mc_zmcontrolpanel));

                // The edit screen receives a one-item list under the "ModifyPlan" key rather than
                // the item alone.
                ArrayList<MC_ViewPlanItem> temp = new ArrayList<>();
                temp.add(myVPArrLst.get(pos));

                Bundle myZmPlanUpdate = new Bundle();
                myZmPlanUpdate.putParcelableArrayList("ModifyPlan", temp);
                Fragment myFrag = new MC_ZoneModifyPlan();
                myFrag.setArguments(myZmPlanUpdate);
                FragmentTransaction myFt = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
                // add rather than replace keeps the current fragment beneath the new one, and the
                // back-stack entry lets Back pop the edit screen.
                myFt.add(R.id.container_body, myFrag);
                myFt.addToBackStack("zm_modify_plan");
                myFt.commit();

            } else if (id == R.id.aReject_RP_ID) {
                modifyPlan((Integer) view.getTag(), myRejectPlan);
            }
        }

        private void modifyPlan(int pos, int approveCode) {

            MC_ViewPlanItem tempCurrentItem = myVPArrLst.get(pos);
            // From Honeycomb on, the task runs on the shared thread pool so it does not wait
            // behind other AsyncTasks on the serial executor; older versions use execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Only the job code and status code come from the row; date and distributor ID are
                // sent as empty strings. pos is carried so the row can be removed after a
                // successful response.
                new ModifyExePlan(tempCurrentItem.getJobCode(),
                        "",
                        "",
                        approveCode, pos).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new ModifyExePlan(tempCurrentItem.getJobCode(),
                        "",
                        "",
                        approveCode, pos).execute();
            }
        }


        public class ModifyExePlan extends AsyncTask<Void, Void, Boolean> {

            /**
             * Shown in onPreExecute and dismissed in onPostExecute, whatever the response.
             */
            Progress_Dialog aProgressDialog = new Progress_Dialog(myCtx);

            /**
             * Starts as "", so if the web call throws, the response matches neither "1" nor "0"
             * and onPostExecute shows no message.
             */
            String myJobCode, myDate, myDistributorID, myResponseCode = "";
            int myStatusID, myPos;

            public ModifyExePlan(String paramJobCode, String paramDate, String paramDistributorID,
                                 int paramStatusID, int pos) {

                myJobCode = paramJobCode;
                myDate = paramDate;
                myDistributorID = paramDistributorID;
                myStatusID = paramStatusID;
                myPos = pos;

            }

            @Override
            protected void onPreExecute() {
                aProgressDialog.show("");
            }

            @Override
            protected Boolean doInBackground(Void... aVoids) {
                try {
                    myResponseCode = myWebService.updateExecutivesPlan_MC(myJobCode,
                            myDate,
                            myDistributorID, myStatusID);
                } catch (Exception e) {
                }
                // The Boolean result is always true and is not otherwise used; the outcome travels
                // in myResponseCode.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                aProgressDialog.dismiss();

                // "1" removes the row at the position captured at click time and refreshes the
                // whole list; "0" leaves the list unchanged. In both cases the listener given to
                // setListener must be non-null for the message to show, and a status other than
                // the two codes shows nothing.
                if (myResponseCode.equals("1")) {
                    myVPArrLst.remove(myPos);
                    notifyDataSetChanged();
                    if (myStatusID == myApprovePlan)
                        myListener.onShowAlert("Plan has been approved successfully");
                    else if (myStatusID == myRejectPlan)
                        myListener.onShowAlert("Plan has been rejected successfully");
                } else if (myResponseCode.equals("0"))
                    if (myStatusID == myApprovePlan)
                        myListener.onShowAlert("Unable to approve the plan. Please try again");
                    else if (myStatusID == myRejectPlan)
                        myListener.onShowAlert("Unable to reject the plan. Please try again");
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
