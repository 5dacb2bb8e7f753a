/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's H2 database: one connection and small helpers that take SQL with ? parameters.
 * Unquoted names are lower case; a quoted alias keeps its case (select name as "DisplayName"),
 * which names the XML element when a row becomes Xml.
 */
public final class Db {
    private final Connection connection;

    Db(String url) throws SQLException {
        // registered from this class loader too (tests run in several class loaders)
        org.h2.Driver.load();
        connection = DriverManager.getConnection(url);
    }

    public Connection connection() {
        return connection;
    }

    /** Every row, each a map from column label to value in column order. */
    public List<Map<String, Object>> rows(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args); ResultSet result = statement.executeQuery()) {
            ResultSetMetaData meta = result.getMetaData();
            List<Map<String, Object>> rows = new ArrayList<>();
            while (result.next()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), result.getObject(i));
                }
                rows.add(row);
            }
            return rows;
        }
    }

    /** The first row, or null when there is none. */
    public Map<String, Object> row(String sql, Object... args) throws SQLException {
        List<Map<String, Object>> rows = rows(sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first column of the first row, or null when there is no row. */
    public Object value(String sql, Object... args) throws SQLException {
        Map<String, Object> row = row(sql, args);
        return row == null ? null : row.values().iterator().next();
    }

    /** Runs an insert, update or delete and returns the number of rows it changed. */
    public int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement statement = prepare(sql, args)) {
            return statement.executeUpdate();
        }
    }

    void runScript(String resource) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            statement.execute("runscript from 'classpath:/" + resource + "'");
        }
    }

    void close() throws SQLException {
        connection.close();
    }

    private PreparedStatement prepare(String sql, Object... args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            statement.setObject(i + 1, args[i]);
        }
        return statement;
    }
}
