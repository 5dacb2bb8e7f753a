/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The content of a complex result: ordered child elements, each holding text or nested Xml. The
 * app's SOAP client reads an element with children (or with no content) as a SoapObject and one
 * with text as a SoapPrimitive, so an empty Xml reaches the app as "anyType{}".
 */
public final class Xml {
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    /** Adds a child element: an Xml nests, null is an empty element, any other value is its text. */
    public Xml add(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** Adds one child element per column of the row, named by the column label, in column order. */
    public Xml addAll(Map<String, ?> row) {
        row.forEach(this::add);
        return this;
    }

    public static Xml of(Map<String, ?> row) {
        return new Xml().addAll(row);
    }

    /** One child element named itemName per row, e.g. the items of a list. */
    public static Xml list(String itemName, List<? extends Map<String, ?>> rows) {
        Xml list = new Xml();
        rows.forEach(row -> list.add(itemName, of(row)));
        return list;
    }

    /**
     * A pick list of a screen: the query's rows as Item elements of Collection, then Response_Status
     * status; Response_Status "-1" alone for an unknown org code.
     */
    public static Xml lookUp(SoapCall call, String status, String sql, Object... args) throws SQLException {
        if (call.org() == null) {
            return new Xml().add("Response_Status", "-1");
        }
        return new Xml().add("Collection", list("Item", call.db.rows(sql, args))).add("Response_Status", status);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            Object value = values.get(i);
            out.append('<').append(names.get(i)).append('>');
            if (value != null) {
                out.append(value instanceof Xml ? value.toString() : escape(value.toString()));
            }
            out.append("</").append(names.get(i)).append('>');
        }
        return out.toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
