// Stand-in for mPaaS's sqlcrypto (encrypted SQLite) SQLiteDatabase: the database type of the open helper's callbacks.
package com.alibaba.sqlcrypto.sqlite;

public final class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    public interface CursorFactory {
    }
}
