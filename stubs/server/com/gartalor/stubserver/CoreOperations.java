/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.util.Map;

/** Core operations: device registration, tracking preferences and login. */
final class CoreOperations implements Module {

    @Override
    public void register(Map<String, Operation> service) {
        service.put("postDevice", this::postDevice);
        service.put("getPreferencesSettings", this::getPreferencesSettings);
        service.put("sendLoginDetails", this::sendLoginDetails);
    }

    /**
     * Registers the device (again) in its organisation: "-1" unknown org code, "0" no device id or
     * a mobile number that is not 10-12 digits, "1" active, "2" waiting for an administrator to
     * activate it (organisations without auto_activate).
     */
    private Object postDevice(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return "-1";
        }
        String deviceId = call.param("DeviceId");
        String mobileNo = call.param("MobileNo");
        if (deviceId.isEmpty() || !mobileNo.matches("\\+?[0-9]{10,12}")) {
            return "0";
        }
        Object orgId = org.get("org_id");
        Boolean active = (Boolean) call.db.value("select active from device where org_id = ? and device_id = ?", orgId, deviceId);
        if (active == null) {
            active = (Boolean) org.get("auto_activate");
            call.db.update("insert into device(org_id, device_id, mobile_no, push_token, application_id, active) values (?, ?, ?, ?, ?, ?)",
                    orgId, deviceId, mobileNo, call.param("PushToken"), call.param("ApplicationId"), active);
        } else {
            call.db.update("update device set mobile_no = ?, push_token = ?, application_id = ? where org_id = ? and device_id = ?",
                    mobileNo, call.param("PushToken"), call.param("ApplicationId"), orgId, deviceId);
        }
        return active ? "1" : "2";
    }

    /** The tracking preferences of the device's organisation: "0" unregistered device, "2" not yet active. */
    private Object getPreferencesSettings(SoapCall call) throws SQLException {
        Map<String, Object> device = call.db.row("select d.org_id, d.active from device d join organisation o on o.org_id = d.org_id"
                + " where o.org_code = ? and d.device_id = ?", call.param("OrgCode"), call.param("DeviceId"));
        if (device == null || !(Boolean) device.get("active")) {
            return new Xml().add("Response_Status", device == null ? "0" : "2");
        }
        return new Xml().add("Response_Status", "1").addAll(call.db.row("select service_mode as \"ServiceMode\","
                + " polling_interval as \"PollingInterval\", report_interval as \"ReportInterval\","
                + " change_frequency as \"ChangeFrequency\", battery_percentage as \"BatteryPercentage\","
                + " track_from_date as \"TrackFromDate\", track_to_date as \"TrackToDate\", track_from_time as \"TrackFromTime\","
                + " track_to_time as \"TrackToTime\", track_days as \"TrackDays\" from tracking_preference where org_id = ?",
                device.get("org_id")));
    }

    /**
     * Checks the user name and password within the request's organisation: "-1" unknown org code,
     * "0" bad credentials, "1" with the user's details and menu ids; a login is recorded with the
     * device it came from.
     */
    private Object sendLoginDetails(SoapCall call) throws SQLException {
        Map<String, Object> org = call.org();
        if (org == null) {
            return new Xml().add("Response_Status", "-1");
        }
        Map<String, Object> user = call.db.row("select user_id, display_name, is_sales, menu from app_user"
                + " where org_id = ? and user_name = ? and password = ?", org.get("org_id"), call.param("UserName"), call.param("Password"));
        if (user == null) {
            return new Xml().add("Response_Status", "0");
        }
        call.db.update("insert into user_login(user_id, device_id) values (?, ?)", user.get("user_id"), call.param("DeviceId"));
        return new Xml().add("Response_Status", "1")
                .add("DisplayName", user.get("display_name"))
                .add("UserId", user.get("user_id"))
                .add("OrgId", org.get("org_id"))
                .add("IsSales", user.get("is_sales"))
                .add("Organization", org.get("name"))
                .add("Menu", user.get("menu"));
    }
}
