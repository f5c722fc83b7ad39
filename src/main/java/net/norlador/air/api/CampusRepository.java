/*
 * Builds one OkHttp client and one Retrofit proxy of CampusApi, then gives each backend call a
 * wrapper that forwards its arguments to that proxy and returns the Observable unchanged. The
 * constructor reads the saved token once and bakes it into the Authorization header, while the
 * Cookie and User-Agent headers are rebuilt on every request. The application interceptor buffers
 * each body and saves any Location header. It turns 200–300 responses into a plain 200 JSON
 * response and writes other status codes and bodies into preferences. campusApi is static, so each
 * new instance swaps the proxy that every instance's wrappers call, and paged calls always ask for
 * DEFAULT_SIZE items.
 */
package net.norlador.air.api;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.norlador.air.App;
import net.norlador.air.bean.AccountBean;
import net.norlador.air.bean.AddPassengerBean;
import net.norlador.air.bean.AddPointBean;
import net.norlador.air.bean.AirClassBean;
import net.norlador.air.bean.AirJetBean;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.AirJetHighEndTravelBean;
import net.norlador.air.bean.AirJetOrderBean;
import net.norlador.air.bean.AirTaxiDetailBean;
import net.norlador.air.bean.AirTransRouteKindBean;
import net.norlador.air.bean.AirTransUserComBean;
import net.norlador.air.bean.AirjetFerryFlightsOrdersBean;
import net.norlador.air.bean.AirportsBean;
import net.norlador.air.bean.AirtourOrdersBean;
import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.BannersBean;
import net.norlador.air.bean.BaseBean;
import net.norlador.air.bean.CommentBean;
import net.norlador.air.bean.CommentDataBean;
import net.norlador.air.bean.CouponBean;
import net.norlador.air.bean.CourseBean;
import net.norlador.air.bean.CourseOrderBean;
import net.norlador.air.bean.FerryFlightsBean;
import net.norlador.air.bean.FleetsProvidersBean;
import net.norlador.air.bean.FlyTaxiBean;
import net.norlador.air.bean.ForgetPwdBean;
import net.norlador.air.bean.HomePromotionsBean;
import net.norlador.air.bean.LoginBean;
import net.norlador.air.bean.MakeTransOrderBean;
import net.norlador.air.bean.ModifyPwdBean;
import net.norlador.air.bean.NoticeBean;
import net.norlador.air.bean.OrderBean;
import net.norlador.air.bean.PassengerInfoBean;
import net.norlador.air.bean.PayNotifyAliBean;
import net.norlador.air.bean.PayNotifyBean;
import net.norlador.air.bean.PaymentInfoBean;
import net.norlador.air.bean.PeiXunBean;
import net.norlador.air.bean.PriceAlgorithmBean;
import net.norlador.air.bean.RefundBean;
import net.norlador.air.bean.Result;
import net.norlador.air.bean.SchoolBean;
import net.norlador.air.bean.SearchBean;
import net.norlador.air.bean.SearchPlaceBean;
import net.norlador.air.bean.SignInBean;
import net.norlador.air.bean.Topics;
import net.norlador.air.bean.ToursBean;
import net.norlador.air.bean.TransPortNewBean;
import net.norlador.air.bean.TravelOrderBean;
import net.norlador.air.bean.UpLoadImageBean;
import net.norlador.air.bean.UserModifyBean;
import net.norlador.air.bean.UserProfileBean;
import net.norlador.air.bean.VenueTemplatesBean;
import net.norlador.air.bean.WeChatPayResultBean;
import net.norlador.air.bean.WeChatPaymentInfoBean;
import net.norlador.air.utils.AppUtil;
import net.norlador.air.utils.PreferenceUtil;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 该类主要是用来填充网络请求参数
 */

public class CampusRepository {

    /**
     * The base address comes from the JVM system property norlador.api, with the literal as
     * fallback. It serves as the Retrofit base URL and as the prefix of the absolute address built
     * in getTopics. Retrofit requires a base URL that ends in a slash, so any override must keep
     * the trailing slash.
     */
    private static final String BASE_URL = System.getProperty("norlador.api", "https://skyapp.example/api/v2/");
    /**
     * Page size sent with every paged request in this class, so each page asks for at most 10
     * items.
     */
    private static final int DEFAULT_SIZE = 10;

