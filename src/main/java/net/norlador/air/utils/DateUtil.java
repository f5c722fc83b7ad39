package net.norlador.air.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Now, formatted with pattern, e.g. getDate("yyyy-MM-dd") gives "2024-03-07".
     */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Whether time is not earlier than reference, both parsed with pattern; false when either
     * does not parse.
     */
    public static boolean toTimeCompare(String time, String reference, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return !format.parse(time).before(format.parse(reference));
        } catch (ParseException e) {
            return false;
        }
    }
}
