/*
 * Request body of POST account/password/reset: the mobile number, the SMS verification code
 * and the new password.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class ForgetPwdBean implements Serializable {
    private String mobile;
    private String verificationCode;
    private String newPassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
