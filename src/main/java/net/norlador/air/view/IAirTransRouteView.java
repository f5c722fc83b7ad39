/*
 * Delivers a loaded list of AirTransRouteKindBean entries to the screen.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.AirTransRouteKindBean;

public interface IAirTransRouteView extends IView {
    void getRouteKindListSuccess(List<AirTransRouteKindBean> list);
}