    /**
     * Static and reassigned by every constructor call, so all wrapper methods on every instance
     * use the client built most recently. It stays null until the first instance is built, so
     * calling a wrapper before that throws a NullPointerException.
     */
    public static CampusApi campusApi;


    /**
     * Clears the saved "code" preference to 0, which the interceptor sets on non-2xx responses,
     * and then builds a fresh repository. Each call returns a new object and replaces the shared
     * campusApi, so this is not a cached singleton.
     */
    public static CampusRepository getInstance() {
        PreferenceUtil.commitInt("code", 0);
        return new CampusRepository();
    }


    /**
     * Wires logging, header injection, response rewriting and an in-memory cookie jar into the
     * client, then builds the Retrofit proxy with the RxJava adapter and two converters. Nothing
     * is sent until a returned Observable is subscribed.
     */
    public CampusRepository() {

        // 定义一个拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.i("---", "==OKHTTP=" + message));

        // The token is read only here, and the interceptor captures it as a final local. A token
        // saved after this point is therefore not sent until a new repository is constructed, for
        // example through getInstance.
        final String tokenPre = PreferenceUtil.getString("token", "");
        // The value keeps a literal colon and double quotes. A saved token abc gives the header
        // value Bearer:"abc", and with no saved token the header is still sent as Bearer:"".
        final String token = "Bearer:\"" + tokenPre + "\"";

        // 定义okhttpClient
        OkHttpClient client = new OkHttpClient.Builder()


                .addNetworkInterceptor(interceptor)

                .addInterceptor(new Interceptor() {
                                    // Runs as an application interceptor, so it runs once per call
                                    // before redirects and retries. The logging interceptor, added
                                    // as a network interceptor, sees each network attempt.
                                    @Override
                                    public Response intercept(Chain chain) throws IOException {

                                        // addHeader appends rather than replaces, so any
                                        // Authorization, User-Agent or Cookie header already on
                                        // the request is kept as well. getUserAgent and getCookie
                                        // run again for each request, so the Cookie value follows
                                        // the current token even though Authorization does not.
                                        Request request = chain.request().newBuilder()
                                                .addHeader("Authorization", token)
                                                .addHeader("User-Agent", getUserAgent())
                                                .addHeader("Cookie", getCookie()) //这里是 cookie 的设置
                                                .build();

                                        //处理Response
                                        try {
                                            // Exceptions from proceed, such as connection failures
                                            // or timeouts, reach the catch below and are rethrown,
                                            // so the subscriber's onError receives them.
                                            Response response = chain.proceed(request);
                                            // Stays empty when the response has no body, and that
                                            // empty string is what gets rebuilt or stored as the
                                            // error below.
                                            String body = "";
                                            if (response.body() != null) {
                                                ResponseBody responseBody = response.body();
                                                BufferedSource source = responseBody.source();
                                                // Requesting Long.MAX_VALUE bytes makes okio read
                                                // the whole body into memory, so the text below is
                                                // the complete payload and not just the first chunk
                                                // that arrived.
                                                source.request(Long.MAX_VALUE);
                                                Buffer buffer = source.buffer();
                                                // Reading from a clone leaves the original buffer
                                                // unconsumed. The body is always decoded as UTF-8,
                                                // whatever charset the server declares.
                                                body = buffer.clone().readString(Charset.forName("UTF-8"));
                                            }

                                            // Every response that carries a Location header
                                            // overwrites the saved "Location" value, so only the
                                            // most recent one is kept for later readers of that
                                            // preference.
                                            if (response.header("Location") != null)
                                                PreferenceUtil.commitString("Location", response.header("Location"));


                                            // Any status from 200 to 300 inclusive is replaced by
                                            // a new 200 response. It carries a JSON content type,
                                            // the buffered text as both body and message, the
                                            // request as it was before the extra headers were
                                            // added, and HTTP_2 as protocol. The original headers,
                                            // Location included, are not copied. A 201 with an
                                            // empty body, for example, becomes a 200 whose body
                                            // has length 0.
                                            if (response.code() >= 200
                                                    && response.code() <= 300) {
                                                response = new Response.Builder()
                                                        .code(200)
                                                        .addHeader("Content-Type", "application/json")
                                                        .body(ResponseBody.create(MediaType.parse("application/json"), body))
                                                        .message(body)
                                                        .request(chain.request())
                                                        .protocol(Protocol.HTTP_2).build();
                                            }

                                            // After the rewrite above, this branch can only see
                                            // statuses that were outside 200–300 to begin with. A
                                            // 401 whose body is some text stores 401 under "code"
                                            // and that text under "error". Successful responses do
                                            // not clear these, and only getInstance resets "code".
                                            if (response.code() < 200
                                                    || response.code() > 300) {
                                                PreferenceUtil.commitInt("code", response.code());
                                                PreferenceUtil.commitString("error", body);
                                            }
                                            // Non-success responses are returned with their
                                            // original code, so Retrofit treats them as HTTP
                                            // errors rather than converting their body.
                                            return response;//intercept实现函数的返回值
                                        } catch (Exception e) {
                                            // The stack trace is only printed. Rethrowing keeps
                                            // the original exception type, so callers still
                                            // receive the IOException from proceed.
                                            e.printStackTrace();
                                            throw e;
                                        }

                                    }

                                }

                ).cookieJar(new CookieJar() {//这里增加了 cookie 管理
            // Cookies live only in this map, so they are lost when a new client replaces this one.
            // HttpUrl equality compares the full URL, including path and query, so a cookie list
            // is returned only for a request to exactly the URL that set it.
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            // Each response replaces the whole list stored for its URL. Synchronized because
            // OkHttp may call the jar from several request threads at once.
            @Override
            public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                cookieStore.put(url, cookies);
            }

            @Override
            public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(url);
                // Returns a new empty list instead of null, because OkHttp's CookieJar contract
                // expects a non-null list when nothing is stored.
                return cookies != null ? cookies : new ArrayList<>();
            }
        })


                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // 只记录请求行，避免令牌和用户数据写入日志
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // 定义Retrofit
        campusApi = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .baseUrl(BASE_URL)
                .client(client)
                .build()
                .create(CampusApi.class);


    }

    // 兼容空数据
    public class NullOnEmptyConverterFactory extends Converter.Factory {

        /**
         * Retrofit asks converter factories in the order they were added, so this factory is asked
         * before Gson. It wraps whatever converter the next factory supplies for the same type and
         * annotations.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

            // nextResponseBodyConverter skips this factory and returns the next suitable one, here
            // the Gson converter. The lookup happens once per return type, not once per response.
            final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody body) throws IOException {
                    // Only a length of exactly 0 short-circuits to null. An unknown length of -1
                    // still goes to Gson. Bodies rebuilt by the interceptor from an empty string
                    // report length 0, so an empty 2xx reply converts to null instead of failing
                    // inside Gson.
                    if (body.contentLength() == 0) {
                        return null;
                    }
                    return delegate.convert(body);
                }
            };

        }


    }


    /**
     * Runs for every request through the interceptor and yields the WebView default agent with
     * escaping applied and " SkyApp/" plus the app version appended.
     */
    private static String getUserAgent() {
        String userAgent = "";
        // WebSettings.getDefaultUserAgent exists from API 17 (JELLY_BEAN_MR1) onward. Older
        // devices, and any failure of that call, fall back to the http.agent system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(App.getAppContext());
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }


        return sb.toString() + " SkyApp/" + AppUtil.getAPPVersionNum(App.getAppContext());
    }


    /**
     * Reads the token on each call, so this header follows token changes without rebuilding the
     * repository. With token abc the result starts with token=abc; followed by fixed attributes,
     * and with no token it returns an empty string, which is still sent as an empty Cookie header.
     */
    public String getCookie() {
        String token = PreferenceUtil.getString("token", "");
        if (TextUtils.isEmpty(token))
            return "";
        return "token=" + token + "; Version=1; Domain=skyapp.example; Path=/; Max-Age=86400; HttpOnly";
    }

    /**
     * 获取话题
     *
     * @return Observable
     */
    public Observable<List<Topics>> getTopics() {
        // Passes a full address made of BASE_URL followed by topics, instead of relying on the
        // base URL configured in Retrofit. A changed norlador.api property therefore affects both
        // equally.
        return campusApi.getTopics(BASE_URL + "topics");
    }

    /**
     * 获取banner
     *
     * @return Observable
     */
    public Observable<List<BannersBean>> getBanners() {
        return campusApi.getBanners();
    }

    /**
     * 热门推荐
     *
     * @return Observable
     */
    public Observable<List<PeiXunBean>> getHot() {
        return campusApi.getHot();
    }

    /**
     * 跑腿查询
     *
     * @return Observable
     */
    public Observable<TransPortNewBean> getTransPort(HashMap<String, String> mapData) {
        // The map is handed to CampusApi unchanged. Building keys and values is the caller's job,
        // and the same holds for every map-taking wrapper below.
        return campusApi.getTransPort(mapData);
    }

    /**
     * 跑腿查询
     *
     * @return Observable
     */
    public Observable<TransPortNewBean.ContentBean> getProducts(String product) {
        return campusApi.getAirTransProducts(product);
    }

    /**
     * 获取运送种类分类
     *
     * @return Observable
     */
    public Observable<List<AirTransRouteKindBean>> getTransRouteKindList() {
        return campusApi.getTransRouteKindList();
    }

    /**
     * 获取运送评论列表
     *
     * @return Observable
     */
    public Observable<Result<List<AirTransUserComBean.ContentBean>>> getAirTransComList(HashMap<String, String> mapPar) {
        return campusApi.getAirTransComPort(mapPar);
    }

    /**
     * 评论
     *
     * @return Observable
     */
    public Observable<String> sendComment(HashMap<String, String> mapData, CommentBean mapPar) {
        // Sends both the map and the CommentBean in one call. The result is the raw response text,
        // or null when the reply body is empty, because of NullOnEmptyConverterFactory.
        return campusApi.sendComment(mapData, mapPar);
    }

    /**
     * 登录
     *
     * @return Observable
     */
    public Observable<Result> getAuth(LoginBean bean) {
        // The login request carries the Authorization header fixed when this repository was built.
        // Any token that login produces is only sent on requests made after a new repository is
        // constructed.
        return campusApi.getAuth(bean);
    }

    /**
     * 获取用户信息
     *
     * @return Observable
     */
    public Observable<UserProfileBean> getProfile() {
        return campusApi.getprofile();
    }

    /**
     * 返回所有分页的订单
     *
     * @return Observable
     */
    public Observable<Result<List<OrderBean.ContentBean>>> getAllOrdersList(HashMap<String, String> mapNumData) {
        // Each order list wrapper passes its map straight to the matching CampusApi method. They
        // differ only in the CampusApi call they make.
        return campusApi.getAllOrdersList(mapNumData);
    }


    /**
     * 系统通知
     *
     * @return Observable
     */
    public Observable<NoticeBean> getNoticeList(HashMap<String, String> mapNumData) {
        return campusApi.getNoticeList(mapNumData);
    }


    /**
     * 系统详情
     *
     * @return Observable
     */
    public Observable<NoticeBean.ContentBean> getNoticeDetail(String noticeID) {
        return campusApi.getNoticeDetail(noticeID);
    }

    /**
     * 返回未付款分页的订单
     *
     * @return Observable
     */
    public Observable<Result<List<OrderBean.ContentBean>>> getPendingOrdersList(HashMap<String, String> mapNumData) {
        return campusApi.getPendingOrdersList(mapNumData);
    }


    /**
     * 返回已完成分页的订单
     *
     * @return Observable
     */
    public Observable<Result<List<OrderBean.ContentBean>>> getFinishedOrdersList(HashMap<String, String> mapNumData) {
        return campusApi.getFinishedOrdersList(mapNumData);
    }

    /**
     * 返回已取消分页的订单
     *
     * @return Observable
     */
    public Observable<Result<List<OrderBean.ContentBean>>> getCancelledOrdersList(HashMap<String, String> mapNumData) {
        return campusApi.getCancelledOrdersList(mapNumData);
    }


    /**
     * 返回退款订单列表
     *
     * @return Observable
     */
    public Observable<Result<List<OrderBean.ContentBean>>> getRefundOrdersList(HashMap<String, String> mapNumData) {
        return campusApi.getRefundOrdersList(mapNumData);
    }


    /**
     * 返回根据id获取的具体信息
     *
     * @return Observable
     */
    public Observable<OrderBean.ContentBean> getOrderDetailByID(String orderId) {
        return campusApi.getOrderDetailByID(orderId);
    }

    /**
     * 根据id来调用取消服务
     *
     * @return Observable
     */
    public Observable<BaseBean> cancelOrderByID(String orderId, RefundBean mRefundBean) {
        // Cancel and refund both take the order id plus a RefundBean and return a BaseBean, which
        // is null when the reply body is empty.
        return campusApi.cancelOrderByID(orderId, mRefundBean);
    }


    /**
     * 根据id来调用退款服务
     *
     * @return Observable
     */
    public Observable<BaseBean> refundOrderByID(String orderId, RefundBean mRefundBean) {
        return campusApi.refundOrderByID(orderId, mRefundBean);
    }

    /**
     * 支付宝支付
     *
     * @return Observable
     */
    public Observable<PaymentInfoBean> getPaymentInfo(String orderId, String payMode) {
        // The Alipay and WeChat variants take the same order id and pay mode, but they call
        // different CampusApi methods and decode into different result types.
        return campusApi.getPaymentInfo(orderId, payMode);
    }


    /**
     * 微信付款
     *
     * @return Observable
     */
    public Observable<WeChatPaymentInfoBean> getWeChatPaymentInfo(String orderId, String payMode) {
        return campusApi.getWeChatPaymentInfo(orderId, payMode);
    }

    /**
     * 支付成功通知
     *
     * @return Observable
     */
    public Observable<WeChatPayResultBean> notifyPayInfo(PayNotifyBean payNotifyBean) {
        // A 2xx reply with no content reaches the subscriber as null, not as an error, so
        // subscribers of these notify calls must allow a null result.
        return campusApi.notifyPayInfo(payNotifyBean);
    }


    /**
     * 支付宝支付成功通知
     *
     * @return Observable
     */
    public Observable<WeChatPayResultBean> notifyPayInfoAli(PayNotifyAliBean payNotifyBean) {
        return campusApi.notifyPayInfoAli(payNotifyBean);
    }

    /**
     * 注册
     *
     * @return Observable
     */
    public Observable<Result> getRegister(String phoneStr) {
        return campusApi.getRegister(phoneStr);
    }

    /**
     * 用户注册
     *
     * @return Observable
     */
    public Observable<Result> postAccount(AccountBean bean) {
        return campusApi.postAccount(bean);
    }


    /**
     * 找回密码
     *
     * @return Observable
     */
    public Observable<Result> postnReset(ForgetPwdBean bean) {
        return campusApi.postnReset(bean);
    }

    /**
     * modifyPwd
     *
     * @return Observable
     */
    public Observable<String> modifyPwd(ModifyPwdBean bean) {
        return campusApi.modifyPwd(bean);
    }


    /**
     * modifyProfile
     *
     * @return Observable
     */
    public Observable<UserProfileBean> modifyProfile(UserModifyBean bean) {
        return campusApi.modifyProfile(bean);
    }

    /**
     * getPassengers
     *
     * @return Observable
     */
    public Observable<List<PassengerInfoBean>> getPassengers() {
        return campusApi.getPassengers();
    }


    /**
     * deletePassenger
     *
     * @return Observable
     */
    public Observable<Result> deletePassenger(String passengerId) {
        return campusApi.deletePassenger(passengerId);
    }


    /**
     * addPassenger
     *
     * @return Observable
     */
    public Observable<OrderBean.ContentBean.PassengersBean.PassengerBean> addPassenger(AddPassengerBean addPassengerBean) {
        // Returns the passenger type nested in OrderBean, the same type the list from
        // getPassengerList holds.
        return campusApi.addPassenger(addPassengerBean);
    }


    /***
     * 获取机场
     * @return
     */
    public Observable<AirportsBean> getAirports(HashMap<String, String> mapPar) {
        return campusApi.getAirports(mapPar);
    }


    /**
     * 机队列表
     *
     * @param mapPar
     * @return
     */
    public Observable<AirJetFleets> getFleets(HashMap<String, String> mapPar) {

        return campusApi.getFleets(mapPar);
    }

    /**
     * 包机推荐
     *
     * @return Observable
     */
    public Observable<List<AirJetBean>> getAirjets() {
        return campusApi.getAirjets();
    }

    /**
     * 公务机推荐机队
     *
     * @return Observable
     */
    public Observable<List<FleetsProvidersBean>> getFleetsProviders() {
        return campusApi.getFleetsProviders();
    }

    /**
     * 生成订单
     *
     * @return Observable
     */
    public Observable<String> toOrders(AirJetOrderBean airJetOrderBean) {
        // The String result is the response text after the interceptor's rewrite, or null when the
        // body is empty.
        return campusApi.toOrders(airJetOrderBean);
    }

    /**
     * 根据地址获取订单
     *
     * @return Observable
     */
    public Observable<OrderBean.ContentBean> getOrders(String url) {
        // The address is passed unchanged to CampusApi.getOrders, whose annotation decides how it
        // combines with the base URL.
        return campusApi.getOrders(url);
    }


    /**
     * 实习培训列表
     *
     * @return Observable
     */
    public Observable<Result<List<CourseBean>>> getCourses(int page) {
        // Only the page number comes from the caller, and the size is always DEFAULT_SIZE, so page
        // n asks for at most 10 courses.
        return campusApi.requestCourses(page, DEFAULT_SIZE);
    }

    /**
     * 筛选飞行课程列表
     *
     * @return Observable
     */
    public Observable<Result<List<CourseBean>>> getCoursesFilter(String location, String airType, int page) {
        // The filter strings go through unchanged, together with the page and the fixed size of
        // 10.
        return campusApi.requestCoursesFilter(location, airType, page, DEFAULT_SIZE);
    }

    public Observable<Result<List<SchoolBean>>> getSchools(int page) {
        // Paged like getCourses: the caller's page with a size of DEFAULT_SIZE.
        return campusApi.requestSchools(page, DEFAULT_SIZE);
    }

    /**
     * 获取所有的乘机人
     *
     * @return Observable
     */
    public Observable<List<OrderBean.ContentBean.PassengersBean.PassengerBean>> getPassengerList() {

        return campusApi.getPassengerList();
    }


    /***
     * 上传通用订单
     * @return
     */
    public Observable<String> makeTransOrder(MakeTransOrderBean mkeTransOrderBean) {
        return campusApi.makeTransOrder(mkeTransOrderBean);
    }


    /***
     * 旅游产品查询
     * @return
     */
    public Observable<ToursBean> getTours(Map<String, String> mapData) {
        return campusApi.getTours(mapData);
    }


    /***
     * 城市列表
     * @return
     */
    public Observable<String[]> getCities() {
        return campusApi.getCities();
    }


    /**
     * @param id 学校id
     * @return Observable
     */
    public Observable<SchoolBean> getSchoolDetail(String id) {
        return campusApi.requestSchoolDetail(id);
    }

    public Observable<Result<List<CourseBean>>> getSchoolCourses(String schoolId, int page) {
        // Adds the school id to the usual page and size pair.
        return campusApi.requestSchoolCourses(schoolId, page, DEFAULT_SIZE);
    }


    /**
     * 通用评论
     *
     * @return
     */
    public Observable<Result<List<CommentDataBean>>> getCommentList(String productId, String source, int page) {
        // Works for any product and source pair, paged with DEFAULT_SIZE.
        return campusApi.requestCommentList(productId, source, page, DEFAULT_SIZE);
    }


    /**
     * @param productId 产品id
     * @return
     */
    public Observable<Result<List<CommentDataBean>>> getFlyTaxiAircraftComList(String productId, int page) {
        // Same paging rule as getCommentList, but with no source argument.
        return campusApi.getFlyTaxiAircraftComList(productId, page, DEFAULT_SIZE);
    }

    /**
     * @param id 课程id
     * @return Observable
     */
    public Observable<CourseBean> getCourseDetail(String id) {
        return campusApi.requestCourseDetail(id);
    }


    /**
     * 根据链接获取详情
     *
     * @return
     */
    public Observable<CourseBean> requestProductsDetail(String link) {
        return campusApi.requestProductsDetail(link);
    }

    /**
     * @return Observable String集合
     */
    public Observable<String[]> getLocations() {
        return campusApi.requestLocations();
    }

    /**
     * @return Observable String集合
     */
    public Observable<String[]> getAircraftTypes() {
        return campusApi.requestAircraftTypes();
    }

    /**
     * 提交课程订单
     *
     * @return Observable
     */
    public Observable<String> reportCourseOrder(CourseOrderBean orderBean) {
        return campusApi.submitCourseOrder(orderBean);
    }


    /***
     * 获取飞机包机和通用机详情
     * @return
     */
    public Observable<AirTaxiDetailBean> getDetail(String product) {
        return campusApi.getDetail(product);
    }


    /**
     * 根据链接获取详情
     *
     * @param product
     * @return
     */
    public Observable<AirTaxiDetailBean> getDetailLink(String product) {
        return campusApi.getDetailLink(product);
    }


    /***
     * 飞机包机和通用机预约
     * @return
     */
    public Observable<String> makeTaxiOrder(AirtourOrdersBean mkeTransOrderBean) {
        return campusApi.makeTaxiOrder(mkeTransOrderBean);
    }

    /***
     * 订单预估费用
     * @return
     */
    public Observable<String> makePriceByID(String orderID, HashMap<String, String> mapData) {
        // Takes the order id as its own argument and any further parameters in the map, which is
        // passed through as given.
        return campusApi.makePriceByID(orderID, mapData);
    }

    /***
     * 飞机包机和通用机预约
     * @return
     */
    public Observable<String> makeFlyTaxiOrder(FlyTaxiBean mFlyTaxiBean) {
        return campusApi.makeFlyTaxiOrder(mFlyTaxiBean);
    }

    /**
     * 私人旅行列表
     *
     * @param page
     * @return
     */
    public Observable<Result<List<AirJetHighEndTravelBean>>> getAirJetTravels(int page) {
        // Travel list paged with the caller's page and a size of 10.
        return campusApi.requestAirJetTravels(page, DEFAULT_SIZE);
    }


    public Observable<FerryFlightsBean> getFerryFlights(int page) {
        // Ferry flights use the same fixed size, but return a FerryFlightsBean rather than a
        // Result wrapper.
        return campusApi.getFerryFlights(page, DEFAULT_SIZE);
    }


    public Observable<String> submitFerryFlightOrder(AirjetFerryFlightsOrdersBean ordersBean) {
        return campusApi.submitFerryFlightOrder(ordersBean);
    }


    /**
     * 获取推广
     *
     * @return Observable
     */
    public Observable<List<HomePromotionsBean>> getPromotions() {
        return campusApi.getPromotions();
    }

    public Observable<AirJetHighEndTravelBean> getJetTravel(String travelId) {
        return campusApi.requestJetTravel(travelId);
    }


    /**
     * 根据链接获取详情
     *
     * @return
     */
    public Observable<AirJetHighEndTravelBean> requesProducts(String link) {
        return campusApi.requesProducts(link);
    }


    /**
     * 提交旅行订单
     *
     * @return Observable
     */
    public Observable<String> reportTravelOrder(TravelOrderBean orderBean) {
        return campusApi.submitTravelOrder(orderBean);
    }


    public Observable<Result<List<AirClassBean>>> getAirClasses(int page) {
        // Class list, also at most 10 per page.
        return campusApi.requestAirClasses(page, DEFAULT_SIZE);
    }


    public Observable<AirClassBean> getClassDetail(String classId) {
        return campusApi.requestClassDetail(classId);
    }


    /***
     * 上传图片
     * @param path
     * @return
     */
    public Observable<UpLoadImageBean> uploadPic(String path) {
        // The file is not opened here. OkHttp reads it when the request body is written, so a
        // missing or unreadable path fails on subscription, not on this call.
        File file = new File(path);
        // The file body is given the multipart/form-data media type.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM,
                file);
        // The part is named file and uses the file's own name as its filename, so a path ending in
        // a.jpg uploads under the filename a.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return campusApi.modifyPicFile(body);
    }


    /***
     * 获取每日签到
     * @return
     */
    public Observable<UserProfileBean> getSignInInfo() {
        return campusApi.requestSignInfo();
    }


    /***
     * 用户签到
     * @return
     */
    public Observable<SignInBean> signIn(UserProfileBean user) {
        // Sends the whole UserProfileBean as the request argument and decodes the reply as a
        // SignInBean.
        return campusApi.signIn(user);
    }


    /***
     * 首页搜索
     * @return
     */
    public Observable<SearchBean> goSearch(String keyWord) {
        // The keyword goes to CampusApi unchanged. An empty keyword is not filtered out here.
        return campusApi.requestSearchResult(keyWord);
    }


    /**
     * 获取公共停机坪所在的城市列表
     *
     * @param mapCity
     * @return
     */
    public Observable<List<ApronCityBean>> getContainPointCityList(Map<String, String> mapCity) {
        return campusApi.getContainPointCityList(mapCity);
    }


    /**
     * 获得拥有公共停机坪并且在指定城市存在的城市列表
     *
     * @return
     */
    public Observable<List<ApronInDistinctCityBean>> getApronInDistinctCities() {
        return campusApi.getApronInDistinctCities();
    }

    /**
     * 基础价格，停机加价，用户优惠码
     *
     * @return
     */
    public Observable<PriceAlgorithmBean> getPriceAlgorithm() {
        return campusApi.getPriceAlgorithm();
    }

    /**
     * 包机租机订单预估费用
     */
    public Observable<String> aircraftPriceByID(String orderID, HashMap<String, String> mapData) {
        // Same shape as makePriceByID, an id plus a parameter map, but it calls the aircraft
        // pricing method.
        return campusApi.aircraftPriceByID(orderID, mapData);
    }


    /**
     * 发表飞机评论
     *
     * @param aircraftId
     * @param mapData
     * @param mapPar
     * @return
     */
    public Observable<String> sendAircraftsComment(String aircraftId, HashMap<String, String> mapData, CommentBean mapPar) {
        // Pairs the aircraft id with the same map and CommentBean arguments that sendComment uses.
        return campusApi.sendAircraftsComment(aircraftId, mapData, mapPar);
    }


    /**
     * 列出某个城市下的推荐地点
     *
     * @param mapCity
     * @return
     */
    public Observable<List<SearchPlaceBean>> getRecommendLocList(Map<String, String> mapCity) {
        return campusApi.getRecommendLocList(mapCity);
    }


    /***
     * 获取我申请的见证点列表
     * @return
     */
    public Observable<AddPointBean> getAddPointList(HashMap<String, String> mapNumData) {
        return campusApi.getAddPointList(mapNumData);
    }


    /***
     * 添加见证点提交接口
     * @return
     */
    public Observable<String> submitAddPoint(AddPointBean.ContentBean mBean) {
        return campusApi.submitAddPoint(mBean);
    }


    /***
     * 获取见证点模板列表
     * @return
     */
    public Observable<VenueTemplatesBean> getVenueTemplates(String id) {
        return campusApi.getVenueTemplates(id);
    }


    /***
     * 获取抢卷
     * @return
     */
    public Observable<CouponBean> getGrabCoupon(String id) {
        // Both coupon methods take the same id, and the get and post variants each call their own
        // CampusApi method.
        return campusApi.getGrabCoupon(id);
    }


    /**
     * 领取礼包
     * @param id
     * @return
     */
    public Observable<CouponBean> postGrabCoupon(String id) {
        return campusApi.postGrabCoupon(id);
    }


    /**
     * 获取弹窗banner
     *
     * @return Observable
     */
    public Observable<List<BannersBean>> getBannersPopup() {
        // Same element type as getBanners, but it calls CampusApi.getBannersPopup.
        return campusApi.getBannersPopup();
    }

}
