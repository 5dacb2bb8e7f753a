/*
 * Handles Firebase messaging callbacks. onNewToken stores each new token in the session slot that
 * GCMIntentService uses for its registration id. onMessageReceived reads the title, tag and body
 * from the notification payload and takes the command code from the tag. Codes "1", "11" and "12"
 * post a notification through sendNotification, "2" sends the iway status, "3" fetches geofences
 * on a new thread, and "101"–"103" call createNotification1. The two createNotification methods
 * share the lazily created notifManager and mChannel. Both read mySession, so it must be set
 * before either method runs, as onMessageReceived does.
 */
package com.gartalor.tracker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.AppLog;
import com.gartalor.tracker.helpers.TRIAppConfiguration;
import com.gartalor.tracker.helpers.TRICommonMethods;
import com.gartalor.tracker.helpers.TRIPushHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.util.Date;

public class MyFcmListenerService extends FirebaseMessagingService {
    TRIWebServices myWebService;
    TRISession mySession;
    /**
     * myAppConfiguration and myDeviceId are assigned only in onNewToken.
     */
    TRIAppConfiguration myAppConfiguration = null;
    /**
     * On API 26 and above these are created on first use and then reused by later calls on the
     * same service instance.
     */
    private NotificationChannel mChannel;
    private NotificationManager notifManager;
    /**
     * Serves as the title of every notification posted here and as the name of channel "1".
     */
    String myTitle = "Mobile FieldForce Solutions";
    TRIDeviceId myDeviceId;

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    //here is the method for getting device token from the firebase
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        try {
            // The helpers are built from the application context each time a token arrives. If
            // anything throws before putGCMRegisterId, the token is not stored.
            mySession = new TRISession(getApplicationContext());
            myDeviceId = new TRIDeviceId(getApplicationContext());
            myAppConfiguration = new TRIAppConfiguration(getApplicationContext());
            mySession.putGCMRegisterId(token);
            Log.d("Token", "Refreshed token: " + token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    The onMessageReceived()
    it handles the command carried in the notification tag
    */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //getting the title and the body
        String title = "";
        String body = "";
        String ack = "";
        String message = "";
        try {

            System.out.println("Notification remoteMessage------<>" + remoteMessage);
            remoteMessage.getFrom();
            remoteMessage.getData();
            new TRICommonMethods(getApplicationContext());
            myWebService = new TRIWebServices(getApplicationContext());
            TRIPushHelper myPushHelper = new TRIPushHelper(getApplicationContext());
            // mySession must be assigned here before createNotification1 runs, because that method
            // reads the org code from it.
            mySession = new TRISession(getApplicationContext());
            Log.d("#########++++++++", "Notification Tag: " + remoteMessage.getNotification().getTag());
            AppLog.logGcmIntent("Message Received");
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                // The tag carries the command. For example, a tag of "cmd:12" leads to
                // sendNotification(title, body).
                ack = remoteMessage.getNotification().getTag();
                body = remoteMessage.getNotification().getBody();
                AppLog.logGcmIntent("Message Received" + title);
                AppLog.logGcmIntent("Message Received" + body);
            }
            // The command code follows the first ':' in the tag
            if (!ack.equals("")) {
                String[] notifyMsg = ack.split(":");
                // "cmd:101:x" splits into ["cmd", "101", "x"], so message becomes "101". A tag
                // with no ':' throws into the catch and no command runs.
                message = notifyMsg[1];
            }
            System.out.println("Notification ------<>" + title);
            System.out.println("Notification ------<>" + ack);
            System.out.println("Notification ------<>" + body);
            System.out.println("Notification ------<ack>" + message);


            // Codes "1", "11" and "12" are handled the same way: a notification with the payload
            // body as text.
            if (message.equals("1")) {

                sendNotification(title, body);

            }

            if (message.equals("2")) {  // Update iway status to server
                // Runs on the callback thread, whereas the geofence fetch below runs on a new
                // thread that is not joined.
                myPushHelper.sendIWayStatusToServer();
            }


            if (message.equals("3")) {  // Fetch geofence details
                Thread myThread = new Thread() {
                    @Override
                    public void run() {
                        myWebService.getGeofenceDetails();
                    }
                };
                myThread.start();
            }
            message.equals("4");
            if (message.equals("11")) {
                sendNotification(title, body);
            }

            if (message.equals("12")) {
                sendNotification(title, body);
            }
            if (message.equals("101")) {
                // createNotification1 does not use its first argument, so both Journey Plan codes
                // and the Alert code show myTitle over the body text.
                createNotification1("Journey Plan", body);
            }
            if (message.equals("102")) {
                createNotification1("Journey Plan", body);
            }
            if (message.equals("103")) {
                createNotification1("Alert", body);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 26 and above this posts on channel "1" with id 0, and below that with id 1251. Either
     * way, a later call replaces the earlier notification. After posting, it broadcasts
     * "NotificationRefresh" when the org code is DAB.
     */
    public void createNotification1(String aMessage, String tickerText) {
        try {

            // NotificationChannel exists only from Android O (API 26), so older devices take the
            // channel-less branch.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (notifManager == null) {
                    notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                }
                Intent intent = new Intent(MyFcmListenerService.this, DispatchMain.class);
                if (mChannel == null) {
                    // The channel id "1" must match the id passed to the builder below, or the
                    // notification has no channel to post on.
                    mChannel = new NotificationChannel("1", myTitle, NotificationManager.IMPORTANCE_HIGH);
                    mChannel.enableVibration(true);
                    notifManager.createNotificationChannel(mChannel);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
                // With FLAG_ONE_SHOT, the PendingIntent for request code 1251 can be sent only
                // once.
                PendingIntent pIntent = PendingIntent.getActivity(MyFcmListenerService.this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);
                builder.setContentTitle(myTitle).setSmallIcon(R.drawable.ic_launcher).setContentText(tickerText)
                        .setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(pIntent).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                Notification notification = builder.build();
                notifManager.notify(0, notification);

            } else {
                int nId = 1251;
                Intent compose_intent = new Intent(MyFcmListenerService.this, DispatchMain.class);
                PendingIntent pIntent = PendingIntent.getActivity(MyFcmListenerService.this, nId, compose_intent, PendingIntent.FLAG_ONE_SHOT);
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // Without a channel, the builder sets the accent color from colorPrimary and uses
                // BigTextStyle so the full ticker text can expand.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFcmListenerService.this).setContentTitle(myTitle).setContentText(tickerText).setAutoCancel(true).setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)).setSound(notificationSound).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pIntent)

                        .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(myTitle).bigText(tickerText));

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                notificationManager.notify(nId, builder.build());
            }


            // Uppercasing makes the match case-insensitive, so "dab" and "Dab" also trigger the
            // broadcast. The broadcast is sent only after the notification has been posted.
            if (mySession.getOrgCode().toUpperCase().equals("DAB")) {

                Intent intent = new Intent();
                intent.setAction("NotificationRefresh");
                sendBroadcast(intent);
            }

        } catch (Exception e) {
            // If posting throws, the exception lands here and the DAB broadcast is skipped as
            // well.
            e.printStackTrace();
        }
    }

    /**
     * Builds the same notification as createNotification1 without the DAB broadcast. It first
     * stores notify value "1", and if mySession is still null, the catch swallows the exception
     * and nothing is shown.
     */
    public void createNotification2(String aMessage, String tickerText) {

        try {
            // The flag is stored before the notification is built, so it stays set even if posting
            // fails afterwards.
            mySession.putNotifyValue("1");
            //Notification and its intent settings
            AppLog.logHelpers("----------------> Create Notification");
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (notifManager == null) {
                    notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                }
                Intent intent = new Intent(MyFcmListenerService.this, DispatchMain.class);
                if (mChannel == null) {
                    mChannel = new NotificationChannel("1", myTitle, NotificationManager.IMPORTANCE_HIGH);
                    mChannel.enableVibration(true);
                    notifManager.createNotificationChannel(mChannel);
                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
                PendingIntent pIntent = PendingIntent.getActivity(MyFcmListenerService.this, 1251, intent, PendingIntent.FLAG_ONE_SHOT);
                builder.setContentTitle(myTitle).setSmallIcon(R.drawable.ic_launcher).setContentText(tickerText)
                        .setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true).setContentIntent(pIntent).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                Notification notification = builder.build();
                notifManager.notify(0, notification);

            } else {
                int nId = 1251;
                Intent compose_intent = new Intent(MyFcmListenerService.this, DispatchMain.class);
                PendingIntent pIntent = PendingIntent.getActivity(MyFcmListenerService.this, nId, compose_intent, PendingIntent.FLAG_ONE_SHOT);
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFcmListenerService.this).setContentTitle(myTitle).setContentText(tickerText).setAutoCancel(true).setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)).setSound(notificationSound).setSmallIcon(R.drawable.ic_launcher).setContentIntent(pIntent)

