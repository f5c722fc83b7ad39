/*
 * Drives the account screens end to end through the Driver helpers. Each test starts from the home
 * screen and reaches the login form through a login-gated entry on the me tab. It then checks the
 * toast each bad input raises before finishing the job against StubBackend. The register and reset
 * tests read the sent code back with StubBackend.codeFor, so the code request must be tapped and
 * awaited before the code is typed. The profile test writes a picture into the app's files dir and
 * reads Glide's request model by reflection to see which address a view shows.
 */
package net.norlador.air.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Base64;

import backend.StubBackend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import net.norlador.air.Driver;
import net.norlador.air.R;
import net.norlador.air.ui.activity.ForgetPwdActivity;
import net.norlador.air.ui.activity.HomeActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.ModifyPwdActivity;
import net.norlador.air.ui.activity.ModifyUserInfoActivity;
import net.norlador.air.ui.activity.OrdersActivity;
import net.norlador.air.ui.activity.UserInfoActivity;
import net.norlador.air.ui.activity.UserSettingActivity;

/** Log in, register, reset and change the password, edit the profile. */
public class AccountJobsTest extends Driver {

    /** The me tab's order centre is a login gate: it opens the login form. */
    private void openLoginGate() {
        home();
        tap("ll_home_me");
        // With no user signed in, the order centre needs a login, so this tap must start
        // LauncherActivity rather than the orders list.
        tap("rl_order_center");
        assertEquals(LauncherActivity.class, follow().getClass());
    }

    @Test
    public void logInChecksFieldsAndCredentialsThenReturnsToTheAsker() {
        openLoginGate();
        // Two blank fields fail a local check, so the toast is asserted right after the tap, with
        // no until.
        type("et_username", "");
        type("et_compile", "");
        tap("btn_login");
        assertEquals("用户名或者密码不能为空", toast());
        type("et_username", "13800138000");
        type("et_compile", "wrong-pwd");
        tap("btn_login");
        // A wrong password is rejected by the backend, so the test waits for the toast; after the
        // failure the form must stay on top.
        until(() -> "用户名或密码错误".equals(toast()));
        assertTrue(top() instanceof LauncherActivity);
        // After signIn with the seed credentials, HomeActivity, which opened the gate, is back on
        // top.
        signIn("13800138000", "12345678");
        assertTrue(top() instanceof HomeActivity);
        // The nickname and the score load after login, so the test waits; both checks match
        // screen()'s "id: text" lines.
        until(() -> screen().contains("tv_nickname: 飞行达人"));
        assertTrue(screen(), screen().contains("tv_score: 500"));
        // Now that a user is logged in, the same tap opens OrdersActivity instead of the login
        // form.
        tap("rl_order_center");
        assertEquals(OrdersActivity.class, follow().getClass());
    }

    @Test
    public void registerChecksTheFormThenRegistersAndLogsIn() {
        openLoginGate();
        tap("rb_register");
        // Each row holds phone, code, password, repeat, the view to tap and the expected toast.
        // The rows run in order on one form; the 7-character password row checks the 8 to 20
        // length rule.
        String[][] wrong = {
                {"", "", "", "", "tv_get_validation_code", "电话号码不能为空"},
                {"1380013", "", "", "", "tv_get_validation_code", "电话号码错误"},
                {"1380013", "123456", "abcd1234", "abcd1234", "btn_register", "电话号码错误"},
                {"13700137000", "", "abcd1234", "abcd1234", "btn_register", "验证码不能为空"},
                {"13700137000", "123456", "", "abcd1234", "btn_register", "密码和重复密码不能为空"},
                {"13700137000", "123456", "abcd1234", "abcd12345", "btn_register", "密码和重复密码不一致"},
                {"13700137000", "123456", "abc1234", "abc1234", "btn_register", "非法密码：密码必须长度在8-20之间"}};
        for (String[] w : wrong) {
            // Every row sets all four fields, blanks included, so no row inherits input from the
            // row before.
            fillRegister(w[0], w[1], w[2], w[3]);
            tap(w[4]);
            assertEquals(w[5], toast());
        }
        // Only the phone is filled for the code request. StubBackend keeps a code per phone, which
        // is polled until it exists, and the button then shows a countdown.
        fillRegister("13700137000", "", "", "");
        tap("tv_get_validation_code");
        until(() -> StubBackend.codeFor("13700137000") != null);
        until(() -> text("tv_get_validation_code").endsWith("秒后重发"));
        // The code read back from StubBackend is the one the backend expects, so registration
        // succeeds and logs the new user in.
        fillRegister("13700137000", StubBackend.codeFor("13700137000"), "abcd1234", "abcd1234");
        tap("btn_register");
        until(() -> top() instanceof HomeActivity);
        assertEquals("注册成功", toast());
        // The new user's default nickname here ends in 7000, the phone's last four digits.
        until(() -> screen().contains("tv_nickname: 用户7000"));
    }

    private void fillRegister(String phone, String code, String pwd, String again) {
        type("et_phone", phone);
        type("et_compile", code);
        type("et_pwd", pwd);
        type("et_pwd_again", again);
    }

