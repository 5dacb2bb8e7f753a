/*
 * Lists distributors by name and reports a tapped one to the UpdateList listener. onBindViewHolder
 * writes each row's position into the name view's tag. The holder's click handler reads the tag
 * back, looks the item up in the list given to the constructor and passes it to
 * onUpdateDistributorList. setListener must be called before the first tap, because the handler
 * calls the stored listener directly.
 */
package com.gartalor.tracker.ponmani.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.ponmani.interfaces.UpdateList;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;

import java.util.ArrayList;

public class PW_DistributorSelecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {


    Context myCtx;
    LayoutInflater inflater;
    ArrayList<PW_DistributorItem> myDispArrLst;

    UpdateList myUpdateList;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myNameTV;

        public MyViewHolder(View itemView) {
            super(itemView);

            myNameTV = itemView.findViewById(R.id.aDispName_TV_ID);

            // Only the name view reacts to taps, so a tap elsewhere in the row does nothing.
            myNameTV.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.aDispName_TV_ID:

                    // Position written into the tag during binding.
                    int position = (Integer) view.getTag();

                    PW_DistributorItem myDispItem = myDispArrLst.get(position);

                    myUpdateList.onUpdateDistributorList(myDispItem);

                    break;
            }
        }
    }

    public void setListener(UpdateList myUpdate) {

        myUpdateList = myUpdate;
    }

    public PW_DistributorSelecAdapter(Context paramCtx, ArrayList<PW_DistributorItem> paramArr) {

        myCtx = paramCtx;
        inflater = LayoutInflater.from(paramCtx);
        myDispArrLst = paramArr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.pw_distributor_adapter, parent, false);

        MyViewHolder myHolder = new MyViewHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Exceptions while binding, such as a position past the end of the list, are swallowed.
        try {

            PW_DistributorItem myDispItem = myDispArrLst.get(position);

            // Logs each name as its row is bound.
            L.s("DistributorSelector " + myDispItem.getDistributorName());
            ((MyViewHolder) holder).myNameTV.setText(myDispItem.getDistributorName());
            ((MyViewHolder) holder).myNameTV.setTag(position);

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

        return myDispArrLst.size();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


        }
    }


}
