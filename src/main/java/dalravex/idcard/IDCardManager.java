/*
 * Holds the settings and state of an ID card camera scan in one lazily created instance that the
 * caller and the capture screen share. Callers set options through the public setters and then
 * call recognize, which checks that the camera can be opened and starts CaptureActivity. The
 * activity registers itself through setmContext and reads the options through the package-private
 * getters. When a card is found, the result goes into the static result field, and onCardDectected
 * reports to the DataCallBack. A ViewEvent callback keeps the screen open, and any other callback
 * closes it.
 */
package dalravex.idcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.view.View;

import dalravex.engine.DataCallBack;
import dalravex.engine.ViewEvent;
import dalravex.exocrengine.EXIDCardResult;

public class IDCardManager {
	
	
	private Context mContext;
	private CaptureActivity activity;
	// 回调接口
	private DataCallBack callBack;
	


	// 照片识别是否使用原图
	private boolean photoRecUseOriginalImg = false;
	// 身份证识别模式
	public static final int ID_IMAGEMODE_LOW = 0;
	public static final int ID_IMAGEMODE_MEDIUM = 1;
	public static final int ID_IMAGEMODE_HIGH = 2;


	private View mView = null; // 自定义侧边栏界面
	
	private String packageName = null;
	// 是否开启闪光灯,默认开启
	private boolean autoFlash = true;
	// 是否开启日志
	private boolean useLog = true;
	/**
	 * Meant to hold one of the ID_IMAGEMODE constants; setScanMode stores any int without checking
	 * it.
	 */
	private int scanMode = ID_IMAGEMODE_HIGH; // 识别模式
	private boolean success = false; // 是否识别成功
	private int scanFrameColor = 0xff1A6CC7; // 识别框图的颜色，默认蓝色
	private int tipRightColor = 0xff1A6CC7; // 提示文字的颜色 蓝色
	private int tipErrorColor = 0xffff0000; // 提示文字的颜色 红色
	private boolean isFront = true; // 正反面
	private int tipTextSize = 24;
	private String tipFrontRightText = "请将身份证放在屏幕中央，正面朝上";
	private String tipFrontErrorText = "检测到身份证背面，请将正面朝上";
	private String tipBackRightText = "请将身份证放在屏幕中央，背面朝上";
	private String tipBackErrorText = "检测到身份证正面，请将背面朝上";
	
	
	

	/***
	 * 私有构造函数，不允许非调用此单例初始化
	 */
	private IDCardManager() {
		// result is static, so each construction resets it; recognize later sets it to null for
		// every new scan.
		result = new EXIDCardResult();
	}

	/***
	 * 内部类单例模式
	 */
	private static class LazyHolder {
		/**
		 * The JVM runs this initializer once, on the first call to getInstance, which makes
		 * creation lazy and single.
		 */
		private static IDCardManager INSTANCE = new IDCardManager();
	}

	/***
	 * 获取单例对象
	 * 
	 * @return 单例对象
	 */
	public static IDCardManager getInstance() {
		return LazyHolder.INSTANCE;
	}

	// 是否图片识别使用原图
	boolean isPhotoRecUseOriginalImg() {
		return photoRecUseOriginalImg;
	}

	// 设置图片识别是否使用原图
	public void setPhotoRecUseOriginalImg(boolean photoRecUseOriginalImg) {
		this.photoRecUseOriginalImg = photoRecUseOriginalImg;
	}

	boolean isAutoFlash() {
		return autoFlash;
	}

	public void setAutoFlash(boolean autoflash) {
		this.autoFlash = autoflash;
	}

	boolean isUseLog() {
		return useLog;
	}

	public void setUseLog(boolean useLog) {
		this.useLog = useLog;
	}

	int getScanFrameColor() {
		// The OR forces the alpha byte to opaque, so a colour given as 0x1A6CC7 comes back as
		// 0xff1A6CC7 and is still drawn.
		return 0xff000000 | scanFrameColor;
	}

	int getTipTextSize() {
		return tipTextSize;
	}

	

	String getTipFrontRightText() {
		return tipFrontRightText;
	}

	String getTipFrontErrorText() {
		return tipFrontErrorText;
	}

	int getTipRightColor() {
		return tipRightColor;
	}

	int getTipErrorColor() {
		return tipErrorColor;
	}

	// 反面的文字
	String getTipBackRightText() {
		return tipBackRightText;
	}

	// 反面的文字
	String getTipBackErrorText() {
		return tipBackErrorText;
	}

	boolean isSuccess() {
		// Reset to false by recognize, set through setSuccess, and passed on to onCardDetected.
		return success;
	}

	void setSuccess(boolean success) {
		this.success = success;
	}
	
	
	// 是否显示人像
	private boolean showPhoto = true;

	boolean isShowPhoto() {
		return showPhoto;
	}

	// 是否显示logo
	private boolean showLogo = true;

	boolean isShowLogo() {
		return showLogo;
	}

	// 静态变量result相关函数
	private static EXIDCardResult result;

	/**
	 * Writes the static field, so getResult on any reference returns the latest scan.
	 */
	void setResult(EXIDCardResult result) {
		IDCardManager.result = result;
	}

	boolean isFront() {
		return isFront;
	}
	
	/**
	 * 获取识别模式
	 * 
	 * @return 识别模式
	 */
	public int getScanMode() {
		return scanMode;
	}
	/**
	 * 获取识别包名，这个包名是用来启动Activity
	 * 
	 * @return 包名
	 */
	String getPackageName() {
		return packageName;
	}
	
