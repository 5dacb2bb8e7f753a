package com.gartalor.tracker.sriramfoams;

import static com.gartalor.tracker.SalesScreens.busy;
import static com.gartalor.tracker.SalesScreens.day;
import static com.gartalor.tracker.SalesScreens.fromDays;
import static com.gartalor.tracker.SalesScreens.logIn;
import static com.gartalor.tracker.SalesScreens.open;
import static com.gartalor.tracker.SalesScreens.openOfflineThenRefresh;
import static com.gartalor.tracker.SalesScreens.pick;
import static com.gartalor.tracker.SalesScreens.row;
import static com.gartalor.tracker.SalesScreens.rowMenu;
import static com.gartalor.tracker.SalesScreens.shown;
import static com.gartalor.tracker.StubServerRule.snackbar;
import static com.gartalor.tracker.SalesScreens.text;
import static com.gartalor.tracker.SalesScreens.type;
import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.fragment.ReportFragment;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.sriramfoams.fragment.SRFAddVisit;
import com.gartalor.tracker.sriramfoams.fragment.SRFPayment;
import com.gartalor.tracker.sriramfoams.fragment.SRFReport;
import com.gartalor.tracker.sriramfoams.fragment.SRFSalesOrder;
import com.gartalor.tracker.sriramfoams.fragment.SRFViewSalesOrder;
import com.gartalor.tracker.sriramfoams.fragment.SRFVisit;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Sriram Foams' sales orders, payments, visits and report (karthik of SRM: menu
 * 0,1,2,3,4,5,16,17,18, so Report, Sales Order, Payments and Visit are drawer positions 5, 7, 8 and 9),
 * and the sales-order screen as Promech and Watertec see it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class SriramFoamsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void salesOrderLinesAreKeptThenSubmitted() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        View screen = open(main, 7, SRFSalesOrder.class).requireView();
        assertEquals("SALES ORDER", text(main.getWindow().getDecorView(), R.id.headTitle_ID_TV));
        pick(main, screen, R.id.sales_customer_AT_ID, "Anna Traders SRM");
        pick(main, screen, R.id.sales_segment_AT_ID, "Mattresses");
        pick(main, screen, R.id.sales_itemno_AT_ID, "Ortho Plus 6in");
        assertEquals("12500.00", text(screen, R.id.sales_rate_TV_ID));
        pick(main, screen, R.id.sales_quantity_AT_ID, "2");
        screen.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Your sales has been added successfully");
        assertEquals("Number of Item(s) : 1", text(screen, R.id.sales_count_TV_ID));
        assertEquals("Total Amount : 25000.0 Rs.", text(screen, R.id.sales_amount_TV_ID));
        screen.findViewById(R.id.sales_add_BT_ID).performClick(); // nothing picked: the customer is to be picked again
        snackbar(main, "Please fill all the details");
        pick(main, screen, R.id.sales_customer_AT_ID, "Marina Stores SRM");
        answer("Are you sure to change customer please submit all ready selected customer orders else your selected items"
                + " will be cleared", DialogInterface.BUTTON_NEGATIVE);

        screen.findViewById(R.id.sales_view_BT_ID).performClick();
        View lines = shown(main, SRFViewSalesOrder.class).requireView();
        assertEquals("Anna Traders SRM", text(lines, R.id.aCustomer_ID_TV));
        View line = row(lines.findViewById(R.id.viewsales_RV_ID), 0);
        assertEquals("Ortho Plus 6in", text(line, R.id.srf_itemno_TV_ID));
        assertEquals("2", text(line, R.id.srf_quantity_TV_ID));
        main.onBackPressed();

        type(screen, R.id.sales_discount_ET_ID, "10");
        shown(main, SRFSalesOrder.class).requireView().findViewById(R.id.sales_submit_BT_ID).performClick();
        snackbar(main, "Your sales details has been submitted successfully");
        assertEquals("Number of Item(s) : 0", text(screen, R.id.sales_count_TV_ID));
        Map<String, Object> order = stub.server.db().row("select o.*, c.customer_name, l.item_name, l.quantity from sales_order o"
                + " join customer c on c.customer_id = o.customer_id join sales_order_line l on l.order_id = o.order_id"
                + " join app_user u on u.user_id = o.user_id where u.user_name = 'karthik' and cast(o.ordered_on as date) = current_date");
        assertEquals("Anna Traders SRM", order.get("customer_name"));
        assertEquals("Ortho Plus 6in", order.get("item_name"));
        assertEquals(2, order.get("quantity"));
        assertEquals(new BigDecimal("22500.00"), order.get("total_amount"));
    }

    @Test
    public void salesOrderLinesKeptAtTheDrawerReminderStay() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        View screen = open(main, 7, SRFSalesOrder.class).requireView();
        pick(main, screen, R.id.sales_customer_AT_ID, "Anna Traders SRM");
        addLine(main, screen, "Mattresses", "Ortho Plus 6in", "2");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        answer("Please submit the sales order item(s) else the items will be erased.", DialogInterface.BUTTON_NEGATIVE);
        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false); // the kept items are asked about again, not erased
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new TRIDBHelper(stub.app).getSalesCount_SRF());
    }

    @Test
    public void salesOrderOpenedOfflineWorksOnceTheNetworkIsBack() throws Exception {
        stub.registerAndLogIn("SRM", "karthik", "karthik@123");
        ActivityController<DispatchMain> app = Robolectric.buildActivity(DispatchMain.class).setup();
        ConnectivityManager connectivity = (ConnectivityManager) stub.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View screen = open(app.get(), 7, SRFSalesOrder.class).requireView();
        assertTrue(screen.findViewById(R.id.parent_LL_ID).isShown());

        app.pause().stop(); // the user turns the network on and comes back to the app
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.restart().start().resume();
        assertTrue(screen.findViewById(R.id.sales_add_BT_ID).performClick());
        snackbar(app.get(), "Please fill all the details");
        pick(app.get(), screen, R.id.sales_customer_AT_ID, "Anna Traders SRM");
        addLine(app.get(), screen, "Mattresses", "Ortho Plus 6in", "2");
    }

    @Test
    public void screensLeftBeforeTheServerAnswersLetTheAnswerGo() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        FragmentManager screens = main.getSupportFragmentManager();
        for (int position : new int[] {7, 8, 9}) { // sales order, payments, visits
            main.displayView1(position);
            screens.executePendingTransactions(); // the screen is up, its customers on their way
            screens.beginTransaction().remove(screens.findFragmentById(R.id.container_body)).commitNow();
            shadowOf(Looper.getMainLooper()).idle(); // they come after the screen has gone
        }

        View screen = open(main, 7, SRFSalesOrder.class).requireView();
        pick(main, screen, R.id.sales_customer_AT_ID, "Anna Traders SRM");
        addLine(main, screen, "Mattresses", "Ortho Plus 6in", "2");
        type(screen, R.id.sales_discount_ET_ID, "0");
        screen.findViewById(R.id.sales_submit_BT_ID).performClick();
        screens.beginTransaction().remove(screens.findFragmentById(R.id.container_body)).commitNow();
        shadowOf(Looper.getMainLooper()).idle(); // the order is taken after the screen has gone
        assertEquals(0, new TRIDBHelper(stub.app).getSalesCount_SRF()); // its lines are not kept to be sent again
    }

    @Test
    public void salesOrderNeedsEveryFieldALineAndADiscount() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        View screen = open(main, 7, SRFSalesOrder.class).requireView();
        screen.findViewById(R.id.sales_submit_BT_ID).performClick();
        snackbar(main, "Please fill the discount amount in percentage");
        type(screen, R.id.sales_discount_ET_ID, "0");
        screen.findViewById(R.id.sales_submit_BT_ID).performClick();
        snackbar(main, "No sales items are availble to submit. Please add the sales items.");
        pick(main, screen, R.id.sales_customer_AT_ID, "Marina Stores SRM");
        pick(main, screen, R.id.sales_segment_AT_ID, "Pillows");
        screen.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Please fill all the details");
        assertEquals("Number of Item(s) : 0", text(screen, R.id.sales_count_TV_ID));

        // the server takes items at its own rates only
        String order = "{\"Collection\":[{\"CustomerID\":\"%s\",\"CustomerName\":\"Marina Stores SRM\",\"SegmentName\":\"Pillows\","
                + "\"ItemName\":\"Memory Pillow\",\"Description\":\"\",\"Quantity\":\"5\",\"Rate\":\"%s\",\"Discount\":\"0\",\"Amount\":\"%s\"}]}";
        Object marina = stub.server.db().value("select customer_id from customer c join organisation o on o.org_id = c.org_id"
                + " where o.org_code = 'SRM' and c.customer_code = 'C002'");
        TRIWebServices client = new TRIWebServices(main);
        assertEquals("0", client.submitSalesOrder_SRF(String.format(order, marina, "500.00", "2500.0"), "2500.0", "0.0"));
        assertEquals("1", client.submitSalesOrder_SRF(String.format(order, marina, "950.00", "4750.0"), "4750.0", "0.0"));
    }

    @Test
    public void salesOrderTakesNoItemTypedOverThePickedOne() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        View screen = open(main, 7, SRFSalesOrder.class).requireView();
        pick(main, screen, R.id.sales_customer_AT_ID, "Anna Traders SRM");
        pick(main, screen, R.id.sales_segment_AT_ID, "Mattresses");
        pick(main, screen, R.id.sales_itemno_AT_ID, "Ortho Plus 6in");
        type(screen, R.id.sales_itemno_AT_ID, "Comfort Lite 4in"); // typed, not picked
        pick(main, screen, R.id.sales_quantity_AT_ID, "2");
        assertEquals("", text(screen, R.id.sales_itemno_AT_ID));
        screen.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Please fill all the details");
        assertEquals("Number of Item(s) : 0", text(screen, R.id.sales_count_TV_ID));
    }

    @Test
    public void promechOrdersItemsWithoutADiscount() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        View screen = open(main, 7, SRFSalesOrder.class).requireView();
        assertEquals("ORDER MANAGEMENT", text(main.getWindow().getDecorView(), R.id.headTitle_ID_TV));
        assertEquals("Item Name", ((AutoCompleteTextView) screen.findViewById(R.id.sales_segment_AT_ID)).getHint().toString());
        assertEquals("Item", ((AutoCompleteTextView) screen.findViewById(R.id.sales_itemno_AT_ID)).getHint().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.sales_discount_ET_ID).getVisibility());
        pick(main, screen, R.id.sales_customer_AT_ID, "Marina Stores PRO");
        addLine(main, screen, "Valves", "Gate Valve 2in", "10");
        screen.findViewById(R.id.sales_submit_BT_ID).performClick();
        snackbar(main, "Your sales details has been submitted successfully");
        assertEquals(new BigDecimal("14500.00"), stub.server.db().value("select total_amount from sales_order o join customer c"
                + " on c.customer_id = o.customer_id where c.customer_name = 'Marina Stores PRO' and o.discount = 0"));
    }

    @Test
    public void watertecFindsCustomersByWhatIsTyped() throws Exception {
        DispatchMain main = logIn(stub, "WTT", "anand");
        View screen = open(main, 6, SRFSalesOrder.class).requireView();
        assertEquals("Category", ((AutoCompleteTextView) screen.findViewById(R.id.sales_segment_AT_ID)).getHint().toString());
        assertEquals("Product", ((AutoCompleteTextView) screen.findViewById(R.id.sales_itemno_AT_ID)).getHint().toString());
        AutoCompleteTextView customer = screen.findViewById(R.id.sales_customer_AT_ID);
        assertEquals(0, customer.getAdapter() == null ? 0 : customer.getAdapter().getCount());
        customer.setText("Tam");
        pick(main, customer, "Tambaram Motors WTT");
        assertEquals(1, customer.getAdapter().getCount());
        addLine(main, screen, "Purifiers", "RO Classic", "1");
        screen.findViewById(R.id.sales_view_BT_ID).performClick();
        View line = row(shown(main, SRFViewSalesOrder.class).requireView().findViewById(R.id.viewsales_RV_ID), 0);
        assertEquals("Category", text(line, R.id.srf_segment_Label_TV_ID));
    }

    @Test
    public void paymentWithAChequeIsStored() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        View screen = open(main, 8, SRFPayment.class).requireView();
        pick(main, screen, R.id.pay_dealer_AT_ID, "Marina Stores SRM");
        pick(main, screen, R.id.pay_type_AT_ID, "Invoice Payment");
        type(screen, R.id.pay_invoice_ET_ID, "INV-204");
        type(screen, R.id.pay_amount_ET_ID, "1500");
        pick(main, screen, R.id.pay_mode_AT_ID, "Cheque");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cheque_LL_ID).getVisibility());
        screen.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Please fill all the details");
        type(screen, R.id.pay_chequedate_ET_ID, day(0));
        type(screen, R.id.pay_chequenumber_ET_ID, "004512");
        type(screen, R.id.pay_chequeamount_ET_ID, "1500");
        screen.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Your payment details has been submitted successfully");
        assertEquals("", text(screen, R.id.pay_dealer_AT_ID));
        Map<String, Object> payment = stub.server.db().row("select p.*, c.customer_name from payment p"
                + " join customer c on c.customer_id = p.customer_id where p.invoice_no = 'INV-204'");
        assertEquals("Marina Stores SRM", payment.get("customer_name"));
        assertEquals(new BigDecimal("1500.00"), payment.get("amount"));
        assertEquals(2, payment.get("payment_mode_id"));
        assertEquals("004512", payment.get("cheque_no"));
        assertEquals(1, payment.get("type_id"));
    }

    @Test
    public void visitsAreFilteredAddedAndDeleted() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        SRFVisit visits = open(main, 9, SRFVisit.class);
        RecyclerView list = visits.requireView().findViewById(R.id.viewvisit_RV_ID);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Completed", text(row(list, 0), R.id.srf_status_TV_ID));
        assertEquals(day(0), text(row(list, 2), R.id.srf_date_TV_ID));
        assertEquals("All", text(visits.requireView(), R.id.aCustomer_ID_TV));

        shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        pick(main, (AutoCompleteTextView) filter.findViewById(R.id.srf_fil_customer_SP_ID), "Anna Traders SRM");
        type(filter.getWindow().getDecorView(), R.id.srf_fil_fromdate_ET_ID, day(-1));
        type(filter.getWindow().getDecorView(), R.id.srf_fil_todate_ET_ID, day(1));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        waitUntil(() -> !filter.isShowing() && list.getAdapter().getItemCount() == 1);
        assertEquals("Product Demo", text(row(list, 0), R.id.srf_type_TV_ID));
        assertEquals("Anna Traders SRM", text(visits.requireView(), R.id.aCustomer_ID_TV));

        shadowOf(main).clickMenuItem(R.id.menu_addvisit);
        View form = shown(main, SRFAddVisit.class).requireView();
        assertEquals(View.GONE, form.findViewById(R.id.srf_salessubmit_LL_ID).getVisibility());
        pick(main, form, R.id.visit_dealer_AT_ID, "Anna Traders SRM");
        type(form, R.id.visit_date_ET_ID, day(1));
        pick(main, form, R.id.visit_type_AT_ID, "Payment Collection");
        pick(main, form, R.id.visit_status_AT_ID, "Planned");
        type(form, R.id.pro_comments_ET_ID, "Collect the cheque");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Your visit details has been submitted successfully");
        shown(main, SRFVisit.class);
        Map<String, Object> added = stub.server.db().row("select v.*, t.name as type_name from visit v"
                + " join visit_type t on t.type_id = v.type_id where v.comments = 'Collect the cheque'");
        assertEquals("Payment Collection", added.get("type_name"));
        assertEquals(1, added.get("status_id"));

        shadowOf(main).clickMenuItem(R.id.menu_refresh); // the filter still holds
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        rowMenu(row(list, 0), R.id.aMenuItem_ID_TV, R.id.delete_ID_MN);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(4L, stub.server.db().value("select count(*) from visit"));
    }

    @Test
    public void visitFilterTakesTheCustomerTypedOverThePickedOne() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        SRFVisit visits = open(main, 9, SRFVisit.class);
        RecyclerView list = visits.requireView().findViewById(R.id.viewvisit_RV_ID);
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        pick(main, (AutoCompleteTextView) filter.findViewById(R.id.srf_fil_customer_SP_ID), "Anna Traders SRM");
        type(filter.getWindow().getDecorView(), R.id.srf_fil_customer_SP_ID, "Marina Stores SRM"); // typed, not picked
        type(filter.getWindow().getDecorView(), R.id.srf_fil_fromdate_ET_ID, day(-1));
        type(filter.getWindow().getDecorView(), R.id.srf_fil_todate_ET_ID, day(1));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        waitUntil(() -> !filter.isShowing() && !busy());
        assertEquals("Marina Stores SRM", text(visits.requireView(), R.id.aCustomer_ID_TV));
        assertEquals("Payment Collection", text(row(list, 0), R.id.srf_type_TV_ID));
    }

    @Test
    public void aNewVisitTakesTheCustomerTypedOverThePickedOne() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        open(main, 9, SRFVisit.class);
        shadowOf(main).clickMenuItem(R.id.menu_addvisit);
        View form = shown(main, SRFAddVisit.class).requireView();
        pick(main, form, R.id.visit_dealer_AT_ID, "Anna Traders SRM");
        type(form, R.id.visit_dealer_AT_ID, "Nobody"); // typed, not picked, and not listed
        form.findViewById(R.id.pro_comments_ET_ID).requestFocus();
        assertEquals("", text(form, R.id.visit_dealer_AT_ID));
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Please select the customer");

        pick(main, form, R.id.visit_dealer_AT_ID, "Anna Traders SRM");
        type(form, R.id.visit_dealer_AT_ID, "Marina Stores SRM"); // typed, not picked
        type(form, R.id.visit_date_ET_ID, day(1));
        pick(main, form, R.id.visit_type_AT_ID, "Product Demo");
        type(form, R.id.visit_type_AT_ID, "Payment Collection");
        pick(main, form, R.id.visit_status_AT_ID, "Planned");
        type(form, R.id.pro_comments_ET_ID, "Show the new range");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Your visit details has been submitted successfully");
        Map<String, Object> added = stub.server.db().row("select c.customer_name, t.name as type_name from visit v"
                + " join customer c on c.customer_id = v.customer_id join visit_type t on t.type_id = v.type_id"
                + " where v.comments = 'Show the new range'");
        assertEquals("Marina Stores SRM", added.get("customer_name"));
        assertEquals("Payment Collection", added.get("type_name"));
    }

    @Test
    public void visitsOpenedOfflineShowOnceTheNetworkIsBackAndRefreshIsTapped() throws Exception {
        RecyclerView list = openOfflineThenRefresh(logIn(stub, "SRM", "karthik"), 9, SRFVisit.class);
        waitUntil(() -> !busy() && list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(list.isShown());
    }

    @Test
    public void visitFiltersAndNewVisitsKeepToTheirDates() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        open(main, 9, SRFVisit.class);
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        fromDays(main, filter, R.id.srf_fil_fromdate_ET_ID);
        snackbar(main, "Please select the customer");
        filter.findViewById(R.id.dis_filterCan_ID_BT).performClick();

        shadowOf(main).clickMenuItem(R.id.menu_addvisit);
        View form = shown(main, SRFAddVisit.class).requireView();
        pick(main, form, R.id.visit_dealer_AT_ID, "Marina Stores SRM");
        type(form, R.id.visit_date_ET_ID, day(-1));
        pick(main, form, R.id.visit_type_AT_ID, "Product Demo");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Please fill all the details");
        pick(main, form, R.id.visit_status_AT_ID, "Planned");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Past dates are not allowed to submit the visit details");
        assertEquals(4L, stub.server.db().value("select count(*) from visit"));
    }

    @Test
    public void aVisitIsCompletedWithThePaymentTakenOnIt() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        RecyclerView list = open(main, 9, SRFVisit.class).requireView().findViewById(R.id.viewvisit_RV_ID);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        rowMenu(row(list, 2), R.id.aMenuItem_ID_TV, R.id.edit_ID_MN); // today's planned visit
        View form = shown(main, SRFAddVisit.class).requireView();
        assertEquals("Tambaram Motors SRM", text(form, R.id.visit_dealer_AT_ID));
        assertEquals("Planned", text(form, R.id.visit_status_AT_ID));
        type(form, R.id.visit_status_AT_ID, "");
        pick(main, form, R.id.visit_status_AT_ID, "Completed");

        form.findViewById(R.id.srf_salessubmit_BT_ID).performClick();
        View order = shown(main, SRFSalesOrder.class).requireView();
        waitUntil(() -> text(order, R.id.sales_customer_AT_ID).equals("Tambaram Motors SRM"));
        assertEquals(View.GONE, order.findViewById(R.id.sales_submit_BT_ID).getVisibility());
        addLine(main, order, "Pillows", "Memory Pillow", "5"); // kept on the device for the sales-order screen
        main.onBackPressed();

        shown(main, SRFAddVisit.class);
        form.findViewById(R.id.srf_paymentsubmit_BT_ID).performClick();
        View payment = shown(main, SRFPayment.class).requireView();
        assertEquals(View.GONE, payment.findViewById(R.id.pay_submit_BT_ID).getVisibility());
        waitUntil(() -> text(payment, R.id.pay_dealer_AT_ID).equals("Tambaram Motors SRM"));
        pick(main, payment, R.id.pay_type_AT_ID, "Invoice Payment");
        type(payment, R.id.pay_invoice_ET_ID, "INV-77");
        type(payment, R.id.pay_amount_ET_ID, "2000");
        pick(main, payment, R.id.pay_mode_AT_ID, "Cash");
        View update = main.findViewById(R.id.update_ID_IV);
        assertEquals(View.VISIBLE, update.getVisibility());
        update.performClick();
        main.onBackPressed();

        shown(main, SRFAddVisit.class);
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Your visit details has been submitted successfully");
        Map<String, Object> visit = stub.server.db().row("select v.status_id, p.amount, p.invoice_no from visit v"
                + " join payment p on p.visit_id = v.visit_id join customer c on c.customer_id = v.customer_id"
                + " where c.customer_name = 'Tambaram Motors SRM'");
        assertEquals(2, visit.get("status_id"));
        assertEquals(new BigDecimal("2000.00"), visit.get("amount"));
        assertEquals("INV-77", visit.get("invoice_no"));
    }

    @Test
    public void aVisitsPaymentForACustomerNoLongerListedAsksForTheDetails() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        RecyclerView list = open(main, 9, SRFVisit.class).requireView().findViewById(R.id.viewvisit_RV_ID);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        rowMenu(row(list, 2), R.id.aMenuItem_ID_TV, R.id.edit_ID_MN); // today's planned visit, to Tambaram Motors
        View form = shown(main, SRFAddVisit.class).requireView();
        // meanwhile the customer leaves Sriram Foams' list
        stub.server.db().update("update customer set org_id = (select org_id from organisation where org_code = 'PRO'),"
                + " customer_code = 'C903' where customer_name = 'Tambaram Motors SRM'");
        form.findViewById(R.id.srf_paymentsubmit_BT_ID).performClick();
        View payment = shown(main, SRFPayment.class).requireView();
        assertEquals("", text(payment, R.id.pay_dealer_AT_ID));
        pick(main, payment, R.id.pay_type_AT_ID, "Invoice Payment");
        type(payment, R.id.pay_invoice_ET_ID, "INV-78");
        type(payment, R.id.pay_amount_ET_ID, "2000");
        pick(main, payment, R.id.pay_mode_AT_ID, "Cash");
        main.findViewById(R.id.update_ID_IV).performClick();
        snackbar(main, "Please fill all the details");
    }

    @Test
    public void reportComparesPlannedWithCompletedFromStoredVisitsAndOrders() throws Exception {
        DispatchMain main = logIn(stub, "SRM", "karthik");
        ReportFragment reports = open(main, 5, ReportFragment.class);
        TabLayout tabs = reports.requireView().findViewById(R.id.tabs);
        assertEquals("Report", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitUntil(() -> report(reports) != null && report(reports).getView() != null);
        SRFReport report = report(reports);
        HorizontalBarChart visits = report.requireView().findViewById(R.id.srf_visitreport_chart);
        HorizontalBarChart sales = report.requireView().findViewById(R.id.srf_salesreport_chart);
        waitUntil(() -> visits.getData() != null && sales.getData() != null);
        // two days ago: a sales visit done and its order taken; yesterday a payment visit; today a sales visit planned
        BarData visitData = visits.getData();
        assertEquals(3, visitData.getXVals().size());
        assertEquals(day(-2), visitData.getXVals().get(0));
        assertEquals(1f, visitData.getDataSets().get(0).getYVals().get(1).getVal(), 0); // completed yesterday
        assertEquals(0f, visitData.getDataSets().get(0).getYVals().get(2).getVal(), 0); // not yet today
        BarData salesData = sales.getData();
        assertEquals(2, salesData.getXVals().size());
        assertEquals(1f, salesData.getDataSets().get(0).getYVals().get(0).getVal(), 0); // the order of two days ago

        shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        type(filter.getWindow().getDecorView(), R.id.dis_filterFD_ID_BT, day(-5));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        snackbar(main, "Please select the dates for maximum 5 days");

        // days with neither visits nor orders: no chart is left standing
        type(filter.getWindow().getDecorView(), R.id.dis_filterFD_ID_BT, day(-6));
        type(filter.getWindow().getDecorView(), R.id.dis_filterTD_ID_BT, day(-4));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        waitUntil(() -> !busy());
        assertEquals(View.VISIBLE, report.requireView().findViewById(R.id.srf_nosales_TV_ID).getVisibility());
        assertEquals(View.GONE, sales.getVisibility());
    }

    /** Adds a line of that quantity of the item, in its segment, for the customer picked. */
    private static void addLine(DispatchMain main, View screen, String segment, String item, String quantity) throws InterruptedException {
        pick(main, screen, R.id.sales_segment_AT_ID, segment);
        pick(main, screen, R.id.sales_itemno_AT_ID, item);
        pick(main, screen, R.id.sales_quantity_AT_ID, quantity);
        screen.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Your sales has been added successfully");
    }

    /** Answers the alert shown last, which must be up with that message. */
    private static void answer(String message, int button) {
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof AlertDialog && alert.isShowing());
        assertEquals(message, text(alert.getWindow().getDecorView(), android.R.id.message));
        ((AlertDialog) alert).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SRFReport report(ReportFragment reports) {
        return (SRFReport) reports.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SRFReport).findFirst().orElse(null);
    }
}
