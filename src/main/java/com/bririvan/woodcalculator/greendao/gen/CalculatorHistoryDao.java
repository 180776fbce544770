/*
 * Maps CalculatorHistory objects to the sixteen-column CALCULATOR_HISTORY table through greenDAO's
 * AbstractDao hooks. createTable and dropTable manage the schema, bindValues writes an entity into
 * an insert or update statement, and the readEntity methods rebuild an entity from a cursor row.
 * All of these depend on the column order fixed in Properties: bind slots are one higher than the
 * property index, and cursor columns sit at offset plus the index. New rows get their id from
 * SQLite's autoincrement, which updateKeyAfterInsert copies back into the entity.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.CalculatorHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalculatorHistoryDao extends AbstractDao<CalculatorHistory, Long> {

    public static final String TABLENAME = "CALCULATOR_HISTORY";

    /**
     * Each Property records the column position, Java type, field name, primary-key flag and SQL
     * column name, letting queries refer to columns without raw strings; only Id has the key flag
     * set.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * A primitive long, so every row stores some create_time, and an unset one is written as
         * 0.
         */
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Tree_name = new Property(4, String.class, "tree_name", false, "TREE_NAME");
        public final static Property Total_count = new Property(5, int.class, "total_count", false, "TOTAL_COUNT");
        public final static Property Total_volume = new Property(6, double.class, "total_volume", false, "TOTAL_VOLUME");
        public final static Property Total_price = new Property(7, double.class, "total_price", false, "TOTAL_PRICE");
        public final static Property Save_pics = new Property(8, String.class, "save_pics", false, "SAVE_PICS");
        public final static Property Jisuan_biaozhun = new Property(9, String.class, "jisuan_biaozhun", false, "JISUAN_BIAOZHUN");
        public final static Property Provide_address = new Property(10, String.class, "provide_address", false, "PROVIDE_ADDRESS");
        public final static Property Provide_contact = new Property(11, String.class, "provide_contact", false, "PROVIDE_CONTACT");
        public final static Property Provide_contact_phone = new Property(12, String.class, "provide_contact_phone", false, "PROVIDE_CONTACT_PHONE");
        public final static Property Receive_address = new Property(13, String.class, "receive_address", false, "RECEIVE_ADDRESS");
        public final static Property Receive_contact = new Property(14, String.class, "receive_contact", false, "RECEIVE_CONTACT");
        public final static Property Receive_contact_phone = new Property(15, String.class, "receive_contact_phone", false, "RECEIVE_CONTACT_PHONE");
    }

    public CalculatorHistoryDao(DaoConfig config) {
        super(config);
    }

    public CalculatorHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The four NOT NULL columns correspond to the four primitive fields (create_time, total_count,
     * total_volume, total_price); every String column and the key may hold NULL. Passing
     * ifNotExists as true adds IF NOT EXISTS, so repeated calls do not fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALCULATOR_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"NAME\" TEXT ," + // 2: name
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"TREE_NAME\" TEXT ," + // 4: tree_name
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 5: total_count
                "\"TOTAL_VOLUME\" REAL NOT NULL ," + // 6: total_volume
                "\"TOTAL_PRICE\" REAL NOT NULL ," + // 7: total_price
                "\"SAVE_PICS\" TEXT ," + // 8: save_pics
                "\"JISUAN_BIAOZHUN\" TEXT ," + // 9: jisuan_biaozhun
                "\"PROVIDE_ADDRESS\" TEXT ," + // 10: provide_address
                "\"PROVIDE_CONTACT\" TEXT ," + // 11: provide_contact
                "\"PROVIDE_CONTACT_PHONE\" TEXT ," + // 12: provide_contact_phone
                "\"RECEIVE_ADDRESS\" TEXT ," + // 13: receive_address
                "\"RECEIVE_CONTACT\" TEXT ," + // 14: receive_contact
                "\"RECEIVE_CONTACT_PHONE\" TEXT);"); // 15: receive_contact_phone
    }

    /**
     * Drops the table with all stored rows; passing ifExists as true avoids an error when the
     * table is already gone.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALCULATOR_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalculatorHistory entity) {
        // Reset first because the string fields are bound only when non-null; without this, a null
        // field would keep the value bound for the previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving slot 1 unbound when id is null lets SQLite assign the next autoincrement key on
        // insert.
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
        // Primitive values are bound unconditionally; slot numbers run one above the Properties
        // index, so CREATE_TIME (index 3) goes to slot 4.
        stmt.bindLong(4, entity.getCreate_time());

        String tree_name = entity.getTree_name();
        if (tree_name != null) {
            stmt.bindString(5, tree_name);
        }
        // TOTAL_COUNT, TOTAL_VOLUME and TOTAL_PRICE take slots 6, 7 and 8. Adding or moving a
        // column means renumbering every slot after it here and every offset in both readEntity
        // methods.
        stmt.bindLong(6, entity.getTotal_count());
        stmt.bindDouble(7, entity.getTotal_volume());
        stmt.bindDouble(8, entity.getTotal_price());

        // The remaining eight string fields follow the same null-skip rule, filling slots 9 to 16
        // in Properties order.
        String save_pics = entity.getSave_pics();
        if (save_pics != null) {
            stmt.bindString(9, save_pics);
        }

        String jisuan_biaozhun = entity.getJisuan_biaozhun();
        if (jisuan_biaozhun != null) {
            stmt.bindString(10, jisuan_biaozhun);
        }

        String provide_address = entity.getProvide_address();
        if (provide_address != null) {
            stmt.bindString(11, provide_address);
        }

        String provide_contact = entity.getProvide_contact();
        if (provide_contact != null) {
            stmt.bindString(12, provide_contact);
        }

        String provide_contact_phone = entity.getProvide_contact_phone();
        if (provide_contact_phone != null) {
            stmt.bindString(13, provide_contact_phone);
        }

        String receive_address = entity.getReceive_address();
        if (receive_address != null) {
            stmt.bindString(14, receive_address);
        }

        String receive_contact = entity.getReceive_contact();
        if (receive_contact != null) {
            stmt.bindString(15, receive_contact);
        }

        String receive_contact_phone = entity.getReceive_contact_phone();
        if (receive_contact_phone != null) {
            stmt.bindString(16, receive_contact_phone);
        }
    }

    /**
     * Wraps the raw Android statement so both bindValues variants share one binding routine.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CalculatorHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Returns the key from the first column of the row, or null if that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CalculatorHistory readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+15 in Properties order. Boxed and String fields get
        // an isNull check first, while the four primitives are read directly without one.
        CalculatorHistory entity = new CalculatorHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // create_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tree_name
            cursor.getInt(offset + 5), // total_count
            cursor.getDouble(offset + 6), // total_volume
            cursor.getDouble(offset + 7), // total_price
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // save_pics
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jisuan_biaozhun
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // provide_address
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // provide_contact
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // provide_contact_phone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // receive_address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // receive_contact
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // receive_contact_phone
        );
        return entity;
    }

    /**
     * Refills an existing entity instead of allocating a new one, using the same offsets as the
     * constructor-based readEntity; the two must be kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, CalculatorHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setTree_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal_count(cursor.getInt(offset + 5));
        entity.setTotal_volume(cursor.getDouble(offset + 6));
        entity.setTotal_price(cursor.getDouble(offset + 7));
        entity.setSave_pics(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJisuan_biaozhun(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvide_address(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvide_contact(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProvide_contact_phone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReceive_address(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReceive_contact(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceive_contact_phone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /**
     * Called by the base class after insert with SQLite's row id, which for this INTEGER PRIMARY
     * KEY column is the _id value itself. Writing it back means a later update or delete finds the
     * row.
     */
    @Override
    protected final Long updateKeyAfterInsert(CalculatorHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Tolerates null: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(CalculatorHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so it must not be passed null; it reports whether
     * the entity already has an id.
     */
    @Override
    public boolean hasKey(CalculatorHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
