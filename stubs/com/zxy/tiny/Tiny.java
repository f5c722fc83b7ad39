// Stand-in for Tiny (com.zxy.tiny): Tiny.getInstance().source(file).asFile().withOptions(options)
// .compress(callback) compresses the image off the main thread. It is decoded with an
// inSampleSize that brings its longer side to at most MAX_SIDE pixels and written as a new JPEG in
// the temporary directory (the app's cache directory on Android); the callback gets its path on
// the main thread.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Each compress call starts its own thread. The sample size doubles until the longer side fits.
 * For example, a 4000-pixel side gives 4000, then 2000, then 1000, so inSampleSize ends at 4.
 */
public class Tiny {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(File file) {
        return new Source(file);
    }

    public static class FileCompressOptions {
    }

    public static class Source {
        private final File file;

        Source(File file) {
            this.file = file;
        }

        public FileJob asFile() {
            return new FileJob(file);
        }
    }

    public static class FileJob {
        private final File source;

        FileJob(File source) {
            this.source = source;
        }

        /**
         * The options are ignored, unlike Tiny, which applies their quality, size and output file.
         */
        public FileJob withOptions(FileCompressOptions options) {
            return this;
        }

        public void compress(final FileCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    String out = compressToJpeg(source);
                    main.post(() -> callback.callback(true, out, null));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> callback.callback(false, null, e));
                }
            }, "tiny").start();
        }
    }

    private static String compressToJpeg(File source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longer / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        File out = File.createTempFile("tiny_", ".jpg", new File(System.getProperty("java.io.tmpdir")));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
