/*
 * Profile editing callbacks: an UpLoadImageBean after an image upload, and an updated
 * UserProfileBean.
 */
package net.norlador.air.view;

import net.norlador.air.bean.UpLoadImageBean;
import net.norlador.air.bean.UserProfileBean;

/**
 * 用户修改个人信息界面
 */
public interface ModifyView extends IView{

    void upLoadImageSuccess(UpLoadImageBean bean);

    void success(UserProfileBean bean);
}
