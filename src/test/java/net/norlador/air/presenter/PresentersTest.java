package net.norlador.air.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import backend.StubBackend;

import org.junit.Test;

import net.norlador.air.LayerDriver;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AccountBean;
import net.norlador.air.bean.AddPassengerBean;
import net.norlador.air.bean.AddPointBean;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.CommentBean;
import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.bean.SearchBean;
import net.norlador.air.bean.SignInBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.view.AuthView;
import net.norlador.air.view.HSearchView;
import net.norlador.air.view.IFleetOrderMakePriceView;
import net.norlador.air.view.IMakeOrderView;
import net.norlador.air.view.IOrderDetailView;
import net.norlador.air.view.IOrderView;
import net.norlador.air.view.IPayView;
import net.norlador.air.view.IUploadPhotosView;
import net.norlador.air.view.IUserAddPointView;
import net.norlador.air.view.PassengersView;
import net.norlador.air.view.RegisterView;

/**
 * Each presenter's job path against the backend stand-in, with the View recorded by the test, and
 * its error path; every distinct presenter pattern once, and the offline path.
 */
public class PresentersTest extends LayerDriver {

    private static LoginBean credentials(String mobile, String password) {
        LoginBean bean = new LoginBean();
        bean.setPrincipal(mobile);
        bean.setCredential(password);
        return bean;
    }

    /** Job 5: token, then (once the screen stored it) the profile; wrong password; offline. */
    @Test
    public void loginAuth() {
        LoginAuthPresenter presenter = new LoginAuthPresenter(view(AuthView.class), context());
        presenter.getAuth(credentials("13800138000", "bad"));
        next("showError");
        assertEquals(401, PreferenceUtil.getInt("code", 0));
        presenter.getAuth(credentials("13800138000", "12345678"));
        PreferenceUtil.commitString("token", (String) next("success")[0]);
        presenter.getProfile();
        assertEquals("飞行达人", ((UserProfileBean) next("successUser")[0]).getNickName());

        calls.clear();
        offline();
        presenter.getAuth(credentials("13800138000", "12345678"));
        assertEquals("[onNoNetwork]", names());
    }

    /** Job 6: SMS code, wrong then right code, then the automatic login and profile. */
    @Test
    public void registerThenLogin() {
        RegisterPresenter presenter = new RegisterPresenter(view(RegisterView.class), context());
        presenter.getRegister("1370013700");
        next("showError");
        presenter.getRegister("13700137000");
        next("success");
        String account = "{mobile:'13700137000',password:'abcdefgh',verificationCode:'";
        presenter.postAccount(bean(account + "000000x'}", AccountBean.class));
        next("showError");
        presenter.postAccount(bean(account + StubBackend.codeFor("13700137000") + "'}", AccountBean.class));
        next("successAccount");
        presenter.getAuth(credentials("13700137000", "abcdefgh"));
        PreferenceUtil.commitString("token", (String) next("successLogin")[0]);
        presenter.getProfile();
        assertEquals("13700137000", ((UserProfileBean) next("successUser")[0]).getMobile());
    }

    /** Jobs 25, 40, 42, 43: an order is placed, read back from its Location, cancelled; refunding it then fails. */
    @Test
    public void makeOrderThenDetailCancelRefund() {
        login();
        new MakeOrderPresenter(view(IMakeOrderView.class), context()).makeTaxiOrder(bean("{airTour:'t2',salesPackage:'t2a',"
                + "quantity:1,passengers:[{passenger:'p1'},{passenger:'p2'}]}", AirtourOrdersBean.class));
        next("showError");
        new MakeOrderPresenter(view(IMakeOrderView.class), context()).makeTaxiOrder(bean("{airTour:'t2',salesPackage:'t2a',"
                + "quantity:1,passengers:[{passenger:'p1'}]}", AirtourOrdersBean.class));
        Object placed = next("success")[0];
        assertEquals(PreferenceUtil.getString("Location", ""), placed);

        OrderDetailPresenter detail = new OrderDetailPresenter(view(IOrderDetailView.class), context());
        detail.getOrders(PreferenceUtil.getString("Location", ""));
        OrderBean.ContentBean order = (OrderBean.ContentBean) next("getOrderDetailSuccess")[0];
        assertEquals("长城空中观光", order.getAirTour().getName());
        detail.cancelOrderByID(order.getId());
        next("cancelOrderByIdSuccess");
        detail.refundOrderByID(order.getId(), new RefundBean("不去了"));
        next("showError");
        detail.getOrderDetailByID(order.getId());
        assertEquals("cancelled", ((OrderBean.ContentBean) next("getOrderDetailSuccess")[0]).getStatus());
    }

