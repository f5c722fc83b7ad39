/*
 * Shows the product tab of an air-taxi detail screen. It reads the detail bean from the hosting
 * AirTaxiDetailActivity, lists the sales packages as tags, and lets the user pick a package, a
 * departure date from a price calendar dialog, a time slot and a quantity. Choosing a package or a
 * calendar day changes singlePrice, and showTotPic rebuilds the unit and total price labels from
 * singlePrice, orderCount and the package currency. All handlers share the fields selPos,
 * mOrderSelectedAirCraftItem, singlePrice, orderCount and flyTimeArr, so onViewCreated must select
 * a package before showTotPic can run. toBuy checks stock, price, login and time slot in that
 * order, then hands the chosen values to MakeTaxiOrderActivity.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import net.norlador.air.Constant;
import net.norlador.air.R;
import net.norlador.air.base.PresenterFragment;
import net.norlador.air.bean.AirTaxiDetailBean;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.ProductDatePrice;
import net.norlador.air.bean.SalesPackagesBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.Presenter;
import net.norlador.air.ui.activity.AirTaxiDetailActivity;
import net.norlador.air.ui.activity.AircraftDetailActivity;
import net.norlador.air.ui.activity.LauncherActivity;
import net.norlador.air.ui.activity.MakeTaxiOrderActivity;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.DateUtils;
import net.norlador.air.utils.StringUtils;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.CommonCalendarView;

/**
 * 空中出租车产品tab页面
 */

