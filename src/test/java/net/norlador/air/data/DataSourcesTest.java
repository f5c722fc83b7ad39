package net.norlador.air.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import backend.StubBackend;

import org.junit.Test;

import net.norlador.air.LayerDriver;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AccountBean;
import net.norlador.air.bean.AddPassengerBean;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.AirjetFerryFlightsOrdersBean;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.CommentBean;
import net.norlador.air.bean.CourseOrderBean;
import net.norlador.air.bean.FlyTaxiBean;
import net.norlador.air.bean.ForgetPwdBean;
import net.norlador.air.bean.MakeTransOrderBean;
import net.norlador.air.bean.ModifyPwdBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.bean.TravelOrderBean;
import net.norlador.air.bean.UserModifyBean;
import net.norlador.air.utils.PreferenceUtil;

/**
 * The data sources' and CampusRepository's calls that the jobs make, round trip through the
 * backend stand-in, by job theme, with their error paths.
 */
public class DataSourcesTest extends LayerDriver {

    private final TransPortSource orders = new TransPortSource();

    /** Jobs 5, 10-12: login, the stored error of a failed call, the token a new repository sends. */
    @Test
    public void accountLoginErrorsProfileSignInAndPassengers() {
        LoginAuthSource auth = new LoginAuthSource();
        assertEquals(401, fails(auth.getAuth(bean("{principal:'13800138000',credential:'wrong'}",
                net.norlador.air.bean.LoginBean.class))));
        assertEquals(401, PreferenceUtil.getInt("code", 0));
        assertTrue(PreferenceUtil.getString("error", ""), PreferenceUtil.getString("error", "").contains("用户名或密码错误"));
        assertEquals(401, fails(auth.getProfile()));
        assertEquals(401, fails(new PassengersSource().getPassengers()));

        login();
        assertTrue(json(get(auth.getProfile())).contains("飞行达人"));
        assertEquals(0, PreferenceUtil.getInt("code", -1));
        UserModifyBean nick = bean("{nickName:'云上飞'}", UserModifyBean.class);
        assertTrue(json(get(new ModifyUserInfoSource().modifyProfile(nick))).contains("云上飞"));
        assertEquals(400, fails(new ModifyUserInfoSource().modifyProfile(bean("{nickName:'一二三四五六七八九十一'}", UserModifyBean.class))));

        CampusRepository repository = CampusRepository.getInstance();
        assertTrue(get(repository.getSignInInfo()).toString(), json(get(repository.getSignInInfo())).contains("\"signin\":false"));
        assertEquals(10, get(repository.signIn(get(repository.getSignInInfo()))).getPointsEarned());
        assertFalse(get(repository.signIn(get(repository.getSignInInfo()))).isSuccess());

        PassengersSource passengers = new PassengersSource();
        String added = json(get(passengers.addPassenger(bean("{name:'李雷',mobile:'13700137000',identity:'310101199001011234'}", AddPassengerBean.class))));
        assertTrue(added, added.contains("李雷"));
        assertEquals(400, fails(passengers.addPassenger(bean("{name:'韩梅梅'}", AddPassengerBean.class))));
        List<PassengerInfoBean> list = get(passengers.getPassengers());
        assertEquals(3, list.size());
        get(passengers.deletePassenger(list.get(2).getId()));
        assertEquals(2, get(orders.getPassengerList()).size());
    }

