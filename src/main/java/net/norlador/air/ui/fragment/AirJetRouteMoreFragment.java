/*
 * A screen for editing a multi-leg private jet booking, where each RecyclerView row is one leg
 * with departure, arrival, date-time and passenger count. Taps on a row's children record that
 * row's index in position, then open a city chooser, a time picker or a passenger picker. Each of
 * these writes its result back into that leg and refreshes only that row. City results arrive
 * later over EventBus under the tag in serverStr. The reservation button checks every leg and
 * posts the whole order under "route_choose".
 */
package net.norlador.air.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.adapter.AirJetRouteMoreAdapter;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AddressListBean;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.activity.CityChoiceActivity;
import net.norlador.air.utils.DateUtil;
import net.norlador.air.utils.DateUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.MyOptionPicker;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AirJetRouteMoreFragment extends PresenterFragment {
    @BindView(R.id.rv_route_more)
    RecyclerView rvRouteMore;
    @BindView(R.id.tv_zengjia)
    TextView tvZengjia;
    Unbinder unbinder;

    /**
     * Index of the row last tapped; the city event, the pickers and the time callback all write
     * into the leg at this index, so it must be set before any of them fires.
     */
    private int position = 0;
    /**
     * True when the pending city pick is for the departure end and false for arrival; getCity
     * reads it when the result comes back.
     */
    private boolean isflyon;
    /**
     * Order sent out on reservation; its flight legs are set to airJetFleetsList just before
     * posting.
     */
    private AirJetOrderBean airJetOrderBean = new AirJetOrderBean();
    /**
     * Backing list shared with mAdapter; edits go into this list first, then the adapter is told
     * which row changed.
     */
    private List<AirJetOrderBean.FlightLegsBean> airJetFleetsList = new ArrayList<>();
    private AirJetRouteMoreAdapter mAdapter;
    private String serverStr = "air_jet_route_more";
    private ListView lvCalendar;
    private TimePickerView pvCustomTime = null;

    /**
     * Factory that attaches the given bundle as arguments; the fragment itself never reads them
     * here.
     */
    public static Fragment newInstance(Bundle bundle) {
        AirJetRouteMoreFragment mFragment = new AirJetRouteMoreFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration pairs with the unregister in onDestroy; it is needed before
        // CityChoiceActivity can post a city back to getCity.
        EventBus.getDefault().register(AirJetRouteMoreFragment.this);
        AirJetOrderBean.FlightLegsBean bean = new AirJetOrderBean.FlightLegsBean();
        // The list lives on the fragment instance, so a recreated view keeps existing legs; a
        // blank leg is seeded only when none exist, so the screen always opens with at least one
        // row.
        if (airJetFleetsList.isEmpty()) {
            airJetFleetsList.add(bean);
        }
        rvRouteMore.setHasFixedSize(true);
        rvRouteMore.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AirJetRouteMoreAdapter(airJetFleetsList);
        mAdapter.openLoadAnimation();
        rvRouteMore.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped row index in the field, which the inner parameter of the same
                // name would otherwise shadow.
                AirJetRouteMoreFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.tv_fly_on:
                        isflyon = true;
                        CityChoiceActivity.jumpTo(getActivity(), serverStr);
                        break;
                    case R.id.tv_fly_off:
                        isflyon = false;
                        CityChoiceActivity.jumpTo(getActivity(), serverStr);
                        break;
                    case R.id.tv_travel_date:
                        // The clicked child is itself the date TextView; the picker receives it
                        // and later hands it to toSetTime as the view to write the chosen time
                        // into.
                        TextView tvTravelDate = (TextView) view.findViewById(R.id.tv_travel_date);
                        timePickerView(getActivity()).show(tvTravelDate);
                        break;
                    case R.id.tv_passengers_num:
                        showPicker();
                        break;
                    case R.id.tv_delect:
                        // Removes the leg and rebinds the same list object, redrawing every row so
                        // that later rows show their shifted indices.
                        airJetFleetsList.remove(position);
                        mAdapter.setNewData(airJetFleetsList);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_change:
                        String flyOn = airJetFleetsList.get(position).getDeparture();
                        String flyOff = airJetFleetsList.get(position).getArrival();
                        // Swaps the two ends only when both are filled; with one end empty the row
                        // is still refreshed but left unchanged.
                        if (!TextUtils.isEmpty(flyOn) && !TextUtils.isEmpty(flyOff)) {
                            airJetFleetsList.get(position).setDeparture(flyOff);
                            airJetFleetsList.get(position).setArrival(flyOn);
                        }
                        mAdapter.setData(position, airJetFleetsList.get(position));
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_air_jet_route_more;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_reservation_departure, R.id.tv_zengjia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reservation_departure:
                // Each leg needs passengers, date, arrival and departure all non-null; the first
                // incomplete leg shows a toast and returns, so nothing is posted.
                for (AirJetOrderBean.FlightLegsBean legBean : airJetFleetsList) {
                    if (legBean.getPassengers() == null || legBean.getDate() == null || legBean.getArrival() == null || legBean.getDeparture() == null) {
                        ToastUtils.showShort(getActivity(), "请完善出行信息");
                        return;
                    }
                }
                airJetOrderBean.setFlightLegs(airJetFleetsList);
                EventBus.getDefault().post(airJetOrderBean, "route_choose");
                break;
            case R.id.tv_zengjia:
                // Appends an empty leg and redraws the list, giving a new row to fill in.
                AirJetOrderBean.FlightLegsBean bean = new AirJetOrderBean.FlightLegsBean();
                airJetFleetsList.add(bean);
                mAdapter.setNewData(airJetFleetsList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscriber(tag = "air_jet_route_more", mode = ThreadMode.MAIN)
    public void getCity(AddressListBean bean) {
        // Rejects a city equal to the other end of the same leg. For example, with arrival "X",
        // picking "X" as departure shows a toast and leaves the leg as it was. The null check
        // covers legs whose other end is not yet set.
        if (isflyon) {
            if (airJetFleetsList.get(position).getArrival() != null && airJetFleetsList.get(position).getArrival().equals(bean.getSortName())) {
                ToastUtils.showShort(getActivity(), "出发机场不能与到达机场相同");
                return;
            }
            airJetFleetsList.get(position).setDeparture(bean.getSortName());
        } else {
            if (airJetFleetsList.get(position).getDeparture() != null && airJetFleetsList.get(position).getDeparture().equals(bean.getSortName())) {
                ToastUtils.showShort(getActivity(), "出发机场不能与到达机场相同");
                return;
            }
            airJetFleetsList.get(position).setArrival(bean.getSortName());
        }
        mAdapter.setData(position, airJetFleetsList.get(position));
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(AirJetRouteMoreFragment.this);
    }

    private void showPicker() {
        // Passenger counts run from 1 to 10 as strings; index 0 preselects "1", and the chosen
        // string is stored as the leg's passengers.
        String[] mDeparture = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        MyOptionPicker picker = new MyOptionPicker(getActivity(), mDeparture);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                airJetFleetsList.get(position).setPassengers(option);
                mAdapter.setData(position, airJetFleetsList.get(position));
                mAdapter.notifyItemChanged(position);
            }
        });
        picker.show();
    }

    /**
     * Builds a year-month-day picker whose range runs from 2017 to 2117, preset to today's date.
     */
    private void showPickerDate() {
        DatePicker picker = new DatePicker(getActivity());
        picker.setRange(2017, 2117);
        picker.setOffset(2);
        picker.setTextSize(14);
        picker.setSelectedItem(DateUtils.getToYear(), DateUtils.getToMonth(), DateUtils.getToday());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String newDate;
                String selectDate = year + "-" + month + "-" + day;
                // When the leg already has a time, the picked day is joined with it and compared
                // at minute precision; otherwise it is compared by date alone.
                if (airJetFleetsList.get(position).getTimeStr() != null) {
                    newDate = selectDate + " " + airJetFleetsList.get(position).getTimeStr();
                } else {
                    newDate = selectDate;
                }
                boolean dateCompare = DateUtil.toTimeCompare(newDate, DateUtil.getDate("yyyy-MM-dd"), "yyyy-MM-dd");
                boolean datetimeCompare = DateUtil.toTimeCompare(newDate, DateUtil.getDate("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                // The pick is accepted only when the matching comparison returns true; otherwise a
                // toast is shown and the leg is left unchanged.
                if ((airJetFleetsList.get(position).getTimeStr() != null && datetimeCompare) || (airJetFleetsList.get(position).getTimeStr() == null && dateCompare)) {
                    airJetFleetsList.get(position).setDateStr(year + "-" + month + "-" + day);
                    if (airJetFleetsList.get(position).getTimeStr() != null) {
                        // The combined date is stored only once a time exists; before that, only
                        // dateStr is updated.
                        airJetFleetsList.get(position).setDate(airJetFleetsList.get(position).getDateStr() + " " + airJetFleetsList.get(position).getTimeStr());
                    }
                    mAdapter.setData(position, airJetFleetsList.get(position));
                    mAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort(getActivity(), "选择时间不能小于当前时间");
                }
            }
        });
        picker.show();
    }


    /**
     * Builds a new year-month-day-hour-minute picker on each call and replaces pvCustomTime with
     * it. The range starts at the current moment and has no upper limit.
     */
    public TimePickerView timePickerView(final Context context) {
        Calendar selectedDate = Calendar.getInstance();
        pvCustomTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                toSetTime(context, date, v);
            }
        }).setDate(selectedDate).setRangDate(selectedDate, null)
                .setContentSize(16).setDividerColor(ContextCompat.getColor(context, R.color.picker_divider_cl))
                .setTextColorCenter(Color.BLACK).setLineSpacingMultiplier(2f)
                .setBgColor(ContextCompat.getColor(context, R.color.picker_bg_cl)).
                        setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                final TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                                btnSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData passes the selected value to the select
                                        // listener above, which forwards it to toSetTime; the
                                        // custom layout replaces the default buttons, so without
                                        // this, confirming would do nothing.
                                        pvCustomTime.returnData();
                                    }
                                });
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvCustomTime.dismiss();
                                    }
                                });
                            }
                        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .isCenterLabel(false)
                .build();
        return pvCustomTime;
    }

    /**
     * Accepts the time only when DateUtils.hoursDiffCurr reports at least 1. For example, a time
     * 30 minutes ahead gives a toast instead. An accepted time is written as "yyyy-MM-dd HH:mm"
     * both to the tapped TextView and to the leg.
     */
    private void toSetTime(final Context context, Date date, View v) {
        if (DateUtils.hoursDiffCurr(date) >= 1) {
            ((TextView) v).setText(DateUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
            airJetFleetsList.get(position).setDate(DateUtils.dateToString(date, "yyyy-MM-dd HH:mm"));
            mAdapter.setData(position, airJetFleetsList.get(position));
            mAdapter.notifyItemChanged(position);
        } else {
            ToastUtils.showShort(context, "选择时间至少提前1小时");
        }
    }
}
