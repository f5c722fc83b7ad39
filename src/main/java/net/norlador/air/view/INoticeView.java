/*
 * Notice callbacks: a NoticeBean for the first and for appended list loads, a no-argument
 * load-more failure, and one ContentBean for a detail.
 */
package net.norlador.air.view;

import net.norlador.air.bean.NoticeBean;

/**
 * 公告列表
 *
 */
public interface INoticeView extends IView {

    void getNoticeListSuccess(NoticeBean noticeBean);

    void getNoticeListLoadMoreSuccess(NoticeBean noticeBean);

    void getNoticeListLoadMoreFailed();

    void getNoticeDetailSuccess(NoticeBean.ContentBean noticeBean);
}
