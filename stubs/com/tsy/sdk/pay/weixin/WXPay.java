// Stand-in for the tsy WeChat pay wrapper (com.tsy.sdk.pay.weixin) without the WeChat SDK. No
// payment is ever made: doPay checks the pay parameters (error 2 when one is missing), then reports
// error 1 when WeChat is not installed and error 3 (payment failed) when it is. Only test code may
// set paidForTests, which makes valid parameters report onSuccess.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {
    private static final int NO_OR_LOW_WX = 1;
    private static final int ERROR_PAY_PARAM = 2;
    private static final int ERROR_PAY = 3;
    private static final String[] PAY_KEYS =
            {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"};

    public static volatile boolean paidForTests;

    private static WXPay instance;

    private final Context context;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private WXPay(Context context) {
        this.context = context;
    }

    public static void init(Context context, String wxAppId) {
        if (instance == null) {
            instance = new WXPay(context.getApplicationContext());
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, WXPayResultCallBack callback) {
        if (!hasAllParams(payParam)) {
            callback.onError(ERROR_PAY_PARAM);
        } else if (paidForTests) {
            callback.onSuccess();
        } else if (!isWeChatInstalled()) {
            callback.onError(NO_OR_LOW_WX);
        } else {
            callback.onError(ERROR_PAY);
        }
    }

    private static boolean hasAllParams(String payParam) {
        if (payParam == null) {
            return false;
        }
        try {
            JSONObject param = new JSONObject(payParam);
            for (String key : PAY_KEYS) {
                if (TextUtils.isEmpty(param.optString(key))) {
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private boolean isWeChatInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
