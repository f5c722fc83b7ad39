/*
 * Shows the About screen: after binding its views, it sets the title and a version label made of
 * "版本V" followed by the value AppUtil.getAPPVersionNum returns. Three click targets share one
 * handler. Other screens open it through jumpTo, which needs only a Context.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.AppUtil;

/**
 * 描述： 关于界面
 */
public class AboutUsActivity extends PresenterActivity {
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_about_version_num)
    TextView tvAboutVersionNum;

    /**
     * Starts the screen with an explicit Intent carrying no extras, since onCreate reads nothing
     * from it.
     */
    public static void jumpTo(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout it inflates, and before the setText calls below, which use those fields.
        ButterKnife.bind(this);
        tvTitleBarBlueName.setText(R.string.about_title_text);
        tvAboutVersionNum.setText("版本V" + AppUtil.getAPPVersionNum(this));

    }

    @Override
    protected Presenter createPresenter() {
        // Returns null; none of this screen's handlers call getPresenter().
        return null;
    }

    /**
     * The back arrow closes the screen, the title-bar icon calls cllPhone, and the disclaimer row
     * opens DisclaimerActivity with the value 111 passed through unchanged.
     */
    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more, R.id.ll_about_read_disclaimer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back://返回
                finish();
                break;
            case R.id.iv_title_bar_blue_more://电话
                cllPhone();//呼叫电话
                break;
            case R.id.ll_about_read_disclaimer://免责声明
                DisclaimerActivity.jumpTo(this, 111);
                break;
        }
    }
}
