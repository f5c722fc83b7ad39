// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework, not served by any reachable
// registry): one wheel of options; 确定 reports the selected option to the listener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Shows the options on one platform NumberPicker as displayed values, unlike AndroidPicker, which
 * draws its own wheel view, so offset and text size leave it unchanged.
 */
public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(String option);
    }

    protected final String[] options;
    protected int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options = options == null ? new String[0] : options;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < options.length) {
            selectedIndex = index;
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = makeWheel();
        if (options.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(options.length - 1);
            wheel.setDisplayedValues(options);
            wheel.setValue(selectedIndex);
        }
        return wheel;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        if (onOptionPickListener != null && options.length > 0) {
            onOptionPickListener.onOptionPicked(options[selectedIndex]);
        }
    }
}
