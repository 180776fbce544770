/*
 * Saves JucaiYuanliao objects in the JUCAI_YUANLIAO table through greenDAO's AbstractDao. There
 * are seven columns: the autoincrement _id, three nullable text columns (history_id, name,
 * calculator_history_id), a NOT NULL REAL total_volume, and two NOT NULL integers, type and
 * page_type. createTable and dropTable manage the schema. bindValues writes an object into a
 * statement, and readEntity builds or refreshes an object from a cursor row. The Properties
 * ordinals tie these together: ordinal n is bind index n + 1 and cursor index offset + n.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.JucaiYuanliao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JucaiYuanliaoDao extends AbstractDao<JucaiYuanliao, Long> {

    public static final String TABLENAME = "JUCAI_YUANLIAO";

    /**
     * For example, Type (ordinal 5) is bound at 6 and read at offset + 5, and Page_type (ordinal
     * 6) is bound at 7 and read at offset + 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Calculator_history_id = new Property(3, String.class, "calculator_history_id", false, "CALCULATOR_HISTORY_ID");
        public final static Property Total_volume = new Property(4, double.class, "total_volume", false, "TOTAL_VOLUME");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Page_type = new Property(6, int.class, "page_type", false, "PAGE_TYPE");
    }

    public JucaiYuanliaoDao(DaoConfig config) {
        super(config);
    }

    public JucaiYuanliaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Only the columns backing primitive fields are NOT NULL. A false ifNotExists makes the call
     * fail if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JUCAI_YUANLIAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"NAME\" TEXT ," + // 2: name
                "\"CALCULATOR_HISTORY_ID\" TEXT ," + // 3: calculator_history_id
                "\"TOTAL_VOLUME\" REAL NOT NULL ," + // 4: total_volume
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"PAGE_TYPE\" INTEGER NOT NULL);"); // 6: page_type
    }

    /**
     * A false ifExists makes the call fail if the table does not exist.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUCAI_YUANLIAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JucaiYuanliao entity) {
        // Three String fields and the id are skipped when null. Clearing first makes each skipped
        // slot NULL instead of a value from the statement's previous use.
        stmt.clearBindings();

        // Leaving slot 1 NULL for a null id lets AUTOINCREMENT assign _id on insert.
        Long id = entity.getId();
        if (id != null) {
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

        // calculator_history_id is handled like the other nullable strings: null leaves column 4
        // NULL.
        String calculator_history_id = entity.getCalculator_history_id();
        if (calculator_history_id != null) {
            stmt.bindString(4, calculator_history_id);
        }
        // The primitive fields are always bound. type and page_type are ints widened to long for
        // bindLong.
        stmt.bindDouble(5, entity.getTotal_volume());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getPage_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JucaiYuanliao entity) {
        // Wraps the platform statement so that both overloads share one routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset, where this entity's columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JucaiYuanliao readEntity(Cursor cursor, int offset) {
        // Indexes 0 to 3 are nullable and checked with isNull. Indexes 4 to 6 back primitives and
        // are NOT NULL, so they are read directly.
        JucaiYuanliao entity = new JucaiYuanliao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // calculator_history_id
            cursor.getDouble(offset + 4), // total_volume
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6) // page_type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JucaiYuanliao entity, int offset) {
        // Refreshes an existing instance in place, field by field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCalculator_history_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotal_volume(cursor.getDouble(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setPage_type(cursor.getInt(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(JucaiYuanliao entity, long rowId) {
        // The row id returned for the insert is the _id value because _id is the rowid alias. It
        // becomes the object's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JucaiYuanliao entity) {
        // Gives null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JucaiYuanliao entity) {
        // The entity must be non-null. A null id means the object has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place updates of loaded objects.
        return true;
    }

}
