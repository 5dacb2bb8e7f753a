/*
 * Bundles helpers the dispatch screens reach through one instance built from a Context: bitmap
 * down-sampling, colored snackbars, date formatting and parsing, job-activity uploads, proximity
 * alerts, a camera-permission prompt and map fragment display. Each method that sends a job
 * activity follows one path: it takes a UTC timestamp, saves it in the session as the new time,
 * sends only when that differs from the stored old time, and records it as old before the request
 * goes out. The proximity methods keep a database table of job locations, start the proximity
 * service, and register alerts whose PendingIntents are keyed by a per-job id. The permission
 * prompts need the two-argument constructor, and the map methods need the Context to be the main
 * dispatch activity.
 */
package com.gartalor.tracker.dispatch.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.broadcast.DISP_ProximityIntentReceiver;
import com.gartalor.tracker.dispatch.fragment.MapFragment;
import com.gartalor.tracker.dispatch.model.AcceptJobItem;
import com.gartalor.tracker.dispatch.model.AcceptJobItem_AMap;
import com.gartalor.tracker.dispatch.model.NewJobItem;
import com.gartalor.tracker.dispatch.model.NewJobItem_AMap;
import com.gartalor.tracker.dispatch.service.DISP_ProximityService;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.TRISessionService;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.scientificagro.MapFragmentSAL;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DISP_Common implements TRICommonValues, DISP_Constants {

    /**
     * Orders strings alphabetically while ignoring case, so "apple" sorts before "Banana" even
     * though plain compareTo puts uppercase letters first; a null element throws
     * NullPointerException.
     */
    public static Comparator<String> StringAscComparator = new Comparator<String>() {

        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareToIgnoreCase(rhs);
        }

    };
    /**
     * Reverse of StringAscComparator, obtained by swapping the operands rather than negating the
     * result, so "Banana" sorts before "apple".
     */
    public static Comparator<String> StringDescComparator = new Comparator<String>() {

        @Override
        public int compare(String lhs, String rhs) {
            return rhs.compareToIgnoreCase(lhs);
        }

    };
    /**
     * Fetched from the system each time addProximityAlert or removeProximityAlert runs, and null
     * until one of them is called.
     */
    LocationManager myLocationManager;
    /**
     * Context handed to every helper; the map methods cast it to the dispatch activity and to
     * AppCompatActivity, and showPermissionsAlert builds a dialog on it.
     */
    Context myCtx;
    /**
     * Set only by the two-argument constructor; checkRequestRationale and checkPermissions pass it
     * to ActivityCompat, so an instance made with the one-argument constructor leaves it null for
     * them.
     */
    Activity myActivity;
    /**
     * Performs the actual uploads; every store and submit method returns its reply string
     * unchanged.
     */
    TRIWebServices myWebService;
    TRIDeviceId myDeviceId;
    /**
     * Session store the upload methods read and write: the UTC new and old timestamps, satellite
     * response, last latitude and longitude, and organisation id.
     */
    TRISession mySession = null;
    /**
     * Second session store whose latitude and longitude supply the coordinates and the validity
     * flag for storeJobActivities and its _sal and _vel variants.
     */
    TRISessionService mySessionService = null;
    TRICommonMethods myCMnMethd = null;
    TRIDBHelper myDB = null;
    /**
     * Validity flag strings sent with an activity; the string-flag senders pick INVALID_FIX when
     * the relevant stored latitude is the string "0".
     */
    String VALID_FIX = "1";
    String INVALID_FIX = "0";
    /**
     * All formatters below use Locale.ENGLISH so month abbreviations and the AM/PM marker stay
     * English on any device language; as SimpleDateFormat instances held per object, they are not
     * meant to be used from several threads at once.
     */
    SimpleDateFormat myDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", Locale.ENGLISH);
    SimpleDateFormat myDateFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
    /**
     * Day, abbreviated month and four-digit year; getCurrentDate, getDate_L2Date, getLastDays,
     * getParsedDate and getParsedFilterDates all use this one instance, so their strings
     * round-trip.
     */
    SimpleDateFormat aFormatFilterDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    /**
     * Numeric-month variant used by getDate_L2Date_num and getCurrentDate_num_month.
     */
    SimpleDateFormat aFormatFilterDate1 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    /**
     * Twelve-hour time with seconds and marker; getCurrentTime and getParsedTime share it, which
     * checkFutureDate depends on.
     */
    SimpleDateFormat myTFormat = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
    /**
     * Hyphen-separated twelve-hour time with no marker, so a morning and an evening time with the
     * same clock digits format identically.
     */
    SimpleDateFormat myOnlyTFormat = new SimpleDateFormat("hh-mm-ss", Locale.ENGLISH);
    private String aComment;
    private String aLng;
    /**
     * Radius handed to LocationManager.addProximityAlert for every job location.
     */
    private static final long POINT_RADIUS = 500; // in Meters
    /**
     * An expiration of -1 makes LocationManager keep the alert with no time limit, so each alert
     * stays until removeProximityAlert cancels it.
     */
    private static final long PROX_ALERT_EXPIRATION = -1;
    /**
     * Application context on which the proximity receiver was registered; it is static so every
     * instance sees it, which lets addProximityAlert register the receiver once rather than on
     * each call.
     */
    private static Context sProximityContext;

    /**
     * Builds the session, database, device-id and web-service helpers from the same Context, so
     * every call on this object reads and writes the same stored session values.
     */
    public DISP_Common(Context context) {

        myCtx = context;
        mySession = new TRISession(myCtx);
        mySessionService = new TRISessionService(myCtx);
        myCMnMethd = new TRICommonMethods(myCtx);
        myDB = new TRIDBHelper(myCtx);
        myDeviceId = new TRIDeviceId(myCtx);
        myWebService = new TRIWebServices(myCtx);
    }

    /**
     * Use this form when the permission methods are needed, since they require a non-null
     * activity.
     */
    public DISP_Common(Context context, Activity activity) {
        this(context);
        myActivity = activity;
    }

    /**
     * Decodes an image file in two passes so a large photo is never loaded at full size; returns
     * null when the file cannot be decoded or memory runs out.
     */
    public static Bitmap decodeBitMapFile(String imagePath, int requiredWidth,
                                          int requiredHeight) {
        Bitmap bitmap;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With this flag set the decode allocates no pixels and only fills outWidth and
            // outHeight, which calculateInSampleSize reads.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = calculateInSampleSize(options, requiredWidth,
                    requiredHeight);
            // Must be cleared before the second decode, otherwise that call would again return no
            // bitmap.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        } catch (OutOfMemoryError e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same two-pass decode as decodeBitMapFile but from an in-memory array; the array must be
     * non-null, because its length is read before any decode and the handler below catches only
     * OutOfMemoryError.
     */
    public static Bitmap decodeBitMapByteArray(byte[] imgByteArray,
                                               int requiredWidth, int requiredHeight) {
        Bitmap bitmap;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.length, options);
            options.inSampleSize = calculateInSampleSize(options, requiredWidth,
                    requiredHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.length, options);

        } catch (OutOfMemoryError e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Picks a sampling factor from the bounds-only decode so the bitmap comes out near the
     * requested size, returning 1 when the image already fits. For a 4000x3000 image and an
     * 800x600 request both ratios round to 5, and 12,000,000 / 25 = 480,000 pixels is under the
     * cap of 960,000, so 5 is returned.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int requiredWidth, int requiredHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        // When the bounds decode fails the platform sets these to -1, which never exceeds a
        // positive request, so the result stays 1.
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Either dimension over the request triggers sampling; an image smaller in both is decoded
        // at full size.
        if (height > requiredHeight || width > requiredWidth) {

            // Calculate ratios of height and width to requested height and
            // width
            final int heightRatio = Math.round((float) height
                    / (float) requiredHeight);
            final int widthRatio = Math.round((float) width
                    / (float) requiredWidth);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee a final image
            // with both dimensions larger than or equal to the requested height
            // and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

            // This offers some additional logic in case the image has a strange
            // aspect ratio. For example, a panorama may have a much larger
            // width than height. In these cases the total pixels might still
            // end up being too large to fit into memory. So we should be more
            // aggressive with sample down the image (=larger inSampleSize).

            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down
            // further
            final float totalReqPixelsCap = requiredWidth * requiredHeight * 2;

            // Panorama case: 8000x1000 with an 800x600 request gives ratios 2 and 10, so 2 is
            // chosen; 8,000,000 / 4 = 2,000,000 exceeds the 960,000 cap, so the loop moves to 3,
            // where 8,000,000 / 9 is about 888,889 and it stops.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        // Not rounded to a power of two here; BitmapFactory rounds such factors down to a power of
        // two, so a factor of 5 samples by 4 and the decoded image is somewhat larger than the
        // ratio suggests.
        return inSampleSize;
    }

    /**
     * Shows a short green snackbar with white message text anchored to the given layout, taking
     * both colors from this app's resources through myCtx.
     */
    public void SnackbarAlert(CoordinatorLayout coordinatorLayout, String aMsg) {
        Snackbar aSbar = Snackbar.make(coordinatorLayout, aMsg, Snackbar.LENGTH_SHORT);
        aSbar.setActionTextColor(Color.RED);
        View sbView = aSbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(myCtx, R.color.green));
        // The message view is found by the Material library's snackbar_text id so its color can be
        // changed after the snackbar is built.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(myCtx, R.color.textWhite));
        aSbar.show();
    }

    /**
     * Same as SnackbarAlert but anchored to a pull-to-refresh container; Snackbar.make walks up
     * from this view to find a parent to attach to.
     */
    public void SnackbarAlertR(SwipeRefreshLayout coordinatorLayout, String aMsg) {
        Snackbar aSbar = Snackbar.make(coordinatorLayout, aMsg, Snackbar.LENGTH_SHORT);
        aSbar.setActionTextColor(Color.RED);
        View sbView = aSbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(myCtx, R.color.green));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(myCtx, R.color.textWhite));
        aSbar.show();
    }

    /**
     * Warning variant with a red background; otherwise identical to SnackbarAlert.
     */
    public void SnackbarWarningAlert(CoordinatorLayout coordinatorLayout, String aMsg) {
        Snackbar aSbar = Snackbar.make(coordinatorLayout, aMsg, Snackbar.LENGTH_SHORT);
        aSbar.setActionTextColor(Color.RED);
        View sbView = aSbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(myCtx, R.color.red));
        TextView aTv = (TextView) sbView.findViewById(R.id.snackbar_text);
        aTv.setTextColor(ContextCompat.getColor(myCtx, R.color.textWhite));
        aSbar.show();
    }

    /**
     * Subtracts aDays from today, so 7 gives the date a week ago and a negative value moves
     * forward; the time of day is dropped by the format.
     */
    public String getDate_L2Date(int aDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -aDays);
        return aFormatFilterDate.format(c.getTime());
    }

    /**
     * Unlike getDate_L2Date this adds aDays, so callers pass a negative number for past dates, and
     * it returns the numeric-month format.
     */
    public String getDate_L2Date_num(int aDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, aDays);
        return aFormatFilterDate1.format(c.getTime());
    }

    /**
     * Today in the format getParsedDate reads back, which checkFutureDate relies on to compare
     * days.
     */
    public String getCurrentDate() {

        return aFormatFilterDate.format(new Date());
    }

    public String getCurrentDate_num_month() {

        return aFormatFilterDate1.format(new Date());
    }

    /**
     * Produces a string getParsedTime can read back, giving checkFutureDate the current time to
     * the second.
     */
    public String getCurrentTime() {
        return myTFormat.format(new Date());

    }

    public String getCurrentTime_only_time() {
        return myOnlyTFormat.format(new Date());

    }

    /**
     * Falls back to the current moment when the string does not match day-month-year, so callers
     * never get null; getParsedDate returns null instead.
     */
    public Date getParsedFilterDates(String pDateStr) {
        Date aDate = new Date();
        try {
            aDate = aFormatFilterDate.parse(pDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aDate;
    }

    /**
     * Returns Signature.png inside a fixed folder on external storage, creating the folder (one
     * level only) and an empty file when missing; the passed-in File is ignored and only the
     * returned reference points to that location.
     */
    public File prepareDir_Path(File lastImageFile) {
        File aDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gartalor_iWay/");
        if (!aDir.exists()) {
            aDir.mkdir();
        }

        lastImageFile = new File(aDir, "Signature.png");
        // A createNewFile failure is only printed, so the returned File may not exist on disk.
        if (!lastImageFile.exists()) {
            try {
                lastImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return lastImageFile;
    }

    //decodes image and scales it to reduce memory consumption
    public Bitmap decodeFile(String selectedImage) {

        //Decode image size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Bounds-only decode, as in decodeBitMapFile, just to read the original dimensions.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImage, o);

        //The new size we want to scale to
        int REQUIRED_SIZE = 1024;

        //Find the correct scale value. It should be the power of 2
        int width_tmp = o.outWidth, height_tmp = o.outHeight;
        int scale = 1;
        // Halves both sides until each is under 1024, doubling the scale each time: 3000x2000
        // becomes 1500x1000 at scale 2 and 750x500 at scale 4, where the loop stops. An
        // undecodable file leaves both sizes at -1, so scale stays 1 and the second decode returns
        // null.
        while (true) {
            if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
                break;
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        //Decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        return BitmapFactory.decodeFile(selectedImage, o2);
    }

    /**
     * Appends a red asterisk to a label; for "Name" the span covers only index 4 to 5, the
     * asterisk, and the exclusive bounds keep text later inserted before or after it from turning
     * red.
     */
    public SpannableStringBuilder setAsterikSymbol(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        int end = builder.length();
        builder.append("*");
        int enda = builder.length();
        builder.setSpan(new ForegroundColorSpan(Color.RED), end, enda,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Records a job event with the service session's coordinates and returns the web service
     * reply, or null when nothing was sent or any exception occurred. Job info is
     * "jobId,jobStatus,reason,orgId" when the status is "6"; otherwise the reason slot holds a
     * single space, as in "J7,3, ,42".
     */
    public String storeJobActivities(String photoByteArray,
                                     String signatureByte, String aRemarkTxt, String jobId,
                                     String jobStatus, String reason, String type,
                                     String jobType) {
        String aResponse = null;

        try {
            // The fresh timestamp becomes the session's new time before the duplicate check below
            // compares it with the time of the last send.
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            // The string flag here depends only on whether the service latitude is the string "0".
            String aDisFlag = VALID_FIX;
            String f = mySessionService.getLatService();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            } else {
                aDisFlag = VALID_FIX;
            }

            // Placeholder that both branches below overwrite.
            String aJobInfo = ",,";
            L.h(jobStatus);

            // A null jobStatus throws here and is caught below, so the method returns null without
            // sending.
            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason + ","
                        + mySession.getOrgID();
                L.h(aJobInfo);
            } else {
                // The space keeps the reason field present, so the organisation id stays in the
                // fourth position.
                aJobInfo = jobId + "," + jobStatus + ", ," + mySession.getOrgID();
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            L.h("-----------mySession.getSatelliteResponse()----->"
                    + mySession.getSatelliteResponse());
            L.h("-----------mySession.getLat()----->"
                    + mySession.getLat() + "   " + mySession.getLongit());
            // Two calls that obtain the same UTC string send only once; the second finds new equal
            // to old and returns null.
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {

                L.h("-------in----mySession.getSatelliteResponse()----->"
                        + mySession.getSatelliteResponse());
                L.h("--------in---mySession.getLat()----->"
                        + mySession.getLat() + "   " + mySession.getLongit());
                String aEngineStatus = "ON";
                // Engine status is the app's unique id followed by "ON", not a bare status word.
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySessionService.getLatService());
                String aLog = String.valueOf(mySessionService.getLongitService());
                int myPhotoByteLength;
                // These are presence flags, 0 for null and 1 otherwise, not byte counts; an empty
                // string still counts as present.
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                // Updated before the request, so a call that fails while sending still marks this
                // timestamp as used.
                mySession.putUtcOldTime(mySession.getUtcNewTime());
                // The reply string from sendJobActivities becomes the return value unchanged.
                aResponse = myWebService.sendJobActivities(aLat, aLog, aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type,
                        aJobInfo, "false", aDisFlag, aEngineStatus, jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    // Sends the job activity with the given coordinates instead of the service location
    public String storeJobActivities_sal(String photoByteArray,
                                         String signatureByte, String aRemarkTxt, String jobId,
                                         String jobStatus, String reason, String type,
                                         String jobType, String aOdometer, double pslat, double pslong) {
        // Same path as storeJobActivities, but the coordinates sent are pslat and pslong turned
        // into strings, so 12.5 becomes "12.5", and the odometer reading is appended as a fifth
        // job info field, as in "J7,3, ,42,1200". The string flag still comes from the service
        // session latitude.
        String aResponse = null;

        try {
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = VALID_FIX;
            String f = mySessionService.getLatService();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            } else {
                aDisFlag = VALID_FIX;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason + ","
                        + mySession.getOrgID() + "," + aOdometer;
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus + ", ," + mySession.getOrgID() + "," + aOdometer;
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            L.h("-----------mySession.getSatelliteResponse()----->"
                    + mySession.getSatelliteResponse());
            L.h("-----------mySession.getLat()----->"
                    + mySession.getLat() + "   " + mySession.getLongit());
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {

                L.h("-------in----mySession.getSatelliteResponse()----->"
                        + mySession.getSatelliteResponse());
                L.h("--------in---mySession.getLat()----->"
                        + mySession.getLat() + "   " + mySession.getLongit());
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySessionService.getLatService());
                String aLog = String.valueOf(mySessionService.getLongitService());
                int myPhotoByteLength;
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities(String.valueOf(pslat), String.valueOf(pslong),
                        aUTCDateTime, String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type,
                        aJobInfo, "false", aDisFlag, aEngineStatus, jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Accept variant that sends the service session coordinates and appends the odometer as
     * storeJobActivities_sal does; the signature string is forwarded unchanged while its presence
     * flag is 0.
     */
    public String storeJobActivities_sal_accept(String photoByteArray,
                                                String signatureByte, String aRemarkTxt, String jobId,
                                                String jobStatus, String reason, String type,
                                                String jobType, String aOdometer) {
        String aResponse = null;

        try {
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = VALID_FIX;
            String f = mySessionService.getLatService();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            } else {
                aDisFlag = VALID_FIX;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason + ","
                        + mySession.getOrgID() + "," + aOdometer;
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus + ", ," + mySession.getOrgID() + "," + aOdometer;
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            L.h("-----------mySession.getSatelliteResponse()----->"
                    + mySession.getSatelliteResponse());
            L.h("-----------mySession.getLat()----->"
                    + mySession.getLat() + "   " + mySession.getLongit());
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {

                L.h("-------in----mySession.getSatelliteResponse()----->"
                        + mySession.getSatelliteResponse());
                L.h("--------in---mySession.getLat()----->"
                        + mySession.getLat() + "   " + mySession.getLongit());
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySessionService.getLatService());
                String aLog = String.valueOf(mySessionService.getLongitService());
                int myPhotoByteLength;
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                // the signature is never flagged as attached here
                mySignatureByteLength = 0;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities(aLat, aLog, aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type,
                        aJobInfo, "false", aDisFlag, aEngineStatus, jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Like storeJobActivities_sal_accept, but the job info ends with the fixed fields ",0, ,Good"
     * after the odometer, as in "J7,3, ,42,1200,0, ,Good".
     */
    public String storeJobActivities_vel_accept(String photoByteArray,
                                                String signatureByte, String aRemarkTxt, String jobId,
                                                String jobStatus, String reason, String type,
                                                String jobType, String aOdometer) {
        String aResponse = null;

        try {
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = VALID_FIX;
            String f = mySessionService.getLatService();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            } else {
                aDisFlag = VALID_FIX;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason + ","
                        + mySession.getOrgID() + "," + aOdometer + ",0, ,Good";
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus + ", ," + mySession.getOrgID() + "," + aOdometer+ ",0, ,Good";
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            L.h("-----------mySession.getSatelliteResponse()----->"
                    + mySession.getSatelliteResponse());
            L.h("-----------mySession.getLat()----->"
                    + mySession.getLat() + "   " + mySession.getLongit());
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {

                L.h("-------in----mySession.getSatelliteResponse()----->"
                        + mySession.getSatelliteResponse());
                L.h("--------in---mySession.getLat()----->"
                        + mySession.getLat() + "   " + mySession.getLongit());
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySessionService.getLatService());
                String aLog = String.valueOf(mySessionService.getLongitService());
                int myPhotoByteLength;
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                // the signature is never flagged as attached here
                mySignatureByteLength = 0;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities(aLat, aLog, aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type,
                        aJobInfo, "false", aDisFlag, aEngineStatus, jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Sends four attachments, the job photo and signature plus the odometer photo and signature,
     * through sendJobActivities_vel, each with its own 0/1 presence flag. Job info carries
     * odometer, ride flag, duration and a fixed "Average", as in "J7,3, ,42,1200,true,15,Average";
     * a null aBegin_End_Ride is written as "null".
     */
    public String storeJobActivities_vel(String photoByteArray, String signatureByte,
                                         String odometerphotoByteArray, String odometersignBytearray,
                                         String aRemarkTxt, String jobId,
                                         String jobStatus, String reason, String type,
                                         String jobType, String OdometerReading,
                                         Boolean aBegin_End_Ride, String timeDuration) {
        String aResponse = null;

        try {
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = VALID_FIX;
            String f = mySessionService.getLatService();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            } else {
                aDisFlag = VALID_FIX;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason + ","
                        + mySession.getOrgID() + "," + OdometerReading + ","
                        + aBegin_End_Ride + "," + timeDuration + ",Average";
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus + ", ,"
                        + mySession.getOrgID() + "," + OdometerReading + ","
                        + aBegin_End_Ride + "," + timeDuration + ",Average";
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            L.h("-----------mySession.getSatelliteResponse()----->"
                    + mySession.getSatelliteResponse());
            L.h("-----------mySession.getLat()----->"
                    + mySession.getLat() + "   " + mySession.getLongit());
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {

                L.h("-------in----mySession.getSatelliteResponse()----->"
                        + mySession.getSatelliteResponse());
                L.h("--------in---mySession.getLat()----->"
                        + mySession.getLat() + "   " + mySession.getLongit());
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySessionService.getLatService());
                String aLog = String.valueOf(mySessionService.getLongitService());
                int myPhotoByteLength;
                int mySignatureByteLength;
                int myOdometerphotoByteLength;
                int myOdometersignaturebyteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                if (odometerphotoByteArray == null)
                    myOdometerphotoByteLength = 0;
                else
                    myOdometerphotoByteLength = 1;

                if (odometersignBytearray == null)
                    myOdometersignaturebyteLength = 0;
                else
                    myOdometersignaturebyteLength = 1;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities_vel(aLat, aLog, aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type, aJobInfo, "false", aDisFlag, aEngineStatus,
                        jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, odometerphotoByteArray,
                        odometersignBytearray, myPhotoByteLength, mySignatureByteLength,
                        myOdometerphotoByteLength, myOdometersignaturebyteLength,
                        aRemarkTxt, "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Four-attachment variant sent through sendJobActivities_sal with pslat and pslong as the
     * coordinates; job info ends with the odometer reading, as in storeJobActivities_sal.
     */
    public String storeJobActivities_sal_comp(String photoByteArray,
                                              String signatureByte, String odometerphotoByteArray,
                                              String odometersignBytearray, String aRemarkTxt,
                                              String jobId, String jobStatus, String reason,
                                              String type, String jobType, String OdometerReading,
                                              double pslat, double pslong) {
        String aResponse = null;

        try {
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = VALID_FIX;
            String f = mySessionService.getLatService();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            } else {
                aDisFlag = VALID_FIX;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason + ","
                        + mySession.getOrgID() + "," + OdometerReading;
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus + ", ,"
                        + mySession.getOrgID() + "," + OdometerReading;
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            L.h("-----------mySession.getSatelliteResponse()----->"
                    + mySession.getSatelliteResponse());
            L.h("-----------mySession.getLat()----->"
                    + mySession.getLat() + "   " + mySession.getLongit());
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {

                L.h("-------in----mySession.getSatelliteResponse()----->"
                        + mySession.getSatelliteResponse());
                L.h("--------in---mySession.getLat()----->"
                        + mySession.getLat() + "   " + mySession.getLongit());
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySessionService.getLatService());
                String aLog = String.valueOf(mySessionService.getLongitService());
                int myPhotoByteLength;
                int mySignatureByteLength;
                int myOdometerphotoByteLength;
                int myOdometersignaturebyteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                if (odometerphotoByteArray == null)
                    myOdometerphotoByteLength = 0;
                else
                    myOdometerphotoByteLength = 1;

                if (odometersignBytearray == null)
                    myOdometersignaturebyteLength = 0;
                else
                    myOdometersignaturebyteLength = 1;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities_sal(String.valueOf(pslat), String.valueOf(pslong), aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type, aJobInfo, "false", aDisFlag, aEngineStatus,
                        jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, odometerphotoByteArray,
                        odometersignBytearray, myPhotoByteLength, mySignatureByteLength,
                        myOdometerphotoByteLength, myOdometersignaturebyteLength,
                        aRemarkTxt, "1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Waypoint variant that takes coordinates from mySession rather than the service session,
     * sends a boolean validity flag, and leaves the organisation id out of job info ("J7,3", or
     * "J7,6,reason" for status "6"). The loading and unloading arguments reach
     * sendJobActivities_AMap in the order they arrive.
     */
    public String storeJobActivities_AMap(String photoByteArray, String signatureByte,
                                          String aRemarkTxt, String jobId, String jobStatus,
                                          String reason, String type, String jobType,

                                          int totalWayLoadingPoints,
                                          String aloadingPoint1,
                                          String aloadingPoint2,
                                          String aloadingPoint3,
                                          boolean aloadingPointSt1,
                                          String aloadingPointsign1,

                                          boolean aloadingPointSt2,
                                          String aloadingPointsign2,
                                          String aloadingPointCont2,
                                          String aloadingPointReason2,

                                          String aloadingPointImg3,
                                          String aloadingPointSign3,
                                          String aloadingPointDelayReason3,
                                          String aloadingPointCont3,

                                          int totalWayUnloadingPoints,
                                          String aUnloadingPoint1,
                                          String aUnloadingPoint2,
                                          String aUnloadingPoint3,

                                          int aUnloadingPoint4,
                                          String aUnloadingPointImg1,
                                          String aUnloadingPointSign1,
                                          String aUnloadingPointCont1,
                                          String aUnloadingPointidxImgCont,
                                          String aUnloadingPointidxSign2,
                                          String aUnloadingPointidxDel3,

                                          int aUnloadingPointidxCont4,
                                          String aUnloadingPointidxSign4,
                                          String aUnloadingPointidxSign5,
                                          boolean aUnloadingPointidxSt5) {
        String aResponse = null;

        try {
            L.c("Photobyte " + photoByteArray);
            L.c("SignByte " + signatureByte);
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            // The boolean starts from the stored satellite response and is forced false when the
            // session latitude is "0"; a true response with any other latitude stays true.
            boolean aDisFlag = aCheckFlag;
            String f = mySession.getLat();
            if ("0".equals(f)) {
                aDisFlag = false;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason;
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus;
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySession.getLat());
                String aLog = String.valueOf(mySession.getLongit());
                int myPhotoByteLength;
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities_AMap(aLat, aLog, aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type,
                        aJobInfo, "false", aDisFlag, aEngineStatus, jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1",

                        totalWayLoadingPoints,
                        aloadingPoint1,
                        aloadingPoint2,
                        aloadingPoint3,
                        aloadingPointSt1,
                        aloadingPointsign1,

                        aloadingPointSt2,
                        aloadingPointsign2,
                        aloadingPointCont2,
                        aloadingPointReason2,

                        aloadingPointImg3,
                        aloadingPointSign3,
                        aloadingPointDelayReason3,
                        aloadingPointCont3,

                        totalWayUnloadingPoints,
                        aUnloadingPoint1,
                        aUnloadingPoint2,
                        aUnloadingPoint3,

                        aUnloadingPoint4,
                        aUnloadingPointImg1,
                        aUnloadingPointSign1,
                        aUnloadingPointCont1,
                        aUnloadingPointidxImgCont,
                        aUnloadingPointidxSign2,
                        aUnloadingPointidxDel3,

                        aUnloadingPointidxCont4,
                        aUnloadingPointidxSign4,
                        aUnloadingPointidxSign5,
                        aUnloadingPointidxSt5);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Status-only counterpart of storeJobActivities_AMap with the same job info and flag rules,
     * but the waypoint arguments are filled with neutral values: 1 for the loading point total,
     * and empty strings, false and 0 elsewhere.
     */
    public String storeJobStatus_AMap(String photoByteArray,
                                      String signatureByte, String aRemarkTxt, String jobId,
                                      String jobStatus, String reason, String type,
                                      String jobType) {
        String aResponse = null;

        try {
            L.c("Photobyte " + photoByteArray);
            L.c("SignByte " + signatureByte);
            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            boolean aDisFlag = aCheckFlag;
            String f = mySession.getLat();
            if ("0".equals(f)) {
                aDisFlag = false;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason;
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus;
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySession.getLat());
                String aLog = String.valueOf(mySession.getLongit());
                int myPhotoByteLength;
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities_AMap(aLat, aLog, aUTCDateTime,
                        String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type,
                        aJobInfo, "false", aDisFlag, aEngineStatus, jobType,
                        String.valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1", 1,
                        "",
                        "",
                        "",
                        false,
                        "",

                        false,
                        "",
                        "",
                        "",

                        "",
                        "",
                        "",
                        "",

                        0,
                        "",
                        "",
                        "",

                        0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",

                        0,
                        "",
                        "",
                        false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Variant sent through sendJobActivities1 with mySession coordinates; the string flag starts
     * as VALID_FIX when the satellite response is true and becomes INVALID_FIX when the session
     * latitude is "0". Job info has no organisation id.
     */
    public String storeJobActivities1(String photoByteArray,
                                      String signatureByte, String aRemarkTxt, String jobId,
                                      String jobStatus, String reason, String type,
                                      String jobType) {

        // These logs run before the try, so they happen even when the send is skipped as a
        // duplicate.
        L.c("Photobyte " + photoByteArray);
        L.c("SignByte " + signatureByte);
        String aResponse = null;

        try {

            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = aCheckFlag ? VALID_FIX : INVALID_FIX;
            String f = mySession.getLat();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            }
            String aJobInfo = ",,";

            L.h(jobStatus);

            if (jobStatus.equals("6")) {
                aJobInfo = jobId + "," + jobStatus + "," + reason;
                L.h(aJobInfo);
            } else {
                aJobInfo = jobId + "," + jobStatus;
                L.h(aJobInfo);
            }

            L.h(aJobInfo);
            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySession.getLat());
                String aLog = String.valueOf(mySession.getLongit());
                int myPhotoByteLength;
                int mySignatureByteLength;
                if (photoByteArray == null)
                    myPhotoByteLength = 0;
                else
                    myPhotoByteLength = 1;

                if (signatureByte == null)
                    mySignatureByteLength = 0;
                else
                    mySignatureByteLength = 1;

                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivities1(aLat, aLog,
                        aUTCDateTime, String.valueOf(0),
                        myDeviceId.getDeviceId(), "0", type, aJobInfo,
                        "false", aDisFlag, aEngineStatus, jobType, String
                                .valueOf(mySession.getSatelliteResponse()),
                        photoByteArray, signatureByte, myPhotoByteLength,
                        mySignatureByteLength, aRemarkTxt, "1");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Accepts only non-empty strings made of letters, digits and the symbols @ . , # $ % ^ & * - _
     * and backslash; spaces are rejected, so "Flat#5" matches and "Flat 5" does not, and an empty
     * string fails because of the +.
     */
    public final boolean isValidAddrCharac(CharSequence target) {
        Pattern aPa = Pattern.compile("^[a-zA-Z0-9@.,#$%^&*\\-_&\\\\]+$");
        return aPa.matcher(target).matches();
    }

    /**
     * Posts an auto-cancelling notification with expandable text; tapping it opens DispatchMain
     * with its declared parent activities beneath it on the back stack. Any exception is
     * swallowed, so a failure shows nothing and reports nothing.
     */
    @SuppressWarnings("deprecation")
    public void createNotification(String title, String aNotificationTxt) {
        try {
            L.h("Create Notification");
            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(myCtx)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(title)
                    .setStyle(
                            new NotificationCompat.BigTextStyle().bigText(aNotificationTxt))
                    .setContentText(aNotificationTxt).setAutoCancel(true);
            Intent resultIntent;
            resultIntent = new Intent(myCtx, DispatchMain.class);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(myCtx);
            // Adds the parent chain declared for DispatchMain so Back from the opened screen goes
            // to its parent rather than leaving the app.
            stackBuilder.addParentStack(DispatchMain.class);
            // Adds the Intent that starts the Activity to the top of the stack
            stackBuilder.addNextIntent(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
            // updating it rather than creating another each time.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            builder.setContentIntent(resultPendingIntent);
            NotificationManager mNotificationManager =
                    (NotificationManager) myCtx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Fixed id 1 means each new notification replaces the previous one instead of
            // stacking.
            mNotificationManager.notify(1, builder.build());

        } catch (Exception e) {

        }
    }

    /**
     * Returns only the two-digit day of month from an "MM/dd/yyyy hh:mm:ss aa" string, so an input
     * whose day is 7 yields "07"; a string that does not match yields "".
     */
    public String convertDateFormat(String pDateStr) {
        String aDateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        SimpleDateFormat aError = new SimpleDateFormat("dd", Locale.ENGLISH);
        try {
            Date aResultDate = sdf.parse(pDateStr);
            aDateStr = aError.format(aResultDate);
            L.h(aDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return aDateStr;
    }

    /**
     * Same input format as convertDateFormat but returns day, abbreviated month and year, the
     * format getParsedDate reads.
     */
    public String convertDateMonthFormat(String pDateStr) {
        String aDateStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        SimpleDateFormat aError = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        try {
            Date aResultDate = sdf.parse(pDateStr);
            aDateStr = aError.format(aResultDate);
            L.h(aDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return aDateStr;
    }

    /**
     * Full current date and time with seconds and marker, in myDateFormat.
     */
    public String getCurrentDateTime() {
        return myDateFormat.format(new Date());
    }

    /**
     * Adds aDays rather than subtracting, so getLastDays(-7) gives the same string as
     * getDate_L2Date(7).
     */
    public String getLastDays(int aDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, aDays);
        return aFormatFilterDate.format(c.getTime());
    }

    /**
     * Returns null when the string does not match day-month-year; checkFutureDate then fails on
     * the null and takes its catch path.
     */
    public Date getParsedDate(String pDateStr) {
        Date aDate = null;
        try {
            aDate = aFormatFilterDate.parse(pDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aDate;
    }

    /**
     * Parses date plus twelve-hour time without seconds; null when the string does not match.
     */
    public Date getParsedDate1(String pDateStr) {
        Date aDate = null;
        try {
            aDate = myDateFormat1.parse(pDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aDate;
    }

    /**
     * Parses a time alone, so the result sits on the formatter's default base day; compare it only
     * with other results of this method, as checkFutureDate does.
     */
    public Date getParsedTime(String pTimeStr) {
        Date aDate = null;
        try {
            aDate = myTFormat.parse(pTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return aDate;
    }

    /**
     * Asks the public directions web service for a driving route between two points, each a
     * two-element latitude/longitude array, and returns the first route's first-leg distance and
     * duration text, or null when no route comes back or anything fails. An array shorter than two
     * throws from the URL building, which sits outside the try.
     */
    public String[] getDistanceTimeInfo(String[] osLatLng, String[] adLatLng) {
        L.h("getDistanceTimeInfo");
        // Lets the network request below run on the calling thread by relaxing that thread's
        // StrictMode policy, which stays relaxed afterwards.
        StrictPolicy();
        String[] distTimeArray = null;
        String jsonURL = null;
        String tag[] = {"text"};
        JSONArray routesArray;
        JSONObject newDisTimeOb, distOb, timeOb;
        StringBuilder stringBuilder;
        HttpURLConnection connection;
        URL url;
        InputStream stream;
        BufferedReader reader;

        // Coordinates are concatenated as given, so they must already be decimal strings;
        // alternatives=true can return several routes, but only index 0 is read.
        jsonURL = "https://maps.googleapis.com/maps/api/directions/json?" +
                "origin=" + osLatLng[0] + "," + osLatLng[1] +
                "&destination=" + adLatLng[0] + "," + adLatLng[1] +
                "&sensor=false&mode=driving&alternatives=true";
        L.h(jsonURL);
        try {
            stringBuilder = new StringBuilder();
            url = new URL(jsonURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // HttpURLConnection throws here for an error status, which the outer catch turns into
            // a null result.
            stream = connection.getInputStream();

            reader = new BufferedReader(new InputStreamReader(stream));
            String line = "";

            // The body is joined without line breaks, which the JSON parser does not need.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
            try {
                // A body that is not valid JSON, or lacks the expected keys, is only printed and
                // the result stays null.
                newDisTimeOb = new JSONObject(stringBuilder.toString());
                routesArray = newDisTimeOb.getJSONArray("routes");
                // An empty routes array leaves the result null.
                if (routesArray.length() > 0) {
                    //get the leg, only one leg as we don't support waypoints
                    JSONArray legs = routesArray.getJSONObject(0).getJSONArray("legs");
                    distOb = legs.getJSONObject(0).getJSONObject("distance");
                    timeOb = legs.getJSONObject(0).getJSONObject("duration");
                    // Returns the human-readable strings under "text", not numeric meters or
                    // seconds.
                    distTimeArray = new String[]{distOb.getString(tag[0]), timeOb.getString(tag[0])};
                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        return distTimeArray;
    }

    /**
     * Replaces the current thread's policy with one that permits everything, including network and
     * disk access on that thread.
     */
    @SuppressLint("NewApi")
    private void StrictPolicy() {
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Truncates toward negative infinity at the given number of decimals: Floor(3.14159, 2) is
     * floor(314.159) / 100 = 3.14, and Floor(-1.234, 1) is floor(-12.34) / 10 = -1.3. A negative
     * precision throws IllegalArgumentException.
     */
    public double Floor(double amount, int decimalPrecision) {
        if (decimalPrecision < 0)
            throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, decimalPrecision);

        return Math.floor(amount * factor) / factor;
    }

    /**
     * Cancels the alert for one job by rebuilding its PendingIntent with the same action and
     * request code aUnique_id that addProximityAlert used; the extras are set the same way, though
     * intent matching ignores them.
     */
    public void removeProximityAlert(String pJobId, String pJobName, int aUnique_id) {
        myLocationManager = (LocationManager) myCtx
                .getSystemService(Context.LOCATION_SERVICE);

        Intent intent = new Intent("com.dispatch.ProximityAlert");
        Bundle bunLatLng = new Bundle();
        bunLatLng.putString("aJobID", pJobId);
        bunLatLng.putString("aClient", pJobName);
        bunLatLng.putInt("aID", aUnique_id);
        intent.putExtras(bunLatLng);
        PendingIntent proximityIntent = PendingIntent.getBroadcast(myCtx,
                aUnique_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Without either location permission it returns silently and any existing alert stays
        // registered.
        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        myLocationManager.removeProximityAlert(proximityIntent);
    }

    /**
     * Registers a non-expiring alert of POINT_RADIUS meters around a job location; aUnique_id is
     * the PendingIntent request code, so each job needs a distinct id, and reusing one cancels the
     * earlier PendingIntent through FLAG_CANCEL_CURRENT.
     */
    @SuppressWarnings({"MissingPermission"})
    public void addProximityAlert(double pLatitude, double pLongitude,
                                  String pJobId, String pJobName, int aUnique_id) {
        L.q("Added Proximity " + aUnique_id + " " + pJobId + " " + pJobName);

        myLocationManager = (LocationManager) myCtx
                .getSystemService(Context.LOCATION_SERVICE);

        // The broadcast action must match the IntentFilter registered below and the intent
        // removeProximityAlert builds.
        Intent intent = new Intent("com.dispatch.ProximityAlert");
        Bundle bunLatLng = new Bundle();
        bunLatLng.putString("aJobID", pJobId);
        bunLatLng.putString("aClient", pJobName);
        bunLatLng.putInt("aID", aUnique_id);
        intent.putExtras(bunLatLng);
        PendingIntent proximityIntent = PendingIntent.getBroadcast(myCtx, aUnique_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Same silent return as in removeProximityAlert; in that case the receiver is not
        // registered either.
        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        myLocationManager.addProximityAlert(pLatitude, pLongitude,
                POINT_RADIUS, PROX_ALERT_EXPIRATION, proximityIntent);

        // A single receiver is registered per application, on the first call, which is what
        // delivers the broadcast from the alert.
        IntentFilter filter = new IntentFilter("com.dispatch." +
                "ProximityAlert");
        // Identity check against the application context, so different activities of the app share
        // one registration; a new process starts with the static null and registers again.
        if (sProximityContext != myCtx.getApplicationContext()) {
            sProximityContext = myCtx.getApplicationContext();
            sProximityContext.registerReceiver(new DISP_ProximityIntentReceiver(), filter);
        }
    }

    /**
     * Reports login or logout as a job activity with job id "0", status "Active" or "Inactive" and
     * job type "12" or "13"; since the status is never "6", job info becomes "0,Active, ,orgId".
     * The reply is discarded.
     */
    public void setLoginStatus(boolean flag) {
        try {
            if (flag)
                storeJobActivities(null, null, "", "0",
                        "Active", "", "false", "12"); // JOBTYPE
            else
                storeJobActivities(null, null, "", "0",
                        "Inactive", "", "false", "13");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds a proximity row, with 0 as the last value, for each non-null item, then starts
     * DISP_ProximityService even when both items are null; coordinates are stored as
     * String.valueOf strings.
     */
    public void insertProxiNStartProxi(NewJobItem pNewJobItem,
                                       AcceptJobItem aAccpitem) {
        L.q("insertProxiNStartProxi");
        if (pNewJobItem != null) {
            myDB.insertJobProxiTable(pNewJobItem.getJobId(),
                    pNewJobItem.getName(),
                    String.valueOf(pNewJobItem.getLatitude()),
                    String.valueOf(pNewJobItem.getLongitude()),
                    pNewJobItem.getJobStatus(), 0);
        }
        if (aAccpitem != null) {
            myDB.insertJobProxiTable(aAccpitem.getJobId(),
                    aAccpitem.getName(),

                    String.valueOf(aAccpitem.getLatitude()),
                    String.valueOf(aAccpitem.getLongitude()),
                    aAccpitem.getJobStatus(), 0);
        }
        myCtx.startService(new Intent(myCtx, DISP_ProximityService.class));
    }

    /**
     * Performs exactly the same steps as insertProxiNStartProxi.
     */
    public void insertProxiNStartProxi_sal(NewJobItem pNewJobItem,
                                           AcceptJobItem aAccpitem) {
        L.q("insertProxiNStartProxi");
        if (pNewJobItem != null) {
            myDB.insertJobProxiTable(pNewJobItem.getJobId(),
                    pNewJobItem.getName(),
                    String.valueOf(pNewJobItem.getLatitude()),
                    String.valueOf(pNewJobItem.getLongitude()),
                    pNewJobItem.getJobStatus(), 0);
        }
        if (aAccpitem != null) {
            myDB.insertJobProxiTable(aAccpitem.getJobId(),
                    aAccpitem.getName(),

                    String.valueOf(aAccpitem.getLatitude()),
                    String.valueOf(aAccpitem.getLongitude()),
                    aAccpitem.getJobStatus(), 0);
        }
        myCtx.startService(new Intent(myCtx, DISP_ProximityService.class));
    }

    /**
     * Looks up the stored unique id; -1 means none was found, so no alert is removed, but the
     * table row is deleted either way.
     */
    public void removeJobFromProximity_Table(AcceptJobItem aAccpitem) {
        int aUnique_id = myDB.getUniqueDBID(aAccpitem.getJobId());
        L.q("Removed Proximity " + aUnique_id + " "
                + aAccpitem.getJobId() + " " + aAccpitem.getName());
        if (aUnique_id != -1)
            removeProximityAlert(aAccpitem.getJobId(), aAccpitem.getName(),
                    aUnique_id);
        myDB.deleteJobProxiTable(aAccpitem.getJobId());
    }

    /**
     * Same removal for the waypoint job model.
     */
    public void removeJobFromProximity_Table_AMap(AcceptJobItem_AMap aAccpitem) {
        int aUnique_id = myDB.getUniqueDBID(aAccpitem.getJobId());
        L.q("Removed Proximity " + aUnique_id + " "
                + aAccpitem.getJobId() + " " + aAccpitem.getName());
        if (aUnique_id != -1)
            removeProximityAlert(aAccpitem.getJobId(),
                    aAccpitem.getName(),
                    aUnique_id);
        myDB.deleteJobProxiTable(aAccpitem.getJobId());
    }

    /**
     * For a new waypoint job the contact person is stored as the row's name, and that model's own
     * getters supply id, coordinates and status.
     */
    public void insertProxiNStartProxi_AMap(NewJobItem_AMap pNewJobItem,
                                            AcceptJobItem_AMap aAccpitem) {
        L.q("insertProxiNStartProxi");
        if (pNewJobItem != null) {
            myDB.insertJobProxiTable(pNewJobItem.getMyJobId(),
                    pNewJobItem.getMyContactPerson(),
                    String.valueOf(pNewJobItem.getMyLatitude()),
                    String.valueOf(pNewJobItem.getMyLongitude()),
                    pNewJobItem.getMyStatus(),0);
        }
        if (aAccpitem != null) {
            myDB.insertJobProxiTable(aAccpitem.getJobId(),
                    aAccpitem.getName(),
                    String.valueOf(aAccpitem.getLatitude()),
                    String.valueOf(aAccpitem.getLongitude()),
                    aAccpitem.getJobStatus(),0);
        }
        myCtx.startService(new Intent(myCtx, DISP_ProximityService.class));
    }

    /**
     * Whole days from d1 to d2 by integer division of milliseconds by 86,400,000: 36 hours gives
     * 1, d2 before d1 gives a negative count, and a 23-hour daylight-saving day gives 0.
     */
    public int daysBetween(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Only the camera permission is checked, so true means camera access is granted.
     */
    public boolean checkAllGrantedPermissions() {

        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            return false;
        }


        return true;
    }

    /**
     * Needs myActivity. When the system says a rationale should be shown the permission is
     * requested again; otherwise, which covers both a first-time request and a permanently denied
     * one, the settings dialog appears.
     */
    public void checkRequestRationale() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(myActivity, Manifest.permission.CAMERA)) {
            checkPermissions();
        } else {
            showPermissionsAlert();
        }
    }

    /**
     * Non-cancellable dialog whose single button opens this app's system settings page; any
     * exception, such as building the dialog on a non-activity context, is silently ignored.
     */
    private void showPermissionsAlert() {

        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(myCtx);
            final AlertDialog.Builder message = builder.setTitle(myCtx.getString(R.string.app_name))
                    .setCancelable(false)
                    .setMessage("All the features will be working properly only when the required permissions are enabled.")
                    .setIcon(R.drawable.ic_launcher)
                    .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI with this app's name points the settings screen at
                            // this app's detail page.
                            Uri uri = Uri.fromParts("package", myCtx.getPackageName(), null);
                            intent.setData(uri);
                            myCtx.startActivity(intent);
                        }
                    });
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Requests the camera permission with request code 1 only when it is not yet granted; the
     * answer arrives in myActivity's permission result callback.
     */
    private void checkPermissions() {

        String[] Permissions = new String[]{
                Manifest.permission.CAMERA
        };
        if (ActivityCompat.checkSelfPermission(myCtx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(myActivity, Permissions, 1);
        }
    }

    /**
     * Sends a field record through sendJobActivitiesLCC with mySession coordinates; job info is
     * always "jobId,jobStatus,0". Unlike the other senders, the UTC time comes first in the call,
     * before latitude and longitude, and type2 and type3 fill the type and job type slots.
     */
    public String submitJobActivitiesLCC(String aFieldBytes,
                                         String jobId, String jobStatus, String type,
                                         String type2, String type3, String aFIXNMISS,
                                         String aSender, String aReceipient,
                                         String aEndDateTime, String aMsgMssg, String aTruckNO) {
        String aResponse = null;

        try {

            String aUTCDateTime = myCMnMethd.getUtcDateTime();
            mySession.putUtcNewTime(aUTCDateTime);
            boolean aCheckFlag = mySession.getSatelliteResponse();
            String aDisFlag = aCheckFlag ? VALID_FIX : INVALID_FIX;
            String f = mySession.getLat();
            if ("0".equals(f)) {
                aDisFlag = INVALID_FIX;
            }

            String aJobInfo = ",,";
            L.h(jobStatus);


            aJobInfo = jobId + "," + jobStatus + ",0";
            L.h(aJobInfo);

            if (!mySession.getUtcNewTime().equals(mySession.getUtcOldTime())) {
                String aEngineStatus = "ON";
                aEngineStatus = myCMnMethd.getMobileAppUniqueId() + aEngineStatus;
                String aLat = String.valueOf(mySession.getLat());
                String aLog = String.valueOf(mySession.getLongit());


                mySession.putUtcOldTime(mySession.getUtcNewTime());
                aResponse = myWebService.sendJobActivitiesLCC(aUTCDateTime,
                        aLat, aLog, String.valueOf(0), myDeviceId.getDeviceId(), "0",
                        type2,
                        aJobInfo, "false", aDisFlag, aEngineStatus, type3,
                        String.valueOf(mySession.getSatelliteResponse()),
                        aFIXNMISS, aSender, aReceipient, aEndDateTime, aMsgMssg, aTruckNO,
                        aFieldBytes);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return aResponse;
    }

    /**
     * Returns true when the chosen date and time lie strictly in the future. A later day is true
     * at once; for today it compares pHours:pMin:00 pPM with the current time, so "03", "30", "PM"
     * becomes "03:30:00 PM"; an equal time, an earlier day or any parse failure returns false.
     */
    public boolean checkFutureDate(String pSelectedDate, String pHours, String pMin, String pPM) {
        try {

            String aCurrentDateStr = getCurrentDate();
            Date aCurrentDate = getParsedDate(aCurrentDateStr);
            Date aDate = getParsedDate(pSelectedDate);
            L.s("Dates " + aCurrentDateStr + " aCurrentDateStr");
            L.s("Dates " + pSelectedDate + " myTimeStr");

            // Both dates come from the day-month-year format and so fall at midnight, which makes
            // equals mean the same calendar day.
            if ((aDate.after(aCurrentDate)) || (aDate.equals(aCurrentDate))) {
                if (aDate.equals(aCurrentDate)) {
                    String aCurrentTimeStr = getCurrentTime();
                    Date aCurTime = getParsedTime(aCurrentTimeStr);

                    // pPM must be an AM or PM marker for the twelve-hour pattern to match; a
                    // mismatch makes getParsedTime return null, and the comparison below then
                    // throws into the catch.
                    String aFinalTimeStr = pHours + ":" + pMin + ":00 " + pPM;

                    L.s("Dates Time " + aCurrentTimeStr);
                    L.s("Dates Time " + aFinalTimeStr);
                    Date aFinalTime = getParsedTime(aFinalTimeStr);
                    int result = aFinalTime.compareTo(aCurTime);
                    L.s("Dates Time " + result);

                    // Strictly after, so a time equal to now to the second counts as not in the
                    // future.
                    if (aFinalTime.after(aCurTime)) {
                        L.s("Dates Time after");
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Opens MapFragment over the current screen in container_body, passing the coordinates and job
     * type "3" as arguments, and adds the transaction to the back stack under aBackStack. myCtx
     * must be DispatchMain; otherwise the cast throws, is caught, and nothing is shown.
     */
    public void chooseMapLocation(String aLatitude, String aLongitude, String aBackStack) {

        try {
            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
            ((DispatchMain) myCtx).setHeaderTitle("MAP");
            Fragment frag = new MapFragment();
            Bundle b = new Bundle();
            L.u("------------aBackStack " + aBackStack);

            b.putString("JOBTYPE", "3");
            b.putString("LM_Latitude", aLatitude);
            b.putString("LM_Longitude", aLongitude);


            frag.setArguments(b);
            FragmentTransaction t = ((AppCompatActivity) myCtx)
                    .getSupportFragmentManager().beginTransaction();
            // add rather than replace keeps the previous fragment underneath, so popping the back
            // stack returns to it.
            t.add(R.id.container_body, frag);
            t.addToBackStack(aBackStack);
            t.commit();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Identical to chooseMapLocation but shows MapFragmentSAL.
     */
    public void chooseMapLocationSAL(String aLatitude, String aLongitude, String aBackStack) {

        try {
            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
            ((DispatchMain) myCtx).setHeaderTitle("MAP");
            Fragment frag = new MapFragmentSAL();
            Bundle b = new Bundle();
            L.u("------------aBackStack " + aBackStack);

            b.putString("JOBTYPE", "3");
            b.putString("LM_Latitude", aLatitude);
            b.putString("LM_Longitude", aLongitude);


            frag.setArguments(b);
            FragmentTransaction t = ((AppCompatActivity) myCtx)
                    .getSupportFragmentManager().beginTransaction();
            t.add(R.id.container_body, frag);
            t.addToBackStack(aBackStack);
            t.commit();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Same as chooseMapLocation without the back-stack log line.
     */
    public void chooseMapLocation1(String aLatitude, String aLongitude, String aBackStack) {

        try {
            ((DispatchMain) myCtx).setHeader_ChildFrag(2);
            ((DispatchMain) myCtx).setHeaderTitle("MAP");
            Fragment frag = new MapFragment();
            Bundle b = new Bundle();


            b.putString("JOBTYPE", "3");
            b.putString("LM_Latitude", aLatitude);
            b.putString("LM_Longitude", aLongitude);


            frag.setArguments(b);
            FragmentTransaction t = ((AppCompatActivity) myCtx)
                    .getSupportFragmentManager().beginTransaction();
            t.add(R.id.container_body, frag);
            t.addToBackStack(aBackStack);
            t.commit();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
