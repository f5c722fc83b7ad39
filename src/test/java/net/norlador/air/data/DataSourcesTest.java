/*
 * Calls the data sources and CampusRepository against the backend and checks each answer by
 * searching for texts in its JSON, in three groups: account, catalogue and orders. A failed call
 * is checked twice, by fails for its HTTP status and by assertError for the code and message it
 * left in PreferenceUtil. Steps within a test depend on their order: login stores the token later
 * calls send, registering must come before logging in with the new account, and each password
 * change is confirmed by logging in with the new password. placed follows the Location address an
 * order call returns and fetches that order.
 */
package net.norlador.air.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import backend.StubBackend;

import org.junit.Test;

import net.norlador.air.LayerDriver;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.*;
import net.norlador.air.utils.PreferenceUtil;

/**
 * The data sources' and CampusRepository's calls that the jobs make, round trip through the
 * backend stand-in, by job theme, with their error paths. (The calls that a presenter in
 * PresentersTest already drives, payment among them, are not repeated here.)
 */
public class DataSourcesTest extends LayerDriver {

    /**
     * Kept as a field because placed fetches the new order through it as well.
     */
    private final TransPortSource orders = new TransPortSource();

    /** The stored error of a failed call, the token a new repository sends, registering, passwords, profile. */
    @Test
    public void account() {
        LoginAuthSource auth = new LoginAuthSource();
        assertEquals(401, fails(auth.getAuth(bean("{principal:'13800138000',credential:'bad'}", LoginBean.class))));
        assertError(401, "用户名或密码错误");
        // With no token stored, both calls fail with 401; the stored message now comes from the
        // last failure, since assertError reads only the latest.
        assertEquals(401, fails(auth.getProfile()));
        assertEquals(401, fails(new PassengersSource().getPassengers()));
        assertError(401, "请先登录");
        login();
        ModifyUserInfoSource profile = new ModifyUserInfoSource();
        has(profile.modifyProfile(bean("{nickName:'云上飞'}", UserModifyBean.class)), "云上飞");
        // A successful call stores code 0, so an earlier error code does not linger.
        assertEquals(0, PreferenceUtil.getInt("code", -1));
        // An eleven-character nickname is refused with 400 while the three-character one above
        // passes.
        assertEquals(400, fails(profile.modifyProfile(bean("{nickName:'一二三四五六七八九十一'}", UserModifyBean.class))));

        RegisterSource register = new RegisterSource();
        get(register.getRegister("13700137000"));
        String account = "{mobile:'13700137000',password:'abcdefgh',verificationCode:'";
        // A wrong verification code fails; the code StubBackend.codeFor gives for the number then
        // creates the account, as the login after it shows.
        assertEquals(400, fails(register.postAccount(bean(account + "x'}", AccountBean.class))));
        assertError(400, "验证码错误");
        get(register.postAccount(bean(account + StubBackend.codeFor("13700137000") + "'}", AccountBean.class)));
        login("13700137000", "abcdefgh");
        // The reset flow asks for a code first, then resets with it, and the login with 12121212
        // proves the new password took effect.
        ForgetPwdSource pwd = new ForgetPwdSource();
        get(pwd.getRegister("13700137000"));
        get(pwd.postnReset(bean("{mobile:'13700137000',newPassword:'12121212',verificationCode:'"
                + StubBackend.codeFor("13700137000") + "'}", ForgetPwdBean.class)));
        login("13700137000", "12121212");
        // modifyPwd checks the current password: "bad" gets 400, the right one returns the success
        // text, and the login with 34343434 confirms it.
        assertEquals(400, fails(pwd.modifyPwd(new ModifyPwdBean("bad", "34343434"))));
        assertEquals("密码修改成功", get(pwd.modifyPwd(new ModifyPwdBean("12121212", "34343434"))));
        login("13700137000", "34343434");
    }

