/*
 * Helper for the sales-order screens hosted by DispatchMain: it opens the sales-order and
 * view-sales fragments, asks whether to discard unsubmitted order items, builds the JSON request
 * body from the stored order rows and computes the discounted total. The navigation methods cast
 * the stored context to DispatchMain and AppCompatActivity, so that context must be this activity.
 * The sales-order screen and the discard prompt need the three-argument constructor, because only
 * it sets the activity, the preference wrapper and the session. The JSON and total methods need
 * only the database helper.
 */
package com.gartalor.tracker.watertec.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.watertec.fragment.WTTSalesOrder;
import com.gartalor.tracker.watertec.fragment.WTTViewSalesOrder;
import com.gartalor.tracker.watertec.interfaces.UpdateText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WTTReusable implements
        DISP_Constants,
        UpdateText {
    /**
     * Set only by the three-argument constructor, like mySRFPref and mySession; the other
     * constructors leave these null.
     */
    Activity myActivity;
    Context myCtx;
    TRIDBHelper mySqliteDB;
    WTT_Preference mySRFPref;
    TRISession mySession;


    public WTTReusable(Context myCtx, TRIDBHelper sqliteDB) {
        this.myCtx = myCtx;
        this.mySqliteDB = sqliteDB;
    }

    /**
     * The only constructor that prepares everything showSalesOrderModule and showPromptSalesORder
     * read.
     */
    public WTTReusable(Context myCtx, Activity activity, TRIDBHelper sqliteDB) {
        this.myActivity = activity;
        this.mySqliteDB = sqliteDB;
        this.myCtx = myCtx;
        mySRFPref = new WTT_Preference(myCtx);
        mySession = new TRISession(myCtx);

    }

    /**
     * Leaves the database, preferences and session unset, so of the methods here only
     * showViewSales can run with it.
     */
    public WTTReusable(Context myCtx) {
        this.myCtx = myCtx;
    }


    /**
     * Sets the DispatchMain header for the chosen option, then adds a WTTSalesOrder fragment
     * carrying the option and customer ID as arguments. Option "1" uses header child 3 and
     * back-stack name "sales"; "2" and "3" use header child 2 with "edit_sales" and "add_sales".
     * Any other value leaves the header as it was and the back-stack name empty, yet the fragment
     * is still shown.
     */
    public void showSalesOrderModule(String salesOption, String customerID) {
        String bckStk = "";
        if (salesOption.equals("1")) {
            ((DispatchMain) myCtx).setHeader_ChildFrag(3);
            // Orgs with code "SRM" see ORDER MANAGEMENT; every other org sees SALES ORDER.
            if (mySession.getOrgCode().equals("SRM")) {
                ((DispatchMain) myCtx).setHeaderTitle("Order Management".toUpperCase());
            } else {
                ((DispatchMain) myCtx).setHeaderTitle("Sales Order".toUpperCase());
            }
            bckStk = "sales";
        } else if (salesOption.equals("2")) {
            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
            if (mySession.getOrgCode().equals("SRM")) {
                ((DispatchMain) myCtx).setHeaderTitle("Order Management".toUpperCase());
            } else {
                ((DispatchMain) myCtx).setHeaderTitle("Sales Order".toUpperCase());
            }
            bckStk = "edit_sales";
        } else if (salesOption.equals("3")) {
            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
            if (mySession.getOrgCode().equals("SRM")) {
                ((DispatchMain) myCtx).setHeaderTitle("Order Management".toUpperCase());
            } else {
                ((DispatchMain) myCtx).setHeaderTitle("Sales Order".toUpperCase());
            }
            bckStk = "add_sales";
        }


        WTTSalesOrder fragment = new WTTSalesOrder();
        Bundle args = new Bundle();
        args.putString("Type", salesOption);
        args.putString("CustomerID", customerID);
        fragment.setArguments(args);
        // Using add rather than replace keeps the current fragment in the container beneath the
        // new one; popping the named back-stack entry removes the sales-order fragment again.
        FragmentManager fragmentManager = ((AppCompatActivity) myCtx).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container_body, fragment, "SALES ORDER");
        fragmentTransaction.addToBackStack(bckStk);
        fragmentTransaction.commit();
    }


    /**
     * The prompt cannot be cancelled, so the user must answer. Yes clears the reminder flag and
     * deletes the stored order rows from both SRF tables. No sets the flag and keeps the rows.
     */
    public void showPromptSalesORder() {
        new AlertDialog.Builder(myActivity)
                .setMessage("Please submit the sales order item(s) else the items will be erased.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // A failure while clearing is printed and otherwise ignored; rows deleted
                        // before the failure stay deleted.
                        try {
                            mySRFPref.setSRFSalesReminder(false);
                            mySqliteDB.removeAllSalesOrder_SRF();
                            mySqliteDB.removeAllSalesOrder_SRF1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mySRFPref.setSRFSalesReminder(true);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).show();
    }

    /**
     * Adds WTTViewSalesOrder under the VIEW SALES header. Module "5" (myUpdateVisitViewSales)
     * records back-stack name "view_update_sales"; any other value records "view_sales". Every
     * exception, including a failed cast of the context, is printed and swallowed, and in that
     * case nothing is shown.
     */
    public void showViewSales(String module) {
        try {
            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
            ((DispatchMain) myCtx).setHeaderTitle("VIEW SALES");
            WTTViewSalesOrder fragment = new WTTViewSalesOrder();
            String bckStk;
            if (module.equals("5")) {
                bckStk = "view_update_sales";
            } else {
                bckStk = "view_sales";
            }
            FragmentManager fragmentManager = ((AppCompatActivity) myCtx).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container_body, fragment);
            fragmentTransaction.addToBackStack(bckStk);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every stored SRF order row and returns {"Collection":[...]} as a string, with one
     * object per row. Returns null when the cursor is null or empty, or when adding the array
     * fails.
     */
    public String getSalesOrder() {
        JSONObject jsonObjSales = null;
        JSONArray jsonArraySales = null;
        JSONObject jsonObj = null;
        String SalesOrderPostRequest = null;
        try {
            jsonArraySales = new JSONArray();
            jsonObjSales = new JSONObject();
            Cursor cursor = mySqliteDB.getSalesOrderLst_SRF();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    cursor.getInt(cursor.getColumnIndex("id"));
                    String customerID = cursor.getString(cursor.getColumnIndex("customer_id"));
                    String customerName = cursor.getString(cursor.getColumnIndex("customer_name"));
                    String segmentName = cursor.getString(cursor.getColumnIndex("segment_name"));
                    String itemName = cursor.getString(cursor.getColumnIndex("item_name"));
                    cursor.getString(cursor.getColumnIndex("description"));
                    String quantity = cursor.getString(cursor.getColumnIndex("quantity"));
                    String rate = cursor.getString(cursor.getColumnIndex("rate"));
                    String disc = cursor.getString(cursor.getColumnIndex("discount"));
                    // The amount is read as a double and sent as its string form, so a stored 150
                    // becomes "150.0".
                    double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                    String amt = String.valueOf(amount);
                    L.logDispatch("Amount---- " + amount);
                    jsonObj = new JSONObject();
                    // A row that fails to serialize is left out, and the remaining rows are still
                    // collected.
                    try {
                        jsonObj.put("CustomerID", customerID);
                        jsonObj.put("CustomerName", customerName);
                        jsonObj.put("SegmentName", segmentName);
                        jsonObj.put("ItemName", itemName);
                        // Description is always sent as an empty string.
                        jsonObj.put("Description", "");
                        jsonObj.put("Quantity", quantity);
                        jsonObj.put("Rate", rate);
                        jsonObj.put("Discount", disc);
                        jsonObj.put("Amount", amt);
                        jsonArraySales.put(jsonObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            // An empty array, whether from no rows or from every row failing, leads to the null
            // return below.
            if (jsonArraySales.length() > 0) {

                jsonObjSales.put("Collection", jsonArraySales);
                SalesOrderPostRequest = jsonObjSales.toString();
                return SalesOrderPostRequest;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Applies disc_Amt as a percentage of the stored sales total. For a total of 200 and disc_Amt
     * 10: 200 - (10/100)*200 = 180. If reading the total throws, the method returns 0.0.
     */
    public double getTotalAmount(double disc_Amt) {
        double amount = 0.0, total_amount = 0.0;
        try {
            amount = mySqliteDB.getSalesAmount_SRF();
            total_amount = amount - ((disc_Amt / 100) * amount);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return total_amount;
    }
}
