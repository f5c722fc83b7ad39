/*
 * Shows a success screen and sends the user onward from it. jumpTo packs a title, a url string, an
 * order mode and a back-to-home flag into the intent, and onCreate reads them back. For modes 819
 * and 1638, onCreate also replaces the message text. The order button picks a detail screen by
 * order mode and passes urlStr on. The home button always returns to HomeActivity. Back navigation
 * goes home only when isBackToHome was set.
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

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.utils.LogUtil;

/**
 * Description : 成功状态页面
 */
public class SuccessPageActivity extends PresenterActivity {

    private static final String TAG = "SuccessPageActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_service)
    ImageView btnService;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;

    private String urlStr;
    private int orderMode; //标识 订单模式
    /**
     * When true, both the back button and the system back key go to HomeActivity with layout 0
     * selected, instead of just closing this screen.
     */
    private boolean isBackToHome;
    /**
     * 成功提示语
     */
    @BindView(R.id.tv_success_page_msg_info)
    TextView tvMsgInfo;

    public static void jumpTo(Context mContext, String title, String urlStr, int orderMode, boolean isBackToHome) {
        Intent mIntent = new Intent();
        mIntent.putExtra("title", title);
        mIntent.putExtra("url", urlStr);
        mIntent.putExtra("orderMode", orderMode);
        mIntent.putExtra("isBackToHome", isBackToHome);
        mIntent.setClass(mContext, SuccessPageActivity.class);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xdcg);
        ButterKnife.bind(this);
        btnBack.setVisibility(View.VISIBLE);
        btnService.setVisibility(View.VISIBLE);
        // The service icon calls cllPhone, which this class inherits from its base activity.
        btnService.setOnClickListener(v -> cllPhone());

        tvTitle.setText(getIntent().getStringExtra("title"));
        urlStr = getIntent().getStringExtra("url");
        // Defaults to -1 when no mode was passed. That value falls into the plain finish branch of
        // the order button.
        orderMode = getIntent().getIntExtra("orderMode", -1);
        isBackToHome = getIntent().getBooleanExtra("isBackToHome", false);
        if (orderMode == NorlaDorConstant.PAY_MODE || orderMode == NorlaDorConstant.ORDER_FLYTAXI) {
            tvMsgInfo.setText("订单支付成功");
        }
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @OnClick({R.id.btn_back, R.id.tv_order, R.id.tv_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (isBackToHome) {
                    HomeActivity.jumpTo(this);
                    // Calls setLayoutSelected(0) directly on the static
                    // HomeActivity.mHomeActivity, so that field must already refer to a live
                    // instance.
                    HomeActivity.mHomeActivity.setLayoutSelected(0);
                } else {
                    finish();
                }
                break;
            case R.id.tv_order:
                LogUtil.show(TAG, " -- current mode : " + orderMode);
                // Modes 546, 819 and 1092 open their detail screen and close this one. Modes 1365,
                // 888 and 999 open theirs and leave this screen in the back stack. Any other mode
                // just closes this screen.
                if (orderMode == NorlaDorConstant.JET_MODE) {
                    FleetOrderDetailActivity.jumpTo(this, true, urlStr, true);
                    finish();
                } else if (orderMode == NorlaDorConstant.PAY_MODE) {
                    AirTransportOrderDetailActivity.jumpTo(this, urlStr, true);
                    finish();
                } else if (orderMode == NorlaDorConstant.ORDER_LIST_MODE) {
                    AirTransportOrderDetailActivity.jumpTo(this, urlStr, true);
                    finish();
                } else if (orderMode == NorlaDorConstant.ORDER_LIST_MODE) {
                    AirTransportOrderDetailActivity.jumpTo(this, urlStr, true);
                    finish();
                } else if (orderMode == NorlaDorConstant.JET_FERRY) {
                    FerryFlightOrderDetailActivity.jumpTo(this, urlStr, true, true);
                } else if (orderMode == NorlaDorConstant.JET_TRAVEL) {
                    JetTravelOrderDetailActivity.jumpTo(this, urlStr, true, true);
                } else if (orderMode == NorlaDorConstant.TRAINING_COURSE) {
                    CourseOrderDetailActivity.jumpTo(this, urlStr, true, true);
                } else {
                    finish();
                }
                break;
            case R.id.tv_to_home:
                HomeActivity.jumpTo(this);
                HomeActivity.mHomeActivity.setLayoutSelected(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same branching as the back button in onViewClicked, so the system back key behaves the
        // same way.
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
            HomeActivity.mHomeActivity.setLayoutSelected(0);
        } else {
            super.onBackPressed();
        }
    }

}
