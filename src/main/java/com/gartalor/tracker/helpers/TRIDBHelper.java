/*
 * Stores a tracking app's local data in one SQLite file, "track.db", at schema version 15. Its
 * tables hold location fixes, device settings, geofence points, dispatch and proximity jobs,
 * orders, journey plans, stock and purchase items, sales and expense lines, visits, alerts and
 * customers. The constructor builds the inner SQLiteOpenHelper and keeps a single writable handle
 * in mydb; every query method shares that handle, and open() replaces it after close(). Writes
 * pass their values through bindArgs as text arguments. Reads hand back raw Cursors that stay open
 * for the caller. Most methods catch, print and swallow exceptions, then fall back to null, 0, -1
 * or false.
 */
package com.gartalor.tracker.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gartalor.tracker.file.TRIErrorFile;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each instance owns one helper and one open database handle. Building an instance opens the
 * database at once, so the constructor does disk work and may run onCreate or onUpgrade on the
 * calling thread.
 */
public class TRIDBHelper implements UpdateText {

	/**
	 * This statement and the next add jobcode and jobstatus to journeyplan, but myJourneyPlanTable
	 * already declares both columns, so a journeyplan table created from that schema already has
	 * them.
	 */
	private static final String ALTER_JOUYNEYPLAN_TABLE_ADD_JOBCODE = "ALTER TABLE journeyplan ADD jobcode VARCHAR";
	private static final String ALTER_JOUYNEYPLAN_TABLE_ADD_JOBSTATUS = "ALTER TABLE journeyplan ADD jobstatus VARCHAR";
	private static final String TAG = "com.gartalor.tracker.TRIDBHelper";
	private final Context mycontext;
	/**
	 * SQLiteOpenHelper uses this as the database file name. A different name would open a
	 * separate, empty database file.
	 */
	private final String myDATABASE_NAME = "track.db";
	/**
	 * Schema of the plain location table. Every field except id and sync is VARCHAR, so
	 * coordinates and counters are stored as the text that bindArgs produces. Only the 15-argument
	 * insertValues writes to this table.
	 */
	private final String myGartalor_Table = "create table location"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "current_lat VARCHAR,"
			+ "current_long VARCHAR, "
			+ "zone VARCHAR, "
			+ "in_time VARCHAR, "
			+ "out_time VARCHAR, "
			+ "mobile_id VARCHAR, "
			+ "battery_status VARCHAR, "
			+ "speed VARCHAR, "
			+ "dateTime VARCHAR, "
			+ "distance VARCHAR,"
			+ "is_gps_valid VARCHAR," + "ack_received VARCHAR,"
			+ "bit_alarm VARCHAR," + "alarm_desc VARCHAR,"
			+ "sync NUMBER," + "mobile_unique_trans_id VARCHAR,"
			+ "msg_type VARCHAR)";
	/**
	 * Same columns as location, plus prev_lat, prev_long, final_lat and final_long.
	 * insertValuesNew fills the prev pair but not the final pair, so rows written by it keep NULL
	 * in final_lat and final_long.
	 */
	private final String myGartalor_Table_New = "create table location_new"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "current_lat VARCHAR,"
			+ "current_long VARCHAR, "
			+ "zone VARCHAR, "
			+ "in_time VARCHAR, "
			+ "out_time VARCHAR, "
			+ "mobile_id VARCHAR, "
			+ "battery_status VARCHAR, "
			+ "speed VARCHAR, "
			+ "dateTime VARCHAR, "
			+ "distance VARCHAR,"
			+ "is_gps_valid VARCHAR," + "ack_received VARCHAR,"
			+ "bit_alarm VARCHAR," + "alarm_desc VARCHAR," + "sync NUMBER,"
			+ "mobile_unique_trans_id VARCHAR,"
			+ "msg_type VARCHAR,"
			+ "prev_lat VARCHAR,prev_long VARCHAR,final_lat VARCHAR,final_long VARCHAR)";
	/**
	 * Same columns as location_new, plus DisOfTwoLocation. Each insert here names its columns, so
	 * their order in this string doesn't need to match the order of the bound values.
	 */
	private final String myGartalor_Table_updated = "create table location_updated"
            + "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + "current_lat VARCHAR,"
            + "current_long VARCHAR, "
            + "zone VARCHAR, "
            + "in_time VARCHAR, "
            + "out_time VARCHAR, "
            + "mobile_id VARCHAR, "
            + "battery_status VARCHAR, "
            + "speed VARCHAR, "
            + "dateTime VARCHAR, "
            + "distance VARCHAR,"
            + "is_gps_valid VARCHAR," + "ack_received VARCHAR,"
            + "bit_alarm VARCHAR," + "alarm_desc VARCHAR," + "sync NUMBER,"
            + "mobile_unique_trans_id VARCHAR,"
            + "msg_type VARCHAR,"
            + "prev_lat VARCHAR,prev_long VARCHAR,final_lat VARCHAR,final_long VARCHAR,DisOfTwoLocation VARCHAR)";

	/**
	 * setDeviceConfig deletes every row before it inserts, so this table holds at most one row
	 * when written only through that method.
	 */
	private final String myDeviceConfigTable = "create table deviceconfiguration"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "device_id VARCHAR," + "org_code VARCHAR,"
			+ "mobile_no VARCHAR," + "sync NUMBER)";

	/**
	 * Valid-fix table. It has no zone, in/out time or battery columns, so its two insert overloads
	 * take fewer values than the location inserts.
	 */
	private final String myGartalor_ValidTable = "create table validlocation"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "valid_lat VARCHAR," + "valid_long VARCHAR, "
			+ "mobile_id VARCHAR, " + "speed VARCHAR, " + "dateTime VARCHAR, "
			+ "distance VARCHAR," + "is_gps_valid VARCHAR,"
			+ "ack_received VARCHAR," + "bit_alarm VARCHAR,"
			+ "alarm_desc VARCHAR," + "sync NUMBER,"
			+ "mobile_unique_trans_id VARCHAR," + "msg_type VARCHAR)";

	/**
	 * One row per geofence point. Rows for the same zone share geozoneid, which getGeofenceList
	 * groups on and getGeofenceCoordinates filters on.
	 */
	private final String myGeofenceTable = "create table geofence"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "geozoneid VARCHAR, sequenceno VARCHAR, latitude VARCHAR, longitude VARCHAR, type VARCHAR, distance VARCHAR )";
	/**
	 * Dispatch job records. photo_byts and sign_bytes are text columns. syn_type is what
	 * getDispatchJobs filters on, with the value '1'.
	 */
	private final String myDispatchTable = "create table dispatch"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "current_lat VARCHAR," + "current_long VARCHAR, "
			+ "utc_time VARCHAR, " + "speed VARCHAR, "
			+ "model_num VARCHAR, " + "odometer VARCHAR, "
			+ "bit_alarm VARCHAR, " + "alarm_desc VARCHAR, "
			+ "ack_received VARCHAR, " + "gps_valid NUMBER, "
			+ "mobile_uniqueid VARCHAR, " + "msg_type VARCHAR, "
			+ "gps_based VARCHAR, " + "photo_byts VARCHAR, "
			+ "sign_bytes VARCHAR, " + "photo_flag INTEGER, "
			+ "sign_flag INTEGER, " + "comment VARCHAR, " + "syn_type VARCHAR)";
	/**
	 * No UNIQUE constraint is declared on job_id; insertJobProxiTable keeps one row per job by
	 * checking checkJobIDExists before it inserts. proxi_status starts as the caller's value and
	 * updateJobProxiTable sets it to 1.
	 */
	private final String myProximityTable = "create table proximity"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "job_id VARCHAR, " + "job_client VARCHAR, " + "job_lat VARCHAR, "
			+ "job_long VARCHAR, " + "job_status VARCHAR, "
			+ "proxi_status INTEGER)";
	/**
	 * Alert messages, read back while sync is 0 and deleted one at a time by id.
	 */
	private final String myAlertTable = "create table alarmalert"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
			"message VARCHAR, utc_time VARCHAR, sync INTEGER)";

	/**
	 * Order lines. unique_id is a caller-supplied column separate from the autoincrement id, and
	 * removeProduct matches on id, not unique_id.
	 */
	private final String myOrderPlacementTable = "create table orderplacement"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "customer_type VARCHAR, distributor VARCHAR, distributor_id VARCHAR, "
			+ "retailer VARCHAR, retailer_id VARCHAR, category VARCHAR, category_id VARCHAR, "
			+ "product VARCHAR, product_id VARCHAR, shade VARCHAR, shade_id VARCHAR, "
			+ "quantity VARCHAR, length VARCHAR, gms VARCHAR, gsm VARCHAR, detail_id VARCHAR, "
			+ "state VARCHAR, state_id VARCHAR, city VARCHAR, city_id VARCHAR, "
			+ "unique_id INTEGER, location VARCHAR)";

