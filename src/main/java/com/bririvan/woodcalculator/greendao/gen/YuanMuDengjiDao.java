/*
 * Maps YuanMuDengji entities to rows of the YUAN_MU_DENGJI table, which has an auto-increment _id
 * key and a nullable DENGJI_NAME text column. greenDAO's AbstractDao calls createTable and
 * dropTable when the schema is set up, bindValues when writing, readKey and readEntity when
 * reading cursor rows, and updateKeyAfterInsert after an insert. The column order is fixed: the id
 * comes first and the name second. Property ordinals, the 1-based bind positions and the cursor
 * offsets all follow that order, so they must change together.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.YuanMuDengji;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class YuanMuDengjiDao extends AbstractDao<YuanMuDengji, Long> {

    public static final String TABLENAME = "YUAN_MU_DENGJI";

    /**
     * Properties of entity YuanMuDengji.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and 1 match the offsets readEntity adds to the cursor offset, and the bind
         * positions 1 and 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dengji_name = new Property(1, String.class, "dengji_name", false, "DENGJI_NAME");
    }


    public YuanMuDengjiDao(DaoConfig config) {
        super(config);
    }
    
    public YuanMuDengjiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"YUAN_MU_DENGJI\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DENGJI_NAME\" TEXT);"); // 1: dengji_name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YUAN_MU_DENGJI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YuanMuDengji entity) {
        // The statement is reused across entities, so bindings are cleared first. A null field is
        // then skipped and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so the AUTOINCREMENT column assigns the key on insert.
            stmt.bindLong(1, id);
        }
 
        String dengji_name = entity.getDengji_name();
        if (dengji_name != null) {
            stmt.bindString(2, dengji_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YuanMuDengji entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dengji_name = entity.getDengji_name();
        if (dengji_name != null) {
            stmt.bindString(2, dengji_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; with offset 3, the id is read
        // from column 3 and the name from 4. The isNull check returns null rather than the 0 that
        // getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public YuanMuDengji readEntity(Cursor cursor, int offset) {
        YuanMuDengji entity = new YuanMuDengji( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // dengji_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, YuanMuDengji entity, int offset) {
        // Refills an existing entity in place, with the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDengji_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(YuanMuDengji entity, long rowId) {
        // The new row id is written back into the entity, so later updates and deletes can find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(YuanMuDengji entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(YuanMuDengji entity) {
        // An entity whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
