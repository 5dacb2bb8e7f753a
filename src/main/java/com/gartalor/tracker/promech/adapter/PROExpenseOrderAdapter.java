/*
 * Shows a list of expense-order items in a RecyclerView, one inflated row per item, with a popup
 * menu on each row for deleting it. Rows are created in onCreateViewHolder and filled in
 * onBindViewHolder from the shared item list. The row position is stored in the menu icon's tag so
 * that the popup handler can find the matching item. A delete removes the item from the list and
 * from the SQLite helper by its unique ID, rebinds every row, then calls the listener given to
 * setListener.
 */
package com.gartalor.tracker.promech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.model.PROExpenseOrderItem;

import java.util.ArrayList;

public class PROExpenseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context myCtx;
    TRIDBHelper mySqliteDB;
    ArrayList<PROExpenseOrderItem> myPROItemArrLst;
    RecyclerView mySalesOrderRV;
    UpdateList myUpdateList;
    PROReusable myProReusable;
    TRISession mySession;
    /**
     * When this is 1, onBindViewHolder hides the menu icon of each bound row, so no row offers the
     * delete popup; any other value leaves the icon as inflated.
     */
    int mySlitUp = 0;

    public PROExpenseOrderAdapter(RecyclerView iSalesOrderRV, Context iCtx, ArrayList<PROExpenseOrderItem> iPROItemArrLst, TRIDBHelper iSqliteDB, int iSlitUp) {
        this.myCtx = iCtx;
        inflater = LayoutInflater.from(iCtx);
        // The caller's list is held by reference, so removals made by the delete menu also change
        // the caller's list.
        this.myPROItemArrLst = iPROItemArrLst;
        this.mySqliteDB = iSqliteDB;
        myProReusable = new PROReusable(iCtx);
        this.mySalesOrderRV = iSalesOrderRV;
        this.mySession = new TRISession(iCtx);
        this.mySlitUp = iSlitUp;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.pro_expenseorder_adapter, viewGroup, false);
        // One listener instance is shared by every row view and works out the row from the view
        // itself.
        view.setOnClickListener(mOnClickListener);

        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    private final View.OnClickListener mOnClickListener = new MyOnClickListener();

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // getChildLayoutPosition maps the clicked row view back to its adapter position, which
            // indexes the item list.
            int pos = mySalesOrderRV.getChildLayoutPosition(v);
            PROExpenseOrderItem o = myPROItemArrLst.get(pos);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            PROExpenseOrderItem n = myPROItemArrLst.get(position);
            if (mySlitUp == 1) {
                ((MyViewHolder) viewHolder).myMenuIV.setVisibility(View.GONE);
            }
            ((MyViewHolder) viewHolder).myMenuIV.setTag(Integer.valueOf(position));
            ((MyViewHolder) viewHolder).myQuantityTV.setText("" + n.getExpenseName());
            ((MyViewHolder) viewHolder).myRateTV.setText(String.valueOf(n.getAmount()));
            ((MyViewHolder) viewHolder).myAmountTV.setText(String.valueOf(n.getAmount()));

        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return myPROItemArrLst.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mySegmentLabelTV;
        TextView mySegmentTV;
        TextView myItemNameTV;
        TextView myQuantityTV;
        TextView myRateTV;
        TextView myDiscountTV;
        TextView myAmountTV;
        ImageView myMenuIV;

        public MyViewHolder(View itemView) {
            super(itemView);
            try {
                /*ID's*/
                mySegmentLabelTV = (TextView) itemView.findViewById(R.id.srf_segment_Label_TV_ID);
                mySegmentTV = (TextView) itemView.findViewById(R.id.srf_segment_TV_ID);
                myItemNameTV = (TextView) itemView.findViewById(R.id.srf_itemno_TV_ID);
                myQuantityTV = (TextView) itemView.findViewById(R.id.srf_quantity_TV_ID);
                myRateTV = (TextView) itemView.findViewById(R.id.srf_rate_TV_ID);
                myDiscountTV = (TextView) itemView.findViewById(R.id.srf_discount_TV_ID);
                myAmountTV = (TextView) itemView.findViewById(R.id.srf_amount_TV_ID);
                myMenuIV = (ImageView) itemView.findViewById(R.id.aMenuItem_ID_TV);

                // The label depends on the session's organisation code: for "PRO" it gets real
                // text, and for any other code it gets only a hint.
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
        public void onClick(final View v) {
            if (v.getId() == R.id.aMenuItem_ID_TV) {
                final int pos = (Integer) v.getTag();
                PopupMenu popupMenu = new PopupMenu(myCtx, v);
                popupMenu.inflate(R.menu.menu_sales_action);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.delete_ID_MN) {
                            try {
                                // The tag is read again when the menu item is chosen, so the
                                // position used is the one from the most recent bind.
                                final int pos = (Integer) v.getTag();
                                // The item is fetched before it is removed so that its unique ID
                                // is still available for the database removal.
                                PROExpenseOrderItem o1 = myPROItemArrLst.get(pos);
                                myPROItemArrLst.remove(pos);
                                mySqliteDB.removeSales_SRF1(o1.getUniqueID());
                                // Rebinding every row refreshes the stored tags after the shift.
                                // For example, deleting position 1 of 3 rows makes the old
                                // position 2 row carry tag 1.
                                notifyDataSetChanged();
                                myUpdateList.onUpdateVisitList();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popupMenu.show();
            }
        }
    }

    /**
     * The delete path calls this listener after each removal, so the owner can refresh its own
     * state.
     */
    public void setListener(UpdateList iUpdateList) {
        this.myUpdateList = iUpdateList;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