	View getView() {
		return mView;
	}
	
	public static boolean hardwareSupportCheck() {
		Camera c = null;
		boolean ret = true;
		try {
			// Throws if the camera is in use or access is refused; either case makes the check
			// fail.
			c = Camera.open();
			Camera.Parameters mParameters = c.getParameters();
			// Writing the parameters back checks that the camera accepts them, not only that it
			// opens.
			c.setParameters(mParameters);
		} catch (Exception e) {
			ret = false;
		}

		// c stays null if open returned null or threw, and the check then fails.
		if (c == null) {
			ret = false;
		} else {
			// Releases the opened camera so the capture screen can open it again.
			c.release();
		}
		return ret;
	}

	/**
	 * 设置识别模式
	 * 
	 * @param scanMode
	 *            识别模式
	 */
	public void setScanMode(int scanMode) {
		this.scanMode = scanMode;
	}
	void onCardDectected() {
		if (this.callBack instanceof ViewEvent) {
			 // Needs setmContext to have registered the activity, and its handler must be a
			 // CaptureActivityHandler. Restarting autofocus lets the open screen keep scanning.
			 Handler handler = activity.getHandler();
			((CaptureActivityHandler) handler).restartAutoFocus();
			this.callBack.onCardDetected(success);
		} else {
			// With any other callback the scan ends, so the screen closes before the callback
			// runs.
			if (activity != null) {
				activity.finish();
			}
			this.callBack.onCardDetected(success);
		}
		
	}
	/**
	 * 获取识别结果
	 */
	public EXIDCardResult getResult() {
		return result;
	}
	/**
	 * 
	 * 设置包名
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	void onLightChanged(float value) {
		// Light readings go only to ViewEvent callbacks; for any other callback they are dropped.
		if (this.callBack instanceof ViewEvent) {
			((ViewEvent) this.callBack).onLightChanged(value);
		} 
	}
	
	/**
	 * 设置视图
	 * 
	 * 
	 * @param view
	 *            视图
	 */
	public void setView(View view) {
		mView = view;
	}
	
	/**
	 * 启动照片识别
	 */
	public void openPhoto() {
		// Works only while a capture screen is registered; activity is null before that.
		activity.onPhotoBtnClickID();
	}
	/**
	 * 照片识别
	 * 
	 * @param bitmap
	 *            需要识别的位图
	 */
	public EXIDCardResult recPhoto(Bitmap bitmap) {
		// Runs apart from the camera flow, with a fresh IDPhoto on each call, and does not touch
		// the shared result.
		IDPhoto photo = new IDPhoto();
		return photo.photoRec(bitmap);
	}
	
	/*
	 * 外部停止Activity
	 */
	public void stopRecognize() {
		// Like openPhoto, this needs a registered activity.
		activity.finish();
	}

	/**
	 * 开关闪光灯
	 */
	public void setFlash(boolean bLight) {
		if (bLight) {
			CameraManager.get().enableFlashlight();
		} else {
			CameraManager.get().disableFlashlight();
		}
	}
	
	void setmContext(CaptureActivity activity) {
		this.activity = activity;
		if (this.activity != null ){
			// Keeps the application context, not the activity, as mContext.
			mContext = this.activity.getApplicationContext();
		} else {
			// Passing null detaches the screen and clears both references.
			mContext = null;
		}
	}
	
	public void setScanFrameColor(int scanFrameColor) {
		this.scanFrameColor = scanFrameColor;
	}

	public void setTipTextSize(int tipTextSize) {
		this.tipTextSize = tipTextSize;
	}
	
	public void setTipRightColor(int tipRightColor) {
		this.tipRightColor = tipRightColor;
	}

	public void setTipErrorColor(int tipErrorColor) {
		this.tipErrorColor = tipErrorColor;
	}

	public void setFront(boolean front) {
		isFront = front;
	}

	public void setTipFrontRightText(String tipFfrontRightText) {
		this.tipFrontRightText = tipFfrontRightText;
	}

	public void setTipFrontErrorText(String tipFfrontErrorText) {
		this.tipFrontErrorText = tipFfrontErrorText;
	}

	public void setTipBackRightText(String tipBackRightText) {
		this.tipBackRightText = tipBackRightText;
	}

	public void setTipBackErrorText(String tipBackErrorText) {
		this.tipBackErrorText = tipBackErrorText;
	}

	public void setShowPhoto(boolean showPhoto) {
		this.showPhoto = showPhoto;
	}
	
	public void setShowLogo(boolean showLogo) {
		this.showLogo = showLogo;
	}

	/**
	 * 启动识别
	 * 
	 * @param callBack
	 *            回调接口
	 * @param context
	 *            用于启动识别界面的上下文
	 */
	public void recognize(DataCallBack callBack, Context context) {
		this.callBack = callBack;
		
		// 自定义视图只对ViewEvent回调有效
		if (this.mView != null && !(callBack instanceof ViewEvent)) {
			mView = null;
		} 

		// Clearing the result here means getResult returns null until the new scan stores one.
		result = null;
		success = false;

		// 硬件合法性检测
		boolean valid = IDCardManager.hardwareSupportCheck();
		if (!valid) {
			// The callback learns of the camera failure at once, and no screen is started.
			callBack.onCameraDenied();
		} else {
			Intent intent = new Intent(context,
					CaptureActivity.class);
			// Passes the chosen card side to the activity under this key.
			intent.putExtra("isFont", isFront);
			context.startActivity(intent);
		} 
	}
}
