package net.norlador.air.widget.indexlib.IndexBar.bean;

import net.norlador.air.widget.indexlib.suspension.ISuspensionInterface;

/**
 * An entry of an indexed list. The index helper turns getTarget() into pinyin and takes the
 * pinyin's first letter (A-Z, else "#") as the entry's index tag, which is also the title the
 * suspension decoration shows. An entry that returns false from isNeedToPinyin (a header block)
 * keeps the tag it was given with setBaseIndexTag.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text to index, e.g. a city name. */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
