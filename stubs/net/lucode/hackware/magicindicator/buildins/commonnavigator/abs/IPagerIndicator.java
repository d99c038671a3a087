// Stand-in for MagicIndicator's IPagerIndicator (hackware1993, not on Maven Central): the mark under the current tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Each tab's bounds and the bounds of its content (its text), in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> tabs, List<Rect> contents);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
