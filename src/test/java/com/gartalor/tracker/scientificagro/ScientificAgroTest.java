package com.gartalor.tracker.scientificagro;

import static com.gartalor.tracker.FormScreens.giveCamera;
import static com.gartalor.tracker.FormScreens.placeDevice;
import static com.gartalor.tracker.FormScreens.takePhoto;
import static com.gartalor.tracker.SalesScreens.busy;
import static com.gartalor.tracker.SalesScreens.row;
import static com.gartalor.tracker.SalesScreens.shown;
import static com.gartalor.tracker.StubServerRule.snackbar;
import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.FormScreens;
import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.MapFragmentTest;
import com.gartalor.tracker.helpers.TRISession;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Scientific Agro's dealers, dealer visits and farmers, as STP's lakshmi has them (menu ids
 * 27, 28, 29 at drawer positions 6, 7, 8), and her visits' completion as an SNT or LCC user. Her
 * dealers: Green Valley Agro Centre and Kisan Seeds Depot 100 m apart in Coimbatore, Sri Vinayaga
 * Agencies in Tiruppur without a location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp", shadows = {FormScreens.FusedLocationFromGps.class, MapFragmentTest.BeachRoadGeocoder.class})
public class ScientificAgroTest {
    @Rule
    public StubServerRule stub = new StubServerRule();
    private DispatchMain main;

    @Before
    public void logIn() throws Exception {
        stub.registerAndLogIn("STP", "lakshmi", "lakshmi@123");
        placeDevice(11.0300, 76.9500); // at Green Valley Agro Centre
        giveCamera();
        main = Robolectric.buildActivity(DispatchMain.class).setup().get();
    }

    @Test
    public void aNewDealerIsCreatedAndThenListed() throws Exception {
        main.displayView1(6);
        shown(main, SALCreateDealer.class);
        text(R.id.dealer_name_ET, "Annai Fertilisers");
        text(R.id.conperson_ID_ET, "Annamalai");
        text(R.id.mob_ID_ET, "9842099001");
        text(R.id.email_ID_ET, "annai@example.com");
        text(R.id.plannedHrs_ID_ET, "641001");
        text(R.id.purpose_ID_ET, "Wholesale only");
        pick(R.id.jp_country_SP_ID, "India");
        pick(R.id.jp_state_SP_ID, "Tamil Nadu");
        pick(R.id.jp_city_SP_ID, "Coimbatore");
        pick(R.id.jp_category_SP_ID, "Fertilizers");
        for (int photo : new int[]{R.id.com_takphoto_ID_IV, R.id.com_takphoto_ID_IV2, R.id.com_takphoto_ID_IV3}) {
            takePhoto(main, main.findViewById(photo));
        }
        assertNotNull(main.findViewById(R.id.com_photo_ID_LL_create_dealer3).getBackground());
        pickOnMap(SALCreateDealer.class, 11.0412345, 76.9612345);
        assertEquals("4 Beach Road, Chennai", ((EditText) main.findViewById(R.id.addr_ID_ET)).getText().toString());
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();

        snackbar(main, "Your new dealer has been created successfully");
        Map<String, Object> dealer = dealer("Annai Fertilisers");
        assertEquals("Coimbatore", dealer.get("city"));
        assertEquals(33, dealer.get("state_id"));
        assertEquals("Fertilizers", dealer.get("category"));
        assertEquals(11.041234, dealer.get("latitude"));
        assertEquals(true, dealer.get("located"));
        assertEquals("lakshmi", dealer.get("user_name"));
        assertTrue((Long) dealer.get("photo3_length") > 20);

        RecyclerView list = myDealers(4);
        assertEquals("Annai Fertilisers", ((TextView) row(list, 0).findViewById(R.id.newJbNameID_TV)).getText().toString());
        assertEquals(dealer.get("customer_code"), ((TextView) row(list, 0).findViewById(R.id.newJbuniqueID_TV)).getText().toString());
    }

