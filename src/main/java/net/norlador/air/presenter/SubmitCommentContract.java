/*
 * Defines the comment submission contract: the presenter submits tags, points, feilu and an order
 * id, and the view gets onCommentSuccess.
 */
package net.norlador.air.presenter;

import net.norlador.air.view.IView;

public interface SubmitCommentContract {

    interface View extends IView {
        void onCommentSuccess();
    }

    interface BasePresenter {

        void submitComment(String tags, String pointsStr, String feilu, String orderId);

    }
}
