/*
 * Glide transformation that redraws a bitmap as a rounded rectangle inset by a margin and leaves
 * everything outside it transparent. The id string keys Glide's cache, so each radius and margin
 * pair is cached apart.
 */
package net.norlador.air.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the image's corners with radius (pixels), inset by margin
 * pixels on every side; the corners and the margin become transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int mRadius;
    private final int mMargin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(context);
        mRadius = radius;
        mMargin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap of the source's size is reused when one is free. outWidth and outHeight
        // are not used, so the output keeps the source's size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // A pooled bitmap can still hold old pixels, so it is cleared to transparent first.
        // Otherwise the corners and the margin would show them.
        result.eraseColor(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps each source pixel to the same canvas pixel. The inset rectangle
        // therefore crops the image instead of scaling it: a margin of 4 on 100x100 keeps pixels 4
        // to 96.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        new Canvas(result).drawRoundRect(rect, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
