/*
 * Asks for a refund reason in a centred dialog 90% of the display wide, with cancel and confirm
 * buttons. Button taps arrive through onViewClicked and go to the caller's listener, confirm
 * carrying the trimmed text. The dialog never dismisses itself, and resetRate clears the text box
 * for reuse.
 */
package net.norlador.air.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;

public class OrderRefundDialog extends Dialog {
    private Context context;
    @BindView(R.id.et_pop_refund)
    EditText mEtPopRefund;
    @BindView(R.id.bt_pop_refund_cancel)
    Button mBtPopRefundCancel;
    @BindView(R.id.bt_pop_refund_confirm)
    Button mBtPopRefundConfirm;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void cancelClick();

        /**
         * content is the EditText text with surrounding whitespace removed; it may be empty.
         */
        void confirmClick(String content);
    }

    public OrderRefundDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.refund_dialog);
        // Binding follows setContentView so the text field and buttons can be found.
        ButterKnife.bind(this);
        this.context = context;
        WindowManager manager = getWindow().getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = width * 9 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Clears only the reason text; this dialog keeps no other input.
     */
    public void resetRate() {
        mEtPopRefund.setText("");
    }

    @OnClick({R.id.bt_pop_refund_cancel, R.id.bt_pop_refund_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pop_refund_cancel:
                if (onClickListener != null) {
                    onClickListener.cancelClick();
                }
                break;
            case R.id.bt_pop_refund_confirm:
                if (onClickListener != null) {
                    // With no listener set, both buttons are inert.
                    onClickListener.confirmClick(mEtPopRefund.getText().toString().trim());
                }
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
