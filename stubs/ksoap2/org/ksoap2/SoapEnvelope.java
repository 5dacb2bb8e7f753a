/*
 * Stand-in for the ksoap2-android library (not served by any registry): a small SOAP 1.1 client
 * holding only what the Gartalor tracker uses. Written for this project; see stubs/README section
 * in the project README.
 */
package org.ksoap2;

/** The SOAP envelope: the request body that goes out and the reply body that comes back. */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }
}
