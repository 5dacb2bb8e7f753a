/*
 * Shows one row per entry of a TopPerformanceDetails list in a RecyclerView, using the
 * disp_top_performance_week_row layout. onCreateViewHolder inflates a row and MyViewHolder looks
 * up its text views once. onBindViewHolder then copies the entry's executive name and four job
 * figures into those views. The caller's list is held by reference and read on each bind and
 * count.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.TopPerformanceDetails;

import java.util.ArrayList;

public class TopPerformenceWeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        DISP_Constants {

    private LayoutInflater inflater;
    private Context myCtx;
    RecyclerView myRecyclerView;

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later changes to it show
     * up once the adapter is notified. Also builds a DISP_Preference from the same context.
     */
    public TopPerformenceWeekAdapter(Context aCtx, ArrayList<TopPerformanceDetails> aExecutiveDetailsList) {
        myCtx = aCtx;
        inflater = LayoutInflater.from(myCtx);
        myMngrExeJbItem = aExecutiveDetailsList;
        myDispPref = new DISP_Preference(myCtx);
    }

    DISP_JobsIL myListener;

    public void setListener(DISP_JobsIL js) {
        myListener = js;
    }

    ArrayList<TopPerformanceDetails> myMngrExeJbItem;
    DISP_Preference myDispPref;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup aParent, int aPosition) {
        View view;
        RecyclerView.ViewHolder viewHolder;

        view = inflater.inflate(R.layout.disp_top_performance_week_row, aParent, false);
        viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder aViewHolder, int aPosition) {

        // Any exception thrown while reading the entry or setting text is swallowed. The row then
        // keeps whatever text its views already held.
        try {
            // Fills the views as follows: executive name to aNameTV, planned jobs to aPendingTV,
            // completion overdue to aInprogressTV, plan-completed-overdue row number to
            // aCompletedTV, and completion on time to aAcceptedTV.
            TopPerformanceDetails aJobItem = myMngrExeJbItem.get(aPosition);
            ((MyViewHolder) aViewHolder).aNameTV.setText(aJobItem.getExecutiveName());
            ((MyViewHolder) aViewHolder).aPendingTV.setText(aJobItem.getPlannedJobs());
            ((MyViewHolder) aViewHolder).aInprogressTV.setText(aJobItem.getCompletionOverdue());
            ((MyViewHolder) aViewHolder).aCompletedTV.setText(aJobItem.getPlanCompletedOverDueRowno());
            ((MyViewHolder) aViewHolder).aAcceptedTV.setText(aJobItem.getCompletionOntime());
        } catch (Exception e) {

        }
    }

    /**
     * Returns the position as the type, so every row has its own view type and a holder is reused
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the stored list live, so the row count follows the caller's list.
        return myMngrExeJbItem.size();
    }

    /**
     * Holds the row's text views, looked up once when the row is created, so binding does not
     * search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView aNameTV;
        TextView aPendingTV;
        TextView aInprogressTV;
        TextView aCompletedTV;
        TextView aAcceptedTV;
        TextView aDeclinedTV;

        public MyViewHolder(View aItemView) {
            super(aItemView);
            aNameTV = aItemView.findViewById(R.id.mngrExeNameID_TV);
            aPendingTV = aItemView.findViewById(R.id.mngrExePendingID_TV);
            aInprogressTV = aItemView.findViewById(R.id.mngrExeInpID_TV);
            aCompletedTV = aItemView.findViewById(R.id.count_top_performance);
            aAcceptedTV = aItemView.findViewById(R.id.mngrExeAcceptedID_TV);

        }

        @Override
        public void onClick(View aView) {

        }
    }
}
