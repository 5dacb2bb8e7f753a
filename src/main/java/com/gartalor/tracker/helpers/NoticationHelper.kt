/*
 * Posts one notification that reopens DispatchMain when tapped, creating its channel first on
 * Android O and later. The tap intent is wrapped in a one-shot PendingIntent, and the notification
 * uses the default notification sound plus all default effects.
 */
package com.gartalor.tracker.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.gartalor.tracker.R
import com.gartalor.tracker.dispatch.DispatchMain
import java.util.Date

class NoticationHelper(val myContext: Context) {

    fun sendNotification(title: String, description: String) {

        val mNotificationManager = myContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creates an Intent for the Activity
        val notifyIntent = Intent(myContext, DispatchMain::class.java)
        // Sets the Activity to start in a new task
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_ONE_SHOT lets this PendingIntent fire only once, so only the first tap reaches
        // DispatchMain.
        val pendingIntent = PendingIntent.getActivity(
            myContext, 0,
            notifyIntent, PendingIntent.FLAG_ONE_SHOT
        )

        val uri: Uri
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Channels exist only from API 26. The builder below uses the same channel id, so the
        // channel must be created before notify is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_MAX
            val notificationChannel =
                    NotificationChannel("my_notification_accuracy", "GPS Alert", importance)
            notificationChannel.description = description
            // This name replaces the "GPS Alert" name passed to the constructor.
            notificationChannel.name = "Service Stop Alert"
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        val mBuilder = NotificationCompat.Builder(myContext)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(description)
            .setAutoCancel(true)
            .setSound(uri)
            .setContentIntent(pendingIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setChannelId("my_notification_accuracy")


        val notificationId = Date().time / 1000L % Integer.MAX_VALUE
        // The id is fixed at 0, so each call replaces this helper's previous notification instead
        // of adding another one.
        mNotificationManager.notify(0, mBuilder.build())
    }

}
