/*
 * Plain data holder for one template group: its type codes, display dates, sizing, margins,
 * divider and colour settings, display strategy values and the child items it shows. Every value,
 * including sizes, margins and dates, is a String, so readers must parse them.
 */
package com.mobile.mbank.template.api.common.api.model;

import java.util.ArrayList;

public class TemplateGroupInfo {

    public String pageKey;
    public String floorType;
    public String title;
    public String noteType;
    public String styleType;
    public String floorName;
    public String cycleType;
    public String startDate;
    public String endData;
    /**
     * 是否需要固定帧大小
     * 1 不固定
     * 0 固定
     */
    public String isProgressBar;
    public String widthF;
    public String heightF;
    public String isleftRight;
    public String aspectRatio;
    public String isCustomized;
    public String picPositionType;
    public String instructions;
    public String isShowLine;
    public String isGap;
    public String leftMargin;
    public String rightMargin;
    public String topMargin;
    public String bottomMargin;
    public String divlineColor;
    public String color;
    public String picUrl;
    public String picHeight;
    public String strategyFrequency;
    public String strategyIntervalTime;
    public String strategyPeriod;
    public String divlineType;
    /**
     * Child items of this group; the field has no initializer, so it stays null until assigned.
     */
    public ArrayList<TemplateChildInfo> styleInfoList;

}
