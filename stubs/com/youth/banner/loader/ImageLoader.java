// Stand-in for the Banner library 1.4.x (com.youth.banner, not served by any reachable registry):
// the app supplies one of these to load each banner image into the view the banner makes.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
