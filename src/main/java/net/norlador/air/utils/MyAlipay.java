package net.norlador.air.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through Alipay with the signed order string from the server. PayTask.payV2
 * blocks, so it runs on a worker thread; the outcome comes back on the main thread as one
 * callback, chosen by the result's "resultStatus".
 */
public class MyAlipay {

    /**
     * The result could not be read (no result, or no resultStatus).
     */
    public static final int ERROR_RESULT = 1;
    /**
     * The payment failed (status 4000), or there was no order string to pay.
     */
    public static final int ERROR_PAY = 2;
    /**
     * Network error (status 6002).
     */
    public static final int ERROR_NETWORK = 3;
    /**
     * Any other status.
     */
    public static final int ERROR_OTHER = 4;

    private final Activity mActivity;
    private final String mPayInfo;
    private final AlipayResultCallBack mCallback;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface AlipayResultCallBack {
        /**
         * Paid (status 9000); map is the raw result (resultStatus, result, memo).
         */
        void onSuccess(Map<String, String> map);

        /**
         * The outcome is not known yet (status 8000 or 6004); the server decides.
         */
        void onDealing();

        void onError(int errorCode);

        /**
         * The user cancelled (status 6001).
         */
        void onCancel();
    }

    public MyAlipay(Activity activity, String payInfo, AlipayResultCallBack callback) {
        mActivity = activity;
        mPayInfo = payInfo;
        mCallback = callback;
    }

    public void doPay() {
        if (TextUtils.isEmpty(mPayInfo)) {
            mCallback.onError(ERROR_PAY);
            return;
        }
        new Thread(() -> {
            final Map<String, String> result = new PayTask(mActivity).payV2(mPayInfo, true);
            mMainHandler.post(() -> dispatch(result));
        }, "alipay").start();
    }

    private void dispatch(Map<String, String> result) {
        String status = result == null ? null : result.get("resultStatus");
        if (TextUtils.isEmpty(status)) {
            mCallback.onError(ERROR_RESULT);
            return;
        }
        switch (status) {
            case "9000":
                mCallback.onSuccess(result);
                break;
            case "8000":
            case "6004":
                mCallback.onDealing();
                break;
            case "6001":
                mCallback.onCancel();
                break;
            case "6002":
                mCallback.onError(ERROR_NETWORK);
                break;
            case "4000":
                mCallback.onError(ERROR_PAY);
                break;
            default:
                mCallback.onError(ERROR_OTHER);
                break;
        }
    }
}
