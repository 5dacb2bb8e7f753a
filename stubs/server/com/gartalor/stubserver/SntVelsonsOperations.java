/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * SNT machines (STM/SMT, snt_velsons.sql): the choices of the call form, the sales or service calls
 * it creates (jobs of the executive who sends them: a sales call for a sales login, a service call
 * otherwise) and the reports counted from those calls. Velsons (menu 30): the technician's task
 * list (service tickets on installed products), the device-calendar events of the tasks, and the
 * completion of a task. The executive is the request's UserId within its OrgCode.
 */
final class SntVelsonsOperations implements Module {
    /** A job no longer to be worked on. */
    private static final String FINISHED = "'Completed', 'Decline'";

    @Override
    public void register(Map<String, Operation> service) {
        service.put("callTypeResponse_SNT", this::callTypeResponse_SNT);
        service.put("getModels_SNT", call -> choices(call, "PRODUCT_MODEL", "ModelId", "ModelName"));
        service.put("getProducts_SNT", call -> choices(call, "PRODUCT", "Productid", "ProductName"));
        service.put("getMachineModels_SNT", call -> choices(call, "MACHINE_MODEL", "MachModelId", "MachModelName"));
        service.put("getMachineProducts_SNT", call -> choices(call, "MACHINE", "MachNameid", "MachineName"));
        service.put("getStages_SNT", call -> choices(call, "STAGE", "StageId", "StageName"));
        service.put("getActivity_SNT", this::getActivity_SNT);
        service.put("saveDispatchJobs_STM_Test", this::saveDispatchJobs_STM_Test);
        service.put("getSalesReport", call -> report(call, "stage_name", "SalesDetails"));
        service.put("getServiceReport", call -> report(call, "call_type_name", "ServiceDetails"));
        service.put("getJobList1_VEL", this::getJobList1_VEL);
        service.put("sendCalendarEventUpdates", this::sendCalendarEventUpdates);
        service.put("sendJobActivities_vel", this::sendJobActivities_vel);
    }

