/*
 * Maps JucaiCalculatorHistoryDetail2 objects to rows of the JUCAI_CALCULATOR_HISTORY_DETAIL2
 * SQLite table for greenDAO's AbstractDao, which performs every read and write through the
 * overrides here. The static createTable and dropTable methods manage the schema. bindValues
 * copies an object's fields into an insert or update statement, and the two readEntity methods
 * turn a cursor row back into an object. The Properties ordinals fix each column's position, so
 * the CREATE statement, the bind indexes (ordinal plus one) and the cursor indexes (offset plus
 * ordinal) must always change together. The key is the nullable Long id, stored in the
 * autoincrement _id column.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JucaiCalculatorHistoryDetail2Dao extends AbstractDao<JucaiCalculatorHistoryDetail2, Long> {

    public static final String TABLENAME = "JUCAI_CALCULATOR_HISTORY_DETAIL2";

    /**
     * Each ordinal equals the column's position in createTable. For example, Total_count has
     * ordinal 5, is bound at index 6 and is read at offset + 5. The last argument is the column
     * name used when queries are built from these properties.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Chang = new Property(2, double.class, "chang", false, "CHANG");
        public final static Property Kuan = new Property(3, double.class, "kuan", false, "KUAN");
        public final static Property Hou = new Property(4, double.class, "hou", false, "HOU");
        public final static Property Total_count = new Property(5, int.class, "total_count", false, "TOTAL_COUNT");
        public final static Property Unit_price = new Property(6, double.class, "unit_price", false, "UNIT_PRICE");
        public final static Property Total_volume = new Property(7, double.class, "total_volume", false, "TOTAL_VOLUME");
        public final static Property Total_price = new Property(8, double.class, "total_price", false, "TOTAL_PRICE");
    }

    public JucaiCalculatorHistoryDetail2Dao(DaoConfig config) {
        super(config);
    }

    public JucaiCalculatorHistoryDetail2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, the statement fails if the table already exists. With true, the call
     * does nothing in that case. Primitive fields map to NOT NULL columns, while id and history_id
     * stay nullable.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JUCAI_CALCULATOR_HISTORY_DETAIL2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"CHANG\" REAL NOT NULL ," + // 2: chang
                "\"KUAN\" REAL NOT NULL ," + // 3: kuan
                "\"HOU\" REAL NOT NULL ," + // 4: hou
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 5: total_count
                "\"UNIT_PRICE\" REAL NOT NULL ," + // 6: unit_price
                "\"TOTAL_VOLUME\" REAL NOT NULL ," + // 7: total_volume
                "\"TOTAL_PRICE\" REAL NOT NULL);"); // 8: total_price
    }

    /**
     * With ifExists false, dropping a table that is not there raises an SQLite error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUCAI_CALCULATOR_HISTORY_DETAIL2\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JucaiCalculatorHistoryDetail2 entity) {
        // Bindings are cleared first because null fields are skipped below. Without the clear, a
        // reused statement would keep the previous object's value in that slot instead of NULL.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, so the AUTOINCREMENT _id column assigns a new key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String history_id = entity.getHistory_id();
        if (history_id != null) {
            stmt.bindString(2, history_id);
        }
        // Primitive fields are always bound, which matches their NOT NULL columns.
        stmt.bindDouble(3, entity.getChang());
        stmt.bindDouble(4, entity.getKuan());
        stmt.bindDouble(5, entity.getHou());
        stmt.bindLong(6, entity.getTotal_count());
        stmt.bindDouble(7, entity.getUnit_price());
        stmt.bindDouble(8, entity.getTotal_volume());
        stmt.bindDouble(9, entity.getTotal_price());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JucaiCalculatorHistoryDetail2 entity) {
        // Wraps the platform statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. It is read at offset rather than 0, so
        // the same code works when the entity's columns start further along the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JucaiCalculatorHistoryDetail2 readEntity(Cursor cursor, int offset) {
        // Only id and history_id are checked with isNull. The other columns are NOT NULL in the
        // schema, so they are read directly, in the order of the constructor's parameters.
        JucaiCalculatorHistoryDetail2 entity = new JucaiCalculatorHistoryDetail2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.getDouble(offset + 2), // chang
            cursor.getDouble(offset + 3), // kuan
            cursor.getDouble(offset + 4), // hou
            cursor.getInt(offset + 5), // total_count
            cursor.getDouble(offset + 6), // unit_price
            cursor.getDouble(offset + 7), // total_volume
            cursor.getDouble(offset + 8) // total_price
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JucaiCalculatorHistoryDetail2 entity, int offset) {
        // Overwrites every field of an existing instance from the row, so an object already held
        // in memory can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChang(cursor.getDouble(offset + 2));
        entity.setKuan(cursor.getDouble(offset + 3));
        entity.setHou(cursor.getDouble(offset + 4));
        entity.setTotal_count(cursor.getInt(offset + 5));
        entity.setUnit_price(cursor.getDouble(offset + 6));
        entity.setTotal_volume(cursor.getDouble(offset + 7));
        entity.setTotal_price(cursor.getDouble(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(JucaiCalculatorHistoryDetail2 entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and therefore SQLite's rowid, so the row id returned by
        // the insert becomes the object's key and is written back to it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JucaiCalculatorHistoryDetail2 entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JucaiCalculatorHistoryDetail2 entity) {
        // The entity must not be null. An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows persisted objects to be changed through their setters, as the
        // in-place readEntity overload does.
        return true;
    }

}
