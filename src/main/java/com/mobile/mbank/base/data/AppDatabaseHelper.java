/*
 * Opens the ORMLite-managed SQLite database "appData.db" at schema version 1, using the sqlcrypto
 * database types. It creates the AppDataTable table when the database is first created, and hands
 * out a DAO for that table that is created on first use and then cached. getHelper keeps one
 * instance per process.
 */
package com.mobile.mbank.base.data;

import android.content.Context;

import com.alibaba.sqlcrypto.DatabaseErrorHandler;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final int DB_VERSION = 1;
    /**
     * Despite the constant's name, this is the database file name passed to the superclass
     * constructor.
     */
    private static final String TABLE_NAME = "appData.db";
    private Dao<AppDataTable, Integer> appDao;
    private static AppDatabaseHelper instance;

    public AppDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion,
                             DatabaseErrorHandler errorHandler) {
        super(context, databaseName, factory, databaseVersion, errorHandler);
    }

    public AppDatabaseHelper(Context context) {
        this(context, TABLE_NAME, null, DB_VERSION, null);
    }

    /**
     * The instance is built from the context of the first call. Contexts passed on later calls are
     * ignored.
     */
    public synchronized static AppDatabaseHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (AppDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AppDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists makes this safe if the table already exists. A SQLException
            // is printed, not rethrown, so the database opens even without the table.
            TableUtils.createTableIfNotExists(connectionSource, AppDataTable.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int i, int i1) {
    }

    public Dao<AppDataTable, Integer> getAppDataDao() throws SQLException {
        if (appDao == null) {
            // getDao is called only once. Later calls reuse the cached DAO.
            appDao = getDao(AppDataTable.class);
        }
        return appDao;
    }
}
