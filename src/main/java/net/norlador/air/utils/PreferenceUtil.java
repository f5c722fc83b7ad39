package net.norlador.air.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.norlador.air.App;

/**
 * Small values (token, username, last request's error code and body, Location header) in the
 * app's SharedPreferences.
 */
public class PreferenceUtil {

    private static final String NAME = "air_preferences";

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static boolean commitString(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static boolean commitInt(String key, int value) {
        return preferences().edit().putInt(key, value).commit();
    }

    /**
     * Clears every value (used on logout).
     */
    public static boolean removeAll() {
        return preferences().edit().clear().commit();
    }
}
