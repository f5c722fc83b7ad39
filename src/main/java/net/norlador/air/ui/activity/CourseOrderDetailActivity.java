/*
 * Shows one course order: it reads an order id and two flags from the launching Intent, asks
 * OrderDetailPresenter to load the order, and fills the screen in parseCourseType when
 * getOrderDetailSuccess is called back. The order's status decides how many progress steps are
 * highlighted, and whether the cancel button, the comment button or the closed or cancelled views
 * appear. Cancelling goes through OrderDetailPresenter. Commenting goes through a separate
 * SubmitCommentPresenter, fed by OrderCommentDialog. Both successes post a refresh event on
 * EventBus and leave through goToBack, where the isBackToHome flag decides between opening
 * HomeActivity and finishing.
 */
package net.norlador.air.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.norlador.air.R;
import net.norlador.air.base.PresenterActivity;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.presenter.OrderDetailPresenter;
import net.norlador.air.presenter.SubmitCommentContract;
import net.norlador.air.presenter.SubmitCommentPresenter;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.widget.LoadingDialog;
import net.norlador.air.widget.OrderCommentDialog;
import net.norlador.air.widget.alertview.AlertView;
import net.norlador.air.widget.tablayout.MyScrollView;

import org.simple.eventbus.EventBus;

/**
 * Course Order Detail
 */
