/*
 * Throttles repeated taps on a View by using reflection to reach its private listener holder and
 * swapping the current click listener for a FastClickProxy that wraps it. setFilter must run after
 * the view's click listener is set, because only the listener present at that moment is wrapped.
 * Setting a new listener later replaces the proxy.
 */
package com.mobile.mbank.launcher.utils;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;

/**
 * FastClick
 * 通过反射替换View的点击监听，过滤快速重复点击
 */
public class FastClick {
    private static final String TAG = "FastClick";

    /**
     * 给View添加2次点击的时间阈值的过滤
     * @param view
     */
    public void setFilter(final View view) {
        setFilter(view, null);
    }
    /**
     * 给View添加2次点击的时间阈值的过滤
     * @param view
     * @param iAgain
     */
    public void setFilter(final View view, FastClickProxy.IAgain iAgain) {
        try {
            // Without a callback, suppressed clicks are logged with their running count and the
            // view id.
            if (iAgain == null){
                iAgain = new FastClickProxy.IAgain() {
                    @Override
                    public void onAgain(int againCount) {
                        //默认的行为是日志记录
                        LoggerFactory.getTraceLogger().info(TAG, "click fast againCount:" + againCount + " view:" + view.getId());
                    }
                };
            }

            // Any failure is caught and printed, and the view keeps its listener, because the
            // proxy is installed only as the last step. This includes a view that has no listener
            // holder yet.
            Field field = View.class.getDeclaredField("mListenerInfo");
            field.setAccessible(true);
            Class<?> listInfoType = field.getType();
            Object listinfo = field.get(view);
            Field onclickField = listInfoType.getField("mOnClickListener");

            //取原对象的onclick
            View.OnClickListener origin = (View.OnClickListener) onclickField.get(listinfo);
            FastClickProxy proxy = new FastClickProxy();
            proxy.setOrigin(origin);
            proxy.setiAgain(iAgain);

            //设置我们的代理类
            onclickField.set(listinfo, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
