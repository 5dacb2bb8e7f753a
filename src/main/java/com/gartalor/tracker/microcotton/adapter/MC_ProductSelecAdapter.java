/*
 * Shows a checklist of product shades, one row per MC_ProductShadeItem with its name and a
 * checkbox that mirrors the item's boolean state. The item's state is the source of truth: binding
 * copies it into the checkbox and stores the row position as a tag on the row layout, the name and
 * the checkbox. Clicks in MyViewHolder read that tag back, update the item and call
 * notifyDataSetChanged, so every row is rebound from the list. The caller's ArrayList is changed
 * in place, so it holds the selections when it is read later.
 */
package com.gartalor.tracker.microcotton.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.microcotton.fragment.MC_OrderPlacement;
import com.gartalor.tracker.microcotton.helpers.MC_UpdateList;
import com.gartalor.tracker.microcotton.model.MC_ProductShadeItem;

import java.util.ArrayList;

public class MC_ProductSelecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener{
    LayoutInflater inflater;
    Context myCtx;
    ArrayList<MC_ProductShadeItem> myShadeArrLst;
    MC_UpdateList myMC_UpdateList;
    public MC_ProductSelecAdapter(Context myCtx, ArrayList<MC_ProductShadeItem> myShadeArrLst) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myShadeArrLst = myShadeArrLst;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pw_category_adapter, parent, false);
        MC_ProductSelecAdapter.MyViewHolder myHolder = new MC_ProductSelecAdapter.MyViewHolder(view);
        return myHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            // Position tags are rewritten on every bind, which keeps them matching the list after
            // each notifyDataSetChanged.
            MC_ProductShadeItem myInstance = myShadeArrLst.get(position);
            (((MC_ProductSelecAdapter.MyViewHolder) holder)).myNameTV.setText(myInstance.getName());
            (((MC_ProductSelecAdapter.MyViewHolder) holder)).myCategoryCB.setChecked(myInstance.getState());
            (((MC_ProductSelecAdapter.MyViewHolder) holder)).myCategoryCB.setTag(position);
            (((MC_ProductSelecAdapter.MyViewHolder) holder)).myParentLL.setTag(position);
            (((MC_ProductSelecAdapter.MyViewHolder) holder)).myNameTV.setTag(position);
        } catch (Exception e) {


        }
    }

    @Override
    public int getItemCount() {
        return myShadeArrLst.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout myParentLL;
        TextView myNameTV;
        CheckBox myCategoryCB;
        public MyViewHolder(View itemView) {
            super(itemView);
            myParentLL = itemView.findViewById(R.id.aCategory_LL_ID);
            myNameTV = itemView.findViewById(R.id.aDispName_TV_ID);
            myCategoryCB = itemView.findViewById(R.id.aCheckBox_TV_ID);
            // All three views share one listener; the view id decides whether the tap came from
            // the checkbox or from the row text or layout.
            myNameTV.setOnClickListener(this);
            myParentLL.setOnClickListener(this);
            myCategoryCB.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.aCheckBox_TV_ID:
                    // A CheckBox has already toggled itself before onClick runs, so isChecked is
                    // the new value and is copied into the item. For example, tapping an unchecked
                    // row reads true, and its item becomes true.
                    int pos = (int) view.getTag();
                    MC_ProductShadeItem instance = myShadeArrLst.get(pos);
                    CheckBox cb = (CheckBox) view;
                    if(cb.isChecked()){
                        cb.setChecked(true);
                        instance.setState(true);
                    }
                    else{
                        cb.setChecked(false);
                        instance.setState(false);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.aDispName_TV_ID:
                case R.id.aCategory_LL_ID:
                    // Taps on the name or the row layout do not toggle any checkbox themselves, so
                    // the item state is flipped here. The rebind below then pushes it into the
                    // checkbox; for example, false becomes true and the box shows checked.
                    int pos2 = (int) view.getTag();
                    MC_ProductShadeItem instance2 = myShadeArrLst.get(pos2);
                    if(instance2.getState()){
                        instance2.setState(false);
                    }
                    else{
                        instance2.setState(true);
                    }
                    notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }
    }
    /**
     * The parameter is an MC_OrderPlacement stored in an MC_UpdateList field, so that fragment
     * type must implement the interface.
     */
    public void setListener(MC_OrderPlacement myMC_UpdateList) {
        this.myMC_UpdateList = myMC_UpdateList;
    }
}
