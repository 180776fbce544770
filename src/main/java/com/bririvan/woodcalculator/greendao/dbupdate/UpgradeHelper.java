package com.bririvan.woodcalculator.greendao.dbupdate;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.greendao.gen.AnmuSpecialPriceDao;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryDao;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryDetailDao;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryDetailNewDao;
import com.bririvan.woodcalculator.greendao.gen.CalculatorHistoryNewDao;
import com.bririvan.woodcalculator.greendao.gen.CalculatorLimuHistoryDao;
import com.bririvan.woodcalculator.greendao.gen.CompanyInfoDao;
import com.bririvan.woodcalculator.greendao.gen.CostConfigHistoryValuesDao;
import com.bririvan.woodcalculator.greendao.gen.CostConfigsDao;
import com.bririvan.woodcalculator.greendao.gen.DaoMaster;
import com.bririvan.woodcalculator.greendao.gen.FCConversationDao;
import com.bririvan.woodcalculator.greendao.gen.FCMessageDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistory2Dao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistoryDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistoryDetail2Dao;
import com.bririvan.woodcalculator.greendao.gen.JucaiCalculatorHistoryDetailDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiDengjiDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiGuigeDao;
import com.bririvan.woodcalculator.greendao.gen.JucaiYuanliaoDao;
import com.bririvan.woodcalculator.greendao.gen.OneParameterCaijiInfoDao;
import com.bririvan.woodcalculator.greendao.gen.PriceDao;
import com.bririvan.woodcalculator.greendao.gen.ShouLiaoDao;
import com.bririvan.woodcalculator.greendao.gen.SpecialCaijiConfigInfoDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigCacheLimuValuesDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigCacheValuesDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigHistoryValuesDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigLimuDao;
import com.bririvan.woodcalculator.greendao.gen.TitleConfigsDao;
import com.bririvan.woodcalculator.greendao.gen.TwoParameterCaijiInfoDao;
import com.bririvan.woodcalculator.greendao.gen.YuanMuDengjiDao;

import org.greenrobot.greendao.database.Database;

/**
 * Overriding onUpgrade replaces DevOpenHelper's own upgrade, which drops and recreates every
 * table, so user data survives a version bump.
 */
public class UpgradeHelper extends DaoMaster.DevOpenHelper {
    private static final String TAG = "UpgradeHelper";

    /**
     * Passes through to the generated helper; name is the database file name, and factory may be
     * null to use the default cursors.
     */
    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");

