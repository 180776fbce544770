/*
 * Maps AnmuSpecialPrice objects to rows of the ANMU_SPECIAL_PRICE SQLite table through the hooks
 * that greenDAO's AbstractDao calls when it inserts, loads and updates. Properties fixes each
 * field's column position, and bindValues and both readEntity methods follow it: the bind slot is
 * the index plus one, and the cursor column is offset plus the index. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity so later updates and deletes can find
 * it by key.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.AnmuSpecialPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AnmuSpecialPriceDao extends AbstractDao<AnmuSpecialPrice, Long> {

    public static final String TABLENAME = "ANMU_SPECIAL_PRICE";

    /**
     * Column metadata for queries: position, Java type, field name, primary-key flag and SQL name;
     * only Id is the key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tree_name = new Property(1, String.class, "tree_name", false, "TREE_NAME");
        public final static Property Length = new Property(2, Double.class, "length", false, "LENGTH");
        public final static Property Diameter = new Property(3, int.class, "diameter", false, "DIAMETER");
        public final static Property Price = new Property(4, double.class, "price", false, "PRICE");
    }

    public AnmuSpecialPriceDao(DaoConfig config) {
        super(config);
    }

    public AnmuSpecialPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Passing ifNotExists as true adds IF NOT EXISTS, so the call succeeds when the table is
     * already present. DIAMETER and PRICE are NOT NULL, matching their primitive int and double
     * fields.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANMU_SPECIAL_PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TREE_NAME\" TEXT ," + // 1: tree_name
                "\"LENGTH\" REAL ," + // 2: length
                "\"DIAMETER\" INTEGER NOT NULL ," + // 3: diameter
                "\"PRICE\" REAL NOT NULL);"); // 4: price
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANMU_SPECIAL_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnmuSpecialPrice entity) {
        // The statement is reused and null fields are skipped rather than bound, so clearing first
        // makes a null tree_name or length go in as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id lets the autoincrement key supply one on insert.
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
        // Primitives are bound unconditionally; diameter (index 3) goes to slot 4 and price to
        // slot 5.
        stmt.bindLong(4, entity.getDiameter());
        stmt.bindDouble(5, entity.getPrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnmuSpecialPrice entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AnmuSpecialPrice readEntity(Cursor cursor, int offset) {
        // Builds an entity from columns offset to offset+4; only the boxed id, tree_name and
        // length are null-checked.
        AnmuSpecialPrice entity = new AnmuSpecialPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tree_name
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // length
            cursor.getInt(offset + 3), // diameter
            cursor.getDouble(offset + 4) // price
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnmuSpecialPrice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTree_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLength(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setDiameter(cursor.getInt(offset + 3));
        entity.setPrice(cursor.getDouble(offset + 4));
     }

    /**
     * Writes SQLite's new row id back into the entity, after which hasKey returns true.
     */
    @Override
    protected final Long updateKeyAfterInsert(AnmuSpecialPrice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnmuSpecialPrice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnmuSpecialPrice entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
