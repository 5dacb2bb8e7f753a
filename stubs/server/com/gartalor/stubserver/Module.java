/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

import java.util.Map;

/**
 * The operations of one app module. A module puts its operations into the service map under the
 * TRIWebServices method name, and may name SQL resources of its own (tables and seed rows) that
 * the server runs after schema.sql and seed.sql.
 */
public interface Module {
    void register(Map<String, Operation> service);

    /**
     * Files the module hands out by address (GET /file/{name}?{parameters}, e.g. a stored photo):
     * the operation gets the query parameters and returns the file's bytes, or null for none.
     */
    default void registerFiles(Map<String, Operation> files) {
    }

    default String[] sqlResources() {
        return new String[0];
    }
}
