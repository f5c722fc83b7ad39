/*
 * Runs the password-reset screen. The user asks for a verification code for a phone number, then
 * submits the phone, the code and a new password. onViewClicked dispatches clicks by view id,
 * checks the input and hands it to ForgetPwdPresenter, which reports back through the
 * ForgetPwdView callbacks. Asking for a code also starts a one-second Timer whose ticks go to a
 * main-thread Handler; the Handler counts down from 60 on the code button and re-enables the
 * button when the count runs out.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.ForgetPwdBean;
import net.norlador.air.presenter.ForgetPwdPresenter;
import net.norlador.air.utils.StrUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.ForgetPwdView;
import net.norlador.air.widget.LoadingDialog;

public class ForgetPwdActivity extends PresenterActivity<ForgetPwdPresenter> implements ForgetPwdView {

  @BindView(R.id.btn_back)
  ImageView btnBack;
  @BindView(R.id.rg_login_register)
  TextView rgLoginRegister;
  @BindView(R.id.img_appicon)
  ImageView imgAppicon;
  @BindView(R.id.img_username)
  ImageView imgUsername;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.tv_get_validation_code)
  TextView tvGetValidationCode;
  @BindView(R.id.et_code)
  EditText etCode;
  @BindView(R.id.img_pwd)
  ImageView imgPwd;
  @BindView(R.id.img_compile)
  ImageView imgCompile;
  @BindView(R.id.et_compile)
  EditText etCompile;
  @BindView(R.id.btn_login)
  Button btnLogin;

  /**
   * Countdown start in seconds, restored to 60 once the count drops below zero. timer and
   * timerTask are non-null only while a countdown is running.
   */
  private int count = 60;
  private Timer timer = null;
  private TimerTask timerTask = null;
  private String phoneStr;
  private LoadingDialog mLoadingDialog;//加载动画

  public static void jumpTo(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, ForgetPwdActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_pwd);
    ButterKnife.bind(this);
    mLoadingDialog = new LoadingDialog(this);
  }

  @Override
  protected void onDestroy() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (timerTask != null) {
      timerTask.cancel();
      timerTask = null;
    }
    timerHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  protected ForgetPwdPresenter createPresenter() {
    return new ForgetPwdPresenter(this, this);
  }

  @OnClick({R.id.btn_back, R.id.tv_get_validation_code, R.id.btn_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.tv_get_validation_code:
        // The phone is trimmed and checked for emptiness before its format, so a blank entry gets
        // the empty-number message rather than the format message.
        phoneStr = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
          ToastUtils.showShort(this, "电话号码不能为空");
          return;
        } else if (!StrUtil.isPhone(phoneStr)) {
          ToastUtils.showShort(this, "电话号码错误");
          return;
        }
        // The countdown starts as soon as the request is issued, not when successCode confirms the
        // send. No callback shown here stops it early.
        getPresenter().getRegister(phoneStr);
        setTimer();
        break;
      case R.id.btn_login:

        phoneStr = etPhone.getText().toString().trim();
        String codeStr = etCode.getText().toString().trim();
        String pwdStr = etCompile.getText().toString().trim();
        // The reset only checks that all three trimmed fields are non-empty. The phone-format
        // check used for the code request is not applied here.
        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(codeStr)|| TextUtils.isEmpty(pwdStr)) {
          ToastUtils.showShort(this, "请完善输入内容");
          return;
        }

        ForgetPwdBean bean = new ForgetPwdBean();
        bean.setMobile(phoneStr);
        bean.setVerificationCode(codeStr);
        bean.setNewPassword(pwdStr);

        getPresenter().postnReset(bean);
        break;
      default:
        break;
    }
  }

  @Override
  public void showLoading() {
    mLoadingDialog.show();
  }

  @Override
  public void hideLoading() {
    mLoadingDialog.dismiss();
  }

  @Override
  public void showError(String message) {
    // The message argument is not used; showing the error is left to mApp.
    mApp.showError(this);
  }

  @Override
  public void onNoNetwork() {
    ToastUtils.showLong(this, "网络异常");
  }

  @Override
  public void success() {
    ToastUtils.showLong(this, "重置密码成功，请重新登录");
    // On success the screen closes after the toast, returning to whatever started it.
    finish();

  }

  /**
   * The Handler is created during activity construction on the main thread, so handleMessage runs
   * there and may touch views, while the Timer thread only posts messages. Example: the first tick
   * shows 59, the sixtieth shows 0, and the sixty-first drops count to -1, which restores the
   * button and cancels the timer.
   */
  private final Handler timerHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Only the message code that setTimer posts is acted on; any other code is ignored.
      if (msg.what == -1001) {
        count--;
        if (count < 0) {
          count = 60;
          tvGetValidationCode.setText("获取验证码");
          tvGetValidationCode.setEnabled(true);
          tvGetValidationCode.setTextColor(getResources().getColor(R.color.light_black));
          timer.cancel();
          timer = null;
          timerTask.cancel();
          timerTask = null;
        } else {
          if (tvGetValidationCode != null) {
            tvGetValidationCode.setText("(" + count + ")秒后重发");
            tvGetValidationCode.setEnabled(false);
            tvGetValidationCode.setTextColor(getResources().getColor(R.color.light_red));
          }
        }
      }

    }
  };

  @Override
  public void successCode() {
    // Disables the code button at once on confirmation, and the countdown ticks keep it disabled
    // until the count runs out.
    tvGetValidationCode.setEnabled(false);
    ToastUtils.showLong(this, "验证码已发送");
  }

  private void setTimer() {
    // Timer(true) runs on a daemon thread, so it does not keep the process alive. The first tick
    // comes after one second and then one every second.
    if (timer != null) {
      timer.cancel();
      timerTask.cancel();
    }
    timer = new Timer(true);
    timerTask = new TimerTask() {
      @Override
      public void run() {
        timerHandler.sendEmptyMessage(-1001);
      }
    };
    timer.schedule(timerTask, 1000, 1000);
  }
}
