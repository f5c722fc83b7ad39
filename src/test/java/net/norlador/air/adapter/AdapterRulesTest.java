/*
 * Checks three display rules by driving real screens and views under Robolectric: the status text
 * and bottom buttons OrderAdapter shows for each order type and status, how city names become
 * pinyin index tags that IndexBar touches map to, and which days CommonCalendarView enables for a
 * list of prices. Each test gets its inputs from the data layer through LayerDriver (login, get,
 * query) or from literal beans. It then renders or touches the views directly and builds one
 * string, so a single assertion compares every row, touch or day at once.
 */
package net.norlador.air.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import net.norlador.air.Constant;
import net.norlador.air.LayerDriver;
import net.norlador.air.R;
import net.norlador.air.bean.MeiTuanBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.data.TransPortSource;
import net.norlador.air.ui.activity.*;
import net.norlador.air.ui.fragment.TabProductFragment;
import net.norlador.air.utils.CharacterParser;
import net.norlador.air.widget.CommonCalendarView;
import net.norlador.air.widget.indexlib.IndexBar.helper.IndexBarDataHelperImpl;
import net.norlador.air.widget.indexlib.IndexBar.widget.IndexBar;

/** The rules in the adapters and widgets that jobs rest on. */
public class AdapterRulesTest extends LayerDriver {

