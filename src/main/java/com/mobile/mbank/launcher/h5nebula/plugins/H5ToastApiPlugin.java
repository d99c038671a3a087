/*
 * Shows a custom centered toast for the page action showToast and reports back to the page when
 * the toast goes away. handleEvent caches the H5BaseActivity that hosts the event, and showToast
 * inflates h5_toast_view_layout through it. An event from another kind of activity therefore uses
 * whatever activity was cached before. The page gets its callback, with a null result, once the
 * toast view is detached from its window.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.launcher.R;

import java.util.ArrayList;

/**
 * H5 toast弹窗提示
 */
public class H5ToastApiPlugin extends H5SimplePlugin {
    /**
     * Actions given to the event filter; must match getConfig.
     */
    private ArrayList<String> evenList = new ArrayList<String>();
    private H5BaseActivity activity;
    /**
     * The showIcon value that turns the icon on.
     */
    private static final String RESULT_NUMBER = "1";


    public H5ToastApiPlugin() {
        evenList.add("showToast");

    }

    public  static H5PluginConfig getConfig() {
        H5PluginConfig h5PluginConfig = new H5PluginConfig();
        h5PluginConfig.bundleName = "com-mobile-mbank-launcher-mobilebank";
        h5PluginConfig.className = H5ToastApiPlugin.class.getName();
        h5PluginConfig.scope = "page";
        h5PluginConfig.setEvents("showToast");
        return h5PluginConfig;
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event.getActivity() instanceof H5BaseActivity) {
            activity = (H5BaseActivity) h5Event.getActivity();
        }
        switch (h5Event.getAction()) {
            case "showToast":
                showToast(h5Event, h5BridgeContext);
                break;
        }
        // Returns true for every action.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(evenList);
    }

    /**
     * Needs result, message and showIcon all present; if any is missing, nothing is shown and no
     * result is sent. With showIcon "1", the icon is the success image for result "1" and the
     * failure image for anything else, and the message is a single line of at most 15 ems, cut at
     * the end with an ellipsis. Any other showIcon hides the icon and gives the text a 20 dp top
     * margin instead. Example: result "0", message "Failed", showIcon "1" shows the failure icon
     * with one-line text.
     */
    private void showToast(final H5Event h5Event, final H5BridgeContext h5BridgeContext){
        if(h5Event!=null){
            String result = h5Event.getParam().getString("result");
            String message = h5Event.getParam().getString("message");
            String showIcon = h5Event.getParam().getString("showIcon");
            if(result!=null&&message!=null&&showIcon!=null){
                Toast toast = new Toast(activity);
                View toastView = activity.getLayoutInflater().inflate(R.layout.h5_toast_view_layout, null);
                ImageView ivIcon=(ImageView)toastView.findViewById(R.id.iv_icon);
                TextView tvMsg=(TextView)toastView.findViewById(R.id.tv_msg);

                //设置内容
                if(!TextUtils.isEmpty(showIcon)&&showIcon.equals(RESULT_NUMBER)){
                    if(result.equals("1")){
                        ivIcon.setBackgroundResource(R.mipmap.ic_toast_successful);
                        tvMsg.setEllipsize(TextUtils.TruncateAt.END);
                        tvMsg.setMaxEms(15);
                        tvMsg.setSingleLine(true);
                    }else{
                        ivIcon.setBackgroundResource(R.mipmap.ic_toast_failure);
                        tvMsg.setEllipsize(TextUtils.TruncateAt.END);
                        tvMsg.setMaxEms(15);
                        tvMsg.setSingleLine(true);
                    }
                }else{
                    ivIcon.setVisibility(View.GONE);
                    LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)tvMsg.getLayoutParams();
                    lp.topMargin= DensityUtil.dp2px(activity,20.0F);
                    tvMsg.setLayoutParams(lp);
                }
                tvMsg.setText(message);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(toastView);
                toast.show();

                // The detach callback fires when the toast view leaves its window, so the bridge
                // reply arrives when the toast ends, not when it starts.
                toastView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        h5BridgeContext.sendBridgeResult(null);
                    }
                });
            }

        }
    }
}
