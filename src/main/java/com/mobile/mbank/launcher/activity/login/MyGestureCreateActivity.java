/*
 * Runs the two-step gesture password setup: the user draws a pattern, draws it again to confirm,
 * and on a match the pattern is saved locally and sent to the presenter to open gesture login. The
 * where_from extra decides the outcome. For "gesture_recognition" and "gesture_setting_isopen" the
 * page finishes with a result Intent. For any other origin, success calls LoginUtil.finishLogin
 * and failure only shows a toast. Presenter callbacks and the local common-data step report
 * through mHandler, whose message codes lead either to an error toast or to openGesture.
 */
package com.mobile.mbank.launcher.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.event.MyGestureRecognitionEvent;
import com.mobile.mbank.launcher.presenter.login.MyGestureCreatePresenter;
import com.mobile.mbank.launcher.rpc.model.ParamInfoBean;
import com.mobile.mbank.launcher.utils.GestureLocalUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.login.IMyGestureCreateView;
import com.mobile.mbank.launcher.widget.gesture.LocusPassWordView;
import com.ynet.dgzxbank.gesturelib.PatternIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(R.layout.my_gesture)
public class MyGestureCreateActivity extends BasePresenterActivity<IMyGestureCreateView,MyGestureCreatePresenter>
        implements IMyGestureCreateView,LocusPassWordView.OnCompleteListener {
    /**
     * Handler message codes follow on from this base: 0 for a failed common-data fetch, 1 for
     * parameter info, 2 for opening the gesture. mHandler acts on codes 0 and 2 only.
     */
    private static int EVENT_ON_COMMON_INFO_FAIL = 0;
    private static final int EVENT_PARAM_INFO = EVENT_ON_COMMON_INFO_FAIL + 1;//获取通用数据:参数信息
    private static final int EVENT_OPEN_GESTURE = EVENT_PARAM_INFO + 1;//开通手势
    @ViewById(R.id.ll_root)
    LinearLayout mLlRoot;
    @ViewById(R.id.tvMyGestureTips)
    TextView tvMyGestureTips;
    @ViewById(R.id.lpvMyGesture)
    LocusPassWordView lpvMyGesture;
    @ViewById(R.id.iv_left_back)
    ImageView iv_left_back;
    @ViewById
    TextView tv_title_name;
    @ViewById(R.id.v_status_bar)
    View vStatusBar;
    @ViewById(R.id.piv_indicator)
    PatternIndicatorView indicatorView;
    /**
     * Set only by the presenter callback below. When it is non-null, onComplete opens the gesture
     * directly instead of running getCommonData first.
     */
    private ParamInfoBean mParamInfoBean;
    /**
     * Stores the parameters and forwards the caller's code to mHandler. When the code is
     * EVENT_OPEN_GESTURE, the opening step continues in the handler.
     */
    @Override
    public void showCommonDataSuccess(ParamInfoBean obj, int what) {
        mParamInfoBean = obj;
        Message msg = new Message();
        msg.what = what;
        mHandler.sendMessage(msg);
    }
    @Override
    public void showCommonDataFailed(Object obj) {
        // Code 0 makes mHandler show the retry toast.
        mHandler.sendEmptyMessage(EVENT_ON_COMMON_INFO_FAIL);
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void dismissProgress() {

    }
    @Override
    public void onOpenGestureFailed(String errorCode,String errorMsg) {
        Intent mIntent = new Intent();
        if("gesture_setting_isopen".equals(mWhereFrom)||"gesture_recognition".equals(mWhereFrom)){
            if("gesture_recognition".equals(mWhereFrom)){
                mIntent.putExtra("result","false");
                mIntent.putExtra("errorCode",errorCode);
                mIntent.putExtra("errorMessage",errorMsg);
                setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
                finish();
            }else {
                mIntent.putExtra("result","false");
                mIntent.putExtra("errorCode",errorCode);
                mIntent.putExtra("errorMessage",errorMsg);
                setResult(ResultConstant.RESULT_MYGESTURE_CREATE, mIntent);
                finish();
            }

        }else {
            Toast.makeText(this,errorMsg, Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onOpenGestureSuccess(Object obj) {
        LoginUtil.getInstance(getApplicationContext());
        LoginUtil.setLocalCacheGestureStatus(true,this);
        LoginUtil.setGuideFingerGesture(true,this);
        if("gesture_setting_isopen".equals(mWhereFrom)||"gesture_recognition".equals(mWhereFrom)){
            if("gesture_recognition".equals(mWhereFrom)){
                ToastUtil.getInstance(this).showToast("手势密码设置成功", Toast.LENGTH_LONG);
                // The result Intent and finish run 1000 ms later on UIHandler, while the success
                // toast is still showing.
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("result", "true");
                            mIntent.putExtra("errorCode", "0");
                            mIntent.putExtra("errorMessage", "");
                            setResult(ResultConstant.RESULT_GESTURE_CORRECT, mIntent);
                            finish();
                    }
                }, 1000);
            }else {
                ToastUtil.getInstance(this).showToast("手势密码设置成功", Toast.LENGTH_LONG);
                // Event code 1 makes a registered MyGestureRecognitionActivity finish itself, so
                // it closes along with this page.
                EventBus.getDefault().post(new MyGestureRecognitionEvent(1));
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("result", "true");
                        mIntent.putExtra("errorCode", "0");
                        mIntent.putExtra("errorMessage", "");
                        setResult(ResultConstant.RESULT_MYGESTURE_CREATE, mIntent);
                        finish();
                    }
                }, 1000);

            }
        }else {
            // Any other where_from value, including index, register or none, completes the login
            // flow instead of returning a result.
            LoginUtil.getInstance(this).finishLogin();
        }
    }
    @Override
    protected MyGestureCreatePresenter CreatePresenter() {
        return new MyGestureCreatePresenter();
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so the callback
     * runs on the main looper. Code 1, sent from initData, matches neither branch and does
     * nothing.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == EVENT_ON_COMMON_INFO_FAIL) {
                Toast.makeText(MyGestureCreateActivity.this, "获取初始化数据失败，请稍后重试！", Toast.LENGTH_LONG).show();
            }
            else if (msg.what == EVENT_OPEN_GESTURE) {
                openGesture();
            }
            return false;
        }
    });


    /**
     * Holds the first drawn pattern until it is confirmed. When this is null or empty, the next
     * draw counts as the first; openGesture saves it.
     */
    private String sourceData = null;
    /**
     * Read in initData and sent with the open request in openGesture.
     */
    private String deviceId;
    /**
     * Filled by showCommonDataSuccess(int). It is a separate object from mParamInfoBean, which
     * that method never sets.
     */
    ParamInfoBean paramInfo = new ParamInfoBean();



    @AfterViews
    public void init() {
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays while a pattern
        // is drawn.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        initTitle();
        initWidget();
        initData();
    }

    protected void initWidget() {
        // where_from is read only when extras exist. Otherwise mWhereFrom stays null, every
        // where_from comparison fails, and both success and back lead to finishLogin.
        if(getIntent().getExtras()!=null){
            mWhereFrom = getIntent().getStringExtra("where_from");
        }
        isFromFingerprint = getIntent().getBooleanExtra("isFromFingerprint",false);
        initView();
        tvMyGestureTips.setText("请绘制新的手势密码");
    }

    private void initTitle() {
        // Sizes the placeholder view to the real status bar height so the title sits below it,
        // then switches the status bar to dark mode.
        int statusHeight = WindowUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusLp = vStatusBar.getLayoutParams();
        statusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that initData added to AppManager.
        AppManager.getAppManager().finishActivity(this);
    }
    private String mWhereFrom;
    private boolean isFromFingerprint;
    private String showTitleType;
    protected void initData() {
        AppManager.getAppManager().addActivity(this);
        // Starts the local parameter step with code 1, which mHandler ignores, so nothing here
        // waits on it.
        getCommonData(EVENT_PARAM_INFO);//获取通用数据:参数信息
        deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if(this.getIntent()!=null){
            if(this.getIntent().hasExtra("showTitleType")){
                // A "guide" showTitleType is only logged and changes nothing else.
                if("guide".equals(this.getIntent().getStringExtra("showTitleType"))){
                    LoggerFactory.getTraceLogger().debug("showTitleType 接收到==",this.getIntent().getStringExtra("showTitleType"));
                }
            }
        }
    }

    public void getCommonData(int what) {
            // Runs synchronously: it fills paramInfo and posts the given code. With
            // EVENT_OPEN_GESTURE, the next handler pass calls openGesture.
            showCommonDataSuccess(what);
    }
    public void showCommonDataSuccess(int what) {
        // The values are assigned here instead of being fetched. The message is then posted the
        // same way as in the presenter callback.
        paramInfo.publicKey = "6FD451401F12A8ABB3E80A92AF3C0FA1FE99AA71C08D2A80D90A542BD0335A721BE0F680127AACC8A6C7B6789014511478656D02A7F5DE781F7598D28EA40E55";
        paramInfo.randomNum = "l59k6o3oqm7xa9wwbyy8x67ttbirtltr";
        Message msg = new Message();
        msg.what = what;
        mHandler.sendMessage(msg);
    }

    private void initView() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_root);
        tvMyGestureTips = (TextView) findViewById(R.id.tvMyGestureTips);
        lpvMyGesture = (LocusPassWordView) findViewById(R.id.lpvMyGesture);
        iv_left_back.setImageResource(R.drawable.back_img);
        // Registers this activity as the pattern listener, so onComplete and onPasswordShort
        // receive each finished draw.
        lpvMyGesture.setOnCompleteListener(this);
        tv_title_name.setText("设置手势密码");
    }

    @Override
    public void onComplete(String password) {
        // The pattern arrives as comma-separated point indices. For example, "0,1,2,5" becomes
        // [0,1,2,5] and is mirrored on the indicator before the first-or-confirm check.
        String[] strs=password.split(",");
        List<Integer> hitList=new ArrayList<>();
        for(int i=0;i<strs.length; i++) {
            hitList.add(Integer.valueOf(strs[i]));
        }
        indicatorView.updateState(hitList, false);
        // An empty sourceData means this is the first draw: the pattern is kept and the board is
        // cleared for the confirmation draw.
        if (TextUtils.isEmpty(sourceData)) {
            sourceData = password;
            lpvMyGesture.clearPassword();
            lpvMyGesture.resetView();
            tvMyGestureTips.setText("请确认手势密码");
        }
        else {
            if (sourceData.equals(password)) {
                //成功开通

                lpvMyGesture.resetView();
                // If presenter parameters are already present, the gesture opens at once.
                // Otherwise getCommonData posts code 2 and mHandler calls openGesture.
                if (mParamInfoBean != null) {
                    openGesture();
                }
                else {
                    getCommonData(EVENT_OPEN_GESTURE);//获取通用数据:参数信息
                }
            }
            else {
                lpvMyGesture.clearPassword();
                lpvMyGesture.resetView();
                // Clearing sourceData makes TextUtils.isEmpty treat the next draw as a new first
                // draw, so both draws must be repeated.
                sourceData = "";
                tvMyGestureTips.setText("两次手势密码不一致，请重新绘制");
            }
        }
    }

    @Override
    public void onPasswordShort() {
        tvMyGestureTips.setText("请连接4～9个点并且不重复");
    }

    //开通手势密码
    private void openGesture() {
        // The pattern is stored locally before the request is sent, so it stays saved even if
        // onOpenGestureFailed follows.
        GestureLocalUtil.saveGesturePassword(sourceData);
        mPresenter.postGC02012OpenGesture(this,deviceId, new LocalLoginBean("2","1","1"));
    }

    @Override
    public void onBackPressed() {
        // When opened from index or register, back is refused with a toast unless the page came
        // from the fingerprint flow, so setup cannot be skipped. For the two result origins the
        // page closes without calling setResult; all other origins complete the login flow.
        if(!isFromFingerprint&&("index".equals(mWhereFrom)||"register".equals(mWhereFrom))){
            Toast.makeText(this,"首次使用必须设置手势密码", Toast.LENGTH_LONG).show();
        }else {
            if("gesture_setting_isopen".equals(mWhereFrom)||"gesture_recognition".equals(mWhereFrom)){
                super.onBackPressed();
            }else {
                LoginUtil.getInstance(this).finishLogin();
            }
        }
    }

    @Click(R.id.iv_left_back)
    public void backClick() {
        // Same rules as onBackPressed, except that the two result origins close through finish()
        // directly.
        if(!isFromFingerprint&&("index".equals(mWhereFrom)||"register".equals(mWhereFrom))){
            Toast.makeText(this,"首次使用必须设置手势密码", Toast.LENGTH_LONG).show();
        }else {
            if("gesture_setting_isopen".equals(mWhereFrom)||"gesture_recognition".equals(mWhereFrom)){
                finish();
            }else {
                LoginUtil.getInstance(this).finishLogin();
            }
        }
    }

    /**
     * 对公钥进行简单转换
     *
     * @return String
     */
    public String convertPublicKey(String publicKey) {
        // Inserts "|" at position length/2. For example, "ABCDEF" gives "ABC|DEF" and "ABCDE"
        // gives "AB|CDE". A key that Tools.isEmpty reports as empty is returned as given; if an
        // exception is thrown, the result is "".
        String pKey = "";
        try {
            if (!Tools.isEmpty(publicKey)) {
                StringBuilder mStringBuilder = new StringBuilder(publicKey);
                int pos = publicKey.length() / 2;
                mStringBuilder.insert(pos, "|");
                publicKey = mStringBuilder.toString();
            }
            pKey = publicKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pKey;
    }

}
