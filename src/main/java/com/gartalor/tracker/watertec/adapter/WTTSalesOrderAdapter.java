/*
 * Lists sales order lines in a RecyclerView, showing segment, item name, quantity, rate and
 * amount, and lets the user delete a line from a popup menu on each row's menu icon. Binding
 * stores each row's position on its icon. Choosing delete reads that position back, removes the
 * entry from the caller's list and, by the entry's unique id, from the local database through
 * TRIDBHelper.removeSales_SRF. The adapter then refreshes and calls the UpdateList listener. The
 * owning screen hears of the change only if setListener was called first. The segment label's text
 * depends on the session's organisation code.
 */
package com.gartalor.tracker.watertec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.watertec.helper.WTTReusable;
import com.gartalor.tracker.watertec.interfaces.UpdateList;
import com.gartalor.tracker.watertec.model.WTTSalesOrderItem;

import java.util.ArrayList;

public class WTTSalesOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context myCtx;
    private LayoutInflater inflater;
    ArrayList<WTTSalesOrderItem> mySRFItemArrLst;
    TRIDBHelper mySqliteDB;
    WTTReusable myWTTReusable;

    UpdateList myUpdateList;
    TRISession mySession;

    RecyclerView mySalesOrderRV;
    private final View.OnClickListener mOnClickListener = new WTTSalesOrderAdapter.MyOnClickListener();

    public WTTSalesOrderAdapter(RecyclerView mySalesOrderRV, Context ctx, ArrayList<WTTSalesOrderItem> srfItemArrLst, TRIDBHelper sqliteDB) {
        myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        mySRFItemArrLst = srfItemArrLst;
        mySqliteDB = sqliteDB;
        myWTTReusable = new WTTReusable(ctx);
        this.mySalesOrderRV = mySalesOrderRV;

        // Created once here and read in every MyViewHolder constructor for the organisation code.
        mySession = new TRISession(ctx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View myView = inflater.inflate(R.layout.srf_salesorder_adapter, viewGroup, false);
        myView.setOnClickListener(mOnClickListener);
        return new WTTSalesOrderAdapter.MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The position is stored as the menu icon's tag so the delete handler knows which
            // entry to remove. After a delete, notifyDataSetChanged rebinds the rows and refreshes
            // the tags. For example, removing index 1 of 3 moves the old index 2 to index 1, and
            // rebinding tags it 1.
            WTTSalesOrderItem salesOrderRecordItem = mySRFItemArrLst.get(position);
            ((MyViewHolder) holder).myMenuIV.setTag(position);
            ((WTTSalesOrderAdapter.MyViewHolder) holder).mySegmentTV.setText(salesOrderRecordItem.getSegmentName());
            ((MyViewHolder) holder).myItemNameTV.setText(salesOrderRecordItem.getItemName());
            ((MyViewHolder) holder).myQuantityTV.setText(salesOrderRecordItem.getQuantity() + "");
            ((MyViewHolder) holder).myRateTV.setText(salesOrderRecordItem.getRate());
            ((MyViewHolder) holder).myAmountTV.setText(String.valueOf(salesOrderRecordItem.getAmount()));
        } catch (Exception e) {
            e.getMessage();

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
        // Together with the position tag, this ties each holder to one index until the data set
        // changes.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mySegmentLabelTV, mySegmentTV, myItemNameTV, myQuantityTV, myRateTV, myDiscountTV, myAmountTV;
        ImageView myMenuIV;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Lookups and label setup share one try block. An exception at any step skips the
            // steps after it, including registering the menu icon's click listener.
            try {
                mySegmentLabelTV = itemView.findViewById(R.id.srf_segment_Label_TV_ID);
                mySegmentTV = itemView.findViewById(R.id.srf_segment_TV_ID);
                myItemNameTV = itemView.findViewById(R.id.srf_itemno_TV_ID);
                myQuantityTV = itemView.findViewById(R.id.srf_quantity_TV_ID);
                myRateTV = itemView.findViewById(R.id.srf_rate_TV_ID);
                myDiscountTV = itemView.findViewById(R.id.srf_discount_TV_ID);
                myAmountTV = itemView.findViewById(R.id.srf_amount_TV_ID);
                myMenuIV = itemView.findViewById(R.id.aMenuItem_ID_TV);

                // For organisation code PRO the label gets the pro_segment text. Any other code
                // only sets srf_segment as a hint, which a TextView shows while it has no text.
                if (mySession.getOrgCode().equals("PRO")) {
                    mySegmentLabelTV.setText(R.string.pro_segment);
                } else {
                    mySegmentLabelTV.setHint(R.string.srf_segment);
                }
                myMenuIV.setOnClickListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // Only the menu icon registers this holder as its listener, so icon taps are the
            // clicks that reach the popup code.
            if (v.getId() == R.id.aMenuItem_ID_TV) {
                int position = (int) v.getTag();
                // The popup is anchored to the tapped icon and filled from the menu_sales_action
                // resource.
                PopupMenu myPopUpMenu = new PopupMenu(myCtx, v);
                myPopUpMenu.inflate(R.menu.menu_sales_action);

                myPopUpMenu.setOnMenuItemClickListener(new
                        PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                switch (item.getItemId()) {

                                    case R.id.delete_ID_MN:
                                        try {
                                            // The tag is read again when the menu item is picked,
                                            // so the position current at that moment is used.
                                            int position = (int) v.getTag();
                                            // Fetched before removal, while the index still points
                                            // at this entry, so its unique id is available for the
                                            // database delete.
                                            WTTSalesOrderItem salesOrderItem = mySRFItemArrLst.get(position);
                                            mySRFItemArrLst.remove(position);
                                            // The entry leaves both the in-memory list and the
                                            // stored rows before the adapter refreshes.
                                            mySqliteDB.removeSales_SRF(salesOrderItem.getUniqueID());
                                            // A full refresh rebinds every row, so the rows after
                                            // the removed one pick up their shifted position tags.
                                            notifyDataSetChanged();
                                            // Tells the owner registered through setListener that
                                            // the list changed. If no listener was set, the call
                                            // throws, and the catch below prints the exception
                                            // after the delete has already happened.
                                            myUpdateList.onUpdateVisitList();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                }
                                // Returns false, reporting the menu click as not consumed, even
                                // after a delete has run.
                                return false;
                            }
                        });
                myPopUpMenu.show();
            }

        }

    }

    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int itemPosition = mySalesOrderRV.getChildLayoutPosition(v);
            WTTSalesOrderItem salesOrderItem = mySRFItemArrLst.get(itemPosition);


        }
    }

}
