/*
 * Collects a single private-jet route: the user picks departure and arrival cities through
 * CityChoiceActivity, can swap them, sets a travel date and a passenger count, then submits. City
 * picks come back as EventBus events tagged "air_jet_route_choose". getCity writes each one into
 * whichever city field was tapped last, so the tap that sets mTvChoose must come before the event.
 * On submit the four fields are validated and packed as one flight leg into an AirJetOrderBean,
 * which is posted under the tag "route_choose" for another subscriber.
 */
package net.norlador.air.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AddressListBean;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.activity.CityChoiceActivity;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DateUtil;
import net.norlador.air.utils.DateUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.MyOptionPicker;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AirJetRouteChooseFragment extends PresenterFragment {
    /**
     * Holds the last city accepted from the picker. A pick equal to the other field's city is
     * rejected, and it starts empty.
     */
    private String selectCity = "";
    /**
     * EventBus tag that the finished order is posted under; a receiver must subscribe with the
     * same tag to get it.
     */
    private String receiverName = "route_choose";
    /**
     * Passed to CityChoiceActivity and identical to the tag on getCity, which is how the picked
     * city is routed back to this fragment.
     */
    private String serverStr = "air_jet_route_choose";
    /**
     * One bean instance is reused across submits; each submit replaces its flight-leg list and
     * posts the same object again.
     */
    private AirJetOrderBean airJetOrderBean = new AirJetOrderBean();
    private List<AirJetOrderBean.FlightLegsBean> airJetFleetsList = new ArrayList<>();
    @BindView(R.id.tv_fly_on)
    TextView tvFlyOn;
    @BindView(R.id.ll_fly_on)
    LinearLayout llFlyOn;
    @BindView(R.id.tv_fly_off)
    TextView tvFlyOff;
    @BindView(R.id.ll_fly_off)
    LinearLayout llFlyOff;
    @BindView(R.id.iv_channel)
    ImageView ivChannel;
    @BindView(R.id.tv_travel_date)
    TextView tvTravelDate;
    @BindView(R.id.ll_travel_date)
    LinearLayout llTravelDate;
    @BindView(R.id.tv_passengers_num)
    TextView tvPassengersNum;
    @BindView(R.id.ll_passengers_num)
    LinearLayout llPassengersNum;
    @BindView(R.id.tv_reservation_departure)
    TextView tvReservationDeparture;
    @BindView(R.id.sv_root)
    ScrollView svRoot;
    /**
     * Points at tvFlyOn or tvFlyOff, whichever row was tapped last; it stays null until one of
     * them is tapped.
     */
    private TextView mTvChoose;

    public static Fragment newInstance(Bundle args) {
        AirJetRouteChooseFragment mFragment = new AirJetRouteChooseFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering only in onDestroy keeps the city subscriber live for
        // as long as the fragment exists, including while CityChoiceActivity is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_air_jet_route_choose;
    }

    @Override
    public Presenter createPresenter() {
        // The fragment supplies no presenter.
        return null;
    }

    /**
     * Runs on the main thread because it changes TextViews.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "air_jet_route_choose")
    public void getCity(AddressListBean bean) {
        // The check compares with the city in the other field, so departure and arrival must differ.
        TextView otherField = mTvChoose == tvFlyOn ? tvFlyOff : tvFlyOn;
        // Example: if tvFlyOff shows "X", picking "X" for departure shows a toast and leaves both
        // fields unchanged, while picking "Y" writes "Y" into tvFlyOn.
        if (!otherField.getText().toString().trim().equals(bean.getSortName())) {
            selectCity = bean.getSortName();
            mTvChoose.setText(bean.getSortName());
        } else
            ToastUtils.showShort(getActivity(), "出发机场不能与到达机场相同");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_fly_on, R.id.ll_travel_date, R.id.tv_reservation_departure, R.id.ll_fly_off, R.id.iv_channel, R.id.ll_passengers_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fly_on:
                mTvChoose = tvFlyOn;
                CityChoiceActivity.jumpTo(getActivity(), serverStr);
                break;
            case R.id.ll_fly_off:
                mTvChoose = tvFlyOff;
                CityChoiceActivity.jumpTo(getActivity(), serverStr);
                break;
            case R.id.iv_channel:
                // The cities are swapped only when both sides are filled, so "A" and "B" become
                // "B" and "A"; if either side is empty, nothing changes.
                String flyOnPlace = tvFlyOn.getText().toString();
                String flyOffPlace = tvFlyOff.getText().toString();
                if (!TextUtils.isEmpty(flyOnPlace) && !TextUtils.isEmpty(flyOffPlace)) {
                    tvFlyOn.setText(flyOffPlace);
                    tvFlyOff.setText(flyOnPlace);
                }


                break;
            case R.id.ll_travel_date:
                AppUtil.timePickerView(getActivity()).show(tvTravelDate);
                break;
            case R.id.ll_passengers_num:
                showPicker(tvPassengersNum);
                break;
            case R.id.tv_reservation_departure:
                // A fresh list on each submit means the order always carries exactly one leg,
                // never an accumulation of earlier submits.
                airJetFleetsList = new ArrayList<>();
                // All four fields must be non-empty after trimming; otherwise a toast asks the
                // user to complete the trip information and nothing is posted.
                if (!"".equals(tvPassengersNum.getText().toString().trim()) && !"".equals(tvFlyOn.getText().toString().trim()) && !"".equals(tvFlyOff.getText().toString().trim()) && !"".equals(tvTravelDate.getText().toString().trim())) {
                    AirJetOrderBean.FlightLegsBean flightLegsBean = new AirJetOrderBean.FlightLegsBean();
                    flightLegsBean.setPassengers(tvPassengersNum.getText().toString().trim());

                    String dateStr = tvTravelDate.getText().toString().trim();
                    flightLegsBean.setDate(dateStr);

                    flightLegsBean.setDeparture(tvFlyOn.getText().toString().trim());
                    flightLegsBean.setArrival(tvFlyOff.getText().toString().trim());
                    airJetFleetsList.add(flightLegsBean);

                    airJetOrderBean.setFlightLegs(airJetFleetsList);
                    // Posting under receiverName hands the order to whichever component subscribes
                    // to "route_choose".
                    EventBus.getDefault().post(airJetOrderBean, receiverName);
                } else
                    ToastUtils.showShort(getActivity(), "请完善出行信息");
                break;
        }
    }

    /**
     * Shows a wheel picker of passenger counts from "1" to "10", starting at "1", and writes the
     * chosen string into tv when the user confirms.
     */
    private void showPicker(final TextView tv) {
        String[] mDeparture = {
                "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "10"};
        MyOptionPicker picker = new MyOptionPicker(getActivity(), mDeparture);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                tv.setText(option);
            }
        });
        picker.show();
    }


    //显示时间选择器
    private void showPickerDate() {
        DatePicker picker = new DatePicker(getActivity());
        picker.setRange(2017, 2117);
        picker.setOffset(2);
        picker.setTextSize(14);
        picker.setSelectedItem(DateUtils.getToYear(), DateUtils.getToMonth(), DateUtils.getToday());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String selectDate = year + "-" + month + "-" + day;
                if (DateUtil.toTimeCompare(selectDate, DateUtil.getDate("yyyy-MM-dd"), "yyyy-MM-dd"))
                    tvTravelDate.setText(year + "-" + month + "-" + day);

                else
                    ToastUtils.showShort(getActivity(), "选择时间至少提前1小时");
            }
        });
        picker.show();
    }
}
