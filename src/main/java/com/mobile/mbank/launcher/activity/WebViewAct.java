/*
 * Shows a web page in a WebView, loading the "url" intent extra, and gives the page a JavaScript
 * bridge named "android" through which it can start a login or a presenter submission. Only links
 * on the starting page's host load in the WebView; other links go to an ACTION_VIEW intent. A
 * page's file input opens the system chooser, and its callback waits in uploadMessage until
 * onActivityResult answers it. The presenter's login callbacks show a toast, then close the screen
 * after a delay. On destroy the WebView cache and every cookie are cleared, and a layout listener
 * scrolls the content up when the soft keyboard covers it.
 */
package com.mobile.mbank.launcher.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.presenter.login.WebViewPresenter;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.utils.FastClick;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.login.IWebView;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import java.io.File;
import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_web_view)
public class WebViewAct extends BasePresenterActivity<IWebView, WebViewPresenter> implements IWebView {

    @ViewById(R.id.web_rl_layout)
    RelativeLayout mLayout;

    @ViewById(R.id.wv_third_party)
    WebView mWebView;

    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;

    @ViewById(R.id.tv_right_title)
    TextView tv_right_title;

    @ViewById
    TextView tv_title_name;

    @ViewById(R.id.ll_root)
    LinearLayout mLlRoot;

    @ViewById(R.id.title_main_rl)
    RelativeLayout rlTitle;

    /**
     * Filled in by showCommonDataSuccess, together with publicKey and RANDOMKEY.
     */
    ParamInfoBean mParamInfo = new ParamInfoBean();

    private static final int EVENT_PARAM_INFO = 0;

    private String publicKey;

    private String RANDOMKEY;

    /**
     * The raw "params" extra, passed as is to postGC09001Data when the page posts code 3.
     */
    String params;

    private FastClick fastClick = new FastClick();

    private FingerprintIdentify mFingerprintIdentify;

    private int flag = 0;

    @AfterViews
    public void init() {
        // initWidget must run before initData, so that the bridge and both clients are in place
        // before the first loadUrl.
        initWidget();
        initData();
        AppManager.getAppManager().addActivity(this);
        setWebLayoutListener();
    }

    private void initWidget() {
        StatusBarUtil.setStatusColor(this,
                getResources().getColor(R.color.transparent));
        StatusBarUtil.setStatusBarDarkMode(getWindow(),true);
        // The placeholder view inside the title bar is sized to the status bar height, so the
        // title sits below the transparent status bar.
        int statusHeight = WindowUtils.getStatusBarHeight(this);
        View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        ivLeftBack.setImageResource(R.drawable.close_img);
        tv_right_title.setText("");
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDomStorageEnabled(true);
        // Every @JavascriptInterface method of JSInterface1 becomes callable from page script as
        // window.android.<method>.
        mWebView.addJavascriptInterface(new JSInterface1(), "android");
        mWebView.setWebViewClient(new WebViewClient() {

            // 在这里可以监听url，对协议url进行拦截，自己做逻辑处理
            // Only links on the first page's host load here, where the bridge is attached; other
            // sites open outside the app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL is ignored, but true is still returned, so the WebView does not
                // load it.
                if (!url.equals("")) {
                    String host = Uri.parse(url).getHost();
                    // Compared with the host of the original "url" extra. A URL without a host,
                    // such as a mailto: or tel: link, yields null and takes the external-intent
                    // branch.
                    if (host != null && host.equals(Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                        mWebView.loadUrl(url);
                    } else {
                        try {
                            // When no app can handle the URL, the exception is swallowed and the
                            // tap does nothing.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                    Log.e("url", url);
                }
                // Returning true stops the WebView's own navigation, so same-host pages load only
                // through the explicit loadUrl above.
                return true; // 消费掉该事件

            }

        });
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_title_name.setText(title);

            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Only one chooser request can be pending, so an earlier callback is answered with
                // null first and its page is not left waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    // The chosen files come back through onActivityResult with
                    // REQUEST_SELECT_FILE.
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // The callback is cleared and false is returned, which tells the WebView that
                    // the chooser was not shown.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "cannot open file chooser", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            }
        };

        mWebView.setWebChromeClient(webChromeClient);
    }

    private ValueCallback<Uri> mUploadMessage;

    private ValueCallback<Uri[]> uploadMessage;

    public static final int REQUEST_SELECT_FILE = 100;

    private final static int FILE_CHOOSER_RESULT_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The Uri[] chooser flow exists only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult gives null on cancel, otherwise the selected Uris. Clearing the
                // field afterwards stops a later chooser from answering the same callback twice.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        }
    }

