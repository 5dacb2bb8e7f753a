/*
 * Lists invoices and lets the user record a payment against an unpaid one or open its product
 * lines. Each row's clickable views carry the row position as a tag, and the holder's single click
 * handler reads it back to find the InvoicelistItem in the shared list. Tapping the payment panel
 * opens a non-cancelable amount dialog whose submit runs SaveInvoice on the thread pool. When the
 * server answers "1", the owning InvoiceFragment is asked to reload its list. Tapping the card
 * changes the activity header and pushes a PaymentViewProducts fragment built from that item's
 * SOAP product list.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.InputType;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.InvoiceFragment;
import com.gartalor.tracker.dispatch.fragment.PaymentViewProducts;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.InvoicelistItem;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.helper.PRO_Preference;
import com.gartalor.tracker.promech.interfaces.UpdateList;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * The adapter keeps the list reference it was given rather than a copy, so the fragment and this
 * adapter read the same items. getItemCount and every position lookup below go straight to that
 * list.
 */
public class InvoicePaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UpdateText {

    private LayoutInflater inflater;
    ArrayList<InvoicelistItem> myPROItemArrLst;
    private Context myCtx;
    UpdateList myUpdateLst;
    String myExpId,myExDate;
    PROReusable myReusable;
    TRIWebServices myWebService;
    PRO_Preference myPROPrefs;
    /**
     * Shared by both dialog builders and by SaveInvoice, which dismisses whichever dialog was
     * assigned here last.
     */
    Dialog myFeedBackDialog;
    EditText myFeedBack_Cmn_ET;
    TextView myFeedBack_Sub_TV,myFeedBack_Can_TV;
    FragmentActivity myActivity;
    InvoiceFragment myExpensesApproval;
    /**
     * ctx is used for inflation, the helper objects, toasts and the DispatchMain and
     * AppCompatActivity casts in showViewExpenses. t backs the progress dialogs and the
     * SaveInvoice toasts. myExpensesApproval is called back to reload the list after a successful
     * server call.
     */
    public InvoicePaymentAdapter(Context ctx, ArrayList<InvoicelistItem> expenseItemArrLst,
                                 InvoiceFragment myExpensesApproval, FragmentActivity t) {

       this.myCtx=ctx;
       inflater = LayoutInflater.from(ctx);
       this.myPROItemArrLst=expenseItemArrLst;
       myReusable=new PROReusable(ctx);
       myWebService=new TRIWebServices(ctx);
       myPROPrefs=new PRO_Preference(ctx);
       this.myExpensesApproval=myExpensesApproval;
       this.myActivity = t;

    }

