/*
 * Shared integer codes, a mutable app id and string keys used across the app. The integer codes
 * fall into three groups: product and order kinds, screen modes, and a pair of fly on/off flags.
 * All of the integer values differ from one another, even across groups.
 */
package net.norlador.air.data;

public class NorlaDorConstant {

    public static final int PRODUCT_MODEL = 666;
    public static final int ORDER_MODEL = 777;
    public static final int TRAINING_COURSE = 999;
    public static final int JET_TRAVEL = 888;
    public static final int JET_AIRCRAFT = 2222;
    public static final int FLEET_AIRCRAFT = 3333;
    public static final int TRANS_AIRCRAFT = 2121;
    public static final int TAIX_AIRCRAFT = 2323;
    public static final int FLY_AIRCRAFT = 4444;
    public static final int JET_FERRY = 1365;
    public static final int ORDER_FLYTAXI = 1638;

    /**
     * Mode codes; each value differs from the product and order codes above.
     */
    public static final int AIR_TOUR_MODE = 130;
    public static final int JET_MODE = 546;
    public static final int ORDER_LIST_MODE = 1092;
    public static final int AIR_TRANS_MODE = 65;
    public static final int MAKE_ORDER_FAILED_MODE = 195;
    public static final int PAY_MODE = 819;

    public static final int FLY_ON_FLAG = 111;
    public static final int FLY_OFF_FLAG = 222;

    /**
     * Not final, so it can be reassigned at runtime, and every reader sees the latest value.
     */
    public static String wechatID = "YOUR_WECHAT_APP_ID";

    /**
     * The class is not static, but its fields are compile-time constants, so code can read them as
     * NorlaDorConstant.EventBus.NAME without an instance.
     */
    public class EventBus {
        public static final String TOSETUSERINFO = "to_set_user_info";
        public static final String TO_REFRESH_PASSENGER = "to_refresh_passenger";
        public static final String MAKE_ORDER_SUCCESS = "make_order_success";
        public static final String PASS_AIR_COMPANY = "air_trans.PASS_AIR_COMPANY";
        public static final String REFRESH_ORDER_LIST = "air_trans.REFRESH_ORDER_LIST";
        public static final String makeOrderSuccessFinishThis = "makeOrderSuccessFinishThis";
        public static final String ROUTE_CHOOSE = "route_choose";
        public static final String flyOnFlag = "EVENT_BUS_FLY_ON_FLAG";
        public static final String flyOffFlag = "EVENT_BUS_FLY_OFF_FLAG";
        public static final String searchPageFlag = "SEARCH_PAGE_FLAG";
        public static final String mapPageFlag = "MAP_PAGE_FLAG";
        public static final String userAddPointSuccess = "USER_ADD_POINT_SUCCESS";
    }
}
