/*
 * Drives each presenter with a generated view and the app context against the stub backend, and
 * checks which view callbacks each call produces. Each step follows one pattern: call a presenter
 * method, then pass next the name of the callback expected and read that callback's arguments, the
 * first of which carries the result. Tests that need a signed-in user call login first. Any test
 * that reads a token stores it under "token" in preferences before the calls that need it. The
 * offline cases clear the recorded calls first, so names shows only what the unreachable network
 * produced.
 */
package net.norlador.air.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.nio.file.Files;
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

/** Each presenter's job path against the backend stand-in, and its error path; each distinct pattern once; offline. */
public class PresentersTest extends LayerDriver {

    /** Token, then (once the screen stored it) the profile; wrong password; offline. */
    @Test
    public void loginAuth() {
        LoginAuthPresenter presenter = new LoginAuthPresenter(view(AuthView.class), context());
        // "12345670" differs from the password of the real attempt in its last digit, so the
        // stub's auth answers 401 and the screen shows an error before the successful login.
        presenter.getAuth(credentials("12345670"));
        next("showError");
        presenter.getAuth(credentials("12345678"));
        // The token comes back as the success callback's first argument. It must be stored before
        // getProfile, because the profile route answers 401 when the request carries no known
        // token.
        PreferenceUtil.commitString("token", (String) next("success")[0]);
        presenter.getProfile();
        assertEquals("飞行达人", ((UserProfileBean) next("successUser")[0]).getNickName());
        // Clearing the recorded calls makes names list only what the offline attempt triggers. For
        // login that is onNoNetwork alone, while the order list below also reports hideLoading.
        calls.clear();
        offline();
        presenter.getAuth(credentials("12345678"));
        assertEquals("[onNoNetwork]", names());
    }

    /** SMS code, the account, then the automatic login and profile. */
    @Test
    public void registerThenLogin() {
        RegisterPresenter presenter = new RegisterPresenter(view(RegisterView.class), context());
        presenter.getRegister("13700137000");
        next("success");
        // The stub keeps the last code sent to each mobile and codeFor reads it back. checkCode
        // removes the code once it matches, so it works only once. "abcdefgh" sits at the
        // eight-character lower bound of the 8 to 20 password rule.
        presenter.postAccount(bean("{mobile:'13700137000',password:'abcdefgh',verificationCode:'"
                + StubBackend.codeFor("13700137000") + "'}", AccountBean.class));
        next("successAccount");
        presenter.getAuth(bean("{principal:'13700137000',credential:'abcdefgh'}", LoginBean.class));
        PreferenceUtil.commitString("token", (String) next("successLogin")[0]);
        presenter.getProfile();
        // The profile of the new account carries the registered mobile. The stub names the account
        // "用户" plus the mobile's last four digits, here 用户7000.
        assertEquals("13700137000", ((UserProfileBean) next("successUser")[0]).getMobile());
    }

    /** An order placed, read back from its Location, cancelled. */
    @Test
    public void makeOrderThenDetail() {
        login();
        new MakeOrderPresenter(view(IMakeOrderView.class), context()).makeTaxiOrder(bean("{airTour:'t2',salesPackage:'t2a',"
                + "quantity:1,passengers:[{passenger:'p1'}]}", AirtourOrdersBean.class));
        // The order's URL arrives in the success callback and must equal the one saved under
        // "Location"; the detail presenter then loads that same URL.
        String url = (String) next("success")[0];
        assertEquals(PreferenceUtil.getString("Location", ""), url);
        OrderDetailPresenter detail = new OrderDetailPresenter(view(IOrderDetailView.class), context());
        detail.getOrders(url);
        OrderBean.ContentBean order = (OrderBean.ContentBean) next("getOrderDetailSuccess")[0];
        assertEquals("长城空中观光", order.getAirTour().getName());
        detail.cancelOrderByID(order.getId());
        next("cancelOrderByIdSuccess");
    }

