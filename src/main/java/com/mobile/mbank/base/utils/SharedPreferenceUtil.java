/*
 * Wraps one SharedPreferences file in typed getters with fixed defaults ("", 0 or false) and
 * putters that commit each value synchronously. It also stores Serializable objects as
 * Base64-encoded Java serialization strings. Static state is shared: a lazily built default
 * instance on "SharedPreference.xml", and an application context that getInstance(Context) or the
 * public constructor sets and the private constructors read. getInstance(Context) must therefore
 * run before getInstance2.
 */
package com.mobile.mbank.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public class SharedPreferenceUtil {

	private SharedPreferences mSp;
	/**
	 * Built once. Later getInstance calls with another context still return this same object,
	 * bound to the file it first opened.
	 */
	private static SharedPreferenceUtil instance;
	public static final String SHAREDPREFERENCES_LAST_LOGIN_CST_NO = "lastLoginCstNo";//上次登陆用户编号
	public static final String SHAREDPREFERENCES_LAST_LOGIN_CELL_PHONE = "lastCellPhone";//上次登陆用户手机号
	public static final String SHAREDPREFERENCES_USER_OPEN_CHANNEL = "openChannel";//开户渠道
	public static final String SHAREDPREFERENCES_USER_CST_NO = "cstNo";//用户编号
	public static final String SHAREDPREFERENCES_USER_CST_STATUS = "cstStatus";//用户状态
	public static final String SHAREDPREFERENCES_USER_IS_FORCE_RESET_PASSWD = "isForceResetPasswd";//是否强制重设交易密码
	public static final String SHAREDPREFERENCES_USER_IS_FORCE_MODIFY_PASSWD = "isForceModifyPasswd";//是否强制修改账号密码
	public static final String SHAREDPREFERENCES_USER_CERT_NO = "certNo";//用户身份ID
	public static final String SHAREDPREFERENCES_USER_CERT_TYPE = "certType";//用户身份类型
	public static final String SHAREDPREFERENCES_USER_CST_NAME= "cstName";//用户姓名
	public static final String SHAREDPREFERENCES_USER_DETAIL_INFO = "userdetailinfo";//用户详细信息
	public static final String SHAREDPREFERENCES_SET_LOGIN_PASS = "setoginPass";//是否设置登入密码
	
	public static final String SHAREDPREFERENCES_GUIDE_FINGER_GESTURE = "guideSetting";
	public static final String SHAREDPREFERENCES_FINGER_GESTURE_STATUS = "fingerGestureStatusSP";
	public static final String SHAREDPREFERENCES_FINGER_SET = "fingerPrintSetting";//指纹设置
	public static final String SHAREDPREFERENCES_GESTURE_SET = "gestureSetting";//手势设置
	public static final String SHAREDPREFERENCES_FACE_SET = "faceSetting";//人脸设置
	
	public static final String SHAREDPREFERENCES_USER_EACCOUNT = "eAccout";//电子帐号
	public static final String SHARED_PRE_HISTORY_FOUNDATION_SEARCH = "historySearch";
	public static final String SHARED_PRE_HISTORY_FINANCIAL_SEARCH = "historySearch";

	public static final String SHARED_IS_GUIDED = "isGuided"; // 用户是否浏览过引导页

	public static final String SHAREDPREFERENCES_PUBLIC_PRIVATE = "public_private_key";//手势公私钥

	public static final String SHAREDPREFERENCES_PARAM_INFO = "paramInfoSP";//登录、全局、下载地址
	public static final String SHAREDPREFERENCES_RECOMMAND_PRODUCT = "recommandProductSP";//首页个人推荐
	public static final String SHAREDPREFERENCES_PRODUCT_ON_SALE = "web080101SP";//首页在售产品

	public static final String SHARED_PRE_USER_ID = "userId";
	public static final String SHARED_PRE_USER_NAME = "userName";
	public static final String SHARED_HEAD_IMG = "headImg";
	public static final String FILE_NAME_USER_IMAGE = "userImage";
	public static final String SHARED_URL_ADDRESS = "httpServerTime";//请求网络服务器
	/**
	 * 默认文件名
	 */
	private static final String FILENAME = "SharedPreference.xml";

	/**
	 * The application context of the context last passed to getInstance(Context) or the public
	 * constructor; the private constructors read it, so one of those must run first.
	 */
	private static Context context;
	/**
	 * @param name 文件名
	 */
	private SharedPreferenceUtil(String name) {
		mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * @param name 文件名
	 */
	public SharedPreferenceUtil(String name, Context context) {
		// Besides opening its own file, this replaces the shared static context, which later
		// getInstance2 calls will use.
		mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		SharedPreferenceUtil.context = context.getApplicationContext();
	}

	private SharedPreferenceUtil() {
		mSp = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	/**
	 * @param context 必传
	 *
	 */
	public static SharedPreferenceUtil getInstance(Context context) {
		// Passing null sets the static context to null. If no instance exists yet, the private
		// constructor then fails with a NullPointerException; if one exists, it is returned as is.
		SharedPreferenceUtil.context = context == null ? null : context.getApplicationContext();
		if (instance == null) {
			instance = new SharedPreferenceUtil();
		}
		return instance;
	}

	/**
	 * A separate instance on the named file; the shared default instance is left alone. Uses the
	 * context of the last getInstance(Context), so that must run first.
	 */
	public static SharedPreferenceUtil getInstance2(String name){
	    // Each call builds a new wrapper, not cached. The platform hands back the same
	    // SharedPreferences object for the same context and name, so wrappers on one file share
	    // its data.
	    return new SharedPreferenceUtil(name);
	}

	/**
	 * 获取String
	 */
	public String getStringValue(String key) {
		// A missing key and a stored empty string both return "". Android getters throw
		// ClassCastException when the key holds a different type.
		return mSp.getString(key, "");
	}

	/**
	 * 获取float
	 */
	public float getFloatValue(String key) {
		return mSp.getFloat(key, 0);
	}

	/**
	 * 获取int
	 */
	public int getIntValue(String key) {
		return mSp.getInt(key, 0);
	}

	/**
	 * 获取int
	 */
	public int getIntValue(String key, int defalut) {
		return mSp.getInt(key, defalut);
	}
	/**
	 * 获取long
	 */
	public long getLongValue(String key, long defalut) {
		return mSp.getLong(key, defalut);
	}
	/**
	 * 获取long
	 */
	public long getLongValue(String key) {
		return mSp.getLong(key, 0);
	}

	/**
	 * 获取boolean
	 */
	public boolean getBooleanValue(String key) {
		return mSp.getBoolean(key, false);
	}

	/**
	 * 获取boolean
	 */
	public boolean getBooleanValue(String key, boolean b) {
		return mSp.getBoolean(key, b);
	}

	/**
	 * 保存String
	 */
	public void putValue(String key, String value) {
		SharedPreferences.Editor edit = mSp.edit();
		edit.putString(key, value);
		// commit() writes to disk on the calling thread before returning, and its success flag is
		// ignored. Every putValue overload works the same way.
		edit.commit();
	}

	/**
	 * 保存int
	 */
	public void putValue(String key, int value) {
		SharedPreferences.Editor edit = mSp.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	/**
	 * 保存long
	 */
	public void putValue(String key, long value) {
		SharedPreferences.Editor edit = mSp.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	/**
	 * 保存boolean
	 */
	public void putValue(String key, boolean value) {
		SharedPreferences.Editor edit = mSp.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * 保存float
	 */
	public void putValue(String key, float value) {
		SharedPreferences.Editor edit = mSp.edit();
		edit.putFloat(key, value);
		edit.commit();
	}

	/**
	 * 保存对象
	 * @param key 键值
	 * @param object 保存对象
	 */
	public void putObject(String key, Object object) {
		// Everything reachable from object must be Serializable. Otherwise writeObject throws
		// NotSerializableException, which is caught here, so nothing is stored and no error
		// reaches the caller.
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		SharedPreferences.Editor edit = mSp.edit();
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// It is encoded with Base64.DEFAULT, and getObject decodes with the same flag, so the
			// two sides match.
			final String objectBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			edit.putString(key, objectBase64);
			edit.commit();
		} catch (IOException e2) {
			e2.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
				if(oos != null){
					oos.flush();
					oos.close();
				}
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * 读取对象
	 * @param <T>
	 */
	public <T> T getObject(String key, Class<T> t) {
		// Returns null when the key is absent, or when reading fails with an IOException or
		// ClassNotFoundException. t is used only to infer T.
		T result = null;
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		try {
			if(mSp.contains(key)){
				byte[] objectBase64 = Base64.decode(mSp.getString(key, null), Base64.DEFAULT);
				bais = new ByteArrayInputStream(objectBase64);
				ois = new ObjectInputStream(bais);
				// The cast is unchecked because of erasure. If the stored object has another
				// class, the ClassCastException appears in the caller when it assigns the result,
				// not here.
				result = (T) ois.readObject();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}finally {
			try {
				if(bais != null){
					bais.close();
				}
				if(ois != null){
					ois.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result;
	}
}