    /** Jobs 39, 41-43: order list pages and load-more, cancel, refund, Alipay info; a failed further page; offline. */
    @Test
    public void orderListPagingCancelRefundAndPay() {
        login();
        IOrderView view = view(IOrderView.class);
        OrderPresenter presenter = new OrderPresenter(context(), view);
        presenter.getAllOrdersList(page("", 1), false);
        List<?> first = (List<?>) next("getOrdersListSuccess")[0];
        assertEquals(4, first.size());
        presenter.getAllOrdersList(page("", 2), true);
        assertEquals(2, ((List<?>) next("getOrdersListLoadMoreSuccess")[0]).size());

        presenter.getPendingOrdersList(page("pending", 1), false);
        List<OrderBean.ContentBean> pending = cast(next("getOrdersListSuccess")[0]);
        OrderBean.ContentBean fleet = pick(pending, "fleet"), taxi = pick(pending, "quickflight");
        OrderBean.ContentBean released = pick(pending, "airtransport");
        presenter.getPaymentInfo(released.getId(), "alipay", view, 1);
        next("showError");
        presenter.refundOrderByID(released.getId(), new RefundBean("行程有变"), view);
        next("refundOrderByIDSuccess");
        presenter.cancelOrderByID(fleet.getId(), view);
        next("cancelOrderByIdSuccess");
        presenter.getRefundOrdersList(page("refund", 1), false);
        assertEquals(2, ((List<?>) next("getOrdersListSuccess")[0]).size());
        presenter.getCancelledOrdersList(page("cancelled", 1), false);
        assertEquals(2, ((List<?>) next("getOrdersListSuccess")[0]).size());

        HashMap<String, String> pick = new HashMap<>();
        pick.put("candidate", taxi.getAircraftCandidates().get(0).getId());
        get(CampusRepository.getInstance().aircraftPriceByID(taxi.getId(), pick));
        presenter.getPaymentInfo(taxi.getId(), "alipay", view, 1);
        Object[] info = next("getPaymentInfoSuccess");
        assertTrue(((PaymentInfoBean) info[0]).getPaymentInfo().contains(taxi.getOrderNo()));
        assertEquals(1, info[1]);

        PreferenceUtil.commitString("token", "");
        presenter.getFinishedOrdersList(page("finished", 2), true);
        next("getOrdersListLoadMoreFailed");
        presenter.getFinishedOrdersList(page("finished", 1), false);
        next("showError");
        calls.clear();
        offline();
        presenter.getAllOrdersList(page("", 1), false);
        assertEquals("[hideLoading, onNoNetwork]", names());
    }

