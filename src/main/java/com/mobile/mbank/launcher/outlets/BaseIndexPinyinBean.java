/*
 * Adds the text to convert to pinyin, which parseSortKey reads through getTarget.
 */
package com.mobile.mbank.launcher.outlets;

public abstract class BaseIndexPinyinBean  extends BaseIndexBean{

    public abstract String getTarget();//得到目标
    public abstract boolean isNeedToPinyin();
}