	/**
	 * Journey-plan rows. checkPlanExist matches on distributor_id, retailer_id and date together.
	 */
	private final String myJourneyPlanTable = "create table journeyplan"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "customer_type VARCHAR, " + "distributor VARCHAR, "
			+ "distributor_id VARCHAR, " + "retailer VARCHAR, "
			+ "retailer_id VARCHAR, " + "state VARCHAR, " + "state_id VARCHAR, " + "city VARCHAR, "
			+ "city_id VARCHAR, " + "date VARCHAR, " + "jobcode VARCHAR, " + "jobstatus VARCHAR,location VARCHAR)";

	/**
	 * instock and purchase (below) have identical columns. Methods choose between them by the
	 * aType strings "pnm_instock" and "pnm_purchase". Each (item_id, dealer_id) pair is kept to
	 * one row by checkIf_PWItemExist, not by a constraint.
	 */
	private final String myInStockTable = "create table instock"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
			+ "item_id VARCHAR, "
			+ "item_name VARCHAR, "
			+ "item_description VARCHAR, "
			+ "item_quantity INTEGER, "
			+ "item_sync INTEGER, " + "dealer_id VARCHAR, " + "dealer_name VARCHAR)";

    private final String myPurchaseTable = "create table purchase"
            + "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "item_id VARCHAR, "
            + "item_name VARCHAR, "
            + "item_description VARCHAR, "
            + "item_quantity INTEGER, "
            + "item_sync INTEGER, " + "dealer_id VARCHAR, " + "dealer_name VARCHAR)";

	/**
	 * Sales-order lines. amount is REAL so SUM(amount) returns a number. insertSRFSales does not
	 * write order_id, so that column stays NULL for rows written through it.
	 */
	private final String mySRFSalesOrderTable = "create table srf_salesorder"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "customer_id VARCHAR, customer_name VARCHAR, segment_id VARCHAR, "
			+ "segment_name VARCHAR, item_id VARCHAR, item_name VARCHAR, "
            + "description VARCHAR, quantity INTEGER, rate VARCHAR, discount VARCHAR, amount REAL, order_id INTEGER)";
	
	/**
	 * Visit records. visit_sync goes from 0 to 1 through updateVisit_RBS, and deleteVisit_RBS
	 * removes the rows at 1.
	 */
	private final String myRBSVisitTable = "create table rbs_visit"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "customer_id VARCHAR, customer_name VARCHAR, customer_mobile VARCHAR, "
			+ "customer_address VARCHAR, customer_latitude VARCHAR, customer_longitude VARCHAR, "
            + "remarks VARCHAR, purpose VARCHAR, visit_sync INTEGER, current_latitude VARCHAR, current_longitude VARCHAR, date VARCHAR)";
	
	/**
	 * Customer list. insertCustomer_RBS skips ids already present.
	 */
	private final String myRBSCustomerTable = "create table rbs_customer"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "customer_id VARCHAR, customer_name VARCHAR)";
	
	/**
	 * Purpose list. insertPurpose_RBS skips ids already present.
	 */
	private final String myRBSPurposeTable = "create table rbs_purpose"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "purpose_id VARCHAR, purpose_name VARCHAR)";

	/**
	 * Expense lines, written by insertPROExpenses. amount is REAL and is summed by
	 * getSalesAmount_SRF1; order_id is not written by that insert.
	 */
	private final String myPROExpenseTable = "create table pro_expensedetails"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "expense_id VARCHAR, expense_type VARCHAR,comments VARCHAR," +
            "amount REAL, order_id INTEGER)";

	/**
	 * Customer directory. insertSNTCustomer does no duplicate check, so repeated inserts add rows.
	 */
	private final String mySNTCustomerTable = "create table snt_customer"
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + "serialno VARCHAR, customercode VARCHAR, customername VARCHAR, "
			+ "address VARCHAR, city VARCHAR, contactno VARCHAR, email VARCHAR, contactperson VARCHAR)";

	/**
	 * The one handle every query method uses. It is set in the constructor and replaced by open()
	 * when it has been closed.
	 */
	private SQLiteDatabase mydb;
	private DatabaseHelper myDBHelper;
	/**
	 * Passed to the helper in its super call. This is an instance field with an initializer, so it
	 * is already 15 when the constructor creates DatabaseHelper. onUpgrade matches exact values
	 * from 8 to 15, so a new value here reaches onUpgrade with no branch of its own unless one is
	 * added.
	 */
	private int myDATABASE_VERSION = 15;
	TRISession mySession;
	/**
	 * Of the methods here, only getValues writes to this error file, and only when its query
	 * throws.
	 */
	TRIErrorFile myErrFile;

	/**
	 * This is an inner, non-static class, so it reads the outer instance's name, version and
	 * schema strings directly.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {

		private final Context myDbContext;

		/**
		 * The super call only records name and version. The file is opened, and onCreate or
		 * onUpgrade run, on the first getWritableDatabase call, which the outer constructor makes.
		 */
		public DatabaseHelper(Context context) {
			super(context, myDATABASE_NAME, null, myDATABASE_VERSION);
			this.myDbContext = context;
			GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk on DatabaseHelper");
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the file has no schema yet, and creates the 19 tables in this order.
			// A failing statement skips the rest and the catch swallows it; the helper still
			// commits and records version 15, so the missing tables are not retried later.
			try {
				db.execSQL(myGartalor_Table);
				db.execSQL(myGartalor_Table_New);
				db.execSQL(myGartalor_Table_updated);
				db.execSQL(myDeviceConfigTable);
				db.execSQL(myGartalor_ValidTable);
				db.execSQL(myGeofenceTable);
				db.execSQL(myDispatchTable);
				db.execSQL(myProximityTable);
				db.execSQL(myOrderPlacementTable);
				db.execSQL(myInStockTable);
				db.execSQL(myPurchaseTable);
				db.execSQL(myJourneyPlanTable);
				db.execSQL(mySRFSalesOrderTable);
				db.execSQL(myRBSVisitTable);
				db.execSQL(myRBSCustomerTable);
				db.execSQL(myRBSPurposeTable);
				db.execSQL(myAlertTable);
				db.execSQL(myPROExpenseTable);
				db.execSQL(mySNTCustomerTable);
				GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk on create");

			} catch (SQLException sql) {
				sql.printStackTrace();
			}
		}

