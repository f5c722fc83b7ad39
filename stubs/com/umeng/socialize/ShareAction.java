// Stand-in for the Umeng share SDK (com.umeng.socialize). There is no share service behind it:
// share() records the platform and link in lastPlatform/lastMedia (tests read them), then tells the
// callback onStart and, on the main thread, onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    public static volatile SHARE_MEDIA lastPlatform;
    public static volatile UMWeb lastMedia;

    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public void share() {
        lastPlatform = platform;
        lastMedia = media;
        UMShareListener listener = callback;
        SHARE_MEDIA sharedTo = platform;
        if (listener == null) {
            return;
        }
        listener.onStart(sharedTo);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(sharedTo));
    }
}
