// Stand-in for MagicIndicator's IPagerTitleView (hackware1993, not on Maven Central): a tab title that shows whether it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * Width in pixels of what the title draws (its text), for an indicator that wraps the content.
     */
    int getContentWidth();
}
