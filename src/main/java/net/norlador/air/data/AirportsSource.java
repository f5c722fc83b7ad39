/*
 * Fetches airport data from the shared repository instance, passing the query map through as-is,
 * subscribing on the IO scheduler and delivering each AirportsBean on the Android main thread.
 */
package net.norlador.air.data;

import java.util.HashMap;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirportsBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirportsSource {



        public Observable<AirportsBean> getAirports(HashMap<String, String> mapPar) {
            return CampusRepository.getInstance().getAirports( mapPar )
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .flatMap( result -> Observable.just( result ) );
        }


}
