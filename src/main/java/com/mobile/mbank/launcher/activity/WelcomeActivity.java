/*
 * Shows a splash ad image taken from the "adPath" extra while a countdown runs, then sends the
 * local AppConfig.PUSH_DAO broadcast and finishes. 100 ms after the views are bound, it parses the
 * "adData" preference into Mp5480Bean. count_time sets the countdown length, and the first entry
 * whose pics_add1 contains the image's base name is attached to the image's tap handler. The
 * countdown's end and a tap on the skip label both lead to startMainActivity. The timer is
 * cancelled on destroy.
 */
package com.mobile.mbank.launcher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.utils.BehavorUtil;
import com.mobile.mbank.base.utils.BehavorUtil_;
import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.constant.AppConfig;
import com.mobile.mbank.launcher.presenter.WelcomePresenter;
import com.mobile.mbank.launcher.rpc.launchermodel.MhPicsListBean;
import com.mobile.mbank.launcher.rpc.model.Mp5480Bean;
import com.mobile.mbank.launcher.view.IWelcomeView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_welcome)
public class WelcomeActivity extends BasePresenterActivity<IWelcomeView, WelcomePresenter> implements IWelcomeView {

    @ViewById(R.id.welcome_img)
    ImageView welcomeImg;
    @ViewById(R.id.jump_ad)
    TextView timeShowTv;

    /**
     * Created in initData and cancelled in onDestroy, so onFinish cannot run after the screen is
     * gone.
     */
    private MyCountDownTimer mc;
    private Mp5480Bean mp5480Bean;
    /**
     * Seconds as text from the ad config; stays null when there is no ad data.
     */
    private String count_time; //广告时长
    /**
     * The Ad show time.
     */
    private int adShowTime = 3;//广告显示时长
    private File file;


    @AfterViews
    public void init() {
        LoggerFactory.getTraceLogger()
                .info("starttime_WelcomeActivity", "------" + System.currentTimeMillis());
        // Deferred by 100 ms. initData runs inside this runnable, so the countdown starts only
        // after the ad data is read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String adData = AppPreference.getInstance().getSharePreferences("adData", "");
                // With no stored ad data, matching is skipped, but initData still runs with the
                // default 3 seconds.
                if (!adData.equals("")) {
                    mp5480Bean = JSON.parseObject(adData, Mp5480Bean.class);
                    count_time = mp5480Bean.body.count_time;
                    String adPath = getIntent().getStringExtra("adPath");
                    if (adPath != null) {
                        file = new File(adPath);
                        String name = file.getName();
                        // Strips the extension from the file name, for example "splash_1.jpg"
                        // gives "splash_1".
                        String adImgName = name.substring(0, name.lastIndexOf("."));
                        for (MhPicsListBean mhPicsListBean : mp5480Bean.body.mhPicsList) {
                            // break keeps only the first matching entry.
                            if (mhPicsListBean.pics_add1.contains(adImgName)) {
                                jumpDao(mhPicsListBean);
                                break;
                            }
                        }
                    }
                }
                initData();
            }
        }, TimeUnit.MILLISECONDS.toMillis(100));
    }

    private void initData() {
        try {
            if (!TextUtils.isEmpty(count_time)) {
                // A count_time of "0" is treated as the 3-second default. A non-numeric value
                // throws, and the catch below then skips both the timer and the image.
                adShowTime = Integer.parseInt(count_time);
                if (adShowTime == 0) {
                    adShowTime = 3;
                }
            }
            // For example, "5" gives 5000 ms with a tick each second.
            mc = new MyCountDownTimer(adShowTime * 1000, 1000);
            mc.start();
            String adPath = getIntent().getStringExtra("adPath");
            // A missing adPath extra makes the File constructor throw, and that also lands in the
            // catch below.
            file = new File(adPath);
            if (file.exists()) {
                Uri uri = Uri.fromFile(file);
                welcomeImg.setImageURI(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The behavior event is recorded only when the launcher's base context exists.
        if (LauncherApplicationAgent.getInstance().getBaseContext() != null) {
            BehavorUtil_.getInstance_(LauncherApplicationAgent.getInstance().getBaseContext())
                    .addEvent(BehavorUtil.SECOND_FLOOR_AD);
        }
    }

    @Click(R.id.jump_ad)
    public void jumpClick() {
        startMainActivity();
    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            timeShowTv.setText("正在跳转");
            startMainActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timeShowTv.setVisibility(View.VISIBLE);
            // Integer division: 2999 ms left shows "跳过 2". Under a second the label switches to
            // the redirecting text.
            if (millisUntilFinished >= 1000) {
                timeShowTv.setText("跳过 " + millisUntilFinished / 1000);
            } else {
                timeShowTv.setText("正在跳转");
            }
        }
    }

    private void startMainActivity() {
        // The broadcast is local to the app process, and this screen finishes right after sending
        // it.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(AppConfig.PUSH_DAO));

        finish();
    }

    @Override
    protected WelcomePresenter CreatePresenter() {
        WelcomePresenter welcomePresenter = new WelcomePresenter();
        //TD 点击页面名称
        welcomePresenter.setTdPageName("开机广告-广告详情页");//代码里写死
        return welcomePresenter;
    }

    private void jumpDao(final MhPicsListBean mhPicsListBean) {
        // The no-double-click listener filters repeat taps. A tap marks the matched entry as an
        // ad.
        welcomeImg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mhPicsListBean != null) {
                    mhPicsListBean.isAd = true;
                    if (LauncherApplicationAgent.getInstance().getBaseContext() != null) {
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mc is still null if initData never ran.
        if (mc != null) {
            mc.cancel();
        }
    }
}
