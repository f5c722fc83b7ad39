/*
 * Request body of POST account/password: the current password and the new one.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class ModifyPwdBean implements Serializable {
    private String oldPassword;
    private String newPassword;

    public ModifyPwdBean(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
