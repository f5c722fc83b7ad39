package net.norlador.air.widget.indexlib.suspension;

/**
 * @description: 是否展示悬停效果
 */


public interface ISuspensionInterface {

    /**
     * 是否需要展示悬停抬头
     * @return 是否展示悬停
     */
    boolean isShowSuspension();

    /**
     * 获取悬停的抬头
     * @return 抬头
     */
    String getSuspensionTag();


}
