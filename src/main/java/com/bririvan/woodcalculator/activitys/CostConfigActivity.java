/*
 * Lists the stored cost items through SimpleListActivity, each labelled with its operator in
 * parentheses. New items come from a dialog whose two action buttons decide the operator. Adding
 * inserts straight into the DAO and then calls changed(); deleting removes the record through the
 * DAO.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.base.SimpleListActivity;
import com.bririvan.woodcalculator.greendao.bean.CostConfigs;

import java.util.List;

/** The cost items of a receipt: each is added to (+) or taken from (−) the total price. */
public class CostConfigActivity extends SimpleListActivity<CostConfigs> {
    @Override
    protected String getScreenTitle() {
        return "费用设置";
    }

    @Override
    protected List<CostConfigs> loadData() {
        return App.getDaoSession().getCostConfigsDao().loadAll();
    }

    @Override
    protected String getName(CostConfigs item) {
        return item.getName() + "（" + item.getOperator() + "）";
    }

    @Override
    protected void onAdd() {
        final EditText et = new EditText(this);
        et.setHint("请输入费用名称，如：运费");
        // One listener serves both buttons, told apart by which: the positive button stores "+"
        // and the negative button stores "-".
        DialogInterface.OnClickListener add = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = et.getText().toString().trim();
                // An empty name only shows a toast. The dialog has already closed at that point,
                // so the user must open it again.
                if (name.isEmpty()) {
                    toastShort("名称不能为空");
                    return;
                }
                App.getDaoSession().getCostConfigsDao().insert(new CostConfigs(null, name, which == DialogInterface.BUTTON_POSITIVE ? "+" : "-"));
                changed();
            }
        };
        // Cancel is the neutral button and has no listener, so it only closes the dialog and
        // nothing is inserted.
        new AlertDialog.Builder(this).setTitle("添加费用").setView(et)
                .setPositiveButton("加到总价(+)", add)
                .setNegativeButton("从总价减去(-)", add)
                .setNeutralButton("取消", null)
                .show();
    }

    @Override
    protected void delete(CostConfigs item) {
        App.getDaoSession().getCostConfigsDao().delete(item);
    }
}
