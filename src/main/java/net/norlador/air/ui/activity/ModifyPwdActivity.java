/*
 * Collects the old password and the new password twice, checks them in a fixed order when confirm
 * is tapped, and only then sends a ModifyPwdBean to ModifyPwdPresenter.modifyPwd. The presenter
 * reports back through the IModifyPwdView callbacks. modifyPwdSuccess closes the screen, and
 * hideLoading dismisses the submit dialog that was shown just before the request. showError and
 * onNoNetwork report failures. Views must be bound in onCreate before initView uses them, and the
 * dialog is built in initView so it exists before any callback can dismiss it.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.ModifyPwdBean;
import net.norlador.air.presenter.ModifyPwdPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IModifyPwdView;
import net.norlador.air.widget.LoadingDialog;

/**
 * ModifyPassWord
 */
public class ModifyPwdActivity extends PresenterActivity<ModifyPwdPresenter> implements IModifyPwdView {


    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Built once in initView, shown right before the request is sent, and dismissed only in
     * hideLoading.
     */
    LoadingDialog mDialog;

    /**
     * Starts this screen with an intent that carries no extras; nothing here reads any.
     */
    public static void jumpTo(Context mContext) {
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, ModifyPwdActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks every field up
        // in it, and initView must run after bind because it writes to tvTitleBarBlueName.
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tvTitleBarBlueName.setText("修改密码");
        mDialog = new LoadingDialog(this, "正在提交...");
    }

    @Override
    protected ModifyPwdPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new ModifyPwdPresenter(this, this);
    }

    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The checks stop at the first failure. The fields are tested for emptiness in the
                // order old, new, repeat, and the first empty one gets a toast, focus and the soft
                // keyboard. isEmpty sees the raw text, so a field holding only spaces passes here
                // even though it trims to an empty string in the checks below.
                if (!TextUtils.isEmpty(etOldPwd.getText())) {
                    if (!TextUtils.isEmpty(etNewPwd.getText())) {
                        if (!TextUtils.isEmpty(etNewPwdAgain.getText())) {
                            // Both values are trimmed before comparing, so " abc12345 " and
                            // "abc12345" count as the same password.
                            if (etNewPwd.getText().toString().toString().trim().equals(etNewPwdAgain.getText().toString().trim())) {
                                // Both lengths are measured after trimming, and the two strings
                                // are already equal here, so both tests give the same answer;
                                // "abcd123" has 7 characters and is rejected, while "abcd1234"
                                // passes.
                                if (etNewPwd.getText().toString().toString().trim().length() >= 8 && etNewPwdAgain.getText().toString().toString().trim().length() >= 8) {
                                    // If the trimmed old and new passwords are equal, the user
                                    // gets a toast and no request is sent.
                                    if (etOldPwd.getText().toString().toString().trim().equals(etNewPwd.getText().toString().toString().trim())) {
                                        ToastUtils.showShort(this, "新旧密码一致，无需修改");
                                        return;
                                    }
                                    // The dialog stays visible until the presenter calls
                                    // hideLoading.
                                    mDialog.show();
                                    // The trimmed old and new passwords are sent, so surrounding
                                    // spaces never reach the request.
                                    getPresenter().modifyPwd(new ModifyPwdBean(etOldPwd.getText().toString().trim(), etNewPwd.getText().toString().trim()));
                                } else {
                                    ToastUtils.showShort(this, "新密码位数不得少于8位");
                                }
                            } else {
                                ToastUtils.showShort(this, "两次新密码不一致");
                            }
                        } else {
                            ToastUtils.showShort(this, "请再次输入新密码");
                            AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etNewPwdAgain);
                        }
                    } else {
                        ToastUtils.showShort(this, "请输入新密码");
                        AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etNewPwd);
                    }
                } else {
                    ToastUtils.showShort(this, "请输入旧密码");
                    AppUtil.setEditTextRequestFocusAndShowSoftInput(this, etOldPwd);
                }

                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // This closes the dialog that was opened just before modifyPwd.
        mDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // The message argument is ignored; the error is shown through mApp with only this activity
        // as context.
        mApp.showError(this);
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    }

    @Override
    public void modifyPwdSuccess() {
        // A success toast is shown and the screen closes, returning to whatever started it.
        ToastUtils.showShort(this, "密码修改成功");
        finish();
    }
}
