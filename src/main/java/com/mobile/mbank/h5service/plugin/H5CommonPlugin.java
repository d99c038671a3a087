/*
 * Bridges four H5 page actions to native Android: dialing, sending mail, changing the stored page
 * URL and reloading the page. getConfig and onPrepare register the same action names, and
 * handleEvent then routes each incoming event by action name to a private handler. Each handler
 * replies through the bridge context. callPhone and sendEmail work on the event's activity.
 * setPage and refreshPage use the page saved in onInitialize, so they depend on that call having
 * run first.
 */
package com.mobile.mbank.h5service.plugin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * @DESC: h5公用方法 可以进行拨号、发邮件、设置页面路径、刷新等操作
 */
public class H5CommonPlugin extends H5SimplePlugin {

    private static final String TAG = H5CommonPlugin.class.getSimpleName();
    public static final String CALL_PHONE="callPhone";//发起拨号
    public static final String SEND_EMAIL="sendMail";//发起邮件
    public static final String SET_PAGE = "setPage";//设置被打开页面的路径
    public static final String REFRESH_PAGE = "refreshPage";//刷新页面

    public H5CommonPlugin(){

    }

    /**
     * Declares the same four action names that onPrepare adds to the filter, so a name left out of
     * either list would not reach handleEvent; bundleName and className point the container at
     * this class.
     */
    public static H5PluginConfig getConfig(){
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-h5service-h5service";
        h5PluginConfig.className = H5CommonPlugin.class.getName();
        h5PluginConfig.scope = "page";
        //执行的方法名，相当于action
        h5PluginConfig.setEvents(CALL_PHONE);
        h5PluginConfig.setEvents(SEND_EMAIL);
        h5PluginConfig.setEvents(SET_PAGE);
        h5PluginConfig.setEvents(REFRESH_PAGE);
        return h5PluginConfig;
    }
    /**
     * 相当于h5传递事件的监听器的设置
     * @param filter
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        //需要过滤的方法名，相当于action
        filter.addAction(CALL_PHONE);
        filter.addAction(SEND_EMAIL);
        filter.addAction(SET_PAGE);
        filter.addAction(REFRESH_PAGE);
    }

    /**
     * Assigned only in onInitialize and null before it; setPage and refreshPage dereference it
     * without a check.
     */
    private H5Page h5Page;
    @Override
    public void onInitialize(H5CoreNode node) {
        super.onInitialize(node);
        // The cast assumes the node is an H5Page; any other H5CoreNode throws ClassCastException
        // here.
        this.h5Page = (H5Page)node;
    }

    /**
     * h5 调用java类对应的事件处理方法
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Returns true only after one of the four handlers has run and replied; any other action
        // returns false to tell the container it was not handled here.
        String action = event.getAction();
        if (CALL_PHONE.equals(action)) {
            callPhone(event, context);
        } else if (SEND_EMAIL.equals(action)) {
            sendEmail(event, context);
        } else if (SET_PAGE.equals(action)) {//记忆位置
            setPage(event, context);
        } else if (REFRESH_PAGE.equals(action)) {//刷新
            refreshPage(event, context);
        } else {
            return false;
        }
        return true;
    }
    /**
     * 拨号功能
     */
    private void callPhone(H5Event event, H5BridgeContext context){
        JSONObject params = event.getParam();
        // A null param object, a missing "tel" key or an empty value all fall through to the error
        // reply. For example, {"tel":"10086"} becomes the URI "tel:10086".
        if (params != null && params.containsKey("tel")) {
            String mobile = params.getString("tel");
            if (!TextUtils.isEmpty(mobile)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                event.getActivity().startActivity(intent);
                context.sendSuccess();
                return;
            }
        }
        // Reached only when no dial intent was started.
        context.sendError(-1, "invalid param");
    }

    private static final int REQUEST_CODE_EMAIL = 0x1389;
    // 发送邮件
    private void sendEmail(H5Event event, H5BridgeContext context) {
        String mail = H5Utils.getString(event.getParam(), "mailAddr");
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        mIntent.setType("message/rfc822");
        mIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        event.getActivity().startActivityForResult(Intent.createChooser(mIntent, "请选择一个邮件客户端"), REQUEST_CODE_EMAIL);
        // Success is reported once the chooser is launched, not when a mail is actually sent.
        context.sendSuccess();
    }

    private void setPage(H5Event event, H5BridgeContext context) {
        String url = H5Utils.getString(event.getParam(), "url");
        // Only the page's stored URL is replaced, with no navigation; the value is used as read,
        // without a null or empty check.
        this.h5Page.getPageData().setPageUrl(url);
        context.sendSuccess();
    }

    private void refreshPage(H5Event event, H5BridgeContext context) {
        // The reload is left to the page through the "h5PageReload" event with no params, and
        // success is sent right after dispatch.
        h5Page.sendEvent("h5PageReload", null);
        context.sendSuccess();
    }
}
