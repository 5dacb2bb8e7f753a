/*
 * Lists ordered product lines, one row per MC_ViewProductItem. Each row shows distributor,
 * retailer, category, product, shade, length, GMS, GSM, state, city, location and quantity, with a
 * delete button. Unlike the plan list, this adapter builds its own TRIDBHelper from the context
 * rather than receiving one. Binding fills the text views and tags the delete button with the row
 * position. A delete tap uses the tag to find the item, removes it from the caller's ArrayList,
 * deletes it through removeProduct and rebinds the whole list.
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
import com.gartalor.tracker.microcotton.model.MC_ViewProductItem;

import java.util.ArrayList;

public class MC_ViewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener{
    LayoutInflater inflater;
    Context myCtx;
    ArrayList<MC_ViewProductItem> myVPArrLst;
    TRIDBHelper mySqliteDB;

    /**
     * Each adapter instance creates its own TRIDBHelper from the given context, while the item
     * list is kept by reference.
     */
    public MC_ViewProductAdapter(Context myCtx, ArrayList<MC_ViewProductItem> myVPArrLst) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myVPArrLst = myVPArrLst;
        this.mySqliteDB = new TRIDBHelper(myCtx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mc_viewproduct_adapter, parent, false);
        MC_ViewProductAdapter.MyViewHolder myHolder = new MC_ViewProductAdapter.MyViewHolder(view);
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

    /**
     * Every view and the delete tag are set on each bind. An exception anywhere, such as a
     * position beyond the list end, skips the rest of the row, including the tag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            MC_ViewProductItem myInstance = myVPArrLst.get(position);
            (((MC_ViewProductAdapter.MyViewHolder) holder)).myDistributorTV.setText(myInstance.getDistributor());
            (((MC_ViewProductAdapter.MyViewHolder) holder)).myRetailerTV.setText(myInstance.getRetailer());

            (((MyViewHolder) holder)).myCategoryTV.setText(myInstance.getCategory());
            (((MyViewHolder) holder)).myProductTV.setText(myInstance.getProduct());
            (((MyViewHolder) holder)).myShadeTV.setText(myInstance.getShade());
            (((MyViewHolder) holder)).myLengthTV.setText(myInstance.getLength());
            (((MyViewHolder) holder)).myGMSTV.setText(myInstance.getGMS());
            (((MyViewHolder) holder)).myGSMTV.setText(myInstance.getGSM());
            (((MyViewHolder) holder)).myStateTV.setText(myInstance.getState());
            (((MyViewHolder) holder)).myCityTV.setText(myInstance.getCity());
            (((MyViewHolder) holder)).myLocation.setText(myInstance.getMyLocation());
            (((MyViewHolder) holder)).myQuantityTV.setText(myInstance.getQuantity());

            (((MC_ViewProductAdapter.MyViewHolder) holder)).myDeleteBT.setTag(position);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return myVPArrLst.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView myDistributorTV, myRetailerTV;
        TextView myCategoryTV, myProductTV, myShadeTV, myQuantityTV;
        TextView myLengthTV, myGMSTV, myGSMTV;
        TextView myStateTV, myCityTV;
        TextView myLocation;
        Button myDeleteBT;
        public MyViewHolder(View itemView) {
            super(itemView);
            myDistributorTV = itemView.findViewById(R.id.vp_distributor_TV_ID);
            myRetailerTV = itemView.findViewById(R.id.vp_retailer_TV_ID);
            myCategoryTV = itemView.findViewById(R.id.vp_category_TV_ID);
            myProductTV = itemView.findViewById(R.id.vp_product_TV_ID);
            myShadeTV = itemView.findViewById(R.id.vp_shade_TV_ID);
            myQuantityTV = itemView.findViewById(R.id.vp_quantity_TV_ID);
            myLengthTV = itemView.findViewById(R.id.vp_length_TV_ID);
            myGMSTV = itemView.findViewById(R.id.vp_gms_TV_ID);
            myGSMTV = itemView.findViewById(R.id.vp_gsm_TV_ID);
            myStateTV = itemView.findViewById(R.id.vp_state_TV_ID);
            myCityTV = itemView.findViewById(R.id.vp_city_TV_ID);
            myDeleteBT = itemView.findViewById(R.id.mc_delete_BT_ID);
            myLocation = itemView.findViewById(R.id.vpro_loc_TV_ID);
            // Only the delete button listens; taps elsewhere on the row are ignored.
            myDeleteBT.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.mc_delete_BT_ID:
                    // The tag holds the position from the last bind, for example 0 for the first
                    // row. After each delete, the full rebind below rewrites the tags so that
                    // later taps index the shortened list.
                    int pos = (int) view.getTag();
                    MC_ViewProductItem myPlanItem = myVPArrLst.get(pos);
                    // The item is captured first because its row id is needed after it leaves
                    // the list.
                    myVPArrLst.remove(pos);
                    // getDistributor_Id is the line's orderplacement row id (MC_ViewProduct passes
                    // the cursor's id), so only this line is deleted from the database.
                    mySqliteDB.removeProduct(myPlanItem.getDistributor_Id());
                    // A full notifyDataSetChanged, rather than a single-item removal notice,
                    // rebinds every row. Rows below the deleted one therefore get their new, lower
                    // positions as tags.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
