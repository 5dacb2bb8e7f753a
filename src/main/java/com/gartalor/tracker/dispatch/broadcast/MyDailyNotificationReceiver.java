/*
 * Shows shift-start reminders when a scheduled broadcast arrives. The "Interval" extra ("30", "15"
 * or "00") selects which time extra to read and which of three notification builders to call. Each
 * case parses an "HH:mm" time for today and posts only while the current moment is less than two
 * minutes past that time. On Android O and later the builders share one NotificationChannel field
 * and post under id 0. Earlier versions post under ids 1251, 1222 and 1333, with an expanded text
 * from myDecription.
 */
package com.gartalor.tracker.dispatch.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.AppLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class MyDailyNotificationReceiver extends BroadcastReceiver {
    /**
     * Created lazily by whichever builder method runs first on O or later, then reused by the
     * other two within this instance.
     */
    private NotificationChannel mChannel;
    /**
     * Set only in onReceive, just before a builder is called; the O-and-later branches post
     * through it.
     */
    private NotificationManager notifManager;


    /**
     * myTitle is the notification and channel title. myDecription is the expanded body used only
     * by the builds for versions before O.
     */
    String myTitle = "Mobile FieldForce Solutions", myDecription = "You are nearing your shift in time. Have a pleasant day!";

    @Override
    public void onReceive(Context context, Intent intent) {
        // requireNonNull throws if the intent has no extras at all. A null "Interval" string also
        // throws, because switching on a null String raises NullPointerException.
        String aInterval = Objects.requireNonNull(intent.getExtras()).getString("Interval");
        AppLog.logSrfDebug("Interval--------------------------->"+aInterval);
        // Any value other than "30", "15" or "00" matches no case, so nothing is shown.
        switch (aInterval)
        {
            case "30" :
                String aStartTimeOne = Objects.requireNonNull(intent.getExtras()).getString("IntervalTimeOne");
                AppLog.logSrfDebug("Time-----------a---------------->"+ aStartTimeOne);
                 // Expects "HH:mm" in 24-hour form. A missing part or a non-number throws from get
                 // or parseInt, and a null time string throws at split.
                 List<String> elephantListOne = Arrays.asList(aStartTimeOne.split(":"));
                 Calendar aStartDateOne = Calendar.getInstance();
                 // Uses today's date with the parsed hour and minute; seconds are set to 0 below,
                 // and milliseconds keep their value from the current time.
                 aStartDateOne.set(Calendar.HOUR_OF_DAY, Integer.parseInt(elephantListOne.get(0)));
                 aStartDateOne.set(Calendar.MINUTE, Integer.parseInt(elephantListOne.get(1)));
                 aStartDateOne.set(Calendar.SECOND, 0);
                 Calendar cDateOne = Calendar.getInstance();
                 // Posts only while now is earlier than the start time plus 120000 ms. Example:
                 // for "08:30", a broadcast at 08:31 posts, because 08:32 is later than 08:31. One
                 // at 08:33 shows nothing, so a late delivery stays silent.
                 if((aStartDateOne.getTimeInMillis() + (2*60*1000)) > cDateOne.getTimeInMillis()) {
                     // Fetched once per instance and kept for the builder's O-and-later branch.
                     if (notifManager == null) {
                         notifManager = (NotificationManager) context.
                                 getSystemService(Context.NOTIFICATION_SERVICE);
                     }
                     myNotificationChOne(context);
                 }
                 break;
            // Same parse and two-minute check as the "30" case, reading "IntervalTimeTwo" and
            // posting the 15-minute reminder.
            case "15" :
                String aStartTimeTwo = Objects.requireNonNull(intent.getExtras()).getString("IntervalTimeTwo");
                AppLog.logSrfDebug("Time-----------a---------------->"+ aStartTimeTwo);
                List<String> elephantListTwo = Arrays.asList(aStartTimeTwo.split(":"));
                Calendar aStartDateTwo = Calendar.getInstance();
                aStartDateTwo.set(Calendar.HOUR_OF_DAY, Integer.parseInt(elephantListTwo.get(0)));
                aStartDateTwo.set(Calendar.MINUTE, Integer.parseInt(elephantListTwo.get(1)));
                aStartDateTwo.set(Calendar.SECOND, 0);
                Calendar cDateTwo = Calendar.getInstance();
                // Example: with "09:00" and now at 09:01:30, the limit is 09:02:00, so the
                // reminder posts.
                if((aStartDateTwo.getTimeInMillis() + (2*60*1000)) > cDateTwo.getTimeInMillis()){
                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.
                                getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChTwo(context);
                }
                break;
            // Same steps again for the start-time reminder itself, reading "IntervalTimeThree".
            case "00":
                String aStartTimeThree = Objects.requireNonNull(intent.getExtras()).getString("IntervalTimeThree");
                AppLog.logSrfDebug("Time-----------a---------------->"+ aStartTimeThree);
                List<String> elephantListThree = Arrays.asList(aStartTimeThree.split(":"));
                Calendar aStartDateThree = Calendar.getInstance();
                aStartDateThree.set(Calendar.HOUR_OF_DAY, Integer.parseInt(elephantListThree.get(0)));
                aStartDateThree.set(Calendar.MINUTE, Integer.parseInt(elephantListThree.get(1)));
                aStartDateThree.set(Calendar.SECOND, 0);
                Calendar cDateThree = Calendar.getInstance();
                if((aStartDateThree.getTimeInMillis() + (2*60*1000)) > cDateThree.getTimeInMillis()){
                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.
                                getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChThree(context);
                }
                break;
        }
    }

    /**
     * Posts the 30-minute reminder. On O and later it relies on notifManager, which onReceive has
     * just set; earlier versions get their own NotificationManager.
     */
    private void myNotificationChOne(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Intent mainIntent = new Intent(context, DispatchMain.class);
            int myId = 1251;   // pending intent request code

            // Because mChannel is shared, a channel is created here only if no builder has run in
            // this instance yet; if one has, channel "1" is not created by this call.
            if (mChannel == null) {
                mChannel = new NotificationChannel(
                        "1", myTitle, NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            // Builds against channel id "1", the id this method uses when it creates the channel.
            NotificationCompat.Builder builderOne = new NotificationCompat.Builder(context, "1");
            // Request code 1251 keeps this tap intent apart from those of the 15-minute (1222) and
            // start-time (1333) reminders. FLAG_ONE_SHOT lets it be used once.
            PendingIntent contentIntent = PendingIntent.getActivity(context, myId, mainIntent, PendingIntent.FLAG_ONE_SHOT);

            builderOne.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("You have 30 mins to your shift-in time. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builderOne.build();

            // Id 0 is shared by all three builders on O and later, so a newer reminder replaces
            // any older one still showing.
            notifManager.notify(0, notification);
        }
        else {

            // Same request code as the O-and-later path, built inline.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 1251, new Intent(context, DispatchMain.class),
                    PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The collapsed text gives the 30-minute notice; BigTextStyle shows myDecription when
            // the notification is expanded.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(myTitle)
                    .setContentText("You have 30 mins to your shift-in time. Have a pleasant day!")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(contentIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(myTitle)
                            .bigText(myDecription));

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Posts with the request code as the notification id, so on versions before O the
            // three reminders can be shown side by side.
            notificationManager.notify(1251, mBuilder.build());
        }
    }

    /**
     * Posts the 15-minute reminder the same way, using channel "2" and request code 1222.
     */
    private void myNotificationChTwo(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent mainIntent = new Intent(context, DispatchMain.class);
            int myId = 1222;   // pending intent request code

            // Creates channel "2" only when no builder has created the shared mChannel yet in this
            // instance.
            if (mChannel == null) {
                mChannel = new NotificationChannel(
                        "2", myTitle, NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builderTwo = new NotificationCompat.Builder(context, "2");

            PendingIntent contentIntent = PendingIntent.getActivity(context, myId, mainIntent, PendingIntent.FLAG_ONE_SHOT);


            builderTwo.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("You have 15 mins to your shift-in time. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builderTwo.build();

            // Shares id 0 with the other two reminders, so it replaces them.
            notifManager.notify(0, notification);
        }
        else {

            PendingIntent contentIntent = PendingIntent.getActivity(context, 1222, new Intent(context, DispatchMain.class),
                    PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(myTitle)
                    .setContentText("You have 15 mins to your shift-in time. Have a pleasant day!")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(contentIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(myTitle)
                            .bigText(myDecription));

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Id 1222 keeps this reminder separate from the other two on versions before O.
            notificationManager.notify(1222, mBuilder.build());
        }
    }

    /**
     * Posts the reminder that the shift start has arrived, using channel "3" and request code
     * 1333.
     */
    private void myNotificationChThree(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent mainIntent = new Intent(context, DispatchMain.class);
            int myId = 1333;   // pending intent request code

            // Creates channel "3" only when no builder has created the shared mChannel yet in this
            // instance.
            if (mChannel == null) {
                mChannel = new NotificationChannel(
                        "3", myTitle, NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builderThree = new NotificationCompat.Builder(context, "3");

            PendingIntent contentIntent = PendingIntent.getActivity(context, myId, mainIntent, PendingIntent.FLAG_ONE_SHOT);


            builderThree.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("Your shift-in time has arrived. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builderThree.build();

            // Shares id 0 on O and later, so this reminder replaces an earlier 30- or 15-minute
            // one still showing.
            notifManager.notify(0, notification);
        }
        else {

            PendingIntent contentIntent = PendingIntent.getActivity(context, 1333, new Intent(context, DispatchMain.class),
                    PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setContentTitle(myTitle)
                    .setContentText("Your shift-in time has arrived. Have a pleasant day!")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(contentIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(myTitle)
                            .bigText(myDecription));

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Id 1333 keeps this reminder separate from the 30- and 15-minute ones on versions
            // before O.
            notificationManager.notify(1333, mBuilder.build());
        }
    }
}
