/*
 * Returns the default time zone's UTC offset in milliseconds, read on the first call and reused
 * afterwards; 999 means not read yet.
 */
package com.lanvetra.jigsaw.utils;

import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtils {
    private static long cachedUtcOffset = 999;

    public static long getUtcOffset() {
        if (cachedUtcOffset == 999) {
            cachedUtcOffset = TimeZone.getDefault().getOffset(new Date().getTime());
        }
        return cachedUtcOffset;
    }
}
