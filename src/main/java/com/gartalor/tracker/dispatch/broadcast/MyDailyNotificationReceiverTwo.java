/*
 * Shows one of three shift-in notifications when a broadcast arrives, chosen by the "Interval"
 * extra: "30" and "15" give advance reminders and "00" gives the arrival notice. onReceive parses
 * a clock time from a second extra and checks that it is not two minutes or more behind the
 * current time today. It then sets the shared notifManager and calls the matching builder method.
 * Those methods branch on API level: Android 8.0 and later post on id 0 through a separate channel
 * per method, while older versions post under ids 1251, 1222 or 1333 with expanded text. Every
 * notification opens DispatchMain when tapped.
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
 * onReceive sets notifManager before any builder method reads it; the first builder method to run
 * on Android 8.0+ creates and caches mChannel.
 */
public class MyDailyNotificationReceiverTwo extends BroadcastReceiver {

    /**
     * Serves as the notification title and as the user-visible channel name.
     */
    String myTitle = "Mobile FieldForce Solutions";
    /**
     * Shown only as expanded big text on the pre-8.0 path.
     */
    String myDecription ="You are nearing your shift in time. Have a pleasant day!";

    /**
     * Guards channel creation: a channel is built and registered only while this is null.
     */
    private NotificationChannel mChannel;
    /**
     * Filled in lazily by onReceive and used only on the Android 8.0+ path; the older path looks
     * up its own manager.
     */
    private NotificationManager notifManager;


