package com.mobile.mbank.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.launcher.activity.GuideActivity_;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.mobile.mbank.launcher.activity.WelcomeActivity_;
import com.mobile.mbank.launcher.rpc.launchermodel.AdPicBean;
import com.mobile.mbank.launcher.rpc.launchermodel.MhPicsListBean;
import com.mobile.mbank.launcher.rpc.model.Mp5480Bean;
import com.mobile.mbank.launcher.utils.AdCheckUtil;

import java.util.Collections;

/**
 * The launcher screen: the guide on a first run (GuideActivity writes "onLoad"), else the main
 * screen, with the splash ad on top of it while DownloadAdService has one stored ("showSplash").
 */
public class MBankLauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreference preference = AppPreference.getInstance();
        if (!"1".equals(preference.getSharePreferences("onLoad", ""))) {
            startActivity(new Intent(this, GuideActivity_.class));
        } else {
            AdPicBean ad = preference.getSharePreferences("showSplash") ? new AdCheckUtil().getAdPicBean() : null;
            Intent main = new Intent(this, MainActivity_.class);
            if (ad == null) {
                startActivity(main);
            } else {
                preference.setSharedPreferences("adData", JSON.toJSONString(adData(ad)));
                Intent welcome = new Intent(this, WelcomeActivity_.class).putExtra("adPath", ad.fileSDPath);
                startActivities(new Intent[]{main, welcome});
            }
        }
        finish();
    }

    /**
     * WelcomeActivity reads the shown picture as an MP5480 answer: its play time and its link.
     */
    private static Mp5480Bean adData(AdPicBean ad) {
        MhPicsListBean picture = new MhPicsListBean();
        picture.pics_add1 = ad.picLink;
        picture.picsLink = ad.adPicLink;
        Mp5480Bean body = new Mp5480Bean();
        body.count_time = ad.PicPlayTime;
        body.mhPicsList = Collections.singletonList(picture);
        Mp5480Bean adData = new Mp5480Bean();
        adData.body = body;
        return adData;
    }
}
