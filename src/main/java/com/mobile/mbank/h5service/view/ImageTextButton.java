/*
 * A compound button that inflates a layout holding one ImageView and one TextView, and sets both
 * from an XML attribute or from a JSON menu item. The constructor sets the image from the btnsrc
 * attribute. setMenuJson then picks a fixed back icon, or a remote or base64 icon with optional
 * coloured text, and sets visibility and padding to match.
 */
package com.mobile.mbank.h5service.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.h5service.R;
import com.mobile.mbank.h5service.manager.UrlImage;

public class ImageTextButton extends LinearLayout {
	private ImageView mButtonImage = null;
	private TextView mButtonText = null;
	private Context mContext;

	/**
	 * Drawable resource id read from btnsrc; only the loop below assigns it, so it stays 0 when
	 * the attribute is absent.
	 */
	private int img ;


	public ImageTextButton(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
		super(context, attrs,defStyleAttr);
		LayoutInflater.from(context).inflate(R.layout.img_text_bt, this,true);

		mButtonImage = (ImageView)findViewById(R.id.imgview);
		mButtonText = (TextView)findViewById(R.id.textview);
		mContext = context;
		setClickable(true);
		setFocusable(true);

		TypedArray a =mContext.getTheme().obtainStyledAttributes(attrs
				,R.styleable.imgText,defStyleAttr,0);
		// getIndexCount visits only attributes that are actually set, so the default given to
		// getResourceId applies only when btnsrc is present but does not resolve to a resource.
		for(int i =0 ;i<a.getIndexCount();i++){
			int attr = a.getIndex(i);
			switch (attr){
				case R.styleable.imgText_btnsrc:
					img=a.getResourceId(attr,R.drawable.h5_white_title_bar_back_btn_selector);
					break;
				default:
					break;
			}
		}
		a.recycle();
		mButtonImage.setImageResource(img);
	}
	public ImageTextButton(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}


	public void setMenuJson(JSONObject jsonObject){
		String iconStr = H5Utils.getString(jsonObject, "icon");
		String textStr = H5Utils.getString(jsonObject, "text");
		String icontype = H5Utils.getString(jsonObject,"icontype");
		// A non-empty icontype takes precedence over icon and text. Only back_black and back_white
		// change the image; any other value leaves it as it is. The text is hidden in every case.
		if(!TextUtils.isEmpty(icontype)){
			if(icontype.equals("back_black")){
				mButtonImage.setImageResource(R.drawable.h5_title_bar_back_btn_selector );
			}
			if(icontype.equals("back_white")){
				mButtonImage.setImageResource(R.drawable.h5_white_title_bar_back_btn_selector);
			}
			//如果有type的话，就只展示一个关闭或者返回的icon
			mButtonText.setVisibility(View.GONE);
		}else {
			if(!TextUtils.isEmpty(iconStr)){
				// An icon containing http is loaded asynchronously and set later through the
				// callback. Any other value goes through ImageBase64Utils.iconUtil, is decoded as
				// base64 and set at once.
				if (iconStr.contains("http")) {
					UrlImage.getInstance().getImage(iconStr, new UrlImage.ImgCall() {
						@Override
						public void success(Bitmap bm) {
							setImgBitmap(bm);
						}
					});
				} else {
					setImgBitmap(H5ImageUtil.base64ToBitmap(ImageBase64Utils.iconUtil(iconStr)));
				}
				mButtonImage.setVisibility(View.VISIBLE);
			}
			if(!TextUtils.isEmpty(textStr)){
				String colorStr = H5Utils.getString(jsonObject, "color");
				setText(textStr);
				if(!TextUtils.isEmpty(colorStr)){
					try {
						setTextColor(Color.parseColor(colorStr));
					} catch (IllegalArgumentException e) {
						// keep the current text colour
					}
				}
				mButtonText.setVisibility(View.VISIBLE);
				// When there is text but no icon, the image is hidden so the constructor's image
				// does not show beside the label.
				if(TextUtils.isEmpty(iconStr)){
					mButtonImage.setVisibility(View.GONE);
				}
			}
			// With both icon and text shown, the negative right padding on the image pulls the
			// text closer. At density 2.0 that padding becomes -15 px (see dip2px).
			if(!TextUtils.isEmpty(iconStr) && !TextUtils.isEmpty(textStr)){
				mButtonImage.setPadding(dip2px(mContext, 15.0f), dip2px(mContext, 15.0f), dip2px(mContext, -8.0f), dip2px(mContext, 15.0f));
				mButtonText.setPadding(dip2px(mContext, 0), dip2px(mContext, 15.0f), dip2px(mContext, 15.0f), dip2px(mContext, 15.0f));
			}
		}

	}

	public ImageView getmButtonImage() {
		return mButtonImage;
	}

	public TextView getmButtonText() {
		return mButtonText;
	}

	public void setImgBitmap(Bitmap imgBitmap){
		mButtonImage.setImageBitmap(imgBitmap);
	}


	public void setText(String text){
		mButtonText.setText(text);
	}

	public void setTextColor(int color){
		mButtonText.setTextColor(color);
	}

	public void setTextSize(float size){
		mButtonText.setTextSize(size);
	}

	
	/**
	 * Rounds by adding 0.5 and then truncating. At density 2.0, 15 dp gives 30.5 and returns 30,
	 * while -8 dp gives -15.5, which truncates toward zero to -15.
	 */
	public static int dip2px(Context ctx, float dpValue) {
		float density = ctx.getResources().getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * Inverse of dip2px with the same rounding: 30 px at density 2.0 gives 15.5, returned as 15.
	 */
	public int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

}
