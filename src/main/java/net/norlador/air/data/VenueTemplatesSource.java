/*
 * Backs the venue detail screen with three repository calls, one for templates and two for
 * coupons, each keyed by an id string. Every method runs its subscription on the io scheduler and
 * delivers results and errors on the Android main thread, re-emitting the repository's value
 * unchanged.
 */
package net.norlador.air.data;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.CouponBean;
import net.norlador.air.bean.VenueTemplatesBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 场地详情界面 Repository
 */

public class VenueTemplatesSource {
    /**
     * Emits the templates bean the repository returns for id.
     */
    public Observable<VenueTemplatesBean> getVenueTemplates(final String id){
        return CampusRepository
                .getInstance()
                .getVenueTemplates(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }

    /**
     * Uses the repository's getGrabCoupon, while postGrabCoupon below uses its post call; both
     * emit a CouponBean.
     */
    public Observable<CouponBean> getGrabCoupon(final String id){
        return CampusRepository
                .getInstance()
                .getGrabCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }

    /**
     * Differs from getGrabCoupon only in which repository method it calls, so callers choose by
     * that.
     */
    public Observable<CouponBean> postGrabCoupon(final String id){
        return CampusRepository
                .getInstance()
                .postGrabCoupon(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }
}
