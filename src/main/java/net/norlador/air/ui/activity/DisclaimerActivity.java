/*
 * Shows a title-bar page whose heading is set to 乘客须知 and whose AlignTextView rule text is made
 * visible. The back icon closes the page and the more icon calls cllPhone. ButterKnife.bind fills
 * the annotated fields in onCreate, after setContentView, and routes both icons to onViewClicked.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.codeboy.android.aligntextview.AlignTextView;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.presenter.Presenter;

/**
 * 乘客须知页面
 */
public class DisclaimerActivity extends PresenterActivity {

    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;//顶部标题
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;//打电话
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;//返回键
    @BindView(R.id.tv_rule1)
    AlignTextView rules1;


    /**
     * Starts the activity from any Context, storing the int under the "type" extra.
     */
    public static void jumpTo(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, DisclaimerActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        // bind must follow setContentView because it looks up the ids in the layout just set. The
        // field accesses below rely on it having found every view.
        ButterKnife.bind(this);


        tvTitleBarBlueName.setText("乘客须知");
        rules1.setVisibility(View.VISIBLE);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }


    @OnClick({R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        // Only the two ids named in @OnClick are routed here, so the switch needs no default
        // branch.
        switch (view.getId()) {
            case R.id.iv_title_bar_blue_back:
                finish();
                break;

            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }
}