    @Override
    public void onReceive(Context context, Intent intent) {

        //Trigger the notification
        Bundle extras = intent.getExtras();
        // Missing extras throw NullPointerException here; a missing "Interval" key leaves null,
        // and switching on null also throws.
        String Interval = Objects.requireNonNull(extras).getString("Interval");

        L.u("Interval--------------------------->" + Interval );

        // Unknown interval values match no case and post nothing.
        switch (Interval) {
            case "30":
                Bundle extras1 = intent.getExtras();
                String IntervalTime = Objects.requireNonNull(extras1).getString("IntervalTimeOne");
                L.u("Time-----------a---------------->" + IntervalTime);
                // The time must look like "HH:mm" in 24-hour form; "7:30" also works and becomes
                // 07:30. Text without a colon fails at get(1), and non-digit parts fail in
                // parseInt.
                List<String> findTime = Arrays.asList(IntervalTime.split(":"));
                // Begins at the current instant, so only the hour, minute and second change and
                // the target stays on today's date with the current milliseconds.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(findTime.get(0)));
                cal.set(Calendar.MINUTE, Integer.parseInt(findTime.get(1)));
                cal.set(Calendar.SECOND, 0);

                // Example: IntervalTimeOne "14:00" with now at 14:01:10 gives 14:02:00 > 14:01:10,
                // so it posts; at 14:02:05 it does not. A target still ahead today always posts.
                Calendar cal1 = Calendar.getInstance();

                //TWO MINUTES ARE ADDED SO THAT IT WILL WORK ONLY WITH IN THE INTERVAL SPECIFIED
                if ( cal.getTimeInMillis() + (2 * 60000L) > cal1.getTimeInMillis() ) {
                    // Has to precede myNotificationChOne, whose 8.0+ path calls notifManager
                    // without a null check.
                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChOne(context);
                }

                break;
            case "15":
                Bundle extras2 = intent.getExtras();
                String IntervalTimea = Objects.requireNonNull(extras2).getString("IntervalTimeTwo");
                L.u("Time-----------a---------------->" + IntervalTimea);
                // Same split and parse rules as the "30" case, applied to IntervalTimeTwo.
                List<String> findTimea = Arrays.asList(IntervalTimea.split(":"));
                Calendar cala = Calendar.getInstance();
                cala.set(Calendar.HOUR_OF_DAY, Integer.parseInt(findTimea.get(0)));
                cala.set(Calendar.MINUTE, Integer.parseInt(findTimea.get(1)));
                cala.set(Calendar.SECOND, 0);
                // Second snapshot of the current time, compared against the target plus two
                // minutes.
                Calendar cal2 = Calendar.getInstance();

                //TWO MINUTES ARE ADDED SO THAT IT WILL WORK ONLY WITH IN THE INTERVAL SPECIFIED
                if ( cala.getTimeInMillis() + (2 * 60000L) > cal2.getTimeInMillis() ) {
                    if (notifManager == null) {
                        notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    myNotificationChTwo(context);
                }
                break;
            case "00":
                Bundle extras3 = intent.getExtras();
                String IntervalTimea1 = Objects.requireNonNull(extras3).getString("IntervalTimeThree");
                L.u("Time-----------a---------------->" + IntervalTimea1);
                // Same parsing for IntervalTimeThree, which drives the arrival notice.
                List<String> findTimea1 = Arrays.asList(IntervalTimea1.split(":"));
                Calendar cala1 = Calendar.getInstance();
                cala1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(findTimea1.get(0)));
                cala1.set(Calendar.MINUTE, Integer.parseInt(findTimea1.get(1)));
                cala1.set(Calendar.SECOND, 0);
                // A target more than two minutes behind this instant suppresses the arrival
                // notice.
                Calendar cal21 = Calendar.getInstance();

                //TWO MINUTES ARE ADDED SO THAT IT WILL WORK ONLY WITH IN THE INTERVAL SPECIFIED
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
     * Builds the 30-minute reminder; request code 1251 keeps its PendingIntent apart from those of
     * the other two methods, which use 1222 and 1333.
     */
    private void myNotificationChOne(Context context){

        // Android 8.0 and later need a channel; this path depends on notifManager having been set.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Intent intent = new Intent(context, DispatchMain.class);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Once mChannel is set on this instance, no further channel is created here.
            if(mChannel == null){
                // Channel "1" belongs to the 30-minute reminder; the 15-minute and arrival notices
                // use "2" and "3", so users can tune each one separately. Importance and vibration
                // take effect when the channel is first registered.
                mChannel = new NotificationChannel("1",myTitle,importance);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"1");
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,1251,intent,PendingIntent.FLAG_ONE_SHOT);

            // On 8.0+ the channel settings decide sound and vibration, overriding setSound and
            // setDefaults.
            builder.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("You have 30 mins to your shift-in time. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            // Every method posts id 0 on this path, so each new notice replaces the previous one.
            notifManager.notify(0,notification);

        }
        else{
            // No CLEAR_TOP flag is added to this intent.
            Intent intent = new Intent(context, DispatchMain.class);
            final PendingIntent pendingIntent = PendingIntent.getActivity(context,1251,intent,PendingIntent.FLAG_ONE_SHOT);

            final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The channel-less Builder suits this pre-8.0 branch; the collapsed view shows the
            // 30-minute text, and the expanded view shows myDecription.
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
            // Posting under id 1251 lets this reminder show alongside the 15-minute (1222) and
            // arrival (1333) notices.
            manager.notify(1251,builder.build());
        }
    }

    /**
     * Builds the 15-minute reminder, following the same flow as myNotificationChOne with request
     * code and pre-8.0 id 1222.
     */
    private void myNotificationChTwo(Context context){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Intent intent = new Intent(context, DispatchMain.class);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            if(mChannel == null){
                // Channel "2" is dedicated to the 15-minute reminder.
                mChannel = new NotificationChannel("2",myTitle,importance);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }

            // Must match the id given to the NotificationChannel above, or the notification is
            // tied to a channel that was never registered.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"2");
            PendingIntent pendingIntent = PendingIntent.getActivity(context,1222,intent,PendingIntent.FLAG_ONE_SHOT);

            builder.setContentTitle(myTitle)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentText("You have 15 mins to your shift-in time. Have a pleasant day!")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            // Id 0 replaces any 30-minute reminder still shown on this path.
            notifManager.notify(0,notification);

        }
        else{
            Intent intent = new Intent(context, DispatchMain.class);
            // Request code 1222 keeps this PendingIntent apart from the one behind the 30-minute
            // reminder.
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
     * Builds the arrival notice, with request code 1333 and, before 8.0, notification id 1333.
     */
    private void myNotificationChThree(Context context){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            Intent intent = new Intent(context, DispatchMain.class);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            if(mChannel == null){
                // Channel "3" gives the arrival notice its own user-adjustable settings.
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

            // Id 0 again, so on the 8.0+ path this notice replaces any reminder still showing.
            notifManager.notify(0,notification);

        }
        else{
            Intent intent = new Intent(context, DispatchMain.class);
            // Still opens DispatchMain; only the request code separates it from the reminders'
            // intents.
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
            // A distinct id leaves earlier reminders in place on pre-8.0 devices.
            manager.notify(1333,builder.build());
        }
    }
}
