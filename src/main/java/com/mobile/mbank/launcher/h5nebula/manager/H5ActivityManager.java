/*
 * Tracks the app's live activities through application lifecycle callbacks and uses that record to
 * close H5 container pages and activities. Each created activity is pushed onto a stack once and
 * removed when destroyed, so the top of the stack is the most recently created activity still
 * alive. popH5page works through the H5 service's session stack, exiting single pages or whole
 * sessions, while the close methods finish tracked activities matched by class name. The pause and
 * stop callbacks check process importance to detect the app leaving the foreground and show a
 * delayed notice.
 */
package com.mobile.mbank.launcher.h5nebula.manager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.utils.UIHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * 功能描述：h5的页面管理器
 */

public class H5ActivityManager implements Application.ActivityLifecycleCallbacks {

    private final String TAG = "H5ActivityManager";
    /**
     * Held in a volatile field so the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile H5ActivityManager mActivityManager;
    /**
     * Ordered by creation time; filled only by onActivityCreated and emptied by
     * onActivityDestroyed or finishAllActivity.
     */
    private  Stack<Activity> activityStack = new Stack<Activity>();
    private boolean isActive = false;
    /**
     * Set while a delayed background check is pending, so a burst of pauses schedules only one
     * check.
     */
    private boolean showToast = false;

    private H5ActivityManager(){

    }

    /**
     * 作用 关闭多个h5页面
     * @param count
     * @return
     */
    public boolean popH5page(int count){
        try{
            H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
            if(h5Service != null){
                // With no tracked activities there is nothing to close, and this counts as
                // success.
                if(activityStack.empty()){
                    return true;
                }
                // The sign of count is ignored: -3 and 3 both close three pages.
                int exitCount = Math.abs(count);
                LoggerFactory.getTraceLogger().debug(TAG, " exitCount = " + exitCount);
                // Each pass works on the current top session; a missing session or page list ends
                // the loop early.
                while (exitCount > 0){
                    H5Session h5Session = h5Service.getTopSession();
                    if(h5Session == null || h5Session.getPages() == null){
                        break;
                    }
                    // Only a strictly larger page count exits single pages; an equal count falls
                    // to the else branch and closes the whole session. Example: count 3 with a top
                    // session of 2 pages closes that session and leaves 1; if the next session has
                    // 4 pages, one page is exited and the loop ends.
                    if(h5Session.getPages().size() > exitCount){
                        //如果当前session的page数量比要退出的多，则直接退出exitCount个page
                        LoggerFactory.getTraceLogger().debug(TAG, "pageCount = " + h5Session.getPages().size() + " exitCount = " + exitCount);
                        for(int i=0; i<exitCount; i++){
                            h5Session.getTopPage().exitPage();
                        }
                        exitCount = 0;
                    }else {
                        int pageCount = h5Session.getPages().size();
                        // Finds the tracked activity that hosts the session's top page, matched by
                        // identity, and finishes only that one.
                        for (Activity m : activityStack) {
                            String activityName = m.getComponentName().getClassName();
                            if( h5Session.getTopPage().getContext().getContext() == m){
                                LoggerFactory.getTraceLogger().debug(TAG, "关闭这个页面了：" + activityName + "sessionid = " + h5Session.getId());
                                m.finish();
                                break;
                            }
                        }
                        //此处要exitSession通知h5层停止页面执行
                        h5Session.exitSession();
                        LoggerFactory.getTraceLogger().debug(TAG,"exit sessionID："+h5Session.getId());
                        // pageCount is at most exitCount in this branch, so the remainder never
                        // drops below zero.
                        exitCount = exitCount - pageCount;
                        LoggerFactory.getTraceLogger().debug(TAG, "pageCount = " + pageCount + " exitCount = " + exitCount);
                    }
                }
            }
        }catch (Throwable e){
            // Any error stops the loop and reports false; pages already closed stay closed.
            LoggerFactory.getTraceLogger().error(TAG, e);
            return false;
        }
        // Also returned when the H5 service cannot be found.
        return true;
    }


    private List<View> getAllViews(Activity act) {
        View view = act.getWindow().getDecorView();
        List<View> viewList = getAllChildViews(view);
        return viewList;
    }
    /**
     * Depth-first: each child is listed just before its own descendants, and the starting view
     * itself is not included.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                final View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    /**
     * 作用 关闭所有h5的页面
     * @return
     */
    public boolean closeAllH5Activity() {
        try{
            // finish() only schedules destruction; the entry is removed later, in
            // onActivityDestroyed.
            if(!activityStack.empty()){
                for(Activity m : activityStack){
                    String activityName = m.getComponentName().getClassName();
                    log("activityName:" + activityName);
                    // The runtime class name must equal the Nebula H5Activity name exactly, so
                    // subclasses and other activity types stay open.
                    if(activityName.equals("com.alipay.mobile.nebulacore.ui.H5Activity")){
                        log("关闭这个页面了：" + activityName);
                        m.finish();
                    }
                }
            }
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
            return false;
        }
        return true;
    }

