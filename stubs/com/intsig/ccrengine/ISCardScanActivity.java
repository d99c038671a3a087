// Stand-in for the intsig card recognition SDK's ISCardScanActivity: without the SDK's engine and its app-key check it reads no card and returns cancelled.
package com.intsig.ccrengine;

import android.app.Activity;
import android.os.Bundle;

public class ISCardScanActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
