/*
 * Posts shift-in notifications when a broadcast arrives. onReceive reads an "Interval" extra of
 * "30", "15" or "00" and parses the matching clock time from a second extra. It calls one of three
 * builder methods only if that time today is less than two minutes behind the current time. Each
 * builder method branches on API level: Android 8.0 and later use a notification channel and the
 * notifManager that onReceive must set first, while older versions fetch their own manager and add
 * a colour and expanded text. Tapping any notification opens DispatchMain.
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
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.L;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Holds state across calls on the same instance: onReceive fills in notifManager, and mChannel is
 * created by whichever builder method first runs on Android 8.0 or later while the field is still
 * null.
 */
public class MyDailyNotificationReceiverThree extends BroadcastReceiver {

    /**
     * Used both as the notification title and as the user-visible channel name.
     */
    String myTitle = "Mobile FieldForce Solutions";
    /**
     * Appears only in the expanded big-text style of the pre-8.0 path; the collapsed text comes
     * from each builder method.
     */
    String myDecription ="You are nearing your shift in time. Have a pleasant day!";

    private NotificationChannel mChannel;
    private NotificationManager notifManager;


    @Override
    public void onReceive(Context context, Intent intent) {

        //Trigger the notification
        Bundle extras = intent.getExtras();
        // Throws NullPointerException when the intent carries no extras; a missing "Interval" key
        // gives null, which makes the switch below throw as well.
        String Interval = Objects.requireNonNull(extras).getString("Interval");


        L.u("Interval--------------------------->" + Interval );

        // Any value other than the three cases posts nothing. Each case reads its own key: "30"
        // uses IntervalTimeOne, "15" uses IntervalTimeTwo and "00" uses IntervalTimeThree.
        switch (Interval) {
            case "30":
                Bundle extras1 = intent.getExtras();
                String IntervalTime = Objects.requireNonNull(extras1).getString("IntervalTimeOne");

                L.u("Time-----------a---------------->" + IntervalTime);

                // Expects hours and minutes in 24-hour form separated by a colon, such as "08:45";
                // text without a colon throws from get(1), and non-digits throw from parseInt. Any
                // part after the minutes is ignored.
                List<String> findTime = Arrays.asList(IntervalTime.split(":"));

                // Starts from the current instant and overwrites only hour, minute and second, so
                // the target falls on today's date and keeps the current milliseconds.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(findTime.get(0)));
                cal.set(Calendar.MINUTE, Integer.parseInt(findTime.get(1)));
                cal.set(Calendar.SECOND, 0);

                // Worked case: target 09:00 and now 09:01:30 give 09:02:00 > 09:01:30, so it
                // notifies; at 09:02:30 it does not. Any target later today always passes the
                // test.
                Calendar cal1 = Calendar.getInstance();

                // Only notify while the target time is less than two minutes in the past
                if ( cal.getTimeInMillis() + (2 * 60000L) > cal1.getTimeInMillis() ) {

                    // Must run before myNotificationChOne, because its Android 8.0+ path calls
                    // notifManager directly and would throw on null.
                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChOne(context);
                }
                break;
            case "15":
                Bundle extrasa = intent.getExtras();
                String IntervalTimea = Objects.requireNonNull(extrasa).getString("IntervalTimeTwo");

                L.u("Time-----------a---------------->" + IntervalTimea);

                // A value like "9:5" splits into "9" and "5" and parses to 09:05, the same as in
                // the other cases.
                List<String> findTimea = Arrays.asList(IntervalTimea.split(":"));

                Calendar cala = Calendar.getInstance();
                cala.set(Calendar.HOUR_OF_DAY, Integer.parseInt(findTimea.get(0)));
                cala.set(Calendar.MINUTE, Integer.parseInt(findTimea.get(1)));
                cala.set(Calendar.SECOND, 0);

                Calendar cal2 = Calendar.getInstance();

                // Same two-minute window as the "30" case, applied to IntervalTimeTwo; passing it
                // posts the 15-minute reminder.
                if ( cala.getTimeInMillis() + (2 * 60000L) > cal2.getTimeInMillis() ) {

                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChTwo(context);

                }

                break;
            case "00":
                Bundle extrasa1 = intent.getExtras();
                String IntervalTimea1 = Objects.requireNonNull(extrasa1).getString("IntervalTimeThree");

                L.u("Time-----------a---------------->" + IntervalTimea1);

                // Same parsing rules as above, applied to IntervalTimeThree.
                List<String> findTimea1 = Arrays.asList(IntervalTimea1.split(":"));

                Calendar cala1 = Calendar.getInstance();
                cala1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(findTimea1.get(0)));
                cala1.set(Calendar.MINUTE, Integer.parseInt(findTimea1.get(1)));
                cala1.set(Calendar.SECOND, 0);

                Calendar cal21 = Calendar.getInstance();

                // Same window again; passing it posts the shift-in-has-arrived notice.
                if ( cala1.getTimeInMillis() + (2 * 60000L) > cal21.getTimeInMillis() ) {

                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChThree(context);

                }
                break;
        }

    }


    /**
     * Posts the 30-minute reminder. Request code 1251 keeps its PendingIntent apart from the
     * 15-minute (1222) and arrival (1333) ones, because intents for the same activity that differ
     * only in request code would otherwise match as one.
     */
    private void myNotificationChOne(Context context){

        // Android 8.0 and later require a channel; this path depends on the notifManager set by
        // onReceive.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Intent intent = new Intent(context, DispatchMain.class);


            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creates and registers the channel only while the field is empty, so later calls on
            // this instance reuse it.
            if(mChannel == null){
                // Shares channel id "0" with myNotificationChTwo, so both reminders follow the
                // same user channel settings; IMPORTANCE_HIGH and vibration take effect when the
                // channel is first registered.
                mChannel = new NotificationChannel("0",myTitle,importance);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"0");
            // With FLAG_ONE_SHOT the PendingIntent can be sent once; after one tap opens
            // DispatchMain it can no longer be sent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,1251,intent,PendingIntent.FLAG_ONE_SHOT);

            // On Android 8.0 and later the channel's settings govern sound and vibration, taking
            // precedence over setSound and setDefaults here.
            builder.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("You have 30 mins to your shift-in time. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            // All three builder methods post id 0 on this path, so a newer notice replaces an
            // earlier one that is still showing.
            notifManager.notify(0,notification);

        }
        else{
            Intent intent = new Intent(context, DispatchMain.class);
            // CLEAR_TOP: if DispatchMain is already in the task, the activities above it are
            // finished when it is brought forward.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context,1251,intent,PendingIntent.FLAG_ONE_SHOT);

            final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The single-argument Builder takes no channel, which works only on this pre-8.0 path;
            // BigTextStyle swaps in myDecription when the notification is expanded.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(myTitle)
                    .setContentText("You have 30 mins to your shift-in time. Have a pleasant day!")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                    .setSound(soundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(myTitle)
                            .bigText(myDecription));

            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Reuses the request code as the notification id, so on this path the 30-minute,
            // 15-minute and arrival notices can show side by side.
            manager.notify(1251,builder.build());
        }
    }

    /**
     * Posts the 15-minute reminder; the flow matches myNotificationChOne, and only the text and
     * the 1222 request code and pre-8.0 id differ.
     */
    private void myNotificationChTwo(Context context){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Intent intent = new Intent(context, DispatchMain.class);


            int importance = NotificationManager.IMPORTANCE_HIGH;

            if(mChannel == null){
                mChannel = new NotificationChannel("0",myTitle,importance);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            // Same channel id "0" as the 30-minute reminder, so if this method runs first on an
            // instance, it is the one that registers that channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"0");
            PendingIntent pendingIntent = PendingIntent.getActivity(context,1222,intent,PendingIntent.FLAG_ONE_SHOT);

            builder.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("You have 15 mins to your shift-in time. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            // Id 0 replaces a 30-minute reminder that is still shown on this path.
            notifManager.notify(0,notification);

        }
        else{
            Intent intent = new Intent(context, DispatchMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context,1222,intent,PendingIntent.FLAG_ONE_SHOT);

            final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(myTitle)
                    .setContentText("You have 15 mins to your shift-in time. Have a pleasant day!")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                    .setSound(soundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(myTitle)
                            .bigText(myDecription));

            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(1222,builder.build());
        }
    }

    /**
     * Posts the shift-in-has-arrived notice, using request code 1333 and, before 8.0, notification
     * id 1333.
     */
    private void myNotificationChThree(Context context){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Intent intent = new Intent(context, DispatchMain.class);


            int importance = NotificationManager.IMPORTANCE_HIGH;

            if(mChannel == null){
                // Channel id "3" keeps the arrival notice apart from the two reminders in the
                // system's per-channel settings.
                mChannel = new NotificationChannel("3",myTitle,importance);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"3");
            PendingIntent pendingIntent = PendingIntent.getActivity(context,1333,intent,PendingIntent.FLAG_ONE_SHOT);

            builder.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("Your shift-in time has arrived. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            // Id 0 again, so on the 8.0+ path this notice replaces any earlier reminder.
            notifManager.notify(0,notification);

        }
        else{
            // Unlike the two reminder methods, this intent adds no CLEAR_TOP flag.
            Intent intent = new Intent(context, DispatchMain.class);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context,1333,intent,PendingIntent.FLAG_ONE_SHOT);

            final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(myTitle)
                    .setContentText("Your shift-in time has arrived. Have a pleasant day!")
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary))
                    .setSound(soundUri)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .setBigContentTitle(myTitle)
                            .bigText(myDecription));

            final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(1333,builder.build());
        }
    }
}
