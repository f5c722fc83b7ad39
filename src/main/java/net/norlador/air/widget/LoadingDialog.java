/*
 * Loading indicator dialog that shows a message beside an animated progress GIF. The constructors
 * only store the context and message and set the cancel behaviour; the views are created in
 * onCreate, which reads the stored message at that moment.
 */
package net.norlador.air.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.norlador.air.R;

public class LoadingDialog extends Dialog {
    private Context mContext;
    private TextView tv;
    private ImageView img;
    /**
     * Label text; defaults to the loadingInfo string resource unless a constructor or setText
     * supplies one.
     */
    private String str;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle2);
        this.mContext = context;
        this.str = context.getString(R.string.loadingInfo);
        this.setCanceledOnTouchOutside(false);// 触摸屏幕时效果(false:无效)
        this.setCancelable(true);// 点击返回键时效果
    }

    public LoadingDialog(Context context, String str) {
        super(context, R.style.loadingDialogStyle2);
        this.mContext = context;
        this.str = str;
        this.setCanceledOnTouchOutside(false);// 触摸屏幕时效果(false:无效)
        this.setCancelable(true);// 点击返回键时效果
    }

    private LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.str = context.getString(R.string.loadingInfo);
        this.mContext = context;
        this.setCanceledOnTouchOutside(false);// 触摸屏幕时效果(false:无效)
        this.setCancelable(true);// 点击返回键时效果
    }

    private LoadingDialog(Context context, int theme, String str) {
        super(context, theme);
        this.str = str;
        this.mContext = context;
        this.setCanceledOnTouchOutside(false);// 触摸屏幕时效果(false:无效)
        this.setCancelable(true);// 点击返回键时效果
    }

    /**
     * Only updates the stored message; the label reads it in onCreate, so a call after the dialog
     * has first been shown leaves the visible text unchanged.
     */
    public void setText(String str) {
        this.str = str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_loading);
        tv = (TextView) this.findViewById(R.id.tv_dialog);
        tv.setText(str);
        img = (ImageView) this.findViewById(R.id.progress_img);
        // Loads the same progress GIF used by AirLoadingLayout's loading panel into this dialog's
        // image.
        Glide.with(mContext).load(R.drawable.progress).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
    }

}
