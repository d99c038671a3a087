/*
 * Gives developers one screen from which to open login, gesture, fingerprint, face, OCR and web
 * screens, with the extras each flow expects. It also runs the presenter's RPC test, shows and
 * clears the cache size, copies the bundled PDF to the cache and shows the signing fingerprint.
 * Clicks go through the switch in ViewClick; any id without a case only shows a toast. The
 * presenter comes from CreatePresenter and is used as mPresenter, and results come back through
 * the two ITestProView callbacks.
 */
package com.mobile.mbank.launcher.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.FileUtil;
import com.mobile.mbank.common.api.ocr.activity.MocrBankCardActivity;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.login.FingerValidationActivity_;
import com.mobile.mbank.launcher.activity.login.MyGestureCreateActivity_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.presenter.TestProPresenter;
import com.mobile.mbank.launcher.utils.DataCleanManager;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.mobile.mbank.launcher.view.ITestProView;
import com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.asset.CopyAsset;
import com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.asset.CopyAssetThreadImpl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import java.io.File;
import java.security.MessageDigest;

/**
 * The developers' test screen: one button for each login, setting, OCR, RPC, cache and PDF entry
 * of the app. The key-device buttons (certificate, sign, PIN, connect) and WEB080909 have no
 * implementation in the app (the H5 events of the same names do nothing either).
 */
@EActivity(R.layout.activity_test_pro)
public class TestProActivity extends BasePresenterActivity<ITestProView, TestProPresenter> implements ITestProView {

    TextView tv_cache_size;
    ImageView im_mine_avatar;
    Button readCerBtn;
    Button signBtn;
    Button getSnBtn;
    Button changePinBtn;
    Button connectBtn;
    Button disConnectBtn;
    RadioGroup algSelectRadio;
    RadioButton rsaRadio;
    RadioButton sm2Radio;
    EditText dnEt;
    ImageButton dnBtn;

    @Override
    protected TestProPresenter CreatePresenter() {
        // A new presenter for each activity instance; rpcTest is the only presenter call made
        // here.
        return new TestProPresenter();
    }

    @AfterViews
    void init() {
        // Filled once at start and filled again after the cache is cleaned.
        tv_cache_size.setText(DataCleanManager.getTotalCacheSize2(this));
    }

    void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rpc_test:
                mPresenter.rpcTest(this);
                break;
            case R.id.btn_finger_login:
                startActivity(new Intent(this, FingerValidationActivity_.class));
                break;
            case R.id.btn_guide_finger_gesture_setting:
                Intent fingerGuide = new Intent(this, FingerPrintSettingActivity_.class);
                // The "where_from" value is what sets this launch apart from
                // btn_finger_print_setting_act_test, which opens the same screen with no extras.
                fingerGuide.putExtra("where_from", "guide_finger_create");
                startActivity(fingerGuide);
                break;
            case R.id.btn_finger_print_setting_act_test:
                startActivity(new Intent(this, FingerPrintSettingActivity_.class));
                break;
            case R.id.btn_gesture_guide_setting_act_test:
                Intent gestureGuide = new Intent(this, GestureGuideSettingActivity_.class);
                gestureGuide.putExtra("where_from", "guide_gesture_create");
                // Three extras together choose the guide title style and the create-gesture
                // business flow.
                gestureGuide.putExtra("showTitleType", "guide");
                gestureGuide.putExtra("businessType", "createGesture");
                startActivity(gestureGuide);
                break;
            case R.id.btn_ocr_bank_card:
                startActivity(new Intent(this, MocrBankCardActivity.class));
                break;
            case R.id.btn_verify_gesture_pwd:
                startActivity(new Intent(this, MyGestureRecognitionActivity_.class));
                break;
            case R.id.btn_set_gesture_pwd:
                startActivity(new Intent(this, MyGestureCreateActivity_.class));
                break;
            case R.id.btn_gesture_pwd_login:
                Intent gestureLogin = new Intent(this, MyGestureRecognitionActivity_.class);
                // Same recognition screen as btn_verify_gesture_pwd, but the businessType extra
                // turns it into a login.
                gestureLogin.putExtra("businessType", "gestureLogin");
                startActivity(gestureLogin);
                break;
            case R.id.btn_face_login:
                startActivity(new Intent(this, FaceLoginActivity_.class));
                break;
            case R.id.btn_webview_test:
                Intent web = new Intent(this, WebViewAct_.class);
                // The login url depends on whether the build is set up as production.
                web.putExtra("url", ShengLoginUrlUtil.getUrl(PropertiesUtils.isPrd()));
                startActivity(web);
                break;
            case R.id.btn_get_sha1:
                showLongToast("SHA1: " + getSignatureSha1());
                break;
            case R.id.btn_clean_cache:
                DataCleanManager.cleanApplicationData(this);
                // The size is read again so the label shows what is left after cleaning.
                tv_cache_size.setText(DataCleanManager.getTotalCacheSize2(this));
                break;
            case R.id.btn_save_pdf:
                savePdf();
                break;
            case R.id.btn_weather:
                // mWeatherBean is a static field of MainActivity that can still be empty, so both
                // it and its data are checked before the temperature is read.
                if (MainActivity.mWeatherBean != null && MainActivity.mWeatherBean.getData() != null) {
                    showToast(MainActivity.mWeatherBean.getData().getWendu());
                } else {
                    showToast("暂无天气");
                }
                break;
            // The key-device buttons and any other id not listed end here.
            default:
                showToast("该功能暂不支持");
                break;
        }
    }

    public void testPDF() {
        // No extras are sent, so the PDF screen shows the bundled PDF with an empty title.
        startActivity(new Intent(this, PdfTestActivity_.class));
    }

    /**
     * The app's PDF is saved where the H5 page saves one (cache/gjzw_pdf).
     */
    private void savePdf() {
        final File pdfFile = FileUtil.getCacheFile(this, "gjzw_pdf", "budongchandengjibiao.pdf");
        new CopyAssetThreadImpl(this, new Handler(Looper.getMainLooper()), new CopyAsset.Listener() {
            @Override
            public void success(String filename, String newFileAbsolutePath) {
                showToast("已保存: " + newFileAbsolutePath);
            }

            @Override
            public void failure(Exception e) {
                showToast("保存失败");
            }
        }).copy("budongchandengjibiao.pdf", pdfFile.getAbsolutePath());
    }

    /**
     * The SHA1 of the certificate the app is signed with, as colon-separated hex.
     */
    private String getSignatureSha1() {
        try {
            // Only the first signer certificate is hashed, even if the package reports more than
            // one.
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Each byte becomes two upper-case hex digits; e.g. 0x0A gives "0A", and a 20-byte
                // SHA1 gives 40 digits with 19 colons.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown package or a missing algorithm, yields an empty
            // string, so the toast reads just "SHA1: ".
            return "";
        }
    }

    @Override
    public void onRPCSuccess() {
        showToast("RPC成功");
    }

    @Override
    public void onRPCFailed() {
        showToast("RPC失败");
    }
}
