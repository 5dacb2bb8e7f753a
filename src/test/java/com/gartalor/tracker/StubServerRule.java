package com.gartalor.tracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.gartalor.stubserver.StubServer;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.service.TRIWebServices;

import org.junit.rules.ExternalResource;
import org.ksoap2.serialization.SoapObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in server for a test and sets the device up as a user would: the app's
 * configuration address points at the server, every permission the app asks for is granted.
 * Its helpers wait for the app's background work and read what the user sees.
 */
public class StubServerRule extends ExternalResource {
    public static final String DEVICE_ID = "5f2a9c81d04e7b36";
    public static final String MOBILE_NO = "9876543210";

    public StubServer server;
    public Application app;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(0);
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ConfigUrl", "http://localhost:" + server.getPort() + "/config").commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // Library state that lives as long as the process, which all tests share: snackbars still
        // queued by an earlier test (its clock stopped before they went away) and FileProvider's
        // roots (each test has storage folders of its own).
        clearStatic("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The screens empty and refill the lists their adapters are bound to in AsyncTasks' background
        // work; run inline, it ends before the main thread lays a list out again.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static void clearStatic(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, null);
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The state registration and login leave behind (TRIConfigScreen and TRILoginScreen, which
     * their own tests drive): the device registered in orgCode, the user logged in.
     */
    public void registerAndLogIn(String orgCode, String userName, String password) throws Exception {
        new TRISession(app).putOrgCode(orgCode);
        TRIDBHelper db = new TRIDBHelper(app);
        db.setDeviceConfig(DEVICE_ID, orgCode, MOBILE_NO, 0);
        TRIWebServices webService = new TRIWebServices(app);
        assertTrue(webService.getUrlDetails());
        webService.postDevice();
        webService.getPreferencesSettings();
        SoapObject login = (SoapObject) webService.sendLoginDetails(userName, password, 1);
        TRISession session = new TRISession(app);
        session.setDisplayName(login.getProperty("DisplayName").toString());
        session.setUserID(login.getProperty("UserId").toString());
        session.setOrgID(login.getProperty("OrgId").toString());
        session.putIsSalesFlag(login.getProperty("IsSales").toString());
        session.setMenuList(login.getProperty("Menu").toString());
        webService.closeDataBase();
        db.close();
    }

    /** Runs the main thread's queued work until the condition holds (the app's network calls run on other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The message of the alert shown last (not a progress dialog), or null. */
    public static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || dialog instanceof ProgressDialog || !dialog.isShowing() ? null
                : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The screen the activity opened last, of those it started (settings pages aside). */
    public static String nextScreen(Activity activity) {
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    /**
     * Waits for the snackbar with that text, then lets it time out: a snackbar shown over another
     * waits in a queue that holds it only weakly, so it can be collected and never show.
     */
    public static void snackbar(Activity activity, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!text.equals(snackbarText(activity))) {
            assertTrue("no snackbar \"" + text + "\", shown: " + snackbarText(activity), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The text of the snackbar shown last in the activity, or null. */
    public static String snackbarText(Activity activity) {
        TextView text = findLast(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView findLast(View view, int id) {
        TextView found = view.getId() == id && view instanceof TextView ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inChild = findLast(((ViewGroup) view).getChildAt(i), id);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}
