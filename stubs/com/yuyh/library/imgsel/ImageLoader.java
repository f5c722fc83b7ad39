// Stand-in for ImageSelector (com.yuyh.library.imgsel): the caller's thumbnail loader. The
// stand-in ImgSelActivity hands picking to the system picker, so it never asks for thumbnails.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
