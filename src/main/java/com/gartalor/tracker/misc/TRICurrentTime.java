/*
 * Formats the current moment as an English year/month/day-hour:minute:second string in 24-hour
 * time, for subclasses to reuse.
 */
package com.gartalor.tracker.misc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TRICurrentTime {

        public String getCurrentDateTime() {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss", Locale.ENGLISH);

            Date date = new Date();

            return sdf.format(date);

        }
}
