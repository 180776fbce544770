/*
 * Maps ShouLiao objects to rows of the SHOU_LIAO SQLite table through greenDAO's AbstractDao. Each
 * row holds a name, two Long ids and, for both the provide and the receive side, an address, a
 * contact and a contact phone; every column except the key accepts NULL. bindValues writes an
 * entity into a statement in Properties order, readEntity reads a cursor row back either into a
 * new object or into an existing one, and updateKeyAfterInsert writes the key SQLite assigns back
 * into the entity. The Properties ordinals, the CREATE TABLE order, the bind indices and the
 * cursor indices must all stay aligned.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.ShouLiao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ShouLiaoDao extends AbstractDao<ShouLiao, Long> {

    public static final String TABLENAME = "SHOU_LIAO";

    /**
     * The first argument of each descriptor is the 0-based cursor position and the last is the SQL
     * column name; all types are boxed or String, matching a schema where no column besides _id is
     * NOT NULL.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Shouliao_name = new Property(1, String.class, "shouliao_name", false, "SHOULIAO_NAME");
        /**
         * Stored as a plain INTEGER column; the schema declares no foreign key, so nothing in this
         * table checks that the value names an existing row.
         */
        public final static Property Shouliao_provide_id = new Property(2, Long.class, "shouliao_provide_id", false, "SHOULIAO_PROVIDE_ID");
        public final static Property Shouliao_receive_id = new Property(3, Long.class, "shouliao_receive_id", false, "SHOULIAO_RECEIVE_ID");
        public final static Property Shouliao_provide_address = new Property(4, String.class, "shouliao_provide_address", false, "SHOULIAO_PROVIDE_ADDRESS");
        public final static Property Shouliao_provide_contact = new Property(5, String.class, "shouliao_provide_contact", false, "SHOULIAO_PROVIDE_CONTACT");
        public final static Property Shouliao_provide_contact_phone = new Property(6, String.class, "shouliao_provide_contact_phone", false, "SHOULIAO_PROVIDE_CONTACT_PHONE");
        public final static Property Shouliao_receive_address = new Property(7, String.class, "shouliao_receive_address", false, "SHOULIAO_RECEIVE_ADDRESS");
        public final static Property Shouliao_receive_contact = new Property(8, String.class, "shouliao_receive_contact", false, "SHOULIAO_RECEIVE_CONTACT");
        public final static Property Shouliao_receive_contact_phone = new Property(9, String.class, "shouliao_receive_contact_phone", false, "SHOULIAO_RECEIVE_CONTACT_PHONE");
    }

    public ShouLiaoDao(DaoConfig config) {
        super(config);
    }

    public ShouLiaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "SHOU_LIAO", letting the call run
        // against a database that already has the table; false makes SQLite throw in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOU_LIAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SHOULIAO_NAME\" TEXT ," + // 1: shouliao_name
                "\"SHOULIAO_PROVIDE_ID\" INTEGER ," + // 2: shouliao_provide_id
                "\"SHOULIAO_RECEIVE_ID\" INTEGER ," + // 3: shouliao_receive_id
                "\"SHOULIAO_PROVIDE_ADDRESS\" TEXT ," + // 4: shouliao_provide_address
                "\"SHOULIAO_PROVIDE_CONTACT\" TEXT ," + // 5: shouliao_provide_contact
                "\"SHOULIAO_PROVIDE_CONTACT_PHONE\" TEXT ," + // 6: shouliao_provide_contact_phone
                "\"SHOULIAO_RECEIVE_ADDRESS\" TEXT ," + // 7: shouliao_receive_address
                "\"SHOULIAO_RECEIVE_CONTACT\" TEXT ," + // 8: shouliao_receive_contact
                "\"SHOULIAO_RECEIVE_CONTACT_PHONE\" TEXT);"); // 9: shouliao_receive_contact_phone
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is missing does nothing instead
        // of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOU_LIAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShouLiao entity) {
        // Bindings from the previous entity bound to this reused statement are cleared, so a field
        // that is null now is written as NULL rather than keeping an older value.
        stmt.clearBindings();

        // Leaving a null id unbound lets the AUTOINCREMENT primary key choose the value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each field is bound at its property ordinal plus one, so shouliao_name (ordinal 1) is
        // parameter 2 and shouliao_receive_contact_phone (ordinal 9) is parameter 10.
        String shouliao_name = entity.getShouliao_name();
        if (shouliao_name != null) {
            stmt.bindString(2, shouliao_name);
        }

        // The two id columns are bound as longs, matching their INTEGER type; a null id is skipped
        // and stored as NULL.
        Long shouliao_provide_id = entity.getShouliao_provide_id();
        if (shouliao_provide_id != null) {
            stmt.bindLong(3, shouliao_provide_id);
        }

        Long shouliao_receive_id = entity.getShouliao_receive_id();
        if (shouliao_receive_id != null) {
            stmt.bindLong(4, shouliao_receive_id);
        }

        // The six address, contact and phone fields are all bound as strings; each null one is
        // skipped and becomes NULL.
        String shouliao_provide_address = entity.getShouliao_provide_address();
        if (shouliao_provide_address != null) {
            stmt.bindString(5, shouliao_provide_address);
        }

        String shouliao_provide_contact = entity.getShouliao_provide_contact();
        if (shouliao_provide_contact != null) {
            stmt.bindString(6, shouliao_provide_contact);
        }

        String shouliao_provide_contact_phone = entity.getShouliao_provide_contact_phone();
        if (shouliao_provide_contact_phone != null) {
            stmt.bindString(7, shouliao_provide_contact_phone);
        }

        String shouliao_receive_address = entity.getShouliao_receive_address();
        if (shouliao_receive_address != null) {
            stmt.bindString(8, shouliao_receive_address);
        }

        String shouliao_receive_contact = entity.getShouliao_receive_contact();
        if (shouliao_receive_contact != null) {
            stmt.bindString(9, shouliao_receive_contact);
        }

        String shouliao_receive_contact_phone = entity.getShouliao_receive_contact_phone();
        if (shouliao_receive_contact_phone != null) {
            stmt.bindString(10, shouliao_receive_contact_phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShouLiao entity) {
        // Wraps the platform statement so both overloads share one binding order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset + 0; a NULL
        // key becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShouLiao readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, offset + 0 through offset + 9; with offset 0 the name
        // comes from column 1 and the receive contact phone from column 9.
        ShouLiao entity = new ShouLiao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // shouliao_name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // shouliao_provide_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shouliao_receive_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shouliao_provide_address
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shouliao_provide_contact
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // shouliao_provide_contact_phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shouliao_receive_address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shouliao_receive_contact
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // shouliao_receive_contact_phone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShouLiao entity, int offset) {
        // Overwrites all ten fields of an existing object from the cursor, using the same
        // positions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShouliao_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShouliao_provide_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShouliao_receive_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShouliao_provide_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShouliao_provide_contact(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShouliao_provide_contact_phone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShouliao_receive_address(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShouliao_receive_contact(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShouliao_receive_contact_phone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(ShouLiao entity, long rowId) {
        // Copies the row id SQLite returned after insert into the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShouLiao entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShouLiao entity) {
        // Needs a non-null entity; a null id means the entity has no stored key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update stored rows of this entity.
        return true;
    }

}
