/*
 * Maps CalculatorHistoryDetail objects to the seven-column CALCULATOR_HISTORY_DETAIL table through
 * AbstractDao's hooks, in the same way as the other DAOs here. Rows carry a String history_id,
 * with the same name and type as the column in CALCULATOR_HISTORY, alongside diameter, count,
 * volume, price and a text length. The schema declares no foreign key between the two tables, so
 * any link between them rests on whatever code writes matching history_id values.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalculatorHistoryDetailDao extends AbstractDao<CalculatorHistoryDetail, Long> {

    public static final String TABLENAME = "CALCULATOR_HISTORY_DETAIL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Diameter = new Property(2, int.class, "diameter", false, "DIAMETER");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Volume = new Property(4, double.class, "volume", false, "VOLUME");
        public final static Property Price = new Property(5, double.class, "price", false, "PRICE");
        /**
         * Length is text here, unlike the REAL LENGTH column in ANMU_SPECIAL_PRICE, so values
         * compare and sort as strings in queries on this table; for example, '10' sorts before
         * '9'.
         */
        public final static Property Length = new Property(6, String.class, "length", false, "LENGTH");
    }

    public CalculatorHistoryDetailDao(DaoConfig config) {
        super(config);
    }

    public CalculatorHistoryDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * DIAMETER, COUNT, VOLUME and PRICE are NOT NULL to match their primitive fields, while
     * HISTORY_ID and LENGTH may be NULL. Passing ifNotExists as true adds IF NOT EXISTS.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALCULATOR_HISTORY_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"DIAMETER\" INTEGER NOT NULL ," + // 2: diameter
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"VOLUME\" REAL NOT NULL ," + // 4: volume
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"LENGTH\" TEXT);"); // 6: length
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALCULATOR_HISTORY_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalculatorHistoryDetail entity) {
        // Clears all slots first so that a null history_id or length is written as SQL NULL
        // instead of whatever the reused statement held from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id bound, SQLite's autoincrement supplies one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String history_id = entity.getHistory_id();
        if (history_id != null) {
            stmt.bindString(2, history_id);
        }
        // Primitives sit in slots 3 to 6, one above their Properties indexes 2 to 5; the optional
        // length takes the last slot, 7.
        stmt.bindLong(3, entity.getDiameter());
        stmt.bindLong(4, entity.getCount());
        stmt.bindDouble(5, entity.getVolume());
        stmt.bindDouble(6, entity.getPrice());

        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(7, length);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalculatorHistoryDetail entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CalculatorHistoryDetail readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+6 in Properties order, null-checking only id, history_id
        // and length.
        CalculatorHistoryDetail entity = new CalculatorHistoryDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.getInt(offset + 2), // diameter
            cursor.getInt(offset + 3), // count
            cursor.getDouble(offset + 4), // volume
            cursor.getDouble(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // length
        );
        return entity;
    }

    /**
     * Refills an existing entity from the same offsets; keep this in step with the method above
     * and with bindValues.
     */
    @Override
    public void readEntity(Cursor cursor, CalculatorHistoryDetail entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDiameter(cursor.getInt(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setVolume(cursor.getDouble(offset + 4));
        entity.setPrice(cursor.getDouble(offset + 5));
        entity.setLength(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /**
     * Stores the row id SQLite returns after insert as the entity's id, which hasKey and getKey
     * then report.
     */
    @Override
    protected final Long updateKeyAfterInsert(CalculatorHistoryDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CalculatorHistoryDetail entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey, which returns null for one.
     */
    @Override
    public boolean hasKey(CalculatorHistoryDetail entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
