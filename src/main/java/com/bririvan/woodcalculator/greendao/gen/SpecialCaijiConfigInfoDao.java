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

/**
 * Data access for SpecialCaijiConfigInfo rows, keyed by the Long id stored in the SQLite "_id" column.
 */
public class SpecialCaijiConfigInfoDao extends AbstractDao<SpecialCaijiConfigInfo, Long> {

    public static final String TABLENAME = "SPECIAL_CAIJI_CONFIG_INFO";

    /**
     * Properties of entity SpecialCaijiConfigInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Biaozhun_name = new Property(1, String.class, "biaozhun_name", false, "BIAOZHUN_NAME");
        public final static Property Biaozhun_type = new Property(2, int.class, "biaozhun_type", false, "BIAOZHUN_TYPE");
        public final static Property Math_expression = new Property(3, String.class, "math_expression", false, "MATH_EXPRESSION");
    }


    public SpecialCaijiConfigInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SpecialCaijiConfigInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPECIAL_CAIJI_CONFIG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BIAOZHUN_NAME\" TEXT ," + // 1: biaozhun_name
                "\"BIAOZHUN_TYPE\" INTEGER NOT NULL ," + // 2: biaozhun_type
                "\"MATH_EXPRESSION\" TEXT);"); // 3: math_expression
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPECIAL_CAIJI_CONFIG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpecialCaijiConfigInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String biaozhun_name = entity.getBiaozhun_name();
        if (biaozhun_name != null) {
            stmt.bindString(2, biaozhun_name);
        }
        stmt.bindLong(3, entity.getBiaozhun_type());
 
        String math_expression = entity.getMath_expression();
        if (math_expression != null) {
            stmt.bindString(4, math_expression);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpecialCaijiConfigInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SpecialCaijiConfigInfo readEntity(Cursor cursor, int offset) {
        SpecialCaijiConfigInfo entity = new SpecialCaijiConfigInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // biaozhun_name
            cursor.getInt(offset + 2), // biaozhun_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // math_expression
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpecialCaijiConfigInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBiaozhun_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBiaozhun_type(cursor.getInt(offset + 2));
        entity.setMath_expression(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SpecialCaijiConfigInfo entity, long rowId) {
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
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
