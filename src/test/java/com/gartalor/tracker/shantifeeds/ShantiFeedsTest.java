package com.gartalor.tracker.shantifeeds;

import static com.gartalor.tracker.FormScreens.giveCamera;
import static com.gartalor.tracker.FormScreens.placeDevice;
import static com.gartalor.tracker.FormScreens.takePhoto;
import static com.gartalor.tracker.FormScreens.touch;
import static com.gartalor.tracker.SalesScreens.busy;
import static com.gartalor.tracker.SalesScreens.row;
import static com.gartalor.tracker.SalesScreens.shown;
import static com.gartalor.tracker.StubServerRule.snackbar;
import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.MyScheduleFragment;
import com.gartalor.tracker.shantifeeds.fragment.STFCreateCustomer;
import com.gartalor.tracker.shantifeeds.fragment.STFCreateSchedule;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Map;

/**
 * Shanti Feeds' customers and schedules, as SFD's senthil has them (menu ids 2 and 8 at
 * drawer positions 3 and 6). Distributors: Annapoorna Feeds (Coimbatore Route), Kaveri Feed
 * Agencies (Tiruppur Route) with its retailer Murugan Cattle Feeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ShantiFeedsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private DispatchMain main;

    @Before
    public void logIn() throws Exception {
        stub.registerAndLogIn("SFD", "senthil", "senthil@123");
        placeDevice(11.1100, 77.3450);
        giveCamera();
        main = Robolectric.buildActivity(DispatchMain.class).setup().get();
    }

    @Test
    public void aRetailerIsCreatedUnderADistributorFoundByTheFilter() throws Exception {
        main.displayView1(6);
        shown(main, STFCreateCustomer.class);
        main.findViewById(R.id.stf_retailer_RB_ID).performClick();
        Dialog filter = filterDistributors("Tiruppur Route", "Tiruppur");
        assertFalse(filter.isShowing());
        pick(main.findViewById(R.id.stf_distributor_SP_ID), "Kaveri Feed Agencies");
        text(R.id.stf_name_ET_ID, "Velan Cattle Care");
        text(R.id.stf_address_ET_ID, "12 Avinashi Road");
        text(R.id.stf_contPerson_ET_ID, "Velan");
        text(R.id.stf_mobnum_ET_ID, "9876501234");
        text(R.id.stf_email_ET_ID, "velan@example.com");
        pick(main.findViewById(R.id.stf_location_SP_ID), "Tiruppur Route");
        pick(main.findViewById(R.id.sft_state_SP_ID), "Tamil Nadu");
        pick(main.findViewById(R.id.stf_city_SP_ID), "Tiruppur");
        Button photo = main.findViewById(R.id.stf_image1_BT_ID);
        takePhoto(main, photo);
        assertTrue(photo.getText().toString().endsWith("✓"));
        main.findViewById(R.id.stf_submit_BT_ID).performClick();

        snackbar(main, "Your details has been submitted successfully");
        assertEquals("", ((EditText) main.findViewById(R.id.stf_name_ET_ID)).getText().toString());
        Map<String, Object> retailer = stub.server.db().row("select c.*, d.name as distributor, f.name as fleet,"
                + " length(c.photo1) as photo1_length from mc_customer c join mc_customer d on d.customer_id = c.distributor_id"
                + " join stf_fleet f on cast(f.fleet_id as varchar) = c.fleet_id where c.name = 'Velan Cattle Care'");
        assertEquals(true, retailer.get("is_retailer"));
        assertEquals("Kaveri Feed Agencies", retailer.get("distributor"));
        assertEquals("Tiruppur Route", retailer.get("fleet"));
        assertEquals(502, retailer.get("city_id"));
        assertEquals(11.11, retailer.get("latitude"));
        assertTrue((Long) retailer.get("photo1_length") > 20);
    }

    @Test
    public void aCustomerNeedsAValidMobileEmailAndAFoundDistributor() throws Exception {
        main.displayView1(6);
        shown(main, STFCreateCustomer.class);
        text(R.id.stf_name_ET_ID, "Velan Cattle Care");
        text(R.id.stf_address_ET_ID, "12 Avinashi Road");
        text(R.id.stf_contPerson_ET_ID, "Velan");
        text(R.id.stf_email_ET_ID, "velan@example");
        pick(main.findViewById(R.id.stf_location_SP_ID), "Tiruppur Route");
        pick(main.findViewById(R.id.sft_state_SP_ID), "Tamil Nadu");
        pick(main.findViewById(R.id.stf_city_SP_ID), "Tiruppur");
        text(R.id.stf_mobnum_ET_ID, "987650123");
        main.findViewById(R.id.stf_submit_BT_ID).performClick();
        snackbar(main, "Please provide valid mobile number");
        text(R.id.stf_mobnum_ET_ID, "9876501234");
        main.findViewById(R.id.stf_submit_BT_ID).performClick();
        snackbar(main, "Please provide a valid email address");
        assertEquals(0L, stub.server.db().value("select count(*) from mc_customer where name = 'Velan Cattle Care'"));

        main.findViewById(R.id.stf_retailer_RB_ID).performClick();
        filterDistributors("Coimbatore Route", "Tiruppur");
        snackbar(main, "Distributor is not available");
    }

    @Test
    public void aScheduleForADistributorIsListedForTheExecutive() throws Exception {
        main.displayView1(3);
        shown(main, STFCreateSchedule.class);
        pick(main.findViewById(R.id.sft_fleet_SP_ID), "Coimbatore Route");
        pick(main.findViewById(R.id.jp_state_SP_ID), "Tamil Nadu");
        pick(main.findViewById(R.id.jp_city_SP_ID), "Coimbatore");
        pick(main.findViewById(R.id.exis_cusID_SP), "Annapoorna Feeds");
        assertEquals("Kannan", ((EditText) main.findViewById(R.id.conperson_ID_ET)).getText().toString());
        // Picking the city again reloads the distributors; the job must still go to the one entered.
        pick(main.findViewById(R.id.jp_city_SP_ID), "Coimbatore");
        pick(main.findViewById(R.id.exis_cusSchID_SP), "Sales");
        pick(main.findViewById(R.id.exis_cusLeadStdID_SP), "Hot");
        text(R.id.purpose_ID_ET, "Introduce the new cattle feed");
        touch(main.findViewById(R.id.duedate_ID_BT));
        DatePickerDialog picker = (DatePickerDialog) main.getFragmentManager().findFragmentByTag("Date Picker");
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();

        snackbar(main, "Your new job has been created successfully");
        Map<String, Object> job = stub.server.db().row("select j.*, c.customer_name, u.user_name from job j"
                + " join customer c on c.customer_id = j.customer_id join app_user u on u.user_id = j.user_id"
                + " where j.purpose = 'Introduce the new cattle feed'");
        assertEquals("Annapoorna Feeds", job.get("customer_name"));
        assertEquals("senthil", job.get("user_name"));
        assertEquals("Pending", job.get("status"));
        assertEquals(1, job.get("priority_id"));
        assertEquals(3, job.get("schedule_type"));
        assertEquals(LocalDate.now(), ((Timestamp) job.get("due_on")).toLocalDateTime().toLocalDate());

        main.displayView1(2);
        shown(main, MyScheduleFragment.class);
        waitUntil(() -> {
            RecyclerView list = main.findViewById(R.id.newJobList);
            return !busy() && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 4;
        });
        RecyclerView jobs = main.findViewById(R.id.newJobList);
        boolean listed = false;
        for (int i = 0; i < 4; i++) {
            jobs.scrollToPosition(i);
            listed |= ((TextView) row(jobs, i).findViewById(R.id.newJbNameID_TV)).getText().toString().equals("Annapoorna Feeds");
        }
        assertTrue(listed);
    }

    // ------------------------------------------------------------------ helpers

    private void text(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private void pick(View field, String item) throws InterruptedException {
        SalesScreens.pick(main, (AutoCompleteTextView) field, item);
    }

    /** Opens the distributor filter from the distributor field and asks for the route's distributors in the city. */
    private Dialog filterDistributors(String fleet, String city) throws InterruptedException {
        touch(main.findViewById(R.id.stf_distributor_SP_ID));
        Dialog filter = ShadowDialog.getLatestDialog();
        pick(filter.findViewById(R.id.sft_dialog_fleet_SP_ID), fleet);
        pick(filter.findViewById(R.id.sft_dialog_state_SP_ID), "Tamil Nadu");
        pick(filter.findViewById(R.id.stf_dialog_city_SP_ID), city);
        filter.findViewById(R.id.stf_filter_submit_BT_ID).performClick();
        waitUntil(() -> !busy());
        return filter;
    }
}
