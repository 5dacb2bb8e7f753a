/*
 * Shows a list of visits, each row giving type, status and date, and offers edit and delete from a
 * per-row popup menu. Each row's menu icon carries its list position as a tag. Edit passes the
 * item to SRFReusable.showAddVisit. Delete first sends the visit to the remote service through
 * TRIWebServices, and only when the service answers "1" does it drop the item from the shared
 * list, refresh the view and call the UpdateList listener.
 */
package com.gartalor.tracker.sriramfoams.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateList;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFVisitItem;

import java.util.ArrayList;

public class SRFVisitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UpdateText {
    UpdateList myUpdateLst;
    SRFReusable myReusable;
    TRIWebServices myWebService;
    private Context myCtx;
    private LayoutInflater inflater;
    ArrayList<SRFVisitItem> mySRFItemArrLst;

    /**
     * No RecyclerView reference is kept here; a row is identified only through the tag on its menu
     * icon.
     */
    public SRFVisitAdapter(Context aContext, ArrayList<SRFVisitItem> aData) {
        this.myCtx = aContext;
        inflater = LayoutInflater.from(aContext);
        mySRFItemArrLst = aData;
        myReusable = new SRFReusable(aContext);
        myWebService = new TRIWebServices(aContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.srf_visitsales_adapter, parent, false);
        return new SRFVisitAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            SRFVisitItem current = mySRFItemArrLst.get(position);
            ((MyViewHolder) holder).myMenuIV.setTag(position);
            ((MyViewHolder) holder).myTypeTV.setText(current.getVisitType());
            ((MyViewHolder) holder).myStatusTV.setText(current.getVisitStatus());
            ((MyViewHolder) holder).myDateTV.setText(current.getVisitDate());
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return mySRFItemArrLst.size();
    }

    public void setListener(UpdateList aListener) {
        myUpdateLst = aListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for its own position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView myTypeTV, myStatusTV,myDateTV;
        ImageView myMenuIV;


        public MyViewHolder(View itemView) {
            super(itemView);

            myTypeTV = itemView.findViewById(R.id.srf_type_TV_ID);
            myStatusTV = itemView.findViewById(R.id.srf_status_TV_ID);
            myDateTV = itemView.findViewById(R.id.srf_date_TV_ID);
            myMenuIV = itemView.findViewById(R.id.aMenuItem_ID_TV);
            myMenuIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.aMenuItem_ID_TV) {
                // aPos is captured when the popup opens, so both menu actions act on the item that
                // held that position at that moment.
                final int aPos = (int) view.getTag();
                PopupMenu aPopupMenu = new PopupMenu(myCtx, view);
                aPopupMenu.inflate(R.menu.menu_list_action);
                aPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.edit_ID_MN:
                                // Passes the literal "2" along with the visit item itself.
                                myReusable.showAddVisit("2",mySRFItemArrLst.get(aPos));
                                break;

                            case R.id.delete_ID_MN:

                                SRFVisitItem current = mySRFItemArrLst.get(aPos);
                                // The result starts as "0", so if the web call throws, the check
                                // below fails and the list is left unchanged.
                                String aResult = "0";
                                try{
                                    // The request carries the visit date, the literal "3" and the
                                    // visit id, with the other arguments filled with "0" or empty
                                    // strings.
                                    aResult = myWebService.sendVisitDetails_SRF("0",current.getVisitDate(),"0","","0","", "3",current.getVisitID());
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Only a reply of exactly "1" removes the row here; any other
                                // reply, for example "0", leaves both the list and the view as
                                // they were.
                                if (aResult.equals("1")) {
                                    mySRFItemArrLst.remove(aPos);
                                    notifyDataSetChanged();
                                    // The listener is told only after the server has confirmed the
                                    // delete and the local list has been updated.
                                    myUpdateLst.onUpdateVisitList();
                                }
                                break;
                        }
                        // Returning false leaves the menu click reported as not consumed.
                        return false;
                    }
                });

                aPopupMenu.show();
            }
        }
    }
}
