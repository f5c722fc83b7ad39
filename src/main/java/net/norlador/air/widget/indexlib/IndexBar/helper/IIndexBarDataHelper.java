package net.norlador.air.widget.indexlib.IndexBar.helper;

import java.util.List;

import net.norlador.air.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 类描述：索引栏数据处理
 */
public interface IIndexBarDataHelper {
    /**
     * 转化为拼音
     * @param data
     * @return
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data);

    /**
     * 排序
     * @param data
     * @return
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data);

    /**
     * 获取索引数据
     * @param data
     * @param indexDataList
     * @return
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> data, List<String> indexDataList);

    /**
     * 填充
     * @param data
     * @return
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> data);

}