    /** What the screens list and open. */
    @Test
    public void catalogue() {
        HomeSource home = new HomeSource();
        has(home.getBanners(), "air_tour");
        has(home.getBannersPopup(), "venue");
        has(home.getTopics(), "冬季观光飞行季开启");
        has(home.getPromotions(), "三亚私享之旅");
        has(new VenueTemplatesSource().getVenueTemplates("v1"), "双十二飞行狂欢节");
        has(orders.getNoticeList(query("page", "1", "pageSize", "10")), "沪杭顺飞新航线上线");
        has(orders.getNoticeDetail("m1"), "冬季观光飞行季开启");
        HashMap<String, String> city = query("city", "北京");
        // A leading "!" checks absence: the 北京 city filter must leave out the 黄浦江夜景飞行 tour.
        has(new AirTaxiSource().getTours(city), "长城空中观光", "!黄浦江夜景飞行");
        has(new AirTaxiSource().getCities(), "上海", "北京");
        has(new AirTaxiDetailSource().getDetail("t1"), "黄浦江夜景飞行", "t1b");
        has(new AirTaxiDetailSource().getDetailLink("t2"), "长城空中观光");
        has(orders.getTransRouteKindList(), "城际快线");
        // The family filter must leave out the 舟山 route.
        has(orders.getTransPort(query("family", "fa1", "pageSize", "100")), "上海-杭州顺飞", "!舟山");
        has(orders.getProducts("tr2"), "上海-舟山海岛线");
        LocationSource location = new LocationSource();
        has(location.getContainPointCityList(query("city", "北京市")), "八达岭机场", "!龙华机场");
        has(location.getApronInDistinctCities(), "上海", "北京");
        has(location.getPriceAlgorithm(), "12000");
        has(new SearchCityPlaceSource().getRecommendLocList(query("city", "北京市")), "天安门广场", "!人民广场");
        has(new AirportsSource().getAirports(query("page", "1", "pageSize", "1000")), "三亚凤凰国际机场");
        has(new AirFleetSource().getFleets(query("pageSize", "50")), "湾流G550");
        has(new AirFleetSource().getAirjets(), "大型公务机");
        has(new AirFleetSource().getFleetsProviders(), "东方公务航空");
        has(new AirJetFerryFlightsSource().getFerryFlights(1), "ff3");
        CampusRepository repository = CampusRepository.getInstance();
        has(repository.getAirJetTravels(1), "丽江雪山公务游");
        has(repository.getJetTravel("j1"), "三亚私享之旅");
        has(repository.requesProducts("j2"), "丽江雪山公务游");
        has(repository.getCourses(1), "无人机驾驶员执照班");
        has(repository.getCoursesFilter("", "", 1), "直升机体验课");
        has(repository.getCourseDetail("c2"), "直升机体验课");
        has(repository.requestProductsDetail("c1"), "私用驾驶员执照课程");
        // Locations and aircraft types are only checked to be non-empty arrays.
        assertTrue(get(repository.getLocations()).length > 0 && get(repository.getAircraftTypes()).length > 0);
        has(repository.getSchools(1), "北方通航学校");
        has(repository.getSchoolDetail("s1"), "东方飞行学院");
        // School s1's courses include c1 but not c2.
        has(repository.getSchoolCourses("s1", 1), "c1", "!c2");
        has(repository.getAirClasses(1), "读懂航空气象报文");
        has(repository.getClassDetail("k1"), "飞行前检查的十个要点");
    }

