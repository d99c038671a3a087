/*
 * Draws a horizontal divider under each row of a vertical list. The base class asks this class for
 * each row's bounds and offsets, and both take the thickness from the size provider for that
 * position. The Builder only collects the two providers and hands them to the constructor.
 */
package com.mobile.mbank.base.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines under the rows of a vertical list, across the list's width inside its padding.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder.colorProvider, builder.sizeProvider);
    }

    @Override
    protected Rect getDividerBound(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line starts below the row's bottom margin and follows translationY, so it moves with
        // the row during item animations; bottom 200, margin 8 and translation 0 give a top of
        // 208.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft(), top,
                parent.getWidth() - parent.getPaddingRight(),
                top + mSizeProvider.dividerSize(position, parent));
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Reserves exactly the divider's thickness below each row, so the line drawn in onDraw
        // fills that gap.
        outRect.set(0, 0, 0, mSizeProvider.dividerSize(position, parent));
    }

    /**
     * Both providers must be set before build.
     */
    public static class Builder {
        private ColorProvider colorProvider;
        private SizeProvider sizeProvider;

        /**
         * The context is not kept.
         */
        public Builder(Context context) {
        }

        public Builder colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return this;
        }

        public Builder sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
