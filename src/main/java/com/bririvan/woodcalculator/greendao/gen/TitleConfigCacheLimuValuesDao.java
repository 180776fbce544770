/*
 * Maps TitleConfigCacheLimuValues objects to rows of the TITLE_CONFIG_CACHE_LIMU_VALUES SQLite
 * table through greenDAO's AbstractDao. A row is an auto-assigned key, a nullable Long title
 * config id and a nullable String value. bindValues writes an entity into a statement, the
 * readEntity overloads rebuild or refill one from a cursor row, and updateKeyAfterInsert writes
 * the inserted row's key back into the entity.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.TitleConfigCacheLimuValues;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TitleConfigCacheLimuValuesDao extends AbstractDao<TitleConfigCacheLimuValues, Long> {

    public static final String TABLENAME = "TITLE_CONFIG_CACHE_LIMU_VALUES";

    /**
     * Descriptors are indexed by 0-based cursor position and name their SQL columns; only Id is a
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Kept as a plain INTEGER column with no declared foreign key, so the schema does not
         * check that the referenced row exists.
         */
        public final static Property Title_config_id = new Property(1, Long.class, "title_config_id", false, "TITLE_CONFIG_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public TitleConfigCacheLimuValuesDao(DaoConfig config) {
        super(config);
    }

    public TitleConfigCacheLimuValuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true prefixes the table name with IF NOT EXISTS, so the call does nothing
        // when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"TITLE_CONFIG_CACHE_LIMU_VALUES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE_CONFIG_ID\" INTEGER ," + // 1: title_config_id
                "\"VALUE\" TEXT);"); // 2: value
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TITLE_CONFIG_CACHE_LIMU_VALUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TitleConfigCacheLimuValues entity) {
        // Old parameters on the reused statement are cleared first so any null field is written as
        // NULL instead of keeping a previous entity's value.
        stmt.clearBindings();

        // A null id is left unbound so the AUTOINCREMENT key is chosen by SQLite on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Parameters are the property ordinal plus one: title_config_id is 2 and value is 3.
        Long title_config_id = entity.getTitle_config_id();
        if (title_config_id != null) {
            stmt.bindLong(2, title_config_id);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TitleConfigCacheLimuValues entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; offset lets the entity's columns start later in a wider
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TitleConfigCacheLimuValues readEntity(Cursor cursor, int offset) {
        // Columns offset + 0 to offset + 2 map to id, title_config_id and value, each NULL
        // becoming Java null.
        TitleConfigCacheLimuValues entity = new TitleConfigCacheLimuValues( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // title_config_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleConfigCacheLimuValues entity, int offset) {
        // Refills an existing object in place with the same column positions as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle_config_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(TitleConfigCacheLimuValues entity, long rowId) {
        // Stores the row id from the insert so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleConfigCacheLimuValues entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitleConfigCacheLimuValues entity) {
        // Needs a non-null entity; a null id means no stored key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored rows of this entity.
        return true;
    }

}
