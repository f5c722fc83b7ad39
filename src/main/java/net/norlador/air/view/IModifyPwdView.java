/*
 * A single no-argument callback signals that the password change succeeded.
 */
package net.norlador.air.view;

public interface IModifyPwdView extends IView {

    void modifyPwdSuccess();
}
