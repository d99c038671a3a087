/*
 * Registers four tracking bridge actions for page scope and routes each one to a handler that
 * reads its fields from the event parameters: an event id, label and custom data, a page name, or
 * an error message with a stack trace. handleEvent reports every event it receives as handled.
 */
package com.mobile.mbank.h5service.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class H5StatisPlugin extends H5SimplePlugin
{
    private static final String TAG = "H5StatisPlugin";

    public static final String TRACK_EVENT = "trackEvent";
    public static final String TRACK_PAGE_BEGIN = "trackPageBegin";
    public static final String TRACK_PAGE_END = "trackPageEnd";
    public static final String TRACK_ERROR = "trackError";

    /**
     * Uses the same bundle name as H5PageExPlugin; the four events listed here match the actions
     * added in onPrepare.
     */
    public static H5PluginConfig getConfig()
    {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-h5service-h5service";
        config.className = H5StatisPlugin.class.getName();
        config.scope = "page";

        config.setEvents(TRACK_EVENT);
        config.setEvents(TRACK_PAGE_BEGIN);
        config.setEvents(TRACK_PAGE_END);
        config.setEvents(TRACK_ERROR);

        return config;
    }

    @Override
    public void onPrepare(final H5EventFilter filter)
    {// 将要处理的事件加入过滤
        super.onPrepare(filter);

        filter.addAction(TRACK_EVENT);
        filter.addAction(TRACK_PAGE_BEGIN);
        filter.addAction(TRACK_PAGE_END);
        filter.addAction(TRACK_ERROR);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgecontext)
    {
        String action = event.getAction();
        if (TRACK_EVENT.equals(action))
        {
            trackEvent(event);
        }
        else if (TRACK_PAGE_BEGIN.equals(action))
        {
            trackPageBegin(event);
        }
        else if (TRACK_PAGE_END.equals(action))
        {
            trackPageEnd(event);
        }
        else if (TRACK_ERROR.equals(action))
        {
            trackError(event);
        }
        return true;
    }

    private void trackEvent(H5Event event)
    {
        JSONObject param = event.getParam();
        String eventId = H5Utils.getString(param, "eventId"); /* 短事件Id */
        String label = H5Utils.getString(param, "label");
        JSONObject data = H5Utils.getJSONObject(param, "data", null); /* 自定义数据 */

        // Custom data becomes a map, or an empty map when "data" is absent.
        Map<String, Object> customData = data == null ? new HashMap<String, Object>() : toMap(data);
    }

    private void trackPageBegin(H5Event event)
    {
        JSONObject param = event.getParam();
        String pageName = H5Utils.getString(param, "pageName"); /* 短页面Id */
    }

    private void trackPageEnd(H5Event event)
    {
        JSONObject param = event.getParam();
        String pageName = H5Utils.getString(param, "pageName"); /* 短页面Id */
    }

    private void trackError(H5Event event)
    {

        JSONObject param = event.getParam();
        String error = H5Utils.getString(param, "error"); /* 错误内容 */
        String stack = H5Utils.getString(param, "stack"); /* 堆栈信息 */
        if (!TextUtils.isEmpty(stack))
        {
            // Turns literal backslash-n sequences into CRLF line breaks and "\/" into "/", e.g.
            // "at a\nat b" written with a literal backslash becomes two lines.
            stack = stack.replace("\\n", "\r\n").replace("\\/", "/");
        }

        // When stack is null, Java string concatenation writes the text "null" after the line
        // break.
        String msg = error + "\r\n" + stack;
    }

    /**
     * Unchecked exception with an optional message.
     */
    public static class JavascriptExcetion extends RuntimeException
    {
        public JavascriptExcetion()
        {
            super();
        }

        public JavascriptExcetion(String msg)
        {
            super(msg);
        }
    }

    private Map<String, Object> toMap(JSONObject json)
    {
        Map<String, Object> result = new HashMap<String, Object>();

        Set<String> set = json.keySet();
        Iterator<String> it = set.iterator();
        while (it.hasNext())
        {
            String key = it.next();
            Object value = json.get(key);
            result.put(key, value);
        }

        return result;
    }
}
