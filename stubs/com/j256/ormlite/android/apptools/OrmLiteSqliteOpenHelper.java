// Stand-in for mPaaS's sqlcrypto build of OrmLite's OrmLiteSqliteOpenHelper: the encrypted SQLite engine can't be had, so no database opens.
package com.j256.ormlite.android.apptools;

import android.content.Context;

import com.alibaba.sqlcrypto.DatabaseErrorHandler;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public abstract class OrmLiteSqliteOpenHelper {

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory,
                                   int databaseVersion, DatabaseErrorHandler errorHandler) {
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
                                   int newVersion);

    /**
     * Always fails: there is no encrypted database to make a DAO on.
     */
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        throw new SQLException("the encrypted database (sqlcrypto) is not available");
    }
}
