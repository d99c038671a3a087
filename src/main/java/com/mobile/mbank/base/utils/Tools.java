/*
 * Collects static helpers used across the app: hiding the keyboard and dialogs, building small
 * JSON replies, looking up framework services, and building request headers with transaction ids
 * and times. It also formats and masks amounts and card or phone numbers, and reads device and
 * manifest data. Most parsing helpers catch exceptions and return a fallback such as 0, "" or null
 * instead of throwing. isEmpty is the shared emptiness test for several other helpers here, so
 * changing it changes their results too.
 */
package com.mobile.mbank.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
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

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

public class Tools
{
    public static void hideSoftInput(View view)
    {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports itself active, using the
        // view's window token.
        if (imm.isActive())
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideDialog(final Dialog dialog)
    {
        // Null-safe; it dismisses only a dialog that is currently showing.
        if (dialog != null)
        {
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * Produces {"result": s} for replies.
     */
    public static JSONObject sendResult(boolean s)
    {
        JSONObject jo = new JSONObject();
        jo.put("result", s);
        return jo;
    }

    public static JSONObject sendError(String error)
    {
        // Errors always carry errorCode "-1" as a string, plus the given message.
        JSONObject jo = new JSONObject();
        jo.put("errorCode", "-1");
        jo.put("errorMessage", error);
        return jo;
    }

    public static JSONObject sendResultTrue()
    {
        return sendResult(true);
    }

    public static boolean isEmpty(String str)
    {
        try {
            // Besides null and "", whitespace-only strings and the literal text "null" count as
            // empty. A padded form such as " null " does not, because its trimmed length is not 0
            // and it is not equal to "null".
            if (str == null || "".equals(str) || str.trim().length() == 0 || "null".equals(str)) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获取后台任务调度服务
     * @return
     */
    public static TaskScheduleService getTaskService() {
        LauncherApplicationAgent instance = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microAppContext = instance.getMicroApplicationContext();
        // The service is looked up by interface name in the framework context on each call;
        // nothing is cached.
        TaskScheduleService taskService = (TaskScheduleService)microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
        return taskService;
    }
    /**
     * 获取Service
     * @return
     */
    public static RpcService getRpcService() {
        RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        return rpcService;
    }

    public static H5Service getH5Service(){
        return (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
    }
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        // Always hands out the framework's RPC executor rather than the ThreadUtils pool.
        return getTaskService().acquireExecutor(TaskScheduleService.ScheduleType.RPC);
    }

    public static List<H5Plugin> buildPlugins(List<H5Plugin> param) {
        // Returns a new list even for null input, so callers can add plugins without affecting the
        // argument.
        List<H5Plugin> plugins = new ArrayList<>();
        if (param != null) {
            plugins.addAll(param);
        }
        return plugins;
    }

    /**
     * 拼接Key
     * @param key
     * @return
     */
    public static String convertPublicKey(String key)
    {
        String result;
        try {
            if (!Tools.isEmpty(key)) {
                StringBuilder tempKey = new StringBuilder(key);
                // Inserts a bar at half the length, rounded down: "abcdef" becomes "abc|def" and
                // "abcde" becomes "ab|cde". Empty keys, including "null", come back unchanged.
                tempKey.insert(key.length() / 2, "|");
                result = tempKey.toString();
            }else{
                result = key;
            }
        } catch (Exception E) {
            result = "";
            E.printStackTrace();
        }
        return result;
    }

    /**
     * 生成交易流水号
     * @return
     */
    public static String buildTransId(){
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String date = df.format(new Date());
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        uuid = uuid + new Random().nextLong();
        // UUID hex without dashes has 32 characters, so indexes 3 to 11 always come from it and
        // the appended random number never reaches the result. The id is "ML", the yyyyMMdd date,
        // "AND" and these 9 characters: 22 characters in all.
        uuid = uuid.substring(3, 12);
        uuid = "ML" + date + "AND" + uuid;
        return uuid;
    }

    public static final String TRANS_TIMEPFORMAT_TIME = "yyyyMMddHHmmss";

    /**
     * 获取交易报文时间
     * @return
     */
    public static String getTransTime() {
        // Returns the current time as 14 digits, yyyyMMddHHmmss, in the device's default time
        // zone.
        SimpleDateFormat df = new SimpleDateFormat(TRANS_TIMEPFORMAT_TIME);
        String currentTime = df.format(System.currentTimeMillis());
        return currentTime;
    }

    /**
     * Each call builds a fresh header with type "J", channel "GC", a new transaction time and a
     * new transaction id.
     */
    public static CommonHeader getCommonHeader() {
        CommonHeader commonHeader = new CommonHeader();
        AppCache.getInstance().getCache("iCIFID",false);
        commonHeader.type = "J";
        commonHeader.transTime = Tools.getTransTime();

        commonHeader.transId = Tools.buildTransId();

        commonHeader.channel = "GC";
        return commonHeader;
    }

    /**
     * get the unique device id
     *
     * @param mContext
     * @return
     */
    public static String getDeviceID(Context mContext)
    {
        String deviceId = "";

        try
        {
            // Returns "" if the settings lookup throws.
            deviceId = Settings.System.getString(
                    mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return deviceId;
    }

    public static Bitmap stringToBitmap(String string){
        Bitmap bitmap = null;
        try
        {
            byte[] bitmapArray;
            // Invalid Base64 throws IllegalArgumentException, and undecodable bytes make
            // BitmapFactory return null; both cases end in null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return  bitmap;
    }

    /**
     * 格式化金额: 默认向下截取，默认两位小数
     * @param price
     * @return
     */
    public static String formatPrice(String price){
        return formatPrice(price,false);
    }

    /**
     * 格式化金额: 默认两位小数
     * @param price 原价格 now price
     * @param isHalfUp 是否向上裁减 default:false
     * @return new price
     */
    public static String formatPrice(String price,boolean isHalfUp){
        return formatPrice(price,isHalfUp,2);
    }

    /**
     * Formats with grouping every 3 digits and at most newScale decimals, then pads with zeros to
     * exactly newScale decimals. For "1234.5" with scale 2, DecimalFormat gives "1,234.5"; it has
     * one decimal, so one "0" is added, giving "1,234.50".
     */
    public static String formatPrice(String price,boolean isHalfUp,int newScale){
        DecimalFormat formater = new DecimalFormat();
        formater.setMaximumFractionDigits(newScale);
        formater.setGroupingSize(3);
        // FLOOR rounds toward negative infinity: 1.239 gives 1.23 but -1.239 gives -1.24. HALF_UP
        // gives 1.24 for 1.239.
        formater.setRoundingMode(isHalfUp? RoundingMode.HALF_UP:RoundingMode.FLOOR);
        String resultPrice;
        try {
            resultPrice = formater.format(Double.valueOf(price));
        }catch (Exception e){
            e.printStackTrace();
            // Null or unparsable input becomes "0", which is later padded to "0.00" for scale 2.
            resultPrice = "0";
        }
        if (newScale > 0){
            int scale = newScale;
            // "12" has no point, so it becomes "12." and then "12.00". With newScale 0 this block
            // is skipped and no point is added.
            if (!resultPrice.contains(".")) {
                resultPrice = resultPrice + ".";
            }else{
                int substringNum = resultPrice.length()-(resultPrice.indexOf(".")+1);
                scale = newScale - substringNum;
            }
            for (int i = 0; i < scale; i++) {
                resultPrice = resultPrice + "0";
            }
        }
        return resultPrice;
    }

    public static String formatDouble1(String price)
    {
        double p = 0;
        try {
            price = price.replaceAll("%","");
            p = Double.valueOf(price);
            // Rounds to two decimals through Math.round of the value times 100: 3.14159 gives
            // 3.14.
            p = Math.round(p*100)/100.0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        String s = p + "";
        String[] tmp = s.split("\\.");

        // Pads a single decimal digit: 12.5 gives "12.50", and failed parsing leaves 0.0, which
        // gives "0.00".
        if (tmp[1].length() < 2) {
            s = p + "0";
        } else {
            s = p + "";
        }
        return s;
    }

    /**
     *  d_type  0=银行卡号,1=账号,2=手机号
     * @param s
     * @param d_type
     * @return
     */
    public static String maskShowData(String s,int d_type){
        String showData = "";
        StringBuilder showNum = new StringBuilder();
        // Types other than 0, 1 or 2 return "", and so does empty input or input shorter than the
        // minimum length for its type.
        if (!Tools.isEmpty(s) && (d_type == 0 || d_type == 1 || d_type == 2))
        {
            if (d_type == 0)
            {
                // Card numbers (type 0) and account numbers (type 1) keep the first and last 4
                // characters: "1234567890123456" becomes "1234 **** **** 3456".
                if (s.length() >= 8) {
                    showNum.append(s.substring(0,4));
                    showNum.append(" **** **** ");
                    showNum.append(s.substring(s.length() - 4,s.length()));
                }

            } else if (1 == d_type)
            {
                //显示前四位****显示后4位
                if (s.length() >= 8) {
                    showNum.append(s.substring(0,4));
                    showNum.append(" **** **** ");
                    showNum.append(s.substring(s.length() - 4,s.length()));
                }
            } else if (2 == d_type)
            {
                // Phone numbers of 7 or more characters keep the first 3 and last 4: "13800001234"
                // becomes "138****1234".
                if (s.length() >= 7){
                    showNum.append(s.substring(0,3));
                    showNum.append("****");
                    showNum.append(s.substring(s.length() - 4,s.length()));
                }
            }
            showData = showNum.toString();
        }
        return showData;
    }

    /**
     * 将最近登录时间格式化为yyyy-MM-dd格式
     * @param loginTime
     * @return
     */
    public static String formatLastLoginData(String loginTime){
        if (Tools.isEmpty(loginTime)){
            return "";
        }
        // Splits the first 8 characters 4-2-2 with dashes, so a string starting yyyyMMdd becomes
        // yyyy-MM-dd. Shorter strings are returned as they are.
        if (loginTime != null && loginTime.length() >= 8){
            return loginTime.substring(0,4) + "-" + loginTime.substring(4,6) + "-" + loginTime.substring(6,8);
        }
        return loginTime;
    }

    /**
     * 判断是否Root
     * @return
     */
    public static boolean isRoot() {
        boolean bool = false;
        try {
            // Reports true when an su binary exists in either of the two system paths; an
            // exception while checking gives false.
            if ((!new File("/system/bin/su").exists()) && (!new File(
                    "/system/xbin/su").exists())) {
                bool = false;
            } else {
                bool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bool;
    }

    /**
     * 根据key值，获取AndroidManifest.xml中application的标签值
     * @param key
     * @return
     * @throws PackageManager.NameNotFoundException
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package lookup fails. A missing key returns "", and
        // other values come back through toString, so a number in the manifest returns its text
        // form.
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
        Object object = appInfo.metaData.get(key);
        String returnStr = "";
        if (object != null) {
            returnStr = object.toString();
        }
        return returnStr;
    }

    public static Double valueOfDouble(String price){
        double rPrice = 0.;
        try {
            // Null or unparsable text yields 0.0 instead of throwing.
            rPrice = Double.valueOf(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rPrice;
    }

}