    /** List pages, offers, paying (unpriced fails; reported unpaid, then paid), cancel, refund; offline. */
    @Test
    public void ordersPricePayCancelRefund() {
        login();
        IOrderView view = view(IOrderView.class);
        OrderPresenter orders = new OrderPresenter(context(), view);
        // With pageSize 4, a first page of 4 and a second page of 2 mean six orders in all. The
        // boolean chooses the refresh callback (false) or the load-more one (true).
        orders.getAllOrdersList(page("", 1), false);
        assertEquals(4, size("getOrdersListSuccess"));
        orders.getAllOrdersList(page("", 2), true);
        assertEquals(2, size("getOrdersListLoadMoreSuccess"));
        orders.getPendingOrdersList(page("pending", 1), false);
        List<OrderBean.ContentBean> pending = cast(next("getOrdersListSuccess")[0]);
        // pick throws when no order has the type, so the pending list must hold a fleet, a
        // quickflight and, for the refund below, an airtransport order.
        OrderBean.ContentBean fleet = pick(pending, "fleet"), taxi = pick(pending, "quickflight");
        // The taxi order has no price yet, so asking for its payment info ends in showError.
        orders.getPaymentInfo(taxi.getId(), "alipay", view, 1);
        next("showError");

        FleetOrderMakePricePresenter price = new FleetOrderMakePricePresenter(view(IFleetOrderMakePriceView.class), context());
        // One map serves all three pricing calls. It first holds the fleet's first candidate, then
        // its entry is replaced by the taxi's second aircraft candidate.
        HashMap<String, String> candidate = query("candidate", fleet.getFleetCandidates().get(0).getId());
        // For the fleet order, aircraftPriceByID fails and makeJetPriceByID succeeds. The taxi
        // order is priced through aircraftPriceByID.
        price.aircraftPriceByID(fleet.getId(), candidate);
        next("makeJetPriceFailed");
        price.makeJetPriceByID(fleet.getId(), candidate);
        next("makeJetPriceSuccess");
        candidate.put("candidate", taxi.getAircraftCandidates().get(1).getId());
        price.aircraftPriceByID(taxi.getId(), candidate);
        next("makeJetPriceSuccess");
        orders.getPaymentInfo(taxi.getId(), "alipay", view, 1);
        Object[] info = next("getPaymentInfoSuccess");
        // The payment string must contain the order number, and the last argument (1) comes back
        // as the callback's second argument. The WeChat call below echoes its 2 the same way.
        assertTrue(((PaymentInfoBean) info[0]).getPaymentInfo().contains(taxi.getOrderNo()) && info[1].equals(1));
        IPayView payView = view(IPayView.class);
        PayPresenter pay = new PayPresenter(payView, context());
        pay.getWeChatPaymentInfo(taxi.getId(), "wechat", payView, 2);
        info = next("getWeChatPaymentInfoSuccess");
        assertEquals("Sign=WXPay 2", ((WeChatPaymentInfoBean) info[0]).paymentInfo.getPackageX() + " " + info[1]);
        // StubBackend.paid is false until the test sets it, so this notification reports "failed".
        // After paid is set, the Alipay notification reports "success", and paid stays true for
        // the rest of this test.
        pay.notifyPayInfo(new PayNotifyBean(taxi.getOrderNo(), "0"));
        assertEquals("failed", ((WeChatPayResultBean) next("notifyPayInfoSuccess")[0]).getStatus());
        StubBackend.paid = true;
        pay.notifyPayInfoAli(new PayNotifyAliBean("", taxi.getOrderNo(), "9000"));
        assertEquals("success", ((WeChatPayResultBean) next("notifyPayInfoAliSuccess")[0]).getStatus());

        orders.cancelOrderByID(fleet.getId(), view);
        next("cancelOrderByIdSuccess");
        orders.refundOrderByID(pick(pending, "airtransport").getId(), new RefundBean("行程有变"), view);
        next("refundOrderByIDSuccess");
        // With an empty token, the stub's token() yields "" and finds no user for it, so a route
        // that needs a user answers 401. Here that reaches the load-more failure callback.
        PreferenceUtil.commitString("token", "");
        orders.getFinishedOrdersList(page("finished", 2), true);
        next("getOrdersListLoadMoreFailed");
        calls.clear();
        offline();
        orders.getAllOrdersList(page("", 1), false);
        assertEquals("[hideLoading, onNoNetwork]", names());
    }

    /** Add, list, delete by row (twice fails). */
    @Test
    public void passengers() {
        login();
        PassengersPresenter presenter = new PassengersPresenter(view(PassengersView.class), context());
        // The stub refuses a passenger with 400 unless name, mobile and identity are all
        // non-empty.
        presenter.addPassenger(bean("{name:'李雷',mobile:'13700137000',identity:'310101199001011234'}", AddPassengerBean.class));
        next("successAdd");
        presenter.getPassengers();
        List<PassengerInfoBean> list = cast(next("success")[0]);
        // The account starts with two passengers. The stub appends the new one at the end of the
        // list, so it is the third.
        assertEquals(3, list.size());
        // The row argument (2) is echoed as successDelete's first argument. Deleting the same id a
        // second time finds nothing, and the stub's 404 shows as an error.
        presenter.deletePassenger(list.get(2).getId(), 2);
        assertEquals(2, next("successDelete")[0]);
        presenter.deletePassenger(list.get(2).getId(), 2);
        next("showError");
    }

