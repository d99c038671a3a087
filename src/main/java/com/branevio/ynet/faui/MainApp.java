/*
 * Starts the app's main screen each time the framework starts or restarts this micro-application.
 * onCreate keeps the launch bundle, and onStart and onRestart both hand that stored bundle to
 * dispatch. dispatch builds an Intent for MainActivityEx and starts it through the
 * micro-application context with request code 1000.
 */
package com.branevio.ynet.faui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alipay.mobile.framework.app.ActivityApplication;

public class MainApp extends ActivityApplication {
    private Bundle mBundle;
    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        mBundle = bundle;

        Log.e("TAG", "FINGER, MyApplication, onCreate()");
    }

    @Override
    protected void onStart() {
        dispatch(mBundle);
        Log.e("TAG", "SCAN, MyApplication, onStart()");
    }

    @Override
    protected void onRestart(Bundle bundle) {
        // Passes the bundle saved in onCreate, not the bundle given to onRestart.
        dispatch(mBundle);
        Log.e("TAG", "SCAN, MyApplication, onRestart()");
    }

    @Override
    protected void onStop() {
        Log.e("TAG", "SCAN, MyApplication, onStop()");
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        Log.e("TAG", "SCAN, MyApplication, onDestroy()");
    }

    /**
     * 根据 bundle 跳转到对应的页面上
     * @param bundle
     */
    private void dispatch(Bundle bundle) {
        Intent intent = getIntent(bundle);
        getMicroApplicationContext().startActivityForResult(this, intent, 1000);
    }


    /**
     * The Intent carries no extras when the stored bundle is null.
     */
    private Intent getIntent(Bundle bundle) {
        Intent intent = new Intent(getMicroApplicationContext().getApplicationContext().getBaseContext(), MainActivityEx.class);
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

}
