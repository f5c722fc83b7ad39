/*
 * Screen callback delivering one AirTaxiDetailBean, alongside IView's loading and error hooks.
 */
package net.norlador.air.view;

import net.norlador.air.bean.AirTaxiDetailBean;

/**
 * 专机详情界面View层
 */
public interface AirTaxiDetailView extends IView {
    void success(AirTaxiDetailBean bean);
}
