/*
 * Gives three location lookups of the shared repository: cities for a query map, distinct-city
 * apron entries and a price algorithm. Each subscribes on the IO scheduler and emits on the
 * Android main thread.
 */
package net.norlador.air.data;

import java.util.List;
import java.util.Map;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.ApronCityBean;
import net.norlador.air.bean.ApronInDistinctCityBean;
import net.norlador.air.bean.PriceAlgorithmBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationSource {

    public Observable<List<ApronCityBean>> getContainPointCityList(Map<String, String> mapCity ) {

        // The repository method itself runs on the caller's thread to build the Observable, and
        // subscribeOn moves only the subscription to the IO scheduler.
        return CampusRepository.getInstance().getContainPointCityList( mapCity ).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .map( contentBeanResult -> contentBeanResult );
    }

    public Observable<List<ApronInDistinctCityBean>> getApronInDistinctCities( ) {

        return CampusRepository.getInstance().getApronInDistinctCities()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .map( contentBeanResult -> contentBeanResult );
    }


    /**
     * The identity map lambda keeps each value and its type as they are.
     */
    public Observable<PriceAlgorithmBean> getPriceAlgorithm() {

        return CampusRepository.getInstance().getPriceAlgorithm()
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .map( contentBeanResult -> contentBeanResult );
    }
}