    /**
     * Every row inflates the same layout; viewType is not consulted even though getItemViewType
     * returns a different value for each position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,final int viewType) {

            View view=  inflater.inflate(R.layout.invoice_payment_adapter,viewGroup,false);
            return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Tags store the adapter position at bind time. MyViewHolder.onClick casts the tag to int
        // before its switch, so each listened view must be tagged here.
        try {
                final InvoicelistItem aInvoiceList = myPROItemArrLst.get(position);
                ((MyViewHolder)holder).myMenuIV.setTag(position);
                ((MyViewHolder)holder).myTypeTV.setText(aInvoiceList.getInvNo());
                ((MyViewHolder)holder).myStatusTV.setText(aInvoiceList.getPaymentStatus());
                ((MyViewHolder)holder).myTotAmtTV.setText(aInvoiceList.getNettAmt());
                ((MyViewHolder)holder).myExeTV.setText(aInvoiceList.getCusName());
                ((MyViewHolder)holder).myAddTV.setText(aInvoiceList.getCusAddress());
                ((MyViewHolder)holder).myTaxTV.setText(aInvoiceList.getTaxAmt());
                ((MyViewHolder)holder).myDisTV.setText(aInvoiceList.getDisAmt());
                ((MyViewHolder)holder).myApprovTV.setTag(position);
                ((MyViewHolder)holder).myExeViewCV.setTag(position);
                ((MyViewHolder)holder).myRejTV.setTag(position);

                // The payment action is only offered for unpaid invoices
                if(aInvoiceList.getPaymentStatus().equals("UnPaid")){
                    ((MyViewHolder)holder).myRejTV.setVisibility(View.VISIBLE);

                }else if(aInvoiceList.getPaymentStatus().equals("Paid")){
                    ((MyViewHolder)holder).myRejTV.setVisibility(View.GONE);

                }

                    ((MyViewHolder) holder).myDateTV.setText(aInvoiceList.getInvDate());



            }catch (Exception e){
            // A null payment status throws at the equals check, and this catch skips the rest of
            // the binding, including the date. A status that is neither "UnPaid" nor "Paid" leaves
            // the panel's visibility as it already was.
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so changes to that list appear only after the
        // adapter is notified.
        return myPROItemArrLst.size();
    }
    /**
     * Clicks from the menu icon, both panels and the card all go to one onClick, which tells them
     * apart by view id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        TextView myTypeTV,myStatusTV,myDateTV,myExeTV,myAddTV,myTaxTV,myDisTV,myTotAmtTV;
        ImageView myMenuIV;
        LinearLayout myApprovTV,myRejTV;
        CardView myExeViewCV;


        public MyViewHolder(View v) {
            super(v);

           myTypeTV=(TextView)v.findViewById(R.id.srf_type_TV_ID);

           myStatusTV=(TextView)v.findViewById(R.id.srf_status_TV_ID);
           myDateTV=(TextView)v.findViewById(R.id.srf_date_TV_ID);
           myExeTV=(TextView)v.findViewById(R.id.exe_name_exe_TV_ID);
           myAddTV=(TextView)v.findViewById(R.id.invoice_address_TV_ID);
           myTaxTV=(TextView)v.findViewById(R.id.invoice_tax_TV_ID);
           myDisTV=(TextView)v.findViewById(R.id.invoice_dis_TV_ID);
           myMenuIV = (ImageView) v.findViewById(R.id.aMenuItem_ID_TV);
           myTotAmtTV= (TextView) v.findViewById(R.id.pro_totAmt_TV_ID);
           // myApprovTV is bound to the my_expense_rej_edit_LL panel and myRejTV to
           // my_expense_approv_edit_LL. The second is the panel onBindViewHolder hides for paid
           // invoices and onClick answers with the payment dialog. onClick has no case for the
           // first panel's id.
           myApprovTV = (LinearLayout) v.findViewById(R.id.my_expense_rej_edit_LL);
           myRejTV = (LinearLayout) v.findViewById(R.id.my_expense_approv_edit_LL);
            myMenuIV.setOnClickListener(this);
            myApprovTV.setOnClickListener(this);
            myRejTV.setOnClickListener(this);
           myExeViewCV = (CardView) v.findViewById(R.id.exepense_view_CV);
            myExeViewCV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Read before the switch for every clicked view, which is why all four listened views
            // get a position tag in onBindViewHolder.
            int myPosition = (int) v.getTag();

            switch (v.getId()) {

                case R.id.aMenuItem_ID_TV:
                    // The popup is anchored to the tapped icon. Its listener returns false for
                    // every item, so no selection is reported as consumed.
                    PopupMenu popup = new PopupMenu(myCtx, v);
                    popup.inflate(R.menu.menu_list_action);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.edit_ID_MN:
                                    try {
                                        // Choosing edit only stores expense type "2" in
                                        // preferences. A failure to store it is printed and
                                        // ignored.
                                        myPROPrefs.setExpenseType("2");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case R.id.delete_ID_MN:
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.show();
                    break;

                // This id is myRejTV's panel, which is visible only on unpaid rows, so the payment
                // dialog opens only from those rows.
                case R.id.my_expense_approv_edit_LL:
                    showRemarkScreen(myPosition);
                    break;

                case R.id.exepense_view_CV:
                    // Holds the same position as myPosition. The item's SOAP product list is
                    // handed to showViewExpenses.
                    int myposi = (int) v.getTag();

                    final InvoicelistItem aInvoiceList = myPROItemArrLst.get(myposi);
                    showViewExpenses(aInvoiceList.getMyItemlist());
                    break;
            }

        }

        /**
         * Sends a status update for myExDate and myExpId through sendExpenseDetails_PRO on a
         * background thread, behind a progress dialog. Both branches pass the same arguments, so
         * myId does not change the request.
         */
        public class SubmitReject extends AsyncTask<Void, Void, Boolean> {
            String myResponse = "";
            Progress_Dialog aProgressDialog;
            int myId=0;
            public SubmitReject(FragmentActivity activity, int myId) {
                aProgressDialog = new Progress_Dialog(activity);
                this.myId=myId;
            }
            @Override
            protected void onPreExecute() {
                aProgressDialog.show("");
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    if (myId == 1) {
                        myResponse = myWebService.sendExpenseDetails_PRO(myExDate,"0","0", "", "7","4", myExpId, "");
                    } else {
                        myResponse = myWebService.sendExpenseDetails_PRO(myExDate,"0","0", "", "7","4", myExpId, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The returned flag is always true. onPostExecute judges success from myResponse
                // alone, and that field stays "" if the call threw.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                try {
                    // Only the exact string "1" counts as success. On success the fragment is
                    // asked to reload through getExpensesListAdpetr; any other reply, including
                    // null, shows the failure toast.
                    if (myResponse != null && myResponse.equals("1")) {
                        Toast.makeText(myCtx, "Expense is Rejected", Toast.LENGTH_SHORT).show();
                        myExpensesApproval.getExpensesListAdpetr();
                    } else {
                        Toast.makeText(myCtx, "Unable to Reject Expense. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                    aProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Follows the same flow as SubmitReject. The difference is that myId 1 sends "8" as the
         * fifth argument, while any other value sends "7".
         */
        public class SubmitApproval extends AsyncTask<Void, Void, Boolean> {
            String myResponse = "";
            Progress_Dialog aProgressDialog;
            int myId=0;
            public SubmitApproval(FragmentActivity activity, int myId) {
                aProgressDialog = new Progress_Dialog(activity);
                this.myId=myId;
            }
            @Override
            protected void onPreExecute() {
                aProgressDialog.show("");
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    if (myId == 1) {
                        myResponse = myWebService.sendExpenseDetails_PRO(myExDate,"0","0", "", "8","4", myExpId, "");
                    } else {
                        myResponse = myWebService.sendExpenseDetails_PRO(myExDate,"0","0", "", "7","4", myExpId, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always true. A thrown call leaves myResponse at "", which onPostExecute treats
                // as failure.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                try {
                    // Only the exact reply "1" shows the approval toast and triggers the fragment
                    // reload.
                    if (myResponse != null && myResponse.equals("1")) {
                        Toast.makeText(myCtx, "Expense is approved", Toast.LENGTH_SHORT).show();
                        myExpensesApproval.getExpensesListAdpetr();

                    } else {
                        Toast.makeText(myCtx, "Unable to Approve Expense. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                    aProgressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    public void setListener(UpdateList listener) {
        this.myUpdateLst = listener;
    }
    /**
     * The header is set for a child screen before the fragment is added over container_body. The
     * transaction goes on the back stack as "payment_view_product", so Back removes it and shows
     * this list again. If myCtx is not a DispatchMain, the first cast throws and the catch leaves
     * the screen unchanged.
     */
    public void showViewExpenses(SoapObject aMyList) {

        try {

            ((DispatchMain)myCtx). setHeader_ChildFrag(0);
            ((DispatchMain) myCtx).setHeaderTitle("DETAILS");
            PaymentViewProducts aViewProducts=new PaymentViewProducts(aMyList);
            FragmentTransaction fragmentTrasaction = ((AppCompatActivity)myCtx).getSupportFragmentManager().beginTransaction();
            fragmentTrasaction.add(R.id.container_body, aViewProducts);
            fragmentTrasaction.addToBackStack("payment_view_product");

            fragmentTrasaction.commit();

        } catch (Exception e) {
            try {
                e.printStackTrace();
            }catch (Exception we){
                we.printStackTrace();
            }
        }

    }

    /**
     * Returning the position gives each row its own view type. RecyclerView therefore reuses a
     * holder only for the same position and never moves it between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Builds a new dialog on every call and overwrites the shared dialog and input fields that
     * SaveInvoice later dismisses. The item is captured when the dialog opens, so submit uses that
     * row's invoice id even if the list is reloaded meanwhile.
     */
    private void showRemarkScreen(int pos) {

        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);
        TextView aTitle = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        aTitle.setText("Payment");
        myFeedBack_Cmn_ET = (EditText) myFeedBackDialog.findViewById(R.id.dis_newFBCmn_ID_ET);
        // The number input class without decimal or sign flags makes the keyboard offer digits
        // only. The entered text is sent exactly as typed.
        myFeedBack_Cmn_ET.setInputType(InputType.TYPE_CLASS_NUMBER);
        myFeedBack_Cmn_ET.setHint("Enter the Amount");

        myFeedBack_Sub_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBSub_ID_BT_hold);
        myFeedBack_Can_TV = (TextView) myFeedBackDialog.findViewById(R.id.dis_newFBCan_ID_BT_hold);
        final InvoicelistItem aInvoiceList = myPROItemArrLst.get(pos);
        myFeedBack_Sub_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here, so "0" or leading zeros reach the server
                // unchanged.
                if(!myFeedBack_Cmn_ET.getText().toString().isEmpty()) {
                    // THREAD_POOL_EXECUTOR lets this save run alongside other AsyncTasks instead
                    // of waiting in the default serial queue.
                    new SaveInvoice(myActivity, aInvoiceList.getInvID(), myFeedBack_Cmn_ET.getText().toString()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }else{
                    Toast.makeText(myCtx, "Please fill the Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });
        myFeedBack_Can_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFeedBackDialog.dismiss();

            }
        });
        // The dialog is not cancelable, so only Cancel or a finished save closes it; Back and
        // outside taps do not.
        myFeedBackDialog.setCancelable(false);
        myFeedBackDialog.show();

    }

    /**
     * Uses the same layout as the payment dialog but with a text hint. It reassigns the shared
     * dialog and view fields, replacing whatever the payment dialog had stored there.
     */
    private void showFeedbackScreen(final String remark) {
        myFeedBackDialog = new Dialog(myCtx);
        myFeedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myFeedBackDialog.setContentView(R.layout.leave_remark);
        TextView aTitle = (TextView) myFeedBackDialog.findViewById(R.id.disp_newFBTitle_ID_TV);
        aTitle.setText("Remarks");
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
     * Posts one invoice's entered amount through updateInvoiceDetails off the main thread. The
     * progress dialog is created from the given activity, shown in onPreExecute and dismissed
     * after the reply is handled.
     */
    public class SaveInvoice extends AsyncTask<Void, Void, Boolean> {
        String myResponse = "",myInvoiceId="",myPaidAmt="",myDis="";
        Progress_Dialog aProgressDialog;

        public SaveInvoice(FragmentActivity activity, String myInvoiceId, String myPaidAmt) {
            aProgressDialog = new Progress_Dialog(activity);
            this.myInvoiceId = myInvoiceId;
            this.myPaidAmt = myPaidAmt;
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {

                myResponse = myWebService.updateInvoiceDetails("", myInvoiceId, myPaidAmt);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always true. A thrown call leaves myResponse at "", which sends onPostExecute into
            // the failure branch.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            try {
                // Both branches close the shared amount dialog. After a failure the user sees the
                // toast and must reopen the dialog from the row to try again.
                if (myResponse != null && myResponse.equals("1")) {
                    Toast.makeText(myActivity, "Your Invoice is saved", Toast.LENGTH_SHORT).show();
                    myExpensesApproval.getExpensesListAdpetr();
                    myFeedBackDialog.dismiss();
                } else {
                    Toast.makeText(myActivity, "Unable to save the payment", Toast.LENGTH_SHORT).show();
                    myFeedBackDialog.dismiss();
                }
                // Runs after either branch. It is skipped only if a call inside the try throws
                // first.
                aProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
