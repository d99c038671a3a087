/*
 * Keeps one shared stack of activities behind a lazily created singleton; callers add an activity
 * when it starts and later finish one activity or every activity except chosen classes. Every
 * method is synchronized, and the stack is created only together with the instance inside
 * getAppManager.
 */
package com.mobile.mbank.base.utils;

import android.app.Activity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Activity堆栈管理：登录流程的页面在创建时加入，销毁时移除
 */
public class AppManager {
    /**
     * Static, yet assigned only when the first instance is created, so it is null until
     * getAppManager has run.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public synchronized static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
            activityStack = new Stack<Activity>();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity and finishes it unless it is already finishing.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // Skipping activities already finishing avoids calling finish twice on one being
            // closed.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity in the stack whose class is not one of cls.
     */
    public synchronized void finishAllActivityWithout(Class<?>... cls) {
        // Matching uses exact classes, so a subclass of a kept class is still finished.
        List<Class<?>> keep = Arrays.asList(cls);
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!keep.contains(activity.getClass())) {
                // Removing through the iterator is what allows deleting while looping;
                // activityStack.remove here would throw ConcurrentModificationException.
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
