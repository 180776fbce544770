/*
 * Stores FCMessage objects in the SQLite table FCMESSAGE through greenDAO's AbstractDao. Each row
 * has an auto-incrementing _id, four nullable text columns (MSG_ID, FROM_USERNAME, TO_USERNAME,
 * CONTENT), a non-null CREATE_TIME and a non-null IS_READ flag. bindValues turns an entity into
 * statement parameters, the readEntity methods turn a cursor row back into an entity, and
 * updateKeyAfterInsert writes the assigned row id back. Column order is shared by Properties,
 * createTable, binding and reading: offsets 0 to 6, bind indexes 1 to 7.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.FCMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FCMessageDao extends AbstractDao<FCMessage, Long> {

    public static final String TABLENAME = "FCMESSAGE";

    /**
     * Ordinals double as cursor offsets. Is_read is declared boolean but lives in an INTEGER
     * column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg_id = new Property(1, String.class, "msg_id", false, "MSG_ID");
        public final static Property From_username = new Property(2, String.class, "from_username", false, "FROM_USERNAME");
        public final static Property To_username = new Property(3, String.class, "to_username", false, "TO_USERNAME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Is_read = new Property(6, boolean.class, "is_read", false, "IS_READ");
    }

    public FCMessageDao(DaoConfig config) {
        super(config);
    }

    public FCMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so IS_READ is an INTEGER NOT NULL that holds 1 or 0 when
        // written through bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"FCMESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" TEXT ," + // 1: msg_id
                "\"FROM_USERNAME\" TEXT ," + // 2: from_username
                "\"TO_USERNAME\" TEXT ," + // 3: to_username
                "\"CONTENT\" TEXT ," + // 4: content
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: create_time
                "\"IS_READ\" INTEGER NOT NULL);"); // 6: is_read
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FCMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FCMessage entity) {
        // Clearing matters because null strings are skipped below. Without the reset, a skipped
        // index would keep the value bound for the previous entity.
        stmt.clearBindings();

        // If id is null, _id is left NULL and SQLite assigns an AUTOINCREMENT key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each text field is bound only when non-null, so a null msg_id, username or content is
        // stored as SQL NULL.
        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(2, msg_id);
        }

        String from_username = entity.getFrom_username();
        if (from_username != null) {
            stmt.bindString(3, from_username);
        }

        String to_username = entity.getTo_username();
        if (to_username != null) {
            stmt.bindString(4, to_username);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // create_time is a primitive long and always bound, as the column is NOT NULL.
        stmt.bindLong(6, entity.getCreate_time());
        // The boolean is encoded as true to 1 and false to 0.
        stmt.bindLong(7, entity.getIs_read() ? 1L: 0L);
    }

    /**
     * Delegates to the DatabaseStatement overload by wrapping the Android statement, so binding
     * logic exists once.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FCMessage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key column at offset and yields null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FCMessage readEntity(Cursor cursor, int offset) {
        // is_read is decoded as any nonzero value means true. A stored 1 gives true, 0 gives
        // false, and a value such as 5 written by other SQL also gives true.
        FCMessage entity = new FCMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msg_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // from_username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // to_username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getLong(offset + 5), // create_time
            cursor.getShort(offset + 6) != 0 // is_read
        );
        return entity;
    }

    /**
     * Refills every field of an existing entity in place from the row at offset, applying the same
     * null and boolean decoding as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, FCMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrom_username(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTo_username(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
        entity.setIs_read(cursor.getShort(offset + 6) != 0);
     }

    /**
     * Copies the SQLite row id into the entity. After inserting a message with id null and getting
     * rowId 3, getId returns 3.
     */
    @Override
    protected final Long updateKeyAfterInsert(FCMessage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(FCMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null. True means it already carries a key.
     */
    @Override
    public boolean hasKey(FCMessage entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, so the base class treats FCMessage entities as updateable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
