/*
 * Draws a rounded, translucent button with centred text, sized by the stored width and height
 * rather than the view's layout size. The full constructor or setType supplies colours, size, text
 * and text size. onDraw then paints the background, the text and an optional border in that order,
 * resetting the shared Paint between each step.
 */
package com.mobile.mbank.common.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mobile.mbank.base.utils.Utils;

public class LPButtonView extends TextView {
	int widht_;
	int height_;
	String bgColor_;
	Paint paint;
	String value_ ;
	String valueColor_;
	int textSize_;
	/**
	 * Fill alpha from 0 to 255; at draw time, values of 0 or below are replaced by 160.
	 */
	int alpha_=160;
	String border_color;
	
	
	public LPButtonView(Context context, AttributeSet attrs
			) {
		super(context, attrs);
	}
	
	
	public LPButtonView(Context context,String bgColor,int widht,int height,String value,String valueColor,int textSize
			) {
		super(context);
		this.widht_ = widht;
		this.height_ = height;
		this.bgColor_ = bgColor;
		this.paint = new Paint();
		this.value_ = value;
		this.valueColor_ = valueColor;
		this.textSize_ = textSize;

	}
	
	/*
	 * LPButtonView 类的 初始化方法，在布局里使用此控件的时候，先new 出来，然后调用此方法设置相应属性
	 */
	
	public void setType(Context context, String bgColor, int widht, int height,
			String value, String valueColor, int textSize,int alpha) {
		this.widht_ = widht;
		this.height_ = height;
		this.bgColor_ = bgColor;
		this.paint = new Paint();
		this.value_ = value;
		this.valueColor_ = valueColor;
		this.textSize_ = textSize;		
		this.alpha_ = alpha;
	}
	
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Colour strings must be in a form Color.parseColor accepts, such as #RRGGBB, or drawing
		// throws.
		paint.setColor(Color.parseColor(bgColor_));
		if(alpha_>0){
			paint.setAlpha(alpha_);
		}else{
			paint.setAlpha(160);
		}
		RectF rect = new RectF(0, 0, widht_, height_);
		canvas.drawRoundRect(rect, Utils.getScaledValueX(getContext(), 5), 
				Utils.getScaledValueX(getContext(), 5), paint);

		// The reset clears the fill alpha, so the text is drawn fully opaque.
		paint.reset();

		paint.setColor(Color.parseColor(valueColor_));
		paint.setAntiAlias(true);
		paint.setTextSize(Utils.getScaledValueX(getContext(),textSize_));
		// Text is centred horizontally: with width 200 and text 80 pixels wide it starts at x 60.
		// The baseline sits a scaled 15 units above the bottom.
		canvas.drawText(value_, (widht_-paint.measureText(value_))/2,
				height_-Utils.getScaledValueX(getContext(), 15), paint);
		
		if(border_color!=null&&!border_color.equals("")){
			paint.reset();
			RectF rect1 = new RectF(0, 0, widht_, height_);
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setColor(Color.parseColor(border_color));
			paint.setStrokeWidth(Utils.getScaledValueX(getContext(), 2));
			canvas.drawRoundRect(rect1, Utils.getScaledValueX(getContext(), 5), 
					Utils.getScaledValueX(getContext(), 5), paint);
		}
		
	}


	/**
	 * Takes effect on the next redraw, since no invalidate is issued here; null or empty disables
	 * the border.
	 */
	public void setBorderColor(String border_color){
		this.border_color=border_color;
	}
	
	public void setValue(String value) {
		this.value_=value;
		invalidate();
	}

	

}
