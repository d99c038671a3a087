/*
 * Picks advertising pictures to show. It uses ad metadata cached as JSON in AppCache under each
 * bean's class name, plus image files kept in the app's files directory under ad/splash and
 * ad/floatwin. Splash pictures rotate through a stored play queue: when the queue is empty it is
 * rebuilt from files whose names match an entry and whose validity window covers the current time,
 * and each call removes one random entry and saves the rest. Float-window pictures are filtered by
 * page and type and limited by a play count and an hour interval, with counts and last play times
 * written back after each pick. Both public methods catch any exception and return null.
 */
package com.mobile.mbank.launcher.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.rpc.launchermodel.AdFloatWinBean;
import com.mobile.mbank.launcher.rpc.launchermodel.AdPicBean;
import com.mobile.mbank.launcher.rpc.launchermodel.AdSplashBean;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 *  广告图片缓存
 */
public class AdCheckUtil {

    /**
     * Candidate values for the type argument of getAdWinPicBean, which compares it with each
     * entry's adType.
     */
    public final static String AD_POP_WIN_TYPE = "22";
    public final static String AD_FLOAT_WIN_TYPE = "24";

    /**
     * Splash play queue for getAdPicBean. It is reloaded from storage on every call that finds
     * cached data, so the stored JSON, not this field, carries the queue between calls.
     */
    List<AdPicBean> adFilterBeans;