    @Test
    public void forgottenPasswordIsResetWithACodeAndTheNewOneLogsIn() {
        openLoginGate();
        tap("tv_forget_pwd");
        assertEquals(ForgetPwdActivity.class, follow().getClass());
        // The code request checks for a phone first; after a phone is typed, the submit button,
        // still btn_login here, checks that every field is filled.
        tap("tv_get_validation_code");
        assertEquals("电话号码不能为空", toast());
        type("et_phone", "13800138000");
        tap("btn_login");
        assertEquals("请完善输入内容", toast());
        tap("tv_get_validation_code");
        until(() -> "验证码已发送".equals(toast()));
        String code = StubBackend.codeFor("13800138000");
        // Picks a code sure to differ from the real one: 000001 if the real code is 000000,
        // otherwise 000000.
        type("et_code", code.equals("000000") ? "000001" : "000000");
        type("et_compile", "newpass99");
        tap("btn_login");
        until(() -> "验证码错误".equals(toast()));
        // The real code resets the password and returns to the login form; signing in with
        // newpass99 proves the backend stored it.
        type("et_code", code);
        tap("btn_login");
        until(() -> top() instanceof LauncherActivity);
        assertEquals("重置密码成功，请重新登录", toast());
        signIn("13800138000", "newpass99");
        assertTrue(top() instanceof HomeActivity);
    }

    @Test
    public void passwordIsChangedInSettingsWithEachCheckAndTheNewOneLogsIn() {
        login();
        tap("rl_setting");
        assertEquals(UserSettingActivity.class, follow().getClass());
        tap("rl_modify_pwd");
        assertEquals(ModifyPwdActivity.class, follow().getClass());
        // Rows are old, new, repeat and the expected toast. They cover missing fields in order, a
        // mismatch, a 7-character password under the 8 minimum, and a new password equal to the
        // old one.
        String[][] wrong = {
                {"", "", "", "请输入旧密码"},
                {"12345678", "", "", "请输入新密码"},
                {"12345678", "abcd1234", "", "请再次输入新密码"},
                {"12345678", "abcd1234", "abcd12345", "两次新密码不一致"},
                {"12345678", "abcd123", "abcd123", "新密码位数不得少于8位"},
                {"12345678", "12345678", "12345678", "新旧密码一致，无需修改"}};
        for (String[] w : wrong) {
            changePassword(w[0], w[1], w[2]);
            assertEquals(w[3], toast());
        }
        // A wrong old password passes the local checks and is rejected by the backend, hence the
        // wait.
        changePassword("87654321", "abcd1234", "abcd1234");
        until(() -> "旧密码错误".equals(toast()));
        changePassword("12345678", "abcd1234", "abcd1234");
        until(() -> top() instanceof UserSettingActivity);
        assertEquals("密码修改成功", toast());
        // Back on the me tab, logging out turns the order centre into a login gate again, so the
        // new password can be tried.
        tap("iv_title_bar_blue_back");
        tap("btn_exit");
        tap("rl_order_center");
        assertEquals(LauncherActivity.class, follow().getClass());
        signIn("13800138000", "abcd1234");
        assertTrue(top() instanceof HomeActivity);
    }

    private void changePassword(String old, String pwd, String again) {
        type("et_old_pwd", old);
        type("et_new_pwd", pwd);
        type("et_new_pwd_again", again);
        tap("btn_confirm");
    }

    @Test
    public void profileEditsShowOnTheMeTab() throws Exception {
        login();
        tap("img_headicon");
        assertEquals(UserInfoActivity.class, follow().getClass());
        tap("rl_nickname");
        assertEquals(ModifyUserInfoActivity.class, follow().getClass());
        // Eleven characters, one over the 10-character nickname limit.
        type("et_info", "一二三四五六七八九十一");
        tap("tv_save");
        assertEquals("昵称最多10位字符", toast());
        type("et_info", "云上飞");
        tap("tv_save");
        until(() -> top() instanceof UserInfoActivity);
        assertEquals("云上飞", text("tv_nickname"));
        tap("rl_fullname");
        follow();
        type("et_info", "张小伟");
        tap("tv_save");
        until(() -> top() instanceof UserInfoActivity);
        assertEquals("张小伟", text("tv_fullname"));
        tap("rl_sex");
        // The sex choice is a dialog, not an activity, so its option is found in ShadowDialog's
        // latest dialog.
        Dialog sex = ShadowDialog.getLatestDialog();
        tap(sex.findViewById(R.id.tv_item_weman));
        until(() -> "女".equals(text("user_sex")));
        tap("rl_headpic");
        follow();
        // The upload is done once Glide's model for rl_pic holds an address under /img/upload/.
        pick(picture());
        until(() -> top() instanceof UserInfoActivity && glideModel((ImageView) byId("rl_pic")).contains("/img/upload/"));
        tap("iv_title_bar_blue_back");
        until(() -> screen().contains("tv_nickname: 云上飞"));
        // The sex icon is checked by the resource its drawable was made from.
        assertEquals(R.mipmap.woman, shadowOf(((ImageView) byId("img_user_sex")).getDrawable()).getCreatedFromResId());
        assertTrue(glideModel((ImageView) byId("img_headicon")).contains("/img/upload/"));
    }

    /** A small picture in the app's files, as the system picker hands it over. */
    private File picture() throws IOException {
        // Written as me.png in the top activity's files dir; a file already there is overwritten.
        File f = new File(top().getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mMwaDiAFTEMLQkAztVcAQB4GTwAAAAASUVORK5CYII="));
        }
        return f;
    }

    /** The address of the picture Glide was last asked to show in the view. */
    private static String glideModel(ImageView view) {
        try {
            // Glide keeps its Request as the view's tag, and the request's private model field is
            // read by reflection. With no request the method returns an empty string, so a
            // contains check fails instead of throwing.
            Request r = (Request) view.getTag();
            if (r == null) return "";
            Field f = r.getClass().getDeclaredField("model");
            f.setAccessible(true);
            return String.valueOf(f.get(r));
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
