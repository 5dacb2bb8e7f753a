/*
 * Drives the module's screens inside the DispatchMain host and works on the sales order stored in
 * the local database. Each show method sets the host header, builds a fragment with a Bundle of
 * arguments and adds it to R.id.container_body on the back stack. The other methods turn the
 * stored order rows into a JSON string, apply a percentage discount to the stored total, or ask
 * through a dialog whether to drop the pending order. The context passed in must be a DispatchMain
 * that is also an AppCompatActivity, because every screen method casts it to both.
 */
package com.gartalor.tracker.sriramfoams.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.sriramfoams.fragment.SRFAddVisit;
import com.gartalor.tracker.sriramfoams.fragment.SRFSalesOrder;
import com.gartalor.tracker.sriramfoams.fragment.SRFViewSalesOrder;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.sriramfoams.model.SRFVisitItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SRFReusable implements DISP_Constants, UpdateText
{

    /**
     * Only the constructors fill these fields: the context-only one sets myCtx, the two-argument
     * one adds the database, and only the three-argument one also sets the activity, the
     * preference wrapper and the session that showSalesOrderModule and showPromptSalesORder need.
     */
    Context myCtx;
    Activity myActivity;
    TRIDBHelper mySqliteDB;
    SRF_Preference mySRFPref;
    TRISession mySession;

    public SRFReusable(Context ctx)
    {
        myCtx = ctx;
    }
    public SRFReusable(Context ctx, Activity activity, TRIDBHelper sqliteDb)
    {
        myActivity = activity;
        mySqliteDB = sqliteDb;
        myCtx = ctx;
        mySRFPref = new SRF_Preference(myCtx);
        mySession = new TRISession(myCtx);
    }

    public SRFReusable(Context myCtx, TRIDBHelper mySqliteDB)
    {

        this.myCtx = myCtx;
        this.mySqliteDB = mySqliteDB;

    }
    /**
     * Type and customer id reach the fragment under "Type" and "CustomerID". Type "1" picks header
     * child 3 and back-stack name "sales"; "2" picks 2 and "edit_sales"; "3" picks 2 and
     * "add_sales". Any other type leaves the header alone and uses an empty back-stack name, but
     * the fragment still opens.
     */
    public void showSalesOrderModule(String type, String customerId)
    {

        String name = "";

         if (type.equals("1")) {

            ((DispatchMain) myCtx).setHeader_ChildFrag(3);
             // The title reads ORDER MANAGEMENT when the session's org code is "SRM" and SALES
             // ORDER otherwise.
             if (mySession.getOrgCode().equals("SRM"))
             {
                 ((DispatchMain) myCtx).setHeaderTitle("Order Management".toUpperCase());
             }
             else
             ((DispatchMain) myCtx).setHeaderTitle("Sales Order".toUpperCase());

            name = "sales";
        }
        else if (type.equals("2"))
        {

            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
             if (mySession.getOrgCode().equals("SRM"))
             {
                 ((DispatchMain) myCtx).setHeaderTitle("Order Management".toUpperCase());
             }
             else
            ((DispatchMain) myCtx).setHeaderTitle("Sales Order".toUpperCase());
            name = "edit_sales";
        }
        else if (type.equals("3"))
        {
            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
             if (mySession.getOrgCode().equals("SRM"))
             {
                 ((DispatchMain) myCtx).setHeaderTitle("Order Management".toUpperCase());
             }
             else
            ((DispatchMain) myCtx).setHeaderTitle("Sales Order".toUpperCase());

            name = "add_sales";
        }

        Fragment fragment = new SRFSalesOrder();
        Bundle bundle = new Bundle();
        bundle.putString("Type", type);
        bundle.putString("CustomerID", customerId);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
        // add rather than replace leaves the current fragment in the container under the new one,
        // and the "SALES ORDER" tag lets the fragment manager find it again.
        transaction.add(R.id.container_body, fragment, "SALES ORDER");
        transaction.addToBackStack(name);
        transaction.commit();

    }


    /**
     * Only myAddVisit ("1") gives the ADD VISIT title and "add_visit" back-stack name; every other
     * type is handled as an update.
     */
    public void showAddVisit(String type,  SRFVisitItem visitItem)
    {

        ((DispatchMain) myCtx).setHeader_ChildFrag(0);
        ((DispatchMain) myCtx).setHeaderTitle(type.equals(myAddVisit) ? "ADD VISIT" : "UPDATE VISIT");

        Fragment frg = new SRFAddVisit();
        String name = type.equals(myAddVisit) ? "add_visit" : "update_visit";
        Bundle args = new Bundle();
        args.putString("Type", type);

        // The single item is wrapped in a list because the arguments carry it through
        // putParcelableArrayList under "VisitItem"; a null item becomes a one-element list holding
        // null.
        ArrayList<SRFVisitItem> visitArray = new ArrayList<>();
        visitArray.add(visitItem);

        args.putParcelableArrayList("VisitItem", visitArray);
        frg.setArguments(args);

        frg.setArguments(args);
        FragmentTransaction transaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container_body, frg);
        transaction.addToBackStack(name);
        transaction.commit();

    }

    /**
     * Yes clears the sales reminder and deletes the stored order rows through both remove methods;
     * No sets the reminder to true. setCancelable(false) stops back presses and outside taps from
     * closing it, so the user has to pick one.
     */
    public void showPromptSalesORder()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(myActivity);
        alertDialog.setMessage(mySalesOrderConfirmation);
        alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The reminder is written before the deletes, so if either delete throws, the flag
                // is already false and is only logged while rows may remain.
                try
                {
                    mySRFPref.setSRFSalesReminder(false);
                    mySqliteDB.removeAllSalesOrder_SRF();
                    mySqliteDB.removeAllSalesOrder_SRF1();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });


        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mySRFPref.setSRFSalesReminder(true);
                dialog.dismiss();
            }
        });

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The fragment gets no arguments. The back-stack entry is named "view_update_sales" for
     * myUpdateVisitViewSales ("5") and "view_sales" for anything else. Any exception, such as a
     * context that is not a DispatchMain, is printed and nothing opens.
     */
    public void showViewSales(String type)
    {
        try
        {
            ((DispatchMain) myCtx).setHeader_ChildFrag(0);
            ((DispatchMain) myCtx).setHeaderTitle("VIEW SALES");

            SRFViewSalesOrder frg = new SRFViewSalesOrder();

            String name = type.equals(myUpdateVisitViewSales) ? "view_update_sales" : "view_sales";
            FragmentTransaction transaction = ((AppCompatActivity) myCtx).getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_body, frg);
            transaction.addToBackStack(name);
            transaction.commit();



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns {"Collection":[...]} with one object per cursor row, or null when the cursor is null
     * or empty or the outer put fails. A row whose put throws is skipped and the rest are still
     * added.
     */
    public String getSalesOrder()
    {
        try
        {
            JSONArray jArray = new JSONArray();
            JSONObject jObject = new JSONObject();

            Cursor cSales = mySqliteDB.getSalesOrderLst_SRF();
            if (cSales != null && cSales.getCount() > 0)
            {
                cSales.moveToFirst();

                do
                {
                    int id = cSales.getInt(cSales.getColumnIndex("id"));
                    String customerID = cSales.getString(cSales.getColumnIndex("customer_id"));
                    String customerName = cSales.getString(cSales.getColumnIndex("customer_name"));
                    String segmentName = cSales.getString(cSales.getColumnIndex("segment_name"));
                    String itemName = cSales.getString(cSales.getColumnIndex("item_name"));
                    String description = cSales.getString(cSales.getColumnIndex("description"));
                    String quantity = cSales.getString(cSales.getColumnIndex("quantity"));
                    String rate = cSales.getString(cSales.getColumnIndex("rate"));
                    String discount = cSales.getString(cSales.getColumnIndex("discount"));
                    // Amount is read as a double and stored as its String.valueOf text, so a
                    // stored 250 becomes "250.0".
                    double amount = cSales.getDouble(cSales.getColumnIndex("amount"));
                    String amnt = String.valueOf(amount);
                    L.a("Amount---- " + amount);

                    JSONObject object = new JSONObject();
                    try
                    {
                        object.put("CustomerID", customerID);
                        object.put("CustomerName", customerName);
                        object.put("SegmentName", segmentName);
                        object.put("ItemName", itemName);
                        object.put("Description", "");
                        object.put("Quantity", quantity);
                        object.put("Rate", rate);
                        object.put("Discount", discount);
                        object.put("Amount", amnt);

                        jArray.put(object);

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
                while (cSales.moveToNext());
            }


            if (jArray.length() > 0)
            {
                jObject.put("Collection", jArray);
                return jObject.toString();
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the stored total less discount percent of it: a total of 1000 with discount 10 gives
     * 1000 - (10/100 × 1000) = 900. A discount of 0 returns the full total, and 100 returns 0.
     * totalDiscount holds this net amount, and 0 comes back if reading the total throws.
     */
    public double getTotalAmount(double discount)
    {
        double totalDiscount = 0;
        try
        {
            double totalAmount = mySqliteDB.getSalesAmount_SRF();

            totalDiscount = totalAmount -((discount/100)*totalAmount);



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return totalDiscount;
    }

}
