/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The device's background work: geofences for the geofence service, the tracking reports the
 * tracking service sends, and the status and log files a push command asks for. Each call comes
 * from a registered, active device: "0" answers an unknown device or bad data, "2" a device still
 * waiting for activation (activating it is the administrator's update of its device row).
 */
final class DeviceOperations implements Module {

    /**
     * The message types of the tracking reports (TRICommonValues MESSAGE_TYPE_*). The job events
     * of the dispatch screens (15 job status, 22 job proximity, 23) travel by sendJobActivities too.
     */
    static final Set<String> REPORT_TYPES = Set.of("1", "2", "3", "6", "7", "8", "9", "10", "11", "12", "13", "14");
    /** The form of the device's UTC times (TRICommonMethods.getUtcDateTime). */
    private static final DateTimeFormatter UTC_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH);

    @Override
    public void register(Map<String, Operation> service) {
        service.put("getGeofenceDetails", this::getGeofenceDetails);
        service.put("sendPushFeedback", this::sendPushFeedback);
        service.put("sendFileServer", this::sendFileServer);
        // sendJobActivities carries both the tracking reports and the dispatch job events, told
        // apart by MsgType: the reports are stored here, every other type goes to the operation
        // registered before this module under that name (the job events), or is refused. The
        // dispatch duty on/off shares the trip start/end types but names job "0" ("0,Active,...").
        Operation jobEvents = service.get("sendJobActivities");
        service.put("sendJobActivities", call -> REPORT_TYPES.contains(call.param("MsgType"))
                && !call.param("AlarmDesc").startsWith("0,") ? storeReport(call)
                : jobEvents != null ? jobEvents.handle(call) : "0");
    }

    @Override
    public String[] sqlResources() {
        return new String[]{"device.sql"};
    }

    /**
     * The zones of the device's organisation and those of the device itself, one child per zone
     * point (GeozoneId, SequenceNo, Latitude, Longitude, Type, Distance) in zone and point order,
     * then Response_Status "1"; a refused call has the status alone.
     */
    private Object getGeofenceDetails(SoapCall call) throws SQLException {
        Map<String, Object> device = device(call);
        String status = status(device);
        if (!status.equals("1")) {
            return new Xml().add("Response_Status", status);
        }
        return Xml.list("Geofence", call.db.rows("select z.zone_id as \"GeozoneId\", p.sequence_no as \"SequenceNo\","
                        + " p.latitude as \"Latitude\", p.longitude as \"Longitude\", z.type as \"Type\", z.distance as \"Distance\""
                        + " from geofence_zone z join geofence_point p on p.zone_id = z.zone_id"
                        + " where z.org_id = ? and (z.device_id is null or z.device_id = ?) order by z.zone_id, p.sequence_no",
                        device.get("org_id"), call.param("DeviceId")))
                .add("Response_Status", "1");
    }

    /** Stores one status report of a push command "2": "1" stored; the type must be 1-4. */
    private Object sendPushFeedback(SoapCall call) throws SQLException {
        Map<String, Object> device = device(call);
        String status = status(device);
        if (!status.equals("1")) {
            return status;
        }
        LocalDateTime sentAt = utcTime(call.param("UtcDateTime"));
        if (sentAt == null || !call.param("FeedbackType").matches("[1-4]")) {
            return "0";
        }
        call.db.update("insert into push_feedback(device_id, feedback_type, feedback, sent_at, mobile_unique_id) values (?, ?, ?, ?, ?)",
                device.get("id"), call.param("FeedbackType"), call.param("Feedback"), sentAt, call.param("MobileAppUniqueId"));
        return "1";
    }

    /** Stores an uploaded log file, its content sent as Base64: "1" stored, "0" no name or bad content. */
    private Object sendFileServer(SoapCall call) throws SQLException {
        Map<String, Object> device = device(call);
        String status = status(device);
        if (!status.equals("1")) {
            return status;
        }
        byte[] content;
        try {
            content = Base64.getDecoder().decode(call.param("FileBytes"));
        } catch (IllegalArgumentException e) {
            return "0";
        }
        if (call.param("FileName").isEmpty()) {
            return "0";
        }
        call.db.update("insert into device_log_file(device_id, file_name, content) values (?, ?, ?)",
                device.get("id"), call.param("FileName"), content);
        return "1";
    }

    /**
     * Stores a tracking report: "1" stored, "0" when the position, speed or time is not a
     * number/time the device sends.
     */
    private Object storeReport(SoapCall call) throws SQLException {
        Map<String, Object> device = device(call);
        String status = status(device);
        if (!status.equals("1")) {
            return status;
        }
        LocalDateTime reportedAt = utcTime(call.param("UtcDateTime"));
        double latitude, longitude, speed;
        try {
            latitude = Double.parseDouble(call.param("Latitude"));
            longitude = Double.parseDouble(call.param("Longitude"));
            speed = Double.parseDouble(call.param("Speed"));
        } catch (NumberFormatException e) {
            return "0";
        }
        if (reportedAt == null || Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            return "0";
        }
        call.db.update("insert into location_report(device_id, msg_type, latitude, longitude, reported_at, speed, gps_valid,"
                        + " bit_alarm, alarm_desc, mobile_unique_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                device.get("id"), call.param("MsgType"), latitude, longitude, reportedAt, speed,
                call.param("GpsValid").equals("1"), Boolean.parseBoolean(call.param("BitAlarm")),
                call.param("AlarmDesc"), call.param("MobileUniqueId"));
        return "1";
    }

    /** The device row of the request's org code and device id (with its org_id), or null. */
    private static Map<String, Object> device(SoapCall call) throws SQLException {
        return call.db.row("select d.* from device d join organisation o on o.org_id = d.org_id"
                + " where o.org_code = ? and d.device_id = ?", call.param("OrgCode"), call.param("DeviceId"));
    }

    /** "1" for an active device, "2" for one waiting for activation, "0" for none. */
    private static String status(Map<String, Object> device) {
        return device == null ? "0" : (Boolean) device.get("active") ? "1" : "2";
    }

    private static LocalDateTime utcTime(String text) {
        try {
            return LocalDateTime.parse(text, UTC_TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
