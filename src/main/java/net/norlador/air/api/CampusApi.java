/*
 * Declares the Retrofit endpoints the app calls on its server, each returning an RxJava 1
 * Observable that sends its request only when a caller subscribes. Paths are resolved against the
 * base URL of the Retrofit instance that builds this interface; only getOrders and getTopics take
 * a full @Url instead. The calls cover account and authentication, order creation for several
 * product kinds, order queries, payment and payment notifications, passengers, comments, paged
 * catalogue lists, and venue templates with their coupons. Several methods share one path, some
 * differing only in the response type they parse into.
 */
package net.norlador.air.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 运营 api
 */
public interface CampusApi {

    //认证用户身份
    @POST("account/auth")
    Observable<Result> getAuth(@Body LoginBean loginBean);

    //取消订单
    @POST("user/orders/{orderId}/cancel")
    Observable<BaseBean> cancelOrderByID(@Path("orderId") String orderId, @Body RefundBean refundBean);

    //申请退款
    @POST("user/orders/{orderId}/refund")
    Observable<BaseBean> refundOrderByID(@Path("orderId") String orderId, @Body RefundBean refundBean);

    //发送验证码
    @POST("account/verification")
    Observable<Result> getRegister(@Query("mobile") String mobile);

    //重置密码
    @POST("account/password/reset")
    Observable<Result> postnReset(@Body ForgetPwdBean forgetPwdBean);

    //查询城市
    @GET("aprons")
    Observable<List<ApronCityBean>> getContainPointCityList(@QueryMap Map<String, String> map);

    //添加上车点输入时获取推荐城市
    @GET("citysites")
    Observable<List<SearchPlaceBean>> getRecommendLocList(@QueryMap Map<String, String> map);

    //获取运营基地目的地城市
    @GET("aprons/apronInDistinctCities")
    Observable<List<ApronInDistinctCityBean>> getApronInDistinctCities();

    /*-------------------空游参数算法-----------------------*/
    //获取App参数
    @GET("application-params/quickflight")
    Observable<PriceAlgorithmBean> getPriceAlgorithm();

    //获取机队运营商
    @GET("fleets/providers")
    Observable<List<FleetsProvidersBean>> getFleetsProviders();

    /*-------------------下单-----------------------*/
    //空游--获取飞机类型
    @GET("fleets")
    Observable<AirJetFleets> getFleets(@QueryMap Map<String, String> map);

    //空游--获取机器运营公司报价
    @POST("user/orders/{orderId}/fleet/select")
    Observable<String> makePriceByID(@Path("orderId") String orderId, @QueryMap HashMap<String, String> map);

    //空游--获取飞机运营公司报价
    @POST("user/quickflight/orders/{orderId}/aircraft/select")
    Observable<String> aircraftPriceByID(@Path("orderId") String orderId, @QueryMap HashMap<String, String> map);

    //生成飞机空游订单
    @POST("user/quickflight/orders")
    Observable<String> makeFlyTaxiOrder(@Body FlyTaxiBean bean);

    //生成飞行体验订单
    @POST("user/airtour/orders")
    Observable<String> makeTaxiOrder(@Body AirtourOrdersBean bean);

    //生成配训订单
    @POST("user/course/orders")
    Observable<String> submitCourseOrder(@Body CourseOrderBean courseOrderBean);

    //生成运输订单
    @POST("user/airtransport/orders")
    Observable<String> makeTransOrder(@Body MakeTransOrderBean makeTransOrderBean);

    //生成包机订单
    @POST("user/charter/orders")
    Observable<String> toOrders(@Body AirJetOrderBean airJetOrderBean);

    //生成调机航班订单
    @POST("user/ferryflight/orders")
    Observable<String> submitFerryFlightOrder(@Body AirjetFerryFlightsOrdersBean bean);

    //生成新HighEnd订单
    @POST("user/jettravel/orders")
    Observable<String> submitTravelOrder(@Body TravelOrderBean bean);

