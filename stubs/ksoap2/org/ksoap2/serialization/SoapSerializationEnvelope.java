/*
 * Stand-in for the ksoap2-android library (not served by any registry); see SoapEnvelope.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

/** Envelope of SoapObject bodies; dotNet qualifies the request's children with its namespace. */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first child of the reply body (the method's result): a SoapObject or a SoapPrimitive. */
    public Object getResponse() {
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }
}
