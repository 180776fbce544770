/*
 * Stores JucaiCalculatorHistory2 objects in the SQLite table JUCAI_CALCULATOR_HISTORY2 through
 * greenDAO's AbstractDao. Each row has an auto-incrementing _id, nullable HISTORY_ID and NAME
 * text, a non-null CREATE_TIME and TOTAL_COUNT, non-null REAL TOTAL_VOLUME and TOTAL_PRICE, and
 * nullable SAVE_PICS text. The base class fills insert and update statements through bindValues
 * and rebuilds entities from cursors through readEntity, and updateKeyAfterInsert records the new
 * key. All these methods assume columns at offsets 0 to 7 and bind indexes 1 to 8, in the order
 * Properties and createTable declare.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistory2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JucaiCalculatorHistory2Dao extends AbstractDao<JucaiCalculatorHistory2, Long> {

    public static final String TABLENAME = "JUCAI_CALCULATOR_HISTORY2";

    /**
     * Ordinal n is cursor offset n and bind index n+1. The two double properties map to REAL
     * columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Total_count = new Property(4, int.class, "total_count", false, "TOTAL_COUNT");
        public final static Property Total_volume = new Property(5, double.class, "total_volume", false, "TOTAL_VOLUME");
        public final static Property Total_price = new Property(6, double.class, "total_price", false, "TOTAL_PRICE");
        public final static Property Save_pics = new Property(7, String.class, "save_pics", false, "SAVE_PICS");
    }

    public JucaiCalculatorHistory2Dao(DaoConfig config) {
        super(config);
    }

    public JucaiCalculatorHistory2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REAL columns store the volume and price as floating point, so they read back as the same
        // double values that were bound.
        db.execSQL("CREATE TABLE " + constraint + "\"JUCAI_CALCULATOR_HISTORY2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"NAME\" TEXT ," + // 2: name
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 4: total_count
                "\"TOTAL_VOLUME\" REAL NOT NULL ," + // 5: total_volume
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 6: total_price
                "\"SAVE_PICS\" TEXT);"); // 7: save_pics
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUCAI_CALCULATOR_HISTORY2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JucaiCalculatorHistory2 entity) {
        // Resets all parameters, so the nullable text fields skipped below become SQL NULL instead
        // of leftovers from the last bound entity.
        stmt.clearBindings();

        // A null id leaves _id NULL, letting SQLite assign the next AUTOINCREMENT value.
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
        // These four primitive values are bound unconditionally because their columns are NOT
        // NULL. total_count widens from int to long, and volume and price go through bindDouble.
        stmt.bindLong(4, entity.getCreate_time());
        stmt.bindLong(5, entity.getTotal_count());
        stmt.bindDouble(6, entity.getTotal_volume());
        stmt.bindDouble(7, entity.getTotal_price());

        // save_pics is the last column, bind index 8, and may be null.
        String save_pics = entity.getSave_pics();
        if (save_pics != null) {
            stmt.bindString(8, save_pics);
        }
    }

    /**
     * Wraps the Android SQLiteStatement so binding always runs through the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JucaiCalculatorHistory2 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Returns null if _id is NULL, otherwise the long key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JucaiCalculatorHistory2 readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order. Text columns map SQL NULL to Java null,
        // and the numeric NOT NULL columns are read directly with getLong, getInt and getDouble.
        JucaiCalculatorHistory2 entity = new JucaiCalculatorHistory2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // create_time
            cursor.getInt(offset + 4), // total_count
            cursor.getDouble(offset + 5), // total_volume
            cursor.getDouble(offset + 6), // total_price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // save_pics
        );
        return entity;
    }

    /**
     * Writes every column of the row at offset into an existing entity, replacing all of its
     * current values including id.
     */
    @Override
    public void readEntity(Cursor cursor, JucaiCalculatorHistory2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setTotal_count(cursor.getInt(offset + 4));
        entity.setTotal_volume(cursor.getDouble(offset + 5));
        entity.setTotal_price(cursor.getDouble(offset + 6));
        entity.setSave_pics(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * Stores the row id SQLite returned as the entity's id. Inserting with id null and getting
     * rowId 20 leaves getId returning 20.
     */
    @Override
    protected final Long updateKeyAfterInsert(JucaiCalculatorHistory2 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key.
     */
    @Override
    public Long getKey(JucaiCalculatorHistory2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity. True when an id is present.
     */
    @Override
    public boolean hasKey(JucaiCalculatorHistory2 entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, so the base class treats JucaiCalculatorHistory2 entities as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
