// Stand-in for UnionPay's UPPayAssistEx (UnionPay's payment control, a vendor download): starts the payment screen, which answers that nothing was paid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    /** Request code of the payment screen's result. */
    public static final int REQUEST_CODE = 10;

    /**
     * Opens the payment screen for the order tn (its extra "tn"); its answer comes back to activity's
     * onActivityResult with the extra "pay_result".
     */
    public static void startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayActivity.class).putExtra("tn", tn), REQUEST_CODE);
    }
}
