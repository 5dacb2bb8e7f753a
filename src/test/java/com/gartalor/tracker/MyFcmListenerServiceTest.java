package com.gartalor.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.file.TRIFlowDataFile;
import com.gartalor.tracker.helpers.TRISession;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMBroadcastReceiver;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Push tokens, server messages and the device-status command (the geofence push is in TRIGeofenceServiceTest, the settings push in TRIAlarmServiceTest). */
@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** Firebase delivers a notification message whose tag carries the command after ':'. */
    private static void push(String tag, String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.tag", tag);
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(message));
    }

    /** The old GCM client hands a broadcast to GCMIntentService, which handles it on its own thread. */
    private void gcm(Intent broadcast) {
        new GCMBroadcastReceiver().onReceive(stub.app, broadcast);
        Robolectric.buildIntentService(GCMIntentService.class, shadowOf(stub.app).getNextStartedService()).create().startCommand(0, 1);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) stub.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (Notification notification : notifications()) {
            shown.add(shadowOf(notification).getContentTitle() + ": " + shadowOf(notification).getContentText());
        }
        return shown;
    }

    @Test
    public void pushTokensAreKeptAndGoToTheServerWithTheRegistration() throws Exception {
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("fcm-7Qx2");
        stub.registerAndLogIn("SRM", "karthik", "karthik@123");
        assertEquals("fcm-7Qx2", stub.server.db().value("select push_token from device where device_id = ?", StubServerRule.DEVICE_ID));

        gcm(new Intent(GCMBaseIntentService.ACTION_REGISTRATION).putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, "gcm-41"));
        StubServerRule.waitUntil(() -> "gcm-41".equals(new TRISession(stub.app).getGCMRegisterId()));
    }

    @Test
    public void aServerMessageIsShownAndOpensTheMainScreen() throws Exception {
        push("x:1", "Route change", "Visit Anna Nagar before noon");
        assertEquals("[Mobile FieldForce Solutions: Visit Anna Nagar before noon]", shown().toString());
        assertEquals(DispatchMain.class.getName(), shadowOf(notifications().get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        push("x:103", "", "Battery stock is low at the depot");
        assertTrue(shown().toString(), shown().contains("Mobile FieldForce Solutions: Battery stock is low at the depot"));

        gcm(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("message", "cmd:101").putExtra("tickerText", "Plan for 12 June is ready"));
        StubServerRule.waitUntil(() -> shown().contains("Journey Plan: Plan for 12 June is ready"));
    }

    @Test
    public void aStatusPushReportsTheDeviceAndUploadsItsLogsOnlyWhenTheServerTakesThem() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        TRIFlowDataFile flow = new TRIFlowDataFile(stub.app);
        flow.writeFile("Gartalor service Started");
        File log = new File(flow.getLocPacketDataFileDir(stub.app), flow.getLocPacketDataFileName());
        assertTrue(log.exists());

        stub.server.db().update("update device set active = false");
        push("x:2", "", "");
        assertTrue(log.exists());
        assertEquals(0L, stub.server.db().value("select count(*) from push_feedback"));

        stub.server.db().update("update device set active = true");
        push("x:2", "", "");
        assertFalse(log.exists());
        assertEquals("NA#NA#00:00:00#23:59:59#1,2,3,4,5,6,7",
                stub.server.db().value("select feedback from push_feedback where feedback_type = '1'"));
        assertEquals(4L, stub.server.db().value("select count(distinct feedback_type) from push_feedback"));
        Object uploaded = stub.server.db().value("select utf8tostring(content) from device_log_file where file_name = ?", log.getName());
        assertTrue(String.valueOf(uploaded), String.valueOf(uploaded).contains("Gartalor service Started"));
    }
}