    /*
        获取广告图片
     */
    public AdPicBean getAdPicBean() {
        try {
            // The splash data is stored under the AdSplashBean class name, and the queue of
            // pictures not yet shown lives inside it as adSplashPlayPics.
            String json = AppCache.getInstance().getStorageData(AdSplashBean.class.getName());
            AdSplashBean adSplashBean = JSON.parseObject(json, AdSplashBean.class);
            // The logged flag is true when no splash data could be read.
            LoggerFactory.getTraceLogger().info("adSplash-getpic", "-----------------获取广告图片：" + (adSplashBean == null));
            if (adSplashBean != null) {
                // An empty queue means a cycle has finished or never started, and it triggers the
                // rebuild below. A non-empty stored queue is used as it stands, without rechecking
                // dates or files.
                adFilterBeans = adSplashBean.adSplashPlayPics;
                if (adFilterBeans == null) {
                    adFilterBeans = new ArrayList<>();
                }
                //得到程序的Application
                Application mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
                //广告目录
                String rootDri = mContext.getFilesDir().getAbsolutePath();
                // Pictures are matched by file name, so only files in this folder can be queued;
                // without the folder the method returns null.
                String adFloder = rootDri + File.separator + "ad" + File.separator + "splash" + File.separator;
                File adDir = new File(adFloder);
                if (adDir.exists()) {
                    File files[] = adDir.listFiles();
                    // An empty folder returns null even when the stored queue still holds entries.
                    if (files.length == 0) {
                        return null;
                    }
                    Date curData = new Date();
                    SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    String dataStr = dataFormat.format(curData);
                    // Formatting and then parsing back drops the milliseconds, so a current time
                    // of 10:00:00.750 compares as 10:00:00 against start and end strings that use
                    // the same pattern.
                    Date nowData = dataFormat.parse(dataStr);
                    // 持续状态的图片才处理，其他时间状态直接不处理
                    // 状态持续图片列表重新赋值
                    if (adFilterBeans.size() == 0) {
                        for (int i = 0; i < files.length; i++) {
                            File pictureFile = files[i];
                            if (pictureFile != null) {
                                String pictureName = pictureFile.getName();
                                // The base name without its extension is matched as a substring of
                                // picLink, so a file named banner1.jpg matches a link containing
                                // banner1 and also one containing banner10.
                                String tempPictureName = pictureName.substring(0, pictureName.lastIndexOf("."));
                                for (AdPicBean adPicBean : adSplashBean.adSplashPics) {
                                    // Only the first entry whose link contains the name is
                                    // considered, because the break below ends the search whether
                                    // or not that entry passes the date check.
                                    if (adPicBean.picLink.contains(tempPictureName)) {
                                        String strStartDate = adPicBean.validStartTime;
                                        String strEndDate = adPicBean.validEndTime;

                                        Date startData = null;
                                        if (!TextUtils.isEmpty(strStartDate)) {
                                            startData = dataFormat.parse(strStartDate);
                                        }

                                        Date endData = null;
                                        if (!TextUtils.isEmpty(strEndDate)) {
                                            endData = dataFormat.parse(strEndDate);
                                        }

                                        // Both bounds are strict and a missing bound is open. With
                                        // start 09:00:00, no end and now 09:00:00 the picture is
                                        // skipped, while at 09:00:01 it is queued; with no start
                                        // and no end it is always queued.
                                        if (startData != null) {
                                            if (endData != null) {
                                                if (startData.getTime() < nowData.getTime() && endData.getTime() > nowData.getTime()) {
                                                    // fileSDPath gives callers the local image to show,
                                                    // and it is saved with the queue so later picks from
                                                    // the stored queue still carry it.
                                                    adPicBean.fileSDPath = pictureFile.getAbsolutePath();
                                                    adFilterBeans.add(adPicBean);
                                                }
                                            } else {
                                                if (startData.getTime() < nowData.getTime()) {
                                                    adPicBean.fileSDPath = pictureFile.getAbsolutePath();
                                                    adFilterBeans.add(adPicBean);
                                                }
                                            }
                                        } else {
                                            if (endData == null || endData.getTime() > nowData.getTime()) {
                                                adPicBean.fileSDPath = pictureFile.getAbsolutePath();
                                                adFilterBeans.add(adPicBean);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (adFilterBeans.size() > 0) {
                        Random random = new Random();
                        // nextInt returns 0 to size - 1, so with three queued pictures the index
                        // is 0, 1 or 2.
                        int index = random.nextInt(adFilterBeans.size());

                        AdPicBean pickedPicBean = adFilterBeans.get(index);

                        //过滤展示过的图片列表
                        adFilterBeans.remove(pickedPicBean);
                        // The picked entry leaves the queue before saving, so it is not shown
                        // again until the queue empties and is rebuilt. With three entries, three
                        // calls show each once and the fourth call rebuilds.
                        adSplashBean.adSplashPlayPics = adFilterBeans;
                        try {
                            //更新展示广告列表
                            AppCache.getInstance().putStorageData(AdSplashBean.class.getName(), JSON.toJSONString(adSplashBean));
                        } catch (SQLException e) {
                            // A failed save is only printed, so the picture is still returned but
                            // the stored queue keeps it and it may be picked again.
                            e.printStackTrace();
                        }
                        return pickedPicBean;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure above, such as an unparsable date string or a null list, ends here and
            // the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /*
        获取浮窗广告图片
     */
    public AdPicBean getAdWinPicBean(String pageInfo, String type) {
        try {
            // Float-window data is stored under the AdFloatWinBean class name.
            String json = AppCache.getInstance().getStorageData(AdFloatWinBean.class.getName());
            AdFloatWinBean adFloatWinBean = JSON.parseObject(json, AdFloatWinBean.class);
            LoggerFactory.getTraceLogger().info("adFloatWin-getpic", "-----------------获取广告图片：" + (adFloatWinBean == null));
            if (adFloatWinBean != null) {
                // adPicBeans is the same list object that matchBeanFilePath fills with file paths,
                // so the entries returned below carry fileSDPath.
                List<AdPicBean> adPicBeans = adFloatWinBean.adFloatWinPics;
                if (adPicBeans == null || adPicBeans.size() == 0) {
                    return null;
                }
                //得到程序的Application
                Application mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
                //广告目录
                String rootDri = mContext.getFilesDir().getAbsolutePath();
                String adFloder = rootDri + File.separator + "ad" + File.separator + "floatwin" + File.separator;
                File adDir = new File(adFloder);
                if (adDir.exists()) {
                    File files[] = adDir.listFiles();
                    if (files.length == 0) {
                        return null;
                    }
                    // This stores the whole bean with the new paths before any entry is checked,
                    // even when no entry ends up being returned.
                    matchBeanFilePath(adFloatWinBean, files);
                    if (adPicBeans.size() > 0) {
                        for (AdPicBean adPicBean : adPicBeans) {
                            // The first entry matching both page and type that passes its limits
                            // is returned. A matching entry that is capped or still inside its
                            // interval lets the loop go on to later entries.
                            if (adPicBean.pageId.equals(pageInfo) && adPicBean.adType.equals(type)) {
                                // Without a frequency or an interval the entry has no limit: it is
                                // returned on every call, and its play count and last play time
                                // are left unchanged.
                                if (adPicBean.frequency == null || adPicBean.intervalTime == null) {
                                    try {
                                        //更新展示广告列表
                                        String jsonString = JSON.toJSONString(adFloatWinBean);
                                        AppCache.getInstance().putStorageData(AdFloatWinBean.class.getName(), jsonString);
                                    } catch (SQLException e) {
                                        Log.i("testAd", "SQLException:" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    return adPicBean;
                                }
                                // Numbers are kept as strings in the JSON, so a non-numeric value
                                // throws here and the method returns null through the outer catch.
                                int freq = Integer.parseInt(adPicBean.frequency);
                                int interval = Integer.parseInt(adPicBean.intervalTime);
                                int count = adPicBean.playCount == null ? 0 : Integer.parseInt(adPicBean.playCount);
                                // Counts 0 through freq - 1 pass, so a freq of 3 allows three plays.
                                if (count < freq) {
                                    Date curTime = new Date();
                                    SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                                    String curDataStr = dataFormat.format(curTime);
                                    // The round trip truncates to whole seconds, matching the
                                    // stored lastPlayTime strings.
                                    Date curStrData = dataFormat.parse(curDataStr);
                                    String lastPlayTime = adPicBean.lastPlayTime;
                                    // A first play skips the interval check, so count becomes 1
                                    // and the current time is recorded.
                                    if (lastPlayTime == null) { // 没有展示过时，直接返回展示
                                        adPicBean.playCount = String.valueOf(++count);
                                        adPicBean.lastPlayTime = curDataStr;
                                        saveFloatWinBean(adFloatWinBean);
                                        return adPicBean;
                                    }
                                    Date lastStrTime = dataFormat.parse(lastPlayTime);
                                    // 间隔单位为小时
                                    if (curStrData.getTime() >= (lastStrTime.getTime() + (interval * 60L * 60 * 1000))) {
                                        adPicBean.playCount = String.valueOf(++count);
                                        adPicBean.lastPlayTime = curDataStr;
                                        // The new count and time are saved so the next call sees
                                        // them, and a failed save does not stop the return.
                                        saveFloatWinBean(adFloatWinBean);
                                        return adPicBean;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse, number-format and null failures all end here, giving null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the whole float-window bean back under its class name. A SQLException is logged and
     * swallowed, so callers cannot tell whether the new play count was stored.
     */
    private void saveFloatWinBean(AdFloatWinBean adFloatWinBean) {
        try {
            AppCache.getInstance().putStorageData(AdFloatWinBean.class.getName(), JSON.toJSONString(adFloatWinBean));
        } catch (SQLException e) {
            Log.i("testAd", "SQLException:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /*
        匹配本地文件获取图片路径
     */
    private void matchBeanFilePath(AdFloatWinBean adFloatWinBean, File[] files) {
        // Every entry whose picLink contains a file's base name gets that file's path. There is no
        // break, so when several files match one entry the last file listed wins.
        for (int i = 0; i < files.length; i++) {
            File pictureFile = files[i];
            if (pictureFile != null) {
                String pictureName = pictureFile.getName();
                String tempPictureName = pictureName.substring(0, pictureName.lastIndexOf("."));
                for (AdPicBean adPicBean : adFloatWinBean.adFloatWinPics) {
                    if (adPicBean.picLink.contains(tempPictureName)) {
                        adPicBean.fileSDPath = pictureFile.getAbsolutePath();
                    }
                }
            }
        }
        // Paths are saved at once, so they persist even when no entry is returned afterwards.
        try {
            //更新展示广告列表
            String jsonString = JSON.toJSONString(adFloatWinBean);
            AppCache.getInstance().putStorageData(AdFloatWinBean.class.getName(), jsonString);
        } catch (SQLException e) {
            Log.i("testAd", "SQLException:" + e.getMessage());
            e.printStackTrace();
        }
    }

}
