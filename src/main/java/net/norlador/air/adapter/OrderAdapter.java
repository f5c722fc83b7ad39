/*
 * Binds order records into a list with three row layouts. Each order's status string sets a label,
 * a colour and which bottom action bar shows. Each order's type string sets the name, price, time,
 * image and vendor fields. Row taps go to a per-type detail screen, to the owning activity's pay,
 * cancel and refund calls, or to a comment or refund dialog that is built once in the constructor
 * and shared by all rows. Before showing a dialog, a row click stores its order id (and, for
 * quickflight comments, the selected aircraft id) in adapter fields, and the dialog's confirm
 * button reads them. The bottom-bar helpers act on view fields that convert fills first, so they
 * only make sense inside the same convert call.
 */
package net.norlador.air.adapter;

import android.app.Dialog;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.R;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.SalesPackagesBean;
import net.norlador.air.presenter.OrderPresenter;
import net.norlador.air.ui.activity.AirTransportOrderDetailActivity;
import net.norlador.air.ui.activity.CourseOrderDetailActivity;
import net.norlador.air.ui.activity.FerryFlightOrderDetailActivity;
import net.norlador.air.ui.activity.FleetOrderDetailActivity;
import net.norlador.air.ui.activity.FlyTaxiOrderDetailActivity;
import net.norlador.air.ui.activity.JetTravelOrderDetailActivity;
import net.norlador.air.ui.activity.OrdersActivity;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.ToastUtils;
import net.norlador.air.widget.alertview.AlertView;

/**
 * 订单界面adapter
 */
