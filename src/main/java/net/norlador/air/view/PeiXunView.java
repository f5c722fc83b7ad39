/*
 * Delivers a loaded list of PeiXunBean items to the screen.
 */
package net.norlador.air.view;

import java.util.List;

import net.norlador.air.bean.PeiXunBean;

/**
 * 培训界面view层
 */
public interface PeiXunView extends IView{
    void success(List<PeiXunBean> mPeiXunBeanList);
}
