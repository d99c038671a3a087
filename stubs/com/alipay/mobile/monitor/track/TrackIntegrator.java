// Stand-in for the mPaaS framework's TrackIntegrator (the host program's behaviour tracking): logs a page event for each screen shown and each TrackPageConfig fragment resumed.
package com.alipay.mobile.monitor.track;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

public class TrackIntegrator {
    private static final TrackIntegrator INSTANCE = new TrackIntegrator();

    private volatile boolean trackPage;
    private Application trackedApplication;

    public static TrackIntegrator getInstance() {
        return INSTANCE;
    }

    /**
     * mPaaS records clicks through code its build plugin weaves into click listeners; this build
     * has no such plugin, so no click is recorded.
     */
    public void autoTrackClick(boolean autoTrackClick) {
    }

    public synchronized void autoTrackPage(boolean autoTrackPage) {
        trackPage = autoTrackPage;
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (autoTrackPage && application != trackedApplication) {
            application.registerActivityLifecycleCallbacks(new PageTracker());
            trackedApplication = application;
        }
    }

    private void logPage(String pageId, Map<String, String> extParams) {
        if (!trackPage) {
            return;
        }
        Behavor behavor = new Behavor();
        behavor.setSeedID(pageId);
        behavor.addExtParam("type", "page");
        if (extParams != null) {
            for (Map.Entry<String, String> param : extParams.entrySet()) {
                behavor.addExtParam(param.getKey(), param.getValue());
            }
        }
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    private class PageTracker extends FragmentManager.FragmentLifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            logPage(activity.getClass().getName(), null);
        }

        @Override
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
            if (f instanceof TrackPageConfig && ((TrackPageConfig) f).isTrackPage()) {
                logPage(((TrackPageConfig) f).getPageSpmId(), ((TrackPageConfig) f).getExtParam());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
        }
    }
}
