// Stand-in for the mPaaS framework's LauncherApplicationAgent (the host program): the singleton that gives the project the Application and its MicroApplicationContext.
package com.alipay.mobile.framework;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

/**
 * MpaasApplication creates one instance: the subclass named by the manifest meta-data
 * {@value MpaasApplication#AGENT_META_DATA}, or this class when none is named. The project's
 * subclass registers its services in registerServices and starts the program in startUp.
 */
public class LauncherApplicationAgent {

    private static volatile LauncherApplicationAgent instance;
    private Application application;
    private MicroApplicationContext microApplicationContext;

    public static LauncherApplicationAgent getInstance() {
        return instance;
    }

    final void attach(Application application, MicroApplicationContext microApplicationContext) {
        this.application = application;
        this.microApplicationContext = microApplicationContext;
        instance = this;
    }

    /**
     * Registers the project's ExternalService implementations; runs before startUp.
     */
    protected void registerServices(MicroApplicationContext context) {
    }

    /**
     * The project's start-up; runs once the framework and the project's services are registered.
     */
    protected void startUp() {
    }

    public MicroApplicationContext getMicroApplicationContext() {
        return microApplicationContext;
    }

    public Application getApplicationContext() {
        return application;
    }

    public Context getBaseContext() {
        return application.getBaseContext();
    }

    public BundleContext getBundleContext() {
        return new BundleContext();
    }

    /**
     * All bundles are built into the one APK, so every bundle's resources are the application's.
     */
    public class BundleContext {
        public Resources getResourcesByBundle(String bundleName) {
            return application.getResources();
        }
    }
}
