/*
 * Static helpers shared by the launcher: they look up framework services (task scheduling, RPC,
 * H5) through the application agent's micro-application context, build the JSON results and common
 * request headers that H5 plugins and RPC calls send, and format, mask or parse strings for
 * display. The only state kept between calls is lastClickTime, which isNotFastClick reads and
 * writes to throttle taps. Most parsing helpers catch their own exceptions and fall back to an
 * empty string, zero, "0" or null instead of throwing; getMetaData instead passes
 * NameNotFoundException to its caller.
 */
package com.mobile.mbank.launcher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.request.CommonHeader;
import com.mobile.mbank.base.model.request.CommoniCIFIDHeader;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.template.api.common.util.AmrEnum;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 公共工具类
 */
public class Tools {

    /**
     * Time in epoch milliseconds of the last tap accepted by isNotFastClick; it is static, so one
     * value is shared by every caller in the process, and starting at zero lets the first tap
     * pass.
     */
    public static long lastClickTime = 0l;
    /**
     * Minimum gap in milliseconds between accepted taps; the comparison below is strict, so a tap
     * exactly 1000 ms later is still rejected.
     */
    public static final int DELAY = 1000;


    /**
     * 软键盘收起
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method manager reports itself active; flag 0 adds no extra
        // hide conditions.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * 隐藏Dialog
     */
    public static void hideDialog(Dialog dialog) {
        // A missing or already hidden dialog is left alone instead of being dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * h5返回成功结果
     */
    public static JSONObject sendResultTrue() {
        return sendResult(true);
    }

    /**
     * h5返回失败结果
     */
    public static JSONObject sendError(String errMsg){
        // The failure payload carries errorCode "-1" and the message but, unlike sendResult, no
        // "result" key.
        JSONObject object = new JSONObject();
        object.put("errorCode", "-1");
        object.put("errorMsg", errMsg);
        return object;
    }

    /**
     * h5返回结果
     */
    public static JSONObject sendResult(boolean isSuccess){
        // Always reports errorCode "0" with an empty message, even when isSuccess is false; only
        // the "result" flag tells success from failure.
        JSONObject object = new JSONObject();
        object.put("result", isSuccess);
        object.put("errorCode", "0");
        object.put("errorMsg", "");
        return object;
    }

    public static boolean isEmpty(String str) {
        try {
            // Counts null, empty, whitespace-only and the literal text "null" as empty, so a field
            // such as "  " or "null" is treated as missing.
            if (null == str || "".equals(str) || str.trim().length() == 0 || "null".equals(str)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static TaskScheduleService getTaskService(){
        TaskScheduleService taskService = null;
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();
        // Looks the service up by its interface's class name in the micro-application context;
        // getRpcService and getH5Service use the same lookup.
        taskService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        return taskService;
    }

    /**
     * 获得rpc service
     * @return
     */
    public static RpcService getRpcService() {
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();
        return (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
    }

    /**
     * 获得H5 Service
     * @return
     */
    public static H5Service getH5Service(){
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();
        H5Service h5Service = (H5Service)microApplicationContext.findServiceByInterface(H5Service.class.getName());
        return h5Service;
    }

    /**
     * 用户信息RPC
     * @return
     */
    public static Userinfo_serviceClient getClient(){

        RpcService rpcService = getRpcService();
        // Asks the RPC service for a proxy of the user-info client interface each time this is
        // called.
        Userinfo_serviceClient userinfo_serviceClient = (Userinfo_serviceClient)rpcService.getRpcProxy(Userinfo_serviceClient.class);
        return userinfo_serviceClient;
    }

    public static ThreadPoolExecutor getThreadPoolExecutor(){
        TaskScheduleService taskScheduleService = getTaskService();
        // Requests the executor the task service keeps for the RPC schedule type.
        ThreadPoolExecutor threadPoolExecutor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
        return threadPoolExecutor;
    }

    public static List<H5Plugin> buildPlugins(List<H5Plugin> param) {
        // Returns a new list, so adding plugins to the result leaves the caller's list unchanged;
        // null input yields an empty list.
        List<H5Plugin> plugins = new ArrayList<H5Plugin>();
        if(param != null){
            plugins.addAll(param);
        }
        return plugins;
    }

    /**
     * 在字符串中间插入一个|字符
     *
     * @param publicKey
     * @return
     */
    public static String convertPublicKey(String publicKey) {
        try {
            // Keys that isEmpty rejects, including whitespace-only text and the literal "null",
            // come back unchanged.
            if (!isEmpty(publicKey)) {
                StringBuilder stringBuilder = new StringBuilder(publicKey);
                // The bar goes at length / 2: a 10-character key gets it at index 5, between two
                // halves of 5, while a 7-character key gets it at index 3, leaving the left part
                // one character shorter.
                stringBuilder.insert(publicKey.length() / 2, "|");
                publicKey = stringBuilder.toString();
            }
        } catch (Exception e) {
            publicKey = "";
            e.printStackTrace();
        }

        return publicKey;
    }

    /**
     * 跳转到
     * @param activity
     * @param resultCode
     * @param page
     */
    public static void startPage(Activity activity, int resultCode, AmrEnum page) {
        startPage(activity,resultCode,page,"");
    }


    public static void startPage(Activity activity, int resultCode, AmrEnum page,String msg){

        boolean isLogin = UserUtil.getInstance().checkLogin();

        if (isLogin) {
        }
    }

    /**
     * 前置公用请求头
     */
    public static CommoniCIFIDHeader getCommonHeader() {
        CommoniCIFIDHeader betterLifeCommonHeader = new CommoniCIFIDHeader();
        String iCifID = "";
        // If no user bean is cached, the customer ID stays empty.
        if (AppCache.getInstance().getUserBean() != null) {
            iCifID = AppCache.getInstance().getUserBean().iCIFID;
        }
        // Normalises a blank or "null" customer ID to "", so the header never carries the literal
        // text "null".
        if (isEmpty(iCifID)) {
            iCifID = "";
        }
        betterLifeCommonHeader.iCIFID = iCifID;
        // type and channel are fixed codes, while transTime and transId are produced afresh on
        // each call, so each request gets its own time and ID when it builds its own header.
        betterLifeCommonHeader.type = "J";
        betterLifeCommonHeader.transTime = DateUtil.getTransTime();
        betterLifeCommonHeader.transId = RpcUtil.buildTransId();
        betterLifeCommonHeader.channel = "GC";
        return betterLifeCommonHeader;
    }

    public static CommonHeader getNoiCIFIDCommonHeader() {
        // Same fixed fields as getCommonHeader but on the plain CommonHeader type, for requests
        // that carry no customer ID.
        CommonHeader betterLifeCommonHeader = new CommonHeader();
        betterLifeCommonHeader.type = "J";
        betterLifeCommonHeader.transTime = DateUtil.getTransTime();
        betterLifeCommonHeader.transId = RpcUtil.buildTransId();
        betterLifeCommonHeader.channel = "GC";
        return betterLifeCommonHeader;
    }

    /**
     * 获取设备唯一标识
     *
     * @return
     */
    public static String getDeviceID(Context mContext) {
        String mString = "";
        try {
            // Any exception while reading the setting is printed and an empty string is returned
            // instead.
            mString = android.provider.Settings.System.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mString;
    }

    /**
     * Base64转成bitmap
     *
     * @param base64String
     * @return
     */
    public static Bitmap stringToBitmap(String base64String) {
        Bitmap mBitmap = null;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught and yields null;
            // bytes that decode but are not a supported image also give null from BitmapFactory.
            byte[] base64Bitmap = Base64.decode(base64String, Base64.DEFAULT);
            mBitmap = BitmapFactory.decodeByteArray(base64Bitmap, 0, base64Bitmap.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitmap;
    }




    //金额格式化
    public static String formatPrice(String price) {
        return formatPrice(price, false);
    }

    /**
     * @param str 要格式化的数据
     * @param up  true (带舍入格式化)  false (不带舍入直接舍弃格式化)
     * @return Object 格式化后的数据
     */
    public static String formatPrice(String str, boolean up) {
        return formatPrice(str, up, 2);
    }

    /**
     * @param str        要格式化的数据
     * @param up         true (带舍入格式化)  false (不带舍入直接舍弃格式化)
     * @param newScale   要格式化位数
     * @return Object 格式化后的数据
     */
    public static String formatPrice(String str, boolean up, int newScale) {
        DecimalFormat formater = new DecimalFormat();
        // At most newScale fraction digits are produced here; trailing zeros are padded afterwards
        // because DecimalFormat drops them, so in a locale with comma grouping and dot decimals
        // 1234.5 formats as "1,234.5".
        formater.setMaximumFractionDigits(newScale);
        formater.setGroupingSize(3);
        // FLOOR rounds toward negative infinity, not toward zero: with two places 2.789 becomes
        // 2.78 but -2.781 becomes -2.79, while HALF_UP turns 2.786 into 2.79.
        formater.setRoundingMode(up ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
        String price = null;
        try {
            price = formater.format(Double.valueOf(str));
        } catch (Exception e) {
            e.printStackTrace();
            // Null or unparsable input falls back to "0", which the padding below turns into
            // "0.00" for two places.
            price = "0";
        }

        int lengthAppend = newScale;
        if (newScale > 0) {
            if (price.contains(".")) {
                //有点的情况下要添加的后缀个数要将最后
                //点后带有的数值给减掉再添加
                lengthAppend = newScale - (price.length() - (price.indexOf(".") + 1));
            } else {
                // A whole number gets a dot followed by newScale zeros, so "1,234" becomes
                // "1,234.00"; with newScale 0 nothing is appended.
                price += ".";
            }
            for (int i = 0; i < lengthAppend; i++) {
                price += "0";
            }
        }
        return price;
    }

    /**
     * 去掉%后将数字保留两位小数，比如 02.50->2.50 ； 009.6->9.60
     *
     * @param data 数字
     * @return
     */
    public static String formatDouble1(String data) {
        double number = 0;

        try {
            // Strips every percent sign first, so "12.5%" parses as 12.5; if parsing fails, number
            // stays 0.
            data = data.replaceAll("%", "");
            number = Double.valueOf(data);

            // Rounds to two places through a long: 9.6 gives round(960) / 100.0 = 9.6, and 1.234
            // gives 123 / 100.0 = 1.23.
            number = Math.round(number * 100) / 100.0;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A double such as 9.6 prints as "9.6"; when only one fraction digit follows the dot, one
        // zero is appended, giving "9.60", and a failed parse ends up as "0.00".
        String temp = number + "";

        String value = temp.split("\\.")[1];
        if (value.length() < 2) {
            temp += "0";
        }

        return temp;
    }


    /**
     * 根据type对字符串进行掩码处理
     *
     * @param source 要操作的字符串
     * @param type   0 借记卡号掩码 1 信用卡掩码 2手机号码掩码
     * @return
     */
    public static String maskShowData(String source, int type) {
        StringBuilder builder = new StringBuilder();
        String dump = "";
        // Empty or "null" input, and any type other than 0, 1 or 2, returns an empty string.
        if (isEmpty(source)) return dump;

        if (type != 0 && type != 1 && type != 2) {
            return dump;
        }


        if (type == 0) {
            // Card types 0 and 1 share one mask: the first four and last four characters around a
            // fixed middle, so "1234567890123456" shows as "1234 **** **** 3456" whatever the real
            // length; input under 8 characters gives an empty string.
            if (source.length() >= 8) {
                builder.append(source.substring(0, 4));
                builder.append(" **** **** ");
                builder.append(source.substring(source.length() - 4, source.length()));
            }
        } else if (1 == type) {
            if (source.length() >= 8) {
                builder.append(source.substring(0, 4));
                builder.append(" **** **** ");
                builder.append(source.substring(source.length() - 4, source.length()));
            }
        } else if (2 == type) {
            // The phone mask keeps three leading and four trailing characters, so "12345678901"
            // becomes "123****8901"; input under 7 characters gives an empty string.
            if (source.length() >= 7) {
                builder.append(source.substring(0, 3));
                builder.append("****");
                builder.append(source.substring(source.length() - 4, source.length()));
            }
        }

        dump = builder.toString();

        return dump;
    }


    /**
     * 格式化返回的最后登录日期
     *
     * @param lastLoginDate
     * @return
     */
    public static String formatLastLoginData(String lastLoginDate) {
        // Reads the first eight characters as yyyyMMdd and rewrites them as yyyy-MM-dd, dropping
        // anything after them; shorter input is returned unchanged, and empty or "null" input
        // becomes "".
        if (isEmpty(lastLoginDate)) lastLoginDate = "";
        else {
            if (lastLoginDate.length() >= 8) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(lastLoginDate.substring(0, 4));
                stringBuilder.append("-");
                stringBuilder.append(lastLoginDate.substring(4, 6));
                stringBuilder.append("-");
                stringBuilder.append(lastLoginDate.substring(6, 8));
                lastLoginDate = stringBuilder.toString();
            }
        }
        return lastLoginDate;
    }

    /**
     * 判断是否root过该Android手机
     * @return
     */
    public static boolean isRoot() {
        boolean booleanRoot = false;
        try {
            // Reports root when an su binary exists in either /system/bin or /system/xbin; a check
            // that throws counts as not rooted.
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                booleanRoot = false;
            } else {
                booleanRoot = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return booleanRoot;
    }

    /**
     * 读取Manifest中的meta-data信息
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        String value = "";
        Object object;

            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // A key absent from the meta-data yields ""; any other value is returned through
            // toString, so numeric or boolean entries come back as text.
            object = appInfo.metaData.get(key);
            if (object != null) {
                value = object.toString();
            }

        return value;
    }

    /**
     * 字符串转Double
     * @param data
     * @return
     */
    public static Double valueOfDouble(String data) {
        double value = 0;
        try {
            // Null or unparsable input is caught and reported as 0.0, so a real zero and a bad
            // value give the same result.
            value = Double.valueOf(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            // If the package lookup fails, the stack trace is printed and "" is returned.
            localVersion = packageInfo.versionName;
            LogUtil.d("TAG", "app的版本名。。" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 防重点击，添加Button1秒点击一次
     */
    public static boolean isNotFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Example: after a tap accepted at time t, a tap at t+500 returns false and leaves
        // lastClickTime unchanged, so the next tap accepted is the first one after t+1000.
        if ((curClickTime - lastClickTime) > DELAY) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }

}
