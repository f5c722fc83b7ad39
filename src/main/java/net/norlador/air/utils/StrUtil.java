/*
 * Checks mobile numbers and email addresses. Null or empty input is rejected before any matching.
 */
package net.norlador.air.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

public class StrUtil {

    /**
     * A mainland mobile number: 11 digits, 1 then 3-9 then 9 more digits.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhone(String phone) {
        // matches() needs the whole string to fit, so "+8613812345678" or a number with spaces
        // fails.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isEmailValid(String email) {
        // Uses Android's built-in email address pattern.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
