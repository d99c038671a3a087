/*
 * Draws a camera scan overlay with five parts: a translucent mask outside a target rectangle, a
 * thin frame around it, corner brackets, highlighted edges where detected, and a centered hint
 * below. The constructors set the colors and clear the edge flags, then init builds Paint objects
 * from those values. Nothing is drawn until setMaskRect supplies the rectangle in view pixels.
 * setLineBorderFlag updates the edge highlights and requests a redraw only when a flag changes.
 */
package com.valtavel.mocr.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MaskFinderView extends View {

    /**
     * Edge flags: a true flag makes drawBorder draw that edge of maskRect with
     * paintFoundBorderLine over the plain frame.
     */
    protected boolean leftBorderLine;
    protected boolean topBorderLine;
    protected boolean rightBorderLine;
    protected boolean bottomBorderLine;

    protected Paint paintMask;
    protected Paint paintCornerLine;
    protected Paint paintFoundBorderLine;
    protected Paint paintBorderLine;
    protected Paint paintText;
    /**
     * ARGB colors copied into the paints by init. The constructors set opaque green corners,
     * translucent green found edges, a half-transparent white frame and a half-transparent black
     * mask.
     */
    protected int colorCorner;
    protected int colorFoundBorder;
    protected int colorBorder;
    protected int colorMask;
    /**
     * Field initializers run before the constructor bodies, so init sees this width and
     * tipsTextSize.
     */
    protected float lineStrokeWidth = 10;
    /**
     * Target rectangle in view pixels; while it is null, onDraw draws nothing.
     */
    protected Rect maskRect = null;
    /**
     * Default hint drawn under the frame; null or empty disables it.
     */
    protected String tips = "请将银行卡正面置于此区域，并对齐扫描框边缘";
    
    /**
     * Bracket length: values above 1 are pixels, other values are a fraction of the maskRect
     * height.
     */
    protected float cornerLength = 0.1f;
    protected float tipsTextSize = 40f;

    public MaskFinderView(Context context) {
        super(context);
        this.leftBorderLine = false;
        this.topBorderLine = false;
        this.rightBorderLine = false;
        this.bottomBorderLine = false;

        this.colorCorner = 0xFF00FF00;
        this.colorFoundBorder = 0xA000FF00;
        this.colorBorder = 0x80FFFFFF;
        this.colorMask = 0x80000000;

        init();
    }

    public MaskFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.leftBorderLine = false;
        this.topBorderLine = false;
        this.rightBorderLine = false;
        this.bottomBorderLine = false;

        this.colorCorner = 0xFF00FF00;
        this.colorFoundBorder = 0xA000FF00;
        this.colorBorder = 0x80FFFFFF;
        this.colorMask = 0x80000000;

        init();
    }

    public MaskFinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        this.leftBorderLine = false;
        this.topBorderLine = false;
        this.rightBorderLine = false;
        this.bottomBorderLine = false;

        this.colorCorner = 0xFF00FF00;
        this.colorFoundBorder = 0xA000FF00;
        this.colorBorder = 0x80FFFFFF;
        this.colorMask = 0x80000000;

        init();
    }

    /**
     * Builds every paint from the current color, width and text size fields. Setters called later
     * change only the fields, so a new value reaches drawing only when the Paint is replaced or
     * init runs again.
     */
    protected void init() {
        paintMask = new Paint();
        paintMask.setColor(colorMask);

        paintCornerLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCornerLine.setColor(this.colorCorner);
        paintCornerLine.setStrokeWidth(lineStrokeWidth);
        paintCornerLine.setAntiAlias(true);
        // Square caps extend each arm by half the stroke width, so the two arms at a corner meet
        // without a notch.
        paintCornerLine.setStrokeCap(Paint.Cap.SQUARE);

        paintFoundBorderLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFoundBorderLine.setColor(this.colorFoundBorder);
        paintFoundBorderLine.setStrokeWidth(lineStrokeWidth);
        paintFoundBorderLine.setAntiAlias(true);

        paintBorderLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBorderLine.setColor(this.colorBorder);
        paintBorderLine.setStrokeWidth(lineStrokeWidth);
        paintBorderLine.setAntiAlias(true);
        // STROKE makes drawRect in drawBorder outline the frame instead of filling it.
        paintBorderLine.setStyle(Paint.Style.STROKE);

        paintText = new Paint();
        paintText.setTextSize(this.tipsTextSize);
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Align.CENTER);
        paintText.setColor(Color.WHITE);
    }

    public void setLineBorderFlag(boolean left, boolean top, boolean right, boolean bottom) {
        // Comparing with the stored flags means repeated identical per-frame results cause no
        // redraw; postInvalidate may be called from a non-UI thread.
        if (left != leftBorderLine || top != topBorderLine || right != rightBorderLine || bottom != bottomBorderLine) {
            leftBorderLine = left;
            topBorderLine = top;
            rightBorderLine = right;
            bottomBorderLine = bottom;
            this.postInvalidate();
        }
    }

    public float getTipsTextSize() {
        return tipsTextSize;
    }

    public void setTipsTextSize(float tipsTextSize) {
        this.tipsTextSize = tipsTextSize;
    }

    public boolean isLeftBorderLine() {
        return leftBorderLine;
    }

    public boolean isTopBorderLine() {
        return topBorderLine;
    }

    public boolean isRightBorderLine() {
        return rightBorderLine;
    }

    public boolean isBottomBorderLine() {
        return bottomBorderLine;
    }

    /**
     * These plain setters request no redraw; a change shows on the next draw.
     */
    public void setLeftBorderLine(boolean leftBorderLine) {
        this.leftBorderLine = leftBorderLine;
    }

    public void setTopBorderLine(boolean topBorderLine) {
        this.topBorderLine = topBorderLine;
    }

    public void setRightBorderLine(boolean rightBorderLine) {
        this.rightBorderLine = rightBorderLine;
    }

    public void setBottomBorderLine(boolean bottomBorderLine) {
        this.bottomBorderLine = bottomBorderLine;
    }

    public Paint getPaintMask() {
        return paintMask;
    }

    public void setPaintMask(Paint paintMask) {
        this.paintMask = paintMask;
    }

    public Paint getPaintCornerLine() {
        return paintCornerLine;
    }

    public void setPaintCornerLine(Paint paintCornerLine) {
        this.paintCornerLine = paintCornerLine;
    }

    public Paint getPaintFoundBorderLine() {
        return paintFoundBorderLine;
    }

    public void setPaintFoundBorderLine(Paint paintFoundBorderLine) {
        this.paintFoundBorderLine = paintFoundBorderLine;
    }

    public Paint getPaintBorderLine() {
        return paintBorderLine;
    }

    public void setPaintBorderLine(Paint paintBorderLine) {
        this.paintBorderLine = paintBorderLine;
    }

    public Paint getPaintText() {
        return paintText;
    }

    public void setPaintText(Paint paintText) {
        this.paintText = paintText;
    }

    public int getColorCorner() {
        return colorCorner;
    }

    public void setColorCorner(int colorCorner) {
        this.colorCorner = colorCorner;
    }

    public int getColorFoundBorder() {
        return colorFoundBorder;
    }

    public void setColorFoundBorder(int colorFoundBorder) {
        this.colorFoundBorder = colorFoundBorder;
    }

    public int getColorBorder() {
        return colorBorder;
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
    }

    public int getColorMask() {
        return colorMask;
    }

    public void setColorMask(int colorMask) {
        this.colorMask = colorMask;
    }

    public float getLineStrokeWidth() {
        return lineStrokeWidth;
    }

    public void setLineStrokeWidth(float lineStrokeWidth) {
        this.lineStrokeWidth = lineStrokeWidth;
    }

    public Rect getMaskRect() {
        return maskRect;
    }

    /**
     * No redraw is requested here either.
     */
    public void setMaskRect(Rect maskRect) {
        this.maskRect = maskRect;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public float getCornerLength() {
        return cornerLength;
    }

    public void setCornerLength(float cornerLength) {
        this.cornerLength = cornerLength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskRect != null) {
            this.drawMask(canvas);
            this.drawBorder(canvas);
            this.drawCorner(canvas);
            this.drawTextTips(canvas);
        }
    }

    /**
     * Four rectangles cover everything except maskRect. With a 1080x1920 view and rect
     * (100,600,980,1200) they are (0,0,1080,600), (0,600,100,1200), (980,600,1080,1200) and
     * (0,1200,1080,1920).
     */
    protected void drawMask(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();

        canvas.drawRect(0, 0, w, maskRect.top, paintMask);
        canvas.drawRect(0, maskRect.top, maskRect.left, maskRect.bottom, paintMask);
        canvas.drawRect(maskRect.right, maskRect.top, w, maskRect.bottom, paintMask);
        canvas.drawRect(0, maskRect.bottom, w, h, paintMask);
    }

    protected void drawCorner(Canvas canvas) {
        int cornerLen;
        
        // For example, 0.1 with a 500 px tall rect gives 50 px arms, 40 gives 40 px whatever the
        // size, and exactly 1 gives the full height.
        if(this.getCornerLength()>1f) {
        	cornerLen=(int)this.getCornerLength();
        } else {
        	cornerLen=(int)(maskRect.height()*this.getCornerLength());
        }

        int l = maskRect.left;
        int t = maskRect.top;
        int r = maskRect.right;
        int b = maskRect.bottom;

        // Each corner gets one horizontal and one vertical arm, both pointing inward from the
        // corner point.
        canvas.drawLine(l, t, l + cornerLen, t, paintCornerLine);
        canvas.drawLine(l, t, l, t + cornerLen, paintCornerLine);

        canvas.drawLine(r, t, r - cornerLen, t, paintCornerLine);
        canvas.drawLine(r, t, r, t + cornerLen, paintCornerLine);

        canvas.drawLine(l, b, l + cornerLen, b, paintCornerLine);
        canvas.drawLine(l, b, l, b - cornerLen, paintCornerLine);

        canvas.drawLine(r, b, r - cornerLen, b, paintCornerLine);
        canvas.drawLine(r, b, r, b - cornerLen, paintCornerLine);

    }

    protected void drawBorder(Canvas canvas) {
    	
        // The plain frame is drawn first; detected edges then overdraw it with the found-edge
        // paint.
        canvas.drawRect(maskRect, paintBorderLine);
        
        int l = maskRect.left;
        int t = maskRect.top;
        int r = maskRect.right;
        int b = maskRect.bottom;

        if (leftBorderLine) {
            canvas.drawLine(l, t, l, b, paintFoundBorderLine);
        }
        if (rightBorderLine) {
            canvas.drawLine(r, t, r, b, paintFoundBorderLine);
        }
        if (topBorderLine) {
            canvas.drawLine(l, t, r, t, paintFoundBorderLine);
        }
        if (bottomBorderLine) {
            canvas.drawLine(l, b, r, b, paintFoundBorderLine);
        }
    }

    protected void drawTextTips(Canvas canvas) {
        // The baseline starts half a line height below the rect and, if still inside the view,
        // moves halfway to the view's bottom. For view height 1920, rect bottom 1200 and line
        // height 40: first 1220, then 1220 + 350 = 1570. Align.CENTER centers the text on the
        // rect's center X.
        if (tips != null && tips.length() != 0) {
            Paint.FontMetrics fm = paintText.getFontMetrics();
            float h = fm.bottom - fm.top;
            float x = maskRect.centerX();
            float y = maskRect.bottom + h / 2;
            if (y < this.getHeight()) {
                y = y + (this.getHeight() - y) / 2;
            }
            canvas.drawText(tips, x, y, paintText);
        }
    }

}
