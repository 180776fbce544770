/*
 * Maps TreeType entities to the TREE_TYPE table, which holds an auto-increment _id and a nullable
 * TREE_NAME text column, for greenDAO's AbstractDao. The base class drives all calls. bindValues
 * writes the id and tree name into insert or update statements. readKey and readEntity rebuild
 * entities from query cursors at a column offset. updateKeyAfterInsert stores the generated id
 * back on the entity. The Properties order, the schema order, the bind indexes and the cursor
 * offsets all have to stay aligned.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.TreeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TreeTypeDao extends AbstractDao<TreeType, Long> {

    public static final String TABLENAME = "TREE_TYPE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Tree_name is property 1, column TREE_NAME, bind index 2 and cursor offset+1.
         */
        public final static Property Tree_name = new Property(1, String.class, "tree_name", false, "TREE_NAME");
    }

    public TreeTypeDao(DaoConfig config) {
        super(config);
    }

    public TreeTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In AUTOINCREMENT mode SQLite does not reuse ids of deleted rows for new rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TREE_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TREE_NAME\" TEXT);"); // 1: tree_name
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TREE_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TreeType entity) {
        // Because bindings are cleared first, a null tree_name writes NULL instead of the previous
        // entity's name.
        stmt.clearBindings();

        Long id = entity.getId();
        // Only a non-null id is bound. Left unbound, the id is assigned by SQLite on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tree_name = entity.getTree_name();
        if (tree_name != null) {
            stmt.bindString(2, tree_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TreeType entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, so the base class can look up an entity by id without
        // building the whole object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TreeType readEntity(Cursor cursor, int offset) {
        TreeType entity = new TreeType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tree_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TreeType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL TREE_NAME sets the entity's name to null rather than an empty string.
        entity.setTree_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(TreeType entity, long rowId) {
        // Once inserted, the entity carries the new id, so hasKey becomes true for it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TreeType entity) {
        // Accepts null and returns null, unlike hasKey below, which needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TreeType entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // With true, the base class may update rows and reload entities in place.
        return true;
    }

}
