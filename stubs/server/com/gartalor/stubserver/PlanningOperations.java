/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Planning and records of the dispatch module (planning.sql, on the job table of dispatch.sql):
 * the dashboard, creating a schedule (job) for an executive, the job history and calendar, the
 * performance report (also of the manager's executives screens), the top performers, job alarms
 * and their acknowledgement. The screens name an executive by model code
 * (PeopleOperations.MODEL_CODE; its getExecutivesList lists those a job can be given to).
 */
final class PlanningOperations implements Module {
    private static final String NEW_JOBS = "'Pending', 'Approved'";
    private static final String OPEN_JOBS = "'Accepted', 'On the way', 'Reached', 'In-Progress', 'On-Hold'";
    private static final String FINISHED_JOBS = "'Completed', 'Decline'";

    @Override
    public void register(Map<String, Operation> service) {
        service.put("getDashboard", this::getDashboard);
        service.put("getScheduleType", call -> Xml.lookUp(call, "1", "select id as \"ScheduleTypeID\", name as \"ScheduleTypeName\""
                + " from schedule_type order by id"));
        service.put("getCustomerCat", call -> Xml.lookUp(call, "1", "select id as \"CategoryID\", name as \"CategoryName\""
                + " from customer_category order by id"));
        service.put("saveDispatchJobs_Assing", this::saveDispatchJobs_Assing);
        service.put("createLandmark", this::createLandmark);
        service.put("getJobList", call -> jobList(call, false));
        service.put("getJobListCal", call -> jobList(call, true));
        service.put("getDispatchReport", this::getDispatchReport);
        service.put("getTopPerformer", this::getTopPerformer);
        service.put("getJobNotifications", this::getJobNotifications);
        service.put("saveJobAcknowledgement", this::saveJobAcknowledgement);
    }

    @Override
    public void registerFiles(Map<String, Operation> files) {
        files.put("jobImage", this::jobImage);
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"planning.sql"};
    }

    private static String format(Object timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format((Timestamp) timestamp);
    }

    /**
     * The executive's shift of the day: the first duty-on event (job event 12 "Active") and the
     * last duty-off (13 "Inactive") the server took that day, as hh:mm a; "NA" for none.
     */
    private static String[] shift(SoapCall call, Object userId, LocalDate day) throws SQLException {
        Map<String, Object> times = call.db.row("select min(case when msg_type = '12' then received_at end) as shift_in,"
                + " max(case when msg_type = '13' then received_at end) as shift_out from job_activity"
                + " where user_id = ? and job_id is null and cast(received_at as date) = ?", userId, java.sql.Date.valueOf(day));
        return new String[]{times.get("shift_in") == null ? "NA" : format(times.get("shift_in"), "hh:mm a"),
                times.get("shift_out") == null ? "NA" : format(times.get("shift_out"), "hh:mm a")};
    }

    // ------------------------------------------------------------------ dashboard

    /**
     * The executive's jobs due from StartDate to EndDate: all of them (declined ones aside), those
     * accepted and under way, those not yet accepted, those completed; and the shift of the first
     * day. One Dashboard element, then Response_Status "Success"; "-1" alone for an unknown model
     * code or dates.
     */
    private Object getDashboard(SoapCall call) throws SQLException {
        Map<String, Object> user = PeopleOperations.executiveOf(call, call.user(), call.param("ModelCode"));
        LocalDate from = PeopleOperations.day(call.param("StartDate"));
        LocalDate to = PeopleOperations.day(call.param("EndDate"));
        if (user == null || from == null || to == null) {
            return new Xml().add("Response_Status", "-1");
        }
        Map<String, Object> counts = call.db.row("select count(case when status in (" + OPEN_JOBS + ") then 1 end) as accepted,"
                + " count(case when status in (" + NEW_JOBS + ") then 1 end) as pending,"
                + " count(case when status = 'Completed' then 1 end) as completed from job"
                + " where user_id = ? and cast(due_on as date) between ? and ?",
                user.get("user_id"), java.sql.Date.valueOf(from), java.sql.Date.valueOf(to));
        long accepted = (Long) counts.get("accepted");
        long pending = (Long) counts.get("pending");
        long completed = (Long) counts.get("completed");
        String[] shift = shift(call, user.get("user_id"), from);
        return new Xml().add("Dashboard", new Xml().add("TotalJobs", accepted + pending + completed)
                        .add("TotalAcceptedJobs", accepted).add("TotalPendingJobs", pending).add("TotalCompletedJobs", completed)
                        .add("InTime", shift[0]).add("OutTime", shift[1]))
                .add("Response_Status", "Success");
    }

    // ------------------------------------------------------------------ creating a schedule

    /**
     * Creates a job for the executive of AssigneeModelCode, due on DueDate (yyyy-MMM-dd h:mm a, or
     * the day alone), not before today: for an existing customer (CustomerId) or, with CustomerType
     * true, a new customer of the organisation (CustomerName, ContactPerson, Address, Mobile, Email,
     * CityId). The lead type (1-3) is its priority, ScheduleTypeId its schedule type. It waits as a
     * new job for the executive to accept. "1" created; "0" refused: unknown executive, customer,
     * category or schedule type, no purpose, a bad date, planned hours or lead type, a new customer
     * without a name or with a mobile number or e-mail address that is not one.
     */
    private Object saveDispatchJobs_Assing(SoapCall call) throws SQLException {
        Map<String, Object> me = call.user();
        Map<String, Object> assignee = PeopleOperations.executiveOf(call, me, call.param("AssigneeModelCode"));
        LocalDateTime dueOn = dueOn(call.param("DueDate"));
        String purpose = call.param("Purpose").trim();
        int leadType = call.intParam("LeadType", 0);
        int plannedHours = call.intParam("PlannedHours", 0);
        if (me == null || assignee == null || dueOn == null || dueOn.toLocalDate().isBefore(LocalDate.now()) || purpose.isEmpty()
                || leadType < 1 || leadType > 3 || plannedHours < 1
                || call.db.value("select id from schedule_type where cast(id as varchar) = ?", call.param("ScheduleTypeId")) == null
                || call.db.value("select id from customer_category where cast(id as varchar) = ?", call.param("Category")) == null) {
            return "0";
        }
        Object orgId = me.get("org_id");
        boolean newCustomer = Boolean.parseBoolean(call.param("CustomerType"));
        Double lat = call.coordinate("Latitude");
        Double lon = call.coordinate("Longitude");
        Map<String, Object> customer;
        Object stateId = null;
        Object cityId = null;
        Object districtId = null;
        if (newCustomer) {
            String name = call.param("CustomerName").trim();
            String mobile = call.param("Mobile").trim();
            String email = call.param("Email").trim();
            if (name.isEmpty() || !(mobile.isEmpty() || mobile.matches("\\+?[0-9]{10,12}"))
                    || !(email.isEmpty() || email.equals("-") || email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}"))) {
                return "0";
            }
            Map<String, Object> place = call.db.row("select c.city_id, c.name, c.state_id from mc_city c"
                    + " where cast(c.city_id as varchar) = ?", call.param("CityId"));
            stateId = place == null ? null : place.get("state_id");
            cityId = place == null ? null : place.get("city_id");
            districtId = call.db.value("select district_id from mc_district where cast(district_id as varchar) = ?",
                    call.param("DistrictId"));
            long customers = (Long) call.db.value("select count(*) from customer where org_id = ?", orgId);
            call.db.update("insert into customer(org_id, customer_code, customer_name, contact_person, address, city, contact_no,"
                    + " email, latitude, longitude) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", orgId,
                    String.format(Locale.ROOT, "C%03d", customers + 1), name, call.param("ContactPerson").trim(),
                    call.param("Address").trim(), place == null ? "" : place.get("name"), mobile, email.equals("-") ? "" : email,
                    lat == null ? 0 : lat, lon == null ? 0 : lon);
            customer = call.db.row("select * from customer where customer_id = (select max(customer_id) from customer where org_id = ?)",
                    orgId);
        } else {
            customer = call.db.row("select * from customer where org_id = ? and cast(customer_id as varchar) = ?", orgId,
                    call.param("CustomerId"));
            if (customer == null) {
                return "0";
            }
        }
        call.db.update("insert into job(org_id, job_code, customer_id, user_id, purpose, status, priority_id, schedule_type, due_on,"
                + " task_hours, latitude, longitude) values (?, '', ?, ?, ?, 'Pending', ?, ?, ?, ?, ?, ?)", orgId,
                customer.get("customer_id"), assignee.get("user_id"), purpose, leadType, call.intParam("ScheduleTypeId", 0),
                Timestamp.valueOf(dueOn), plannedHours, lat == null ? customer.get("latitude") : lat,
                lon == null ? customer.get("longitude") : lon);
        Object jobId = call.db.value("select max(job_id) from job where org_id = ? and job_code = ''", orgId);
        call.db.update("update job set job_code = ? where job_id = ?", call.param("OrgCode").toUpperCase(Locale.ROOT) + "-S" + jobId, jobId);
        call.db.update("insert into scheduled_job(job_id, created_by, category_id, lead_type, state_id, city_id, district_id)"
                + " values (?, ?, ?, ?, ?, ?, ?)", jobId, me.get("user_id"), call.intParam("Category", 0), leadType, stateId, cityId,
                districtId);
        return "1";
    }

    /** The due time the schedule screen sends, e.g. 2024-Mar-05 3:07 PM or 2024-Mar-05; null when it is neither. */
    private static LocalDateTime dueOn(String text) {
        for (String pattern : new String[]{"yyyy-MMM-dd h:mm a", "yyyy-MMM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                format.setLenient(false);
                Date parsed = format.parse(text.trim());
                if (format.format(parsed).equalsIgnoreCase(text.trim())) {
                    return LocalDateTime.ofInstant(parsed.toInstant(), ZoneId.systemDefault());
                }
            } catch (ParseException e) {
                // the other form
            }
        }
        return null;
    }

    /** Keeps the place as a landmark of the executive of ModelCode: "1" kept, "0" unknown executive or no position. */
    private Object createLandmark(SoapCall call) throws SQLException {
        Map<String, Object> user = PeopleOperations.executiveOf(call, call.user(), call.param("ModelCode"));
        Double lat = call.coordinate("Latitude");
        Double lon = call.coordinate("Longitude");
        if (user == null || lat == null || lon == null) {
            return "0";
        }
        call.db.update("insert into landmark(org_id, user_id, device_id, name, address, latitude, longitude) values (?, ?, ?, ?, ?, ?, ?)",
                user.get("org_id"), user.get("user_id"), call.param("ModelCode"), call.param("Name").trim(),
                call.param("Address").trim(), lat, lon);
        return "1";
    }

    // ------------------------------------------------------------------ history and calendar

    /**
     * The jobs of the executive of ModelCode from StartDate to EndDate (no limit for an empty date),
     * a job dated by its completion when completed and by its due day otherwise; finished jobs
     * (completed, declined) only when IsCompleted is "true". One Job element each, by that date, no
     * status; its JobStatus as the manager's tabs know them (Pending_Due for a new job past due, a
     * job on the way to or at the customer Accepted), with the travel from Latitude/Longitude. The history (getJobList) adds the completion: rating, the signature and photo the
     * completion carried (addresses of the server's jobImage file) and for battery jobs the car;
     * the calendar (getJobListCal) gives the due day as dd-MMM-yyyy with the shift of that day and
     * "-" for a job not overdue.
     */
    private Object jobList(SoapCall call, boolean calendar) throws SQLException {
        Map<String, Object> user = PeopleOperations.executiveOf(call, call.user(), call.param("ModelCode"));
        if (user == null) {
            return new Xml();
        }
        String dated = "cast(case when j.status = 'Completed' then j.completed_on else j.due_on end as date)";
        StringBuilder sql = new StringBuilder("select j.*, c.customer_name, c.contact_person, c.address, c.contact_no,"
                + " datediff('DAY', j.due_on, coalesce(j.completed_on, current_timestamp)) as late_days"
                + " from job j join customer c on c.customer_id = j.customer_id where j.user_id = ?");
        List<Object> args = new ArrayList<>(List.of(user.get("user_id")));
        LocalDate from = PeopleOperations.day(call.param("StartDate"));
        LocalDate to = PeopleOperations.day(call.param("EndDate"));
        if (from != null) {
            sql.append(" and ").append(dated).append(" >= ?");
            args.add(java.sql.Date.valueOf(from));
        }
        if (to != null) {
            sql.append(" and ").append(dated).append(" <= ?");
            args.add(java.sql.Date.valueOf(to));
        }
        if (!Boolean.parseBoolean(call.param("IsCompleted"))) {
            sql.append(" and j.status not in (" + FINISHED_JOBS + ")");
        }
        sql.append(" order by ").append(dated).append(", j.due_on, j.job_id");
        Xml list = new Xml();
        for (Map<String, Object> job : call.db.rows(sql.toString(), args.toArray())) {
            long late = ((Number) job.get("late_days")).longValue();
            String status = DispatchOperations.shownStatus(job);
            Xml item = new Xml().add("JobStatus", status.equals("On the way") || status.equals("Reached") ? "Accepted" : status)
                    .add("JobCode", job.get("job_code"))
                    .add("CustomerName", job.get("customer_name")).add("ContactPerson", job.get("contact_person"))
                    .add("Latitude", job.get("latitude")).add("Longitude", job.get("longitude"))
                    .add("Purpose", job.get("purpose")).add("Address", job.get("address"))
                    .add("DueDate", format(job.get("due_on"), calendar ? "dd-MMM-yyyy" : "dd-MM-yyyy HH:mm:ss"))
                    .add("CreatedDate", format(job.get("created_on"), "dd-MM-yyyy HH:mm:ss"))
                    .add("TaskHours", job.get("task_hours")).add("ContactNo", job.get("contact_no"));
            DispatchOperations.addTravel(item, call, job);
            item.add("PriorityId", job.get("priority_id"))
                    .add("OverDueInDays", calendar && late <= 0 ? "-" : String.valueOf(Math.max(0, late)));
            if (calendar) {
                String[] shift = shift(call, user.get("user_id"), ((Timestamp) job.get("due_on")).toLocalDateTime().toLocalDate());
                list.add("Job", item.add("InTime", shift[0]).add("OutTime", shift[1]));
                continue;
            }
            item.add("CompletedOn", job.get("completed_on") == null ? "NA" : format(job.get("completed_on"), "dd-MM-yyyy HH:mm:ss"))
                    .add("ModeType", job.get("schedule_type"));
            if (job.get("rating") != null) {
                item.add("Rating", job.get("rating"));
            }
            Map<String, Object> completion = call.db.row("select activity_id, length(photo) as photo, length(signature) as signature"
                    + " from job_activity where job_id = ? and status = '6' order by activity_id desc limit 1", job.get("job_id"));
            for (String kind : new String[]{"signature", "photo"}) {
                if (completion != null && completion.get(kind) != null && ((Number) completion.get(kind)).longValue() > 0) {
                    item.add(kind.equals("photo") ? "PhotoUrl" : "SignatureUrl", "http://" + call.host + "/file/jobImage?ActivityId="
                            + completion.get("activity_id") + "&Kind=" + kind);
                }
            }
            DispatchOperations.addSnt(item, job);
            Map<String, Object> car = DispatchOperations.car(call, job.get("job_id"));
            if (car != null) {
                DispatchOperations.addCar(item.add("DueOn", format(job.get("due_on"), "dd-MM-yyyy HH:mm:ss")), car);
            }
            list.add("Job", item);
        }
        return list;
    }

    /** The signature or photo (Kind) a job completion (ActivityId) carried, as the image; null when there is none. */
    private Object jobImage(SoapCall call) throws SQLException {
        String kind = call.param("Kind");
        if (!kind.equals("photo") && !kind.equals("signature")) {
            return null;
        }
        Clob image = (Clob) call.db.value("select " + kind + " from job_activity where cast(activity_id as varchar) = ? and status = '6'",
                call.param("ActivityId"));
        String text = image == null ? "" : image.getSubString(1, (int) image.length());
        return text.isEmpty() ? null : Base64.getMimeDecoder().decode(text);
    }

    // ------------------------------------------------------------------ report

    /**
     * The performance of the executive of ModelCode over the jobs due from FromDate to ToDate
     * (declined ones aside), planned = all of them: Summary with the share pending, under way and
     * completed (OverallPercentage), and of the completed ones the share done by the due time
     * (AcheivementPercentage) and after it (DeviationPercentage); Week with each day's planned
     * (AcceptedJobs) and completed jobs (Date as MM/dd/yyyy hh:mm:ss a), Month the same for each
     * week from FromDate ("Week 1", ...). No status; an unknown executive or bad dates give zeros
     * and no days.
     */
    private Object getDispatchReport(SoapCall call) throws SQLException {
        Map<String, Object> user = PeopleOperations.executiveOf(call, call.user(), call.param("ModelCode"));
        LocalDate from = PeopleOperations.day(call.param("FromDate"));
        LocalDate to = PeopleOperations.day(call.param("ToDate"));
        List<Map<String, Object>> jobs = user == null || from == null || to == null || to.isBefore(from) ? List.of()
                : call.db.rows("select status, due_on, completed_on, cast(due_on as date) as due_day from job"
                + " where user_id = ? and status <> 'Decline' and cast(due_on as date) between ? and ?",
                user.get("user_id"), java.sql.Date.valueOf(from), java.sql.Date.valueOf(to));
        int pending = 0;
        int underWay = 0;
        int completed = 0;
        int late = 0;
        for (Map<String, Object> job : jobs) {
            String status = (String) job.get("status");
            if (status.equals("Completed")) {
                completed++;
                if (((Timestamp) job.get("completed_on")).after((Timestamp) job.get("due_on"))) {
                    late++;
                }
            } else if (NEW_JOBS.contains("'" + status + "'")) {
                pending++;
            } else {
                underWay++;
            }
        }
        Xml summary = new Xml().add("PendingPercentage", percent(pending, jobs.size()))
                .add("InprogressPercentage", percent(underWay, jobs.size()))
                .add("AcheivementPercentage", percent(completed - late, completed))
                .add("DeviationPercentage", percent(late, completed))
                .add("OverallPercentage", percent(completed, jobs.size()));
        Xml week = new Xml();
        Xml month = new Xml();
        if (from != null && to != null) {
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                int[] counts = counts(jobs, day, day);
                week.add("Day", new Xml().add("AcceptedJobs", counts[0]).add("CompletedJobs", counts[1])
                        .add("Date", day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH)) + " 12:00:00 AM"));
            }
            for (LocalDate start = from; !start.isAfter(to); start = start.plusDays(7)) {
                LocalDate end = start.plusDays(6).isAfter(to) ? to : start.plusDays(6);
                int[] counts = counts(jobs, start, end);
                month.add("Period", new Xml().add("AcceptedJobs", counts[0]).add("CompletedJobs", counts[1])
                        .add("Week", "Week " + (ChronoUnit.DAYS.between(from, start) / 7 + 1)));
            }
        }
        return new Xml().add("Summary", summary).add("Week", week).add("Month", month);
    }

    /**
     * The caller's organisation's executives ranked over the jobs due from FromDate to ToDate
     * (declined ones aside): per executive (ExecutiveName) the planned jobs (PlannedJobs), those
     * completed by the due time (CompletionOntime) and after it (CompletionOverdue), and the rank
     * (PlanCompletedOverDueRowno, 1 for the most completed on time, then the fewest overdue); then
     * Response_Status "Success". "-1" alone for an unknown user or bad dates.
     */
    private Object getTopPerformer(SoapCall call) throws SQLException {
        Map<String, Object> user = call.user();
        LocalDate from = PeopleOperations.day(call.param("FromDate"));
        LocalDate to = PeopleOperations.day(call.param("ToDate"));
        if (user == null || from == null || to == null) {
            return new Xml().add("Response_Status", "-1");
        }
        List<Map<String, Object>> executives = call.db.rows("select u.display_name, count(j.job_id) as planned,"
                + " count(case when j.status = 'Completed' and j.completed_on <= j.due_on then 1 end) as on_time,"
                + " count(case when j.status = 'Completed' and j.completed_on > j.due_on then 1 end) as overdue"
                + " from app_user u left join job j on j.user_id = u.user_id and j.status <> 'Decline'"
                + " and cast(j.due_on as date) between ? and ? where u.org_id = ? and u.menu <> 'NA'"
                + " group by u.user_id, u.display_name order by on_time desc, overdue, u.display_name",
                java.sql.Date.valueOf(from), java.sql.Date.valueOf(to), user.get("org_id"));
        Xml list = new Xml();
        for (int i = 0; i < executives.size(); i++) {
            Map<String, Object> executive = executives.get(i);
            list.add("Performer", new Xml().add("ExecutiveName", executive.get("display_name"))
                    .add("PlannedJobs", executive.get("planned")).add("CompletionOntime", executive.get("on_time"))
                    .add("CompletionOverdue", executive.get("overdue")).add("PlanCompletedOverDueRowno", i + 1));
        }
        return list.add("Response_Status", "Success");
    }

    /** The planned and completed jobs due from start to end. */
    private static int[] counts(List<Map<String, Object>> jobs, LocalDate start, LocalDate end) {
        int[] counts = new int[2];
        for (Map<String, Object> job : jobs) {
            LocalDate due = ((java.sql.Date) job.get("due_day")).toLocalDate();
            if (!due.isBefore(start) && !due.isAfter(end)) {
                counts[0]++;
                counts[1] += job.get("status").equals("Completed") ? 1 : 0;
            }
        }
        return counts;
    }

    private static String percent(int part, int whole) {
        return String.format(Locale.ROOT, "%.2f", whole == 0 ? 0.0 : part * 100.0 / whole);
    }

    // ------------------------------------------------------------------ job alarms

    /**
     * The requesting executive's alarms not yet acknowledged, newest first: first an alarm is raised
     * for each of their unfinished jobs whose due day has passed (once for each due time). One
     * Alarm element each (AlarmId, AlarmDescription, JobCode, JobStatus, CustomerName, DateTime), no
     * status.
     */
    private Object getJobNotifications(SoapCall call) throws SQLException {
        Map<String, Object> me = call.user();
        if (me == null) {
            return new Xml();
        }
        call.db.update("insert into job_alarm(job_id, due_on) select j.job_id, j.due_on from job j where j.user_id = ?"
                + " and j.status not in (" + FINISHED_JOBS + ") and cast(j.due_on as date) < current_date"
                + " and not exists (select 1 from job_alarm a where a.job_id = j.job_id and a.due_on = j.due_on)", me.get("user_id"));
        Xml list = new Xml();
        for (Map<String, Object> alarm : call.db.rows("select a.alarm_id, a.due_on, a.raised_at, j.job_code, j.status, c.customer_name"
                + " from job_alarm a join job j on j.job_id = a.job_id join customer c on c.customer_id = j.customer_id"
                + " where j.user_id = ? and a.acknowledged_at is null order by a.raised_at desc, a.alarm_id desc", me.get("user_id"))) {
            list.add("Alarm", new Xml().add("AlarmId", alarm.get("alarm_id"))
                    .add("AlarmDescription", "Job was due on " + format(alarm.get("due_on"), "dd-MMM-yyyy hh:mm a"))
                    .add("JobCode", alarm.get("job_code")).add("JobStatus", alarm.get("status"))
                    .add("CustomerName", alarm.get("customer_name"))
                    .add("DateTime", format(alarm.get("raised_at"), "dd-MMM-yyyy hh:mm a")));
        }
        return list;
    }

    /** The executive acknowledges an alarm of theirs with a comment: "1" taken; "0" unknown or acknowledged alarm, no comment. */
    private Object saveJobAcknowledgement(SoapCall call) throws SQLException {
        Map<String, Object> me = call.user();
        String comment = call.param("Comments").trim();
        if (me == null || comment.isEmpty()) {
            return "0";
        }
        return call.db.update("update job_alarm a set acknowledged_at = current_timestamp, comment = ?"
                + " where cast(a.alarm_id as varchar) = ? and a.acknowledged_at is null"
                + " and a.job_id in (select job_id from job where user_id = ?)", comment, call.param("AlarmId"), me.get("user_id"))
                == 1 ? "1" : "0";
    }
}
