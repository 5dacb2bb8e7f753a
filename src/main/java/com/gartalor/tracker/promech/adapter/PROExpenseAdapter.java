/*
 * Shows a list of expense items as cards in a RecyclerView and handles the taps on each card. The
 * menu icon opens a popup with delete and edit. Delete sends a request on a pool thread; when the
 * reply is "1" it removes the item and tells the UpdateList listener given to setListener. Edit
 * stores the expense type and passes the item to PROReusable's add-expense screen. A tap on the
 * card itself opens a PROViewExpenses fragment inside the DispatchMain activity that hosts the
 * list.
 */
package com.gartalor.tracker.promech.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.promech.fragment.PROViewExpenses;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROExpenseListItem;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class PROExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UpdateText {

    private Context myCtx;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so a successful delete also removes the item from the list
     * the caller passed in, and getItemCount always reads its current size.
     */
    ArrayList<PROExpenseListItem> myPROItemArrLst;
    /**
     * Stays null until setListener is called; the delete reply calls it without a null check.
     */
    UpdateList myUpdateLst;
    PROReusable myReusable;
    TRIWebServices myWebService;
    PRO_Preference myPROPrefs;

    /**
     * The context must be the DispatchMain activity, because showViewExpenses casts it to both
     * DispatchMain and AppCompatActivity; the three helpers are built from it once and shared by
     * every row.
     */
    public PROExpenseAdapter(Context context, ArrayList<PROExpenseListItem> aList) {
        myCtx = context;
        inflater = LayoutInflater.from(context);
        this.myPROItemArrLst = aList;
        myReusable = new PROReusable(myCtx);
        myWebService = new TRIWebServices(myCtx);
        myPROPrefs = new PRO_Preference(myCtx);

    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position and never carries another row's state.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only to supply layout params.
        View view = inflater.inflate(R.layout.pro_expenseslist_adapter, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        try {

            // The position is stored as the menu icon's tag, and onClick reads it back to find the
            // item; if any step throws, the row keeps whatever it showed before.
            PROExpenseListItem aListItem = myPROItemArrLst.get(i);
            ((MyViewHolder) holder).myMenuIV.setTag(i);
            ((MyViewHolder) holder).myTypeTV.setText(aListItem.getExpenseCode());
            ((MyViewHolder) holder).myStatusTV.setText(aListItem.getExpenseStatus());
            ((MyViewHolder) holder).myTotAmtTV.setText(aListItem.getTotalAmt());
            ((MyViewHolder) holder).myDateTV.setText(aListItem.getExpenseDate());

        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return myPROItemArrLst.size();
    }

    /**
     * Listens on both the menu icon and the whole card, and onClick tells the two apart by view
     * id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myTypeTV, myStatusTV, myDateTV, myTotAmtTV;
        ImageView myMenuIV;
        CardView myExeViewCV;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            myTypeTV = (TextView) itemView.findViewById(R.id.srf_type_TV_ID);
            myStatusTV = (TextView) itemView.findViewById(R.id.srf_status_TV_ID);
            myDateTV = (TextView) itemView.findViewById(R.id.srf_date_TV_ID);
            myMenuIV = (ImageView) itemView.findViewById(R.id.aMenuItem_ID_TV);
            myTotAmtTV = (TextView) itemView.findViewById(R.id.pro_totAmt_TV_ID);

            myMenuIV.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            int viewId = v.getId();

            switch (viewId) {


                case R.id.aMenuItem_ID_TV:

                    // This is the position from the last bind, not the live one; after a delete,
                    // notifyDataSetChanged rebinds the rows and so refreshes these tags.
                    final int aPos = (int) v.getTag();

                    PopupMenu popup = new PopupMenu(myCtx, v);
                    popup.inflate(R.menu.menu_list_action);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {

                                case R.id.delete_ID_MN:

                                    // The item is taken now, so the reply removes this row even
                                    // if another delete has shifted the positions meanwhile.
                                    final PROExpenseListItem myItem = myPROItemArrLst.get(aPos);

                                    // The request runs on a pool thread; its reply is checked on
                                    // the main thread in onPostExecute.
                                    new AsyncTask<Void, Void, String>() {

                                        @Override
                                        protected String doInBackground(Void... aVoid) {

                                            // Starts as "0", so a throwing request leaves the list
                                            // untouched.
                                            String myResult = "0";

                                            try {

                                                myResult = myWebService.sendExpenseDetails_PRO(myItem.getMyDate(), "0", "0", "", "1", "3", myItem.getExpenseID(), "");

                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }

                                            return myResult;
                                        }

                                        @Override
                                        protected void onPostExecute(String myResult) {

                                            // Only a reply of exactly "1" counts as a successful
                                            // delete; a failed request (null) leaves the list.
                                            if ("1".equals(myResult)) {

                                                myPROItemArrLst.remove(myItem);
                                                notifyDataSetChanged();

                                                myUpdateLst.onUpdateVisitList();

                                            }
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                    break;

                                case R.id.edit_ID_MN:

                                    try {

                                        myPROPrefs.setExpenseType("2");//PRO Expenses Type = 2
                                        // The list item itself is handed to the add-expense
                                        // screen, so that screen gets the row being edited rather
                                        // than a copy of its fields.
                                        myReusable.showAddExpense("2", myPROItemArrLst.get(aPos));

                                    } catch (Exception e) {

                                        e.printStackTrace();
                                    }

                                    break;


                            }

                            return false;
                        }
                    });

                    popup.show();//showing popup menu

                    break;
                // Only the card itself reaches this branch. getAdapterPosition is read at tap
                // time, so it reflects the row's current place in the list.
                default:
                    // A tap on the row shows the lines of its expense.
                    showViewExpenses(myPROItemArrLst.get(getAdapterPosition()).getMyitemlist());
                    break;

            }

        }
    }

    /**
     * Must be called before any delete reply arrives, since onPostExecute calls the listener
     * without checking it.
     */
    public void setListener(UpdateList lis) {
        myUpdateLst = lis;
    }

    public void onUpdateText(int viewId, String aData) {

        try {


        } catch (Exception e) {

        }

    }

    /**
     * If the context is not a DispatchMain activity, the cast throws, the catch prints the stack
     * trace, and nothing is shown.
     */
    public void showViewExpenses(Object aData) {

        try {

            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
            ((DispatchMain) myCtx).setHeaderTitle("VIEW EXPENSES");

            PROViewExpenses fFomtemplate = new PROViewExpenses(aData);
            FragmentManager fm = ((AppCompatActivity) myCtx).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // add keeps the list fragment under the new one. The back stack entry "view_expense"
            // lets Back pop the detail view and return to the list.
            ft.add(R.id.container_body, fFomtemplate);
            ft.addToBackStack("view_expense");
            ft.commit();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


}