    /** Each kind of order placed and found by its Location; stock; status tabs; one rating. */
    @Test
    public void ordersOfEachKind() {
        login();
        // A transport order with no passengers is refused; adding passenger p2 lets it through.
        assertEquals(400, fails(orders.makeTransOrder(bean("{airTransport:'tr1',salesPackage:'tr1a',quantity:1}", MakeTransOrderBean.class))));
        assertError(400, "请先选择乘客");
        assertEquals("airtransport", placed(orders.makeTransOrder(bean("{airTransport:'tr1',salesPackage:'tr1a',quantity:1,"
                + "passengers:[{passenger:'p2'}]}", MakeTransOrderBean.class))).getType());
        CampusRepository repository = CampusRepository.getInstance();
        // Course c3 takes a quantity of 2 but not 3, so the refused order must not have used up
        // stock.
        assertEquals(400, fails(repository.reportCourseOrder(bean("{course:'c3',quantity:3}", CourseOrderBean.class))));
        assertError(400, "库存量不足");
        assertEquals("course", placed(repository.reportCourseOrder(bean("{course:'c3',quantity:2}", CourseOrderBean.class))).getType());
        assertEquals("jettravel", placed(repository.reportTravelOrder(bean("{jetTravel:'j1',quantity:1}", TravelOrderBean.class))).getType());
        assertEquals("ferryflight", placed(new MarkAirJetFerryFlightsSource().submitFerryFlightOrder(bean("{ferryFlight:'ff1',"
                + "chartered:0,passengers:2,quantity:1}", AirjetFerryFlightsOrdersBean.class))).getType());
        assertEquals(2, placed(orders.toOrders(bean("{flightLegs:[{departure:'上海虹桥国际机场',arrival:'北京首都国际机场',"
                + "date:'2030-01-01 10:00',passengers:'2'}],fleetCandidates:[{fleet:'f1'},{fleet:'f2'}]}", AirJetOrderBean.class)))
                .getFleetCandidates().size());
        // No aircraft candidates are sent, yet the placed order comes back with two.
        assertEquals(2, placed(orders.makeFlyTaxiOrder(bean("{departureApron:'a1',arrivalApron:'a4',departureDate:'2030-01-01',"
                + "passengers:[{passenger:'p1'}]}", FlyTaxiBean.class))).getAircraftCandidates().size());

        // pageSize 20 is above the expected nine, so paging does not cut the count.
        assertEquals(9, get(orders.getPendingOrdersList(query("status", "pending", "pageSize", "20"))).size());
        assertEquals(1, get(orders.getCancelledOrdersList(query("status", "cancelled"))).size());
        OrderBean.ContentBean finished = get(orders.getFinishedOrdersList(query("status", "finished"))).get(0);
        // Comments are keyed by the order's id; a second comment on the same order gets 400, and
        // the first must show in product t1's comment list.
        HashMap<String, String> source = query("source", "buyer", "sourceId", finished.getId());
        get(orders.sendComment(source, new CommentBean("4", "夜景很美")));
        assertEquals(400, fails(orders.sendComment(source, new CommentBean("4", "再评一次"))));
        has(repository.getCommentList("t1", "buyer", 1), "夜景很美");
        assertEquals(400, fails(repository.sendAircraftsComment("q1", query("order", finished.getId()), new CommentBean("5", "好"))));
    }

    /** The order at the Location a new order's answer carried, as the screens read it after placing one. */
    private OrderBean.ContentBean placed(rx.Observable<String> order) {
        // The order call answers with the new order's address, which must also be stored under
        // "Location", where the screens read it.
        String url = get(order);
        assertEquals(url, PreferenceUtil.getString("Location", ""));
        return get(orders.getOrders(url));
    }

    private static void assertError(int code, String message) {
        assertEquals(code, PreferenceUtil.getInt("code", 0));
        // The stored error text is the assertion's message, so a failure shows what was stored.
        assertTrue(PreferenceUtil.getString("error", ""), PreferenceUtil.getString("error", "").contains(message));
    }

    /** Each text is in the JSON of the call's answer ("!text": is not). */
    private void has(rx.Observable<?> call, String... texts) {
        // The answer is turned back into JSON with Gson; each "!" is removed before the search,
        // and contains != startsWith makes a plain text required and a "!" text forbidden.
        String json = json(get(call));
        for (String text : texts) assertTrue(text + ": " + json, json.contains(text.replace("!", "")) != text.startsWith("!"));
    }
}
