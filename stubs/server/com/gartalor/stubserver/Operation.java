/*
 * Stand-in written for this project: part of the stub backend server (see StubServer).
 */
package com.gartalor.stubserver;

/**
 * One SOAP operation of the stub server. It returns the content of the {method}Result element:
 * a String (or any value whose text is sent) for a simple result, or an Xml for a complex one.
 */
public interface Operation {
    Object handle(SoapCall call) throws Exception;
}