    /** Photos uploaded in order (a missing one fails), the point submitted (an empty one fails) and listed. */
    @Test
    public void userAddPoint() throws Exception {
        login();
        UserAddPointPresenter presenter = new UserAddPointPresenter(context(), view(IUserAddPointView.class), view(IUploadPhotosView.class));
        // The second path does not exist, so the whole upload fails even though the first photo
        // exists.
        presenter.uploadPhotos(Arrays.asList(photo(1), "/no/such/photo.png"));
        next("uploadPhotosFailed");
        presenter.uploadPhotos(Arrays.asList(photo(1), photo(2)));
        List<String> urls = cast(next("uploadPhotosSuccess")[0]);
        // Each temp photo starts with its own number as its first byte. Reading that byte from
        // each returned URL shows the URLs keep the order of the paths and serve the uploaded
        // bytes.
        assertEquals(1, new URL(urls.get(0)).openStream().read());
        assertEquals(2, new URL(urls.get(1)).openStream().read());
        AddPointBean.ContentBean point = bean("{name:'用户添加点',description:'用户添加点',address:'浦东新区世纪大道',"
                + "location:{latitude:31.23,longitude:121.5}}", AddPointBean.ContentBean.class);
        point.setImages(String.join(",", urls));
        presenter.submitAddPoint(point);
        next("submitAddPointSuccess");
        // An empty point has neither an address nor a name, which the stub refuses with 400.
        presenter.submitAddPoint(new AddPointBean.ContentBean());
        next("submitAddPointFailed");
        presenter.getAddPointList(query("page", "1", "pageSize", "4"), false);
        List<AddPointBean.ContentBean> list = ((AddPointBean) next("getAddPointListSuccess")[0]).getContent();
        // The stub appends points and lists only the signed-in user's own, so the new point comes
        // last. Finding it on page 1 with pageSize 4 assumes the user had at most three points
        // before.
        assertEquals(String.join(",", urls), list.get(list.size() - 1).getImages());
    }

    /** A presenter made before login signs in with the new token; signing in again earns nothing. */
    @Test
    public void signInDaily() {
        SignInDailyPresenter presenter = new SignInDailyPresenter(view(SignInDailyContract.View.class), context());
        // No token is stored yet, so signing in fails. The same presenter is kept, and after login
        // its calls carry the new token.
        presenter.signIn(new UserProfileBean());
        next("onSignInFail");
        login();
        presenter.getProfile();
        UserProfileBean profile = (UserProfileBean) next("successUser")[0];
        presenter.requestSignInfo();
        assertFalse(((UserProfileBean) next("onSignDailyData")[0]).getDailySignin().isSignin());
        presenter.signIn(profile);
        SignInBean signed = (SignInBean) next("onSignInSuccess")[0];
        // A first sign-in today earns the catalogue's signinPoints, which the test expects to be
        // 10. Signing in again the same day reaches onSignInSuccess with success false, not
        // onSignInFail.
        assertTrue(signed.isSuccess() && signed.getPointsEarned() == 10);
        presenter.signIn(profile);
        assertFalse(((SignInBean) next("onSignInSuccess")[0]).isSuccess());
    }

    /** Results grouped in the fixed order under their group names; expired empty legs left out. */
    @Test
    public void homeSearchGroups() {
        HomeSearchPresenter presenter = new HomeSearchPresenter(view(HSearchView.class), context());
        presenter.doSearch("湾流");
        List<SearchBean.Item> items = cast(next("updateView")[0]);
        // "湾流" matches a single item, ff1, grouped under 特价调机.
        assertEquals("1 ff1 特价调机", items.size() + " " + items.get(0).id + " " + items.get(0).groupName);
        presenter.doSearch("上海");
        StringBuilder groups = new StringBuilder();
        // Collects each group name once, in the order first seen. indexOf on the builder is a
        // substring test, which is enough here because none of the four names contains another.
        for (SearchBean.Item item : (List<SearchBean.Item>) cast(next("updateView")[0])) {
            if (groups.indexOf(item.groupName) < 0) groups.append(item.groupName).append(' ');
        }
        assertEquals("观光飞行 通勤航旅 特价调机 飞行培训 ", groups.toString());
    }

    private static LoginBean credentials(String password) {
        // The mobile is fixed; only the password changes between the failing and succeeding
        // attempts.
        return bean("{principal:'13800138000',credential:'" + password + "'}", LoginBean.class);
    }

    private int size(String method) {
        return ((List<?>) next(method)[0]).size();
    }

    private static HashMap<String, String> page(String status, int page) {
        // Every list request uses pageSize 4, so page 2 starts at the fifth order.
        return query("status", status, "page", String.valueOf(page), "pageSize", "4");
    }

    private static OrderBean.ContentBean pick(List<OrderBean.ContentBean> orders, String type) {
        // findFirst().get() throws NoSuchElementException when no order has this type.
        return orders.stream().filter(o -> type.equals(o.getType())).findFirst().get();
    }

    /**
     * Lets a callback argument typed Object be assigned to a generic list without a cast at each
     * use. A non-list fails at the assignment, but a wrong element type fails only when an element
     * is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }

    private static String photo(int n) throws Exception {
        // The file holds two bytes: the first is n, so the uploads can be told apart when read
        // back, and the second is fixed.
        return Files.write(Files.createTempFile("point", ".png"), new byte[]{(byte) n, 2}).toString();
    }
}
