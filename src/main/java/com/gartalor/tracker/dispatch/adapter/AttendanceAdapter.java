/*
 * Shows a list of attendance punches in a RecyclerView, with one row per AttendanceDetails entry
 * giving the punch date and address as text. Each row holds an in layout and an out layout, and
 * binding shows exactly one of them according to the entry's punch type. The adapter reads the
 * caller's list by index, so that list's size and order drive both getItemCount and binding.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.AttendanceDetails;
import com.gartalor.tracker.helpers.GartalorLog;

import java.util.ArrayList;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor; if the caller changes it, the adapter must be
     * notified before rows reflect the change.
     */
    ArrayList<AttendanceDetails> myAttendanceArrList;
    Context myContext;

    public AttendanceAdapter(ArrayList<AttendanceDetails> myAttendanceArrList, Context myContext) {
        this.myAttendanceArrList = myAttendanceArrList;
        this.myContext = myContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attendance_adpter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            //setting the value to the view and getting the value from the model
            holder.myDateTime.setText(myAttendanceArrList.get(position).getPunchDate());
            holder.myAddress.setText(myAttendanceArrList.get(position).getAddress());
            GartalorLog.logSrfDebug("~~~~~~~~~~~~~~~~~~~~~~~~>" +myAttendanceArrList.get(position).getPunchType());
            // Punch type "1" marks an in punch; every other value, such as "2" or an empty string,
            // falls to the out branch. A null type throws here and is caught below, leaving both
            // layouts as the recycled row last had them.
            if (myAttendanceArrList.get(position).getPunchType().equals("1")){
                holder.myInLL.setVisibility(View.VISIBLE);
                holder.myOutLL.setVisibility(View.GONE);
                GartalorLog.logSrfDebug("~~~~~~~~~~~~11111111111111~~~~~~~~~~~~>");
            }else {
                GartalorLog.logSrfDebug("~~~~~~~~~~~~out~~~~~~~~~~~~>");
                holder.myInLL.setVisibility(View.GONE);
                holder.myOutLL.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return myAttendanceArrList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        TextView myDateTime,myAddress;
        LinearLayout myInLL,myOutLL;

        public ViewHolder(View itemView) {
            super(itemView);
            myDateTime = (TextView)itemView.findViewById(R.id.attendanceDateId);
            myAddress = (TextView)itemView.findViewById(R.id.attendanceAddress);
            myInLL = (LinearLayout) itemView.findViewById(R.id.inLL);
            myOutLL = (LinearLayout) itemView.findViewById(R.id.outLL);
        }
    }
}
