/*
 * Maps TitleConfigLimu entities, which have an auto-increment id and one nullable name, to the
 * TITLE_CONFIG_LIMU table for greenDAO's AbstractDao. Writes go through bindValues, with id at
 * bind index 1 and name at 2. Reads go through readKey and readEntity, with id at offset+0 and
 * name at offset+1. The row id from an insert is copied back onto the entity so that later updates
 * target that row.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.TitleConfigLimu;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TitleConfigLimuDao extends AbstractDao<TitleConfigLimu, Long> {

    public static final String TABLENAME = "TITLE_CONFIG_LIMU";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public TitleConfigLimuDao(DaoConfig config) {
        super(config);
    }

    public TitleConfigLimuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id and name are created in this order. readEntity's offsets and the Property positions
        // depend on it.
        db.execSQL("CREATE TABLE " + constraint + "\"TITLE_CONFIG_LIMU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TITLE_CONFIG_LIMU\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TitleConfigLimu entity) {
        // Clearing leaves no value from the previous entity on the reused statement. A null id
        // stays unbound, so SQLite's AUTOINCREMENT picks the new key.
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
    protected final void bindValues(SQLiteStatement stmt, TitleConfigLimu entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For a cursor whose entity columns start at column 3, the key is read from column 3 and
        // the name from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TitleConfigLimu readEntity(Cursor cursor, int offset) {
        TitleConfigLimu entity = new TitleConfigLimu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleConfigLimu entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(TitleConfigLimu entity, long rowId) {
        // The id becomes the SQLite rowId, which _id aliases because it is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleConfigLimu entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitleConfigLimu entity) {
        // Returns false for an entity that is not yet inserted, because its id is still null until
        // updateKeyAfterInsert sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh an entity in place through the three-argument
        // readEntity.
        return true;
    }

}
