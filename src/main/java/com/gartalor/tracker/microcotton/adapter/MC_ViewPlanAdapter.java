/*
 * Lists saved plans, one row per MC_ViewPlanItem showing distributor, retailer, state, city, date
 * and location, each with a delete button. The adapter shares the caller's ArrayList and uses the
 * TRIDBHelper it is given. Binding tags each delete button with its row position. A delete tap
 * uses that tag to find the item, removes it from the list, deletes its row through removePlan and
 * rebinds all rows.
 */
package com.gartalor.tracker.microcotton.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.microcotton.model.MC_ViewPlanItem;

import java.util.ArrayList;

public class MC_ViewPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener{
    LayoutInflater inflater;
    Context myCtx;
    ArrayList<MC_ViewPlanItem> myVPArrLst;
    TRIDBHelper mySqliteDB;

    public MC_ViewPlanAdapter(Context myCtx, ArrayList<MC_ViewPlanItem> myVPArrLst, TRIDBHelper mySqliteDB) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myVPArrLst = myVPArrLst;
        this.mySqliteDB = mySqliteDB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mc_viewplan_adapter, parent, false);
        MC_ViewPlanAdapter.MyViewHolder myHolder = new MC_ViewPlanAdapter.MyViewHolder(view);
        return myHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding, such as an index past the list end, is caught, and the row
        // keeps whatever it showed before.
        try {
            // The delete handler reads the button's tag, so the tag must be set on every bind.
            MC_ViewPlanItem myInstance = myVPArrLst.get(position);
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myDistributorTV.setText(myInstance.getDistributor());
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myRetailerTV.setText(myInstance.getRetailer());
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myStateTV.setText(myInstance.getState());
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myCityTV.setText(myInstance.getCity());
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myDateTV.setText(myInstance.getDate());
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myLocation.setText(myInstance.getMyLocation());
            (((MC_ViewPlanAdapter.MyViewHolder) holder)).myDeleteBT.setTag(position);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return myVPArrLst.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView myDistributorTV, myRetailerTV, myStateTV, myCityTV, myDateTV, myLocation;
        Button myDeleteBT;
        public MyViewHolder(View itemView) {
            super(itemView);
            myDistributorTV = itemView.findViewById(R.id.vp_distributor_TV_ID);
            myRetailerTV = itemView.findViewById(R.id.vp_retailer_TV_ID);
            myStateTV = itemView.findViewById(R.id.vp_state_TV_ID);
            myCityTV = itemView.findViewById(R.id.vp_city_TV_ID);
            myDateTV = itemView.findViewById(R.id.vp_date_TV_ID);
            myDeleteBT = itemView.findViewById(R.id.mc_delete_BT_ID);
            myLocation = itemView.findViewById(R.id.vp_loc_TV_ID);
            // Only the delete button gets a listener; tapping elsewhere on the row does nothing.
            myDeleteBT.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.mc_delete_BT_ID:
                    // The tag is the position from the latest bind. It matches the list because
                    // each delete ends with notifyDataSetChanged, which rebinds rows and rewrites
                    // their tags.
                    int pos = (int) view.getTag();
                    MC_ViewPlanItem myPlanItem = myVPArrLst.get(pos);
                    // The item is read before removal because the database call needs its row id.
                    myVPArrLst.remove(pos);
                    // Only the tapped plan's row is deleted; other plans on the same date stay.
                    mySqliteDB.removePlan(myPlanItem.getPlanId());
                    // A full rebind is needed because the rows after the removed one move up.
                    // Deleting position 1 of 3 turns the old position 2 into 1, and only a rebind
                    // gives that row's button tag 1 instead of the stale 2.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
