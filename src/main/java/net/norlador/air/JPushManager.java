package net.norlador.air;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's door to the push service: login sets the user's alias and resumes push, logout stops
 * it.
 */
public class JPushManager {

    private final Context mContext;

    public JPushManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public void stopJPush() {
        JPushInterface.stopPush(mContext);
    }

    public void resumeJPush() {
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
    }

    /**
     * Pushes addressed to alias (and to tags, when not null) reach this device.
     */
    public void setAliasAndTags(String alias, Set<String> tags) {
        JPushInterface.setAliasAndTags(mContext, alias, tags);
    }
}
