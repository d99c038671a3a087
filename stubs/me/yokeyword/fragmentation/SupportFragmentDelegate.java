// Stand-in for the Fragmentation library's SupportFragmentDelegate (me.yokeyword, not on Maven Central): gives a fragment's view a default background.
package me.yokeyword.fragmentation;

import android.graphics.Color;
import android.view.View;

public class SupportFragmentDelegate {

    public SupportFragmentDelegate(ISupportFragment support) {
    }

    /**
     * Gives a view without a background a white one, so fragments stacked in one container don't
     * show through each other.
     */
    public void setBackground(View view) {
        if (view.getBackground() == null) {
            view.setBackgroundColor(Color.WHITE);
        }
    }
}
