/*
 * Opens the sales-order, visit and expense screens by stacking fragments into the host activity's
 * container_body, and reads sales and expense rows through the database helper to build an upload
 * payload and a reduced total. Each screen method first sets the host's header mode and title,
 * then packs its inputs into a Bundle and commits an add transaction with a named back-stack
 * entry, so the back button removes the screen. Every screen method casts the context to both
 * DispatchMain and AppCompatActivity, so the context must be the DispatchMain activity. Session,
 * preference and activity fields are set only by the three-argument constructor, so methods that
 * use them need that constructor.
 */
package com.gartalor.tracker.promech.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.promech.fragment.PROAddExpense;
import com.gartalor.tracker.promech.fragment.PROViewExpenses;
import com.gartalor.tracker.promech.interfaces.UpdateText;
import com.gartalor.tracker.promech.model.PROExpenseListItem;
import com.gartalor.tracker.sriramfoams.fragment.SRFAddVisit;
import com.gartalor.tracker.sriramfoams.fragment.SRFSalesOrder;
import com.gartalor.tracker.sriramfoams.model.SRFVisitItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the constant interfaces so message strings such as myExpenseOrderConfirmation can be
 * used unqualified.
 */
public class PROReusable implements DISP_Constants, UpdateText {

	private Context myCtx;
	private TRIDBHelper mySqliteDB;
	private PRO_Preference myPROPref;
	private TRISession mySession;

	Activity myActivity;

	public PROReusable(Context mContext) {
		this.myCtx = mContext;
	}

	/**
	 * Only constructor that sets the activity, preferences and session; showSalesOrderModule and
	 * showPromptSalesORder depend on these.
	 */
	public PROReusable(Context myCtx, Activity myActivity, TRIDBHelper mSqlite) {
		this.myActivity = myActivity;
		this.mySqliteDB = mSqlite;
		this.myCtx = myCtx;
		myPROPref = new PRO_Preference(myCtx);
		mySession = new TRISession(myCtx);
	}

	/**
	 * Sets only the context and database, which is enough for getExpenseOrder and getTotalAmount.
	 */
	public PROReusable(Context myCtx, TRIDBHelper mSqliteDB) {
		this.myCtx = myCtx;
		this.mySqliteDB = mSqliteDB;
	}

	/**
	 * Display Sales Order Module
	 * 
	 * @param myType
	 *            = 1, 2 or 3; selects the header and the back stack name
	 * @param myCustID
	 *            = null, Selected Customer ID
	 */
	public void showSalesOrderModule(String myType, String myCustID) {

		FragmentTransaction t;
		SRFSalesOrder fragment;
		// Stays empty for any type other than 1, 2 or 3. In that case the header is left as it was
		// and the fragment is pushed under an empty back-stack name.
		String myBackStack = "";
		// Type 1 uses header mode 3 and back-stack name sales; types 2 and 3 use header mode 2
		// with edit_sales and add_sales. In each case org code SRM titles the screen ORDER
		// MANAGEMENT and any other org gets SALES ORDER.
		if (myType.equals("1")) {
			((DispatchMain) myCtx).setHeader_ChildFrag(3);
			if (mySession.getOrgCode().equals("SRM"))
				((DispatchMain) myCtx).setHeaderTitle("Order Management"
						.toUpperCase());
			else
				((DispatchMain) myCtx).setHeaderTitle("Sales Order"
						.toUpperCase());
			myBackStack = "sales";
		} else if (myType.equals("2")) {
			((DispatchMain) myCtx).setHeader_ChildFrag(2);
			if (mySession.getOrgCode().equals("SRM"))
				((DispatchMain) myCtx).setHeaderTitle("Order Management"
						.toUpperCase());
			else
				((DispatchMain) myCtx).setHeaderTitle("Sales Order"
						.toUpperCase());
			myBackStack = "edit_sales";
		} else if (myType.equals("3")) {
			((DispatchMain) myCtx).setHeader_ChildFrag(2);
			if (mySession.getOrgCode().equals("SRM"))
				((DispatchMain) myCtx).setHeaderTitle("Order Management"
						.toUpperCase());
			else
				((DispatchMain) myCtx).setHeaderTitle("Sales Order"
						.toUpperCase());
			myBackStack = "add_sales";
		}

		fragment = new SRFSalesOrder();
		Bundle args = new Bundle();
		args.putString("Type", myType);
		args.putString("CustomerID", myCustID);
		fragment.setArguments(args);

		// Using add rather than replace keeps the screen underneath alive, and the SALES ORDER tag
		// lets the fragment be found later by tag.
		t = (((AppCompatActivity) myCtx).getSupportFragmentManager())
				.beginTransaction();
		t.add(R.id.container_body, fragment, "SALES ORDER");
		t.addToBackStack(myBackStack);
		t.commit();
	}

	/**
	 * Display Add Visit Screen
	 * 
	 * @param myType
	 *            = 1 (Add), otherwise Update
	 * @param myItem
	 *            = VisitItem
	 */
	public void showAddVisit(String myType, SRFVisitItem myItem) {

		FragmentTransaction t;

		((DispatchMain) myCtx).setHeader_ChildFrag(0);
		((DispatchMain) myCtx)
				.setHeaderTitle(myType.equals("1") ? "ADD VISIT"
						: "UPDATE VISIT");

        SRFAddVisit fragment;

			fragment = new SRFAddVisit();

		// Type 1 gives ADD VISIT and back-stack name add_visit; any other value, for example 2,
		// gives UPDATE VISIT and update_visit.
		String myBackStack = (myType.equals("1")) ? "add_visit" : "update_visit";
		Bundle args = new Bundle();
		args.putString("Type", myType);

		// The single visit travels as a one-element parcelable list; a null item still yields a
		// list of size one.
		ArrayList<SRFVisitItem> myArrayList = new ArrayList<>();
		myArrayList.add(myItem);

		args.putParcelableArrayList("VisitItem", myArrayList);
		fragment.setArguments(args);
		fragment.setArguments(args);

		t = (((AppCompatActivity) myCtx).getSupportFragmentManager())
				.beginTransaction();
		t.add(R.id.container_body, fragment);
		t.addToBackStack(myBackStack);
		t.commit();
	}

