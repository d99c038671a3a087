/*
 * Layout that paints its own rounded background in the given colour and, unless isBorder is false,
 * a light grey one-pixel rounded outline over it.
 */
package com.mobile.mbank.common.api.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;

public class LPLinearlayout extends LinearLayout {

	String bgColor;
	int bgAngle;
	public boolean isBorder = true;
	Context context_;

	public LPLinearlayout(Context context,String color,int angle) {
		super(context);
		context_ = context;
		bgColor = color;
		bgAngle = angle;
		// A transparent drawable hides the default background, so only the rounded shape shows.
		ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);  
		this.setBackgroundDrawable(colorDrawable);  

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawWaneBg(canvas);
		if(isBorder)
		{
			drawWaneBorder(canvas);
		}
	}

	private void drawWaneBg(Canvas canvas) {
		// 		设置背景部分
		
		RectF re = new RectF(0, 0, getWidth(), getHeight());
		Paint paint_ = new Paint();
		paint_.setAntiAlias(true);
		paint_.setColor(Color.parseColor(bgColor));
	
		paint_.setStyle(Paint.Style.FILL);
		// bgAngle serves as both corner radii, in pixels.
		canvas.drawRoundRect(re, bgAngle, bgAngle, paint_);

	}

//	 绘制边框
	private void drawWaneBorder(Canvas canvas) {
		// Width and height less one keep the one-pixel stroke inside the view's bounds.
		RectF rect = new RectF(0, 0, getWidth()-1, getHeight()-1);
		Paint paint = new Paint();
		int borderColor = Color.parseColor("#e0e0e0");
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(borderColor);
		paint.setStrokeWidth(1);
		canvas.drawRoundRect(rect, bgAngle, bgAngle, paint);
		
	}
}
