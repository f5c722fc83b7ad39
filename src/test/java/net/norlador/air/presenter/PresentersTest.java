package net.norlador.air.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import backend.StubBackend;

import org.junit.Test;

import net.norlador.air.LayerDriver;
import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.*;
import net.norlador.air.utils.PreferenceUtil;
import net.norlador.air.view.*;

/**
 * Each presenter's job path against the backend stand-in, with the View recorded by the test, and
 * its error path; every distinct presenter pattern once, and the offline path.
 */
public class PresentersTest extends LayerDriver {

    /** Job 5: token, then (once the screen stored it) the profile; wrong password; offline. */
    @Test
    public void loginAuth() {
        LoginAuthPresenter presenter = new LoginAuthPresenter(view(AuthView.class), context());
        presenter.getAuth(credentials("12345670"));
        next("showError");
        presenter.getAuth(credentials("12345678"));
        PreferenceUtil.commitString("token", (String) next("success")[0]);
        presenter.getProfile();
        assertEquals("飞行达人", ((UserProfileBean) next("successUser")[0]).getNickName());
        calls.clear();
        offline();
        presenter.getAuth(credentials("12345678"));
        assertEquals("[onNoNetwork]", names());
    }

    /** Job 6: SMS code (a bad number fails), the account, then the automatic login and profile. */
    @Test
    public void registerThenLogin() {
        RegisterPresenter presenter = new RegisterPresenter(view(RegisterView.class), context());
        presenter.getRegister("1370013700");
        next("showError");
        presenter.getRegister("13700137000");
        next("success");
        presenter.postAccount(bean("{mobile:'13700137000',password:'abcdefgh',verificationCode:'"
                + StubBackend.codeFor("13700137000") + "'}", AccountBean.class));
        next("successAccount");
        LoginBean login = credentials("abcdefgh");
        login.setPrincipal("13700137000");
        presenter.getAuth(login);
        PreferenceUtil.commitString("token", (String) next("successLogin")[0]);
        presenter.getProfile();
        assertEquals("13700137000", ((UserProfileBean) next("successUser")[0]).getMobile());
    }

    /** Jobs 25, 40, 42, 43: an order placed, read back from its Location, cancelled; refunding it then fails. */
    @Test
    public void makeOrderThenDetail() {
        login();
        new MakeOrderPresenter(view(IMakeOrderView.class), context()).makeTaxiOrder(bean("{airTour:'t2',salesPackage:'t2a',"
                + "quantity:1,passengers:[{passenger:'p1'}]}", AirtourOrdersBean.class));
        String url = (String) next("success")[0];
        assertEquals(PreferenceUtil.getString("Location", ""), url);
        OrderDetailPresenter detail = new OrderDetailPresenter(view(IOrderDetailView.class), context());
        detail.getOrders(url);
        OrderBean.ContentBean order = (OrderBean.ContentBean) next("getOrderDetailSuccess")[0];
        assertEquals("长城空中观光", order.getAirTour().getName());
        detail.cancelOrderByID(order.getId());
        next("cancelOrderByIdSuccess");
        detail.refundOrderByID(order.getId(), new RefundBean("不去了"));
        next("showError");
        detail.getOrderDetailByID(order.getId());
        assertEquals("cancelled", ((OrderBean.ContentBean) next("getOrderDetailSuccess")[0]).getStatus());
    }

    /** Jobs 20, 30, 39, 41-43: list pages, an offer picked, paying (unpriced fails), cancel, refund; failed pages; offline. */
    @Test
    public void ordersPricePayCancelRefund() {
        login();
        IOrderView view = view(IOrderView.class);
        OrderPresenter orders = new OrderPresenter(context(), view);
        orders.getAllOrdersList(page("", 1), false);
        assertEquals(4, ((List<?>) next("getOrdersListSuccess")[0]).size());
        orders.getAllOrdersList(page("", 2), true);
        assertEquals(2, ((List<?>) next("getOrdersListLoadMoreSuccess")[0]).size());
        orders.getPendingOrdersList(page("pending", 1), false);
        List<OrderBean.ContentBean> pending = cast(next("getOrdersListSuccess")[0]);
        OrderBean.ContentBean fleet = pick(pending, "fleet"), taxi = pick(pending, "quickflight");
        orders.getPaymentInfo(taxi.getId(), "alipay", view, 1);
        next("showError");

        FleetOrderMakePricePresenter price = new FleetOrderMakePricePresenter(view(IFleetOrderMakePriceView.class), context());
        HashMap<String, String> candidate = new HashMap<>();
        candidate.put("candidate", fleet.getFleetCandidates().get(0).getId());
        price.aircraftPriceByID(fleet.getId(), candidate);
        next("makeJetPriceFailed");
        price.makeJetPriceByID(fleet.getId(), candidate);
        next("makeJetPriceSuccess");
        candidate.put("candidate", taxi.getAircraftCandidates().get(1).getId());
        price.aircraftPriceByID(taxi.getId(), candidate);
        next("makeJetPriceSuccess");
        orders.getPaymentInfo(taxi.getId(), "alipay", view, 1);
        Object[] info = next("getPaymentInfoSuccess");
        assertTrue(((PaymentInfoBean) info[0]).getPaymentInfo().contains(taxi.getOrderNo()));
        assertEquals(1, info[1]);

        orders.cancelOrderByID(fleet.getId(), view);
        next("cancelOrderByIdSuccess");
        orders.refundOrderByID(pick(pending, "airtransport").getId(), new RefundBean("行程有变"), view);
        next("refundOrderByIDSuccess");
        orders.getRefundOrdersList(page("refund", 1), false);
        assertEquals(2, ((List<?>) next("getOrdersListSuccess")[0]).size());
        PreferenceUtil.commitString("token", "");
        orders.getFinishedOrdersList(page("finished", 2), true);
        next("getOrdersListLoadMoreFailed");
        orders.getCancelledOrdersList(page("cancelled", 1), false);
        next("showError");
        calls.clear();
        offline();
        orders.getAllOrdersList(page("", 1), false);
        assertEquals("[hideLoading, onNoNetwork]", names());
    }

