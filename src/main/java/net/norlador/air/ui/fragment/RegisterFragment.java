/*
 * Collects a phone number, verification code and password, checks them locally, then registers and
 * signs the user in through a chain of presenter calls. Requesting a code starts a once-a-second
 * Timer whose ticks are posted to timerHandler, which counts down on the code button and
 * re-enables it when the count runs out. A successful registration triggers login with the held
 * phone and password. Login stores the token and fetches the profile, and the profile is saved,
 * broadcast on the event bus, and the activity is closed. phoneStr and pwdStr carry values from
 * the click handler to these later callbacks.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AccountBean;
import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.eventbus.SignInEvent;
import net.norlador.air.presenter.RegisterPresenter;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.utils.StrUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.RegisterView;
import net.norlador.air.widget.LoadingDialog;

import org.simple.eventbus.EventBus;

public class RegisterFragment extends PresenterFragment<RegisterPresenter> implements RegisterView {

    @BindView(R.id.img_username)
    ImageView imgUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.img_password)
    ImageView imgPassword;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_password_again)
    ImageView imgPasswordAgain;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.img_compile)
    ImageView imgCompile;
    @BindView(R.id.et_compile)
    EditText etCompile;
    @BindView(R.id.tv_get_validation_code)
    TextView tvGetValidationCode;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Seconds left on the resend countdown; decremented on each tick and restored to 60 once it
     * drops below zero.
     */
    private int count = 60;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private LoadingDialog mDialog;
    /**
     * Set only by the verification-code branch, and later used as the account's mobile and login
     * principal.
     */
    private String phoneStr;
    private String pwdStr;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDialog = new LoadingDialog(getActivity());
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this, getActivity());
    }

    @OnClick({R.id.tv_get_validation_code, R.id.btn_register})
    public void onViewClicked(View view) {
        String pwdAgainStr;
        switch (view.getId()) {
            // An empty or malformed number shows a toast and neither sends the request nor starts
            // the countdown.
            case R.id.tv_get_validation_code:
                phoneStr = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showShort(getActivity(), "电话号码不能为空");
                    break;
                }
                if (!StrUtil.isPhone(phoneStr)) {
                    ToastUtils.showShort(getActivity(), "电话号码错误");
                    break;
                }
                getPresenter().getRegister(phoneStr);
                setTimer();
                break;
            case R.id.btn_register:
                pwdStr = etPwd.getText().toString().trim();
                pwdAgainStr = etPwdAgain.getText().toString().trim();
                // oldPhoneStr is only validated; the account is built with phoneStr, the number
                // saved when a code was last requested.
                String oldPhoneStr = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(oldPhoneStr)) {
                    ToastUtils.showShort(getActivity(), "电话号码不能为空");
                    break;
                }
                if (!StrUtil.isPhone(oldPhoneStr)) {
                    ToastUtils.showShort(getActivity(), "电话号码错误");
                    break;
                }
                if ("".equals(etCompile.getText().toString().trim())) {
                    ToastUtils.showShort(getActivity(), "验证码不能为空");
                    break;
                }
                // Checks run in order and stop at the first failure, so a single toast is shown
                // per tap.
                if (TextUtils.isEmpty(pwdStr) || (TextUtils.isEmpty(pwdAgainStr))) {
                    ToastUtils.showShort(getActivity(), "密码和重复密码不能为空");
                    break;
                }
                if (!pwdStr.equals(pwdAgainStr)) {
                    ToastUtils.showShort(getActivity(), "密码和重复密码不一致");
                    break;
                }
                // The limit is inclusive and counted after trim: 8 and 20 characters pass, 7 and
                // 21 are rejected.
                if (pwdStr.length() < 8 || pwdStr.length() > 20) {
                    ToastUtils.showShort(getActivity(), "非法密码：密码必须长度在8-20之间");
                    break;
                }
                AccountBean bean = new AccountBean();
                bean.setMobile(phoneStr);
                bean.setVerificationCode(etCompile.getText().toString().trim());
                bean.setPassword(pwdStr);
                getPresenter().postAccount(bean);
                break;
            default:
                break;
        }
    }


    /*定时器*/
    private void setTimer() {
        // The timer thread is a daemon, so it does not keep the process alive. Each tap cancels the
        // previous timer before creating a new one.
        cancelTimer();
        timer = new Timer(true);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so it only posts a message; the handler updates the
                // view on the looper of the thread that created it.
                timerHandler.sendEmptyMessage(-1001);
            }
        };
        // First tick after one second, then one every second until cancelTimer.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Also drops ticks already queued, so none is handled after the timer is cancelled.
        timerHandler.removeMessages(-1001);
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer before the view is torn down keeps ticks from reaching unbound views.
        cancelTimer();
        super.onDestroyView();
    }

    /**
     * 定时器
     */
    private final Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Starting from 60, ticks show 59 down to 0; the 61st tick takes count to -1, which
            // resets it to 60 and re-enables the button about 61 seconds after the tap.
            if (msg.what == -1001) {
                count--;
                if (count < 0) {
                    count = 60;
                    if (tvGetValidationCode != null && getActivity() != null) {
                        tvGetValidationCode.setText("获取验证码");
                        tvGetValidationCode.setEnabled(true);
                        tvGetValidationCode.setTextColor(getActivity().getResources().getColor(R.color.light_black));
                    }
                    cancelTimer();

                } else {
                    // The view may already be unbound or the activity gone when a tick arrives;
                    // the reset branch above checks the same.
                    if (tvGetValidationCode != null && getActivity() != null) {
                        tvGetValidationCode.setText("(" + count + ")秒后重发");
                        tvGetValidationCode.setEnabled(false);
                        tvGetValidationCode.setTextColor(getActivity().getResources().getColor(R.color.light_red));
                    }
                }
            }

        }

    };

    @Override
    public void showLoading() {
        // mDialog is created in onViewCreated, so loading can only be shown once the view exists.
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        mApp.showError(getActivity());
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showLong(getActivity(), "网络异常");
    }

    @Override
    public void success() {
        // Keeps the code button disabled once the presenter reports success; only the countdown's
        // reset branch enables it again.
        tvGetValidationCode.setEnabled(false);
    }

    @Override
    public void successAccount() {
        ToastUtils.showShort(getActivity(), "注册成功");
        // Signs in straight away with the held number and password, starting the login step of the
        // chain.
        LoginBean bean = new LoginBean();
        bean.setPrincipal(phoneStr);
        bean.setCredential(pwdStr);
        getPresenter().getAuth(bean);
    }

    @Override
    public void successLogin(String token) {
        // The token is stored before the profile request that follows.
        PreferenceUtil.commitString("token", token);
        getPresenter().getProfile();
    }

    @Override
    public void successUser(UserProfileBean bean) {
        // A null profile leaves the user on this screen with no message.
        if (bean != null) {
            // the countdown may already have finished and cleared the timer
            cancelTimer();
            // Other screens read the profile from Constant.userProfileBean, such as the refund
            // list, which redirects to the launcher while it is null; it is also saved under
            // user_profile.
            Constant.userProfileBean = bean;
            RxUtils.saveData("user_profile", bean);
            EventBus.getDefault().post(bean, "to_set_user_info");
            EventBus.getDefault().post(new SignInEvent(bean));
            getActivity().finish();
        }
    }
}