    /** Jobs 6-9: the SMS code, registering, resetting and changing the password, the avatar. */
    @Test
    public void registerResetAndChangePassword() throws Exception {
        RegisterSource register = new RegisterSource();
        get(register.getRegister("13700137000"));
        String code = StubBackend.codeFor("13700137000");
        assertEquals(400, fails(register.postAccount(bean("{mobile:'13700137000',verificationCode:'x" + code
                + "',password:'abcdefgh'}", AccountBean.class))));
        assertTrue(PreferenceUtil.getString("error", "").contains("验证码错误"));
        get(register.postAccount(bean("{mobile:'13700137000',verificationCode:'" + code + "',password:'abcdefgh'}", AccountBean.class)));
        login("13700137000", "abcdefgh");

        ForgetPwdSource pwd = new ForgetPwdSource();
        get(pwd.getRegister("13700137000"));
        get(pwd.postnReset(bean("{mobile:'13700137000',verificationCode:'" + StubBackend.codeFor("13700137000")
                + "',newPassword:'12121212'}", ForgetPwdBean.class)));
        login("13700137000", "12121212");
        assertEquals(400, fails(pwd.modifyPwd(new ModifyPwdBean("wrong", "34343434"))));
        assertEquals("密码修改成功", get(pwd.modifyPwd(new ModifyPwdBean("12121212", "34343434"))));
        login("13700137000", "34343434");

        File photo = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        String url = get(new ModifyUserInfoSource().modifyPic(photo.getPath())).getUrl();
        assertTrue(url, url.contains("/img/upload/"));
        assertTrue(json(get(new LoginAuthSource().getProfile())).contains(url));
    }

    /** Jobs 1, 2, 4, 14, 18, 19, 22-24, 26, 28, 31, 33, 35, 37, 38, 46: what the screens list and open. */
    @Test
    public void catalogueRoundTrips() {
        HomeSource home = new HomeSource();
        has(get(home.getBanners()), "air_tour");
        has(get(home.getBannersPopup()), "venue");
        has(get(home.getTopics()), "冬季观光飞行季开启");
        has(get(home.getPromotions()), "三亚私享之旅");
        has(get(new HSearchSouce().search("上海")), "黄浦江夜景飞行", "上海-杭州顺飞");
        has(get(new VenueTemplatesSource().getVenueTemplates("v1")), "双十二飞行狂欢节");
        has(get(orders.getNoticeList(page(1, 10))), "沪杭顺飞新航线上线");
        has(get(orders.getNoticeDetail("m1")), "冬季观光飞行季开启");

        HashMap<String, String> city = new HashMap<>();
        city.put("city", "北京");
        String tours = json(get(new AirTaxiSource().getTours(city)));
        assertTrue(tours, tours.contains("长城空中观光") && !tours.contains("黄浦江夜景飞行"));
        has(get(new AirTaxiSource().getCities()), "上海", "北京");
        has(get(new AirTaxiDetailSource().getDetail("t1")), "黄浦江夜景飞行", "t1b");
        has(get(new AirTaxiDetailSource().getDetailLink("t2")), "长城空中观光");
        has(get(orders.getTransRouteKindList()), "城际快线");
        HashMap<String, String> family = page(1, 100);
        family.put("family", "fa1");
        has(get(orders.getTransPort(family)), "上海-杭州顺飞");
        has(get(orders.getProducts("tr2")), "上海-舟山海岛线");

        LocationSource location = new LocationSource();
        String aprons = json(get(location.getContainPointCityList(city)));
        assertTrue(aprons, aprons.contains("八达岭机场") && !aprons.contains("龙华机场"));
        has(get(location.getApronInDistinctCities()), "上海", "北京");
        has(get(location.getPriceAlgorithm()), "12000");
        has(get(new SearchCityPlaceSource().getRecommendLocList(city)), "天安门广场");

        has(get(new AirportsSource().getAirports(page(1, 1000))), "三亚凤凰国际机场");
        has(get(new AirFleetSource().getFleets(page(1, 50))), "湾流G550");
        has(get(new AirFleetSource().getAirjets()), "大型公务机");
        has(get(new AirFleetSource().getFleetsProviders()), "东方公务航空");
        has(get(new AirJetFerryFlightsSource().getFerryFlights(1)), "ff3");

        CampusRepository repository = CampusRepository.getInstance();
        has(get(repository.getAirJetTravels(1)), "丽江雪山公务游");
        has(get(repository.getJetTravel("j1")), "三亚私享之旅");
        has(get(repository.requesProducts("j2")), "丽江雪山公务游");
        has(get(repository.getCourses(1)), "无人机驾驶员执照班");
        has(get(repository.getCourseDetail("c2")), "直升机体验课");
        has(get(repository.requestProductsDetail("c1")), "私用驾驶员执照课程");
        assertTrue(get(repository.getLocations()).length > 0);
        assertTrue(get(repository.getAircraftTypes()).length > 0);
        has(get(repository.getSchools(1)), "北方通航学校");
        has(get(repository.getSchoolDetail("s1")), "东方飞行学院");
        has(get(repository.getSchoolCourses("s1", 1)), "c1");
        has(get(repository.getAirClasses(1)), "读懂航空气象报文");
        has(get(repository.getClassDetail("k1")), "飞行前检查的十个要点");
        assertTrue(json(get(repository.getCommentList("t1", "", 1))).contains("content"));
    }

