/*
 * Static helpers send a ShareContent to one share channel each through a single lazily created
 * ShareServiceApi, and a builder creates that ShareContent. On the normal path each share method
 * uses the same order on the shared instance. First it registers the channel's app id or keys
 * where the channel needs them. Then it sets the caller's ShareActionListener, and finally it
 * calls silentShare with a channel code and ShareConfig.SHARE_BIZ. Because the instance is shared,
 * each call installs its own listener again right before sharing.
 */
package com.mobile.mbank.common.api.shareService;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.common.api.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class ShareBundleHepler {

	private static final String TAG = "ShareBundleHepler";

	/**
	 * Holder class: API is built by ShareServiceApi.create() only when a share method first
	 * touches LazyLoader. The JVM runs that class initialisation once, even under concurrent first
	 * calls, so every method here uses one instance.
	 */
	private static class LazyLoader {
		static final ShareServiceApi API = ShareServiceApi.create();
	}

	/**
	 * 分享到支付宝
	 */
	public static void shareToAlipay(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		// 说明：实际接入的时候，需要替换成真正的APPID
		LazyLoader.API.initAlipayContact("YOUR_ALIPAY_APP_ID");
		LazyLoader.API.setShareActionListener(shareActionListener);
		// The second argument is the channel code, the one getShareName labels for this channel.
		// The third is the fixed business string from ShareConfig.
		LazyLoader.API.silentShare(content, 16384, ShareConfig.SHARE_BIZ);
	}

	/**
	 * 分享到钉钉
	 */
	public static void shareToDingDing(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		// 说明：实际接入的时候，需要替换成真正的APPID
		LazyLoader.API.initDingDing("YOUR_DINGDING_APP_ID");
		LazyLoader.API.setShareActionListener(shareActionListener);
		LazyLoader.API.silentShare(content, 4096, ShareConfig.SHARE_BIZ);
	}

	/**
	 * 分享到微博
	 */
	public static void shareToWeibo(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		ShareServiceApi sc = LazyLoader.API;
		try {
			// The settings come from the application's meta-data under the ShareConfig key names.
			// If getMetaData throws NameNotFoundException, the catch below only logs it: nothing
			// is shared and the given listener is never installed.
			String WEIBO_APPID = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WEIBO_APPID);
			String WEIBO_APP_SECRET = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WEIBO_APP_SECRET);
			String WEIBO_DEFAULT_URL = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WEIBO_DEFAULT_URL);

			// Keys are registered before the listener is set and the share starts, the same order
			// the other channel methods use.
			sc.initWeiBo(WEIBO_APPID, WEIBO_APP_SECRET, WEIBO_DEFAULT_URL);
			sc.setShareActionListener(shareActionListener);
			sc.silentShare(content, 4, ShareConfig.SHARE_BIZ);
		} catch (PackageManager.NameNotFoundException ex) {
			LoggerFactory.getTraceLogger().print(TAG, ex);
		}
	}

	/**
	 * 分享到QQ空间
	 */
	public static void shareToQZone(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		// 说明：实际接入的时候，需要替换成真正的APPID
		LazyLoader.API.initQZone(ShareConfig.QQ_APPID);
		LazyLoader.API.setShareActionListener(shareActionListener);
		LazyLoader.API.silentShare(content, 256, ShareConfig.SHARE_BIZ);
	}

	/**
	 * 分享到QQfriend
	 */
	public static void shareToQQ(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		// 说明：实际接入的时候，需要替换成真正的APPID
		LazyLoader.API.initQQ(ShareConfig.QQ_APPID);
		LazyLoader.API.setShareActionListener(shareActionListener);
		LazyLoader.API.silentShare(content, 512, ShareConfig.SHARE_BIZ);
	}

	public static void shareToAll(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		// 说明：实际接入的时候，需要替换成真正的APPID
		LazyLoader.API.initQQ(ShareConfig.QQ_APPID);
		LazyLoader.API.setShareActionListener(shareActionListener);
		// Only the QQ app id is registered before this share. 65535 is not a code getShareName
		// names, so it would be labelled Others.
		LazyLoader.API.silentShare(content, 65535, ShareConfig.SHARE_BIZ);
	}

	/**
	 * 分享到微信朋友圈
	 */
	public static void shareToWechatTimeline(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		ShareServiceApi sc = LazyLoader.API;
		try {
			// Same meta-data lookup as shareToWeibo but with the WX keys. shareToWechat repeats it
			// and differs only in channel code 8 instead of 16.
			String WX_APPID = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WX_APPID);
			String WX_APP_SECRET = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WX_APP_SECRET);
			sc.initWeixin(WX_APPID, WX_APP_SECRET);
			sc.setShareActionListener(shareActionListener);
			sc.silentShare(content, 16, ShareConfig.SHARE_BIZ);
		} catch (PackageManager.NameNotFoundException ex) {
			LoggerFactory.getTraceLogger().print(TAG, ex);
		}
	}

	/**
	 * 分享到微信朋友
	 */
	public static void shareToWechat(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		ShareServiceApi sc = LazyLoader.API;
		try {
			String WX_APPID = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WX_APPID);
			String WX_APP_SECRET = Utils.getMetaData(LauncherApplicationAgent.getInstance().getApplicationContext(), ShareConfig.WX_APP_SECRET);
			sc.initWeixin(WX_APPID, WX_APP_SECRET);
			sc.setShareActionListener(shareActionListener);
			sc.silentShare(content, 8, ShareConfig.SHARE_BIZ);
		} catch (PackageManager.NameNotFoundException ex) {
			LoggerFactory.getTraceLogger().print(TAG, ex);
		}
	}

	/**
	 * 分享到短信
	 */
	public static void shareToSms(ShareContent content, ShareService.ShareActionListener shareActionListener) {
		// This channel registers no app id, so only the listener and the share call are needed.
		LazyLoader.API.setShareActionListener(shareActionListener);
		LazyLoader.API.silentShare(content, 2, ShareConfig.SHARE_BIZ);
	}
	/**
	 * 创建要分享的内容
	 */
	public static ShareContent createShareContent(Context context,String contentType,String url, String imgurl, String contentDesc,String shareIco) {
		ShareContent content = new ShareContent();
		// contentType decides where url goes: "url" stores it as the link and "image" as the image
		// URL. Any other or empty value leaves url only for the null check below.
		if (!TextUtils.isEmpty(contentType)&& contentType.equals("url")) {
			content.setUrl(url);
		} else	if (!TextUtils.isEmpty(contentType)&& contentType.equals("image")){
			content.setImgUrl(url);
		}

		content.setContent(contentDesc);
		content.setContentType(contentType);
		// The title is taken from the imgurl argument, not from url or contentDesc.
		content.setTitle(imgurl);
		// A non-empty shareIco overrides any image URL set above with getMPSImageUrl() plus
		// shareIco. For example, contentType "image", url "a.png" and shareIco "b.png" end with
		// that prefix + "b.png" as the image URL.
		if (!TextUtils.isEmpty(shareIco)){
			String imageUrl=AppCache.getInstance().getMPSImageUrl()+shareIco;
			content.setImgUrl(imageUrl);
		}
		// A default_icon entry holding the PNG bytes of the large icon is added whenever url is
		// non-null, even when contentType matched neither case.
		if (url!=null) {
			HashMap<String, Object> extInfo = new HashMap<>();
			extInfo.put("default_icon", Bitmap2Bytes(context));
			content.setExtraInfo(extInfo);
		}
		return content;
	}



	/**
	 * 基本的分享回调函数
	 */
	private static class DemoShareActionListener implements ShareService.ShareActionListener {
		private final Context mContext;

		DemoShareActionListener(Context context) {
			mContext = context;
		}

		@Override
		public void onComplete(int shareChannel) {
			LoggerFactory.getTraceLogger().debug("ShareBundleDemo", "share onComplete, shareType: " + shareChannel);

		}

		@Override
		public void onException(int shareChannel, ShareException exception) {
			String text4Toast;
			// Status codes are only turned into a log message. 1001, 1002 and 40501 get their own
			// text, and any other code logs unknow.
			switch (exception.getStatusCode()) {
				case 1001:
					text4Toast = "user canceled";
					break;
				case 1002:
					text4Toast = "auth failed";
					break;
				case 40501:
					text4Toast = "the application not install";
					break;
				default:
					text4Toast = "unknow";
			}


			LoggerFactory.getTraceLogger().debug("ShareBundleDemo", "share failed, cause: " + text4Toast);

		}
	}



	/**
	 * Maps channel codes used above to readable names. Any code without a case, such as 512 or
	 * 65535, gives Others.
	 */
	private static String getShareName(int shareChannel) {
		String result;
		switch (shareChannel) {
			case 16384:
				result = "Alipay";
				break;
			case 16:
				result = "wechat Timeline";
				break;
			case 8:
				result = "Wechat Friend";
				break;
			case 4:
				result = "Weibo";
				break;
			case 2:
				result = "SMS";
				break;
			case 256:
				result = "QZone";
				break;
			case 4096:
				result = "DingDing";
				break;
			default:
				result = "Others";
				break;
		}
		return result;
	}
	/**
	 * Decodes R.drawable.ic_icon_large and writes it out as PNG bytes. PNG is lossless, so the
	 * quality value 100 does not change the output.
	 */
	private static byte[] Bitmap2Bytes(Context myContext) {
		Bitmap bm=BitmapFactory.decodeResource(myContext.getResources(), R.drawable.ic_icon_large);

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
}
