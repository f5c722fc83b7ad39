/*
 * Shows a generic failure page whose title and message come from the Intent extras written by
 * jumpTo. onCreate binds the fields with ButterKnife, then initView fills them. onViewClicked
 * handles back, cllPhone, redo and home. Redo only closes this page, which returns the user to
 * whatever activity started it.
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
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;

/**
 * 通用失败界面
 */
public class FailedPageActivity extends PresenterActivity{
    @BindView(R.id.btn_back)
    ImageView ivBack;
    @BindView(R.id.btn_service)
    ImageView ivService;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_failed_page_redo)
    TextView mTvFailedPageRedo;
    @BindView(R.id.tv_failed_page_msg_info)
    TextView mTvFailedPageMsgInfo;
    /**
     * Copied from the "orderMode" extra; it is -1 when that extra was not put.
     */
    private int orderMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_page);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivService.setVisibility(View.VISIBLE);

        // A missing "title" or "msgInfo" extra yields null from getStringExtra, which is passed
        // straight to setText.
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvFailedPageMsgInfo.setText(getIntent().getStringExtra("msgInfo"));
        orderMode = getIntent().getIntExtra("orderMode",-1);
        // Only the value 195 changes the redo label to 重新下单. Any other value, including the -1
        // default, keeps the layout's text.
        if (orderMode == NorlaDorConstant.MAKE_ORDER_FAILED_MODE) {
            mTvFailedPageRedo.setText("重新下单");
        }

    }

    /**
     * initView reads the three values back under the same keys, so the key strings must match
     * there.
     */
    public static void jumpTo(Context context, String title, String msgInfo,int orderMode) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("msgInfo", msgInfo);
        intent.putExtra("orderMode",orderMode);
        intent.setClass(context,FailedPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_failed_page_redo, R.id.tv_failed_page_go_home, R.id.btn_back, R.id.btn_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back: //返回
                finish();
                break;

            case R.id.btn_service: //打电话
                cllPhone();
                break;

            case R.id.tv_failed_page_redo: //重做
                finish();
                break;

            case R.id.tv_failed_page_go_home: //回首页
                // Opens HomeActivity, then selects its first tab through the static mHomeActivity,
                // before this page finishes.
                HomeActivity.jumpTo(FailedPageActivity.this);
                HomeActivity.mHomeActivity.setLayoutSelected(0);
                finish();
                break;
        }
    }
}
