/*
 * Shows sales order items in a RecyclerView, one row each with quantity, amount and distributor
 * name, and reacts to a tapped row. The caller hands in the RecyclerView itself, so the one shared
 * click listener can turn a tapped row view back into an index in the item list. On a tap, that
 * row's distributor id is passed with the argument "2" to WTTReusable.showSalesOrderModule. The
 * adapter reads the caller's list directly, so later changes to it appear only after the adapter
 * is notified.
 */
package com.gartalor.tracker.watertec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.watertec.helper.WTTReusable;
import com.gartalor.tracker.watertec.interfaces.UpdateList;
import com.gartalor.tracker.watertec.model.WTTSalesOrderItem;

import java.util.ArrayList;

public class WTTLocalSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context myCtx;
    private LayoutInflater inflater;
    ArrayList<WTTSalesOrderItem> mySRFItemArrLst;
    TRIDBHelper mySqliteDB;
    WTTReusable myWTTReusable;
    UpdateList myUpdateList;
    RecyclerView mySalesOrderRV;

    /**
     * A single listener instance serves every row. It works out which row was tapped from the
     * view's layout position, not from anything stored on the view.
     */
    private final View.OnClickListener mOnClickListener = new MyOnClickListener();

    public WTTLocalSalesAdapter(RecyclerView mySalesOrderRV, Context ctx, ArrayList<WTTSalesOrderItem> srfItemArrLst, TRIDBHelper sqliteDB) {
        myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        mySRFItemArrLst = srfItemArrLst;
        mySqliteDB = sqliteDB;
        myWTTReusable = new WTTReusable(ctx);
        this.mySalesOrderRV = mySalesOrderRV;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View myView = inflater.inflate(R.layout.srf_localsalesorder_adapter, viewGroup, false);
        myView.setOnClickListener(mOnClickListener);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Any exception while binding is caught and ignored, so the row keeps the text it had
            // from inflation.
            WTTSalesOrderItem salesOrderRecordItem = mySRFItemArrLst.get(position);
            ((MyViewHolder) holder).myQuantityTV.setText(salesOrderRecordItem.getQuantity() + "");
            ((MyViewHolder) holder).myAmountTV.setText(salesOrderRecordItem.getAmount() + "");
            ((MyViewHolder) holder).myCustomerTV.setText(salesOrderRecordItem.getDistributorName());
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        return mySRFItemArrLst.size();
    }

    public void setListener(UpdateList updateList) {
        myUpdateList = updateList;
    }

    // Every position gets its own view type
    public int getItemViewType(int position) {
        // As a result, RecyclerView never hands a holder built for one position to another, and
        // each row gets a holder of its own.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView myCustomerTV, myQuantityTV, myAmountTV;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            myCustomerTV = itemView.findViewById(R.id.srf_customer_TV_ID);
            myQuantityTV = itemView.findViewById(R.id.srf_quantity_TV_ID);
            myAmountTV = itemView.findViewById(R.id.srf_amount_TV_ID);
        }
    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Resolves the tapped row view to its index in mySRFItemArrLst, through the
            // RecyclerView passed to the constructor.
            int itemPosition = mySalesOrderRV.getChildLayoutPosition(v);
            WTTSalesOrderItem salesOrderItem = mySRFItemArrLst.get(itemPosition);

            myWTTReusable.showSalesOrderModule("2", salesOrderItem.getDistributorId());
        }
    }

}
