/*
 * Base type for one migration step that changes a SQLiteDatabase during an upgrade.
 */
package com.bririvan.woodcalculator.greendao.dbupdate;

import android.database.sqlite.SQLiteDatabase;

public abstract class AbstractMigratorHelper {
    /**
     * Executed on upgrade
     */
    public abstract void onUpgrade(SQLiteDatabase db);
}