    /** The buttons an order row shows by status and type, rows rebound one after another as a list recycles them. */
    @Test
    public void orderRowButtons() {
        login();
        Constant.userProfileBean = get(new LoginAuthSource().getProfile());
        OrdersActivity activity = (OrdersActivity) open(new Intent(context(), OrdersActivity.class));
        Map<String, OrderBean.ContentBean> seed = new HashMap<>();
        // Keeps one order per type from the full listing, so a later order of the same type
        // replaces an earlier one; the test needs the listing to hold an order of every type named
        // below.
        for (OrderBean.ContentBean o : get(new TransPortSource().getAllOrdersList(query("status", "")))) seed.put(o.getType(), o);
        List<OrderBean.ContentBean> rows = new ArrayList<>();
        // Each entry reads "type [status] [flag]", and a bare type keeps the seed order's fields
        // as they are.
        for (String row : ("quickflight,fleet,jettravel,course,airtransport,airtour,airtour created,airtour payment_failed,"
                + "airtour finished commented,airtransport paid,course created,fleet created selected,fleet confirmed selected,fleet created none")
                .split(",")) {
            // Padding with " - -" makes spec[1] and spec[2] always exist: "airtour created" splits
            // to [airtour, created, -, -] and "quickflight" to [quickflight, -, -].
            String[] spec = (row + " - -").split(" ");
            // Going through a JsonTree lets single fields be overridden without setters; a type
            // missing from seed gives a JsonNull here, and getAsJsonObject then throws.
            JsonObject o = GSON.toJsonTree(seed.get(spec[0])).getAsJsonObject();
            if (!spec[1].equals("-")) o.addProperty("status", spec[1]);
            if (spec[2].equals("commented")) o.addProperty("commented", true);
            // "selected" needs the seed fleet order to have at least one candidate; per the
            // expected text, a selected candidate hides 确认订单, and an empty candidate list shows it
            // again.
            if (spec[2].equals("selected")) o.getAsJsonArray("fleetCandidates").get(0).getAsJsonObject().addProperty("status", "selected");
            if (spec[2].equals("none")) o.add("fleetCandidates", new com.google.gson.JsonArray());
            rows.add(GSON.fromJson(o, OrderBean.ContentBean.class));
        }
        OrderAdapter adapter = new OrderAdapter(activity, rows);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One holder per view type is reused for every row of that type, so each bind must reset
        // what the previous row set; a button left visible by an earlier row would show up in this
        // row's text.
        Map<Integer, BaseViewHolder> holders = new HashMap<>();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            BaseViewHolder holder = holders.computeIfAbsent(adapter.getItemViewType(i), type -> adapter.createViewHolder(list, type));
            adapter.bindViewHolder(holder, i);
            // Each line of shown is the type, the status text, then the texts of the visible
            // bottom buttons.
            shown.append(rows.get(i).getType()).append(' ').append(((TextView) holder.getView(R.id.tv_item_order_status)).getText());
            shown(holder.getView(R.id.rl_item_order_goto_bottom_layout), shown);
            shown.append('\n');
        }
        assertEquals("quickflight 订单提交 去支付 取消订单\n"
                + "fleet 订单提交 确认订单 取消订单\n"
                + "jettravel 订单已取消\n"
                + "course 申请退款\n"
                + "airtransport 出票 电子机票 申请退款\n"
                + "airtour 完成 评论\n"
                + "airtour 订单提交 去支付 取消订单\n"
                + "airtour 支付失败 去支付 取消订单\n"
                + "airtour 完成 已评论\n"
                + "airtransport 支付 申请退款\n"
                + "course 订单提交 取消订单\n"
                + "fleet 订单提交 取消订单\n"
                + "fleet 确认订单 取消订单\n"
                + "fleet 订单提交 确认订单 取消订单\n", shown.toString());
    }

    /** The texts of the visible buttons in this part of a row, left to right. */
    private static void shown(View view, StringBuilder out) {
        // A part that is not VISIBLE adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(' ').append(((TextView) view).getText());
        // Children are visited from the highest index down, and i starts at -1 for a plain view so
        // that the loop body never runs.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            shown(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** City names by their first pinyin letters, sorted by letter then pinyin with "#" last; the bar starts with the hot block "☆". */
    @Test
    public void cityIndex() {
        // getSelling gives the lower-case first pinyin letter of each character, e.g. 长沙 gives
        // "cs" and 亳州 gives "bz".
        assertEquals("cdcsbzszxgbj", CharacterParser.getInstance().getSelling("成都长沙亳州深圳香港北京"));
        List<MeiTuanBean> cities = new ArrayList<>();
        for (String city : "上海市 1号基地 亳州市 北京市 安庆市 成都市".split(" ")) cities.add(new MeiTuanBean(city));
        // Sorting also sets each bean's index tag: a name starting with a digit gets "#" and goes
        // after every letter, and within B, beijing sorts before bozhou.
        new IndexBarDataHelperImpl().sortSourceDatas(cities);
        StringBuilder sorted = new StringBuilder();
        for (MeiTuanBean city : cities) sorted.append(city.getBaseIndexTag()).append(city.getCity()).append(' ');
        assertEquals("A安庆市 B北京市 B亳州市 C成都市 S上海市 #1号基地 ", sorted.toString());

        Activity activity = open(new Intent(context(), CityListActivity.class).putExtra("currentCity", "上海"));
        // The list fills asynchronously, so the test waits for its adapter to hold four items
        // before touching the bar.
        await(() -> ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() == 4);
        IndexBar bar = activity.findViewById(R.id.indexBar);
        List<Integer> scrolled = new ArrayList<>();
        bar.setmLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public void scrollToPositionWithOffset(int position, int offset) {
                scrolled.add(position);
            }
        });
        // The bar needs a size before touches map to entries; touches at y 50, 150 and 250 are
        // expected to hit ☆, B and S and scroll to positions 1, 2 and 3.
        bar.layout(0, 0, 20, 300);
        StringBuilder letters = new StringBuilder();
        for (int y : new int[]{50, 150, 250}) {
            bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
            letters.append(((TextView) activity.findViewById(R.id.tvSideBarHint)).getText());
        }
        assertEquals("☆BS [1, 2, 3]", letters + " " + scrolled);
    }

    /** The calendar enables the days from today on that have a price; -100 and -1 stay off, 0 is to be confirmed. */
    @Test
    public void calendarDays() throws Exception {
        FragmentActivity activity = (FragmentActivity) open(new Intent(context(), AirTaxiDetailActivity.class).putExtra("product", "t1"));
        Fragment product = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabProductFragment).findFirst().get();
        // initOptionMenu is private, so it is called through reflection with the four prices.
        Method prices = TabProductFragment.class.getDeclaredMethod("initOptionMenu", String[].class);
        prices.setAccessible(true);
        prices.invoke(product, (Object) "-100,-1,0,1280".split(","));
        tap("tv_air_trans_date");
        CommonCalendarView calendar = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        Calendar day = Calendar.getInstance();
        // Months are counted as year*12+month, so row is the adapter row of the day's month: 0 for
        // this month, 1 for the next, and -1 for yesterday on the 1st, which is skipped.
        int now = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        day.add(Calendar.DAY_OF_MONTH, -1);
        StringBuilder shown = new StringBuilder();
        for (int i = -1; i <= 3; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            int row = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH) - now;
            if (row < 0) continue;
            // Child 2 of a month view is taken as its day grid.
            GridView grid = (GridView) ((ViewGroup) calendar.getAdapter().getView(row, null, calendar)).getChildAt(2);
            for (int c = 0; c < grid.getAdapter().getCount(); c++) {
                View cell = grid.getAdapter().getView(c, null, grid);
                CommonCalendarView.GridViewHolder holder = (CommonCalendarView.GridViewHolder) cell.getTag();
                if (holder.mTextView.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                    shown.append(cell.isEnabled() ? "on" : "off").append(holder.mPriceTv.getText()).append(' ');
                    // Clicking the fourth day chosen (i == 3) should select it and close the
                    // calendar onto the date field.
                    if (i == 3) cell.performClick();
                }
            }
        }
        // Yesterday is only listed when it falls in this month, since row -1 is skipped above.
        String yesterday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1 ? "off " : "";
        assertEquals(yesterday + "off off¥待确认 on¥待确认 on¥ 1280.0 ", shown.toString());
        // The loop's last increment moved day one past the clicked day, so it steps back one; %tF
        // gives yyyy-MM-dd.
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(String.format(Locale.US, "%tF", day), text("tv_air_trans_date"));
    }
}