    /** Jobs 20, 30, 41: choosing an offer (a wrong one fails), WeChat pay info, the payment report unpaid then paid. */
    @Test
    public void fleetPriceThenPay() {
        login();
        String url = get(new net.norlador.air.data.TransPortSource().toOrders(bean("{flightLegs:[{departure:'上海虹桥国际机场',"
                + "arrival:'三亚凤凰国际机场',date:'2030-02-01 10:00',passengers:'3'}],fleetCandidates:[{fleet:'f2'},{fleet:'f3'}]}",
                AirJetOrderBean.class)));
        OrderBean.ContentBean order = get(new net.norlador.air.data.TransPortSource().getOrders(url));
        FleetOrderMakePricePresenter price = new FleetOrderMakePricePresenter(view(IFleetOrderMakePriceView.class), context());
        HashMap<String, String> candidate = new HashMap<>();
        candidate.put("candidate", "nothing");
        price.makeJetPriceByID(order.getId(), candidate);
        next("makeJetPriceFailed");
        candidate.put("candidate", order.getFleetCandidates().get(1).getId());
        price.aircraftPriceByID(order.getId(), candidate);
        next("makeJetPriceFailed");
        price.makeJetPriceByID(order.getId(), candidate);
        next("makeJetPriceSuccess");

        IPayView view = view(IPayView.class);
        PayPresenter pay = new PayPresenter(view, context());
        pay.getWeChatPaymentInfo(order.getId(), "wechat", view, 2);
        Object[] info = next("getWeChatPaymentInfoSuccess");
        assertEquals("Sign=WXPay", ((WeChatPaymentInfoBean) info[0]).paymentInfo.getPackageX());
        assertEquals(2, info[1]);
        pay.notifyPayInfo(new PayNotifyBean(order.getOrderNo(), "0"));
        assertEquals("failed", ((WeChatPayResultBean) next("notifyPayInfoSuccess")[0]).getStatus());
        pay.notifyPayInfoAli(new PayNotifyAliBean("", order.getOrderNo(), "9000"));
        next("showError");
        StubBackend.paid = true;
        pay.notifyPayInfoAli(new PayNotifyAliBean("", order.getOrderNo(), "9000"));
        assertEquals("success", ((WeChatPayResultBean) next("notifyPayInfoAliSuccess")[0]).getStatus());
    }

    /** Jobs 12, 13: add (an incomplete one fails), list, delete by row. */
    @Test
    public void passengers() {
        login();
        PassengersPresenter presenter = new PassengersPresenter(view(PassengersView.class), context());
        presenter.addPassenger(bean("{name:'李雷',mobile:'13700137000'}", AddPassengerBean.class));
        next("showError");
        presenter.addPassenger(bean("{name:'李雷',mobile:'13700137000',identity:'310101199001011234'}", AddPassengerBean.class));
        next("successAdd");
        presenter.getPassengers();
        List<PassengerInfoBean> list = cast(next("success")[0]);
        assertEquals(3, list.size());
        presenter.deletePassenger(list.get(0).getId(), 0);
        assertEquals(0, next("successDelete")[0]);
        presenter.deletePassenger(list.get(0).getId(), 0);
        next("showError");
    }

    /** Jobs 22, 23: photos uploaded in order (a missing one fails), the point submitted, the list paged. */
    @Test
    public void userAddPoint() throws Exception {
        login();
        UserAddPointPresenter presenter = new UserAddPointPresenter(context(), view(IUserAddPointView.class), view(IUploadPhotosView.class));
        presenter.uploadPhotos(Arrays.asList(photo(1).getPath(), "/no/such/photo.png"));
        next("uploadPhotosFailed");
        presenter.uploadPhotos(Arrays.asList(photo(1).getPath(), photo(2).getPath()));
        List<String> urls = cast(next("uploadPhotosSuccess")[0]);
        assertEquals(2, urls.size());
        assertEquals(1, firstByte(urls.get(0)));
        assertEquals(2, firstByte(urls.get(1)));

        AddPointBean.ContentBean point = bean("{name:'用户添加点',description:'用户添加点',address:'浦东新区世纪大道',"
                + "location:{latitude:31.23,longitude:121.5}}", AddPointBean.ContentBean.class);
        point.setImages(String.join(",", urls));
        presenter.submitAddPoint(point);
        next("submitAddPointSuccess");
        HashMap<String, String> all = page(null, 1);
        all.put("pageSize", "50");
        presenter.getAddPointList(all, false);
        AddPointBean list = (AddPointBean) next("getAddPointListSuccess")[0];
        assertEquals(String.join(",", urls), list.getContent().get(list.getContent().size() - 1).getImages());
        presenter.submitAddPoint(new AddPointBean.ContentBean());
        next("submitAddPointFailed");
        PreferenceUtil.commitString("token", "");
        presenter.getAddPointList(page(null, 2), true);
        next("getAddPointListLoadMoreFailed");
    }

