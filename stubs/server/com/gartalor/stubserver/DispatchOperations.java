/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dispatch field work (dispatch.sql): an executive's new and accepted jobs, the job events the device
 * sends about them (accept, decline, on the way, reached, start, hold, complete, proximity, duty
 * on/off), rescheduling, the customers of the organisation, the battery-service lists, news and the
 * out-station switch. The executive is the request's UserId within its OrgCode.
 */
final class DispatchOperations implements Module {
    /** Statuses of the new-job list and of the accepted (open) list. */
    private static final String NEW_JOBS = "'Pending', 'Approved'";
    private static final String OPEN_JOBS = "'Accepted', 'On the way', 'Reached', 'In-Progress', 'On-Hold'";
    /** Average road speed used for the travel time of a job from the executive's position. */
    private static final double KM_PER_HOUR = 30;

    @Override
    public void register(Map<String, Operation> service) {
        service.put("getJobList1", call -> jobList(call, false));
        service.put("getJobListAMap", call -> jobList(call, true));
        service.put("sendJobActivities", this::sendJobActivities);
        service.put("sendJobActivities1", this::sendJobActivities);
        service.put("sendJobActivities_AMap", this::sendJobActivities_AMap);
        service.put("sendJobActivitiesLCC", this::sendJobActivitiesLCC);
        service.put("saveMessageParamSTm", this::saveMessageParamSTm);
        service.put("updateJobs", this::updateJobs);
        service.put("saveOutStation", this::saveOutStation);
        service.put("getNews", this::getNews);
        service.put("getCustomerDetails", call -> customers(call, "", ""));
        service.put("getCustomerDetails1", call -> customers(call, call.param("SearchText"), ""));
        service.put("getCustomerDetails_LCC", call -> customers(call, "", call.param("City")));
        // LCC's cities are those of its customers; a city is keyed by its name, so the name is its ID too
        service.put("getCitiesLst_LCC", call -> Xml.lookUp(call, "1", "select distinct city as \"Name\", city as \"ID\""
                + " from customer where org_id = ? order by city", call.orgId()));
        service.put("getBattType", call -> batteryList(call, "select name as \"ItemName\", id as \"ItemId\","
                + " charges as \"Charges\" from battery_call_type where org_id = ? order by id"));
        service.put("getBattModel", call -> batteryList(call, "select name as \"ItemName\", id as \"ItemId\","
                + " cost_price as \"ItemCostPrice\", available_qty as \"AvailableQuantity\" from battery_model"
                + " where org_id = ? order by id"));
        service.put("getBattCondition", call -> batteryList(call, "select name as \"ItemName\", id as \"ItemId\""
                + " from battery_condition where org_id = ? order by id"));
        service.put("getBrandReplace", call -> batteryList(call, "select name as \"ItemName\", id as \"ItemId\""
                + " from battery_brand where org_id = ? order by id"));
        service.put("getCardDetails", call -> batteryList(call, "select name as \"ItemName\", id as \"ItemId\","
                + " discount as \"Discount\" from payment_card where org_id = ? order by id"));
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"dispatch.sql"};
    }

    // ------------------------------------------------------------------ job lists

    /**
     * The executive's new jobs (IsNewJob true) or accepted, unfinished ones, rows StartRow..RowCount
     * by due time; the battery variant adds the car and battery of each job. Every job carries both
     * counts (NewJob, Accecptjob) and Response_Status "Success" comes last; with no job in the page
     * the counts come at the top with status "No Jobs". "-1" unknown org or user.
     */
    private Object jobList(SoapCall call, boolean battery) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        Map<String, Object> counts = call.db.row("select sum(case when status in (" + NEW_JOBS + ") then 1 else 0 end) as new_jobs,"
                + " sum(case when status in (" + OPEN_JOBS + ") then 1 else 0 end) as open_jobs from job where user_id = ?",
                user.get("user_id"));
        Object newJobs = counts.get("new_jobs") == null ? 0 : counts.get("new_jobs");
        Object openJobs = counts.get("open_jobs") == null ? 0 : counts.get("open_jobs");
        int startRow = Math.max(1, call.intParam("StartRow", 1));
        int rowCount = call.intParam("RowCount", 0);
        List<Map<String, Object>> jobs = call.db.rows("select j.*, c.customer_name, c.contact_person, c.address,"
                + " c.contact_no, greatest(0, datediff('DAY', j.due_on, current_timestamp)) as overdue_days"
                + " from job j join customer c on c.customer_id = j.customer_id where j.user_id = ? and j.status in ("
                + (Boolean.parseBoolean(call.param("IsNewJob")) ? NEW_JOBS : OPEN_JOBS) + ")"
                + " order by j.due_on, j.job_id limit ? offset ?", user.get("user_id"),
                Math.max(0, rowCount - startRow + 1), startRow - 1);
        if (jobs.isEmpty()) {
            return new Xml().add("NewJob", newJobs).add("Accecptjob", openJobs).add("Response_Status", "No Jobs");
        }
        Xml list = new Xml();
        for (Map<String, Object> job : jobs) {
            Xml item = new Xml().add("JobStatus", shownStatus(job)).add("JobCode", job.get("job_code"))
                    .add("CustomerName", job.get("customer_name"));
            if (!battery) {
                item.add("ContactPerson", job.get("contact_person"));
            }
            item.add("Latitude", job.get("latitude")).add("Longitude", job.get("longitude"))
                    .add("Purpose", job.get("purpose")).add("Address", job.get("address"))
                    .add("DueOn", format(job.get("due_on")));
            Map<String, Object> car = battery ? car(call, job.get("job_id")) : null;
            if (car != null) {
                item.add("RequiredOn", format(car.get("required_on")));
            }
            item.add("CreatedDate", format(job.get("created_on"))).add("TaskHours", job.get("task_hours"))
                    .add("ContactNo", job.get("contact_no"));
            addTravel(item, call, job);
            if (car != null) {
                addCar(item, car);
            }
            item.add("PriorityId", job.get("priority_id")).add("OverDueInDays", job.get("overdue_days"))
                    .add("ModeType", job.get("schedule_type"));
            addSnt(item, job);
            list.add("Job", item.add("NewJob", newJobs).add("Accecptjob", openJobs));
        }
        return list.add("Response_Status", "Success");
    }

    /** A battery job's car and battery (its battery_job row, with the call type's name); null for another job. */
    static Map<String, Object> car(SoapCall call, Object jobId) throws SQLException {
        return call.db.row("select b.*, t.name as batt_type from battery_job b"
                + " join battery_call_type t on t.id = b.batt_type_id where b.job_id = ?", jobId);
    }

    /** The fields of a battery job's car and battery, as the job lists and the history give them. */
    static void addCar(Xml item, Map<String, Object> car) {
        item.add("CarMake", car.get("car_make")).add("CarModel", car.get("car_model")).add("CarYear", car.get("car_year"))
                .add("CarBattery", car.get("car_battery")).add("BatteryPrice", car.get("battery_price"))
                .add("Scrap", car.get("scrap")).add("BatteryCondition", car.get("battery_condition"))
                .add("Warranty", car.get("warranty")).add("WarrantyExpiry", car.get("warranty_expiry"))
                .add("Discount", car.get("discount")).add("DiscountPerc", car.get("discount_perc"))
                .add("VatPerc", car.get("vat_perc")).add("FinalPrice", car.get("final_price"))
                .add("Partner", car.get("partner")).add("CallLogCode", car.get("call_log_code"))
                .add("Membership", car.get("membership")).add("BrandReplace", car.get("brand_replace"))
                .add("BattType", car.get("batt_type")).add("BattTypeId", car.get("batt_type_id"))
                .add("TechnicianRemarks", car.get("technician_remarks"))
                .add("AdditionalPrice", car.get("additional_price"))
                .add("CarRegistration", car.get("car_registration"))
                .add("PlannedHours", car.get("planned_hours")).add("ActualHours", car.get("actual_hours"));
    }

    /** The SNT fields of the orgs that have them (the lists read them for STM/SMT only). */
    static void addSnt(Xml item, Map<String, Object> job) {
        String[][] snt = {{"JSno", "js_no"}, {"StageName", "stage_name"}, {"ActivityName", "activity_name"},
                {"ProductName", "product_name"}, {"ProductModel", "product_model"}, {"CallTypeName", "call_type_name"},
                {"CallResponseName", "call_response_name"}, {"MachName", "mach_name"}, {"MachModel", "mach_model"}};
        for (String[] field : snt) {
            if (job.get(field[1]) != null) {
                item.add(field[0], job.get(field[1]));
            }
        }
    }

    /** The straight-line distance from the request's Latitude/Longitude to the job, and the drive time it takes. */
    static void addTravel(Xml item, SoapCall call, Map<String, Object> job) {
        double km = distanceKm(call, job);
        item.add("TravelDistanceInKms", km < 0 ? "0" : String.format(Locale.ROOT, "%.1f", km))
                .add("TravelTimeInHHMMSS", travelTime(km));
    }

    /** A pending job whose due time has passed is shown as Pending_Due. */
    static String shownStatus(Map<String, Object> job) {
        boolean pastDue = ((Timestamp) job.get("due_on")).toLocalDateTime().isBefore(LocalDateTime.now());
        return "Pending".equals(job.get("status")) && pastDue ? "Pending_Due" : (String) job.get("status");
    }

    /** Straight-line km from the request's Latitude/Longitude to the job; -1 when the device sent no position. */
    private static double distanceKm(SoapCall call, Map<String, Object> job) {
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(call.param("Latitude"));
            lon = Double.parseDouble(call.param("Longitude"));
        } catch (NumberFormatException e) {
            return -1;
        }
        if (lat == 0 && lon == 0) {
            return -1;
        }
        double jobLat = ((Number) job.get("latitude")).doubleValue();
        double jobLon = ((Number) job.get("longitude")).doubleValue();
        double dLat = Math.toRadians(jobLat - lat);
        double dLon = Math.toRadians(jobLon - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(jobLat))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String travelTime(double km) {
        long seconds = km < 0 ? 0 : Math.round(km / KM_PER_HOUR * 3600);
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    static String format(Object timestamp) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format((Timestamp) timestamp);
    }

    // ------------------------------------------------------------------ job events

    /** A status change: the new status, and the statuses the job may have before it. */
    private static final Map<String, String[]> STEPS = Map.of(
            "2", new String[]{"Accepted", "Pending", "Approved"},
            "7", new String[]{"Decline", "Pending", "Approved", "Accepted", "On-Hold"},
            "9", new String[]{"On the way", "Accepted", "On-Hold"},
            "10", new String[]{"Reached", "On the way"},
            "4", new String[]{"In-Progress", "Accepted", "On the way", "Reached", "On-Hold"},
            "5", new String[]{"On-Hold", "In-Progress"},
            "6", new String[]{"Completed", "In-Progress"});

    /**
     * sendJobActivities / sendJobActivities1: AlarmDesc "jobId,status[,reason[,orgId...]]". "1" taken,
     * "0" refused (unknown org, user or job, a status the job cannot move to), as the callers read it.
     */
    private Object sendJobActivities(SoapCall call) throws SQLException {
        Event event = Event.of(call);
        return event == null ? "0" : event.apply(null) == null ? "0" : "1";
    }

    /**
     * The battery-service event: a completion (6) also stores what was done to the car and the
     * payment; a battery replacement takes the fitted battery out of stock ("0" when none is left).
     */
    private Object sendJobActivities_AMap(SoapCall call) throws SQLException {
        Event event = Event.of(call);
        if (event == null) {
            return "0";
        }
        boolean replacement = false;
        if (event.status.equals("6")) {
            Map<String, Object> callType = call.db.row("select name from battery_call_type where org_id = ? and cast(id as varchar) = ?",
                    event.user.get("org_id"), call.param("CallTypeId"));
            if (callType == null) {
                return "0";
            }
            replacement = ((String) callType.get("name")).contains("Battery Replacement");
            if (replacement && call.db.value("select available_qty from battery_model where org_id = ? and name = ? and available_qty > 0",
                    event.user.get("org_id"), call.param("Battery")) == null) {
                return "0";
            }
        }
        Object jobId = event.apply(null);
        if (jobId == null) {
            return "0";
        }
        if (event.status.equals("6")) {
            if (replacement) {
                call.db.update("update battery_model set available_qty = available_qty - 1 where org_id = ? and name = ?",
                        event.user.get("org_id"), call.param("Battery"));
            }
            call.db.update("update battery_job set batt_type_id = ?, car_registration = ?, car_battery = ?, battery_price = ?,"
                    + " tripped_change = ?, brand_replace_id = ?, scrapped = ?, warranty = ?, warranty_expiry = ?,"
                    + " additional_price = ?, discount = ?, discount_perc = ?, vat_perc = ?, final_price = ?, payment_id = ?,"
                    + " cheque_date = ?, cheque_no = ?, cheque_amount = ?, battery_condition_id = ?, customer_email = ?,"
                    + " credit_detail = ?, scrap_info = ? where job_id = ?",
                    call.param("CallTypeId"), call.param("CarRegistration"), call.param("Battery"), call.param("BatteryPrice"),
                    Boolean.parseBoolean(call.param("TrippedChange")), call.param("BrandReplaceId"),
                    Boolean.parseBoolean(call.param("Scrapped")), call.param("Warranty"), call.param("WarrantyDate"),
                    call.param("AdditionalCharge"), call.param("DiscountAmount"), call.param("DiscountPercent"),
                    call.param("Vat"), call.param("FinalPrice"), call.intParam("PaymentId", 0), call.param("ChequeDate"),
                    call.param("ChequeNo"), call.param("ChequeAmount"), call.intParam("BatteryConditionId", 0),
                    call.param("Mail"), call.param("CreditDetail"), call.param("ScrapInfo"), jobId);
        }
        return "1";
    }

    /** LCC completion: the signer's name and designation and at least the first captured image. */
    private Object sendJobActivitiesLCC(SoapCall call) throws SQLException {
        Event event = Event.of(call);
        if (event == null || call.param("SignerName").trim().isEmpty() || call.param("Capture1").trim().isEmpty()) {
            return "0";
        }
        Object jobId = event.apply(call.param("SignerName"));
        if (jobId == null) {
            return "0";
        }
        Object activityId = call.db.value("select max(activity_id) from job_activity where job_id = ?", jobId);
        for (int i = 1; i <= 4; i++) {
            String image = call.param("Capture" + i);
            if (!image.trim().isEmpty()) {
                call.db.update("insert into job_image(activity_id, seq, image) values (?, ?, ?)", activityId, i, image);
            }
        }
        return "1";
    }

    /** One job event of the request: who sent it and the "jobId,status,reason,..." it carries. */
    private static final class Event {
        final SoapCall call;
        final Map<String, Object> user;
        final String jobCode;
        final String status;
        final String reason;

        private Event(SoapCall call, Map<String, Object> user, String[] info) {
            this.call = call;
            this.user = user;
            jobCode = info[0].trim();
            status = info[1].trim();
            reason = info.length > 2 ? info[2].trim() : "";
        }

        static Event of(SoapCall call) throws SQLException {
            Map<String, Object> user = call.user();
            String[] info = call.param("AlarmDesc").split(",");
            return user == null || info.length < 2 ? null : new Event(call, user, info);
        }

        /**
         * Applies the event to the executive's job and records it; returns the job id (for duty
         * on/off, which names no job, 0), or null when refused. A completion keeps the rating and
         * note on the job.
         */
        Object apply(String signerName) throws SQLException {
            String msgType = call.param("MsgType");
            Object jobId = null;
            if (!((msgType.equals("12") || msgType.equals("13")) && jobCode.equals("0"))) {
                Map<String, Object> job = call.db.row("select job_id, status, installed_product_id from job where org_id = ?"
                        + " and user_id = ? and job_code = ?", user.get("org_id"), user.get("user_id"), jobCode);
                if (job == null) {
                    return null;
                }
                jobId = job.get("job_id");
                if (msgType.equals("15")) {
                    String[] step = STEPS.get(status);
                    // a task (a job on an installed product) is under way once its start has accepted it
                    boolean startedTask = status.equals("6") && job.get("installed_product_id") != null
                            && job.get("status").equals("Accepted");
                    if (step == null || !startedTask && !List.of(step).subList(1, step.length).contains(job.get("status"))) {
                        return null;
                    }
                    call.db.update("update job set status = ? where job_id = ?", step[0], jobId);
                    if (status.equals("6")) {
                        call.db.update("update job set completed_on = current_timestamp, rating = ?, remarks = ? where job_id = ?",
                                reason, comment(), jobId);
                    }
                }
            }
            call.db.update("insert into job_activity(org_id, user_id, device_id, job_id, status, reason, msg_type, latitude,"
                    + " longitude, utc_date_time, photo, signature, comment, signer_name, signer_designation)"
                    + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    user.get("org_id"), user.get("user_id"), call.param("DeviceId"), jobId, status, reason, msgType,
                    call.param("Latitude"), call.param("Longitude"), call.param("UtcDateTime"), call.param("Photo"),
                    call.param("Signature"), comment(), signerName, signerName == null ? null : call.param("Designation"));
            return jobId == null ? 0 : jobId;
        }

        /** The battery-service completion's Remark, or else the Comment (a decline's reason). */
        private String comment() {
            String remark = call.param("Remark");
            return remark.isEmpty() ? call.param("Comment") : remark;
        }
    }

    /**
     * SNT service details of the job with that job sheet number (a job without one, a task or a
     * dealer visit, by its job code or its serial number, the job id): "1" stored, "0" unknown job.
     */
    private Object saveMessageParamSTm(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        Object jobId = user == null ? null : call.db.value("select job_id from job where org_id = ? and user_id = ? and (js_no = ?"
                + " or js_no is null and ? in (job_code, cast(job_id as varchar)))", user.get("org_id"), user.get("user_id"),
                call.param("JsNo"), call.param("JsNo"));
        if (jobId == null) {
            return "0";
        }
        call.db.update("insert into service_report(job_id, serial_no, action_taken, spare_charge, service_charge, payment_mode_id,"
                + " payment_id, enquiry_status, cheque_no, cheque_date, cheque_amount, call_category_id)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", jobId, call.param("SerialNo"), call.param("ActionTaken"),
                call.param("SpareCharge"), call.param("ServiceCharge"), call.param("PaymentModeId"), call.param("PaymentId"),
                call.param("EnquiryStatus"), call.param("ChequeNo"), call.param("ChequeDate"), call.param("ChequeAmount"),
                call.param("CallCategoryId"));
        return "1";
    }

    /**
     * Reschedules an accepted job to a later day (DueOn dd-MMM-yyyy, keeping the time of day) with a
     * reason: it goes back to the new jobs to be accepted again. "1" done; "0" unknown job, a job not
     * accepted, a day not after today or no reason.
     */
    private Object updateJobs(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        LocalDate day = PeopleOperations.day(call.param("DueOn"));
        if (user == null || day == null || !day.isAfter(LocalDate.now()) || call.param("Comment").trim().isEmpty()) {
            return "0";
        }
        Map<String, Object> job = call.db.row("select job_id, due_on from job where org_id = ? and user_id = ? and job_code = ?"
                + " and status in (" + OPEN_JOBS + ")", user.get("org_id"), user.get("user_id"), call.param("JobId"));
        if (job == null) {
            return "0";
        }
        LocalDateTime dueOn = day.atTime(((Timestamp) job.get("due_on")).toLocalDateTime().toLocalTime());
        call.db.update("update job set due_on = ?, status = 'Pending' where job_id = ?", Timestamp.valueOf(dueOn), job.get("job_id"));
        call.db.update("insert into job_activity(org_id, user_id, device_id, job_id, status, msg_type, comment)"
                + " values (?, ?, ?, ?, 'Rescheduled', '15', ?)", user.get("org_id"), user.get("user_id"),
                call.param("DeviceId"), job.get("job_id"), call.param("Comment"));
        return "1";
    }

    /** The executive's out-station switch: "2" on, "1" off; Response_Status "1" with a message. */
    private Object saveOutStation(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1").add("Response_Message", "Unknown user");
        }
        String value = call.param("OutStation");
        if (!value.equals("1") && !value.equals("2")) {
            return new Xml().add("Response_Status", "0").add("Response_Message", "Invalid out-station value");
        }
        call.db.update("insert into outstation_mode(user_id, outstation) values (?, ?)", user.get("user_id"), value);
        return new Xml().add("Response_Status", "1")
                .add("Response_Message", value.equals("2") ? "Out-station mode enabled" : "Out-station mode disabled");
    }

    /** The organisation's news, newest first: one News element (Title, Description) each, no status. */
    private Object getNews(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        return Xml.list("News", call.db.rows("select title as \"Title\", description as \"Description\" from news"
                + " where org_id = ? order by published_on desc", org == null ? null : org.get("org_id")));
    }

    /**
     * The organisation's customers whose name or code contains the text (all for "") and, unless the
     * city is "", who are in that city, by name: one Customer element each, then Response_Status
     * "Success" as the last child ("-1" unknown org).
     */
    private Object customers(SoapCall call, String text, String city) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        String like = "%" + text.trim().toLowerCase(Locale.ROOT) + "%";
        return Xml.list("Customer", call.db.rows("select customer_id as \"SerialNo\", customer_code as \"CustomerCode\","
                + " customer_name as \"CustomerName\", contact_person as \"ContactPerson\", address as \"Address\","
                + " city as \"City\", contact_no as \"ContactNo\", email as \"Email\" from customer where org_id = ?"
                + " and (lower(customer_name) like ? or lower(customer_code) like ?) and (? = '' or city = ?)"
                + " order by customer_name", org.get("org_id"), like, like, city, city)).add("Response_Status", "Success");
    }

    /** A list of the battery completion screen: Response_Status "1" and the org's items in Collection. */
    private Object batteryList(SoapCall call, String sql) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return new Xml().add("Response_Status", "1").add("Collection", Xml.list("Item", call.db.rows(sql, org.get("org_id"))));
    }
}
