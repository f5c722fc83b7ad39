/*
 * Collects contact details, passengers, a points discount and rule agreement for a charter
 * transport order, then submits it through MakeOrderPresenter. One of two jumpTo overloads starts
 * it, and initView reads the extras and fills the header from either a new product or a repeated
 * order, with its sales package. A second presenter loads saved passengers into the grid. Grid
 * taps and passengers added through EventBus move entries into passengerSelectedList, which backs
 * the lower list. The confirm click validates the inputs, builds a MakeTransOrderBean and submits
 * it, and success opens the order detail page.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import net.norlador.air.bean.MakeTransOrderBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.SalesPackagesBean;
import net.norlador.air.bean.TransPortNewBean;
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

/**
 * 包机订单的填写页面
 */
public class MakeTransOrderActivity extends PresenterActivity<MakeOrderPresenter>
        implements IMakeOrderView, IPassengersListView {
    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.et_make_trans_order_user_name)
    EditText etMakeTransOrderUserName;
    @BindView(R.id.et_make_trans_order_phone_num)
    EditText etMakeTransOrderPhoneNum;
    @BindView(R.id.et_make_trans_order_email)
    EditText etMakeTransOrderEmail;
    @BindView(R.id.tv_make_trans_order_fly_time)
    TextView tvMakeTransOrderFlyTime;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.tv_make_trans_order_name)
    TextView tvMakeTransOrderName;
    @BindView(R.id.tv_make_trans_order_air_company)
    TextView tvMakeTransOrderAirCompany;
    @BindView(R.id.tv_make_trans_order_package_name)
    TextView tvMakeTransOrderPackageName;
    @BindView(R.id.tv_make_trans_order_package_count)
    TextView tvMakeTransOrderPackageCount;
    @BindView(R.id.tv_make_trans_order_price)
    TextView tvMakeTransOrderPrice;
    @BindView(R.id.tv_make_trans_order_total_price)
    TextView tvMakeTransOrderTotalPrice;
    @BindView(R.id.tv_make_trans_order_passenger)
    TextView tvMakeTransOrderPassenger;
    /**
     * Grid of every saved passenger; the click handler treats its last child as the add-passenger
     * entry rather than a passenger.
     */
    @BindView(R.id.gv_make_trans_order_passengers)
    NoScrollGridView gvPassenger;
    //如果没有选择乘客，此LV为空
    @BindView(R.id.lv_make_trans_order_passengers)
    NoScrollListView lvPassenger;
    @BindView(R.id.et_make_trans_order_note)
    EditText etMakeTransOrderNote;
    @BindView(R.id.tv_make_trans_order_rules)
    TextView tvMakeTransOrderRules;
    /**
     * Must be checked before the confirm click will submit anything.
     */
    @BindView(R.id.sv_make_order_rules)
    CheckBox svMakeOrderRules;
    @BindView(R.id.tv_make_trans_order_confirm)
    TextView tvMakeTransOrderConfirm;
    @BindView(R.id.ly_travel_detail)
    LinearLayout lyTravelDetail;
    @BindView(R.id.ly_order_detail)
    LinearLayout mLyorderDetail;
    @BindView(R.id.course_order_title_view)
    TextView mTvCoueseOrderTitle;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_make_trans_order_read_rule)
    TextView tvMakeTransOrderReadRule;
    @BindView(R.id.tv_make_trans_order_point_to_money)
    TextView tvMakeTransOrderPointToMoney;
    /**
     * Touches on this switch are consumed while blockSwitchTouch is true, so the user cannot flip
     * it then.
     */
    @BindView(R.id.sv_air_trans_order_detail_point_to_money)
    SwitchView switchView;
    private UserProfileBean userProfileBean;
    /**
     * Returned by the switch's touch listener. It starts true and is cleared only when the user
     * has at least 10 points and limitPoint is positive.
     */
    boolean blockSwitchTouch = true;

    //下单需要的参数
    private String date, time;
    /**
     * orderMode decides which pair of beans is read from the intent; it is -1 when the extra is
     * absent, and then neither branch in initView runs.
     */
    private int orderCount, orderMode;
    /**
     * Total before any points discount; a value of 0 is shown as the price-to-be-confirmed text
     * instead of an amount.
     */
    private double totalPrice;
    private LoadingDialog loadingDialog;

    private String imageUrl;    //系列主产品的图片，直接用于显示

    private PassengerListAdapter passengerAdapter;
    private PassengerItemAdapter passengerSelectedAdapter;
    /**
     * The same list object is handed to PassengerListAdapter, so grid positions index into it; it
     * stays null until getPassengersListSuccess runs.
     */
    private List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanListLocal;    //联系人列表的数据集

    //购买订单行程的参数
    private TransPortNewBean.ContentBean mainProductBean; //主产品的数据集
    private SalesPackagesBean mainProductSelectedSalePackageBean; //主产品选中的销售套餐

    private OrderBean.ContentBean mainOrderBean;  //再来一单完整的数据集
    private SalesPackagesBean mOrderSelectedAirCraftItem;
    private PassengersListPresenter mPassengersListPresenter;    //乘客列表的业务类

    /**
     * Backs passengerSelectedAdapter, and its entries' ids are the passengers sent with the order.
     */
    private ArrayList<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerSelectedList; //用户最终选中的所有航班的乘客信息

    /**
     * Package passengers times orderCount, e.g. 4 per package with orderCount 2 gives 8. It caps
     * every selection, and it is also a minimum at submit unless limitFlag is set.
     */
    private int passengerLimitNum = 0;  //限制乘客数量，用于比较

    private int limitPoint;   //可用积分上限：订单总价的一半折算成积分
    private double singlePrice;
    private String unit;
    /**
     * When true, the confirm click skips the minimum-passenger check.
     */
    private boolean limitFlag;
    /**
     * Chooses whether usedPoints or 0 goes into the order; set in initView and by the switch
     * listener.
     */
    private boolean isUsePoint = false;

    /**
     * Starts the page for a new product. The extra keys must match those initView reads, and mode
     * must equal PRODUCT_MODEL for these beans to be read back.
     */
    public static void jumpTo(Context context, String date, String time, TransPortNewBean.ContentBean mainProductBean, SalesPackagesBean salesPackagesBean,
                              int orderCount, double totalPrice,
                              int mode, boolean limitFlag, String imageUrl, double singlePrice, String unit) {
        Intent intent = new Intent();
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        intent.putExtra("mainProductBean", mainProductBean);
        intent.putExtra("mProductSelectedSalePackageBean", salesPackagesBean);
        intent.putExtra("orderCount", orderCount);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderMode", mode);
        intent.putExtra("limitFlag", limitFlag);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("singlePrice", singlePrice);
        intent.putExtra("unit", unit);
        intent.setClass(context, MakeTransOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Repeat-order variant: the beans go under their own keys, and mode must equal ORDER_MODEL for
     * initView to read them.
     */
    public static void jumpTo(Context context, String date, String time, OrderBean.ContentBean mainOrderBean,
                                                                            SalesPackagesBean selectedAirCraftItem,
                              int orderCount, double totalPrice, int mode, boolean limitFlag, String imageUrl, double singlePrice, String unit) {
        Intent intent = new Intent();
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        intent.putExtra("mainOrderBean", mainOrderBean);
        intent.putExtra("mOrderSelectedAirCraftItem", selectedAirCraftItem);
        intent.putExtra("orderCount", orderCount);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderMode", mode);
        intent.putExtra("limitFlag", limitFlag);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("singlePrice", singlePrice);
        intent.putExtra("unit", unit);
        intent.setClass(context, MakeTransOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Views are bound before initView touches them, and EventBus registration lets addPassenger
     * receive new passengers until onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_trans_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * The loading dialog shown here stays up until the passenger list request reports success or
     * failure.
     */
    private void initView() {
        tvTitleBarBlueName.setText("填写订单");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Intent mIntent = getIntent();

        date = mIntent.getStringExtra("date");
        time = mIntent.getStringExtra("time");
        // Missing numeric extras fall back to -1, except singlePrice, which defaults to 0 and is
        // shown as unknown.
        orderMode = mIntent.getIntExtra("orderMode", -1);
        orderCount = mIntent.getIntExtra("orderCount", -1);
        totalPrice = mIntent.getDoubleExtra("totalPrice", -1);
        imageUrl = mIntent.getStringExtra("imageUrl");
        limitFlag = mIntent.getBooleanExtra("limitFlag", false);
        singlePrice = mIntent.getDoubleExtra("singlePrice", 0);
        unit = mIntent.getStringExtra("unit");

        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.travel_orderl_img)
                .into(imgOrder);

        // A zero single price shows the unknown-price text; a non-zero price with an empty unit
        // leaves the text view unchanged.
        if(singlePrice == 0) {
            tvMakeTransOrderPrice.setText(R.string.price_unknown);
        }else {
            if (!TextUtils.isEmpty(unit)) {
                String string = getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(singlePrice));
                tvMakeTransOrderPrice.setText(string);
            }
        }

        setCursorVisible(etMakeTransOrderUserName);
        setCursorVisible(etMakeTransOrderPhoneNum);
        setCursorVisible(etMakeTransOrderEmail);

        tvMakeTransOrderFlyTime.setText(date + "  " + time);
        tvMakeTransOrderPackageCount.setText("x" + orderCount);
        // Shows the undiscounted total first; the points block below may replace it with the
        // discounted amount.
        tvMakeTransOrderTotalPrice.setText(totalPrice == 0 ? "价格待确认" : getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(totalPrice)));

        // Product mode reads the product and its chosen package; both must be present, since their
        // getters are called straight away.
        if (orderMode != -1 && orderMode == NorlaDorConstant.PRODUCT_MODEL) {   //购买主产品
            mainProductBean = (TransPortNewBean.ContentBean) mIntent.getSerializableExtra("mainProductBean");
            mTvCoueseOrderTitle.setText(mainProductBean.getVendor().getName());
            mainProductSelectedSalePackageBean = (SalesPackagesBean) mIntent.getSerializableExtra("mProductSelectedSalePackageBean");
            if (TextUtils.isEmpty(mainProductSelectedSalePackageBean.getCurrencyUnit()) || !mainProductSelectedSalePackageBean.getCurrencyUnit().equals("rmb")) {
                AppUtil.upperRMB(mainProductSelectedSalePackageBean.getCurrencyUnit());
            }

            // E.g. a package for 3 passengers ordered twice lets the user pick up to 6.
            passengerLimitNum = mainProductSelectedSalePackageBean.getPassengers() * orderCount;    //设置用户可选乘客人数上限
            tvMakeTransOrderName.setText(mainProductBean.getName());
            tvMakeTransOrderAirCompany.setText(mainProductSelectedSalePackageBean.getAircraft().getName());
            tvMakeTransOrderPackageName.setText(mainProductSelectedSalePackageBean.getName());

        } else if (orderMode != -1 && orderMode == NorlaDorConstant.ORDER_MODEL) { //再来一单
            // Repeat-order mode takes the vendor, name and transport from the earlier order's
            // transport, and the package from the separate extra.
            mainOrderBean = (OrderBean.ContentBean) mIntent.getSerializableExtra("mainOrderBean");
            mTvCoueseOrderTitle.setText(mainOrderBean.getAirTransport().getVendor().getName());
            mOrderSelectedAirCraftItem = (SalesPackagesBean) mIntent.getSerializableExtra("mOrderSelectedAirCraftItem");
            passengerLimitNum = mOrderSelectedAirCraftItem.getPassengers() * orderCount;
            tvMakeTransOrderName.setText(mainOrderBean.getAirTransport().getName());
            tvMakeTransOrderAirCompany.setText(mOrderSelectedAirCraftItem.getAircraft().getName());
            tvMakeTransOrderPackageName.setText(mOrderSelectedAirCraftItem.getName());
        }

        // Without a cached profile the contact fields stay empty, the switch stays locked, and
        // isUsePoint remains false, so no points are sent.
        userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        if (userProfileBean != null) {
            etMakeTransOrderUserName.setText(userProfileBean.getRealName());
            etMakeTransOrderPhoneNum.setText(userProfileBean.getMobile());
            etMakeTransOrderEmail.setText(userProfileBean.getEmail());

            // Half the total is truncated to whole money units, then counted at 10 points each;
            // e.g. totalPrice 1234.5 gives 617, so limitPoint is 6170.
            limitPoint = (((int) (totalPrice / 2)) * 10);
            int points = userProfileBean.getPoints();
            // With fewer than 10 points or a zero cap, nothing can be deducted, so the switch is
            // turned off and locked and the plain total is shown.
            if (points < 10 || limitPoint == 0) {
                tvMakeTransOrderPointToMoney.setText("无可用积分");
                usedPoints = 0;
                blockSwitchTouch = true;
                switchView.toggleSwitch(false);
                isUsePoint = false;
                tvMakeTransOrderTotalPrice.setText(totalPrice == 0 ? "价格待确认" : getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(totalPrice)));
            } else {
                if (points <= limitPoint) { //积分不超过上限，全部积分都可使用
                    userLimitPoint = points / 10;   //用户可抵用的金钱数
                    tvMakeTransOrderPointToMoney.setText("可用积分" + userLimitPoint * 10 + "可抵用" + userLimitPoint + "元");
                    // usedPoints keeps the rounded-down multiple of 10. With 257 points the order
                    // sends 250 while the price drops by 25.
                    usedPoints = userLimitPoint * 10;
                    blockSwitchTouch = false;
                    // Equals userLimitPoint, so the money deducted matches usedPoints / 10; e.g.
                    // 257 points deduct 25.
                    usedPrice = points / 10;
                } else {    //积分大于上限，只能使用上限内的积分
                    // Over the cap the deduction is clipped: e.g. 9000 points against limitPoint
                    // 6170 give usedPoints 6170 and usedPrice 617.
                    userLimitPoint = limitPoint / 10;   //用户可抵用的金钱数
                    tvMakeTransOrderPointToMoney.setText("可用积分" + userLimitPoint * 10 + "可抵用" + userLimitPoint + "元");
                    usedPoints = limitPoint;
                    blockSwitchTouch = false;
                    usedPrice = limitPoint / 10;
                }
                // When points are usable the switch starts on, so the discount is applied by
                // default and the displayed total drops by usedPrice.
                switchView.toggleSwitch(true);
                isUsePoint = true;
                tvMakeTransOrderTotalPrice.setText(totalPrice == 0 ? "价格待确认" : getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(totalPrice - usedPrice)));
            }
        }

        // The listener only switches isUsePoint and redraws the total; usedPoints and usedPrice
        // keep the values computed above.
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {

                view.toggleSwitch(true);
                isUsePoint = true;
                // A discounted total of exactly 0 is shown as the price-to-be-confirmed text
                // rather than as a zero amount.
                tvMakeTransOrderTotalPrice.setText(totalPrice - usedPrice == 0 ? "价格待确认" : getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(totalPrice - usedPrice)));
            }

            @Override
            public void toggleToOff(SwitchView view) {

                view.toggleSwitch(false);
                isUsePoint = false;
                tvMakeTransOrderTotalPrice.setText(totalPrice == 0 ? "价格待确认" : getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(totalPrice)));
            }
        });

        //没有可用积分时拦截开关的触摸事件
        switchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes the event, so the switch never sees the touch and cannot
                // change state.
                return blockSwitchTouch;
            }
        });

        gvPassenger.setFocusable(false);
        lvPassenger.setFocusable(false);

        gvPassenger.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {

                // The last child opens AddPassengerActivity. The passenger created there arrives
                // back through addPassenger, not through this handler.
                if (position == parent.getChildCount() - 1) {   //用户点击的是添加按钮
                    AddPassengerActivity.jumpTo(MakeTransOrderActivity.this);

                } else {
                    // Only a new selection is refused at the cap; tapping an already selected
                    // passenger always passes, so it can be deselected. E.g. with a cap of 2 and 2
                    // chosen, a third tap shows the toast.
                    if (!passengerAdapter.getIsSelected(position) &&
                            passengerAdapter.getSelectedCount() >= passengerLimitNum) {
                        ToastUtils.showShort(MakeTransOrderActivity.this, "所选套餐人数不得超过" + passengerLimitNum + "人");
                    } else {
                        //如果已处于选中状态则删除已选乘客数据集中的该用户，否则添加到该数据集中
                        if (passengerAdapter.getIsSelected(position)) {
                            // List.remove(Object) drops the first entry equal to this passenger
                            // bean.
                            passengerSelectedList.remove(passengerBeanListLocal.get(position));
                            passengerSelectedAdapter.notifyDataSetChanged();

                        } else {
                            passengerSelectedList.add(passengerBeanListLocal.get(position));
                            passengerSelectedAdapter.notifyDataSetChanged();
                        }
                        // The adapter's selection flag is flipped after the list change, so its
                        // selected count stays equal to the size of passengerSelectedList.
                        passengerAdapter.selectPositionItem(position);
                    }
                }
            }
        });

        // Created here, before the passenger request is sent; grid taps can only happen once
        // getPassengersListSuccess has set the grid adapter.
        passengerSelectedList = new ArrayList<>();  //初始化：用户最终选中的乘客列表数据集
        passengerSelectedAdapter = new PassengerItemAdapter(this, passengerSelectedList);
        lvPassenger.setAdapter(passengerSelectedAdapter);

        // A separate presenter for the passenger list; its callbacks are getPassengersListSuccess
        // and getPassengersListFailed.
        mPassengersListPresenter = new PassengersListPresenter(this, this);
        mPassengersListPresenter.getPassengerList();

        etMakeTransOrderNote.addTextChangedListener(new AppUtil.AirTextWatcher(this, etMakeTransOrderNote));
    }

    @Override
    protected MakeOrderPresenter createPresenter() {
        // Supplies the presenter returned by getPresenter when the order is submitted.
        return new MakeOrderPresenter(this, this);
    }

    /**
     * Left empty because the activity shows and dismisses loadingDialog itself.
     */
    @Override
    public void showLoading() { }
    @Override
    public void hideLoading() { }

    @Override
    public void showError(String message) {
        // Any submission error dismisses the dialog and opens the failure page, whatever the
        // message says.
        loadingDialog.dismiss();
        FailedPageActivity.jumpTo(this, "下单失败", "服务器异常，请稍后重试", NorlaDorConstant.MAKE_ORDER_FAILED_MODE);

    }

    /**
     * Money deducted by points, equal to usedPoints / 10, and subtracted from totalPrice only for
     * display.
     */
    int usedPrice = 0;
    /**
     * Points sent with the order when isUsePoint is true; always a multiple of 10.
     */
    private int usedPoints;
    /**
     * Deductible amount in money units, used for the points label text.
     */
    private int userLimitPoint;

    @Override
    public void onNoNetwork() {
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    }

    @OnClick({R.id.tv_make_trans_order_confirm, R.id.tv_make_trans_order_air_company, R.id.tv_make_trans_order_rules,
            R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_make_trans_order_confirm:  //提交订单
                // Checks run in order and the first failing one stops submission: contact info, at
                // least one passenger, the minimum count, then agreement to the rules.
                if (!AppUtil.userInfoIsLegal(this, etMakeTransOrderUserName.getText(),
                        etMakeTransOrderPhoneNum.getText(), etMakeTransOrderEmail.getText())) {
                    return;

                } else if (passengerSelectedList.size() == 0) {
                    ToastUtils.showShort(this, "请先选择乘客");

                } else if (!limitFlag && passengerAdapter.getSelectedCount() < passengerLimitNum) {
                    ToastUtils.showShort(this, "所选套餐人数不得少于" + passengerLimitNum + "人");

                } else if (!svMakeOrderRules.isChecked()) {
                    ToastUtils.showShort(this, getResources().getString(R.string.unread_rules_toast_msg));
                } else {
                    MakeTransOrderBean makeTransOrderBean = new MakeTransOrderBean();
                    // Transport and package ids come from whichever beans orderMode loaded; for
                    // any other mode, neither id is set.
                    if (orderMode == NorlaDorConstant.PRODUCT_MODEL) {  //购买新产品
                        makeTransOrderBean.setAirTransport(mainProductBean.getId());
                        makeTransOrderBean.setSalesPackage(mainProductSelectedSalePackageBean.getId());

                    } else if (orderMode == NorlaDorConstant.ORDER_MODEL) {  //购买已购产品
                        // In the repeat-order case, the transport id comes from the order bean's
                        // transport.
                        makeTransOrderBean.setAirTransport(mainOrderBean.getAirTransport().getId());
                        makeTransOrderBean.setSalesPackage(mOrderSelectedAirCraftItem.getId());
                    }
                    makeTransOrderBean.setContact(new MakeTransOrderBean.ContactBean(etMakeTransOrderUserName.getText().toString(),
                            etMakeTransOrderPhoneNum.getText().toString(), etMakeTransOrderEmail.getText().toString()));
                    // The date string read from the intent is passed through replaceDateContent
                    // before it is sent.
                    makeTransOrderBean.setDepartureDate(AppUtil.replaceDateContent(date));

                    ArrayList<MakeTransOrderBean.PassengersBean> passengerList = new ArrayList<>();
                    // Only each passenger's id is sent; the other passenger fields stay on the
                    // device.
                    for (int i = 0; i < passengerSelectedList.size(); i++) {
                        passengerList.add(new MakeTransOrderBean.PassengersBean(passengerSelectedList.get(i).getId()));
                    }
                    makeTransOrderBean.setPassengers(passengerList);
                    if (isUsePoint) {
                        // The points sent are usedPoints, a multiple of 10. See the note where
                        // the points are computed.
                        makeTransOrderBean.setPointsUsed(usedPoints);
                    } else {
                        makeTransOrderBean.setPointsUsed(0);
                    }
                    makeTransOrderBean.setQuantity(orderCount);
                    makeTransOrderBean.setTimeSlot(time);
                    makeTransOrderBean.setNote(etMakeTransOrderNote.getText().toString());
                    // Shown again for the request; success or showError dismisses it.
                    loadingDialog.show();
                    getPresenter().makeTransOrder(makeTransOrderBean);
                }
                break;
            case R.id.tv_make_trans_order_air_company: //跳转到飞机详情页
                // Repeat-order mode uses its own package; any other mode falls back to the product
                // package.
                SalesPackagesBean selectedPackage = orderMode == NorlaDorConstant.ORDER_MODEL ? mOrderSelectedAirCraftItem : mainProductSelectedSalePackageBean;
                AircraftDetailActivity.jumpTo(this, selectedPackage.getAircraft(), NorlaDorConstant.TRANS_AIRCRAFT);
                break;
            case R.id.tv_make_trans_order_rules:  //跳转到免责声明页面
                DisclaimerActivity.jumpTo(this, 111);
                break;
            case R.id.iv_title_bar_blue_back:
                finish();
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;
        }
    }

    /**
     * The new order id is the text after the last slash of the stored Location preference; e.g. a
     * value ending in /orders/42 gives 42.
     */
    @Override
    public void success(String url) {
        loadingDialog.dismiss();
        String _url = PreferenceUtil.getString("Location", "");
        String orderID = _url.substring(_url.lastIndexOf("/") + 1);
        AirTransportOrderDetailActivity.jumpTo(this, orderID, true);
        finish();
        // Posted after finish, with an empty payload, for subscribers of the make_order_success
        // tag.
        EventBus.getDefault().post("", "make_order_success");
    }

    @Override
    public void getPassengerListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {
    }

    /**
     * Runs on the main thread for to_refresh_passenger events, and needs passengerBeanListLocal
     * and passengerAdapter to be set by a successful list load.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_refresh_passenger")
    public void addPassenger(OrderBean.ContentBean.PassengersBean.PassengerBean bean) {
        passengerBeanListLocal.add(bean);
        // A new passenger is selected automatically only while below the cap; otherwise it is
        // added unselected and a toast says the cap is reached.
        if (passengerAdapter.getSelectedCount() < passengerLimitNum) {
            // Passing true records the new grid entry as selected, matching its addition to
            // passengerSelectedList below.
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
        super.onDestroy();
        // Unregistering stops EventBus from calling addPassenger after the page is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPassengersListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {
        // Closes the dialog opened in initView; passengerAdapter stays null until this point.
        loadingDialog.dismiss();
        passengerBeanListLocal = passengerBeanList;
        passengerAdapter = new PassengerListAdapter(this, passengerBeanList);
        gvPassenger.setAdapter(passengerAdapter);
    }

    @Override
    public void getPassengersListFailed(String message) {
        // On failure the grid gets no adapter, so no passengers can be chosen on this page.
        loadingDialog.dismiss();
        ToastUtils.showShort(this, "获取联系人失败");
    }
}
