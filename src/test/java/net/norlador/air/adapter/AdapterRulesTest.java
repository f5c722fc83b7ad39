package net.norlador.air.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import net.norlador.air.Constant;
import net.norlador.air.LayerDriver;
import net.norlador.air.R;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.ui.activity.OrdersActivity;

/** The rules in the adapters and widgets that jobs rest on. */
public class AdapterRulesTest extends LayerDriver {

    private static final int[] BUTTONS = {R.id.tv_item_order_confirmed_confirm, R.id.tv_item_order_confirmed_cancel,
            R.id.tv_item_order_cancel_order, R.id.tv_item_order_goto_pay, R.id.tv_item_order_request_refund_out_ticket,
            R.id.tv_item_order_see_ETicket, R.id.tv_item_order_see_comment};

    /** Jobs 39, 41-45: the buttons an order row shows by status and type, rows rebound one after another as a list recycles them. */
    @Test
    public void orderRowButtons() {
        login();
        Constant.userProfileBean = get(new LoginAuthSource().getProfile());
        OrdersActivity activity = (OrdersActivity) open(new Intent(context(), OrdersActivity.class));
        HashMap<String, String> all = new HashMap<>();
        all.put("status", "");
        all.put("page", "1");
        all.put("pageSize", "20");
        Map<String, OrderBean.ContentBean> seed = new HashMap<>();
        for (OrderBean.ContentBean o : get(new TransPortSource().getAllOrdersList(all))) seed.put(o.getType(), o);
        List<OrderBean.ContentBean> rows = new ArrayList<>();
        for (String type : "quickflight fleet jettravel course airtransport airtour".split(" ")) rows.add(seed.get(type));
        rows.add(row(seed.get("airtour"), "created", null));
        rows.add(row(seed.get("airtour"), "payment_failed", null));
        rows.add(row(seed.get("airtour"), "finished", "commented"));
        rows.add(row(seed.get("airtransport"), "paid", null));
        rows.add(row(seed.get("course"), "created", null));
        rows.add(row(seed.get("fleet"), "created", "selected"));
        rows.add(row(seed.get("fleet"), "confirmed", "selected"));
        rows.add(row(seed.get("quickflight"), "payment_in_process", null));
        rows.add(row(seed.get("jettravel"), "contract_signed", null));
        OrderAdapter adapter = new OrderAdapter(activity, rows);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Map<Integer, BaseViewHolder> holders = new HashMap<>();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            int type = adapter.getItemViewType(i);
            if (!holders.containsKey(type)) holders.put(type, adapter.createViewHolder(list, type));
            BaseViewHolder holder = holders.get(type);
            adapter.bindViewHolder(holder, i);
            shown.append(rows.get(i).getType()).append(' ').append(((TextView) holder.getView(R.id.tv_item_order_status)).getText());
            for (int id : BUTTONS) {
                if (shownIn(holder.itemView, holder.getView(id))) shown.append(' ').append(((TextView) holder.getView(id)).getText());
            }
            shown.append('\n');
        }
        assertEquals("quickflight 订单提交 取消订单 去支付\n"
                + "fleet 订单提交 确认订单 取消订单\n"
                + "jettravel 订单已取消\n"
                + "course 申请退款\n"
                + "airtransport 出票 申请退款 电子机票\n"
                + "airtour 完成 评论\n"
                + "airtour 订单提交 取消订单 去支付\n"
                + "airtour 支付失败 取消订单 去支付\n"
                + "airtour 完成 已评论\n"
                + "airtransport 支付 申请退款\n"
                + "course 订单提交 取消订单\n"
                + "fleet 订单提交 取消订单\n"
                + "fleet 确认订单 取消订单\n"
                + "quickflight 支付处理中\n"
                + "jettravel 签合同\n", shown.toString());
    }

    /** A copy of the order in another status; "commented" marks it rated, "selected" picks its first offer. */
    private static OrderBean.ContentBean row(OrderBean.ContentBean order, String status, String change) {
        JsonObject o = GSON.toJsonTree(order).getAsJsonObject();
        o.addProperty("status", status);
        if ("commented".equals(change)) o.addProperty("commented", true);
        if ("selected".equals(change)) o.getAsJsonArray("fleetCandidates").get(0).getAsJsonObject().addProperty("status", "selected");
        return GSON.fromJson(o, OrderBean.ContentBean.class);
    }

    /** Whether the view and each of its parents up to the row are visible. */
    private static boolean shownIn(View row, View view) {
        for (View v = view; v != row; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return row.getVisibility() == View.VISIBLE;
    }
}
