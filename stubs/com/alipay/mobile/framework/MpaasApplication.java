// Stand-in for the mPaaS framework's Application (the host program): sets up logging, the MicroApplicationContext and the framework services, then hands start-up to the project's LauncherApplicationAgent.
package com.alipay.mobile.framework;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class MpaasApplication extends Application {

    /**
     * Name of the application's meta-data that holds the class name of the project's
     * LauncherApplicationAgent subclass.
     */
    public static final String AGENT_META_DATA = "mpaas.launcher.agent";

    @Override
    public void onCreate() {
        super.onCreate();
        LoggerFactory.init(this);
        MicroApplicationContext context = new MicroApplicationContext(this);
        context.registerService(TaskScheduleService.class.getName(), new TaskScheduleService());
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