    @Override
    public void registerFiles(Map<String, Operation> files) {
        files.put("productImage", this::productImage);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"snt_velsons.sql"};
    }

    // ------------------------------------------------------------------ SNT call form

    /** Response_Status "1" and the organisation's choices of the kind in Collection ("-1" unknown org). */
    private Object choices(SoapCall call, String kind, String idName, String nameName) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return new Xml().add("Response_Status", "1").add("Collection", Xml.list("Item", call.db.rows("select id as \""
                + idName + "\", name as \"" + nameName + "\" from snt_choice where org_id = ? and kind = ? order by id",
                org.get("org_id"), kind)));
    }

    /** The call types, then the call responses, by position; Response_Status "1" last ("-1" unknown org). */
    private Object callTypeResponse_SNT(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        String sql = "select id as \"%1$sId\", name as \"%1$sName\" from snt_choice where org_id = ? and kind = ? order by id";
        return new Xml().add("CallTypes", Xml.list("Item", call.db.rows(String.format(sql, "CallType"), org.get("org_id"), "CALL_TYPE")))
                .add("CallResponses", Xml.list("Item", call.db.rows(String.format(sql, "CallResponse"), org.get("org_id"),
                        "CALL_RESPONSE")))
                .add("Response_Status", "1");
    }

    /** The activities of the organisation's stage StageId ("0" for a stage it does not have). */
    private Object getActivity_SNT(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        if (choice(call, org.get("org_id"), "STAGE", call.param("StageId")) == null) {
            return new Xml().add("Response_Status", "0");
        }
        return new Xml().add("Response_Status", "1").add("Collection", Xml.list("Item", call.db.rows("select id as"
                + " \"ActivityId\", name as \"ActivityName\" from snt_choice where kind = 'ACTIVITY' and cast(stage_id as varchar) = ?"
                + " order by id", call.param("StageId"))));
    }

    /** The organisation's choice of that kind and id (as text), or null. */
    private static Map<String, Object> choice(SoapCall call, Object orgId, String kind, String id) throws SQLException {
        return call.db.row("select id, name, stage_id from snt_choice where org_id = ? and kind = ? and cast(id as varchar) = ?",
                orgId, kind, id.trim());
    }

    /**
     * The names of the picked choices, ids joined by commas as the form sends them: null for "-1"
     * (none picked), "" when an id is not one of the organisation's choices of the kind.
     */
    private static String names(SoapCall call, Object orgId, String kind, String ids) throws SQLException {
        if (ids.trim().equals("-1") || ids.trim().isEmpty()) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> choice = choice(call, orgId, kind, id);
            if (choice == null) {
                return "";
            }
            names.add((String) choice.get("name"));
        }
        return String.join(", ", names);
    }

    /**
     * A new sales call (sales executive: stage, activity of that stage, products and models) or
     * service call (call type, optional call response, machines and models, problem) for an
     * existing customer (CustomerId) or a new one (CustomerType true: CustomerName, ContactPerson,
     * Address, Mobile, Email), with a purpose, due on DueDate (yyyy-MMM-dd, not before today) at the
     * end of that day. The place is Latitude/Longitude, else the customer's. The ScheduleTypeId the
     * form works out from a shared list does not tell sales from service, the login does. "1"
     * created; "0" a missing or unknown customer, purpose, date or choice; "-1" unknown user.
     */
    private Object saveDispatchJobs_STM_Test(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "-1";
        }
        Object orgId = user.get("org_id");
        boolean sales = (Boolean) user.get("is_sales");
        LocalDate day = date(call.param("DueDate"), "yyyy-MMM-dd");
        if (day == null || day.isBefore(LocalDate.now()) || call.param("Purpose").trim().isEmpty()) {
            return "0";
        }
        String stage = null;
        String activity = null;
        String callType = null;
        String callResponse = null;
        if (sales) {
            Map<String, Object> stageRow = choice(call, orgId, "STAGE", call.param("StageId"));
            Map<String, Object> activityRow = choice(call, orgId, "ACTIVITY", call.param("StageActivityId"));
            if (stageRow == null || activityRow == null || !stageRow.get("id").equals(activityRow.get("stage_id"))) {
                return "0";
            }
            stage = (String) stageRow.get("name");
            activity = (String) activityRow.get("name");
        } else {
            Map<String, Object> callTypeRow = choice(call, orgId, "CALL_TYPE", call.param("CallTypeId"));
            Map<String, Object> responseRow = choice(call, orgId, "CALL_RESPONSE", call.param("CallResponseId"));
            if (callTypeRow == null || responseRow == null && !call.param("CallResponseId").trim().equals("0")) {
                return "0";
            }
            callType = (String) callTypeRow.get("name");
            callResponse = responseRow == null ? null : (String) responseRow.get("name");
        }
        String products = names(call, orgId, sales ? "PRODUCT" : "MACHINE", call.param("ProductName"));
        String models = names(call, orgId, sales ? "PRODUCT_MODEL" : "MACHINE_MODEL", call.param("ProductModel"));
        if ("".equals(products) || "".equals(models)) {
            return "0";
        }
        Map<String, Object> customer = customer(call, orgId);
        if (customer == null) {
            return "0";
        }
        double lat = SoapCall.number(call.param("Latitude"));
        double lon = SoapCall.number(call.param("Longitude"));
        if (lat == 0 && lon == 0) {
            lat = ((Number) customer.get("latitude")).doubleValue();
            lon = ((Number) customer.get("longitude")).doubleValue();
        }
        // the priority 1-3 from the lead type (the form's default 1, or the position 0-2 of the type picked)
        int lead = (int) Math.max(1, Math.min(3, SoapCall.number(call.param("LeadType"))));
        call.db.update("insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,"
                + " task_hours, latitude, longitude, stage_name, activity_name, product_name, product_model, call_type_name,"
                + " call_response_name, mach_name, mach_model, problem) values (?, 'NEW', ?, ?, ?, 'Pending', ?, ?, ?, 1, ?, ?,"
                + " ?, ?, ?, ?, ?, ?, ?, ?, ?)", orgId, customer.get("customer_id"), user.get("user_id"),
                call.param("Purpose").trim(), lead, sales ? 3 : 1, Timestamp.valueOf(day.atTime(23, 59, 59)), lat, lon,
                stage, activity, sales ? products : null, sales ? models : null, callType, callResponse,
                sales ? null : products, sales ? null : models, sales ? null : call.param("Problem").trim());
        Object jobId = call.db.value("select job_id from job where org_id = ? and job_code = 'NEW'", orgId);
        call.db.update("update job set job_code = ?, js_no = ? where job_id = ?",
                call.param("OrgCode") + "-C" + jobId, "JS" + jobId, jobId);
        return "1";
    }

    /** The existing customer CustomerId of the organisation, or the new customer the call names (stored). */
    private static Map<String, Object> customer(SoapCall call, Object orgId) throws SQLException {
        if (!Boolean.parseBoolean(call.param("CustomerType"))) {
            return call.db.row("select * from customer where org_id = ? and cast(customer_id as varchar) = ?", orgId,
                    call.param("CustomerId"));
        }
        String name = call.param("CustomerName").trim();
        if (name.isEmpty()) {
            return null;
        }
        double lat = SoapCall.number(call.param("Latitude"));
        double lon = SoapCall.number(call.param("Longitude"));
        call.db.update("insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no,"
                + " email, latitude, longitude) values (?, 'NEW', ?, ?, ?, '', ?, ?, ?, ?)", orgId, name,
                call.param("ContactPerson").trim(), call.param("Address").trim(), call.param("Mobile").trim(),
                call.param("Email").trim(), lat, lon);
        Object customerId = call.db.value("select customer_id from customer where org_id = ? and customer_code = 'NEW'", orgId);
        call.db.update("update customer set customer_code = ? where customer_id = ?", "N" + customerId, customerId);
        return call.db.row("select * from customer where customer_id = ?", customerId);
    }

    // ------------------------------------------------------------------ SNT reports

    /**
     * The calls of the executive whose device is ModelCode (the latest login on it in the
     * organisation) due from FromDate to ToDate (dd-MMM-yyyy), per category (the stage of a sales
     * call, the call type of a service call): Total calls, Planned (not declined), Completed. One
     * itemName element each in Collection, with Response_Status "1"; "0" bad dates, "-1" unknown
     * device.
     */
    private Object report(SoapCall call, String category, String itemName) throws SQLException {
        Object userId = call.db.value("select l.user_id from user_login l join app_user u on u.user_id = l.user_id"
                + " join organisation o on o.org_id = u.org_id where o.org_code = ? and l.device_id = ?"
                + " order by l.logged_in_at desc, l.id desc limit 1", call.param("OrgCode"), call.param("ModelCode"));
        LocalDate from = PeopleOperations.day(call.param("FromDate"));
        LocalDate to = PeopleOperations.day(call.param("ToDate"));
        if (userId == null || from == null || to == null) {
            return new Xml().add("Response_Status", userId == null ? "-1" : "0").add("Collection", null);
        }
        return new Xml().add("Response_Status", "1").add("Collection", Xml.list(itemName, call.db.rows("select " + category
                + " as \"Category\", count(*) as \"Total\", sum(case when status <> 'Decline' then 1 else 0 end) as \"Planned\","
                + " sum(case when status = 'Completed' then 1 else 0 end) as \"Completed\" from job where user_id = ? and "
                + category + " is not null and due_on >= ? and due_on < ? group by " + category + " order by " + category,
                userId, Date.valueOf(from), Date.valueOf(to.plusDays(1)))));
    }

    // ------------------------------------------------------------------ Velsons tasks

    /**
     * The executive's open tasks (service tickets not completed or declined) due from OrderBy to
     * SearchWord (the screen's from and to dates, dd-MMM-yyyy), by due time, rows StartRow..RowCount:
     * one Task element each, then Response_Status "Success" last. "Invalid dates" for dates that do
     * not parse, "-1" unknown user.
     */
    private Object getJobList1_VEL(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        if (user == null) {
            return new Xml().add("Response_Status", "-1");
        }
        LocalDate from = PeopleOperations.day(call.param("OrderBy"));
        LocalDate to = PeopleOperations.day(call.param("SearchWord"));
        if (from == null || to == null) {
            return new Xml().add("Response_Status", "Invalid dates");
        }
        int startRow = Math.max(1, call.intParam("StartRow", 1));
        int rowCount = call.intParam("RowCount", 0);
        List<Map<String, Object>> tasks = call.db.rows("select j.*, c.customer_name, c.address, c.city, c.contact_no, p.*"
                + " from job j join customer c on c.customer_id = j.customer_id"
                + " join installed_product p on p.product_id = j.installed_product_id"
                + " where j.user_id = ? and j.status not in (" + FINISHED + ") and j.due_on >= ? and j.due_on < ?"
                + " order by j.due_on, j.job_id limit ? offset ?", user.get("user_id"), Date.valueOf(from),
                Date.valueOf(to.plusDays(1)), Math.max(0, rowCount - startRow + 1), startRow - 1);
        String[] priorities = {"", "Hot", "Warm", "Cold"};
        String[] types = {"", "Service", "Support", "Sales"};
        Xml list = new Xml();
        for (Map<String, Object> task : tasks) {
            Object warranty = task.get("warranty_to");
            list.add("Task", new Xml().add("TicketSNo", task.get("job_id")).add("TicketCode", task.get("ticket_code"))
                    .add("TicketDate", DispatchOperations.format(task.get("created_on")))
                    .add("CusProductID", task.get("product_id"))
                    .add("WarrantyToDate", warranty == null ? null
                            : ((Date) warranty).toLocalDate().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                    .add("Make", task.get("make")).add("Model", task.get("model")).add("Type", task.get("type"))
                    .add("Capacity", task.get("capacity")).add("InstalledLocation", task.get("installed_location"))
                    .add("CreatedDate", DispatchOperations.format(task.get("created_on")))
                    .add("DueDate", DispatchOperations.format(task.get("due_on")))
                    .add("Priority", priorities[(Integer) task.get("priority_id")]).add("CustomerName", task.get("customer_name"))
                    .add("PriorityId", task.get("priority_id")).add("ContactNo", task.get("contact_no"))
                    .add("Address", task.get("address")).add("JobCode", task.get("job_code"))
                    .add("ProductName", task.get("product_name")).add("JobStatus", task.get("status"))
                    .add("Purpose", task.get("purpose")).add("ModeType", types[(Integer) task.get("schedule_type")])
                    .add("Latitude", task.get("latitude")).add("Longitude", task.get("longitude"))
                    .add("CustArea", task.get("city"))
                    .add("ProductImage", "http://" + call.host + "/file/productImage?ProductId=" + task.get("product_id")));
        }
        return list.add("Response_Status", "Success");
    }

    /** The picture of an installed product (ProductId): the file of products/ its row names; null when there is none. */
    private Object productImage(SoapCall call) throws Exception {
        Object name = call.db.value("select image_url from installed_product where cast(product_id as varchar) = ?",
                call.param("ProductId"));
        try (InputStream image = name == null ? null : getClass().getResourceAsStream("/products/" + name)) {
            return image == null ? null : image.readAllBytes();
        }
    }

    /**
     * The device-calendar event of each task of the executive, as
     * {@code <Events><Event><JobID/><EventID/></Event>...</Events>} (JobID the job code): "1" stored,
     * "0" bad XML or a job that is not one of the executive's.
     */
    private Object sendCalendarEventUpdates(SoapCall call) throws Exception {
        Map<String, Object> user = call.user();
        if (user == null) {
            return "0";
        }
        NodeList events;
        try {
            events = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(call.param("Events")))).getElementsByTagName("Event");
        } catch (Exception e) {
            return "0";
        }
        for (int i = 0; i < events.getLength(); i++) {
            Element event = (Element) events.item(i);
            Object jobId = call.db.value("select job_id from job where user_id = ? and job_code = ?", user.get("user_id"),
                    event.getElementsByTagName("JobID").item(0).getTextContent().trim());
            String eventId = event.getElementsByTagName("EventID").item(0).getTextContent().trim();
            if (jobId == null || eventId.isEmpty()) {
                return "0";
            }
            call.db.update("merge into calendar_event(job_id, device_id, event_id, received_at) key (job_id, device_id)"
                    + " values (?, ?, ?, current_timestamp)", jobId, call.param("DeviceId"), eventId);
        }
        return "1";
    }

    /**
     * A task's completion: AlarmDesc "jobCode,6,rating,orgId,visiting,isSpare,spareDetails,..." for
     * a started task (Accepted or In-Progress) of the executive, with the note (Comment), the
     * customer's signature and, when isSpare is true, the spares used. The completion screen sends
     * its first photo as Photo, photos 2 and 3 as Signature and OdometerPhoto, and the customer's
     * signature as OdometerSign. "1" completed, "0" refused.
     */
    private Object sendJobActivities_vel(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        String[] info = call.param("AlarmDesc").split(",", -1);
        String signature = call.param("OdometerSign").trim();
        if (user == null || info.length < 7 || !info[1].trim().equals("6") || !call.param("MsgType").equals("15")
                || call.param("Comment").trim().isEmpty() || signature.isEmpty()) {
            return "0";
        }
        boolean spare = Boolean.parseBoolean(info[5].trim());
        if (spare && info[6].trim().isEmpty()) {
            return "0";
        }
        Object jobId = call.db.value("select job_id from job where user_id = ? and job_code = ? and installed_product_id is not null"
                + " and status in ('Accepted', 'In-Progress')", user.get("user_id"), info[0].trim());
        if (jobId == null) {
            return "0";
        }
        String rating = info[2].trim();
        call.db.update("update job set status = 'Completed', completed_on = current_timestamp, rating = ?, remarks = ?"
                + " where job_id = ?", rating, call.param("Comment").trim(), jobId);
        call.db.update("insert into job_activity(org_id, user_id, device_id, job_id, status, reason, msg_type, latitude, longitude,"
                + " utc_date_time, photo, signature, comment) values (?, ?, ?, ?, '6', ?, '15', ?, ?, ?, ?, ?, ?)",
                user.get("org_id"), user.get("user_id"), call.param("DeviceId"), jobId, rating, call.param("Latitude"),
                call.param("Longitude"), call.param("UtcDateTime"), call.param("Photo"), signature, call.param("Comment").trim());
        Object activityId = call.db.value("select max(activity_id) from job_activity where job_id = ?", jobId);
        String[] photos = {call.param("Signature"), call.param("OdometerPhoto")};
        for (int i = 0; i < photos.length; i++) {
            if (!photos[i].trim().isEmpty()) {
                call.db.update("insert into job_image(activity_id, seq, image) values (?, ?, ?)", activityId, i + 2, photos[i]);
            }
        }
        call.db.update("insert into task_completion(activity_id, visiting, spare_used, spare_details) values (?, ?, ?, ?)",
                activityId, info[4].trim(), spare, spare ? info[6].trim() : "");
        return "1";
    }

    // ------------------------------------------------------------------ helpers

    /** The day the text gives in the pattern (English month names), or null. */
    private static LocalDate date(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            return format.parse(text.trim()).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            return null;
        }
    }
}
