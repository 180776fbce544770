/*
 * Lists every calculation standard returned by BiaozhunUtils.getAllBiaozhun, marks the one whose
 * name equals the stored current selection, and lets the user pick, delete or add standards. A tap
 * stores the new selection by name and posts CalculatorConnfChangeEvent. A long press deletes a
 * custom entry after confirmation. The title menu offers two add paths: a volume table entered
 * through DialogUtil and saved at once, or a formula whose name is checked here and whose
 * expression comes back from AddMathExpressionActivity through onActivityResult. Each change ends
 * in refreshData, which reloads the list so it matches what BiaozhunUtils stores.
 */
package com.bririvan.woodcalculator.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.base.menu.TitleMenu;
import com.bririvan.woodcalculator.base.menu.TitleMenuItem;
import com.bririvan.woodcalculator.event.CalculatorConnfChangeEvent;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.EventBusUtils;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunInfo;
import com.bririvan.woodcalculator.util.biaozhun.BiaozhunUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseBiaozhunActivity extends BaseTitleActivity {
    @BindView(R.id.lv_list)
    ListView lv_list;

    private ListCommAdapter<BiaozhunInfo> adapter;
    /**
     * Backing list owned by the adapter below; refreshData clears and refills this same instance
     * rather than replacing it, so the adapter keeps pointing at current data.
     */
    private ArrayList<BiaozhunInfo> datas;

    @Override
    protected void initView() {
        super.initView();
        setTitle("计算标准");

        final TitleMenu menu = new TitleMenu(this);
        menu.setImageResource(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha);
        List<TitleMenuItem> menus = new ArrayList<>();
        menus.add(new TitleMenuItem(R.id.menu_add_formula, R.drawable.ic_add, "添加公式"));
        menus.add(new TitleMenuItem(R.id.menu_add_biao, R.drawable.ic_add, "添加材积表"));
        menu.setMenus(menus);
        addMenuButtonRight(menu, new TitleMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(TitleMenuItem item) {
                // Items are told apart only by menu_id, so each id passed to TitleMenuItem above
                // needs a case here.
                switch (item.menu_id) {
                    case R.id.menu_add_formula:
                        //添加公式
                        showAddDialog();
                        break;
                    case R.id.menu_add_biao:
                        //添加材积表
                        showAddBiaoDialog();
                        break;
                }
            }
        });

        datas = new ArrayList<>();
        adapter = new ListCommAdapter<BiaozhunInfo>(this, datas, R.layout.item_choose_biaozhun) {
            @Override
            public void convert(ListViewHolder holder, BiaozhunInfo info) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_desc = holder.getView(R.id.tv_desc);
                ImageView iv_check = holder.getView(R.id.iv_check);

                // The check mark is chosen by exact name equality with the stored selection. Both
                // add paths reject a name already in the list, so at most one row is normally
                // checked.
                if (info.getBiaozhun_name().equals(BiaozhunUtils.getCurrentSelectBiaozhunName())){
                    iv_check.setImageResource(R.drawable.check2_full);
                }else {
                    iv_check.setImageResource(R.drawable.check2_default);
                }

                tv_title.setText(info.getBiaozhun_name());
                tv_desc.setText(info.getBiaozhun_expression());
            }
        };
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes datas directly; this holds because no header views are
                // added to lv_list here.
                BiaozhunInfo biaozhunInfo = datas.get(position);
                // The selection is stored before the event is posted, so listeners read the new
                // name. notifyDataSetChanged then reruns convert, which moves the check mark to
                // this row.
                BiaozhunUtils.setCurrentSelectBiaozhunName(biaozhunInfo.getBiaozhun_name());
                EventBusUtils.post(new CalculatorConnfChangeEvent());
                adapter.notifyDataSetChanged();
                //检测是否需要指定完直径在选择计算标准
                BiaozhunUtils.checkIsNeedShowRangeHint(ChooseBiaozhunActivity.this, true);
            }
        });

        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //自定义公式才可以删除
                final BiaozhunInfo info = datas.get(position);
                // Only these exact built-in names are protected. Any other name, including one
                // that differs by a single character, counts as custom and may be deleted.
                if ("GB/T4814-2013(新)".equals(info.getBiaozhun_name()) ||
                        "GB4814-1984(旧)".equals(info.getBiaozhun_name()) ||
                        "ГOCT 2708-75-(1-9.5m 俄罗斯)".equals(info.getBiaozhun_name()) ||
                        "ГOCT 2708-75-(0.5-0.9m 俄罗斯)".equals(info.getBiaozhun_name()) ||
                        "ГOCT 2708-75-(10-13.5m 俄罗斯)".equals(info.getBiaozhun_name()) ||
                        "ГOCT 2708-75-(树干顶部2-7m 俄罗斯)".equals(info.getBiaozhun_name()) ||
                        "ISO 4480-83(1-9.5m)".equals(info.getBiaozhun_name()) ||
                        "日本 JAS".equals(info.getBiaozhun_name()) ||
                        "ATIBT标准".equals(info.getBiaozhun_name()) ||
                        "杉原条（旧）GB4815-1984".equals(info.getBiaozhun_name()) ||
                        "杉原条（新）GB/T4815-2009".equals(info.getBiaozhun_name()) ||
                        "小原条LY/T 1079-2006".equals(info.getBiaozhun_name()) ||
                        "原条(中央直径)GB 198-1963".equals(info.getBiaozhun_name())) {
                    toastShort("只能删除自定义的计算标准");
                    // Returning true consumes the long press so the normal item click does not
                    // also fire and change the selection.
                    return true;
                }

                new AlertDialog.Builder(ChooseBiaozhunActivity.this)
                        .setTitle("提示")
                        .setMessage("是否要删除选中的记录？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Removal is by name, then the list is reloaded from BiaozhunUtils
                                // so the deleted row disappears.
                                BiaozhunUtils.removeBiaozhun(info.getBiaozhun_name());
                                refreshData();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .show();
                return true;
            }
        });
    }

    /**
     * 添加材积表
     */
    private void showAddBiaoDialog() {
        DialogUtil.showAddYuanmuBiaozhunChat(this, new DialogUtil.AddYuanmuBiaozhunChatCallback() {
            @Override
            public void done(String name, String content) {
                // Duplicate names are checked against the currently loaded list with
                // case-sensitive equality. The null check skips empty slots instead of throwing.
                for (int i = 0; i < datas.size(); i++) {
                    BiaozhunInfo info = datas.get(i);
                    if (info != null && info.getBiaozhun_name().equals(name)) {
                        toastShort("此标准名称已存在");
                        return;
                    }
                }
                // The reserved name is refused even though no stored standard uses it.
                if ("ALL（全部）".equals(name)) {
                    toastShort("系统保留名称，不能使用");
                    return;
                }
                // A table is saved directly from the dialog's content, unlike the formula path,
                // which waits for another activity.
                BiaozhunUtils.addBiaozhunChat(name, content);
                refreshData();
            }
        });
    }

    /**
     * Validates the name and then opens the expression editor. The standard is saved only when the
     * editor returns RESULT_OK with request code 1001.
     */
    private void showAddDialog() {
        // The EditText is built in code, with 15dp padding on every side converted to pixels by
        // dip2px.
        final EditText et = new EditText(this);
        et.setPadding(dip2px(15), dip2px(15), dip2px(15), dip2px(15));
        et.setHint("请输入自定义标准名称");
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("添加自定义计算标准名称")
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = et.getText().toString();
                        // The AlertDialog closes after this handler runs whether or not validation
                        // passes, so a rejected name means reopening the menu.
                        if (TextUtils.isEmpty(name)) {
                            toastShort("名称不能为空");
                            return;
                        }

                        for (int i = 0; i < datas.size(); i++) {
                            BiaozhunInfo info = datas.get(i);
                            if (info != null && info.getBiaozhun_name().equals(name)) {
                                toastShort("此标准名称已存在");
                                return;
                            }
                        }
                        if ("ALL（全部）".equals(name)) {
                            toastShort("系统保留名称，不能使用");
                            return;
                        }
                        Intent intent = new Intent(ChooseBiaozhunActivity.this, AddMathExpressionActivity.class);
                        intent.putExtra("name", name);
                        // Request code 1001 must match the check in onActivityResult, or the
                        // returned expression is never saved.
                        startActivityForResult(intent, 1001);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void initData() {
        super.initData();
        // initData fills the list the first time the screen opens.
        refreshData();
    }

    private void refreshData() {
        // Clearing and refilling in place keeps the adapter's reference valid.
        // notifyDataSetChanged is needed afterwards for the ListView to redraw.
        datas.clear();
        datas.addAll(BiaozhunUtils.getAllBiaozhun());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a missing result intent leaves the stored standards unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            // Name and expression are both read from the returned intent's "name" and "value"
            // extras.
            BiaozhunUtils.addBiaozhun(data.getStringExtra("name"), data.getStringExtra("value"));
            refreshData();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_biaozhun;
    }
}
