/*
 * Stores and reads this module's selections in the app's default SharedPreferences: the payment
 * date, the dealer ID and name, a category ID for each tab, and the current tab. Each setter
 * writes one key through a shared editor and commits at once, and each getter supplies a default
 * when the key is absent.
 */
package com.gartalor.tracker.ponmani.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;

public class PW_Preference implements UpdateText {
    Context myCtx;
    SharedPreferences myPref;
    /**
     * Created once in the constructor and reused by every setter; each setter calls commit, which
     * writes synchronously, so the value is saved before the method returns.
     */
    SharedPreferences.Editor myEditor;

    DISP_Common myDisp_Cmn;

    public PW_Preference(Context ctx) {
        myCtx = ctx;
        myPref = PreferenceManager.getDefaultSharedPreferences(myCtx);
        myEditor = myPref.edit();
        myDisp_Cmn = new DISP_Common(myCtx);
    }

    public String getPW_PaymentDate(){
        // The default is worked out on every call, so an unset payment date reads as today's date.
        String date = myDisp_Cmn.getCurrentDate();
        return myPref.getString("PW_PaymentDate", date);
    }

    public void setPW_PaymentDate(String date){
        myEditor.putString("PW_PaymentDate", date);
        myEditor.commit();
    }

    public void setPW_DealerName(String dealerid, String dealer){
        // The key does not include either argument, so one dealer name is kept whatever dealer ID
        // or tab is passed.
        myEditor.putString("PW_DealerName", dealer);

        myEditor.commit();
    }

    public String getPW_DealerName(String tab){
        return myPref.getString("PW_DealerName", "");
    }

    public void setPW_DealerID(String tab, String dealer){
        myEditor.putString("PW_DealerID", dealer);

        myEditor.commit();
    }

    public String getPW_DealerID(String tab){
        // Returns "0" when no dealer has been saved.
        return myPref.getString("PW_DealerID", "0");
    }

    public void setPW_CategoryID(String tab, String category){
        // The key is suffixed with the tab, so "pnm_instock" gives "PW_CategoryID_pnm_instock" and
        // each tab keeps its own category value.
        myEditor.putString("PW_CategoryID_"+ tab, category);
        myEditor.commit();
    }

    public String getPW_CategoryID(String tab){
        return myPref.getString("PW_CategoryID_" + tab, "0");
    }

    public String getPW_Ins_Pur_Tab(){
        return myPref.getString("PW_Ins_Pur_Tab", "");
    }

    public void setPW_Ins_Pur_Tab(String tab){
        myEditor.putString("PW_Ins_Pur_Tab", tab);
        myEditor.commit();
    }
}
