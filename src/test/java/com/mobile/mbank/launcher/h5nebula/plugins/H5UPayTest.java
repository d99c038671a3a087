/*
 * Robolectric test of the gotoUnionpay action against a local Gateway, run with a logged-in user.
 * Before each test the main screen is built with a token from the gateway, and the test waits
 * until AppCache reports a login. The test then asks for a payment and finds the UPPayActivity
 * intent among the activities the page started. It runs that activity, hands its result back, and
 * waits for the page's notify listener to be told the order is unpaid.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.MainActivity_;
import com.unionpay.UPPayActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class H5UPayTest extends H5PageTestBase {

    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /** Logged in against the gateway, as the main screen logs in with an SSO token. */
    @Before
    public void loggedIn() throws Exception {
        StartSupport.pointAt(app, gateway);
        // setup() takes MainActivity_ to resumed, with the gateway's token in the token extra.
        Robolectric.buildActivity(MainActivity_.class, new Intent(app, MainActivity_.class).putExtra("token", StartSupport.oneIdToken(gateway))).setup();
        // Login finishes later, so the test polls rather than asserting at once.
        StartSupport.waitFor(() -> AppCache.getInstance().isLogin());
    }

    @Test
    public void thePaymentOfTheGatewaysOrderIsLeftUnpaidAndThePageToldSo() throws Exception {
        // Registers the page for the payment-result notification that the final wait reads through
        // answer().
        call("addNotifyListener", "{\"name\":\"NEBULANOTIFY_paymentResult\"}");
        // With no amount nothing is asked of the gateway, and the wait closes again.
        call("gotoUnionpay", "{}");
        // The wait dialog must be closed after the call without an amount.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With an amount, the action answers errorCode "0" before the payment screen returns.
        call("gotoUnionpay", "{\"txnAmt\":\"12.34\"}");
        assertEquals("{\"errorCode\":\"0\"}", awaitAnswer());

        ShadowActivity.IntentForResult pay;
        // Skips any other activities started for result until the UPPayActivity one; the loop
        // stops at null when none is left, which the following assertNotNull catches.
        do {
            pay = shadowOf(screen.get()).getNextStartedActivityForResult();
        } while (pay != null && !UPPayActivity.class.getName().equals(pay.intent.getComponent().getClassName()));
        assertNotNull(pay);
        // tn must be exactly 20 lowercase hex characters.
        assertTrue(pay.intent.getStringExtra("tn").matches("[0-9a-f]{20}"));
        // The payment activity is run to resumed, and its own result code and intent are passed
        // back to the page unchanged.
        UPPayActivity payment = Robolectric.buildActivity(UPPayActivity.class, pay.intent).setup().get();
        shadowOf(screen.get()).receiveResult(pay.intent, shadowOf(payment).getResultCode(),
                shadowOf(payment).getResultIntent());

        // GC11002 finds the order GC11001 made, for this user, still unpaid.
        StartSupport.waitFor(() -> "{\"answer\":{\"result\":\"unpaid\"}}".equals(String.valueOf(answer())));
    }
}
