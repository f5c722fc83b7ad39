/*
 * Shows the order form for a jet booking and submits it. jumpTo passes an order bean and a fleet
 * list as intent extras, and initView reads them back to list the flight legs and candidate
 * aircraft and to total the passengers. The contact fields start with values from the cached user
 * profile. On confirm, the contact fields and the rules checkbox are checked, then contact and
 * note are written into the same order bean and handed to the presenter's toOrders. The presenter
 * gets this activity as its IMakeOrderView in createPresenter, so results come back through
 * showLoading, hideLoading, success, showError and onNoNetwork.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.AirJetFleetCandidatesAdapter;
import net.norlador.air.adapter.AirJetFlightLegsAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.MakeOrderPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IMakeOrderView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.NoScrollListView;

/**
 * 填写运力订单界面
 *
 * @ClassName: {@link MakeJetOrderActivity}
 */
public class MakeJetOrderActivity extends PresenterActivity<MakeOrderPresenter> implements IMakeOrderView {


    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_make_jet_order_confirm)
    TextView tvMakeJetOrderConfirm;
    @BindView(R.id.lv_fleet_order_detail_fly_way)
    NoScrollListView lvFleetOrderDetailFlyWay;
    @BindView(R.id.tv_fleet_order_detail_passenger_count)
    TextView tvFleetOrderDetailPassengerCount;
    @BindView(R.id.tv_fleet_order_detail_air_company_num)
    TextView tvFleetOrderDetailAirCompanyNum;
    @BindView(R.id.lv_fleet_order_detail_air_company)
    NoScrollListView lvFleetOrderDetailAirCompany;
    @BindView(R.id.tv_fleet_order_detail_user_name)
    EditText tvFleetOrderDetailUserName;
    @BindView(R.id.tv_fleet_order_detail_user_phone_num)
    EditText tvFleetOrderDetailUserPhoneNum;
    @BindView(R.id.tv_fleet_order_detail_remark)
    EditText tvFleetOrderDetailRemark;
    @BindView(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    @BindView(R.id.sv_make_order_rules)
    CheckBox svMakeOrderRules;
    @BindView(R.id.ed_email)
    EditText edEmail;

    /**
     * Created in initView and reused for every load; hideLoading only hides it, and onDestroy
     * dismisses it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Filled from the intent in initView; confirm writes contact and note into this same object
     * before it is sent.
     */
    private AirJetOrderBean airJetOrderBean;
    private AirJetFleets airJetFleets;
    private AirJetFlightLegsAdapter mAdapter;

    /**
     * The extra keys must match the ones initView passes to getSerializableExtra, or the screen
     * gets null beans.
     */
    public static void jumpTo(Context context, AirJetOrderBean airJetOrderBean, AirJetFleets airJetFleets) {
        Intent intent = new Intent();
        intent.putExtra("airJetOrderBean", airJetOrderBean);
        intent.putExtra("airJetFleets", airJetFleets);
        intent.setClass(context, MakeJetOrderActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_jet_order);
        // Binding must come before initView, which writes to the bound view fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mLoadingDialog = new LoadingDialog(this);
        tvTitleBarBlueName.setText("填写订单");
        // Both extras must be present, as jumpTo supplies them; the lines below call methods on
        // them without null checks.
        airJetFleets = (AirJetFleets) getIntent().getSerializableExtra("airJetFleets");
        airJetOrderBean = (AirJetOrderBean) getIntent().getSerializableExtra("airJetOrderBean");
        //航线适配器
        mAdapter = new AirJetFlightLegsAdapter(this, airJetOrderBean.getFlightLegs());
        lvFleetOrderDetailFlyWay.setAdapter(mAdapter);
        // Each leg's passenger value goes through Integer.valueOf and is summed. For example, legs
        // of 3 and 2 show 5 before the unit suffix, and an empty leg list shows 0.
        int passengerCount = 0;
        for (AirJetOrderBean.FlightLegsBean bean : airJetOrderBean.getFlightLegs()) {
            passengerCount += Integer.valueOf(bean.getPassengers());
        }
        tvFleetOrderDetailPassengerCount.setText(passengerCount + "人");
        // The aircraft count shown is the size of the fleet's content list, the same list the
        // candidates adapter displays.
        tvFleetOrderDetailAirCompanyNum.setText(airJetFleets.getContent().size() + "架");
        AirJetFleetCandidatesAdapter mCandidatesAdapter = new AirJetFleetCandidatesAdapter(this, airJetFleets.getContent());
        lvFleetOrderDetailAirCompany.setAdapter(mCandidatesAdapter);

        //联系人，联系方式
        UserProfileBean userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        tvFleetOrderDetailUserName.setText(userProfileBean.getRealName());
        tvFleetOrderDetailUserPhoneNum.setText(userProfileBean.getMobile());

        //输入框光标
        setCursorVisible(tvFleetOrderDetailUserName);
        setCursorVisible(tvFleetOrderDetailUserPhoneNum);
        setCursorVisible(tvFleetOrderDetailRemark);
        setCursorVisible(edEmail);

        //备注输入监听
        tvFleetOrderDetailRemark.addTextChangedListener(new AppUtil.AirTextWatcher(this, tvFleetOrderDetailRemark));

    }

    @Override
    protected MakeOrderPresenter createPresenter() {
        // The activity is passed twice, serving as both the context and the view callback target.
        return new MakeOrderPresenter(this, this);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Hiding rather than dismissing keeps the dialog usable for the next showLoading.
        mLoadingDialog.hide();

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity
        // window.
        mLoadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void showError(String message) {
        // The message argument is not used; every error shows the same fixed failure page in
        // MAKE_ORDER_FAILED_MODE.
        FailedPageActivity.jumpTo(this, "下单失败", "服务器异常，请稍后重试", NorlaDorConstant.MAKE_ORDER_FAILED_MODE);
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showLong(this, "网络异常");

    }

    /**
     * Empty because this screen never asks for a passenger list, but the view interface requires
     * the method.
     */
    @Override
    public void getPassengerListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {

    }

    /**
     * One handler serves all four clickable views; the binding class attaches it to each of them
     * and the switch picks the action by id.
     */
    @OnClick({R.id.tv_make_jet_order_confirm, R.id.tv_disclaimer, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_disclaimer:
                DisclaimerActivity.jumpTo(this, 222);
                break;
            case R.id.tv_make_jet_order_confirm:
                // Contact fields are validated first, and the rules checkbox is checked only when
                // they pass. An unchecked box shows a toast and sends nothing.
                if (AppUtil.userInfoIsLegal(this, tvFleetOrderDetailUserName.getText(), tvFleetOrderDetailUserPhoneNum.getText(), edEmail.getText())) {
                    if (!svMakeOrderRules.isChecked()) {
                        ToastUtils.showShort(this, getResources().getString(R.string.unread_rules_disclaimer_msg));
                        return;
                    }
                    // A new contact is built on every confirm, replacing any contact set by an
                    // earlier tap on the same order bean.
                    AirJetOrderBean.ContactBean contactBean = new AirJetOrderBean.ContactBean();
                    contactBean.setMobile(tvFleetOrderDetailUserPhoneNum.getText().toString());
                    contactBean.setPerson(tvFleetOrderDetailUserName.getText().toString());
                    contactBean.setEmail(edEmail.getText().toString());
                    airJetOrderBean.setContact(contactBean);
                    airJetOrderBean.setNote(tvFleetOrderDetailRemark.getText().toString());
                    getPresenter().toOrders(airJetOrderBean);
                }
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    @Override
    public void success(String url) {
        // The url argument is ignored; the success page gets the stored Location preference
        // instead, or an empty string when none is saved.
        String urlStr = PreferenceUtil.getString("Location", "");
        SuccessPageActivity.jumpTo(this,"下单成功",urlStr,NorlaDorConstant.JET_MODE,true);
    }

}
