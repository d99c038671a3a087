package com.mobile.mbank.common.api.scan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The view the scan camera's preview is shown in (BQCScanService.setDisplay).
 */
public class APTextureView extends TextureView {
    public APTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
