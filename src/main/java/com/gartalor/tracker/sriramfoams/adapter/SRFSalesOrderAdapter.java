/*
 * Lists the lines of a sales order in a RecyclerView, showing segment, item name, quantity, rate
 * and amount, and lets the user delete a line from a popup menu. Each bound row stores its
 * position as the tag of its menu icon. The icon's click handler reads that tag back to pick the
 * item, removes it from the shared list and from the local database, refreshes the whole list and
 * then tells the UpdateList listener. The segment caption on each row is chosen once per holder
 * from the organisation code held in the session.
 */
package com.gartalor.tracker.sriramfoams.adapter;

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
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateList;
import com.gartalor.tracker.sriramfoams.model.SRFSalesOrderItem;

import java.util.ArrayList;

public class SRFSalesOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    UpdateList myUpdateList;
    SRFReusable mySRFReusable;
    private Context myCtx;
    TRIDBHelper mySqliteDB;
    RecyclerView mySalesOrderRV;
    private final View.OnClickListener mOnClickListener = new MyOnClickListener();
    private LayoutInflater inflater;
    ArrayList<SRFSalesOrderItem> mySRFItemArrLst;
    TRISession mySession;
    public SRFSalesOrderAdapter(RecyclerView mRecyclerView, Context ctx, ArrayList<SRFSalesOrderItem> aData, TRIDBHelper aConstructorSqliteDB) {
        this.myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        mySRFItemArrLst = aData;
        mySqliteDB = aConstructorSqliteDB;
        mySRFReusable = new SRFReusable(ctx);
        mySalesOrderRV = mRecyclerView;
        // The session is read in every MyViewHolder constructor to choose that row's segment
        // caption.
        mySession = new TRISession(ctx);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.srf_salesorder_adapter, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new SRFSalesOrderAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            SRFSalesOrderItem current = mySRFItemArrLst.get(position);
            ((MyViewHolder) holder).myMenuIV.setTag(position);
            ((MyViewHolder) holder).mySegmentTV.setText(current.getSegmentName());
            ((MyViewHolder) holder).myItemNameTV.setText(current.getItemName());
            ((MyViewHolder) holder).myQuantityTV.setText(current.getQuantity()+"");
            ((MyViewHolder) holder).myRateTV.setText(current.getRate());
            ((MyViewHolder) holder).myAmountTV.setText(String.valueOf(current.getAmount()));
        } catch (Exception e) {
            // Binding errors are swallowed, and the row keeps whatever its views last showed.
            e.getMessage();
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
        // Each position is its own view type, so a holder is only reused for the position it was
        // made for.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mySegmentLabelTV,mySegmentTV,myItemNameTV, myQuantityTV, myRateTV, myDiscountTV, myAmountTV;
        ImageView  myMenuIV;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                mySegmentLabelTV = itemView.findViewById(R.id.srf_segment_Label_TV_ID);
                mySegmentTV = itemView.findViewById(R.id.srf_segment_TV_ID);
                myItemNameTV = itemView.findViewById(R.id.srf_itemno_TV_ID);
                myQuantityTV = itemView.findViewById(R.id.srf_quantity_TV_ID);
                myRateTV = itemView.findViewById(R.id.srf_rate_TV_ID);
                myDiscountTV = itemView.findViewById(R.id.srf_discount_TV_ID);
                myAmountTV = itemView.findViewById(R.id.srf_amount_TV_ID);
                myMenuIV = itemView.findViewById(R.id.aMenuItem_ID_TV);
                // For example, org code "PRO" sets the pro_segment caption and "WTC" or "WTT" sets
                // wtt_segmentname. Any other code leaves the caption text as laid out and only
                // sets srf_segment as its hint.
                if(mySession.getOrgCode().equals("PRO")){
                    mySegmentLabelTV.setText(R.string.pro_segment);
                }else if(mySession.getOrgCode().equals("WTC") || mySession.getOrgCode().equals("WTT")){
                    mySegmentLabelTV.setText(R.string.wtt_segmentname);
                }else
                    mySegmentLabelTV.setHint(R.string.srf_segment);
                // The holder itself handles clicks on the menu icon, apart from the listener that
                // covers the whole row.
                myMenuIV.setOnClickListener(this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.aMenuItem_ID_TV) {
                final int aPos = (int) v.getTag();
                PopupMenu aPopupMenu = new PopupMenu(myCtx, v);
                aPopupMenu.inflate(R.menu.menu_sales_action);
                aPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.delete_ID_MN) {
                            try {
                                // The position is read from the tag again when the menu item is
                                // chosen, not when the popup opened.
                                int selectedPosition = (int) v.getTag();
                                // The item is fetched before it is removed, so its unique id is
                                // still at hand for the database delete.
                                SRFSalesOrderItem current = mySRFItemArrLst.get(selectedPosition);
                                mySRFItemArrLst.remove(selectedPosition);
                                mySqliteDB.removeSales_SRF(current.getUniqueID());
                                // notifyDataSetChanged rebinds every row, which also rewrites
                                // every icon tag; for example, after position 1 of 3 is deleted,
                                // the item that was at position 2 is rebound with tag 1.
                                notifyDataSetChanged();
                                // The listener is told last, once the list and the database have
                                // both dropped the line.
                                myUpdateList.onUpdateVisitList();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });

                aPopupMenu.show();
            }
        }
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int selectedPosition = mySalesOrderRV.getChildLayoutPosition(v);
            SRFSalesOrderItem current = mySRFItemArrLst.get(selectedPosition);
        }
    }
}
