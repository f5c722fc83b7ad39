/*
 * Request body of POST account: registers a user by mobile number with the SMS verification
 * code and a password.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class AccountBean implements Serializable {
    private String mobile;
    private String verificationCode;
    private String password;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
