package com.mobile.mbank.launcher.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.common.api.push.PushInfo;
import com.mobile.mbank.common.api.push.PushUtil_;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.IDownloadAd;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.login.FingerValidationActivity_;
import com.mobile.mbank.launcher.activity.login.MyGestureRecognitionActivity_;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.bean.LocalLoginBean;
import com.mobile.mbank.launcher.bean.MenuJumpBean;
import com.mobile.mbank.launcher.bean.WeatherBean;
import com.mobile.mbank.launcher.constant.AppConfig;
import com.mobile.mbank.launcher.event.LoginEvent;
import com.mobile.mbank.launcher.event.MainEvent;
import com.mobile.mbank.launcher.event.MainEventEnum;
import com.mobile.mbank.launcher.fragment.AffairFragment_;
import com.mobile.mbank.launcher.fragment.BackHandleInterface;
import com.mobile.mbank.launcher.fragment.LifeFragmentZW_;
import com.mobile.mbank.launcher.fragment.MyFragmentZW;
import com.mobile.mbank.launcher.fragment.MyFragmentZW_;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.fragment.PolicyFragmentZW_;
import com.mobile.mbank.launcher.h5nebula.H5NebulaHelper;
import com.mobile.mbank.launcher.presenter.MainPresenter;
import com.mobile.mbank.launcher.rpc.model.WEB030029Bean;
import com.mobile.mbank.launcher.rpc.model.WEB080101Bean;
import com.mobile.mbank.launcher.service.DownloadAdService;
import com.mobile.mbank.launcher.utils.BroadcastUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.IMainView;
import com.mobile.mbank.launcher.widget.AdTableView;
import com.mobile.mbank.launcher.widget.TabButtonLayout;
import com.ynet.fingerlib.FingerprintIdentify;
import com.ynet.fingerlib.base.BaseFingerprint;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The main screen: four tabs (affairs, life, policy, mine) over the shared ad overlay. It is the
 * receiver of the app-wide login events: the static notify* methods post a MainEvent that the
 * living instance handles on the main thread.
 */
@EActivity(R.layout.launcher_activity_main)
public class MainActivity extends BasePresenterActivity<IMainView, MainPresenter> implements IMainView, BackHandleInterface {

    private static final int TAB_AFFAIR = 0;
    private static final int TAB_LIFE = 1;
    private static final int TAB_POLICY = 2;
    private static final int TAB_MINE = 3;
    private static final long BACK_EXIT_MILLIS = 2000;
    /**
     * The ad pages: the splash, and the home tab's float and pop ads.
     */
    private static final String AD_PAGE_SPLASH = "20000";
    private static final String AD_PAGE_HOME = "20001";

    /**
     * True while the main screen is in the foreground.
     */
    public static boolean isShown;
    /**
     * The product on sale the user picked on the affairs tab, and the list it came from; the H5
     * page reads them through productOnSale.
     */
    public static WEB080101Bean.SalingProListBean productSelect;
    public static List<WEB080101Bean.SalingProListBean> salingProList;
    /**
     * The user rights the H5 page reads through getUserRightsInfo.
     */
    public static Object h5RightInfo;
    public static WeatherBean mWeatherBean;
    /**
     * The page that asked for a gesture check; the gesture screen answers it.
     */
    public static H5BridgeContext bridgeContext;

    private static MainActivity instance;
    /**
     * The menu entry that asked for a login, resumed by the LoginEvent of the same what.
     */
    private static MenuJumpBean mMenuJumpBean;

    @ViewById(R.id.ad_table_view)
    AdTableView adTableView;
    @ViewById(R.id.tab_affair)
    TabButtonLayout tabAffair;
    @ViewById(R.id.tab_life)
    TabButtonLayout tabLife;
    @ViewById(R.id.tab_policy)
    TabButtonLayout tabPolicy;
    @ViewById(R.id.tab_mine)
    TabButtonLayout tabMine;

