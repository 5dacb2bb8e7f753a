/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * One SOAP request: the operation, its parameters by element name, the Host header it came to
 * and the server's database. Every request of the app also carries its identity: OrgCode,
 * DeviceId, UserId and OrgId (the last two empty before login).
 */
public final class SoapCall {
    public final String operation;
    public final String host;
    public final Db db;
    private final Map<String, String> params;

    SoapCall(String operation, Map<String, String> params, String host, Db db) {
        this.operation = operation;
        this.params = params;
        this.host = host;
        this.db = db;
    }

    /** The parameter's text, or "" when the request did not send it. */
    public String param(String name) {
        return params.getOrDefault(name, "");
    }

    /** The same request with the parameter set to the value, for a module that hands a request on. */
    public SoapCall with(String name, String value) {
        Map<String, String> changed = new HashMap<>(params);
        changed.put(name, value);
        return new SoapCall(operation, changed, host, db);
    }

    /** The organisation row of the request's OrgCode, or null for an unknown code. */
    public Map<String, Object> org() throws SQLException {
        return db.row("select * from organisation where org_code = ?", param("OrgCode"));
    }

    /** The id of the request's organisation, or null. */
    public Object orgId() throws SQLException {
        Map<String, Object> org = org();
        return org == null ? null : org.get("org_id");
    }

    /** The request's own user (its UserId within its OrgCode) with the org code, or null. */
    public Map<String, Object> user() throws SQLException {
        return db.row("select u.*, o.org_code from app_user u join organisation o on o.org_id = u.org_id"
                + " where o.org_code = ? and cast(u.user_id as varchar) = ?", param("OrgCode"), param("UserId"));
    }

    /** The value sent, "" for none. */
    static String text(String value) {
        return value == null ? "" : value;
    }

    /** The value sent as a number, 0 when it is none or not a number. */
    static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** The parameter as a whole number, or otherwise when it is none. */
    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The parameter as a latitude or longitude; null when it is none or 0 (the device had no fix). */
    public Double coordinate(String name) {
        try {
            double value = Double.parseDouble(param(name).trim());
            return value == 0 ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