public class CourseOrderDetailActivity extends PresenterActivity<OrderDetailPresenter>
        implements IOrderDetailView, SubmitCommentContract.View {

    @BindView(R.id.tv_title_bar_blue_name)
    TextView tvTitleBarBlueName;
    @BindView(R.id.iv_title_bar_blue_more)
    ImageView ivTitleBarBlueMore;
    @BindView(R.id.iv_title_bar_blue_back)
    ImageView ivTitleBarBlueBack;

    /**
     * Order Progress
     */
    @BindView(R.id.tv_course_order_detail_order_submit)
    TextView tvCourseOrderDetailOrderSubmit;
    @BindView(R.id.tv_course_order_detail_sign_contract)
    TextView tvCourseOrderDetailSignContract;
    @BindView(R.id.tv_course_order_detail_paid)
    TextView tvCourseOrderDetailPaid;
    @BindView(R.id.tv_course_order_detail_finished)
    TextView tvCourseOrderDetailFinished;
    @BindView(R.id.iv_course_order_detail_order_submit)
    ImageView ivCourseOrderDetailOrderSubmit;
    @BindView(R.id.iv_course_order_detail_sign_contract)
    ImageView ivCourseOrderDetailSignContract;
    @BindView(R.id.iv_course_order_detail_paid)
    ImageView ivCourseOrderDetailPaid;
    @BindView(R.id.iv_course_order_detail_finished)
    ImageView ivCourseOrderDetailFinished;
    @BindView(R.id.iv_course_order_detail_line1)
    ImageView ivCourseOrderDetailLine1;
    @BindView(R.id.iv_course_order_detail_line2)
    ImageView ivCourseOrderDetailLine2;
    @BindView(R.id.iv_course_order_detail_line3)
    ImageView ivCourseOrderDetailLine3;

    @BindView(R.id.tv_stype_hint)
    TextView tvStypeHint;
    @BindView(R.id.ll_course_order_detail_top_layout)
    LinearLayout llCourseOrderDetailTopLayout;

    /**
     * Course Info
     */
    @BindView(R.id.tv_course_order_course_lesson)
    TextView tvCourseOrderCourseLesson;
    @BindView(R.id.tv_course_order_course_lesson_name)
    TextView tvCourseOrderCourseLessonName;
    @BindView(R.id.tv_course_order_course_lesson_count)
    TextView tvCourseOrderCourseLessonCount;
    @BindView(R.id.course_order_title_view)
    TextView mCourseOrderTitleView;
    @BindView(R.id.img_travel)
    ImageView mImgTravel;
    @BindView(R.id.tv_course_order_name)
    TextView tvCourseOrderName;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_course_order_detail_unit)
    TextView tvCourseOrderCourseUnit;
    @BindView(R.id.tv_course_order_detail_total_price)
    TextView tvCourseOrderCourseTotalPrice;
    @BindView(R.id.tv_course_order_detail_user_name)
    TextView tvCourseOrderDetailUserName;
    @BindView(R.id.tv_course_order_detail_user_phone_num)
    TextView tvCourseOrderDetailUserPhoneNum;
    @BindView(R.id.tv_course_order_detail_user_email)
    TextView tvCourseOrderDetailUserEmail;
    @BindView(R.id.tv_course_order_detail_remark)
    TextView tvCourseOrderDetailRemark;
    @BindView(R.id.view_cancelled)
    View viewCancelled;
    @BindView(R.id.view_closed)
    View viewClosed;
    @BindView(R.id.sv_content)
    MyScrollView mSvContent;
    @BindView(R.id.rl_course_root)
    RelativeLayout rlCourseRoot;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.ly_travel_detail)
    LinearLayout mLyTravelDetail;
    @BindView(R.id.no_network)
    View mNoNetWork;
    @BindView(R.id.tv_course_order_course_school)
    TextView tvCourseOrderCourseSchool;
    @BindView(R.id.tv_order_confirmed_cancel)
    TextView mTvOrderConfirmedCancel;
    @BindView(R.id.tv_order_see_comment)
    TextView mTvOrderSeeComment;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Comes from the Intent extra, then is replaced by the id inside the loaded order, so any
     * cancel, comment or reload after a load uses the id from the response.
     */
    private String orderID;
    private boolean isBackToHome = false;
    /**
     * Becomes true after the first non-null order is shown; from then on onNoNetwork shows a toast
     * instead of the full no-network view.
     */
    private boolean isVisible = false;
    /**
     * Picks the loading call: true uses getOrders and false uses getOrderDetailByID. This choice
     * applies at start-up, on the no-network retry and in newIntent.
     */
    private boolean isUrl = false;
    /**
     * Set only by parseCourseType.
     */
    private OrderBean.ContentBean courseOrder;
    private LoadingDialog mDialog;
    /**
     * Set only when the status is finished; when true, tapping the comment button no longer opens
     * the dialog.
     */
    private boolean isCommented;
    private SubmitCommentPresenter mSubmitCommentPresenter;
    private OrderCommentDialog commentDialog;

    /**
     * Leaves out the isUrl extra, so the opened screen reads the default false and loads through
     * getOrderDetailByID.
     */
    public static void jumpTo(Context context, String orderID, boolean isBackToHome) {
        Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isBackToHome", isBackToHome);
        intent.setClass(context, CourseOrderDetailActivity.class);
        context.startActivity(intent);
    }

    public static void jumpTo(Context context, String orderID, boolean isUrl, boolean isBackToHome) {
        Intent intent = new Intent();
        intent.putExtra("orderID", orderID);
        intent.putExtra("isUrl", isUrl);
        intent.putExtra("isBackToHome", isBackToHome);
        intent.setClass(context, CourseOrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_detail);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Views must be bound before initView runs, because initView writes to the title view
        // straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleBarBlueName.setText("订单详情");
        mDialog = new LoadingDialog(this);
        mSubmitCommentPresenter = new SubmitCommentPresenter(this);
        // The loading dialog, the comment presenter and the comment dialog exist before any load
        // starts, since the later callbacks and clicks use them.
        initOrderCommentDialog();
        orderID = getIntent().getStringExtra("orderID");
        isBackToHome = getIntent().getBooleanExtra("isBackToHome", false);
        isUrl = getIntent().getBooleanExtra("isUrl", false);
        Log.d("K_Ivin", "Course Order Detail--- " + orderID + "--- " + isUrl);
        // Only the isUrl extra decides which presenter call runs; the result arrives later through
        // the view callbacks.
        if (isUrl) {
            getPresenter().getOrders(orderID);
        } else {
            getPresenter().getOrderDetailByID(orderID);
        }
    }

    private void initOrderCommentDialog() {
        commentDialog = new OrderCommentDialog(this);
        commentDialog.setOnClickListener(new OrderCommentDialog.OnClickListener() {
            @Override
            public void confirmClick(String ratingSelected, String commentStr) {
                if (TextUtils.isEmpty(commentStr) || TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showLong(CourseOrderDetailActivity.this, "请输入评论内容再提交吧");
                    return;
                }
                mSubmitCommentPresenter.submitComment(ratingSelected, orderID, commentStr, "buyer");
                commentDialog.dismiss();
            }

            @Override
            public void cancelClick() {
                commentDialog.dismiss();
            }
        });

    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onNoNetwork() {
        mDialog.dismiss();
        // Before any order has been shown, the whole no-network view is made visible, and tapping
        // it retries the load. Once content has been shown, only a toast appears, so the data
        // stays on screen.
        if (isVisible) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_network));
        } else {
            mNoNetWork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderBean.ContentBean order) {
        mDialog.dismiss();
        // A null order only gets a toast, which leaves isVisible and the content views unchanged.
        if (order == null) {
            ToastUtils.showShort(this, "获取到的订单为空");
        } else {
            isVisible = true;
            mSvContent.setVisibility(View.VISIBLE);
            lyBottom.setVisibility(View.VISIBLE);
            mNoNetWork.setVisibility(View.GONE);
            // Only the type "course" is rendered; any other type gets a toast, and the content
            // area is made visible but stays unfilled.
            if (order.getType().equals("course")) {
                parseCourseType(order);
            } else {
                ToastUtils.showShort(this, "未知订单类型");
            }
        }
    }

    @Override
    public void cancelOrderByIdSuccess(BaseBean baseBean) {
        String value = "";
        // An empty string is posted under the refresh tag, so subscribers to that tag are
        // notified; the payload itself carries nothing.
        EventBus.getDefault().post(value, "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "订单取消成功!");
        goToBack();
    }

    @Override
    public void refundOrderByIDSuccess(BaseBean baseBean) {

    }

    /**
     * Fills every view from the order. The status steps are cumulative: for example, "paid"
     * selects line1 to line3 and the submit, sign and paid icons, and turns their labels red;
     * "finished" also selects the finished icon and label. "closed" and "cancelled" show their own
     * view and hide both the progress bar and the bottom bar. Any other status only hides the
     * progress bar.
     */
    private void parseCourseType(OrderBean.ContentBean courseOrder) {
        this.courseOrder = courseOrder;
        orderID = courseOrder.getId();
        mCourseOrderTitleView.setText(courseOrder.getCourse().getVendor().getName());
        //order progress
        if (courseOrder.getStatus().equals("created")) {
            llCourseOrderDetailTopLayout.setVisibility(View.VISIBLE);
            tvStypeHint.setText(R.string.order_created_hint);
            ivCourseOrderDetailLine1.setSelected(true);
            ivCourseOrderDetailOrderSubmit.setSelected(true);
            tvCourseOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));

        } else if (courseOrder.getStatus().equals("contract_signed")) {
            llCourseOrderDetailTopLayout.setVisibility(View.VISIBLE);
            tvStypeHint.setText(R.string.order_contract_signed_hint);

            ivCourseOrderDetailLine1.setSelected(true);
            ivCourseOrderDetailOrderSubmit.setSelected(true);
            tvCourseOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));
            ivCourseOrderDetailLine2.setSelected(true);
            ivCourseOrderDetailSignContract.setSelected(true);
            tvCourseOrderDetailSignContract.setTextColor(getResources().getColor(R.color.light_red));

        } else if (courseOrder.getStatus().equals("paid")) {
            tvStypeHint.setText(R.string.order_paid_hint);
            llCourseOrderDetailTopLayout.setVisibility(View.VISIBLE);
            ivCourseOrderDetailLine1.setSelected(true);
            ivCourseOrderDetailOrderSubmit.setSelected(true);
            tvCourseOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));

            ivCourseOrderDetailLine2.setSelected(true);
            ivCourseOrderDetailSignContract.setSelected(true);
            tvCourseOrderDetailSignContract.setTextColor(getResources().getColor(R.color.light_red));

            ivCourseOrderDetailLine3.setSelected(true);
            ivCourseOrderDetailPaid.setSelected(true);
            tvCourseOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));

        } else if (courseOrder.getStatus().equals("finished")) {
            tvStypeHint.setText(R.string.order_finished_hint);
            llCourseOrderDetailTopLayout.setVisibility(View.VISIBLE);
            // A finished order swaps the cancel button for the comment button. If the order is
            // already commented, the button is greyed and relabelled, and isCommented stops the
            // dialog from opening.
            mTvOrderSeeComment.setVisibility(View.VISIBLE);
            mTvOrderConfirmedCancel.setVisibility(View.GONE);
            if (courseOrder.isCommented()) {
                isCommented = true;
                mTvOrderSeeComment.setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                mTvOrderSeeComment.setTextColor(ContextCompat.getColor(this, R.color.order_commented_cl));
                mTvOrderSeeComment.setText("已评论");
            } else {
                isCommented = false;
            }
            ivCourseOrderDetailLine1.setSelected(true);
            ivCourseOrderDetailOrderSubmit.setSelected(true);
            tvCourseOrderDetailOrderSubmit.setTextColor(getResources().getColor(R.color.light_red));

            ivCourseOrderDetailLine2.setSelected(true);
            ivCourseOrderDetailSignContract.setSelected(true);
            tvCourseOrderDetailSignContract.setTextColor(getResources().getColor(R.color.light_red));

            ivCourseOrderDetailLine3.setSelected(true);
            ivCourseOrderDetailPaid.setSelected(true);
            tvCourseOrderDetailPaid.setTextColor(getResources().getColor(R.color.light_red));

            ivCourseOrderDetailFinished.setSelected(true);
            tvCourseOrderDetailFinished.setTextColor(getResources().getColor(R.color.light_red));

        } else if (courseOrder.getStatus().equals("closed")) {
            viewClosed.setVisibility(View.VISIBLE);
            llCourseOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);

        } else if (courseOrder.getStatus().equals("cancelled")) {
            viewCancelled.setVisibility(View.VISIBLE);
            llCourseOrderDetailTopLayout.setVisibility(View.GONE);
            lyBottom.setVisibility(View.GONE);
        } else {
            llCourseOrderDetailTopLayout.setVisibility(View.GONE);
        }

        //course info
        tvCourseOrderName.setText(courseOrder.getCourse().getName());
        Glide.with(this)
                .load(courseOrder.getCourse().getImage())
                .placeholder(R.mipmap.travel_orderl_img)
                .centerCrop()
                .into(mImgTravel);

        mTvOrderNo.setText("订单编号：" + courseOrder.getOrderNo());
        // The resource id returned by AppUtil.unitSymbol is used as a format string, with the
        // formatted course price as its argument.
        mTvOrderPrice.setText(getString(AppUtil.unitSymbol(courseOrder.getCourse().getCurrencyUnit()), AppUtil.moneyAddPoints(courseOrder.getCourse().getPrice())));
        tvCourseOrderCourseSchool.setText(courseOrder.getCourse().getSchool().getName());
        tvCourseOrderCourseLessonName.setText(courseOrder.getCourse().getName());
        tvCourseOrderCourseLessonCount.setText("x" + courseOrder.getQuantity());
        tvCourseOrderCourseUnit.setText(AppUtil.upperRMB(courseOrder.getCourse().getCurrencyUnit()));

        // A total of zero or below, such as 0.0, shows the price_unknown text instead of a number;
        // a total of 1500.0 would go through moneyAddPoints.
        if (courseOrder.getTotalPrice() <= 0.0) {
            tvCourseOrderCourseTotalPrice.setText(getString(R.string.price_unknown));
        } else {
            tvCourseOrderCourseTotalPrice.setText(AppUtil.moneyAddPoints(courseOrder.getTotalPrice()));
        }

        tvCourseOrderDetailUserName.setText(courseOrder.getContact().getPerson());
        tvCourseOrderDetailUserPhoneNum.setText(courseOrder.getContact().getMobile());
        tvCourseOrderDetailUserEmail.setText(courseOrder.getContact().getEmail());
        // Both an empty note and the literal text "null" count as no note and show a placeholder.
        if (TextUtils.isEmpty(courseOrder.getNote()) || courseOrder.getNote().equals("null")) {
            tvCourseOrderDetailRemark.setText("无");
        } else {
            tvCourseOrderDetailRemark.setText(courseOrder.getNote());
        }
    }

    @OnClick({R.id.tv_order_confirmed_cancel, R.id.tv_order_see_comment, R.id.ly_order_detail, R.id.no_network, R.id.tv_course_order_course_school, R.id.iv_title_bar_blue_back, R.id.iv_title_bar_blue_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_confirmed_cancel:
                orderCancel();
                break;
            case R.id.tv_order_see_comment:
                // Once the order is commented, the tap does nothing. Otherwise the rating is reset
                // before each show, so an earlier choice isn't carried over.
                if (!isCommented) {
                    commentDialog.resetRate();
                    commentDialog.show();
                }
                break;
            case R.id.ly_order_detail:
                // courseOrder is null until a load succeeds, so this click and the school click
                // below do nothing before the data arrives.
                if (courseOrder == null) {
                    break;
                }
                CourseDetailActivity.jumpTo(this, courseOrder.getCourse().getId(), true);
                break;
            case R.id.no_network:
                if (isUrl) {
                    getPresenter().getOrders(orderID);
                } else {
                    getPresenter().getOrderDetailByID(orderID);
                }
                break;
            case R.id.tv_course_order_course_school:
                if (courseOrder == null) {
                    break;
                }
                Intent intent = new Intent(this, SchoolDetailActivity.class);
                intent.putExtra("school_id", courseOrder.getCourse().getSchool().getId());
                startActivity(intent);
                break;
            case R.id.iv_title_bar_blue_back:
                if (isBackToHome) {
                    HomeActivity.jumpTo(this);
                } else {
                    super.onBackPressed();
                }
                break;
            case R.id.iv_title_bar_blue_more:
                cllPhone();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCommentSuccess() {
        String value = "";
        EventBus.getDefault().post(value, "air_trans.REFRESH_ORDER_LIST");
        ToastUtils.showShort(this, "评论成功!");
        goToBack();
    }

    /**
     * The same id reloads in place with the current isUrl. A different id opens a fresh screen
     * through the three-argument jumpTo, so that screen loads with isUrl false and isBackToHome
     * false.
     */
    public void newIntent(String otherOrderId) {
        if (otherOrderId.equals(orderID)) {
            if (isUrl) {
                getPresenter().getOrders(orderID);
            } else {
                getPresenter().getOrderDetailByID(orderID);
            }
        } else {
            jumpTo(this, otherOrderId, false);
        }
    }

    public void orderCancel() {
        // Asks for confirmation first. Position 1 is the second of the two buttons, and only that
        // button calls cancelOrderByID with the current orderID.
        new AlertView("提示", "是否确认取消该订单？", null, new String[]{"取消", "确认"}, null, this, AlertView.Style.alert, (Object o, int position) -> {
            if (position == 1) {
                getPresenter().cancelOrderByID(orderID);
            }
        }).setCancelable(false).setOnDismissListener(null).show();
    }

    /**
     * Leaves after a successful cancel or comment: opens HomeActivity when isBackToHome is set,
     * otherwise finishes this activity.
     */
    private void goToBack() {
        if (isBackToHome) {
            HomeActivity.jumpTo(this);
        } else {
            finish();
        }
    }
}
