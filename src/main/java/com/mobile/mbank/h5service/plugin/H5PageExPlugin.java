/*
 * Handles page-navigation bridge calls for the H5 container: closing all pages, all but the
 * current one, everything after a chosen page, or pages matching URLs, across every session of the
 * H5 service. Each close action gathers pages from all sessions, sorts them by page id so index 0
 * has the smallest id, picks pages to exit, and answers the bridge with {result:true} or
 * {result:false, errMsg}. Data meant for the page being returned to is stored as service-wide
 * shared data by saveShareData (from close actions or popWindow). resume later reads and removes
 * that data and sends it to the page in a "resume" event. getConfig and onPrepare register the
 * same ten action names.
 */
package com.mobile.mbank.h5service.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageLoader;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.model.H5Refer;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H5PageExPlugin extends H5SimplePlugin {
    private static final String TAG = H5PageExPlugin.class.getSimpleName();
    /**
     * Shared-data key written by saveShareData and read, then removed, by resume; it carries
     * return data between sessions.
     */
    private static final String APP_SESSION_POP_PARAM = "app_session_pop_param";

    /**
     * Created in onInitialize, so addPage, removePage, clearPage and onRelease need onInitialize
     * to have run first; filled by addPage and emptied by removePage, clearPage and onRelease.
     */
    private Stack<String> pageUrlStack;

    public static final String CLOSE_ALL = "closeAll";
    public static final String CLOSE_OTHER = "closeOther";
    public static final String CLOSE_TO = "closeTo";
    public static final String CLOSE_PAGE = "closePage";
    public static final String CLOSE_TO_EXCEPT = "closeToExcept";// 关闭url匹配页面之后的页面，当前页面除外
    public static final String ADD_PAGE = "addPage";
    public static final String REMOVE_PAGE = "removePage";
    public static final String CLEAR_PAGE = "clearPage";


    /**
     * Page-scoped plugin config whose event list matches the actions added in onPrepare.
     */
    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-h5service-h5service";
        config.className = H5PageExPlugin.class.getName();
        config.scope = "page";

        config.setEvents("h5PageResume");
        config.setEvents("popWindow");
        config.setEvents(CLOSE_ALL);
        config.setEvents(CLOSE_OTHER);
        config.setEvents(CLOSE_TO);
        config.setEvents(CLOSE_PAGE);
        config.setEvents(CLOSE_TO_EXCEPT);
        config.setEvents(ADD_PAGE);
        config.setEvents(REMOVE_PAGE);
        config.setEvents(CLEAR_PAGE);

        return config;
    }

    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        pageUrlStack = new Stack<>();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        pageUrlStack.clear();
    }

    @Override
    public void onPrepare(final H5EventFilter filter) {// 将要处理的事件加入过滤
        super.onPrepare(filter);
        filter.addAction("h5PageResume");

        filter.addAction("popWindow");

        filter.addAction(CLOSE_ALL);
        filter.addAction(CLOSE_OTHER);
        filter.addAction(CLOSE_TO);
        filter.addAction(CLOSE_PAGE);
        filter.addAction(CLOSE_TO_EXCEPT);
        filter.addAction(ADD_PAGE);
        filter.addAction(REMOVE_PAGE);
        filter.addAction(CLEAR_PAGE);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if ("h5PageResume".equals(action)) {
            resume(event, context);
            return true;
        } else if ("popWindow".equals(action)) {
            popWindow(event);
        }
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (CLOSE_ALL.equals(action)) {
            closeAll(event, context);
        } else if (CLOSE_OTHER.equals(action)) {
            closeOther(event, context);
        } else if (CLOSE_TO.equals(action)) {
            closeTo(event, context);
        } else if (CLOSE_PAGE.equals(action)) {
            closePage(event, context);
        } else if (CLOSE_TO_EXCEPT.equals(action)) {
            closeToExcept(event, context);
        } else if (ADD_PAGE.equals(action)) {
            addPage(event, context);
        } else if (REMOVE_PAGE.equals(action)) {
            removePage(event, context);
        } else if (CLEAR_PAGE.equals(action)) {
            clearPage(event, context);
        } else {
            return false;
        }
        return true;
    }

    private void addPage(H5Event event, H5BridgeContext context) {
        // The event target must be an H5Page, otherwise the cast throws; the same URL may be
        // pushed more than once.
        H5Page h5Page = (H5Page) event.getTarget();
        LoggerFactory.getTraceLogger().debug(TAG, "addPage url:" + h5Page.getUrl());
        pageUrlStack.push(h5Page.getUrl());
    }

    private void removePage(H5Event event, H5BridgeContext context) {
        H5Page h5Page = (H5Page) event.getTarget();
        LoggerFactory.getTraceLogger().debug(TAG, "removePage url:" + h5Page.getUrl());
        // Stack.remove(Object) removes only the first equal entry, so a URL pushed twice needs two
        // removePage calls.
        pageUrlStack.remove(h5Page.getUrl());
    }

    private void clearPage(H5Event event, H5BridgeContext context) {
        pageUrlStack.clear();
    }

    /**
     * 页面恢复时把返回数据通过resume事件发送给页面
     *
     * @param event
     */
    private void resume(H5Event event, final H5BridgeContext context) {
        H5Page h5Page = (H5Page) event.getTarget();
        // Map.remove both reads and deletes each value, so every pop param, resume param and
        // pageResume flag is delivered to the page only once.
        String popParam = h5Page.getSession().getData().remove("h5_session_pop_param");
        String appPopParam = getH5Service().getSharedData(APP_SESSION_POP_PARAM);
        // The app-level value is removed even when the session value below wins, so an app-level
        // value is dropped whenever both are set.
        getH5Service().removeSharedData(APP_SESSION_POP_PARAM);
        String resumeParams = h5Page.getSession().getData().remove("h5_session_resume_param");
        String pageResume = h5Page.getSession().getData().remove("h5_page_resume");
        // Any non-empty h5_page_resume value triggers a separate data-less "pageResume" event,
        // sent before "resume".
        if (!TextUtils.isEmpty(pageResume)) {
            H5Log.d(TAG, "sendToWeb page event pageResume");
            context.sendToWeb("pageResume", null, null);
        }

        JSONObject data = new JSONObject();
        // The session pop param takes precedence; each value goes out as an object if parseObject
        // yields one, else as an array if parseArray yields one, else as the raw string, e.g.
        // "[1,2]" becomes {"data":[1,2]}.
        if (!TextUtils.isEmpty(popParam)) {
            JSONObject p = H5Utils.parseObject(popParam);
            if (p != null) {
                data.put("data", p);
            } else {
                JSONArray a = H5Utils.parseArray(popParam);
                if (a != null) {
                    data.put("data", a);
                } else {
                    data.put("data", popParam);
                }
            }
        } else if (!TextUtils.isEmpty(appPopParam)) {
            JSONObject p = H5Utils.parseObject(appPopParam);
            if (p != null) {
                data.put("data", p);
            } else {
                JSONArray a = H5Utils.parseArray(appPopParam);
                if (a != null) {
                    data.put("data", a);
                } else {
                    data.put("data", appPopParam);
                }
            }
        }
        if (!TextUtils.isEmpty(resumeParams)) {
            // resumeParams is only parsed as an object, never as an array or raw string.
            data.put("resumeParams", H5Utils.parseObject(resumeParams));
        }

        LoggerFactory.getTraceLogger().debug(TAG, "sendToWeb page event resume");
        // "resume" is always sent, with an empty object when no data was found.
        context.sendToWeb("resume", data, null);

        // isPageClose is a static flag; resetting it afterwards makes the refer update and
        // H5_AL_PAGE_RESUME run once per time the flag is set.
        if (H5PageLoader.isPageClose) {
            h5Page.getPageData().setReferUrl(H5Refer.referUrl);
            LoggerFactory.getTraceLogger().debug(TAG, "h5page resume, getRefer : " + H5Refer.referUrl);
            h5Page.sendEvent("H5_AL_PAGE_RESUME", null);
            H5PageLoader.isPageClose = false;
        }

    }

    private void popWindow(H5Event event) {
        JSONObject param = event.getParam();
        H5Page currentPage = (H5Page) event.getTarget();
        H5Page topPage = currentPage.getSession().getTopPage();
        // 仅当前会话只剩一个页面且存在多个会话时记录
        if (param != null && topPage != null && currentPage.getSession().getPages().size() == 1 && getH5Service().getSessions().size() > 1) {
            saveShareData(param);// 在多session情况下，关闭当前页面，返回前一个页面，附带数据share，由Resume传递回去
        }
    }

    /**
     * 关闭所有页面
     *
     * @param event
     */
    private void closeAll(H5Event event, final H5BridgeContext context) {
        try {
            // 关闭所有页面
            closeH5Pages();

            JSONObject callBackResult = new JSONObject();
            callBackResult.put("result", true);
            ((H5Page) event.getTarget()).exitPage();
            // The options map is built but the reply sent is callBackResult.
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("callBack", callBackResult.toJSONString());
            context.sendBridgeResult(callBackResult);
        } catch (Exception e) {
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("errMsg", e.toString());
            e.printStackTrace();
            JSONObject failResult = new JSONObject();
            failResult.put("result", false);
            failResult.put("errMsg", e.toString());
            context.sendBridgeResult(failResult);
        }
    }

    /**
     * 关闭其他页面，只留下当前页面
     *
     * @param event
     */
    private void closeOther(H5Event event, final H5BridgeContext context) {
        try {
            // First pass exits H5Activity pages whose URL differs from the target's; the second
            // pass compares by identity, so pages sharing the target's URL are exited too and only
            // the target itself stays.
            tryH5SessionClose(event, context);
            // 关闭当前页面以外的页面
            closeH5Pages((H5Page) event.getTarget());

            JSONObject callBackResult = new JSONObject();
            callBackResult.put("result", true);
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("callBack", callBackResult.toJSONString());
            context.sendBridgeResult(callBackResult);

        } catch (Exception e) {
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("errMsg", e.toString());
            e.printStackTrace();
            JSONObject failResult = new JSONObject();
            failResult.put("result", false);
            failResult.put("errMsg", e.toString());
            context.sendBridgeResult(failResult);
        }
    }

    /**
     * 关闭当前页面，返回前面的某一个页面（通过index、url或者urlPattern确定）
     *
     * @param event
     */
    private boolean closeTo(H5Event event, final H5BridgeContext context) {
        // Index-based variant: pages after the target index, in pageId order across all sessions,
        // are exited.
        Stack<H5Page> allPages = new Stack<>();// 所有页面的顺序列表
        Set<H5Page> exitPageSet = new HashSet<>();
        try {
            Stack<H5Session> sessions = getH5Service().getSessions();
            for (H5Session session : sessions) {
                allPages.addAll(session.getPages());
            }
            // 根据pageId排列顺序
            Collections.sort(allPages, new Comparator<H5Page>() {
                @Override
                public int compare(H5Page lhs, H5Page rhs) {
                    return lhs.getPageId() < rhs.getPageId() ? -1 : (lhs.getPageId() == rhs.getPageId() ? 0 : 1);
                }
            });

            JSONObject param = event.getParam();
            // Integer.MAX_VALUE means "not chosen"; an explicit index wins, then an exact url
            // match, then a urlPattern regex match.
            int index = Integer.MAX_VALUE;// 目标页面在allPages中的index
            if (param != null && param.containsKey("index")) {
                index = H5Utils.getInt(param, "index", index);
            }
            if (index == Integer.MAX_VALUE) {
                String url = H5Utils.getString(param, "url", null);
                index = getUrlIndex(allPages, url, false);
            }
            if (index == Integer.MAX_VALUE) {
                String pattern = H5Utils.getString(param, "urlPattern", null);
                index = getUrlIndex(allPages, pattern, true);
            }

            // Normalising with size 5: index 2 closes pages 3 and 4; -1 becomes 3 and closes only
            // page 4; -5 becomes -1 and closes all five; -9 is clamped to -5 with the same result;
            // 7, or no match, becomes 4 and closes nothing.
            int size = allPages.size();
            if (index < -size) {
                index = -size;// 限制负数index的下限
            } else if (index >= size) {
                index = size - 1;
            }
            if (index < 0) {
                index += size - 1;
            }

            // 过滤要关闭的页面集合：在[index+1, size-1]区间的页面为要关闭的页面
            for (int i = index + 1; i <= size - 1; i++) {
                H5Page page = allPages.get(i);
                exitPageSet.add(page);
            }

            // Return data is saved only when at least one page will be closed.
            if (exitPageSet.size() > 0) {
                saveShareData(param);// 保存要带回给目标页面的数据
            }

            // 关闭页面
            for (H5Page page : exitPageSet) {
                try {
                    page.exitPage();
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error(TAG, t);
                }
            }
            JSONObject callBackResult = new JSONObject();
            callBackResult.put("result", true);
            context.sendBridgeResult(callBackResult);
        } catch (Exception e) {
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("errMsg", e.toString());
            e.printStackTrace();
            JSONObject failResult = new JSONObject();
            failResult.put("result", false);
            failResult.put("errMsg", e.toString());
            context.sendBridgeResult(failResult);
            return false;
        } finally {
            // Runs on both success and error paths, emptying the local collections.
            allPages.clear();
            exitPageSet.clear();
        }

        return false;
    }

    /**
     * 关闭url匹配页面之后的页面，当前页面除外
     *
     * @param event
     */
    private boolean closeToExcept(H5Event event, final H5BridgeContext context) {
        H5Page targetH5Page = (H5Page) event.getTarget();
        Stack<H5Page> allPages = new Stack<>();// 所有页面的顺序列表
        Set<H5Page> exitPageSet = new HashSet<>();
        try {
            Stack<H5Session> sessions = getH5Service().getSessions();
            for (H5Session session : sessions) {
                allPages.addAll(session.getPages());
            }
            // 根据pageId排列顺序
            Collections.sort(allPages, new Comparator<H5Page>() {
                @Override
                public int compare(H5Page lhs, H5Page rhs) {
                    return lhs.getPageId() < rhs.getPageId() ? -1 : (lhs.getPageId() == rhs.getPageId() ? 0 : 1);
                }
            });

            JSONObject param = event.getParam();
            int index = Integer.MAX_VALUE;// 目标页面在allPages中的index
            if (index == Integer.MAX_VALUE) {
                String url = H5Utils.getString(param, "url", null);
                index = getUrlIndex(allPages, url, false);
            }
            if (index == Integer.MAX_VALUE) {
                String pattern = H5Utils.getString(param, "urlPattern", null);
                index = getUrlIndex(allPages, pattern, true);
            }

            int size = allPages.size();
            if (index < -size) {
                index = -size;// 限制负数index的下限
            } else if (index >= size) {
                index = size - 1;
            }
            if (index < 0) {
                index += size - 1;
            }

            // 过滤要关闭的页面集合：在[index+1, size-1]区间的页面为要关闭的页面
            for (int i = index + 1; i <= size - 1; i++) {
                H5Page page = allPages.get(i);
                exitPageSet.add(page);
            }

            if (exitPageSet.size() > 0) {
                saveShareData(param);// 保存要带回给目标页面的数据
            }

            // 关闭页面
            for (H5Page page : exitPageSet) {
                // Identity check: the page that sent the event stays open even if it lies after
                // the matched page.
                if (page == targetH5Page) {
                    continue;
                }
                try {
                    page.exitPage();
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error(TAG, t);
                }
            }
            JSONObject callBackResult = new JSONObject();
            callBackResult.put("result", true);
            context.sendBridgeResult(callBackResult);
        } catch (Exception e) {
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("errMsg", e.toString());
            e.printStackTrace();
            JSONObject failResult = new JSONObject();
            failResult.put("result", false);
            failResult.put("errMsg", e.toString());
            context.sendBridgeResult(failResult);
            return false;
        } finally {
            allPages.clear();
            exitPageSet.clear();
        }

        return false;
    }

    /**
     * 关闭指定（单个或多个）url的页面
     *
     * @param event
     */
    private boolean closePage(H5Event event, final H5BridgeContext context) {
        Stack<H5Page> allPages = new Stack<>();// 所有页面的顺序列表
        Set<H5Page> exitPageSet = new HashSet<>();
        try {
            Stack<H5Session> sessions = getH5Service().getSessions();
            for (H5Session session : sessions) {
                allPages.addAll(session.getPages());
            }
            // 根据pageId排列顺序
            Collections.sort(allPages, new Comparator<H5Page>() {
                @Override
                public int compare(H5Page lhs, H5Page rhs) {
                    return lhs.getPageId() < rhs.getPageId() ? -1 : (lhs.getPageId() == rhs.getPageId() ? 0 : 1);
                }
            });

            JSONObject param = event.getParam();
            // 支持多个url
            JSONArray urls = H5Utils.getJSONArray(param, "urls", null);
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.getString(i);
                // Example: pages ".../list", ".../detail?id=1", ".../detail?id=2" with urls
                // ["detail"] close only index 1; an entry with no match gives Integer.MAX_VALUE
                // and is skipped by the size check.
                int index = getUrlIndex(allPages, url, true);// 要关闭的页面在allPages中的index
                if (index < allPages.size()) {
                    H5Page page = allPages.get(index);
                    exitPageSet.add(page);
                }
            }

            if (exitPageSet.size() > 0) {
                saveShareData(param);// 保存要带回的数据
            }
            // 关闭页面
            for (H5Page page : exitPageSet) {
                try {
                    page.exitPage();
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error(TAG, t);
                }
            }
            JSONObject callBackResult = new JSONObject();
            callBackResult.put("result", true);
            context.sendBridgeResult(callBackResult);
        } catch (Exception e) {
            Map<String, String> options = new HashMap<>(2);
            options.put("data", "result");
            options.put("errMsg", e.toString());
            e.printStackTrace();
            JSONObject failResult = new JSONObject();
            failResult.put("result", false);
            failResult.put("errMsg", e.toString());
            context.sendBridgeResult(failResult);
            return false;
        } finally {
            allPages.clear();
            exitPageSet.clear();
        }

        return false;
    }

    /**
     * useRegex为true时按正则查找，否则按url完全相等查找；找不到返回Integer.MAX_VALUE
     */
    private int getUrlIndex(Stack<H5Page> pages, String urlPattern, boolean useRegex) {
        // Scans from index 0 upward and returns the first hit; pages with an empty URL are
        // skipped, and an empty pattern or empty list returns Integer.MAX_VALUE.
        int index = Integer.MAX_VALUE;
        if (TextUtils.isEmpty(urlPattern) || pages == null || pages.isEmpty()) {
            return index;
        }

        String url;
        int nSize = pages.size();

        for (int nIdx = 0; nIdx <= nSize - 1; nIdx++) {
            H5Page tmpPage = pages.get(nIdx);
            url = tmpPage.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (!useRegex) {
                    if (urlPattern.equals(url)) {
                        return nIdx;
                    }
                } else {
                    // find() allows partial matches, e.g. "pay" matches ".../pay/confirm"; a
                    // malformed pattern throws PatternSyntaxException, which the calling close
                    // action's catch turns into result false.
                    Pattern pattern = Pattern.compile(urlPattern);
                    Matcher matcher = pattern.matcher(url);

                    if (matcher.find()) {
                        return nIdx;
                    }
                }
            }
        }

        return index;
    }

    private boolean tryH5SessionClose(H5Event event, final H5BridgeContext context) {
        // Returns false only when the target is not an H5Page; otherwise true, regardless of how
        // many pages were exited.
        if (!(event.getTarget() instanceof H5Page)) {
            return false;
        }
        H5Page targetH5Page = (H5Page) event.getTarget();
        final String currentUrl = targetH5Page.getUrl();
        Stack<H5Session> sessions = getH5Service().getSessions();
        Set<H5Page> exitPages = new HashSet<>();
        for (H5Session session : sessions) {
            Stack<H5Page> pages = session.getPages();
            for (H5Page page : pages) {
                // URL comparison: every page whose URL equals the target's survives this pass.
                if (!TextUtils.equals(page.getUrl(), currentUrl)) {
                    if (null != page.getContext()) {
                        Object realContext = page.getContext().getContext();
                        // Only pages whose Android context is an Activity of the container's
                        // H5Activity class are collected.
                        if (realContext instanceof Activity) {   // 只处理activity
                            String className = ((Activity) realContext).getComponentName().getClassName();
                            //描述格式：包名+类名
                            String review_class = "com.alipay.mobile.nebulacore.ui.H5Activity";
                            if (review_class.equals(className)) {
                                exitPages.add(page);
                            }
                        }
                    }
                }
            }
        }
        // 关闭页面
        for (H5Page page : exitPages) {
            try {
                page.exitPage();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, t);
            }
        }
        exitPages.clear();
        return true;
    }

    /**
     * Passing null excludes no page, so every H5Activity-hosted page is exited.
     */
    private void closeH5Pages() {
        closeH5Pages(null);
    }

    /**
     * Exits every H5Activity-hosted page in all sessions except pageWithOut, which is compared by
     * identity.
     */
    private void closeH5Pages(H5Page pageWithOut) {
        Stack<H5Session> sessions = getH5Service().getSessions();
        Set<H5Page> exitPages = new HashSet<>();
        if (sessions != null) {
            for (H5Session session : sessions) {
                Stack<H5Page> pages = session.getPages();
                if (pages != null) {
                    for (H5Page page : pages) {
                        if (pageWithOut != null) {
                            if (pageWithOut == page) {
                                continue;
                            }
                        }
                        Context context = page.getContext().getContext();
                        if (context instanceof Activity) {   // 只处理activity
                            String className = ((Activity) context).getComponentName().getClassName();
                            String review_class = "com.alipay.mobile.nebulacore.ui.H5Activity";
                            if (review_class.equals(className)) {
                                exitPages.add(page);
                            }
                        }
                    }
                }
            }
        }

        // 关闭页面
        for (H5Page page : exitPages) {
            try {
                page.exitPage();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, t);
            }
        }
        exitPages.clear();
    }

    private void saveShareData(JSONObject param) {
        // Only a non-empty "data" object is stored, serialized to a JSON string; it overwrites any
        // earlier value until resume removes it.
        JSONObject popParam = H5Utils.getJSONObject(param, "data", null);
        if (popParam != null && !popParam.isEmpty()) {
            getH5Service().setSharedData(APP_SESSION_POP_PARAM, popParam.toJSONString());
        }
    }


    /**
     * 获取最新的会话信息
     */
    public H5Session getH5SessionTop() {
        H5Service service = getH5Service();
        if (service == null) {
            return null;
        }
        if (service.getSessions().size() > 0) {
            return service.getSessions().get(service.getSessions().size() - 1);
        }
        return null;
    }

    /**
     * 获取最新会话的顶部页面
     *
     * @return H5Page
     */
    public H5Page getH5PageTop() {
        H5Service service = getH5Service();
        if (service == null) {
            return null;
        }
        if (service.getSessions().size() > 0) {
            return service.getSessions().get(service.getSessions().size() - 1).getTopPage();
        }
        return null;
    }

    /**
     * Looks the service up again on every call instead of caching it.
     */
    private H5Service getH5Service() {
        return (H5Service) H5Utils.getExtServiceByInterface(H5Service.class.getName());
    }

}
