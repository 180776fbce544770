/*
 * Maps SpecialCaijiConfigInfo objects to rows of the SPECIAL_CAIJI_CONFIG_INFO SQLite table
 * through greenDAO's AbstractDao. Each row holds an integer diameter and a real length, both NOT
 * NULL, plus a nullable volume kept as TEXT. bindValues writes an entity into a statement, the
 * readEntity overloads rebuild or refill an entity from a cursor row, and updateKeyAfterInsert
 * stores the new key after an insert.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.SpecialCaijiConfigInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SpecialCaijiConfigInfoDao extends AbstractDao<SpecialCaijiConfigInfo, Long> {

    public static final String TABLENAME = "SPECIAL_CAIJI_CONFIG_INFO";

    /**
     * Descriptors are indexed by 0-based cursor position; Diameter and Length use primitive types
     * to match their NOT NULL columns, while Volume is a String.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Diameter = new Property(1, int.class, "diameter", false, "DIAMETER");
        public final static Property Length = new Property(2, double.class, "length", false, "LENGTH");
        public final static Property Volume = new Property(3, String.class, "volume", false, "VOLUME");
    }

    public SpecialCaijiConfigInfoDao(DaoConfig config) {
        super(config);
    }

    public SpecialCaijiConfigInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true inserts IF NOT EXISTS after CREATE TABLE so an existing table is left
        // as it is.
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIAL_CAIJI_CONFIG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DIAMETER\" INTEGER NOT NULL ," + // 1: diameter
                "\"LENGTH\" REAL NOT NULL ," + // 2: length
                "\"VOLUME\" TEXT);"); // 3: volume
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIAL_CAIJI_CONFIG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialCaijiConfigInfo entity) {
        // The reused statement's old parameters are cleared so a null volume is written as NULL
        // rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound so AUTOINCREMENT supplies the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Diameter and length are primitives and always bound, at parameters 2 and 3 (ordinal plus
        // one), since their columns reject NULL.
        stmt.bindLong(2, entity.getDiameter());
        stmt.bindDouble(3, entity.getLength());

        String volume = entity.getVolume();
        if (volume != null) {
            stmt.bindString(4, volume);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialCaijiConfigInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SpecialCaijiConfigInfo readEntity(Cursor cursor, int offset) {
        // With offset 0 the id, diameter, length and volume come from columns 0 to 3; diameter and
        // length skip the isNull check, so a NULL there would read as 0.
        SpecialCaijiConfigInfo entity = new SpecialCaijiConfigInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // diameter
            cursor.getDouble(offset + 2), // length
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // volume
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SpecialCaijiConfigInfo entity, int offset) {
        // Refills an existing object with the same column positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiameter(cursor.getInt(offset + 1));
        entity.setLength(cursor.getDouble(offset + 2));
        entity.setVolume(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(SpecialCaijiConfigInfo entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SpecialCaijiConfigInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpecialCaijiConfigInfo entity) {
        // Needs a non-null entity; getKey is the null-safe way to read the key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored rows of this entity.
        return true;
    }

}
