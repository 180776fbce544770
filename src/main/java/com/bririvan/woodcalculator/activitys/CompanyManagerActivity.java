/*
 * Manages the company records of one kind, chosen by the TYPE_EXTRA intent value: 1 uses the
 * provide default id and first title, any other value the receive default id. initData reloads
 * datas from the greenDAO CompanyInfoDao filtered by that type. Adds, edits, deletes and default
 * changes all call it again so the rows redraw. Each row's checkbox shows whether that company is
 * the stored default for the type, and the stored default cannot be deleted.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.greendao.bean.CompanyInfo;
import com.bririvan.woodcalculator.greendao.gen.CompanyInfoDao;
import com.bririvan.woodcalculator.util.CompanyUtils;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagerActivity extends BaseTitleActivity {
    public static final String TYPE_EXTRA = "type_extra";

    @BindView(R.id.lv_list)
    ListView lv_list;

    private ListCommAdapter<CompanyInfo> adapter;
    private ArrayList<CompanyInfo> datas;
    private int type;

    @Override
    protected void initView() {
        super.initView();
        // A missing extra falls back to 1, so the screen then behaves as the provide list.
        type = getIntent().getIntExtra(TYPE_EXTRA, 1);
        if (type == 1) {
            setTitle("供货单位管理");
        } else {
            setTitle("收料单位管理");
        }

        addImageButtonRight(R.drawable.ic_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the add callback matters on this path, and it reloads so the new company
                // appears.
                CompanyUtils.showAddCompanyDialog(CompanyManagerActivity.this, type, new CompanyUtils.CompanyDialogCallBack() {
                    @Override
                    public void onAddSuccessed(CompanyInfo info) {
                        initData();
                    }

                    @Override
                    public void onEditSuccessed(CompanyInfo info) {

                    }
                });
            }
        });

        datas = new ArrayList<>();
        adapter = new ListCommAdapter<CompanyInfo>(this, datas, R.layout.item_company_manager) {
            @Override
            public void convert(ListViewHolder holder, final CompanyInfo companyInfo) {
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_address = holder.getView(R.id.tv_address);
                TextView tv_contact = holder.getView(R.id.tv_contact);
                TextView tv_contact_phone = holder.getView(R.id.tv_contact_phone);
                ImageView iv_delete = holder.getView(R.id.iv_delete);
                ImageView iv_edit = holder.getView(R.id.iv_edit);
                CheckBox checkBox1 = holder.getView(R.id.checkbox1);

                // The old listener is removed first because setChecked on a recycled row would
                // otherwise fire the previous company's listener and store the wrong default.
                checkBox1.setOnCheckedChangeListener(null);//先清除导致的错位bug
                // Example: with type 1 and a stored provide default id of 7, only the row whose id
                // is 7 is checked.
                boolean isChecked = ((type == 1 ? CompanyUtils.getDefaultProvideId() : CompanyUtils.getDefaultReceiveId()) == (companyInfo.getId()));
                checkBox1.setChecked(isChecked);

                tv_name.setText(companyInfo.getName());
                tv_address.setText(companyInfo.getAddress());
                tv_contact.setText(companyInfo.getContact());
                tv_contact_phone.setText(companyInfo.getContact_phone());

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // delete may return early or only open a dialog. The reload here just
                        // redraws, and the confirm handler reloads again after the real deletion.
                        delete(companyInfo);
                        initData();
                    }
                });

                iv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edit(companyInfo);
                    }
                });

                checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only checking a box writes a new default. Unchecking stores nothing, and
                        // the reload reruns convert, which ticks the box again because the stored
                        // id still matches.
                        if (b) {
                            if (type == 1) {
                                CompanyUtils.setDefaultProvideId(companyInfo.getId());
                            } else {
                                CompanyUtils.setDefaultReceiveId(companyInfo.getId());
                            }
                        }

                        // Reloading after a new default unticks the previously checked row, so the
                        // checkboxes act as a single choice.
                        initData();
                    }
                });


            }
        };
        lv_list.setAdapter(adapter);
    }

    /**
     * 编辑公司信息对话框
     */
    private void edit(CompanyInfo info) {
        CompanyUtils.showEditCompanyDialog(this, info, new CompanyUtils.CompanyDialogCallBack() {
            @Override
            public void onAddSuccessed(CompanyInfo info) {

            }

            @Override
            public void onEditSuccessed(CompanyInfo info) {
                initData();
            }
        });
    }

    private void delete(final CompanyInfo companyInfo) {
        // The default id is read for the current type, so only the default of this list is
        // protected.
        long checkId = (type == 1 ? CompanyUtils.getDefaultProvideId() : CompanyUtils.getDefaultReceiveId());
        if (companyInfo.getId() == checkId) {
            toastShort("不能删除已勾选的默认选项");
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定要删除此信息？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The row is deleted through the DAO and the list reloaded from the
                        // database.
                        App.getDaoSession().getCompanyInfoDao().delete(companyInfo);
                        initData();
                    }
                })
                .setNegativeButton("否", null)
                .show();
    }

    @Override
    protected void initData() {
        super.initData();
        datas.clear();
        // The filter on Type keeps supplier and receiver records apart in the same table.
        List<CompanyInfo> list = App.getDaoSession().getCompanyInfoDao().queryBuilder()
                .where(CompanyInfoDao.Properties.Type.eq(type))
                .build()
                .list();

        // The null guard keeps an empty result from throwing; datas then stays empty.
        if (list != null) {
            datas.addAll(list);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_company_manager;
    }
}