    private TabButtonLayout[] tabs;
    private int currentTab = -1;
    private NewBasePresenterFragment frontFragment;
    private PushInfo pendingPushInfo;
    private String pendingLinkData;
    private long lastBackPress;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AppConfig.PUSH_DAO.equals(action)) {
                // The splash is over: the push or link the app was opened with goes on now.
                dispatchPending();
            } else if ("LOGIN_CANCEL".equals(action)) {
                mMenuJumpBean = null;
            } else if (AppConfig.AD_BROADCAST_ACTION.equals(action)) {
                // The splash's fetch and the float ads' both answer: the front tab's ads are shown
                // anew, so each shows once.
                if (intent.getBooleanExtra("success", false) && intent.getBooleanExtra("download", false)
                        && frontFragment != null && !frontFragment.isHidden()) {
                    frontFragment.hideAllAds();
                    frontFragment.showAllAds();
                }
            }
        }
    };

    /**
     * DownloadAdService stores the ads for the next start and for the tabs; its "addownload"
     * broadcast shows the front tab's.
     */
    private final ServiceConnection adConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IDownloadAd downloadAd = IDownloadAd.Stub.asInterface(service);
            // A host that binds no service hands no binder.
            if (downloadAd == null) {
                return;
            }
            try {
                downloadAd.getSplashWinAdData(AD_PAGE_SPLASH);
                downloadAd.getFloatWinADData(AD_PAGE_HOME, null);
            } catch (RemoteException e) {
                LoggerFactory.getTraceLogger().error("MainActivity", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static Context getContext() {
        return instance;
    }

    public static void setmMenuJumpBean(MenuJumpBean menuJumpBean) {
        mMenuJumpBean = menuJumpBean;
    }

    /**
     * Checks which quick logins the remembered user has opened (GC02011), then offers one.
     */
    public static void notifyPostGC02011() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.POST_GC02011));
    }

    /**
     * Logs in with the result of a local fingerprint, gesture or face check (GC02013).
     */
    public static void notifyPostGC02013(LocalLoginBean localLoginBean) {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.POST_GC02013, 0, localLoginBean));
    }

    public static void notifyGoNews() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.NOTIFY_GO_NEWS));
    }

    public static void notifyFingerGestureVerifica() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.NOTIFY_FINDER_GESTURE_VERIFICA));
    }

    public static void notifyFingerPrintVerifica() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.NOTIFY_FINGERPRINT_VERIFICA));
    }

    public static void notifyGestureVerifica() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.NOTIFY_GESTURE_VERIFYCA));
    }

    public static void notifyThridLogin() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.NOTIFY_THIRD_LOGIN));
    }

    /**
     * After a login: offers to set up fingerprint or gesture login, once.
     */
    public static void notifyBootFingerGestureSetting() {
        EventBus.getDefault().post(new MainEvent(MainEventEnum.NOTIFY_BOOT_FINGER_GESTURE_SETTING));
    }

    /**
     * Tells the H5 pages that the user is logged out, as login success is told to them.
     */
    public static void notifyH5Logout() {
        Context context = instance != null ? instance : LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(BroadcastUtil.ReceiverActions.H5_LOGOUT_SUCCESS);
        intent.putExtra("name", BroadcastUtil.ReceiverActions.H5_LOGOUT_SUCCESS);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected MainPresenter CreatePresenter() {
        return new MainPresenter(this);
    }

    @AfterViews
    void init() {
        instance = this;
        // The login flow starts its screens from this activity.
        LoginUtil.getInstance(this).init(this);
        // The user of the last session is remembered: the mine tab offers a quick login for him.
        AppCache.getInstance().setLoginStatus(this);
        UserUtil.getInstance().setRefreshLoginLayout(true);
        tabs = new TabButtonLayout[]{tabAffair, tabLife, tabPolicy, tabMine};
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(AppConfig.PUSH_DAO);
        filter.addAction("LOGIN_CANCEL");
        filter.addAction(AppConfig.AD_BROADCAST_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        mPresenter.getWeather(this);
        bindService(new Intent(this, DownloadAdService.class), adConnection, BIND_AUTO_CREATE);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShown = true;
        dispatchPending();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShown = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        unbindService(adConnection);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * The tab comes as "index" or "pageIndex"; without either the shown tab stays (the first is
     * the affairs tab). "token" is the WeChat mini program's login token.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("index") || intent.hasExtra("pageIndex")) {
            switchTab(intent.getIntExtra("index", intent.getIntExtra("pageIndex", TAB_AFFAIR)));
        } else if (currentTab < 0) {
            switchTab(TAB_AFFAIR);
        }
        String token = intent.getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            mPresenter.sendToken(token, "登录中...");
        }
        PushInfo pushInfo = intent.getParcelableExtra("pushInfo");
        if (pushInfo != null) {
            pendingPushInfo = pushInfo;
        }
        String linkData = intent.getStringExtra("linkData");
        if (!TextUtils.isEmpty(linkData)) {
            pendingLinkData = linkData;
        }
    }

    private void dispatchPending() {
        if (pendingPushInfo != null) {
            PushUtil_.getInstance_(this).clickNotice(pendingPushInfo);
            pendingPushInfo = null;
        }
        if (pendingLinkData != null) {
            H5NebulaHelper.startH5Page(this, pendingLinkData);
            pendingLinkData = null;
        }
    }

    @Click({R.id.tab_affair, R.id.tab_life, R.id.tab_policy, R.id.tab_mine})
    void onTabClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                switchTab(i);
            }
        }
    }

    /**
     * One fragment a tab, tagged by its index; switching hides the shown one (its ads close) and
     * shows or adds the other.
     */
    private void switchTab(int index) {
        if (index < 0 || index >= tabs.length) {
            index = TAB_AFFAIR;
        }
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTab >= 0) {
            Fragment current = fm.findFragmentByTag(tabTag(currentTab));
            if (current != null) {
                ft.hide(current);
            }
            tabs[currentTab].setSelect(false);
        }
        Fragment fragment = fm.findFragmentByTag(tabTag(index));
        if (fragment != null) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_main_container, makeFragment(index), tabTag(index));
        }
        ft.commitAllowingStateLoss();
        tabs[index].setSelect(true);
        currentTab = index;
    }

    private static String tabTag(int index) {
        return "tab" + index;
    }

    private Fragment makeFragment(int index) {
        switch (index) {
            case TAB_LIFE:
                return LifeFragmentZW_.builder().build();
            case TAB_POLICY:
                return PolicyFragmentZW_.builder().build();
            case TAB_MINE:
                return MyFragmentZW_.builder().build();
            default:
                return AffairFragment_.builder().build();
        }
    }

    /**
     * The first back press only warns; a second one within two seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        long now = SystemClock.uptimeMillis();
        if (lastBackPress != 0 && now - lastBackPress < BACK_EXIT_MILLIS) {
            super.onBackPressed();
        } else {
            lastBackPress = now;
            showToast("再按一次退出");
        }
    }

    public AdTableView getAdTableView() {
        return adTableView;
    }

    @Override
    public void onSelectedFragment(NewBasePresenterFragment backHandleFragment) {
        frontFragment = backHandleFragment;
    }

    private void updateMineTab() {
        Fragment mine = getSupportFragmentManager().findFragmentByTag(tabTag(TAB_MINE));
        if (mine instanceof MyFragmentZW && mine.getView() != null) {
            ((MyFragmentZW) mine).updateLoginStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        if (event == null || event.getAction() == null) {
            return;
        }
        switch (event.getAction()) {
            case LOGIN_UPDATE:
                UserUtil.getInstance().setRefreshLoginLayout(true);
                updateMineTab();
                break;
            case LOGOUT:
                ApplicationBase.checkLoginStatus = false;
                updateMineTab();
                break;
            case POST_GC02011:
                mPresenter.postGC02011(UserUtil.getInstance().getCstNo());
                break;
            case POST_GC02013:
                LocalLoginBean bean = (LocalLoginBean) event.getActionObject();
                mPresenter.postGC02013(UserUtil.getInstance().getCstNo(), bean.loginType, bean.result);
                break;
            case NOTIFY_BOOT_FINGER_GESTURE_SETTING:
                if (!LoginUtil.getGuideFingerGesture(this)) {
                    bootFingerGestureSetting();
                }
                break;
            case NOTIFY_THIRD_LOGIN:
                ThirdLoginActivityZW.actionStart(this);
                break;
            case NOTIFY_FINDER_GESTURE_VERIFICA:
            case NOTIFY_FINGERPRINT_VERIFICA:
                startActivity(new Intent(this, FingerValidationActivity_.class));
                break;
            case NOTIFY_GESTURE_VERIFYCA:
                Intent gesture = new Intent(this, MyGestureRecognitionActivity_.class);
                gesture.putExtra("businessType", "gestureLogin");
                startActivity(gesture);
                break;
            case NOTIFY_GO_NEWS:
                switchTab(TAB_POLICY);
                break;
            default:
                break;
        }
    }

    /**
     * Resumes the menu entry that asked for the login: its tab is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (mMenuJumpBean != null && mMenuJumpBean.what == event.getAction()) {
            switchTab(mMenuJumpBean.position);
            mMenuJumpBean = null;
        }
    }

    /**
     * With a fingerprint enrolled the fingerprint setting opens, otherwise the gesture guide, as
     * after a password login.
     */
    private void bootFingerGestureSetting() {
        FingerprintIdentify identify = new FingerprintIdentify(this, new BaseFingerprint.FingerprintIdentifyExceptionListener() {
            @Override
            public void onCatchException(Throwable exception) {
            }
        }, true);
        if (identify.isHardwareEnable() && identify.isRegisteredFingerprint()) {
            startActivity(new Intent(this, FingerPrintSettingActivity_.class).putExtra("where_from", "guide_finger_create"));
        } else {
            Intent intent = new Intent(this, GestureGuideSettingActivity_.class);
            intent.putExtra("where_from", "guide_gesture_create");
            intent.putExtra("showTitleType", "guide");
            intent.putExtra("businessType", "createGesture");
            startActivity(intent);
        }
    }

    @Override
    public void onWEB030029Success(WEB030029Bean web030029Bean) {
    }

    @Override
    public void onWEB030029Fail(H5ResponseBean h5ResponseBean) {
        showToast(h5ResponseBean.errorMsg);
    }

    @Override
    public void onWEB030027Failed(H5ResponseBean h5ResponseBean) {
        showToast(h5ResponseBean.errorMsg);
    }

    /**
     * The presenter has stored the signature already.
     */
    @Override
    public void successSignature(String signature) {
    }

    @Override
    public void onWeatherSuccess(Object response) {
        if (response instanceof WeatherBean) {
            mWeatherBean = (WeatherBean) response;
        }
    }

    @Override
    public void onWeatherFail(Object error) {
    }
}
