// Stand-in for the mPaaS framework's Application (the host program): sets up logging, the MicroApplicationContext and the framework services, then hands start-up to the project's LauncherApplicationAgent.
package com.alipay.mobile.framework;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alipay.dexpatch.DexPatchManager;
import com.alipay.mobile.android.security.upgrade.service.UpdateServices;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.nebulacore.H5ServiceImpl;

public class MpaasApplication extends Application {

    /**
     * Name of the application's meta-data that holds the class name of the project's
     * LauncherApplicationAgent subclass.
     */
    public static final String AGENT_META_DATA = "mpaas.launcher.agent";

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android fastjson makes no ASM deserializers; under the JVM they fail on a field that a
        // generic superclass declares (the body of every BaseResponseBean<T> subclass).
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LoggerFactory.init(this);
        DexPatchManager.getInstance().init(this);
        MicroApplicationContext context = new MicroApplicationContext(this);
        TaskScheduleService taskScheduleService = new TaskScheduleService();
        context.registerService(TaskScheduleService.class.getName(), taskScheduleService);
        context.registerService(DownloadService.class.getName(),
                new DownloadService(taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)));
        context.registerService(UpdateServices.class.getName(), new UpdateServices());
        context.registerService(ConfigService.class.getName(), new ConfigService());
        context.registerService(H5Service.class.getName(), new H5ServiceImpl(context));
        context.registerService(RpcService.class.getName(), new RpcService());
        context.registerService(BQCScanService.class.getName(), new BQCScanService());
        context.registerService(MaScanEngineService.class.getName(), new MaScanEngineService());
        LauncherApplicationAgent agent = createAgent();
        agent.attach(this, context);
        agent.registerServices(context);
        agent.startUp();
    }

    private LauncherApplicationAgent createAgent() {
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            String agentClass = metaData == null ? null : metaData.getString(AGENT_META_DATA);
            if (agentClass == null) {
                return new LauncherApplicationAgent();
            }
            return (LauncherApplicationAgent) Class.forName(agentClass).getDeclaredConstructor().newInstance();
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the launcher agent", e);
        }
    }
}
