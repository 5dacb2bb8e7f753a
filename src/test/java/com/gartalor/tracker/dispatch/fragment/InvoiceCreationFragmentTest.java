package com.gartalor.tracker.dispatch.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.gartalor.tracker.R;
import com.gartalor.tracker.StubServerRule;
import com.gartalor.tracker.dispatch.DispatchMain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** An invoice for a customer with its product lines, tax and discount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class InvoiceCreationFragmentTest {
    private static final int INVOICE = 13; // imran's menu id 25

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void anInvoiceIsSavedWithItsLines() throws Exception {
        DispatchMain main = open("DAB", "imran", INVOICE);
        customer(main);
        product(main, "Amaron 55Ah", "2", "5200");
        product(main, "Fitting", "1", "300");
        assertEquals("10700", PeopleScreens.text(main, R.id.invoive_sub_total));
        type(main, R.id.invoice_tax_ET, "500");
        type(main, R.id.invoice_dis_ET, "200");
        main.findViewById(R.id.invoice_calculate_btn).performClick();
        assertEquals("11000", PeopleScreens.text(main, R.id.invoive_total_amt));
        type(main, R.id.invoice_remarks_ED, "New car battery");
        main.findViewById(R.id.invoice_save).performClick();

        StubServerRule.snackbar(main, "Your Invoice is saved");
        Map<String, Object> invoice = stub.server.db().row("select i.*, c.customer_name from invoice i"
                + " join customer c on c.customer_id = i.customer_id where i.invoice_no = 'INV-0004'");
        assertEquals("Anna Traders DAB", invoice.get("customer_name"));
        assertEquals(List.of(3, 10700, 200, 500, 11000), List.of(invoice.get("total_qty"), invoice.get("sub_total"),
                invoice.get("discount"), invoice.get("tax"), invoice.get("nett")));
        assertEquals(List.of("Amaron 55Ah", "Fitting"), stub.server.db().rows("select item_description from invoice_line"
                + " where invoice_id = ? order by seq", invoice.get("invoice_id")).stream().map(r -> r.get("item_description")).toList());
        assertEquals("", PeopleScreens.text(main, R.id.invoive_total_amt));
    }

    @Test
    public void incompleteInvoicesAreRefusedAndTheNextOneStartsEmpty() throws Exception {
        DispatchMain main = open("DAB", "imran", INVOICE);
        type(main, R.id.invoice_remarks_ED, "Spare battery");
        main.findViewById(R.id.invoice_save).performClick();
        StubServerRule.snackbar(main, "Please fill the mandatory field");
        main.findViewById(R.id.invoice_add_Btn).performClick();
        StubServerRule.snackbar(main, "Please fill all the product fields");

        customer(main);
        main.findViewById(R.id.invoice_save).performClick(); // no product line: the server keeps nothing
        StubServerRule.waitUntil(() -> "Unable to save the invoice".equals(ShadowToast.getTextOfLatestToast()));
        product(main, "Exide 65Ah", "1", "6100");
        type(main, R.id.invoice_tax_ET, "0");
        type(main, R.id.invoice_dis_ET, "6100");
        main.findViewById(R.id.invoice_calculate_btn).performClick();
        StubServerRule.snackbar(main, "Please give valid discount amount");
        main.findViewById(R.id.invoice_save).performClick(); // the server checks the discount too
        StubServerRule.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(3L, stub.server.db().value("select count(*) from invoice"));

        type(main, R.id.invoice_dis_ET, "100");
        main.findViewById(R.id.invoice_save).performClick();
        StubServerRule.snackbar(main, "Your Invoice is saved");
        customer(main);
        product(main, "Terminal set", "2", "400");
        type(main, R.id.invoice_remarks_ED, "Terminals");
        main.findViewById(R.id.invoice_save).performClick();
        StubServerRule.waitUntil(() -> PeopleScreens.text(main, R.id.invoive_sub_total).isEmpty());
        assertEquals(List.of("Terminal set"), stub.server.db().rows("select l.item_description from invoice_line l"
                + " join invoice i on i.invoice_id = l.invoice_id where i.invoice_no = 'INV-0005'").stream()
                .map(r -> r.get("item_description")).toList());
    }

    @Test
    public void aNameTypedAfterThePickIsNoCustomer() throws Exception {
        DispatchMain main = open("DAB", "imran", INVOICE);
        customer(main);
        type(main, R.id.exis_cusID_SP, "Anna Traders DABX");
        product(main, "Amaron 55Ah", "1", "5200");
        type(main, R.id.invoice_remarks_ED, "New car battery");
        main.findViewById(R.id.invoice_save).performClick();
        StubServerRule.snackbar(main, "Please fill the mandatory field");
        assertEquals(3L, stub.server.db().value("select count(*) from invoice"));
    }

    @Test
    public void anLccUserFindsTheCustomerWithoutACity() throws Exception {
        DispatchMain main = open("LCC", "arun", 7); // arun's menu id 25
        type(main, R.id.exis_cusID_SP, "Ta");
        PeopleScreens.choose(main.findViewById(R.id.exis_cusID_SP), 3, "Tambaram Motors LCC");
        product(main, "Chiller coil", "1", "4500");
        type(main, R.id.invoice_remarks_ED, "Coil replaced");
        main.findViewById(R.id.invoice_save).performClick();

        StubServerRule.snackbar(main, "Your Invoice is saved");
        assertEquals(List.of("Tambaram Motors LCC", 4500), List.copyOf(stub.server.db().row("select c.customer_name, i.nett"
                + " from invoice i join customer c on c.customer_id = i.customer_id join app_user u on u.user_id = i.user_id"
                + " where u.user_name = 'arun'").values()));
    }

    private DispatchMain open(String org, String user, int position) throws Exception {
        DispatchMain main = PeopleScreens.open(stub, org, user, position);
        StubServerRule.waitUntil(() -> main.findViewById(R.id.invoice_save) != null);
        return main;
    }

    /** Types the start of the name, waits for the suggestions and picks Anna Traders. */
    private static void customer(DispatchMain main) throws Exception {
        type(main, R.id.exis_cusID_SP, "An");
        PeopleScreens.choose(main.findViewById(R.id.exis_cusID_SP), 1, "Anna Traders DAB");
    }

    private static void product(DispatchMain main, String name, String quantity, String cost) {
        type(main, R.id.invoice_product_ET, name);
        type(main, R.id.invoice_qty_ET, quantity);
        type(main, R.id.invoice_cost_ET, cost);
        main.findViewById(R.id.invoice_add_Btn).performClick();
    }

    private static void type(DispatchMain main, int field, String text) {
        ((EditText) main.findViewById(field)).setText(text);
    }
}
