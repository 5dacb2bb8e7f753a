package com.gartalor.tracker.microcotton;

import static android.os.Looper.getMainLooper;
import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.FormScreens;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.microcotton.fragment.MC_CustomerMappingFragment;
import com.gartalor.tracker.microcotton.fragment.MC_JourneyPlan;
import com.gartalor.tracker.microcotton.fragment.MC_OrderPlacement;
import com.gartalor.tracker.microcotton.fragment.MC_ViewPlan;
import com.gartalor.tracker.microcotton.fragment.MC_ViewProduct;
import com.gartalor.tracker.microcotton.fragment.MC_ZoneControlPanel;
import com.gartalor.tracker.microcotton.fragment.MC_ZoneModifyPlan;
import com.gartalor.tracker.microcotton.fragment.MC_ZoneMonitor;
import com.gartalor.tracker.service.TRIWebServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/** The Micro Cotton screens of Ponmani Weaves' bala (menu ids 8-12 at drawer positions 4-8). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class MicroCottonTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private DispatchMain main;

    @Before
    public void logIn() throws Exception {
        stub.registerAndLogIn("PMI", "bala", "bala@123");
        FormScreens.placeDevice(11.0168, 76.9558);
        FormScreens.giveCamera();
        main = Robolectric.buildActivity(DispatchMain.class).setup().get();
    }

    @Test
    public void customerMappingStoresARetailerOfADistributor() throws Exception {
        open(4, MC_CustomerMappingFragment.class);
        text(R.id.cm_name_ET_ID, "Velan Stores");
        text(R.id.cm_address_ET_ID, "7 Cross Cut Road");
        text(R.id.cm_contPerson_ET_ID, "Velan");
        text(R.id.cm_mobnum_ET_ID, "9876501234");
        text(R.id.cm_email_ET_ID, "velan@example.com");
        pick(R.id.cm_state_SP_ID, "Tamil Nadu");
        pick(R.id.cm_city_SP_ID, "Coimbatore");
        pick(R.id.cm_location_SP_ID, "Gandhipuram");
        main.findViewById(R.id.cm_retailer_RB_ID).performClick();
        pick(R.id.cm_distributor_SP_ID, "Sri Murugan Textiles");
        takePhoto(R.id.cm_image1_BT_ID, "/Acme_Tracker/");
        main.findViewById(R.id.cm_submit_BT_ID).performClick();

        StubServerRule.snackbar(main, "Your details has been submitted successfully");
        assertEquals("", ((EditText) main.findViewById(R.id.cm_name_ET_ID)).getText().toString());
        Map<String, Object> row = stub.server.db().row("select c.*, length(c.photo1) as photo1_length, length(c.photo2) as photo2_length, d.name as distributor, u.user_name from mc_customer c"
                + " join mc_customer d on d.customer_id = c.distributor_id join app_user u on u.user_id = c.created_by"
                + " where c.name = 'Velan Stores'");
        assertEquals(true, row.get("is_retailer"));
        assertEquals("Sri Murugan Textiles", row.get("distributor"));
        assertEquals("9876501234", row.get("mobile"));
        assertEquals(501, row.get("city_id"));
        assertEquals("Gandhipuram", row.get("location"));
        assertEquals(11.0168, row.get("latitude"));
        assertEquals("bala", row.get("user_name"));
        assertTrue((Long) row.get("photo1_length") > 20);
        assertEquals(0L, row.get("photo2_length"));
    }

    @Test
    public void orderPlacementKeepsLinesLocallyAndPlacesTheOrder() throws Exception {
        open(5, MC_OrderPlacement.class);
        pick(R.id.op_state_SP_ID, "Tamil Nadu");
        pick(R.id.op_city_SP_ID, "Coimbatore");
        pick(R.id.cm_location_SP_ID_OP, "Gandhipuram");
        pick(R.id.op_distributor_SP_ID, "Sri Murugan Textiles");
        pick(R.id.op_cateogry_SP_ID, "Cotton Yarn");
        pick(R.id.op_product_SP_ID, "Combed 40s");
        FormScreens.touch(main.findViewById(R.id.op_shade_SP_ID));
        Dialog cottonShades = ShadowDialog.getLatestDialog();
        SalesScreens.row(cottonShades.findViewById(R.id.dg_selectproduct_RV_ID), 1).findViewById(R.id.aCheckBox_TV_ID).performClick(); // Maroon
        cottonShades.cancel();
        StubServerRule.snackbar(main, "You have Selected \nMaroon");
        pick(R.id.op_cateogry_SP_ID, "Polyester Yarn"); // the Maroon (cotton) shade no longer applies
        pick(R.id.op_product_SP_ID, "Spun 2/40");
        pick(R.id.op_length_SP_ID, "10000 m");
        pick(R.id.op_gsm_SP_ID, "180");
        pick(R.id.op_quantity_SP_ID, "25 Kg");
        main.findViewById(R.id.op_add_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please fill all the fields");

        pick(R.id.op_cateogry_SP_ID, "Cotton Yarn");
        pick(R.id.op_product_SP_ID, "Combed 40s");
        FormScreens.touch(main.findViewById(R.id.op_shade_SP_ID));
        Dialog shades = ShadowDialog.getLatestDialog();
        RecyclerView shadeList = shades.findViewById(R.id.dg_selectproduct_RV_ID);
        SalesScreens.row(shadeList, 1).findViewById(R.id.aCheckBox_TV_ID).performClick(); // Maroon
        SalesScreens.row(shadeList, 2).findViewById(R.id.aCheckBox_TV_ID).performClick(); // Navy Blue
        shades.cancel();
        StubServerRule.snackbar(main, "You have Selected \nMaroon,Navy Blue");
        assertEquals("Maroon,Navy Blue", ((EditText) main.findViewById(R.id.op_shade_SP_ID)).getText().toString());
        pick(R.id.op_length_SP_ID, "10000 m");
        pick(R.id.op_gsm_SP_ID, "180");
        pick(R.id.op_quantity_SP_ID, "25 Kg");
        main.findViewById(R.id.op_add_BT_ID).performClick();
        StubServerRule.snackbar(main, "Your item has been added successfully");
        assertEquals("Total Products added : 2", ((TextView) main.findViewById(R.id.op_count_TV_ID)).getText().toString());

        main.findViewById(R.id.op_view_BT_ID).performClick();
        waitUntil(() -> shown() instanceof MC_ViewProduct && !SalesScreens.busy());
        RecyclerView lines = shown().getView().findViewById(R.id.viewproduct_RV_ID);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("Maroon", ((TextView) SalesScreens.row(lines, 0).findViewById(R.id.vp_shade_TV_ID)).getText().toString());
        SalesScreens.row(lines, 0).findViewById(R.id.mc_delete_BT_ID).performClick();
        waitUntil(() -> lines.getAdapter().getItemCount() == 1 && !lines.isLayoutRequested());
        assertEquals("Navy Blue", ((TextView) SalesScreens.row(lines, 0).findViewById(R.id.vp_shade_TV_ID)).getText().toString());
        main.onBackPressed();
        waitUntil(() -> shown() instanceof MC_OrderPlacement);

        takePhoto(R.id.op_capturepurchase_BT_ID, "/OrderApp_Media/");
        main.findViewById(R.id.op_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Your order has been placed successfully");
        assertEquals("Total Products added : 0", ((TextView) main.findViewById(R.id.op_count_TV_ID)).getText().toString());
        Map<String, Object> line = stub.server.db().row("select l.*, s.name as shade, d.name as distributor, u.user_name,"
                + " length(o.purchase_photo) as photo_length from mc_order_line l join mc_order o on o.order_id = l.order_id"
                + " join mc_shade s on s.shade_id = l.shade_id join mc_customer d on d.customer_id = l.distributor_id"
                + " join app_user u on u.user_id = o.user_id");
        assertEquals(1L, stub.server.db().value("select count(*) from mc_order_line"));
        assertEquals("Navy Blue", line.get("shade"));
        assertEquals("Sri Murugan Textiles", line.get("distributor"));
        assertEquals(null, line.get("retailer_id"));
        assertEquals(11, line.get("product_id"));
        assertEquals("10000 m", line.get("length"));
        assertEquals("180", line.get("gsm"));
        assertEquals("25 Kg", line.get("quantity"));
        assertEquals("bala", line.get("user_name"));
        assertTrue((Long) line.get("photo_length") > 20);
    }

    @Test
    public void journeyPlanKeepsVisitsLocallyAndSubmitsThem() throws Exception {
        open(6, MC_JourneyPlan.class);
        pick(R.id.jp_state_SP_ID, "Tamil Nadu");
        pick(R.id.jp_city_SP_ID, "Coimbatore");
        pick(R.id.cm_location_SP_ID_JP, "Gandhipuram");
        main.findViewById(R.id.jp_retailer_RB_ID).performClick();
        pick(R.id.jp_distributor_SP_ID, "Sri Murugan Textiles");
        pick(R.id.jp_retailer_SP_ID, "Lakshmi Tex");
        // The date picker cannot open in this build (its library's font assets are not packaged), so the
        // field gets the text its date callback writes.
        LocalDate visit = LocalDate.now().plusDays(3);
        String shown = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(visit);
        addPlan(shown, "10", "30");
        StubServerRule.snackbar(main, "Your plan has been added successfully");
        assertEquals("Total Plans added : 1", ((TextView) main.findViewById(R.id.jp_count_TV_ID)).getText().toString());
        // another customer on the same day, deleted again in View Plan
        pick(R.id.cm_location_SP_ID_JP, "Peelamedu");
        main.findViewById(R.id.jp_distributor_RB_ID).performClick();
        pick(R.id.jp_distributor_SP_ID, "Kovai Yarn Traders");
        addPlan(shown, "11", "30");
        StubServerRule.snackbar(main, "Your plan has been added successfully");
        assertEquals("Total Plans added : 2", ((TextView) main.findViewById(R.id.jp_count_TV_ID)).getText().toString());

        main.findViewById(R.id.jp_view_BT_ID).performClick();
        waitUntil(() -> shown() instanceof MC_ViewPlan);
        RecyclerView plans = shown().getView().findViewById(R.id.viewproduct_RV_ID);
        View line = SalesScreens.row(plans, 0);
        assertEquals("Lakshmi Tex", ((TextView) line.findViewById(R.id.vp_retailer_TV_ID)).getText().toString());
        assertEquals(shown, ((TextView) line.findViewById(R.id.vp_date_TV_ID)).getText().toString());
        SalesScreens.row(plans, 1).findViewById(R.id.mc_delete_BT_ID).performClick();
        waitUntil(() -> plans.getAdapter().getItemCount() == 1 && !plans.isLayoutRequested());
        main.onBackPressed();
        waitUntil(() -> shown() instanceof MC_JourneyPlan);

        main.findViewById(R.id.jp_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Your plan has been submitted successfully");
        assertEquals("Total Plans added : 0", ((TextView) main.findViewById(R.id.jp_count_TV_ID)).getText().toString());
        Map<String, Object> plan = stub.server.db().row("select p.*, c.name, u.user_name from mc_plan p join mc_customer c"
                + " on c.customer_id = p.customer_id join app_user u on u.user_id = p.executive_id where u.user_name = 'bala'");
        assertEquals("Lakshmi Tex", plan.get("name"));
        assertEquals(visit.atTime(23, 59, 59), ((Timestamp) plan.get("schedule_at")).toLocalDateTime());
        assertEquals(1, plan.get("status_id"));
    }

    @Test
    public void zoneMonitorShowsTheTeamAndWhereAnAssociateIsAgainstThePlan() throws Exception {
        MC_ZoneMonitor monitor = open(7, MC_ZoneMonitor.class);
        RecyclerView team = main.findViewById(R.id.viewexecutives_RV_ID);
        assertEquals("Divya Shankar", ((TextView) SalesScreens.row(team, 0).findViewById(R.id.executive_TV_ID)).getText().toString());
        assertEquals(R.drawable.offline, shadowOf(SalesScreens.row(team, 0).findViewById(R.id.exe_status_IV_ID).getBackground()).getCreatedFromResId());
        assertEquals("Kumar Velu", ((TextView) SalesScreens.row(team, 1).findViewById(R.id.executive_TV_ID)).getText().toString());
        assertEquals(R.drawable.online, shadowOf(SalesScreens.row(team, 1).findViewById(R.id.exe_status_IV_ID).getBackground()).getCreatedFromResId());

        // The map cannot be drawn here: a map whose drawing calls do nothing stands in once it is ready.
        monitor.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                        ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null)));
        pick(R.id.zm_salesassociate_SP_ID, "Kumar Velu");
        assertEquals("Sri Murugan Textiles, 12 Cross Cut Road", ((TextView) main.findViewById(R.id.zm_plannedlocation_TV_ID)).getText().toString());
        assertEquals("0.38 Kms", ((TextView) main.findViewById(R.id.zm_displannedlocation_TV_ID)).getText().toString());
        pick(R.id.zm_salesassociate_SP_ID, "Divya Shankar");
        StubServerRule.snackbar(main, "No planned location is available for the selected sales associate");
        assertEquals("NA", ((TextView) main.findViewById(R.id.zm_plannedlocation_TV_ID)).getText().toString());
    }

    @Test
    public void zoneControlPanelApprovesAndModifiesSubmittedPlans() throws Exception {
        Object kovaiVisit = planOf("Kovai Yarn Traders").get("job_code");
        open(8, MC_ZoneControlPanel.class);
        pick(R.id.zc_salesassociate_SP_ID, "Kumar Velu");
        RecyclerView plans = main.findViewById(R.id.zc_viewplan_RV_ID);
        waitUntil(() -> !SalesScreens.busy() && plans.getAdapter().getItemCount() == 2);
        assertEquals("2", ((TextView) main.findViewById(R.id.noOfPlan_tv)).getText().toString());
        assertEquals("Lakshmi Tex", ((TextView) SalesScreens.row(plans, 0).findViewById(R.id.vp_retailer_TV_ID)).getText().toString());
        SalesScreens.row(plans, 0).findViewById(R.id.aApprove_RP_ID).performClick();
        StubServerRule.snackbar(main, "Plan has been approved successfully");
        assertEquals(1, plans.getAdapter().getItemCount());
        assertEquals(8, planOf("Lakshmi Tex").get("status_id"));

        assertEquals("Kovai Yarn Traders", ((TextView) SalesScreens.row(plans, 0).findViewById(R.id.vp_distributor_TV_ID)).getText().toString());
        SalesScreens.row(plans, 0).findViewById(R.id.aModify_RP_ID).performClick();
        waitUntil(() -> shown() instanceof MC_ZoneModifyPlan);
        assertEquals("Kumar Velu", ((TextView) main.findViewById(R.id.aSalesAssName_TV_ID)).getText().toString());
        pick(R.id.cm_location_SP_ID_ZMP, "Gandhipuram");
        pick(R.id.jp_distributor_SP_ID, "Sri Murugan Textiles");
        main.findViewById(R.id.jp_update_BT_ID).performClick();
        waitUntil(() -> "Plan has been updated successfully".equals(StubServerRule.snackbarText(main)));
        main.onBackPressed(); // before the screen leaves by itself a second later
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> shown() instanceof MC_ZoneControlPanel);
        Map<String, Object> plan = planOf("Sri Murugan Textiles' and p.status_id = '1");
        assertEquals(kovaiVisit, plan.get("job_code"));
        assertEquals(LocalDate.now().plusDays(2).atTime(10, 0), ((Timestamp) plan.get("schedule_at")).toLocalDateTime());
    }

    @Test
    public void customerMappingRefusesAnIncompleteFormABadNumberOrAddress() throws Exception {
        open(4, MC_CustomerMappingFragment.class);
        main.findViewById(R.id.cm_retailer_RB_ID).performClick();
        text(R.id.cm_mobnum_ET_ID, "0");
        assertEquals("", ((EditText) main.findViewById(R.id.cm_mobnum_ET_ID)).getText().toString()); // no leading zero
        text(R.id.cm_mobnum_ET_ID, "98765");
        main.findViewById(R.id.cm_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please provide valid mobile number");
        text(R.id.cm_mobnum_ET_ID, "9876501234");
        text(R.id.cm_name_ET_ID, "Velan Stores");
        main.findViewById(R.id.cm_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please fill all the fields");
        text(R.id.cm_address_ET_ID, "7 Cross Cut Road");
        text(R.id.cm_contPerson_ET_ID, "Velan");
        text(R.id.cm_email_ET_ID, "velan@example");
        pick(R.id.cm_state_SP_ID, "Tamil Nadu");
        pick(R.id.cm_city_SP_ID, "Coimbatore");
        pick(R.id.cm_location_SP_ID, "Gandhipuram");
        pick(R.id.cm_distributor_SP_ID, "Sri Murugan Textiles");
        main.findViewById(R.id.cm_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please provide a valid email address");
        assertEquals(5L, stub.server.db().value("select count(*) from mc_customer c join organisation o on o.org_id = c.org_id where o.org_code = 'PMI'"));
    }

    @Test
    public void orderPlacementNeedsCompleteItemsAndTheServerOnlyTakesItsCatalogue() throws Exception {
        open(5, MC_OrderPlacement.class);
        main.findViewById(R.id.op_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "No item(s) available to place the order");
        pick(R.id.op_state_SP_ID, "Tamil Nadu");
        pick(R.id.op_cateogry_SP_ID, "Cotton Yarn");
        main.findViewById(R.id.op_add_BT_ID).performClick();
        StubServerRule.snackbar(main, "Please fill all the fields");
        assertEquals("Total Products added : 0", ((TextView) main.findViewById(R.id.op_count_TV_ID)).getText().toString());

        String line = "{\"Collection\":[{\"IsRetailer\":\"false\",\"StateId\":\"33\",\"CityId\":\"501\",\"DistributorId\":\"%s\","
                + "\"RetailerId\":\"0\",\"ProductCategoryId\":\"1\",\"ProductId\":\"11\",\"ShadeId\":\"%s\",\"DetailId\":\"1104\","
                + "\"Quantity\":\"10 Kg\",\"Length\":\"5000 m\",\"GMS\":\"\",\"GSM\":\"160\"}]}";
        Object distributor = stub.server.db().value("select customer_id from mc_customer where name = 'Kovai Yarn Traders'");
        TRIWebServices client = new TRIWebServices(main);
        assertEquals("0", client.submitProducts_MC(String.format(line, distributor, "201"), "")); // a polyester shade
        assertEquals("0", client.submitProducts_MC(String.format(line, "999", "101"), ""));
        assertEquals(0L, stub.server.db().value("select count(*) from mc_order"));
        assertEquals("1", client.submitProducts_MC(String.format(line, distributor, "101"), ""));
    }

    @Test
    public void journeyPlanRefusesAPastVisit() throws Exception {
        open(6, MC_JourneyPlan.class);
        main.findViewById(R.id.jp_submit_BT_ID).performClick();
        StubServerRule.snackbar(main, "No plan(s) available to submit");
        pick(R.id.jp_state_SP_ID, "Tamil Nadu");
        pick(R.id.jp_city_SP_ID, "Coimbatore");
        pick(R.id.cm_location_SP_ID_JP, "Peelamedu");
        pick(R.id.jp_distributor_SP_ID, "Kovai Yarn Traders");
        addPlan(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(LocalDate.now()), "12", "00");
        StubServerRule.snackbar(main, "Please select the future date");
        assertEquals("Total Plans added : 0", ((TextView) main.findViewById(R.id.jp_count_TV_ID)).getText().toString());

        // a visit kept on the device since an earlier day
        String plan = "{\"Collection\":[{\"IsRetailer\":\"0\",\"CustomerId\":\"%s\",\"ScheduleDate\":\"%s 23:59:59\"}]}";
        Object kovai = stub.server.db().value("select customer_id from mc_customer where name = 'Kovai Yarn Traders'");
        String yesterday = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(LocalDate.now().minusDays(1));
        assertEquals("0", new TRIWebServices(main).submitPlan_MC(String.format(plan, kovai, yesterday)));
        assertEquals(3L, stub.server.db().value("select count(*) from mc_plan"));
    }

    @Test
    public void zoneControlPanelRejectsAPlanOnceAndOnlyMovesPlansAhead() throws Exception {
        open(8, MC_ZoneControlPanel.class);
        pick(R.id.zc_salesassociate_SP_ID, "Kumar Velu");
        RecyclerView plans = main.findViewById(R.id.zc_viewplan_RV_ID);
        waitUntil(() -> !SalesScreens.busy() && plans.getAdapter().getItemCount() == 2);
        SalesScreens.row(plans, 0).findViewById(R.id.aReject_RP_ID).performClick();
        StubServerRule.snackbar(main, "Plan has been rejected successfully");
        assertEquals(7, planOf("Lakshmi Tex").get("status_id"));

        TRIWebServices client = new TRIWebServices(main);
        assertEquals("0", client.updateExecutivesPlan_MC(planOf("Lakshmi Tex").get("job_code").toString(), "", "", 8));
        String kovaiVisit = planOf("Kovai Yarn Traders").get("job_code").toString();
        String yesterday = DateTimeFormatter.ofPattern("yyyy-MMM-dd", Locale.ENGLISH).format(LocalDate.now().minusDays(1));
        assertEquals("0", client.updateExecutivesPlan_MC(kovaiVisit, yesterday, planOf("Kovai Yarn Traders").get("customer_id").toString(), 1));
        assertEquals(1, planOf("Kovai Yarn Traders").get("status_id"));
    }

    // ------------------------------------------------------------------ helpers

    /** Adds the plan picked so far for that day, at hour:minute AM. */
    private void addPlan(String date, String hour, String minute) throws InterruptedException {
        text(R.id.jp_date_ET_ID, date);
        pick(R.id.jp_time_hh_ET_ID, hour);
        pick(R.id.jp_time_mm_ET_ID, minute);
        pick(R.id.jp_time_a_ET_ID, "AM");
        main.findViewById(R.id.jp_add_BT_ID).performClick();
    }

    private <T extends Fragment> T open(int drawerPosition, Class<T> screen) throws InterruptedException {
        main.displayView1(drawerPosition);
        waitUntil(() -> screen.isInstance(shown()));
        return screen.cast(shown());
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    private void text(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /** Once the screen has loaded the field's list, taps the item in its drop-down (as AutoCompleteTextView does). */
    private void pick(int id, String item) throws InterruptedException {
        SalesScreens.pick(main, (AutoCompleteTextView) main.findViewById(id), item);
    }

    /** The server's plan entry (of Kumar) for the customer. */
    private Map<String, Object> planOf(String customer) throws Exception {
        return stub.server.db().row("select p.* from mc_plan p join mc_customer c on c.customer_id = p.customer_id where c.name = '"
                + customer + "'");
    }

    /** Takes the photo of the button, which is then ticked. */
    private void takePhoto(int buttonId, String folder) throws Exception {
        Button button = main.findViewById(buttonId);
        FormScreens.takePhoto(main, button, folder);
        assertTrue(button.getText().toString().endsWith("✓"));
    }
}
