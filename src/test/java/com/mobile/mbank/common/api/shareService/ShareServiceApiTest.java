package com.mobile.mbank.common.api.shareService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareServiceApiTest {

    @Test
    public void sharesToTheChannelAppAndReportsTheOutcome() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> outcomes = new ArrayList<>();
        ShareServiceApi api = ShareServiceApi.create();
        api.setShareActionListener(new ShareService.ShareActionListener() {
            @Override
            public void onComplete(int shareChannel) {
                outcomes.add("done " + shareChannel);
            }

            @Override
            public void onException(int shareChannel, ShareException exception) {
                outcomes.add("failed " + shareChannel + " " + exception.getStatusCode());
            }
        });
        ShareContent content = ShareBundleHepler.createShareContent(app, "url", "https://zwfw.dg.gov.cn/guide", "办事指南", "东莞政务服务", "");

        api.silentShare(content, 8, ShareConfig.SHARE_BIZ);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        api.silentShare(content, 8, ShareConfig.SHARE_BIZ);

        assertEquals("[failed 8 40501, done 8]", outcomes.toString());
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("东莞政务服务 https://zwfw.dg.gov.cn/guide", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("办事指南", sent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
