// Stand-in for the Nebula H5 container's H5Activity (part of the mPaaS host): the activity that shows one page, and hands its results to H5ActivityResultManager.
package com.alipay.mobile.nebulacore.ui;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.mobile.nebula.activity.H5BaseActivity;
import com.alipay.mobile.nebulacore.H5PageImpl;
import com.alipay.mobile.nebulacore.H5ServiceImpl;

/**
 * Started by H5Service with the page's params and the session it joins (none: a new session).
 * Each resume after the first raises h5PageResume on the page.
 */
public class H5Activity extends H5BaseActivity {

    public static final String EXTRA_PARAMS = "h5Params";
    public static final String EXTRA_SESSION = "h5SessionId";

    private H5PageImpl page;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        H5ServiceImpl service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(H5Service.class.getName());
        Bundle params = getIntent().getBundleExtra(EXTRA_PARAMS);
        page = params == null ? null : service.createPage(this, params, getIntent().getStringExtra(EXTRA_SESSION));
        if (page == null) {
            finish();
            return;
        }
        setContentView(page.getContentView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shown && page != null) {
            page.sendEvent("h5PageResume", null);
        }
        shown = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        H5ActivityResultManager.getInstance().sendResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (page != null) {
            page.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (page != null) {
            page.release();
        }
        super.onDestroy();
    }
}
