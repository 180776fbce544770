/*
 * Maps CalculatorHistoryDetailNew objects to rows of the CALCULATOR_HISTORY_DETAIL_NEW SQLite
 * table through greenDAO's AbstractDao, keyed by a Long id. The ordinals in the nested Properties
 * fix each field's column position: bindValues writes a field to statement slot ordinal + 1, and
 * both readEntity methods read it from cursor column offset + ordinal. On insert a null id is left
 * unbound so SQLite assigns the row id, and updateKeyAfterInsert copies that id back into the
 * entity. createTable and dropTable are static and take a raw Database, so they can run before any
 * DAO instance exists.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.CalculatorHistoryDetailNew;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalculatorHistoryDetailNewDao extends AbstractDao<CalculatorHistoryDetailNew, Long> {

    /**
     * The same table name is written out again inside the createTable and dropTable SQL, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "CALCULATOR_HISTORY_DETAIL_NEW";

    /**
     * The first constructor argument is the ordinal that reading and binding rely on, and the true
     * flag marks Id as the primary key mapped to "_id". For example, Price has ordinal 7, so it is
     * bound at slot 8 and read from cursor column offset + 7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Tree_name = new Property(2, String.class, "tree_name", false, "TREE_NAME");
        public final static Property Dengji_name = new Property(3, String.class, "dengji_name", false, "DENGJI_NAME");
        public final static Property Diameter = new Property(4, int.class, "diameter", false, "DIAMETER");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Volume = new Property(6, double.class, "volume", false, "VOLUME");
        public final static Property Price = new Property(7, double.class, "price", false, "PRICE");
        public final static Property Length = new Property(8, String.class, "length", false, "LENGTH");
    }

    public CalculatorHistoryDetailNewDao(DaoConfig config) {
        super(config);
    }

    public CalculatorHistoryDetailNewDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists set, the statement gains "IF NOT EXISTS ", so running it against a database
     * that already has the table does nothing instead of failing. The four primitive fields get
     * NOT NULL columns, which is why readEntity reads them without an isNull check.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALCULATOR_HISTORY_DETAIL_NEW\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"TREE_NAME\" TEXT ," + // 2: tree_name
                "\"DENGJI_NAME\" TEXT ," + // 3: dengji_name
                "\"DIAMETER\" INTEGER NOT NULL ," + // 4: diameter
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"VOLUME\" REAL NOT NULL ," + // 6: volume
                "\"PRICE\" REAL NOT NULL ," + // 7: price
                "\"LENGTH\" TEXT);"); // 8: length
    }

    /**
     * With ifExists set, "IF EXISTS " is added, so dropping an absent table does not throw.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALCULATOR_HISTORY_DETAIL_NEW\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalculatorHistoryDetailNew entity) {
        // Statements can be reused across rows; clearing first resets every slot to NULL, so a
        // null field skipped below is stored as NULL rather than keeping the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT column then
        // receives a fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String history_id = entity.getHistory_id();
        if (history_id != null) {
            stmt.bindString(2, history_id);
        }

        String tree_name = entity.getTree_name();
        if (tree_name != null) {
            stmt.bindString(3, tree_name);
        }

        String dengji_name = entity.getDengji_name();
        if (dengji_name != null) {
            stmt.bindString(4, dengji_name);
        }
        // Primitive fields are bound unconditionally, so an unset int or double is stored as 0.
        stmt.bindLong(5, entity.getDiameter());
        stmt.bindLong(6, entity.getCount());
        stmt.bindDouble(7, entity.getVolume());
        stmt.bindDouble(8, entity.getPrice());

        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(9, length);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalculatorHistoryDetailNew entity) {
        // Wraps the platform statement so that one binding routine serves both statement types.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column of this entity's block, so the key is read at offset + 0; a NULL
        // cell yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset is the cursor column where this entity's columns begin. With offset 3, DIAMETER
     * (ordinal 4) is read from column 7. Nullable strings turn NULL into null, while the NOT NULL
     * numeric columns are read directly.
     */
    @Override
    public CalculatorHistoryDetailNew readEntity(Cursor cursor, int offset) {
        CalculatorHistoryDetailNew entity = new CalculatorHistoryDetailNew( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tree_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dengji_name
            cursor.getInt(offset + 4), // diameter
            cursor.getInt(offset + 5), // count
            cursor.getDouble(offset + 6), // volume
            cursor.getDouble(offset + 7), // price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // length
        );
        return entity;
    }

    /**
     * Refills an existing instance in place, using the same column mapping and overwriting every
     * field, including id.
     */
    @Override
    public void readEntity(Cursor cursor, CalculatorHistoryDetailNew entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTree_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDengji_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiameter(cursor.getInt(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setVolume(cursor.getDouble(offset + 6));
        entity.setPrice(cursor.getDouble(offset + 7));
        entity.setLength(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(CalculatorHistoryDetailNew entity, long rowId) {
        // rowId is the id SQLite produced for the insert; storing it on the entity lets later
        // update, delete and refresh calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CalculatorHistoryDetailNew entity) {
        // Tolerates null: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CalculatorHistoryDetailNew entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets this DAO update and refresh rows of this entity that already exist.
        return true;
    }

}
