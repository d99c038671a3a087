/*
 * Wraps the ShareService registered in the micro application context. create() looks that service
 * up by interface name, and every override except onCreate and onDestroy forwards its arguments
 * and result unchanged to it. The wrapper keeps no share state of its own: listeners, app ids and
 * share requests all live in the wrapped service. Its two lifecycle hooks do nothing.
 */
package com.mobile.mbank.common.api.shareService;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.mobile.common.share.AuthWeiboListener;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GetWeiboUserPicListener;
import com.alipay.mobile.common.share.GetWeixinUserPicListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareTokenListener;
import com.alipay.mobile.common.share.TencentFilterListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ShareService;

/**
 * 分享服务APi
 */

public class ShareServiceApi extends ShareService {

	/**
	 * The looked-up service that every call forwards to. It is set once in the constructor and
	 * never reassigned, so a wrapper keeps whatever service the context returned when it was
	 * created.
	 */
	private ShareService mServiceImpl;

	public static ShareServiceApi create() {
		// The lookup key is ShareService's fully qualified class name, and the result is cast.
		// Each create() call builds a new wrapper, while ShareBundleHepler calls it once through
		// its holder class and reuses that one.
		ShareService instance = (ShareService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ShareService.class.getName());
		ShareServiceApi shareServiceApi = new ShareServiceApi(instance);
		return shareServiceApi;
	}

	/**
	 * Private, so create() is the only way to get an instance, and the wrapped service always
	 * comes from the framework lookup.
	 */
	private ShareServiceApi(ShareService instance) {
		mServiceImpl = instance;
	}

	/**
	 * Empty, as is onDestroy below, so these lifecycle hooks neither start nor stop the wrapped
	 * service.
	 */
	@Override
	protected void onCreate(Bundle bundle) {

	}

	@Override
	public void silentShare(ShareContent shareContent, int i, String s) {
		// The channel code i and business string s pass through unchanged. ShareBundleHepler
		// supplies codes such as 8 or 16 and ShareConfig.SHARE_BIZ.
		mServiceImpl.silentShare(shareContent, i, s);
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}

	@Override
	public void setShareActionListener(ShareActionListener listener) {
		// Installs the listener on the wrapped service, so getShareActionListener below reads it
		// back from there rather than from this object.
		mServiceImpl.setShareActionListener(listener);
	}

	@Override
	public ShareActionListener getShareActionListener() {
		return mServiceImpl.getShareActionListener();
	}

	@Override
	public AuthWeiboListener getAuthWeiboListener() {
		return mServiceImpl.getAuthWeiboListener();
	}

	@Override
	public void unRegisterAuthWeiboListener() {
		mServiceImpl.unRegisterAuthWeiboListener();
	}

	@Override
	public void AuthWeibo(AuthWeiboListener paramAuthWeiboListener) {
		mServiceImpl.AuthWeibo(paramAuthWeiboListener);
	}

	@Override
	public void getWeiboUserPic(String userId, String accessToken, int tokenExpire, GetWeiboUserPicListener listener) {
		mServiceImpl.getWeiboUserPic(userId, accessToken, tokenExpire, listener);
	}

	@Override
	public void AuthWeixin() {
		mServiceImpl.AuthWeixin();
	}

	@Override
	public void getWeixinUserPic(String token) {
		mServiceImpl.getWeixinUserPic(token);
	}

	@Override
	public void setWeixinUserPicListener(GetWeixinUserPicListener listener) {
		mServiceImpl.setWeixinUserPicListener(listener);
	}

	@Override
	public GetWeixinUserPicListener getWeixinUserPicListener() {
		return mServiceImpl.getWeixinUserPicListener();
	}

	@Override
	public boolean shareMMFriendsByIntent(Activity paramActivity, Uri paramUri, String paramString) {
		return mServiceImpl.shareMMFriendsByIntent(paramActivity, paramUri, paramString);
	}

	@Override
	public boolean shareMMTimelineByIntent(Activity paramActivity, Uri paramUri, String paramString) {
		return mServiceImpl.shareMMTimelineByIntent(paramActivity, paramUri, paramString);
	}

	@Override
	public void setAppName(String appName) {
		mServiceImpl.setAppName(appName);
	}

	@Override
	public void initWeixin(String appID, String appKey) {
		mServiceImpl.initWeixin(appID, appKey);
	}

	@Override
	public void initLaiwang(String appID, String appKey) {
		mServiceImpl.initLaiwang(appID, appKey);
	}

	@Override
	public void initWeiBo(String appID, String appKey, String secret) {
		// The three strings go through in the order given, with no checks on empty or null values.
		mServiceImpl.initWeiBo(appID, appKey, secret);
	}

	@Override
	public void initQZone(String appID) {
		mServiceImpl.initQZone(appID);
	}

	@Override
	public void initQQ(String appID) {
		// Like the other init methods, this only forwards the id, so the shared wrapper keeps
		// nothing between calls.
		mServiceImpl.initQQ(appID);
	}

	@Override
	public void initAlipayContact(String appID) {
		mServiceImpl.initAlipayContact(appID);
	}

	@Override
	public void initDingDing(String appId) {
		mServiceImpl.initDingDing(appId);
	}

	@Override
	public void setContactShareListener(ContactShareListener listener) {
		mServiceImpl.setContactShareListener(listener);
	}

	@Override
	public ContactShareListener getContactShareListener() {
		return mServiceImpl.getContactShareListener();
	}

	@Override
	public void setGroupShareListener(GroupShareListener listener) {
		mServiceImpl.setGroupShareListener(listener);
	}

	@Override
	public GroupShareListener getGroupShareListener() {
		return mServiceImpl.getGroupShareListener();
	}

	@Override
	public void setTencentFilterListener(TencentFilterListener listener) {
		mServiceImpl.setTencentFilterListener(listener);
	}

	@Override
	public TencentFilterListener getTencentFilterListener() {
		return mServiceImpl.getTencentFilterListener();
	}

	@Override
	public ShareTokenListener getShareTokenListener() {
		return mServiceImpl.getShareTokenListener();
	}

	@Override
	public void setShareTokenListener(ShareTokenListener listener) {
		mServiceImpl.setShareTokenListener(listener);
	}

	@Override
	public boolean isDingDingInstalled(Context context) {
		return mServiceImpl.isDingDingInstalled(context);
	}

	@Override
	public boolean isDingDingSupported(Context context) {
		return mServiceImpl.isDingDingSupported(context);
	}

	@Override
	public boolean isChannelClientInstalled(int shareChannel) throws ShareException {
		// A ShareException from the wrapped check is declared and reaches the caller unchanged,
		// since this wrapper adds no catch.
		return mServiceImpl.isChannelClientInstalled(shareChannel);
	}
}
