/*
 * Compresses an image file through the Tiny library. One lazily created instance holds a single
 * options object, which every compressImage call reuses. The compressed file is handed to the
 * caller's FileCallback.
 */
package net.norlador.air.utils;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;

public class ImageCompression {

    private static ImageCompression mImageCompression;
    private String outPath = "";
    private Tiny.FileCompressOptions mOptions;
    private ImageCompression(){
        mOptions = new Tiny.FileCompressOptions();
    }

    /**
     * 单例模式
     * @return
     */
    public static ImageCompression getInstance(){
        if (mImageCompression == null){
            mImageCompression = new ImageCompression();
        }
        return mImageCompression;
    }


    /**
     * 压缩图片
     * @param path
     * @param callback
     */
    public void compressImage(String path, FileCallback callback){
        File destDir = new File(path);
        // The path is wrapped in a File, and asFile makes Tiny report the result as a file through
        // the callback.
        Tiny.getInstance().source(destDir).asFile().withOptions(mOptions).compress(callback);

    }



}
