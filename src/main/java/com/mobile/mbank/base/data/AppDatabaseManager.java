/*
 * Stores string values by string key in the greenDAO AppData table of "appDataGreen.db", which is
 * opened writable when the singleton is constructed, using the launcher application context.
 * Values are Base64-encoded on write and decoded on read. saveData inserts a row when the key is
 * absent, updates it when present, and deletes it when the new value is empty. Every lookup
 * queries rows by the Key property and uses the first match.
 */
package com.mobile.mbank.base.data;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.j256.ormlite.dao.Dao;
import com.mobile.mbank.base.gdbean.AppData;
import com.mobile.mbank.base.greendao.AppDataDao;
import com.mobile.mbank.base.greendao.DaoMaster;
import com.mobile.mbank.base.greendao.DaoSession;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class AppDatabaseManager {
    private Dao<AppDataTable, Integer> dao;

    private DaoSession mDaoSession;
    private static AppDatabaseManager instance;

    public AppDatabaseManager() {
        setUpGreenDaoDatabase();
    }

    private void setUpGreenDaoDatabase() {
        //创建数据库appDataGreen.db
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(LauncherApplicationAgent.getInstance().getApplicationContext(), "appDataGreen.db");
        // Opens or creates the database file here, so the first getInstance call does disk I/O on
        // the calling thread.
        Database db = helper.getWritableDb();
        //完成对数据库的操作
        DaoMaster mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * The method is already synchronized, so every call takes the class lock, and the inner check
     * only repeats the outer one.
     */
    public synchronized static AppDatabaseManager getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseManager.class) {
                if (instance == null) {
                    instance = new AppDatabaseManager();
                }
            }
        }
        return instance;
    }

    public boolean isDataExit(String key) throws SQLException {
        boolean result = false;
        // True when at least one row has this key. If several rows share a key, getData and
        // saveData act only on the first one returned.
        List<AppData> appDataList = mDaoSession.getAppDataDao().queryBuilder().where(AppDataDao.Properties.Key.eq(key)).list();
        if (appDataList != null) {
            result = appDataList.size() > 0;
        }
        return result;
    }

    /**
     * Precondition: the key must exist, because an empty result makes get(0) throw
     * IndexOutOfBoundsException. saveData checks isDataExit before calling it.
     */
    public AppData queryByKey(String key) throws SQLException {
        List<AppData> appDataList = mDaoSession.getAppDataDao().queryBuilder().where(AppDataDao.Properties.Key.eq(key)).list();
        AppData appData = appDataList.get(0);
        return appData;
    }

    public String getData(String request) throws SQLException {
        String responseStr = null;
        if (isDataExit(request)) {
            List<AppData> appDataList = mDaoSession.getAppDataDao().queryBuilder().where(AppDataDao.Properties.Key.eq(request)).list();
            AppData tmpInfoBean = appDataList.get(0);
            // The stored text is decoded from Base64 and then turned into a String with the
            // platform default charset, which matches the getBytes call in saveData.
            byte[] respones = Base64.decode(tmpInfoBean.getValue().getBytes(), Base64.DEFAULT);
            responseStr = new String(respones);
        }
        return responseStr;
    }

    public void saveData(String request, String response) throws SQLException {
        // A null or empty key writes nothing.
        if (!TextUtils.isEmpty(request)) {
            if (!isDataExit(request)) {
                // For a new key, an empty response writes nothing, so no empty rows are created.
                if (!TextUtils.isEmpty(response)) {
                    AppData appData = new AppData();
                    appData.setKey(request);
                    // Base64.DEFAULT adds line breaks to the output. For example, "hi" is stored
                    // as "aGk=" followed by a newline, and decode accepts that form.
                    byte[] value = Base64.encode(response.getBytes(), Base64.DEFAULT);
                    appData.setValue(new String(value));
                    mDaoSession.getAppDataDao().insert(appData);
                }
            } else {
                AppData appData = queryByKey(request);
                //更新
                if (!TextUtils.isEmpty(response)) {
                    byte[] value = Base64.encode(response.getBytes(), Base64.DEFAULT);
                    appData.setValue(new String(value));
                    // Updates the row fetched by queryByKey, which already has its primary key
                    // set.
                    mDaoSession.update(appData);
                } else {
                    //删除
                    mDaoSession.delete(appData);
                }
            }
        }
    }

}
