/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.gartalor.tracker.utilities;

public class TRIGoogleApiConnect {
}
