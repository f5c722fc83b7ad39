/*
 * Callbacks for submitting and listing added points: message strings for submit success or
 * failure, AddPointBean results for first and appended loads, and a load-more failure.
 */
package net.norlador.air.view;

import net.norlador.air.bean.AddPointBean;

/**
 * 用户添加点View层
 */
public interface IUserAddPointView extends IView{
    void submitAddPointSuccess(String msg);

    void getAddPointListSuccess(AddPointBean addPointBean);

    void getAddPointListLoadMoreSuccess(AddPointBean addPointBean);

    void getAddPointListLoadMoreFailed();

    void submitAddPointFailed(String msg);
}
