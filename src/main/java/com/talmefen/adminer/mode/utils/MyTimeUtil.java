/*
 * Converts "yyyy-MM-dd" strings to epoch milliseconds and milliseconds to "MM-dd" labels, both in
 * the device's default time zone.
 */
package com.talmefen.adminer.mode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtil {

    /**
     * Milliseconds of a "yyyy-MM-dd" day; 0 when it is no such day.
     */
    public static long getYYMMDDLByString(String time) {
        try {
            // A new formatter per call, since SimpleDateFormat keeps state; the result is midnight
            // of that day.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getMMDD(long time) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }
}
