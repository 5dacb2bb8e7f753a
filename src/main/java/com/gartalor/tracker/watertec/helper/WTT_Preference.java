/*
 * Wraps the app's default shared preferences to store the SRF payment collection, a from/to date
 * range, the sales-reminder flag and the visit type. One editor is created in the constructor and
 * reused. Each setter writes its key and commits at once, so the value is saved before the setter
 * returns.
 */
package com.gartalor.tracker.watertec.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;

public class WTT_Preference implements UpdateText {
    Context myCtx;
    SharedPreferences myPref;
    SharedPreferences.Editor myEditor;
    DISP_Common myDspCmn;

    public WTT_Preference(Context ctx) {
        myCtx = ctx;
        myPref = PreferenceManager.getDefaultSharedPreferences(myCtx);
        myEditor = myPref.edit();
        myDspCmn = new DISP_Common(ctx);
    }

    public String getSRF_PaymentCollection() {
        return myPref.getString("SRF_PaymentCollection", "");
    }

    public void setSRF_PaymentCollection(String paymentCollection) {
        myEditor.putString("SRF_PaymentCollection", paymentCollection);
        myEditor.commit();
    }

    public void setSRF_FromDate(String FromDate) {
        myEditor.putString("SRF_FromDate", FromDate);
        myEditor.commit();
    }

    /**
     * With no stored from-date, the default comes from DISP_Common.getDate_L2Date for the given
     * code; a stored value always takes precedence.
     */
    public String getSRF_FromDate(int code) {
        String defaultVal = myDspCmn.getDate_L2Date(code);
        return myPref.getString("SRF_FromDate", defaultVal);
    }

    /**
     * Falls back to the current date from DISP_Common when no to-date has been saved.
     */
    public String getSRF_ToDate() {
        String defaultVal = myDspCmn.getCurrentDate();
        return myPref.getString("SRF_ToDate", defaultVal);
    }

    public void setSRF_ToDate(String toDate) {
        myEditor.putString("SRF_ToDate", toDate);
        myEditor.commit();
    }

    /**
     * False until set; WTTReusable's discard prompt sets it true on No and false on Yes.
     */
    public boolean getSRFSalesReminder() {
        return myPref.getBoolean("SRF_SalesReminder", false);
    }

    public void setSRFSalesReminder(boolean status) {
        myEditor.putBoolean("SRF_SalesReminder", status);
        myEditor.commit();
    }

    public String getVisitType() {
        // Defaults to "0" when no visit type has been saved.
        return myPref.getString("SRF_VisitType", "0");
    }

    public void setVisitType(String type) {
        myEditor.putString("SRF_VisitType", type);
        myEditor.commit();
    }

    /* For clearing shared preference */
    public void clearSharedPref(String param) {
        // Removes any key by name, including keys this class does not manage, and commits through
        // a fresh editor.
        myPref.edit().remove(param).commit();
    }
}
