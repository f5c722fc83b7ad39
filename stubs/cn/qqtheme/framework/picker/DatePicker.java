// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served by any reachable
// registry): year, month and day wheels (days follow the chosen month); 确定 reports the date as
// strings, month and day zero-padded ("2018", "05", "01").
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Builds its year, month and day wheels from the platform NumberPicker, unlike AndroidPicker,
 * which draws its own wheel views, so the offset and text size set on the picker never reach these
 * wheels; only the 取消 / 确定 bar uses the text size.
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 2000;
    private int endYear = 2050;
    private int year;
    private int month;
    private int day;
    private OnYearMonthDayPickListener onDatePickListener;
    private NumberPicker[] wheels;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** Month 1-12. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(1, Math.min(12, month));
        day = Math.max(1, Math.min(daysIn(year, month), day));
        final NumberPicker yearWheel = wheel(startYear, endYear, year);
        final NumberPicker monthWheel = wheel(1, 12, month);
        final NumberPicker dayWheel = wheel(1, daysIn(year, month), day);
        wheels = new NumberPicker[]{yearWheel, monthWheel, dayWheel};
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> readWheels();
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker wheel : wheels) {
            wheel.setOnValueChangedListener(change);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Takes the wheels' values; the day wheel follows the month's length. */
    private void readWheels() {
        year = wheels[0].getValue();
        month = wheels[1].getValue();
        wheels[2].setMaxValue(daysIn(year, month));
        day = wheels[2].getValue();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = makeWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        return wheel;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onSubmit() {
        readWheels();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(year), String.format(Locale.US, "%02d", month),
                    String.format(Locale.US, "%02d", day));
        }
    }
}
