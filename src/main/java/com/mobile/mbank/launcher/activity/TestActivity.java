/*
 * A developer test screen whose buttons each exercise one platform feature. It can open an H5 page
 * from a typed URL, request camera permission, send an RPC, start the login service and open a PDF
 * test screen. The typed URL is kept in the private "cgb-test" preferences under "url", and init
 * prefills the field from it. Services come from the micro-application context, looked up by
 * interface class name. The H5 and login services are used only when the lookup returns non-null.
 * While the screen is in the foreground, a long-link sync callback for business "aa" logs and
 * acknowledges incoming messages. It is registered in onResume and removed in onPause.
 */
package com.mobile.mbank.launcher.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.base.utils.StringUtils;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.LoginService;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.utils.PermissionsUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@Deprecated
@EActivity(R.layout.activity_h5_test_layout)
public class TestActivity extends BaseActivity {
    private Context context;
    /**
     * The field is kept so onActivityResult can put a scanned result into the URL field.
     */
    private EditText et_url;
    @AfterViews
    public void init() {

        Button bt_load = (Button) findViewById(R.id.bt_load);
         et_url = (EditText) findViewById(R.id.et_url);

        SharedPreferences sp = getSharedPreferences("cgb-test", Context.MODE_PRIVATE);
        // This default is used only when nothing has been saved under "url" yet.
        String url = sp.getString("url", "http://192.168.43.54:1230/demo_page/page/client.html");
        et_url.setText(url);

        Button bt_sacn = (Button) findViewById(R.id.bt_scan);
        Button bt_address_select= (Button) findViewById(R.id.bt_test);
        bt_sacn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only asks for the camera permission. The answer arrives in
                // onRequestPermissionsResult under request code 100.
                PermissionsUtil.checkAndRequestPermissions(TestActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        100);
            }
        });


        bt_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = et_url.getText().toString();
                // Empty input does nothing: nothing is saved and no page is opened.
                if(!TextUtils.isEmpty(url)) {
                    SharedPreferences sp = getSharedPreferences("cgb-test", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("url", url);
                    // commit writes synchronously, so the next init prefills this URL.
                    editor.commit();

                    Bundle param = new Bundle();
                    param.putString("appId", "");
                    param.putString("url", url);
                    H5Bundle h5Bundle = new H5Bundle();
                    h5Bundle.setParams(param);
                    H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
                    if (h5Service != null) {
                        // If the H5 service is not found, no page opens, but the URL has already
                        // been saved.
                        h5Service.startPage(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), h5Bundle);
                    }
                }
            }
        });
        bt_address_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             startTestHtml();
            }
        });

    }
    public void startTestHtml(){
       H5NebulaHeplerService service= (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
               findServiceByInterface(H5NebulaHeplerService.class.getName());
       // The request comes from RpcRequestModel and the response is read as a raw String. Both
       // success and failure are only logged under the tag "demo".
       BaseRequest mp5698Request= RpcRequestModel.getMp5698Request();
       RpcTaskHelper.getInstance().performTask(mp5698Request, String.class, new IResponseCallback<String>() {
           @Override
           public void onResponse(String o) {
               Log.i("demo",o);
           }

           @Override
           public void onFailure(int errorCode, String errorDesc) {
               Log.i("demo",errorDesc);
           }
       });

   }
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
   	super.onActivityResult(requestCode, resultCode, data);
   	// 108：扫码结果
   	if(requestCode == 108 && resultCode == RESULT_OK){
   		Bundle bundle = data.getExtras();
   		String scanResult = bundle.getString("result");

   		if(!TextUtils.isEmpty(scanResult)){
   			et_url.setText(scanResult);

   		}

   	}
   }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result is checked, which is enough because only the camera
            // permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showQrAct("");
            } else {
                showLongToast("请获取照相机权限");
            }
        }
    }

    private void showQrAct(String jsonData){
    }
    /**
     * @param jsonData {"title":"", "cardNumber":"", "addWater":true, "key":[""]}，可为空
     */
    public void startIDCardScan(String jsonData) {
        // The JSON is parsed before the emptiness check. Field extraction happens only for
        // non-empty input, while "isTwoSided" is always set to true.
        JSONObject data = JSON.parseObject(jsonData);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTwoSided", true);

        if (!StringUtils.emptyString(jsonData)) {
            String title = H5Utils.getString(data, "title");
            bundle.putString("title", title);
            String cardNumber = H5Utils.getString(data, "cardNumber");
            bundle.putString("cardNumber", cardNumber);
            boolean addWater = H5Utils.getBoolean(data, "addWater", false);
            bundle.putBoolean("addWater", addWater);

            JSONArray array = H5Utils.getJSONArray(data, "key", null);
            if (array != null && array.size() > 0) {
                // The array holds at most 10 keys. With 12 keys, writing index 10 throws, the
                // catch stops the copy, and the first 10 remain. Any unfilled slots stay null.
                String[] result = new String[10];
                try {
                    for (int i = 0; i < array.size(); i++) {
                        result[i] = (String) array.get(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bundle.putStringArray("key", result);
            }
            // The whole parsed object is also stored as a string under "waterData".
            bundle.putString("waterData", data.toString());

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void openBaiDuFace(){
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sync service is initialised and given user info before the "aa" callback is
        // registered and the app is reported as in the foreground.
        LongLinkSyncService.getInstance().initialize(this);
        LongLinkSyncService.getInstance().updateUserInfo("123", "123");
        LongLinkSyncService instance = LongLinkSyncService.getInstance();
        //设置监听
        instance.registerBiz("aa", new ISyncCallback() {

            @Override
            public void onReceiveMessage(SyncMessage syncMessage) {
                LoggerFactory.getTraceLogger().info("demo",syncMessage.msgData);
                // Each message is reported as received after its data has been logged.
                instance.reportMsgReceived(syncMessage);
            }
        });
        LongLinkSyncService.getInstance().appToForeground();
    }

    @Override
    protected void onPause() {
        // Unregistering in onPause pairs with the registration in onResume, so the callback exists
        // only while the screen is visible.
        LongLinkSyncService.getInstance().unregisterBiz("aa");
        super.onPause();
    }
    @Click(R.id.bt_login)
    public void weitongKeyboardPage(){
      // The login flow starts only if LoginService is found. Otherwise the tap does nothing.
      LoginService loginService=  (LoginService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LoginService.class.getName());
        if(loginService!=null) {
            loginService.loginStartForResult(this);
        }
    }
    @Click(R.id.bt_zyl_test)
    public void testPDF(){

            Intent mIntent = new Intent(this, PdfTestActivity_.class);
            startActivity(mIntent);

    }
}
