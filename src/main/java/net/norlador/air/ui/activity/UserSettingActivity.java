/*
 * Settings screen whose rows and title-bar icons forward clicks through one ButterKnife handler.
 * The password row opens ModifyPwdActivity, back finishes the screen, and the right icon calls
 * cllPhone. No presenter is made, because the screen only navigates.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;

public class UserSettingActivity extends PresenterActivity {
    @BindView(R.id.rl_modify_pwd)
    RelativeLayout rlModifyPwd;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.img_arrow5)
    ImageView imgArrow5;
    /**
     * Plain explicit intent with no extras.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, UserSettingActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleBarBlueName.setText("设置");
        ivTitleBarBlueBack.setVisibility(View.VISIBLE);
        ivTitleBarBlueMore.setVisibility(View.VISIBLE);
    }
    /**
     * Returns null, so this screen has no presenter to call.
     */
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    /**
     * Dispatches by view id; ids not listed are ignored.
     */
    @OnClick({R.id.rl_modify_pwd,R.id.iv_title_bar_blue_back,R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_pwd:
                ModifyPwdActivity.jumpTo(this);
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }

    }


}
