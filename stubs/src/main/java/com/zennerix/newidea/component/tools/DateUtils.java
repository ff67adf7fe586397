// Stand-in for the maker's component library (not served by any registry): date helpers.
package com.zennerix.newidea.component.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils extends org.apache.commons.lang3.time.DateUtils {
    public static final ThreadLocal<DateFormat> PATTERN_NO_DELIMITER_FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd"));
    public static final ThreadLocal<DateFormat> PATTERN_HOUR_MINUTE_FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("HH:mm"));
    private static final ThreadLocal<DateFormat> PATTERN_DATE_FORMAT =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd"));

    /** Seconds left until midnight, at least 1. */
    public static long getCurSeconds() {
        Calendar midnight = Calendar.getInstance();
        midnight.setTime(truncate(new Date(), Calendar.DAY_OF_MONTH));
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        return Math.max(1L, (midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000);
    }

    public static boolean before(Date date, Date when) {
        return date.before(when);
    }

    /** Whether the date lies before now. */
    public static boolean before(Date date) {
        return before(date, new Date());
    }

    public static Date addField(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    public static Date setField(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(calendarField, amount);
        return calendar.getTime();
    }

    public static int getField(Date date, int calendarField) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(calendarField);
    }

    /** yyyy-MM-dd */
    public static String formatDate(Date date) {
        return PATTERN_DATE_FORMAT.get().format(date);
    }
}
