/*
 * Text view whose setText overloads take a success flag. On failure the text is shown and a shake
 * animation from resources plays; otherwise the text is only shown.
 */
package com.mobile.mbank.common.api.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.mobile.mbank.common.api.R;

public class ShakeTextView extends TextView {

	public ShakeTextView(Context context) {
		super(context);
	}

	public ShakeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShakeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setText(CharSequence text,boolean success) {
		// The colour is #333333 in either branch; only a false success starts the animation.
		setText(text);
		if(!success){
			setTextColor(Color.parseColor("#333333"));
			Animation animation_shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
			startAnimation(animation_shake);
		}else
			setTextColor(Color.parseColor("#333333"));
	}

	public void setText(int text,boolean success) {
		// Same as the CharSequence version, with the text given as a string resource id.
		setText(text);
		if(!success){
			setTextColor(Color.parseColor("#333333"));
			Animation animation_shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
			startAnimation(animation_shake);
		}else
			setTextColor(Color.parseColor("#333333"));
	}

}
