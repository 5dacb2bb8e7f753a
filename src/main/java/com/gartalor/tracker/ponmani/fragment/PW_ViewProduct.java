/*
 * Shows the selected dealer's stored cart items from the local database and lets the user clear
 * them or submit them to the server. onCreate builds the helpers; onCreateView reads the dealer
 * from PW_Reusable, finds the views, attaches the adapter to the shared list myVPArrLst and starts
 * GetProduct. GetProduct reads the rows off the main thread and swaps them into that list.
 * Submitting goes through a confirmation dialog to SubmitProduct, which turns the same rows into
 * JSON with getProductsSubmit, sends them, and on a "1" reply clears the database, the list and
 * the saved category and dealer preferences. The adapter calls back through onUpdateCartList so
 * the item count stays current.
 */
package com.gartalor.tracker.ponmani.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_DirecJSONParser;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.ponmani.adapter.PW_ViewProductAdapter;
import com.gartalor.tracker.ponmani.helpers.PW_Reusable;
import com.gartalor.tracker.ponmani.interfaces.UpdateList;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;
import com.gartalor.tracker.ponmani.model.PW_CategoryItem;
import com.gartalor.tracker.ponmani.model.PW_DistributorItem;
import com.gartalor.tracker.ponmani.model.PW_ViewProductItem;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the UpdateText and UpdateList callbacks, only onUpdateCartList has a body; the other three
 * are empty.
 */
public class PW_ViewProduct extends Fragment implements DISP_Constants, View.OnClickListener,UpdateText,UpdateList {

    CoordinatorLayout myParentCL;
    RecyclerView myViewProdRV;
    TextView myNoViewProdRV, myProdCountTV;
    TRICommonMethods myCmnMthd;
    TRIDBHelper mySqliteDB;
    Button myClearBT, mySubmitBT;
    /**
     * Filled by getBundles from PW_Reusable. The ID selects the stock rows both when loading and
     * when submitting.
     */
    String mySelectedIDStr = "", mySelectedNameStr = "";
    TextView myDealerTV;
    LinearLayout myDealerDetailsLL, myDealerActionLL;

    PW_ViewProductAdapter myVPAdapters;
    PW_Reusable myPWReusable;

    /**
     * The adapter holds this exact instance, so the list is only changed in place with clear and
     * addAll. Assigning a new list would leave the adapter showing the old one. It is created in
     * the constructor so it exists before setAdapters runs.
     */
    ArrayList<PW_ViewProductItem> myVPArrLst;

    TRIDeviceId myDeviceID;
    DISP_DirecJSONParser myDisp_Parser;
    DISP_Preference myDisPref;
    DISP_Common myDispCmn;

    public PW_ViewProduct() {
        myVPArrLst = new ArrayList<PW_ViewProductItem>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myCmnMthd = new TRICommonMethods(getActivity());
        myDispCmn = new DISP_Common(getActivity());
        myDisp_Parser = new DISP_DirecJSONParser();
        myDeviceID = new TRIDeviceId(getActivity());
        myDisPref = new DISP_Preference(getActivity());
        mySqliteDB = new TRIDBHelper(getActivity());
        // PW_Reusable shares the same database helper that onDestroyView and onDestroy close.
        myPWReusable = new PW_Reusable(getActivity(), mySqliteDB);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.pw_viewproduct_fragment, container, false);
        // The dealer must be read before initializeView, which writes the dealer name into
        // myDealerTV. The views must exist before setAdapters and setClickListeners use them.
        getBundles();
        initializeView(aView);
        setAdapters();
        setClickListeners();

