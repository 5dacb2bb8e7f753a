package com.gartalor.tracker.velsons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.JobScreens;
import com.gartalor.tracker.dispatch.fragment.MapFragment;
import com.gartalor.tracker.dispatch.fragment.PM_NewsFragment;
import com.gartalor.tracker.dispatch.model.NewJobItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.SQLException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A technician's tasks of the day (menu 30), a page at a time, entered in the device calendar;
 * a task is started, declined with a reason, navigated to, its product's image shown; the news.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class VELMyTaskFragmentTest {
    private static final String TASK = "select j.status, j.job_code from job j join organisation o on o.org_id = j.org_id"
            + " where o.org_code = 'STP' and j.purpose = ?";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theTasksAreListedStartedAndEnteredInTheCalendar() throws Exception {
        Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");
        ContentValues dentist = new ContentValues();
        dentist.put("calendar_id", 1);
        dentist.put("title", "Dentist");
        dentist.put("eventTimezone", "Asia/Kolkata");
        Uri events = Uri.parse("content://com.android.calendar/events");
        RuntimeEnvironment.getApplication().getContentResolver().insert(events, dentist);
        DispatchMain main = myTasks(stub);
        // the first page: five of the six open tasks due today, the started one first
        RecyclerView list = JobScreens.jobs(main, R.id.newJobList, 5);
        // the user's own event in that calendar stays
        try (Cursor own = main.getContentResolver().query(events, new String[]{"_id"}, "title = 'Dentist'", null, null)) {
            assertEquals(1, own.getCount());
        }
        View first = JobScreens.row(list, 0);
        assertEquals("Compressor noise", ((TextView) first.findViewById(R.id.porpose_velID_TV)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.newJobcompMore_BT).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.newJobloadMore_BT).getVisibility());

        RecyclerView.Adapter<?> shown = list.getAdapter();
        JobScreens.row(list, 1).findViewById(R.id.newJobloadMore_BT).performClick();
        StubServerRule.waitUntil(() -> "Task started successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Accepted", stub.server.db().row(TASK, "Annual maintenance visit").get("status"));
        // the list is loaded again: the task may now be completed
        StubServerRule.waitUntil(() -> list.getAdapter() != shown);
        assertEquals(View.VISIBLE, JobScreens.row(list, 1).findViewById(R.id.newJobcompMore_BT).getVisibility());

        // each task listed is an event of the device calendar, whose id the server keeps (the screen
        // clears the calendar when it resumes, so this is looked at after the list's reload)
        StubServerRule.waitUntil(() -> inTheCalendar(main).size() == 5);
        assertEquals(List.of("Compressor noise", "Annual maintenance visit", "Chiller not cooling",
                "Water leaking from indoor unit", "Remote not working"), inTheCalendar(main));

        // a full page: the next one is loaded on request, and holds the sixth and last task
        Button more = JobScreens.shown(main, VELMyTaskFragment.class).myBtnLoad;
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        RecyclerView all = JobScreens.jobs(main, R.id.newJobList, 6);
        assertEquals("Fan motor check", ((TextView) JobScreens.row(all, 5).findViewById(R.id.porpose_velID_TV)).getText().toString());
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void aTaskIsDeclinedOnlyWithAReason() throws Exception {
        DispatchMain main = myTasks(stub);
        RecyclerView list = JobScreens.jobs(main, R.id.newJobList, 5);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        JobScreens.row(list, 1).findViewById(R.id.vel_decline_BT).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        assertEquals("Please provide a valid reason", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());

        ((EditText) reason.findViewById(R.id.dis_newFBCmn_ID_ET)).setText("Customer away this week");
        reason.findViewById(R.id.dis_newFBSub_ID_BT).performClick();
        StubServerRule.waitUntil(() -> "Your job has been rejected successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Decline", stub.server.db().row(TASK, "Annual maintenance visit").get("status"));
        assertEquals("Customer away this week", stub.server.db().value("select comment from job_activity where status = '7'"));
        // the sixth task moves up into the page
        StubServerRule.waitUntil(() -> list.getAdapter() != shown);
        assertEquals("Fan motor check", ((TextView) JobScreens.row(list, 4).findViewById(R.id.porpose_velID_TV)).getText().toString());
    }

    @Test
    public void theTasksTickedGoToTheMap() throws Exception {
        DispatchMain main = myTasks(stub);
        RecyclerView list = JobScreens.jobs(main, R.id.newJobList, 5);
        shadowOf(main).clickMenuItem(R.id.menu_selec_all);
        assertTrue(((CheckBox) JobScreens.row(list, 4).findViewById(R.id.newCheckID_CB)).isChecked());
        shadowOf(main).clickMenuItem(R.id.menu_deselc_all);
        View second = JobScreens.row(list, 1);
        second.findViewById(R.id.newCheckID_CB).performClick();
        shadowOf(main).clickMenuItem(R.id.menu_map);
        ArrayList<NewJobItem> jobs = JobScreens.shown(main, MapFragment.class).getArguments().getParcelableArrayList("MyNewJobs");
        assertEquals(1, jobs.size());
        assertEquals(((TextView) second.findViewById(R.id.newJbuniqueID_TV)).getText().toString(), jobs.get(0).getJobId());
    }

    @Test
    public void aStartedTaskIsNavigatedToAndItsImageShown() throws Exception {
        // Android creates Picasso's provider when the app starts, which gives Picasso its context
        Robolectric.setupContentProvider(PicassoProvider.class, "com.gartalor.tracker.com.squareup.picasso");
        DispatchMain main = myTasks(stub);
        View started = JobScreens.row(JobScreens.jobs(main, R.id.newJobList, 5), 0);
        started.findViewById(R.id.location_vel_ID_IV).performClick();
        Intent navigation = shadowOf(main).getNextStartedActivity();
        assertEquals("google.navigation:q=13.0604,80.2496", navigation.getData().toString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());

        started.findViewById(R.id.view_image_vel_LL).performClick();
        Dialog image = ShadowDialog.getLatestDialog();
        assertTrue(image.isShowing());
        ImageView product = image.findViewById(R.id.vel_job_image);
        assertTrue(product.isShown());
        // Picasso downloads the task's product picture from the server and draws it after its batching delay
        StubServerRule.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return product.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap picture = ((BitmapDrawable) product.getDrawable()).getBitmap();
        assertEquals("96x64", picture.getWidth() + "x" + picture.getHeight());

        shadowOf(main).clickMenuItem(R.id.menu_news);
        JobScreens.shown(main, PM_NewsFragment.class);
        assertEquals("NEWS", ((TextView) main.findViewById(R.id.headTitle_ID_TV)).getText().toString());
    }

    /** Logs the STP technician in and opens My Task (menu id 30, drawer position 9). */
    static DispatchMain myTasks(StubServerRule stub) throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "STP", "lakshmi");
        main.displayView1(9);
        return main;
    }

    /** The tasks whose calendar event, as the server has it, is in the device calendar, by due time. */
    private List<String> inTheCalendar(DispatchMain main) {
        List<String> tasks = new ArrayList<>();
        try {
            for (Map<String, Object> event : stub.server.db().rows("select c.event_id, j.purpose from calendar_event c"
                    + " join job j on j.job_id = c.job_id order by j.due_on")) {
                try (Cursor device = main.getContentResolver().query(Uri.parse("content://com.android.calendar/events"),
                        new String[]{"description"}, "_id = ?", new String[]{(String) event.get("event_id")}, null)) {
                    if (device.moveToFirst() && device.getString(0).equals(event.get("purpose"))) {
                        tasks.add(device.getString(0));
                    }
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return tasks;
    }

    /** The device's calendar (CalendarContract events and reminders), which the test device lacks. */
    public static class DeviceCalendar extends ContentProvider {
        private SQLiteDatabase myDb;

        @Override
        public boolean onCreate() {
            myDb = SQLiteDatabase.create(null);
            myDb.execSQL("create table events (_id integer primary key, calendar_id integer, title text, description text,"
                    + " eventLocation text, dtstart integer, dtend integer, eventStatus integer, eventTimezone text,"
                    + " hasAlarm integer)");
            myDb.execSQL("create table reminders (_id integer primary key, event_id integer, minutes integer, method integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return myDb.query(uri.getPathSegments().get(0), projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, myDb.insertOrThrow(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return myDb.delete(uri.getPathSegments().get(0), "_id = ?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