    @Test
    public void aDealerWithoutLocationGetsItFromTheList() throws Exception {
        View vinayaga = dealerRow(myDealers(3), "Sri Vinayaga Agencies");
        assertEquals(View.VISIBLE, vinayaga.findViewById(R.id.addJblocationID_TV).getVisibility());
        vinayaga.findViewById(R.id.locationID_L_TV).performClick();

        shown(main, SALCreateDealer.class);
        EditText name = main.findViewById(R.id.dealer_name_ET);
        assertEquals("Sri Vinayaga Agencies", name.getText().toString());
        assertFalse(name.isEnabled());
        pickOnMap(SALCreateDealer.class, 11.1085, 77.3411);
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();

        snackbar(main, "Your new dealer has been created successfully");
        Map<String, Object> dealer = dealer("Sri Vinayaga Agencies");
        assertEquals(true, dealer.get("located"));
        assertEquals(11.1085, dealer.get("latitude"));
        assertEquals("4 Beach Road, Chennai", dealer.get("address2"));
        assertEquals(View.VISIBLE, dealerRow(myDealers(3), "Sri Vinayaga Agencies").findViewById(R.id.newJblocationID_TV).getVisibility());
    }

    @Test
    public void aVisitStartsFromTheSearchedList() throws Exception {
        placeDevice(11.0309, 76.9500); // at Kisan Seeds Depot
        RecyclerView list = myDealers(3);
        ((SearchView) main.findViewById(R.id.my_dealer_search)).setQuery("kisan", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Kisan Seeds Depot", ((TextView) row(list, 0).findViewById(R.id.newJbNameID_TV)).getText().toString());
        row(list, 0).findViewById(R.id.newJbAccptID_BTn).performClick();

        waitUntil(() -> "Your job has been started successfully".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> visit = visit("Kisan Seeds Depot");
        assertEquals("In-Progress", visit.get("status"));
        assertEquals("4", stub.server.db().value("select status from job_activity where job_id = ?", visit.get("job_id")));
        View kisan = startedRow(list, "Kisan Seeds Depot");
        assertTrue(kisan.findViewById(R.id.newJbDecID_BTn).isEnabled());
        kisan.findViewById(R.id.locationID_L_TV).performClick();
        assertEquals("11.0309", shown(main, MapFragment_SAL.class).getArguments().getString("LAT"));
    }

    @Test
    public void aVisitStartsOnlyNearTheDealerAndOneAtATime() throws Exception {
        placeDevice(11.0400, 76.9500); // a kilometre north of the street
        RecyclerView list = myDealers(3);
        dealerRow(list, "Green Valley Agro Centre").findViewById(R.id.newJbAccptID_BTn).performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("You are 11"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(" meter far from the dealer location"));
        assertNull(visit("Green Valley Agro Centre"));

        placeDevice(11.0300, 76.9500);
        dealerRow(list, "Green Valley Agro Centre").findViewById(R.id.newJbAccptID_BTn).performClick();
        waitUntil(() -> "Your job has been started successfully".equals(ShadowToast.getTextOfLatestToast()));
        startedRow(list, "Green Valley Agro Centre");
        dealerRow(list, "Kisan Seeds Depot").findViewById(R.id.newJbAccptID_BTn).performClick();
        waitUntil(() -> "You can not start more than a dealer visit at a time".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(visit("Kisan Seeds Depot"));
    }

    @Test
    public void aStartedVisitIsCompletedWithPhotosSignatureAndFeedback() throws Exception {
        openCompletion("Green Valley Agro Centre");
        for (int photo : new int[]{R.id.com_takphoto_ID_IV, R.id.com_takphoto_ID_IV2, R.id.com_takphoto_ID_IV3}) {
            takePhoto(main, main.findViewById(photo));
        }
        sign();
        text(R.id.com_note_ID_ET, "Urea stock checked");
        ((RatingBar) main.findViewById(R.id.rating)).setRating(4);
        main.findViewById(R.id.comSubmitID_BTn).performClick();

        snackbar(main, "Your job has been completed successfully");
        shown(main, SALMyDealerFragment.class);
        Map<String, Object> visit = visit("Green Valley Agro Centre");
        assertEquals("Completed", visit.get("status"));
        assertEquals("4", visit.get("rating"));
        assertEquals("Urea stock checked", visit.get("remarks"));
        Map<String, Object> completion = stub.server.db().row("select a.activity_id, length(a.signature) as signed,"
                + " (select count(*) from job_image i where i.activity_id = a.activity_id) as photos from job_activity a"
                + " where a.job_id = ? and a.status = '6'", visit.get("job_id"));
        assertTrue((Long) completion.get("signed") > 20);
        assertEquals(3L, completion.get("photos"));
    }

    @Test
    public void anSntUserSendsTheServiceReportWithTheVisit() throws Exception {
        main = SalesScreens.logInLakshmiAs(stub, "SMT");
        openCompletion("Green Valley Agro Centre");
        text(R.id.sino_ID_ET, "SN-5120");
        text(R.id.com_note_ID_ET, "Sprayer pump checked");
        sign();
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        snackbar(main, "Your job has been completed successfully");
        Map<String, Object> visit = visit("Green Valley Agro Centre");
        assertEquals("Completed", visit.get("status"));
        assertEquals("SN-5120", stub.server.db().value("select serial_no from service_report where job_id = ?", visit.get("job_id")));
    }

    @Test
    public void anLccUserCompletesTheVisitWithTheSignerAndAnImage() throws Exception {
        main = SalesScreens.logInLakshmiAs(stub, "LCC");
        openCompletion("Green Valley Agro Centre");
        text(R.id.com_name_ET_ID, "Murali");
        text(R.id.com_designation_ET_ID, "Owner");
        text(R.id.com_remarks_ET_ID, "Urea stock checked");
        takePhoto(main, main.findViewById(R.id.com_image1_BT_ID));
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        snackbar(main, "Your job has been completed successfully");
        Map<String, Object> visit = visit("Green Valley Agro Centre");
        assertEquals("Completed", visit.get("status"));
        assertEquals("Murali", stub.server.db().value("select signer_name from job_activity where job_id = ? and status = '6'",
                visit.get("job_id")));
    }

    @Test
    public void aVisitIsCompletedOnlySignedWithGpsOn() throws Exception {
        openCompletion("Green Valley Agro Centre");
        text(R.id.com_note_ID_ET, "Urea stock checked");
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        snackbar(main, "Please fill all the mandatory fields");

        sign();
        LocationManager locations = (LocationManager) stub.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main.findViewById(R.id.comSubmitID_BTn).performClick();
        snackbar(main, "Please turn ON GPS");
        assertEquals("In-Progress", visit("Green Valley Agro Centre").get("status"));
    }

    @Test
    public void aNewFarmerIsRegisteredWithCropsAndRecommendations() throws Exception {
        main.displayView1(8);
        shown(main, SALCreateFarmer.class);
        text(R.id.dealer_name_ET, "9790011223");
        main.findViewById(R.id.phone_search_btn).performClick();
        snackbar(main, "Please make the new entry");
        text(R.id.farmer_name_ET, "Palanisamy");
        text(R.id.season_ID_ET, "Kharif");
        text(R.id.duedate_ID_BT, DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(LocalDate.now()));
        text(R.id.plannedHrs_ID_ET, "Thondamuthur");
        text(R.id.irrigation_type_id, "Drip");
        pickOnMap(SALCreateFarmer.class, 10.9912, 76.8423);
        pick(R.id.jp_country_SP_ID, "Kisan Seeds Depot");
        addCrop("Banana", "Nendran", "2", "30 t");
        addCrop("Turmeric", "Erode", "1.5", "8 t");
        text(R.id.product_name_ET, "Potash");
        text(R.id.Packing_ET, "50 kg");
        text(R.id.iqty_ET, "4");
        main.findViewById(R.id.rd_add_Btn).performClick();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.invoice_product_RV)).getAdapter().getItemCount());
        placeDevice(10.9913, 76.8421);
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();

        snackbar(main, "Your new farmer has been created successfully");
        Map<String, Object> farmer = stub.server.db().row("select f.*, c.customer_name as dealer, v.visit_id, v.irrigation_type,"
                + " v.executive_address from sal_farmer f join sal_dealer d on d.dealer_id = f.dealer_id"
                + " join customer c on c.customer_id = d.customer_id join sal_farmer_visit v on v.farmer_id = f.farmer_id"
                + " where f.phone_no = '9790011223'");
        assertEquals("Palanisamy", farmer.get("name"));
        assertEquals("Kisan Seeds Depot", farmer.get("dealer"));
        assertEquals(10.9912, farmer.get("latitude"));
        assertEquals("Drip", farmer.get("irrigation_type"));
        assertEquals("4 Beach Road, Chennai", farmer.get("executive_address"));
        assertEquals("Turmeric", stub.server.db().value("select crop_name from sal_farmer_crop where visit_id = ? and seq = 2",
                farmer.get("visit_id")));
        assertEquals("Potash", stub.server.db().value("select product_name from sal_farmer_product where visit_id = ?",
                farmer.get("visit_id")));
    }

