/*
 * Stores FCConversation objects in the SQLite table FCCONVERSATION through greenDAO's AbstractDao.
 * Each row has an auto-incrementing _id, nullable text for the target user's name, nickname and
 * head, the last message and USER_NAME, and non-null integers for the VIP flag, last time and
 * unread count. bindValues writes an entity into insert or update statements, the two readEntity
 * methods build or refill an entity from a cursor row, and updateKeyAfterInsert stores the id that
 * SQLite assigns. All of them rely on one order, _id through USER_NAME at offsets 0 to 8 and bind
 * indexes 1 to 9. createTable and Properties use the same order, so changing one means changing
 * every one.
 */
package com.bririvan.woodcalculator.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bririvan.woodcalculator.greendao.bean.FCConversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FCConversationDao extends AbstractDao<FCConversation, Long> {

    public static final String TABLENAME = "FCCONVERSATION";

    /**
     * Each ordinal is the column's cursor offset and its bind index minus one, and only Id is the
     * primary key. String properties may be null, while primitive ones map to NOT NULL columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Target_username = new Property(1, String.class, "target_username", false, "TARGET_USERNAME");
        public final static Property Target_user_nick_name = new Property(2, String.class, "target_user_nick_name", false, "TARGET_USER_NICK_NAME");
        public final static Property Target_user_head = new Property(3, String.class, "target_user_head", false, "TARGET_USER_HEAD");
        public final static Property Target_is_vip = new Property(4, int.class, "target_is_vip", false, "TARGET_IS_VIP");
        public final static Property Last_msg = new Property(5, String.class, "last_msg", false, "LAST_MSG");
        public final static Property Last_time = new Property(6, long.class, "last_time", false, "LAST_TIME");
        public final static Property Unread_count = new Property(7, int.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property User_name = new Property(8, String.class, "user_name", false, "USER_NAME");
    }

    public FCConversationDao(DaoConfig config) {
        super(config);
    }

    public FCConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TARGET_IS_VIP is an INTEGER column read back with getInt, so whatever int the entity
        // holds comes back unchanged, not just 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"FCCONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TARGET_USERNAME\" TEXT ," + // 1: target_username
                "\"TARGET_USER_NICK_NAME\" TEXT ," + // 2: target_user_nick_name
                "\"TARGET_USER_HEAD\" TEXT ," + // 3: target_user_head
                "\"TARGET_IS_VIP\" INTEGER NOT NULL ," + // 4: target_is_vip
                "\"LAST_MSG\" TEXT ," + // 5: last_msg
                "\"LAST_TIME\" INTEGER NOT NULL ," + // 6: last_time
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 7: unread_count
                "\"USER_NAME\" TEXT);"); // 8: user_name
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FCCONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FCConversation entity) {
        // Every parameter is reset first, so each null field skipped below is stored as SQL NULL
        // rather than a value left from the previous entity bound to this reused statement.
        stmt.clearBindings();

        // A null id leaves _id NULL, and SQLite then picks the next AUTOINCREMENT value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String target_username = entity.getTarget_username();
        if (target_username != null) {
            stmt.bindString(2, target_username);
        }

        String target_user_nick_name = entity.getTarget_user_nick_name();
        if (target_user_nick_name != null) {
            stmt.bindString(3, target_user_nick_name);
        }

        String target_user_head = entity.getTarget_user_head();
        if (target_user_head != null) {
            stmt.bindString(4, target_user_head);
        }
        // Primitive fields are bound without a null check because their columns are NOT NULL.
        // target_is_vip and unread_count widen from int to long.
        stmt.bindLong(5, entity.getTarget_is_vip());

        String last_msg = entity.getLast_msg();
        if (last_msg != null) {
            stmt.bindString(6, last_msg);
        }
        // last_time is a long and is bound as-is into an INTEGER column.
        stmt.bindLong(7, entity.getLast_time());
        stmt.bindLong(8, entity.getUnread_count());

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(9, user_name);
        }
    }

    /**
     * Wraps the raw Android SQLiteStatement as a greenDAO DatabaseStatement, so both statement
     * types go through the same binding code above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FCConversation entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Returns null when _id is NULL, otherwise the stored key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FCConversation readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the entity's constructor order. Text columns are
        // null-checked so SQL NULL becomes Java null, and NOT NULL columns are read directly.
        FCConversation entity = new FCConversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // target_username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // target_user_nick_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // target_user_head
            cursor.getInt(offset + 4), // target_is_vip
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // last_msg
            cursor.getLong(offset + 6), // last_time
            cursor.getInt(offset + 7), // unread_count
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // user_name
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, including its id, from the row at offset. The
     * base class uses this form to refresh an object already held in memory.
     */
    @Override
    public void readEntity(Cursor cursor, FCConversation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTarget_username(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTarget_user_nick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTarget_user_head(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTarget_is_vip(cursor.getInt(offset + 4));
        entity.setLast_msg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLast_time(cursor.getLong(offset + 6));
        entity.setUnread_count(cursor.getInt(offset + 7));
        entity.setUser_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    /**
     * Called after an insert with the row id SQLite returned. For example, rowId 12 sets id to 12,
     * so later updates and deletes find that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(FCConversation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(FCConversation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity. Returns false for an object that was never inserted and never given
     * an id.
     */
    @Override
    public boolean hasKey(FCConversation entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true, which lets the base class treat FCConversation entities as updateable; the
     * setters used by the three-argument readEntity support this.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
