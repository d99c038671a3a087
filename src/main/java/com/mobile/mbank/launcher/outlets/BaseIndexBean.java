/*
 * Holds the pinyin index data shared by list items: the uppercase first letter used as the group
 * key, the whole and simple spellings, and a flag marking an item that starts its own letter
 * group. The setters return the bean itself so calls can be chained, and isShowSuspension returns
 * true here.
 */
package com.mobile.mbank.launcher.outlets;

public abstract class BaseIndexBean implements ISuspensionInterface {

    public  String pinyinFirstHead;
    public  String wholeSpell;//目标的汉字全拼 例如SHANGHAISHI
    public  String simpleSpell;//目标的汉字简拼 例如：SHSH

    private boolean isTitle = false;//是否单独为一组


    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }








    public BaseIndexBean setPyFirstHead(String pyFirstHead) {
        this.pinyinFirstHead = pyFirstHead;
        return this;
    }
    public String getWholeSpell() {
        return wholeSpell;
    }

    public BaseIndexBean setWholeSpell(String wholeSpell) {
        this.wholeSpell = wholeSpell;
        return this;
    }

    public String getSimpleSpell() {
        return simpleSpell;
    }

    public BaseIndexBean setSimpleSpell(String simpleSpell) {
        this.simpleSpell = simpleSpell;
        return this;
    }

    @Override
    public String getPinyinFirstHead() {
        return pinyinFirstHead;
    }
    @Override
    public boolean isShowSuspension(){
        return true;
    }
}
