/*
 * Lists calendar jobs in a RecyclerView, with one row per CalendarEventItem showing name, job id
 * and purpose text plus a priority flag image. Binding fetches the item at the row position and
 * passes its priority code to setJobDue, which maps the code to a drawable. Each position is
 * reported as its own view type, so all rows inflate the same layout but a holder is never shared
 * across positions.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.interfaces.DISP_JobsIL;
import com.gartalor.tracker.dispatch.model.CalendarEventItem;
import com.gartalor.tracker.helpers.TRISession;

import java.util.ArrayList;

public class CalendarEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants
{
    /**
     * The caller's list, read by index on every bind and for the item count.
     */
    ArrayList<CalendarEventItem> myCalendarItem;
    private LayoutInflater inflater;
    private Context myCtx;
    DISP_JobsIL myListener;
    DISP_Common myDispCmn;
    TRISession mySession;

    public CalendarEventAdapter(Context ctx,
                                ArrayList<CalendarEventItem> myCalendarItem)
    {
        this.myCtx = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.myCalendarItem = myCalendarItem;
        this.myDispCmn = new DISP_Common(myCtx);
        this.mySession = new TRISession(myCtx);
    }

    public void setListener(DISP_JobsIL aCallBack) {
        myListener = aCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.disp_calenderjob_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        CalendarEventItem current = myCalendarItem.get(position);
        MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.aNameTV.setText(current.getName());
        myHolder.aUniquJobTV.setText(current.getJobId());
        myHolder.aPurposeTV.setText(current.getPurpose());
        setJobDue(myHolder, current.getJobPriority());
    }

    /**
     * Maps priority codes to flag drawables: "1" is high, "2" medium and "3" low. Any other code
     * leaves the image background untouched, and a null code throws, because switching on a null
     * String fails.
     */
    private void setJobDue(MyViewHolder myHolder, String aType) {
        switch (aType) {
            case "1":
                myHolder.myDueIV.setBackgroundResource(R.drawable.high_priority);
                break;
            case "2":
                myHolder.myDueIV.setBackgroundResource(R.drawable.medium_priority);
                break;
            case "3":
                myHolder.myDueIV.setBackgroundResource(R.drawable.low_priority);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        return myCalendarItem.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView aUniquJobTV;
        TextView aNameTV;
        TextView aPurposeTV;
        ImageView myDueIV;

        public MyViewHolder(View aRow)
        {
            super(aRow);
            aUniquJobTV = aRow.findViewById(R.id.calJbuniqueID_TV);
            aNameTV     = aRow.findViewById(R.id.calJbNameID_TV);
            aPurposeTV  = aRow.findViewById(R.id.calJbPurposeID_TV);
            myDueIV     = aRow.findViewById(R.id.calFlagID_IV);
        }
        @Override
        public void onClick(View view)
        {
            // Reads the row position from the clicked view's tag, then looks up that item and the
            // clicked view's id.
            int mPosition = (int) view.getTag();
            CalendarEventItem curObj = myCalendarItem.get(mPosition);
            int id = view.getId();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For position 5 the type is 5, so RecyclerView keeps a separate recycle pool for each row
        // and creates a new holder the first time each position is shown.
        return position;
    }

}
