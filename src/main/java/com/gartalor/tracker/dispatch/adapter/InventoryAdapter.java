package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.model.Inventory_Item;

import java.util.ArrayList;

/**
 * Shows one stock item per row (layout single_list_item): the battery name, its part code, the
 * quantity in hand and the serial number, as the strings getInventory returned.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> {
    ArrayList<Inventory_Item> myInventoryList;
    private LayoutInflater inflater;
    private Context myCtx;

    /**
     * The list is kept by reference, so InventoryFragment's later changes show after a notify.
     */
    public InventoryAdapter(Context context, ArrayList<Inventory_Item> inventoryList) {
        myCtx = context;
        inflater = LayoutInflater.from(context);
        myInventoryList = inventoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            Inventory_Item aItem = myInventoryList.get(position);
            holder.myBatteryTV.setText(aItem.getaBattery());
            holder.myPartCodeTV.setText("Part Code : " + aItem.getaPartCode());
            holder.myQuantityTV.setText("Quantity In Hand : " + aItem.getaQuantityInHandr());
            holder.mySnoTV.setText("S.No : " + aItem.getaSno());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return myInventoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView myBatteryTV, myPartCodeTV, myQuantityTV, mySnoTV;

        public ViewHolder(View itemView) {
            super(itemView);
            myBatteryTV = (TextView) itemView.findViewById(R.id.txt1);
            myPartCodeTV = (TextView) itemView.findViewById(R.id.txt2);
            myQuantityTV = (TextView) itemView.findViewById(R.id.txt3);
            mySnoTV = (TextView) itemView.findViewById(R.id.txt4);
        }
    }
}
