package com.mobile.mbank.common.api.scan.ui.ma;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mobile.mbank.common.api.scan.ui.BaseScanTopView;

/**
 * Makes the view shown over the scan preview for the scan screen's arguments. The MA scan has one
 * such view, for every UI type (Constants.KEY_MA_UI_TYPE).
 */
public class ScanTopViewFactory {
    public BaseScanTopView getScanTopView(FragmentActivity activity, Bundle arguments) {
        return new BaseScanTopView(activity);
    }
}
