/*
 * Stores CalculatorLimuHistory objects as rows of the CALCULATOR_LIMU_HISTORY SQLite table via
 * greenDAO's AbstractDao, keyed by a Long id in "_id". A field's ordinal in Properties fixes its
 * schema column, its bind slot (ordinal + 1) and its cursor column (offset + ordinal), so these
 * three must move together. A null id is left unbound on insert so SQLite assigns one, and
 * updateKeyAfterInsert stores it back on the entity.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.CalculatorLimuHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CalculatorLimuHistoryDao extends AbstractDao<CalculatorLimuHistory, Long> {

    /**
     * Appears verbatim again in the createTable and dropTable SQL, so any rename has to change
     * every copy.
     */
    public static final String TABLENAME = "CALCULATOR_LIMU_HISTORY";

    /**
     * Eight descriptors with ordinals 0 to 7; Id is the primary key column "_id". Detail_json has
     * ordinal 7, so it is bound at slot 8 and read from column offset + 7.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property History_id = new Property(1, String.class, "history_id", false, "HISTORY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Create_time = new Property(3, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Biaozhunji_name = new Property(4, String.class, "biaozhunji_name", false, "BIAOZHUNJI_NAME");
        public final static Property Total_count = new Property(5, int.class, "total_count", false, "TOTAL_COUNT");
        public final static Property Total_volume = new Property(6, double.class, "total_volume", false, "TOTAL_VOLUME");
        public final static Property Detail_json = new Property(7, String.class, "detail_json", false, "DETAIL_JSON");
    }

    public CalculatorLimuHistoryDao(DaoConfig config) {
        super(config);
    }

    public CalculatorLimuHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * The optional "IF NOT EXISTS " lets this run against a database that already holds the table
     * without failing. CREATE_TIME, TOTAL_COUNT and TOTAL_VOLUME are NOT NULL, matching their
     * primitive fields, while DETAIL_JSON is a plain TEXT column that this DAO stores and reads
     * without parsing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALCULATOR_LIMU_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HISTORY_ID\" TEXT ," + // 1: history_id
                "\"NAME\" TEXT ," + // 2: name
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: create_time
                "\"BIAOZHUNJI_NAME\" TEXT ," + // 4: biaozhunji_name
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 5: total_count
                "\"TOTAL_VOLUME\" REAL NOT NULL ," + // 6: total_volume
                "\"DETAIL_JSON\" TEXT);"); // 7: detail_json
    }

    /**
     * The optional "IF EXISTS " keeps the drop from failing when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALCULATOR_LIMU_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CalculatorLimuHistory entity) {
        // Resets all eight slots to NULL first, so a null string skipped below cannot carry over a
        // value bound for an earlier row on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Binding the id only when it is present lets SQLite generate the key for new rows.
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
        // create_time is a primitive and is bound every time; an unset value is stored as 0.
        stmt.bindLong(4, entity.getCreate_time());

        String biaozhunji_name = entity.getBiaozhunji_name();
        if (biaozhunji_name != null) {
            stmt.bindString(5, biaozhunji_name);
        }
        // total_count and total_volume are bound without checks, so zero totals are stored as 0.
        stmt.bindLong(6, entity.getTotal_count());
        stmt.bindDouble(7, entity.getTotal_volume());

        String detail_json = entity.getDetail_json();
        if (detail_json != null) {
            stmt.bindString(8, detail_json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CalculatorLimuHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Returns null for a NULL _id at offset + 0 instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the eight columns starting at offset. With offset 2, TOTAL_VOLUME
     * (ordinal 6) is read from column 8. Only text and id columns are null-checked, because the
     * numeric columns are NOT NULL.
     */
    @Override
    public CalculatorLimuHistory readEntity(Cursor cursor, int offset) {
        CalculatorLimuHistory entity = new CalculatorLimuHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // create_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // biaozhunji_name
            cursor.getInt(offset + 5), // total_count
            cursor.getDouble(offset + 6), // total_volume
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // detail_json
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, id included, using the same mapping as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, CalculatorLimuHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.getLong(offset + 3));
        entity.setBiaozhunji_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal_count(cursor.getInt(offset + 5));
        entity.setTotal_volume(cursor.getDouble(offset + 6));
        entity.setDetail_json(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * rowId comes from SQLite after the insert; writing it into the entity makes hasKey true for
     * later updates and deletes.
     */
    @Override
    protected final Long updateKeyAfterInsert(CalculatorLimuHistory entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Yields null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(CalculatorLimuHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, because getId is called on it directly.
     */
    @Override
    public boolean hasKey(CalculatorLimuHistory entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks rows of this entity as updatable and refreshable through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
