package com.gartalor.tracker.rajshreebio;

import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.gartalor.tracker.FormScreens;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.TRILoginScreen;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.rajshreebio.fragment.RBSVisit;
import com.gartalor.tracker.rajshreebio.service.RSBVisitService;
import com.gartalor.tracker.service.TRIWebServices;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.sql.Date;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/** Customer visits of Rajshree Biosciences' murugan (menu id 18 "RSBVisit" at drawer position 5) and their sync. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class RajshreeVisitTest {
    private static final String TODAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(LocalDate.now());

    @Rule
    public StubServerRule stub = new StubServerRule();
    private DispatchMain main;

    @Before
    public void logIn() throws Exception {
        stub.registerAndLogIn("RSB", "murugan", "murugan@123");
        FormScreens.placeDevice(10.6600, 77.0100);
    }

    @Test
    public void aVisitIsSentOnlineAndKeptOnTheDeviceWhileOffline() throws Exception {
        openVisit();
        pick(R.id.exis_cusID_SP, "Green Valley Agro Centre");
        pick(R.id.rbs_visit_purpose_AT_ID, "Product Demo");
        text(R.id.rbs_visit_name_ET_ID, "Showed the bio-fertiliser range");
        main.findViewById(R.id.rbs_visit_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Your visit details has been submitted successfully");
        assertEquals("", ((EditText) main.findViewById(R.id.rbs_visit_name_ET_ID)).getText().toString());
        Map<String, Object> visit = stub.server.db().row("select v.*, c.customer_name, t.name as purpose, u.user_name from rsb_visit v"
                + " join customer c on c.customer_id = v.customer_id join visit_type t on t.type_id = v.purpose_id"
                + " join app_user u on u.user_id = v.user_id");
        assertEquals("Green Valley Agro Centre", visit.get("customer_name"));
        assertEquals("Product Demo", visit.get("purpose"));
        assertEquals("Showed the bio-fertiliser range", visit.get("remarks"));
        assertEquals(Date.valueOf(LocalDate.now()), visit.get("visit_date"));
        assertEquals(10.66, visit.get("current_latitude"));
        assertEquals("murugan", visit.get("user_name"));

        network(false);
        assertEquals("SAVE", ((TextView) main.findViewById(R.id.rbs_visit_submit_BT_ID)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.chooseloc_ID_TV).getVisibility());
        main.findViewById(R.id.new_cusID_RB).performClick();
        text(R.id.cusName_ID_ET, "Selvam Farms");
        text(R.id.cusMobile_ID_ET, "9443322110");
        text(R.id.newaddr_ID_ET, "9 Temple Street, Udumalpet");
        pick(R.id.rbs_visit_purpose_AT_ID, "Order Collection");
        text(R.id.rbs_visit_name_ET_ID, "Wants 20 bags next week");
        main.findViewById(R.id.rbs_visit_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Your visit details has been saved successfully");
        try (Cursor kept = new TRIDBHelper(stub.app).getVisit_RBS()) {
            kept.moveToFirst();
            assertEquals(1, kept.getCount());
            assertEquals("Selvam Farms", kept.getString(kept.getColumnIndex("customer_name")));
            assertEquals(stub.server.db().value("select type_id from visit_type where name = 'Order Collection'").toString(),
                    kept.getString(kept.getColumnIndex("purpose")));
        }
        assertEquals(1L, stub.server.db().value("select count(*) from rsb_visit"));

        network(true);
        assertEquals("SUBMIT", ((TextView) main.findViewById(R.id.rbs_visit_submit_BT_ID)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.chooseloc_ID_TV).getVisibility());
    }

    @Test
    public void theVisitSyncAtLoginRefreshesTheListsAndUploadsTheKeptVisits() throws Exception {
        Object kaveri = stub.server.db().value("select customer_id from customer where customer_name = 'Kaveri Farmers Cooperative'");
        Object dues = stub.server.db().value("select type_id from visit_type where name = 'Payment Follow-up'");
        TRIDBHelper device = new TRIDBHelper(stub.app);
        device.insertVisit_RBS(kaveri.toString(), "Kaveri Farmers Cooperative", "", "", "0.0", "0.0", "Collected the dues", dues.toString(), 0,
                "10.7", "79.1", TODAY);
        device.insertVisit_RBS("0", "Selvam Farms", "9443322110", "9 Temple Street", "10.58", "77.25", "First visit", "", 0,
                "10.58", "77.25", TODAY);

        new TRISession(stub.app).setDisplayName("");
        TRILoginScreen login = Robolectric.buildActivity(TRILoginScreen.class).setup().get();
        EditText user = login.findViewById(R.id.userName_ET_ID);
        user.setText("murugan");
        shadowOf(login).setCurrentFocus(user);
        ((EditText) login.findViewById(R.id.password_ET_ID)).setText("murugan@123");
        login.findViewById(R.id.submit_BTn_ID).performClick();
        waitUntil(login::isFinishing);
        Intent started;
        do {
            started = shadowOf(stub.app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(RSBVisitService.class.getName()));
        Robolectric.buildService(RSBVisitService.class, started).create().startCommand(0, 1);

        waitUntil(() -> uploaded() == 2 && count(device.getCustomer_RBS()) >= 5 && count(device.getPurpose_RBS()) == 4);
        Map<String, Object> kept = stub.server.db().row("select * from rsb_visit where customer_id = ?", kaveri);
        assertEquals(dues, kept.get("purpose_id"));
        assertEquals(false, kept.get("new_customer"));
        Map<String, Object> first = stub.server.db().row("select v.*, c.contact_no, c.latitude from rsb_visit v"
                + " join customer c on c.customer_id = v.customer_id where c.customer_name = 'Selvam Farms'");
        assertEquals(null, first.get("purpose_id"));
        assertEquals("9443322110", first.get("contact_no"));
        assertEquals(10.58, first.get("latitude"));
    }

    @Test
    public void aVisitNeedsItsFieldsAndTheServerRefusesBadData() throws Exception {
        openVisit();
        pick(R.id.exis_cusID_SP, "Kaveri Farmers Cooperative");
        text(R.id.rbs_visit_name_ET_ID, "Collected the dues");
        main.findViewById(R.id.rbs_visit_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please fill all the fields"); // no purpose
        main.findViewById(R.id.new_cusID_RB).performClick();
        text(R.id.cusName_ID_ET, "Selvam Farms");
        text(R.id.newaddr_ID_ET, "9 Temple Street, Udumalpet");
        main.findViewById(R.id.rbs_visit_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please fill all the fields"); // no mobile number
        text(R.id.cusMobile_ID_ET, "94433");
        main.findViewById(R.id.rbs_visit_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Unable to submit the details. Please try again.");

        String visit = "{\"Collection\":[{\"CustomerID\":\"%s\",\"CustomerName\":\"\",\"CustomerMobile\":\"\",\"CustomerAddress\":\"\","
                + "\"CustomerLatitude\":\"0.0\",\"CustomerLongitude\":\"0.0\",\"CustomerRemarks\":\"Collected the dues\","
                + "\"VisitTypeID\":\"%s\",\"CurrentLatitude\":\"0.0\",\"CurrentLongitude\":\"0.0\",\"Date\":\"" + TODAY + "\"}]}";
        Object kaveri = stub.server.db().value("select customer_id from customer where customer_name = 'Kaveri Farmers Cooperative'");
        Object otherOrgs = stub.server.db().value("select customer_id from customer where customer_name = 'Anna Traders PMI'");
        Object dues = stub.server.db().value("select type_id from visit_type where name = 'Payment Follow-up'");
        TRIWebServices client = new TRIWebServices(main);
        assertEquals("0", client.sendOfflineVisit_RSB(String.format(visit, otherOrgs, dues)));
        assertEquals("0", client.sendOfflineVisit_RSB(String.format(visit, kaveri, "999")));
        assertEquals("0", client.sendOfflineVisit_RSB(String.format(visit, kaveri, dues).replace("Collected the dues", "")));
        assertEquals(0L, stub.server.db().value("select count(*) from rsb_visit"));
        assertEquals(0L, stub.server.db().value("select count(*) from customer where customer_name = 'Selvam Farms'"));
    }

    // ------------------------------------------------------------------ helpers

    private void openVisit() throws InterruptedException {
        main = Robolectric.buildActivity(DispatchMain.class).setup().get();
        main.displayView1(5);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof RBSVisit && !SalesScreens.busy());
    }

    /** The device loses or regains its connection, and the system says so. */
    private void network(boolean on) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) stub.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        stub.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long uploaded() {
        try {
            return (Long) stub.server.db().value("select count(*) from rsb_visit where uploaded_later");
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int count(Cursor cursor) {
        try (Cursor rows = cursor) {
            return rows.getCount();
        }
    }

    private void text(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** Once the screen has loaded the field's list, taps the item in its drop-down (as AutoCompleteTextView does). */
    private void pick(int id, String item) throws InterruptedException {
        SalesScreens.pick(main, (AutoCompleteTextView) main.findViewById(id), item);
    }
}
