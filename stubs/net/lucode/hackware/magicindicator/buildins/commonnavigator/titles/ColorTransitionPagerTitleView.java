// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (hackware1993, not on Maven Central): a simple tab title; the app only jumps between tabs, so its colour changes at once.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
