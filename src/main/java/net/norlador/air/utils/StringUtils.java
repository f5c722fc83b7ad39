package net.norlador.air.utils;

public class StringUtils {

    /**
     * Pads str on the left with padStr up to size characters, e.g. ("3", 2, "0") gives "03". A
     * string that is already long enough is returned as it is.
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        if (padStr == null || padStr.isEmpty()) {
            padStr = " ";
        }
        StringBuilder pad = new StringBuilder();
        while (pad.length() + str.length() < size) {
            pad.append(padStr);
        }
        pad.setLength(Math.max(0, size - str.length()));
        return pad + str;
    }
}
