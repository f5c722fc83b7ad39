package net.norlador.air.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.norlador.air.R;
import net.norlador.air.bean.ProductDatePrice;
import net.norlador.air.widget.tablayout.NoScrollGridView;

/**
 * Month calendar for picking a travel date, one month grid (weeks from Sunday) per row, from the
 * current month through the month set with setlastMonth. Every day starts greyed out and
 * disabled; for each day the controller is shown every data object of that day's month
 * (getDataSource, keyed by getDate's "yyyy-MM") and decides, through the cell's GridViewHolder,
 * whether the day is enabled and what price it shows. Tapping an enabled day reports it, once on
 * its own and once with its month's data list.
 */
public class CommonCalendarView extends ListView {

    public interface DatePickerController {
        void onDayOfMonthSelected(int year, int month, int day);

        void onDayOfMonthAndDataSelected(int year, int month, int day, List obj);

        void showOtherFields(Object obj, View view, int gridItemYear, int gridItemMonth, int gridItemDay);

        Map<String, List> getDataSource();
    }

    /** The views of one day cell; it is the cell's tag. */
    public static class GridViewHolder {
        public TextView mTextView;
        public TextView mPriceTv;
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** Month number (1-12 this year, 13 and up for next year) of the last month shown. */
    private int mLastMonth;
    private DatePickerController mController;

    public CommonCalendarView(Context context) {
        super(context);
    }

    public CommonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static String monthKey(int year, int month) {
        return String.format(Locale.US, "%d-%02d", year, month);
    }

    /**
     * Turns a price list into the calendar's data: prices[i] is the price of the day i days from
     * today. Returns, per "yyyy-MM", that month's ProductDatePrice entries (date "yyyy-MM-dd").
     */
    public Map<String, List> getDate(String[] prices) {
        Map<String, List> map = new HashMap<>();
        Calendar day = Calendar.getInstance();
        for (String price : prices) {
            ProductDatePrice datePrice = new ProductDatePrice();
            datePrice.setPriceDate(String.format(Locale.US, "%tF", day));
            datePrice.setPrice(Double.parseDouble(price.trim()));
            String key = monthKey(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
            List list = map.get(key);
            if (list == null) {
                list = new ArrayList<ProductDatePrice>();
                map.put(key, list);
            }
            list.add(datePrice);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return map;
    }

    public void setlastMonth(int lastMonth) {
        this.mLastMonth = lastMonth;
    }

    public void init(DatePickerController controller) {
        this.mController = controller;
        setAdapter(new MonthAdapter());
    }

    private class MonthAdapter extends BaseAdapter {
        private final int mFirstYear;
        private final int mFirstMonth;

        MonthAdapter() {
            Calendar now = Calendar.getInstance();
            mFirstYear = now.get(Calendar.YEAR);
            mFirstMonth = now.get(Calendar.MONTH) + 1;
        }

        @Override
        public int getCount() {
            return Math.max(1, mLastMonth - mFirstMonth + 1);
        }

        /** {year, month} of row position. */
        @Override
        public int[] getItem(int position) {
            int months = mFirstMonth - 1 + position;
            return new int[]{mFirstYear + months / 12, months % 12 + 1};
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int[] ym = getItem(position);
            Context context = getContext();
            LinearLayout monthView = new LinearLayout(context);
            monthView.setOrientation(LinearLayout.VERTICAL);

            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setText(ym[0] + "年" + ym[1] + "月");
            monthView.addView(title);

            LinearLayout week = new LinearLayout(context);
            for (String name : WEEK) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(name);
                week.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            monthView.addView(week);

            GridView grid = new NoScrollGridView(context);
            grid.setNumColumns(7);
            grid.setAdapter(new DayAdapter(ym[0], ym[1]));
            monthView.addView(grid);
            return monthView;
        }
    }

    private class DayAdapter extends BaseAdapter {
        private final int mYear;
        private final int mMonth;
        /** Blank cells before day 1 (0 when the month starts on a Sunday). */
        private final int mOffset;
        private final int mDays;

        DayAdapter(int year, int month) {
            mYear = year;
            mMonth = month;
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year, month - 1, 1);
            mOffset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDays = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        @Override
        public int getCount() {
            return mOffset + mDays;
        }

        @Override
        public Object getItem(int position) {
            return position - mOffset + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            GridViewHolder holder = new GridViewHolder();
            holder.mTextView = new TextView(context);
            holder.mPriceTv = new TextView(context);
            holder.mPriceTv.setTextSize(10);
            cell.addView(holder.mTextView);
            cell.addView(holder.mPriceTv);
            cell.setTag(holder);
            cell.setEnabled(false);
            holder.mTextView.setEnabled(false);

            final int day = position - mOffset + 1;
            if (day < 1) {
                return cell;
            }
            holder.mTextView.setText(String.valueOf(day));
            holder.mTextView.setTextColor(ContextCompat.getColor(context, R.color.calendar_gray));
            final List data = mController.getDataSource() == null ? null
                    : mController.getDataSource().get(monthKey(mYear, mMonth));
            if (data != null) {
                for (Object obj : data) {
                    mController.showOtherFields(obj, cell, mYear, mMonth, day);
                }
            }
            cell.setOnClickListener(v -> {
                mController.onDayOfMonthSelected(mYear, mMonth, day);
                mController.onDayOfMonthAndDataSelected(mYear, mMonth, day, data);
            });
            return cell;
        }
    }
}
