/*
 * Maps TitleConfigs entities, each with an auto-increment id and a nullable name, to the
 * TITLE_CONFIGS table for greenDAO's AbstractDao. On insert, bindValues binds id then name. The
 * base class then stores SQLite's row id on the entity through updateKeyAfterInsert. On load,
 * readKey and readEntity read the same two columns from a given cursor offset. createTable and
 * dropTable are static, so schema setup can call them before any DAO instance exists.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.TitleConfigs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TitleConfigsDao extends AbstractDao<TitleConfigs, Long> {

    public static final String TABLENAME = "TITLE_CONFIGS";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Name sits at position 1, so it is bound at index 2 and read at offset+1.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public TitleConfigsDao(DaoConfig config) {
        super(config);
    }

    public TitleConfigsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS lets the creation step run more than once without a "table
        // already exists" error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TITLE_CONFIGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TITLE_CONFIGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TitleConfigs entity) {
        // Leftover bindings from the previous row are removed. Any field that is null afterwards
        // goes in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TitleConfigs entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id comes back as null rather than as getLong's number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TitleConfigs readEntity(Cursor cursor, int offset) {
        // Builds a new object through the all-arguments constructor, in column order id then name.
        TitleConfigs entity = new TitleConfigs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleConfigs entity, int offset) {
        // Overwrites both fields of the given entity, so a name that is NULL in the row turns a
        // previously set name into null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(TitleConfigs entity, long rowId) {
        // rowId is the key SQLite assigned, and _id is an alias for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleConfigs entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitleConfigs entity) {
        // The entity must be non-null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
