/*
 * Holds three alert messages for visit submission; interface fields are implicitly public static
 * final, so these are shared constants.
 */
package com.gartalor.tracker.rajshreebio.interfaces;

public interface RSBUpdateText {

    public String myVisitSuccessAlert = "Your visit details has been submitted successfully";

    public String myVisitInsertAlert ="Your visit details has been saved successfully";

    public String myVisitFailureAlert = "Unable to submit the details. Please try again.";
}
