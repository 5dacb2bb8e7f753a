/*
 * Shows a list of categories, each row a name and a checkbox, and keeps each item's selected flag
 * in step with taps. onBindViewHolder writes the row position into the tag of every clickable
 * view. The holder's click handler reads that tag back, finds the item in the shared list, changes
 * its flag and redraws the whole list. The list given to the constructor is used as is, so flag
 * changes land in the caller's own items.
 */
package com.gartalor.tracker.ponmani.adapter;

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
import com.gartalor.tracker.ponmani.interfaces.UpdateList;
import com.gartalor.tracker.ponmani.model.PW_CategoryItem;

import java.util.ArrayList;

public class PW_CategorySelecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DISP_Constants, View.OnClickListener {

    Context myCtx;
    LayoutInflater inflater;
    /**
     * Caller's list, held by reference; selection changes are written straight into its items.
     */
    ArrayList<PW_CategoryItem> myCatArrLst;

    UpdateList myUpdateList;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout myParentLL;
        TextView myNameTV;

        CheckBox myCategoryCB;

        public MyViewHolder(View itemView) {
            super(itemView);

            myParentLL = (LinearLayout) itemView.findViewById(R.id.aCategory_LL_ID);
            myNameTV = itemView.findViewById(R.id.aDispName_TV_ID);
            myCategoryCB = itemView.findViewById(R.id.aCheckBox_TV_ID);

            // All three views share one handler; the position tag tells it which row was tapped.
            myNameTV.setOnClickListener(this);
            myParentLL.setOnClickListener(this);
            myCategoryCB.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.aDispName_TV_ID:
                case R.id.aCategory_LL_ID:

                    // The tag holds the row position written during binding.
                    int position = (Integer) view.getTag();

                    PW_CategoryItem myCatItem = myCatArrLst.get(position);

                    // Tapping the name or the row toggles the flag: true becomes false, and false
                    // becomes true.
                    if (myCatItem.getCategorySelectStatus()) {

                        myCatItem.setCategorySelectStatus(false);

                    } else {

                        myCatItem.setCategorySelectStatus(true);
                    }

                    // A full redraw makes the checkbox read the new flag when the row is bound
                    // again.
                    notifyDataSetChanged();

                    break;

                case R.id.aCheckBox_TV_ID:

                    position = (Integer) view.getTag();

                    PW_CategoryItem myCatItem1 = myCatArrLst.get(position);

                    CheckBox myCB = (CheckBox) view;

                    // The checkbox has already changed its own state when the click arrives, so
                    // the item's flag just copies it.
                    if (myCB.isChecked()) {

                        myCB.setChecked(true);
                        myCatItem1.setCategorySelectStatus(true);

                    } else {

                        myCB.setChecked(false);
                        myCatItem1.setCategorySelectStatus(false);
                    }

                    notifyDataSetChanged();

                    break;
            }
        }
    }

    public void setListener(UpdateList myUpdate) {

        myUpdateList = myUpdate;
    }

    public PW_CategorySelecAdapter(Context paramCtx, ArrayList<PW_CategoryItem> paramArr) {

        myCtx = paramCtx;
        inflater = LayoutInflater.from(paramCtx);
        myCatArrLst = paramArr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.pw_category_adapter, parent, false);

        MyViewHolder myHolder = new MyViewHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Any exception while binding is swallowed, and the row keeps whatever it showed before.
        try {

            PW_CategoryItem myCatItem = myCatArrLst.get(position);

            ((MyViewHolder) holder).myNameTV.setText(myCatItem.getCategoryName());
            ((MyViewHolder)holder).myCategoryCB.setChecked(myCatItem.getCategorySelectStatus());
            ((MyViewHolder) holder).myCategoryCB.setTag(position);
            ((MyViewHolder) holder).myParentLL.setTag(position);
            ((MyViewHolder) holder).myNameTV.setTag(position);

        } catch (Exception e) {

        }
    }

    /**
     * Each position is its own view type, so holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public int getItemCount() {

        return myCatArrLst.size();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


        }
    }


}
