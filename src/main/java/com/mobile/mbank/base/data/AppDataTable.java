package com.mobile.mbank.base.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * OrmLite table of appData.db (AppDatabaseHelper): one row per cached key.
 */
@DatabaseTable(tableName = "app_data")
public class AppDataTable {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(unique = true)
    private String key;
    @DatabaseField
    private String value;
}