		/**
		 * Only the branch equal to newVer runs, so a device that skips versions gets just the
		 * statements of the target version; the version 15 branch also reads oldVer to add
		 * location_new, after location_updated, when oldVer is below 12. Each branch issues plain
		 * "create table" statements, so any table that already exists makes execSQL throw; the
		 * catch below then ends the whole upgrade and every later statement in that branch is
		 * skipped.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
			try {

				// Creates the 17 base tables, everything except location_new and location_updated.
				// The list then repeats the tables from orderplacement to snt_customer. Starting
				// from none of these tables, the first pass creates all 17, and then the second
				// create of orderplacement throws "already exists", which ends the branch in the
				// catch.
				if(newVer == 8){
					db.execSQL(myGartalor_Table);
                    db.execSQL(myDeviceConfigTable);
                    db.execSQL(myGartalor_ValidTable);
                    db.execSQL(myGeofenceTable);
                    db.execSQL(myDispatchTable);
                    db.execSQL(myProximityTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);

				}
				// Same tables and outcome as the version 8 branch. The extra creates of
				// alarmalert, pro_expensedetails and snt_customer at the end are not reached,
				// because the repeated orderplacement create throws first.
				if(newVer == 9){
					db.execSQL(myGartalor_Table);
                    db.execSQL(myDeviceConfigTable);
                    db.execSQL(myGartalor_ValidTable);
                    db.execSQL(myGeofenceTable);
                    db.execSQL(myDispatchTable);
                    db.execSQL(myProximityTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
					db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
				}
				// Same net result as the version 8 branch. The trailing repeats of
				// pro_expensedetails and snt_customer come after the repeated orderplacement,
				// whose failure ends the branch.
				if(newVer == 10){
					db.execSQL(myGartalor_Table);
                    db.execSQL(myDeviceConfigTable);
                    db.execSQL(myGartalor_ValidTable);
                    db.execSQL(myGeofenceTable);
                    db.execSQL(myDispatchTable);
                    db.execSQL(myProximityTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);

				}
				// Identical list to the version 10 branch, with the same outcome.
				if(newVer == 11){
					db.execSQL(myGartalor_Table);
                    db.execSQL(myDeviceConfigTable);
                    db.execSQL(myGartalor_ValidTable);
                    db.execSQL(myGeofenceTable);
                    db.execSQL(myDispatchTable);
                    db.execSQL(myProximityTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
                    db.execSQL(myOrderPlacementTable);
                    db.execSQL(myJourneyPlanTable);
                    db.execSQL(myInStockTable);
                    db.execSQL(myPurchaseTable);
                    db.execSQL(mySRFSalesOrderTable);
                    db.execSQL(myRBSVisitTable);
                    db.execSQL(myRBSCustomerTable);
                    db.execSQL(myRBSPurposeTable);
                    db.execSQL(myAlertTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
                    db.execSQL(myPROExpenseTable);
                    db.execSQL(mySNTCustomerTable);
				}
				// The only schema change at version 12 is the location_new table.
				if(newVer == 12){
					GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk 12");
					db.execSQL(myGartalor_Table_New);
					GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk 12 ok");
				}
				// Version 13 creates location_new again, so it only succeeds on a database where
				// the version 12 step never created it.
				if(newVer == 13){
					GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk 13");
					db.execSQL(myGartalor_Table_New);
				}
				// Version 14 adds location_updated alone.
				if(newVer == 14){
					GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk 14");
					db.execSQL(myGartalor_Table_updated);
				}
				// The current target version is 15, so upgrading any older database runs only this
				// branch, which creates location_updated and then, for databases older than version
				// 12, location_new. location_updated is the table the main location
				// insert, getValues, getDistance and both delete methods work on.
				if(newVer == 15){
					GartalorLog.logSrfDebug("-------> on upgrade okkkkkkk 14");
					db.execSQL(myGartalor_Table_updated);
					// Example: upgrading from 11 creates location_updated and then location_new;
					// upgrading from 13 creates only location_updated. Upgrading from 14, where
					// that table already exists, throws on the first create and ends in the catch
					// below.
					if (oldVer < 12) {
						db.execSQL(myGartalor_Table_New);
					}
				}
			}

			catch (Exception e) {
				// Because the exception is swallowed, SQLiteOpenHelper treats the upgrade as
				// successful and stores the new version, so onUpgrade does not run again for that
				// version.
				e.printStackTrace();
				GartalorLog.logSrfDebug("-------> on upgrade " + e);
			}
		}

	}

	/**
	 * The helper must exist before getWritableDatabase is called. That call is not wrapped in a
	 * try, so if the database cannot be opened the constructor throws.
	 */
	public TRIDBHelper(Context ctx) {
		mycontext = ctx;
		myDBHelper = new DatabaseHelper(mycontext);
		mydb = myDBHelper.getWritableDatabase();
		mySession = new TRISession(mycontext);
		myErrFile = new TRIErrorFile(mycontext);
	}

