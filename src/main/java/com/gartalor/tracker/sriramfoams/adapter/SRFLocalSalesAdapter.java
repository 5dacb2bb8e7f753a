/*
 * Shows saved sales orders in a RecyclerView, one row per order with distributor name, quantity
 * and amount, and opens the sales order module for a row's distributor when that row is tapped.
 * The constructor keeps the caller's list and RecyclerView. onCreateViewHolder gives every row one
 * shared click listener, and that listener maps the tapped view back to its list position through
 * the RecyclerView before it reads the item.
 */
package com.gartalor.tracker.sriramfoams.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateList;
import com.gartalor.tracker.sriramfoams.model.SRFSalesOrderItem;

import java.util.ArrayList;

public class SRFLocalSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    UpdateList myUpdateList;
    SRFReusable mySRFReusable;
    private Context myCtx;
    TRIDBHelper mySqliteDB;
    RecyclerView mySalesOrderRV;
    private final View.OnClickListener mOnClickListener = new MyOnClickListener();
    private LayoutInflater inflater;
    ArrayList<SRFSalesOrderItem> mySRFItemArrLst;

    public SRFLocalSalesAdapter(RecyclerView mRecyclerView,Context ctx, ArrayList<SRFSalesOrderItem> aData, TRIDBHelper aConstructorSqliteDB) {
        this.myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        // The list is kept by reference, so changes the caller makes to it appear here after a
        // notify call.
        mySRFItemArrLst = aData;
        mySqliteDB = aConstructorSqliteDB;
        mySRFReusable = new SRFReusable(ctx);
        mySalesOrderRV = mRecyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.srf_localsalesorder_adapter, parent, false);
        // One listener instance serves every row; it works out which row was tapped from the
        // clicked view, so rows need no stored position.
        view.setOnClickListener(mOnClickListener);
        return new SRFLocalSalesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            SRFSalesOrderItem current = mySRFItemArrLst.get(position);
            ((MyViewHolder) holder).myQuantityTV.setText(current.getQuantity()+"");
            ((MyViewHolder) holder).myAmountTV.setText(current.getAmount()+"");
            ((MyViewHolder) holder).myCustomerTV.setText(current.getDistributorName());
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return mySRFItemArrLst.size();
    }

    public void setListener(UpdateList aListener) {
        myUpdateList = aListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each position its own view type, so a holder is only reused
        // for the position it was created for.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView myCustomerTV;
        TextView myQuantityTV;
        TextView myAmountTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            myCustomerTV = itemView.findViewById(R.id.srf_customer_TV_ID);
            myQuantityTV = itemView.findViewById(R.id.srf_quantity_TV_ID);
            myAmountTV = itemView.findViewById(R.id.srf_amount_TV_ID);
        }
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // getChildLayoutPosition gives this child's layout position, which is used as an index
            // into mySRFItemArrLst.
            int selectedPosition = mySalesOrderRV.getChildLayoutPosition(v);
            SRFSalesOrderItem current = mySRFItemArrLst.get(selectedPosition);
            // Passes the literal "2" together with the distributor id of the tapped order.
            mySRFReusable.showSalesOrderModule("2",current.getDistributorId());
        }
    }
}
