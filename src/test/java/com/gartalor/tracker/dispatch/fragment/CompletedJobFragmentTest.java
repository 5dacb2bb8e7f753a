package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.FormScreens;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.bluetooth.DeviceListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A started job is completed with the customer's rating, a note and a signature. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class CompletedJobFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theServerMarksTheJobCompleted() throws Exception {
        DispatchMain main = completionOfTheStartedJob("SRM", "karthik", R.id.accpJbCompID_BTn);
        ((RatingBar) main.findViewById(R.id.rating)).setRating(4);
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Compressor replaced");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");
        Map<String, Object> job = stub.server.db().row("select status, rating, remarks from job where job_code = 'SRM-106'");
        assertEquals("Completed", job.get("status"));
        assertEquals("4", job.get("rating"));
        assertEquals("Compressor replaced", job.get("remarks"));
        assertTrue(((Number) stub.server.db().value("select length(signature) from job_activity where status = '6'")).intValue() > 100);
        // the screen closes itself half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof MyScheduleFragment);
    }

    @Test
    public void theNoteAndTheSignatureAreRequired() throws Exception {
        DispatchMain main = completionOfTheStartedJob("SRM", "karthik", R.id.accpJbCompID_BTn);
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Compressor replaced");
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Please fill all the mandatory fields");
        assertEquals("In-Progress", stub.server.db().value("select status from job where job_code = 'SRM-106'"));
    }

    @Test
    public void lccNeedsTheSignerAndAPhoto() throws Exception {
        DispatchMain main = completionOfTheStartedJob("LCC", "arun", R.id.accpJbCompID_BTn);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Please fill all the details");
        ((EditText) main.findViewById(R.id.com_name_ET_ID)).setText("Mr. Ravi");
        ((EditText) main.findViewById(R.id.com_designation_ET_ID)).setText("Plant Manager");
        ((EditText) main.findViewById(R.id.com_remarks_ET_ID)).setText("Chiller serviced");
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Please capture atleast one image");
    }

    @Test
    public void theBatteryCustomerNeedsAValidEmail() throws Exception {
        DispatchMain main = completionOfTheStartedJob("BAT", "joseph", R.id.amap_accpJbDecID_BTn);
        StubServerRule.waitUntil(() -> "Battery Replacement".equals(((EditText) main.findViewById(R.id.Amap_call_type)).getText().toString()));
        ((EditText) main.findViewById(R.id.Amap_MAil_ID_ET)).setText("owner@example");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn1).performClick();
        StubServerRule.snackbar(main, "Please give valid Email address");
        assertEquals("In-Progress", stub.server.db().value("select status from job where job_code = 'BAT-806'"));
    }

    @Test
    public void theBatteryJobIsInvoicedPrintedAndCompleted() throws Exception {
        DispatchMain main = completionOfTheStartedJob("BAT", "joseph", R.id.amap_accpJbDecID_BTn);
        StubServerRule.waitUntil(() -> "Battery Replacement".equals(((EditText) main.findViewById(R.id.Amap_call_type)).getText().toString()));

        main.findViewById(R.id.Amap_invoiceRL).performClick();
        JobScreens.shown(main, MyInvoiceFragment.class);
        String invoice = shadowOf((WebView) main.findViewById(R.id.myWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(invoice, invoice.contains("Amaron 55Ah") && invoice.contains("<b>5460</b>"));
        main.onBackPressed();

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(bluetooth).setBondedDevices(Set.of(ShadowBluetoothDevice.newInstance("00:11:22:AA:BB:CC")));
        main.findViewById(R.id.Amap_printinvoiceRL).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        DeviceListActivity printers = Robolectric.buildActivity(DeviceListActivity.class, pick).setup().get();
        ListView list = printers.findViewById(R.id.paired_devices);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(printers).getResultCode());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(printers).getResultIntent());
        StubServerRule.waitUntil(() -> "DeviceConnected".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) main.findViewById(R.id.Amap_MAil_ID_ET)).setText("owner@example.com");
        SalesScreens.pick(main, main.findViewById(R.id.container_body), R.id.amap_BatteryCondition_ACTV, "Weak");
        ((EditText) main.findViewById(R.id.Amap_scarpColt_ID_ET)).setText("Old battery taken back");
        SalesScreens.pick(main, main.findViewById(R.id.container_body), R.id.callPaymnt_SP, "Paid");
        SalesScreens.pick(main, main.findViewById(R.id.container_body), R.id.callPay_SP, "Card");
        SalesScreens.pick(main, main.findViewById(R.id.container_body), R.id.Amap_creditCard_ACTV, "Gold Member");
        SalesScreens.pick(main, main.findViewById(R.id.container_body), R.id.Amap_creditCard_ACTV, "Silver Member");
        ((RatingBar) main.findViewById(R.id.rating)).setRating(4);
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn1).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");
        assertEquals("Completed", stub.server.db().value("select status from job where job_code = 'BAT-806'"));
        assertEquals(List.of("Weak", "Old battery taken back"), List.copyOf(stub.server.db().row("select c.name, b.scrap_info"
                + " from battery_job b join job j on j.job_id = b.job_id join battery_condition c on c.id = b.battery_condition_id"
                + " where j.job_code = 'BAT-806'").values()));
        assertEquals(3, stub.server.db().value("select available_qty from battery_model b join organisation o on o.org_id = b.org_id"
                + " where o.org_code = 'BAT' and b.name = 'Amaron 55Ah'"));
        assertEquals("owner@example.com", stub.server.db().value("select customer_email from battery_job b join job j on j.job_id = b.job_id"
                + " where j.job_code = 'BAT-806'"));
        // the Silver card's 5% off the 5460 total, not on top of the Gold card's 10%
        assertEquals("5187.0", stub.server.db().value("select final_price from battery_job b join job j on j.job_id = b.job_id"
                + " where j.job_code = 'BAT-806'"));
        assertEquals("4", stub.server.db().value("select rating from job where job_code = 'BAT-806'"));
    }

    @Test
    public void lccCompletesWithTheSignersNameAndAPhoto() throws Exception {
        DispatchMain main = completionOfTheStartedJob("LCC", "arun", R.id.accpJbCompID_BTn);
        ((EditText) main.findViewById(R.id.com_name_ET_ID)).setText("Mr. Ravi");
        ((EditText) main.findViewById(R.id.com_designation_ET_ID)).setText("Plant Manager");
        ((EditText) main.findViewById(R.id.com_remarks_ET_ID)).setText("Chiller serviced");
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        FormScreens.takePhoto(main, main.findViewById(R.id.com_image1_BT_ID));
        assertTrue(((Button) main.findViewById(R.id.com_image1_BT_ID)).getText().toString().endsWith("✓"));
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");
        assertEquals("Completed", stub.server.db().value("select status from job where job_code = 'LCC-1306'"));
        assertEquals("Mr. Ravi", stub.server.db().value("select signer_name from job_activity where status = '6'"));
        assertEquals(1L, stub.server.db().value("select count(*) from job_image"));
    }

    @Test
    public void snTServiceJobsSendTheirServiceReport() throws Exception {
        DispatchMain main = completionOfTheStartedJob("SMT", "ganesh", R.id.accpJbCompID_BTn);
        ((EditText) main.findViewById(R.id.sino_ID_ET)).setText("SN-4411");
        ((EditText) main.findViewById(R.id.actiontaken_ID_ET)).setText("Spindle bearing changed");
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Machine running");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");
        assertEquals("Completed", stub.server.db().value("select status from job where job_code = 'SMT-1006'"));
        assertEquals("SN-4411", stub.server.db().value("select serial_no from service_report r join job j on j.job_id = r.job_id"
                + " where j.job_code = 'SMT-1006'"));
    }

    /** My Schedule, accepted tab: the started job (first row) opened with the row's complete button. */
    private DispatchMain completionOfTheStartedJob(String org, String user, int completeButton) throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, org, user);
        RecyclerView list = JobScreens.acceptedJobs(main, 3);
        JobScreens.row(list, 0).findViewById(completeButton).performClick();
        if (org.equals("BAT")) {
            JobScreens.shown(main, CompletedJobFragment_AMap.class);
        } else {
            JobScreens.shown(main, CompletedJobFragment.class);
        }
        return main;
    }
}
