/*
 * Shows the items already chosen, each with its name, description and quantity, and lets the user
 * delete them. The holder hides the cart, minus and plus buttons, so delete is the only active
 * control. A delete reads the row position from the button's tag and removes the item from the
 * shared list. It also removes the item's database record for the current dealer through
 * PW_Reusable, redraws the list and asks the UpdateList listener to refresh the cart. setListener
 * must therefore be called first.
 */
package com.gartalor.tracker.ponmani.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.ponmani.helpers.PW_Reusable;
import com.gartalor.tracker.ponmani.interfaces.UpdateList;
import com.gartalor.tracker.ponmani.model.PW_ViewProductItem;

import java.util.ArrayList;

public class PW_ViewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {


    Context myCtx;
    LayoutInflater inflater;
    ArrayList<PW_ViewProductItem> myVPArrLst;

    TRIDBHelper mySqliteDB;
    PW_Reusable myPWReusable;

    UpdateList myUpdateList;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myName;
        TextView myDescription;

        TextView myQuantity;

        Button myCartBT;
        Button myDeleteBT;
        Button myMinusBT;
        Button myPlusBT;

        public MyViewHolder(View itemView) {
            super(itemView);

            myCartBT = itemView.findViewById(R.id.op_addcart_BT_ID);

            myCartBT.setVisibility(View.GONE);

            myDeleteBT = itemView.findViewById(R.id.pw_delete_BT_ID);
            myDeleteBT.setOnClickListener(this);
            myMinusBT = itemView.findViewById(R.id.op_Minus_BT_ID);
            myMinusBT.setVisibility(View.GONE);
            myPlusBT = itemView.findViewById(R.id.op_plus_BT_ID);
            myPlusBT.setVisibility(View.GONE);

            myName = itemView.findViewById(R.id.op_name_TV_ID);
            myDescription = itemView.findViewById(R.id.op_description_TV_ID);
            // Here the quantity is plain display text with no watcher, unlike the order screen.
            myQuantity = itemView.findViewById(R.id.op_quantity_TV_ID);

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.pw_delete_BT_ID:

                    // Position written into the tag during binding.
                    int position = (Integer) view.getTag();

                    // The item is fetched before removal, so its id is still at hand for the
                    // database delete.
                    PW_ViewProductItem myVPItem = myVPArrLst.get(position);

                    // Removing by position shifts every later item down by one. For example,
                    // deleting row 1 of 3 moves the old row 2 to row 1. The full redraw that
                    // follows rebinds the tags so they match again.
                    myVPArrLst.remove(position);

                    // The record is removed for the dealer currently returned by PW_Reusable.
                    myPWReusable.removeCurrentItem(myVPItem.getItemID(), myPWReusable.getDealerID());

                    notifyDataSetChanged();

                    myUpdateList.onUpdateCartList();
                    break;
            }
        }
    }

    public void setListener(UpdateList myUpdate) {

        myUpdateList = myUpdate;
    }

    public PW_ViewProductAdapter(Context paramCtx, ArrayList<PW_ViewProductItem> paramArr, TRIDBHelper mySqliteDB) {

        myCtx = paramCtx;
        inflater = LayoutInflater.from(paramCtx);
        myVPArrLst = paramArr;

        this.mySqliteDB = mySqliteDB;
        myPWReusable = new PW_Reusable(myCtx, mySqliteDB);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.pw_viewproduct_adapter, parent, false);

        MyViewHolder myHolder = new MyViewHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Any exception while binding is swallowed, and the row keeps what it showed before.
        try {

            PW_ViewProductItem myVPItem = myVPArrLst.get(position);

            ((MyViewHolder) holder).myCartBT.setTag(position);
            ((MyViewHolder) holder).myMinusBT.setTag(position);
            ((MyViewHolder) holder).myPlusBT.setTag(position);

            ((MyViewHolder) holder).myName.setText(myVPItem.getName());
            ((MyViewHolder) holder).myDescription.setText(myVPItem.getDescription());
            ((MyViewHolder) holder).myQuantity.setText("" + myVPItem.getQuantity());

            ((MyViewHolder) holder).myDeleteBT.setTag(position);

            // Colours the hidden cart button red for state 1 and green for any other state.
            if (myVPItem.getItemState() == 1) {

                ((MyViewHolder) holder).myCartBT.setTextColor(myCtx.getResources().getColor(R.color.red));
            }else{

                ((MyViewHolder) holder).myCartBT.setTextColor(myCtx.getResources().getColor(R.color.green));
            }

        } catch (Exception e) {

        }
    }

    /**
     * Each position is its own view type, so holders are not shared between rows.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getItemCount() {

        return myVPArrLst.size();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


        }
    }


}
