/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Ponmani Weaves' dealer in-stock counts and purchase orders, and Rajshree Biosciences' customer
 * visits (tables in ponmani_rajshree.sql). Dealers and customers are the organisation's rows of the
 * dispatch table customer, items its Micro Cotton catalogue.
 *
 * Submissions answer "1" when stored, "0" for data the server refuses (storing nothing then) and
 * "-1" for an unknown org code; the look-ups answer an unknown org code with status "-1" alone.
 */
final class PonmaniRajshreeOperations implements Module {
    @Override
    public void register(Map<String, Operation> service) {
        service.put("submitInStockProducts_PMI", call -> submitItems(call, "INSTOCK"));
        service.put("submitPurchaseProducts_PMI", call -> submitItems(call, "PURCHASE"));
        service.put("getCustomerDetails_RSB", this::getCustomers);
        service.put("sendVisitDetails_RSB", this::sendVisit);
        service.put("sendOfflineVisit_RSB", this::sendOfflineVisits);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"ponmani_rajshree.sql"};
    }

    /** The id of the organisation's customer named by the text, or null. */
    private static Object customerId(SoapCall call, Object orgId, String id) throws SQLException {
        return call.db.value("select customer_id from customer where org_id = ? and cast(customer_id as varchar) = ?",
                orgId, id == null ? "" : id.trim());
    }

    // ------------------------------------------------------------------ Ponmani

    /**
     * A dealer's cart: Products is {"Collection":[{CustId, ItemNo, Quantity}]}. "0" unless there is a
     * line and every line names a customer of the organisation, an item of its catalogue and a whole
     * quantity above zero.
     */
    private Object submitItems(SoapCall call, String kind) throws SQLException {
        if (call.org() == null) {
            return "-1";
        }
        Map<String, Object> user = call.user();
        List<Map<String, String>> lines = MicroCottonOperations.collection(call.param("Products"));
        if (user == null || lines == null || lines.isEmpty()) {
            return "0";
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map<String, String> line : lines) {
            Object customer = customerId(call, user.get("org_id"), line.get("CustId"));
            Object product = call.db.value("select p.product_id from mc_product p join mc_product_category c"
                    + " on c.category_id = p.category_id where c.org_id = ? and cast(p.product_id as varchar) = ?",
                    user.get("org_id"), line.get("ItemNo"));
            int quantity = count(line.get("Quantity"));
            if (customer == null || product == null || quantity <= 0) {
                return "0";
            }
            rows.add(new Object[]{customer, product, quantity});
        }
        call.db.update("insert into pw_submission(org_id, user_id, kind) values (?, ?, ?)", user.get("org_id"), user.get("user_id"), kind);
        Object submission = call.db.value("select max(submission_id) from pw_submission");
        for (Object[] row : rows) {
            call.db.update("insert into pw_submission_line(submission_id, customer_id, product_id, quantity) values (?, ?, ?, ?)",
                    submission, row[0], row[1], row[2]);
        }
        return "1";
    }

    private static int count(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ Rajshree

    /** The organisation's customers (SerialNo, CustomerName) by name, then Response_Status "Success". */
    private Object getCustomers(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return Xml.list("Customer", call.db.rows("select customer_id as \"SerialNo\", customer_name as \"CustomerName\""
                + " from customer where org_id = ? order by customer_name", org.get("org_id"))).add("Response_Status", "Success");
    }

    /**
     * A visit made online: to the customer DealerId, or (IsNewCustomer true) to a new customer of
     * Name, Address and Mobile at CustomerLatitude/CustomerLongitude, whom it adds. StatusId,
     * OperationId, VisitId and Collection are the fixed values of a new visit ("1", "1", "0", "").
     */
    private Object sendVisit(SoapCall call) throws SQLException {
        if (call.org() == null) {
            return "-1";
        }
        Map<String, Object> user = call.user();
        if (user == null) {
            return "0";
        }
        Visit visit = new Visit(Boolean.parseBoolean(call.param("IsNewCustomer")), call.param("DealerId"), call.param("Name"),
                call.param("Mobile"), call.param("Address"), call.param("CustomerLatitude"), call.param("CustomerLongitude"),
                call.param("Comments"), call.param("PurposeId"), call.param("CurrentLatitude"), call.param("CurrentLongitude"),
                call.param("Date"));
        if (!visit.check(call, user.get("org_id"))) {
            return "0";
        }
        visit.store(call, user, false);
        return "1";
    }

    /**
     * The visits the device kept while offline: Visits is {"Collection":[{CustomerID, CustomerName,
     * CustomerMobile, CustomerAddress, CustomerLatitude, CustomerLongitude, CustomerRemarks,
     * VisitTypeID, CurrentLatitude, CurrentLongitude, Date}]}. A visit with a mobile number is one to
     * a new customer (only the new-customer form takes one). All are stored, or none ("0").
     */
    private Object sendOfflineVisits(SoapCall call) throws SQLException {
        if (call.org() == null) {
            return "-1";
        }
        Map<String, Object> user = call.user();
        List<Map<String, String>> items = MicroCottonOperations.collection(call.param("Visits"));
        if (user == null || items == null || items.isEmpty()) {
            return "0";
        }
        List<Visit> visits = new ArrayList<>();
        for (Map<String, String> item : items) {
            String mobile = SoapCall.text(item.get("CustomerMobile"));
            Visit visit = new Visit(!mobile.trim().isEmpty(), item.get("CustomerID"), item.get("CustomerName"), mobile,
                    item.get("CustomerAddress"), item.get("CustomerLatitude"), item.get("CustomerLongitude"),
                    item.get("CustomerRemarks"), item.get("VisitTypeID"), item.get("CurrentLatitude"),
                    item.get("CurrentLongitude"), item.get("Date"));
            if (!visit.check(call, user.get("org_id"))) {
                return "0";
            }
            visits.add(visit);
        }
        for (Visit visit : visits) {
            visit.store(call, user, true);
        }
        return "1";
    }

    /** One visit as sent, checked against the organisation before anything is stored. */
    private static final class Visit {
        final boolean newCustomer;
        final String customer, name, mobile, address, remarks, purpose, date;
        final double customerLatitude, customerLongitude, latitude, longitude;
        Object customerId, purposeId;
        LocalDate day; // of date, dd-MMM-yyyy as the device sends it (DISP_Common.getCurrentDate)

        Visit(boolean newCustomer, String customer, String name, String mobile, String address, String customerLatitude,
              String customerLongitude, String remarks, String purpose, String latitude, String longitude, String date) {
            this.newCustomer = newCustomer;
            this.customer = customer;
            this.name = SoapCall.text(name).trim();
            this.mobile = SoapCall.text(mobile).trim();
            this.address = SoapCall.text(address).trim();
            this.customerLatitude = SoapCall.number(customerLatitude);
            this.customerLongitude = SoapCall.number(customerLongitude);
            this.remarks = SoapCall.text(remarks).trim();
            this.purpose = SoapCall.text(purpose).trim();
            this.latitude = SoapCall.number(latitude);
            this.longitude = SoapCall.number(longitude);
            this.date = SoapCall.text(date).trim();
        }

        /**
         * Remarks and the day are required; an existing customer must be one of the organisation's,
         * a new one needs a name, an address and a 10-digit mobile number; a purpose, when given,
         * must be one of the organisation's.
         */
        boolean check(SoapCall call, Object orgId) throws SQLException {
            day = PeopleOperations.day(date);
            if (day == null || remarks.isEmpty()) {
                return false;
            }
            if (newCustomer) {
                if (name.isEmpty() || address.isEmpty() || !mobile.matches("[0-9]{10}")) {
                    return false;
                }
            } else if ((customerId = customerId(call, orgId, customer)) == null) {
                return false;
            }
            if (!purpose.isEmpty()) {
                purposeId = call.db.value("select type_id from visit_type where org_id = ? and cast(type_id as varchar) = ?",
                        orgId, purpose);
                return purposeId != null;
            }
            return true;
        }

        void store(SoapCall call, Map<String, Object> user, boolean uploadedLater) throws SQLException {
            if (newCustomer) {
                Object next = call.db.value("select coalesce(max(customer_id), 0) + 1 from customer");
                call.db.update("insert into customer(org_id, customer_code, customer_name, contact_person, address, city,"
                                + " contact_no, email, latitude, longitude) values (?, ?, ?, ?, ?, '', ?, '', ?, ?)",
                        user.get("org_id"), "V" + next, name, name, address, mobile, customerLatitude, customerLongitude);
                customerId = call.db.value("select max(customer_id) from customer");
            }
            call.db.update("insert into rsb_visit(org_id, user_id, customer_id, purpose_id, remarks, visit_date, current_latitude,"
                            + " current_longitude, new_customer, uploaded_later) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    user.get("org_id"), user.get("user_id"), customerId, purposeId, remarks, day, latitude, longitude,
                    newCustomer, uploadedLater);
        }
    }
}