    /** Jobs 19, 20, 25, 27, 29, 30, 32, 34, 36, 39, 40, 42-44: placing, reading, picking offers, cancelling, refunding, rating. */
    @Test
    public void ordersPlacedListedPricedCancelledRefundedAndRated() {
        login();
        String url = get(orders.makeTaxiOrder(bean("{airTour:'t1',salesPackage:'t1a',departureDate:'2030-01-01',"
                + "timeSlot:'09:00-11:00',quantity:1,contact:{person:'张伟',mobile:'13800138000'},passengers:[{passenger:'p1'}]}",
                AirtourOrdersBean.class)));
        assertEquals(url, PreferenceUtil.getString("Location", ""));
        OrderBean.ContentBean tour = get(orders.getOrders(url));
        assertEquals("created", tour.getStatus());
        assertEquals("airtour", tour.getType());
        assertEquals(400, fails(orders.makeTransOrder(bean("{airTransport:'tr1',salesPackage:'tr1a',quantity:1,passengers:[]}",
                MakeTransOrderBean.class))));
        get(orders.makeTransOrder(bean("{airTransport:'tr1',salesPackage:'tr1a',quantity:1,passengers:[{passenger:'p2'}]}",
                MakeTransOrderBean.class)));
        CampusRepository repository = CampusRepository.getInstance();
        assertEquals(400, fails(repository.reportCourseOrder(bean("{course:'c3',quantity:3}", CourseOrderBean.class))));
        assertTrue(PreferenceUtil.getString("error", "").contains("库存量不足"));
        get(repository.reportCourseOrder(bean("{course:'c3',quantity:1}", CourseOrderBean.class)));
        get(repository.reportTravelOrder(bean("{jetTravel:'j1',quantity:1}", TravelOrderBean.class)));
        get(new MarkAirJetFerryFlightsSource().submitFerryFlightOrder(bean("{ferryFlight:'ff1',chartered:0,passengers:2,quantity:1}",
                AirjetFerryFlightsOrdersBean.class)));

        String charter = get(orders.toOrders(bean("{flightLegs:[{departure:'上海虹桥国际机场',arrival:'北京首都国际机场',"
                + "date:'2030-01-01 10:00',passengers:'2'}],fleetCandidates:[{fleet:'f1'}]}", AirJetOrderBean.class)));
        OrderBean.ContentBean fleet = get(orders.getOrders(charter));
        HashMap<String, String> candidate = new HashMap<>();
        candidate.put("candidate", "none");
        assertEquals(400, fails(orders.makePriceByID(fleet.getId(), candidate)));
        candidate.put("candidate", fleet.getFleetCandidates().get(0).getId());
        get(orders.makePriceByID(fleet.getId(), candidate));
        assertEquals("customer_confirmed", get(orders.getOrderDetailByID(fleet.getId())).getStatus());

        String quick = get(orders.makeFlyTaxiOrder(bean("{departureApron:'a1',arrivalApron:'a4',departureDate:'2030-01-01',"
                + "passengers:[{passenger:'p1'}]}", FlyTaxiBean.class)));
        OrderBean.ContentBean flight = get(orders.getOrders(quick));
        assertTrue(flight.getTotalPrice() <= 0);
        candidate.put("candidate", flight.getAircraftCandidates().get(1).getId());
        get(orders.aircraftPriceByID(flight.getId(), candidate));
        assertTrue(get(orders.getOrderDetailByID(flight.getId())).getTotalPrice() > 0);

        assertEquals(13, get(orders.getAllOrdersList(status("", 1, 20))).size());
        assertEquals(3, get(orders.getAllOrdersList(status("", 3, 5))).size());
        assertEquals(10, get(orders.getPendingOrdersList(status("pending", 1, 20))).size());
        get(orders.cancelOrderByID(tour.getId(), new RefundBean("")));
        assertEquals(400, fails(orders.cancelOrderByID(tour.getId(), new RefundBean(""))));
        assertEquals(2, get(orders.getCancelledOrdersList(status("cancelled", 1, 20))).size());
        assertEquals(400, fails(orders.refundOrderByID(tour.getId(), new RefundBean("行程有变"))));
        for (OrderBean.ContentBean o : get(orders.getAllOrdersList(status("", 1, 20)))) {
            if ("ticket_released".equals(o.getStatus())) get(orders.refundOrderByID(o.getId(), new RefundBean("行程有变")));
            if ("finished".equals(o.getStatus())) {
                HashMap<String, String> source = new HashMap<>();
                source.put("source", "buyer");
                source.put("sourceId", o.getId());
                assertEquals(400, fails(orders.sendComment(source, new CommentBean("5", " "))));
                get(orders.sendComment(source, new CommentBean("4", "夜景很美")));
                assertEquals(400, fails(orders.sendComment(source, new CommentBean("4", "再评一次"))));
                assertTrue(json(get(CampusRepository.getInstance().getCommentList("t1", "buyer", 1))).contains("夜景很美"));
            }
        }
        assertEquals(2, get(orders.getRefundOrdersList(status("refund", 1, 20))).size());
        assertEquals(1, get(orders.getFinishedOrdersList(status("finished", 1, 20))).size());
    }

