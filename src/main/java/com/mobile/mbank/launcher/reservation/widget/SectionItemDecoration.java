/*
 * Reserves a gap above each row that starts a lettered section and paints a gray bar with the
 * letter in it. getItemOffsets and onDraw share hasTitle, so the bar is drawn exactly in the space
 * the offset created. Both read the city list, held by reference, through getSection.
 */
package com.mobile.mbank.launcher.reservation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.mobile.mbank.launcher.reservation.model.City;

import java.util.List;

/**
 * A letter bar above the first city of each section. The "#" section (the hot-city block) gets
 * none. The list is read live, so it follows sorting done after construction.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    private final List<City> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 28dp, converted to pixels once at construction using the display density.
     */
    private final int mTitleHeight;
    private final int mTextOffsetX;

    public SectionItemDecoration(Context context, List<City> data) {
        mData = data;
        mBgPaint.setColor(Color.parseColor("#f4f4f4"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                context.getResources().getDisplayMetrics());
        mTextOffsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }

    /**
     * For sections #, #, A, A, B, only positions 2 and 4 get titles. Positions outside the list,
     * such as -1 for a row with no adapter position, get none.
     */
    private boolean hasTitle(int position) {
        if (position < 0 || position >= mData.size()) {
            return false;
        }
        String section = mData.get(position).getSection();
        if ("#".equals(section)) {
            return false;
        }
        // Position 0 has no previous row to compare with, so a first row that is not "#" starts a
        // section.
        return position == 0 || !TextUtils.equals(section, mData.get(position - 1).getSection());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasTitle(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar's bottom is the row's top minus its top margin, so the bar fills the offset
            // above that margin.
            int bottom = child.getTop() - params.topMargin;
            c.drawRect(left, bottom - mTitleHeight, right, bottom, mBgPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Centers the text vertically in the bar. Ascent is negative, so subtracting half of
            // ascent plus descent moves the baseline down. For example, a 56px bar with ascent -26
            // and descent 7 gives a baseline at bottom minus 28 plus 9.5.
            float baseline = bottom - mTitleHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(mData.get(position).getSection(), left + mTextOffsetX, baseline, mTextPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top edge is offset; the other edges stay zero.
        outRect.set(0, hasTitle(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }
}
