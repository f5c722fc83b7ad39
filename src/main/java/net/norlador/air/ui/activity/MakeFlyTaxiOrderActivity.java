/*
 * Order form of the air taxi (quickflight). FlyTaxiDetailActivity hands over the FlyTaxiBean with
 * the planned places, aprons and route legs; this screen adds the contact, the remark, the chosen
 * saved passengers and the departure time, then orders through MakeFlyTaxiOrderPresenter. The
 * result is shown in the overlay of the same layout; after a success the planning screen is closed
 * and the order lists are refreshed.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.adapter.PassengerItemAdapter;
import net.norlador.air.adapter.PassengerListAdapter;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.FlyTaxiBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.TaxiMapMsgBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.presenter.MakeFlyTaxiOrderPresenter;
import net.norlador.air.presenter.PassengersListPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DateUtils;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IMakeFlyTaxiOrderView;
import net.norlador.air.view.IPassengersListView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.tablayout.NoScrollGridView;
import net.norlador.air.widget.tablayout.NoScrollListView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves two presenters: the MakeFlyTaxiOrderPresenter from createPresenter reports through the
 * IMakeFlyTaxiOrderView methods, and a separately built PassengersListPresenter reports through
 * the IPassengersListView ones.
 */
public class MakeFlyTaxiOrderActivity extends PresenterActivity<MakeFlyTaxiOrderPresenter>
        implements IMakeFlyTaxiOrderView, IPassengersListView {
    @BindView(R.id.tv_title_normal_name)
    TextView tvTitle;
    @BindView(R.id.tv_make_order_map_passenger_count)
    TextView tvPassenger;
    @BindView(R.id.tv_make_order_map_fly_time)
    TextView tvFlyTime;
    @BindView(R.id.rl_make_order_fly_time)
    RelativeLayout mRlMakeOrderFlyTime;
    @BindView(R.id.et_make_taxi_map_order_user_name)
    EditText etUserName;
    @BindView(R.id.et_make_taxi_map_order_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_make_taxi_map_order_email)
    EditText etEmail;
    @BindView(R.id.et_make_taxi_map_order_remark)
    EditText etRemark;
    @BindView(R.id.sv_make_order_rules)
    CheckBox mCBMakeOrderRules;
    @BindView(R.id.gv_make_trans_order_passengers)
    NoScrollGridView gvPassenger;
    @BindView(R.id.lv_make_trans_order_passengers)
    NoScrollListView lvPassenger;
    @BindView(R.id.rl_make_fly_taxi_order_result_root)
    RelativeLayout rlResultRoot;
    @BindView(R.id.iv_make_fly_taxi_order_status_icon)
    ImageView mIvMakeFlyTaxiOrderStatusIcon;
    @BindView(R.id.tv_make_fly_taxi_order_status)
    TextView mTvMakeFlyTaxiOrderStatus;
    @BindView(R.id.tv_make_fly_taxi_order_status_info)
    TextView mTvMakeFlyTaxiOrderStatusInfo;
    @BindView(R.id.bt_make_fly_taxi_order_see_detail)
    Button mBtMakeFlyTaxiOrderSeeDetail;

    /**
     * Comes from the intent in initView and gets the contact, note, passengers and departure time
     * set on it at submit. The same object is sent each time, so a repeat submit overwrites the
     * earlier values.
     */
    private FlyTaxiBean mFlyTaxiBean;
    private LoadingDialog loadingDialog;
    /**
     * Departure time as "yyyy-MM-dd HH:mm"; null until picked.
     */
    private String flyTime;
    /**
     * True once the order is made: closing the result overlay then closes the screen, while after
     * a failure it only uncovers the form again.
     */
    private boolean orderMade = false;

    private PassengersListPresenter mPassengersListPresenter;
    /**
     * Null until getPassengersListSuccess or addPassenger fills it. It holds the saved passengers
     * in grid order, so a grid position indexes it directly, and its size is the position of the
     * add cell.
     */
    private List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanListLocal;
    private PassengerListAdapter passengerAdapter;
    /**
     * Passengers in the order they were picked. They are the very objects of
     * passengerBeanListLocal, which lets remove find one again when it is unchecked.
     */
    private ArrayList<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerSelectedList;
    private PassengerItemAdapter passengerSelectedAdapter;

    public static void jumpTo(Context context, FlyTaxiBean flyTaxiBean) {
        Intent intent = new Intent();
        // The key must match the one initView reads back with getSerializableExtra.
        intent.putExtra("flyTaxiBean", flyTaxiBean);
        intent.setClass(context, MakeFlyTaxiOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * From the older map screen, which hands on only the two places as "city·name" texts.
     */
    public static void jumpTo(Context context, TaxiMapMsgBean msgBean) {
        // The limit of 2 splits only at the first dot, so a text like "CityA·Pier 3" gives city
        // "CityA" and name and address "Pier 3". A text with no dot gives one element, which then
        // serves as city, name and address alike.
        String[] start = String.valueOf(msgBean.getStart()).split("·", 2);
        String[] end = String.valueOf(msgBean.getEnd()).split("·", 2);
        FlyTaxiBean.DepartureBean departure = new FlyTaxiBean.DepartureBean();
        departure.setCity(start[0]);
        departure.setName(start[start.length - 1]);
        departure.setAddress(start[start.length - 1]);
        FlyTaxiBean.ArrivalBean arrival = new FlyTaxiBean.ArrivalBean();
        arrival.setCity(end[0]);
        arrival.setName(end[end.length - 1]);
        arrival.setAddress(end[end.length - 1]);
        FlyTaxiBean flyTaxiBean = new FlyTaxiBean();
        flyTaxiBean.setDeparture(departure);
        flyTaxiBean.setArrival(arrival);
        jumpTo(context, flyTaxiBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_fly_taxi_order);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; it lets addPassenger receive its tagged event.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("填写订单");
        // The result overlay starts hidden and is shown only by the two result callbacks.
        rlResultRoot.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        // The cast works for the FlyTaxiBean that jumpTo puts under this key.
        mFlyTaxiBean = (FlyTaxiBean) getIntent().getSerializableExtra("flyTaxiBean");

        // Prefills the contact fields from the cached profile; without one they stay empty for the
        // user to type.
        UserProfileBean userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        if (userProfileBean != null) {
            etUserName.setText(userProfileBean.getRealName());
            etPhoneNum.setText(userProfileBean.getMobile());
            etEmail.setText(userProfileBean.getEmail());
        }
        setCursorVisible(etUserName);
        setCursorVisible(etPhoneNum);
        setCursorVisible(etEmail);
        setCursorVisible(etRemark);

        gvPassenger.setFocusable(false);
        lvPassenger.setFocusable(false);
        gvPassenger.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter's extra last cell is the add button.
            if (position == passengerBeanListLocal.size()) {
                AddPassengerActivity.jumpTo(this);
                return;
            }
            // getIsSelected is read before selectPositionItem changes it, so it still tells
            // whether this tap unchecks or checks the passenger.
            if (passengerAdapter.getIsSelected(position)) {
                passengerSelectedList.remove(passengerBeanListLocal.get(position));
            } else {
                passengerSelectedList.add(passengerBeanListLocal.get(position));
            }
            // Called after the list change, so the adapter flips its own marker for the same
            // position the list just changed.
            passengerAdapter.selectPositionItem(position);
            showSelectedPassengers();
        });
        passengerSelectedList = new ArrayList<>();
        passengerSelectedAdapter = new PassengerItemAdapter(this, passengerSelectedList);
        lvPassenger.setAdapter(passengerSelectedAdapter);
        // Shows "0人" until a passenger is picked.
        showSelectedPassengers();

        mPassengersListPresenter = new PassengersListPresenter(this, this);
        // The grid gets its adapter only when this request succeeds, so until then
        // passengerAdapter is null.
        mPassengersListPresenter.getPassengerList();

        etRemark.addTextChangedListener(new AppUtil.AirTextWatcher(this, etRemark));
    }

    private void showSelectedPassengers() {
        passengerSelectedAdapter.notifyDataSetChanged();
        // The count label is the size plus 人; for example, three picked passengers give "3人".
        tvPassenger.setText(passengerSelectedList.size() + "人");
    }

    /**
     * The earliest departure is now plus the days in advance that the price rules ask for.
     */
    private void showFlyTimePicker() {
        Calendar earliest = Calendar.getInstance();
        // With a pre-day count of 2 and a tap at 10:00 on the 5th, the earliest selectable time is
        // 10:00 on the 7th.
        earliest.add(Calendar.DAY_OF_MONTH, mFlyTaxiBean.getPreDayNum());
        new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored in the same format that the order's departure date is set from at submit.
                flyTime = DateUtils.dateToString(date, "yyyy-MM-dd HH:mm");
                tvFlyTime.setText(flyTime);
            }
        }).setDate(earliest).setRangDate(earliest, null)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .build()
                .show(tvFlyTime);
    }

    @Override
    protected MakeFlyTaxiOrderPresenter createPresenter() {
        return new MakeFlyTaxiOrderPresenter(this, this);
    }

    @OnClick({R.id.rl_make_order_fly_time, R.id.rl_make_fly_taxi_order_result_root,
            R.id.bt_make_fly_taxi_order_see_detail, R.id.rl_make_order_passenger,
            R.id.iv_title_bar_normal_back, R.id.tv_make_order_submit, R.id.iv_title_bar_normal_more,
            R.id.tv_disclaimer, R.id.iv_result_page_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_make_order_submit:
                // The checks run in this order, and the first failure stops the submit: an invalid
                // contact returns at once, and the others show a toast.
                if (!AppUtil.userInfoIsLegal(this, etUserName.getText(), etPhoneNum.getText(), etEmail.getText())) {
                    return;
                } else if (passengerSelectedList.size() == 0) {
                    ToastUtils.showShort(this, "请先选择乘客");
                } else if (flyTime == null) {
                    ToastUtils.showShort(this, "请选择出发时间");
                } else if (!mCBMakeOrderRules.isChecked()) {
                    ToastUtils.showShort(this, getResources().getString(R.string.unread_rules_toast_msg));
                } else {
                    mFlyTaxiBean.setContact(new FlyTaxiBean.ContactBean(etUserName.getText().toString(),
                            etPhoneNum.getText().toString(), etEmail.getText().toString()));
                    mFlyTaxiBean.setNote(etRemark.getText().toString());
                    // Only each selected passenger's id is sent, wrapped in a PassengersBean.
                    ArrayList<FlyTaxiBean.PassengersBean> passengerList = new ArrayList<>();
                    for (int i = 0; i < passengerSelectedList.size(); i++) {
                        passengerList.add(new FlyTaxiBean.PassengersBean(passengerSelectedList.get(i).getId()));
                    }
                    mFlyTaxiBean.setPassengers(passengerList);
                    mFlyTaxiBean.setDepartureDate(flyTime);
                    // The outcome comes back through the IMakeFlyTaxiOrderView methods below.
                    getPresenter().makeFlyTaxiOrder(mFlyTaxiBean);
                }
                break;
            case R.id.rl_make_order_fly_time:
                showFlyTimePicker();
                break;
            case R.id.rl_make_order_passenger:
                // The passenger row opens the add screen; a passenger added there comes back
                // through addPassenger.
                AddPassengerActivity.jumpTo(this);
                break;
            case R.id.tv_disclaimer:
                DisclaimerActivity.jumpTo(this, 111);
                break;
            case R.id.bt_make_fly_taxi_order_see_detail:
                // The new order's id is the last part of the stored Location header.
                String urlStr = PreferenceUtil.getString("Location", "");
                // For a header ending in "/orders/42" the id is "42". A value with no slash is
                // taken whole, because lastIndexOf gives -1 and substring then starts at 0.
                String orderID = urlStr.substring(urlStr.lastIndexOf("/") + 1);
                FlyTaxiOrderDetailActivity.jumpTo(this, orderID, true);
                // This screen closes behind the detail screen.
                finish();
                break;
            case R.id.iv_result_page_close:
            case R.id.rl_make_fly_taxi_order_result_root:
                // Both the close icon and a tap on the overlay background end here.
                if (orderMade) {
                    finish();
                } else {
                    rlResultRoot.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_title_bar_normal_back:
                // The back arrow just closes, even while the result overlay is up.
                finish();
                break;
            case R.id.iv_title_bar_normal_more:
                cllPhone();
                break;
        }
    }

    @Override
    public void makeFlyTaxiOrderSuccess() {
        // Set before the overlay shows, so from now on closing the overlay closes the screen.
        orderMade = true;
        mIvMakeFlyTaxiOrderStatusIcon.setImageResource(R.mipmap.xdcg_icon);
        mTvMakeFlyTaxiOrderStatus.setText("下单成功");
        mTvMakeFlyTaxiOrderStatusInfo.setText("订单已提交，请等待确认");
        // Only a successful result offers the detail button; the failure branch hides it again.
        mBtMakeFlyTaxiOrderSeeDetail.setVisibility(View.VISIBLE);
        rlResultRoot.setVisibility(View.VISIBLE);
        // Closes the trip planning screen and reloads the order lists.
        EventBus.getDefault().post("", "makeOrderSuccessFinishThis");
        EventBus.getDefault().post("", "air_trans.REFRESH_ORDER_LIST");
    }

    @Override
    public void makeFlyTaxiOrderFailed() {
        mIvMakeFlyTaxiOrderStatusIcon.setImageResource(R.mipmap.xdsb_icon);
        mTvMakeFlyTaxiOrderStatus.setText("下单失败");
        // The failure text is fixed and does not depend on what went wrong.
        mTvMakeFlyTaxiOrderStatusInfo.setText("服务器异常，请稍后重试");
        mBtMakeFlyTaxiOrderSeeDetail.setVisibility(View.GONE);
        rlResultRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void onNoNetwork() {
        ToastUtils.showShort(this, getResources().getString(R.string.no_network));
    }

    /**
     * A passenger added on AddPassengerActivity joins the list already selected.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "to_refresh_passenger")
    public void addPassenger(OrderBean.ContentBean.PassengersBean.PassengerBean bean) {
        // When the saved list has not arrived yet, an empty list and adapter are set up through
        // the success callback, so the steps below have something to add to.
        if (passengerBeanListLocal == null) {
            getPassengersListSuccess(new ArrayList<>());
        }
        passengerBeanListLocal.add(bean);
        // The adapter learns of the extra entry before the refresh.
        passengerAdapter.addItemIntoBList(true);
        passengerAdapter.notifyDataSetChanged();
        // The bean also goes into the selected list, which is why it counts as already selected
        // and passes the passenger check at submit right away.
        passengerSelectedList.add(bean);
        showSelectedPassengers();
    }

    @Override
    public void getPassengersListSuccess(List<OrderBean.ContentBean.PassengersBean.PassengerBean> passengerBeanList) {
        passengerBeanListLocal = passengerBeanList;
        // A later response replaces both the list and the adapter, while passengerSelectedList
        // keeps its entries.
        passengerAdapter = new PassengerListAdapter(this, passengerBeanList);
        gvPassenger.setAdapter(passengerAdapter);
    }

    @Override
    public void getPassengersListFailed(String message) {
        // The passed message is not shown; the toast text is fixed.
        ToastUtils.showShort(this, "获取联系人失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
