/*
 * Request body of POST account/auth: the principal (user name or mobile number) and its
 * credential (password).
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String principal;
    private String credential;

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }
}
