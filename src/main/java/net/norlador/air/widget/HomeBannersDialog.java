/*
 * Shows a banner image in a dialog pinned to the top centre of the screen, 90% of the display
 * width and full height. The constructor sets the layout, binds the icon and close views with
 * ButterKnife, then sizes the window; setData loads an image URL with Glide, and taps go through
 * onViewClicked.
 */
package net.norlador.air.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.norlador.air.R;

public class HomeBannersDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    private OnClickListener onClickListener;

    /**
     * Callback for a tap on the banner image, kept apart from the close button.
     */
    public interface OnClickListener {
        void bannerClick();
    }

    public HomeBannersDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_home_banners);
        // Binding has to follow setContentView so the annotated ids can be found.
        ButterKnife.bind(this);

        mContext = context;
        WindowManager manager = getWindow().getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Integer math: on a 1080-pixel-wide display the dialog is 1080 * 9 / 10 = 972 pixels
        // wide.
        lp.width = width * 9 / 10;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Shows the placeholder mipmap until the image at src has loaded.
     */
    public void setData(String src) {
        Glide
                .with(mContext)
                .load(src)
                .placeholder(R.mipmap.ad_instruction_default)
                .into(mImgIcon);
    }

    @OnClick({R.id.img_icon, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_icon:
                // Tapping the banner reports it but leaves the dialog open; only the close button
                // dismisses.
                if (onClickListener != null) {
                    onClickListener.bannerClick();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
