/*
 * Shows expense items for approval as cards in a RecyclerView, with Approve and Reject buttons
 * that are visible only while an item is "Pending". A tap on the card opens a PROViewExpenses
 * fragment in the hosting DispatchMain activity. The menu icon offers delete and edit, which work
 * as in the plain expense list. Approve and Reject copy the item's date and id into adapter fields
 * and then start SubmitApproval or SubmitReject. Each task shows a progress dialog, sends the
 * request on a pool thread, shows a toast with the result and, on the reply "1", calls
 * getExpensesListAdpetr on the PROExpensesApproval fragment passed to the constructor.
 */
package com.gartalor.tracker.promech.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.promech.fragment.PROExpensesApproval;
import com.gartalor.tracker.promech.fragment.PROViewExpenses;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROExpenseListItem;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

public class PROExpenseApproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UpdateText {

    private Context myCtx;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so a delete removes the item from the caller's list as well.
     */
    ArrayList<PROExpenseListItem> myPROItemArrLst;
    UpdateList myUpdateLst;
    PROReusable myReusable;
    TRIWebServices myWebService;
    PRO_Preference myPROPrefs;
    /**
     * Only used after a successful approve or reject, to call getExpensesListAdpetr.
     */
    PROExpensesApproval myExpensesApproval;
    Dialog myFeedBackDialog;
    /**
     * The activity that owns the progress dialogs of SubmitApproval and SubmitReject.
     */
    FragmentActivity myActivity;

    /**
     * Set by each call to showRemarkScreen or showFeedbackScreen, so they always refer to the most
     * recently built dialog.
     */
    EditText myFeedBack_Cmn_ET;
    TextView myFeedBack_Sub_TV, myFeedBack_Can_TV;
    /**
     * Written on the main thread by the approve and reject clicks and read by the tasks on a pool
     * thread. They hold the values of the last clicked item when doInBackground runs.
     */
    String myExDate, myExpId;

    /**
     * The context must be the DispatchMain activity, because showViewExpenses casts it to
     * DispatchMain and AppCompatActivity.
     */
    public PROExpenseApproveAdapter(Context context, ArrayList<PROExpenseListItem> aList, PROExpensesApproval aViewPRO,FragmentActivity aActivity) {
        myCtx = context;
        inflater = LayoutInflater.from(context);
        this.myPROItemArrLst = aList;
        myReusable = new PROReusable(myCtx);
        myWebService = new TRIWebServices(myCtx);
        myPROPrefs = new PRO_Preference(myCtx);
        myExpensesApproval=aViewPRO;
        myActivity=aActivity;

    }

