package com.gartalor.tracker.sntmachine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** An SNT executive creates a sales call (sales login) or a service call from Create Schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp", shadows = SNTCreateScheduleFragmentTSTTest.MountRoadGeocoder.class)
public class SNTCreateScheduleFragmentTSTTest {
    private static final String STORED = "select c.customer_name, j.status, j.schedule_type, j.stage_name, j.activity_name,"
            + " j.product_name, j.product_model, j.call_type_name, j.mach_name, j.mach_model, j.problem,"
            + " j.latitude, cast(j.due_on as date) as due from job j join customer c on c.customer_id = j.customer_id where j.purpose = ?";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aSalesCallIsCreated() throws Exception {
        DispatchMain main = form("STM", "vignesh");
        customer(main, "Anna Traders STM");
        assertEquals("12 Mount Road", ((TextView) main.findViewById(R.id.addr_ID_ET)).getText().toString());
        pick(main.findViewById(R.id.exis_cusStageStmID_SP), "Demo");
        pick(main.findViewById(R.id.exis_cusActivityStmID_SP), "Demo");
        choose(main, R.id.op_shade_SP_ID1, "CNC Lathe");
        choose(main, R.id.op_shade_SP_ID, "CL-200");
        submit(main, "Demo of the CL-200 lathe", true);

        StubServerRule.snackbar(main, "Your new job has been created successfully");
        Map<String, Object> job = stub.server.db().row(STORED, "Demo of the CL-200 lathe");
        assertEquals("Anna Traders STM", job.get("customer_name"));
        assertEquals("Pending", job.get("status"));
        assertEquals(3, job.get("schedule_type"));
        assertEquals("Demo/Demo/CNC Lathe/CL-200", job.get("stage_name") + "/" + job.get("activity_name") + "/"
                + job.get("product_name") + "/" + job.get("product_model"));
        assertEquals(LocalDate.now().toString(), job.get("due").toString());
        assertEquals(13.0611, job.get("latitude"));
        // the form is cleared for the next call
        assertEquals("", ((TextView) main.findViewById(R.id.purpose_ID_ET)).getText().toString());
        // and the next call's address is geocoded too
        customer(main, "Anna Traders STM");
        pick(main.findViewById(R.id.exis_cusStageStmID_SP), "Demo");
        pick(main.findViewById(R.id.exis_cusActivityStmID_SP), "Demo");
        submit(main, "Second demo of the lathe", true);
        StubServerRule.snackbar(main, "Your new job has been created successfully");
        assertEquals(13.0611, stub.server.db().row(STORED, "Second demo of the lathe").get("latitude"));
    }

    @Test
    public void aServiceCallIsCreatedForAServiceLogin() throws Exception {
        DispatchMain main = form("SMT", "ganesh");
        customer(main, "Marina Stores SMT");
        pick(main.findViewById(R.id.exis_cusCalltypeStmID_SP), "Installation");
        choose(main, R.id.op_machine_SP_ID1, "VMC");
        choose(main, R.id.op_machine_SP_ID, "V-850");
        ((EditText) main.findViewById(R.id.problem_ID_ET)).setText("Spindle vibrates");
        submit(main, "Install the new VMC", true);

        StubServerRule.snackbar(main, "Your new job has been created successfully");
        Map<String, Object> job = stub.server.db().row(STORED, "Install the new VMC");
        assertEquals(1, job.get("schedule_type"));
        assertEquals("Installation/VMC/V-850/Spindle vibrates", job.get("call_type_name") + "/" + job.get("mach_name") + "/"
                + job.get("mach_model") + "/" + job.get("problem"));
        assertNull(job.get("stage_name"));
    }

    @Test
    public void aMissingChoiceIsRefused() throws Exception {
        DispatchMain main = form("STM", "vignesh");
        customer(main, "Anna Traders STM");
        // products open only once an activity has been picked
        main.findViewById(R.id.op_shade_SP_ID1).performClick();
        StubServerRule.snackbar(main, "Please select activity");
        // no due date
        submit(main, "Follow up", false);
        StubServerRule.snackbar(main, "Please fill all the mandatory fields");
        // no stage or activity: the server refuses the call
        submit(main, "Follow up", true);
        StubServerRule.snackbar(main, "Unable to create your new job. Please try again.");
        assertNull(stub.server.db().row(STORED, "Follow up"));
    }

    /** Logs in and opens Create Schedule (menu id 2, drawer position 3). */
    private DispatchMain form(String org, String user) throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, org, user);
        main.displayView1(3);
        StubServerRule.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_body)
                instanceof SNTCreateScheduleFragmentTST);
        return main;
    }

    /** Types the start of the name in the customer field and picks the customer offered. */
    private static void customer(DispatchMain main, String name) throws InterruptedException {
        AutoCompleteTextView field = main.findViewById(R.id.exis_cusID_SP);
        field.setText(name.substring(0, 4));
        StubServerRule.waitUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        pick(field, name);
    }

    /** Picks the item from the field's list, as a tap on it in the dropdown does, and waits for what it loads. */
    private static void pick(AutoCompleteTextView field, String item) throws InterruptedException {
        StubServerRule.waitUntil(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        ListAdapter offered = field.getAdapter();
        for (int i = 0; i < offered.getCount(); i++) {
            if (item.equals(String.valueOf(offered.getItem(i)))) {
                ListView list = new ListView(field.getContext());
                list.setAdapter(offered);
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                StubServerRule.waitUntil(() -> !SalesScreens.busy()); // the screen's background loads are done
                return;
            }
        }
        fail(item + " is not offered");
    }

    /** Opens the item dialog of the field, ticks the item and closes the dialog with Back. */
    private static void choose(DispatchMain main, int fieldId, String item) throws InterruptedException {
        main.findViewById(fieldId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.dg_selectproduct_RV_ID);
        StubServerRule.waitUntil(() -> dialog.isShowing() && items.findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            if (item.equals(((TextView) row.findViewById(R.id.aDispName_TV_ID)).getText().toString())) {
                row.performClick();
                dialog.cancel();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail(item + " is not listed");
    }

    /**
     * Enters the purpose and, if asked, today as the due date, and submits the form. The date is
     * the answer of the form's date picker: the picker itself cannot be built here (its font is an
     * asset of its library, which the test resources lack).
     */
    private static void submit(DispatchMain main, String purpose, boolean withDueDate) {
        if (withDueDate) {
            LocalDate today = LocalDate.now();
            ((SNTCreateScheduleFragmentTST) main.getSupportFragmentManager().findFragmentById(R.id.container_body))
                    .onDateSet(null, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        }
        ((EditText) main.findViewById(R.id.purpose_ID_ET)).setText(purpose);
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finds every address the form looks up on Mount Road (no geocoder answers here). */
    @Implements(Geocoder.class)
    public static class MountRoadGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            address.setLatitude(13.0611);
            address.setLongitude(80.2502);
            return List.of(address);
        }
    }
}
