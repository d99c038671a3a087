/*
 * Refreshes two kinds of ad data, a splash ad and a float-window ad, for clients that bind to it,
 * and reports each outcome through a local broadcast. For each kind it first compares the version
 * in the cached MC0001 result with the version stored in the cached ad bean, and a match is
 * reported as success with no network call. Otherwise it sends an MC0006 request, turns the
 * returned floor and style entries into AdPicBean lists, and downloads their images into a
 * "splash" or "floatwin" subfolder. On success it writes the bean back into AppCache, stamped with
 * the new version. Instance fields carry the version, the bean being built and the URL array from
 * the request to the download callbacks, so overlapping calls share them. Every sendBroadcast call
 * here passes matching flags, so each broadcast also stops the service.
 */
package com.mobile.mbank.launcher.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.base.permission.AndPermission;
import com.mobile.mbank.base.utils.GlideSaveADImgUtil;
import com.mobile.mbank.launcher.IDownloadAd;
import com.mobile.mbank.launcher.IDownloadAdCallBack;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.launchermodel.AdFloatWinBean;
import com.mobile.mbank.launcher.rpc.launchermodel.AdPicBean;
import com.mobile.mbank.launcher.rpc.launchermodel.AdSplashBean;
import com.mobile.mbank.launcher.rpc.model.MC0001ResultBean;
import com.mobile.mbank.launcher.rpc.model.MC0006ResultBean;
import com.mobile.mbank.launcher.rpc.request.MC0006DoPostReq;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DownloadAdService extends Service {

    /**
     * Binder returned to every client by onBind. Both methods only log and forward. The splash
     * method has no callback parameter, so a splash result reaches the caller only through the
     * "addownload" broadcast.
     */
    private IBinder mIBinder = new IDownloadAd.Stub() {

        @Override
        public void getSplashWinAdData(String pageId) throws RemoteException {

            Log.i("testAd", "DownloadAdService getADData=");
            // The page id is used as the ad id of the MC0006 request.
            getSplashAD(pageId);
        }

        @Override
        public void getFloatWinADData(String pageId, IDownloadAdCallBack callBack) throws RemoteException {

            Log.i("testAd", "DownloadAdService getFloatWinADData=" + pageId);
            // A null callBack is allowed, because every use of it in getFloWinADData is guarded.
            getFloWinADData(pageId, callBack);
        }
    };

    public DownloadAdService() {

    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    /*
        开始屏广告被投放的版本号
     */
    private String splashVersion;

    /**
     * 开始屏广告
     *
     */
    public void getSplashAD(String adId) {

        // The request is skipped only when both cached strings are non-empty, both parse to
        // non-null beans, and both versions are non-empty and equal. Any other outcome falls
        // through to the request. For example, a server splashVersion of "3" against a cached "2"
        // starts a fresh download.
        try {
            if (!TextUtils.isEmpty(AppCache.getInstance().getStorageData(AdSplashBean.class.getName())) && !TextUtils.isEmpty(AppCache.getInstance().getStorageData(MC0001ResultBean.class.getName()))) {

                MC0001ResultBean mc0001ResultBean = JSON.parseObject(AppCache.getInstance().getStorageData(MC0001ResultBean.class.getName()), MC0001ResultBean.class);
                AdSplashBean adSplashBean = JSON.parseObject(AppCache.getInstance().getStorageData(AdSplashBean.class.getName()), AdSplashBean.class);
                if (mc0001ResultBean != null && adSplashBean != null) {

                    // Stored in the field, not a local, so that the download callback can stamp
                    // the new bean with it. If either cached string is empty this line is skipped,
                    // and the field keeps its earlier value, which is null on a fresh service
                    // instance.
                    splashVersion = mc0001ResultBean.body.splashVersion;
                    String spalshCacheVersion = adSplashBean.splashVersion;
                    if (!TextUtils.isEmpty(splashVersion) && !TextUtils.isEmpty(spalshCacheVersion)) {

                        // Equal versions mean the cached splash ad is treated as current, so
                        // success is broadcast and the service stops.
                        if (spalshCacheVersion.equals(splashVersion)) {
                            sendBroadcast(true, true);
                            return;
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // After this broadcast, the request below does not run.
            sendBroadcast(false, false);
            e.printStackTrace();
            return;
        }

        // The response arrives later in one of the two callbacks below. Every path through them
        // sends a broadcast, either directly or from the image download callbacks.
        MC0006DoPostReq mc6Req = (MC0006DoPostReq) RpcRequestModel.getMC0006Request(getBaseContext(), adId);
        LoggerFactory.getTraceLogger().info("adFloatWin-rpcAdData", "-------------------------mc006");
        RpcTaskHelper.getInstance().performTask(mc6Req, MC0006ResultBean.class, new IResponseCallback<MC0006ResultBean>() {
            @Override
            public void onResponse(MC0006ResultBean mc006Result) {

                try {
                    // Only the first floor and its style list are used for the splash ad. A null
                    // result, an empty floor list or an empty first style list goes to the else
                    // branch. A null body throws here and ends in the catch below.
                    if (mc006Result != null && mc006Result.body.floorInfoList != null && mc006Result.body.floorInfoList.size() != 0&&
                            mc006Result.body.floorInfoList.get(0).styleInfoList!=null&&
                            mc006Result.body.floorInfoList.get(0).styleInfoList.size()!=0) {
                        String[] PERMISSIONS = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        };
                        // Without write access to external storage nothing is downloaded or
                        // deleted, and showSplash keeps its previous value. Only a failure
                        // broadcast is sent.
                        boolean hasPermission = AndPermission.hasPermissions(LauncherApplicationAgent.getInstance().getBaseContext(), PERMISSIONS);
                        if (!hasPermission) {
                            sendBroadcast(false, false);
                        } else {
                            // Old splash images are removed and showSplash is set to true before
                            // the download starts. onFail sets the flag back to false.
                            GlideSaveADImgUtil.deleteSubADImg("splash");
                            AppPreference.getInstance().setSharedPreferences("showSplash", true);
                            TemplateGroupInfo templateGroupInfo = mc006Result.body.floorInfoList.get(0);
                            // Assigned to the field so that onSuccess can read it. Each style
                            // entry becomes one AdPicBean with the floor's start and end dates and
                            // a playCount of "0". Unlike the float-window path, no picture is
                            // filtered by date.
                            adSplashBean = new AdSplashBean();
                            adSplashBean.adSplashPics = new ArrayList<>();
                            for (TemplateChildInfo info : templateGroupInfo.styleInfoList) {
                                AdPicBean adSplashPic = new AdPicBean();
                                adSplashPic.picLink = info.picUrl;
                                adSplashPic.validStartTime = templateGroupInfo.startDate;
                                adSplashPic.validEndTime = templateGroupInfo.endData;
                                adSplashPic.PicPlayTime = info.picPlayTime;
                                adSplashPic.adPicLink = info.picLink;
                                adSplashPic.playCount = String.valueOf(0);
                                adSplashBean.adSplashPics.add(adSplashPic);
                            }
                            // Holds the picLink of each picture in list order. For example, three
                            // style entries give an array of length three.
                            imgUrl = new String[adSplashBean.adSplashPics.size()];
                            for (int j = 0; j < adSplashBean.adSplashPics.size(); j++) {
                                AdPicBean adPicBean = adSplashBean.adSplashPics.get(j);
                                imgUrl[j] = adPicBean.picLink;
                            }
                            GlideSaveADImgUtil glideSaveADImgUtil = new GlideSaveADImgUtil();
                            glideSaveADImgUtil.savePicture(imgUrl, new GlideSaveADImgUtil.IDownload() {
                                @Override
                                public void onSuccess() {
                                    // Success is broadcast before the bean is written to the
                                    // cache.
                                    sendBroadcast(true, true);
                                    if (adSplashBean != null) {
                                        // Stamped with the server version from the cache check, so
                                        // the next call that sees the same server version skips
                                        // the request.
                                        adSplashBean.splashVersion = splashVersion;
                                        try {
                                            LoggerFactory.getTraceLogger().info("adSplash", "----------------download-image_success");
                                            // A SQLException here is only printed, because the
                                            // success broadcast has already gone out.
                                            AppCache.getInstance().putStorageData(AdSplashBean.class.getName(), JSON.toJSONString(adSplashBean));
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFail() {
                                    AppPreference.getInstance().setSharedPreferences("showSplash", false);
                                    sendBroadcast(false, false);
                                }
                            }, "splash");

                        }

                    } else {
                        // The server returned no usable splash ad, so the saved images are cleared
                        // and showSplash is turned off to stop old content being shown.
                        sendBroadcast(false, false);
                        GlideSaveADImgUtil.deleteSubADImg("splash");
                        AppPreference.getInstance().setSharedPreferences("showSplash", false);
                    }

                } catch (Exception e) {
                    // Any exception while handling the response turns showSplash off and sends a
                    // failure broadcast, which stops the service.
                    AppPreference.getInstance().setSharedPreferences("showSplash", false);
                    sendBroadcast(false, false);
                }
            }

            @Override
            public void onFailure(int i, String s) {

                // A request failure only broadcasts. The stored images and showSplash stay as they
                // were.
                sendBroadcast(false, false);
            }
        });
    }

    /*
       插屏广告携带服务器上的广告版本号，在弹起插屏广告之前和上次弹出比较，如果一样则不进行广告弹出操作
     */
    private String mFloatWinVersion;

    /**
     * Float-window bean built in the response handler and read by its download callback. During
     * the cache check a local variable with the same name hides it.
     */
    private AdFloatWinBean adFloatWinBean;

    /**
     * Splash bean built in the response handler and read by its download callback.
     */
    private AdSplashBean adSplashBean;

    /**
     * Shared by both flows. Each flow overwrites it just before it calls savePicture.
     */
    private String[] imgUrl;

    /**
     * Follows the same cache-check, request and download flow as getSplashAD, but it compares
     * adVersion with the cached AdFloatWinBean and walks every floor instead of only the first. It
     * drops pictures outside their valid period and reports to callBack as well as by broadcast.
     * RemoteException from the callback is only printed.
     */
    public void getFloWinADData(String adId, IDownloadAdCallBack callBack) {

        try {
            LoggerFactory.getTraceLogger().info("adFloatWin-getAdData", "-------------------------getAdData");
            if (!TextUtils.isEmpty(AppCache.getInstance().getStorageData(AdFloatWinBean.class.getName())) && !TextUtils.isEmpty(AppCache.getInstance().getStorageData(MC0001ResultBean.class.getName()))) {

                MC0001ResultBean mc0001ResultBean = JSON.parseObject(AppCache.getInstance().getStorageData(MC0001ResultBean.class.getName()), MC0001ResultBean.class);
                // This cached bean is read only for its floatWinVersion.
                AdFloatWinBean adFloatWinBean = JSON.parseObject(AppCache.getInstance().getStorageData(AdFloatWinBean.class.getName()), AdFloatWinBean.class);
                if (mc0001ResultBean != null && adFloatWinBean != null) {

                    // Kept in the field so that the download callback can stamp the new bean with
                    // it. If the cache check stops before this line, the field keeps its earlier
                    // value.
                    mFloatWinVersion = mc0001ResultBean.body.adVersion;
                    String adFloatCacheVersion = adFloatWinBean.floatWinVersion;

                    if (!TextUtils.isEmpty(mFloatWinVersion) && !TextUtils.isEmpty(adFloatCacheVersion)) {

                        // A match reports success both by broadcast and to the callback, then
                        // returns without any request.
                        if (adFloatCacheVersion.equals(mFloatWinVersion)) {

                            sendBroadcast(true, true);
                            Log.i("testAd", "chaping Ad is already new!");
                            if (callBack != null) {
                                try {
                                    callBack.onSuccess();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                            return;
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // The callback gets onFail here, and the request below does not run.
            sendBroadcast(false, false);
            e.printStackTrace();
            if (callBack != null) {
                try {
                    callBack.onFail();
                } catch (RemoteException e1) {
                    e1.printStackTrace();
                }
            }
            return;
        }

        MC0006DoPostReq mc6Req = (MC0006DoPostReq) RpcRequestModel.getMC0006Request(getBaseContext(), adId);
        LoggerFactory.getTraceLogger().info("adFloatWin-rpcAdData", "-------------------------mc006");
        RpcTaskHelper.getInstance().performTask(mc6Req, MC0006ResultBean.class, new IResponseCallback<MC0006ResultBean>() {
            @Override
            public void onResponse(MC0006ResultBean mc006Result) {

                try {
                    // The guard checks only the first floor's style list, but the loop below walks
                    // all floors and skips any floor whose style list is null.
                    if (mc006Result != null && mc006Result.body.floorInfoList != null && mc006Result.body.floorInfoList.size() != 0&&
                            mc006Result.body.floorInfoList.get(0).styleInfoList!=null&&
                            mc006Result.body.floorInfoList.get(0).styleInfoList.size()!=0) {

                        String[] PERMISSIONS = {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        boolean hasPermission = AndPermission.hasPermissions(LauncherApplicationAgent.getInstance().getBaseContext(), PERMISSIONS);
                        // Without storage permission no images or flags change. The failure is
                        // only reported.
                        if (!hasPermission) {
                            sendBroadcast(false, false);
                            if (callBack != null) {
                                try {
                                    callBack.onFail();
                                } catch (RemoteException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            // Old float-window images are deleted and showFloatWinAd is set to
                            // true before any filtering. If every picture is later filtered out,
                            // an empty array is passed to savePicture.
                            GlideSaveADImgUtil.deleteSubADImg("floatwin");
                            AppPreference.getInstance().setSharedPreferences("showFloatWinAd", true);
                            Date now_data = new Date();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                            String currentTime = formatter.format(now_data);
                            // Formatting the current time and parsing it back with the same
                            // pattern drops the milliseconds. Now is then compared at the same
                            // one-second precision as the parsed start and end strings. For
                            // example, 10:00:00.750 becomes 10:00:00.000.
                            now_data = formatter.parse(currentTime);
                            adFloatWinBean = new AdFloatWinBean();
                            adFloatWinBean.adFloatWinPics = new ArrayList<>();


                            for (int i = 0; i < mc006Result.body.floorInfoList.size(); i++) {

                                TemplateGroupInfo templateGroupInfo = mc006Result.body.floorInfoList.get(i);
                                if (templateGroupInfo.styleInfoList == null) {
                                    continue;
                                }
                                String adPageId = templateGroupInfo.pageKey;
                                String adType = templateGroupInfo.floorType;
                                String period = templateGroupInfo.strategyPeriod;
                                String frequency = templateGroupInfo.strategyFrequency;
                                String intervalTime = templateGroupInfo.strategyIntervalTime;

                                // Each picture copies the floor's page key, floor type, strategy
                                // period, frequency and interval time, so every entry carries its
                                // own display rules.
                                for (TemplateChildInfo info : templateGroupInfo.styleInfoList) {

                                    AdPicBean adFloatWin = new AdPicBean();
                                    adFloatWin.picLink = info.picUrl;
                                    adFloatWin.validStartTime = templateGroupInfo.startDate;
                                    adFloatWin.validEndTime = templateGroupInfo.endData;
                                    adFloatWin.PicPlayTime = info.picPlayTime;
                                    adFloatWin.adPicLink = info.picLink;
                                    adFloatWin.playCount = String.valueOf(0);
                                    // direction takes its value from ordernNum.
                                    adFloatWin.direction = info.ordernNum;
                                    adFloatWin.picPositionType = info.picPositionType;
                                    adFloatWin.pageId = adPageId;
                                    adFloatWin.adType = adType;
                                    adFloatWin.playFlag = String.valueOf(0);
                                    adFloatWin.period = period;
                                    adFloatWin.frequency = frequency;
                                    adFloatWin.intervalTime = intervalTime;

                                    // A start or end string that does not match the pattern makes
                                    // parse throw a ParseException. The catch below then fails the
                                    // whole response.
                                    Date startDate = null;
                                    Date endDate = null;
                                    if (!TextUtils.isEmpty(adFloatWin.validStartTime)) {
                                        startDate = formatter.parse(adFloatWin.validStartTime);
                                    }
                                    if (!TextUtils.isEmpty(adFloatWin.validEndTime)) {
                                        endDate = formatter.parse(adFloatWin.validEndTime);
                                    }
                                    // With both dates the picture is kept only when now lies
                                    // strictly between them. With only a start date, now must be
                                    // after it; with only an end date, now must be before it; with
                                    // neither date, the picture is always kept. Because the
                                    // comparisons are strict, a start equal to now, to the second,
                                    // drops the picture.
                                    if (startDate != null) {
                                        if (endDate != null) {
                                            if (startDate.getTime() < now_data.getTime() && endDate.getTime() > now_data.getTime()) {//广告在有效期时间内
                                                adFloatWinBean.adFloatWinPics.add(adFloatWin);

                                            }
                                        } else {
                                            if (startDate.getTime() < now_data.getTime()) {
                                                adFloatWinBean.adFloatWinPics.add(adFloatWin);
                                            }
                                        }

                                    } else {
                                        if (endDate != null) {
                                            if (endDate.getTime() > now_data.getTime()) {
                                                adFloatWinBean.adFloatWinPics.add(adFloatWin);
                                            }
                                        } else {
                                            adFloatWinBean.adFloatWinPics.add(adFloatWin);
                                        }

                                    }

                                }
                            }
                            // Built from the pictures that passed the date filter, in the order
                            // they were kept.
                            imgUrl = new String[adFloatWinBean.adFloatWinPics.size()];
                            for (int j = 0; j < adFloatWinBean.adFloatWinPics.size(); j++) {
                                AdPicBean adPicBean = adFloatWinBean.adFloatWinPics.get(j);
                                imgUrl[j] = adPicBean.picLink;
                            }
                            GlideSaveADImgUtil glideSaveADImgUtil = new GlideSaveADImgUtil();
                            glideSaveADImgUtil.savePicture(imgUrl, new GlideSaveADImgUtil.IDownload() {
                                @Override
                                public void onSuccess() {
                                    sendBroadcast(true, true);
                                    if (adFloatWinBean != null) {
                                        // Stamped with the server adVersion so that a later call
                                        // with the same version skips the request.
                                        adFloatWinBean.floatWinVersion = mFloatWinVersion;
                                        try {
                                            LoggerFactory.getTraceLogger().info("adFloatWin", "----------------download-image_success");
                                            AppCache.getInstance().putStorageData(AdFloatWinBean.class.getName(), JSON.toJSONString(adFloatWinBean));
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The callback is told of success only after the broadcast and
                                    // the cache write.
                                    if (callBack != null) {
                                        try {
                                            callBack.onSuccess();
                                        } catch (RemoteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onFail() {
                                    // A failed download turns showFloatWinAd off. The old images
                                    // were already deleted before the download began.
                                    AppPreference.getInstance().setSharedPreferences("showFloatWinAd", false);
                                    sendBroadcast(false, false);
                                    if (callBack != null) {
                                        try {
                                            callBack.onFail();
                                        } catch (RemoteException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                }
                            }, "floatwin");
                        }
                    } else {
                        // No usable float-window data, so the saved images are cleared and the
                        // flag is turned off before the callback fails.
                        sendBroadcast(false, false);
                        GlideSaveADImgUtil.deleteSubADImg("floatwin");
                        AppPreference.getInstance().setSharedPreferences("showFloatWinAd", false);
                        if (callBack != null) {
                            try {
                                callBack.onFail();
                            } catch (RemoteException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Turns the flag off, fails the callback and sends a failure broadcast, which
                    // stops the service.
                    AppPreference.getInstance().setSharedPreferences("showFloatWinAd", false);
                    if (callBack != null) {
                        try {
                            callBack.onFail();
                        } catch (RemoteException e1) {
                            e1.printStackTrace();
                        }
                    }
                    sendBroadcast(false, false);
                }
            }

            @Override
            public void onFailure(int i, String s) {

                // A request failure reports only the failure. Stored images and the showFloatWinAd
                // flag are left unchanged.
                sendBroadcast(false, false);
                if (callBack != null) {
                    try {
                        callBack.onFail();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {

        // Every client gets the same binder instance.
        return mIBinder;
    }


    /**
     * Sends the "addownload" action through LocalBroadcastManager, so only receivers registered in
     * this process get it. The extras carry both flags.
     */
    private void sendBroadcast(boolean success, boolean isDownload) {

        Intent intent = new Intent("addownload");
        intent.putExtra("success", success);
        intent.putExtra("download", isDownload);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The service stops when both flags are true or both are false. A mixed pair would leave
        // it running.
        if (success && isDownload) {
            stopSelf();
        }
        if (!isDownload && !success) {
            stopSelf();
        }
    }


}
