package com.gartalor.tracker.ponmani.helpers;

import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.ponmani.fragment.PW_ViewProduct;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the preferences and database calls for the tab that was stored when this object was built.
 */
public class PW_Reusable implements UpdateText, DISP_Constants {
    Context myCtx;
    PW_Preference myPWPref;

    TRIDBHelper mySqliteDB;
    TRIWebServices myWebService;

    String myTab;

    public PW_Reusable(Context ctx, TRIDBHelper db){
        myCtx = ctx;

        mySqliteDB = db;
        myPWPref = new PW_Preference(ctx);
        // The tab is read once here. If the stored tab changes later, this object keeps using the
        // old value, so build a new one after switching tabs.
        myTab = myPWPref.getPW_Ins_Pur_Tab();

        myWebService = new TRIWebServices(myCtx);
    }

    //Get Product Count(In-stock & Purchase)
    public int getProductCount(){
        return mySqliteDB.getProductCount_PW(myPWPref.getPW_DealerID(myTab), myTab);
    }

    //Returning Selected Dealer ID from Shared Preferences
    public String getDealerID(){
        String dealerID = myPWPref.getPW_DealerID(myTab);
        L.t("Dealer " + dealerID);

        return dealerID;
    }

    //Returning Selected Dealer Name from Shared Preferences
    public String getDealerName(){
        String dealer_name = myPWPref.getPW_DealerName(myTab);
        L.t("Dealer " + dealer_name);

        return dealer_name;
    }

    //Clear Selected Category in Shared Preferences
    public void clearCategoryDealerPrefs(){
        // An empty string is stored rather than removing the key, so getCategoryID returns "" and
        // not the "0" default.
        myPWPref.setPW_CategoryID(myTab, "");
    }

    //Saving Selected Dealer ID & Name in Shared Preferences
    public void setDealerID_Name(String dealer_ID, String dealer_name) {
        myPWPref.setPW_DealerID(myTab, dealer_ID);
        // The ID is saved before the name, and each setter commits on its own.
        myPWPref.setPW_DealerName(myTab, dealer_name);
    }

    //Returning Selected Category IDs from Shared Preferences
    public String getCategoryID(){
        return myPWPref.getPW_CategoryID(myTab);
    }

    //Saving Selected Category ID in Shared Preferences
    public void setCategoryID(String categoryID){
        myPWPref.setPW_CategoryID(myTab, categoryID);
    }

    //Invoke PW_ViewProduct Fragment
    public void viewProducts(){
        ((DispatchMain) myCtx).setHeader_ChildFrag(0);

        String backstack = null;

        // If the tab is neither constant, no title is set and the back stack entry has a null
        // name.
        if(myTab.equals(myPNM_INSTOCK)){
            ((DispatchMain) myCtx).setHeaderTitle(myViewINSTOCK);
            backstack = "pw_view_product_instock";
        }else if(myTab.equals(myPNM_PURCHASE)){
            ((DispatchMain) myCtx).setHeaderTitle(myViewPURCHASE);
            backstack = "pw_view_product_purchase";
        }

        PW_ViewProduct pwViewProduct = new PW_ViewProduct();

        // The context must be a DispatchMain that is also an AppCompatActivity, or these casts
        // throw ClassCastException.
        FragmentManager fragMan = ((AppCompatActivity)myCtx).getSupportFragmentManager();
        FragmentTransaction fragTran = fragMan.beginTransaction();

        // add is used rather than replace, so the current fragment stays underneath the new one.
        fragTran.add(R.id.container_body, pwViewProduct);

        fragTran.addToBackStack(backstack);
        fragTran.commit();
    }

    //Check if the Category is already available or not. If available -true, not availbale - false
    public boolean isCategoryExist(String category){
        // The stored value is a comma-separated list of IDs. After clearing it is "", and
        // splitting that gives [""], so a blank category counts as present.
        List<String> getCategory =  Arrays.asList(getCategoryID().split(","));

        // The null and size checks never fail, because split always returns at least one element.
        if(getCategory != null && getCategory.size() > 0) {
            if (getCategory.contains(category)) {
                return true;
            }
        }
        return false;
    }

    //Check if the Dealer is already available or not. If available -true, not availbale - false
    public boolean isDealerExist(String dealer_ID){
        String getDealer = getDealerID();

        // "0" and "" both mean no dealer is selected, so they never match.
        if(getDealer != null && !getDealer.equals("0") && !getDealer.equals("")) {
            if (getDealer.equals(dealer_ID)) {
                return true;
            }
        }
        return false;
    }

    //Clear all the products from DB for particular dealer.
    public void clearAllProdDB(){
        mySqliteDB.clearAllProd_PW(myTab, getDealerID());
    }

    //Retrieve the products of the given category from DB.
    public Cursor getStockItems(String categoryID){
        return mySqliteDB.getInStockDetails(myTab, categoryID);
    }

    //Find out whether that particular product is sync or not with server.
    public int getItemSynStateDB(String itemID, String categoryID){
        return mySqliteDB.getItemSyncDetails(myTab, itemID, categoryID);
    }

    //Retrieve specific product's quantity from DB.
    public int getItemQuantityDB(String itemID, String categoryID){
        return mySqliteDB.getItemQuantityDetails(myTab, itemID, categoryID);
    }

    //Insert the product of particular dealer into DB
    public void insertItemsDB(String itemID, String categoryID, String dealerID, int quantity, int status, String itemName, String itemDescription){
        mySqliteDB.insertInStockDetails(myTab, itemID, categoryID, dealerID, quantity, status, itemName, itemDescription);
    }

    //Clear specific product from DB.
    public void removeCurrentItem(String itemID, String categoryID){
        mySqliteDB.removeProduct_PW(myTab, itemID, categoryID);
    }

    //Handle Instock & Purchase P&M service call
    public String submitProducts_MC(String data, String enquiryType){
        // Returns null when the tab is neither in-stock nor purchase. enquiryType is not used.
        String response = null;
        if(myTab.equals(myPNM_INSTOCK))
            response = myWebService.submitInStockProducts_PMI(data);
        else if(myTab.equals(myPNM_PURCHASE))
            response = myWebService.submitPurchaseProducts_PMI(data);

        return response;
    }

    //Handle Instock & Purchase alert text
    public String getConfirmationAlert(){
        // Returns null when the tab is not one of the two known tabs.
        String alertMsg = null;
        if(myTab.equals(myPNM_INSTOCK))
            alertMsg = myInStockAlert;
        else if(myTab.equals(myPNM_PURCHASE))
            alertMsg = myPurchaseAlert;

        return alertMsg;
    }

}
