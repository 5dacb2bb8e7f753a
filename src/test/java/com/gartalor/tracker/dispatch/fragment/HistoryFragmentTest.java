package com.gartalor.tracker.dispatch.fragment;

import static com.gartalor.tracker.SalesScreens.day;
import static com.gartalor.tracker.SalesScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.FormScreens;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The jobs completed over the last 30 days, the signature and photo a completion carried, a battery job's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HistoryFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aCompletedJobIsListedWithItsSignature() throws Exception {
        DispatchMain main = JobScreens.mySchedule(stub, "SRM", "karthik");
        JobScreens.row(JobScreens.acceptedJobs(main, 3), 0).findViewById(R.id.accpJbCompID_BTn).performClick();
        JobScreens.shown(main, CompletedJobFragment.class);
        ((EditText) main.findViewById(R.id.com_note_ID_ET)).setText("Compressor replaced");
        JobScreens.sign(main);
        View signed = main.findViewById(R.id.com_sign_ID_LL);
        int signedWidth = signed.getWidth(), signedHeight = signed.getHeight();
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        FormScreens.takePhoto(main, main.findViewById(R.id.com_takphoto_ID_IV));
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        StubServerRule.snackbar(main, "Your job has been completed successfully");

        main.displayView1(4);
        // five jobs completed before, over the last 30 days, and this one
        RecyclerView list = JobScreens.jobs(main, R.id.hisJobList, 6);
        View row = JobScreens.row(list, 5);
        assertEquals("SRM-106", text(row, R.id.hisJbuniqueID_TV));
        assertEquals("Breakdown call", text(row, R.id.hisJbPurposeID_TV));
        // the previews hold the pictures stored: the box's signature and the photo as scaled to 200 x 200
        Bitmap signature = preview(row, R.id.hisSignID_IV);
        assertEquals(signedWidth + "x" + signedHeight, signature.getWidth() + "x" + signature.getHeight());
        Bitmap photo = preview(row, R.id.hisGalleryID_IV);
        assertEquals("200x200", photo.getWidth() + "x" + photo.getHeight());

        // a job completed without a photo has none to show
        JobScreens.row(list, 0).findViewById(R.id.hisGalleryID_IV).performClick();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.aNoPreview_ID_TV).getVisibility());
    }

    /** Taps the row's preview icon and closes the preview; the bitmap it showed. */
    private static Bitmap preview(View row, int icon) {
        row.findViewById(icon).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        ImageView image = preview.findViewById(R.id.aPreview_ID_IV);
        assertEquals(View.VISIBLE, image.getVisibility());
        preview.findViewById(R.id.aClose_ID_IV).performClick();
        assertFalse(preview.isShowing());
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void theBatteryServiceOpensAJobsDetails() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "DAB", "imran");
        main.displayView1(4);
        View row = JobScreens.row(JobScreens.jobs(main, R.id.hisJobList, 5), 0);
        assertEquals("CL" + stub.server.db().value("select job_id from job where job_code = 'DAB-715'"), text(row, R.id.hisJbuniqueID_TV));
        row.performClick();
        HistoryFragmentDeatils details = JobScreens.shown(main, HistoryFragmentDeatils.class);
        assertEquals("Hyundai Leak fixed the next day", text(details.getView(), R.id.aCarMake_tv));
        assertEquals("Exide 65Ah", text(details.getView(), R.id.aCBattery_tv));
        assertEquals("6195", text(details.getView(), R.id.aFinal_tv));
    }

    @Test
    public void theFilterTakesARangeInOrder() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "SRM", "karthik");
        main.displayView1(4);
        JobScreens.jobs(main, R.id.hisJobList, 5);
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        // the date pickers write the picked days on the buttons
        ((Button) filter.findViewById(R.id.dis_filterFD_ID_BT)).setText(day(-2));
        ((Button) filter.findViewById(R.id.dis_filterTD_ID_BT)).setText(day(-5));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "From Date should be lesser than To Date");
        assertTrue(filter.isShowing());

        ((Button) filter.findViewById(R.id.dis_filterTD_ID_BT)).setText(day(0));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        // completed two days ago and today
        JobScreens.jobs(main, R.id.hisJobList, 2);
    }
}
