/*
 * Centered loading dialog showing a rotating image above a caption. The constructor stores the
 * title until onCreate runs. onCreate inflates view_h5_loading, sets the caption, starts the
 * loading animation, centers the window and sets the content view. dismiss also cancels and clears
 * that animation.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.launcher.R;

/**
 * @ClassName LoadingDialog
 * HTML5加载对话框
 *
 */
@Deprecated
public class LoadingDialog extends BaseDialog {
    private ImageView loading_img;
    private Animation animation;
    private String title;
    private TextView loading_text;
    
        
	public LoadingDialog(Context context,String title) {
		super(context, R.style.loading_dialog);
		this.title=title;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with no parent and attached by setContentView at the end, after the window
		// gravity is set.
		View v = inflater.inflate(R.layout.view_h5_loading, null);
		loading_img = (ImageView) v.findViewById(R.id.loading_img);
		loading_text=(TextView)v.findViewById(R.id.loading_text);
		loading_text.setText(title);
		animation =  AnimationUtils.loadAnimation(getContext(), R.anim.loading);
		// The animation begins once the view is created, before it is attached, and keeps running
		// until dismiss cancels it.
		loading_img.startAnimation(animation);
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		getWindow().setAttributes(layoutParams);
		setOnCancelListener(null);
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		setContentView(v);
	}
	
	@Override
	public void dismiss() {
	    super.dismiss();
	    // Clearing the field makes a second dismiss skip the cancel.
	    if (animation != null) {
	        animation.cancel();
	        animation = null;
	    }
	}
	
}
