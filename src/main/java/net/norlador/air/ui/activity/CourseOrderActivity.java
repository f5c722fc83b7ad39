/*
 * Shows an order form for one course, submits it and then moves to a result screen. `onCreate`
 * binds the views, reads the course and quantity from the launching intent, and fills the form;
 * `init` requires a `CourseBean` under "course_key". Contact fields are pre-filled from the cached
 * user profile. On confirm, `submitOrder` checks the input, builds a `CourseOrderBean` and passes
 * it to the presenter. The presenter reports back through `showLoading`, `hideLoading`,
 * `showError` and `onSubmitOrderSuccess`, and the last two open the failure or success page.
 */
package net.norlador.air.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import net.norlador.air.bean.CourseBean;
import net.norlador.air.bean.CourseContactBean;
import net.norlador.air.bean.CourseOrderBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.data.NorlaDorConstant;
import net.norlador.air.presenter.CourseOrderContract;
import net.norlador.air.presenter.CourseOrderPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.utils.StrUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.LoadingDialog;

public class CourseOrderActivity extends PresenterActivity<CourseOrderPresenter> implements CourseOrderContract.View {

    @BindView(R.id.layout_make_trans_order_title)
    RelativeLayout mTitleLayout;
    @BindView(R.id.title_bar_back_button)
    ImageView mBackButton;
    @BindView(R.id.title_bar_name_text)
    TextView mTitleView;
    @BindView(R.id.title_bar_service_button)
    ImageView mServiceButton;
    @BindView(R.id.course_order_title_view)
    TextView mOrderTitleView;
    @BindView(R.id.tv_make_trans_order_air_company)
    TextView mSchoolNameView;
    @BindView(R.id.tv_make_trans_order_package_name)
    TextView mCourseNameView;
    @BindView(R.id.tv_make_trans_order_package_count)
    TextView mCourseNumView;
    @BindView(R.id.tv_make_trans_order_total_price)
    TextView mOrderPriceView;
    @BindView(R.id.tv_make_trans_order_user_name)
    EditText mContactNameView;
    @BindView(R.id.tv_make_trans_order_email_view)
    EditText mContactEmailView;
    @BindView(R.id.tv_make_trans_order_phone_num)
    EditText mContactPhoneView;
    @BindView(R.id.et_make_trans_order_note)
    EditText mRemarkView;
    @BindView(R.id.order_rule_text_view)
    TextView mRuleTextView;
    @BindView(R.id.sv_make_order_rules)
    CheckBox mSwitchView;
    @BindView(R.id.tv_make_trans_order_confirm)
    TextView mSureOrderButton;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_make_course_order_price)
    TextView tvMakeCourseOrderPrice;
    @BindView(R.id.ly_travel_detail)
    LinearLayout lyTravelDetail;
    @BindView(R.id.tv_vendor)
    TextView mTvVendor;


    /**
     * Set only in `createPresenter` and kept here so `submitOrder` can call the presenter
     * directly.
     */
    private CourseOrderPresenter mPresenter;
    private LoadingDialog mLoadingDialog;

    /**
     * Quantity from the "total_num" extra, defaulting to 1; it drives the "×n" label, the total
     * price and the order's quantity.
     */
    private int number;
    private CourseBean mCourseBean;
    private UserProfileBean userProfileBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order);
        // Binding must come before `init`, because `init` writes straight into the bound view
        // fields.
        ButterKnife.bind(this);
        initIntent();
        init();
    }

    @Override
    protected CourseOrderPresenter createPresenter() {
        mPresenter = new CourseOrderPresenter(this);
        return mPresenter;
    }

    private void initIntent() {
        if (getIntent() != null) {
            number = getIntent().getIntExtra("total_num", 1);
            mCourseBean = (CourseBean) getIntent().getSerializableExtra("course_key");
        }
    }

    private void init() {
        mLoadingDialog = new LoadingDialog(this);
        mTitleLayout.setBackgroundResource(R.drawable.app_bg_cl);

        mTitleView.setText(R.string.order_title_text);
        mOrderTitleView.setText(mCourseBean.getName());
        mSchoolNameView.setText(mCourseBean.getSchool().getName());
        mCourseNameView.setText(mCourseBean.getName());
        mCourseNumView.setText("×" + number);

        // A zero unit price shows `price_unknown`. A non-zero price is formatted only when a
        // currency unit is present; otherwise this label keeps the text from the layout.
        if (mCourseBean.getPrice() == 0) {
            tvMakeCourseOrderPrice.setText(R.string.price_unknown);
        } else {
            if (!TextUtils.isEmpty(mCourseBean.getCurrencyUnit())) {
                String price = getString(AppUtil.moneyUnit(mCourseBean.getCurrencyUnit()), AppUtil.moneyAddPoints(mCourseBean.getPrice()));
                tvMakeCourseOrderPrice.setText(price);
            }
        }

        // The total is unit price times `number`, so a price of 1500 with `number` 3 passes 4500
        // to `moneyAddPoints`. Any price of zero or below shows `price_unknown` instead.
        if (mCourseBean.getPrice() <= 0) {
            mOrderPriceView.setText(getString(R.string.price_unknown));
        } else {
            String totleStr = getString(AppUtil.moneyUnit(mCourseBean.getCurrencyUnit()), AppUtil.moneyAddPoints(mCourseBean.getPrice() * number));
            mOrderPriceView.setText(totleStr);
        }

        Glide.with(this).load(mCourseBean.getImage()).placeholder(R.mipmap.travel_orderl_img).into(imgOrder);
        mTvVendor.setText(mCourseBean.getVendor().getName());

        // Only non-empty profile values overwrite the fields, so a missing profile or a blank
        // field leaves the layout's text in place.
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
        // Opens the disclaimer screen only; acceptance is still read from the `mSwitchView`
        // checkbox when the order is submitted.
        DisclaimerActivity.jumpTo(CourseOrderActivity.this, 222);
    }

    @OnClick(R.id.tv_vendor)
    void onVendor() {
        // Tapping the vendor name leaves the screen, just as the back button does.
        finish();
    }

    @OnClick(R.id.tv_make_trans_order_air_company)
    void onOrderAirCompany() {
        Intent intent = new Intent(CourseOrderActivity.this, SchoolDetailActivity.class);
        intent.putExtra("school_id", mCourseBean.getSchool().getId());
        startActivity(intent);
    }

    @OnClick(R.id.tv_make_trans_order_confirm)
    void onSureClick() {
        submitOrder();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks run in a fixed order: `userInfoIsLegal`, then the rules checkbox, then the phone
        // format, then the optional email. The first failure shows its own message and returns
        // before the presenter is called.
        if (!AppUtil.userInfoIsLegal(this, mContactNameView.getText(), mContactPhoneView.getText(), mContactEmailView.getText())) {
            return;
        }

        CourseOrderBean orderBean = new CourseOrderBean();
        orderBean.setCourse(mCourseBean.getId());
        orderBean.setAircraftType(mCourseBean.getAircraftType());
        orderBean.setLicense(mCourseBean.getLicense());
        orderBean.setLocation(mCourseBean.getLocation());
        // Orders from this screen never spend points.
        orderBean.setPointsUsed(0);
        orderBean.setQuantity(number);
        String note = mRemarkView.getText().toString();
        // An empty remark is left unset on the bean rather than sent as an empty string.
        if (!TextUtils.isEmpty(note)) {
            orderBean.setNote(note);
        }
        CourseContactBean contact = new CourseContactBean();
        // The name is sent untrimmed, while the phone and email below are trimmed first.
        contact.setPerson(mContactNameView.getText().toString());
        String phone = mContactPhoneView.getText().toString().trim();
        // The order and contact objects are already built at this point, but any early return
        // simply drops them unsent.
        if (!mSwitchView.isChecked()) {
            ToastUtils.showShort(CourseOrderActivity.this, getResources().getString(R.string.unread_rules_disclaimer_msg));
            return;
        } else if (StrUtil.isPhone(phone)) {
            contact.setMobile(phone);
        } else {
            ToastUtils.showShort(CourseOrderActivity.this, getString(R.string.phone_error));
            return;
        }

        String email = mContactEmailView.getText().toString().trim();
        // A blank email is allowed and leaves the contact's email unset; a non-blank one must pass
        // `isEmailValid`.
        if (!TextUtils.isEmpty(email)) {
            if (StrUtil.isEmailValid(email)) {
                contact.setEmail(email);
            } else {
                ToastUtils.showShort(CourseOrderActivity.this, getString(R.string.email_error));
                return;
            }
        }
        orderBean.setContact(contact);
        mPresenter.submitOrder(orderBean);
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
        // The presenter's message is ignored; every failure opens the same fixed failure page with
        // request code 195.
        FailedPageActivity.jumpTo(CourseOrderActivity.this, "下单失败", "服务器异常，请稍后重试", NorlaDorConstant.MAKE_ORDER_FAILED_MODE);
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onSubmitOrderSuccess() {
        // The success page receives whatever is stored under the "Location" preference, or an
        // empty string if nothing is stored.
        String urlStr = PreferenceUtil.getString("Location", "");
        Log.d("K_Ivin", "Course Order submit success ---- " + urlStr);
        SuccessPageActivity.jumpTo(CourseOrderActivity.this, "下单成功", urlStr, NorlaDorConstant.TRAINING_COURSE, true);
    }
}
