/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * People and money (people.sql): a manager's view of the other executives of the organisation (job
 * counts, notification switch, re-assigning a new job; their jobs and performance are
 * PlanningOperations' history and report), attendance, leave,
 * the battery stock list, invoices and their payments, and the prerequisite page. The caller is the
 * request's UserId within its OrgCode; another executive is named by the model code of their phone.
 */
final class PeopleOperations implements Module {
    /** The job states the manager screens count: new, accepted (not started), under way. */
    private static final String NEW_JOBS = "'Pending', 'Approved'";
    private static final String ACCEPTED_JOBS = "'Accepted', 'On the way', 'Reached'";
    private static final String RUNNING_JOBS = "'In-Progress', 'On-Hold'";
    /** The model code of the executive u: their latest login's device, else the phone they were issued. */
    static final String MODEL_CODE = "coalesce((select l.device_id from user_login l where l.user_id = u.user_id"
            + " order by l.id desc limit 1), (select e.issued_device_id from executive e where e.user_id = u.user_id))";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
    /** Attendance days and punch times as the device sends them, e.g. "05/Mar/2024 02:07 PM". */
    private static final DateTimeFormatter PUNCH_DAY = DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter PUNCH_TIME = DateTimeFormatter.ofPattern("dd/MMM/yyyy hh:mm a", Locale.ENGLISH);
    /** The due time of a re-assigned job, e.g. "07-Mar-2024 9:05 PM". */
    private static final DateTimeFormatter DUE_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy h:mm a", Locale.ENGLISH);
    private static final List<String> SESSIONS = List.of("First Half", "Second Half");

