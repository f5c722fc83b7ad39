/*
 * Stand-in for the JPush push SDK (not part of this build). It only remembers, in memory, whether
 * push is stopped and which alias and tags are set, so the app's login and logout paths run; no
 * push message is ever received.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean sStopped;
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    public static synchronized void stopPush(Context context) {
        sStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        sStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static synchronized String getAlias() {
        return sAlias;
    }

    /**
     * A null alias or null tags leave the current value unchanged.
     */
    public static synchronized void setAliasAndTags(Context context, String alias, Set<String> tags) {
        if (alias != null) {
            sAlias = alias;
        }
        if (tags != null) {
            sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
    }

}
