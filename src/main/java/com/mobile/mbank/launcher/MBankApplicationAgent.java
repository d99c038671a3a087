/*
 * Registers the app's ExternalService implementations with the framework by class name, along with
 * one micro application, MainApp, under FAUI_APP_ID. On start-up, RPC is set up first, then three
 * pipelines run in a fixed order, and ApplicationBase is built and initialised last. Every step
 * after initRpc can rely on its interceptors and client being registered.
 */
package com.mobile.mbank.launcher;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.upgrade.service.mpaas.MPaaSCheckVersionService;
import com.alipay.mobile.upgrade.service.mpaas.impl.MPaaSCheckVersionServiceImpl;
import com.branevio.ynet.faui.MainApp;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.common.api.lbs.LocationServiceImpl;
import com.mobile.mbank.common.api.rpc.IfpClient;
import com.mobile.mbank.common.api.rpc.intercept.GetSessionIdIntercept;
import com.mobile.mbank.common.api.rpc.intercept.ResponseRpcInterceptor;
import com.mobile.mbank.common.api.rpc.intercept.SetSessionIdIntercept;
import com.mobile.mbank.common.api.scan.service.ScanServiceImpl;
import com.mobile.mbank.common.api.service.GestureSettingService;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.LocationService;
import com.mobile.mbank.common.api.service.LoginService;
import com.mobile.mbank.common.api.service.NativeModuleHeplerService;
import com.mobile.mbank.common.api.service.PayCodeService;
import com.mobile.mbank.common.api.service.ScanService;
import com.mobile.mbank.h5service.impl.H5BusinessServiceImpl;
import com.mobile.mbank.h5service.impl.H5NebulaHeplerServiceImpl;
import com.mobile.mbank.h5service.pipeline.AmrUpdatePipeline;
import com.mobile.mbank.h5service.pipeline.AppsParamPipeline;
import com.mobile.mbank.h5service.pipeline.PresetAmrPipeline;
import com.mobile.mbank.launcher.service.GestureSettingServiceImpl;
import com.mobile.mbank.launcher.service.LoginServiceImpl;
import com.mobile.mbank.launcher.service.NativeModuleServiceImpl;
import com.mobile.mbank.launcher.service.PayCodeServiceImpl;

/**
 * The app's registration with the framework: its ExternalService implementations and micro apps,
 * and the start-up (ApplicationBase, the pipelines).
 */
public class MBankApplicationAgent extends LauncherApplicationAgent {

    /**
     * The id the face-UI micro app (MainApp) is registered under.
     */
    public static final String FAUI_APP_ID = "20000101";

    @Override
    protected void registerServices(MicroApplicationContext context) {
        // Each entry pairs an interface's class name with an implementation's class name; the
        // context receives only names here, not instances.
        context.registerExternalService(H5BusinessService.class.getName(), H5BusinessServiceImpl.class.getName());
        context.registerExternalService(H5NebulaHeplerService.class.getName(), H5NebulaHeplerServiceImpl.class.getName());
        context.registerExternalService(ScanService.class.getName(), ScanServiceImpl.class.getName());
        context.registerExternalService(LocationService.class.getName(), LocationServiceImpl.class.getName());
        context.registerExternalService(NativeModuleHeplerService.class.getName(), NativeModuleServiceImpl.class.getName());
        context.registerExternalService(PayCodeService.class.getName(), PayCodeServiceImpl.class.getName());
        // The upgrade check uses the library's own MPaaSCheckVersionServiceImpl, not one of the
        // app's classes.
        context.registerExternalService(MPaaSCheckVersionService.class.getName(), MPaaSCheckVersionServiceImpl.class.getName());
        context.registerExternalService(LoginService.class.getName(), LoginServiceImpl.class.getName());
        context.registerExternalService(GestureSettingService.class.getName(), GestureSettingServiceImpl.class.getName());
        context.registerApplication(FAUI_APP_ID, MainApp.class.getName());
    }

    /**
     * The preset offline packages are installed before their update is requested; then the app's
     * own start-up (ApplicationBase) and the parameters for the login forms.
     */
    @Override
    protected void startUp() {
        // initRpc runs first, so its interceptors and the IfpClient registration are already in
        // place for every step after it.
        initRpc();
        new PresetAmrPipeline().run();
        // Each pipeline's run is called directly, on this start-up thread, in the order preset
        // install, app parameters, update request.
        new AppsParamPipeline().run();
        new AmrUpdatePipeline().run();
        // The bean is made on the application context, not an activity; init is called on it
        // before getCommonData.
        ApplicationBase base = ApplicationBase_.getInstance_(getApplicationContext());
        base.init();
        base.getCommonData(getApplicationContext());
    }

    /**
     * The IfpClient operations go through RpcTaskHelper, which keeps the gateway's session id
     * (mp_sId) with its interceptors; ResponseRpcInterceptor works on every call of the RpcService.
     */
    private void initRpc() {
        RpcService rpcService = getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        // The interceptor is keyed by the OperationType annotation class and is attached to the
        // RpcService itself, not to RpcTaskHelper.
        rpcService.addRpcInterceptor(OperationType.class, new ResponseRpcInterceptor());
        // IfpClient is the only client added here.
        RpcTaskHelper.getInstance().addRpcClient(IfpClient.class);
        // The request interceptor puts the stored session id on outgoing calls, and the response
        // interceptor takes the new one from replies; both are added once, at start-up.
        RpcTaskHelper.getInstance().addRequestIntercept(new SetSessionIdIntercept());
        RpcTaskHelper.getInstance().addResponseIntercept(new GetSessionIdIntercept());
    }
}
