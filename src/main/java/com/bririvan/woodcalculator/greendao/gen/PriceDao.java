/*
 * Maps Price objects to rows of the PRICE SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues copies an entity's fields into an insert or update
 * statement, and readKey and the readEntity methods turn a cursor row back into a key or an
 * object. Column positions must agree in four places: the Properties ordinals, the CREATE TABLE
 * column order, the bind indices and the cursor indices. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity so later updates and deletes can find its row.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.Price;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PriceDao extends AbstractDao<Price, Long> {

    public static final String TABLENAME = "PRICE";

    /**
     * Each descriptor's first argument is the 0-based cursor position and its last is the SQL
     * column name; Id is the only primary key, and Diameter and Price use primitive types to match
     * their NOT NULL columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tree_name = new Property(1, String.class, "tree_name", false, "TREE_NAME");
        public final static Property Length = new Property(2, Double.class, "length", false, "LENGTH");
        public final static Property Diameter = new Property(3, int.class, "diameter", false, "DIAMETER");
        public final static Property Price = new Property(4, double.class, "price", false, "PRICE");
        public final static Property Dengji_name = new Property(5, String.class, "dengji_name", false, "DENGJI_NAME");
        public final static Property Price_unit = new Property(6, String.class, "price_unit", false, "PRICE_UNIT");
    }

    public PriceDao(DaoConfig config) {
        super(config);
    }

    public PriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS "PRICE", so
        // running it against a database that already has the table does nothing instead of
        // throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TREE_NAME\" TEXT ," + // 1: tree_name
                "\"LENGTH\" REAL ," + // 2: length
                "\"DIAMETER\" INTEGER NOT NULL ," + // 3: diameter
                "\"PRICE\" REAL NOT NULL ," + // 4: price
                "\"DENGJI_NAME\" TEXT ," + // 5: dengji_name
                "\"PRICE_UNIT\" TEXT);"); // 6: price_unit
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Price entity) {
        // The same statement object may be bound for many entities, so old values are cleared
        // first; any parameter left unbound after that is written as NULL.
        stmt.clearBindings();

        // A null id stays unbound, so on insert the INTEGER PRIMARY KEY AUTOINCREMENT column
        // receives a fresh key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tree_name = entity.getTree_name();
        if (tree_name != null) {
            stmt.bindString(2, tree_name);
        }

        Double length = entity.getLength();
        if (length != null) {
            stmt.bindDouble(3, length);
        }
        // Bind indices are the property ordinal plus one, so DIAMETER (ordinal 3) is parameter 4;
        // diameter and price are primitives and are always bound because their columns reject
        // NULL.
        stmt.bindLong(4, entity.getDiameter());
        stmt.bindDouble(5, entity.getPrice());

        String dengji_name = entity.getDengji_name();
        if (dengji_name != null) {
            stmt.bindString(6, dengji_name);
        }

        String price_unit = entity.getPrice_unit();
        if (price_unit != null) {
            stmt.bindString(7, price_unit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Price entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 3 the id
        // is read from column 3 and tree_name from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Price readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so SQL NULL becomes Java null; diameter and price are
        // read directly, where a NULL would come back as 0.
        Price entity = new Price( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tree_name
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // length
            cursor.getInt(offset + 3), // diameter
            cursor.getDouble(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dengji_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // price_unit
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Price entity, int offset) {
        // Refills an existing object in place using the same column mapping as the constructor
        // path, so a column change must be made in both readEntity overloads.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTree_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLength(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setDiameter(cursor.getInt(offset + 3));
        entity.setPrice(cursor.getDouble(offset + 4));
        entity.setDengji_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice_unit(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(Price entity, long rowId) {
        // Stores the row id SQLite assigned, after which hasKey reports true for this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Price entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Price entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored rows of this entity.
        return true;
    }

}
