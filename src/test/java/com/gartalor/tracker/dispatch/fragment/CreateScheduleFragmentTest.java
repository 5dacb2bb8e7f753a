package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.google.android.gms.maps.model.LatLng;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The planner creates a job for a customer and an executive; it waits in the executive's new jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CreateScheduleFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aJobForAnExistingCustomerGoesToTheChosenExecutive() throws Exception {
        // Anand has logged in on his phone, so he can be given jobs
        Settings.Secure.putString(stub.app.getContentResolver(), Settings.Secure.ANDROID_ID, "a7e3c5d2f1b04986");
        stub.registerAndLogIn("WTT", "anand", "anand@123");
        Settings.Secure.putString(stub.app.getContentResolver(), Settings.Secure.ANDROID_ID, StubServerRule.DEVICE_ID);
        DispatchMain main = scheduleScreen(JobScreens.planner(stub));
        typeCustomer(main, "Anna Traders WTT");
        assertEquals("12 Mount Road", ((EditText) main.findViewById(R.id.addr_ID_ET)).getText().toString());
        fillTheJob(main, "Replace the water pump");
        main.findViewById(R.id.radio_other).performClick();
        pick(main, R.id.execuAssID_SP, "Anand Krishnan");
        submit(main);
        StubServerRule.snackbar(main, "Your new job has been created successfully");

        Map<String, Object> job = stub.server.db().row("select j.*, u.user_name, c.customer_code, s.category_id, m.user_name as planner"
                + " from job j join app_user u on u.user_id = j.user_id join customer c on c.customer_id = j.customer_id"
                + " join scheduled_job s on s.job_id = j.job_id join app_user m on m.user_id = s.created_by");
        assertEquals(List.of("anand", "meena", "C001", "Pending", "Replace the water pump", 1, 1, 2),
                List.of(job.get("user_name"), job.get("planner"), job.get("customer_code"), job.get("status"), job.get("purpose"),
                        job.get("priority_id"), job.get("schedule_type"), job.get("category_id")));
        assertEquals(LocalDate.now().plusDays(1), ((Timestamp) job.get("due_on")).toLocalDateTime().toLocalDate());
        assertEquals("", ((EditText) main.findViewById(R.id.purpose_ID_ET)).getText().toString());

        // on Anand's phone the job is one of his new jobs
        stub.registerAndLogIn("WTT", "anand", "anand@123");
        DispatchMain anands = Robolectric.buildActivity(DispatchMain.class).setup().get();
        anands.displayView1(2);
        RecyclerView list = JobScreens.jobs(anands, R.id.newJobList, 4);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            codes.add(((TextView) JobScreens.row(list, i).findViewById(R.id.newJbuniqueID_TV)).getText().toString());
        }
        assertTrue(codes.toString(), codes.contains(job.get("job_code")));
    }

    @Test
    public void aCustomerNameTypedInFullNeedsNoTapOnTheMatch() throws Exception {
        DispatchMain main = scheduleScreen(JobScreens.planner(stub));
        ((EditText) main.findViewById(R.id.exis_cusID_SP)).setText("Anna Traders WTT");
        JobScreens.loaded();
        fillTheJob(main, "Replace the water pump");
        submit(main);
        StubServerRule.snackbar(main, "Your new job has been created successfully");
        assertEquals("C001", stub.server.db().value("select c.customer_code from job j join customer c on c.customer_id = j.customer_id"
                + " where j.purpose = 'Replace the water pump'"));
    }

    @Test
    public void anLccPlannerPicksTheCityAndIsOfferedOnlyItsCustomers() throws Exception {
        DispatchMain main = scheduleScreen(SalesScreens.logIn(stub, "LCC", "arun"));
        pick(main, R.id.exis_cityID_SP, "Tambaram");
        AutoCompleteTextView customers = main.findViewById(R.id.exis_cusID_SP);
        pick(main, R.id.exis_cusID_SP, "Tambaram Motors LCC");
        assertEquals(1, customers.getAdapter().getCount());
        assertEquals("88 GST Road", ((EditText) main.findViewById(R.id.addr_ID_ET)).getText().toString());
        fillTheJob(main, "Service the chiller");
        submit(main);
        StubServerRule.snackbar(main, "Your new job has been created successfully");

        assertEquals(List.of("arun", "C003", "LCC"), List.copyOf(stub.server.db().row("select u.user_name, c.customer_code,"
                + " o.org_code from job j join app_user u on u.user_id = j.user_id join customer c on c.customer_id = j.customer_id"
                + " join organisation o on o.org_id = c.org_id where j.purpose = 'Service the chiller'").values()));
    }

    @Test
    @Config(shadows = MapFragmentTest.BeachRoadGeocoder.class)
    public void aNewCustomerNeedsTheFieldsAndAValidEmail() throws Exception {
        DispatchMain main = scheduleScreen(JobScreens.planner(stub));
        main.findViewById(R.id.new_cusID_RB).performClick();
        pick(main, R.id.jp_state_SP_ID, "Tamil Nadu");
        pick(main, R.id.jp_city_SP_ID, "Chennai");
        pick(main, R.id.jp_district_SP_ID, "Chennai");
        ((EditText) main.findViewById(R.id.newcus_ID_ET)).setText("Beach Cafe");
        ((EditText) main.findViewById(R.id.conpersonnew_ID_ET)).setText("Lata");
        ((EditText) main.findViewById(R.id.newmob_ID_ET)).setText("9840022003");
        ((EditText) main.findViewById(R.id.newemail_ID_ET)).setText("lata@beachcafe");
        fillTheJob(main, "");
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please fill all the mandatory fields");

        // the customer's place picked on the map
        main.findViewById(R.id.chooseloc_ID_TV).performClick();
        MapFragment map = JobScreens.shown(main, MapFragment.class);
        map.onMapReady(MapFragmentTest.drawnNowhere());
        map.onMapClick(new LatLng(13.0878123, 80.2785456));
        main.onBackPressed();
        assertEquals("4 Beach Road, Chennai", ((EditText) main.findViewById(R.id.newaddr_ID_ET)).getText().toString());
        ((EditText) main.findViewById(R.id.purpose_ID_ET)).setText("Install the water cooler");
        main.findViewById(R.id.createLandmarkID_CB).performClick();
        submit(main);
        StubServerRule.snackbar(main, "Unable to create your new job. Please try again.");
        assertEquals(0L, stub.server.db().value("select count(*) from scheduled_job"));

        ((EditText) main.findViewById(R.id.newemail_ID_ET)).setText("lata@beachcafe.in");
        submit(main);
        StubServerRule.snackbar(main, "Your new job has been created successfully");
        Map<String, Object> job = stub.server.db().row("select j.latitude, u.user_name, c.customer_name, c.city, c.email, s.district_id"
                + " from job j join app_user u on u.user_id = j.user_id join customer c on c.customer_id = j.customer_id"
                + " join scheduled_job s on s.job_id = j.job_id");
        assertEquals(List.of(13.087812, "meena", "Beach Cafe", "Chennai", "lata@beachcafe.in", 3303),
                List.of(job.get("latitude"), job.get("user_name"), job.get("customer_name"), job.get("city"), job.get("email"),
                        job.get("district_id")));
        assertEquals("Beach Cafe", stub.server.db().value("select name from landmark"));
    }

    /** The logged-in planner's Create Schedule screen (drawer position 3) once it has loaded its lists. */
    private static DispatchMain scheduleScreen(DispatchMain main) throws Exception {
        main.displayView1(3);
        JobScreens.shown(main, CreateScheduleFragment.class);
        JobScreens.loaded();
        return main;
    }

    /** Submits the form and waits for the server's answer. */
    private static void submit(DispatchMain main) throws InterruptedException {
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();
        JobScreens.loaded();
    }

    /** Category, schedule type, lead type, purpose and tomorrow as due date, picked as the user does. */
    private static void fillTheJob(DispatchMain main, String purpose) throws InterruptedException {
        pick(main, R.id.exis_cusCateStdID_SP, "Dealer");
        pick(main, R.id.exis_cusSchID_SP, "Service");
        pick(main, R.id.exis_cusLeadStdID_SP, "Hot");
        ((EditText) main.findViewById(R.id.purpose_ID_ET)).setText(purpose);
        main.findViewById(R.id.duedate_ID_BT).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("Date Picker");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        date.onDayOfMonthSelected(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        date.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Types the customer's name; the screen searches the customers and the user taps the match. */
    private static void typeCustomer(DispatchMain main, String name) throws InterruptedException {
        AutoCompleteTextView field = main.findViewById(R.id.exis_cusID_SP);
        field.setText(name);
        SalesScreens.pick(main, field, name);
    }

    /** Once the field's list holds the item, taps it in the drop-down (as AutoCompleteTextView does). */
    private static void pick(DispatchMain main, int id, String item) throws InterruptedException {
        SalesScreens.pick(main, (AutoCompleteTextView) main.findViewById(id), item);
    }
}
