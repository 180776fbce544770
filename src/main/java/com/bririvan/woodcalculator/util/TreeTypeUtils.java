/*
 * Shows a dialog for a new tree type name and stores it through greenDAO's TreeTypeDao, then
 * reports the outcome to the caller's AddTreeTypeCallBack.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.greendao.gen.TreeTypeDao;

public class TreeTypeUtils {
    /** Asks for a new tree type; an empty or already stored name is refused. */
    public static void showAddTreeType(final Activity activity, final AddTreeTypeCallBack callBack) {
        final EditText et = new EditText(activity);
        et.setHint("请输入新树种名");
        // Input is capped at 20 characters, so names added here never exceed that length.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        new AlertDialog.Builder(activity)
                .setTitle("添加树种")
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Surrounding spaces are trimmed before both checks and before saving, so
                        // " 松木 " is checked and stored as "松木".
                        String name = et.getText().toString().trim();
                        // The button still closes the dialog, so after an empty or duplicate name
                        // neither callback runs.
                        if (name.isEmpty()) {
                            Toast.makeText(activity, "名称不能为空", Toast.LENGTH_SHORT).show();
                        } else if (App.getDaoSession().getTreeTypeDao().queryBuilder().where(TreeTypeDao.Properties.Tree_name.eq(name)).count() > 0) {
                            Toast.makeText(activity, "该树种名称已存在", Toast.LENGTH_SHORT).show();
                        } else {
                            TreeType treeType = new TreeType(null, name);
                            App.getDaoSession().getTreeTypeDao().insert(treeType);
                            // onAdded receives the entity that was just inserted; callBack must
                            // not be null, since it is called without a check.
                            callBack.onAdded(treeType);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the dialog by back press or an outside touch calls neither
                        // callback; only this button reports a cancel.
                        callBack.onCanceled();
                    }
                })
                .show();
    }

    public interface AddTreeTypeCallBack {
        void onAdded(TreeType treeType);

        void onCanceled();
    }
}