    private void initData() {
        String url = getIntent().getStringExtra("url");
        params = getIntent().getStringExtra("params");
        mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // true also deletes the cached files on disk. removeAllCookie clears cookies for every
        // site the app's WebViews use, not only this page's.
        mWebView.clearCache(true);
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        // Removes this activity from the AppManager stack it joined in init.
        AppManager.getAppManager().finishActivity(this);
    }

    private void deleteCache() {

        // The parent of the cache dir is the app's data directory, so this deletes that whole
        // tree, not just the WebView cache.
        File webviewCacheDir = new File(getCacheDir().getParent());
        if (webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
    }

    public void deleteFile(File file) {

        // Works depth first: the children go first, so each directory is empty by the time its own
        // delete call runs.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                for (int i = 0; i < childFiles.length; i++) {
                    deleteFile(childFiles[i]);
                }
            }
            file.delete();
        } else {
            LoggerFactory.getTraceLogger().debug("", "delete file no exits");
        }
    }

    @Override
    protected WebViewPresenter CreatePresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    public void onLoginSuccess(Object obj) {
        Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
        // finish is posted 500 ms later instead of being called at once.
        new UIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500L);
    }

    private void afterSetPassLoginEvent() {
        // If the finger/gesture guide flag is false, the user is sent to set one up; otherwise the
        // login is completed directly.
        if (!LoginUtil.getGuideFingerGesture(this)) {
            handleFingerCheck();
        }
        else {
            LoginUtil.getInstance(getActivity()).finishLogin();
        }
    }

    private void handleFingerCheck() {
        // Fingerprint setup is chosen only when the hardware is enabled and at least one
        // fingerprint is enrolled. Otherwise the gesture setup screen opens in guide mode.
        if (checkFingerSupport()) {
            getCommonData(EVENT_PARAM_INFO);
        } else {
            Intent intent = new Intent(this, GestureGuideSettingActivity_.class);
            intent.putExtra("where_from", "guide_gesture_create");
            intent.putExtra("showTitleType", "guide");
            intent.putExtra("businessType", "createGesture");
            startActivity(intent);
        }
    }

    private void getCommonData(int eventParamInfo) {
        // Goes straight to showCommonDataSuccess locally; no presenter request is made.
        showCommonDataSuccess(eventParamInfo);

    }

    private boolean checkFingerSupport() {
        boolean checkStatus = false;
        try {
            initFingerPrintIdentifer();
            boolean isConfiguredFingerprint = mFingerprintIdentify.isHardwareEnable();
            boolean isRegisteredFingerprint = mFingerprintIdentify.isRegisteredFingerprint();

            if (isConfiguredFingerprint && isRegisteredFingerprint) {
                checkStatus = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkStatus;
    }

    private void initFingerPrintIdentifer() {

        // A new identifier is built on every check, and the exceptions it reports to the listener
        // are ignored.
        mFingerprintIdentify =
                new FingerprintIdentify(this,
                        new BaseFingerprint.FingerprintIdentifyExceptionListener() {
                            @Override
                            public void onCatchException(Throwable exception) {
                            }
                        }, true);
    }

    @Override
    public void onLoginFailed(H5ResponseBean obj) {
        String msg = obj.errorMsg;
        // An empty errorMsg falls back to a generic busy message. The long toast is followed by
        // finish after 1.5 s.
        if (Tools.isEmpty(msg)) {
            msg = "网络繁忙，请稍后再试！";
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        new UIHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500L);
    }

    @Override
    public void onSMSSuccess(Object obj) {
    }

    @Override
    public void onSMSFailed(Object obj) {
    }

    @Override
    public void onVerifySMSSuccess(Object obj) {
    }

    @Override
    public void onVerifySMSFailed(Object obj) {
    }

    public void regist(String token) {
        // Hands the page's token to the presenter, which replies through onLoginSuccess or
        // onLoginFailed.
        mPresenter.accountLogin(token, "加载中");
    }

    public class JSInterface1 {

        @JavascriptInterface
        public void postMessageToApp(String message) {
            Log.e("postMessageToApp",message);
            try {
                // The message must be JSON with an int "code". A missing or non-int code, or
                // malformed JSON, ends in the JSONException catch. Codes other than 3 and -3 do
                // nothing.
                JSONObject jsonObject = new JSONObject(message);
                int code = jsonObject.getInt("code");
                switch (code){
                    case 3:
                        try {
                            //预约码
                            String yyNumber = AppCache.getInstance().getStorageData("bookNo");
                            // Sends the stored "bookNo" value together with the params extra. A
                            // storage failure is only printed.
                            mPresenter.postGC09001Data(yyNumber,params);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }

                        break;
                    case -3:
                        //提交申请失败
                        ToastUtil.getInstance(WebViewAct.this).showToast("提交申请失败");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void sendAndroidToken(String myRuslt) {
            Log.e("webActivity", "sendAndroidtoken");
        }

        @JavascriptInterface
        public void sendWeChat(String result) {
            LoggerFactory.getTraceLogger().debug("token = ", "***");
        }

        @JavascriptInterface
        public void sendAndroidDate(String result) {
            // The token is masked in the log. It starts a login, then is saved to AppCache.
            LoggerFactory.getTraceLogger().debug("token = ", "***");
            regist(result);
            AppCache.getInstance().setShiToken(result);
        }

        @JavascriptInterface
        public String test(Context context, String str) {
            // Shows str as a toast when a context is given, and always returns "test".
            if (context != null) {
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
            return "test";
        }

        @JavascriptInterface
        public String jsAttachment(Context context, String str) {
            if (context != null) {
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
            return "test";
        }

    }

    public class AndroidDateBean {

    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView's paused work and turns JavaScript on again on every resume.
        mWebView.onResume();
        mWebView.getSettings().setJavaScriptEnabled(true);

    }

    @Click(R.id.iv_left_back)
    public void backClick() {
        // The back icon goes through the presenter instead of finishing here.
        mPresenter.backPressed();
    }


    @Override
    public void showCommonDataSuccess(int what) {

        // The same fixed values are written to both the bean and the fields whatever what is. Only
        // EVENT_PARAM_INFO then opens fingerprint setup.
        mParamInfo.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        mParamInfo.randomNum = "RANDOM_KEY_PLACEHOLDER";
        RANDOMKEY = "RANDOM_KEY_PLACEHOLDER";

        if (what == EVENT_PARAM_INFO) {
            Intent mIntent = new Intent(this, FingerPrintSettingActivity_.class);
            mIntent.putExtra("where_from", "guide_finger_create");
            startActivity(mIntent);
        }

    }

    @Override
    public void showCommonDataFailed(Object data) {

    }

    private boolean checkKeyboard(Context context) {
        // Returns false without inspecting the context.
        boolean hasKeyboard = false;
        context.getResources();
        return hasKeyboard;
    }

    private void setWebLayoutListener() {

        // Runs on every layout pass of the root layout, including when the keyboard opens or
        // closes.
        mLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Scrolling is reset before the frame is measured, so each pass ends at either 0
                // or 200.
                mLayout.scrollTo(0, 0);

                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                mLayout.getWindowVisibleDisplayFrame(r);

                // Root height minus the visible bottom. For example, a root of 2000 px with the
                // keyboard showing and r.bottom at 1200 gives 800, which is over 150, so the
                // content scrolls up 200 px. With the keyboard gone the difference drops below 150
                // and the scroll returns to 0.
                int heightDiff = mLayout.getRootView().getHeight() - (r.bottom);
                if (heightDiff > 150) { // if more than 150 pixels, its probably a keyboard...
                    mLayout.scrollTo(0, 200);
                } else {
                    mLayout.scrollTo(0, 0);
                }


            }
        });
    }
}
