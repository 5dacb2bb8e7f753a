/*
 * Shows one ranking row per executive from a list of TopPerformanceDetails, reusing the manager
 * row's view ids for its columns. Rows only display data: the holder's onClick is empty and never
 * registered, and the adapter sends no requests.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.TopPerformanceDetails;

import java.util.ArrayList;

public class TopPerformenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants {
	private Context myCtx;
    private LayoutInflater inflater;

    ArrayList<TopPerformanceDetails> myMngrExeJbItem;
	RecyclerView 				myRecyclerView;
	DISP_JobsIL myListener;
    DISP_Preference myDispPref;

    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it.
     */
    public TopPerformenceAdapter(Context myCtx, ArrayList<TopPerformanceDetails> myMngrExeJbItem) {
        this.myCtx = myCtx;
        this.inflater = LayoutInflater.from(myCtx);
        this.myMngrExeJbItem = myMngrExeJbItem;
        this.myDispPref = new DISP_Preference(myCtx);
    }

    public void setListener(DISP_JobsIL evtL){
        this.myListener = evtL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.disp_top_performance_row, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Field names follow the manager row, not the data. aPendingTV shows planned jobs,
            // aInprogressTV shows completion overdue, aCompletedTV (the count_top_performance
            // view) shows the getPlanCompletedOverDueRowno value, and aAcceptedTV shows completion
            // on time. Any exception is caught and ignored, which leaves the row partly filled.
            TopPerformanceDetails aItem = myMngrExeJbItem.get(position);
            ((MyViewHolder) holder).aNameTV.setText(aItem.getExecutiveName());
            ((MyViewHolder) holder).aPendingTV.setText(aItem.getPlannedJobs());
            ((MyViewHolder) holder).aInprogressTV.setText(aItem.getCompletionOverdue());
            ((MyViewHolder) holder).aCompletedTV.setText(aItem.getPlanCompletedOverDueRowno());
            ((MyViewHolder) holder).aAcceptedTV.setText(aItem.getCompletionOntime());
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return myMngrExeJbItem.size();
    }

    /**
     * With the position as view type, there is one holder per row and holders are never shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView aNameTV,aPendingTV,aInprogressTV,aCompletedTV,aAcceptedTV,aDeclinedTV;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            aNameTV = (TextView) itemView.findViewById(R.id.mngrExeNameID_TV);
            aPendingTV = (TextView) itemView.findViewById(R.id.mngrExePendingID_TV);
            aInprogressTV = (TextView) itemView.findViewById(R.id.mngrExeInpID_TV);
            aCompletedTV = (TextView) itemView.findViewById(R.id.count_top_performance);
            aAcceptedTV = (TextView) itemView.findViewById(R.id.mngrExeAcceptedID_TV);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
