/*
 * Runs a fingerprint check on a tap and reports the outcome to the caller through the activity
 * result. onCreate builds the FingerprintIdentify helper and wires the two buttons. startIdentify
 * first checks the hardware and enrolled fingers, then passes a listener whose callbacks log each
 * step and set the result. The identifying flag is shared between those callbacks and onPause,
 * which cancels a running check when the screen loses the foreground. Every message goes through
 * append, which stamps the time and scrolls the tips to the bottom.
 */
package com.branevio.ynet.faui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The micro app's screen (MainApp opens it with its launch bundle): a fingerprint check. "verify"
 * starts it and the tips list each step with its time. A matching finger ends it with RESULT_OK
 * and "signature" (what the fingerprint key signed); a failed check with RESULT_CANCELED.
 */
public class MainActivityEx extends Activity {

    /**
     * Passed to startIdentify as the attempt limit; onNotMatch formats its availableTimes into the
     * not_match tip.
     */
    private static final int MAX_AVAILABLE_TIMES = 3;

    private TextView mTvTips;
    private ScrollView mScrollView;
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * True from a started check until success, failure or a start refused because the device is
     * locked; onPause reads it to decide whether there is a check to cancel.
     */
    private boolean identifying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTvTips = (TextView) findViewById(R.id.mTvTips);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        // Exceptions the library reports are shown as tips instead of being thrown; String.valueOf
        // turns a null message into the text "null".
        mFingerprintIdentify = new FingerprintIdentify(this, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
                append(String.valueOf(exception.getMessage()));
            }
        }, true);
        findViewById(R.id.verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIdentify();
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        append(getString(R.string.click_to_start));
    }

    private void startIdentify() {
        // Failing either check returns before anything starts, so identifying stays false and no
        // result is set.
        if (!mFingerprintIdentify.isHardwareEnable() || !mFingerprintIdentify.isRegisteredFingerprint()) {
            append(getString(R.string.not_support));
            return;
        }
        identifying = true;
        append(getString(R.string.start));
        mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed(String base64Str) {
                identifying = false;
                append(getString(R.string.succeed));
                // setResult does not close the screen; the caller gets this result only once the
                // activity finishes, for example through btn_close.
                setResult(RESULT_OK, new Intent().putExtra("signature", base64Str));
            }

            @Override
            public void onNotMatch(int availableTimes) {
                append(getString(R.string.not_match, availableTimes));
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                identifying = false;
                append(getString(R.string.failed));
                // The screen also stays open here; RESULT_CANCELED is the same value the caller
                // gets when no result was set at all.
                setResult(RESULT_CANCELED);
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                identifying = false;
                append(getString(R.string.start_failed));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag before cancelling means a second onPause does nothing; after a cancel
        // the user has to press verify again.
        if (identifying) {
            identifying = false;
            mFingerprintIdentify.cancelIdentify();
            append(getString(R.string.stopped_by_life_callback));
        }
    }

    private void append(String tip) {
        // Formats the time of day, for example 14:05:09, with a new formatter on each call.
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        mTvTips.append(getString(R.string.time, time, tip) + "\n");
        // Posted so the scroll runs after the TextView has laid out the appended line; scrolling
        // at once could stop short of it.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