    @Test
    public void aKnownFarmerIsVisitedOnlyAtTheFarmWithThreeCropsAtMost() throws Exception {
        findRamasamy();
        assertFalse(((EditText) main.findViewById(R.id.addr_ID_ET)).isEnabled());
        for (String crop : new String[]{"Banana", "Turmeric", "Coconut"}) {
            addCrop(crop, "Local", "1", "5 t");
        }
        addCrop("Maize", "Hybrid", "1", "3 t");
        snackbar(main, "Only three crops detail will be add");
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.invoice_product_RV)).getAdapter().getItemCount());

        fillRamasamysVisit();
        main.findViewById(R.id.subtmitCS_ID_BT).performClick(); // from Coimbatore, 12 km away
        snackbar(main, "You are not in the farmer location. Please try again after you visit to farmer location");
        assertEquals(0L, stub.server.db().value("select count(*) from sal_farmer_visit"));
    }

    @Test
    @Config(shadows = NowhereGeocoder.class)
    public void aKnownFarmerIsVisitedWhereNoAddressIsFound() throws Exception {
        findRamasamy();
        addCrop("Banana", "Local", "1", "5 t");
        fillRamasamysVisit();
        placeDevice(10.9901, 76.8401); // at his farm
        main.findViewById(R.id.subtmitCS_ID_BT).performClick();
        snackbar(main, "Your new farmer has been created successfully");
        assertEquals("Canal", stub.server.db().value("select irrigation_type from sal_farmer_visit"));
    }

    @Test
    public void aKnownFarmerWithoutAPlaceIsVisitedWhereverTheExecutiveIs() throws Exception {
        stub.server.db().update("update sal_farmer set latitude = null, longitude = null");
        findRamasamy();
        addCrop("Banana", "Local", "1", "5 t");
        fillRamasamysVisit();
        main.findViewById(R.id.subtmitCS_ID_BT).performClick(); // from Coimbatore
        snackbar(main, "Your new farmer has been created successfully");
        assertEquals("Canal", stub.server.db().value("select irrigation_type from sal_farmer_visit"));
    }

    @Test
    public void aPhotoTakenOnTheFarmerFormIsShown() throws Exception {
        findRamasamy();
        takePhoto(main, main.findViewById(R.id.com_takphoto_ID_IV), "/FieldTracker_Media/");
        assertTrue(main.findViewById(R.id.com_photo_ID_LL_create_farmer).getBackground() instanceof BitmapDrawable);
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the farmer form and finds Ramasamy, a known farmer, by his mobile number. */
    private void findRamasamy() throws InterruptedException {
        main.displayView1(8);
        shown(main, SALCreateFarmer.class);
        text(R.id.dealer_name_ET, "9443012345");
        main.findViewById(R.id.phone_search_btn).performClick();
        EditText name = main.findViewById(R.id.farmer_name_ET);
        waitUntil(() -> !busy() && name.getText().toString().equals("Ramasamy"));
    }

    /** Fills the rest of a visit to Ramasamy's farm, for the Green Valley Agro Centre. */
    private void fillRamasamysVisit() throws InterruptedException {
        text(R.id.season_ID_ET, "Rabi");
        text(R.id.duedate_ID_BT, DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH).format(LocalDate.now()));
        text(R.id.plannedHrs_ID_ET, "Thondamuthur");
        text(R.id.irrigation_type_id, "Canal");
        pick(R.id.jp_country_SP_ID, "Green Valley Agro Centre");
    }

    private void text(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private void pick(int id, String item) throws InterruptedException {
        SalesScreens.pick(main, main.findViewById(id), item);
    }

    /** Opens the map from the form's "choose location", taps the place and confirms it. */
    private void pickOnMap(Class<? extends Fragment> form, double latitude, double longitude) throws Exception {
        main.findViewById(R.id.chooseloc_ID_TV).performClick();
        MapFragmentSAL map = shown(main, MapFragmentSAL.class);
        map.onMapReady(MapFragmentTest.drawnNowhere());
        map.onMapClick(new LatLng(latitude, longitude));
        map.getView().findViewById(R.id.map_submit_button).performClick();
        shown(main, form);
    }

    /** My Dealers (drawer position 7), once it lists that many dealers. */
    private RecyclerView myDealers(int count) throws InterruptedException {
        main.displayView1(7);
        shown(main, SALMyDealerFragment.class);
        waitUntil(() -> {
            RecyclerView list = main.findViewById(R.id.newJobList);
            return !busy() && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return main.findViewById(R.id.newJobList);
    }

    private static View dealerRow(RecyclerView list, String name) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.newJbNameID_TV)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no dealer " + name);
    }

    /** The dealer's row once the reloaded list shows its visit under way. */
    private static View startedRow(RecyclerView list, String name) throws InterruptedException {
        waitUntil(() -> {
            try {
                return !busy() && list.getAdapter().getItemCount() == 3
                        && !dealerRow(list, name).findViewById(R.id.newJbAccptID_BTn).isEnabled();
            } catch (InterruptedException | AssertionError e) {
                return false;
            }
        });
        return dealerRow(list, name);
    }

    /** Starts the visit to the dealer (the device is there) and opens its completion. */
    private void openCompletion(String dealer) throws Exception {
        RecyclerView list = myDealers(3);
        dealerRow(list, dealer).findViewById(R.id.newJbAccptID_BTn).performClick();
        startedRow(list, dealer).findViewById(R.id.newJbDecID_BTn).performClick();
        shown(main, SALCompletedJobFragment.class);
        new TRISession(main).putUtcOldTime(""); // the completion comes seconds after the start
    }

    private void addCrop(String crop, String croppage, String acres, String yield) {
        text(R.id.invoice_product_ET, crop);
        text(R.id.croppage__ET, croppage);
        text(R.id.invoice_cost_ET, acres);
        text(R.id.invoice_qty_ET, yield);
        main.findViewById(R.id.invoice_add_Btn).performClick();
    }

    /** Draws a stroke in the signature box. */
    private void sign() {
        ViewGroup box = main.findViewById(R.id.com_sign_ID_LL);
        View signature = box.getChildAt(box.getChildCount() - 1);
        float[][] stroke = {{20, 40}, {120, 20}, {200, 60}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], stroke[i][0], stroke[i][1], 0);
            signature.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's dealer of that name with its customer row, city, category and executive. */
    private Map<String, Object> dealer(String name) throws Exception {
        return stub.server.db().row("select d.*, c.*, k.name as category, u.user_name, length(d.photo3) as photo3_length"
                + " from sal_dealer d join customer c on c.customer_id = d.customer_id join sal_category k on k.category_id = d.category_id"
                + " join app_user u on u.user_id = d.user_id where c.customer_name = ?", name);
    }

    /** The server's visit job to the dealer of that name, or null. */
    private Map<String, Object> visit(String dealer) throws Exception {
        return stub.server.db().row("select j.* from job j join customer c on c.customer_id = j.customer_id where c.customer_name = ?",
                dealer);
    }

    /** No place has an address. */
    @Implements(Geocoder.class)
    public static class NowhereGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return List.of();
        }
    }
}