    /**
     * One view type per position means a holder is never reused for another row. So visibility set
     * for one status never carries over to a different item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.pro_expenseslist_approval_adapter, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        try {

            // Every clickable view (menu icon, both buttons, card) is tagged with the position,
            // because onClick reads the tag before it checks which view was tapped.
            PROExpenseListItem aListItem = myPROItemArrLst.get(i);
            ((MyViewHolder) holder).myMenuIV.setTag(i);
            ((MyViewHolder) holder).myTypeTV.setText(aListItem.getExpenseCode());
            ((MyViewHolder) holder).myStatusTV.setText(aListItem.getExpenseStatus());
            ((MyViewHolder) holder).myTotAmtTV.setText(aListItem.getTotalAmt());
            ((MyViewHolder) holder).myExeTV.setText(aListItem.getMyAsset());
            ((MyViewHolder) holder).myApprovTV.setTag(i);
            ((MyViewHolder) holder).myExeViewCV.setTag(i);
            ((MyViewHolder) holder).myRejTV.setTag(i);

            // The buttons stay visible only for "Pending"; "Approved" and "Rejected" hide both.
            // Any other status keeps the layout's default visibility. A null status throws here,
            // and the catch leaves the date unset.
            if (aListItem.getExpenseStatus().equals("Pending")) {
                ((MyViewHolder) holder).myApprovTV.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).myRejTV.setVisibility(View.VISIBLE);
            } else if (aListItem.getExpenseStatus().equals("Approved")) {
                ((MyViewHolder) holder).myApprovTV.setVisibility(View.GONE);
                ((MyViewHolder) holder).myRejTV.setVisibility(View.GONE);

            } else if (aListItem.getExpenseStatus().equals("Rejected")) {
                ((MyViewHolder) holder).myRejTV.setVisibility(View.GONE);
                ((MyViewHolder) holder).myApprovTV.setVisibility(View.GONE);
            }


            ((MyViewHolder) holder).myDateTV.setText(aListItem.getExpenseDate());

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return myPROItemArrLst.size();
    }

    /**
     * Listens on the menu icon, both button layouts and the card, but not on the bare item view,
     * so each tap is routed by the tapped view's id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView myTypeTV, myStatusTV, myDateTV, myTotAmtTV, myExeTV;
        ImageView myMenuIV;
        LinearLayout myApprovTV, myRejTV;
        CardView myExeViewCV;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            myTypeTV = (TextView) itemView.findViewById(R.id.srf_type_TV_ID);
            myStatusTV = (TextView) itemView.findViewById(R.id.srf_status_TV_ID);
            myDateTV = (TextView) itemView.findViewById(R.id.srf_date_TV_ID);
            myExeTV = (TextView) itemView.findViewById(R.id.exe_name_exe_TV_ID);
            myMenuIV = (ImageView) itemView.findViewById(R.id.aMenuItem_ID_TV);
            myTotAmtTV = (TextView) itemView.findViewById(R.id.pro_totAmt_TV_ID);
            myApprovTV = (LinearLayout) itemView.findViewById(R.id.my_expense_rej_edit_LL);
            myRejTV = (LinearLayout) itemView.findViewById(R.id.my_expense_approv_edit_LL);


            myMenuIV.setOnClickListener(this);
            myApprovTV.setOnClickListener(this);
            myRejTV.setOnClickListener(this);
            myExeViewCV = (CardView) itemView.findViewById(R.id.exepense_view_CV);
            myExeViewCV.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            int viewId = v.getId();

            // Read for every branch; a tapped view without an Integer tag would throw here before
            // the switch.
            final int aPos = (int) v.getTag();

            switch (viewId) {

                case R.id.aMenuItem_ID_TV:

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
                                            // unchanged.
                                            String myResult = "0";

                                            try {

                                                // Delete differs from approve and reject in the
                                                // fifth and sixth fixed arguments. It also sends
                                                // getExpenseID, whereas they send getMyExpId.
                                                myResult = myWebService.sendExpenseDetails_PRO(myItem.getMyDate(),
                                                        "0",
                                                        "0",
                                                        "",
                                                        "1",
                                                        "3",
                                                        myItem.getExpenseID(), "");

                                            } catch (Exception e) {

                                                e.printStackTrace();
                                            }

                                            return myResult;
                                        }

                                        @Override
                                        protected void onPostExecute(String myResult) {

                                            // Only the reply "1" removes the row; a failed request
                                            // (null) leaves it. setListener must have been called
                                            // first.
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
                                        // The item itself is passed to the add-expense screen
                                        // after the expense type is stored in preferences.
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

                case R.id.exepense_view_CV:


                    // The card's tag holds the same position as aPos, so aPos1 and aPos are equal
                    // here.
                    final int aPos1 = (int) v.getTag();
                    final PROExpenseListItem item = myPROItemArrLst.get(aPos1);

                    showViewExpenses(item.getMyitemlist());

                    break;

                case R.id.my_expense_approv_edit_LL:

                    // The date and id go into adapter fields rather than the task, so
                    // SubmitApproval reads whichever item was stored last when its background step
                    // starts.
                    PROExpenseListItem myItem = myPROItemArrLst.get(aPos);
                    myExDate = myItem.getMyDate();
                    myExpId = myItem.getMyExpId();
                    // The id 1 selects the request sent with "8" and "4" in SubmitApproval.
                    new SubmitApproval(myActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;

                case R.id.my_expense_rej_edit_LL:

                    PROExpenseListItem mytItem = myPROItemArrLst.get(aPos);
                    myExDate = mytItem.getMyDate();
                    myExpId = mytItem.getMyExpId();
                    // Passes 1 like the approve click; SubmitReject sends the same request
                    // whatever id it gets.
                    new SubmitReject(myActivity, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;

            }

        }
    }

    /**
     * Stores the listener that a successful delete calls after removing the row.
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
     * If the context is not a DispatchMain activity, the exception is printed and no fragment is
     * added.
     */
    public void showViewExpenses(Object aData) {

        try {

            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
            ((DispatchMain) myCtx).setHeaderTitle("VIEW EXPENSES");

            PROViewExpenses fFomtemplate = new PROViewExpenses(aData);
            FragmentManager fm = ((AppCompatActivity) myCtx).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // add keeps the approval list under the detail fragment. The back stack entry
            // "view_approval_expense" lets Back return to the list.
            ft.add(R.id.container_body, fFomtemplate);
            ft.addToBackStack("view_approval_expense");
            ft.commit();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Builds a new dialog from the leave_remark layout each time and stores it in
     * myFeedBackDialog, replacing any earlier one. Because setCancelable is false, Back and
     * outside taps do not close it, and neither button listener here dismisses it.
     */
    private void showRemarkScreen() {

        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);

        TextView myFeedBackTitle_TV = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        myFeedBackTitle_TV.setText("Remarks");

        myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint("Enter the remarks");
        myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT_hold);
        myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT_hold);

