// Stand-in for the Nebula H5 container's OnH5ActivityResult (part of the mPaaS host): receives the activity results of the H5 host activity.
package com.alipay.mobile.nebula.activity;

import android.content.Intent;

public interface OnH5ActivityResult {

    void onGetResult(int requestCode, int resultCode, Intent data);
}
