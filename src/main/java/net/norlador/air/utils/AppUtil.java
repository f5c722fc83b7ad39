package net.norlador.air.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.norlador.air.R;

/**
 * Helpers shared by the screens: money and date text, contact checks, input focus, the date-time
 * picker and the remark-length watcher.
 */
public class AppUtil {

    /**
     * Default length limit of AirTextWatcher (order remarks).
     */
    private static final int DEFAULT_MAX_LENGTH = 200;

    /**
     * Amount with thousands separators and at most two decimals: 1500 gives "1,500", 1234.5
     * gives "1,234.5".
     */
    public static String moneyAddPoints(double money) {
        return format("#,##0.##", money);
    }

    /**
     * The air-taxi estimate, always with two decimals: 1500 gives "1,500.00".
     */
    public static String moneyAddPoints4MakeFlyTaxi(double money) {
        return format("#,##0.00", money);
    }

    private static String format(String pattern, double money) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(money);
    }

    /**
     * Format string for an amount behind the currency sign ("¥%s" for "rmb", "$%s" otherwise).
     */
    public static int unitSymbol(String currencyUnit) {
        return "rmb".equals(currencyUnit) ? R.string.unit_symbol_rmb : R.string.unit_symbol_usd;
    }

    /**
     * Format string for an amount behind the currency code ("RMB %s" for "rmb", "USD %s"
     * otherwise).
     */
    public static int moneyUnit(String currencyUnit) {
        return "rmb".equals(currencyUnit) ? R.string.money_unit_rmb : R.string.money_unit_usd;
    }

    /**
     * The currency unit in capitals, e.g. "rmb" gives "RMB".
     */
    public static String upperRMB(String currencyUnit) {
        return currencyUnit == null ? "" : currencyUnit.toUpperCase(Locale.US);
    }

    /**
     * A whole number without ".0" (2.0 gives "2"); other values as they are.
     */
    public static String doubleTrans(double num) {
        if (num == Math.rint(num) && !Double.isInfinite(num)) {
            return String.valueOf((long) num);
        }
        return String.valueOf(num);
    }

    /**
     * Masks all but the first and last four characters of an identity number with '*'.
     */
    public static String encryptNum(String num) {
        if (num == null || num.length() <= 8) {
            return num;
        }
        StringBuilder masked = new StringBuilder(num.substring(0, 4));
        for (int i = 4; i < num.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(num.substring(num.length() - 4)).toString();
    }

    /**
     * Parses the passengers' text (JSON, or the map-style text of an already parsed list) into a
     * list of type listType.
     */
    public static List<?> getPassengers(String passengers, Type listType) {
        return new Gson().fromJson(passengers, listType);
    }

    /**
     * The app's version name, or "" when it cannot be read.
     */
    public static String getAPPVersionNum(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether this app's process is not in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    /**
     * Whether the field holds something other than spaces.
     */
    public static boolean isNotNullOrEmpty(TextView textView) {
        return textView != null && !TextUtils.isEmpty(textView.getText().toString().trim());
    }

    /**
     * A mainland mobile number (11 digits starting 13-19).
     */
    public static boolean isPhoneNum(String phone) {
        return StrUtil.isPhone(phone);
    }

    /**
     * Checks an order's contact: the name and phone are required, the phone must be a mobile
     * number and the email, when given, must be valid. Toasts the first problem and returns
     * false; true when all pass.
     */
    public static boolean userInfoIsLegal(Context context, CharSequence name, CharSequence phone, CharSequence email) {
        String phoneStr = phone == null ? "" : phone.toString().trim();
        String emailStr = email == null ? "" : email.toString().trim();
        if (name == null || TextUtils.isEmpty(name.toString().trim())) {
            ToastUtils.showShort(context, "请输入联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showShort(context, "请输入联系电话");
            return false;
        }
        if (!StrUtil.isPhone(phoneStr)) {
            ToastUtils.showShort(context, R.string.phone_error);
            return false;
        }
        if (!TextUtils.isEmpty(emailStr) && !StrUtil.isEmailValid(emailStr)) {
            ToastUtils.showShort(context, R.string.email_error);
            return false;
        }
        return true;
    }

    /**
     * Whether date ("yyyy-M-d", zero padding optional) is today.
     */
    public static boolean isToday(String date) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Drops the year from a "yyyy-MM-dd" date: "2024-03-07" gives "03-07".
     */
    public static String removeYearStr(String date) {
        if (date == null) {
            return "";
        }
        return date.matches("\\d{4}[-年/].*") ? date.substring(5) : date;
    }

    /**
     * A date written with 年/月/日 or slashes as "yyyy-MM-dd": "2024年03月07日" gives
     * "2024-03-07"; a dashed date is left as it is.
     */
    public static String replaceDateContent(String date) {
        if (date == null) {
            return null;
        }
        return date.replace("年", "-").replace("月", "-").replace("日", "").replace("/", "-").trim();
    }

    /**
     * A time slot for display next to a dashed date: "09:00-11:00" gives "09:00~11:00".
     */
    public static String replaceTimeStr(String timeSlot) {
        return timeSlot == null ? "" : timeSlot.replace("-", "~");
    }

    /**
     * Focuses the field, puts the cursor at its end and opens the soft keyboard for it.
     */
    public static void setEditTextRequestFocusAndShowSoftInput(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Date-and-time picker starting now; show(textView) writes the chosen "yyyy-MM-dd HH:mm"
     * into that TextView and closes when it is at least an hour ahead, otherwise it toasts and
     * stays open.
     */
    public static TimePickerView timePickerView(final Context context) {
        Calendar now = Calendar.getInstance();
        final TimePickerView[] picker = new TimePickerView[1];
        picker[0] = new TimePickerView.Builder(context, (date, v) -> {
            if (DateUtils.hoursDiffCurr(date) >= 1) {
                ((TextView) v).setText(DateUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
                picker[0].dismiss();
            } else {
                ToastUtils.showShort(context, "选择时间至少提前1小时");
            }
        }).setDate(now).setRangDate(now, null)
                .setContentSize(16).setDividerColor(ContextCompat.getColor(context, R.color.picker_divider_cl))
                .setTextColorCenter(Color.BLACK).setLineSpacingMultiplier(2f)
                .setBgColor(ContextCompat.getColor(context, R.color.picker_bg_cl))
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    v.findViewById(R.id.btnSubmit).setOnClickListener(view -> picker[0].returnData());
                    v.findViewById(R.id.btnCancel).setOnClickListener(view -> picker[0].dismiss());
                })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .build();
        return picker[0];
    }

    /**
     * Keeps a field within a length limit (200 by default): extra characters are cut off and a
     * toast tells the limit.
     */
    public static class AirTextWatcher implements TextWatcher {
        private final Context mContext;
        private final EditText mEditText;
        private final int mMaxLength;

        public AirTextWatcher(Context context, EditText editText) {
            this(context, editText, DEFAULT_MAX_LENGTH);
        }

        public AirTextWatcher(Context context, EditText editText, int maxLength) {
            mContext = context;
            mEditText = editText;
            mMaxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > mMaxLength) {
                s.delete(mMaxLength, s.length());
                mEditText.setSelection(s.length());
                ToastUtils.showShort(mContext, "最多只能输入" + mMaxLength + "个字");
            }
        }
    }
}
