/*
 * Glide passes transform the decoded bitmap and the requested size, and uses getId as part of its
 * cache key. The crop is not a pixel copy: a bitmap shader paints the source into a filled circle,
 * and the shader's matrix scales and centres the source so that its middle square fills the
 * output.
 */
package net.norlador.air.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the image to a circle: the largest centred square, scaled to
 * the smaller of the requested sides, with everything outside the inscribed circle transparent.
 */
public class CropCircleTransformation extends BitmapTransformation {

    public CropCircleTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A 200x100 request gives a 100x100 output, so the requested aspect ratio is not kept.
        int size = Math.min(outWidth, outHeight);
        // A pooled bitmap of the same size is reused when one is free. ARGB_8888 keeps the alpha
        // channel that the corners outside the circle need.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        // Example: a 400x300 source and a size of 150 give side 300 and scale 0.5. The shift is
        // then -(100 / 2 * 0.5) = -25 px in x and 0 in y, so the middle 300x300 square maps onto
        // the 150x150 output.
        int side = Math.min(toTransform.getWidth(), toTransform.getHeight());
        float scale = (float) size / side;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-(toTransform.getWidth() - side) / 2f * scale, -(toTransform.getHeight() - side) / 2f * scale);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        // Only pixels inside the circle are painted; the rest of result is not drawn on.
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The id has no parameters because the output depends only on the requested size.
        return "CropCircleTransformation()";
    }
}
