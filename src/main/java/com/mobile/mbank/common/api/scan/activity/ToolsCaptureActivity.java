/*
 * Shows a scan screen: a scan fragment fills a container, and a pay-code button hands off to
 * PayCodeService. The result listener is kept in a static field and is only read when the fragment
 * is built in onCreate, so setScanResultBackListener must be called before the activity starts.
 * The payCodeIsCheck flag and the progressDialog field carry the state of the pay-code flow, and
 * onActivityResult uses the flag to decide whether a result retries the pay code or goes to the
 * fragment.
 */
package com.mobile.mbank.common.api.scan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.mobile.mbank.base.dialog.LoadingProgressDialog;
import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.scan.fragment.BaseScanFragment;
import com.mobile.mbank.common.api.service.PayCodeService;
import com.mobile.mbank.common.api.service.ScanService;

/**
 * 扫码ContentView
 *
 */
public class ToolsCaptureActivity extends BaseFragmentActivity {

    /**
     * Static, so it refers to the fragment of the activity created most recently; every init
     * replaces it.
     */
    private  static  BaseScanFragment scanFragment;
    /**
     * Read only in init, so setting it after the activity is created does not reach the current
     * fragment.
     */
    private  static  ScanService.ScanResultBackListener scanResultBackListener;

    private TextView tvPayCode;

    private ImageView ivPayCode;

    /**
     * True while a pay-code request is in progress; it decides where onActivityResult sends an OK
     * result.
     */
    private boolean payCodeIsCheck = false;

    /**
     * Null means no pay-code dialog is held; a non-null dialog makes payCodeClick only show it
     * again.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_capture);
        tvPayCode = (TextView) findViewById(R.id.tv_pay_code);
        ivPayCode = (ImageView) findViewById(R.id.iv_pay_code);
        // Must run after the two findViewById calls, because init sets alpha on tvPayCode and
        // ivPayCode.
        init();

        findViewById(R.id.ll_pay_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCodeClick();
            }
        });

    }

    /**
     * 静态变量，接收内部结果返回
     * @param resultListener
     */
    public static void setScanResultBackListener(ScanService.ScanResultBackListener resultListener){
        scanResultBackListener = resultListener;
    }

    private void init() {
        // getIdentifier returns 0 when no such animation resource exists, so the transition is
        // only overridden when it does.
        int id = getResources().getIdentifier("scan_fade_in", "anim", getPackageName());
        if (id != 0) {
            overridePendingTransition(id, 0);
        }
        scanFragment = new BaseScanFragment();
        Bundle data = new Bundle();
        data.putString(Constants.KEY_SCAN_TYPE, Constants.SCAN_TYPE_MA);
        //设置UI种类
        data.putString(Constants.KEY_MA_UI_TYPE, Constants.UI_TYPE_TOOL_QR);
        scanFragment.setArguments(data);
        //结果回调
        scanFragment.setScanResultBackListener(scanResultBackListener);
        //手动添加fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.scan_frag_container, scanFragment).commit();
        tvPayCode.setAlpha(0.5f);
        ivPayCode.setAlpha(0.5f);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result during the pay-code flow clears the flag and calls payCodeClick again,
        // which sets the flag again; with the flag off, the result goes to the fragment.
        if ( resultCode == Activity.RESULT_OK ) {
            if ( payCodeIsCheck) {
                payCodeIsCheck = false;
                payCodeClick();
            } else {
                scanFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Any non-OK result resets the fragment's progressing state and the pay-code flag,
            // whichever screen returned it.
            scanFragment.setThreadProgressing(false);
            payCodeIsCheck = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void scanClick(View view) {
        Toast.makeText(this, "扫一扫", Toast.LENGTH_SHORT).show();
    }

    /**
     * 付款码点击
     */
    public void payCodeClick() {
        // Set first so that onActivityResult sends results here while the flow runs.
        payCodeIsCheck = true;
        // A held dialog means a request already started; it is only shown again, and the service
        // is not called a second time.
        if (progressDialog != null) {
            if (! progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            progressDialog = LoadingProgressDialog.create(this, "请等待", false);
            progressDialog.show();
            scanFragment.setThreadProgressing(true);
            // The service is looked up by interface name at each attempt and may be null.
            PayCodeService payCodeService = (PayCodeService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(PayCodeService.class.getName());

            if (payCodeService != null) {
                payCodeService.openPayCode(this, new PayCodeService.PayCodeCallBackListener() {
                    @Override
                    public void onFailed() {
                        // Does not dismiss the dialog; that happens only through dialogDismiss.
                        scanFragment.setThreadProgressing(false);
                        payCodeIsCheck = false;
                    }

                    @Override
                    public void onFinish() {
                        ToolsCaptureActivity.this.finish();
                    }

                    @Override
                    public void dialogDismiss() {
                        // Nulling the field lets the next payCodeClick create a new dialog and
                        // call the service again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    }
                });
            } else {
                // Without the service, all pay-code state is undone so a later tap can try again.
                progressDialog.dismiss();
                progressDialog = null;
                scanFragment.setThreadProgressing(false);
                payCodeIsCheck = false;
            }

        }
    }

    // 返回
    public void onBackClick(View view){
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
