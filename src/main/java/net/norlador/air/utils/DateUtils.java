package net.norlador.air.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static int getToYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * This month, 1 to 12.
     */
    public static int getToMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Today's day of the month.
     */
    public static int getToday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Hours from now until date (negative when date is past), with the fraction, so 90 minutes
     * ahead gives 1.5.
     */
    public static double hoursDiffCurr(Date date) {
        return (date.getTime() - System.currentTimeMillis()) / 3600000.0;
    }
}
