/*
 * Lets a list item report its group letter and whether it shows a floating group header.
 */
package com.mobile.mbank.launcher.outlets;

public interface ISuspensionInterface {
    boolean isShowSuspension();
    String getPinyinFirstHead();
}
