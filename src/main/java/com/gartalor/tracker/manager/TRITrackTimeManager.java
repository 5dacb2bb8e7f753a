package com.gartalor.tracker.manager;

import android.content.Context;

import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.interfaces.TRIController;
import com.gartalor.tracker.misc.TRICurrentTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Decides whether tracking is active now, using the configured date range, time window and
 * weekdays.
 */
public class TRITrackTimeManager extends TRICurrentTime implements TRIController {

    private String TAG = TRITrackTimeManager.class.getSimpleName();
    TRISession mySession;
    TRIAppConfiguration myAppConfiguration;

    public TRITrackTimeManager(Context ctx) {
        mySession = new TRISession(ctx);
        myAppConfiguration = new TRIAppConfiguration(ctx);
    }


    /**
     * While ADHOC_TRACKING_STATUS stays false this only runs the normal check. Any exception makes
     * it return false.
     */
    public boolean IsCurrentDateTimePresenceInTrackTime() {

        boolean isDateAndTimePresent = false;
        try {
            if (!ADHOC_TRACKING_STATUS) {
                GartalorLog.logAlarmManager("Adhoc Tracking Diabled ");
                isDateAndTimePresent = IsDateAndTimeValidPresenceInNormalTracking();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDateAndTimePresent;
    }

    /**
     * @return
     * @throws ParseException
     */
    boolean IsDateAndTimeValidPresenceInNormalTracking() throws ParseException {
        boolean isDate = false, isTime = false, isTrackingDayEnabled = false;
        boolean isFinalResult = false;

        SimpleDateFormat sdfDate = null, sdfTime = null;
        Calendar calendar = null;
        try {
            sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
            calendar = Calendar.getInstance();
            // The date is formatted and parsed again so it has no time of day. That lets equals()
            // match the range ends.
            String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
            GartalorLog.logAlarmManager("---------->getTrackFromDate " + myAppConfiguration.getTrackFromDate());
            GartalorLog.logAlarmManager("----------->getTrackToDate() " + myAppConfiguration.getTrackToDate());

            /**
             * this checks whether the date from the server is default.
             * if default, then lets allow tracking over a wide default date range.
             */

            String futureDate = "NA";
            String pastDate = "NA";

            // A missing or "NA" end date falls back to a wide fixed range, and the configured
            // start date is then ignored.
            if (myAppConfiguration.getTrackToDate().equals("NA") || myAppConfiguration.getTrackToDate().isEmpty()) {
                futureDate = "17-11-2050";
                pastDate = "17-11-2021";
            } else {
                futureDate = myAppConfiguration.getTrackToDate();
                pastDate = myAppConfiguration.getTrackFromDate();
            }

            Date convertedfutureDate = sdfDate.parse(futureDate);
            Date convertedpastDate = sdfDate.parse(pastDate);
            Date convertedCurrentDate = sdfDate.parse(currentDate);

            // Both range ends count as inside. For example, a range of 01-01-2024 to 31-01-2024
            // includes both the 1st and the 31st.
            if (convertedCurrentDate.after(convertedpastDate) && convertedCurrentDate.before(convertedfutureDate)) {
                isDate = true;
                GartalorLog.logAlarmManager("Date presence in Possible date");
            } else if (convertedCurrentDate.equals(convertedpastDate) || convertedCurrentDate.equals(convertedfutureDate)) {
                isDate = true;
                GartalorLog.logAlarmManager("Date presence in Possible date");
            } else {
                isDate = false;
                GartalorLog.logAlarmManager("Current Date not presence in possible date");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        /**
         *  this checks whether the current day is enabled in from the server.
         */
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
        if (isDate) {
            try {
                String currentTime = sdfTime.format(new Date());
                String futureTime = myAppConfiguration.getTrackFromTime();
                String pastTime = myAppConfiguration.getTrackToTime();
                GartalorLog.logAlarmManager("" + myAppConfiguration.getTrackFromTime());
                GartalorLog.logAlarmManager("" + myAppConfiguration.getTrackToTime());
                // Times are compared as "HH:mm:ss" strings, which sort in time order. A window
                // that crosses midnight, such as 22:00:00 to 06:00:00, never matches.
                if (currentTime.compareTo(futureTime) > 0 && currentTime.compareTo(pastTime) < 0) {
                    isTime = true;
                    GartalorLog.logAlarmManager("Time presence in Possible Time");
                } else if (currentTime.equals(futureTime) || currentTime.equals(pastTime)) {
                    isTime = true;
                    GartalorLog.logAlarmManager("Time presence in Possible Time");
                } else {
                    GartalorLog.logAlarmManager("" + currentDay);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // a failed time check still reports the matched date
                return isDate;
            }

        }

        if (isTime == true) {
            String[] day;
            try {
                // Weekdays are comma-separated numbers matching the DAY_OF_WEEK value, for example
                // "2,3,4,5,6" for Monday to Friday.
                day = myAppConfiguration.getTrackWeekDays().split(",");
                GartalorLog.logAlarmManager("" + day);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            try {
                for (int i = 0; i < day.length; i++) {
                    // Any entry that is not a number ends the loop. Only days matched before that
                    // entry are counted.
                    if (Integer.parseInt(day[i]) == currentDay) {
                        isTrackingDayEnabled = true;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return isTrackingDayEnabled;
            }
        }

        // True only when the date, time and weekday checks all passed.
        isFinalResult = isDate == isTime && isTime == true && isTrackingDayEnabled == true;

        GartalorLog.logAlarmManager("" + isFinalResult);

        return isFinalResult;

    }


    /**
     * Uses different formats from normal tracking: dates as dd.MM.yyyy and times as 12-hour with
     * AM/PM.
     */
    public boolean IsAdHocTrackingPresence() {
        boolean isFinalResult = false;

        SimpleDateFormat sdfDate = null, sdfTime = null;

        try {

            sdfDate = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
            sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

            String currentDate = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH).format(new Date());

            // A single space marks an unset adhoc date. If either end is unset, the result stays
            // false.
            if (!myAppConfiguration.getAdhocTrackFromDate().equals(" ") && !myAppConfiguration.getAdhocTrackToDate().equals(" ")) {
                Date convertedfutureDate = sdfDate.parse(myAppConfiguration.getAdhocTrackFromDate());
                Date convertedpastDate = sdfDate.parse(myAppConfiguration.getAdhocTrackToDate());
                Date convertedCurrentDate = sdfDate.parse(currentDate);
                GartalorLog.logAlarmManager("From date");
                GartalorLog.logAlarmManager("To date");
                if (convertedCurrentDate.after(convertedfutureDate) && convertedCurrentDate.before(convertedpastDate)) {
                    isFinalResult = true;
                    GartalorLog.logAlarmManager("Date presence in Adhoc date");
                } else if (convertedCurrentDate.equals(convertedfutureDate) || convertedCurrentDate.equals(convertedpastDate)) {
                    isFinalResult = true;
                    GartalorLog.logAlarmManager("Date presence in Adhoc date");
                } else {
                    GartalorLog.logAlarmManager("Date not presence in Adhoc date");
                }
            }




            SimpleDateFormat departureTime = new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH);
            if (isFinalResult) {
                String currentTime = sdfTime.format(new Date());
                // The configured times are parsed as 12-hour values, then turned into 24-hour
                // strings so they compare like the normal check.
                Date futureTime = departureTime.parse(myAppConfiguration.getAdhocTrackFromTime());
                Date pastTime = departureTime.parse(myAppConfiguration.getAdhocTrackToTime());

                String past_Time = sdfTime.format(futureTime);
                String future_Time = sdfTime.format(pastTime);

                GartalorLog.logAlarmManager(getCurrentDateTime() + "Adhoc from time" + past_Time);
                GartalorLog.logAlarmManager(getCurrentDateTime() + "Adhoc to time" + future_Time);

                // The to-time must be later on the same day. The window does not wrap past
                // midnight.
                if ((currentTime.compareTo(past_Time) > 0) && (currentTime.compareTo(future_Time) < 0)) {
                    isFinalResult = true;
                    GartalorLog.logAlarmManager("Time presence in Adhoc time");
                } else if (currentTime.equals(past_Time) || currentTime.equals(future_Time)) {
                    isFinalResult = true;
                    GartalorLog.logAlarmManager("Time presence in Adhoc time");
                } else {
                    isFinalResult = false;
                    GartalorLog.logAlarmManager("Time not presence in Adhoc time");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isFinalResult;
    }


}
