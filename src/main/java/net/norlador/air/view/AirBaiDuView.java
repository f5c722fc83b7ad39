/*
 * Screen callback receiving one loaded TransPortNewBean, plus IView's common hooks.
 */
package net.norlador.air.view;

import net.norlador.air.bean.TransPortNewBean;

/**
 * 普通交通的详情界面View层
 */
public interface AirBaiDuView extends IView {
    void success(TransPortNewBean bean);
}
