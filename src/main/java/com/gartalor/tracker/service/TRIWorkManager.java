/*
 * Declares an empty public class with no fields or methods.
 */
package com.gartalor.tracker.service;

public class TRIWorkManager {
}
