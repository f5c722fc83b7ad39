/*
 * Collects an order rating of one to five stars plus free text in a centred dialog 90% of the
 * display wide. Star taps call selectRating, which marks the first N star views selected and
 * stores N; confirm hands that number as a string, with the trimmed comment, to the caller's
 * listener. Neither button dismisses the dialog itself, and resetRate returns it to five stars and
 * empty text for reuse.
 */
package net.norlador.air.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;

public class OrderCommentDialog extends Dialog {
    private Context context;
    /**
     * Current star count read on confirm; selectRating keeps it in step with the star views.
     */
    private int ratingSelected = 5;//默认5星
    @BindView(R.id.iv_star_01)
    ImageView mIvStar01;
    @BindView(R.id.iv_star_02)
    ImageView mIvStar02;
    @BindView(R.id.iv_star_03)
    ImageView mIvStar03;
    @BindView(R.id.iv_star_04)
    ImageView mIvStar04;
    @BindView(R.id.iv_star_05)
    ImageView mIvStar05;
    @BindView(R.id.et_pop_comment)
    EditText mEtPopComment;
    @BindView(R.id.bt_pop_comment_cancel)
    Button mBtPopCommentCancel;
    @BindView(R.id.bt_pop_comment_confirm)
    Button mBtPopCommentConfirm;
    /**
     * Receives cancel and confirm taps; with none set, those two buttons do nothing.
     */
    private OrderCommentDialog.OnClickListener onClickListener;

    public interface OnClickListener {
        void cancelClick();

        /**
         * score is the star count as a decimal string, e.g. "3", and content the trimmed text,
         * which may be empty.
         */
        void confirmClick(String score, String content);
    }

    public OrderCommentDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.comment_dialog);
        // Binding follows setContentView so the star, text and button views already exist.
        ButterKnife.bind(this);
        this.context = context;
        WindowManager manager = getWindow().getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // On a 720-pixel-wide display this gives 720 * 9 / 10 = 648 pixels.
        lp.width = width * 9 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Restores five stars on both the views and ratingSelected and empties the comment box, so a
     * reused dialog does not carry the previous input.
     */
    public void resetRate() {
        selectRating(5);
        mEtPopComment.setText("");
    }

    @OnClick({R.id.iv_star_01, R.id.iv_star_02, R.id.iv_star_03, R.id.iv_star_04, R.id.iv_star_05, R.id.bt_pop_comment_cancel, R.id.bt_pop_comment_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_star_01:
                selectRating(1);
                break;
            case R.id.iv_star_02:
                selectRating(2);
                break;
            case R.id.iv_star_03:
                selectRating(3);
                break;
            case R.id.iv_star_04:
                selectRating(4);
                break;
            case R.id.iv_star_05:
                selectRating(5);
                break;
            case R.id.bt_pop_comment_cancel:
                if (onClickListener != null) {
                    onClickListener.cancelClick();
                }
                break;
            case R.id.bt_pop_comment_confirm:
                if (onClickListener != null) {
                    // Tapping the third star and then confirm with "  ok " typed sends ("3",
                    // "ok").
                    onClickListener.confirmClick(String.valueOf(ratingSelected), mEtPopComment.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Selection is cumulative: rating N selects stars 1 to N and clears the rest, e.g. 2 selects
     * the first two and clears three to five. 0 clears every star; a value outside 0 to 5 matches
     * no case and changes neither the views nor ratingSelected.
     */
    private void selectRating(int rating) {
        switch (rating) {
            case 0:
                mIvStar01.setSelected(false);
                mIvStar02.setSelected(false);
                mIvStar03.setSelected(false);
                mIvStar04.setSelected(false);
                mIvStar05.setSelected(false);
                ratingSelected = 0;
                break;
            case 1:
                mIvStar01.setSelected(true);
                mIvStar02.setSelected(false);
                mIvStar03.setSelected(false);
                mIvStar04.setSelected(false);
                mIvStar05.setSelected(false);
                ratingSelected = 1;
                break;
            case 2:
                mIvStar01.setSelected(true);
                mIvStar02.setSelected(true);
                mIvStar03.setSelected(false);
                mIvStar04.setSelected(false);
                mIvStar05.setSelected(false);
                ratingSelected = 2;
                break;
            case 3:
                mIvStar01.setSelected(true);
                mIvStar02.setSelected(true);
                mIvStar03.setSelected(true);
                mIvStar04.setSelected(false);
                mIvStar05.setSelected(false);
                ratingSelected = 3;
                break;
            case 4:
                mIvStar01.setSelected(true);
                mIvStar02.setSelected(true);
                mIvStar03.setSelected(true);
                mIvStar04.setSelected(true);
                mIvStar05.setSelected(false);
                ratingSelected = 4;
                break;
            case 5:
                mIvStar01.setSelected(true);
                mIvStar02.setSelected(true);
                mIvStar03.setSelected(true);
                mIvStar04.setSelected(true);
                mIvStar05.setSelected(true);
                ratingSelected = 5;
                break;
        }
    }

    public void setOnClickListener(OrderCommentDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}
