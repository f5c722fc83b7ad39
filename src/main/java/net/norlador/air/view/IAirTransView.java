/*
 * Callbacks for three results: an AirTransUserComBean.ContentBean list, one
 * TransPortNewBean.ContentBean, and the string returned after sending a comment.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.AirTransUserComBean;
import net.norlador.air.bean.TransPortNewBean;

public interface IAirTransView extends IView {

    void getComListSuccess(List<AirTransUserComBean.ContentBean> dataComBean);

    void getProductsSuccess(TransPortNewBean.ContentBean contentBean);

    void sendCommentSuccess(String str);
}
