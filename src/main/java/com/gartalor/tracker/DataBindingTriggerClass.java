/*
 * Declares an empty public class that has no fields or methods.
 */
package com.gartalor.tracker;

public class DataBindingTriggerClass {
}
