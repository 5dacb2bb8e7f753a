/*
 * Reads and writes two strings in the app's default shared preferences: a plan date and a sales
 * associate name. Both setters share one editor built in the constructor and commit each value on
 * its own.
 */
package com.gartalor.tracker.microcotton.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;

public class MC_Preference {

    Context myCtx;
    SharedPreferences myPref;
    SharedPreferences.Editor myEditor;
    DISP_Common myDisp_Cmn;

    public MC_Preference(Context pCtx) {
        this.myCtx = pCtx;
        myPref = PreferenceManager.getDefaultSharedPreferences(myCtx);
        myEditor = myPref.edit();
        myDisp_Cmn = new DISP_Common(myCtx);
    }

    public String getMC_PlanDate() {

        //retrieve current date
        String defaultDate = myDisp_Cmn.getCurrentDate();
        // Until a plan date is saved, this falls back to whatever getCurrentDate returns, so the
        // default can differ from one call to the next.
        return myPref.getString("MC_PlanDate", defaultDate);

    }

    public void setMC_PlanDate(String pPlanDate) {
        myEditor.putString("MC_PlanDate", pPlanDate);
        // commit() blocks until the value is written to storage, so later reads see it.
        myEditor.commit();
    }

    public String getMC_SalesAssociate() {
        return myPref.getString("MC_SalesAssociateName", "NA");
    }

    public void setMC_SalesAssociate(String pSalesAssociate) {
        myEditor.putString("MC_SalesAssociateName", pSalesAssociate);
        myEditor.commit();
    }

}
