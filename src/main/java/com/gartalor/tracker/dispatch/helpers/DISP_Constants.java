package com.gartalor.tracker.dispatch.helpers;

/**
 * Constants shared by the screens that implement this interface and use them unqualified.
 */
public interface DISP_Constants {

    /**
     * Short month names indexed by the zero-based month a date picker gives (0 = January). The
     * screens build dd-MMM-yyyy texts with them, e.g. "05-" + MONTHS[0] + "-2024".
     */
    String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
}