    /** Job 41: payment parameters, and the payment report answering unpaid until the stand-in says paid. */
    @Test
    public void paymentInfoAndNotify() {
        login();
        OrderBean.ContentBean tour = get(orders.getPendingOrdersList(status("pending", 1, 20))).stream()
                .filter(o -> "quickflight".equals(o.getType())).findFirst().get();
        assertEquals(400, fails(orders.getPaymentInfo(tour.getId(), "alipay")));
        assertTrue(PreferenceUtil.getString("error", "").contains("该订单价格待确认"));

        String url = get(orders.makeTaxiOrder(bean("{airTour:'t1',salesPackage:'t1a',quantity:1,passengers:[{passenger:'p1'}]}",
                AirtourOrdersBean.class)));
        OrderBean.ContentBean order = get(orders.getOrders(url));
        assertTrue(get(orders.getPaymentInfo(order.getId(), "alipay")).getPaymentInfo().contains(order.getOrderNo()));
        assertEquals("Sign=WXPay", get(orders.getWeChatPaymentInfo(order.getId(), "wechat")).paymentInfo.getPackageX());
        assertEquals("failed", get(orders.notifyPayInfo(new PayNotifyBean(order.getOrderNo(), "success"))).getStatus());
        assertEquals(402, fails(orders.notifyPayInfoAli(new PayNotifyAliBean("", "out_trade_no=" + order.getOrderNo(), "9000"))));
        StubBackend.paid = true;
        assertEquals("success", get(orders.notifyPayInfo(new PayNotifyBean(order.getOrderNo(), "success"))).getStatus());
        assertEquals("paid", get(orders.getOrderDetailByID(order.getId())).getStatus());
    }

    private static void has(Object bean, String... texts) {
        String json = json(bean);
        for (String text : texts) assertTrue(text + " not in " + json, json.contains(text));
    }

    private static HashMap<String, String> page(int page, int size) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        return map;
    }

    private static HashMap<String, String> status(String status, int page, int size) {
        HashMap<String, String> map = page(page, size);
        map.put("status", status);
        return map;
    }
}