    /*-------------------查询-----------------------*/
    //Banners
    @GET("banners")
    Observable<List<BannersBean>> getBanners();

    //获取活动推广列表
    @GET("promotions")
    Observable<List<HomePromotionsBean>> getPromotions();

    //获取热门课程
    @GET("courses/hot")
    Observable<List<PeiXunBean>> getHot();

    //获取消息列表
    @GET("activity-messages")
    Observable<NoticeBean> getNoticeList(@QueryMap HashMap<String, String> map);

    //获取消息列表详情
    @GET("activity-messages/{noticeID}")
    Observable<NoticeBean.ContentBean> getNoticeDetail(@Path("noticeID") String id);

    //机场
    @GET("airports")
    Observable<AirportsBean> getAirports(@QueryMap Map<String, String> map);

    //弹窗广告
    @GET("banners?category=popup_ads")
    Observable<List<BannersBean>> getBannersPopup();

    //通过订单 ID 查询订单详细信息
    @GET("user/orders/{orderId}")
    Observable<OrderBean.ContentBean> getOrderDetailByID(@Path("orderId") String orderId);

    //查询帐号所有订单信息
    @GET("user/orders")
    Observable<Result<List<OrderBean.ContentBean>>> getAllOrdersList(@QueryMap Map<String, String> map);

    //待成行
    @GET("user/orders")
    Observable<Result<List<OrderBean.ContentBean>>> getPendingOrdersList(@QueryMap Map<String, String> map);

    //已成行
    @GET("user/orders")
    Observable<Result<List<OrderBean.ContentBean>>> getFinishedOrdersList(@QueryMap Map<String, String> map);

    //待退款
    @GET("user/orders")
    Observable<Result<List<OrderBean.ContentBean>>> getRefundOrdersList(@QueryMap Map<String, String> map);

    //已取消
    @GET("user/orders")
    Observable<Result<List<OrderBean.ContentBean>>> getCancelledOrdersList(@QueryMap Map<String, String> map);

    //通过URL查询订单详细信息
    @GET
    Observable<OrderBean.ContentBean> getOrders(@Url String url);

    //获取用户已保存的乘机人
    @GET("user/passengers")
    Observable<List<OrderBean.ContentBean.PassengersBean.PassengerBean>> getPassengerList();

    //获取用户已保存的乘机人
    @GET("user/passengers")
    Observable<List<PassengerInfoBean>> getPassengers();

    //保存乘机人
    @POST("user/passengers")
    Observable<OrderBean.ContentBean.PassengersBean.PassengerBean> addPassenger(@Body AddPassengerBean addPassengerBean);

    //获取专题文章
    @GET
    Observable<List<Topics>> getTopics(@Url String url);

    //删除乘机人
    @DELETE("user/passengers/{passengerId}")
    Observable<Result> deletePassenger(@Path("passengerId") String passengerId);

    //获取调机航班
    @GET("ferryflights")
    Observable<FerryFlightsBean> getFerryFlights(@Query("page") int page, @Query("pageSize") int pageSize);

    //获取订单支付信息
    @POST("user/orders/{orderId}/pay/{payMode}")
    Observable<PaymentInfoBean> getPaymentInfo(@Path("orderId") String orderId, @Path("payMode") String payMode);

    //获取订单支付信息
    @POST("user/orders/{orderId}/pay/{payMode}")
    Observable<WeChatPaymentInfoBean> getWeChatPaymentInfo(@Path("orderId") String orderId, @Path("payMode") String payMode);

    //通知服务端微信支付结果
    @POST("payment/wechat/client/notify")
    Observable<WeChatPayResultBean> notifyPayInfo(@Body PayNotifyBean payNotifyBean);

    //通知服务端支付宝支付结果
    @POST("payment/alipay/client/notify")
    Observable<WeChatPayResultBean> notifyPayInfoAli(@Body PayNotifyAliBean payNotifyBean);

