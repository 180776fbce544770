/*
 * Stores CostConfigHistoryValues objects in the COST_CONFIG_HISTORY_VALUES SQLite table via
 * greenDAO's AbstractDao, keyed by a Long in "_id". Each Properties ordinal fixes a field's schema
 * column, its bind slot (ordinal + 1) and its cursor column (offset + ordinal). History_id is
 * plain nullable text with no unique constraint, so many rows can share one value. A new row's id
 * comes from SQLite and is copied back by updateKeyAfterInsert.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.CostConfigHistoryValues;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CostConfigHistoryValuesDao extends AbstractDao<CostConfigHistoryValues, Long> {

    /**
     * Repeated verbatim in the createTable and dropTable SQL; renaming requires changing all
     * three.
     */
    public static final String TABLENAME = "COST_CONFIG_HISTORY_VALUES";

    /**
     * Five descriptors with ordinals 0 to 4. Cost has ordinal 4, so it is bound at slot 5 and read
     * from cursor column offset + 4.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Operator = new Property(3, String.class, "operator", false, "OPERATOR");
        public final static Property Cost = new Property(4, double.class, "cost", false, "COST");
    }

    public CostConfigHistoryValuesDao(DaoConfig config) {
        super(config);
    }

    public CostConfigHistoryValuesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Optionally prefixes "IF NOT EXISTS " so an existing table does not cause an error. COST is
     * the only NOT NULL column besides the key.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COST_CONFIG_HISTORY_VALUES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"NAME\" TEXT ," + // 2: name
                "\"OPERATOR\" TEXT ," + // 3: operator
                "\"COST\" REAL NOT NULL);"); // 4: cost
    }

    /**
     * Optionally adds "IF EXISTS " so a missing table does not cause an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COST_CONFIG_HISTORY_VALUES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CostConfigHistoryValues entity) {
        // Clears all slots first, so a null name or operator skipped below stays NULL instead of
        // carrying over a value bound for an earlier row.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so SQLite generates the key.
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

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(4, operator);
        }
        // cost is a primitive double and is bound without a check, so an unset cost is stored as
        // 0.0.
        stmt.bindDouble(5, entity.getCost());
    }

    /**
     * Adapts the platform statement so the single binding method above is reused.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CostConfigHistoryValues entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the key at offset + 0 and gives null for a NULL cell.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads five columns from offset onward; with offset 1, COST (ordinal 4) comes from column 5.
     * Cost is read without an isNull check because its column is NOT NULL.
     */
    @Override
    public CostConfigHistoryValues readEntity(Cursor cursor, int offset) {
        CostConfigHistoryValues entity = new CostConfigHistoryValues( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // operator
            cursor.getDouble(offset + 4) // cost
        );
        return entity;
    }

    /**
     * Overwrites all fields of an existing instance, including id, from the current cursor row.
     */
    @Override
    public void readEntity(Cursor cursor, CostConfigHistoryValues entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOperator(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCost(cursor.getDouble(offset + 4));
     }

    /**
     * Writes the id SQLite gave the new row onto the entity, so it is treated as stored from then
     * on.
     */
    @Override
    protected final Long updateKeyAfterInsert(CostConfigHistoryValues entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(CostConfigHistoryValues entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId directly, so a null entity is not allowed here.
     */
    @Override
    public boolean hasKey(CostConfigHistoryValues entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets this DAO update and refresh stored rows of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
