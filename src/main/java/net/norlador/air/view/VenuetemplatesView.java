/*
 * Venue screen callbacks: one VenueTemplatesBean, and CouponBean results both for loading coupons
 * and for adding one.
 */
package net.norlador.air.view;

import net.norlador.air.bean.CouponBean;
import net.norlador.air.bean.VenueTemplatesBean;

/**
 * 场馆功能界面view层
 */
public interface VenuetemplatesView extends IView{
    void success(VenueTemplatesBean bean);

    void successCoupon(CouponBean bean);

    void successAddCoupon(CouponBean bean);
}