public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderBean.ContentBean, BaseViewHolder> {

    /**
     * Owning activity. It is the Context for colours, strings, Glide and the dialogs, and it
     * receives the pay popup, cancel, refund and comment calls.
     */
    OrdersActivity mContext;
    OrderPresenter mOrderPresenter;

    /**
     * These point at the views of whichever row convert is binding right now and are overwritten
     * on every call, so the show/hide helpers only affect that row.
     */
    private RelativeLayout rlBottomRoot, rlBottomPending, rlBottomFinished, rlBottomComment, rlBottomConfirmed;
    private View viewLine;

    /**
     * Registers the three row layouts and builds both dialogs up front, so row clicks only fill
     * fields and call show().
     */
    public OrderAdapter(OrdersActivity mContext, @Nullable List<OrderBean.ContentBean> data) {
        super(data);

        // convert checks holder.getItemViewType() for 0 and 1 to decide which optional views
        // exist. Type 0 rows get time and aircraft/company lines, type 1 rows get an image and
        // vendor, and type 2 is the quickflight layout with departure and arrival lines.
        addItemType(0, R.layout.item_order_layout);                   //不带图item
        addItemType(1, R.layout.item_order_img_layout);               //带图item
        addItemType(2, R.layout.item_order_fly_taxi_layout);          //尊享飞item

        this.mContext = mContext;
        mOrderPresenter = new OrderPresenter();
        // Both dialogs are shared by every row; what they act on is decided by clickOrderID and
        // the related fields at show time.
        commentDialog = new Dialog(mContext, R.style.DialogStyle);
        refundDialog = new Dialog(mContext, R.style.DialogStyle);
        // Android requires window features to be requested before setContentView, which is why
        // each pair is in this order.
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉Dialog头部
        commentDialog.setContentView(R.layout.comment_dialog);
        refundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉Dialog头部
        refundDialog.setContentView(R.layout.refund_dialog);

        // Both init methods use the commentDialog/refundDialog fields as well as their parameter,
        // so both fields must be assigned first.
        initCommentDialogViews(commentDialog);
        initRefundDialogViews(refundDialog);
    }

    /**
     * 根据订单状态显示状态文字和底部按钮布局，根据订单类型显示名称、价格、时间和图片
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderBean.ContentBean item) {
        // These lookups come first because every show/hide helper called in the status chain reads
        // these fields.
        viewLine = holder.getView(R.id.line_item_order_goto_bottom_layout);
        rlBottomRoot = holder.getView(R.id.rl_item_order_goto_bottom_layout);
        rlBottomPending = holder.getView(R.id.rl_item_order_pending_layout);
        rlBottomFinished = holder.getView(R.id.rl_item_order_finished_layout);
        rlBottomComment = holder.getView(R.id.rl_item_order_see_comment_layout);
        rlBottomConfirmed = holder.getView(R.id.rl_item_order_confirmed_layout);

        ((TextView) holder.getView(R.id.tv_item_order_num)).setText("订单编号：" + item.getOrderNo());

        // Each status branch sets the label and colour, then picks one bottom bar. The type chain
        // further down can still change individual buttons, so the final state of a row depends on
        // both chains.
        if (item.getStatus().equals("created") || item.getStatus().equals("customer_confirmed")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("订单提交");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            // The pending bar is shown first. For fleet orders the next call replaces it with the
            // confirmed bar, because each helper rewrites all four panels and the last call wins.
            // Example: a fleet order in "created" ends with the confirmed bar and a visible
            // confirm button.
            showPendingBottomLayout(); //显示底部待支付布局
            if (item.getType().equals("fleet")) {            //包飞
                showConfirmedBottomLayout();//显示底部确认订单布局
                holder.getView(R.id.tv_item_order_confirmed_confirm).setVisibility(View.VISIBLE);//跳转订单详情页
            } else if (item.getType().equals("airtransport") || item.getType().equals("airtour") || item.getType().equals("quickflight")) {
                //显示支付
                holder.getView(R.id.tv_item_order_goto_pay).setVisibility(View.VISIBLE);

            }

        } else if (item.getStatus().equals("confirmed")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("确认订单");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            // The confirm button is hidden here, but for fleet orders the candidate loops in the
            // type chain set its visibility again. A "confirmed" fleet order with an offered
            // candidate and none selected ends with the button visible.
            showConfirmedBottomLayout();
            holder.getView(R.id.tv_item_order_confirmed_confirm).setVisibility(View.GONE);

        } else if (item.getStatus().equals("contract_signed")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("签合同");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            // hideBottomBar only hides the root and the divider. The inner panels keep whatever
            // visibility they had and are simply not drawn.
            hideBottomBar();

        } else if (item.getStatus().equals("paid")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("支付");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            // "paid" and "refund_failed" use the finished/out-ticket panel without the e-ticket
            // button; "ticket_released" uses the same panel with the button shown.
            showOutTicketBottomLayout();
            holder.getView(R.id.tv_item_order_see_ETicket).setVisibility(View.GONE);

        } else if (item.getStatus().equals("ticket_released")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("出票");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            showOutTicketBottomLayout();
            holder.getView(R.id.tv_item_order_see_ETicket).setVisibility(View.VISIBLE);

        } else if (item.getStatus().equals("payment_failed")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("支付失败");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            // After a failed payment, only these three types get the pay button back, and all of
            // them get the pending bar.
            if (item.getType().equals("airtransport") || item.getType().equals("airtour") || item.getType().equals("quickflight")) {
                //显示支付
                holder.getView(R.id.tv_item_order_goto_pay).setVisibility(View.VISIBLE);

            }
            showPendingBottomLayout();

        } else if (item.getStatus().equals("payment_in_process")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("支付处理中");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            hideBottomBar();

        } else if (item.getStatus().equals("finished")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("完成");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.calendar_gray));
            showFinishedBottomLayout();
            // The commented state only restyles the button. The click handler further down also
            // does nothing for commented orders.
            if (item.isCommented()) {
                holder.getView(R.id.tv_item_order_see_comment).setBackgroundResource(R.drawable.rect_tv_gray_selector_radius);
                ((TextView) holder.getView(R.id.tv_item_order_see_comment)).setTextColor(ContextCompat.getColor(mContext, R.color.order_commented_cl));
                ((TextView) holder.getView(R.id.tv_item_order_see_comment)).setText("已评论");
            } else {
                holder.getView(R.id.tv_item_order_see_comment).setBackgroundResource(R.drawable.rect_red_selector);
                ((TextView) holder.getView(R.id.tv_item_order_see_comment)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
                ((TextView) holder.getView(R.id.tv_item_order_see_comment)).setText("评论");
            }

        } else if (item.getStatus().equals("closed")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("交易关闭");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.calendar_gray));
            hideBottomBar();

        } else if (item.getStatus().equals("cancelled")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("订单已取消");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.calendar_gray));
            hideBottomBar();

        } else if (item.getStatus().equals("refund_requested")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("申请退款");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            hideBottomBar();

        } else if (item.getStatus().equals("refunding")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("退款中");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            hideBottomBar();

        } else if (item.getStatus().equals("refund_failed")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("退款失败");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.calendar_gray));
            showOutTicketBottomLayout();
            holder.getView(R.id.tv_item_order_see_ETicket).setVisibility(View.GONE);

        } else if (item.getStatus().equals("refunded")) {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("已退款");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            hideBottomBar();

        } else {
            ((TextView) holder.getView(R.id.tv_item_order_status)).setText("支付处理中");                  //根据不同状态显示提示
            ((TextView) holder.getView(R.id.tv_item_order_status)).setTextColor(ContextCompat.getColor(mContext, R.color.order_orange_cl));
            // Any status not listed above falls back to the "in process" label with no bottom bar.
            hideBottomBar();
        }

        // Type chain. Each branch fills the price, the name and the layout-specific fields for one
        // order type.
        if (item.getType().equals("airtransport")) {                  //包机
            // A total of zero or below counts as "price to be confirmed" rather than a free order.
            // Every type branch repeats this test.
            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                // The currency unit selects a format string resource, and the amount from
                // moneyAddPoints is inserted into it.
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }

            ((TextView) holder.getView(R.id.tv_item_order_name)).setText(item.getAirTransport().getName());  //名称
            // Only the image layout has img_order and tv_vendor, so those views are filled only
            // for view type 1.
            if (holder.getItemViewType() == 1) {
                ImageView imageView = holder.getView(R.id.img_order);
                Glide.with(mContext).load(item.getAirTransport().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(imageView);
                ((TextView) holder.getView(R.id.tv_vendor)).setText(item.getAirTransport().getVendor().getName());
            }
            // The aircraft name comes from the first sales package, so this path expects the list
            // to have at least one entry.
            if (holder.getItemViewType() == 0) {

                ((TextView) holder.getView(R.id.tv_item_order_time)).setText(AppUtil.removeYearStr(item.getDepartureDate()) + "  " + AppUtil.replaceTimeStr(item.getTimeSlot()));
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText(((SalesPackagesBean) item.getAirTransport().getSalesPackages().get(0)).getAircraft().getName());
            }

        } else if (item.getType().equals("fleet")) {    //包飞
            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }
            // Fleet, ferryflight, course and jettravel rows always hide the pay button. Payment
            // for them does not start from this list.
            holder.getView(R.id.tv_item_order_goto_pay).setVisibility(View.GONE);
            // This cast succeeds only if getFleetCandidates returns an ArrayList at run time.
            ArrayList<OrderBean.ContentBean.FleetCandidatesBean> mFleetCandidatesList = (ArrayList) item.getFleetCandidates();
            // First pass: any "offered" candidate shows the confirm button and stops the loop.
            // Each non-offered candidate before it hides the button. An empty list leaves the
            // status chain's setting unchanged.
            for (OrderBean.ContentBean.FleetCandidatesBean listBean : mFleetCandidatesList) {           //候选飞机有状态为offered的才显示确认按钮
                if (listBean.getStatus().equals("offered")) {
                    holder.getView(R.id.tv_item_order_confirmed_confirm).setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.getView(R.id.tv_item_order_confirmed_confirm).setVisibility(View.GONE);
                }
            }

            // Second pass overrides the first: any "selected" candidate hides the button. Example:
            // [offered, selected] is shown by the first pass, then hidden here.
            for (OrderBean.ContentBean.FleetCandidatesBean listBean : mFleetCandidatesList) {           //候选飞机有状态为selected的则不显示确认按钮
                if (listBean.getStatus().equals("selected")) {
                    holder.getView(R.id.tv_item_order_confirmed_confirm).setVisibility(View.GONE);
                    break;
                }
            }
            ((TextView) holder.getView(R.id.tv_item_order_name)).setText(mFleetCandidatesList.isEmpty() ? "" : ((OrderBean.ContentBean.FleetCandidatesBean) item.getFleetCandidates().get(0)).getFleet().getName());
            // The first candidate supplies the name and image. With an empty list, null is loaded
            // instead of indexing into the list.
            if (holder.getItemViewType() == 1) {
                ImageView imageView = holder.getView(R.id.img_order);
                Glide.with(mContext).load(mFleetCandidatesList.isEmpty() ? null : ((OrderBean.ContentBean.FleetCandidatesBean) item.getFleetCandidates().get(0)).getFleet().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(imageView);
            }
            // The time line uses the first flight leg's date, so fleet rows of this layout need at
            // least one leg.
            if (holder.getItemViewType() == 0) {
                ((TextView) holder.getView(R.id.tv_item_order_time)).setText(((OrderBean.ContentBean.FlightLegsBean) item.getFlightLegs().get(0)).getDate());
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText(mFleetCandidatesList.isEmpty() ? "" : ((OrderBean.ContentBean.FleetCandidatesBean) item.getFleetCandidates().get(0)).getFleet().getName());

            }

        } else if (item.getType().equals("ferryflight")) {
            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }

            // The ferryflight name is built from its departure and arrival, e.g. "A-B".
            holder.getView(R.id.tv_item_order_goto_pay).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_item_order_name)).setText(item.getFerryFlight().getDeparture() + "-" + item.getFerryFlight().getArrival()); //名称
            if (holder.getItemViewType() == 1) {
                ImageView imageView = holder.getView(R.id.img_order);
                Glide.with(mContext).load(item.getFerryFlight().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(imageView);
            }
            // The company line joins the vendor name and the ferry flight's own name with two
            // spaces.
            if (holder.getItemViewType() == 0) {
                ((TextView) holder.getView(R.id.tv_item_order_time)).setText(AppUtil.removeYearStr(item.getFerryFlight().getDepartureDate()) + "  " + AppUtil.replaceTimeStr(item.getFerryFlight().getTimeSlot()));
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText(item.getFerryFlight().getVendor().getName() + "  " + item.getFerryFlight().getName());

            }


        } else if (item.getType().equals("course")) {        //培训课程
            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }

            holder.getView(R.id.tv_item_order_goto_pay).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_item_order_name)).setText(item.getCourse().getName());//名称
            if (holder.getItemViewType() == 1) {
                ImageView imageView = holder.getView(R.id.img_order);
                Glide.with(mContext).load(item.getCourse().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(imageView);
                ((TextView) holder.getView(R.id.tv_vendor)).setText(item.getCourse().getVendor().getName());
            }

            // Course rows use the order creation date as the time line and the school name as the
            // second line.
            if (holder.getItemViewType() == 0) {
                ((TextView) holder.getView(R.id.tv_item_order_time)).setText(item.getCreationDate());
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText(item.getCourse().getSchool().getName());

            }

        } else if (item.getType().equals("airtour")) {  //飞视
            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }

            ((TextView) holder.getView(R.id.tv_item_order_name)).setText(item.getAirTour().getName());  //名称
            if (holder.getItemViewType() == 1) {
                ImageView imageView = holder.getView(R.id.img_order);
                Glide.with(mContext).load(item.getAirTour().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(imageView);
                ((TextView) holder.getView(R.id.tv_vendor)).setText(item.getAirTour().getVendor().getName());
            }
            // Airtour rows take the aircraft from the order's single sales package, not from the
            // tour's package list.
            if (holder.getItemViewType() == 0) {
                ((TextView) holder.getView(R.id.tv_item_order_time)).setText(AppUtil.removeYearStr(item.getDepartureDate()) + "  " + AppUtil.replaceTimeStr(item.getTimeSlot()));
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText(item.getSalesPackage().getAircraft().getName());

            }
        } else if (item.getType().equals("jettravel")) {  //喷气
            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }
            // Jettravel rows hide the pay button like the other non-payable types.
            holder.getView(R.id.tv_item_order_goto_pay).setVisibility(View.GONE);
            holder.setText(R.id.tv_item_order_name, item.getJetTravel().getName());//名称
            if (holder.getItemViewType() == 1) {
                ImageView imageView = holder.getView(R.id.img_order);
                Glide.with(mContext).load(item.getJetTravel().getImage()).placeholder(R.mipmap.travel_orderl_img).centerCrop().into(imageView);
                ((TextView) holder.getView(R.id.tv_vendor)).setText(item.getJetTravel().getVendor().getName());
            }
            // The chained setText writes the jettravel creation date and the order note into the
            // two type 0 lines.
            if (holder.getItemViewType() == 0) {
                holder.setText(R.id.tv_item_order_time, item.getJetTravel().getCreationDate())
                        .setText(R.id.tv_item_order_air_company, item.getNote());
            }

        } else if ("quickflight".equals(item.getType())) {  //尊享飞
            // Departure and arrival are shown as city and address joined by a middle dot.
            String departureStr = item.getDeparture().getCity() + "·" + item.getDeparture().getAddress();
            String arrivalStr = item.getArrival().getCity() + "·" + item.getArrival().getAddress();
            holder.setText(R.id.tv_departure, departureStr);
            holder.setText(R.id.tv_arrival, arrivalStr);

            if (item.getTotalPrice() <= 0) {
                holder.setText(R.id.tv_item_order_price, "价格待确认");
            } else {
                holder.setText(R.id.tv_item_order_price,
                        mContext.getString(AppUtil.unitSymbol(item.getCurrencyUnit()), AppUtil.moneyAddPoints(item.getTotalPrice())));
            }
            holder.setText(R.id.tv_item_order_time, item.getCreationDate());
            // The loop keeps the last "selected" candidate, so airCompany stays null when none is
            // selected.
            String airCompany = null;
            for (OrderBean.ContentBean.AircraftCandidatesBean mBean : item.getAircraftCandidates()) {
                if ("selected".equals(mBean.getStatus())) {
                    airCompany = mBean.getAircraft().getName() + "  " + mBean.getAircraft().getFlightNo();
                }
            }

            // An empty candidate list shows "没有可选机型". A non-empty list with no selected candidate
            // shows "机型待确认". Otherwise it shows the aircraft name and flight number.
            if (item.getAircraftCandidates().size() == 0) {
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText("没有可选机型");
            } else {
                ((TextView) holder.getView(R.id.tv_item_order_air_company)).setText(airCompany == null ? "机型待确认" : airCompany);
            }

        }

        //点击事件
        holder.getView(R.id.ll_item_order_root).setOnClickListener(v -> {
            // Row tap routes by type. The final else catches quickflight and any type not named
            // here.
            if (item.getType().equals("fleet")) {                   //进入包飞订单详情
                FleetOrderDetailActivity.jumpTo(mContext, item.getId());
            } else if (item.getType().equals("ferryflight")) {
                FerryFlightOrderDetailActivity.jumpTo(mContext, item.getId(), false);
            } else if (item.getType().equals("airtour") || item.getType().equals("airtransport")) {
                //进入包机、飞视订单详情
                AirTransportOrderDetailActivity.jumpTo(mContext, item.getId(), false);
            } else if (item.getType().equals("course")) {             //进入培训课程订单详情
                CourseOrderDetailActivity.jumpTo(mContext, item.getId(), false);
            } else if (item.getType().equals("jettravel")) {
                JetTravelOrderDetailActivity.jumpTo(mContext, item.getId(), false);
            } else {                                                                            //进入尊享飞订单详情
                FlyTaxiOrderDetailActivity.jumpTo(mContext, item.getId(), false);

            }
        });

        // For quickflight, a tap with no candidates only shows a toast, an unpriced order opens
        // its detail page, and a priced one opens the pay popup. For other types, an unpriced
        // order shows a toast and a priced one opens the popup.
        holder.getView(R.id.tv_item_order_goto_pay).setOnClickListener(v -> {                 //尊享飞价格未定时进入详情，其余支付


            if ("quickflight".equals(item.getType())) {
                if (item.getAircraftCandidates().size() == 0) {
                    ToastUtils.showShort(mContext, "没有可选机型");
                } else if (item.getTotalPrice() <= 0) {  //进入尊享飞详情
                    FlyTaxiOrderDetailActivity.jumpTo(mContext, item.getId(), false);

                } else {                               //尊享飞
                    mContext.showPayPop(item.getId(), item.getOrderNo());
                }
            } else {
                if (item.getTotalPrice() <= 0) {
                    ToastUtils.showShort(mContext, "该订单价格待确认");
                } else {
                    mContext.showPayPop(item.getId(), item.getOrderNo());
                }
            }

        });
        // Always opens the fleet detail page. The status and type chains above only make this
        // button visible on fleet rows.
        holder.getView(R.id.tv_item_order_confirmed_confirm).setOnClickListener(v -> FleetOrderDetailActivity.jumpTo(mContext, item.getId()));
        // Both cancel buttons go through the confirmation alert in orderCancel; nothing is
        // cancelled directly from the list.
        holder.getView(R.id.tv_item_order_cancel_order).setOnClickListener(v -> orderCancel(mContext, item.getId()));
        holder.getView(R.id.tv_item_order_confirmed_cancel).setOnClickListener(v -> orderCancel(mContext, item.getId()));
        // The row's id is stored in the shared field before the dialog opens, because the refund
        // confirm button reads clickOrderID rather than the row.
        holder.getView(R.id.tv_item_order_request_refund_out_ticket).setOnClickListener(v -> {
            clickOrderID = item.getId();
            refundDialog.show();
        });

        // The extra true argument, which the row tap does not pass, is what distinguishes this
        // from the normal detail jump.
        holder.getView(R.id.tv_item_order_see_ETicket).setOnClickListener(v -> AirTransportOrderDetailActivity.jumpTo(mContext, item.getId(), false, true));
        // Clicks on commented orders are ignored. The dialog state is prepared from this row
        // before showing.
        holder.getView(R.id.tv_item_order_see_comment).setOnClickListener(view -> {
            if (!item.isCommented()) {
                // This is cleared first so a previous quickflight row's aircraft id is not sent
                // with a non-quickflight comment.
                aircraftId = null;
                if (item.getType().equals("quickflight")) {
                    isFlyTaxi = true;
                    // As with the company line, the last "selected" candidate wins. If none is
                    // selected, aircraftId stays null.
                    for (OrderBean.ContentBean.AircraftCandidatesBean mBean : item.getAircraftCandidates()) {
                        if ("selected".equals(mBean.getStatus())) {
                            aircraftId = mBean.getId();
                        }
                    }
                } else {
                    isFlyTaxi = false;
                }
                clickOrderID = item.getId();
                commentDialog.show();
            }
        });


    }

    /**
     * Dialog state shared by every row. Row clicks write these fields and the dialog buttons read
     * them.
     */
    private Dialog commentDialog, refundDialog;
    /**
     * The star rating sent with a comment, kept in step with the star views by selectRating.
     */
    private int ratingSelected = 5;
    private ImageView ivStar01, ivStar02, ivStar03, ivStar04, ivStar05;
    /**
     * The order a dialog acts on, set by the refund or comment button of the row that opened it.
     */
    private String clickOrderID;
    private String aircraftId;
    /**
     * Tells sendComment whether the comment is for a quickflight order and therefore carries
     * aircraftId.
     */
    private boolean isFlyTaxi = false;

    /**
     * Each helper sets the root, the divider and all four inner panels, so exactly one panel is
     * visible no matter what the recycled row showed before.
     */
    private void showPendingBottomLayout() {
        rlBottomRoot.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        rlBottomConfirmed.setVisibility(View.GONE);
        rlBottomPending.setVisibility(View.VISIBLE);
        rlBottomFinished.setVisibility(View.GONE);
        rlBottomComment.setVisibility(View.GONE);
    }

    private void showConfirmedBottomLayout() {
        rlBottomRoot.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        rlBottomPending.setVisibility(View.GONE);
        rlBottomConfirmed.setVisibility(View.VISIBLE);
        rlBottomFinished.setVisibility(View.GONE);
        rlBottomComment.setVisibility(View.GONE);
    }

    private void showOutTicketBottomLayout() {
        rlBottomRoot.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        rlBottomConfirmed.setVisibility(View.GONE);
        rlBottomPending.setVisibility(View.GONE);
        rlBottomFinished.setVisibility(View.VISIBLE);
        rlBottomComment.setVisibility(View.GONE);
    }

    private void showFinishedBottomLayout() {
        rlBottomRoot.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        rlBottomPending.setVisibility(View.GONE);
        rlBottomFinished.setVisibility(View.GONE);
        rlBottomComment.setVisibility(View.VISIBLE);
        rlBottomConfirmed.setVisibility(View.GONE);
    }

    /**
     * Hides the whole bar without touching the inner panels, which a later show helper resets
     * anyway.
     */
    private void hideBottomBar() {
        rlBottomRoot.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    /**
     * The parameter and the refundDialog field are the same dialog. The button listeners read the
     * field, so the field must be assigned before this runs.
     */
    private void initRefundDialogViews(Dialog refundDialogView) {
        Button btRefundDialogCancel = refundDialogView.findViewById(R.id.bt_pop_refund_cancel);
        Button btRefundDialogConfirm = refundDialogView.findViewById(R.id.bt_pop_refund_confirm);
        EditText etRefund = refundDialogView.findViewById(R.id.et_pop_refund);
        //dismiss
        btRefundDialogCancel.setOnClickListener(view -> {
            if (refundDialog != null && refundDialog.isShowing()) {
                refundDialog.dismiss();
            }
        });
        //confirm
        btRefundDialogConfirm.setOnClickListener(view -> {
            // Empty input and whitespace-only input are both rejected. Focus then returns to the
            // field and the soft keyboard opens.
            if (TextUtils.isEmpty(etRefund.getText()) || TextUtils.isEmpty(etRefund.getText().toString().trim())) {//没有退款内容
                ToastUtils.showLong(mContext, "请输入退款内容再提交吧");
                AppUtil.setEditTextRequestFocusAndShowSoftInput(mContext, etRefund);
            } else {//有退款内容
                // Dismisses before handing off the trimmed text. The EditText is passed along and
                // this dialog does not clear it.
                refundDialog.dismiss();
                mContext.refundOrder(clickOrderID, etRefund.getText().toString().trim(), etRefund);
            }
        });

        //获取屏幕的宽度
        int screenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        //获取对话框当前的参数
        Window dialogWindow = refundDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The width is 90% of the screen. Multiplying first keeps integer precision, e.g. 1080 * 9
        // / 10 = 972.
        lp.width = screenWidth * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    private void initCommentDialogViews(Dialog commentDialogView) {

        Button btDialogCancel = commentDialogView.findViewById(R.id.bt_pop_comment_cancel);
        Button btDialogConfirm = commentDialogView.findViewById(R.id.bt_pop_comment_confirm);
        EditText etComment = commentDialogView.findViewById(R.id.et_pop_comment);
        ivStar01 = commentDialogView.findViewById(R.id.iv_star_01);
        ivStar02 = commentDialogView.findViewById(R.id.iv_star_02);
        ivStar03 = commentDialogView.findViewById(R.id.iv_star_03);
        ivStar04 = commentDialogView.findViewById(R.id.iv_star_04);
        ivStar05 = commentDialogView.findViewById(R.id.iv_star_05);

        // Both dialogs start at five stars, the same as the field default.
        selectRating(5);

        // Every dismissal, whether cancel, submit or back, resets the stars to five and clears the
        // text, so the next row opens a blank dialog.
        commentDialog.setOnDismissListener(dialog -> {
            selectRating(5);
            etComment.setText("");
        });

        //dismiss
        btDialogCancel.setOnClickListener(view -> {
            // Resets the rating before dismissing, which the dismiss listener also does.
            if (commentDialog != null && commentDialog.isShowing()) {
                selectRating(5);
                commentDialog.dismiss();
            }
        });

        //confirm
        btDialogConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etComment.getText()) || TextUtils.isEmpty(etComment.getText().toString().trim())) {//没有评论
                ToastUtils.showLong(mContext, "请输入评论内容再提交吧");
                AppUtil.setEditTextRequestFocusAndShowSoftInput(mContext, etComment);
            } else {//有评论
                // The text is read before dismiss, because the dismiss listener clears the field.
                // The rating is sent as its decimal string, e.g. 4 becomes "4".
                mContext.sendComment(String.valueOf(ratingSelected), clickOrderID, etComment.getText().toString().trim(), etComment, isFlyTaxi, aircraftId);
                commentDialog.dismiss();
            }
        });

        //评论打分
        ivStar01.setOnClickListener(v -> selectRating(1));
        // Each star sets the rating to its position, lighting that star and every star before it.
        ivStar02.setOnClickListener(v -> selectRating(2));
        ivStar03.setOnClickListener(v -> selectRating(3));
        ivStar04.setOnClickListener(v -> selectRating(4));
        ivStar05.setOnClickListener(v -> selectRating(5));

        //获取屏幕的宽度
        int screenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        //获取对话框当前的参数
        Window dialogWindow = commentDialogView.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);

        // Same 90%-of-screen width as the refund dialog.
        lp.width = screenWidth * 9 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Lights stars 1 through rating and stores rating. Case 0 clears all five. Any value outside
     * 0–5 changes neither the stars nor ratingSelected.
     */
    private void selectRating(int rating) {
        switch (rating) {
            case 0:
                ivStar01.setSelected(false);
                ivStar02.setSelected(false);
                ivStar03.setSelected(false);
                ivStar04.setSelected(false);
                ivStar05.setSelected(false);
                ratingSelected = 0;
                break;
            case 1:
                ivStar01.setSelected(true);
                ivStar02.setSelected(false);
                ivStar03.setSelected(false);
                ivStar04.setSelected(false);
                ivStar05.setSelected(false);
                ratingSelected = 1;
                break;
            case 2:
                ivStar01.setSelected(true);
                ivStar02.setSelected(true);
                ivStar03.setSelected(false);
                ivStar04.setSelected(false);
                ivStar05.setSelected(false);
                ratingSelected = 2;
                break;
            case 3:
                ivStar01.setSelected(true);
                ivStar02.setSelected(true);
                ivStar03.setSelected(true);
                ivStar04.setSelected(false);
                ivStar05.setSelected(false);
                ratingSelected = 3;
                break;
            case 4:
                ivStar01.setSelected(true);
                ivStar02.setSelected(true);
                ivStar03.setSelected(true);
                ivStar04.setSelected(true);
                ivStar05.setSelected(false);
                ratingSelected = 4;
                break;
            case 5:
                ivStar01.setSelected(true);
                ivStar02.setSelected(true);
                ivStar03.setSelected(true);
                ivStar04.setSelected(true);
                ivStar05.setSelected(true);
                ratingSelected = 5;
                break;
        }
    }

    //确认后取消订单
    public void orderCancel(OrdersActivity mContext, final String id) {
        // The alert cannot be dismissed by tapping outside. Index 1 is the "确认" button and is the
        // only choice that calls cancelOrder; "取消" just closes the alert.
        new AlertView("提示", "是否确认取消该订单？", null, new String[]{"取消", "确认"}, null, mContext,
                AlertView.Style.alert, (o, position) -> {
                    if (position == 1) {                                     //确认
                        mContext.cancelOrder(id);
                    }
                }).setCancelable(false).setOnDismissListener(null).show();
    }

    //重置评论打分
    public void resetRate() {
        // Sets the comment rating back to five stars, both on screen and in ratingSelected.
        selectRating(5);
    }
}
