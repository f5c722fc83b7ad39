/*
 * Wraps three repository calls for fleet data. Each call subscribes on the IO scheduler and
 * delivers results on the Android main thread. The final flatMap(Observable::just) re-emits each
 * item unchanged, so subscribers receive the repository's values as they are.
 */
package net.norlador.air.data;

import java.util.HashMap;
import java.util.List;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.AirJetBean;
import net.norlador.air.bean.AirJetFleets;
import net.norlador.air.bean.FleetsProvidersBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirFleetSource {

    /**
     * The parameter map goes to the repository unchanged; this class adds no keys and does no
     * checks.
     */
    public Observable<AirJetFleets> getFleets(HashMap<String, String> mapPar) {
        return CampusRepository.getInstance().getFleets(mapPar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }


    /**
     * Each emission is a whole list, not one jet at a time.
     */
    public Observable<List<AirJetBean>> getAirjets() {
        return CampusRepository.getInstance().getAirjets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }

    public Observable<List<FleetsProvidersBean>> getFleetsProviders() {
        return CampusRepository.getInstance().getFleetsProviders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::just);
    }
}
