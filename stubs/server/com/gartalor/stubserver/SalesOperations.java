/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sales operations of Sriram Foams, Promech and Watertec (tables in sales.sql): the product
 * catalogue and sales orders, payments (on the payment screens, against Promech's orders, with a
 * visit), customer visits, the sales/visit report and the executives' expenses with their
 * approval. The executive is the request's UserId within its OrgCode.
 *
 * Replies follow the callers: look-ups give their list then Response_Status "1" ("-1" unknown org
 * or user, "0" bad request); submissions give "1" when stored and "0" for data the server refuses,
 * storing nothing then.
 */
final class SalesOperations implements Module {
    /** The menu id of Expenses Approval: its users decide the other executives' expenses. */
    private static final String APPROVAL_MENU = "24";
    /** DealerId of the approval list (the own list sends "0"). */
    private static final String APPROVAL_LIST = "-1";
    private static final int COMPLETED = 2, CANCELLED = 3;
    private static final int DAYS_TO_PAY = 30;
    private static final DateTimeFormatter DATE = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("dd-MMM-yyyy").toFormatter(Locale.ENGLISH);
    /** The day of a report entry as SRFReport parses it. */
    private static final DateTimeFormatter REPORT_DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);

    @Override
    public void register(Map<String, Operation> service) {
        service.put("getProductSegmentLst_SRF", this::getProductSegmentLst);
        service.put("getProductItemLst_SRF", this::getProductItemLst);
        service.put("submitSalesOrder_SRF", this::submitSalesOrder);
        service.put("sendPaymentDetails_SRF", call -> sendPayment(call, false));
        service.put("sendPaymentDetails_PRO", call -> sendPayment(call, true));
        service.put("getCompleteOrders", this::getCompleteOrders);
        service.put("getVistType_SRF", this::getVisitTypes);
        service.put("getVisitDetails_SRF", this::getVisitDetails);
        service.put("sendVisitDetails_SRF", this::sendVisitDetails);
        service.put("getReportDetails_SRF", this::getReportDetails);
        service.put("getExpensetypePRO", this::getExpenseTypes);
        service.put("getExpenseDetails_PRO", this::getExpenseDetails);
        service.put("sendExpenseDetails_PRO", this::sendExpenseDetails);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"sales.sql"};
    }

    /** The id of the organisation's customer with that id (SerialNo), or null. */
    private static Object customer(SoapCall call, Object orgId, String customerId) throws SQLException {
        return call.db.value("select customer_id from customer where org_id = ? and cast(customer_id as varchar) = ?",
                orgId, customerId.trim());
    }

    // ------------------------------------------------------------------ catalogue and orders

    private Object getProductSegmentLst(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return new Xml().add("Collection", Xml.list("Item", call.db.rows("select segment_id as \"CategoryId\","
                + " name as \"CategoryName\" from product_segment where org_id = ? order by name", org.get("org_id"))))
                .add("Response_Status", "1");
    }

    /** The items of one of the organisation's segments; "0" for a segment of another organisation. */
    private Object getProductItemLst(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        if (call.db.value("select segment_id from product_segment where org_id = ? and cast(segment_id as varchar) = ?",
                org.get("org_id"), call.param("SegmentId")) == null) {
            return new Xml().add("Response_Status", "0");
        }
        return new Xml().add("Collection", Xml.list("Item", call.db.rows("select item_id as \"ProductId\", name as \"ProductName\","
                + " description as \"ProductDesc\", rate as \"RatePerItem\", discount as \"Discount\", tax as \"Tax\","
                + " available_qty as \"AvailableQuantity\" from product_item where cast(segment_id as varchar) = ? order by name",
                call.param("SegmentId")))).add("Response_Status", "1");
    }

    /**
     * The lines kept on the device, all for one customer of the organisation: each names an item of
     * the catalogue (segment and item name) at its rate, a whole quantity and amount = rate x
     * quantity. TotalAmount must be their sum less the Discount percent (0-100).
     */
    private Object submitSalesOrder(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "-1";
        }
        List<Map<String, String>> lines = MicroCottonOperations.collection(call.param("SalesOrder"));
        BigDecimal discount = number(call.param("Discount"));
        BigDecimal total = number(call.param("TotalAmount"));
        if (lines == null || lines.isEmpty() || discount == null || total == null
                || discount.signum() < 0 || discount.compareTo(BigDecimal.valueOf(100)) > 0) {
            return "0";
        }
        String customerId = SoapCall.text(lines.get(0).get("CustomerID"));
        Object customer = customer(call, user.get("org_id"), customerId);
        List<Object> items = new ArrayList<>();
        double sum = 0;
        for (Map<String, String> line : lines) {
            Map<String, Object> item = call.db.row("select i.item_id, i.rate from product_item i join product_segment s"
                    + " on s.segment_id = i.segment_id where s.org_id = ? and s.name = ? and i.name = ?",
                    user.get("org_id"), SoapCall.text(line.get("SegmentName")), SoapCall.text(line.get("ItemName")));
            BigDecimal rate = number(line.get("Rate"));
            BigDecimal amount = number(line.get("Amount"));
            int quantity = whole(line.get("Quantity"));
            if (customer == null || !customerId.equals(SoapCall.text(line.get("CustomerID"))) || item == null || rate == null
                    || amount == null || quantity <= 0 || rate.compareTo((BigDecimal) item.get("rate")) != 0
                    || Math.abs(rate.doubleValue() * quantity - amount.doubleValue()) > 0.01) {
                return "0";
            }
            items.add(item.get("item_id"));
            sum += amount.doubleValue();
        }
        double expected = sum - discount.doubleValue() / 100 * sum;
        if (Math.abs(expected - total.doubleValue()) > 0.01) {
            return "0";
        }
        call.db.update("insert into sales_order(org_id, user_id, customer_id, discount, total_amount, due_on)"
                + " values (?, ?, ?, ?, ?, ?)", user.get("org_id"), user.get("user_id"), customer, discount,
                BigDecimal.valueOf(expected), LocalDate.now().plusDays(DAYS_TO_PAY));
        Object orderId = call.db.value("select max(order_id) from sales_order where user_id = ?", user.get("user_id"));
        call.db.update("update sales_order set order_no = ? where order_id = ?", user.get("org_code") + "-SO-" + orderId, orderId);
        for (int i = 0; i < lines.size(); i++) {
            Map<String, String> line = lines.get(i);
            call.db.update("insert into sales_order_line(order_id, seq, item_id, segment_name, item_name, description, quantity,"
                    + " rate, discount, amount) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", orderId, i + 1, items.get(i),
                    line.get("SegmentName"), line.get("ItemName"), SoapCall.text(line.get("Description")),
                    whole(line.get("Quantity")), number(line.get("Rate")), SoapCall.text(line.get("Discount")),
                    number(line.get("Amount")));
        }
        return "1";
    }

    /**
     * The open orders of one of the organisation's customers, oldest first: Collection of OrderId,
     * OrderNo, TotalAmount, DueAmount (what is left to pay; empty while nothing is paid, when it is
     * the total), DueOn and Balance, then status "1"; an empty Collection and "0" for an unknown
     * customer.
     */
    private Object getCompleteOrders(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Collection", new Xml()).add("Response_Status", "-1");
        }
        Object customer = customer(call, org.get("org_id"), call.param("CustomerId"));
        if (customer == null) {
            return new Xml().add("Collection", new Xml()).add("Response_Status", "0");
        }
        Xml orders = new Xml();
        for (Map<String, Object> order : call.db.rows("select o.order_id, o.order_no, o.total_amount, o.due_on,"
                + " coalesce((select sum(p.amount) from payment p where p.order_id = o.order_id), 0) as paid"
                + " from sales_order o where o.customer_id = ? order by o.ordered_on, o.order_id", customer)) {
            BigDecimal total = (BigDecimal) order.get("total_amount");
            BigDecimal balance = total.subtract((BigDecimal) order.get("paid"));
            if (balance.signum() > 0) {
                orders.add("Order", new Xml().add("OrderId", order.get("order_id")).add("OrderNo", order.get("order_no"))
                        .add("TotalAmount", total)
                        .add("DueAmount", balance.compareTo(total) < 0 ? balance : null)
                        .add("DueOn", shown(order.get("due_on"))).add("Balance", balance));
            }
        }
        return new Xml().add("Collection", orders).add("Response_Status", "1");
    }

    /**
     * A payment of one of the organisation's customers, dated today or earlier: a positive amount,
     * a mode 1-4 (cheque and draft with their date, number and amount) and a type 1 or 2. The SRF
     * payment names its invoice; a Promech payment may name an open order of the customer, whose
     * balance it must not exceed.
     */
    private Object sendPayment(SoapCall call, boolean promech) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "-1";
        }
        Payment payment = new Payment(call.param("DealerId"), call.param("Date"), call.param("Amount"), call.param("PaymentModeId"),
                call.param("ChequeDate"), call.param("ChequeNumber"), call.param("ChequeAmount"), call.param("Comments"),
                promech ? "" : call.param("Invoice"), call.param("TypeId"));
        Object customer = payment.customer(call, user);
        if (customer == null || (!promech && payment.invoice.trim().isEmpty())) {
            return "0";
        }
        Object orderId = null;
        if (promech && !call.param("OrderId").trim().isEmpty()) {
            Map<String, Object> order = call.db.row("select o.order_id, o.total_amount - coalesce((select sum(p.amount)"
                    + " from payment p where p.order_id = o.order_id), 0) as balance from sales_order o"
                    + " where o.customer_id = ? and cast(o.order_id as varchar) = ?", customer, call.param("OrderId").trim());
            if (order == null || payment.amount.compareTo((BigDecimal) order.get("balance")) > 0) {
                return "0";
            }
            orderId = order.get("order_id");
        }
        payment.store(call, user, customer, orderId, null);
        return "1";
    }

    /** A payment as the payment screens send it (and the visit's Collection holds it). */
    private static final class Payment {
        final String customerId, comments, invoice, chequeDate, chequeNo, chequeAmount;
        final LocalDate date;
        final BigDecimal amount;
        final int mode, type;

        Payment(String customerId, String date, String amount, String mode, String chequeDate, String chequeNo,
                String chequeAmount, String comments, String invoice, String type) {
            this.customerId = SoapCall.text(customerId);
            this.date = date(date);
            this.amount = number(amount);
            this.mode = whole(mode);
            this.chequeDate = SoapCall.text(chequeDate);
            this.chequeNo = SoapCall.text(chequeNo);
            this.chequeAmount = SoapCall.text(chequeAmount);
            this.comments = SoapCall.text(comments);
            this.invoice = SoapCall.text(invoice);
            this.type = whole(type);
        }

        /** The customer it is for, or null when the customer is unknown or the payment is not valid. */
        Object customer(SoapCall call, Map<String, Object> user) throws SQLException {
            boolean instrument = mode == 2 || mode == 3;
            if (date == null || date.isAfter(LocalDate.now()) || amount == null || amount.signum() <= 0 || mode < 1 || mode > 4
                    || (type != 1 && type != 2) || (instrument && (date(chequeDate) == null || chequeNo.trim().isEmpty()
                    || number(chequeAmount) == null))) {
                return null;
            }
            return SalesOperations.customer(call, user.get("org_id"), customerId);
        }

        void store(SoapCall call, Map<String, Object> user, Object customer, Object orderId, Object visitId) throws SQLException {
            boolean instrument = mode == 2 || mode == 3;
            call.db.update("insert into payment(org_id, user_id, customer_id, paid_on, amount, payment_mode_id, cheque_date,"
                    + " cheque_no, cheque_amount, comments, invoice_no, type_id, order_id, visit_id)"
                    + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", user.get("org_id"), user.get("user_id"), customer,
                    date, amount, mode, instrument ? chequeDate : null, instrument ? chequeNo : null,
                    instrument ? chequeAmount : null, comments, invoice, type, orderId, visitId);
        }
    }

    // ------------------------------------------------------------------ visits and report

    /** The organisation's visit types and the visit statuses, then status "1". */
    private Object getVisitTypes(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return new Xml()
                .add("VisitTypeDetails", Xml.list("VisitType", call.db.rows("select type_id as \"TypeId\", name as \"TypeName\""
                        + " from visit_type where org_id = ? order by type_id", org.get("org_id"))))
                .add("VisitStatusDetails", Xml.list("VisitStatus", call.db.rows("select status_id as \"StatusId\","
                        + " name as \"StatusName\" from visit_status order by status_id")))
                .add("Response_Status", "1");
    }

    /** The executive's visits from FromDate to ToDate, of one customer (CustomerId "0": all), by date. */
    private Object getVisitDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from = date(call.param("FromDate"));
        LocalDate to = date(call.param("ToDate"));
        if (from == null || to == null || from.isAfter(to)) {
            return new Xml().add("Response_Status", "0");
        }
        String customer = call.param("CustomerId").trim();
        Xml visits = new Xml();
        for (Map<String, Object> visit : call.db.rows("select v.visit_id, c.customer_name, v.customer_id, t.name as type_name,"
                + " v.visit_date, s.name as status_name from visit v join customer c on c.customer_id = v.customer_id"
                + " join visit_type t on t.type_id = v.type_id join visit_status s on s.status_id = v.status_id"
                + " where v.user_id = ? and v.visit_date between ? and ? and (? in ('', '0') or cast(v.customer_id as varchar) = ?)"
                + " order by v.visit_date, v.visit_id", user.get("user_id"), from, to, customer, customer)) {
            visits.add("Visit", new Xml().add("VisitId", visit.get("visit_id")).add("CustomerName", visit.get("customer_name"))
                    .add("CustomerId", visit.get("customer_id")).add("VisitType", visit.get("type_name"))
                    .add("VisitDate", shown(visit.get("visit_date"))).add("VisitStatus", visit.get("status_name")));
        }
        return visits.add("Response_Status", "1");
    }

    /**
     * OperationId "1" adds a visit (today or later), "2" updates the executive's visit VisitId and
     * stores the payments of its Collection with it, "3" deletes the executive's visit VisitId. A
     * visit names a customer, a visit type of the organisation and a status.
     */
    private Object sendVisitDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "-1";
        }
        String operation = call.param("OperationId").trim();
        Object visitId = call.db.value("select visit_id from visit where user_id = ? and cast(visit_id as varchar) = ?",
                user.get("user_id"), call.param("VisitId").trim());
        if (operation.equals("3")) {
            return visitId != null && call.db.update("delete from visit where visit_id = ?", visitId) == 1 ? "1" : "0";
        }
        Object customer = customer(call, user.get("org_id"), call.param("CustomerId"));
        LocalDate date = date(call.param("VisitDate"));
        Object type = call.db.value("select type_id from visit_type where org_id = ? and cast(type_id as varchar) = ?",
                user.get("org_id"), call.param("VisitTypeId").trim());
        Object status = call.db.value("select status_id from visit_status where cast(status_id as varchar) = ?",
                call.param("StatusId").trim());
        if (customer == null || date == null || type == null || status == null) {
            return "0";
        }
        if (operation.equals("1")) {
            if (date.isBefore(LocalDate.now())) {
                return "0";
            }
            call.db.update("insert into visit(org_id, user_id, customer_id, visit_date, type_id, status_id, comments)"
                    + " values (?, ?, ?, ?, ?, ?, ?)", user.get("org_id"), user.get("user_id"), customer, date, type, status,
                    call.param("Comments"));
            return "1";
        }
        if (!operation.equals("2") || visitId == null) {
            return "0";
        }
        List<Payment> payments = new ArrayList<>();
        List<Object> payers = new ArrayList<>();
        if (!call.param("Collection").trim().isEmpty()) {
            List<Map<String, String>> entries = MicroCottonOperations.collection(call.param("Collection"));
            if (entries == null) {
                return "0";
            }
            for (Map<String, String> entry : entries) {
                Payment payment = new Payment(entry.get("CustomerId"), entry.get("PaymentDate"), entry.get("Amount"),
                        entry.get("PaymentModeId"), entry.get("CDDate"), entry.get("CDNumber"), entry.get("CDAmount"),
                        entry.get("Remarks"), entry.get("InvoiceNo"), entry.get("PaymentType"));
                Object payer = payment.customer(call, user);
                if (payer == null) {
                    return "0";
                }
                payments.add(payment);
                payers.add(payer);
            }
        }
        call.db.update("update visit set customer_id = ?, visit_date = ?, type_id = ?, status_id = ?, comments = ?,"
                + " updated_at = localtimestamp where visit_id = ?", customer, date, type, status, call.param("Comments"), visitId);
        for (int i = 0; i < payments.size(); i++) {
            payments.get(i).store(call, user, payers.get(i), null, visitId);
        }
        return "1";
    }

    /**
     * The executive's days from FromDate to ToDate that have something planned or done: for sales
     * orders the visits of a sales type planned that day against the orders taken, for visits the
     * visits of the day (cancelled ones aside) against the completed ones.
     */
    private Object getReportDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from = date(call.param("FromDate"));
        LocalDate to = date(call.param("ToDate"));
        if (from == null || to == null || from.isAfter(to)) {
            return new Xml().add("Response_Status", "0");
        }
        Xml sales = new Xml();
        Xml visits = new Xml();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            Map<String, Object> count = call.db.row("select"
                    + " (select count(*) from visit v join visit_type t on t.type_id = v.type_id where v.user_id = ?"
                    + "  and v.visit_date = ? and t.is_sales and v.status_id <> " + CANCELLED + ") as sales_planned,"
                    + " (select count(*) from sales_order where user_id = ? and cast(ordered_on as date) = ?) as sales_done,"
                    + " (select count(*) from visit where user_id = ? and visit_date = ? and status_id <> " + CANCELLED + ") as visits_planned,"
                    + " (select count(*) from visit where user_id = ? and visit_date = ? and status_id = " + COMPLETED + ") as visits_done",
                    user.get("user_id"), day, user.get("user_id"), day, user.get("user_id"), day, user.get("user_id"), day);
            String shownDay = REPORT_DAY.format(day.atStartOfDay());
            if (((Number) count.get("sales_planned")).intValue() + ((Number) count.get("sales_done")).intValue() > 0) {
                sales.add("Report", new Xml().add("Planned", count.get("sales_planned")).add("Completed", count.get("sales_done"))
                        .add("Date", shownDay));
            }
            if (((Number) count.get("visits_planned")).intValue() > 0) {
                visits.add("Report", new Xml().add("Planned", count.get("visits_planned")).add("Completed", count.get("visits_done"))
                        .add("Date", shownDay));
            }
        }
        return new Xml().add("SalesOrders", sales).add("Visits", visits).add("Response_Status", "1");
    }

    // ------------------------------------------------------------------ expenses

    /** The organisation's expense types (the list is child 0), then status "1". */
    private Object getExpenseTypes(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return new Xml().add("Collection", Xml.list("Item", call.db.rows("select type_id as \"TypeId\", name as \"TypeName\""
                + " from expense_type where org_id = ? order by type_id", org.get("org_id")))).add("Response_Status", "1");
    }

    /**
     * The expenses dated FromDate to ToDate: the executive's own (DealerId "0"), or, for DealerId
     * "-1" and a user with the Expenses Approval menu, those of the organisation's other executives
     * (AssetName: who spent it). Each with its lines (ExpItems), then status "1".
     */
    private Object getExpenseDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from = date(call.param("FromDate"));
        LocalDate to = date(call.param("ToDate"));
        boolean approval = call.param("DealerId").trim().equals(APPROVAL_LIST);
        if (from == null || to == null || from.isAfter(to) || (approval && !approver(user))) {
            return new Xml().add("Response_Status", "0");
        }
        Xml expenses = new Xml();
        for (Map<String, Object> expense : call.db.rows("select e.*, u.display_name from expense e join app_user u on u.user_id = e.user_id"
                + " where e.org_id = ? and e.expense_date between ? and ? and " + (approval ? "e.user_id <> ?" : "e.user_id = ?")
                + " order by e.expense_date, e.expense_id", user.get("org_id"), from, to, user.get("user_id"))) {
            List<Map<String, Object>> lines = call.db.rows("select l.type_id as \"ETypeId\", t.name as \"ETypeName\","
                    + " l.amount as \"SpentAmount\" from expense_line l join expense_type t on t.type_id = l.type_id"
                    + " where l.expense_id = ? order by l.seq", expense.get("expense_id"));
            BigDecimal total = lines.stream().map(line -> (BigDecimal) line.get("SpentAmount")).reduce(BigDecimal.ZERO, BigDecimal::add);
            expenses.add("Expense", new Xml().add("ExpenseId", expense.get("expense_id"))
                    .add("ExpenseCode", expense.get("expense_code")).add("TotalAmount", total).add("TotalNos", lines.size())
                    .add("ExpenseDate", shown(expense.get("expense_date"))).add("Status", expense.get("status"))
                    .add("Remarks", expense.get("comments")).add("ExpItems", Xml.list("ExpItem", lines))
                    .add("AssetName", expense.get("display_name")));
        }
        return expenses.add("Response_Status", "1");
    }

    /**
     * OperationId "1" adds an expense (ExpenseId "0"), "2" changes the executive's pending expense
     * ExpenseId: a date not after today and lines of the organisation's expense types with positive
     * amounts, TotalAmount and TotalExpenses their sum and count. "3" deletes the executive's pending
     * expense. "4" decides another executive's pending expense (StatusId "8" approve, "7" reject,
     * Comment the remark), for a user with the Expenses Approval menu.
     */
    private Object sendExpenseDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "-1";
        }
        String operation = call.param("OperationId").trim();
        Map<String, Object> expense = call.db.row("select expense_id, user_id, status from expense where org_id = ?"
                + " and cast(expense_id as varchar) = ?", user.get("org_id"), call.param("ExpenseId").trim());
        boolean own = expense != null && expense.get("user_id").equals(user.get("user_id"));
        boolean pending = expense != null && "Pending".equals(expense.get("status"));
        switch (operation) {
            case "3":
                if (!own || !pending) {
                    return "0";
                }
                call.db.update("delete from expense_line where expense_id = ?", expense.get("expense_id"));
                call.db.update("delete from expense where expense_id = ?", expense.get("expense_id"));
                return "1";
            case "4":
                String status = call.param("StatusId").trim().equals("8") ? "Approved"
                        : call.param("StatusId").trim().equals("7") ? "Rejected" : null;
                if (status == null || expense == null || own || !pending || !approver(user)) {
                    return "0";
                }
                call.db.update("update expense set status = ?, decided_by = ?, decision = ?, updated_at = localtimestamp"
                        + " where expense_id = ?", status, user.get("user_id"), call.param("Comment"), expense.get("expense_id"));
                return "1";
            case "1":
            case "2":
                break;
            default:
                return "0";
        }
        LocalDate date = date(call.param("ExpenseDate"));
        List<Map<String, String>> lines = MicroCottonOperations.collection(call.param("Expenses"));
        BigDecimal total = number(call.param("TotalAmount"));
        if (date == null || date.isAfter(LocalDate.now()) || lines == null || lines.isEmpty() || total == null
                || whole(call.param("TotalExpenses")) != lines.size() || (operation.equals("2") && (!own || !pending))) {
            return "0";
        }
        List<Object> types = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> line : lines) {
            Object type = call.db.value("select type_id from expense_type where org_id = ? and cast(type_id as varchar) = ?",
                    user.get("org_id"), SoapCall.text(line.get("TypeId")).trim());
            BigDecimal amount = number(line.get("Amount"));
            if (type == null || amount == null || amount.signum() <= 0) {
                return "0";
            }
            types.add(type);
            sum = sum.add(amount);
        }
        if (sum.subtract(total).abs().doubleValue() > 0.01) {
            return "0";
        }
        Object expenseId;
        if (operation.equals("1")) {
            call.db.update("insert into expense(org_id, user_id, expense_date, comments, status) values (?, ?, ?, ?, 'Pending')",
                    user.get("org_id"), user.get("user_id"), date, call.param("Comment"));
            expenseId = call.db.value("select max(expense_id) from expense where user_id = ?", user.get("user_id"));
            call.db.update("update expense set expense_code = ? where expense_id = ?", user.get("org_code") + "-EXP-" + expenseId, expenseId);
        } else {
            expenseId = expense.get("expense_id");
            call.db.update("update expense set expense_date = ?, comments = ?, updated_at = localtimestamp where expense_id = ?",
                    date, call.param("Comment"), expenseId);
            call.db.update("delete from expense_line where expense_id = ?", expenseId);
        }
        for (int i = 0; i < lines.size(); i++) {
            call.db.update("insert into expense_line(expense_id, seq, type_id, amount) values (?, ?, ?, ?)", expenseId, i + 1,
                    types.get(i), number(lines.get(i).get("Amount")));
        }
        return "1";
    }

    /** The user's menu holds Expenses Approval. */
    private static boolean approver(Map<String, Object> user) {
        return Arrays.stream(((String) user.get("menu")).split(",")).map(String::trim).anyMatch(APPROVAL_MENU::equals);
    }

    // ------------------------------------------------------------------ values

    private static LocalDate date(String text) {
        try {
            return text == null ? null : LocalDate.parse(text.trim(), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A DATE column's value as the app shows dates, e.g. 05-Mar-2024. */
    private static String shown(Object date) {
        return DATE.format(date instanceof java.sql.Date ? ((java.sql.Date) date).toLocalDate() : (LocalDate) date);
    }

    private static BigDecimal number(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A whole number, or -1 when the text is not one. */
    private static int whole(String text) {
        try {
            return text == null ? -1 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
