/*
 * Singleton holder of one greenDAO session over rpcHistoryGreen.db, opened writable in the
 * constructor. getHelper builds the holder again whenever the application context changes, which
 * opens the database again.
 */
package com.mobile.mbank.base.data;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.greendao.DaoMaster;
import com.mobile.mbank.base.greendao.DaoSession;

/**
 * greenDAO database rpcHistoryGreen.db that RpcDatabankImpl keeps the RPC responses in.
 */
public class DatabaseHelper {
    private static final String DB_NAME = "rpcHistoryGreen.db";
    private static DatabaseHelper instance;

    private final Context context;
    private final DaoSession mDaoSession;

    private DatabaseHelper(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // getWritableDb opens or creates the file here, so the first getHelper call, and each call
        // after a context change, does this disk work on the caller's thread.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Reopened when the host hands out another application (a new test's application).
     */
    public synchronized static DatabaseHelper getHelper() {
        Context appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseHelper(appContext);
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
