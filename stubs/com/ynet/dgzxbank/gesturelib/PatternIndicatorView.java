// Stand-in for the bank's gesture library PatternIndicatorView (bank-private, no artifact): a small 3x3 preview of the cells a gesture passed through.
package com.ynet.dgzxbank.gesturelib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private static final int SIZE = 3;
    private static final int NORMAL_COLOR = 0xFFCCCCCC;
    private static final int HIT_COLOR = 0xFF4794FF;
    private static final int ERROR_COLOR = 0xFFFF4444;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> hitList = new ArrayList<>();
    private boolean isError;

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the cells in hitList (row * 3 + column) as passed through, in the error colour when
     * isError.
     */
    public void updateState(List<Integer> hitList, boolean isError) {
        this.hitList.clear();
        if (hitList != null) {
            this.hitList.addAll(hitList);
        }
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / (float) SIZE;
        float radius = cell / 2 - paint.getStrokeWidth() * 2;
        for (int i = 0; i < SIZE * SIZE; i++) {
            boolean hit = hitList.contains(i);
            paint.setStyle(hit ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(hit ? (isError ? ERROR_COLOR : HIT_COLOR) : NORMAL_COLOR);
            canvas.drawCircle(cell * (i % SIZE + 0.5f), cell * (i / SIZE + 0.5f), radius, paint);
        }
    }
}