	/**
	 * Display Add Expense Screen
	 * 
	 * @param myType
	 *            = passed to the fragment as its Type
	 * @param mPROExpenseObj
	 *            = Expense Item
	 */

	public void showAddExpense(String myType, PROExpenseListItem mPROExpenseObj) {
		// Any failure, such as the context not being a DispatchMain, is printed, and the screen is
		// simply not shown.
		try {

			FragmentTransaction t;
			PROAddExpense fragment;
			String myBackStack = "";

			((DispatchMain) myCtx).setHeader_ChildFrag(0);
			((DispatchMain) myCtx).setHeaderTitle("UPDATE EXPENSE");
			fragment = new PROAddExpense();
			myBackStack = "update_expense";

			Bundle args = new Bundle();
			args.putString("Type", myType);
			ArrayList<PROExpenseListItem> myArrayListExpense = new ArrayList<>();
			myArrayListExpense.add(mPROExpenseObj);
			// The expense is stored under the same VisitItem key the visit screen uses, as a
			// one-element list.
			args.putParcelableArrayList("VisitItem", myArrayListExpense);
			fragment.setArguments(args);
			t = (((AppCompatActivity) myCtx).getSupportFragmentManager())
					.beginTransaction();
			t.add(R.id.container_body, fragment);
			t.addToBackStack(myBackStack);
			t.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the expense confirmation message in a dialog that back or outside taps cannot dismiss;
	 * pressing Ok turns the sales reminder preference off. Needs the three-argument constructor
	 * for myActivity and myPROPref.
	 */
	public void showPromptSalesORder() {

		new AlertDialog.Builder(myActivity)
				.setMessage(myExpenseOrderConfirmation)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						myPROPref.setSRFSalesReminder(false);
					}
				}).setCancelable(false).show();
	}

	/**
	 * Pushes the expense list under back-stack name view_expense with a VIEW EXPENSES title. On
	 * failure the error is printed and the current screen stays in place.
	 */
	public void showViewExpenses(String mFromWhere) {
		try {

			((DispatchMain) myCtx).setHeader_ChildFrag(0);
			((DispatchMain) myCtx).setHeaderTitle("VIEW EXPENSES");
			PROViewExpenses mPROViewExpenses = new PROViewExpenses("");
			FragmentTransaction t = (((AppCompatActivity) myCtx)
					.getSupportFragmentManager()).beginTransaction();
			t.add(R.id.container_body, mPROViewExpenses);
			t.addToBackStack("view_expense");
			t.commit();
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Builds the upload payload with one object per returned row, holding expense_id as Typeid and
	 * the amount as a string. For example, a row with expense_id 7 and amount 250 gives
	 * {"Collection":[{"Typeid":"7","Amount":"250.0"}]}. Returns null when the cursor is null, has
	 * no rows, or any step throws.
	 */
	public String getExpenseOrder() {
		String myPaymentDetails = null;
		try {
			Cursor myCursor;
			String ExpenseID, myPaymentMode, myComments;
			double myTotAmt;
			JSONArray myJSArray = new JSONArray();
			JSONObject myJsonObject = new JSONObject();
			myCursor = mySqliteDB.getSalesOrderLst_SRF1();

			if (myCursor != null && myCursor.getCount() > 0) {
				// Because getCount is above 0, moveToFirst lands on a row, so the do-while reads
				// that row before advancing.
				myCursor.moveToFirst();
				do {
					int myLoc_Id = myCursor.getInt(myCursor.getColumnIndex("id"));
					ExpenseID = myCursor.getString(myCursor.getColumnIndex("expense_id"));
					myPaymentMode = myCursor.getString(myCursor.getColumnIndex("expense_type"));
					myComments = myCursor.getString(myCursor.getColumnIndex("comments"));
					myTotAmt = myCursor.getDouble(myCursor.getColumnIndex("amount"));

					// String.valueOf on a double always keeps a decimal part, so 250 becomes
					// 250.0.
					String myAmount = String.valueOf(myTotAmt);

					L.logDispatch("Amount---- " + myTotAmt + " "
							+ ExpenseID + " " + myPaymentMode);

					JSONObject myJsOrder = new JSONObject();
					myJsOrder.put("Typeid", ExpenseID);
					myJsOrder.put("Amount", myAmount);

					myJSArray.put(myJsOrder);

				} while (myCursor.moveToNext());
			}
			// Only a non-empty array produces output, so callers get null rather than an empty
			// Collection.
			if (myJSArray.length() > 0) {
				myJsonObject.put("Collection", myJSArray);
				myPaymentDetails = myJsonObject.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return myPaymentDetails;
	}

	// Sales total reduced by the given percentage; 0.0 on failure
	public double getTotalAmount(double mTotalPercentage) {
		double ttlAmt = 0.0;
		try {
			ttlAmt = mySqliteDB.getSalesAmount_SRF();
			// Example: a total of 2000 with percentage 15 gives 2000 - 0.15 * 2000 = 1700. A
			// percentage of 100 gives 0, and one above 100 gives a negative amount.
			ttlAmt = ttlAmt - (mTotalPercentage / 100) * ttlAmt;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ttlAmt;
	}
}
