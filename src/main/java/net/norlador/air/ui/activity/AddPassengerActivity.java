/*
 * Collects a passenger's name, mobile number and identity number, validates them in that order,
 * and hands a filled AddPassengerBean to PassengersPresenter.addPassenger. The presenter reports
 * back through the PassengersView callbacks. showLoading and hideLoading toggle a LoadingDialog.
 * successAdd broadcasts the new passenger on EventBus under the tag "to_refresh_passenger" and
 * closes the screen. Failures go to showError or onNoNetwork. Registration with the default
 * EventBus in onCreate is paired with the unregister in onDestroy.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AddPassengerBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.presenter.PassengersPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.utils.UIUtil;
import net.norlador.air.view.PassengersView;
import net.norlador.air.widget.LoadingDialog;

import org.simple.eventbus.EventBus;

/**
 * 描述： 添加乘机人
 */
public class AddPassengerActivity extends PresenterActivity<PassengersPresenter> implements PassengersView {
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    /**
     * Created in onCreate after view binding; showLoading and hideLoading use it directly, with no
     * null check.
     */
    private LoadingDialog mLoadingDialog;

    public static void jumpTo(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, AddPassengerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without that call the default bus would keep
        // holding this activity.
        EventBus.getDefault().register(this);

        mLoadingDialog = new LoadingDialog(this);

        //        显示返回箭头
        ivTitleBarBlueBack.setVisibility(View.VISIBLE);
        tvTitleBarBlueName.setText("添加信息");
    }

    @Override
    protected PassengersPresenter createPresenter() {
        return new PassengersPresenter(this, this);
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.tv_confirm, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击确定
            case R.id.tv_confirm:
                // The trimmed strings are the ones placed in the bean and passed to the phone
                // check.
                String nameStr = etName.getText().toString().trim();
                String mobileStr = etMobile.getText().toString().trim();
                String identityStr = etIdentity.getText().toString().trim();
                // Emptiness is checked field by field: name, then mobile, then identity. The first
                // empty one gets a toast and receives focus with the soft keyboard, so only one
                // problem is reported per tap.
                if (AppUtil.isNotNullOrEmpty(etName)) {
                    if (AppUtil.isNotNullOrEmpty(etMobile)) {
                        if (AppUtil.isNotNullOrEmpty(etIdentity)) {
                            // Formats are checked only once all three fields are non-empty: the
                            // mobile number first, against AppUtil.isPhoneNum, then the identity
                            // length.
                            if (!AppUtil.isPhoneNum(mobileStr)) {//手机号正则判断
                                ToastUtils.showShort(this, "请输入正确的手机号码");
                                AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etMobile);
                            } else if (identityStr.length() == 15 || identityStr.length() == 18) {
                                // A fresh bean is built on every valid tap and stored in the field
                                // declared below the click handler.
                                bean = new AddPassengerBean();
                                bean.setName(nameStr);
                                bean.setMobile(mobileStr);
                                bean.setIdentity(identityStr);
                                getPresenter().addPassenger(bean);//添加乘客
                            } else {//验证身份证 15或者18位
                                ToastUtils.showShort(this, "请输入正确的身份证号码");
                                AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etIdentity);
                            }
                        } else {
                            ToastUtils.showShort(this, "请输入身份证号");
                            AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etIdentity);
                        }
                    } else {
                        ToastUtils.showShort(this, "请输入电话号码");
                        AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etMobile);
                    }
                } else {
                    ToastUtils.showShort(this, "请输入姓名");
                    AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etName);
                }
                break;
            //返回
            case R.id.iv_title_bar_blue_back:
                // The keyboard is hidden for all three fields, whichever one has focus, before the
                // screen closes.
                UIUtil.hideSoftInput(this, etName);
                UIUtil.hideSoftInput(this, etMobile);
                UIUtil.hideSoftInput(this, etIdentity);
                finish();
                break;
            //电话
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    private AddPassengerBean bean;

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void success(List<PassengerInfoBean> passengerInfoBeanList) {

    }

    @Override
    public void successDelete(int pos) {

    }

    @Override
    public void successAdd(OrderBean.ContentBean.PassengersBean.PassengerBean bean) {
        // Subscribers on the "to_refresh_passenger" tag receive the new passenger before this
        // screen finishes; the keyboard is then hidden the same way as on back.
        EventBus.getDefault().post(bean, "to_refresh_passenger");
        UIUtil.hideSoftInput(this, etName);
        UIUtil.hideSoftInput(this, etMobile);
        UIUtil.hideSoftInput(this, etIdentity);
        finish();
    }

    @Override
    public void showError(String message) {
        // The message text is not shown; the error display is left to mApp.showError.
        mApp.showError(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNoNetwork() {
        // Network failures get a long toast of their own instead of going through showError.
        ToastUtils.showLong(this, "网络异常");
    }
}
