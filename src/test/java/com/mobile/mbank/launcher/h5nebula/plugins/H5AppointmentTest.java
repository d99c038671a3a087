/*
 * Books an appointment from a page against a gateway and checks which bookings lead on to the next
 * page. logIn builds a WebViewAct_ for the gateway's /oneid/token URL and hands its script a
 * token. It then clears the intents that login started, so later checks see only the booking's
 * own. book opens the booking screen through monThirdOnline, posts code 3 from that screen's
 * script, and returns the URL the screen loaded last.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.activity.WebViewAct;
import com.mobile.mbank.launcher.activity.WebViewAct_;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

/**
 * An appointment booked from a page: the booking page (monThirdOnline) posts code 3, the app
 * submits the booking number by GC09001 and, when the gateway finds it, opens the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class H5AppointmentTest extends H5PageTestBase {

    /**
     * One gateway serves the class; the test's bookings are found, or not, by that gateway.
     */
    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    /**
     * Gives the "android" interface that WebViewAct_ added to its wv_third_party view, which is
     * the object a loaded page's script calls.
     */
    private static WebViewAct.JSInterface1 script(WebViewAct_ screen) {
        WebView web = screen.findViewById(R.id.wv_third_party);
        return (WebViewAct.JSInterface1) shadowOf(web).getJavascriptInterface("android");
    }

    /** zhangsan logs in on the OneID page, which hands its token to the app. */
    private void logIn() throws Exception {
        // Uses the loopback address and the port the gateway bound, so the URL reaches this test's
        // gateway.
        Intent oneId = new Intent(app, WebViewAct_.class).putExtra("url", "http://127.0.0.1:" + gateway.getPort() + "/oneid/token");
        script(Robolectric.buildActivity(WebViewAct_.class, oneId).setup().get()).sendAndroidDate(StartSupport.oneIdToken(gateway));
        // The login is done once the cache holds a user bean.
        StartSupport.waitFor(() -> AppCache.getInstance().getUserBean() != null);
        // Drains every intent started on the application during login; otherwise the later
        // assertNull would see one of them.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    /** The page opens the booking page for bookNo, which then posts code 3 (submit). */
    private String book(String bookNo) throws Exception {
        // onlineUrl carries the booking number for the booking screen, and params is kept for the
        // next page. With bookNo YY20240001, the next page URL ends in ?item=YY20240001.
        call("monThirdOnline", "{\"onlineUrl\":\"https://book.example/apply.html?bookNo=" + bookNo + "\",\"params\":\"item=" + bookNo + "\"}");
        // The booking screen is started from the page's screen, not from the application.
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(WebViewAct_.class.getName(), started.getComponent().getClassName());
        WebViewAct_ booking = Robolectric.buildActivity(WebViewAct_.class, started).setup().get();
        script(booking).postMessageToApp("{\"code\":3}");
        // After code 3, this is the booking URL with the user's tokenCode, appType and messageType
        // appended.
        return shadowOf((WebView) booking.findViewById(R.id.wv_third_party)).getLastLoadedUrl();
    }

    @Test
    public void theUsersBookingOpensTheNextPageAndAnotherUsersOpensNone() throws Exception {
        StartSupport.awaitStartUp();
        StartSupport.pointAt(app, gateway);
        logIn();

        // A booking number the gateway does not match to this user is submitted first.
        book("YY20240002");
        StartSupport.awaitStartUp();
        // Nothing is started for an unmatched booking.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Worked example: ...?bookNo=YY20240001 becomes
        // ...?bookNo=YY20240001&tokenCode=<iCIFID>&appType=0&messageType=1.
        assertEquals("https://book.example/apply.html?bookNo=YY20240001&tokenCode="
                + AppCache.getInstance().getUserBean().iCIFID + "&appType=0&messageType=1", book("YY20240001"));
        Intent next = null;
        // The next page is started from the application after the gateway answers, so this polls
        // up to 500 times at 10 ms apart.
        for (int i = 0; i < 500 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        // The next page's URL is the fixed rework page with the booking's params appended as its
        // query.
        assertEquals("https://20193004.h5app.local/rework/bod_rework/newforward.html?item=YY20240001",
                next.getBundleExtra(H5Activity.EXTRA_PARAMS).getString("url"));
    }
}
