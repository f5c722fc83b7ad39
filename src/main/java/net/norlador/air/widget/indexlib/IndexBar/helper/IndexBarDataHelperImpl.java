/*
 * Works in three stages on one list: convert sets pinyin, fillInexTag derives the tag from it, and
 * sortSourceDatas runs both and then sorts. getSortedIndexDatas reads the tags back out as
 * distinct labels. Every method returns this for chaining and does nothing on a null list.
 */
package net.norlador.air.widget.indexlib.IndexBar.helper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.norlador.air.utils.CharacterParser;
import net.norlador.air.widget.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Index data for IndexBar: pinyin through the app's CharacterParser, the first pinyin letter as
 * the tag ("#" when it is not a letter), and entries ordered by tag ("#" last), then by pinyin.
 * Entries that do not need pinyin keep their own pinyin and tag.
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {

    /**
     * Tag for an entry whose pinyin is empty or does not start with a letter; sorting puts it
     * last.
     */
    private static final String OTHER_TAG = "#";

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : data) {
            if (bean.isNeedToPinyin()) {
                String target = bean.getTarget();
                // A null target gets empty pinyin, which fillInexTag then turns into the "#" tag.
                bean.setBaseIndexPinyin(target == null ? "" : CharacterParser.getInstance().getSelling(target));
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : data) {
            if (bean.isNeedToPinyin()) {
                String pinyin = bean.getBaseIndexPinyin();
                // Locale.US keeps the upper-casing independent of the device language. Example:
                // "beijing" gives "B", while "123" gives "1", which fails the A-Z test below and
                // becomes "#".
                String tag = pinyin == null || pinyin.isEmpty() ? OTHER_TAG : pinyin.substring(0, 1).toUpperCase(Locale.US);
                bean.setBaseIndexTag(tag.matches("[A-Z]") ? tag : OTHER_TAG);
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> data) {
        if (data == null) {
            return this;
        }
        convert(data);
        fillInexTag(data);
        // Each entry needs a non-null tag here, which holds for entries tagged above; an entry
        // that skips pinyin must already have one from setBaseIndexTag.
        Collections.sort(data, (a, b) -> {
            String tagA = a.getBaseIndexTag();
            String tagB = b.getBaseIndexTag();
            if (!tagA.equals(tagB)) {
                if (OTHER_TAG.equals(tagA)) {
                    return 1;
                }
                if (OTHER_TAG.equals(tagB)) {
                    return -1;
                }
                return tagA.compareTo(tagB);
            }
            // String.valueOf turns a null pinyin into the text "null" rather than throwing.
            return String.valueOf(a.getBaseIndexPinyin()).compareTo(String.valueOf(b.getBaseIndexPinyin()));
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> data, List<String> indexDataList) {
        if (data == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : data) {
            String tag = bean.getBaseIndexTag();
            // Keeps the first appearance of each tag, so on sorted data the labels come out in
            // sort order. The list is only appended to; the caller clears it first.
            if (tag != null && !indexDataList.contains(tag)) {
                indexDataList.add(tag);
            }
        }
        return this;
    }
}
