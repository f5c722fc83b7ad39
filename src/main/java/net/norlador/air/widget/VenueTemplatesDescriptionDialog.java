/*
 * Shows a description string in a dialog that closes from its close button. The constructor
 * inflates the layout, binds the views and then sizes the window, and setData fills in the text
 * afterwards.
 */
package net.norlador.air.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;

public class VenueTemplatesDescriptionDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.ly_notice)
    LinearLayout mLyNotice;

    public VenueTemplatesDescriptionDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_venue_templates_description);
        // Binding must follow setContentView because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth(); //获取屏幕宽度
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Nine tenths of the display width: 1080 px gives 972 px, and integer division truncates
        // any remainder.
        lp.width = (9 * width) / 10;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    public void setData(String description) {
        // The views are bound in the constructor, so this works any time after construction.
        mTvDescription.setText(description);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }
}
