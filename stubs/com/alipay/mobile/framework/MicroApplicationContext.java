// Stand-in for the mPaaS framework's MicroApplicationContext (the host program): the service registry and the top-activity tracker.
package com.alipay.mobile.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MicroApplicationContext {

    private final Application application;
    private final Map<String, Object> services = new HashMap<>();
    private final Map<String, String> serviceClasses = new HashMap<>();
    private final Map<String, String> applicationClasses = new HashMap<>();
    private final Map<String, ActivityApplication> runningApps = new HashMap<>();
    private volatile WeakReference<Activity> topActivity;

    MicroApplicationContext(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(new TopActivityTracker());
    }

    /**
     * Registers a ready service instance under its interface's class name.
     */
    public synchronized void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    /**
     * Registers an ExternalService implementation by class name. It is created on its first
     * lookup through its public no-argument constructor, and then its onCreate runs.
     */
    public synchronized void registerExternalService(String interfaceName, String className) {
        serviceClasses.put(interfaceName, className);
    }

    /**
     * Registers a micro app (an ActivityApplication subclass) under its app id.
     */
    public synchronized void registerApplication(String appId, String className) {
        applicationClasses.put(appId, className);
    }

    /**
     * Starts the micro app registered under appId: the first start creates it with params and
     * starts it; later starts restart the running one with params.
     */
    public synchronized void startApp(String sourceAppId, String appId, Bundle params) {
        ActivityApplication app = runningApps.get(appId);
        if (app != null) {
            app.restart(params);
            return;
        }
        try {
            app = (ActivityApplication) Class.forName(applicationClasses.get(appId)).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot start app " + appId, e);
        }
        runningApps.put(appId, app);
        app.create(params);
        app.start();
    }

    /**
     * Returns the service registered under interfaceName, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findServiceByInterface(String interfaceName) {
        Object service = services.get(interfaceName);
        String className = serviceClasses.get(interfaceName);
        if (service == null && className != null) {
            service = createService(className);
            services.put(interfaceName, service);
        }
        return (T) service;
    }

    public <T> T getExtServiceByInterface(String interfaceName) {
        return findServiceByInterface(interfaceName);
    }

    /**
     * The last resumed activity that is not yet destroyed; null before the first activity.
     */
    public WeakReference<Activity> getTopActivity() {
        return topActivity;
    }

    /**
     * The project's screens are plain activities, not micro apps of the framework, so no micro app
     * runs on top: null.
     */
    public MicroApplication findTopRunningApp() {
        return null;
    }

    /**
     * Starts the activity for app from the top activity, which gets the result; with no activity
     * yet, starts it in a new task, and no result comes back.
     */
    public void startActivityForResult(MicroApplication app, Intent intent, int requestCode) {
        WeakReference<Activity> top = topActivity;
        Activity activity = top == null ? null : top.get();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            application.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public Application getApplicationContext() {
        return application;
    }

    /**
     * The framework never shows a progress dialog of its own, so there is none to dismiss.
     */
    public void dismissProgressDialog() {
    }

    private static Object createService(String className) {
        try {
            Object service = Class.forName(className).getDeclaredConstructor().newInstance();
            if (service instanceof ExternalService) {
                ((ExternalService) service).create(new Bundle());
            }
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create service " + className, e);
        }
    }

    private class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            WeakReference<Activity> top = topActivity;
            if (top != null && top.get() == activity) {
                topActivity = null;
            }
        }
    }
}
