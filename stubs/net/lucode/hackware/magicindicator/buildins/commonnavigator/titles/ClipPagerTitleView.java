// Stand-in for MagicIndicator's ClipPagerTitleView (hackware1993, not on Maven Central): a tab title drawn in the text colour, or in the clip colour while selected (over the indicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Draws a centred single-line title in the text colour, or in the clip colour while selected.
 * Unlike the library's view, which paints the clip colour over a part that follows scrolling, this
 * stub switches the whole title at once on selection.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private int textColor;
    private int clipColor;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        padding = UIUtil.dip2px(context, 10);
        paint.setTextSize(UIUtil.dip2px(context, 16));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = getContentWidth() + 2 * padding;
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (getWidth() - getContentWidth()) / 2f;
        float y = (getHeight() - metrics.ascent - metrics.descent) / 2f;
        paint.setColor(selected ? clipColor : textColor);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        invalidate();
    }

    @Override
    public int getContentWidth() {
        return (int) paint.measureText(text);
    }
}
