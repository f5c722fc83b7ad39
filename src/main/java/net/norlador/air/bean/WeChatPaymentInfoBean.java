/*
 * Response of POST user/orders/{id}/pay/wechat: the parameters the WeChat client pays with.
 */
package net.norlador.air.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatPaymentInfoBean implements Serializable {
    public PaymentInfoBean paymentInfo;

    public static class PaymentInfoBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The "package" value; package is a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        /**
         * Prints the parameters as a JSON object behind the class name; callers drop the name and
         * turn packageX back into package before handing the text to the WeChat client.
         */
        @Override
        public String toString() {
            return "PaymentInfoBean{"
                    + "\"appid\":\"" + appid + "\","
                    + "\"partnerid\":\"" + partnerid + "\","
                    + "\"prepayid\":\"" + prepayid + "\","
                    + "\"packageX\":\"" + packageX + "\","
                    + "\"noncestr\":\"" + noncestr + "\","
                    + "\"timestamp\":\"" + timestamp + "\","
                    + "\"sign\":\"" + sign + "\""
                    + "}";
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