        // Loading starts only after the adapter is attached, so notifyDataSetChanged in
        // GetProduct.onPostExecute reaches it.
        getProducts();
        return aView;
    }

    private void getBundles() {
        mySelectedIDStr = myPWReusable.getDealerID();
        mySelectedNameStr = myPWReusable.getDealerName();
    }

    private void initializeView(View aView) {
        myParentCL = (CoordinatorLayout) aView.findViewById(R.id.pw_viewprod_ID_CL);
        myViewProdRV = (RecyclerView) aView.findViewById(R.id.viewproduct_RV_ID);
        myViewProdRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNoViewProdRV = (TextView) aView.findViewById(R.id.noviewproduct_RV_ID);
        myProdCountTV = (TextView) aView.findViewById(R.id.pw_vp_count_ID_TV);
        myDealerTV = (TextView) aView.findViewById(R.id.aDealer_ID_TV);
        myDealerTV.setText(" : " + mySelectedNameStr);
        myClearBT = (Button) aView.findViewById(R.id.pw_vpclear_ID_TV);
        mySubmitBT = (Button) aView.findViewById(R.id.pw_vpsubmit_ID_TV);
        myDealerDetailsLL = (LinearLayout) aView.findViewById(R.id.pw_dealerdetails_ID_LL);
        myDealerActionLL = (LinearLayout) aView.findViewById(R.id.pw_dealeraction_ID_LL);
        // All views used by updateFieldsVisibility are found above this call. The visibility set
        // here follows the list's current size and is set again when GetProduct finishes.
        setProductCount();
    }

    private void setClickListeners() {
        myClearBT.setOnClickListener(this);
        mySubmitBT.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pw_vpclear_ID_TV:
                // The clear runs before the count, so the label reads the emptied database.
                clearAllProducts();
                setProductCount();
                break;
            case R.id.pw_vpsubmit_ID_TV:
                showConfimationDialog();
                break;
            default:
                break;
        }
    }

    private void setAdapters() {
        myVPAdapters = new PW_ViewProductAdapter(getActivity(), myVPArrLst, mySqliteDB);
        myVPAdapters.setListener(this);
        myViewProdRV.setAdapter(myVPAdapters);
    }

    /**
     * With items, the list and both dealer panels are shown. With none, the placeholder text is
     * shown and the list and details panel become INVISIBLE, so they keep their layout space. The
     * action row stays VISIBLE in both cases, so the Clear and Submit buttons remain reachable.
     */
    private void updateFieldsVisibility() {
        if (myVPArrLst.size() > 0) {
            myViewProdRV.setVisibility(View.VISIBLE);
            myNoViewProdRV.setVisibility(View.GONE);
            myDealerActionLL.setVisibility(View.VISIBLE);
            myDealerDetailsLL.setVisibility(View.VISIBLE);
        } else {
            myNoViewProdRV.setVisibility(View.VISIBLE);
            myViewProdRV.setVisibility(View.INVISIBLE);
            myDealerActionLL.setVisibility(View.VISIBLE);
            myDealerDetailsLL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The count comes from PW_Reusable rather than from the list size. For example, a count of 3
     * gives "Total Item(s) : 3".
     */
    public void setProductCount() {
        myProdCountTV.setText("Total Item(s) : " + myPWReusable.getProductCount());
        updateFieldsVisibility();
    }

    /**
     * Empties both the in-memory list and the stored rows, then tells the adapter so the
     * RecyclerView drops its rows.
     */
    public void clearAllProducts() {
        myVPArrLst.clear();
        myPWReusable.clearAllProdDB();
        myVPAdapters.notifyDataSetChanged();
        updateFieldsVisibility();
    }

    private void getProducts() {
        // executeOnExecutor exists from API 11. The thread pool lets this task run alongside other
        // AsyncTasks instead of queuing behind them on the serial default.
        if (Build.VERSION.SDK_INT >= 11) {
            new GetProduct(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new GetProduct(getActivity()).execute();
        }
    }

    @Override
    public void onUpdateCategoryList(PW_CategoryItem aCatItem) {

    }

    @Override
    public void onUpdateDistributorList(PW_DistributorItem aDistItem) {

    }

    /**
     * Called by the adapter through the listener set in setAdapters; it refreshes the label and
     * the visibility.
     */
    @Override
    public void onUpdateCartList() {
        setProductCount();
    }

    @Override
    public void onShowAlert(String aErrorStr) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the database helper when the fragment is destroyed.
        if (mySqliteDB != null)
            mySqliteDB.close();
    }

    /**
     * Yes starts SubmitProduct. No has an empty handler, so the dialog simply closes.
     */
    private void showConfimationDialog() {
        new AlertDialog.Builder(getActivity()).setMessage(myPWReusable.getConfirmationAlert())
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (Build.VERSION.SDK_INT >= 11) {
                            new SubmitProduct(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            new SubmitProduct(getActivity()).execute();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }


    /**
     * Builds {"Collection":[{"CustId":id,"ItemNo":item,"Quantity":qty},...]} with one object per
     * stored row for the selected dealer. For example, two rows give two objects that share the
     * same CustId. Returns null when there are no rows or a JSONException occurs.
     */
    private String getProductsSubmit() {
        try {
            JSONArray aMainArr = new JSONArray();
            JSONObject aResObj = new JSONObject();
            Cursor aCursor = myPWReusable.getStockItems(mySelectedIDStr);
            L.s(("ViewProduct" + aCursor + " " + aCursor.getCount()));
            if (aCursor != null && aCursor.getCount() > 0) {
                aCursor.moveToFirst();
                do {
                    String aItemIDStr = aCursor.getString(aCursor.getColumnIndex("item_id"));
                    int aQtyStr = aCursor.getInt(aCursor.getColumnIndex("item_quantity"));
                    JSONObject aObj = new JSONObject();
                    aObj.put("CustId", mySelectedIDStr);
                    aObj.put("ItemNo", aItemIDStr);
                    aObj.put("Quantity", aQtyStr);
                    aMainArr.put(aObj);
                } while (aCursor.moveToNext());
            }
            // An empty array returns null instead of an empty collection, and SubmitProduct reads
            // null as nothing to send.
            if (aMainArr.length() > 0) {
                aResObj.put("Collection", aMainArr);
                return aResObj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (mySqliteDB != null)
                mySqliteDB.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, builds and sends the request in the background, and decides the
     * outcome in onPostExecute from the server reply kept in myResponse.
     */
    public class SubmitProduct extends AsyncTask<Void, Void, Boolean> {

        String myResponse;
        Progress_Dialog aProgressDialog;

        public SubmitProduct(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                String aReqJSONStr;
                // The request is sent only when there is JSON to send. Otherwise myResponse stays
                // null.
                if ((aReqJSONStr = getProductsSubmit()) != null) {
                    myResponse = myPWReusable.submitProducts_MC(aReqJSONStr, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true in every case, so isSuccess carries no information. The result is
            // judged only by myResponse.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            aProgressDialog.dismiss();
            // myResponse stays null when there was nothing to submit or the send threw before
            // assigning it. Both cases show the "no items" message.
            if (myResponse == null)
                myDispCmn.SnackbarAlert(myParentCL, "No item(s) available to submit.");
            else {
                // Only the reply "1" counts as success. It clears the list and stored rows, clears
                // the category and dealer preferences, and refreshes the count. Any other non-null
                // reply changes nothing on screen.
                if (myResponse.equals("1")) {
                    clearAllProducts();
                    myPWReusable.clearCategoryDealerPrefs();
                    setProductCount();
                    myDispCmn.SnackbarAlert(myParentCL, "Your item(s) has been submitted successfully");
                }
            }
        }
    }

    /**
     * Loads the dealer's stored items on a background thread; onPostExecute copies them into the
     * shared list and refreshes the list and visibility.
     */
    public class GetProduct extends AsyncTask<Void, Void, Boolean> {

        Progress_Dialog aProgressDialog;

        /**
         * Each task instance gets its own list, filled in doInBackground and copied into the
         * shared list afterwards.
         */
        ArrayList<PW_ViewProductItem> aLoadedLst = new ArrayList<PW_ViewProductItem>();

        public GetProduct(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Items are read into a local list; the shared list is cleared and refilled in
                // onPostExecute, so repeated loads never duplicate items. The adapter holds the
                // shared list instance, so it is only told about the change in onPostExecute.
                Cursor aCursor = myPWReusable.getStockItems(mySelectedIDStr);
                L.s(("ViewProduct" + aCursor + " " + aCursor.getCount()));
                if (aCursor != null && aCursor.getCount() > 0) {
                    aCursor.moveToFirst();
                    do {
                        String aItemIDStr = aCursor.getString(aCursor.getColumnIndex("item_id"));
                        String aNameStr = aCursor.getString(aCursor.getColumnIndex("item_name"));
                        String aDescStr = aCursor.getString(aCursor.getColumnIndex("item_description"));
                        int aQtyStr = aCursor.getInt(aCursor.getColumnIndex("item_quantity"));
                        int aSyncStr = aCursor.getInt(aCursor.getColumnIndex("item_sync"));

                        // Quantity and sync status are read as ints and passed with the item's ID,
                        // name and description.
                        PW_ViewProductItem aVPItem = new PW_ViewProductItem(aItemIDStr, aNameStr, aDescStr, aQtyStr, aSyncStr);

                        aLoadedLst.add(aVPItem);
                    } while (aCursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            aProgressDialog.dismiss();
            // onPostExecute runs on the main thread, the same thread on which the adapter reads
            // myVPArrLst. Replacing its contents here and then notifying the adapter keeps both in
            // step.
            myVPArrLst.clear();
            myVPArrLst.addAll(aLoadedLst);
            myVPAdapters.notifyDataSetChanged();

            // Shows the list or the placeholder according to how many items were loaded.
            updateFieldsVisibility();
        }
    }
}