    private void log(String str){
        LoggerFactory.getTraceLogger().info(TAG, str);
    }

    /**
     * 关闭其他h5界面，保留当前页面
     * @param topActivity
     * @return
     */
    public boolean closeOtherH5Activity(Activity topActivity) {
        try{
            if(!activityStack.empty()){
                LoggerFactory.getTraceLogger().debug(TAG,"topActivity getLocalClassName :"+topActivity.getLocalClassName());
                for(Activity m : activityStack){
                    String activityName = m.getComponentName().getClassName();
                    log("activityName:" + activityName);
                    if(activityName.equals("com.alipay.mobile.nebulacore.ui.H5Activity")){
                        // Activities compare by identity, so every other H5Activity is finished
                        // and the given one stays open.
                        if (!m.equals(topActivity)){
                            log("关闭这个页面了：" + activityName);
                            m.finish();
                        }
                    }
                }
            }
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
            return false;
        }
        return true;
    }

    public static H5ActivityManager getInstance(){
        // Created lazily; the second null check inside the lock stops two racing threads from each
        // building an instance.
        if (mActivityManager == null) {
            synchronized (H5ActivityManager.class) {
                if (mActivityManager == null)
                    mActivityManager = new H5ActivityManager();
            }
        }
        return mActivityManager;
    }

    /**
     * 在主线程显示居中的长时toast
     *
     * @param toastResult toast content
     */
    public void toast(final String toastResult) {
        // The toast is posted to the main thread and built with the application context, so it
        // does not depend on any activity.
        H5Utils.runOnMain(new Runnable() {
            public void run() {
                Toast toast = Toast.makeText(LauncherApplicationAgent.getInstance().getApplicationContext(), toastResult, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try{
            LoggerFactory.getTraceLogger().debug(TAG, activity.getLocalClassName());
            // Guards against pushing the same activity twice.
            if(!activityStack.contains(activity)){
                activityStack.push(activity);
            }
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }



    @Override
    public void onActivityResumed(Activity activity) {
        if (!isActive){
            isActive = true;
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        try {
            // A finishing activity is being closed, not sent to the background, so no check is
            // scheduled.
            if (!activity.isFinishing()) {
                if (!showToast) {
                    // 延迟判断，若只是切换页面而非进入后台则不提示
                    showToast = true;
                    // After 600 ms, a plain switch between pages has usually resumed another
                    // activity, so the process is back in the foreground and no notice appears.
                    UIHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAppOnForeground(activity)){
                                Toast.makeText(activity, "东莞莞家政务进入后台运行", Toast.LENGTH_SHORT).show();
                            }
                            // Cleared after the check so the next pause can schedule another one.
                            showToast = false;
                        }
                    }, 600);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The stop callback comes after the next activity is shown, so a foreground result here
        // means an in-app switch and isActive stays set.
        if(!isAppOnForeground(activity)){
            isActive = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try{
            // Keeps the stack limited to live activities; removing an activity that is not present
            // changes nothing.
            activityStack.remove(activity);
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity(){
        try{
            if(!activityStack.empty()){
                // Pops and finishes activities from the top of the stack down, emptying the
                // tracking record.
                Activity activity = activityStack.pop();
                while (activity != null){
                    activity.finish();
                    activity = activityStack.pop();
                }
            }
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * 判断app是否在前台
     * @param context
     * @return
     */
    public boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device
        boolean isOnForeground = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // Without a process list, the app is reported as not in the foreground.
        if (appProcesses == null)
            return isOnForeground;

        // Looks for the process named exactly after the package with foreground importance; app
        // processes with other names are not matched.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isOnForeground = true;
                break;
            }
        }
        return isOnForeground;
    }

    /**
     * 获取栈顶的activity
     * @return
     */
    public Activity getTopActivity(){
        // Returns null when nothing is tracked.
        if(null != activityStack && !activityStack.empty()){
            return activityStack.peek();
        }
        return null;
    }

    /**
     * Returns the stack itself, not a copy, so changes made by callers affect tracking.
     */
    public Stack<Activity> getActivityStack(){
        return activityStack;
    }


}
