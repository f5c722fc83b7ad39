/*
 * Keeps the context and a LocationSource created in its constructor. It declares no methods, and
 * the view argument is not stored.
 */
package net.norlador.air.presenter;

import android.content.Context;

import net.norlador.air.data.LocationSource;
import net.norlador.air.view.ILocationDetailView;

/**
 * 地点相关的页面展示
 */
public class LocationDetailPresenter extends Presenter {

    private Context mContext;

    private LocationSource mSource;

    public LocationDetailPresenter(Context context, ILocationDetailView iView) {
        this.mContext = context;
        mSource = new LocationSource();
    }

}
