package com.gartalor.tracker.velsons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.FormScreens;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.JobScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * A started task is completed with a photo, the rating, a note, the spares used and a signature;
 * an SNT user's with the service report too, an LCC user's with the signer and an image instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class VELCompletedJobFragmentTest {
    private static final String DONE = "select j.status, j.rating, j.remarks, length(a.photo) as photo, length(a.signature) as sign,"
            + " t.spare_details from job j join job_activity a on a.job_id = j.job_id"
            + " join task_completion t on t.activity_id = a.activity_id where j.purpose = 'Compressor noise'";

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void theServerMarksTheTaskDone() throws Exception {
        DispatchMain main = completeFirstTask("STP");
        takePhoto(main);
        main.findViewById(R.id.comstar4No_ID_IV).performClick();
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Compressor mounts replaced");
        ((CheckBox) main.findViewById(R.id.vel_cb)).setChecked(true);
        ((EditText) main.findViewById(R.id.vel_spare_tv)).setText("4 rubber mounts");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn).performClick();

        StubServerRule.snackbar(main, "Your job has been completed successfully");
        Map<String, Object> task = stub.server.db().row(DONE);
        assertEquals("Completed", task.get("status"));
        assertEquals("4", task.get("rating"));
        assertEquals("Compressor mounts replaced", task.get("remarks"));
        assertEquals("4 rubber mounts", task.get("spare_details"));
        assertTrue(((Number) task.get("photo")).intValue() > 100 && ((Number) task.get("sign")).intValue() > 100);
        // the screen has closed itself, back to the tasks
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof VELMyTaskFragment);
    }

    @Test
    public void aSignatureAndTheSpareDetailsAreRequired() throws Exception {
        DispatchMain main = completeFirstTask("STP");
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Checked");
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Please fill all the mandatory fields");

        JobScreens.sign(main);
        ((CheckBox) main.findViewById(R.id.vel_cb)).setChecked(true);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Please fill all the mandatory fields");
        assertEquals("Accepted", stub.server.db().value("select status from job where purpose = 'Compressor noise'"));
    }

    @Test
    public void anSntUserSendsTheServiceReportWithTheTask() throws Exception {
        DispatchMain main = completeFirstTask("SMT");
        ((EditText) main.findViewById(R.id.sino_ID_ET)).setText("SN-7730");
        ((EditText) main.findViewById(R.id.actiontaken_ID_ET)).setText("Compressor mounts replaced");
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Running quietly");
        JobScreens.sign(main);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");
        assertEquals(List.of("Completed", "SN-7730", "Compressor mounts replaced"), List.copyOf(stub.server.db().row("select j.status,"
                + " r.serial_no, r.action_taken from job j join service_report r on r.job_id = j.job_id"
                + " where j.purpose = 'Compressor noise'").values()));
    }

    @Test
    public void anLccUserCompletesTheTaskWithTheSignerAndAnImage() throws Exception {
        DispatchMain main = completeFirstTask("LCC");
        ((EditText) main.findViewById(R.id.com_name_ET_ID)).setText("Mr. Ravi");
        ((EditText) main.findViewById(R.id.com_designation_ET_ID)).setText("Plant Manager");
        ((EditText) main.findViewById(R.id.com_remarks_ET_ID)).setText("Compressor serviced");
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Please capture atleast one image");
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        FormScreens.takePhoto(main, main.findViewById(R.id.com_image1_BT_ID));
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");
        assertEquals(List.of("Completed", "Mr. Ravi", 1L), List.copyOf(stub.server.db().row("select j.status, a.signer_name,"
                + " (select count(*) from job_image i where i.activity_id = a.activity_id) from job j"
                + " join job_activity a on a.job_id = j.job_id and a.status = '6' where j.purpose = 'Compressor noise'").values()));
    }

    /** Opens My Task as lakshmi of that organisation and taps COMPLETE on its first task, which is under way. */
    private DispatchMain completeFirstTask(String org) throws Exception {
        DispatchMain main = SalesScreens.logInLakshmiAs(stub, org);
        main.displayView1(9);
        RecyclerView list = JobScreens.jobs(main, R.id.newJobList, 5);
        JobScreens.row(list, 0).findViewById(R.id.newJobcompMore_BT).performClick();
        JobScreens.shown(main, VELCompletedJobFragment.class);
        return main;
    }

    /** Takes the first photo: the camera writes its picture where the screen asked and returns. */
    private static void takePhoto(DispatchMain main) throws Exception {
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        FormScreens.takePhoto(main, main.findViewById(R.id.com_takphoto_ID_IV));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
