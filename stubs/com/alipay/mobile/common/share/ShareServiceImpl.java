// Stand-in for the mPaaS share component's ShareService implementation: hands the content to the channel's client app with a plain send intent, or fails with 40501 when that app is not installed.
package com.alipay.mobile.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.service.ShareService;

import java.util.HashMap;
import java.util.Map;

public class ShareServiceImpl extends ShareService {

    private static final int CHANNEL_SMS = 2;
    private static final String WECHAT = "com.tencent.mm";
    private static final String DINGDING = "com.alibaba.android.rimet";
    private static final Map<Integer, String> CLIENTS = new HashMap<>();

    static {
        CLIENTS.put(4, "com.sina.weibo");
        CLIENTS.put(8, WECHAT);
        CLIENTS.put(16, WECHAT);
        CLIENTS.put(256, "com.tencent.mobileqq");
        CLIENTS.put(512, "com.tencent.mobileqq");
        CLIENTS.put(4096, DINGDING);
        CLIENTS.put(16384, "com.eg.android.AlipayGphone");
    }

    private final Context context;
    private ShareActionListener shareActionListener;
    private AuthWeiboListener authWeiboListener;
    private GetWeixinUserPicListener weixinUserPicListener;
    private ContactShareListener contactShareListener;
    private GroupShareListener groupShareListener;
    private TencentFilterListener tencentFilterListener;
    private ShareTokenListener shareTokenListener;

    public ShareServiceImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    /**
     * SMS goes to the system's SMS app; a channel with no client of its own (65535, all) goes to
     * any app that takes a plain send.
     */
    @Override
    public void silentShare(ShareContent content, int shareChannel, String biz) {
        ShareActionListener listener = shareActionListener;
        String client = CLIENTS.get(shareChannel);
        if (client != null && !isInstalled(client)) {
            if (listener != null) {
                listener.onException(shareChannel, new ShareException(ShareException.APP_UNINSTALL, "the application not install"));
            }
            return;
        }
        String text = TextUtils.isEmpty(content.getUrl()) ? content.getContent() : content.getContent() + " " + content.getUrl();
        Intent intent;
        if (shareChannel == CHANNEL_SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
        } else {
            intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, content.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, text).setPackage(client);
            if ("image".equals(content.getContentType()) && content.getImgUrl() != null) {
                intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(content.getImgUrl()));
            } else {
                intent.setType("text/plain");
            }
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onException(shareChannel, new ShareException(ShareException.APP_UNINSTALL, e.getMessage()));
            }
            return;
        }
        if (listener != null) {
            listener.onComplete(shareChannel);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean shareToWechat(Activity activity, Uri uri, String text) {
        if (!isInstalled(WECHAT)) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, text));
        return true;
    }

    @Override
    public void setShareActionListener(ShareActionListener listener) {
        shareActionListener = listener;
    }

    @Override
    public ShareActionListener getShareActionListener() {
        return shareActionListener;
    }

    @Override
    public AuthWeiboListener getAuthWeiboListener() {
        return authWeiboListener;
    }

    @Override
    public void unRegisterAuthWeiboListener() {
        authWeiboListener = null;
    }

    /**
     * No Weibo server stands behind the stand-in: the listener is kept and never answered.
     */
    @Override
    public void AuthWeibo(AuthWeiboListener listener) {
        authWeiboListener = listener;
    }

    @Override
    public void getWeiboUserPic(String userId, String accessToken, int tokenExpire, GetWeiboUserPicListener listener) {
    }

    @Override
    public void AuthWeixin() {
    }

    @Override
    public void getWeixinUserPic(String token) {
    }

    @Override
    public void setWeixinUserPicListener(GetWeixinUserPicListener listener) {
        weixinUserPicListener = listener;
    }

    @Override
    public GetWeixinUserPicListener getWeixinUserPicListener() {
        return weixinUserPicListener;
    }

    @Override
    public boolean shareMMFriendsByIntent(Activity activity, Uri uri, String text) {
        return shareToWechat(activity, uri, text);
    }

    @Override
    public boolean shareMMTimelineByIntent(Activity activity, Uri uri, String text) {
        return shareToWechat(activity, uri, text);
    }

    /**
     * The app names and ids below register the app with each channel's SDK; the send intents need
     * none of them.
     */
    @Override
    public void setAppName(String appName) {
    }

    @Override
    public void initWeixin(String appId, String appKey) {
    }

    @Override
    public void initLaiwang(String appId, String appKey) {
    }

    @Override
    public void initWeiBo(String appId, String appKey, String redirectUrl) {
    }

    @Override
    public void initQZone(String appId) {
    }

    @Override
    public void initQQ(String appId) {
    }

    @Override
    public void initAlipayContact(String appId) {
    }

    @Override
    public void initDingDing(String appId) {
    }

    @Override
    public void setContactShareListener(ContactShareListener listener) {
        contactShareListener = listener;
    }

    @Override
    public ContactShareListener getContactShareListener() {
        return contactShareListener;
    }

    @Override
    public void setGroupShareListener(GroupShareListener listener) {
        groupShareListener = listener;
    }

    @Override
    public GroupShareListener getGroupShareListener() {
        return groupShareListener;
    }

    @Override
    public void setTencentFilterListener(TencentFilterListener listener) {
        tencentFilterListener = listener;
    }

    @Override
    public TencentFilterListener getTencentFilterListener() {
        return tencentFilterListener;
    }

    @Override
    public ShareTokenListener getShareTokenListener() {
        return shareTokenListener;
    }

    @Override
    public void setShareTokenListener(ShareTokenListener listener) {
        shareTokenListener = listener;
    }

    @Override
    public boolean isDingDingInstalled(Context context) {
        return isInstalled(DINGDING);
    }

    @Override
    public boolean isDingDingSupported(Context context) {
        return isInstalled(DINGDING);
    }

    @Override
    public boolean isChannelClientInstalled(int shareChannel) {
        String client = CLIENTS.get(shareChannel);
        return client == null || isInstalled(client);
    }
}
