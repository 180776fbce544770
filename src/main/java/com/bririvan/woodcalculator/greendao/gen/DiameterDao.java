/*
 * Stores Diameter objects in the SQLite table DIAMETER through greenDAO's AbstractDao, one row per
 * entity. Each row has an auto-incrementing _id key and one non-null integer column. The base
 * class calls bindValues to fill insert and update statements, readKey and readEntity to turn
 * cursor rows back into objects, and updateKeyAfterInsert to copy the new row id into the entity.
 * Every method depends on one column order: _id at cursor offset 0 and bind index 1, and DIAMETER
 * at offset 1 and bind index 2, matching the ordinals in Properties.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.Diameter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DiameterDao extends AbstractDao<Diameter, Long> {

    public static final String TABLENAME = "DIAMETER";

    /**
     * In each Property, the first argument is the ordinal, and it equals the cursor offset used
     * below. The boolean marks Id as the primary key, and the last argument is the SQL column
     * name.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Diameter = new Property(1, int.class, "diameter", false, "DIAMETER");
    }

    public DiameterDao(DaoConfig config) {
        super(config);
    }

    public DiameterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DIAMETER" (...),
        // so running it against a schema that already has the table does nothing instead of
        // failing.
        db.execSQL("CREATE TABLE " + constraint + "\"DIAMETER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DIAMETER\" INTEGER NOT NULL);"); // 1: diameter
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAMETER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Diameter entity) {
        // The statement can be reused, so all parameters are cleared first. A null id then leaves
        // index 1 as NULL, and SQLite assigns the next AUTOINCREMENT key instead of keeping a
        // previous entity's id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int value is widened to long and always bound, because the column is NOT NULL.
        stmt.bindLong(2, entity.getDiameter());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Diameter entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The offset is where this entity's columns begin in the cursor. It is nonzero when they
     * follow other columns in a joined result.
     */
    @Override
    public Diameter readEntity(Cursor cursor, int offset) {
        Diameter entity = new Diameter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // diameter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Diameter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiameter(cursor.getInt(offset + 1));
     }

    /**
     * Example: inserting an entity whose id is null makes SQLite return, say, rowId 7. The
     * entity's id becomes 7, and hasKey then returns true.
     */
    @Override
    protected final Long updateKeyAfterInsert(Diameter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Diameter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity. Returns true once an id is set, for example after insert.
     */
    @Override
    public boolean hasKey(Diameter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
