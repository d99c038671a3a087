/*
 * Shows a login screen with two routes: face login through a WeChat mini program, or account login
 * in an in-app web view. The face route checks for WeChat, picks an ID pair with
 * PropertiesUtils.isPrd(), sends a launch request and closes the screen. The account route needs a
 * signature from shared preferences. When none is stored, getSignature fetches one over RPC on a
 * background task, stores it and calls goToLogin again, which then opens the web view with the
 * signature appended to the login URL. Views and click handlers are bound by AndroidAnnotations in
 * the generated subclass before init runs.
 */
package com.mobile.mbank.launcher.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.ToastUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.presenter.login.ThirdLoginPresenter;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC02007ResultBean;
import com.mobile.mbank.launcher.rpc.request.GC02007DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02007RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC02007RequestParam;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.login.IThridLoginView;
import com.mobile.mbank.template.api.common.util.AmrUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_login_third_zw)
public class ThirdLoginActivityZW extends BasePresenterActivity<IThridLoginView, ThirdLoginPresenter> implements IThridLoginView {
    @ViewById(R.id.title_main_rl)
    RelativeLayout rlTitle;

    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    @ViewById(R.id.tv_right_title)
    TextView tv_right_title;
    @ViewById(R.id.tv_title_name)
    TextView tv_title_name;
    @ViewById(R.id.tv_go_account_login)
    TextView tv_go_account_login;
    @ViewById(R.id.tv_go_face_login)
    TextView tv_go_face_login;
    /**
     * Created anew on each sendMini call for the app ID of the current environment.
     */
    private IWXAPI api;


    /**
     * Targets the generated subclass, because only it binds the annotated views and click
     * handlers.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW_.class);
        activity.startActivity(intent);
    }

    @Override
    protected ThirdLoginPresenter CreatePresenter() {
        return new ThirdLoginPresenter();
    }

    @AfterViews
    public void init() {
        initWidget();
    }

    private void initWidget() {

        //沉浸式状态
        StatusBarUtil.setStatusColor(this, getResources().getColor(R.color.transparent));
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        //拿到状态栏高度
        int statusHeight = WindowUtils.getStatusBarHeight(this);
        //虚拟记录状体图
        View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
        // The placeholder view in the title bar gets the real status bar height, so the title
        // content sits below the transparent status bar instead of under it.
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        //把虚拟状态栏图的高度加上状态栏的高度
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        ivLeftBack.setImageResource(R.drawable.close_img);
        if (!PropertiesUtils.isPrd()) {
            tv_right_title.setText("");
        } else {
            tv_right_title.setText("");
        }
        tv_title_name.setText("登录");

    }

    /**
     * Without WeChat installed, only a centred toast is shown and the screen stays open.
     */
    @Click(R.id.tv_go_face_login)
    public void goFaceLogin() {
        if (checkWxInstalled(this)) {
            sendMini(this);
        } else {
            ToastUtil.showCenterToast(this, "请先安装微信");
        }
    }

    @Click(R.id.tv_go_protocal)
    public void goLoginAgree() {
        AmrUtil.openUrl(getActivity(), "http://agreement.example/agreement/agreement.html");
    }


    /**
     * Registers the app ID with the WeChat SDK before sending, asks WeChat to open the face-login
     * page of the mini program, and finishes this screen right after sending.
     */
    public final void sendMini(Context context) {
        String miniProgramId = "";
        String wxAppId = "";
        // The mini program ID and app ID are chosen as a pair per environment; createWXAPI and
        // registerApp must get the same app ID.
        if (PropertiesUtils.isPrd()) {
            miniProgramId = "YOUR_PRD_MINI_PROGRAM_ID";
            wxAppId = "YOUR_PRD_WECHAT_APP_ID";
        } else {
            miniProgramId = "YOUR_TEST_MINI_PROGRAM_ID";
            wxAppId = "YOUR_TEST_WECHAT_APP_ID";
        }
        //arg0 上下文，arg1 微信AppId
        api = WXAPIFactory.createWXAPI(context, wxAppId);
        api.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();


        req.userName = miniProgramId;//小程序原始ID，跳的小程序
        req.path = "pages/authenticate/login/login-face/login-face?responseType=code&from=app&appName=莞家政务&allowAccountLogin=0&skipbind=0";
        // Release type opens the published build of the mini program rather than a development or
        // trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
        finish();
    }


