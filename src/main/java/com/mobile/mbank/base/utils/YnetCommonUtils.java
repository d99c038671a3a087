package com.mobile.mbank.base.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 公共工具类
 */
public class YnetCommonUtils {

    /**
     * 判断应用是否在前台运行
     * @param context
     * @return
     */
    public static boolean isForeground(Context context){
        boolean isForeground = false;
        if(context == null) {
            return false;
        }

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top activity of the most recent task and compares its package with
        // this app's package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        ComponentName cn = runningTaskInfo.get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())){
            isForeground = true;
        }else{
            isForeground = false;
        }
        return isForeground;
    }


}
