/*
 * Shows the login form and runs the sign-in flow through LoginAuthPresenter, which calls back
 * through the AuthView methods. A login click checks the trimmed inputs and asks the presenter for
 * a token. success saves the token and requests the profile. successUser then publishes the
 * profile to global state and the event bus, sets the push alias and closes the host activity.
 * Loading indicators are passed on to the host, which must be a LauncherActivity.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.eventbus.SignInEvent;
import net.norlador.air.presenter.LoginAuthPresenter;
import net.norlador.air.ui.activity.ForgetPwdActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.AuthView;

import org.simple.eventbus.EventBus;

public class LoginFragment extends PresenterFragment<LoginAuthPresenter> implements AuthView {

  @BindView(R.id.img_username)
  ImageView imgUsername;
  @BindView(R.id.et_username)
  EditText etUsername;
  @BindView(R.id.img_pwd)
  ImageView imgPwd;
  @BindView(R.id.et_compile)
  EditText etCompile;
  @BindView(R.id.btn_login)
  Button btnLogin;
  @BindView(R.id.tv_forget_pwd)
  TextView tvForgetPwd;
  
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Registers this fragment with the default EventBus as soon as the view exists.
    EventBus.getDefault().register(this);
    //获取上一次登陆的用户名
    String name = PreferenceUtil.getString("username", "");
    // The username field is filled with the last saved username, or left empty when none is
    // stored.
    etUsername.setText(name);
  }

  @Override
  protected int layoutRes() {
    return R.layout.fragment_login;
  }

  @Override
  public LoginAuthPresenter createPresenter() {
    return new LoginAuthPresenter(this, getActivity());
  }

  @Override
  public void showLoading() {
    ((LauncherActivity) getActivity()).toShowProgress();
  }

  @Override
  public void hideLoading() {
    ((LauncherActivity) getActivity()).toHideProgress();
  }

  @Override
  public void showError(String message) {
    // The message from the presenter is not used; a generic login error is shown on the host
    // activity instead.
    mApp.showLoginError(getActivity());
  }

  /**
   * 网络异常回调
   */
  @Override
  public void onNoNetwork() {
    ToastUtils.showLong(getActivity(), "网络异常");
  }

  /**
   * 登录成功回调
   *
   * @param token token
   */
  @Override
  public void success(String token) {
    //token存在本地
    PreferenceUtil.commitString("token", token);
    //请求用户信息
    getPresenter().getProfile();
  }

  /**
   * 获取用户信息回调
   *
   * @param bean 用户信息
   */
  @Override
  public void successUser(UserProfileBean bean) {
    // A null profile does nothing, and the login screen stays open.
    if (bean != null) {
      Constant.userProfileBean = bean;
      //保存当前登录的用户信息
      RxUtils.saveData("user_profile", bean);
      //通知"我的"界面改变
      EventBus.getDefault().post(bean, "to_set_user_info");
      //发送登录成功的事件
      EventBus.getDefault().post(new SignInEvent(bean));
      // Hyphens in the user id become underscores before it is used as the push alias, e.g.
      // "a1-b2" becomes "a1_b2".
      String userId = bean.getId().replaceAll("-", "_");
      //给别名设置用户id,标签设置为空
      mApp.getJPushManager().setAliasAndTags(userId, null);
      mApp.getJPushManager().resumeJPush();
      // Closing the host activity is the last step, after the profile is stored and broadcast.
      getActivity().finish();
    }
  }

  /**
   * The forgot-password view and the login button both arrive here through the ViewBinding
   * listeners.
   */
  @OnClick({R.id.tv_forget_pwd, R.id.btn_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //忘记密码
      case R.id.tv_forget_pwd:
        ForgetPwdActivity.jumpTo(getActivity());
        break;
      //登录
      case R.id.btn_login:
        String userNameStr = etUsername.getText().toString().trim();
        String passWordStr = etCompile.getText().toString().trim();
        // Inputs are compared after trimming, so a name or password made only of spaces counts as
        // empty and no request is sent.
        if ("".equals(userNameStr) || "".equals(passWordStr)) {
          ToastUtils.showLong(getActivity(), "用户名或者密码不能为空");
        } else {
          LoginBean bean = new LoginBean();
          bean.setPrincipal(userNameStr);
          bean.setCredential(passWordStr);
          // On success the presenter calls back success with the token.
          getPresenter().getAuth(bean);
        }
        break;
    }
  }


}
