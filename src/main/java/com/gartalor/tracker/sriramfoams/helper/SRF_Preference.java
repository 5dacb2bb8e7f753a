/*
 * Wraps the default SharedPreferences, with one key per getter and setter pair. Each setter writes
 * through the editor created in the constructor and calls commit, which is synchronous, so the
 * value is saved before the call returns. Each getter falls back to a default when its key is
 * absent.
 */
package com.gartalor.tracker.sriramfoams.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;

public class SRF_Preference implements UpdateText
{

    Context myCtx;
    SharedPreferences myPref;
    SharedPreferences.Editor myEditor;
    DISP_Common myDspCmn;

    public SRF_Preference(Context ctx)
    {

        myCtx = ctx;
        myPref = PreferenceManager.getDefaultSharedPreferences(ctx);
        myEditor = myPref.edit();

        myDspCmn = new DISP_Common(myCtx);

    }

    public String getSRF_PaymentCollection()
    {
        return myPref.getString("SRF_PaymentCollection", "");
    }

    public void setSRF_PaymentCollection(String value)
    {

        myEditor.putString("SRF_PaymentCollection", value);
        myEditor.commit();
    }

    public void setSRF_FromDate(String value)
    {

        myEditor.putString("SRF_FromDate", value);
        myEditor.commit();
    }
    /**
     * The fallback comes from DISP_Common.getDate_L2Date(value) and is computed on every call,
     * even when a stored date is returned.
     */
    public String getSRF_FromDate(int value)
    {
        String dateTime = myDspCmn.getDate_L2Date(value);
        return myPref.getString("SRF_FromDate", dateTime);

    }


    /**
     * With no stored to-date, the current date from DISP_Common is returned.
     */
    public String getSRF_ToDate()
    {
        String dateTime = myDspCmn.getCurrentDate();
        return myPref.getString("SRF_ToDate", dateTime);

    }
    public void setSRF_ToDate(String value)
    {

        myEditor.putString("SRF_ToDate", value);
        myEditor.commit();
    }


    /**
     * False until a value is stored; SRFReusable's order prompt sets it false on Yes and true on
     * No.
     */
    public boolean getSRFSalesReminder()
    {
        return myPref.getBoolean("SRF_SalesReminder", false);
    }

    public void setSRFSalesReminder(boolean value)
    {
        myEditor.putBoolean("SRF_SalesReminder", value);
        myEditor.commit();
    }


    /*************   Visit Type Related *************/

    public String getVisitType()
    {

        // Returns "0" until a visit type has been saved.
        return myPref.getString("SRF_VisitType", "0");

    }

    public void setVisitType(String value)
    {

        myEditor.putString("SRF_VisitType", value);
        myEditor.commit();
    }



    /**
     * Removes the key named by value, using a fresh editor and a synchronous commit.
     */
    public void clearSharedPref(String value)
    {
        myPref.edit().remove(value).commit();
    }

}
