/*
 * Home screen callbacks, each result arriving through its own method: a banner list, a single
 * popup banner, a promotion list and a topic list.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.BannersBean;
import net.norlador.air.bean.HomePromotionsBean;
import net.norlador.air.bean.Topics;

/**
 * 首页View层
 */
public interface HomeView extends IView{

    void success(List<BannersBean> bean);

    void successBannersPopup(BannersBean banners);

    void successPromotions(List<HomePromotionsBean> bean);

    void successTopics(List<Topics> topics);
}
