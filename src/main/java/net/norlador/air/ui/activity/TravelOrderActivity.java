/*
 * Builds and submits a booking for the travel product passed in as a serialized bean. initIntent
 * reads the bean and turns its stock into a starting quantity and an upper limit. init fills the
 * product summary and the unit and total prices, and pre-fills the contact fields from the cached
 * profile. The minus and plus buttons move currentNum within those limits, and updateNum redraws
 * the count and total. On confirm, submitOrder validates the contact data, builds a
 * TravelOrderBean and hands it to the presenter, whose callbacks show loading or open the failure
 * or success page.
 */
package net.norlador.air.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.norlador.air.App;
import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.bean.CourseContactBean;
import net.norlador.air.bean.TravelOrderBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.CourseOrderContract;
import net.norlador.air.presenter.TravelOrderPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.StrUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;

public class TravelOrderActivity extends PresenterActivity<TravelOrderPresenter> implements CourseOrderContract.View {

    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;
    @BindView(R.id.title_bar_service_button)
    ImageView mServiceButton;
    @BindView(R.id.layout_make_trans_order_title)
    RelativeLayout mTitleLayout;
    @BindView(R.id.title_bar_name_text)
    TextView mTitleView;
    @BindView(R.id.tv_make_trans_order_user_name)
    EditText mContactNameView;
    @BindView(R.id.tv_make_trans_order_phone_num)
    EditText mContactPhoneView;
    @BindView(R.id.tv_make_trans_order_email_view)
    EditText mContactEmailView;
    @BindView(R.id.img_travel)
    ImageView imgTravel;
    @BindView(R.id.ly_travel_detail)
    LinearLayout lyTravelDetail;
    @BindView(R.id.tv_travel_name)
    TextView tvTravelName;
    @BindView(R.id.tv_travel_price)
    TextView tvTravelPrice;
    @BindView(R.id.order_rule_text_view)
    TextView mRuleTextView;
    @BindView(R.id.sv_make_order_rules)
    CheckBox mSwitchView;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_middle)
    TextView mTotalPriceView;

    @BindView(R.id.et_make_trans_order_note)
    EditText mRemarkView;
    @BindView(R.id.tv_make_trans_order_confirm)
    TextView mSureOrderButton;

    @BindView(R.id.course_order_title_view)
    TextView mOrderTitleView;
    @BindView(R.id.tv_ferry_flight_order_total_type_price_top)
    TextView mOrderPriceView;
    @BindView(R.id.tv_count_reduce)
    TextView mLessButton;
    @BindView(R.id.tv_count_plus)
    TextView mPlusButton;
    @BindView(R.id.tv_order_count)
    TextView mCountView;

    private TravelOrderPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private AirJetHighEndTravelBean mTravelBean;
    /**
     * Cached profile read in init; when it is null, no contact fields are pre-filled.
     */
    private UserProfileBean userProfileBean;
    /**
     * Starts at 1; it is set to 0 when stock is 0, which makes both count buttons do nothing.
     */
    private int currentNum = 1;
    /**
     * Upper bound for currentNum: the stock itself, 50 for unlimited stock, or 0 when sold out;
     * with stock 8 the user can pick 1 to 8.
     */
    private int maxNum;
    private int stock;

    /**
     * The same extra key TravelDetailActivity uses when it puts the bean on the intent.
     */
    public static final String ID_TRAVEL_ID = "order_travel_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_order);
        ButterKnife.bind(this);
        initIntent();
        init();
    }


    @Override
    protected TravelOrderPresenter createPresenter() {
        mPresenter = new TravelOrderPresenter(this);
        return mPresenter;
    }

    private void initIntent() {
        if (getIntent() != null) {
            // The bean arrives whole from the detail screen; every later method reads its name,
            // price, currency, stock and vendor from it.
            mTravelBean = (AirJetHighEndTravelBean) getIntent().getSerializableExtra(ID_TRAVEL_ID);
            stock = mTravelBean.getStock();
            // Stock 0 sets both counters to 0, so the count buttons do nothing and submitOrder
            // stops at the stock message.
            if (stock == 0) {
                maxNum = 0;
                currentNum = 0;
            } else if (stock == -1) {
                // a stock of -1 means no limit; cap the quantity at 50
                maxNum = 50;
            } else {
                maxNum = stock;
            }
        }
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(this);

        mTitleLayout.setBackgroundResource(R.drawable.app_bg_cl);
        mTitleView.setText(R.string.order_title_text);
        // The vendor name heads the order card, and the product name sits beside the image.
        mOrderTitleView.setText(mTravelBean.getVendor().getName());
        tvTravelName.setText(mTravelBean.getName());

        // Same price rule as the detail screen: 0 shows the unknown-price text, and a non-zero
        // price with an empty currency unit leaves the view as laid out.
        if (mTravelBean.getPrice() == 0) {
            tvTravelPrice.setText(R.string.price_unknown);
        } else {
            if (!TextUtils.isEmpty(mTravelBean.getCurrencyUnit())) {
                String string = getString(AppUtil.moneyUnit(mTravelBean.getCurrencyUnit()), AppUtil.moneyAddPoints(mTravelBean.getPrice()));
                tvTravelPrice.setText(string);
            }
        }

        // Glide shows the placeholder until the bean's image has loaded into imgTravel.
        Glide.with(this)
                .load(mTravelBean.getImage())
                .placeholder(R.mipmap.travel_orderl_img)
                .into(imgTravel);

        if (mTravelBean.getPrice() == 0) {
            mOrderPriceView.setText(R.string.price_unknown);
            mTotalPriceView.setText(R.string.price_unknown);
        } else {
            // Unit price prefix: the currency "rmb" gets the yuan sign, and any other value,
            // including null, gets the dollar sign.
            mOrderPriceView.setText(("rmb".equals(mTravelBean.getCurrencyUnit()) ? "￥ " : "$ ") + AppUtil.moneyAddPoints(mTravelBean.getPrice()));

            // The total is currentNum times the unit price, formatted by moneyAddPoints inside the
            // unitSymbol format; on opening that is 1 × price. The first character of the result
            // is then enlarged to the sp_22 size.
            String string = getString(AppUtil.unitSymbol(mTravelBean.getCurrencyUnit()),
                    AppUtil.moneyAddPoints(currentNum * mTravelBean.getPrice()));
            SpannableStringBuilder ssb = new SpannableStringBuilder(string);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_22));
            ssb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTotalPriceView.setText(ssb);
        }

        // Pre-fills name, mobile and email from the cached "user_profile" entry, skipping any that
        // are empty so those fields stay as laid out.
        userProfileBean = (UserProfileBean) App.getCacheManager().get("user_profile", UserProfileBean.class);
        if (userProfileBean != null) {
            if (!TextUtils.isEmpty(userProfileBean.getRealName())) {
                mContactNameView.setText(userProfileBean.getRealName());
            }
            if (!TextUtils.isEmpty(userProfileBean.getMobile())) {
                mContactPhoneView.setText(userProfileBean.getMobile());
            }
            if (!TextUtils.isEmpty(userProfileBean.getEmail())) {
                mContactEmailView.setText(userProfileBean.getEmail());
            }
        }

        mRemarkView.addTextChangedListener(new AppUtil.AirTextWatcher(this, mRemarkView));

        // This runs after the price block so that, for sold-out stock, it overwrites the computed
        // total with "0" and shows 0 as the count.
        if (currentNum == 0) {
            mTotalPriceView.setText("0");
            mCountView.setText(String.valueOf(currentNum));
        }
    }

    @OnClick(R.id.title_bar_back_button)
    void setBackButton() {
        finish();
    }

    @OnClick(R.id.title_bar_service_button)
    void setServiceButton() {
        cllPhone();
    }

    @OnClick(R.id.order_rule_text_view)
    void onRuleClick() {
        // Opens the disclaimer page, passing 222; the rules checkbox must be ticked before
        // submitOrder sends anything.
        DisclaimerActivity.jumpTo(this, 222);
    }

    @OnClick(R.id.tv_count_reduce)
    void onLessClick() {
        // Does nothing when sold out. At 1 it only shows a toast that the quantity cannot go below
        // 1, and above 1 it decrements. updateNum runs in both cases, so at 1 it just redraws the
        // same values.
        if (currentNum != 0) {
            if (currentNum <= 1) {
                ToastUtils.showShort(this, "预订数量不能小于1");
            } else {
                currentNum--;
            }
            updateNum();
        }
    }

    @OnClick(R.id.tv_count_plus)
    void onPlusClick() {
        // Increments only while below maxNum; with maxNum 50, a tap at 50 is ignored without any
        // message.
        if (currentNum != 0) {
            if (currentNum < maxNum) {
                currentNum++;
                updateNum();
            }
        }
    }

    @OnClick(R.id.tv_make_trans_order_confirm)
    void onSureClick() {
        submitOrder();
    }

    /**
     * Redraws the count and total from currentNum with the same formatting and first-character
     * enlargement as init; a zero price shows the unknown-price text instead.
     */
    private void updateNum() {
        mCountView.setText(String.valueOf(currentNum));

        if (mTravelBean.getPrice() == 0) {
            mTotalPriceView.setText(R.string.price_unknown);
        } else {
            String string = getString(AppUtil.unitSymbol(mTravelBean.getCurrencyUnit()),
                    AppUtil.moneyAddPoints(currentNum * mTravelBean.getPrice()));
            SpannableStringBuilder ssb = new SpannableStringBuilder(string);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_22));
            ssb.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTotalPriceView.setText(ssb);

        }
    }

    private void submitOrder() {

        // AppUtil.userInfoIsLegal checks the raw name, phone and email text first, and nothing
        // further happens if it returns false.
        if (AppUtil.userInfoIsLegal(this, mContactNameView.getText(), mContactPhoneView.getText(), mContactEmailView.getText())) {

            TravelOrderBean travelOrderBean = new TravelOrderBean();
            // The order refers to the product by id and carries the trimmed remark only when it is
            // non-empty.
            travelOrderBean.setJetTravel(mTravelBean.getId());

            String orderNoteStr = mRemarkView.getText().toString().trim();
            if (!TextUtils.isEmpty(orderNoteStr))
                travelOrderBean.setNote(orderNoteStr);

            travelOrderBean.setQuantity(currentNum);

            CourseContactBean course = new CourseContactBean();
            // Contact details are always attached. The phone must pass StrUtil.isPhone, and the
            // email is optional but, if given, must pass StrUtil.isEmailValid. Each failure shows
            // a toast and returns.
            course.setPerson(mContactNameView.getText().toString().trim());

            String phoneStr = mContactPhoneView.getText().toString().trim();
            if (!StrUtil.isPhone(phoneStr)) {
                ToastUtils.showShort(this, getString(R.string.phone_error));
                return;
            }
            course.setMobile(phoneStr);

            String emailStr = mContactEmailView.getText().toString().trim();
            if (!TextUtils.isEmpty(emailStr)) {
                if (!StrUtil.isEmailValid(emailStr)) {
                    ToastUtils.showShort(this, getString(R.string.email_error));
                    return;
                }
                course.setEmail(emailStr);
            }
            travelOrderBean.setContact(course);

            // The disclaimer checkbox is checked before the quantity, so a sold-out product with
            // an unticked box shows the disclaimer message.
            if (!mSwitchView.isChecked()) {
                ToastUtils.showShort(this, getResources().getString(R.string.unread_rules_disclaimer_msg));
            } else if (currentNum == 0) {
                ToastUtils.showShort(this, getResources().getString(R.string.stock_tost));
            } else {
                mPresenter.submitOrder(travelOrderBean);
            }

        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // Any error, whatever its message, opens the failure page with a fixed title and text and
        // the value 0xc3.
        FailedPageActivity.jumpTo(this, "下单失败", "服务器异常，请稍后重试", NorlaDorConstant.MAKE_ORDER_FAILED_MODE);
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onSubmitOrderSuccess() {
        // Reads the "Location" preference, an empty string when it is absent, and passes it with
        // the title to the success page.
        String urlStr = PreferenceUtil.getString("Location", "");
        SuccessPageActivity.jumpTo(this, "下单成功", urlStr, NorlaDorConstant.JET_TRAVEL, true);
    }
}