        myFeedBack_Sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        myFeedBack_Can_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();

    }

    /**
     * Builds the same remarks dialog as showRemarkScreen, except that its cancel button dismisses
     * it. aMsg is not read, and the submit button does nothing on click.
     */
    private void showFeedbackScreen(String aMsg) {

        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);

        TextView myFeedBackTitle_TV = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        myFeedBackTitle_TV.setText("Remarks");

        myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        myFeedBack_Cmn_ET.setHint("Enter the remarks");
        myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT_hold);
        myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT_hold);

        myFeedBack_Sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        myFeedBack_Can_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myFeedBackDialog.dismiss();

            }
        });


        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();
    }

    /**
     * Runs one approve request. onPreExecute shows the progress dialog on the main thread,
     * doInBackground sends the request, and onPostExecute shows the result and dismisses the
     * dialog.
     */
    public class SubmitApproval extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        /**
         * Starts as "", so a request that throws ends in the failure toast instead of a null
         * check.
         */
        String myResponse = "";
        /**
         * 1 sends the request with "8" and "4"; any other value sends "7" and "4", which is the
         * same request SubmitReject sends.
         */
        int myId = 0;

        public SubmitApproval(FragmentActivity aContext, int aId) {

            aProgressDialog = new Progress_Dialog(aContext);
            myId = aId;
        }

        @Override
        protected void onPreExecute() {

            aProgressDialog.show("");

        }


        @Override
        protected Boolean doInBackground(Void... aVoid) {

            try {

                if (myId == 1) {

                    myResponse = myWebService.sendExpenseDetails_PRO(myExDate, "0", "0", "", "8", "4", myExpId, "");
                } else {

                    myResponse = myWebService.sendExpenseDetails_PRO(myExDate, "0", "0", "", "7", "4", myExpId, "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Always true, so onPostExecute decides the outcome from myResponse alone.
            return true;

        }

        @Override
        protected void onPostExecute(Boolean isUpdateSuccess) {

            super.onPostExecute(isUpdateSuccess);

            try {

                // The null check covers a request that returned null; only the exact reply "1"
                // counts as approved.
                if ((myResponse != null) && (myResponse.equals("1"))) {

                    Toast.makeText(myCtx, "Expense is approved", Toast.LENGTH_SHORT).show();
                    // Called only on success, so a failed approval leaves the list as it was.
                    myExpensesApproval.getExpensesListAdpetr();

                } else {

                    Toast.makeText(myCtx, "Unable to Approve Expense. Please try again.", Toast.LENGTH_SHORT).show();

                }


                // The dismiss sits after the toasts inside the try, so it runs on both the success
                // and failure paths.
                aProgressDialog.dismiss();

            } catch (Exception e) {

                e.printStackTrace();

            }
        }

    }

    /**
     * Runs one reject request with the same dialog, request and reply handling as SubmitApproval.
     */
    public class SubmitReject extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;
        String myResponse = "";
        int myId = 0;

        public SubmitReject(FragmentActivity aContext, int aId) {

            aProgressDialog = new Progress_Dialog(aContext);
            myId = aId;
        }

        @Override
        protected void onPreExecute() {

            aProgressDialog.show("");

        }


        @Override
        protected Boolean doInBackground(Void... aVoid) {

            try {

                // Both branches send the request with "7" and "4", so the id passed to the
                // constructor does not change what is sent.
                if (myId == 1) {

                    myResponse = myWebService.sendExpenseDetails_PRO(myExDate, "0", "0", "", "7", "4", myExpId, "");
                } else {

                    myResponse = myWebService.sendExpenseDetails_PRO(myExDate, "0", "0", "", "7", "4", myExpId, "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;

        }

        @Override
        protected void onPostExecute(Boolean isUpdateSuccess) {

            super.onPostExecute(isUpdateSuccess);

            try {

                // As with approval, only the non-null reply "1" counts as rejected, and only then
                // is getExpensesListAdpetr called.
                if ((myResponse != null) && (myResponse.equals("1"))) {

                    Toast.makeText(myCtx, "Expense is Rejected", Toast.LENGTH_SHORT).show();
                    myExpensesApproval.getExpensesListAdpetr();

                } else {

                    Toast.makeText(myCtx, "Unable to Reject Expense. Please try again.", Toast.LENGTH_SHORT).show();

                }


                // Reached after either toast, so the progress dialog closes whether the reject
                // succeeded or not.
                aProgressDialog.dismiss();

            } catch (Exception e) {

                e.printStackTrace();

            }
        }

    }


}
