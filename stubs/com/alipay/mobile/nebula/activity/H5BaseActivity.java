// Stand-in for the Nebula H5 container's H5BaseActivity (part of the mPaaS host): the base of the activities that host H5 pages; routes permission answers to a callback as BaseFragmentActivity does.
package com.alipay.mobile.nebula.activity;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class H5BaseActivity extends BaseFragmentActivity {
}
