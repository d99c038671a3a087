package com.mobile.mbank.launcher;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.common.api.rpc.IfpClient;
import com.mobile.mbank.common.api.rpc.intercept.GetSessionIdIntercept;
import com.mobile.mbank.common.api.rpc.intercept.ResponseRpcInterceptor;
import com.mobile.mbank.common.api.rpc.intercept.SetSessionIdIntercept;
import com.mobile.mbank.common.api.scan.service.ScanServiceImpl;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.ScanService;
import com.mobile.mbank.h5service.impl.H5BusinessServiceImpl;
import com.mobile.mbank.h5service.impl.H5NebulaHeplerServiceImpl;
import com.mobile.mbank.h5service.pipeline.AmrUpdatePipeline;
import com.mobile.mbank.h5service.pipeline.AppsParamPipeline;
import com.mobile.mbank.h5service.pipeline.PresetAmrPipeline;

/**
 * The app's registration with the framework: its ExternalService implementations, and the
 * pipelines that run at start.
 */
public class MBankApplicationAgent extends LauncherApplicationAgent {

    @Override
    protected void registerServices(MicroApplicationContext context) {
        context.registerExternalService(H5BusinessService.class.getName(), H5BusinessServiceImpl.class.getName());
        context.registerExternalService(H5NebulaHeplerService.class.getName(), H5NebulaHeplerServiceImpl.class.getName());
        context.registerExternalService(ScanService.class.getName(), ScanServiceImpl.class.getName());
    }

    /**
     * The preset offline packages are installed before their update is requested.
     */
    @Override
    protected void startUp() {
        initRpc();
        new PresetAmrPipeline().run();
        new AppsParamPipeline().run();
        new AmrUpdatePipeline().run();
    }

    /**
     * The IfpClient operations go through RpcTaskHelper, which keeps the gateway's session id
     * (mp_sId) with its interceptors; ResponseRpcInterceptor works on every call of the RpcService.
     */
    private void initRpc() {
        RpcService rpcService = getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        rpcService.addRpcInterceptor(OperationType.class, new ResponseRpcInterceptor());
        RpcTaskHelper.getInstance().addRpcClient(IfpClient.class);
        RpcTaskHelper.getInstance().addRequestIntercept(new SetSessionIdIntercept());
        RpcTaskHelper.getInstance().addResponseIntercept(new GetSessionIdIntercept());
    }
}