    //上传头像
    @Multipart
    @POST("account/avatar")
    Observable<UpLoadImageBean> modifyPicFile(@Part MultipartBody.Part file);

    //查询用户信息
    @GET("account/profile")
    Observable<UserProfileBean> getprofile();

    //添加个人用户
    @POST("account")
    Observable<Result> postAccount(@Body AccountBean accountBean);

    //修改 密码
    @POST("account/password")
    Observable<String> modifyPwd(@Body ModifyPwdBean modifyPwdBean);

    //修改用户详细信息
    @PUT("account/profile")
    Observable<UserProfileBean> modifyProfile(@Body UserModifyBean userModifyBean);

    //获取产品详情
    @GET("products/{link}")
    Observable<AirJetHighEndTravelBean> requesProducts(@Path("link") String link);

    //包机公司
    @GET("airjets")
    Observable<List<AirJetBean>> getAirjets();

    //查询飞行体验列表
    @GET("tours")
    Observable<ToursBean> getTours(@QueryMap Map<String, String> map);

    // 飞行体验——详情
    @GET("tours/{product}")
    Observable<AirTaxiDetailBean> getDetail(@Path("product") String link);

    // 飞行体验——通过产品链接获取详情
    @GET("products/{product}")
    Observable<AirTaxiDetailBean> getDetailLink(@Path("product") String link);

