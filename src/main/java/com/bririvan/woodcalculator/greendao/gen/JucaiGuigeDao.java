/*
 * Persists JucaiGuige objects in the JUCAI_GUIGE table through greenDAO's AbstractDao. The table
 * has an autoincrement _id, a nullable NAME, three NOT NULL REAL columns (chang, kuan, hou) and a
 * NOT NULL integer COUNT. createTable and dropTable manage the schema. bindValues and the
 * readEntity pair move data between objects and rows, using the column order fixed by the
 * Properties ordinals.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JucaiGuigeDao extends AbstractDao<JucaiGuige, Long> {

    public static final String TABLENAME = "JUCAI_GUIGE";

    /**
     * Ordinal n is bound at n + 1 and read at offset + n. For example, Count (ordinal 5) is bound
     * at 6 and read at offset + 5.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Chang = new Property(2, double.class, "chang", false, "CHANG");
        public final static Property Kuan = new Property(3, double.class, "kuan", false, "KUAN");
        public final static Property Hou = new Property(4, double.class, "hou", false, "HOU");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
    }

    public JucaiGuigeDao(DaoConfig config) {
        super(config);
    }

    public JucaiGuigeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * chang, kuan, hou and COUNT are NOT NULL because they back primitive fields. Only _id and
     * NAME accept NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JUCAI_GUIGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"CHANG\" REAL NOT NULL ," + // 2: chang
                "\"KUAN\" REAL NOT NULL ," + // 3: kuan
                "\"HOU\" REAL NOT NULL ," + // 4: hou
                "\"COUNT\" INTEGER NOT NULL);"); // 5: count
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUCAI_GUIGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JucaiGuige entity) {
        // Clearing matters because a null name is skipped. The NAME slot must then be NULL rather
        // than hold a value left from an earlier binding.
        stmt.clearBindings();

        // With id null, slot 1 stays NULL and AUTOINCREMENT picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // The three doubles and the count are always bound. The int count is widened to long for
        // bindLong.
        stmt.bindDouble(3, entity.getChang());
        stmt.bindDouble(4, entity.getKuan());
        stmt.bindDouble(5, entity.getHou());
        stmt.bindLong(6, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JucaiGuige entity) {
        // Converts the platform statement so that this overload reuses the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id comes from the first of this entity's columns, at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public JucaiGuige readEntity(Cursor cursor, int offset) {
        // id and name go through isNull so that NULL becomes Java null. The four primitive columns
        // are NOT NULL and are read directly.
        JucaiGuige entity = new JucaiGuige( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getDouble(offset + 2), // chang
            cursor.getDouble(offset + 3), // kuan
            cursor.getDouble(offset + 4), // hou
            cursor.getInt(offset + 5) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JucaiGuige entity, int offset) {
        // Overwrites each field of an existing instance from the row, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChang(cursor.getDouble(offset + 2));
        entity.setKuan(cursor.getDouble(offset + 3));
        entity.setHou(cursor.getDouble(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(JucaiGuige entity, long rowId) {
        // _id is the SQLite rowid, so the insert's row id becomes the object's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JucaiGuige entity) {
        // Returns null rather than failing when given no entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JucaiGuige entity) {
        // The entity must be non-null. A stored object has a non-null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits updating objects after they are loaded, as the in-place readEntity does.
        return true;
    }

}
