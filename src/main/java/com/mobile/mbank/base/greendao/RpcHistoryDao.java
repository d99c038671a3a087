/*
 * Maps RpcHistory objects to rows of the RPC_HISTORY table, with columns in the order id, name,
 * value. That order is shared by the Properties ordinals, the CREATE statement, the 1-based bind
 * indexes and the cursor positions counted from offset, so each must change together. The table is
 * created, dropped and registered by DaoMaster.
 */
package com.mobile.mbank.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mobile.mbank.base.gdbean.RpcHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RPC_HISTORY".
 */
public class RpcHistoryDao extends AbstractDao<RpcHistory, Long> {

    public static final String TABLENAME = "RPC_HISTORY";

    /**
     * Properties of entity RpcHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 corresponds to cursor position offset + 0 and bind index 1; the true flag
         * makes "_id" the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public RpcHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true gives CREATE TABLE IF NOT EXISTS "RPC_HISTORY" (...), which is a no-op on
        // an existing table; false makes SQLite report an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RPC_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VALUE\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RPC_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RpcHistory entity) {
        // Bindings survive on a reused statement, so clearing comes first; any null field stays
        // unbound and is stored as SQL NULL rather than a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null index 1 stays empty and the AUTOINCREMENT key receives the next row
            // id from the database.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RpcHistory entity) {
        // Must bind the same three values at the same indexes as the DatabaseStatement version, or
        // rows would differ by statement type.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The entity's columns start at offset in the cursor row; offset + 0 holds the id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RpcHistory readEntity(Cursor cursor, int offset) {
        // NULL columns become Java null through isNull, because getLong and getString do not
        // return null for them.
        RpcHistory entity = new RpcHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RpcHistory entity, int offset) {
        // Refreshes an existing object: every field is replaced, null included, from the three
        // columns at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(RpcHistory entity, long rowId) {
        // Copies the row id into the entity, so hasKey turns true and later updates hit this same
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RpcHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RpcHistory entity) {
        // A null entity throws NullPointerException here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
