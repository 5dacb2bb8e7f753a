package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.SalesScreens;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The invoices of the last days, a payment collected against an unpaid one, its product lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class InvoiceFragmentTest {
    private static final int INVOICE_PAYMENT = 14; // imran's menu id 26

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void anUnpaidInvoiceIsPaidAndItsLinesViewed() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", INVOICE_PAYMENT);
        View unpaid = JobScreens.row(PeopleScreens.rows(main, R.id.viewvisit_RV_ID, 2), 1); // the last 15 days
        assertEquals("INV-0002", PeopleScreens.text(unpaid, R.id.srf_type_TV_ID));
        assertEquals("UnPaid", PeopleScreens.text(unpaid, R.id.srf_status_TV_ID));
        assertEquals("11000", PeopleScreens.text(unpaid, R.id.pro_totAmt_TV_ID));
        unpaid.findViewById(R.id.my_expense_approv_edit_LL).performClick();
        pay("11000");

        StubServerRule.waitUntil(() -> "Your Invoice is saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11000, stub.server.db().value("select p.amount from invoice_payment p join invoice i on i.invoice_id = p.invoice_id"
                + " where i.invoice_no = 'INV-0002'"));
        StubServerRule.waitUntil(() -> "Paid".equals(status(main, 1)));
        assertFalse(JobScreens.row(list(main), 1).findViewById(R.id.my_expense_approv_edit_LL).isShown());

        JobScreens.row(list(main), 1).findViewById(R.id.exepense_view_CV).performClick();
        View line = JobScreens.row(PeopleScreens.rows(main, R.id.viewsales_RV_ID, 2), 1);
        assertEquals("Terminal set", PeopleScreens.text(line, R.id.srf_quantity_TV_ID));
        assertEquals("4800", PeopleScreens.text(line, R.id.srf_amount_total_TV_ID));
    }

    @Test
    public void theDatesPickTheInvoicesAndAPaymentMustFitWhatIsOwed() throws Exception {
        DispatchMain main = PeopleScreens.open(stub, "DAB", "imran", INVOICE_PAYMENT);
        View unpaid = JobScreens.row(PeopleScreens.rows(main, R.id.viewvisit_RV_ID, 2), 1);
        unpaid.findViewById(R.id.my_expense_approv_edit_LL).performClick();
        Dialog payment = pay("");
        assertEquals("Please fill the Amount", ShadowToast.getTextOfLatestToast());
        payment.findViewById(R.id.dis_newFBCan_ID_BT_hold).performClick();
        unpaid.findViewById(R.id.my_expense_approv_edit_LL).performClick();
        pay("12000");
        StubServerRule.waitUntil(() -> "Unable to save the payment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, stub.server.db().value("select count(*) from invoice_payment p join invoice i on i.invoice_id = p.invoice_id"
                + " where i.invoice_no = 'INV-0002'"));

        Dialog filter = PeopleScreens.filter(main, LocalDate.now().minusDays(25), LocalDate.now().minusDays(20));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.snackbar(main, "Please select the dates for maximum 2 days");
        filter.findViewById(R.id.dis_filterCan_ID_BT).performClick();
        filter = PeopleScreens.filter(main, LocalDate.now().minusDays(22), LocalDate.now().minusDays(20));
        filter.findViewById(R.id.dis_filterSub_ID_BT).performClick();
        StubServerRule.waitUntil(() -> list(main).getAdapter().getItemCount() == 1 && "Paid".equals(status(main, 0)));
        assertEquals("INV-0001", PeopleScreens.text(JobScreens.row(list(main), 0), R.id.srf_type_TV_ID));
    }

    @Test
    public void invoicesOpenedOfflineShowOnceTheNetworkIsBackAndRefreshIsTapped() throws Exception {
        DispatchMain main = SalesScreens.logIn(stub, "DAB", "imran");
        ConnectivityManager connectivity = (ConnectivityManager) stub.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SalesScreens.open(main, INVOICE_PAYMENT, InvoiceFragment.class);
        assertTrue(main.findViewById(R.id.parent_LL_ID).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        assertEquals("INV-0002", PeopleScreens.text(JobScreens.row(PeopleScreens.rows(main, R.id.viewvisit_RV_ID, 2), 1), R.id.srf_type_TV_ID));
    }

    @Test
    public void theLinesViewComesBackEmptyWhenTheActivityIsRecreated() throws Exception {
        stub.registerAndLogIn("DAB", "imran", "imran@123");
        ActivityController<DispatchMain> controller = Robolectric.buildActivity(DispatchMain.class).setup();
        controller.get().displayView1(INVOICE_PAYMENT);
        JobScreens.row(PeopleScreens.rows(controller.get(), R.id.viewvisit_RV_ID, 2), 1).findViewById(R.id.exepense_view_CV).performClick();
        PeopleScreens.rows(controller.get(), R.id.viewsales_RV_ID, 2);

        controller.recreate();
        StubServerRule.waitUntil(() -> controller.get().findViewById(R.id.noviewsales_RV_ID) != null
                && controller.get().findViewById(R.id.noviewsales_RV_ID).isShown());
    }

    private static RecyclerView list(DispatchMain main) {
        return main.findViewById(R.id.viewvisit_RV_ID);
    }

    private static String status(DispatchMain main, int position) {
        RecyclerView.ViewHolder row = list(main).findViewHolderForAdapterPosition(position);
        return row == null ? null : PeopleScreens.text(row.itemView, R.id.srf_status_TV_ID);
    }

    /** Enters the amount in the payment dialog and submits it. */
    private static Dialog pay(String amount) throws InterruptedException {
        Dialog payment = PeopleScreens.dialog();
        ((EditText) payment.findViewById(R.id.dis_newFBCmn_ID_ET)).setText(amount);
        payment.findViewById(R.id.dis_newFBSub_ID_BT_hold).performClick();
        return payment;
    }
}
