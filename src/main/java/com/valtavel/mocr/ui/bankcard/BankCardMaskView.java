/*
 * Draws the scan overlay for a bank card: a dark mask outside a target rectangle, a translucent
 * white border with corner brackets, full-length highlight lines on any flagged edges, and a
 * centered tip below the rectangle. Nothing is drawn until setMaskRect supplies a rectangle, and
 * that call also captures the font metrics that onDraw needs for the tip. setLineFlag and
 * setMaskRect request a redraw through postInvalidate, so callers on other threads can use them.
 * The paints copy colors and stroke widths only once, in the constructor.
 */
package com.valtavel.mocr.ui.bankcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

final class BankCardMaskView extends View {


    /**
     * The paints read these color fields only in the constructor, so assigning them afterwards
     * does not change what is drawn.
     */
    public int cornerColor = 0xff00ff00;
    public int foundBoundColor = 0xa000ff00;
    public int maskColor = 0x80000000;
    /**
     * Edge flags in the order left, top, right, bottom; an edge is highlighted only when its flag
     * is exactly 1.
     */
    private int leftLine = 0;
    private int topLine = 0;
    private int rightLine = 0;
    private int bottomLine = 0;


    private float cornerStrokeWidth = 10;
    private float foundBoundStrokeWidth = 10;

    private Rect maskRect = null;

    /**
     * Default tip drawn centered under the mask rectangle; onDraw skips it when null.
     */
    private String tips = "请将银行卡正面置于此区域，并对齐扫描框边缘";

    /**
     * Stays null until setMaskRect runs, and onDraw draws no tip while it is null.
     */
    private Paint.FontMetrics fontMetrics;


    private final Paint paintMask;
    private final Paint paintLine;
    private final Paint paintFoundBoundLine;
    private final Paint paintBoundLine;
    private final Paint paintText;

    public BankCardMaskView(Context context) {
        super(context);

        paintMask = new Paint();
        paintMask.setColor(maskColor);

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(cornerColor);
        paintLine.setStrokeWidth(cornerStrokeWidth);
        paintLine.setAntiAlias(true);
        paintLine.setStrokeCap(Paint.Cap.SQUARE);

        paintFoundBoundLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFoundBoundLine.setColor(foundBoundColor);
        paintFoundBoundLine.setStrokeWidth(foundBoundStrokeWidth);
        paintFoundBoundLine.setAntiAlias(true);

        paintBoundLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBoundLine.setColor(0x80ffffff);
        paintBoundLine.setStrokeWidth(cornerStrokeWidth);
        paintBoundLine.setAntiAlias(true);
        paintBoundLine.setStyle(Paint.Style.STROKE);

        paintText = new Paint();
        paintText.setTextSize(45);
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setColor(0xffffffff);

    }

    /**
     * Invalidates only when at least one of the four flags changes, so repeated identical
     * per-frame updates cause no redraw.
     */
    public void setLineFlag(int left,int top,int right,int bottom){
        if(left != leftLine ||
                top != topLine ||
                right != rightLine ||
                bottom != bottomLine){
            leftLine = left;
            topLine = top;
            rightLine = right;
            bottomLine = bottom;

            this.postInvalidate();
        }
    }

    private void drawCorner(android.graphics.Canvas canvas, android.graphics.Rect rect) {
        int w, h;
        // Bracket arm length is a tenth of the rectangle height and is used for both arms, e.g. a
        // height of 300 gives 30 px arms in each direction.
        h = rect.height() / 10;
        w = h;
        int l = rect.left;
        int t = rect.top;
        int r = rect.right;
        int b = rect.bottom;
        // The border is drawn first so the brackets and edge highlights paint over it.
        canvas.drawRect(rect, paintBoundLine);
        // left top
        canvas.drawLine(l, t, l + w, t, paintLine);
        canvas.drawLine(l, t, l, t + h, paintLine);
        //right top
        canvas.drawLine(r, t, r - w, t, paintLine);
        canvas.drawLine(r, t, r, t + h, paintLine);
        // left bottom
        canvas.drawLine(l, b, l + w, b, paintLine);
        canvas.drawLine(l, b, l, b - h, paintLine);
        //right bottom
        canvas.drawLine(r, b, r - w, b, paintLine);
        canvas.drawLine(r, b, r, b - h, paintLine);

        // Highlights span the whole edge from corner to corner.
        if(leftLine == 1){
            canvas.drawLine(l,t,l,b,paintFoundBoundLine);
        }
        if(rightLine == 1){
            canvas.drawLine(r,t,r,b,paintFoundBoundLine);
        }
        if(topLine == 1){
            canvas.drawLine(l,t,r,t,paintFoundBoundLine);
        }
        if(bottomLine == 1){
            canvas.drawLine(l,b,r,b,paintFoundBoundLine);
        }
    }

    /**
     * Covers four bands: full width above the rectangle, the strips to its left and right, and
     * full width below it, leaving the interior clear.
     */
    private void drawMask(android.graphics.Canvas canvas, android.graphics.Rect rect) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, rect.top, paintMask);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paintMask);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, paintMask);
        canvas.drawRect(0, rect.bottom, width, height, paintMask);
    }

    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        if (maskRect != null) {
            drawMask(canvas, maskRect);
            drawCorner(canvas, maskRect);
            if (tips != null && fontMetrics != null) {
                // The tip baseline starts half a font height below the rectangle and, if still
                // inside the view, moves halfway toward the bottom. Example: view height 1000,
                // bottom 800, font height 60 gives 830, then 830 + 85 = 915.
                float fontHeight = (fontMetrics.bottom - fontMetrics.top);
                float textBaseY = maskRect.bottom + (fontHeight / 2);
                if (textBaseY < getHeight()) {
                    textBaseY += ((getHeight() - textBaseY) / 2);
                }
                canvas.drawText(tips, maskRect.centerX(), textBaseY, paintText);
            }
        }
    }

    public Rect getMaskRect() {
        return maskRect;
    }

    public void setMaskRect(Rect maskRect) {
        this.maskRect = maskRect;

        // Metrics depend only on paintText, which is fixed after construction.
        fontMetrics = paintText.getFontMetrics();
        postInvalidate();
    }

    /**
     * The zoom is applied twice, and the growth is split evenly so the center stays roughly in
     * place. Example: width 1000 at 1.01 becomes 1010, then 1020, so the left edge moves out by
     * 10.
     */
    public void setMaskRect(Rect maskRect, float zoomScale) {
        int w = (int) (maskRect.width() * zoomScale);
        int h = (int) (maskRect.height() * zoomScale);
        w = (int) (w * zoomScale);
        h = (int) (h * zoomScale);
        int expandWidth = w - maskRect.width();
        int expandHeight = h - maskRect.height();
        int left = maskRect.left - (expandWidth / 2);
        int top = maskRect.top - (expandHeight / 2);

        setMaskRect(new Rect(left, top, left + w, top + h));
    }


}