    //飞行营地
    @GET("airclasses")
    Observable<Result<List<AirClassBean>>> requestAirClasses(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Returns one camp from the same airclasses collection that is paged just above; classId is
     * filled into the path and URL-encoded as a path segment, since encoded is not set.
     */
    @GET("airclasses/{classId}")
    Observable<AirClassBean> requestClassDetail(@Path("classId") String classId);

    //高端旅游
    @GET("jettravels")
    Observable<Result<List<AirJetHighEndTravelBean>>> requestAirJetTravels(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The GET annotation still applies to this method even though the comment sits between them;
     * the id becomes the last path segment under jettravels.
     */
    @GET("jettravels/{jettravelsId}")
    //高端旅游详情
    Observable<AirJetHighEndTravelBean> requestJetTravel(@Path("jettravelsId") String jettravelsId);

    /**
     * 获取最新课程
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @return Result<CourseList>
     */
    @GET("courses")
    Observable<Result<List<CourseBean>>> requestCourses(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取课程详细介绍
     *
     * @param courseId 课程Id
     * @return CourseBean
     */
    @GET("courses/{courseId}")
    Observable<CourseBean> requestCourseDetail(@Path("courseId") String courseId);

    /**
     * 获得课程的机型列表
     *
     * @return 数组
     */
    @GET("courses/aircraft-types")
    Observable<String[]> requestAircraftTypes();

    /**
     * 获得课程的地点列表
     *
     * @return 数组
     */
    @GET("courses/locations")
    Observable<String[]> requestLocations();

    /**
     * 学校
     *
     * @param page     页数
     * @param pageSize 每页数量
     * @return Result<School>
     */
    @GET("schools")
    Observable<Result<List<SchoolBean>>> requestSchools(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 学校
     *
     * @param schoolId 学校ID
     * @return School
     */
    @GET("schools/{schoolId}")
    Observable<SchoolBean> requestSchoolDetail(@Path("schoolId") String schoolId);

    /**
     * 按条件检索课程
     *
     * @param location     查询条件：课程举办地点
     * @param aircraftType 机型
     * @param page         页数
     * @param pageSize     每页数量
     * @return Result<CourseList>
     */
    @GET("courses")
    Observable<Result<List<CourseBean>>> requestCoursesFilter(@Query("location") String location,
                                                              @Query("aircraftType") String aircraftType,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    /**
     * Filters the course list by school instead of by location and aircraft type. The path is sent
     * as written, trailing slash included, so the request URL ends in courses/ followed by the
     * school, page and pageSize query.
     */
    @GET("courses/")
    Observable<Result<List<CourseBean>>> requestSchoolCourses(@Query("school") String school,@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Posts a new custom pick-up point and returns the raw response body as a String. That return
     * type needs a converter able to produce String on the Retrofit instance.
     */
    @POST("custom-landing-points")
    Observable<String> submitAddPoint(@Body AddPointBean.ContentBean contentBean);

    /**
     * 获取上车点列表
     *
     * @param queryMap 分页参数
     * @return Result
     */
    @GET("custom-landing-points")
    Observable<AddPointBean> getAddPointList(@QueryMap HashMap<String,String> queryMap);

    // 顺飞城际
    @GET("transports")
    Observable<TransPortNewBean> getTransPort(@QueryMap HashMap<String, String> map);

    //用户签到
    @POST("account/daily-signin")
    Observable<SignInBean> signIn(@Body UserProfileBean userProfileBean);

    //发送定制评论接口
    @POST("aircrafts/{aircraftId}/comments")
    Observable<String> sendAircraftsComment(@Path("aircraftId") String aircraftId, @QueryMap Map<String, String> queryMaps, @Body CommentBean commentBean);

    //发送普通评论接口
    @POST("comments")
    Observable<String> sendComment(@QueryMap Map<String, String> queryMaps, @Body CommentBean commentBean);

    //根据飞机请求评论列表
    @GET("aircrafts/{id}/comments")
    Observable<Result<List<CommentDataBean>>> getFlyTaxiAircraftComList(@Path("id") String id, @Query("page") int page, @Query("pageSize") int pageSize);

    //请求评论列表
    @GET("comments")
    Observable<Result<List<CommentDataBean>>> requestCommentList(@Query("product") String product,
                                                                 @Query("source") String source,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    //空游飞机feedback
    @GET("comments")
    Observable<Result<List<AirTransUserComBean.ContentBean>>> getAirTransComPort(@QueryMap Map<String, String> map);

    //顺飞城际飞机详情
    @GET("products/{product}")
    Observable<TransPortNewBean.ContentBean> getAirTransProducts(@Path("product") String flightId);

    //城际顺飞分类
    @GET("transports/flight/families")
    Observable<List<AirTransRouteKindBean>> getTransRouteKindList();

    //搜索
    @GET("search")
    Observable<SearchBean> requestSearchResult(@Query("q") String q);

    /**
     * Issues the same GET on account/profile with the same response type as getprofile, so both
     * emit the same data.
     */
    @GET("account/profile")
    Observable<UserProfileBean> requestSignInfo();

    /**
     * Parses the response into a plain String array, without the Result wrapper that the paged
     * list calls above use.
     */
    @GET("tours/flight/cities")
    Observable<String[]> getCities();

    /**
     * Fetches one venue template by id; its nested category and category-product types are the
     * items that VenueTemplatesTopAdapter and VenueTemplatesSaleAdapter bind.
     */
    @GET("venue-templates/{id}")
    Observable<VenueTemplatesBean> getVenueTemplates(@Path("id") String id);

    /**
     * This POST and the GET below share the venue-templates/{id} prefix and the CouponBean
     * response; they differ only in the verb and in the final segment, grab-coupon versus coupon.
     */
    @POST("venue-templates/{id}/grab-coupon")
    Observable<CouponBean> postGrabCoupon(@Path("id") String id);//优惠券请求ID

    /**
     * Reads coupon data for the same template id with a GET, with no request body.
     */
    @GET("venue-templates/{id}/coupon")
    Observable<CouponBean> getGrabCoupon(@Path("id") String id);//优惠券请求ID

    /**
     * Uses the same products path template as requesProducts, getDetailLink and
     * getAirTransProducts, and each of them parses the response into a different bean. The caller
     * therefore has to pick the method whose type matches the product behind the link.
     */
    @GET("products/{link}")
    Observable<CourseBean> requestProductsDetail(@Path("link") String link);//配训
}
