/*
 * Shows a list of SNT_ModalItem names as checkable rows and keeps each item's selected state
 * matched to its checkbox. onBindViewHolder fills a row from the item at its position and tags the
 * row, name and checkbox views with that position. MyViewHolder reads the tag back on a click,
 * changes that item's state and calls notifyDataSetChanged, so every row is bound again from the
 * model. The list given to the constructor is used directly, so state changes land on the caller's
 * own items.
 */
package com.gartalor.tracker.sntmachine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.sntmachine.fragment.SNTCreateScheduleFragmentTST;
import com.gartalor.tracker.sntmachine.helpers.SNT_ModalList;
import com.gartalor.tracker.sntmachine.model.SNT_ModalItem;

import java.util.ArrayList;

public class SNT_ModalSelecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {

    LayoutInflater inflater;
    SNT_ModalList myMC_UpdateList;
    ArrayList<SNT_ModalItem> myShadeArrLst;
    Context myCtx;


    public SNT_ModalSelecAdapter(Context ctx, ArrayList<SNT_ModalItem> list) {

        myCtx = ctx;
        inflater = LayoutInflater.from(ctx);
        this.myShadeArrLst = list;

    }

    /**
     * The fragment is stored as an SNT_ModalList, so it must implement that interface for this
     * assignment to compile.
     */
    public void setListener(SNTCreateScheduleFragmentTST updatableView) {
        myMC_UpdateList = updatableView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int position) {
        View v = inflater.inflate(R.layout.pw_category_adapter, view, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // If the item lookup or the holder cast throws, the exception is caught and the row keeps
        // whatever it showed before.
        try {
            SNT_ModalItem current = myShadeArrLst.get(position);
            ((MyViewHolder) holder1).myNameTV.setText(current.getName());
            ((MyViewHolder) holder1).myCategoryCB.setChecked(current.getState());
            ((MyViewHolder) holder1).myCategoryCB.setTag(position);
            ((MyViewHolder) holder1).myParentLL.setTag(position);
            ((MyViewHolder) holder1).myNameTV.setTag(position);
        } catch (Exception e) {

        }


    }

    @Override
    public int getItemCount() {
        return myShadeArrLst.size();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myNameTV;
        CheckBox myCategoryCB;
        LinearLayout myParentLL;

        public MyViewHolder(View item) {
            super(item);
            myParentLL = (LinearLayout) item.findViewById(R.id.aCategory_LL_ID);
            myNameTV = (TextView) item.findViewById(R.id.aDispName_TV_ID);
            myCategoryCB = (CheckBox) item.findViewById(R.id.aCheckBox_TV_ID);
            myNameTV.setOnClickListener(this);
            myParentLL.setOnClickListener(this);
            myCategoryCB.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Tapping the name or the row flips the item's state; tapping the checkbox copies the
            // box's new checked value into the item. For example, an unchecked item tapped on its
            // name becomes true, and the rebind that follows shows its box as checked.
            switch (view.getId()) {
                case R.id.aDispName_TV_ID:
                case R.id.aCategory_LL_ID:
                    // Unboxing the tag assumes onBindViewHolder already set it; a null tag would
                    // throw here.
                    int currentposition1 = (Integer) view.getTag();
                    SNT_ModalItem current1 = myShadeArrLst.get(currentposition1);
                    if (current1.getState()) {
                        current1.setState(false);
                    } else {
                        current1.setState(true);
                    }
                    notifyDataSetChanged();
                    break;

                case R.id.aCheckBox_TV_ID:
                    int currentposition = (Integer) view.getTag();
                    SNT_ModalItem current = myShadeArrLst.get(currentposition);
                    CheckBox box = (CheckBox) view;
                    // When this listener runs, the checkbox has already toggled itself, so
                    // isChecked gives the new value and the setChecked calls only repeat it.
                    if (box.isChecked()) {
                        box.setChecked(true);
                        current.setState(true);
                    } else {
                        box.setChecked(false);
                        current.setState(false);
                    }
                    notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the position it was created for.
        return position;
    }

}
