/*
 * Collects contact details, passenger choices and an optional points discount for a taxi order,
 * then submits it through MakeOrderPresenter.makeTaxiOrder. jumpTo packs the order bean, display
 * strings, unit price and per-package passenger count into an Intent, and initView unpacks them.
 * initView then works out the total and the points discount from the cached user profile and asks
 * PassengersListPresenter for saved passengers. Taps on the grid fill passengerSelectedList, up to
 * quantity × passengers, and EventBus adds newly created passengers. The confirm button copies the
 * form into airtourOrdersBean and sends it; success opens the order detail page.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.PassengerItemAdapter;
import net.norlador.air.adapter.PassengerListAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.SalesPackagesBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.MakeOrderPresenter;
import net.norlador.air.presenter.PassengersListPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IMakeOrderView;
import net.norlador.air.view.IPassengersListView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.NoScrollGridView;
import net.norlador.air.widget.tablayout.NoScrollListView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MakeTaxiOrderActivity extends PresenterActivity<MakeOrderPresenter> implements IMakeOrderView, IPassengersListView {
    @BindView(R.id.tv_make_trans_order_confirm)
    TextView tvMakeTransOrderConfirm;
    @BindView(R.id.tv_make_trans_order_rules)
    TextView tvDisclaimer;
    @BindView(R.id.tv_make_trans_order_air_company)
    TextView tvMakeTransOrderAirCompany;
    @BindView(R.id.tv_make_trans_order_package_name)
    TextView tvMakeTransOrderPackageName;
    @BindView(R.id.tv_make_trans_order_package_count)
    TextView tvMakeTransOrderPackageCount;
    @BindView(R.id.tv_make_trans_order_name)
    TextView tvMakeTransOrderName;
    @BindView(R.id.tv_make_trans_order_point_to_money)
    TextView tvMakeTransOrderPointToMoney;
    @BindView(R.id.et_make_trans_order_user_name)
    EditText tvMakeTransOrderUserName;
    @BindView(R.id.et_make_trans_order_phone_num)
    EditText tvMakeTransOrderPhoneNum;
    @BindView(R.id.et_make_trans_order_note)
    EditText etMakeTransOrderNote;
    @BindView(R.id.et_make_trans_order_email)
    EditText edtEmail;
    @BindView(R.id.tv_make_trans_order_total_price)
    TextView tvMakeTransOrderTotalPrice;
    @BindView(R.id.tv_make_trans_order_read_rule)
    TextView tvMakeTransOrderReadRule;
    @BindView(R.id.sv_air_trans_order_detail_point_to_money)
    SwitchView switchView;
    @BindView(R.id.sv_make_order_rules)
    CheckBox svMakeOrderRules;
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.lv_make_trans_order_passengers)
    NoScrollListView lvPassenger;
    @BindView(R.id.gv_make_trans_order_passengers)
    NoScrollGridView gvPassenger;
    @BindView(R.id.tv_make_trans_order_passenger)
    TextView tvMakeTransOrderPassenger;
    @BindView(R.id.tv_make_trans_order_fly_time)
    TextView tvMakeTransOrderFlyTime;
    @BindView(R.id.tv_make_trans_order_price)
    TextView tvMakeTransOrderPrice;
    @BindView(R.id.course_order_title_view)
    TextView mTvCourseOrderTitlr;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.ly_order_detail)
    LinearLayout mLyorderDetail;
    @BindView(R.id.ly_travel_detail)
    LinearLayout lyTravelDetail;
    @BindView(R.id.img_order)
    ImageView imgOrder;

    String name;
    private String date;
    private String time;
    private int orderMode;
    private UserProfileBean userProfileBean;
    String aircraftName;
    private String salesPackagesName;
    private SalesPackagesBean mOrderSelectedAirCraftItem;
    /**
     * Points discount in money units, ten points to one unit; initView subtracts it from the
     * displayed total when the switch is on.
     */
    private int userLimitPoint;
    /**
     * Most points one order may use, ten points for each whole unit of half the total, for example
     * a total of 1000 gives 5000.
     */
    private int limitPoint;
    private LoadingDialog loadingDialog;
    /**
     * Always quantity × unit price; the points discount is only subtracted when the total is
     * displayed, never stored here.
     */
    private double totalPrice;      //总费用
    private String vendorName;
    private String imgUrl;
    private String currencyUnitStr;

    /**
     * Stays null until a passenger-list callback arrives; grid clicks and addPassenger index into
     * it by the same positions passengerAdapter uses.
     */
    private List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanListLocal;
    private PassengerListAdapter passengerAdapter;
    /**
     * Backs lvPassenger's adapter; the passenger ids submitted with the order come only from this
     * list.
     */
    private ArrayList<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerSelectedList;
    private PassengerItemAdapter passengerSelectedAdapter;
    private int passengers;
    double price;

    PassengersListPresenter mPassengersListPresenter;
    /**
     * Points written into the order at confirm, but only while isUserPoint is true.
     */
    private int usedPoints;
    private int orderCount;
    /**
     * Returned by the switch's touch listener: true consumes every touch, so the user cannot flip
     * the switch when no points are usable.
     */
    boolean switchLocked = true;
    private OrderBean.ContentBean mainOrderBean;

    /**
     * Most passengers that can be selected: package quantity × passengers per package.
     */
    private int passengerLimitNum = 0;
    /**
     * Mirrors the switch state; the confirm handler reads it to choose between usedPoints and 0.
     */
    private boolean isUserPoint = false;
    /**
     * Replaced in initView by the bean from the Intent.
     */
    AirtourOrdersBean airtourOrdersBean = new AirtourOrdersBean();

    /**
     * The extra keys must match those read in initView, including the lowercase
     * "salesPackagesname"; both beans are read back with getSerializableExtra.
     */
    public static void jumpTo(Context context,
                              AirtourOrdersBean airtourOrdersBean,
                              String name,
                              String salesPackagesName,
                              String aircraftName,
                              double price,
                              String currencyUnit,
                              int passengers,
                              String imgUrl,
                              SalesPackagesBean orderSelectedAirCraftItem,
                              String vendorName) {
        Intent intent = new Intent();
        intent.putExtra("airtourOrdersBean", airtourOrdersBean);
        intent.putExtra("name", name);
        intent.putExtra("salesPackagesname", salesPackagesName);
        intent.putExtra("aircraftName", aircraftName);
        intent.putExtra("price", price);
        intent.putExtra("currencyUnit", currencyUnit);
        intent.putExtra("passengers", passengers);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("vendorName", vendorName);
        intent.putExtra("orderSelectedAirCraftItem", orderSelectedAirCraftItem);
        intent.setClass(context, MakeTaxiOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_trans_order);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so addPassenger gets
        // "to_refresh_passenger" events only while the activity is alive.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tvTitleBarBlueName.setText("填写订单");
        loadingDialog = new LoadingDialog(this);
        // Stays visible until a passenger-list callback dismisses it.
        loadingDialog.show();
        passengers = getIntent().getIntExtra("passengers", 1);
        name = getIntent().getStringExtra("name");
        currencyUnitStr = getIntent().getStringExtra("currencyUnit");
        imgUrl = getIntent().getStringExtra("imgUrl");
        vendorName = getIntent().getStringExtra("vendorName");
        // Required extra: it is dereferenced on the next line without a null check.
        airtourOrdersBean = (AirtourOrdersBean) getIntent().getSerializableExtra("airtourOrdersBean");
        mOrderSelectedAirCraftItem = (SalesPackagesBean) getIntent().getSerializableExtra("orderSelectedAirCraftItem");
        tvMakeTransOrderFlyTime.setText(airtourOrdersBean.getDepartureDate() + "  " + airtourOrdersBean.getTimeSlot());
        tvMakeTransOrderName.setText(name);
        tvMakeTransOrderPackageCount.setText("x" + airtourOrdersBean.getQuantity());
        salesPackagesName = getIntent().getStringExtra("salesPackagesname");
        tvMakeTransOrderPackageName.setText(salesPackagesName);
        aircraftName = getIntent().getStringExtra("aircraftName");
        tvMakeTransOrderAirCompany.setText(aircraftName);

        //设置订单基本费用
        price = getIntent().getDoubleExtra("price", 0);
        // For example, quantity 2 at price 1500 gives totalPrice 3000.
        totalPrice = airtourOrdersBean.getQuantity() * price;

        // A price of 0 means the price is unknown. With a non-zero price and an empty currency
        // unit, the label keeps its layout text.
        if (price == 0) {
            tvMakeTransOrderPrice.setText(R.string.price_unknown);
        } else if (!TextUtils.isEmpty(currencyUnitStr)) {
            String string = getString(AppUtil.moneyUnit(currencyUnitStr), AppUtil.moneyAddPoints(price));
            tvMakeTransOrderPrice.setText(string);
        }
        mTvCourseOrderTitlr.setText(vendorName);
        Glide.with(this).load(imgUrl).placeholder(R.mipmap.travel_orderl_img).into(imgOrder);
        String string = getString(AppUtil.moneyUnit(currencyUnitStr), AppUtil.moneyAddPoints(airtourOrdersBean.getQuantity() * price));
        // Shows "price to be confirmed" when the price is 0; if a cached profile exists, the
        // points branch below overwrites this text.
        tvMakeTransOrderTotalPrice.setText(price == 0 ? "价格待确认" : string);

        //乘车人选择
        passengerLimitNum = airtourOrdersBean.getQuantity() * passengers;

        /**
         * 积分显示控制
         */
        //读取用户基本信息
        userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        if (userProfileBean != null) {
            tvMakeTransOrderUserName.setText(userProfileBean.getRealName());
            tvMakeTransOrderPhoneNum.setText(userProfileBean.getMobile());
            // The inner cast drops the fraction of half the total before scaling, so a total of
            // 1999 gives 999 and then 9990 points.
            limitPoint = (int) (totalPrice / 2) * 10;//返回积分最大值
            int points = userProfileBean.getPoints();//返回可用积分

            //当积分可用（不少于10）,开启积分开关
            if ((points >= 10) && (limitPoint != 0)) {
                // Balance above the cap: a cap of 5000 gives userLimitPoint 500 and usedPoints
                // 5000.
                if (points > limitPoint) {
                    userLimitPoint = limitPoint / 10;
                    tvMakeTransOrderPointToMoney.setText("可用积分" + userLimitPoint * 10 + "可抵用" + limitPoint / 10 + "元");
                    usedPoints = limitPoint;
                    switchLocked = false;
                } else {
                    // Balance within the cap: 2345 points gives userLimitPoint 234 (shown as 2340
                    // points) and usedPoints 2340.
                    userLimitPoint = points / 10;
                    tvMakeTransOrderPointToMoney.setText("可用积分" + userLimitPoint * 10 + "可抵用" + points / 10 + "元");
                    usedPoints = userLimitPoint * 10;
                    switchLocked = false;
                }
                // The switch starts on whenever points are usable.
                switchView.toggleSwitch(true);
                isUserPoint = true;
                // Subtracts money units, not points: a total of 1000 with userLimitPoint 500 shows
                // 500.
                String priceStr = getString(AppUtil.moneyUnit(currencyUnitStr), AppUtil.moneyAddPoints(totalPrice - userLimitPoint));
                tvMakeTransOrderTotalPrice.setText(priceStr);
            } else {
                tvMakeTransOrderPointToMoney.setText("无可用积分");
                usedPoints = 0;
                switchLocked = true;
                switchView.toggleSwitch(false);
                isUserPoint = false;
                tvMakeTransOrderTotalPrice.setText(getString(AppUtil.moneyUnit(currencyUnitStr), AppUtil.moneyAddPoints(totalPrice)));
            }
        }

        // Each toggle recomputes the label from the unchanged totalPrice, so repeated toggling
        // never stacks discounts.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                isUserPoint = true;
                String priceStr = getString(AppUtil.moneyUnit(currencyUnitStr), AppUtil.moneyAddPoints(totalPrice - userLimitPoint));
                tvMakeTransOrderTotalPrice.setText(priceStr);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                isUserPoint = false;
                String priceStr = getString(AppUtil.moneyUnit(currencyUnitStr), AppUtil.moneyAddPoints(totalPrice));
                tvMakeTransOrderTotalPrice.setText(String.valueOf(priceStr));
            }
        });

        // 无可用积分时拦截触摸，锁定开关
        switchView.setOnTouchListener((v, event) -> switchLocked);

        // 设置乘机人列表点击事件
        gvPassenger.setFocusable(false);
        lvPassenger.setFocusable(false);
        gvPassenger.setOnItemClickListener((parent, view, position, id) -> {
            //最后一项跳转到添加乘机人页面
            if (position == parent.getChildCount() - 1) {
                AddPassengerActivity.jumpTo(this);
            } else if (passengerAdapter.getIsSelected(position) || passengerAdapter.getSelectedCount() < passengerLimitNum) {
                if (passengerAdapter.getIsSelected(position)) {
                    // Removes by equals, so it matches the same bean that was added on selection.
                    passengerSelectedList.remove(passengerBeanListLocal.get(position));
                    passengerSelectedAdapter.notifyDataSetChanged();
                } else {
                    passengerSelectedList.add(passengerBeanListLocal.get(position));
                    passengerSelectedAdapter.notifyDataSetChanged();
                }
                // The adapter's selection flag is toggled after the selected list changes, so the
                // getIsSelected checks above saw the state before the tap.
                passengerAdapter.selectPositionItem(position);
            } else {
                ToastUtils.showShort(this, "所选套餐人数不得超过" + passengerLimitNum + "人");
            }
        });

        // Created after the grid listener is set but before any click can run; the listener reads
        // these fields only when a click happens.
        passengerSelectedList = new ArrayList<>();
        passengerSelectedAdapter = new PassengerItemAdapter(this, passengerSelectedList);
        lvPassenger.setAdapter(passengerSelectedAdapter);

        setCursorVisible(tvMakeTransOrderUserName);
        setCursorVisible(tvMakeTransOrderPhoneNum);
        setCursorVisible(etMakeTransOrderNote);
        setCursorVisible(edtEmail);

        // A second presenter just for saved passengers; its results arrive in
        // getPassengersListSuccess or getPassengersListFailed.
        mPassengersListPresenter = new PassengersListPresenter(this, this);
        mPassengersListPresenter.getPassengerList();


        etMakeTransOrderNote.addTextChangedListener(new AppUtil.AirTextWatcher(this, etMakeTransOrderNote));
    }

    @Override
    protected MakeOrderPresenter createPresenter() {
        return new MakeOrderPresenter(this, this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showError(String message) {
        // Ignores message and always opens the failure page with request code 195.
        FailedPageActivity.jumpTo(this, "下单失败", "服务器异常，请稍后重试", NorlaDorConstant.MAKE_ORDER_FAILED_MODE);
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    }

    @OnClick({R.id.tv_make_trans_order_confirm,
            R.id.tv_make_trans_order_rules,
            R.id.tv_make_trans_order_air_company,
            R.id.iv_title_bar_blue_more,
            R.id.iv_title_bar_blue_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_make_trans_order_confirm:
                // Checks run in this order: contact fields, then at least one passenger, then the
                // rules checkbox; only when all pass is the bean filled and sent.
                if (AppUtil.userInfoIsLegal(this, tvMakeTransOrderUserName.getText(), tvMakeTransOrderPhoneNum.getText(), edtEmail.getText())) {
                    if (passengerSelectedList.size() == 0) {
                        ToastUtils.showShort(this, "请先选择乘客");
                    } else if (!svMakeOrderRules.isChecked()) {
                        ToastUtils.showShort(this, getResources().getString(R.string.unread_rules_toast_msg));
                    } else {
                        airtourOrdersBean.setContact(new AirtourOrdersBean.ContactBean(tvMakeTransOrderUserName.getText().toString(), tvMakeTransOrderPhoneNum.getText().toString(), edtEmail.getText().toString()));
                        airtourOrdersBean.setNote(etMakeTransOrderNote.getText().toString());
                        // Only passenger ids go into the order; the rest of each selected bean is
                        // dropped.
                        ArrayList<AirtourOrdersBean.PassengersBean> passengerList = new ArrayList<>();
                        for (int i = 0; i < passengerSelectedList.size(); i++) {
                            passengerList.add(new AirtourOrdersBean.PassengersBean(passengerSelectedList.get(i).getId()));
                        }
                        airtourOrdersBean.setPassengers(passengerList);
                        if (isUserPoint) {
                            airtourOrdersBean.setPointsUsed(usedPoints);
                        } else {
                            airtourOrdersBean.setPointsUsed(0);
                        }
                        getPresenter().makeTaxiOrder(airtourOrdersBean);
                    }
                }
                break;
            case R.id.tv_make_trans_order_rules:
                DisclaimerActivity.jumpTo(this, 111);
                break;
            case R.id.tv_make_trans_order_air_company:
                //跳转到飞机详情页面
                AircraftDetailActivity.jumpTo(this, mOrderSelectedAirCraftItem.getAircraft(), NorlaDorConstant.TAIX_AIRCRAFT);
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
        loadingDialog.dismiss();
        // The order id comes from the stored "Location" preference, not the url argument:
        // ".../orders/abc" gives "abc", and a value with no slash is used whole.
        String urlStr = PreferenceUtil.getString("Location", "");
        String orderID = urlStr.substring(urlStr.lastIndexOf("/") + 1);
        AirTransportOrderDetailActivity.jumpTo(this, orderID, true);
    }

    @Override
    public void getPassengerListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {
        loadingDialog.dismiss();
        passengerBeanListLocal = passengerBeanList;
        passengerAdapter = new PassengerListAdapter(this, passengerBeanList);
        gvPassenger.setAdapter(passengerAdapter);
    }

    /**
     * Handles passengers created elsewhere: each is appended and auto-selected while there is
     * room, and is otherwise added unselected with a warning.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_refresh_passenger")
    public void addPassenger(OrderBean.ContentBean.PassengersBean.PassengerBean bean) {
        // Assumes a passenger-list callback has already set passengerBeanListLocal and
        // passengerAdapter.
        passengerBeanListLocal.add(bean);
        if (passengerAdapter.getSelectedCount() < passengerLimitNum) {
            // The flag gives the new grid item's initial selection state, keeping the adapter's
            // flags aligned with passengerBeanListLocal.
            passengerAdapter.addItemIntoBList(true);
            passengerSelectedList.add(bean);
            passengerSelectedAdapter.notifyDataSetChanged();
        } else {
            passengerAdapter.addItemIntoBList(false);
            ToastUtils.showShort(this, "所选人数已达套餐上限");
        }
        passengerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same handling as getPassengerListSuccess: replaces the local list and the grid adapter
     * wholesale.
     */
    @Override
    public void getPassengersListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {
        loadingDialog.dismiss();
        passengerBeanListLocal = passengerBeanList;
        passengerAdapter = new PassengerListAdapter(this, passengerBeanList);
        gvPassenger.setAdapter(passengerAdapter);
    }

    /**
     * The error message is discarded; a fixed toast is shown instead.
     */
    @Override
    public void getPassengersListFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.showShort(this, "获取联系人失败");
    }
}
