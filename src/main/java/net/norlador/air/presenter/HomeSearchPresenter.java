/*
 * Runs a keyword search through HSearchSouce and gives the view one flat list of results. On the
 * io thread, the response is flattened into a fixed order: airtours, airtransports, ferryflights,
 * jettravels, courses. Ferry flights marked expired are left out. buildItems stamps a group name
 * on each item in place before the list reaches the main thread.
 */
package net.norlador.air.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.norlador.air.bean.SearchBean;
import net.norlador.air.data.HSearchSouce;
import net.norlador.air.utils.NetUtil;
import net.norlador.air.view.HSearchView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HomeSearchPresenter extends Presenter {

    private Context mContext;
    private HSearchView mView;
    private HSearchSouce mSouce;

    public HomeSearchPresenter(HSearchView view, Context context) {
        this.mContext = context;
        this.mView = view;
        this.mSouce = new HSearchSouce();
    }

    public void doSearch(String keyWord) {
        if (!NetUtil.isNetworkAvailable(mContext)) {
            mView.onNoNetwork();
        } else {
            addSubscription(mSouce.search(keyWord).doOnSubscribe(() -> {
                mView.showLoading();
            }).observeOn(Schedulers.io()).map(new Func1<SearchBean, List<SearchBean.Item>>() {
                @Override
                public List<SearchBean.Item> call(SearchBean searchBean) {
                    List<SearchBean.Item> items = new ArrayList<>();
                    //观光飞行
                    items.addAll(buildItems("airtours", searchBean.airtours));
                    //通勤航旅
                    items.addAll(buildItems("airtransports", searchBean.airtransports));
                    //特价调机
                    List<SearchBean.Item> itemList = new ArrayList<>();
                    // A null ferryflights list yields no items for that group, the same as an
                    // empty one.
                    if (searchBean.ferryflights != null) {
                        for (int i = 0; i < searchBean.ferryflights.size(); i++) {
                            if (!searchBean.ferryflights.get(i).expired) {
                                itemList.add(searchBean.ferryflights.get(i));
                            }
                        }
                    }
                    items.addAll(buildItems("ferryflights", itemList));
                    //高端出行
                    items.addAll(buildItems("jettravels", searchBean.jettravels));
                    //飞行培训
                    items.addAll(buildItems("courses", searchBean.courses));
                    return items;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<SearchBean.Item>>() {
                @Override
                public void onCompleted() {
                    mView.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    mView.hideLoading();
                    // The view gets a fixed message instead of the exception text, and the stack
                    // trace is only printed.
                    mView.showError("搜索失败");
                }

                @Override
                public void onNext(List<SearchBean.Item> items) {
                    // Loading is not hidden here; that happens when onCompleted follows.
                    mView.updateView(items);
                }
            }));
        }
    }

    /**
     * Sets groupName on the given item objects themselves and returns a new list of them. A null
     * or empty input returns an empty list, and an unknown group leaves each item's groupName
     * unchanged.
     */
    private List<SearchBean.Item> buildItems(String group, List<SearchBean.Item> items4build) {
        List<SearchBean.Item> items = new ArrayList<>();
        if (items4build != null && items4build.size() > 0) {
            for (SearchBean.Item item : items4build) {                   //观光飞行
                if (TextUtils.equals(group, "airtours")) item.groupName = "观光飞行";
                //通勤航旅
                if (TextUtils.equals(group, "airtransports")) item.groupName = "通勤航旅";
                //特价调机
                if (TextUtils.equals(group, "ferryflights")) item.groupName = "特价调机";
                //高端出行
                if (TextUtils.equals(group, "jettravels")) item.groupName = "高端出行";
                //飞行培训
                if (TextUtils.equals(group, "courses")) item.groupName = "飞行培训";
                items.add(item);
            }
        }
        return items;
    }

}
