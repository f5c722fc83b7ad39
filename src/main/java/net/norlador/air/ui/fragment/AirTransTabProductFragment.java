/*
 * Shows a purchase form for an air-transport package, with a date, a time slot, a package tag
 * list, a quantity capped by stock, and a running total. buyNow hands that selection to
 * MakeTransOrderActivity. All data is read from the host AirTransOrderDetailActivity. Its static
 * orderMode picks the path: product mode uses mainProductBean and order mode uses mainOrderBean
 * with the packages of its air transport. onViewCreated must run first, because it sets mCalendar,
 * stock, priceData and singlePrice. After that, clicks, tag taps and the date dialog change
 * singlePrice and orderCount, and each change ends in showTotPic so the total stays in step.
 */
package net.norlador.air.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.ProductDatePrice;
import net.norlador.air.bean.SalesPackagesBean;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.activity.AirTransOrderDetailActivity;
import net.norlador.air.ui.activity.AircraftDetailActivity;
import net.norlador.air.ui.activity.MakeTransOrderActivity;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DateUtils;
import net.norlador.air.utils.LogUtil;
import net.norlador.air.utils.StringUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.CommonCalendarView;

public class AirTransTabProductFragment extends PresenterFragment {

    @BindView(R.id.rl_airTransOrderDetail_selectFlyDate)
    RelativeLayout rlAirTransOrderDetailSelectFlyDate;
    @BindView(R.id.rl_airTransOrderDetail_selectFlyTime)
    RelativeLayout rlAirTransOrderDetailSelectFlyTime;
    @BindView(R.id.iv_AirTrans_selected_company_icon)
    ImageView ivAirTransSelectedCompanyIcon;
    @BindView(R.id.tv_air_trans_selected_company_name)
    TextView tvAirTransSelectedCompanyName;
    @BindView(R.id.tv_airTransOrderDetail_seeSelectedDetails)
    TextView tvAirTransOrderDetailSeeSelectedDetails;
    @BindView(R.id.tv_air_trans_date)
    TextView tvAirTransDate;
    @BindView(R.id.tv_air_trans_time)
    public TextView tvAirTransTime;
    @BindView(R.id.tv_air_trans_time_info)
    TextView tvAirTransTimeInfo;
    @BindView(R.id.tv_air_trans_order_count_reduce)
    TextView tvAirTransOrderCountReduce;
    @BindView(R.id.tv_air_trans_order_count)
    TextView tvAirTransOrderCount;
    @BindView(R.id.tv_air_trans_order_count_plus)
    TextView tvAirTransOrderCountPlus;
    @BindView(R.id.tv_air_trans_order_price)
    TextView tvAirTransOrderPrice;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.tv_air_trans_order_total_price)
    TextView tvAirTransOrderTotalPrice;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.iv_timeDuringArrows)
    ImageView ivTimeDuringArrows;
    private static final String TAG = "AirTransTabProductFragment";
    /**
     * Comma-separated prices of the current package, split into an array. Element 0 is the default
     * unit price, and initOptionMenu passes the whole array to the calendar to build its month
     * data.
     */
    private String[] priceData;
    // 时间选择器
    private String[] flyTimeArr;
    /**
     * Date-price dialog. initOptionMenu replaces it on every call, and the date row only shows it.
     */
    private Dialog dlg;
    /**
     * Month data the calendar builds from priceData and reads back through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();
    private MyAdapter myTagsViewAdapter;
    /**
     * Package chosen in product mode. The aircraft-detail link and buyNow read it.
     */
    private SalesPackagesBean selectedAirCraftItem;
    /**
     * Unit price behind the total. It is set from a package's first price or from a picked
     * calendar day. In showTotPic, a value of 0 or -1 shows a text message instead of a sum.
     */
    public double singlePrice;
    /**
     * Currency unit of the first package (product mode) or of the order's package, used to format
     * the total.
     */
    private String unit;

    /**
     * Takes no arguments, because all data comes from the host activity, which the code casts to
     * AirTransOrderDetailActivity.
     */
    public static Fragment newInstance() {
        return new AirTransTabProductFragment();
    }


    /**
     * Sets today's date label, loads the selected mode's data, then sets the start price, total
     * and quantity buttons.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The assignment must come before setProductData, which reads mCalendar to build today's
        // time slots.
        mCalendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The four branches zero-pad month and day
        // below 10, so month index 8 becomes "-09" and day 12 stays "-12".
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            if(mCalendar.get(Calendar.DAY_OF_MONTH) < 10){
                tvAirTransDate.setText(mCalendar.get(Calendar.YEAR) + "-0"
                        + (mCalendar.get(Calendar.MONTH) + 1) + "-0"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            }else {
                tvAirTransDate.setText(mCalendar.get(Calendar.YEAR) + "-0"
                        + (mCalendar.get(Calendar.MONTH) + 1) + "-"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            if(mCalendar.get(Calendar.DAY_OF_MONTH) < 10){
                tvAirTransDate.setText(mCalendar.get(Calendar.YEAR) + "-"
                        + (mCalendar.get(Calendar.MONTH) + 1) + "-0"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            }else {
                tvAirTransDate.setText(mCalendar.get(Calendar.YEAR) + "-"
                        + (mCalendar.get(Calendar.MONTH) + 1) + "-"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        if (AirTransOrderDetailActivity.orderMode == NorlaDorConstant.PRODUCT_MODEL) {
            //获取mainProductBean
            mainProductBean = ((AirTransOrderDetailActivity) getActivity()).mainProductBean;
            LogUtil.show(TAG, "NewBean数据遍历:" + mainProductBean.toString());
            priceData = mainProductBean.getSalesPackages().get(0).getPrices().split(",");
            unit = mainProductBean.getSalesPackages().get(0).getCurrencyUnit();
            // stock drives the quantity limit in onViewClicked and toSetPlus.
            stock = mainProductBean.getStock();
            // 新产品
            setProductData();
        } else if (AirTransOrderDetailActivity.orderMode == NorlaDorConstant.ORDER_MODEL) {
            mainOrderBean = ((AirTransOrderDetailActivity) getActivity()).mainOrderBean;
            unit = mainOrderBean.getSalesPackage().getCurrencyUnit();
            stock = mainOrderBean.getStock();
            LogUtil.show(TAG, "ItemBean数据遍历:" + mainOrderBean.toString());
            setOrderData();
            // This has to follow setOrderData, since only there is mOrderSelectedAirCraftItem set,
            // to the first package of the order's air transport.
            priceData = mOrderSelectedAirCraftItem.getPrices().split(",");
            initOptionMenu(priceData);
            setFlyTimeArr(mCalendar.get(Calendar.YEAR) + "-"
                        + (mCalendar.get(Calendar.MONTH) + 1) + "-"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
        }
        // priceData is assigned on both paths; the first comma-separated price becomes the
        // starting unit price.
        singlePrice = Double.valueOf(priceData[0]);
        // toSetPlus calls showTotPic again and may force orderCount to 0 when stock is 0, so the
        // total shown is the one from that second call.
        showTotPic();
        toSetPlus();
    }

    /**
     * Product data copied from the host in product mode. buyNow passes it on.
     */
    private TransPortNewBean.ContentBean mainProductBean;
    /**
     * -1 means no limit and hides the stock label. 0 forces the quantity to 0 in toSetPlus.
     */
    public int stock;
    /**
     * Order data copied from the host in order mode. buyNow passes it on.
     */
    private OrderBean.ContentBean mainOrderBean;

    /**
     * Package chosen in order mode. It starts as the first package and changes on tag taps.
     */
    private SalesPackagesBean mOrderSelectedAirCraftItem;

    /**
     * Builds the package tags from the order's air transport, wires tag taps, and selects the
     * first package. If the host has no order bean, it only shows a toast.
     */
    private void setOrderData() {
        // 根据订单数据初始化页面
        mainOrderBean = ((AirTransOrderDetailActivity) getActivity()).mainOrderBean;
        if (mainOrderBean == null) {
            ToastUtils.showShort(getActivity(), "数据异常");
        } else {
            final ArrayList<SalesPackagesBean> mOrderSalesPackagesList = (ArrayList<SalesPackagesBean>) mainOrderBean.getAirTransport().getSalesPackages();
            ArrayList<String> mOrderPackagesNameList = new ArrayList<>();

            for (int i = 0; i < mOrderSalesPackagesList.size(); i++) {
                mOrderPackagesNameList.add(mOrderSalesPackagesList.get(i).getName());
            }
            myTagsViewAdapter = new MyAdapter(mOrderPackagesNameList);
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // selPos is what MyAdapter.setSelected compares against. It must change before
                    // notifyDataChanged, so the refreshed tags mark the tapped one; the result of
                    // the direct setSelected call is not used.
                    selPos = position;
                    // 刷新
                    myTagsViewAdapter.setSelected(position, "");
                    myTagsViewAdapter.notifyDataChanged();
                    // In order mode a tap only updates the company and unit price. The date
                    // dialog, date label and time slots stay as they were.
                    mOrderSelectedAirCraftItem = mOrderSalesPackagesList.get(position);
                    setFlyCompany(mOrderSelectedAirCraftItem);
                    return true;
                }
            });
            mFlowLayout.setAdapter(myTagsViewAdapter);
            mOrderSelectedAirCraftItem = mOrderSalesPackagesList.get(0);
            setFlyCompany(mOrderSelectedAirCraftItem);
        }
    }

    /**
     * Shows the package's aircraft name and vendor avatar through Glide. It then resets
     * singlePrice to the package's first listed price, replacing any calendar-picked price, and
     * refreshes the total. For example, prices "1200,1300" give 1200.0.
     */
    private void setFlyCompany(SalesPackagesBean selectedAirCraftItem) {
        // The parameter shadows the field of the same name, and the field is not changed here.
        tvAirTransSelectedCompanyName.setText(selectedAirCraftItem.getAircraft().getName());
        Glide.with(this).load(selectedAirCraftItem.getAircraft().getVendor().getAvatar()).into(ivAirTransSelectedCompanyIcon);
        selectedAirCraftItem.getPrices();
        singlePrice = Double.parseDouble(selectedAirCraftItem.getPrices().split(",")[0]);
        showTotPic();
    }

    /**
     * Product-mode setup: builds the date dialog from the first package, creates the package tags
     * with their tap handler, and selects the first package with today's time slots.
     */
    private void setProductData() {

        mainProductBean = ((AirTransOrderDetailActivity) getActivity()).mainProductBean;
        if (mainProductBean == null) {
            ToastUtils.showShort(getActivity(), "数据异常");
        } else {
            priceData = mainProductBean.getSalesPackages().get(0).getPrices().split(",");
            initOptionMenu(priceData);
            final List<SalesPackagesBean> salePackagesList = mainProductBean.getSalesPackages();
            ArrayList<String> packageNameList = new ArrayList<>();
            for (int i = 0; i < salePackagesList.size(); i++) {
                packageNameList.add(salePackagesList.get(i).getName());
            }
            myTagsViewAdapter = new MyAdapter(packageNameList);
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Same ordering need as the order-mode listener: selPos before
                    // notifyDataChanged.
                    selPos = position;
                    // 刷新
                    myTagsViewAdapter.setSelected(position, "");
                    myTagsViewAdapter.notifyDataChanged();
                    selectedAirCraftItem = salePackagesList.get(position);
                    setFlyCompany(selectedAirCraftItem);
                    // Switching package rebuilds the date/price dialog from that package's prices,
                    // so the calendar never shows the previous package's prices, and resets the
                    // date and time slot to today to match the first price.
                    priceData = mainProductBean.getSalesPackages().get(position).getPrices().split(",");
                    initOptionMenu(priceData);
                    // This label is padded with StringUtils.leftPad, giving the same yyyy-MM-dd
                    // form as onViewCreated. The string passed to setFlyTimeArr stays unpadded.
                    Calendar now = Calendar.getInstance();
                    tvAirTransDate.setText(now.get(Calendar.YEAR) + "-"
                            + StringUtils.leftPad("" + (now.get(Calendar.MONTH) + 1), 2, "0") + "-"
                            + StringUtils.leftPad(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), 2, "0"));
                    setFlyTimeArr(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
                            + now.get(Calendar.DAY_OF_MONTH));
                    return true;
                }
            });
            mFlowLayout.setAdapter(myTagsViewAdapter);
            // The first package is the default, and the aircraft-detail link in onViewClicked uses
            // selectedAirCraftItem from here on.
            selectedAirCraftItem = mainProductBean.getSalesPackages().get(0);
            setFlyCompany(selectedAirCraftItem);
            // Depends on mCalendar, which onViewCreated sets before calling this method.
            setFlyTimeArr(mCalendar.get(Calendar.YEAR) + "-"
                        + (mCalendar.get(Calendar.MONTH) + 1) + "-"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
        }

    }

    private Calendar mCalendar;

    /**
     * Fills flyTimeArr for the given date and shows its first slot. A date other than today gets
     * all four two-hour slots. For today, slots are cut by the current hour: at hour 13 the 12–14
     * branch leaves "13:00-15:00" and "15:00-17:00", and from hour 16 on none remain.
     */
    private void setFlyTimeArr(String date) {
        Time t = new Time();
        t.setToNow();
        // 取得现在的时间
        int curHour = t.hour; // 0-23
        try {
            // If AppUtil.isToday throws ParseException, the catch only logs it, so the previous
            // flyTimeArr and time label stay in place.
            if (AppUtil.isToday(date)) {
                if (curHour >= 16) {
                    // Greys the time label. The empty array then leads to the placeholder text
                    // below.
                    flyTimeArr = new String[]{};
                    tvAirTransTime.setTextColor(getResources().getColor(R.color.calender_week_backgroud));
                } else if (curHour >= 14 && curHour < 16) {
                    flyTimeArr = new String[]{"15:00-17:00"};
                    tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                } else if (curHour >= 12 && curHour < 14) {
                    flyTimeArr = new String[]{"13:00-15:00", "15:00-17:00"};
                    tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                } else if (curHour >= 10 && curHour < 12) {
                    flyTimeArr = new String[]{"11:00-13:00", "13:00-15:00", "15:00-17:00"};
                    tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                } else {
                    flyTimeArr = new String[]{"09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00"};
                    tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                }
            } else {
                flyTimeArr = new String[]{"09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00"};
                tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
            }
            if (flyTimeArr.length != 0) {
                tvAirTransTime.setText(flyTimeArr[0]);
            } else {
                // onViewClicked compares against this exact string to block the picker, so both
                // literals must stay identical.
                tvAirTransTime.setText("无可选时间段");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int layoutRes() {
        return R.layout.fragment_tab_air_trans_product;
    }

    /**
     * Returns no presenter; this fragment loads nothing itself and reads its data from the host
     * activity.
     */
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler for the date row, time row, minus and plus buttons, and the aircraft-detail
     * link.
     */
    @OnClick({R.id.rl_airTransOrderDetail_selectFlyDate, R.id.rl_airTransOrderDetail_selectFlyTime,
            R.id.tv_air_trans_order_count_reduce, R.id.tv_air_trans_order_count_plus, R.id.tv_airTransOrderDetail_seeSelectedDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_airTransOrderDetail_selectFlyDate:
                // dlg is only created by initOptionMenu, which runs in both modes 666 and 777.
                dlg.show();
                break;
            case R.id.rl_airTransOrderDetail_selectFlyTime:
                // The picker would have nothing to list when flyTimeArr is empty, so a toast
                // explains instead.
                if (!TextUtils.isEmpty(tvAirTransTime.getText()) && tvAirTransTime.getText().equals("无可选时间段")) {
                    ToastUtils.showLong(getActivity(), "检测到您当前的时间已经超过了所有时间段，请选择其他出发时间");
                    return;
                }
                showPicker();
                break;
            case R.id.tv_air_trans_order_count_reduce:
                // The count floors at 1. A count already at 0 (stock 0) stays at 0.
                orderCount = orderCount > 1?orderCount - 1: orderCount;
                toSetPlus();
                break;
            case R.id.tv_air_trans_order_count_plus:
                // stock == -1 表示不限库存
                if (stock==-1) {
                    orderCount += 1;
                } else if (orderCount > 0 && orderCount < stock) {
                    orderCount += 1;
                }
                toSetPlus();
                break;
            case R.id.tv_airTransOrderDetail_seeSelectedDetails:
                // Uses the order-mode selection in mode 777 and the product-mode selection otherwise.
                AircraftDetailActivity.jumpTo(getActivity(), (AirTransOrderDetailActivity.orderMode == NorlaDorConstant.ORDER_MODEL
                        ? mOrderSelectedAirCraftItem : selectedAirCraftItem).getAircraft(), NorlaDorConstant.TRANS_AIRCRAFT);
                break;
        }
    }

    /**
     * Quantity, starting at 1. It reaches 0 only through toSetPlus when stock is 0.
     */
    int orderCount = 1;

    /**
     * Syncs the stock label and quantity display, greys each button that cannot act, and refreshes
     * the total. With stock 1 and count 1, both buttons grey. With stock -1 and count 5, the stock
     * check skips the third branch and both stay dark.
     */
    private void toSetPlus() {

        if (stock == -1) {
            mTvStock.setVisibility(View.GONE);
        } else {
            mTvStock.setText("库存量："+stock);
            if (stock == 0) {
                orderCount = 0;
            }
        }

        if (orderCount == 0) {
            tvAirTransOrderCountReduce.setTextColor(getResources().getColor(R.color.light_gray));
            tvAirTransOrderCountPlus.setTextColor(getResources().getColor(R.color.light_gray));
        } else if (orderCount == 1) {
            tvAirTransOrderCountReduce.setTextColor(getResources().getColor(R.color.light_gray));
            tvAirTransOrderCountPlus.setTextColor(getResources().getColor(stock == 1 ? R.color.light_gray : R.color.light_black));
        } else if (stock!=-1 && orderCount == stock) {
            tvAirTransOrderCountReduce.setTextColor(getResources().getColor(R.color.light_black));
            tvAirTransOrderCountPlus.setTextColor(getResources().getColor(R.color.light_gray));
        } else {
            tvAirTransOrderCountReduce.setTextColor(getResources().getColor(R.color.light_black));
            tvAirTransOrderCountPlus.setTextColor(getResources().getColor(R.color.light_black));
        }

        tvAirTransOrderCount.setText(orderCount + "");

        showTotPic();
    }


    /**
     * Last calendar entry picked in the date dialog. Only the dialog callback sets it.
     */
    ProductDatePrice selectDatePrice;

    /**
     * Lists the slots from the latest setFlyTimeArr call, starting at the first. A pick only
     * changes the time label, which buyNow later reads as text.
     */
    private void showPicker() {
        OptionPicker picker = new OptionPicker(getActivity(), flyTimeArr);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(String option) {
                // 设置时间段
                tvAirTransTime.setText(option);
            }
        });
        picker.show();
    }

    /**
     * Builds a new bottom-anchored date dialog for the given prices and stores it in dlg. The
     * calendar gets its data from getDate(priceData), kept in mYearMonthMap and served back
     * through getDataSource.
     */
    private void initOptionMenu(String[] priceData) {
        dlg = new Dialog(getActivity(), R.style.NewRequestDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_date_price, null);
        // Asks for a very large minimum width, so the content is laid out as wide as the dialog
        // window allows.
        layout.setMinimumWidth(10000);
        final CommonCalendarView calendarView = (CommonCalendarView) layout.findViewById(R.id.calendarView);
        mYearMonthMap = calendarView.getDate(priceData);
        calendarView.setlastMonth(DateUtils.getToMonth() + 1);
        calendarView.init(new CommonCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {

            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, List obj) {
                // obj holds ProductDatePrice entries. The tapped day is matched by a zero-padded
                // date: year, month 7 and day 4 give "<year>-07-04". A match sets the date label,
                // unit price, that day's time slots and total, then closes the dialog. The loop
                // does not stop, so with duplicate dates the last match wins.
                if (obj != null) {
                    String priceDate = String.format("%s-%s-%s",
                            year,
                            StringUtils.leftPad("" + month, 2, "0"),
                            StringUtils.leftPad(String.valueOf(day), 2, "0"));
                    for (int i = 0; i < obj.size(); i++) {
                        ProductDatePrice datePrice = (ProductDatePrice) obj.get(i);
                        if (datePrice != null && TextUtils.equals(datePrice.getPriceDate(), priceDate)) {
                            selectDatePrice = datePrice;
                            tvAirTransDate.setText(selectDatePrice.getPriceDate());
                            singlePrice = selectDatePrice.getPrice();
                            setFlyTimeArr(selectDatePrice.getPriceDate());
                            showTotPic();
                            dlg.dismiss();
                        }
                    }
                }
            }

            @Override
            public void showOtherFields(Object obj, View view, int gridItemYear, int gridItemMonth, int gridItemDay) {
                // Styles one calendar cell only when its entry's date equals the cell's date.
                // Price -100 greys and disables the cell with no price text. -1 greys and disables
                // it with "¥待确认". 0 keeps it selectable but still shows "¥待确认", and any other
                // price shows "¥ <price>" in red.
                final ProductDatePrice productDatePrice = (ProductDatePrice) obj;
                if (TextUtils.equals(productDatePrice.getPriceDate(),
                        String.format("%s-%s-%s", gridItemYear,
                                StringUtils.leftPad("" + gridItemMonth, 2, "0"),
                                StringUtils.leftPad(String.valueOf(gridItemDay), 2, "0")))) {

                    CommonCalendarView.GridViewHolder viewHolder = (CommonCalendarView.GridViewHolder) view.getTag();

                    if (productDatePrice.getPrice() == -100) {
                        viewHolder.mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.calendar_gray));
                        view.setEnabled(false);
                        viewHolder.mTextView.setEnabled(false);
                    } else if (productDatePrice.getPrice() == -1) {
                        viewHolder.mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.calendar_gray));
                        view.setEnabled(false);
                        viewHolder.mTextView.setEnabled(false);
                        viewHolder.mPriceTv.setText("¥待确认");
                    } else {
                        viewHolder.mPriceTv.setText(productDatePrice.getPrice() == 0 ? "¥待确认" : String.format("¥ %s", productDatePrice.getPrice()));
                        viewHolder.mPriceTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_red));
                        viewHolder.mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        view.setEnabled(true);
                        viewHolder.mTextView.setEnabled(true);
                    }
                }

            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }
        });
        ImageView tvCancel = (ImageView) layout.findViewById(R.id.tv_cancel);
        // The close icon dismisses the dialog without changing the date or price.
        tvCancel.setOnClickListener(v -> dlg.dismiss());
        // The window attributes pin the dialog to the bottom edge, and onWindowAttributesChanged
        // applies them. A tap outside also closes it.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
    }

    /**
     * A count of 0 shows "0". A unit price of 0 or -1 shows a confirm-with-service message.
     * Otherwise singlePrice × orderCount is formatted with AppUtil.moneyAddPoints inside the
     * string resource chosen by AppUtil.moneyUnit(unit), so 1200 × 2 passes 2400.
     */
    private void showTotPic() {
        if (orderCount == 0) {
            tvAirTransOrderTotalPrice.setText("0");
        } else {
            tvAirTransOrderTotalPrice.setText(singlePrice == 0 || singlePrice == -1 ? "实际价格与客服确认为准" : getString(AppUtil.moneyUnit(unit), AppUtil.moneyAddPoints(singlePrice * orderCount)));
        }
    }

    /**
     * Opens the order-creation screen with the date and time label texts, the mode's bean and
     * package, the quantity, the total, the host's limitFlag, the given image URL, the unit price
     * and the currency. The quantity is parsed back from the count label, which toSetPlus keeps
     * equal to orderCount. The total passed is the raw product even when the price is 0 or -1.
     */
    public void buyNow(String imageUrl) {
        if (AirTransOrderDetailActivity.orderMode == NorlaDorConstant.PRODUCT_MODEL) {
            // 直接购买
            MakeTransOrderActivity.jumpTo(getActivity(),
                    tvAirTransDate.getText().toString(),
                    tvAirTransTime.getText().toString(),
                    mainProductBean,
                    selectedAirCraftItem,
                    Integer.parseInt(tvAirTransOrderCount.getText().toString()),
                    singlePrice * Integer.parseInt(tvAirTransOrderCount.getText().toString()),
                    NorlaDorConstant.PRODUCT_MODEL,
                    ((AirTransOrderDetailActivity) getActivity()).limitFlag, imageUrl, singlePrice,
                    unit);
        } else {
            // 再次购买
            MakeTransOrderActivity.jumpTo(getActivity(),
                    tvAirTransDate.getText().toString(),
                    tvAirTransTime.getText().toString(),
                    mainOrderBean,
                    mOrderSelectedAirCraftItem,
                    Integer.parseInt(tvAirTransOrderCount.getText().toString()),
                    singlePrice * Integer.parseInt(tvAirTransOrderCount.getText().toString()),
                    NorlaDorConstant.ORDER_MODEL,
                    ((AirTransOrderDetailActivity) getActivity()).limitFlag,
                    imageUrl,
                    singlePrice,
                    unit);

        }
    }

    /**
     * Index of the highlighted package tag, shared by both tap listeners and MyAdapter. It starts
     * at 0 to match the default first package.
     */
    int selPos = 0;

    /**
     * Inner class, so it can read selPos, getActivity and mFlowLayout. It marks only the tag at
     * selPos as selected and inflates one R.layout.tv TextView per package name.
     */
    public class MyAdapter extends TagAdapter {
        public MyAdapter(List datas) {
            super(datas);
        }


        @Override
        public boolean setSelected(int position, Object o) {
            return position == selPos;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, mFlowLayout, false);
            tv.setText((String) o);

            return tv;
        }

    }
}
