/*
 * Shows a notice in a centred dialog 90% of the display wide whose height follows its content; a
 * tap anywhere on the notice layout closes it.
 */
package net.norlador.air.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;

public class OrderNoticeDialog extends Dialog {
    private Context context;
    @BindView(R.id.ly_notice)
    LinearLayout mLyNotice;
    private DialogInterface.OnClickListener onClickListener;

    public OrderNoticeDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_notice);
        // Binds mLyNotice and the click handler, which needs the content view set first.
        ButterKnife.bind(this);
        this.context = context;
        WindowManager manager = getWindow().getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example 1080 * 9 / 10 = 972 pixels wide on a 1080-pixel display.
        lp.width = width * 9 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The whole notice layout is the close target, so no separate button is needed.
     */
    @OnClick(R.id.ly_notice)
    public void onViewClicked() {
        dismiss();
    }

}
