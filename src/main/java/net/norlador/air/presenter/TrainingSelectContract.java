package net.norlador.air.presenter;

import net.norlador.air.view.IView;

/**
 * Contract for the training filter picker: the training places or the aircraft types to choose
 * from.
 */
public interface TrainingSelectContract {

    interface BasePresenter {
        /**
         * 获取培训地点
         */
        void requestLocations();

        /**
         * 获取培训机型
         */
        void requestTypes();
    }

    interface View extends IView {
        void onLocationsData(String[] locations);

        void onAircraftTypeData(String[] types);
    }
}
