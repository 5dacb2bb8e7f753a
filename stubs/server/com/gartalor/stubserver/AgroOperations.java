/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Scientific Agro and Shanti Feeds (agro.sql): an executive's dealers, dealer visits and farmers;
 * the fleets, distributors and retailers a Shanti Feeds schedule is made for (its schedule types
 * and landmarks are PlanningOperations'). The executive is the request's UserId within its OrgCode.
 *
 * Replies answer an unknown org code with status "-1" ("-1" for the operations whose result is a
 * string); submissions give "1" when stored and "0" for data the server refuses, storing nothing.
 */
final class AgroOperations implements Module {
    /** The statuses of a job under way (dispatch.sql). */
    private static final String OPEN_JOBS = "'Accepted', 'On the way', 'Reached', 'In-Progress', 'On-Hold'";
    /** The due date of a schedule, e.g. 2024-Mar-05 (STFCreateSchedule.onDateSet). */
    private static final DateTimeFormatter DUE_DATE = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("yyyy-MMM-dd").toFormatter(Locale.ENGLISH);

    @Override
    public void register(Map<String, Operation> service) {
        // The job events (and LCC completions) of the dispatch module, which the dealer visits'
        // events are handed on to.
        Operation jobEvents = service.get("sendJobActivities");
        service.put("getCategoryLst", call -> Xml.lookUp(call, "1", "select category_id as \"CategoryID\", name as \"CategoryName\""
                + " from sal_category where org_id = ? order by name", call.orgId()));
        service.put("saveDispatchJobsSal", call -> saveDealer(call, true));
        service.put("saveDispatchJobsSal_update", call -> saveDealer(call, false));
        service.put("getJobList1_SAL", call -> dealers(call, true));
        service.put("getDealer_SAL", call -> dealers(call, false));
        service.put("sendJobActivities", call -> jobEvents.handle(visitStart(call)));
        Operation lccEvents = service.get("sendJobActivitiesLCC");
        service.put("sendJobActivitiesLCC", call -> lccEvents.handle(visitStart(call)));
        service.put("sendJobActivities_sal", call -> visitCompletion(call, jobEvents));
        service.put("getFarmerLst", this::getFarmer);
        service.put("saveFarmerSal", this::saveFarmer);
        service.put("getFleet_STF", call -> Xml.lookUp(call, "Success", "select fleet_id as \"ID\", name as \"Name\" from stf_fleet"
                + " where org_id = ? order by name", call.orgId()));
        service.put("submitFilterForDistributer", this::customers);
        service.put("saveDispatchJobs", this::saveSchedule);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"agro.sql"};
    }

    private static boolean anyEmpty(String... values) {
        for (String value : values) {
            if (value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ dealers

    /**
     * Creates a dealer of the executive (create) or gives an organisation's dealer its location
     * (update, SerialNo: a dealer created without one). A new dealer needs its name, address,
     * contact person, contact number and zip code, one of the organisation's categories and a city
     * of the state and country sent (CityId, StateId, Country); its location is optional. An update
     * needs the location (Latitude, Longitude; Address2 its address) and may add the second
     * location and the photos.
     */
    private Object saveDealer(SoapCall call, boolean create) throws SQLException {
        if (call.org() == null) {
            return "-1";
        }
        Map<String, Object> user = call.user();
        if (user == null) {
            return "0";
        }
        Double latitude = call.coordinate("Latitude");
        Double longitude = call.coordinate("Longitude");
        Double latitude2 = call.coordinate("CurrentLatitude");
        Double longitude2 = call.coordinate("CurrentLongitude");
        boolean located = latitude != null && longitude != null;
        boolean located2 = latitude2 != null && longitude2 != null;
        if (!create) {
            Map<String, Object> dealer = call.db.row("select d.dealer_id, d.customer_id from sal_dealer d"
                    + " join customer c on c.customer_id = d.customer_id where c.org_id = ? and cast(d.dealer_id as varchar) = ?",
                    user.get("org_id"), call.param("SerialNo"));
            if (dealer == null || !located) {
                return "0";
            }
            call.db.update("update customer set latitude = ?, longitude = ? where customer_id = ?", latitude, longitude,
                    dealer.get("customer_id"));
            call.db.update("update sal_dealer set located = true, address2 = ? where dealer_id = ?", call.param("Address2").trim(),
                    dealer.get("dealer_id"));
            if (located2) {
                call.db.update("update sal_dealer set latitude2 = ?, longitude2 = ? where dealer_id = ?", latitude2, longitude2,
                        dealer.get("dealer_id"));
            }
            for (int i = 1; i <= 3; i++) {
                if (!call.param("Photo" + i).isEmpty()) {
                    call.db.update("update sal_dealer set photo" + i + " = ? where dealer_id = ?", call.param("Photo" + i),
                            dealer.get("dealer_id"));
                }
            }
            return "1";
        }
        Object category = call.db.value("select category_id from sal_category where org_id = ? and cast(category_id as varchar) = ?",
                user.get("org_id"), call.param("CategoryId"));
        Map<String, Object> place = call.db.row("select c.city_id, c.name, s.state_id, s.country_id from mc_city c"
                + " join mc_state s on s.state_id = c.state_id where cast(c.city_id as varchar) = ? and cast(s.state_id as varchar) = ?"
                + " and cast(s.country_id as varchar) = ?", call.param("CityId"), call.param("StateId"), call.param("Country"));
        if (category == null || place == null || anyEmpty(call.param("Name"), call.param("Address"), call.param("ContactPerson"),
                call.param("ContactNumber"), call.param("ZipCode"))) {
            return "0";
        }
        long serialNo = ((Number) call.db.value("select next value for sal_dealer_seq")).longValue();
        call.db.update("insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no, email,"
                        + " latitude, longitude) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", user.get("org_id"), "D" + serialNo,
                call.param("Name").trim(), call.param("ContactPerson").trim(), call.param("Address").trim(), place.get("name"),
                call.param("ContactNumber").trim(), call.param("Email").trim(), located ? latitude : 0, located ? longitude : 0);
        Object customerId = call.db.value("select customer_id from customer where org_id = ? and customer_code = ?",
                user.get("org_id"), "D" + serialNo);
        call.db.update("insert into sal_dealer(dealer_id, customer_id, user_id, category_id, country_id, state_id, city_id, zip_code,"
                        + " mobile, comments, located, address2, latitude2, longitude2, photo1, photo2, photo3)"
                        + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", serialNo, customerId, user.get("user_id"),
                category, place.get("country_id"), place.get("state_id"), place.get("city_id"), call.param("ZipCode").trim(),
                call.param("Mobile").trim(), call.param("Comments").trim(), located, located ? call.param("Address2").trim() : "",
                located2 ? latitude2 : null, located2 ? longitude2 : null, call.param("Photo1"), call.param("Photo2"),
                call.param("Photo3"));
        return "1";
    }

    /**
     * The executive's dealers (getJobList1_SAL) or the organisation's (getDealer_SAL), by name, rows
     * StartRow..RowCount, then Response_Status "Success" last. A dealer whose location is not known
     * has empty Latitude, Longitude and LatLanUpStatus1; StatusID is "4" while the executive's visit
     * to it is under way (VisitSNo: that visit's job id), "0" otherwise.
     */
    private Object dealers(SoapCall call, boolean ownOnly) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", call.org() == null ? "-1" : "0");
        }
        int startRow = Math.max(1, call.intParam("StartRow", 1));
        int rowCount = call.intParam("RowCount", 0);
        List<Map<String, Object>> rows = call.db.rows("select d.dealer_id as \"SerialNo\", c.customer_code as \"DealerCode\","
                        + " c.customer_name as \"DealerName\", c.contact_person as \"ContactPerson\","
                        + " case when d.located then c.latitude end as \"Latitude\", case when d.located then c.longitude end as \"Longitude\","
                        + " c.address as \"Address\", ci.name as \"City\", s.name as \"State\", co.name as \"Country\","
                        + " d.latitude2 as \"Latitude1\", d.longitude2 as \"Longitude1\", c.email as \"Email\", c.contact_no as \"ContactNo\","
                        + " case when d.located then '1' end as \"LatLanUpStatus1\","
                        + " case when d.latitude2 is not null then '1' end as \"LatLanUpStatus2\","
                        + " case when v.job_id is null then '0' else '4' end as \"StatusID\", coalesce(v.job_id, 0) as \"VisitSNo\","
                        + " k.name as \"Category\", d.radius as \"Radius\""
                        + " from sal_dealer d join customer c on c.customer_id = d.customer_id"
                        + " join mc_city ci on ci.city_id = d.city_id join mc_state s on s.state_id = d.state_id"
                        + " join mc_country co on co.country_id = d.country_id join sal_category k on k.category_id = d.category_id"
                        + " left join job v on v.customer_id = d.customer_id and v.user_id = ? and v.status = 'In-Progress'"
                        + " where c.org_id = ? and (not ? or d.user_id = ?) order by c.customer_name, d.dealer_id limit ? offset ?",
                user.get("user_id"), user.get("org_id"), ownOnly, user.get("user_id"), Math.max(0, rowCount - startRow + 1),
                startRow - 1);
        return Xml.list("Dealer", rows).add("Response_Status", "Success");
    }

    /** The executive's dealer with that code, or null. */
    private static Map<String, Object> dealer(SoapCall call, Map<String, Object> user, String code) throws SQLException {
        return call.db.row("select d.dealer_id, d.customer_id, d.located, c.latitude, c.longitude from sal_dealer d"
                + " join customer c on c.customer_id = d.customer_id where d.user_id = ? and c.customer_code = ?",
                user.get("user_id"), code);
    }

    // ------------------------------------------------------------------ dealer visits

    /**
     * A job event ("jobId,status,...") that names one of the executive's dealers by its code is an
     * event of the executive's visit to it, handed on as an event of that visit's job. Starting (4)
     * opens the visit: a job on the dealer, at the dealer's location, accepted by the executive,
     * which the dispatch events then move on. A dealer without a location, or a second visit while
     * another of the executive is under way, gets no visit, and the event is refused as one of an
     * unknown job. Any other event goes on unchanged.
     */
    private SoapCall visitStart(SoapCall call) throws SQLException {
        String alarmDesc = call.param("AlarmDesc");
        String[] info = alarmDesc.split(",", -1);
        Map<String, Object> user = call.user();
        Map<String, Object> dealer = user == null || info.length < 2 || !call.param("MsgType").equals("15") ? null
                : dealer(call, user, info[0].trim());
        if (dealer == null) {
            return call;
        }
        Object jobCode = call.db.value("select job_code from job where customer_id = ? and user_id = ? and status in (" + OPEN_JOBS
                + ")", dealer.get("customer_id"), user.get("user_id"));
        boolean visitUnderWay = call.db.value("select j.job_id from job j join sal_dealer d on d.customer_id = j.customer_id"
                + " where j.user_id = ? and j.status = 'In-Progress'", user.get("user_id")) != null;
        if (jobCode == null && info[1].trim().equals("4") && Boolean.TRUE.equals(dealer.get("located")) && !visitUnderWay) {
            jobCode = user.get("org_code") + "-J" + call.db.value("select next value for schedule_job_seq");
            call.db.update("insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,"
                            + " task_hours, latitude, longitude) values (?, ?, ?, ?, 'Dealer visit', 'Accepted', 2, 3, localtimestamp, 1, ?, ?)",
                    user.get("org_id"), jobCode, dealer.get("customer_id"), user.get("user_id"), dealer.get("latitude"),
                    dealer.get("longitude"));
        }
        return jobCode == null ? call : call.with("AlarmDesc", jobCode + alarmDesc.substring(info[0].length()));
    }

    /**
     * The completion of a dealer visit: AlarmDesc "dealerCode,status,rating,orgId,visitSNo", the
     * visit's own coordinates, photos Photo, Signature and OdometerPhoto, the dealer's signature in
     * OdometerSign and the feedback in Comment. Handed on as the event of the visit's job (which
     * must be under way), the photos kept as the completion's images. "0" for a visit that is not
     * the executive's to that dealer, or without the signature or the feedback.
     */
    private Object visitCompletion(SoapCall call, Operation jobEvents) throws Exception {
        String[] info = call.param("AlarmDesc").split(",", -1);
        Map<String, Object> user = call.user();
        Map<String, Object> dealer = user == null || info.length < 5 ? null : dealer(call, user, info[0].trim());
        Map<String, Object> visit = dealer == null ? null : call.db.row("select job_id, job_code from job"
                + " where customer_id = ? and user_id = ? and cast(job_id as varchar) = ?", dealer.get("customer_id"),
                user.get("user_id"), info[4].trim());
        if (visit == null || anyEmpty(call.param("OdometerSign"), call.param("Comment"))) {
            return "0";
        }
        Object result = jobEvents.handle(call.with("AlarmDesc", visit.get("job_code") + "," + info[1] + "," + info[2])
                .with("Signature", call.param("OdometerSign")));
        if ("1".equals(result)) {
            Object activityId = call.db.value("select max(activity_id) from job_activity where job_id = ?", visit.get("job_id"));
            String[] photos = {call.param("Photo"), call.param("Signature"), call.param("OdometerPhoto")};
            for (int i = 0; i < photos.length; i++) {
                if (!photos[i].trim().isEmpty()) {
                    call.db.update("insert into job_image(activity_id, seq, image) values (?, ?, ?)", activityId, i + 1, photos[i]);
                }
            }
        }
        return result;
    }

    // ------------------------------------------------------------------ farmers

    /**
     * The organisation's farmer with that phone number: Response_Status "1" and the farmer's name,
     * address, phone, location and dealer (flat); status "0" when there is none.
     */
    private Object getFarmer(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return new Xml().add("Response_Status", "-1");
        }
        Map<String, Object> farmer = call.db.row("select f.name as \"FarmerName\", f.address1 as \"FarmerAddress\","
                + " f.phone_no as \"PhoneNo\", f.latitude as \"Latitude\", f.longitude as \"Longitude\", c.customer_name as \"DealerName\","
                + " f.dealer_id as \"DealerSNo\" from sal_farmer f join sal_dealer d on d.dealer_id = f.dealer_id"
                + " join customer c on c.customer_id = d.customer_id where f.org_id = ? and f.phone_no = ?", orgId,
                call.param("PhoneNo").trim());
        return farmer == null ? new Xml().add("Response_Status", "0") : new Xml().add("Response_Status", "1").addAll(farmer);
    }

    /**
     * A visit of the executive to a farmer, who is registered with it when the phone number is new
     * (then Address2 is needed too; Latitude/Longitude the farmer's place). Needs the name, season,
     * date, station, phone, address, irrigation type and one of the organisation's dealers (Dealer:
     * its serial number); Crops a JSON array of at most three {CropName, Croppage, TotalAcre,
     * ExpYield}, Products one of {ProName, Packing, Qty}.
     */
    private Object saveFarmer(SoapCall call) throws SQLException {
        if (call.org() == null) {
            return "-1";
        }
        Map<String, Object> user = call.user();
        Object dealerId = user == null ? null : call.db.value("select d.dealer_id from sal_dealer d join customer c"
                + " on c.customer_id = d.customer_id where c.org_id = ? and cast(d.dealer_id as varchar) = ?",
                user.get("org_id"), call.param("Dealer"));
        List<Map<String, String>> crops = MicroCottonOperations.collection("{\"Collection\":" + call.param("Crops") + "}");
        List<Map<String, String>> products = MicroCottonOperations.collection("{\"Collection\":" + call.param("Products") + "}");
        if (dealerId == null || crops == null || crops.size() > 3 || products == null
                || anyEmpty(call.param("FarmerName"), call.param("Season"), call.param("Date"), call.param("Station"),
                call.param("PhoneNo"), call.param("Address1"), call.param("IrrigationType"))) {
            return "0";
        }
        for (Map<String, String> crop : crops) {
            if (crop.get("CropName") == null || crop.get("CropName").trim().isEmpty()) {
                return "0";
            }
        }
        String phone = call.param("PhoneNo").trim();
        Object farmerId = call.db.value("select farmer_id from sal_farmer where org_id = ? and phone_no = ?", user.get("org_id"), phone);
        if (farmerId == null) {
            if (call.param("Address2").trim().isEmpty()) {
                return "0";
            }
            Double latitude = call.coordinate("Latitude");
            Double longitude = call.coordinate("Longitude");
            boolean placed = latitude != null && longitude != null;
            call.db.update("insert into sal_farmer(org_id, phone_no, name, address1, address2, latitude, longitude, dealer_id, created_by)"
                            + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)", user.get("org_id"), phone, call.param("FarmerName").trim(),
                    call.param("Address1").trim(), call.param("Address2").trim(), placed ? latitude : null,
                    placed ? longitude : null, dealerId, user.get("user_id"));
            farmerId = call.db.value("select farmer_id from sal_farmer where org_id = ? and phone_no = ?", user.get("org_id"), phone);
        }
        call.db.update("insert into sal_farmer_visit(farmer_id, user_id, dealer_id, season, visit_date, station, next_visit,"
                        + " irrigation_type, deficiency, disease, pest, fertilizer, pesticides, pgr, executive_latitude,"
                        + " executive_longitude, executive_address) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                farmerId, user.get("user_id"), dealerId, call.param("Season").trim(), call.param("Date").trim(),
                call.param("Station").trim(), call.param("NextVisit").trim(), call.param("IrrigationType").trim(),
                call.param("Deficiency").trim(), call.param("Disease").trim(), call.param("Pest").trim(),
                call.param("Fertilizer").trim(), call.param("Pesticides").trim(), call.param("Pgr").trim(),
                call.param("ExecutiveLatitude"), call.param("ExecutiveLongitude"), call.param("LatLongAddress"));
        Object visitId = call.db.value("select max(visit_id) from sal_farmer_visit where farmer_id = ?", farmerId);
        for (int i = 0; i < crops.size(); i++) {
            Map<String, String> crop = crops.get(i);
            call.db.update("insert into sal_farmer_crop(visit_id, seq, crop_name, croppage, total_acre, expected_yield)"
                    + " values (?, ?, ?, ?, ?, ?)", visitId, i + 1, crop.get("CropName").trim(), text(crop.get("Croppage")),
                    text(crop.get("TotalAcre")), text(crop.get("ExpYield")));
        }
        for (int i = 0; i < products.size(); i++) {
            Map<String, String> product = products.get(i);
            call.db.update("insert into sal_farmer_product(visit_id, seq, product_name, packing, quantity) values (?, ?, ?, ?, ?)",
                    visitId, i + 1, text(product.get("ProName")), text(product.get("Packing")), text(product.get("Qty")));
        }
        return "1";
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    // ------------------------------------------------------------------ Shanti Feeds

    /**
     * The organisation's distributors (IsRetailer false) or the retailers of DistributorId, narrowed
     * by FleetId, StateId and CityId ("0" or empty: any), by name: one Customer each (SerialNo,
     * CustomerCode, CustomerName, Address, City, ContactNo, Email, ContactPerson), then
     * Response_Status "Success" last.
     */
    private Object customers(SoapCall call) throws SQLException {
        Object orgId = call.orgId();
        if (orgId == null) {
            return new Xml().add("Response_Status", "-1");
        }
        boolean retailers = Boolean.parseBoolean(call.param("IsRetailer"));
        String fleet = call.param("FleetId"), state = call.param("StateId"), city = call.param("CityId");
        return Xml.list("Customer", call.db.rows("select c.customer_id as \"SerialNo\", 'MC' || c.customer_id as \"CustomerCode\","
                        + " c.name as \"CustomerName\", c.address as \"Address\", ci.name as \"City\", c.mobile as \"ContactNo\","
                        + " c.email as \"Email\", c.contact_person as \"ContactPerson\" from mc_customer c"
                        + " join mc_city ci on ci.city_id = c.city_id where c.org_id = ? and c.is_retailer = ?"
                        + " and (not ? or cast(c.distributor_id as varchar) = ?) and (? in ('', '0') or c.fleet_id = ?)"
                        + " and (? in ('', '0') or cast(c.state_id as varchar) = ?) and (? in ('', '0') or cast(c.city_id as varchar) = ?)"
                        + " order by c.name", orgId, retailers, retailers, call.param("DistributorId"), fleet, fleet, state, state,
                city, city))
                .add("Response_Status", "Success");
    }

    /**
     * A new job of the executive for one of the organisation's distributors or retailers
     * (CustomerId): schedule type, lead type (priority 1 hot, 2 warm, 3 cold), purpose, due date
     * (yyyy-MMM-dd, today or later; due by its end), planned hours; at Latitude/Longitude, or at
     * the customer's place when none was picked. It waits for the executive to accept it. The
     * customer becomes a customer of the dispatch lists (code 'MC' || id) the first time.
     */
    private Object saveSchedule(SoapCall call) throws SQLException {
        if (call.org() == null) {
            return "-1";
        }
        Map<String, Object> user = call.user();
        Map<String, Object> customer = user == null ? null : call.db.row("select c.*, ci.name as city_name from mc_customer c"
                + " join mc_city ci on ci.city_id = c.city_id where c.org_id = ? and cast(c.customer_id as varchar) = ?",
                user.get("org_id"), call.param("CustomerId"));
        Object scheduleType = call.db.value("select id from schedule_type where cast(id as varchar) = ?",
                call.param("ScheduleTypeId"));
        int leadType = call.intParam("LeadType", 0);
        int plannedHours = call.intParam("PlannedHours", 0);
        LocalDate dueDate;
        try {
            dueDate = LocalDate.parse(call.param("DueDate").trim(), DUE_DATE);
        } catch (DateTimeParseException e) {
            return "0";
        }
        if (customer == null || scheduleType == null || leadType < 1 || leadType > 3 || plannedHours < 1
                || dueDate.isBefore(LocalDate.now()) || call.param("Purpose").trim().isEmpty()) {
            return "0";
        }
        String code = "MC" + customer.get("customer_id");
        Object customerId = call.db.value("select customer_id from customer where org_id = ? and customer_code = ?", user.get("org_id"), code);
        if (customerId == null) {
            call.db.update("insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no, email,"
                            + " latitude, longitude) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", user.get("org_id"), code, customer.get("name"),
                    customer.get("contact_person"), customer.get("address"), customer.get("city_name"), customer.get("mobile"),
                    customer.get("email"), customer.get("latitude"), customer.get("longitude"));
            customerId = call.db.value("select customer_id from customer where org_id = ? and customer_code = ?", user.get("org_id"), code);
        }
        Double latitude = call.coordinate("Latitude");
        Double longitude = call.coordinate("Longitude");
        boolean picked = latitude != null && longitude != null;
        call.db.update("insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,"
                        + " task_hours, latitude, longitude) values (?, ?, ?, ?, ?, 'Pending', ?, ?, ?, ?, ?, ?)", user.get("org_id"),
                user.get("org_code") + "-J" + call.db.value("select next value for schedule_job_seq"), customerId, user.get("user_id"),
                call.param("Purpose").trim(), leadType, scheduleType, Timestamp.valueOf(dueDate.atTime(23, 59, 59)), plannedHours,
                picked ? latitude : customer.get("latitude"), picked ? longitude : customer.get("longitude"));
        return "1";
    }
}
