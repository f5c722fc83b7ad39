// Stand-in for the Umeng share SDK (com.umeng.socialize): answers the running application's
// package name.
package com.umeng.socialize.utils;

import android.app.Application;

public class ContextUtil {

    public static String getPackageName() {
        return application().getPackageName();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
