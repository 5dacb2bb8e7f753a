package com.gartalor.tracker.helpers;

/**
 * The static debug logger under another name; the methods are L's.
 */
public class AppLog extends L {
}
