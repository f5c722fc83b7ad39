/*
 * Stand-in for the Alipay SDK's PayTask (the SDK is not part of this build). No payment is ever
 * made: payV2 answers "6001" (the user cancelled), or "4000" (payment failed) for an empty order
 * string. Only test code may set paidForTest, which makes it answer "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Test-only switch: when true, a non-empty order string is reported as paid.
     */
    public static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Result map with "resultStatus", "result" and "memo", as the SDK returns it.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
        } else if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