    @Click(R.id.iv_close)
    public void ivClose() {
        finish();

    }

    @Click(R.id.tv_go_account_login)
    public void goAccountLogin() {
        goToLogin();
    }


    /**
     * The account flow returns here twice when no signature is cached: first it falls through to
     * getSignature, then that method calls back after storing a value. The second call runs on the
     * background task thread. The URL is built before the check and is thrown away when the
     * signature is empty.
     */
    private void goToLogin() {
        Intent intent = new Intent(ThirdLoginActivityZW.this, WebViewAct_.class);
        String sginature = SharedPreferenceUtil.getInstance(ThirdLoginActivityZW.this)
                .getStringValue("signature");
        String url = ShengLoginUrlUtil.getOneIDUrl() + sginature;
        // This screen finishes after starting the web view, so it leaves the back stack.
        if (!TextUtils.isEmpty(sginature)) {
            intent.putExtra("url", url);
            startActivity(intent);
            ThirdLoginActivityZW.this.finish();
        } else {
            getSignature();

        }
    }

    /**
     * Does nothing when the network check fails. Otherwise the RPC runs through the framework's
     * TaskScheduleService, so the synchronous postGC02007 call stays off the UI thread.
     */
    public void getSignature() {
        if (AppUtil.isNetAvailable(this, true)) {
            LauncherApplicationAgent launcherApplication = LauncherApplicationAgent.getInstance();
            MicroApplicationContext mMicroApplicationContext = launcherApplication.getMicroApplicationContext();
            final TaskScheduleService taskScheduleService = (TaskScheduleService) mMicroApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
            taskScheduleService.parallelExecute(new Runnable() {
                @Override
                public void run() {
                    RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    GC02007DoPostReq gc02007DoPostReq = new GC02007DoPostReq();
                    GC02007RequestParam gc02007params = new GC02007RequestParam();
                    GC02007RequestBody gc02007body = new GC02007RequestBody();
                    // The request has an empty body object, and its header comes from
                    // Tools.getCommonHeader.
                    gc02007params.body = gc02007body;
                    gc02007params.header = Tools.getCommonHeader();
                    gc02007DoPostReq._requestBody = gc02007params;
                    try {
                        String result = demoAppClient.postGC02007(gc02007DoPostReq);
                        Gson gson = new Gson();
                        GC02007ResultBean gc02007ResultBean = gson.fromJson(result, GC02007ResultBean.class);
                        // Gson returns null for an empty result string. That case and an empty
                        // signature are only logged, so the user stays on this screen with no
                        // message.
                        if (gc02007ResultBean != null) {
                            String signature = gc02007ResultBean.body.getSignature();
                            if (TextUtils.isEmpty(signature)) {
                                Log.e("signature", "数据为空");
                                return;
                            }
                            // Stored under the key that goToLogin reads, so later account logins
                            // skip the RPC.
                            SharedPreferenceUtil.getInstance(ThirdLoginActivityZW.this)
                                    .putValue("signature", signature);
                            goToLogin();
                        } else {
                            Log.e("signature", "数据为空");
                        }

                    } catch (Exception e) {
                        // Any exception from the RPC or from parsing is only printed, and nothing
                        // is shown to the user.
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Walks every installed package looking for the WeChat package name com.tencent.mm; a null
     * list or no match returns false. Flag 0 asks only for basic package info.
     */
    private boolean checkWxInstalled(Context mContext) {
        final PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;

    }

}
