/*
 * Maps TitleConfigHistoryValues entities to the four-column TITLE_CONFIG_HISTORY_VALUES table for
 * the greenDAO AbstractDao base class, which calls these methods itself. bindValues fills insert
 * and update statements, readKey and readEntity turn query cursor rows back into objects, and
 * updateKeyAfterInsert stores the new row id on the entity. One column order runs through all of
 * them: it is the order of Properties, of the CREATE TABLE text, of the bind indexes and of the
 * cursor offsets. Adding or moving a column means changing all four together.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.TitleConfigHistoryValues;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TitleConfigHistoryValuesDao extends AbstractDao<TitleConfigHistoryValues, Long> {

    public static final String TABLENAME = "TITLE_CONFIG_HISTORY_VALUES";

    public static class Properties {
        /**
         * The first Property argument is the column's position. History_id at 1 is read at cursor
         * offset+1 and bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    public TitleConfigHistoryValuesDao(DaoConfig config) {
        super(config);
    }

    public TitleConfigHistoryValuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "TITLE_CONFIG_HISTORY_VALUES" (...), so running it on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TITLE_CONFIG_HISTORY_VALUES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"NAME\" TEXT ," + // 2: name
                "\"VALUE\" TEXT);"); // 3: value
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TITLE_CONFIG_HISTORY_VALUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TitleConfigHistoryValues entity) {
        // The statement is reused from row to row, so old values are cleared first. A null field
        // is then simply not bound and is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite bind indexes start at 1, so each field is bound one above its Property
            // position.
            stmt.bindLong(1, id);
        }

        String history_id = entity.getHistory_id();
        if (history_id != null) {
            stmt.bindString(2, history_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TitleConfigHistoryValues entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The isNull check keeps a
        // NULL _id as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TitleConfigHistoryValues readEntity(Cursor cursor, int offset) {
        TitleConfigHistoryValues entity = new TitleConfigHistoryValues( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TitleConfigHistoryValues entity, int offset) {
        // Refills an entity that already exists, in place, with the same column order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(TitleConfigHistoryValues entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so the rowId SQLite gives back is the new id. Writing it
        // onto the entity makes a later update or delete find the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TitleConfigHistoryValues entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TitleConfigHistoryValues entity) {
        // Unlike getKey, this method reads the entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
