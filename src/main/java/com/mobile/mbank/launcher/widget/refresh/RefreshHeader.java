package com.mobile.mbank.launcher.widget.refresh;

/**
 * Contract for pull-to-refresh headers. getRefreshDragDistance is the full header height that
 * onPositionChange measures against. getType tells the plain header (0) from the fixed one (1).
 */
public interface RefreshHeader {

    /**
     * 初始化
     */
    void reset();


    /**
     * 滑动
     */
    void pull();

    /**
     * 刷新中
     */
    void refreshing();

    /**
     * 动画
     * @param currentPos 当前位置
     * @param lastPos 上次位置
     * @param refreshPos 刷新位置
     * @param isTouch 是否触摸
     * @param state  状态
     */
    void onPositionChange(float currentPos, float lastPos, float refreshPos,
                          boolean isTouch, RefreshLayout.State state);

    /**
     * 完成
     */
    void complete();

    /**
     * 刷新的高度
     * @return
     */
    int getRefreshDragDistance();

    /**
     * 距离顶部距离
     * @return
     */
    int getOffsetTop();

    /**
     * 设置距离顶部距离
     * @param offsetTop
     */
    void setOffsetTop(int offsetTop);

    /**
     * 刷新的类型
     * @return
     */
    int getType();

    /**
     * 下拉惊喜的距离(返回的是位移量 而不是总的刷新容器的高度)
     * @return
     */
    int getSurpriseDistance();

}
