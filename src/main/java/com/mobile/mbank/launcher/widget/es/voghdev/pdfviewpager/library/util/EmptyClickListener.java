/*
 * Click listener that does nothing, for places that need a non-null listener.
 */
package com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.util;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
    }
}
