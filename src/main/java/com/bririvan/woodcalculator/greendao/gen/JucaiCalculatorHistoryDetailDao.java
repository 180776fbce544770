/*
 * Stores JucaiCalculatorHistoryDetail objects in the JUCAI_CALCULATOR_HISTORY_DETAIL table through
 * greenDAO's AbstractDao. There are eleven columns: the autoincrement _id key, three nullable text
 * columns (history_id, guige_name, dengji_name), then seven NOT NULL numeric columns. createTable
 * and dropTable manage the schema. bindValues writes an object into a statement, and readEntity
 * reads one back from a cursor. All of these, and the Properties ordinals, rely on the same column
 * order, so adding or moving a column means updating each of them consistently.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.JucaiCalculatorHistoryDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JucaiCalculatorHistoryDetailDao extends AbstractDao<JucaiCalculatorHistoryDetail, Long> {

    public static final String TABLENAME = "JUCAI_CALCULATOR_HISTORY_DETAIL";

    /**
     * Ordinal n is bound at index n + 1 and read at offset + n. For example, Unit_price (ordinal
     * 8) is bound at 9 and read at offset + 8.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Guige_name = new Property(2, String.class, "guige_name", false, "GUIGE_NAME");
        public final static Property Dengji_name = new Property(3, String.class, "dengji_name", false, "DENGJI_NAME");
        public final static Property Chang = new Property(4, double.class, "chang", false, "CHANG");
        public final static Property Kuan = new Property(5, double.class, "kuan", false, "KUAN");
        public final static Property Hou = new Property(6, double.class, "hou", false, "HOU");
        public final static Property Total_count = new Property(7, int.class, "total_count", false, "TOTAL_COUNT");
        public final static Property Unit_price = new Property(8, double.class, "unit_price", false, "UNIT_PRICE");
        public final static Property Total_volume = new Property(9, double.class, "total_volume", false, "TOTAL_VOLUME");
        public final static Property Total_price = new Property(10, double.class, "total_price", false, "TOTAL_PRICE");
    }

    public JucaiCalculatorHistoryDetailDao(DaoConfig config) {
        super(config);
    }

    public JucaiCalculatorHistoryDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The three TEXT columns accept NULL, and the numeric columns are NOT NULL because they back
     * primitive fields. Passing false for ifNotExists makes the call fail if the table already
     * exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JUCAI_CALCULATOR_HISTORY_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"GUIGE_NAME\" TEXT ," + // 2: guige_name
                "\"DENGJI_NAME\" TEXT ," + // 3: dengji_name
                "\"CHANG\" REAL NOT NULL ," + // 4: chang
                "\"KUAN\" REAL NOT NULL ," + // 5: kuan
                "\"HOU\" REAL NOT NULL ," + // 6: hou
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 7: total_count
                "\"UNIT_PRICE\" REAL NOT NULL ," + // 8: unit_price
                "\"TOTAL_VOLUME\" REAL NOT NULL ," + // 9: total_volume
                "\"TOTAL_PRICE\" REAL NOT NULL);"); // 10: total_price
    }

    /**
     * Passing false for ifExists makes the call fail if the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUCAI_CALCULATOR_HISTORY_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JucaiCalculatorHistoryDetail entity) {
        // Clearing first matters because each null String below is skipped. A skipped slot must
        // read as NULL rather than keep a value from an earlier use of the same statement.
        stmt.clearBindings();

        // Leaving _id unbound when id is null lets AUTOINCREMENT choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String history_id = entity.getHistory_id();
        if (history_id != null) {
            stmt.bindString(2, history_id);
        }

        // guige_name and dengji_name follow the same rule as history_id: a null value leaves the
        // column NULL.
        String guige_name = entity.getGuige_name();
        if (guige_name != null) {
            stmt.bindString(3, guige_name);
        }

        String dengji_name = entity.getDengji_name();
        if (dengji_name != null) {
            stmt.bindString(4, dengji_name);
        }
        // The seven primitive values are always bound, at indexes 5 to 11. total_count is an int
        // widened to long for bindLong.
        stmt.bindDouble(5, entity.getChang());
        stmt.bindDouble(6, entity.getKuan());
        stmt.bindDouble(7, entity.getHou());
        stmt.bindLong(8, entity.getTotal_count());
        stmt.bindDouble(9, entity.getUnit_price());
        stmt.bindDouble(10, entity.getTotal_volume());
        stmt.bindDouble(11, entity.getTotal_price());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JucaiCalculatorHistoryDetail entity) {
        // Adapts the platform statement so that this overload reuses the routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0 because this entity's columns may begin partway through
        // a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JucaiCalculatorHistoryDetail readEntity(Cursor cursor, int offset) {
        // The four nullable columns (indexes 0 to 3) are read with an isNull check so that NULL
        // becomes Java null. Indexes 4 to 10 map to primitive constructor parameters and are read
        // directly.
        JucaiCalculatorHistoryDetail entity = new JucaiCalculatorHistoryDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guige_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dengji_name
            cursor.getDouble(offset + 4), // chang
            cursor.getDouble(offset + 5), // kuan
            cursor.getDouble(offset + 6), // hou
            cursor.getInt(offset + 7), // total_count
            cursor.getDouble(offset + 8), // unit_price
            cursor.getDouble(offset + 9), // total_volume
            cursor.getDouble(offset + 10) // total_price
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JucaiCalculatorHistoryDetail entity, int offset) {
        // Fills an existing instance field by field, in the same column order, so a cached object
        // can be refreshed without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuige_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDengji_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChang(cursor.getDouble(offset + 4));
        entity.setKuan(cursor.getDouble(offset + 5));
        entity.setHou(cursor.getDouble(offset + 6));
        entity.setTotal_count(cursor.getInt(offset + 7));
        entity.setUnit_price(cursor.getDouble(offset + 8));
        entity.setTotal_volume(cursor.getDouble(offset + 9));
        entity.setTotal_price(cursor.getDouble(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(JucaiCalculatorHistoryDetail entity, long rowId) {
        // Because _id aliases the SQLite rowid, the inserted row's id is the new key. It is stored
        // on the object so that later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JucaiCalculatorHistoryDetail entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JucaiCalculatorHistoryDetail entity) {
        // Must be called with a non-null entity. It is true only once an id has been assigned,
        // either by the caller or after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks objects as changeable after loading, which the setter-based readEntity overload
        // depends on.
        return true;
    }

}
