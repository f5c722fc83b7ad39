/*
 * Checks the AppUtil and DateUtil helpers under Robolectric, which supplies the application
 * context for string resources and records toasts. The contact check reports its failure by toast,
 * so each refused case asserts both the false result and the text of the latest toast.
 */
package net.norlador.air.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import net.norlador.air.R;

/** The rules that every order form and price line rests on. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the latest toast is read, so a refusal that showed no toast would be judged by the
     * previous case's message.
     */
    private void refused(String name, String phone, String email, String message) {
        assertFalse(AppUtil.userInfoIsLegal(context, name, phone, email));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactChecksTellTheFirstProblem() {
        // Name, phone and email are checked in turn. A name that is only a space counts as
        // missing. A 10-digit number and one starting with 12 both fail the phone check, and "a@b"
        // fails the email check. An empty email is accepted.
        refused(" ", "13800138000", "", "请输入联系人姓名");
        refused("张三", "", "", "请输入联系电话");
        refused("张三", "1380013800", "", context.getString(R.string.phone_error));
        refused("张三", "12800138000", "", context.getString(R.string.phone_error));
        refused("张三", "13800138000", "a@b", context.getString(R.string.email_error));
        assertTrue(AppUtil.userInfoIsLegal(context, "张三", "13800138000", ""));
        assertTrue(AppUtil.userInfoIsLegal(context, "张三", "13800138000", "zs@example.com"));
    }

    @Test
    public void moneyIsGroupedAndRounded() {
        // Whole amounts keep no decimals and fractions round to two places, so 1234.567 becomes
        // 1,234.57. The flight-taxi variant always shows two decimals.
        assertEquals("1,500", AppUtil.moneyAddPoints(1500));
        assertEquals("1,234.57", AppUtil.moneyAddPoints(1234.567));
        assertEquals("1,500.00", AppUtil.moneyAddPoints4MakeFlyTaxi(1500));
        assertEquals("2", AppUtil.doubleTrans(2.0));
        assertEquals("2.5", AppUtil.doubleTrans(2.5));
        assertEquals("¥88", context.getString(AppUtil.unitSymbol("rmb"), "88"));
        assertEquals("USD 88", context.getString(AppUtil.moneyUnit("usd"), "88"));
    }

    @Test
    public void identityNumbersAreMasked() {
        // An 18-character number keeps its first four and last four characters and masks the ten
        // between them. An 8-character number comes back unchanged.
        assertEquals("4401**********1234", AppUtil.encryptNum("440101199001011234"));
        assertEquals("12345678", AppUtil.encryptNum("12345678"));
    }

    @Test
    public void datesAndSlots() throws Exception {
        assertEquals("03-07", AppUtil.removeYearStr("2024-03-07"));
        assertEquals("09:00~11:00", AppUtil.replaceTimeStr("09:00-11:00"));
        // isToday is checked against today's date formatted as yyyy-MM-dd.
        assertTrue(AppUtil.isToday(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
        assertFalse(AppUtil.isToday("2001-01-01"));
        // toTimeCompare is true only when the first time is later than the second, and false when
        // the first cannot be parsed.
        assertTrue(DateUtil.toTimeCompare("2024-03-07 10:00", "2024-03-07 09:00", "yyyy-MM-dd HH:mm"));
        assertFalse(DateUtil.toTimeCompare("2024-03-07 08:00", "2024-03-07 09:00", "yyyy-MM-dd HH:mm"));
        assertFalse(DateUtil.toTimeCompare("bad", "2024-03-07 09:00", "yyyy-MM-dd HH:mm"));
    }
}
