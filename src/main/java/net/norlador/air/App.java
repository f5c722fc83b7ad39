package net.norlador.air;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.ToastUtils;

/**
 * The Application. It holds the app context, the persistent object cache and the push manager,
 * and shows the error of the last failed request, which CampusRepository leaves in
 * PreferenceUtil as "code" (HTTP status, 0 when the call never got a response) and "error"
 * (response body).
 */
public class App extends Application {

    private static Context sAppContext;
    private static CacheManager sCacheManager;

    private JPushManager mJPushManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
        sCacheManager = new CacheManager(this);
        mJPushManager = new JPushManager(this);
        // The login gates read Constant.userProfileBean, so a profile cached by an earlier run
        // counts as logged in from the start.
        Constant.userProfileBean = sCacheManager.get("user_profile", UserProfileBean.class);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static CacheManager getCacheManager() {
        return sCacheManager;
    }

    public JPushManager getJPushManager() {
        return mJPushManager;
    }

    /**
     * Error of an ordinary request: a 401 means the user must log in, so the login screen opens;
     * any other failure is toasted with the server's message.
     */
    public void showError(Activity activity) {
        if (activity == null) {
            return;
        }
        if (PreferenceUtil.getInt("code", 0) == 401) {
            ToastUtils.showShort(activity, "请先登录");
            LauncherActivity.jumpTo(activity);
        } else {
            ToastUtils.showShort(activity, errorMessage(activity));
        }
    }

    /**
     * Error of a login request (the user is already on the login form): the failure is toasted,
     * and a 401 without a server message reads as wrong credentials.
     */
    public void showLoginError(Activity activity) {
        if (activity == null) {
            return;
        }
        String message = serverMessage();
        if (TextUtils.isEmpty(message)) {
            message = PreferenceUtil.getInt("code", 0) == 401 ? "用户名或密码错误" : errorMessage(activity);
        }
        ToastUtils.showShort(activity, message);
    }

    private String errorMessage(Context context) {
        String message = serverMessage();
        return TextUtils.isEmpty(message) ? context.getString(R.string.err_msg_data_request_error) : message;
    }

    /**
     * The "message" (or "error") text of the stored JSON error body, or null.
     */
    private static String serverMessage() {
        String body = PreferenceUtil.getString("error", "");
        if (PreferenceUtil.getInt("code", 0) == 0 || TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                for (String key : new String[]{"message", "error"}) {
                    JsonElement value = object.get(key);
                    if (value != null && value.isJsonPrimitive()) {
                        return value.getAsString();
                    }
                }
            }
        } catch (RuntimeException e) {
            // Not JSON: no server message.
        }
        return null;
    }

    /**
     * Objects kept across restarts as JSON in their own SharedPreferences file (so logging out,
     * which clears PreferenceUtil, leaves e.g. the city list in place).
     */
    public static class CacheManager {
        private final SharedPreferences mPreferences;
        private final Gson mGson = new Gson();

        CacheManager(Context context) {
            mPreferences = context.getSharedPreferences("object_cache", Context.MODE_PRIVATE);
        }

        /**
         * The value stored under key, or null when there is none or it no longer parses.
         */
        public <T> T get(String key, Class<T> type) {
            String json = mPreferences.getString(key, null);
            if (json == null) {
                return null;
            }
            try {
                return mGson.fromJson(json, type);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /**
         * Stores value under key; a null value removes the key. Returns whether it was written.
         */
        public boolean put(String key, Object value) {
            SharedPreferences.Editor editor = mPreferences.edit();
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, mGson.toJson(value));
            }
            return editor.commit();
        }
    }
}
