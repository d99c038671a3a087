/*
 * Lets an H5 page open the native contact picker and receive the chosen contacts as a bridge
 * result. handleEvent stores the bridge context and the hosting H5BaseActivity, then openContact
 * checks for READ_CONTACTS or requests it. startContactAct probes the contacts provider on a
 * background executor and then, on the UI thread, launches AddressActivity_ with request code
 * 1080. Registration with H5ActivityResultManager from onInitialize until onRelease lets
 * onGetResult receive that activity result and answer through the stored bridge context, while a
 * refused permission or a failed probe shows a dialog instead.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.contacts.AddressActivity;
import com.mobile.mbank.launcher.contacts.AddressActivity_;
import com.mobile.mbank.launcher.utils.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * H5打开通讯录
 */
public class H5ContactApiPlugin extends H5SimplePlugin implements OnH5ActivityResult {

    /**
     * Set only when the event's activity is an H5BaseActivity; otherwise the value from an earlier
     * call stays. While it is still null, openContact returns without acting and the page gets no
     * reply.
     */
    private H5BaseActivity activity;
    /**
     * Overwritten on every handleEvent, so onGetResult always replies through the context of the
     * most recent showAddressList call.
     */
    private H5BridgeContext bridgeContext;
    private List<String> eventList = new ArrayList<String>();
    private String maxSeletedNum;

    public H5ContactApiPlugin() {
        eventList.add("showAddressList");//打开通讯录
    }

    public static H5PluginConfig getConfig() {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";//插件的名称
        config.className = H5ContactApiPlugin.class.getName();//类的名称
        config.scope = "page";
        config.setEvents("showAddressList");
        return config;
    }


    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
        if (event.getActivity() instanceof H5BaseActivity) {
            activity = (H5BaseActivity) event.getActivity();
        }
        switch (event.getAction()) {
            case "showAddressList":
                openContact(event, bridgeContext);
                break;
            default:
                break;
        }


        return true;
    }

    @Override
    public void onInitialize(H5CoreNode coreNode) {
        super.onInitialize(coreNode);
        // Registering here is what makes onGetResult fire for activities started from this page;
        // onRelease removes the registration again.
        H5ActivityResultManager.getInstance().put(this);
    }

    @Override
    public void onRelease() {
        super.onRelease();
        H5ActivityResultManager.getInstance().remove(this);
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    private void openContact(final H5Event event, H5BridgeContext bridgeContext) {
        if (null == activity) {
            return;
        }
        if (PermissionsUtil.checkPermission(activity, Manifest.permission.READ_CONTACTS)) {
            startContactAct(event);
        } else {
            // Request code 1007 is the value checked in the callback below. startContactAct runs
            // only when the first requested permission is READ_CONTACTS and it was granted; any
            // other outcome, including null or empty arrays, shows the tips dialog.
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1007, new RequestPermissionsResultCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                    if (requestCode == 1007) {
                        if (permissions != null && grantResults != null
                                && permissions.length > 0 && grantResults.length > 0
                                && permissions[0].equals(Manifest.permission.READ_CONTACTS)
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            startContactAct(event);
                        } else {
                            contactPermissionTips();
                        }
                    }
                }
            });
        }

    }

    private void startContactAct(final H5Event event) {
        // If the scheduler service cannot be found, nothing is launched and the page gets no
        // reply.
        TaskScheduleService task = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
        if (task != null) {
            if (event == null || event.getActivity() == null) {
                return;
            }

            // The provider probe runs off the UI thread, and the picker is then started back on
            // the UI thread through UIHandler.
            task.acquireExecutor(ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 先查询一次通讯录，无读取权限时会抛出异常
                        ContentResolver cr = event.getActivity().getContentResolver();
                        // The cursor is closed without being read; only whether the query throws
                        // matters here.
                        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY},
                                null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
                                        + " COLLATE LOCALIZED ASC");
                        if (cursor != null) {
                            cursor.close();
                        }

                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(event.getActivity(), AddressActivity_.class);
                                // maxSeletedNum travels in the intent, while contactList is handed
                                // to AddressActivity through its static setter instead.
                                maxSeletedNum = event.getParam().getString("maxSeletedNum");
                                intent.putExtra("maxSeletedNum", maxSeletedNum);
                                JSONArray jsonArray = event.getParam().getJSONArray("contactList");
                                AddressActivity.setUsedContactList(jsonArray);
                                // Request code 1080 must match the check in onGetResult, or the
                                // result will not be answered.
                                event.getActivity().startActivityForResult(intent, 1080);

                            }
                        });
                    } catch (Exception e) {
                        // Any exception from the probe, not only a permission failure, leads to
                        // the no-permission dialog, and no bridge result is sent on this path.
                        contactPermissionTips();
                    }
                }
            });
        }
    }

    private void contactPermissionTips() {
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the stored activity as the dialog's context. The single confirm button only
                // dismisses the dialog.
                BaseDialog.Builder builder = new BaseDialog.Builder(activity);
                builder.setTitle(R.string.h5_no_contact_permissions);
                builder.setRightButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }
        });
    }


    @Override
    public void onGetResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1080) {
            // isCheck defaults to true when the extra is absent. When it is false the page gets
            // {"data": []}. When it is true, the "data" extra is parsed as a JSON array string and
            // returned under "data", but an empty or missing string sends nothing.
            boolean isCheck = data.getBooleanExtra("isCheck", true);
            if (!isCheck) {
                JSONObject jsonDate = new JSONObject();
                List<String> emptyData = new ArrayList<String>();
                jsonDate.put("data", emptyData);
                bridgeContext.sendBridgeResult(jsonDate);
            } else {
                if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                    JSONArray jsonArray = JSONArray.parseArray(data.getStringExtra("data"));
                    JSONObject result = new JSONObject();
                    result.put("data", jsonArray);
                    bridgeContext.sendBridgeResult(result);
                }

            }
        }
    }
}