public class TabProductFragment extends PresenterFragment {
    /**
     * The annotated views below are assigned through TabProductFragment_ViewBinder before
     * onViewCreated reads them.
     */
    @BindView(R.id.tv_air_trans_air_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.iv_AirTrans_selected_company_icon)
    ImageView ivAirTransSelectedCompanyIcon;
    @BindView(R.id.tv_air_trans_selected_company_name)
    TextView tvAirTransSelectedCompanyName;
    @BindView(R.id.tv_airTransOrderDetail_seeSelectedDetails)
    TextView tvAirTransOrderDetailSeeSelectedDetails;
    @BindView(R.id.tv_air_trans_date)
    TextView tvAirTransDate;
    @BindView(R.id.tv_air_trans_time)
    TextView tvAirTransTime;
    @BindView(R.id.tv_count_reduce)
    TextView tvOrderCountReduce;
    @BindView(R.id.tv_count_plus)
    TextView tvCountPlus;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;//单价
    @BindView(R.id.tv_tot_pic)
    TextView mTvTotPic;//总价
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_stock)
    TextView mTvStock;//库存量

    /**
     * Date-price dialog; initOptionMenu replaces it on every call, so the date label always opens
     * the dialog built for the current package.
     */
    private Dialog dlg;
    private MyAdapter myTagsViewAdapter;
    /**
     * Taken from the host activity in onViewCreated; stock, id, name and vendor for the whole tab
     * come from here.
     */
    private AirTaxiDetailBean airTaxiDetailBean;
    /**
     * Last calendar entry whose date matched a tapped day; set only in
     * onDayOfMonthAndDataSelected.
     */
    ProductDatePrice selectDatePrice;
    /**
     * Selected package; showTotPic reads its currency unit and toBuy reads its id, name, aircraft
     * and passengers.
     */
    private SalesPackagesBean mOrderSelectedAirCraftItem;
    /**
     * Unit price, taken from the first token of the package price list or from the tapped calendar
     * day; zero or less shows a pending label, and any negative value blocks toBuy.
     */
    private double singlePrice;

    /**
     * Filled by CommonCalendarView.getDate and handed back to the calendar through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();
    /**
     * Index of the highlighted tag; MyAdapter.setSelected compares against it, so only one tag is
     * marked.
     */
    int selPos = 0;//选中的套餐
    /**
     * Selectable two-hour slots; setFlyTimeArr trims it for today by the current hour, and an
     * empty array means no slot is left.
     */
    private String[] flyTimeArr = new String[]{"09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00"};

    /**
     * Starts at 1; the reduce button never takes it below 1, and toSetPlus forces it to 0 when
     * stock is 0.
     */
    int orderCount = 1;//订单数量

    /**
     * Takes no arguments; all data comes from the host activity.
     */
    public static Fragment newInstance() {
        return new TabProductFragment();
    }

    @Override protected int layoutRes() {
        return R.layout.fragment_air_taxi_product;
    }

    /**
     * No presenter, so the tab works only on its own fields.
     */
    @Override public Presenter createPresenter() {
        return null;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be AirTaxiDetailActivity, otherwise it throws
        // ClassCastException.
        airTaxiDetailBean = ((AirTaxiDetailActivity) getActivity()).airTaxiDetailBean;
        mTvCompanyName.setText("服务提供商");
        //设置包名
        final List<SalesPackagesBean> salePackagesList = airTaxiDetailBean.getSalesPackages();
        // Names are added in list order, so a tag position is also the index into
        // getSalesPackages() used by the click listener.
        ArrayList<String> packageNameList = new ArrayList<>();
        for (int i = 0; i < salePackagesList.size(); i++) {
            packageNameList.add(salePackagesList.get(i).getName());
        }
        myTagsViewAdapter = new MyAdapter(packageNameList);
        // Returning true consumes the tap; orderCount is kept across package switches.
        mFlowLayout.setOnTagClickListener((tagView, position, parent) -> {
            selPos = position;
            myTagsViewAdapter.setSelected(position, "");
            myTagsViewAdapter.notifyDataChanged();
            mOrderSelectedAirCraftItem = airTaxiDetailBean.getSalesPackages().get(position);
            setFlyCompany(mOrderSelectedAirCraftItem);
            // Each package switch rebuilds the date dialog from this package's price list,
            // resets the unit price to the first entry and the date and time slot to today.
            String[] priceData = mOrderSelectedAirCraftItem.getPrices().split(",");
            // Only the first comma-separated token is parsed, e.g. "1200,1300" gives 1200.0; a
            // non-numeric token throws NumberFormatException.
            singlePrice = Double.valueOf(priceData[0]);
            showTotPic();
            initOptionMenu(priceData);
            Calendar now = Calendar.getInstance();
            // Month and day are left-padded to two digits, so month 3 and day 7 become "03" and
            // "07".
            tvAirTransDate.setText(now.get(Calendar.YEAR) + "-"
                + StringUtils.leftPad("" + (now.get(Calendar.MONTH) + 1), 2, "0") + "-"
                + StringUtils.leftPad(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), 2, "0"));
            // setFlyTimeArr gets the unpadded form of the same date, which it passes to
            // AppUtil.isToday.
            setFlyTimeArr(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
                + now.get(Calendar.DAY_OF_MONTH));
            return true;
        });
        mFlowLayout.setAdapter(myTagsViewAdapter);
        // Needs at least one sales package; an empty list throws IndexOutOfBoundsException here.
        mOrderSelectedAirCraftItem = airTaxiDetailBean.getSalesPackages().get(0);
        setFlyCompany(mOrderSelectedAirCraftItem);
        String[] priceData = airTaxiDetailBean.getSalesPackages().get(0).getPrices().split(",");
        singlePrice = Double.valueOf(priceData[0]);
        showTotPic();
        initOptionMenu(priceData);
        // Shows the first slot of the default list until setFlyTimeArr below trims it for today's
        // hour.
        if (flyTimeArr.length != 0) tvAirTransTime.setText(flyTimeArr[0]);
        Calendar mCalendar = Calendar.getInstance();
        // Adds a leading zero to month and day when they are below 10, e.g. Calendar month 2 plus
        // 1 gives "-03".
        if (mCalendar.get(Calendar.MONTH) + 1 < 10) {
            if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
                tvAirTransDate.setText(
                    mCalendar.get(Calendar.YEAR) + "-0" + (mCalendar.get(Calendar.MONTH) + 1) + "-0"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                tvAirTransDate.setText(
                    mCalendar.get(Calendar.YEAR) + "-0" + (mCalendar.get(Calendar.MONTH) + 1) + "-"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            }
        } else {
            if (mCalendar.get(Calendar.DAY_OF_MONTH) < 10) {
                tvAirTransDate.setText(
                    mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-0"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                tvAirTransDate.setText(
                    mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-"
                        + mCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        tvOrderPrice.setText(singlePrice == 0 ? "" : "（￥" + singlePrice + "）");
        showTotPic();
        // Trims the slots for today and sets the time label and its color.
        setFlyTimeArr(
            mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(
                Calendar.DAY_OF_MONTH));
        // Applies the stock limit to orderCount and colors the stepper buttons before the first
        // render.
        toSetPlus();
    }

    @OnClick({ R.id.tv_count_reduce, R.id.tv_count_plus, R.id.tv_air_trans_date, R.id.tv_air_trans_time,
        R.id.tv_airTransOrderDetail_seeSelectedDetails }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_count_reduce:
                // Floors at 1; a count of 0 stays 0.
                orderCount = orderCount > 1 ? orderCount - 1 : orderCount;
                toSetPlus();
                break;
            case R.id.tv_count_plus:
                // Stock -1 puts no cap on the count; otherwise it grows only while positive and
                // below stock, e.g. stock 3 stops at 3, and a count of 0 never grows.
                if (airTaxiDetailBean.getStock() == -1) {
                    orderCount++;
                } else {
                    if (orderCount > 0 && orderCount < airTaxiDetailBean.getStock()) {
                        orderCount++;
                    }
                }
                toSetPlus();
                break;
            case R.id.tv_air_trans_date:
                // Opens the dialog built by the latest initOptionMenu call.
                dlg.show();
                break;
            case R.id.tv_air_trans_time:
                // The picker opens unless the label holds NO_TIME_SPAN, which setFlyTimeArr writes
                // when no slot is left today.
                if (TextUtils.isEmpty(tvAirTransTime.getText())
                    || !tvAirTransTime.getText().equals(NO_TIME_SPAN)) {
                    showPicker();
                } else {
                    ToastUtils.showLong(getActivity(), "检测到您当前的时间已经超过了所有时间段，请选择其他出发时间");
                }
                break;
            case R.id.tv_airTransOrderDetail_seeSelectedDetails:
                AircraftDetailActivity.jumpTo(getActivity(), mOrderSelectedAirCraftItem.getAircraft(),
                    NorlaDorConstant.TAIX_AIRCRAFT);
                break;
        }
    }

    /**
     * Stock -1 hides the stock label; any other stock is shown, and 0 forces orderCount to 0. Gray
     * marks a button that cannot act and light_black one that can, e.g. stock 5 and count 5 give
     * an active reduce and a gray plus, while stock 1 and count 1 give two gray buttons.
     */
    private void toSetPlus() {
        if (airTaxiDetailBean.getStock() == -1){
            mTvStock.setVisibility(View.GONE);
        }else{
            mTvStock.setText("库存量：" + airTaxiDetailBean.getStock());
            if (airTaxiDetailBean.getStock() == 0) orderCount = 0;
        }
        if (orderCount == 0) {
            tvOrderCountReduce.setTextColor(getResources().getColor(R.color.light_gray));
            tvCountPlus.setTextColor(getResources().getColor(R.color.light_gray));
        } else {
            if (orderCount == 1) {
                tvOrderCountReduce.setTextColor(getResources().getColor(R.color.light_gray));
                tvCountPlus.setTextColor(getResources().getColor(
                    airTaxiDetailBean.getStock() == 1 ? R.color.light_gray : R.color.light_black));
            } else if(airTaxiDetailBean.getStock() != -1 && orderCount == airTaxiDetailBean.getStock()){
                tvOrderCountReduce.setTextColor(getResources().getColor(R.color.light_black));
                tvCountPlus.setTextColor(getResources().getColor(R.color.light_gray));
            }else{
                tvOrderCountReduce.setTextColor(getResources().getColor(R.color.light_black));
                tvCountPlus.setTextColor(getResources().getColor(R.color.light_black));
            }
        }
        // Count text and totals are refreshed after every stepper change.
        tvOrderCount.setText("" + orderCount);
        showTotPic();
    }

    private void setFlyCompany(SalesPackagesBean selectedAirCraftItem) {
        // Glide.with(this) ties the avatar load to this fragment's lifecycle.
        tvAirTransSelectedCompanyName.setText(selectedAirCraftItem.getAircraft().getName());
        Glide.with(this).load(selectedAirCraftItem.getAircraft().getVendor().getAvatar())
            .into(ivAirTransSelectedCompanyIcon);
        selectedAirCraftItem.getPrices();
    }

    private void showTotPic() {
        // The currency unit selects a string resource that formats the amount from
        // AppUtil.moneyAddPoints.
        String singlePriceStr = getString(AppUtil.moneyUnit(mOrderSelectedAirCraftItem.getCurrencyUnit()),
            AppUtil.moneyAddPoints(singlePrice));
        String totPicStr =
            getString(AppUtil.moneyUnit(mOrderSelectedAirCraftItem.getCurrencyUnit()), AppUtil.moneyAddPoints(singlePrice * orderCount));
        // Unit label shows the pending text for zero or negative prices.
        tvOrderPrice.setText(singlePrice <= 0 ? "价格待确认" : "（" + singlePriceStr + "）");
        if (orderCount == 0) {
            mTvTotPic.setText("0");
        } else {
            // With a zero count the total reads "0"; prices 0 and -1 show the confirm-with-service
            // text instead of an amount.
            mTvTotPic.setText((singlePrice != 0 && singlePrice != -1) ? "" + totPicStr : "实际价格与客服确认为准");
        }
    }

    /**
     * Tag adapter over the package names; highlight state comes from the outer selPos.
     */
    public class MyAdapter extends TagAdapter {

        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public boolean setSelected(int position, Object o) {
            // TagFlowLayout asks this for each tag, so after selPos changes, notifyDataChanged
            // moves the highlight.
            return position == selPos;
        }

        @Override
        public View getView(FlowLayout parent, int position, Object o) {
            TextView tv =
                (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, mFlowLayout, false);
            tv.setText((String) o);
            return tv;
        }
    }

    /**
     * 弹出底部选取时间菜单
     */
    private void showPicker() {
        // Built over the current flyTimeArr, so only slots still valid for the chosen date appear;
        // the picked text goes into the time label that toBuy reads.
        OptionPicker picker = new OptionPicker(getActivity(), flyTimeArr);
        picker.setOffset(2);
        picker.setSelectedIndex(0);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                tvAirTransTime.setText(option);
            }
        });
        picker.show();
    }

    /**
     * 底部日期选择器
     */
    private void initOptionMenu(String[] priceData) {
        // A fresh dialog and calendar are created for each price list; the previous dialog is
        // dropped.
        dlg = new Dialog(getActivity(), R.style.NewRequestDialogStyle);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_date_price, null);
        layout.setMinimumWidth(10000);
        CommonCalendarView calendarView = (CommonCalendarView) layout.findViewById(R.id.calendarView);
        // Converts the package price tokens into the map the calendar reads through getDataSource.
        mYearMonthMap = calendarView.getDate(priceData);
        calendarView.setlastMonth(DateUtils.getToMonth() + 1);
        calendarView.init(new CommonCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, List obj) {
                // A day with no data list is ignored and the dialog stays open.
                if (obj == null)
                    return;
                // 拼出当前选择的日期文本，匹配传递进来的日期文本，这样点击的才是有数据的item哈
                String priceDate =
                    String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"),
                        StringUtils.leftPad(String.valueOf(day), 2, "0"));
                // Matches the tapped day, formatted as year-MM-dd, against each entry; a match
                // sets date, price, slots and totals, then closes the dialog.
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

            @Override
            public void showOtherFields(Object obj, View view, int year, int month, int day) {
                // Styles cells whose entry date equals the cell's year-MM-dd.
                ProductDatePrice datePrice = (ProductDatePrice) obj;
                // 拼出来的日期与传递进来的obj中的priceDate一致时，就是有数据的格子
                if (TextUtils.equals(datePrice.getPriceDate(),
                    String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"),
                        StringUtils.leftPad(String.valueOf(day), 2, "0")))) {
                    CommonCalendarView.GridViewHolder viewHolder = (CommonCalendarView.GridViewHolder) view.getTag();
                    // A price of -100 grays and disables the cell with no price text; -1 also
                    // disables it but shows the pending text; 0 stays enabled with the pending
                    // text; any other value shows as "¥ price".
                    if (datePrice.getPrice() == -100) {
                        viewHolder.mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.calendar_gray));
                        view.setEnabled(false);
                        viewHolder.mTextView.setEnabled(false);
                    } else if (datePrice.getPrice() == -1) {
                        viewHolder.mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.calendar_gray));
                        view.setEnabled(false);
                        viewHolder.mTextView.setEnabled(false);
                        viewHolder.mPriceTv.setText("¥待确认");
                    } else {
                        viewHolder.mPriceTv.setText(datePrice.getPrice() == 0 ? "¥待确认" : String.format("¥ %s", datePrice.getPrice()));
                        viewHolder.mPriceTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_red));
                        viewHolder.mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        view.setEnabled(true);
                        viewHolder.mTextView.setEnabled(true);
                    }

                }
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                // 空实现，不需要这里只是显示
            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }
        });
        ImageView tvCancel = (ImageView) layout.findViewById(R.id.tv_cancel);
        // The cancel icon only closes the dialog; date and price stay as they were.
        tvCancel.setOnClickListener(v -> dlg.dismiss());
        // The dialog is anchored to the bottom of the screen and closes on an outside tap.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
    }

    /**
     * For today the slots start after the current hour, e.g. hour 13 leaves "13:00-15:00" and
     * "15:00-17:00", and hour 16 or later leaves none; any other date gets all four. A
     * ParseException from isToday is printed and leaves slots and label unchanged.
     */
    private void setFlyTimeArr(String dateStr) {
        // Time.setToNow reads the current local time; hour runs from 0 to 23.
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int curHour = t.hour;
        try {
            if (AppUtil.isToday(dateStr)) {
                if (curHour >= 16) {
                    flyTimeArr = new String[0];
                    tvAirTransTime.setTextColor(getResources().getColor(R.color.calender_week_backgroud));
                } else {
                    if (curHour >= 14 && curHour < 16) {
                        flyTimeArr = new String[] { "15:00-17:00" };
                        tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                    } else {
                        if (curHour >= 12 && curHour < 14) {
                            flyTimeArr = new String[] { "13:00-15:00", "15:00-17:00" };
                            tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                        } else {
                            if (curHour >= 10 && curHour < 12) {
                                flyTimeArr = new String[] { "11:00-13:00", "13:00-15:00", "15:00-17:00" };
                                tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                            } else {
                                flyTimeArr = new String[] { "09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00" };
                                tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
                            }
                        }
                    }
                }
            } else {
                flyTimeArr = new String[] { "09:00-11:00", "11:00-13:00", "13:00-15:00", "15:00-17:00" };
                tvAirTransTime.setTextColor(getResources().getColor(R.color.item_flight_detail));
            }
            // The first remaining slot is preselected; with none left the label shows
            // NO_TIME_SPAN.
            if (flyTimeArr.length != 0) {
                tvAirTransTime.setText(flyTimeArr[0]);
            } else {
                tvAirTransTime.setText(NO_TIME_SPAN);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Label text compared in onViewClicked and toBuy to detect that no slot remains.
     */
    final static String NO_TIME_SPAN = "无可选时间段";

    /**
     * Public entry that takes an image URL to pass on. Checks run in order: zero count, negative
     * price, no user profile (opens LauncherActivity), no time slot; only when all pass is the
     * order built.
     */
    public void toBuy(String imgUrl) {
        if (orderCount == 0) {
            ToastUtils.showLong(getActivity(), "库存量不足");
        } else if (singlePrice < 0) {
            ToastUtils.showShort(getActivity(), "请选择有效出发时间和时间段");
        } else if (Constant.userProfileBean == null) {
            LauncherActivity.jumpTo(getActivity());
        } else if (!TextUtils.isEmpty(tvAirTransTime.getText())
            && tvAirTransTime.getText().equals(NO_TIME_SPAN)) {
            ToastUtils.showShort(getActivity(), "请选择有效出发时间和时间段");
        } else {
            final AirtourOrdersBean airtourOrdersBean = new AirtourOrdersBean();
            airtourOrdersBean.setAirTour(airTaxiDetailBean.getId());
            // Date and slot are read back from their labels; quantity is parsed from the count
            // label, which toSetPlus keeps equal to orderCount.
            airtourOrdersBean.setDepartureDate(tvAirTransDate.getText().toString().trim());
            airtourOrdersBean.setQuantity(Integer.valueOf(tvOrderCount.getText().toString().trim()));
            airtourOrdersBean.setSalesPackage(mOrderSelectedAirCraftItem.getId());
            airtourOrdersBean.setTimeSlot(tvAirTransTime.getText().toString().trim());
            // Passes the unit price, currency, package and vendor name along with the order bean
            // to the order screen.
            MakeTaxiOrderActivity.jumpTo(this.getActivity(), airtourOrdersBean, airTaxiDetailBean.getName(),
                mOrderSelectedAirCraftItem.getName(),
                mOrderSelectedAirCraftItem.getAircraft().getName(), singlePrice,
                mOrderSelectedAirCraftItem.getCurrencyUnit(),
                mOrderSelectedAirCraftItem.getPassengers(), imgUrl, mOrderSelectedAirCraftItem,
                airTaxiDetailBean.getVendor().getName());
        }
    }
}
