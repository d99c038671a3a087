// Stand-in for the mPaaS framework's ShareService (the share component's service interface); no app job shares through it, so the host stand-in registers no implementation.
package com.alipay.mobile.framework.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.alipay.mobile.common.share.AuthWeiboListener;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GetWeiboUserPicListener;
import com.alipay.mobile.common.share.GetWeixinUserPicListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.common.share.ShareTokenListener;
import com.alipay.mobile.common.share.TencentFilterListener;
import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Channels are bit values: 2 SMS, 4 Weibo, 8 WeChat, 16 WeChat timeline, 256 QZone, 512 QQ,
 * 4096 DingDing, 16384 Alipay contacts.
 */
public abstract class ShareService extends ExternalService {

    public interface ShareActionListener {
        void onComplete(int shareChannel);

        void onException(int shareChannel, ShareException exception);
    }

    /**
     * Shares without a chooser and reports to the ShareActionListener set before.
     */
    public abstract void silentShare(ShareContent content, int shareChannel, String biz);

    public abstract void setShareActionListener(ShareActionListener listener);

    public abstract ShareActionListener getShareActionListener();

    public abstract AuthWeiboListener getAuthWeiboListener();

    public abstract void unRegisterAuthWeiboListener();

    public abstract void AuthWeibo(AuthWeiboListener listener);

    public abstract void getWeiboUserPic(String userId, String accessToken, int tokenExpire, GetWeiboUserPicListener listener);

    public abstract void AuthWeixin();

    public abstract void getWeixinUserPic(String token);

    public abstract void setWeixinUserPicListener(GetWeixinUserPicListener listener);

    public abstract GetWeixinUserPicListener getWeixinUserPicListener();

    public abstract boolean shareMMFriendsByIntent(Activity activity, Uri uri, String text);

    public abstract boolean shareMMTimelineByIntent(Activity activity, Uri uri, String text);

    public abstract void setAppName(String appName);

    public abstract void initWeixin(String appId, String appKey);

    public abstract void initLaiwang(String appId, String appKey);

    public abstract void initWeiBo(String appId, String appKey, String redirectUrl);

    public abstract void initQZone(String appId);

    public abstract void initQQ(String appId);

    public abstract void initAlipayContact(String appId);

    public abstract void initDingDing(String appId);

    public abstract void setContactShareListener(ContactShareListener listener);

    public abstract ContactShareListener getContactShareListener();

    public abstract void setGroupShareListener(GroupShareListener listener);

    public abstract GroupShareListener getGroupShareListener();

    public abstract void setTencentFilterListener(TencentFilterListener listener);

    public abstract TencentFilterListener getTencentFilterListener();

    public abstract ShareTokenListener getShareTokenListener();

    public abstract void setShareTokenListener(ShareTokenListener listener);

    public abstract boolean isDingDingInstalled(Context context);

    public abstract boolean isDingDingSupported(Context context);

    public abstract boolean isChannelClientInstalled(int shareChannel) throws ShareException;
}
