/*
 * Shows a list of executive entries in a RecyclerView, one row per MC_ExecutiveItem with its
 * distributor name, date-time text and an online or offline status icon. The adapter keeps a
 * reference to the caller's ArrayList and reads it at bind time. Changes the caller makes to that
 * list appear once the adapter is notified.
 */
package com.gartalor.tracker.microcotton.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.microcotton.model.MC_ExecutiveItem;

import java.util.ArrayList;

public class MC_ExecutiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener{
    LayoutInflater inflater;
    Context myCtx;
    ArrayList<MC_ExecutiveItem> myExeArrLst;

    public MC_ExecutiveAdapter(Context myCtx, ArrayList<MC_ExecutiveItem> myExeArrLst) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myExeArrLst = myExeArrLst;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.mc_viewexecutive_adapter, parent, false);
        MC_ExecutiveAdapter.MyViewHolder myHolder = new MC_ExecutiveAdapter.MyViewHolder(view);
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
            MC_ExecutiveItem myInstance = myExeArrLst.get(position);
            (((MC_ExecutiveAdapter.MyViewHolder) holder)).myDistributorTV.setText(myInstance.getDistributorName());
            (((MC_ExecutiveAdapter.MyViewHolder) holder)).myDateTime.setText(myInstance.getDateTime());
            // Only the exact string "1" selects the online icon; "0", an empty string or any other
            // value shows offline. A null status throws inside the try, and the catch then leaves
            // the icon untouched.
            if(myInstance.getStatus().equals("1"))
            {
                (((MC_ExecutiveAdapter.MyViewHolder) holder)).myStatusIV.setBackgroundResource(R.drawable.online);
            }
            else
            {
                (((MC_ExecutiveAdapter.MyViewHolder) holder)).myStatusIV.setBackgroundResource(R.drawable.offline);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so an empty list shows no rows.
        return myExeArrLst.size();


    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView myDistributorTV, myDateTime;
        ImageView myStatusIV;
        public MyViewHolder(View itemView) {
            super(itemView);
            myDistributorTV = itemView.findViewById(R.id.executive_TV_ID);
            myDateTime = itemView.findViewById(R.id.executive_Dt_tm);
            myStatusIV = itemView.findViewById(R.id.exe_status_IV_ID);
        }
    }
}