	// Turns values into SQL bind arguments using their text form, so a null value is stored as "null"
	private static String[] bindArgs(Object... values) {
		String[] args = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			// Example: a double 12.5 becomes "12.5" and an int 0 becomes "0". SQLite then applies
			// column affinity, so "0" bound to a NUMBER or INTEGER column is stored as the integer
			// 0.
			args[i] = String.valueOf(values[i]);
		}
		return args;
	}

	/**
	 * Gets a new handle from the helper only when the current one is closed, and returns this so a
	 * call can be chained, as in new TRIDBHelper(ctx).open().
	 */
	public TRIDBHelper open() {
		if (!mydb.isOpen())
			mydb = myDBHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the helper's database, which also closes the handle held in mydb. Later queries fail
	 * until open() runs; the wrapped methods just print the error, while dropGeofenceTable and
	 * insertAlarm_Alert let it propagate.
	 */
	public void close() {
		myDBHelper.close();
	}

	/**
	 * Writes one fix to the plain location table with 15 bound values in column order.
	 * mobile_unique_trans_id and msg_type are not in the list, so they stay NULL.
	 */
	public void insertValues(double current_lat, double current_long,
			String zone, String in_time, String out_time, String s_mob_id,
			int i_batt_status, String s_speed, String date_time,
			String s_distance, String s_gps_val, String s_ack_rec,
			String s_bit_alarm, String s_alarm_disp, int s_sync) {

		try {
			// Column names are written in single quotes. SQLite reads a quoted name in a column
			// list as an identifier, which is how these inserts work.
			String sql = "insert into location(" + "'current_lat',"
					+ "'current_long'," + "'zone'," + "'in_time',"
					+ "'out_time'," + "'mobile_id'," + "'battery_status',"
					+ "'speed'," + "'dateTime'," + "'distance',"
					+ "'is_gps_valid'," + "'ack_received'," + "'bit_alarm',"
					+ "'alarm_desc',"
					+ "'sync')" + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			mydb.execSQL(sql, bindArgs(current_lat, current_long, zone,
					in_time, out_time, s_mob_id, i_batt_status, s_speed,
					date_time, s_distance, s_gps_val, s_ack_rec,
					s_bit_alarm, s_alarm_disp, s_sync));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Writes one fix to validlocation with 11 values. mobile_unique_trans_id and msg_type are left
	 * NULL, unlike in the 13-argument overload.
	 */
	public void insertValidValues(double valid_lat, double valid_long,
			 String s_mob_id,
			String s_speed, String date_time, String s_distance,
			String s_gps_val, String s_ack_rec, String s_bit_alarm,
			String s_alarm_disp, int s_sync) {
		try {
			String sql = "insert into validlocation("
                    + "'valid_lat'," + "'valid_long',"
					+"'mobile_id',"
					+ "'speed'," + "'dateTime'," + "'distance',"
					+ "'is_gps_valid'," + "'ack_received'," + "'bit_alarm',"
					+ "'alarm_desc'," + "'sync')" + " values(?,?,?,?,?,?,?,?,?,?,?)";
			mydb.execSQL(sql, bindArgs(valid_lat, valid_long, s_mob_id,
					s_speed, date_time, s_distance, s_gps_val, s_ack_rec,
					s_bit_alarm, s_alarm_disp, s_sync));
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}
    /**
     * Writes to location_updated, the table that getValues, getDistance and the delete methods
     * read. The 22 bound values must stay in the same order as the 22 column names; prev_lat and
     * prev_long arrive as doubles and are stored as their text form.
     */
    public void insertValues(double current_lat, double current_long,
                             String zone, String in_time, String out_time, String s_mob_id,
                             int i_batt_status, String s_speed, String date_time,
                             String s_distance, String s_gps_val, String s_ack_rec,
                             String s_bit_alarm, String s_alarm_disp,
                             String mob_trans_id, String msg_type,int s_sync,double prev_lat,double prev_long,
                             String final_lat, String final_long, String distanceOfTwoLocations) {

        try {
            String sql = "insert into location_updated(" + "'current_lat',"
                    + "'current_long'," + "'zone'," + "'in_time',"
                    + "'out_time'," + "'mobile_id'," + "'battery_status',"
                    + "'speed'," + "'dateTime'," + "'distance',"
                    + "'is_gps_valid'," + "'ack_received'," + "'bit_alarm',"
                    + "'alarm_desc'," + "'mobile_unique_trans_id'," + "'msg_type',"
                    + "'sync','prev_lat','prev_long','final_lat','final_long',"
                    + "'DisOfTwoLocation')" + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            mydb.execSQL(sql, bindArgs(current_lat, current_long, zone,
                    in_time, out_time, s_mob_id, i_batt_status, s_speed,
                    date_time, s_distance, s_gps_val, s_ack_rec, s_bit_alarm,
                    s_alarm_disp, mob_trans_id, msg_type, s_sync, prev_lat,
                    prev_long, final_lat, final_long, distanceOfTwoLocations));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	/**
	 * Writes 19 values to location_new. final_lat, final_long and DisOfTwoLocation are not written
	 * here.
	 */
	public void insertValuesNew(double current_lat, double current_long,
                                    String zone, String in_time, String out_time, String s_mob_id,
                                    int i_batt_status, String s_speed, String date_time,
                                    String s_distance, String s_gps_val, String s_ack_rec,
                                    String s_bit_alarm, String s_alarm_disp,String mob_trans_id,String msg_type,int s_sync
            ,double prev_lat,double prev_long ) {

        try {
            String sql = "insert into location_new(" + "'current_lat',"
                    + "'current_long'," + "'zone'," + "'in_time',"
                    + "'out_time'," + "'mobile_id'," + "'battery_status',"
                    + "'speed'," + "'dateTime'," + "'distance',"
                    + "'is_gps_valid'," + "'ack_received'," + "'bit_alarm',"
                    + "'alarm_desc'," + "'mobile_unique_trans_id'," + "'msg_type',"
                    + "'sync','prev_lat','prev_long')" + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            mydb.execSQL(sql, bindArgs(current_lat, current_long, zone,
                    in_time, out_time, s_mob_id, i_batt_status, s_speed,
                    date_time, s_distance, s_gps_val, s_ack_rec, s_bit_alarm,
                    s_alarm_disp, mob_trans_id, msg_type, s_sync, prev_lat,
                    prev_long));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


        /**
         * Same as the 11-argument validlocation insert, but it also stores the transaction id and
         * message type, for 13 values.
         */
        public void insertValidValues(double valid_lat, double valid_long,
                                      String s_mob_id,
                                      String s_speed, String date_time, String s_distance,
                                      String s_gps_val, String s_ack_rec, String s_bit_alarm,
                                      String s_alarm_disp,String mob_trans_id,String msg_type,int s_sync) {
            try {
                String sql = "insert into validlocation("
                        + "'valid_lat'," + "'valid_long',"
                        +"'mobile_id',"
                        + "'speed'," + "'dateTime'," + "'distance',"
                        + "'is_gps_valid'," + "'ack_received'," + "'bit_alarm',"
                        + "'alarm_desc'," + "'mobile_unique_trans_id'," + "'msg_type',"+ "'sync')" + " values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
                mydb.execSQL(sql, bindArgs(valid_lat, valid_long, s_mob_id,
                        s_speed, date_time, s_distance, s_gps_val, s_ack_rec,
                        s_bit_alarm, s_alarm_disp, mob_trans_id, msg_type,
                        s_sync));
            }

            catch (Exception e) {
                e.printStackTrace();
            }

        }



	/**
	 * Formats the current moment in UTC with a 12-hour clock and an English AM/PM marker. For
	 * example, 13:05:09 UTC comes out with the time part "01:05:09 PM". In this day-first format,
	 * comparing the strings as text does not give chronological order.
	 */
	String getUtcDateTime() {
        long timestamp = System.currentTimeMillis();

        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a",Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = df.format(new Date(timestamp));
        GartalorLog.logSrfDebug("------------------->utc time to " + utcTime);
        return utcTime;
	}

	/**
	 * Steps the default-zone calendar back five days with add, which carries across month and year
	 * boundaries, and then formats that moment in UTC in the same pattern as getUtcDateTime.
	 */
	String getIntervalUtcDateTime() {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, -5);
		long timestamp = cal.getTimeInMillis();
		
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a",Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = df.format(new Date(timestamp));
        GartalorLog.logSrfDebug("-------->utc time from " + utcTime);
        return utcTime;
	}

	/**
	 * Returns at most five unsynced rows, oldest id first. delete_location_table runs the same
	 * selection, so reading a batch here and then calling it removes that batch, as long as no
	 * other write changes the unsynced rows in between. On failure it writes a line to the error
	 * file and returns null.
	 */
	public Cursor getValues()

	{   Cursor rs = null;
	try{
		rs = mydb.rawQuery("SELECT * FROM location_updated WHERE sync = '0' order by id asc LIMIT 5"
				, null);

	}
	catch (Exception e) {
		e.printStackTrace();
		myErrFile.writeFile("JSON parsing error in local database-------> " + e.toString() + " " + new Date());
	}

        return rs;
	}

    /**
     * Returns every unsynced location_new row, with no limit and no ordering.
     */
    public Cursor getValuesNew()

    {
        Cursor rs = null;
        try{
            rs = mydb.rawQuery("SELECT * FROM location_new WHERE sync = '0'"
                    , null);

        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return rs;
    }
    /**
     * Counts unsynced location_new rows by running the full SELECT and taking getCount.
     */
    public int getValuesCount() {
        Cursor rs = null;
        try {
             rs = mydb.rawQuery(
                    "SELECT * FROM location_new WHERE sync = '0'", null);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return rs.getCount();
    }
    /**
     * Returns every validlocation row still at sync 0.
     */
    public Cursor getValidValues() {
        Cursor rs = null;
        try {
            rs = mydb.rawQuery(
                    "SELECT * FROM validlocation WHERE sync = '0'", null);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return rs;
    }
    /**
     * Counts unsynced validlocation rows the same way getValuesCount does for location_new.
     */
    public int getValidValuesCount() {
        Cursor rs = null;
        try {
            rs = mydb.rawQuery(
                    "SELECT * FROM validlocation WHERE sync = '0'", null);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return rs.getCount();
    }
	/**
	 * Reads the distance of the row with the highest id, which is the most recently inserted fix
	 * whatever its sync value. Returns null when the table is empty or the query fails.
	 */
	public String getDistance() {
        Cursor rs = null;
		try {
            rs = mydb.rawQuery("SELECT distance FROM location_updated WHERE id = "
                    + "(SELECT MAX(id) FROM location_updated)", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (rs != null) {
			if (rs.moveToFirst()) {
				return rs.getString(0);
			}
			rs.close();
		}
		return null;
	}

	/**
	 * Despite the name, this removes the location_updated row with this id rather than flagging
	 * it.
	 */
	public void update_location_table(String aId) {
		try {
			String sql = "delete from location_updated where id=?";
			mydb.execSQL(sql, bindArgs(aId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The subquery picks the same five rows as getValues. Example: if the unsynced ids are 3, 4,
	 * 7, 9, 10 and 12, this deletes 3, 4, 7, 9 and 10 and keeps 12.
	 */
	public void delete_location_table() {
		try {
			String sql = "delete from location_updated where id in " +
					"(SELECT id FROM location_updated WHERE sync = '0' order by id asc LIMIT 5)";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Flags one validlocation row as synced. delete_Valid_location_table then deletes the rows
     * still at 0, so the flagged rows are the ones kept.
     */
    public void update_Valid_location_table(String aId) {
        try {
            String sql = "update validlocation set sync= '1' WHERE id =?";
            mydb.execSQL(sql, bindArgs(aId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete_Valid_location_table() {
        try {
            String sql = "delete from validlocation where sync= '0' ";
            mydb.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Caps location_updated. The inner query takes the 2500 unsynced rows with the largest
     * dateTime text. The middle query picks the one among them with the smallest dateTime, and the
     * outer delete removes every row with an id at or below its id, synced rows included. Example:
     * with 3000 unsynced rows whose ids 1 to 3000 rise with dateTime, the kept set is 501 to 3000,
     * and ids 1 to 501 are deleted, leaving 2499.
     */
    public void delete_location_2500() {
        try {
			String sql = "delete from location_updated where id <= ( Select id  from location_updated where id in " +
					"(select id from location_updated where sync=0 order by dateTime desc LIMIT 2500) order by dateTime asc LIMIT 1)";
			mydb.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


	/**
	 * Returns the whole deviceconfiguration table and logs its row count.
	 */
	public Cursor getDeviceDetails() {
        Cursor rs = null;
		try {
			rs = mydb.rawQuery("select * from deviceconfiguration", null);
			GartalorLog.logHelpers(rs.getCount() + " aCount");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}

	/**
	 * Replaces the single configuration row. The delete and the insert run as separate statements
	 * with no transaction, so if the insert fails the table is left empty.
	 */
	public void setDeviceConfig(String aDeviceId, String aOrgCode,
			String aMobNo, int aSync) {
		try {
			mydb.execSQL("Delete from deviceconfiguration");

			String sql = "insert into deviceconfiguration('device_id','org_code','mobile_no','sync')"
					+ "values(?,?,?,?) ";
			mydb.execSQL(sql, bindArgs(aDeviceId, aOrgCode, aMobNo, aSync));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Has no WHERE clause, so it sets sync on every row; setDeviceConfig keeps that to a single
	 * row.
	 */
	public void updateDeviceConfigSync(String aISync) {
		try {
			GartalorLog.logHelpers(aISync + " updateDeviceConfigSync");
			String sql = "update deviceconfiguration set sync=?";
			mydb.execSQL(sql, bindArgs(aISync));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first row's sync as text, for example "1" after updateDeviceConfigSync("1"). It
	 * returns "0" when the table is empty or the query throws.
	 */
	public String getDeviceConfigurationStatus() {
        Cursor aCusCursor = null;
		String aState = "0";
		try {
			aCusCursor = mydb.rawQuery("select * from deviceconfiguration",
					null);
			if (aCusCursor != null && aCusCursor.getCount() > 0) {
				aCusCursor.moveToFirst();
				aState = aCusCursor.getString(aCusCursor.getColumnIndex("sync"));
				GartalorLog.logHelpers(aState + " getDeviceConfigurationStatus");
			}
			aCusCursor.close();
			return aState;
		} catch (Exception e) {
			e.printStackTrace();
			return aState;
		}

	}

	/**
	 * Appends one geofence point without checking for duplicates, so loading the same zone twice
	 * doubles its points.
	 */
	public void insertGeofenceCoordinates(String aGeozoneId,
			String aSequenceNo, String aLatitude, String aLongitude,
			String aType, String aDistance) {
		try {
			String sql = "insert into geofence('geozoneid','sequenceno','latitude','longitude','type','distance')"
					+ " values(?,?,?,?,?,?)";
			mydb.execSQL(sql, bindArgs(aGeozoneId, aSequenceNo, aLatitude,
					aLongitude, aType, aDistance));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Grouping on geozoneid gives one row per zone id, which works like DISTINCT.
	 */
	public Cursor getGeofenceList() {
        Cursor aCursor = null;
		try {
			aCursor = mydb
					.rawQuery("SELECT geozoneid from geofence group by geozoneid",
							null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Returns all points of one zone. There is no ORDER BY, so sequenceno order is not guaranteed.
	 */
	public Cursor getGeofenceCoordinates(String aGeofenceID) {
        Cursor aCoCrusor = null;
		try {
			aCoCrusor = mydb.rawQuery("SELECT * from geofence WHERE geozoneid = ?", bindArgs(aGeofenceID));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCoCrusor;
	}

	/**
	 * Empties geofence but keeps the table. It has no try block, so SQL errors reach the caller.
	 */
	public void dropGeofenceTable() {
		mydb.execSQL("DELETE FROM geofence");
	}

	/**
	 * Reports whether the shared handle is still open, for example false after close() until
	 * open() runs.
	 */
	public boolean checkDatabaseConnection() {
		return mydb.isOpen();
	}

	/**
	 * Writes one dispatch record with 19 bound values. The int flags photo_flag and sign_flag are
	 * bound as their text, which SQLite stores as integers because the columns have INTEGER
	 * affinity.
	 */
	public void insertJobActivities(String aLatitude, String aLongitude,
			String aDateTime, String aSpeed, String aModelNum, String aOdometer,
			String aBitAlarm, String aAlarmDesc, String aAckRec,
			String aGpsValid, String aMobUniqueId, String aMsgType,
            String aGpsBased, String aPhoto,
			String aSign, int aPhotoFlag, int aSignFlag, String aComment,
			String aSynType) {
		try {

			String sql = "insert into dispatch('current_lat','current_long',"
					+ "'utc_time','speed','model_num','odometer', " +
					"'bit_alarm', 'alarm_desc', 'ack_received', 'gps_valid'," +
					" 'mobile_uniqueid', 'msg_type', 'gps_based', 'photo_byts', " +
					"'sign_bytes', 'photo_flag', 'sign_flag', 'comment', 'syn_type') "
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			mydb.execSQL(sql, bindArgs(aLatitude, aLongitude, aDateTime,
					aSpeed, aModelNum, aOdometer, aBitAlarm, aAlarmDesc,
					aAckRec, aGpsValid, aMobUniqueId, aMsgType, aGpsBased,
					aPhoto, aSign, aPhotoFlag, aSignFlag, aComment, aSynType));
			GartalorLog.logHelpers("Inserted");
		} catch (Exception ex) {
			ex.printStackTrace();
			GartalorLog.logHelpers(ex.toString());
		}
	}

	/**
	 * Only rows whose syn_type is '1' are returned; rows with other values stay in the table
	 * untouched.
	 */
	public Cursor getDispatchJobs() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery(
					"SELECT * FROM dispatch WHERE syn_type = '1'", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * The "Row deleted" log line is written before the delete runs, so it appears even if the
	 * delete fails.
	 */
	public void update_dispatch_table(String aId) {
		try {
			GartalorLog.logHelpers("Row deleted");
			String sql = "delete from dispatch where id=?";
			mydb.execSQL(sql, bindArgs(aId));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * checkJobIDExists runs twice, once for the log and once for the test. A job already present
	 * is left as it is, with no update of status or coordinates, so each job_id is inserted only
	 * once through this method.
	 */
	public void insertJobProxiTable(String aJob_ID, String aCustomer,
			String aJobLat, String aJobLong, String aJobStatus, int aProxi) {

		try {
			GartalorLog.logProximitis("checkJobIDExists(aJobID)"
					+ checkJobIDExists(aJob_ID));
			if (checkJobIDExists(aJob_ID) == 0) {
				GartalorLog.logProximitis("checkJobIDExists(aJobID) inserted");
				String sql = "insert into proximity('job_id','job_client','job_lat','job_long','job_status','proxi_status')"
						+ " values(?,?,?,?,?,?)";
				mydb.execSQL(sql, bindArgs(aJob_ID, aCustomer, aJobLat,
						aJobLong, aJobStatus, aProxi));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns how many proximity rows have this job_id. A failing query also returns 0, which
	 * insertJobProxiTable treats as "not present".
	 */
	public int checkJobIDExists(String aJobID) {
		int aCount = 0;
		try {
			Cursor mRet = mydb.rawQuery("SELECT * FROM proximity WHERE job_id=?",
					bindArgs(aJobID));
			aCount = mRet.getCount();
			mRet.close();
			return aCount;
		} catch (Exception e) {
			e.printStackTrace();
			return aCount;
		}
	}

	/**
	 * Removes every proximity row with this job_id.
	 */
	public void deleteJobProxiTable(String aJobID) {
		try {
			String sql = "delete from proximity where job_id=?";
			mydb.execSQL(sql, bindArgs(aJobID));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns jobs whose proxi_status is still 0; updateJobProxiTable moves a job out of this set.
	 */
	public Cursor getJobProxiTable() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery(
					"SELECT * FROM proximity WHERE proxi_status = 0", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Returns the autoincrement id of the first row with this job_id, or -1 when there is none or
	 * the query fails.
	 */
	public int getUniqueDBID(String aJobID) {
        Cursor mRet = null;
		try {
			mRet = mydb.rawQuery("SELECT id FROM proximity WHERE job_id=?",
					bindArgs(aJobID));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mRet != null) {
			if (mRet.getCount() > 0) {
				mRet.moveToFirst();
				int aCount = mRet.getInt(0);
				mRet.close();
				return aCount;
			}
		}
		return -1;
	}

	/**
	 * Sets proxi_status to 1 for the job, which removes it from getJobProxiTable results.
	 */
	public void updateJobProxiTable(String aJobID) {
		try {
			GartalorLog.logProximitis("updateJobProxiTable");
			String sql = "UPDATE proximity SET proxi_status = 1 WHERE job_id = ?";
			mydb.execSQL(sql, bindArgs(aJobID));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one order line with 22 bound values in the same order as the column list. The
	 * "Products inserted" log line comes before the insert and does not show that it succeeded.
	 */
	public void insertProduct_MC(String aCusType, String aDistri, String aDistriID,
                                 String aRetailer, String aRetailerID,
                                 String aCategory, String aCategoryID, String aProduct,
                                 String aProductID, String aShade, String aShadeID, String aQuantity,
                                 String aLength, String aGMS, String aGSM, String aDetailID,
                                 String aState, String aStateID, String aCity, String aCityID,
                                 int aUniqueID, String aLocation) {

		try {
			GartalorLog.logWebServiceSpaced("insertProduct_MC" + aDistri
					+ " " + aDistriID + " " + aRetailer + " " + aRetailerID
					+ " " + aCategory + " " + aCategoryID + " " + aProduct + " "
					+ aProductID + " " + aShade + " " + aShadeID + " "
					+ aQuantity + " " + aLength + " " + aGMS + " " + aGSM + " "
					+ aDetailID + " " + aState + " " + aCity + " " + aStateID
					+ " " + aCityID + " " + aUniqueID);

			String sql = "insert into orderplacement('customer_type', 'distributor', 'distributor_id'," + " " +
                    "'retailer', 'retailer_id', 'category', 'category_id', 'product', 'product_id', 'shade', " +
                    "'shade_id', 'quantity', 'length', 'gms', 'gsm', 'detail_id', 'state'," +
                    "'state_id', 'city', 'city_id', 'unique_id', 'location')" + " "
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			GartalorLog.logMcCustomerMapping("Products inserted");
			mydb.execSQL(sql, bindArgs(aCusType, aDistri, aDistriID,
					aRetailer, aRetailerID, aCategory, aCategoryID, aProduct,
					aProductID, aShade, aShadeID, aQuantity, aLength, aGMS,
					aGSM, aDetailID, aState, aStateID, aCity, aCityID,
					aUniqueID, aLocation));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns every order line, with no ordering.
	 */
	public Cursor getProduct_MC() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM orderplacement",
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Counts order lines by loading them all; a failed query counts as 0.
	 */
	public int getProductCount() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM orderplacement",
					null);
			int aCount;
			if (aCursor != null) {
				aCount = aCursor.getCount();
			} else {
				aCount = 0;
			}
			return aCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Builds a literal such as id='5'. The id column has integer affinity, so SQLite converts '5'
	 * to 5 and the row with id 5 matches.
	 */
	public void removeProduct(int aUniqueID) {
		try {
			String sql = "delete from orderplacement where id='" + aUniqueID
					+ "'";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeAllProducts() {
		try {
			String sql = "delete from orderplacement";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes one plan row with 13 values. The log line leaves out jobcode and jobstatus.
	 */
	public void insertPlan_MC(String aCustomerType,
			String aDistri, String aDistriID, String aRetailer,
			String aRetailerID,
			String aState, String aStateID, String aCity, String aCityID,
			String aDate, String aJobCode, String aJobStatus, String aLocation) {
		try {
			GartalorLog.logWebServiceSpaced("insertPlan_MC" + aCustomerType
					+ " " + aDistri + " " + aDistriID + " " + aRetailer + " "
					+ aRetailerID + " " + aState + " " + aStateID + " " + aCity
					+ " " + aCityID + " " + aDate + " " + aLocation);

			String sql = "insert into journeyplan('customer_type', 'distributor', 'distributor_id'," + " " +
                    "'retailer', 'retailer_id', 'state','state_id', 'city', 'city_id', 'date', 'jobcode', 'jobstatus', 'location')" + " "
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";

			GartalorLog.logMcCustomerMapping("Plan inserted");
			mydb.execSQL(sql, bindArgs(aCustomerType, aDistri, aDistriID,
					aRetailer, aRetailerID, aState, aStateID, aCity, aCityID,
					aDate, aJobCode, aJobStatus, aLocation));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * True when at least one plan has the same distributor, retailer and date; false when none
	 * does or the query throws.
	 */
	public boolean checkPlanExist(String aDistributorID, String aRetailerID, String aDate){
        Cursor aCursor = null;
		try{
			aCursor = mydb.rawQuery("SELECT * FROM journeyplan WHERE distributor_id=? and retailer_id=? and date=?",
					bindArgs(aDistributorID, aRetailerID, aDate));
			GartalorLog.logWebServiceSpaced("checkPlanExist" + aCursor.getCount());
			if(aCursor!=null){
				if (aCursor.getCount()>0){
					return true;
				}else
					return false;
			}else
				return false;

		} catch(Exception e){
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Counts plans by loading every row; a failed query counts as 0.
	 */
	public int getPlanCount() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM journeyplan",
					null);
			int aCount;
			if (aCursor != null) {
				aCount = aCursor.getCount();
			} else {
				aCount = 0;
			}
			return aCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Cursor getPlan_MC() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM journeyplan",
					null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Removes the one plan whose row id is aPlanId.
	 */
	public void removePlan(int aPlanId){
		try{
			String sql = "delete from journeyplan where id=?";
			mydb.execSQL(sql, bindArgs(aPlanId));

		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Empties journeyplan; removePlan deletes just one row by id.
	 */
	public void removeAllPlans(){
		try{
			String sql = "delete from journeyplan";
			mydb.execSQL(sql);
		} catch (Exception e){
		e.printStackTrace();
		}
	}

	/**
	 * Adds or updates by (item_id, dealer_id) in the table that aType names. When the pair already
	 * exists, only item_quantity changes and name, description and sync keep their old values. For
	 * a type other than the two known strings, checkIf_PWItemExist returns 0 and neither insert
	 * branch matches, so nothing is written.
	 */
	public void insertInStockDetails(String aType, String aItemID, String aItemName,
                                     String aDescription, int aQuantity,
                                     int aItemSync, String aDealerID, String aDealerName) {

		try {

            GartalorLog.logPwInstock("insertInStockDetails" + aItemID + " " +
                    aItemName + " " + aDescription + " " + aQuantity + " " +
                    aItemSync + " " + aDealerID + " " +aDealerName);

			if (checkIf_PWItemExist(aType, aItemID, aDealerID) == 0) {
                if (aType.equals("pnm_instock")) {
                    String sql = "insert into instock('item_id', 'item_name', 'item_description', " +
                            "'item_quantity', 'item_sync', 'dealer_id', 'dealer_name')"
                            + " " + "values(?,?,?,?,?,?,?)";

                    GartalorLog.logMcCustomerMapping("Products inserted");
                    mydb.execSQL(sql, bindArgs(aItemID, aItemName, aDescription,
                            aQuantity, aItemSync, aDealerID, aDealerName));
                }else if (aType.equals("pnm_purchase")) {
                    String sql = "insert into purchase('item_id', 'item_name', 'item_description', " +
                            "'item_quantity', 'item_sync', 'dealer_id', 'dealer_name')"
                            + " " + "values(?,?,?,?,?,?,?)";

                    GartalorLog.logMcCustomerMapping("Products inserted");
                    mydb.execSQL(sql, bindArgs(aItemID, aItemName, aDescription,
                            aQuantity, aItemSync, aDealerID, aDealerName));
                }
			} else {

				GartalorLog.logMcCustomerMapping("Products updated");
                if (aType.equals("pnm_instock")) {
                    String sql = "update instock set item_quantity=?"
                            + " WHERE item_id = ?"
                            + " and dealer_id=?";
                    mydb.execSQL(sql, bindArgs(aQuantity, aItemID, aDealerID));
                } else if (aType.equals("pnm_purchase")) {
                    String sql = "update purchase set item_quantity=?"
                            + " WHERE item_id = ?"
                            + " and dealer_id=?";
                    mydb.execSQL(sql, bindArgs(aQuantity, aItemID, aDealerID));
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the stored quantity for the pair, or -1 when no row matches or the type is unknown.
	 */
	private int getQuantity_PW(String aType, String aItemID, String aDealerID) {

        Cursor mRet = null;
		try {
            if (aType.equals("pnm_instock")) {
                mRet = mydb.rawQuery("SELECT item_quantity FROM instock WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealerID));
            } else if (aType.equals("pnm_purchase")) {
                mRet = mydb.rawQuery("SELECT item_quantity FROM purchase WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealerID));
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mRet != null) {
			if (mRet.getCount() > 0) {
				mRet.moveToFirst();
				int aQuantity = mRet.getInt(0);
				GartalorLog.logPwInstock(aQuantity + " aQuantity ");
				mRet.close();
				return aQuantity;
			}
		}
		return -1;
	}

	/**
	 * Returns the number of rows for the pair. An unknown type leaves aCursor null, and the
	 * resulting exception is caught and returns 0.
	 */
	private int checkIf_PWItemExist(String aType, String aItemID, String aDealer) {
        try{
            Cursor aCursor = null;
            if (aType.equals("pnm_instock")) {
                aCursor = mydb.rawQuery("SELECT * FROM instock WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealer));
            } else if (aType.equals("pnm_purchase")) {
                aCursor = mydb.rawQuery("SELECT * FROM purchase WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealer));
            }
            return aCursor.getCount();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
	}

	/**
	 * Returns every row of one dealer from the table that aType selects; an unknown type returns
	 * null.
	 */
	public Cursor getInStockDetails(String aType, String aDealer) {
        Cursor aCursor = null;
		try {
            if (aType.equals("pnm_instock")) {
                aCursor = mydb.rawQuery("SELECT * FROM instock WHERE dealer_id=?",
                        bindArgs(aDealer));
            } else if (aType.equals("pnm_purchase")) {
                aCursor = mydb.rawQuery("SELECT * FROM purchase WHERE dealer_id=?",
                        bindArgs(aDealer));
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Returns item_sync of the first matching row, or -1 when none matches.
	 */
	public int getItemSyncDetails(String aType, String aItemID, String aDealer) {
        GartalorLog.logPwInstock("aState " + aItemID + " asd " + aDealer);
        Cursor mRet = null;
		try {
            if (aType.equals("pnm_instock")) {
                mRet = mydb.rawQuery("SELECT item_sync FROM instock WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealer));
            } else if (aType.equals("pnm_purchase")) {
                mRet = mydb.rawQuery("SELECT item_sync FROM purchase WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealer));
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
		GartalorLog.logPwInstock(mRet.getCount() + " aState aCursor ");
		if (mRet != null) {
			if (mRet.getCount() > 0) {
				mRet.moveToFirst();
				int aSync = mRet.getInt(0);
				GartalorLog.logPwInstock(aSync + " aState ");
				mRet.close();
				return aSync;
			}
		}
		return -1;

	}

	/**
	 * Returns the quantity of the first matching row, or -1 when none matches; this method is
	 * public and does the same lookup as getQuantity_PW.
	 */
	public int getItemQuantityDetails(String aType, String aItemID, String aDealer) {
        GartalorLog.logPwInstock("aState " + aItemID + " asd " + aDealer);
        Cursor mRet = null;
		try {
            if (aType.equals("pnm_instock")) {
                mRet = mydb.rawQuery("SELECT item_quantity FROM instock WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealer));
            } else if (aType.equals("pnm_purchase")) {
                mRet = mydb.rawQuery("SELECT item_quantity FROM purchase WHERE item_id=?"
                        + " and dealer_id=?", bindArgs(aItemID, aDealer));
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mRet != null) {
			if (mRet.getCount() > 0) {
				mRet.moveToFirst();
				int aQty = mRet.getInt(0);
				GartalorLog.logPwInstock(aQty + " aQuantity ");
				mRet.close();
				return aQty;
			}
		}
		return -1;

	}

	/**
	 * Deletes the rows for one item and dealer from the table that aType selects.
	 */
	public void removeProduct_PW(String aType, String aItemID, String aDealer){
		try{
            String sql;
            if (aType.equals("pnm_instock")) {
                 sql = "delete from instock where item_id=?"
                        + " and dealer_id=?";

            } else if (aType.equals("pnm_purchase")) {
                 sql = "delete from purchase where item_id=?"
                        + " and dealer_id=?";
            }else
                sql="";
			mydb.execSQL(sql, bindArgs(aItemID, aDealer));
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Counts one dealer's rows in the selected table; an unknown type or a failed query gives 0.
	 */
	public int getProductCount_PW(String aDealer, String aType) {
        Cursor aCursor = null;
		try {
            if (aType.equals("pnm_instock")) {
                 aCursor = mydb.rawQuery("SELECT * FROM instock WHERE dealer_id=?",
                        bindArgs(aDealer));
            } else if (aType.equals("pnm_purchase")) {
                aCursor = mydb.rawQuery("SELECT * FROM purchase WHERE dealer_id=?",
                        bindArgs(aDealer));
            }
			int aCount;
			if (aCursor != null) {
				aCount = aCursor.getCount();
			} else {
				aCount = 0;
			}
			return aCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Removes all of one dealer's rows from the selected table.
	 */
	public void clearAllProd_PW(String aType, String aDealer){
		try{
			String aSql;
			if(aType.equals("pnm_instock"))
				aSql = "delete from instock WHERE dealer_id=?";
			else if(aType.equals("pnm_purchase"))
				aSql = "delete from purchase WHERE dealer_id=?";
			else
				aSql = "";
			mydb.execSQL(aSql, bindArgs(aDealer));
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Stores 11 values; aOrderId appears only in the log line and is not written to order_id.
	 */
	public void insertSRFSales(String aCusID, String aCusName,
                               String aSegID, String aSegName, String aIteID,
                               String aIteName, String aDes, int aQty,
                               String aRate, String aDis, double aAmt, int aOrderId) {

		try {
			GartalorLog.logWebServiceSpaced("insertSRFSales" + aCusID + " "
					+ aCusName + " " + aSegID + " " + aSegName + " " + aIteID
					+ " " + aIteName + " " + aDes + " " + aQty + " " + aRate
					+ " " + aDis + " " + aAmt + " " + aOrderId);

			String sql = "insert into srf_salesorder('customer_id', 'customer_name', 'segment_id'," + " " +
                    "'segment_name', 'item_id', 'item_name','description', 'quantity', 'rate', 'discount'," +
                    " 'amount')" + " " + "values(?,?,?,?,?,?,?,?,?,?,?)";

			GartalorLog.logMcCustomerMapping("Plan inserted");
			mydb.execSQL(sql, bindArgs(aCusID, aCusName, aSegID, aSegName,
					aIteID, aIteName, aDes, aQty, aRate, aDis, aAmt));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps its arguments onto expense columns by position: aCusID goes to expense_id, aCusName to
	 * expense_type, aItemName to comments, and amount to amount. aOrderId is only logged.
	 */
	public void insertPROExpenses(String aCusID, String aCusName, String aItemName, double amount, int aOrderId) {

        try {
            GartalorLog.logWebServiceSpaced("insertPROSales" + aCusID + " "
                    + aCusName + " " + amount + " " + aOrderId);

            String sql = "insert into pro_expensedetails('expense_id', 'expense_type','comments'," + " "  + "'amount')" + " " + "values(?,?,?,?)";
            GartalorLog.logMcCustomerMapping("Plan inserted");
            mydb.execSQL(sql, bindArgs(aCusID, aCusName, aItemName, amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Returns every sales line, with no ordering.
	 */
	public Cursor getSalesOrderLst_SRF() {
		Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM srf_salesorder", null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Gives one row per customer_id. For example, lines (qty 2, amount 100) and (qty 3, amount 50)
	 * for the same customer give total_quantity 5 and total_amount 150. customer_name comes from
	 * one of that customer's rows.
	 */
	public Cursor getGroupedSalesOrderLst_SRF() {
		Cursor aCursor = null;
		try {
			aCursor = mydb
					.rawQuery(
							"SELECT customer_id, customer_name, SUM(quantity) as total_quantity, SUM(amount) as total_amount FROM srf_salesorder GROUP BY customer_id",
							null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * The int id is joined straight into the statement, so it matches that single row.
	 */
	public void removeSales_SRF(int aUniqueID) {
		try {
			String sql = "delete from srf_salesorder where id=" + aUniqueID
					+ "";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts sales lines by loading every row; a failed query counts as 0.
	 */
	public int getSalesCount_SRF() {
		Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM srf_salesorder",
					null);
			int aCount;
			if (aCursor != null) {
				aCount = aCursor.getCount();
			} else {
				aCount = 0;
			}
			return aCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * An aggregate with no GROUP BY returns exactly one row even for an empty table, so the -1
	 * fallback is reached only when the query throws.
	 */
	public double getSalesAmount_SRF() {
		try {
            Cursor aCursor = mydb.rawQuery("SELECT SUM(amount) FROM srf_salesorder", null);
            if (aCursor != null && aCursor.getCount() > 0) {
                aCursor.moveToFirst();
                double aSync = aCursor.getDouble(0);
                aCursor.close();
                GartalorLog.logAlarmService("SRF_SALES " + aSync);
                return aSync;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Empties srf_salesorder.
	 */
	public void removeAllSalesOrder_SRF() {
		try {
			String sql = "delete from srf_salesorder";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Returns every expense line.
	 */
	public Cursor getSalesOrderLst_SRF1() {
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM pro_expensedetails", null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}

	public Cursor getGroupedSalesOrderLst_SRF1() {
        Cursor aCursor = null;
		try {
			aCursor = mydb
					.rawQuery(
							"SELECT customer_id, customer_name,expense_id,expense_type,comments, SUM(amount) as total_amount FROM pro_expensedetails GROUP BY customer_id",
							null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return aCursor;
	}


	/**
	 * Deletes the expense line with this id.
	 */
	public void removeSales_SRF1(int aUniqueID) {
		try {
			String sql = "delete from pro_expensedetails where id=" + aUniqueID
					+ "";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts expense lines by loading every row; a failed query counts as 0.
	 */
	public int getSalesCount_SRF1() {
		Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM pro_expensedetails",
					null);
			int aCount;
			if (aCursor != null) {
				aCount = aCursor.getCount();
			} else {
				aCount = 0;
			}
			return aCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Sums amount over pro_expensedetails. As with getSalesAmount_SRF, the single aggregate row
	 * means -1 comes only from an exception.
	 */
	public double getSalesAmount_SRF1() {
		try {
			Cursor aCursor = mydb.rawQuery("SELECT SUM(amount) FROM pro_expensedetails", null);
			if (aCursor != null && aCursor.getCount() > 0) {
				aCursor.moveToFirst();
				double aSync = aCursor.getDouble(0);
				aCursor.close();
				GartalorLog.logAlarmService("SRF_SALES " + aSync);
				return aSync;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Empties pro_expensedetails.
	 */
	public void removeAllSalesOrder_SRF1() {
		try {
			String sql = "delete from pro_expensedetails";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts only when customer_id is not yet stored. An existing id keeps its old name even if
	 * aCusName differs.
	 */
	public void insertCustomer_RBS(String aCusID, String aCusName){
		try {
            if(checkIsCustomerExist(aCusID) == 0) {
                String sql = "insert into rbs_customer('customer_id', 'customer_name')"
                        + " " + "values(?,?)";
                GartalorLog.logMcCustomerMapping("insertCustomer_RBS inserted");
                mydb.execSQL(sql, bindArgs(aCusID, aCusName));
            }
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Returns how many customers have this id; a failed query returns 0, which lets the insert go
     * ahead.
     */
    private int checkIsCustomerExist(String aCusID){
        try {
            Cursor aCursor = mydb.rawQuery("SELECT * FROM rbs_customer WHERE customer_id=?",
                    bindArgs(aCusID));
            return aCursor.getCount();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

	/**
	 * DISTINCT on the id and name pair hides repeated pairs, though the id check on insert already
	 * prevents them.
	 */
	public Cursor getCustomer_RBS(){
        Cursor aCursor = null;
		try{
			aCursor = mydb.rawQuery("SELECT DISTINCT customer_id, customer_name FROM rbs_customer", null);
		}catch (Exception e){
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Empties the customer list.
	 */
	public void deleteCustomer_RBS() {
		try {
			String sql = "delete from rbs_customer";
			mydb.execSQL(sql);
			GartalorLog.logDispatch("RBSVISIT DB Deleted");
		} catch (Exception e) {
			e.printStackTrace();
			GartalorLog.logDispatch("RBSVISIT DB Delete error");
		}
	}

	/**
	 * Inserts only when purpose_id is not yet stored; an existing id keeps its old name.
	 */
	public void insertPurpose_RBS(String aPurID, String aPurName){
		try {
            if(checkIsPurposeExist(aPurID) == 0) {
                String sql = "insert into rbs_purpose('purpose_id', 'purpose_name')"
                        + " " + "values(?,?)";
                GartalorLog.logMcCustomerMapping("insertPurpose_RBS inserted");
                mydb.execSQL(sql, bindArgs(aPurID, aPurName));
            }
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Returns how many purposes have this id; 0 on failure.
     */
    private int checkIsPurposeExist(String aPurID){
        try {
            Cursor aCursor = mydb.rawQuery("SELECT * FROM rbs_purpose WHERE purpose_id=?",
                    bindArgs(aPurID));
            return aCursor.getCount();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

	/**
	 * Returns each distinct purpose id and name pair.
	 */
	public Cursor getPurpose_RBS(){
        Cursor aCursor = null;
		try{
			aCursor = mydb.rawQuery("SELECT DISTINCT purpose_id, purpose_name FROM rbs_purpose", null);
		}catch (Exception e){
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Empties the purpose list.
	 */
	public void deletePurpose_RBS() {
		try {
			String sql = "delete from rbs_purpose";
			mydb.execSQL(sql);
			GartalorLog.logDispatch("deletePurpose_RBS DB Deleted");
		} catch (Exception e) {
			e.printStackTrace();
			GartalorLog.logDispatch("deletePurpose_RBS DB Delete error");
		}
	}

	/**
	 * Writes one visit with 12 values in column order, with the caller's visit_sync value.
	 */
	public void insertVisit_RBS(String aCusID,
                                String aCusName, String aCusMobile, String aCusAddr,
                                String aCusLat, String aCusLon, String aRemarks,
                                String aPurpose, int aVisitSync, String aLat, String aLon, String aDate){
		try{
			String sql = "insert into rbs_visit('customer_id', 'customer_name', " +
                    "'customer_mobile', 'customer_address', 'customer_latitude'," +
                    " 'customer_longitude','remarks', 'purpose', 'visit_sync', " +
                    "'current_latitude', 'current_longitude', 'date')" + " "
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?)";
			GartalorLog.logMcCustomerMapping("insertVisit_RBS inserted");
			mydb.execSQL(sql, bindArgs(aCusID, aCusName, aCusMobile, aCusAddr,
					aCusLat, aCusLon, aRemarks, aPurpose, aVisitSync, aLat,
					aLon, aDate));
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns visits still at visit_sync 0, the first of three steps: read the unsynced rows, flag
	 * them with updateVisit_RBS, then remove them with deleteVisit_RBS.
	 */
	public Cursor getVisit_RBS(){
        Cursor aCursor = null;
		try {
			aCursor = mydb.rawQuery("SELECT * FROM rbs_visit WHERE visit_sync = 0", null);

		}catch (Exception e){
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Sets visit_sync to 1 for the visit whose id is joined into the statement.
	 */
	public void updateVisit_RBS(int aID){
		try {
			GartalorLog.logProximitis("updateVisit_RBS");
			String sql = "UPDATE rbs_visit SET visit_sync = 1 WHERE id = " + aID;
			mydb.execSQL(sql);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Deletes only visits already flagged 1, so unflagged visits survive.
	 */
	public void deleteVisit_RBS(){
		try{
			String sql = "delete from rbs_visit WHERE visit_sync = 1";
			mydb.execSQL(sql);
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Has no try block, unlike most writers here, so an SQL error reaches the caller.
	 */
	public void insertAlarm_Alert(String aMessage, String aUTC,
			int aStatus) {
        String sql = "insert into alarmalert('message', 'utc_time', 'sync')"
                + " " + "values(?,?,?)";
		mydb.execSQL(sql, bindArgs(aMessage, aUTC, aStatus));
	}
	
	/**
	 * Returns alerts with sync 0.
	 */
	public Cursor getAlarmAlert(){
        Cursor aCursor = null;
		try{
			aCursor = mydb.rawQuery("SELECT * FROM alarmalert WHERE sync = 0", null);
		}catch (Exception e){
			e.printStackTrace();
		}
		return aCursor;
	}
	
	/**
	 * Deletes one alert by id.
	 */
	public void deleteAlarmAlert(String aID){
		try {
			String sql = "delete from alarmalert where id=?";
			mydb.execSQL(sql, bindArgs(aID));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends one customer with eight values and no duplicate check.
	 */
	public void insertSNTCustomer(String aSerNo, String aCusCode, String aCusName,
                                String aCusAddr, String aCusCity, String aCusContNo,
                                String aCusEmail, String aCusConPer){
		try {
			GartalorLog.logSntCustomer("insertSNTCustomerserialno " + aSerNo + "customercode " + aCusCode + "customername " +
					aCusName + " " + aCusAddr + " " + aCusCity + " " + aCusContNo + " " + aCusEmail + " " + aCusConPer);
			String sql = "insert into snt_customer('serialno', 'customercode','customername'," + " " +
                    "'address','city', 'contactno','email', " + "'contactperson')" + " "
					+ "values(?,?,?,?,?,?,?,?)";
			GartalorLog.logMcCustomerMapping("Customer inserted");
			mydb.execSQL(sql, bindArgs(aSerNo, aCusCode, aCusName, aCusAddr,
					aCusCity, aCusContNo, aCusEmail, aCusConPer));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DISTINCT over * includes the autoincrement id, so repeated customer data stored under
	 * different ids is still returned once per row.
	 */
	public Cursor getCustomer_SNT(){
        Cursor aCursor = null;
		try{
			aCursor = mydb.rawQuery("SELECT DISTINCT * FROM snt_customer", null);
		}catch (Exception e){
			e.printStackTrace();
		}
		return aCursor;
	}

	/**
	 * Empties snt_customer. Its error log line carries the same text as deleteCustomer_RBS.
	 */
	public void deleteCustomer_SNT() {
		try {
			String sql = "delete from snt_customer";
			mydb.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			GartalorLog.logDispatch("RBSVISIT DB Delete error");
		}
	}
}
