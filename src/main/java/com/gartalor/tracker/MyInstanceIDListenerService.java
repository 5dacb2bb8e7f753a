/*
 * Declares an empty public class with no members and no behavior.
 */
package com.gartalor.tracker;

public class MyInstanceIDListenerService {

}
