// Stand-in for the Umeng share SDK (com.umeng.socialize): a share thumbnail given by its image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
