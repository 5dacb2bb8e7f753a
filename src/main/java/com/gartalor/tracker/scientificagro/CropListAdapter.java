/*
 * Shows a list of CropDetailsItems in a RecyclerView: onCreateViewHolder inflates
 * crop_detail_adpter for each row, the ViewHolder finds its four TextViews once, and
 * onBindViewHolder copies the item at the given position into them. The adapter keeps the caller's
 * list object itself, so that list's size drives getItemCount.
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

public class CropListAdapter extends RecyclerView.Adapter<CropListAdapter.ViewHolder> {

    /**
     * The empty list made here is replaced by the constructor's argument, so it is never the one
     * shown; passing null makes getItemCount throw.
     */
    ArrayList<CropDetailsItems> myProductList = new ArrayList<CropDetailsItems>();
    Context myContext;

    public CropListAdapter(ArrayList<CropDetailsItems> productList, Context ctx){
        myProductList = productList;
        myContext = ctx;

    }
    @Override
    public CropListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching to RecyclerView, while passing the
        // parent still applies the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_detail_adpter, parent,  false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CropListAdapter.ViewHolder holder, int position) {
        // Each getter result goes straight to setText, so a field never set shows as empty text.
        holder.myProduct.setText(myProductList.get(position).getCrop());
        holder.myQty.setText(myProductList.get(position).getCroppage());
        holder.myCost.setText(myProductList.get(position).getTotalAcre());
        holder.myTotalAmt.setText(myProductList.get(position).getExpYield());


    }

    @Override
    public int getItemCount() {
        return myProductList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        // Shows crop, croppage, total acre and expected yield
        TextView myProduct, myQty, myCost, myTotalAmt;

        public ViewHolder(View itemView) {
            super(itemView);
            myProduct = (TextView) itemView.findViewById(R.id.invoice_adapter_pro_name);
            myQty = (TextView) itemView.findViewById(R.id.invoice_adapter_qty);
            myCost = (TextView) itemView.findViewById(R.id.invoice_adapter_cost);
            myTotalAmt = (TextView) itemView.findViewById(R.id.invoice_adapter_total_amt);


        }
    }
}
