/*
 * Screen callback delivering one AirportsBean, alongside IView's loading and error hooks.
 */
package net.norlador.air.view;

import net.norlador.air.bean.AirportsBean;

/**
 * 机场详情View层
 */
public interface AirPortsView extends IView {
    void success(AirportsBean airportsBean);
}
