/*
 * Stand-in for the ksoap2-android library (not served by any registry); see SoapEnvelope.
 */
package org.ksoap2.serialization;

/** A simple SOAP element: its text is its value. */
public class SoapPrimitive {
    private final String namespace;
    private final String name;
    private final String value;

    public SoapPrimitive(String namespace, String name, String value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return value;
    }
}
