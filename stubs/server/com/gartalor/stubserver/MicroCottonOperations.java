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
 * Micro Cotton operations (tables in microcotton.sql): the shared geography, customer and product
 * look-ups, customer mapping, order placement, journey plans, and the zone manager's view of the
 * sales associates and their plans.
 *
 * Every reply answers an unknown org code with status "-1" (a plain "-1" for the operations whose
 * result is a string). Look-ups in the "1" vocabulary give Collection then Response_Status "1".
 * Submissions give "1" when stored and "0" for data the server refuses, storing nothing then.
 */
final class MicroCottonOperations implements Module {
    /** An associate counts as online when the last position came within this many minutes. */
    private static final int ONLINE_MINUTES = 15;
    private static final int SUBMITTED = 1, REJECTED = 7, APPROVED = 8;
    private static final DateTimeFormatter PLAN_DATE_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter MODIFY_DATE = DateTimeFormatter.ofPattern("yyyy-MMM-dd", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN_DATE_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);

    @Override
    public void register(Map<String, Operation> service) {
        service.put("getCountryLst", call -> Xml.lookUp(call, "1", "select country_id as \"ID\", name as \"Name\" from mc_country order by name"));
        service.put("getStateLst_MC", call -> Xml.lookUp(call, "1", "select state_id as \"ID\", name as \"Name\" from mc_state"
                + " where cast(country_id as varchar) = ? order by name", call.param("CountryId")));
        service.put("getDistrictLst_MC", call -> Xml.lookUp(call, "1", "select district_id as \"ID\", name as \"Name\" from mc_district"
                + " where cast(state_id as varchar) = ? order by name", call.param("StateId")));
        service.put("getCitiesLst_MC", call -> Xml.lookUp(call, "1", "select city_id as \"ID\", name as \"Name\" from mc_city"
                + " where cast(state_id as varchar) = ? order by name", call.param("StateId")));
        service.put("getLocation_MC", call -> Xml.lookUp(call, "1", "select name as \"Name\" from mc_location"
                + " where cast(city_id as varchar) = ? order by name", call.param("CityId")));
        service.put("getProductCategoryLst_MC", call -> Xml.lookUp(call, "1", "select category_id as \"CategoryId\", name as \"CategoryName\""
                + " from mc_product_category where org_id = ? order by name", call.orgId()));
        // CategoryId: one category, or several as a comma list (Ponmani's category picker)
        service.put("getProductLst_MC", call -> Xml.lookUp(call, "1", "select p.product_id as \"ProductId\", p.name as \"ProductName\","
                + " p.description as \"ProductDesc\" from mc_product p join mc_product_category c on c.category_id = p.category_id"
                + " where c.org_id = ? and locate(',' || c.category_id || ',', ',' || ? || ',') > 0 order by p.name",
                call.orgId(), call.param("CategoryId")));
        service.put("getShadeLst_MC", call -> Xml.lookUp(call, "1", "select s.shade_id as \"ShadeId\", s.name as \"ShadeName\" from mc_shade s"
                + " join mc_product_category c on c.category_id = s.category_id"
                + " where c.org_id = ? and cast(c.category_id as varchar) = ? order by s.name", call.orgId(), call.param("CategoryId")));
        service.put("getProductQuantityLst_MC", call -> Xml.lookUp(call, "1", "select quantity_id as \"Id\", quantity as \"Value\" from mc_quantity"
                + " where org_id = ? order by quantity_id", call.orgId()));
        service.put("getProductDetails_MC", this::getProductDetails);
        service.put("getDistributorLstOP_MC", this::getDistributorLst);
        service.put("submitCustomerMapping_MC", this::submitCustomerMapping);
        service.put("submitProducts_MC", this::submitProducts);
        service.put("submitPlan_MC", this::submitPlan);
        service.put("getSalesExecutives_MC", this::getSalesExecutives);
        service.put("getExecutivesPlan_MC", this::getExecutivesPlan);
        service.put("updateExecutivesPlan_MC", this::updateExecutivesPlan);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"microcotton.sql"};
    }

    /** The calling user's id when that user belongs to the request's organisation, else null. */
    private static Object userId(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        return user == null ? null : user.get("user_id");
    }

    /**
     * The length, GMS and GSM options of a product of the category, in that order (the app reads
     * them by position), then status "1"; "0" unless the product and every chosen shade (a comma
     * list) belong to the category.
     */
    private Object getProductDetails(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return new Xml().add("Response_Status", "-1");
        }
        String category = call.param("CategoryId");
        boolean known = call.db.value("select p.product_id from mc_product p join mc_product_category c on c.category_id = p.category_id"
                + " where c.org_id = ? and cast(c.category_id as varchar) = ? and cast(p.product_id as varchar) = ?",
                orgId, category, call.param("ProductId")) != null;
        for (String shade : call.param("ShadeId").split(",")) {
            known &= call.db.value("select shade_id from mc_shade where cast(category_id as varchar) = ? and cast(shade_id as varchar) = ?",
                    category, shade.trim()) != null;
        }
        if (!known) {
            return new Xml().add("Response_Status", "0");
        }
        String options = "select %s as \"%s\", detail_id as \"DetailId\" from mc_product_detail"
                + " where cast(product_id as varchar) = ? and kind = ? order by detail_id";
        return new Xml()
                .add("Length", Xml.list("Item", call.db.rows(String.format(options, "option", "Size"), call.param("ProductId"), "LENGTH")))
                .add("GMS", Xml.list("Item", call.db.rows(String.format(options, "option", "Value"), call.param("ProductId"), "GMS")))
                .add("GSM", Xml.list("Item", call.db.rows(String.format(options, "option", "Value"), call.param("ProductId"), "GSM")))
                .add("Response_Status", "1");
    }

    /**
     * Distributors (IsRetailer false) or the retailers of DistributorId, narrowed by StateId and
     * CityId ("0" or empty: any) and Location (empty: any). Reply: Customer holding one list of
     * CustomerName/SerialNo items, then status "Success".
     */
    private Object getDistributorLst(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return new Xml().add("Response_Status", "-1");
        }
        boolean retailers = Boolean.parseBoolean(call.param("IsRetailer"));
        String state = call.param("StateId"), city = call.param("CityId"), location = call.param("Location");
        List<Map<String, Object>> rows = call.db.rows("select name as \"CustomerName\", customer_id as \"SerialNo\" from mc_customer"
                + " where org_id = ? and is_retailer = ? and (not ? or cast(distributor_id as varchar) = ?)"
                + " and (? in ('', '0') or cast(state_id as varchar) = ?) and (? in ('', '0') or cast(city_id as varchar) = ?)"
                + " and (? = '' or location = ?) order by name",
                orgId, retailers, retailers, call.param("DistributorId"), state, state, city, city, location, location);
        return new Xml().add("Customer", new Xml().add("CustomerList", Xml.list("CustomerDetails", rows)))
                .add("Response_Status", "Success");
    }

    /**
     * Stores a distributor (CustomerType "false") or a retailer ("true") of DistributorId. "0" when
     * the name, address, contact person or location (Shanti Feeds: the fleet, FleetId) is empty, the
     * mobile number is not 10 digits, the e-mail address is not valid, the state/city are not of the
     * country/state, or the retailer's distributor is not one of the organisation's.
     */
    private Object submitCustomerMapping(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return "-1";
        }
        boolean retailer = Boolean.parseBoolean(call.param("CustomerType"));
        Object distributor = retailer ? call.db.value("select customer_id from mc_customer where org_id = ? and not is_retailer"
                + " and cast(customer_id as varchar) = ?", orgId, call.param("DistributorId")) : null;
        Map<String, Object> place = call.db.row("select c.city_id, s.state_id, s.country_id from mc_city c join mc_state s on s.state_id = c.state_id"
                + " where cast(c.city_id as varchar) = ? and cast(s.state_id as varchar) = ? and cast(s.country_id as varchar) = ?",
                call.param("CityId"), call.param("StateId"), call.param("CountryId"));
        String[] required = {call.param("Name"), call.param("Address"), call.param("ContactPerson"),
                call.param("FleetId").matches("0?") ? call.param("LocationId") : call.param("FleetId")};
        for (String value : required) {
            if (value.trim().isEmpty()) {
                return "0";
            }
        }
        if (!call.param("Mobile").matches("[0-9]{10}") || !call.param("Email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                || place == null || retailer && distributor == null) {
            return "0";
        }
        call.db.update("insert into mc_customer(org_id, name, is_retailer, distributor_id, address, country_id, state_id, city_id,"
                        + " location, contact_person, email, mobile, category_id, operation_id, fleet_id, latitude, longitude,"
                        + " photo1, photo2, photo3, created_by) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                orgId, call.param("Name").trim(), retailer, distributor, call.param("Address").trim(), place.get("country_id"),
                place.get("state_id"), place.get("city_id"), call.param("LocationId").trim(), call.param("ContactPerson").trim(),
                call.param("Email").trim(), call.param("Mobile"), call.param("CategoryId"), call.param("OperationId"),
                call.param("FleetId"), SoapCall.number(call.param("Latitude")), SoapCall.number(call.param("Longitude")),
                call.param("Photo1"), call.param("Photo2"), call.param("Photo3"), userId(call));
        return "1";
    }

    /**
     * Places an order: Order is {"Collection":[{IsRetailer, StateId, CityId, DistributorId,
     * RetailerId, ProductCategoryId, ProductId, ShadeId, DetailId, Quantity, Length, GMS, GSM}]},
     * PurchasePhoto the Base64 photo. "0" (nothing stored) when there is no line or a line names a
     * customer, product or shade that is not the organisation's or not of its category.
     */
    private Object submitProducts(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return "-1";
        }
        Object userId = userId(call);
        List<Map<String, String>> lines = collection(call.param("Order"));
        if (userId == null || lines == null || lines.isEmpty()) {
            return "0";
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map<String, String> line : lines) {
            boolean retailer = Boolean.parseBoolean(line.get("IsRetailer"));
            Object distributor = call.db.value("select customer_id from mc_customer where org_id = ? and not is_retailer"
                    + " and cast(customer_id as varchar) = ?", orgId, line.get("DistributorId"));
            Object retailerId = retailer ? call.db.value("select customer_id from mc_customer where is_retailer"
                    + " and distributor_id = ? and cast(customer_id as varchar) = ?", distributor, line.get("RetailerId")) : null;
            Map<String, Object> item = call.db.row("select p.category_id, p.product_id, s.shade_id from mc_product p"
                    + " join mc_product_category c on c.category_id = p.category_id join mc_shade s on s.category_id = c.category_id"
                    + " where c.org_id = ? and cast(c.category_id as varchar) = ? and cast(p.product_id as varchar) = ?"
                    + " and cast(s.shade_id as varchar) = ?",
                    orgId, line.get("ProductCategoryId"), line.get("ProductId"), line.get("ShadeId"));
            Map<String, Object> place = call.db.row("select state_id, city_id from mc_city where cast(city_id as varchar) = ?"
                    + " and cast(state_id as varchar) = ?", line.get("CityId"), line.get("StateId"));
            if (distributor == null || retailer && retailerId == null || item == null || place == null) {
                return "0";
            }
            rows.add(new Object[]{distributor, retailerId, place.get("state_id"), place.get("city_id"), item.get("category_id"),
                    item.get("product_id"), item.get("shade_id"), SoapCall.text(line.get("DetailId")),
                    SoapCall.text(line.get("Length")), SoapCall.text(line.get("GMS")), SoapCall.text(line.get("GSM")),
                    SoapCall.text(line.get("Quantity"))});
        }
        call.db.update("insert into mc_order(org_id, user_id, purchase_photo) values (?, ?, ?)", orgId, userId, call.param("PurchasePhoto"));
        Object orderId = call.db.value("select max(order_id) from mc_order");
        for (Object[] row : rows) {
            Object[] args = new Object[row.length + 1];
            args[0] = orderId;
            System.arraycopy(row, 0, args, 1, row.length);
            call.db.update("insert into mc_order_line(order_id, distributor_id, retailer_id, state_id, city_id, category_id, product_id,"
                    + " shade_id, detail_id, length, gms, gsm, quantity) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", args);
        }
        return "1";
    }

    /**
     * Stores the caller's journey plan, awaiting the zone manager: Plan is {"Collection":
     * [{CustomerId, IsRetailer ("1"/"0"), ScheduleDate ("dd-MMM-yyyy HH:mm:ss")}]}. "0" (nothing
     * stored) when there is no entry, a customer is not the organisation's distributor/retailer as
     * flagged, or a date cannot be read or is already past.
     */
    private Object submitPlan(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return "-1";
        }
        Object userId = userId(call);
        List<Map<String, String>> entries = collection(call.param("Plan"));
        if (userId == null || entries == null || entries.isEmpty()) {
            return "0";
        }
        List<Object[]> plans = new ArrayList<>();
        for (Map<String, String> entry : entries) {
            Object customer = call.db.value("select customer_id from mc_customer where org_id = ? and is_retailer = ?"
                    + " and cast(customer_id as varchar) = ?", orgId, "1".equals(entry.get("IsRetailer")), entry.get("CustomerId"));
            LocalDateTime at = parse(entry.get("ScheduleDate"));
            if (customer == null || at == null || at.isBefore(LocalDateTime.now())) {
                return "0";
            }
            plans.add(new Object[]{orgId, userId, customer, at, SUBMITTED});
        }
        for (Object[] plan : plans) {
            call.db.update("insert into mc_plan(org_id, executive_id, customer_id, schedule_at, status_id) values (?, ?, ?, ?, ?)", plan);
        }
        return "1";
    }

    /**
     * The caller's team: each associate with the last position (CurrentLatitude/-Longitude "NA"
     * when none), IsOnline "1"/"0", CurrentDateTime, and today's plan (rejected entries left out):
     * JobCode, CustomerName, CustomerAddress, CustomerLatitude/-Longitude of the first visit ("NA"
     * when there is none), CustomerLatLongs ("lat,lon;...") and CustomerNames ("a;b") of all.
     */
    private Object getSalesExecutives(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return new Xml().add("Response_Status", "-1");
        }
        Object managerId = userId(call);
        Xml collection = new Xml();
        for (Map<String, Object> associate : call.db.rows("select u.user_id, u.display_name, e.last_latitude, e.last_longitude,"
                + " e.last_seen, (select l.device_id from user_login l where l.user_id = u.user_id order by l.logged_in_at desc limit 1)"
                + " as model_code from mc_executive e join app_user u on u.user_id = e.user_id"
                + " where e.manager_id = ? and u.org_id = ? order by u.display_name", managerId, orgId)) {
            List<Map<String, Object>> visits = call.db.rows("select p.job_code, c.name, c.address, c.latitude, c.longitude"
                    + " from mc_plan p join mc_customer c on c.customer_id = p.customer_id where p.executive_id = ?"
                    + " and p.status_id <> ? and cast(p.schedule_at as date) = current_date order by p.schedule_at, p.job_code",
                    associate.get("user_id"), REJECTED);
            Map<String, Object> first = visits.isEmpty() ? null : visits.get(0);
            List<String> latLongs = new ArrayList<>(), names = new ArrayList<>();
            for (Map<String, Object> visit : visits) {
                latLongs.add(coordinate(visit.get("latitude")) + "," + coordinate(visit.get("longitude")));
                names.add(visit.get("name").toString());
            }
            LocalDateTime lastSeen = time(associate.get("last_seen"));
            boolean located = associate.get("last_latitude") != null;
            collection.add("Executive", new Xml()
                    .add("JobCode", first == null ? "NA" : first.get("job_code"))
                    .add("ExecutiveId", associate.get("user_id"))
                    .add("ExecutiveName", associate.get("display_name"))
                    .add("ModelCode", associate.get("model_code") == null ? "NA" : associate.get("model_code"))
                    .add("CustomerName", first == null ? "NA" : first.get("name"))
                    .add("CustomerAddress", first == null ? "NA" : first.get("address"))
                    .add("CurrentLatitude", located ? associate.get("last_latitude") : "NA")
                    .add("CurrentLongitude", located ? associate.get("last_longitude") : "NA")
                    .add("CustomerLatitude", first == null ? "NA" : first.get("latitude"))
                    .add("CustomerLongitude", first == null ? "NA" : first.get("longitude"))
                    .add("IsOnline", lastSeen != null && lastSeen.isAfter(LocalDateTime.now().minusMinutes(ONLINE_MINUTES)) ? "1" : "0")
                    .add("CurrentDateTime", lastSeen == null ? "NA" : SHOWN_DATE_TIME.format(lastSeen))
                    .add("CustomerLatLongs", visits.isEmpty() ? "NA" : String.join(";", latLongs))
                    .add("CustomerNames", visits.isEmpty() ? "NA" : String.join(";", names)));
        }
        return new Xml().add("Collection", collection).add("Response_Status", "1");
    }

    /**
     * The submitted (not yet approved or rejected) plan entries of the associate ModelCode (the
     * associate's id, as the app sends it) in the caller's team, at Location when given. Reply:
     * Collection, TotalJobCount, then status "Success"; "0" when the associate is not in the team.
     */
    private Object getExecutivesPlan(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return new Xml().add("TotalJobCount", "0").add("Response_Status", "-1");
        }
        Object associate = call.db.value("select user_id from mc_executive where cast(user_id as varchar) = ? and manager_id = ?",
                call.param("ModelCode"), userId(call));
        if (associate == null) {
            return new Xml().add("TotalJobCount", "0").add("Response_Status", "0");
        }
        String location = call.param("Location");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> plan : call.db.rows("select p.job_code, p.schedule_at, c.is_retailer, c.name, d.name as distributor,"
                + " s.name as state, t.name as city, c.location from mc_plan p join mc_customer c on c.customer_id = p.customer_id"
                + " left join mc_customer d on d.customer_id = c.distributor_id join mc_state s on s.state_id = c.state_id"
                + " join mc_city t on t.city_id = c.city_id where p.executive_id = ? and p.status_id = ? and (? = '' or c.location = ?)"
                + " order by p.schedule_at, p.job_code", associate, SUBMITTED, location, location)) {
            boolean retailer = (Boolean) plan.get("is_retailer");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("JobCode", plan.get("job_code"));
            row.put("DistributorName", retailer ? plan.get("distributor") : plan.get("name"));
            row.put("RetailerName", retailer ? plan.get("name") : "-");
            row.put("StateName", plan.get("state"));
            row.put("CityName", plan.get("city"));
            row.put("DueOn", SHOWN_DATE_TIME.format(time(plan.get("schedule_at"))));
            row.put("JobStatus", "Submitted");
            row.put("LocationName", plan.get("location"));
            rows.add(row);
        }
        return new Xml().add("Collection", Xml.list("Plan", rows)).add("TotalJobCount", rows.size())
                .add("Response_Status", "Success");
    }

    /**
     * The zone manager's decision on a submitted plan entry of the team: StatusId 8 approves, 7
     * rejects, 1 keeps it submitted with a new Date ("yyyy-MMM-dd", not before today; the time of
     * day stays) and customer (DistributorId, a distributor or retailer of the organisation). "1"
     * done, "0" refused.
     */
    private Object updateExecutivesPlan(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return "-1";
        }
        Object managerId = userId(call);
        Map<String, Object> plan = call.db.row("select p.job_code, p.schedule_at from mc_plan p join mc_executive e on e.user_id = p.executive_id"
                + " where cast(p.job_code as varchar) = ? and p.status_id = ? and e.manager_id = ?", call.param("JobCode"), SUBMITTED, managerId);
        String status = call.param("StatusId");
        if (plan == null) {
            return "0";
        }
        if (status.equals(String.valueOf(APPROVED)) || status.equals(String.valueOf(REJECTED))) {
            call.db.update("update mc_plan set status_id = ?, updated_by = ?, updated_at = localtimestamp where job_code = ?",
                    Integer.parseInt(status), managerId, plan.get("job_code"));
            return "1";
        }
        if (!status.equals(String.valueOf(SUBMITTED))) {
            return "0";
        }
        LocalDate date;
        try {
            date = LocalDate.parse(call.param("Date"), MODIFY_DATE);
        } catch (DateTimeParseException e) {
            return "0";
        }
        Object customer = call.db.value("select customer_id from mc_customer where org_id = ? and cast(customer_id as varchar) = ?",
                orgId, call.param("DistributorId"));
        if (customer == null || date.isBefore(LocalDate.now())) {
            return "0";
        }
        LocalDateTime at = date.atTime(time(plan.get("schedule_at")).toLocalTime());
        call.db.update("update mc_plan set customer_id = ?, schedule_at = ?, updated_by = ?, updated_at = localtimestamp where job_code = ?",
                customer, at, managerId, plan.get("job_code"));
        return "1";
    }

    private static LocalDateTime parse(String dateTime) {
        try {
            return dateTime == null ? null : LocalDateTime.parse(dateTime, PLAN_DATE_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** A TIMESTAMP column's value as a LocalDateTime, null for null. */
    private static LocalDateTime time(Object value) {
        return value instanceof Timestamp ? ((Timestamp) value).toLocalDateTime() : (LocalDateTime) value;
    }

    /** A customer coordinate as the zone monitor expects it: six decimals, "0.000000" for none. */
    private static String coordinate(Object value) {
        return String.format(Locale.ROOT, "%.6f", ((Number) value).doubleValue());
    }

    /**
     * The objects of the "Collection" array of a JSON text such as the app builds with org.json,
     * each as its names and (string, number or boolean) values as text; null when the text is not
     * of that form.
     */
    static List<Map<String, String>> collection(String json) {
        try {
            JsonReader reader = new JsonReader(json);
            Map<String, Object> top = reader.object();
            reader.end();
            List<Map<String, String>> items = new ArrayList<>();
            for (Object item : (List<?>) top.get("Collection")) {
                Map<String, String> entry = new LinkedHashMap<>();
                ((Map<?, ?>) item).forEach((name, value) -> entry.put((String) name, value == null ? null : value.toString()));
                items.add(entry);
            }
            return items;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A small reader of JSON objects, arrays, strings, numbers, booleans and null. */
    private static final class JsonReader {
        private final String text;
        private int at;

        JsonReader(String text) {
            this.text = text;
        }

        Map<String, Object> object() {
            Map<String, Object> object = new LinkedHashMap<>();
            expect('{');
            if (!next('}')) {
                do {
                    String name = string();
                    expect(':');
                    object.put(name, value());
                } while (next(','));
                expect('}');
            }
            return object;
        }

        void end() {
            skipSpace();
            if (at != text.length()) {
                throw new IllegalArgumentException("text after JSON at " + at);
            }
        }

        private Object value() {
            skipSpace();
            char c = text.charAt(at);
            if (c == '{') {
                return object();
            }
            if (c == '"') {
                return string();
            }
            if (c == '[') {
                List<Object> array = new ArrayList<>();
                expect('[');
                if (!next(']')) {
                    do {
                        array.add(value());
                    } while (next(','));
                    expect(']');
                }
                return array;
            }
            int start = at;
            while (at < text.length() && ",}] \t\r\n".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            String word = text.substring(start, at);
            if (word.equals("null")) {
                return null;
            }
            if (!word.equals("true") && !word.equals("false") && !word.matches("-?[0-9]+(\\.[0-9]+)?([eE][-+]?[0-9]+)?")) {
                throw new IllegalArgumentException("bad JSON value " + word);
            }
            return word;
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c; (c = text.charAt(at++)) != '"'; ) {
                if (c == '\\') {
                    char e = text.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 't': out.append('\t'); break;
                        case 'r': out.append('\r'); break;
                        case 'b': out.append('\b'); break;
                        case 'f': out.append('\f'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }

        private void expect(char c) {
            if (!next(c)) {
                throw new IllegalArgumentException("expected " + c + " at " + at);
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

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }
}
