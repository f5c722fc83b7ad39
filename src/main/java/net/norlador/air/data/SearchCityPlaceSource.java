/*
 * Fetches recommended locations for the city and place search screen from the CampusRepository
 * singleton off the main thread, delivering the list on the main thread.
 */
package net.norlador.air.data;

import java.util.List;
import java.util.Map;

import net.norlador.air.api.CampusRepository;
import net.norlador.air.bean.SearchPlaceBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索城市地点界面 Repository
 */

public class SearchCityPlaceSource {
    /**
     * The map of query values goes to the repository as given; the flatMap just re-emits each
     * list.
     */
    public Observable<List<SearchPlaceBean>> getRecommendLocList(Map<String, String> mapCity){
        return CampusRepository
                .getInstance()
                .getRecommendLocList(mapCity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    return Observable.just(result);
                });
    }
}
