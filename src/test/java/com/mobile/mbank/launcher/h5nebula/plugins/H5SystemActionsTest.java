/*
 * Robolectric tests that drive the launcher's H5 plugin actions through the base class's call
 * helper and check what each action hands back to the page or puts on screen. Immediate answers
 * come from call's return value or from result(). Answers that arrive later are read with
 * awaitAnswer. idle() runs pending main-looper work between a UI action and reading its answer.
 * One Gateway is started before the first test and stopped after the last, and only the keyboard
 * test points the app at it.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.StartSupport;
import com.mobile.mbank.launcher.utils.CacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class H5SystemActionsTest extends H5PageTestBase {

    /**
     * A minimal PDF header and end marker as US-ASCII bytes; the saved file must hold exactly
     * these bytes.
     */
    private static final byte[] PDF = "%PDF-1.4\n%%EOF".getBytes(StandardCharsets.US_ASCII);
    private static Gateway gateway;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = StartSupport.startGateway(0);
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    private JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    /**
     * Opens the photo popup, taps the option whose view id is choice, runs the looper so the
     * picker is started, and returns the next activity started for result, or null if none was.
     */
    private ShadowActivity.IntentForResult choose(int choice) {
        call("getNativePhoto", "{}");
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        idle();
        return shadowOf(screen.get()).getNextStartedActivityForResult();
    }

    /**
     * Writes an 800 x 600 JPEG at quality 90 and closes the stream, so callers hand over ownership
     * of out; the target then holds a decodable picture.
     */
    private static void writePicture(OutputStream out) throws IOException {
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /**
     * Waits for the answer, requires errorCode "0", and decodes the first picDataStr entry from
     * Base64 back into a bitmap; a non-null bitmap shows a real image was sent.
     */
    private void assertPictureAnswered() throws InterruptedException {
        JSONObject answer = json(awaitAnswer());
        assertEquals("0", answer.getString("errorCode"));
        byte[] encoded = Base64.decode(answer.getJSONArray("picDataStr").getString(0), Base64.DEFAULT);
        assertNotNull(BitmapFactory.decodeByteArray(encoded, 0, encoded.length));
    }

    @Test
    public void photoFromTheAlbumOrTheCameraComesBackCompressedAndEncoded() throws Exception {
        ShadowActivity.IntentForResult album = choose(R.id.tv_popupwindow_selectphoto_album);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // A cancelled pick with no data must leave the page without any result.
        shadowOf(screen.get()).receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(result());

        // The second album round returns a real file URI, so this time an encoded picture is
        // expected.
        album = choose(R.id.tv_popupwindow_selectphoto_album);
        File picture = new File(app.getCacheDir(), "album.jpg");
        writePicture(new FileOutputStream(picture));
        shadowOf(screen.get()).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertPictureAnswered();

        ShadowActivity.IntentForResult camera = choose(R.id.tv_popupwindow_selectphoto_take);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries its own EXTRA_OUTPUT URI, and the test writes the picture
        // there as a camera app would; RESULT_OK then comes with no data, so the picture can only
        // be read from that URI.
        writePicture(app.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(screen.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertPictureAnswered();
    }

    @Test
    public void pdfIsSavedFromThePage() throws Exception {
        // NO_WRAP keeps line breaks out of the Base64 text so it sits inside one JSON string.
        call("savePDF", "{\"pdfBase64\":\"" + Base64.encodeToString(PDF, Base64.NO_WRAP) + "\"}");
        JSONObject saved = json(awaitAnswer());
        assertEquals("0", saved.getString("errorCode"));
        assertEquals(new String(PDF, StandardCharsets.US_ASCII),
                new String(Files.readAllBytes(Paths.get(saved.getString("downloadPath"))), StandardCharsets.US_ASCII));
        // Without pdfBase64 an answer with a downloadPath is still expected, and that file has
        // length 0, which File.length also reports when the file is missing.
        call("savePDF", "{}");
        assertEquals(0, new File(json(awaitAnswer()).getString("downloadPath")).length());
    }

    @Test
    public void shareWindowShowsTheAskedChannelsAndAnswersTheChosenOne() {
        // With showShareType 13 the ll_wechat_friends row must be GONE, and tapping ll_weibo must
        // answer result "3" at once, with no idle() in between.
        call("showShareWindow", "{\"showShareType\":\"13\"}");
        View pad = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, pad.findViewById(R.id.ll_wechat_friends).getVisibility());
        pad.findViewById(R.id.ll_weibo).performClick();
        assertEquals("{\"result\":\"3\"}", result());
    }

    @Test
    public void storageAndMemoryCachesKeepWhatThePageSets() {
        assertEquals("{\"result\":\"success\"}", call("setStorageCache", "{\"key\":\"h5form\",\"data\":{\"name\":\"张三\"}}"));
        assertEquals("张三", json(call("getStorageCache", "{\"key\":\"h5form\"}")).getJSONObject("data").getString("name"));
        // Setting the key without data clears it, after which getStorageCache answers the literal
        // text null.
        call("setStorageCache", "{\"key\":\"h5form\"}");
        assertEquals("null", call("getStorageCache", "{\"key\":\"h5form\"}"));

        call("setMemoryCache", "{\"key\":\"step\",\"data\":\"2\"}");
        assertEquals("2", json(call("getMemoryCache", "{\"key\":\"step\"}")).getString("data"));
        // An empty key is still answered with success but stores nothing, so reading it back gives
        // an empty object.
        assertEquals("{\"result\":\"success\"}", call("setMemoryCache", "{\"key\":\"\",\"data\":\"2\"}"));
        assertEquals("{}", call("getMemoryCache", "{\"key\":\"\"}"));
    }

    @Test
    public void toastShowsTheMessageOnlyWithAllItsParameters() {
        call("showToast", "{\"result\":\"1\",\"message\":\"提交成功\",\"showIcon\":\"1\"}");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("提交成功", ((TextView) toast.getView().findViewById(R.id.tv_msg)).getText().toString());
        // A message without result and showIcon shows no toast, so the count stays at the first
        // toast's 1.
        call("showToast", "{\"message\":\"提交失败\"}");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void inputDialogAnswersTheTextOrTheTapBesideIt() {
        // The same parameters are used for both rounds; clickBgToHide "1" is what lets the later
        // cancel() produce an answer.
        String dialog = "{\"title\":\"备注\",\"okButton\":\"确定\",\"cancelButton\":\"取消\",\"clickBgToHide\":\"1\"}";
        call("cgbInputAlert", dialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        ((EditText) shown.findViewById(R.id.et_content)).setText("下午来取");
        // tv_right acts as the OK button here: the answer carries ok true and the typed text.
        shown.findViewById(R.id.tv_right).performClick();
        idle();
        JSONObject answer = json(result());
        assertEquals(true, answer.getBoolean("ok"));
        assertEquals("下午来取", answer.getString("inputContent"));

        call("cgbInputAlert", dialog);
        // cancel() stands in for the tap beside the dialog and must answer dismissByClickBg "1".
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("{\"dismissByClickBg\":\"1\"}", result());
    }

    @Test
    public void keyboardsSendWhatIsTypedUpToTheSecureKeyboardsLicence() throws Exception {
        // This is the only test in the class that points the app at the gateway.
        StartSupport.pointAt(app, gateway);
        // Hiding a keyboard that was never shown does nothing.
        assertNull(call("hideKeyboard", "{}"));
        assertNull(call("showKeyboard", "{\"type\":\"number\",\"inputLength\":6}"));
        // Polls up to 500 times at 10 ms, about 5 seconds, until CacheManager's parameter info is
        // filled, because that fetch completes later; idle() then runs what it posted.
        for (int i = 0; i < 500 && CacheManager.getParamInfoSP(app).isEmpty(); i++) {
            Thread.sleep(10);
        }
        idle();
        // The keyboard's key comes from the gateway; without the keyboard's licence it never opens.
        assertTrue(CacheManager.getParamInfoSP(app).contains("publicKey"));
        assertNull(answer().get("event"));

        // Keys are found by their tag. After two taps the answer already holds both digits in
        // order, before the 4-digit length is reached.
        call("showPaymentPad", "{\"pwdLength\":4}");
        View keys = ShadowDialog.getLatestDialog().findViewById(R.id.k_keyboard);
        keys.findViewWithTag("7").performClick();
        keys.findViewWithTag("3").performClick();
        assertEquals("73", json(result()).getString("pwd"));
    }

    @Test
    public void browserAndOtherAppsOpenOnlyWhatThePageNames() {
        call("openNativeWebBrowser", "{\"url\":\"https://www.gd.gov.cn\"}");
        Intent browser = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.gd.gov.cn", browser.getDataString());
        // Without a url nothing is started; the browser intent was already taken from the queue
        // above, so null means no second start.
        call("openNativeWebBrowser", "{}");
        assertNull(shadowOf(screen.get()).getNextStartedActivity());

        String tax = "{\"appInfo\":\"AappId=com.example.tax&name=个税\"}";
        // Before the package is installed, qzonea answers installed 0 even when given a param.
        assertEquals("{\"installed\":0}", call("qzonea", "{\"packageName\":\"com.example.tax\",\"param\":\"https://www.gd.gov.cn\"}"));
        // startOtherApp answers errorCode 1 and shows a dialog whose message starts with the name
        // field of appInfo.
        assertEquals("{\"errorCode\":1}", call("startOtherApp", tax));
        assertEquals("个税应用未安装", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Both an installed package and a launcher activity for it are registered, so the
        // package's ACTION_MAIN/CATEGORY_LAUNCHER intent can resolve.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.tax";
        shadowOf(app.getPackageManager()).installPackage(installed);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.tax";
        launcher.activityInfo.name = "com.example.tax.MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.tax"), launcher);
        assertEquals("{\"errorCode\":0}", call("startOtherApp", tax));
        assertEquals("{\"installed\":1}", call("qzonea", "{\"packageName\":\"com.example.tax\"}"));
        // The first activity started since the browser check must belong to the now-installed
        // package.
        assertEquals("com.example.tax", shadowOf(screen.get()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void screenshotsAreBlockedAndAllowedAgain() {
        call("closeScreenRecoder", "{}");
        // closeScreenRecoder must set FLAG_SECURE on the page's window, and openScreenRecoder must
        // clear it again.
        assertTrue((screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        call("openScreenRecoder", "{}");
        assertEquals(0, screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Test
    public void trackedEventsAreLoggedWithOrWithoutData() {
        // data is a JSON string nested inside the parameters, escaped twice, and is expected in
        // the log as a map.
        assertEquals("{\"ok\":true}", call("trackEvent", "{\"eventId\":\"bszn_click\",\"data\":\"{\\\"item\\\":\\\"社保\\\"}\"}"));
        assertEquals("{\"ok\":true}", call("trackEvent", "{\"eventId\":\"bszn_open\"}"));
        // The last two lines under the tag Behavor are read in call order: the event with data
        // comes second to last, and the event without data comes last.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Behavor");
        assertTrue(logged.get(logged.size() - 2).msg.contains("seedID=bszn_click userId=null params={item=社保}"));
        assertTrue(logged.get(logged.size() - 1).msg.contains("seedID=bszn_open"));
    }

    @Test
    public void updateCheckAnswersThatNoNewerVersionIsOut() throws Exception {
        // a newer version is UpdateCheckTest's: checkAppUpdate runs two checks that share the
        // reminder interval, so which one answers a newer version is a race
        call("checkAppUpdate", "{}");
        // -1 is the updateCode the test expects when no newer version is out; the answer arrives
        // later, hence awaitAnswer.
        assertEquals(-1, json(awaitAnswer()).getIntValue("updateCode"));
    }
}
