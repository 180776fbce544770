/*
 * Subclasses supply the title, the data source, a display name for each item, and the add and
 * delete actions. This class owns the list, the adapter and the row clicks. initData refills datas
 * from loadData and notifies the adapter. After storing a change, subclasses call changed, which
 * reloads the list and then posts a CalculatorConnfChangeEvent. showFieldsDialog is the shared
 * input form for adding and editing.
 */
package com.bririvan.woodcalculator.base;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.event.CalculatorConnfChangeEvent;
import com.bririvan.woodcalculator.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A setting screen over one list of stored items: 添加 in the title, tap to edit where the screen
 * allows it, long press to delete after a confirmation. Changes tell open calculators.
 */
public abstract class SimpleListActivity<T> extends BaseTitleActivity {
    /**
     * The adapter holds this same list, so clearing and refilling it in place keeps the adapter's
     * reference valid.
     */
    protected final List<T> datas = new ArrayList<>();
    private ListCommAdapter<T> adapter;

    protected abstract String getScreenTitle();

    protected abstract List<T> loadData();

    protected abstract String getName(T item);

    /**
     * Subclasses gather the input themselves, for example with showFieldsDialog, and call changed
     * after storing the new item so the list reloads.
     */
    protected abstract void onAdd();

    /**
     * Only needs to remove the item from storage: the confirm handler calls changed right after.
     */
    protected abstract void delete(T item);

    /** Whether the list must keep its last item (the calculator needs one). */
    protected boolean keepsLastItem() {
        return false;
    }

    /** Tapping a row: nothing unless the screen edits items. */
    protected void onEdit(T item) {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // initView runs after the base onCreate has assigned tv_title, so setTitle can write it
        // here.
        setTitle(getScreenTitle());
        addTextButtonRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });
        ListView lv_list = findViewById(R.id.lv_list);
        // The adapter must exist before initData runs, and the base onCreate ensures this by
        // calling initView first.
        adapter = new ListCommAdapter<T>(this, datas, R.layout.item_simple_list) {
            @Override
            public void convert(ListViewHolder holder, T item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(getName(item));
            }
        };
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEdit(datas.get(position));
            }
        });
        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // When keepsLastItem is true, a one-item list refuses the delete. Returning true
                // consumes the long press so no tap follows it.
                if (keepsLastItem() && datas.size() <= 1) {
                    toastShort("至少要保留一项，不能删除");
                    return true;
                }
                new AlertDialog.Builder(SimpleListActivity.this)
                        .setTitle("提示")
                        .setMessage("确定要删除“" + getName(datas.get(position)) + "”吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The item is looked up when the user confirms, at the position
                                // captured at the long press.
                                delete(datas.get(position));
                                changed();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        datas.clear();
        datas.addAll(loadData());
        adapter.notifyDataSetChanged();
    }

    /**
     * A dialog of text fields (prefilled with values); the callback gets the trimmed texts.
     */
    protected void showFieldsDialog(String title, String[] hints, String[] values, final FieldsCallBack callBack) {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(dip2px(15), dip2px(10), dip2px(15), 0);
        // One EditText per hint. When values is not null it needs at least as many entries as
        // hints, or indexing it throws.
        final EditText[] fields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(hints[i]);
            fields[i].setText(values == null ? "" : values[i]);
            ll.addView(fields[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(ll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] texts = new String[fields.length];
                        for (int i = 0; i < fields.length; i++) {
                            // Trimmed, so a field holding only spaces arrives as an empty string.
                            // Nothing is validated here.
                            texts[i] = fields[i].getText().toString().trim();
                        }
                        callBack.onDone(texts);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface FieldsCallBack {
        void onDone(String[] texts);
    }

    /** After an add, edit or delete. */
    protected void changed() {
        // The list reloads before the event is posted, so this screen already shows the stored
        // state when other screens are told.
        initData();
        EventBusUtils.post(new CalculatorConnfChangeEvent());
    }
}