    /** Job 41: WeChat pay parameters, the payment report answering unpaid, then paid. */
    @Test
    public void pay() {
        login();
        String url = get(CampusRepository.getInstance().makeTaxiOrder(bean("{airTour:'t1',salesPackage:'t1a',quantity:1,"
                + "passengers:[{passenger:'p1'}]}", AirtourOrdersBean.class)));
        OrderBean.ContentBean order = get(CampusRepository.getInstance().getOrders(url));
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
        assertEquals("paid", get(CampusRepository.getInstance().getOrderDetailByID(order.getId())).getStatus());
    }

    /** Jobs 12, 13: add (an incomplete one fails), list, delete by row (twice fails). */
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
        presenter.deletePassenger(list.get(2).getId(), 2);
        assertEquals(2, next("successDelete")[0]);
        presenter.deletePassenger(list.get(2).getId(), 2);
        next("showError");
    }

    /** Jobs 22, 23: photos uploaded in order (a missing one fails), the point submitted and listed, a failed further page. */
    @Test
    public void userAddPoint() throws Exception {
        login();
        UserAddPointPresenter presenter = new UserAddPointPresenter(context(), view(IUserAddPointView.class), view(IUploadPhotosView.class));
        presenter.uploadPhotos(Arrays.asList(photo(1), "/no/such/photo.png"));
        next("uploadPhotosFailed");
        presenter.uploadPhotos(Arrays.asList(photo(1), photo(2)));
        List<String> urls = cast(next("uploadPhotosSuccess")[0]);
        for (int i = 0; i < 2; i++) {
            try (InputStream in = new URL(urls.get(i)).openStream()) {
                assertEquals(i + 1, in.read());
            }
        }
        AddPointBean.ContentBean point = bean("{name:'用户添加点',description:'用户添加点',address:'浦东新区世纪大道',"
                + "location:{latitude:31.23,longitude:121.5}}", AddPointBean.ContentBean.class);
        point.setImages(String.join(",", urls));
        presenter.submitAddPoint(point);
        next("submitAddPointSuccess");
        presenter.submitAddPoint(new AddPointBean.ContentBean());
        next("submitAddPointFailed");
        presenter.getAddPointList(page(null, 1), false);
        List<AddPointBean.ContentBean> list = ((AddPointBean) next("getAddPointListSuccess")[0]).getContent();
        assertEquals(String.join(",", urls), list.get(list.size() - 1).getImages());
        PreferenceUtil.commitString("token", "");
        presenter.getAddPointList(page(null, 2), true);
        next("getAddPointListLoadMoreFailed");
    }

    /** Job 10: a presenter made before login signs in with the new token; signing in again earns nothing. */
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

    /** Job 2: results grouped in the fixed order under their group names; expired empty legs left out. */
    @Test
    public void homeSearchGroups() {
        HomeSearchPresenter presenter = new HomeSearchPresenter(view(HSearchView.class), context());
        presenter.doSearch("湾流");
        List<SearchBean.Item> items = cast(next("updateView")[0]);
        assertEquals(1, items.size());
        assertEquals("ff1 特价调机", items.get(0).id + " " + items.get(0).groupName);
        presenter.doSearch("上海");
        StringBuilder groups = new StringBuilder();
        for (SearchBean.Item item : (List<SearchBean.Item>) cast(next("updateView")[0])) {
            if (groups.indexOf(item.groupName) < 0) groups.append(item.groupName).append(' ');
        }
        assertEquals("观光飞行 通勤航旅 特价调机 飞行培训 ", groups.toString());
    }

    /** Jobs 44, 46: a written review; the first page says whether more follow, load-more appends, then ends; none; aircraft reviews. */
    @Test
    public void commentsPaging() {
        login();
        SubmitCommentPresenter submit = new SubmitCommentPresenter(view(SubmitCommentContract.View.class));
        for (int i = 0; i < 12; i++) {
            submit.submitComment(i == 0 ? "" : "5", "t2", "评论" + i, "user");
            next("onCommentSuccess");
        }
        CommentsPresenter presenter = new CommentsPresenter(view(CommentsContract.View.class), "t2", 2323);
        presenter.refreshRequest("user");
        Object[] refreshed = next("onRefreshData");
        assertEquals(10 + " " + true, ((List<?>) refreshed[0]).size() + " " + refreshed[1]);
        presenter.loadMoreRequest("user");
        Object[] more = next("onLoadMoreData");
        assertEquals(2 + " " + false, ((List<?>) more[0]).size() + " " + more[1]);
        presenter.loadMoreRequest("user");
        assertEquals(true, next("onLoadMoreData")[1]);
        new CommentsPresenter(view(CommentsContract.View.class), "t2", 2323).refreshRequest("buyer");
        next("onDataEmpty");
        new CommentsPresenter(view(CommentsContract.View.class), "q1", 4444).refreshRequest(null);
        assertEquals(1, ((List<?>) next("onRefreshData")[0]).size());
    }

    private static LoginBean credentials(String password) {
        LoginBean bean = new LoginBean();
        bean.setPrincipal("13800138000");
        bean.setCredential(password);
        return bean;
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

    private static String photo(int n) throws Exception {
        File file = File.createTempFile("point", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) n, 2});
        }
        return file.getPath();
    }
}
