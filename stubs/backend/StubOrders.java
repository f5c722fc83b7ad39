/*
 * Part of the stand-in for the app's backend (see StubBackend), for tests and the start command:
 * orders of every type, their candidate offers, cancel/refund, payment and comments on orders.
 * All calls run under StubBackend's class lock.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.StubBackend.Fail;
import backend.StubBackend.Reply;
import backend.StubBackend.Req;

import static backend.StubBackend.obj;
import static backend.StubBackend.str;
import static backend.StubBackend.num;
import static backend.StubBackend.on;

final class StubOrders {

    /** Statuses an order can still be paid or cancelled in. */
    private static final List<String> OPEN = Arrays.asList("created", "customer_confirmed", "confirmed",
            "contract_signed", "payment_failed");
    private static final List<String> REFUNDABLE = Arrays.asList("paid", "ticket_released", "refund_failed");
    /** The status groups of the order list tabs (status "" = all). */
    private static final List<String> FINISHED = Collections.singletonList("finished");
    private static final List<String> CANCELLED = Arrays.asList("cancelled", "closed");
    private static final List<String> REFUND = Arrays.asList("refund_requested", "refunding", "refund_failed", "refunded");

    private static Map<String, JsonObject> orders;
    private static String lastPaid;

    private StubOrders() {
    }

    /** Forgets all orders and rebuilds the seed ones: {"user", "type", "status", ...the posted bean}. */
    static void reset(JsonArray seed) {
        orders = new LinkedHashMap<>();
        lastPaid = null;
        for (JsonElement e : seed) {
            JsonObject spec = e.getAsJsonObject().deepCopy();
            JsonObject user = StubBackend.users.get(spec.remove("user").getAsString());
            String status = spec.remove("status").getAsString();
            create(user, spec.remove("type").getAsString(), spec).addProperty("status", status);
        }
    }

    static void routes() {
        on("POST", "user/(airtour|airtransport|charter|ferryflight|jettravel|course|quickflight)/orders", r -> {
            String url = StubBackend.host + "/api/v2/user/orders/" + str(create(r.user(), r.g(1), r.json()), "id");
            Reply reply = new Reply(201, new JsonPrimitive(url));
            reply.location = url;
            return reply;
        });
        on("GET", "user/orders", r -> StubBackend.page(list(str(r.user(), "id"), r.q("status")), r));
        on("GET", "user/orders/([^/]+)", r -> view(order(r)));
        on("POST", "user/orders/([^/]+)/fleet/select", r -> select(order(r), "fleet", r.q("candidate")));
        on("POST", "user/quickflight/orders/([^/]+)/aircraft/select", r -> select(order(r), "quickflight", r.q("candidate")));
        on("POST", "user/orders/([^/]+)/cancel", r -> {
            JsonObject o = order(r);
            if (!OPEN.contains(str(o, "status"))) {
                throw new Fail(400, "该订单当前状态不能取消");
            }
            o.addProperty("status", "cancelled");
            o.addProperty("cancelReason", str(r.json(), "reason"));
            StubBackend.addPoints(StubBackend.users.get(str(o, "owner")), (int) num(o, "pointsUsed"));
            return obj("id", str(o, "id"), "status", "cancelled", "message", "订单取消成功");
        });
        on("POST", "user/orders/([^/]+)/refund", r -> {
            JsonObject o = order(r);
            if (!REFUNDABLE.contains(str(o, "status"))) {
                throw new Fail(400, "该订单当前状态不能退款");
            }
            o.addProperty("status", "refund_requested");
            o.addProperty("refundReason", str(r.json(), "reason"));
            return obj("id", str(o, "id"), "status", "refund_requested", "message", "退款申请提交成功");
        });
        on("POST", "user/orders/([^/]+)/pay/(alipay|wechat)", r -> payInfo(order(r), r.g(2)));
        on("POST", "payment/(alipay|wechat)/client/notify", StubOrders::notifyPay);
        on("POST", "comments", r -> comment(r, null));
        on("POST", "aircrafts/([^/]+)/comments", r -> comment(r, r.g(1)));
    }

    // ---------------------------------------------------------------- creating

    /** Builds an order of this type from the posted bean, for this account. */
    private static JsonObject create(JsonObject user, String kind, JsonObject b) {
        String userId = str(user, "id");
        JsonObject o = b.deepCopy();
        String type = "charter".equals(kind) ? "fleet" : kind;
        String id = StubBackend.nextId("o");
        o.addProperty("id", id);
        o.addProperty("orderNo", "NL" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + id.substring(1));
        o.addProperty("type", type);
        o.addProperty("status", "created");
        o.addProperty("commented", false);
        o.addProperty("creationDate", StubBackend.now());
        o.addProperty("owner", userId);
        if (!o.has("contact") || !o.get("contact").isJsonObject()) {
            o.add("contact", obj("person", str(user, "realName"), "mobile", str(user, "mobile"), "email", str(user, "email")));
        }
        int quantity = Math.max(1, (int) num(b, "quantity"));
        o.addProperty("quantity", quantity);
        double unit = 0;
        JsonObject product = null;
        switch (type) {
            case "airtour":
            case "airtransport": {
                String field = "airtour".equals(type) ? "airTour" : "airTransport";
                product = StubBackend.byId("airtour".equals(type) ? "tours" : "transports", str(b, field));
                JsonObject pack = salesPackage(product, str(b, "salesPackage"));
                o.add(field, product.deepCopy());
                o.add("salesPackage", pack.deepCopy());
                unit = num(pack, "price");
                o.addProperty("currencyUnit", str(pack, "currencyUnit"));
                JsonArray chosen = passengers(userId, b, true);
                if (chosen.size() > num(pack, "passengers") * quantity) {
                    throw new Fail(400, "所选套餐人数不得超过" + (int) num(pack, "passengers") * quantity + "人");
                }
                o.add("passengers", chosen);
                o.addProperty("passengerNum", chosen.size());
                break;
            }
            case "jettravel":
            case "course":
                product = StubBackend.byId(type + "s", str(b, "jettravel".equals(type) ? "jetTravel" : "course"));
                o.add("jettravel".equals(type) ? "jetTravel" : "course", product.deepCopy());
                unit = num(product, "price");
                break;
            case "ferryflight": {
                product = StubBackend.byId("ferryflights", str(b, "ferryFlight"));
                if (product.get("expired").getAsBoolean()) {
                    throw new Fail(400, "该调机航班已过期");
                }
                int seats = Math.max(1, (int) num(b, "passengers"));
                boolean chartered = num(b, "chartered") != 0 || "true".equals(str(b, "chartered"));
                if (seats > num(product, "seats")) {
                    throw new Fail(400, "座位不足");
                }
                o.add("ferryFlight", product.deepCopy());
                o.addProperty("chartered", chartered);
                o.addProperty("passengers", seats);
                o.addProperty("passengerNum", seats);
                unit = chartered ? num(product, "price") : num(product, "seatPrice") * seats;
                break;
            }
            case "fleet":
                o.add("fleetCandidates", fleetCandidates(b));
                for (JsonElement leg : o.getAsJsonArray("flightLegs")) {
                    leg.getAsJsonObject().addProperty("passengers", StubBackend.parseInt(str(leg.getAsJsonObject(), "passengers"), 1));
                }
                break;
            default: // quickflight
                o.add("aircraftCandidates", aircraftCandidates(b));
                o.add("departureApron", apron(str(b, "departureApron")));
                o.add("arrivalApron", apron(str(b, "arrivalApron")));
                o.add("passengers", passengers(userId, b, false));
                o.addProperty("passengerNum", o.getAsJsonArray("passengers").size());
                break;
        }
        if (product != null) {
            if (!o.has("currencyUnit")) {
                o.addProperty("currencyUnit", str(product, "currencyUnit"));
            }
            int stock = product.has("stock") ? product.get("stock").getAsInt() : -1;
            if (stock != -1 && quantity > stock) {
                throw new Fail(400, "库存量不足");
            }
            if (stock != -1) {
                product.addProperty("stock", stock - quantity);
            }
        }
        double price = "ferryflight".equals(type) ? unit : unit * quantity;
        int points = Math.min((int) num(b, "pointsUsed"), user.get("points").getAsInt());
        points = Math.max(0, Math.min(points, (int) (price / 2) * 10));
        StubBackend.addPoints(user, -points);
        o.addProperty("pointsUsed", points);
        o.addProperty("salesPackagePrice", unit);
        o.addProperty("totalPrice", Math.max(0, price - points / 10));
        if (str(o, "currencyUnit").isEmpty()) {
            o.addProperty("currencyUnit", "rmb");
        }
        orders.put(id, o);
        return o;
    }

    private static JsonObject salesPackage(JsonObject product, String id) {
        for (JsonElement e : product.getAsJsonArray("salesPackages")) {
            if (id.isEmpty() || id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(400, "套餐不存在");
    }

    /** The posted passenger ids ([{"passenger": id}]), as the saved passengers they name. */
    private static JsonArray passengers(String userId, JsonObject b, boolean required) {
        JsonArray out = new JsonArray();
        JsonArray in = b.has("passengers") && b.get("passengers").isJsonArray() ? b.getAsJsonArray("passengers") : new JsonArray();
        if (required && in.size() == 0) {
            throw new Fail(400, "请先选择乘客");
        }
        for (JsonElement e : in) {
            out.add(obj("passenger", StubBackend.passenger(userId, str(e.getAsJsonObject(), "passenger"))));
        }
        return out;
    }

    /** An apron as an order names it: city, name, address and location; null when none. */
    private static JsonElement apron(String id) {
        if (id.isEmpty()) {
            return null;
        }
        JsonObject a = StubBackend.byId("aprons", id);
        return obj("id", id, "city", str(a, "city"), "name", str(a, "name"), "address", str(a, "address"),
                "location", a.get("location"));
    }

    /** One offer per chosen fleet: its hourly price times two hours per leg. */
    private static JsonArray fleetCandidates(JsonObject b) {
        JsonArray in = b.getAsJsonArray("fleetCandidates");
        JsonArray legs = b.getAsJsonArray("flightLegs");
        if (in == null || in.size() == 0) {
            throw new Fail(400, "请选择需要的飞机");
        }
        if (legs == null || legs.size() == 0) {
            throw new Fail(400, "请填写行程");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject fleet = StubBackend.byId("fleets", str(e.getAsJsonObject(), "fleet"));
            out.add(obj("id", StubBackend.nextId("fc"), "status", "offered",
                    "offeredPrice", num(fleet, "price") * 2 * legs.size(),
                    "fleet", fleet, "vendor", fleet.get("vendor")));
        }
        return out;
    }

    /** One offer per quickflight aircraft: flight time at the set speed times its hourly price. */
    private static JsonArray aircraftCandidates(JsonObject b) {
        JsonObject from = place(b, "departure", "departureApron");
        JsonObject to = place(b, "arrival", "arrivalApron");
        JsonObject params = StubBackend.cat.getAsJsonObject("quickflight");
        double km = distanceKm(num(from, "latitude"), num(from, "longitude"), num(to, "latitude"), num(to, "longitude"));
        double hours = Math.max(0.25, km / num(params, "speed"));
        JsonArray out = new JsonArray();
        for (JsonElement e : StubBackend.list("quickflightAircraft")) {
            JsonObject a = e.getAsJsonObject();
            double rate = num(a, "rate") > 0 ? num(a, "rate") : 1;
            out.add(obj("id", StubBackend.nextId("ac"), "status", "offered",
                    "offeredPrice", Math.ceil(hours * num(params, "unitTimePrice") * rate),
                    "aircraft", a, "vendor", a.get("vendor")));
        }
        return out;
    }

    /** Coordinates of a quickflight end: the chosen apron's, else the posted place's. */
    private static JsonObject place(JsonObject b, String key, String apronKey) {
        String apron = str(b, apronKey);
        if (!apron.isEmpty()) {
            JsonObject loc = StubBackend.byId("aprons", apron).getAsJsonObject("location");
            if (loc != null) {
                return loc;
            }
        }
        JsonObject p = b.getAsJsonObject(key);
        if (p == null) {
            throw new Fail(400, "请先选择起降点");
        }
        return p.has("location") && p.get("location").isJsonObject() ? p.getAsJsonObject("location") : p;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Picks an offered candidate of a fleet (charter) or quickflight order; its price becomes the
     * order's (less the points used) and a fleet order becomes customer_confirmed.
     */
    private static JsonElement select(JsonObject o, String type, String candidate) {
        if (!type.equals(str(o, "type"))) {
            throw new Fail(400, "订单类型不符");
        }
        if (!OPEN.contains(str(o, "status"))) {
            throw new Fail(400, "该订单当前状态不能报价");
        }
        JsonArray list = o.getAsJsonArray("fleet".equals(str(o, "type")) ? "fleetCandidates" : "aircraftCandidates");
        JsonObject chosen = null;
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            if ("selected".equals(str(c, "status"))) {
                throw new Fail(400, "该订单已选定飞机");
            }
            if (candidate.equals(str(c, "id"))) {
                chosen = c;
            }
        }
        if (chosen == null || !"offered".equals(str(chosen, "status")) || num(chosen, "offeredPrice") <= 0) {
            throw new Fail(400, "飞机获取失败");
        }
        chosen.addProperty("status", "selected");
        double price = num(chosen, "offeredPrice");
        o.addProperty("salesPackagePrice", price);
        o.addProperty("totalPrice", Math.max(0, price - (int) num(o, "pointsUsed") / 10));
        if ("fleet".equals(type)) {
            o.addProperty("status", "customer_confirmed");
        }
        return new JsonPrimitive(str(o, "id"));
    }

    // ---------------------------------------------------------------- reading

    private static JsonObject order(Req r) {
        r.user();
        JsonObject o = orders.get(r.g(1));
        if (o == null || !r.userId.equals(str(o, "owner"))) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("owner");
        return v;
    }

    /** The account's orders, newest first, in a tab's status group ("" = all). */
    private static JsonArray list(String userId, String status) {
        List<JsonObject> all = new ArrayList<>(orders.values());
        Collections.reverse(all);
        JsonArray out = new JsonArray();
        for (JsonObject o : all) {
            String s = str(o, "status");
            boolean in = status.isEmpty() || ("pending".equals(status)
                    ? !FINISHED.contains(s) && !CANCELLED.contains(s) && !REFUND.contains(s)
                    : "finished".equals(status) ? FINISHED.contains(s)
                    : "cancelled".equals(status) ? CANCELLED.contains(s)
                    : "refund".equals(status) ? REFUND.contains(s) : status.equals(s));
            if (in && userId.equals(str(o, "owner"))) {
                out.add(view(o));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- payment

    private static JsonElement payInfo(JsonObject o, String mode) {
        if (!OPEN.contains(str(o, "status"))) {
            throw new Fail(400, "该订单当前状态不能支付");
        }
        if (num(o, "totalPrice") <= 0) {
            throw new Fail(400, "该订单价格待确认");
        }
        lastPaid = str(o, "id");
        String amount = String.format(Locale.ROOT, "%.2f", num(o, "totalPrice"));
        if ("alipay".equals(mode)) {
            // The app_id and sign here are the fixed value "stub", and only the order number and
            // amount vary. The Alipay app SDK checks a signature made with a registered merchant
            // app's key, so it would not open a payment from this string.
            return obj("orderNo", str(o, "orderNo"), "paymentInfo", "app_id=stub&method=alipay.trade.app.pay"
                    + "&out_trade_no=" + str(o, "orderNo") + "&total_amount=" + amount
                    + "&subject=" + str(o, "orderNo") + "&sign=stub");
        }
        String nonce = Long.toHexString(StubBackend.RANDOM.nextLong());
        // The appid, partnerid and sign are the fixed value "stub". The prepayid is built from the
        // order number rather than issued by WeChat Pay's unified order call, so the WeChat SDK
        // would not accept this request. Only the nonce and the timestamp in seconds are real
        // values.
        return obj("orderNo", str(o, "orderNo"), "paymentInfo", obj("appid", "stub", "partnerid", "stub",
                "prepayid", "wx" + str(o, "orderNo"), "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub"));
    }

    /**
     * The client's report of a payment. Unless test code has set StubBackend.paid it answers unpaid:
     * WeChat's result carries status "failed", Alipay's (read as success on any 2xx) is a 402.
     */
    private static Object notifyPay(Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8);
        JsonObject o = null;
        for (JsonObject each : orders.values()) {
            if (text.contains(str(each, "orderNo")) && r.userIdOwns(each)) {
                o = each;
            }
        }
        if (o == null && lastPaid != null && r.userIdOwns(orders.get(lastPaid))) {
            o = orders.get(lastPaid);
        }
        if (!StubBackend.paid || o == null || !OPEN.contains(str(o, "status"))) {
            JsonObject failed = obj("status", "failed", "message", "支付未完成");
            return "wechat".equals(r.g(1)) ? failed : new Reply(402, failed);
        }
        o.addProperty("status", "paid");
        o.addProperty("paidDate", StubBackend.now());
        return obj("status", "success", "orderNo", str(o, "orderNo"), "message", "支付成功");
    }

    // ---------------------------------------------------------------- comments

    /** POST comments?source=buyer|user&sourceId=, or POST aircrafts/{id}/comments?order=. */
    private static JsonElement comment(Req r, String aircraft) {
        JsonObject u = r.user();
        JsonObject b = r.json();
        if (str(b, "content").trim().isEmpty()) {
            throw new Fail(400, "请输入评论内容再提交吧");
        }
        String source = aircraft != null ? "buyer" : r.q("source");
        String orderId = aircraft != null ? r.q("order") : "buyer".equals(source) ? r.q("sourceId") : "";
        String product;
        if (!orderId.isEmpty()) {
            JsonObject o = orders.get(orderId);
            if (o == null || !r.userId.equals(str(o, "owner"))) {
                throw new Fail(404, "未知订单");
            }
            if (!FINISHED.contains(str(o, "status"))) {
                throw new Fail(400, "订单完成后才能评论");
            }
            if (o.get("commented").getAsBoolean()) {
                throw new Fail(400, "该订单已评论");
            }
            o.addProperty("commented", true);
            product = productId(o);
        } else {
            product = str(StubBackend.product(r.q("sourceId")), "id");
        }
        float rate = Math.max(0, Math.min(5, (float) num(b, "rate")));
        JsonObject c = obj("id", StubBackend.nextId("c"), "source", source, "product", product, "order", orderId,
                "aircraft", aircraft == null ? "" : aircraft, "date", StubBackend.now(), "rate", rate,
                "content", str(b, "content").trim(), "owner", obj("name", str(u, "nickName"), "avatar", str(u, "avatar")));
        StubBackend.comments.add(c);
        return new JsonPrimitive(str(c, "id"));
    }

    private static String productId(JsonObject o) {
        if (o.has("fleetCandidates")) {
            String fleet = "";
            for (JsonElement e : o.getAsJsonArray("fleetCandidates")) {
                if (fleet.isEmpty() || "selected".equals(str(e.getAsJsonObject(), "status"))) {
                    fleet = str(e.getAsJsonObject().getAsJsonObject("fleet"), "id");
                }
            }
            return fleet;
        }
        for (String key : new String[]{"airTour", "airTransport", "jetTravel", "course", "ferryFlight"}) {
            if (o.has(key) && o.get(key).isJsonObject()) {
                return str(o.getAsJsonObject(key), "id");
            }
        }
        return "";
    }
}
