package com.gartalor.tracker.helpers;

/**
 * The static debug logger under the name most classes use; the methods are L's.
 */
public class GartalorLog extends L {
}
