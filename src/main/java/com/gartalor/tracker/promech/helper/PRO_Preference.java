/*
 * Reads and writes a handful of filter, reminder and type settings in the app's default
 * SharedPreferences. One editor is created in the constructor and reused by every setter. Each
 * setter calls commit, so values are written before the setter returns.
 */
package com.gartalor.tracker.promech.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.promech.interfaces.UpdateText;

public class PRO_Preference implements UpdateText {

	Context myCtx;
	SharedPreferences myPref;
	SharedPreferences.Editor myEditor;
	DISP_Common myDspCmn;

	public PRO_Preference(Context mContext) {
		this.myCtx = mContext;
		myPref = PreferenceManager.getDefaultSharedPreferences(mContext);
		myEditor = myPref.edit();
		myDspCmn = new DISP_Common(mContext);
	}

	public String getSRF_PaymentCollection() {
		return myPref.getString("SRF_PaymentCollection", "");
	}

	public void setSRF_PaymentCollection(String strText) {
		myEditor.putString("SRF_PaymentCollection", strText);
		myEditor.commit();
	}

	// FROM DATE FILTER
	public void setSRF_FromDate(String strText) {
		myEditor.putString("SRF_FromDate", strText);
		myEditor.commit();
	}

	/**
	 * The fallback date is computed from DISP_Common on every call, even when a stored From date
	 * exists; it is returned only if nothing was saved.
	 */
	public String getSRF_FromDate(int mCurrentPos) {
		String mWeekDate = myDspCmn.getDate_L2Date(mCurrentPos);
		return myPref.getString("SRF_FromDate", mWeekDate);
	}

	/**
	 * With no saved To date, the current date from DISP_Common is returned.
	 */
	public String getSRF_ToDate() {
		String mCurrentDate = myDspCmn.getCurrentDate();
		return myPref.getString("SRF_ToDate", mCurrentDate);
	}

	public void setSRF_ToDate(String strText) {
		myEditor.putString("SRF_ToDate", strText);
		myEditor.commit();
	}

	// ALERT SALES REMINDER
	public boolean getSRFSalesReminder() {
		return myPref.getBoolean("SRF_SalesReminder", false);
	}

	public void setSRFSalesReminder(boolean visitStatus) {
		myEditor.putBoolean("SRF_SalesReminder", visitStatus);
		myEditor.commit();
	}

	/**
	 * Both type getters default to the string 0 when nothing is stored.
	 */
	public String getVisitType() {
		return myPref.getString("SRF_VisitType", "0");
	}

	public void setVisitType(String strText) {
		myEditor.putString("SRF_VisitType", strText);
		myEditor.commit();
	}

	public String getExpenseType() {
		return myPref.getString("PRO_ExpenseType", "0");
	}

	public void setExpenseType(String strText) {
		myEditor.putString("PRO_ExpenseType", strText);
		myEditor.commit();
	}

	/**
	 * Removes one key by its exact stored name, such as SRF_FromDate, through a fresh editor; that
	 * key's getter then falls back to its default.
	 */
	public void clearSharedPref(String entity){
		myPref.edit().remove(entity).commit();
	}
}
