/*
 * Registration screen that collects an organization code and a mobile number, makes sure the
 * needed runtime permissions are granted, and then registers the device with the server. On
 * creation it builds its helpers and shows a permission dialog that can lead to the system
 * permission request. The submit button checks permissions first, then validates both fields and
 * the network, and stores the values in the session and database. It then runs DeviceConfigTask in
 * the background, which maps the server status to an alert. The OK button of that alert decides
 * what follows, such as starting alarms or moving to the dispatch, login or home screen.
 */
package com.gartalor.tracker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gcm.GCMRegistrar;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.manager.TRIAlarmManager;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;
import java.util.List;

public class TRIConfigScreen extends Activity {
    /**
     * Tag string; no code in this class reads it.
     */
    private static final String TAG = "TRIConfigScreen";
    EditText myOrgCodeET, myMobilePhoneNoET;
    /**
     * Org code must be exactly 3 characters after trimming, and the phone number 10 to 12
     * characters inclusive. For example, a trimmed 9-digit number fails the length test before the
     * phone pattern is ever checked.
     */
    private final int ORG_CODE_LENGTH = 3, MIN_PHONE_NO_LENGTH = 10,
            MAX_PHONE_NO_LENGTH = 12;
    TRINetworkState myNetworkStatus;
    TRIWebServices myWebService;
    TRISession mySession;
    TRIDBHelper myDb;
    TRIDeviceId myDeviceId;
    /**
     * Status used when the URL lookup fails or the task throws, and also parsed to the int -2 as
     * the session alert indication on every failure path.
     */
    private final String ERROR_STATUS_ID = "-2";
    /**
     * Selects what the OK button in showAlert does: SUCCESS routes onward, HALF_SUCCESS starts the
     * activation service, and ERROR records the -2 indication. SIMPLE has no branch, so OK only
     * closes the dialog.
     */
    private final int SIMPLE_ALERT_ID = 2, ERROR_ALERT_ID = 0,
            SUCCESS_ALERT_ID = 1,HALF_SUCCESS_ALERT_ID=3;
    TRIAppConfiguration myAppConfiguration = null;
    TRICommonMethods myCommonMthd;
    TRIAlarmManager myAlarmManager;
    /**
     * No code in this class reads it; the service mode for routing is read fresh from the session
     * in showAlert.
     */
    String myServiceMode="";
    /**
     * checkPermissions scans this whole list to find which permissions are missing.
     * checkAllGrantedPermissions tests only six of them, so CAMERA, READ_SMS and
     * ACCESS_BACKGROUND_LOCATION do not block submit.
     */
    String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,  Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR};

    /**
     * Permission dialog shown from onCreate; its two buttons are kept as fields so their listeners
     * can be attached after inflation.
     */
    Dialog myLocationPreDialog;
    Button PreDialogCan, PreDialogOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_device_config);
            // The helpers are built on the application context rather than the activity, so they
            // do not hold this screen.
            myNetworkStatus = new TRINetworkState(getApplicationContext());
            myWebService = new TRIWebServices(getApplicationContext());
            mySession = new TRISession(getApplicationContext());
            myDb = new TRIDBHelper(getApplicationContext());
            myDeviceId = new TRIDeviceId(getApplicationContext());
            myAppConfiguration = new TRIAppConfiguration(getApplicationContext());
            myCommonMthd = new TRICommonMethods(getApplicationContext());
            myAlarmManager = new TRIAlarmManager(getApplicationContext());

            // Shown on every creation, before the form is wired, so the permission prompt comes up
            // before the user can submit.
            showPrivacyDialog();

            // Writes an empty push registration id to the session each time the screen is created.
            mySession.putGCMRegisterId("");
            myOrgCodeET = (EditText) findViewById(R.id.Act_dev_config_Edittext_OrganisationCode);
            myMobilePhoneNoET = (EditText) findViewById(R.id.Act_dev_config_Edittext_MobileNO);
            Button myButton = (Button) findViewById(R.id.Act_dev_config_Button_Submit);
            myButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Permissions are checked before the fields, so nothing is validated or
                        // saved until all six checked permissions are granted.
                        if (!checkAllGrantedPermissions()){
                            checkRequestRationale();
                        }
                        else {
                            // Fields are trimmed, so leading or trailing spaces do not count
                            // toward the length limits.
                            myOrgCode = myOrgCodeET.getText().toString().trim();
                            myPhoneNo = myMobilePhoneNoET.getText().toString().trim();
                            if (myOrgCode.length() != ORG_CODE_LENGTH) {
                                showAlert(getString(R.string.app_name), "Please enter valid organization code", SIMPLE_ALERT_ID);
                                myOrgCodeET.requestFocus();
                                // Focus plus an implicit keyboard request put the cursor back in
                                // the field that failed.
                                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imgr.showSoftInput(myOrgCodeET, InputMethodManager.SHOW_IMPLICIT);
                            } else if (myPhoneNo.length() < MIN_PHONE_NO_LENGTH || myPhoneNo.length() > MAX_PHONE_NO_LENGTH || !isValidPhoneNumber(myPhoneNo)) {
                                showAlert(getString(R.string.app_name), "Please enter valid mobile number", SIMPLE_ALERT_ID);
                                myMobilePhoneNoET.requestFocus();
                                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imgr.showSoftInput(myMobilePhoneNoET, InputMethodManager.SHOW_IMPLICIT);
                            } else {
                                // A network check on the main thread avoids starting the task when
                                // there is no connection, so nothing is saved in that case.
                                if (!myNetworkStatus.isInternetOn()) {
                                    showAlert("Error", "Network is not available. Please try again later", ERROR_ALERT_ID);
                                } else {
                                    // Org code and config row (with a 0 flag) are written before
                                    // the task starts, so they stay stored even if registration
                                    // later fails.
                                    mySession.putOrgCode(myOrgCode);
                                    myDb.setDeviceConfig(myDeviceId.getDeviceId(), myOrgCode, myPhoneNo, 0);
                                    callRegistration();
                                }

                            }

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The dialog is not cancelable, so it closes only through its two buttons. Cancel just hides
     * it and leaves the permission prompt to the submit path, while OK moves on to the system
     * request through checkPermissions.
     */
    private void showPrivacyDialog() {
            myLocationPreDialog = new Dialog(TRIConfigScreen.this);
            myLocationPreDialog.setContentView(R.layout.request_permission);
            PreDialogCan = (Button) myLocationPreDialog.findViewById(R.id.locNegativeButton);
            PreDialogOk = (Button) myLocationPreDialog.findViewById(R.id.locOkButton);
            PreDialogCan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myLocationPreDialog.dismiss();
                }
            });
            PreDialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myLocationPreDialog.dismiss();
                    checkPermissions();
                }
            });
            myLocationPreDialog.setCancelable(false);
            myLocationPreDialog.show();

    }

    /**
     * THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it on the default serial
     * executor. Each valid submit starts a new task.
     */
    private void callRegistration() {
        DeviceConfigTask myRegTask = new DeviceConfigTask(TRIConfigScreen.this);
        myRegTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Null or empty input returns false; anything else must match the whole platform phone
     * pattern, not just contain a match.
     */
    public boolean isValidPhoneNumber(CharSequence target) {
        if (target == null || TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the local database helper that onCreate opened; the web service database is
        // closed separately after each task.
        super.onDestroy();
        if (myDb != null) {
            myDb.close();
        }
    }

    /**
     * Called at the end of every onPostExecute, whatever the status. A failure here is printed and
     * does not stop the alert that was already shown.
     */
    private void closeDataBaseConnection() {
        try {
            myWebService.closeDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first argument is the dialog title and the second is the body text. The dialog is not
     * cancelable, so the user must press OK, and that is where the alertType branch runs.
     */
    private void showAlert(String message, String message2, final int alertType) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(TRIConfigScreen.this);
            builder.setTitle(message)
                    .setCancelable(false)
                    .setMessage(message2)
                    .setIcon(R.drawable.ic_launcher)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The success path starts the GPS alarm only when the session
                                    // flag shows it has not run yet. It then fetches preference
                                    // settings before reading the service mode.
                                    if (alertType == SUCCESS_ALERT_ID) {
                                        dialog.dismiss();
                                        dialog.cancel();
                                        GartalorLog.logGartalorClass("checkDevice--------------- 1");
                                        if (!mySession.getInitialGpsCheckingAlarm()) {
                                            myAlarmManager.startGpsAlarmService();
                                        }
                                        myWebService.getPreferencesSettings();
                                        // Mode "-1" finishes this screen and opens the home
                                        // launcher. Mode "0" opens DispatchMain, and any other
                                        // value opens the login screen; each of the last two uses
                                        // NEW_TASK with SINGLE_TOP and finishes this screen.
                                        String serviceMode = mySession.getServiceMode();
                                        if (serviceMode.equals("-1")) {
                                            if (serviceMode.equals("-1")) {
                                                GartalorLog.logGartalorClass("checkDevice--------------- 3");
                                                // finish() only schedules the close, so the home
                                                // intent that follows is still started from this
                                                // activity.
                                                finish();
                                                Intent startMain = new Intent(Intent.ACTION_MAIN);
                                                startMain.addCategory(Intent.CATEGORY_HOME);

                                                startActivity(startMain);
                                            }
                                        } else if (serviceMode.equals("0")) {
                                            Intent in = new Intent(getApplicationContext(),
                                                    DispatchMain.class);
                                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(in);
                                            finish();
                                        } else {
                                            Intent in = new Intent(getApplicationContext(),
                                                    TRILoginScreen.class);
                                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(in);
                                            finish();
                                        }

                                    } else if (alertType == HALF_SUCCESS_ALERT_ID) {
                                        GartalorLog.logGartalorClass("checkDevice--------------- 4");
                                        dialog.dismiss();
                                        // The activation service starts only if the session does
                                        // not already record it as running; this screen stays
                                        // open.
                                        if (!mySession.getActivationAlarmStatus()) {
                                            myAlarmManager.startAdminActiviationService();
                                        }
                                    } else if (alertType == ERROR_ALERT_ID) {
                                        GartalorLog.logGartalorClass("checkDevice--------------- 5");
                                        // Records the failure indication again on OK, after
                                        // onPostExecute already wrote it before showing this
                                        // alert.
                                        mySession.putAlertIndication(Integer.parseInt(ERROR_STATUS_ID));

                                    }
                                }
                            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code for the activity result below. It has the same value as HALF_SUCCESS_ALERT_ID,
     * but the two are used in separate places and never compared.
     */
    static final int ACTIVATION_REQUEST = 3;
    /**
     * Both start as a single space and are replaced by the trimmed field values on each submit
     * that passes the permission check.
     */
    private String myOrgCode = " ", myPhoneNo = " ";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only an OK result for ACTIVATION_REQUEST records this screen as the source in the
            // session; every other request code goes to the superclass.
            switch (requestCode) {

                case ACTIVATION_REQUEST:
                    if (resultCode == Activity.RESULT_OK) {
                        mySession.putSourceClassForDeviceAdmin("TRIConfigScreen");
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the registration in two network steps off the main thread, then reports on the main
     * thread. myStatusStr carries the outcome between the two; its default "0" is replaced on
     * every path through doInBackground.
     */
    private class DeviceConfigTask extends AsyncTask<Void, Void, Void> {
        Progress_Dialog aProgressDialog;
        String myStatusStr = "0";
        boolean myInitialUrlReceived = false;

        public DeviceConfigTask(Activity mContext) {
            super();
            // The progress dialog is built from the activity passed in, because a dialog needs a
            // window context.
            aProgressDialog = new Progress_Dialog(mContext);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            aProgressDialog.show("Registering device...");
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                // The URL details must be fetched first; postDevice runs only if that returns
                // true, and a false result is treated like an unreachable server ("-2").
                myInitialUrlReceived = myWebService.getUrlDetails();
                if (myInitialUrlReceived) {
                    myStatusStr = myWebService.postDevice();
                } else {
                    myStatusStr = ERROR_STATUS_ID;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from either call is reported as "-2", the same as a failed URL
                // lookup.
                myStatusStr = ERROR_STATUS_ID;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The progress dialog is dismissed before the status is checked, so it closes even
            // when a branch throws.
            aProgressDialog.dismiss();
            try {
                GartalorLog.logDispatch("---=-=-=-=-=-=-=-=-=-=-" + result);
                // Status mapping: "1" and "2" set the alert indication to 0, and "-2", "0" and
                // "-1" set it to -2. Any other string shows no alert and changes no indication,
                // but the database is still closed.
                if (myStatusStr.equals("-2")) {
                    mySession.putAlertIndication(Integer.parseInt(ERROR_STATUS_ID));
                    showAlert(getString(R.string.app_name), "Server is not reachable, Please try again later", ERROR_ALERT_ID);
                } else if (myStatusStr.equals("1")) {
                    mySession.putAlertIndication(Integer.parseInt("0"));
                    showAlert(getString(R.string.app_name), "Successfully device registered in server", SUCCESS_ALERT_ID);

                } else if (myStatusStr.equals("0")) {
                    mySession.putAlertIndication(Integer.parseInt(ERROR_STATUS_ID));
                    // "0" and "-1" use SIMPLE alerts, so OK only closes the dialog and focus
                    // returns to the org code field for another try.
                    showAlert(getString(R.string.app_name), "Please enter valid data", SIMPLE_ALERT_ID);
                    myOrgCodeET.requestFocus();
                } else if (myStatusStr.equals("-1")) {
                    mySession.putAlertIndication(Integer.parseInt(ERROR_STATUS_ID));
                    showAlert(getString(R.string.app_name), "Please enter valid organisation code", SIMPLE_ALERT_ID);
                    myOrgCodeET.requestFocus();
                } else if (myStatusStr.equals("2")) {
                    mySession.putAlertIndication(Integer.parseInt("0"));
                    // "2" means the device is stored but not yet active; the HALF_SUCCESS alert
                    // starts the admin activation service.
                    showAlert(getString(R.string.app_name), "Your device is successfully registered in server. Please contact administrator to activate the device", HALF_SUCCESS_ALERT_ID);


                }
                closeDataBaseConnection();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void registerPushNotification() {
        try {
            GCMRegistrar.checkDevice(this);
            GCMRegistrar.checkManifest(this);
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkPemission11() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            GartalorLog.logSrfDebug("-----------------> location ok");
        } else {
            GartalorLog.logSrfDebug("-----------------> location not ok");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    /**
     * Collects every PERMISSIONS entry not yet granted. Nothing is requested when that list is
     * empty. Request code 1 ties the answer to onRequestPermissionsResult.
     */
    private void checkPermissions() {
        try {
            List<String> permissions = new ArrayList<String>();
            for (int i = 0; i < PERMISSIONS.length; i++) {
                if (ActivityCompat.checkSelfPermission(TRIConfigScreen.this, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {

                    permissions.add(PERMISSIONS[i]);
                }
            }
            String[] permissionsData = permissions.toArray(new String[permissions.size()]);
            if (permissionsData.length > 0) {
                // HONEYCOMB is far below any device that can run runtime permissions, so this
                // branch always runs. It requests a fixed list that leaves out
                // ACCESS_BACKGROUND_LOCATION, instead of the computed
                // missing list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                    ActivityCompat.requestPermissions(TRIConfigScreen.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1);
                }else {
                    ActivityCompat.requestPermissions(TRIConfigScreen.this, permissionsData, 1);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * True only when all six of these permissions are granted; the && chain stops at the first one
     * that is denied.
     */
    private boolean checkAllGrantedPermissions() {
        return ((ActivityCompat.checkSelfPermission(TRIConfigScreen.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(TRIConfigScreen.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(TRIConfigScreen.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(TRIConfigScreen.this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(TRIConfigScreen.this, Manifest.permission.READ_CALENDAR)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(TRIConfigScreen.this, Manifest.permission.WRITE_CALENDAR)
                == PackageManager.PERMISSION_GRANTED)
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, which matches every call to requestPermissions in
        // checkPermissions.
        if (requestCode == 1) {
            try {

                GartalorLog.logSrfDebug("----------re codeeee " + requestCode);
                // With the HONEYCOMB check true, the settings alert follows every code-1 result,
                // whatever the user granted; the rationale check in the else branch is not
                // reached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    showPermissionsAlert();
                } else {
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.ACCESS_FINE_LOCATION))
                            && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION))
                            && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.READ_PHONE_STATE))
                            && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.READ_CALENDAR))
                            && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                            && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                            Manifest.permission.WRITE_CALENDAR))) {
                        showPermissionsAlert();
                    } else {
                        checkPermissions();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * If none of the six permissions needs a rationale, the user is sent toward app settings; this
     * covers both a permission never asked for and one denied with "don't ask again". If any of
     * them does need one, because it was denied once before, checkPermissions asks again. For
     * example, a single earlier denial of fine location makes its rationale true, so the system
     * prompt reappears.
     */
    private void checkRequestRationale(){
        try {
            if (!(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                    Manifest.permission.ACCESS_FINE_LOCATION))
                    && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION))
                    && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                    Manifest.permission.READ_PHONE_STATE))
                    && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                    Manifest.permission.READ_CALENDAR))
                    && !(ActivityCompat.shouldShowRequestPermissionRationale(TRIConfigScreen.this,
                    Manifest.permission.WRITE_CALENDAR))) {
                showPermissionsAlert();
            }else {
                checkPermissions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm opens this app's details page in system settings, where permissions can be switched
     * on by hand; Cancel only lets the dialog close. An exception only has its message read, so a
     * failure here shows nothing.
     */
    private void showPermissionsAlert() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(TRIConfigScreen.this);
            builder.setTitle(getString(R.string.app_name)).setCancelable(false)
                    .setMessage("All the features will be working properly only when the required permissions are enabled in the App settings screen.")
                    .setIcon(R.drawable.ic_launcher)
                    .setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A "package" URI built from this app's own package name
                                    // points the settings screen at this app.
                                    i.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                    startActivity(i);
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // do nothing
                                }
                            });
            builder.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The empty body consumes the back key, so back does not close this screen.
     */
    @Override

    public void onBackPressed() {
    }
}