        // Each check is a separate if, not else-if, so every step above oldVersion runs in
        // ascending order. From 10, steps 11 and 12 run; from 2, all of them run. Later steps rely
        // on earlier ones: step 4 alters the table created here, and step 7 alters JucaiYuanliao
        // from step 6; a column that such a table was created with is not added again. New
        // versions go at the end.
        if (oldVersion < 3) {
            //add history table
            CalculatorHistoryDao.createTable(db, true);
            CalculatorHistoryDetailDao.createTable(db, true);
        }
        if (oldVersion<4){
            // Existing rows read NULL in the new column. From below 3, step 3 has created the
            // table with it already, and the ALTER would fail.
            String addColumnSQL = String.format("alter table %s add %s text null;", CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Save_pics.name);
            if (!hasColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Save_pics.name)) {
                db.execSQL(addColumnSQL);
            }
        }
        if (oldVersion < 5) {
            upgradeVersion5(db);
        }
        if (oldVersion < 6) {
            upgradeVersion6(db);
        }
        if (oldVersion < 7) {
            upgradeVersion7(db);
        }
        if (oldVersion < 8) {
            upgradeVersion8(db);
        }

        if (oldVersion < 9) {
            upgradeVersion9(db);
        }
        if (oldVersion < 10) {
            upgradeVersion10(db);
        }
        if (oldVersion < 11) {
            upgradeVersion11(db);
        }
        if (oldVersion < 12) {
            upgradeVersion12(db);
        }
    }

    /**
     * createTable with true issues CREATE TABLE IF NOT EXISTS, so a table that already exists is
     * left as it is, even if its columns differ from the current schema.
     */
    private void upgradeVersion12(Database db) {
        TitleConfigLimuDao.createTable(db, true);
        TitleConfigCacheLimuValuesDao.createTable(db, true);
        CalculatorLimuHistoryDao.createTable(db, true);

    }

    private void upgradeVersion11(Database db) {
        OneParameterCaijiInfoDao.createTable(db, true);
        TwoParameterCaijiInfoDao.createTable(db, true);
    }

    /**
     * Step 10 only creates one table, so running it against a database that already has that table
     * changes nothing.
     */
    private void upgradeVersion10(Database db) {
        SpecialCaijiConfigInfoDao.createTable(db, true);
    }

    private void upgradeVersion9(Database db) {
        FCMessageDao.createTable(db, true);
        FCConversationDao.createTable(db, true);
    }

    private void upgradeVersion8(Database db) {
        JucaiCalculatorHistory2Dao.createTable(db, true);
        JucaiCalculatorHistoryDetail2Dao.createTable(db, true);
    }

    private void upgradeVersion7(Database db) {
        TitleConfigsDao.createTable(db, true);
        TitleConfigHistoryValuesDao.createTable(db, true);
        TitleConfigCacheValuesDao.createTable(db, true);
        CostConfigsDao.createTable(db, true);
        CostConfigHistoryValuesDao.createTable(db, true);
        // JucaiYuanliao rows that exist before the column is added read 1 afterwards; hasColumn
        // skips the ALTER when the table already has the column.
        addTableLongColumnSetDefault(db, JucaiYuanliaoDao.TABLENAME, JucaiYuanliaoDao.Properties.Page_type.name, 1);
    }

    private void upgradeVersion6(Database db) {
        JucaiGuigeDao.createTable(db, true);
        JucaiDengjiDao.createTable(db, true);
        YuanMuDengjiDao.createTable(db, true);
        JucaiYuanliaoDao.createTable(db, true);
        // These two calls add NOT NULL columns without a hasColumn check, so the price table must
        // not have them yet. Existing rows take the literal default given here.
        addTableTextColumnSetDefault(db, PriceDao.TABLENAME, PriceDao.Properties.Dengji_name.name, "一级");
        addTableTextColumnSetDefault(db, PriceDao.TABLENAME, PriceDao.Properties.Price_unit.name, "元/m³");

        // Step 6 creates these tables after altering the price table; none of them depends on the
        // price columns.
        AnmuSpecialPriceDao.createTable(db, true);
        CalculatorHistoryNewDao.createTable(db, true);
        CalculatorHistoryDetailNewDao.createTable(db, true);

        JucaiCalculatorHistoryDao.createTable(db, true);
        JucaiCalculatorHistoryDetailDao.createTable(db, true);
    }

    private void upgradeVersion5(Database db) {
        // The text columns in step 5 are guarded by hasColumn, so a table that step 3 created from
        // the current schema already has them and is skipped.
        addTableTextColumn(db, CalculatorHistoryDetailDao.TABLENAME, CalculatorHistoryDetailDao.Properties.Length.name);

        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Jisuan_biaozhun.name);
        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Provide_address.name);
        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Provide_contact.name);
        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Provide_contact_phone.name);
        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Receive_address.name);
        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Receive_contact.name);
        addTableTextColumn(db, CalculatorHistoryDao.TABLENAME, CalculatorHistoryDao.Properties.Receive_contact_phone.name);

        // Created in step 5 before the ShouLiao columns are added; nothing in this step reads from
        // it.
        CompanyInfoDao.createTable(db, true);

        // addTableLongColumn has no hasColumn guard, so these two ALTERs require that the ShouLiao
        // table lacks both columns; otherwise SQLite reports a duplicate column and the upgrade
        // stops here.
        addTableLongColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_provide_id.name);
        addTableLongColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_receive_id.name);
        addTableTextColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_provide_address.name);
        addTableTextColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_provide_contact.name);
        addTableTextColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_provide_contact_phone.name);
        addTableTextColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_receive_address.name);
        addTableTextColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_receive_contact.name);
        addTableTextColumn(db, ShouLiaoDao.TABLENAME, ShouLiaoDao.Properties.Shouliao_receive_contact_phone.name);

        // This runs on every upgrade that starts below version 5, after that step's schema changes
        // have been applied.
        SystemConfig.addZhanbiConf("不计算百分比", 1, 1000);
    }

    /**
     * Adds a nullable INTEGER column, so existing rows read NULL. It does not check for an
     * existing column first.
     */
    private void addTableLongColumn(Database db, String tablename, String columnName) {
        String addColumnSQL = String.format("alter table %s add %s INTEGER;", tablename, columnName);
        db.execSQL(addColumnSQL);
    }

    /**
     * Returns without executing anything when the column already exists, so calling it twice for
     * the same column is harmless.
     */
    private void addTableTextColumn(Database db, String tablename, String columnName) {
        if (hasColumn(db, tablename, columnName)) return;
        String addColumnSQL = String.format("alter table %s add %s text null;", tablename, columnName);
        db.execSQL(addColumnSQL);
    }

    /**
     * SQLite only accepts an added NOT NULL column when a non-null default is given; that default
     * fills every existing row. The value is placed between single quotes as a text literal.
     */
    private void addTableTextColumnSetDefault(Database db, String tablename, String columnName, String defaultValue) {
        String addColumnSQL = String.format("alter table %s add %s text NOT NULL Default '%s';", tablename, columnName, defaultValue);
        db.execSQL(addColumnSQL);
    }

    /**
     * The default is written as a quoted literal, for example '1' for 1; INTEGER affinity stores
     * it as the integer 1 in existing rows.
     */
    private void addTableLongColumnSetDefault(Database db, String tablename, String columnName, int defaultValue) {
        if (hasColumn(db, tablename, columnName)) return;
        String addColumnSQL = String.format("alter table %s add %s INTEGER Default '%s';", tablename, columnName, String.valueOf(defaultValue));
        db.execSQL(addColumnSQL);
    }

    /**
     * A table that an earlier step created from the current schema already has the column.
     */
    private boolean hasColumn(Database db, String tablename, String columnName) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + tablename + ")", null);
        boolean has = false;
        while (cursor.moveToNext()) {
            // SQLite column names are case-insensitive, so the comparison ignores case.
            has |= columnName.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("name")));
        }
        // The cursor is closed before returning so that repeated checks during an upgrade do not
        // leave cursors open.
        cursor.close();
        return has;
    }

}