                        .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(myTitle).bigText(tickerText));

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                notificationManager.notify(nId, builder.build());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts on channel "my_notification" with an id derived from the current second. Unlike
     * createNotification1, this does not replace earlier notifications, so messages that arrive in
     * different seconds stack up.
     */
    private void sendNotification(String title, String tickerText) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, DispatchMain.class);
        // NEW_TASK is needed to start an activity from a service context. SINGLE_TOP reuses a
        // DispatchMain instance that is already on top instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call. The name given here is then replaced by
            // setName, so the channel is listed as "Channel Name".
            NotificationChannel mChannel = new NotificationChannel("my_notification", "n_channel", NotificationManager.IMPORTANCE_MAX);
            mChannel.setDescription("description");
            mChannel.setName("Channel Name");
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // The builder is created without a channel, and setChannelId at the end ties it to the
        // channel created above.
        NotificationCompat.Builder noBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(myTitle)
                .setContentText(tickerText)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setOnlyAlertOnce(true)
                .setChannelId("my_notification");


        // For example, 1,700,000,000,123 ms divided by 1000 gives 1,700,000,000 s, and taking it
        // modulo 2,147,483,647 leaves 1,700,000,000, which becomes the id. Two messages within the
        // same second share an id, and the later one replaces the earlier.
        mNotificationManager.notify((int) ((new Date().getTime()/1000L) % Integer.MAX_VALUE), noBuilder.build());
    }
}