    @Override
    public void register(Map<String, Operation> service) {
        service.put("getExecutivesList", this::getExecutivesList);
        service.put("enablenotification1", this::enablenotification1);
        service.put("saveDispatchJobs_ReAssing", this::saveDispatchJobs_ReAssing);
        service.put("getInventory", this::getInventory);
        service.put("setPunch", this::setPunch);
        service.put("getAttendanceDetails", this::getAttendanceDetails);
        service.put("saveLeave", this::saveLeave);
        service.put("cancelLeaveEmp", this::cancelLeaveEmp);
        service.put("updateLeave", this::updateLeave);
        service.put("getLeaveDetails", call -> leaveList(call, false));
        service.put("getLeaveDetailsApproval", call -> leaveList(call, true));
        service.put("saveInvoiceDetails", this::saveInvoiceDetails);
        service.put("getInvoiceDetails", this::getInvoiceDetails);
        service.put("updateInvoiceDetails", this::updateInvoiceDetails);
        service.put("getPreRequisiteUrl", this::getPreRequisiteUrl);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"people.sql"};
    }

    /** The executive of the caller's (user's) organisation named by a model code, or null. */
    static Map<String, Object> executiveOf(SoapCall call, Map<String, Object> user, String modelCode) throws SQLException {
        return user == null || modelCode.isEmpty() ? null : call.db.row("select u.user_id, u.org_id, u.display_name from app_user u"
                + " where u.org_id = ? and " + MODEL_CODE + " = ? order by (select max(l.id) from user_login l"
                + " where l.user_id = u.user_id) desc nulls last limit 1", user.get("org_id"), modelCode);
    }

    /** A dd-MMM-yyyy day, or null. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static Timestamp start(LocalDate day) {
        return Timestamp.valueOf(day.atStartOfDay());
    }

    private static int number(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    /** The text of a value the app shows, "-" for none (an empty element would reach it as "anyType{}"). */
    private static Object shown(Object value) {
        return value == null || value.toString().trim().isEmpty() ? "-" : value;
    }

    // ------------------------------------------------------------------ executives

    /**
     * The other executives of the caller's organisation that have a phone, by name: model code, name,
     * counts of their jobs due between FromDate and ToDate (dd-MMM-yyyy; all their jobs when the
     * dates are not such days) and the notification switch. A bare list, no status.
     */
    private Object getExecutivesList(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        Xml list = new Xml();
        if (user == null) {
            return list;
        }
        LocalDate from = day(call.param("FromDate"));
        LocalDate to = day(call.param("ToDate"));
        boolean dated = from != null && to != null;
        List<Map<String, Object>> executives = call.db.rows("select * from (select u.user_id, u.display_name, " + MODEL_CODE
                + " as model_code, coalesce(e.notification_enabled, false) as notify from app_user u"
                + " left join executive e on e.user_id = u.user_id where u.org_id = ? and u.user_id <> ? and u.menu <> 'NA')"
                + " where model_code is not null order by display_name", user.get("org_id"), user.get("user_id"));
        for (Map<String, Object> executive : executives) {
            String sql = "select sum(case when status in (" + NEW_JOBS + ") then 1 else 0 end) as pending,"
                    + " sum(case when status in (" + ACCEPTED_JOBS + ") then 1 else 0 end) as accepted,"
                    + " sum(case when status in (" + RUNNING_JOBS + ") then 1 else 0 end) as running,"
                    + " sum(case when status = 'Completed' then 1 else 0 end) as completed,"
                    + " sum(case when status = 'Decline' then 1 else 0 end) as declined from job where user_id = ?";
            Map<String, Object> counts = dated
                    ? call.db.row(sql + " and due_on >= ? and due_on < ?", executive.get("user_id"), start(from), start(to.plusDays(1)))
                    : call.db.row(sql, executive.get("user_id"));
            list.add("Executive", new Xml().add("ModelCode", executive.get("model_code"))
                    .add("AssetName", executive.get("display_name"))
                    .add("Pending", number(counts.get("pending"))).add("Accepted", number(counts.get("accepted")))
                    .add("InProgress", number(counts.get("running"))).add("Completed", number(counts.get("completed")))
                    .add("Declined", number(counts.get("declined"))).add("IsNotificationEnable", executive.get("notify")));
        }
        return list;
    }

    /** Turns the notifications of the executive of ModelCode on (IsNotify 1) or off (0): "1" done, "0" refused. */
    private Object enablenotification1(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        Map<String, Object> executive = executiveOf(call, user, call.param("ModelCode"));
        String notify = call.param("IsNotify");
        if (executive == null || !(notify.equals("0") || notify.equals("1"))) {
            return "0";
        }
        if (call.db.update("update executive set notification_enabled = ? where user_id = ?", notify.equals("1"),
                executive.get("user_id")) == 0) {
            call.db.update("insert into executive(user_id, notification_enabled) values (?, ?)", executive.get("user_id"),
                    notify.equals("1"));
        }
        return "1";
    }

    /**
     * Hands a new (Pending) job of the executive of ModelCode to the executive of NewModelCode, due at
     * DueDate (dd-MMM-yyyy h:mm a, later than now): "1" done, "0" refused.
     */
    private Object saveDispatchJobs_ReAssing(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        Map<String, Object> current = executiveOf(call, user, call.param("ModelCode"));
        Map<String, Object> next = executiveOf(call, user, call.param("NewModelCode"));
        LocalDateTime due;
        try {
            due = LocalDateTime.parse(call.param("DueDate").trim(), DUE_TIME);
        } catch (DateTimeParseException e) {
            return "0";
        }
        if (current == null || next == null || !due.isAfter(LocalDateTime.now())) {
            return "0";
        }
        return call.db.update("update job set user_id = ?, due_on = ? where org_id = ? and job_code = ? and user_id = ?"
                + " and status = 'Pending'", next.get("user_id"), Timestamp.valueOf(due), user.get("org_id"),
                call.param("JobId"), current.get("user_id")) == 1 ? "1" : "0";
    }

    // ------------------------------------------------------------------ inventory

    /**
     * The battery models the organisation stocks whose name or part code holds Filter (all for ""),
     * by name, numbered from 1: oInventory with one Inventory (Sno, PartCode, Battery,
     * QuantityInHand) each; empty for an unknown organisation.
     */
    private Object getInventory(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml();
        }
        String like = "%" + call.param("Filter").trim().toLowerCase(Locale.ROOT) + "%";
        List<Map<String, Object>> items = call.db.rows("select b.name, p.part_code, b.available_qty from battery_model b"
                + " left join battery_part p on p.model_id = b.id where b.org_id = ? and (lower(b.name) like ?"
                + " or lower(coalesce(p.part_code, '')) like ?) order by b.name", org.get("org_id"), like, like);
        Xml inventory = new Xml();
        for (int i = 0; i < items.size(); i++) {
            inventory.add("Inventory", new Xml().add("Sno", i + 1).add("PartCode", shown(items.get(i).get("part_code")))
                    .add("Battery", items.get(i).get("name")).add("QuantityInHand", items.get(i).get("available_qty")));
        }
        return new Xml().add("oInventory", inventory);
    }

    // ------------------------------------------------------------------ attendance

    /**
     * A shift in (PunchType 1) or out (0) at DateTime with its place: "1" stored; "0" refused: unknown
     * user, a time or position that cannot be read, no address, a second shift in on a day, a shift
     * out without a shift in or after one.
     */
    private Object setPunch(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        String type = call.param("PunchType");
        LocalDateTime at;
        double latitude;
        double longitude;
        try {
            at = LocalDateTime.parse(call.param("DateTime").trim(), PUNCH_TIME);
            latitude = Double.parseDouble(call.param("Latitude"));
            longitude = Double.parseDouble(call.param("Longitude"));
        } catch (DateTimeParseException | NumberFormatException e) {
            return "0";
        }
        if (user == null || !(type.equals("1") || type.equals("0")) || call.param("Address").trim().isEmpty()) {
            return "0";
        }
        List<Map<String, Object>> punches = call.db.rows("select punch_type from attendance_punch where user_id = ?"
                + " and punched_at >= ? and punched_at < ?", user.get("user_id"), start(at.toLocalDate()),
                start(at.toLocalDate().plusDays(1)));
        boolean allowed = type.equals("1") ? punches.isEmpty()
                : punches.size() == 1 && number(punches.get(0).get("punch_type")) == 1;
        if (!allowed) {
            return "0";
        }
        call.db.update("insert into attendance_punch(user_id, punch_type, punched_at, latitude, longitude, address)"
                + " values (?, ?, ?, ?, ?, ?)", user.get("user_id"), Integer.parseInt(type), Timestamp.valueOf(at),
                latitude, longitude, call.param("Address").trim());
        return "1";
    }

    /**
     * The caller's punches from FromDate to ToDate (dd/MMM/yyyy) in time order, one Attendance each
     * (PunchDate, Latitude, Longitude, PunchType, PunchTime, Address), then Response_Status "Success";
     * "-1" unknown user, "0" dates that cannot be read.
     */
    private Object getAttendanceDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.param("FromDate").trim(), PUNCH_DAY);
            to = LocalDate.parse(call.param("ToDate").trim(), PUNCH_DAY);
        } catch (DateTimeParseException e) {
            return new Xml().add("Response_Status", "0");
        }
        Xml list = new Xml();
        for (Map<String, Object> punch : call.db.rows("select * from attendance_punch where user_id = ? and punched_at >= ?"
                + " and punched_at < ? order by punched_at, punch_id", user.get("user_id"), start(from), start(to.plusDays(1)))) {
            LocalDateTime at = ((Timestamp) punch.get("punched_at")).toLocalDateTime();
            list.add("Attendance", new Xml().add("PunchDate", at.format(PUNCH_TIME)).add("Latitude", punch.get("latitude"))
                    .add("Longitude", punch.get("longitude")).add("PunchType", punch.get("punch_type"))
                    .add("PunchTime", at.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)))
                    .add("Address", punch.get("address")));
        }
        return list.add("Response_Status", "Success");
    }

    // ------------------------------------------------------------------ leave

    /**
     * Applies for leave (OperationId "5") or edits the caller's pending leave LeaveId ("3"): FromDate
     * and ToDate dd-MMM-yyyy, not in the past, in order; First/Second Half sessions; a reason; no
     * overlap with another pending or approved leave. "Success", or the text the app shows.
     */
    private Object saveLeave(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        String operation = call.param("OperationId");
        if (user == null) {
            return "Unknown user";
        }
        if (!operation.equals("5") && !operation.equals("3")) {
            return "Invalid operation";
        }
        LocalDate from = day(call.param("FromDate"));
        LocalDate to = day(call.param("ToDate"));
        String sessionFrom = call.param("SessionFrom");
        String sessionTo = call.param("SessionTo");
        String reason = call.param("Reason").trim();
        if (from == null || to == null || to.isBefore(from)) {
            return "Please select valid dates";
        }
        if (from.isBefore(LocalDate.now())) {
            return "Leave cannot start in the past";
        }
        if (!SESSIONS.contains(sessionFrom) || !SESSIONS.contains(sessionTo)
                || (from.equals(to) && sessionFrom.equals("Second Half") && sessionTo.equals("First Half"))) {
            return "Please select valid sessions";
        }
        if (reason.isEmpty()) {
            return "Please give the reason";
        }
        Object leaveId = null;
        if (operation.equals("3")) {
            leaveId = call.db.value("select leave_id from leave_request where user_id = ? and cast(leave_id as varchar) = ?"
                    + " and status = 'Pending'", user.get("user_id"), call.param("LeaveId"));
            if (leaveId == null) {
                return "Only a pending leave can be edited";
            }
        }
        if (number(call.db.value("select count(*) from leave_request where user_id = ? and status in ('Pending', 'Approved')"
                + " and from_date <= ? and to_date >= ? and leave_id <> ?", user.get("user_id"), to, from,
                leaveId == null ? -1 : leaveId)) > 0) {
            return "Leave already applied for these dates";
        }
        if (leaveId == null) {
            call.db.update("insert into leave_request(user_id, applied_on, from_date, to_date, session_from, session_to, reason, status)"
                    + " values (?, current_date, ?, ?, ?, ?, ?, 'Pending')", user.get("user_id"), from, to, sessionFrom, sessionTo, reason);
        } else {
            call.db.update("update leave_request set from_date = ?, to_date = ?, session_from = ?, session_to = ?, reason = ?"
                    + " where leave_id = ?", from, to, sessionFrom, sessionTo, reason, leaveId);
        }
        return "Success";
    }

    /** The caller cancels a pending or approved leave of theirs (OperationId "2") with a reason (Remark). */
    private Object cancelLeaveEmp(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "Unknown user";
        }
        Map<String, Object> leave = call.db.row("select leave_id, status from leave_request where user_id = ?"
                + " and cast(leave_id as varchar) = ?", user.get("user_id"), call.param("LeaveId"));
        if (!call.param("OperationId").equals("2") || leave == null) {
            return "Invalid operation";
        }
        if (!leave.get("status").equals("Pending") && !leave.get("status").equals("Approved")) {
            return "This leave is already " + leave.get("status");
        }
        if (call.param("Remark").trim().isEmpty()) {
            return "Please give the reason";
        }
        call.db.update("update leave_request set status = 'Cancelled', cancel_reason = ? where leave_id = ?",
                call.param("Remark").trim(), leave.get("leave_id"));
        return "Success";
    }

    /**
     * Another executive of the organisation approves (OperationId "2") or rejects ("3", with a
     * remark) a pending leave, with the remark (Remark) the applicant sees.
     */
    private Object updateLeave(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "Unknown user";
        }
        String operation = call.param("OperationId");
        Map<String, Object> leave = call.db.row("select l.leave_id, l.user_id, l.status from leave_request l"
                + " join app_user u on u.user_id = l.user_id where u.org_id = ? and cast(l.leave_id as varchar) = ?",
                user.get("org_id"), call.param("LeaveId"));
        if (!(operation.equals("2") || operation.equals("3")) || leave == null) {
            return "Invalid operation";
        }
        if (leave.get("user_id").equals(user.get("user_id"))) {
            return "You cannot approve your own leave";
        }
        if (!leave.get("status").equals("Pending")) {
            return "This leave is already " + leave.get("status");
        }
        String remark = call.param("Remark").trim();
        if (operation.equals("3") && remark.isEmpty()) {
            return "Please give the remarks";
        }
        call.db.update("update leave_request set status = ?, remarks = ?, decided_by = ? where leave_id = ?",
                operation.equals("2") ? "Approved" : "Rejected", remark.isEmpty() ? null : remark, user.get("user_id"),
                leave.get("leave_id"));
        return "Success";
    }

    /**
     * The caller's own leaves (latest first), or for approval those of the organisation's other
     * executives (pending first, then by start): one Leave each, Response_Status "Success" last; "-1"
     * unknown user. FromDate/ToDate (dd-MMM-yyyy, "" for all) keep the leaves that touch the range.
     */
    private Object leaveList(SoapCall call, boolean others) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from = day(call.param("FromDate"));
        LocalDate to = day(call.param("ToDate"));
        List<Object> args = new ArrayList<>(List.of(others ? user.get("org_id") : user.get("user_id")));
        String sql = "select l.*, u.display_name, " + MODEL_CODE + " as model_code from leave_request l"
                + " join app_user u on u.user_id = l.user_id where "
                + (others ? "u.org_id = ? and u.user_id <> ?" : "u.user_id = ?");
        if (others) {
            args.add(user.get("user_id"));
        }
        if (from != null && to != null) {
            sql += " and l.from_date <= ? and l.to_date >= ?";
            args.add(to);
            args.add(from);
        }
        sql += others ? " order by case when l.status = 'Pending' then 0 else 1 end, l.from_date, l.leave_id"
                : " order by l.from_date desc, l.leave_id desc";
        Xml list = new Xml();
        for (Map<String, Object> leave : call.db.rows(sql, args.toArray())) {
            list.add("Leave", new Xml().add("LeaveId", leave.get("leave_id")).add("ModelId", leave.get("user_id"))
                    .add("ModelCode", shown(leave.get("model_code"))).add("AssetName", leave.get("display_name"))
                    .add("ApplicationDate", dayText(leave.get("applied_on"))).add("StartDate", dayText(leave.get("from_date")))
                    .add("EndDate", dayText(leave.get("to_date"))).add("SessionFrom", leave.get("session_from"))
                    .add("SessionTo", leave.get("session_to")).add("LeaveType", leave.get("leave_type"))
                    .add("LeaveStatus", leave.get("status")).add("Reason", leave.get("reason"))
                    .add("Remarks", shown(leave.get("remarks"))).add("CreatedBy", leave.get("display_name")));
        }
        return list.add("Response_Status", "Success");
    }

    private static String dayText(Object date) {
        return ((java.sql.Date) date).toLocalDate().format(DAY);
    }

    // ------------------------------------------------------------------ invoices

    /**
     * A new invoice of the caller for the organisation's customer CustomerId dated InvoiceDate
     * (dd-MMM-yyyy) with its Products (JSON array of ItemDescription, Qty, Amount), Discount and Tax
     * (whole numbers, "" for none) and a Remark. The lines and totals are worked out here as the app
     * does (TotalQty, SubTotal and Total it sends are what it worked out last). "1" saved; "0" refused:
     * unknown customer, no or bad lines, a discount not below the subtotal, no remark.
     */
    private Object saveInvoiceDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        LocalDate date = day(call.param("InvoiceDate"));
        if (user == null || date == null || call.param("Remark").trim().isEmpty()) {
            return "0";
        }
        Object customerId = call.db.value("select customer_id from customer where org_id = ? and cast(customer_id as varchar) = ?",
                user.get("org_id"), call.param("CustomerId"));
        List<Map<String, String>> products;
        int discount;
        int tax;
        try {
            products = JsonArray.parse(call.param("Products"));
            discount = call.param("Discount").trim().isEmpty() ? 0 : Integer.parseInt(call.param("Discount").trim());
            tax = call.param("Tax").trim().isEmpty() ? 0 : Integer.parseInt(call.param("Tax").trim());
        } catch (IllegalArgumentException e) {
            return "0";
        }
        int quantity = 0;
        int subTotal = 0;
        List<int[]> lines = new ArrayList<>();
        for (Map<String, String> product : products) {
            int qty;
            int amount;
            try {
                qty = Integer.parseInt(product.getOrDefault("Qty", "").trim());
                amount = Integer.parseInt(product.getOrDefault("Amount", "").trim());
            } catch (NumberFormatException e) {
                return "0";
            }
            if (qty <= 0 || amount <= 0 || product.getOrDefault("ItemDescription", "").trim().isEmpty()) {
                return "0";
            }
            lines.add(new int[]{qty, amount});
            quantity += qty;
            subTotal += qty * amount;
        }
        if (customerId == null || lines.isEmpty() || discount < 0 || tax < 0 || discount >= subTotal) {
            return "0";
        }
        String number = String.format(Locale.ROOT, "INV-%04d",
                ((Number) call.db.value("select count(*) from invoice where org_id = ?", user.get("org_id"))).intValue() + 1);
        call.db.update("insert into invoice(org_id, invoice_no, invoice_date, customer_id, user_id, remark, total_qty, sub_total,"
                + " discount, tax, nett) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", user.get("org_id"), number, date, customerId,
                user.get("user_id"), call.param("Remark").trim(), quantity, subTotal, discount, tax, subTotal - discount + tax);
        Object invoiceId = call.db.value("select invoice_id from invoice where org_id = ? and invoice_no = ?", user.get("org_id"), number);
        for (int i = 0; i < lines.size(); i++) {
            call.db.update("insert into invoice_line(invoice_id, seq, item_description, qty, amount, total_amount) values (?, ?, ?, ?, ?, ?)",
                    invoiceId, i + 1, products.get(i).get("ItemDescription").trim(), lines.get(i)[0], lines.get(i)[1],
                    lines.get(i)[0] * lines.get(i)[1]);
        }
        return "1";
    }

    /**
     * The organisation's invoices dated FromDate to ToDate (dd-MMM-yyyy), of customer CustomerId ("0"
     * for every customer), latest first: one Invoice each with its lines in InvItems and PaymentStatus
     * Paid or UnPaid, then Response_Status "1"; "-1" unknown organisation, "0" dates that cannot be read.
     */
    private Object getInvoiceDetails(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from = day(call.param("FromDate"));
        LocalDate to = day(call.param("ToDate"));
        if (from == null || to == null) {
            return new Xml().add("Response_Status", "0");
        }
        boolean everyCustomer = call.param("CustomerId").equals("0") || call.param("CustomerId").isEmpty();
        List<Map<String, Object>> invoices = call.db.rows("select i.*, c.customer_name, c.address, c.city,"
                + " (select coalesce(sum(p.amount), 0) from invoice_payment p where p.invoice_id = i.invoice_id) as paid"
                + " from invoice i join customer c on c.customer_id = i.customer_id where i.org_id = ? and i.invoice_date between ? and ?"
                + (everyCustomer ? "" : " and cast(i.customer_id as varchar) = ?") + " order by i.invoice_date desc, i.invoice_id desc",
                everyCustomer ? new Object[]{org.get("org_id"), from, to} : new Object[]{org.get("org_id"), from, to, call.param("CustomerId")});
        Xml list = new Xml();
        for (Map<String, Object> invoice : invoices) {
            list.add("Invoice", new Xml().add("InvID", invoice.get("invoice_id")).add("InvNo", invoice.get("invoice_no"))
                    .add("InvDate", dayText(invoice.get("invoice_date"))).add("CusID", invoice.get("customer_id"))
                    .add("CusName", invoice.get("customer_name")).add("CusAddress", invoice.get("address") + ", " + invoice.get("city"))
                    .add("DisAmt", invoice.get("discount")).add("TaxAmt", invoice.get("tax")).add("NettAmt", invoice.get("nett"))
                    .add("PaymentStatus", number(invoice.get("paid")) >= number(invoice.get("nett")) ? "Paid" : "UnPaid")
                    .add("InvItems", Xml.list("Item", call.db.rows("select item_description as \"ItemDescription\", qty as \"Qty\","
                            + " amount as \"Amount\", total_amount as \"TotalAmount\" from invoice_line where invoice_id = ? order by seq",
                            invoice.get("invoice_id")))));
        }
        return list.add("Response_Status", "1");
    }

    /**
     * A payment of PaidAmount collected by the caller against the organisation's invoice InvoiceId on
     * PaymentDate (dd-MMM-yyyy, "" for today): "1" stored; "0" refused: unknown invoice, an amount that
     * is not a whole number above 0 or is more than what is still owed (nothing, once it is paid).
     */
    private Object updateInvoiceDetails(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        LocalDate paidOn = call.param("PaymentDate").trim().isEmpty() ? LocalDate.now() : day(call.param("PaymentDate"));
        int amount;
        try {
            amount = Integer.parseInt(call.param("PaidAmount").trim());
        } catch (NumberFormatException e) {
            return "0";
        }
        Map<String, Object> invoice = user == null ? null : call.db.row("select i.invoice_id, i.nett - (select coalesce(sum(p.amount), 0)"
                + " from invoice_payment p where p.invoice_id = i.invoice_id) as owed from invoice i where i.org_id = ?"
                + " and cast(i.invoice_id as varchar) = ?", user.get("org_id"), call.param("InvoiceId"));
        if (invoice == null || paidOn == null || amount <= 0 || amount > number(invoice.get("owed"))) {
            return "0";
        }
        call.db.update("insert into invoice_payment(invoice_id, user_id, amount, paid_on) values (?, ?, ?, ?)",
                invoice.get("invoice_id"), user.get("user_id"), amount, paidOn);
        return "1";
    }

    // ------------------------------------------------------------------ prerequisite

    /** The address of the organisation's prerequisite page; an empty reply when it has none. */
    private Object getPreRequisiteUrl(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        return org == null ? null : call.db.value("select url from prerequisite_page where org_id = ?", org.get("org_id"));
    }

    /** Reads the app's product lines: a JSON array of objects whose values are strings or numbers. */
    static final class JsonArray {
        private final String text;
        private int at;

        private JsonArray(String text) {
            this.text = text;
        }

        /** The objects of the array, each as name to value text; IllegalArgumentException when it is not such JSON. */
        static List<Map<String, String>> parse(String text) {
            JsonArray reader = new JsonArray(text);
            List<Map<String, String>> objects = new ArrayList<>();
            reader.expect('[');
            if (!reader.next(']')) {
                do {
                    objects.add(reader.object());
                } while (reader.next(','));
                reader.expect(']');
            }
            reader.skipSpace();
            if (reader.at != text.length()) {
                throw new IllegalArgumentException("text after the array");
            }
            return objects;
        }

        private Map<String, String> object() {
            Map<String, String> object = new LinkedHashMap<>();
            expect('{');
            if (!next('}')) {
                do {
                    String name = string();
                    expect(':');
                    skipSpace();
                    object.put(name, at < text.length() && text.charAt(at) == '"' ? string() : number());
                } while (next(','));
                expect('}');
            }
            return object;
        }

        private String string() {
            expect('"');
            StringBuilder value = new StringBuilder();
            while (at < text.length() && text.charAt(at) != '"') {
                char c = text.charAt(at++);
                if (c == '\\' && at < text.length()) {
                    char escaped = text.charAt(at++);
                    switch (escaped) {
                        case 'n': value.append('\n'); break;
                        case 't': value.append('\t'); break;
                        case 'r': value.append('\r'); break;
                        case 'b': value.append('\b'); break;
                        case 'f': value.append('\f'); break;
                        case 'u':
                            if (at + 4 > text.length()) {
                                throw new IllegalArgumentException("bad escape");
                            }
                            value.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                            at += 4;
                            break;
                        default: value.append(escaped);
                    }
                } else {
                    value.append(c);
                }
            }
            expect('"');
            return value.toString();
        }

        private String number() {
            int begin = at;
            while (at < text.length() && "+-.0123456789eE".indexOf(text.charAt(at)) >= 0) {
                at++;
            }
            if (begin == at) {
                throw new IllegalArgumentException("value expected at " + at);
            }
            return text.substring(begin, at);
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private boolean next(char c) {
            skipSpace();
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!next(c)) {
                throw new IllegalArgumentException("'" + c + "' expected at " + at);
            }
        }
    }
}
