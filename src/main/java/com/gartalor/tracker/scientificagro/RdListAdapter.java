/*
 * Shows a list of RdDetailsItems in a RecyclerView: each row is inflated from rd_detail_adpter,
 * the ViewHolder looks up its TextViews once, and onBindViewHolder fills them from the item at
 * that position. The adapter shares the caller's list object, so its current size is the item
 * count.
 */
package com.gartalor.tracker.scientificagro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;

import java.util.ArrayList;

public class RdListAdapter extends RecyclerView.Adapter<RdListAdapter.ViewHolder> {

    /**
     * Replaced by the constructor argument; a null argument makes getItemCount throw
     * NullPointerException.
     */
    ArrayList<RdDetailsItems> myProductList = new ArrayList<RdDetailsItems>();
    Context myContext;

    public RdListAdapter(ArrayList<RdDetailsItems> productList, Context ctx){
        myProductList = productList;
        myContext = ctx;

    }
    @Override
    public RdListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rd_detail_adpter, parent,  false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RdListAdapter.ViewHolder holder, int position) {

        // Product name, packing and quantity go into the views found by the pro_name, qty and cost
        // ids, in that order.
        holder.myProduct.setText(myProductList.get(position).getProductName());
        holder.myQty.setText(myProductList.get(position).getPacking());
        holder.myCost.setText(myProductList.get(position).getQty());


    }

    @Override
    public int getItemCount() {
        return myProductList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView myProduct, myQty, myCost, myTotalAmt;

        /**
         * The row layout must contain all four ids, or findViewById returns null and setText in
         * onBindViewHolder throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            myProduct = (TextView) itemView.findViewById(R.id.invoice_adapter_pro_name);

            myQty = (TextView) itemView.findViewById(R.id.invoice_adapter_qty);
            myCost = (TextView) itemView.findViewById(R.id.invoice_adapter_cost);
            myTotalAmt = (TextView) itemView.findViewById(R.id.invoice_adapter_total_amt);


        }
    }
}
