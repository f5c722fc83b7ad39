// Stand-in for ImageSelector (com.yuyh.library.imgsel): picker settings. Only multiSelect and
// maxNum change what the stand-in ImgSelActivity does; the look-and-feel, camera and crop settings
// are accepted and left to the system picker.
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
    final boolean multiSelect;
    final int maxNum;

    private ImgSelConfig(Builder builder) {
        this.multiSelect = builder.multiSelect;
        this.maxNum = builder.maxNum;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;

        /**
         * The Context and ImageLoader are dropped here, unlike ImageSelector, whose config keeps
         * the loader to draw its own thumbnails.
         */
        public Builder(Context context, ImageLoader loader) {
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder btnText(String btnText) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder title(String title) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder allImagesText(String text) {
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
