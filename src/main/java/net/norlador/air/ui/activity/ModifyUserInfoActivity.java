/*
 * Edits a single profile text value, chosen by the "option" intent extra, starting from a
 * UserModifyBean passed under "userModify". On save, the trimmed text is validated and written
 * into the bean, and the bean goes to ModifyUserInfoPresenter.modifyProfile. On success, the same
 * text is copied into the cached "user_profile" UserProfileBean, the bean is stored again through
 * RxUtils.saveData, and the screen closes. The option read in initView controls the title, the
 * prefilled text and the field that save and success write.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.UpLoadImageBean;
import net.norlador.air.bean.UserModifyBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.presenter.ModifyUserInfoPresenter;
import net.norlador.air.utils.RxUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.ModifyView;
import net.norlador.air.widget.LoadingDialog;

/**
 * modify User information
 */
public class ModifyUserInfoActivity extends PresenterActivity<ModifyUserInfoPresenter> implements ModifyView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;

    /**
     * Read from the intent in initView; options 2 and 3 call its getters to prefill the text.
     */
    private UserModifyBean userModifyBean;
    private LoadingDialog mLoadingDialog;
    /**
     * The default 2 is always overwritten in initView, with -1 when the intent has no "option"
     * extra.
     */
    private int receiveOption = 2;

    /**
     * Puts no extras in the intent, so initView reads -1 for the option and no case of its switch
     * applies.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_userinfo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mLoadingDialog = new LoadingDialog(this);
        userModifyBean = (UserModifyBean) getIntent().getSerializableExtra("userModify");
        receiveOption = getIntent().getIntExtra("option", -1);
        getIntent().getStringExtra("info");

        // Option 2 prefills the nickname and option 3 the real name. Option 4 starts empty with a
        // numeric keyboard, and option 5 only sets the title. Any other value leaves the layout's
        // title text unchanged.
        switch (receiveOption) {
            case 2:
                tvTitleBarBlueName.setText("昵称");
                etInfo.setText(userModifyBean.getNickName());
                break;
            case 3:
                tvTitleBarBlueName.setText("姓名");
                etInfo.setText(userModifyBean.getRealName());
                break;
            case 4:
                tvTitleBarBlueName.setText("手机");
                etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 5:
                tvTitleBarBlueName.setText("邮箱");
                break;
        }
        ivTitleBarBlueBack.setVisibility(View.VISIBLE);
        tv_save.setVisibility(View.VISIBLE);
        ivTitleBarBlueMore.setVisibility(View.GONE);

    }

    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyUserInfoPresenter(this, this);
    }


    @OnClick({R.id.img_close, R.id.iv_title_bar_blue_back,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // The field is cleared only when it has text; an empty field is left alone.
                if (!etInfo.getText().toString().equals("")) {
                    etInfo.setText("");
                }
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.tv_save:
                // Text made only of spaces trims to an empty string and gets the same toast, and
                // no request is sent.
                if ("".equals(etInfo.getText().toString().trim())) {
                    ToastUtils.showShort(this, "修改内容不能为空");
                } else if (userModifyBean == null) {
                    finish();
                } else {
                    // Only option 2 is limited to 10 characters after trimming, so an 11-character
                    // nickname is refused with a toast. Options 4 and 5 write the phone and the
                    // email, and every other option writes the real name.
                    if (receiveOption == 2) {
                        if (etInfo.getText().toString().trim().length() > 10) {
                            ToastUtils.showShort(this, "昵称最多10位字符");
                            return;
                        } else {
                            userModifyBean.setNickName(etInfo.getText().toString().trim());
                        }
                    } else if (receiveOption == 4) {
                        userModifyBean.setMobile(etInfo.getText().toString().trim());
                    } else if (receiveOption == 5) {
                        userModifyBean.setEmail(etInfo.getText().toString().trim());
                    } else {
                        userModifyBean.setRealName(etInfo.getText().toString().trim());
                    }
                    // The loading dialog is shown and hidden only through the showLoading and
                    // hideLoading callbacks.
                    getPresenter().modifyProfile(userModifyBean);
                }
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
        // The message argument is ignored, and every error shows the same fixed toast.
        ToastUtils.showLong(this, "登录失败");
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showLong(this, "网络异常");
    }

    @Override
    public void success(UserProfileBean bean) {
        // The cached profile is read back and edited instead of using the returned bean. The text
        // is taken from etInfo again, using the same option rule as the save step.
        UserProfileBean mProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        if (receiveOption == 2) {
            mProfileBean.setNickName(etInfo.getText().toString().trim());
        } else if (receiveOption == 4) {
            mProfileBean.setMobile(etInfo.getText().toString().trim());
        } else if (receiveOption == 5) {
            mProfileBean.setEmail(etInfo.getText().toString().trim());
        } else {
            mProfileBean.setRealName(etInfo.getText().toString().trim());
        }
        // Storing the edited profile under the same "user_profile" key means later reads of that
        // key see the new name.
        RxUtils.saveData("user_profile", mProfileBean);
        finish();
    }

    @Override
    public void upLoadImageSuccess(UpLoadImageBean data) {

    }

}
