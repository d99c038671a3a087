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
        // Looks at the top activity of the most recent task, compares its package with
        // this app's package, and checks that this process itself is in the foreground.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        if (runningTaskInfo == null || runningTaskInfo.isEmpty() || runningTaskInfo.get(0).topActivity == null) {
            return false;
        }
        ComponentName cn = runningTaskInfo.get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(context.getPackageName())
                && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
            isForeground = true;
        }else{
            isForeground = false;
        }
        return isForeground;
    }


}
