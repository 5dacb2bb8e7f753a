package com.gartalor.tracker.promech;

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
import static com.gartalor.tracker.StubServerRule.snackbarText;
import static com.gartalor.tracker.SalesScreens.text;
import static com.gartalor.tracker.SalesScreens.type;
import static com.gartalor.tracker.StubServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.promech.fragment.PROAddExpense;
import com.gartalor.tracker.promech.fragment.PROExpenses;
import com.gartalor.tracker.promech.fragment.PROExpensesApproval;
import com.gartalor.tracker.promech.fragment.PROPayment;
import com.gartalor.tracker.promech.fragment.PROViewExpenses;
import com.gartalor.tracker.service.TRIWebServices;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;

/**
 * Promech's expenses, their approval and payments against orders (suresh of PRO: menu
 * 0,1,2,3,4,15,16,17,19,24, so Payment, Payments, Expenses and Expenses Approval are drawer
 * positions 6, 8, 9 and 10; vijay of sales.sql spends the expenses suresh approves).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PromechTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void expenseListShowsAnExpenseItsLinesAndDeletesIt() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        PROExpenses expenses = open(main, 9, PROExpenses.class);
        RecyclerView list = expenses.requireView().findViewById(R.id.viewvisit_RV_ID);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View expense = row(list, 0);
        assertEquals("PRO-EXP-1", text(expense, R.id.srf_type_TV_ID));
        assertEquals("570.00", text(expense, R.id.pro_totAmt_TV_ID));
        assertEquals(day(-1), text(expense, R.id.srf_date_TV_ID));
        assertEquals("Pending", text(expense, R.id.srf_status_TV_ID));

        expense.performClick();
        RecyclerView lines = shown(main, PROViewExpenses.class).requireView().findViewById(R.id.viewsales_RV_ID);
        assertEquals("Travel", text(row(lines, 0), R.id.srf_quantity_TV_ID));
        assertEquals("120.0", text(row(lines, 1), R.id.srf_amount_TV_ID));
        main.onBackPressed();

        rowMenu(row(shown(main, PROExpenses.class).requireView().<RecyclerView>findViewById(R.id.viewvisit_RV_ID), 0),
                R.id.aMenuItem_ID_TV, R.id.delete_ID_MN);
        assertEquals(View.VISIBLE, expenses.requireView().findViewById(R.id.noviewvisit_RV_ID).getVisibility());
        assertNull(stub.server.db().value("select expense_id from expense where expense_code = 'PRO-EXP-1'"));
    }

    @Test
    public void expenseDeleteWithoutTheServerKeepsTheRow() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        RecyclerView list = open(main, 9, PROExpenses.class).requireView().findViewById(R.id.viewvisit_RV_ID);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        stub.server.stop();
        rowMenu(row(list, 0), R.id.aMenuItem_ID_TV, R.id.delete_ID_MN);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void expensesOpenedOfflineShowOnceTheNetworkIsBackAndRefreshIsTapped() throws Exception {
        RecyclerView list = openOfflineThenRefresh(logIn(stub, "PRO", "suresh"), 9, PROExpenses.class);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("PRO-EXP-1", text(row(list, 0), R.id.srf_type_TV_ID));
        assertTrue(list.isShown());
    }

    @Test
    public void expenseFilterKeepsToTwoDaysAndOnlyOwnPendingExpensesGo() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        PROExpenses expenses = open(main, 9, PROExpenses.class);
        shadowOf(main).clickMenuItem(R.id.menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        fromDays(main, filter, R.id.dis_filterFD_ID_BT);
        waitUntil(() -> !filter.isShowing() && expenses.requireView().findViewById(R.id.noviewvisit_RV_ID).getVisibility() == View.VISIBLE);

        // Vijay's expense is not Suresh's to delete
        Object vijays = stub.server.db().value("select expense_id from expense where comments = 'Overnight stay at Tambaram'");
        assertEquals("0", new TRIWebServices(main).sendExpenseDetails_PRO(day(-1), "0", "0", "", "1", "3", vijays.toString(), ""));
    }

    @Test
    public void expensesAreAddedLineByLineAndSubmitted() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        open(main, 9, PROExpenses.class);
        shadowOf(main).clickMenuItem(R.id.menu_addexpense);
        View form = shown(main, PROAddExpense.class).requireView();
        pick(main, form, R.id.sales_customer_AT_ID, "Travel");
        type(form, R.id.pro_amount_ET_ID, "250");
        form.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Your expenses has been added successfully");
        pick(main, form, R.id.sales_customer_AT_ID, "Food");
        type(form, R.id.pro_amount_ET_ID, "80");
        form.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Your expenses has been added successfully");
        assertEquals("Number of Expenses(s) : 2", text(form, R.id.sales_count_TV_ID));
        assertEquals("Total Amount : 330.0 Rs.", text(form, R.id.sales_amount_TV_ID));

        form.findViewById(R.id.sales_view_BT_ID).performClick();
        RecyclerView lines = shown(main, PROViewExpenses.class).requireView().findViewById(R.id.viewsales_RV_ID);
        assertEquals("Food", text(row(lines, 1), R.id.srf_quantity_TV_ID));
        main.onBackPressed();

        shown(main, PROAddExpense.class);
        type(form, R.id.visit_date_ET_ID, day(0));
        type(form, R.id.pro_comments_ET_ID, "Client meeting at Guindy");
        form.findViewById(R.id.sales_submit_BT_ID).performClick();
        waitUntil(() -> "Your expense details has been submitted successfully".equals(snackbarText(main)));
        // the user goes back before the screen closes itself a second later
        main.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        shown(main, PROExpenses.class);
        Map<String, Object> stored = stub.server.db().row("select e.status, count(*) as lines, sum(l.amount) as total from expense e"
                + " join expense_line l on l.expense_id = e.expense_id where e.comments = 'Client meeting at Guindy'"
                + " and e.expense_date = current_date group by e.status");
        assertEquals("Pending", stored.get("status"));
        assertEquals(2L, stored.get("lines"));
        assertEquals(new BigDecimal("330.00"), stored.get("total"));
    }

    @Test
    public void editingAnExpenseStartsFromItsLinesAndNeedsItsDate() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        RecyclerView list = open(main, 9, PROExpenses.class).requireView().findViewById(R.id.viewvisit_RV_ID);
        rowMenu(row(list, 0), R.id.aMenuItem_ID_TV, R.id.edit_ID_MN);
        View form = shown(main, PROAddExpense.class).requireView();
        assertEquals("Number of Expenses(s) : 2", text(form, R.id.sales_count_TV_ID));
        assertEquals(day(-1), text(form, R.id.visit_date_ET_ID));
        form.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Please fill all the details");
        pick(main, form, R.id.sales_customer_AT_ID, "Lodging");
        type(form, R.id.pro_amount_ET_ID, "900");
        form.findViewById(R.id.sales_add_BT_ID).performClick();
        snackbar(main, "Your expenses has been added successfully");
        type(form, R.id.visit_date_ET_ID, "");
        form.findViewById(R.id.sales_submit_BT_ID).performClick();
        snackbar(main, "Unable to submit the details. Please try again.");
        type(form, R.id.visit_date_ET_ID, day(-1));
        form.findViewById(R.id.sales_submit_BT_ID).performClick();
        snackbar(main, "Your expense details has been submitted successfully");
        assertEquals(new BigDecimal("1470.00"), stub.server.db().value("select sum(l.amount) from expense_line l"
                + " join expense e on e.expense_id = l.expense_id where e.expense_code = 'PRO-EXP-1'"));
    }

    @Test
    public void approverApprovesAndRejectsOtherExecutivesExpenses() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        RecyclerView list = open(main, 10, PROExpensesApproval.class).requireView().findViewById(R.id.viewvisit_RV_ID);
        waitUntil(() -> list.getAdapter().getItemCount() == 3); // Vijay's, not Suresh's own
        assertEquals("Vijay Kumar", text(row(list, 0), R.id.exe_name_exe_TV_ID));
        assertEquals("Approved", text(row(list, 0), R.id.srf_status_TV_ID));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.my_expense_approv_edit_LL).getVisibility());

        row(list, 1).findViewById(R.id.my_expense_approv_edit_LL).performClick();
        waitUntil(() -> "Expense is approved".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "Approved".equals(status(list, 1)));
        row(list, 2).findViewById(R.id.my_expense_rej_edit_LL).performClick();
        waitUntil(() -> "Expense is Rejected".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "Rejected".equals(status(list, 2)));
        Map<String, Object> decided = stub.server.db().row("select e.status, u.user_name from expense e join app_user u"
                + " on u.user_id = e.decided_by where e.comments = 'Overnight stay at Tambaram'");
        assertEquals("Approved", decided.get("status"));
        assertEquals("suresh", decided.get("user_name"));
        assertEquals("Rejected", stub.server.db().value("select status from expense where comments = 'Pump installation at Marina Stores'"));
        rowMenu(row(list, 1), R.id.aMenuItem_ID_TV, R.id.delete_ID_MN); // not Suresh's to delete
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.exepense_view_CV).performClick();
        RecyclerView lines = shown(main, PROViewExpenses.class).requireView().findViewById(R.id.viewsales_RV_ID);
        assertEquals("600.0", text(row(lines, 0), R.id.srf_amount_TV_ID));
    }

    @Test
    public void approvalsOpenedOfflineShowOnceTheNetworkIsBackAndRefreshIsTapped() throws Exception {
        RecyclerView list = openOfflineThenRefresh(logIn(stub, "PRO", "suresh"), 10, PROExpensesApproval.class);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(list.isShown());
    }

    @Test
    public void onlyAnApproverDecidesAndNeverOnOwnOrDecidedExpenses() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        TRIWebServices client = new TRIWebServices(main);
        String own = stub.server.db().value("select expense_id from expense where expense_code = 'PRO-EXP-1'").toString();
        String decided = stub.server.db().value("select expense_id from expense where status = 'Approved'").toString();
        assertEquals("0", client.sendExpenseDetails_PRO(day(-1), "0", "0", "", "8", "4", own, ""));
        assertEquals("0", client.sendExpenseDetails_PRO(day(-2), "0", "0", "", "7", "4", decided, ""));

        stub.registerAndLogIn("PRO", "vijay", "vijay@123");
        String pending = stub.server.db().value("select expense_id from expense where comments = 'Overnight stay at Tambaram'").toString();
        assertEquals("0", client.sendExpenseDetails_PRO(day(-1), "0", "0", "", "8", "4", pending, ""));
        assertEquals("Pending", stub.server.db().value("select status from expense where expense_id = " + pending));
    }

    @Test
    public void paymentAgainstAnOrderLowersItsBalance() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        View form = open(main, 6, PROPayment.class).requireView();
        pick(main, form, R.id.pay_dealer_AT_ID, "Anna Traders PRO");
        pick(main, form, R.id.order_AT_ID, "PRO-SO-2");
        assertEquals("8700.00", text(form, R.id.balance_amount_ED_ID));
        assertEquals("8700.00", text(form, R.id.pay_amount_ET_ID));
        type(form, R.id.pay_amount_ET_ID, "5000");
        pick(main, form, R.id.pay_mode_AT_ID, "Cash");
        pick(main, form, R.id.pay_type_AT_ID, "Advance Payment");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Entered amount is less than the due amount! Are sure you want to proceed",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        snackbar(main, "Your payment details has been submitted successfully");
        Map<String, Object> payment = stub.server.db().row("select p.amount, p.type_id, o.order_no from payment p"
                + " join sales_order o on o.order_id = p.order_id where p.paid_on = current_date");
        assertEquals(new BigDecimal("5000.00"), payment.get("amount"));
        assertEquals("PRO-SO-2", payment.get("order_no"));

        pick(main, form, R.id.pay_dealer_AT_ID, "Anna Traders PRO");
        pick(main, form, R.id.order_AT_ID, "PRO-SO-2");
        assertEquals("3700.00", text(form, R.id.balance_amount_ED_ID));
    }

    @Test
    public void paymentWithoutAnOrderIsSubmitted() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        View form = open(main, 6, PROPayment.class).requireView();
        pick(main, form, R.id.pay_dealer_AT_ID, "Anna Traders PRO");
        type(form, R.id.pay_amount_ET_ID, "500");
        pick(main, form, R.id.pay_mode_AT_ID, "Cash");
        pick(main, form, R.id.pay_type_AT_ID, "Advance Payment");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Your payment details has been submitted successfully");
        assertEquals(new BigDecimal("500.00"), stub.server.db().value("select amount from payment where paid_on = current_date"));
    }

    @Test
    public void paymentNeedsItsFieldsAndNoMoreThanTheBalance() throws Exception {
        DispatchMain main = logIn(stub, "PRO", "suresh");
        View form = open(main, 8, PROPayment.class).requireView(); // Payments (17) is this screen for Promech
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Please fill all the details");
        pick(main, form, R.id.pay_dealer_AT_ID, "Anna Traders PRO");
        pick(main, form, R.id.order_AT_ID, "PRO-SO-1");
        assertEquals("27800.00", text(form, R.id.balance_amount_ED_ID));
        type(form, R.id.pay_amount_ET_ID, "30000");
        pick(main, form, R.id.pay_mode_AT_ID, "Cash");
        pick(main, form, R.id.pay_type_AT_ID, "Full Payment");
        form.findViewById(R.id.pay_submit_BT_ID).performClick();
        snackbar(main, "Unable to submit the details. Please try again.");
        assertEquals(1L, stub.server.db().value("select count(*) from payment"));
    }

    /** The status the approval list shows in that row, once the row is laid out. */
    private static String status(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, R.id.srf_status_TV_ID);
    }
}