    /** Job 10: a presenter made before login signs in with the new token; signing in again gives no points. */
    @Test
    public void signInDaily() {
        SignInDailyPresenter presenter = new SignInDailyPresenter(view(SignInDailyContract.View.class), context());
        presenter.signIn(new UserProfileBean());
        next("onSignInFail");
        login();
        presenter.getProfile();
        UserProfileBean profile = (UserProfileBean) next("successUser")[0];
        presenter.requestSignInfo();
        assertFalse(((UserProfileBean) next("onSignDailyData")[0]).getDailySignin().isSignin());
        presenter.signIn(profile);
        SignInBean signed = (SignInBean) next("onSignInSuccess")[0];
        assertTrue(signed.isSuccess());
        assertEquals(10, signed.getPointsEarned());
        presenter.signIn(profile);
        assertFalse(((SignInBean) next("onSignInSuccess")[0]).isSuccess());
        presenter.requestSignInfo();
        UserProfileBean after = (UserProfileBean) next("onSignDailyData")[0];
        assertTrue(after.getDailySignin().isSignin());
        assertEquals(profile.getPoints() + 10, after.getPoints());
    }

    /** Job 2: search results grouped in the fixed order with their group names, expired empty legs left out. */
    @Test
    public void homeSearchGroups() {
        HomeSearchPresenter presenter = new HomeSearchPresenter(view(HSearchView.class), context());
        presenter.doSearch("湾流");
        List<SearchBean.Item> items = cast(next("updateView")[0]);
        assertEquals(1, items.size());
        assertEquals("特价调机", items.get(0).groupName);
        assertEquals("ff1", items.get(0).id);
        presenter.doSearch("上海");
        StringBuilder groups = new StringBuilder();
        for (SearchBean.Item item : (List<SearchBean.Item>) cast(next("updateView")[0])) {
            if (groups.indexOf(item.groupName) < 0) groups.append(item.groupName).append(' ');
        }
        assertEquals("观光飞行 通勤航旅 特价调机 飞行培训 ", groups.toString());
    }

    /** Job 46: the first page says whether more follow, load-more appends, then reports the end; aircraft reviews. */
    @Test
    public void commentsPaging() {
        login();
        HashMap<String, String> source = new HashMap<>();
        source.put("source", "user");
        source.put("sourceId", "t2");
        for (int i = 0; i < 12; i++) get(CampusRepository.getInstance().sendComment(source, new CommentBean("5", "评论" + i)));
        CommentsPresenter presenter = new CommentsPresenter(view(CommentsContract.View.class), "t2", 2323);
        presenter.refreshRequest("user");
        Object[] refreshed = next("onRefreshData");
        assertEquals(10, ((List<?>) refreshed[0]).size());
        assertEquals(true, refreshed[1]);
        presenter.loadMoreRequest("user");
        Object[] more = next("onLoadMoreData");
        assertEquals(2, ((List<?>) more[0]).size());
        assertEquals(false, more[1]);
        presenter.loadMoreRequest("user");
        assertEquals(true, next("onLoadMoreData")[1]);
        new CommentsPresenter(view(CommentsContract.View.class), "t2", 2323).refreshRequest("buyer");
        next("onDataEmpty");
        new CommentsPresenter(view(CommentsContract.View.class), "q1", 4444).refreshRequest(null);
        assertEquals(1, ((List<?>) next("onRefreshData")[0]).size());
    }

    private static HashMap<String, String> page(String status, int page) {
        HashMap<String, String> map = new HashMap<>();
        if (status != null) map.put("status", status);
        map.put("page", String.valueOf(page));
        map.put("pageSize", "4");
        return map;
    }

    private static OrderBean.ContentBean pick(List<OrderBean.ContentBean> orders, String type) {
        return orders.stream().filter(o -> type.equals(o.getType())).findFirst().get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static int firstByte(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.read();
        }
    }

    private static File photo(int n) throws Exception {
        File file = File.createTempFile("point", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) n, (byte) 2});
        }
        return file;
    }
}
