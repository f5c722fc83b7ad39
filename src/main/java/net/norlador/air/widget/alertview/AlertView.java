/*
 * Builds the dialog's whole view tree in code from the constructor arguments and puts it in a
 * title-less Dialog whose window is transparent. The constructor calls buildContent once; that
 * call also stores the root in mContentView, which show() animates just before displaying. Button
 * taps and dismissals reach the caller through the two listeners. The dismiss listener is read
 * only when the dialog closes, so setOnDismissListener works whether it is called before or after
 * show().
 */
package net.norlador.air.widget.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A centred confirm dialog with an optional title, a message and a row of buttons. Tapping a
 * button closes it and reports the button to the OnItemClickListener: the destructive buttons
 * have positions 0, 1, ... in their order, the other buttons follow them, and the cancel button
 * (shown first when given) has position CANCEL_POSITION.
 */
public class AlertView {

    public enum Style {
        alert
    }

    /**
     * Reported for the cancel button; the other buttons are counted from 0 upward, so -1 never
     * clashes with them.
     */
    private static final int CANCEL_POSITION = -1;

    /**
     * Text colour of every button label, whatever its group.
     */
    private static final int BUTTON_COLOR = 0xFF007AFF;

    private final Context mContext;
    private final Dialog mDialog;
    private final OnItemClickListener mOnItemClickListener;
    /**
     * Unlike the other fields it is not final, because it is set after construction and is read
     * only inside the dismiss callback.
     */
    private OnDismissListener mOnDismissListener;
    /**
     * Set as a side effect of buildContent during construction, so it is never null when show()
     * runs.
     */
    private View mContentView;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
        mDialog = new Dialog(context);
        // Android only accepts window features before content is added, so this call has to come
        // before setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(buildContent(title, msg, cancel, destructive, others));
        Window window = mDialog.getWindow();
        if (window != null) {
            // Lets the rounded white background drawn by the root view show through; the window's
            // default background would otherwise fill the corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs for every dismissal: a button tap, back, or a tap outside when the dialog is
        // cancelable.
        mDialog.setOnDismissListener(dialog -> {
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(AlertView.this);
            }
        });
    }

    /**
     * Whether back or a tap outside closes the dialog.
     */
    public AlertView setCancelable(boolean cancelable) {
        // Back and outside taps are switched together, so one flag controls both ways of closing
        // without a button.
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        // An id of -1 is taken as no animation, and the dialog then simply appears.
        int anim = AlertAnimateUtil.getAnimationResource(Gravity.CENTER, true);
        if (anim != -1) {
            mContentView.startAnimation(AnimationUtils.loadAnimation(mContext, anim));
        }
        mDialog.show();
    }

    /**
     * Adds the children in a fixed order (title, message, a divider if either exists, then the
     * button strip) and builds the label-to-position mapping. Example: cancel "No", destructive
     * {"Delete"}, others {"Copy", "Move"} gives labels No, Delete, Copy, Move with positions -1,
     * 0, 1, 2; since there are four labels, the buttons are stacked.
     */
    private View buildContent(String title, String msg, String cancel, String[] destructive, String[] others) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);
        root.setMinimumWidth(dp(270));

        // A null title or message is left out; the title has no bottom padding because the message
        // below supplies the gap.
        if (title != null) {
            TextView titleView = text(title, 17, Color.BLACK);
            titleView.setPadding(dp(16), dp(16), dp(16), 0);
            root.addView(titleView);
        }
        if (msg != null) {
            TextView msgView = text(msg, 15, 0xFF333333);
            msgView.setPadding(dp(16), dp(16), dp(16), dp(16));
            root.addView(msgView);
        }

        // labels and positions are parallel lists: index i of one belongs to index i of the other.
        List<String> labels = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        if (cancel != null) {
            labels.add(cancel);
            positions.add(CANCEL_POSITION);
        }
        int position = 0;
        // The two groups share one counter, so others continue numbering where destructive
        // stopped; a null group adds nothing.
        for (String[] group : new String[][]{destructive, others}) {
            if (group != null) {
                for (String label : group) {
                    labels.add(label);
                    positions.add(position++);
                }
            }
        }

        // The divider only separates text from the buttons, so a dialog with neither title nor
        // message has none.
        if (title != null || msg != null) {
            root.addView(divider(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Up to two buttons sit side by side, more are stacked.
        boolean row = labels.size() <= 2;
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            // Dividers go between buttons only, never before the first one, and are thin across
            // the strip's direction: 1 px wide in a row, 1 px high in a stack.
            if (i > 0) {
                buttons.addView(divider(), row
                        ? new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Copied to a final local so each click lambda captures its own button's position.
            final int buttonPosition = positions.get(i);
            TextView button = text(labels.get(i), 16, BUTTON_COLOR);
            button.setPadding(0, dp(12), 0, dp(12));
            button.setOnClickListener(v -> {
                // The dialog is closed first, so the dismiss listener is triggered by the same tap
                // as well.
                mDialog.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(AlertView.this, buttonPosition);
                }
            });
            // In a row, width 0 with weight 1 splits the width equally between the buttons;
            // stacked buttons each take the full width.
            buttons.addView(button, row
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(buttons);
        mContentView = root;
        return root;
    }

    /**
     * Every text in the dialog is centred, and its size is given in sp so it follows the user's
     * font scale.
     */
    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View divider() {
        View view = new View(mContext);
        view.setBackgroundColor(0xFFDDDDDD);
        return view;
    }

    /**
     * Converts dp to pixels and truncates. Example: at density 2.0, dp(8) is 16; at 1.5, dp(270)
     * is 405.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
