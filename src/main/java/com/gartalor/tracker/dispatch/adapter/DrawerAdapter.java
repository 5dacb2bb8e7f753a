/*
 * Fills a navigation drawer list in which the entry at position 0 becomes a header row and every
 * later entry a menu row with a title, an icon and a background colour. getItemViewType picks the
 * layout by position, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it from the same list, so the list's first entry supplies the header text. setSelectedIndex
 * stores the highlighted position and rebinds every row, which moves the orange highlight and
 * turns the old row back to green.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.model.NavDrawerItem;
import com.gartalor.tracker.helpers.TRIMenuList;
import com.gartalor.tracker.helpers.TRISession;

import java.util.Collections;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    TRISession mySession;
    TRIMenuList myTriMenuLst;
    List<NavDrawerItem> data = Collections.emptyList();
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;
    /**
     * Defaults to 0, the header position; since only menu rows check it, nothing is highlighted
     * until setSelectedIndex receives a later position.
     */
    private int selectedItem;

    public DrawerAdapter(Context in_Context1, List<NavDrawerItem> drawerItems)
    {
        try {
            context = in_Context1;
            inflater = LayoutInflater.from(in_Context1);
            data = drawerItems;
            mySession = new TRISession(in_Context1);
            myTriMenuLst = new TRIMenuList(in_Context1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSelectedIndex(int position)
    {
        try {
            selectedItem = position;
            // A full rebind is needed because both the newly selected row and the previously
            // selected one change colour.
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = null;

        if (viewType == TYPE_HEADER) {
            try {
                view = inflater.inflate(R.layout.nav_drawer_headerrow, parent, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VHHeader holder = new VHHeader(view);
            return holder;
        } else {
            try {
               view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VHItem holder = new VHItem(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only Resources.NotFoundException is caught below, so any other exception thrown while
        // binding reaches the caller.
        try {
            if (holder instanceof VHItem) {
                NavDrawerItem current = data.get(position);
                ((VHItem) holder).title.setText(current.getTitle());

                // For example, after setSelectedIndex(3) the row at position 3 turns orange, while
                // positions 1, 2 and 4 onward turn green.
                if (selectedItem == position) {
                    ((VHItem) holder).aParentLL.setBackgroundColor(context.getResources().getColor(R.color.orange));
                } else {
                    ((VHItem) holder).aParentLL.setBackgroundColor(context.getResources().getColor(R.color.green));
                }
                setDrawerItemIcon(((VHItem) holder), position);
            } else if (holder instanceof VHHeader) {
                NavDrawerItem current = data.get(position);
                ((VHHeader) holder).title.setText(current.getTitle());
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setDrawerItemIcon(VHItem aholder, int position) {
        try {
            String aItem = data.get(position).getTitle();
            // A result of -1 is treated as having no icon for this title and falls back to the
            // logout drawable.
            int icid = myTriMenuLst.getMenuDrawable(aItem);
            if (icid != -1) {
                aholder.icon.setBackgroundResource(icid);
            } else {
                aholder.icon.setBackgroundResource(R.drawable.logout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    /**
     * Only position 0 is a header, so a list of n entries yields one header and n-1 menu rows.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    class VHHeader extends RecyclerView.ViewHolder {
        TextView title;

        public VHHeader(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.header);
        }
    }

    class VHItem extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout aParentLL;
        ImageView icon;

        public VHItem(View itemView) {
            super(itemView);
            title   = (TextView) itemView.findViewById(R.id.title);
            aParentLL = (RelativeLayout) itemView.findViewById(R.id.aRow_ID_RL);
            icon = (ImageView) itemView.findViewById(R.id.menu_icon_IV);
        }
    }
}
