/*
 * Shows products for ordering, each row with a name, a description, an editable quantity and
 * minus, plus and add-to-cart buttons. Chosen items are written to the database through
 * PW_Reusable. onBindViewHolder tags the buttons and the quantity field with the row position, and
 * the click handler and text watcher read that tag to find the item in the shared list. Adding to
 * the cart needs a dealer id other than "0" or empty and a quantity above zero. It then sets the
 * item's state to 1, stores the item and tells the UpdateList listener, which must be set before
 * any tap.
 */
package com.gartalor.tracker.ponmani.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.ponmani.helpers.PW_Reusable;
import com.gartalor.tracker.ponmani.interfaces.UpdateList;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;
import com.gartalor.tracker.ponmani.model.PW_ViewProductItem;

import java.util.ArrayList;

public class PW_OrderPlacementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener, UpdateText {


    Context myCtx;
    LayoutInflater inflater;
    ArrayList<PW_ViewProductItem> myVPArrLst;

    TRIDBHelper mySqliteDB;
    PW_Reusable myPWReusable;

    UpdateList myUpdateList;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myName;
        TextView myDescription;

        EditText myQuantity;

        Button myCartBT;
        Button myMinusBT;
        Button myPlusBT;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The delete button in this row layout is hidden; this list only adds items.
            itemView.findViewById(R.id.pw_delete_BT_ID).setVisibility(View.GONE);

            myCartBT = itemView.findViewById(R.id.op_addcart_BT_ID);
            myCartBT.setOnClickListener(this);
            myMinusBT = itemView.findViewById(R.id.op_Minus_BT_ID);
            myMinusBT.setOnClickListener(this);
            myPlusBT = itemView.findViewById(R.id.op_plus_BT_ID);
            myPlusBT.setOnClickListener(this);

            myName = itemView.findViewById(R.id.op_name_TV_ID);
            myDescription = itemView.findViewById(R.id.op_description_TV_ID);
            myQuantity = itemView.findViewById(R.id.op_quantity_TV_ID);

            // Typing a quantity updates the item directly, without a redraw.
            myQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // An empty field is skipped, so clearing the text keeps the last quantity
                    // rather than setting it to zero; text that is not a whole number also
                    // keeps the last quantity.
                    if (s.length() > 0) {

                        // onBindViewHolder sets this tag before it calls setText. The change fired
                        // by binding therefore writes the bound value back into the same item.
                        int position = (Integer) myQuantity.getTag();

                        PW_ViewProductItem myItem = myVPArrLst.get(position);
                        try {
                            myItem.setQuantity(Integer.parseInt(s.toString()));
                        } catch (NumberFormatException e) {
                            // Not a whole number yet; the last quantity stays.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Override
        public void onClick(View view) {

            // All three buttons carry the position tag, so it is read once before the switch.
            int position = (Integer) view.getTag();

            PW_ViewProductItem myItem = myVPArrLst.get(position);

            switch (view.getId()) {

                case R.id.op_addcart_BT_ID:

                    // The dealer id is fetched from PW_Reusable on every tap, and both "0" and
                    // empty lead to the select-dealer alert.
                    if (!myPWReusable.getDealerID().equals("0") && !myPWReusable.getDealerID().equals("")) {

                        if (myItem.getQuantity() > 0) {

                            // State 1 is what onBindViewHolder paints orange, so the colour
                            // survives a redraw.
                            myItem.setItemState(1);

                            // Passes the item's id, name, description and quantity to
                            // insertItemsDB with the dealer id, together with a 1 and an empty
                            // string as given.
                            myPWReusable.insertItemsDB(myItem.getItemID(), myItem.getName(), myItem.getDescription(), myItem.getQuantity(), 1, myPWReusable.getDealerID(), "");

                            myUpdateList.onUpdateCartList();

                            // Colours the tapped button at once, without waiting for a rebind.
                            Button myBut = (Button) view;
                            L.t("OrderColor orange button click");
                            myBut.setTextColor(myCtx.getResources().getColor(R.color.orange));

                            myUpdateList.onShowAlert("Item has been added to the cart");

                        } else {

                            myUpdateList.onShowAlert("Please set the quantity for the item");
                        }

                    } else {

                        myUpdateList.onShowAlert("Please select the dealer");
                    }

                    break;

                case R.id.op_Minus_BT_ID:

                    // Subtracts one from any quantity other than 0: 3 gives 2, while 0 stays 0.
                    int curQuan = 0;

                    if (myItem.getQuantity() != 0) {

                        curQuan = myItem.getQuantity() - 1;
                    }

                    myItem.setQuantity(curQuan);

                    // Redraws so the quantity field shows the new number.
                    notifyDataSetChanged();

                    break;

                case R.id.op_plus_BT_ID:

                    // Plus has no upper limit.
                    myItem.setQuantity(myItem.getQuantity() + 1);

                    notifyDataSetChanged();

                    break;
            }
        }
    }

    public void setListener(UpdateList myUpdate) {

        myUpdateList = myUpdate;
    }

    public PW_OrderPlacementAdapter(Context paramCtx, ArrayList<PW_ViewProductItem> paramArr, TRIDBHelper mySqliteDB) {

        L.t("VP AdatperConstructor");

        myCtx = paramCtx;
        inflater = LayoutInflater.from(paramCtx);
        myVPArrLst = paramArr;

        this.mySqliteDB = mySqliteDB;
        // Each adapter builds its own PW_Reusable over the given database helper.
        myPWReusable = new PW_Reusable(myCtx, mySqliteDB);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        L.t("VP AdatperOncreateViewHolder");

        View view = inflater.inflate(R.layout.pw_orderplacement_adapter, parent, false);

        MyViewHolder myHolder = new MyViewHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        try {

            L.t("VP AdatperonBindViewHolder");

            PW_ViewProductItem myVPItem = myVPArrLst.get(position);

            ((MyViewHolder) holder).myCartBT.setTag(position);
            ((MyViewHolder) holder).myMinusBT.setTag(position);
            ((MyViewHolder) holder).myPlusBT.setTag(position);
            ((MyViewHolder) holder).myQuantity.setTag(position);

            ((MyViewHolder) holder).myName.setText(myVPItem.getName());
            ((MyViewHolder) holder).myDescription.setText(myVPItem.getDescription());
            ((MyViewHolder) holder).myQuantity.setText("" + myVPItem.getQuantity());


            // State 1 paints the cart button orange, and 0 or -1 paint it green. Any other state
            // leaves the colour the button last had.
            if (myVPItem.getItemState() == 1) {

                L.t("OrderColor Orange " + myVPItem.getItemState() + " position " + position + " id " + myVPItem.getItemID());
                ((MyViewHolder) holder).myCartBT.setTextColor(myCtx.getResources().getColor(R.color.orange));
            } else if (myVPItem.getItemState() == 0 || myVPItem.getItemState() == -1) {

                L.t("OrderColor green " + myVPItem.getItemState() + " position " + position + " id " + myVPItem.getItemID());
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

        // Logs on every call, and the framework calls this often.
        L.t("Adapter ArrayList size " + myVPArrLst.size());
        return myVPArrLst.size();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


        }
    }


}
