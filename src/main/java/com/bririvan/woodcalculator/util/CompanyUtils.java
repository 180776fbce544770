/*
 * Keeps the default supplier and receiver companies as ids in SpTools, and edits company rows
 * through one shared dialog. The type argument is 1 for suppliers and 2 for receivers. Defaults
 * can be set directly by id or looked up by name among companies of the matching type. The add and
 * edit dialogs share one form and write to the company table only when the name is not empty. They
 * then report the saved object through the callback.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.greendao.bean.CompanyInfo;
import com.bririvan.woodcalculator.greendao.gen.CompanyInfoDao;

import java.util.List;

/**
 * The default supplier (type 1) and receiver (type 2) companies.
 */
public class CompanyUtils {
    private static final String DEFAULT_PROVIDE_ID_KEY = "default_provide_company_id";
    private static final String DEFAULT_RECEIVE_ID_KEY = "default_receive_company_id";

    public static long getDefaultProvideId() {
        // -1 means no default has been chosen; the same holds for the receiver id.
        return SpTools.getLong(DEFAULT_PROVIDE_ID_KEY, -1);
    }

    public static void setDefaultProvideId(long id) {
        SpTools.setLong(DEFAULT_PROVIDE_ID_KEY, id);
    }

    public static long getDefaultReceiveId() {
        return SpTools.getLong(DEFAULT_RECEIVE_ID_KEY, -1);
    }

    public static void setDefaultReceiveId(long id) {
        SpTools.setLong(DEFAULT_RECEIVE_ID_KEY, id);
    }

    public static void setDefaultProvideIdByName(String name) {
        CompanyInfo info = findByName(1, name);
        // When no company of that type has the name, the previous default is left as it was.
        if (info != null) {
            setDefaultProvideId(info.getId());
        }
    }

    public static void setDefaultReceiveIdByName(String name) {
        CompanyInfo info = findByName(2, name);
        if (info != null) {
            setDefaultReceiveId(info.getId());
        }
    }

    private static CompanyInfo findByName(int type, String name) {
        List<CompanyInfo> list = App.getDaoSession().getCompanyInfoDao().queryBuilder()
                .where(CompanyInfoDao.Properties.Type.eq(type), CompanyInfoDao.Properties.Name.eq(name))
                .orderDesc(CompanyInfoDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public static void showAddCompanyDialog(Activity activity, int type, CompanyDialogCallBack callBack) {
        // The null id lets the insert assign a new one, and the other text fields start empty.
        showCompanyDialog(activity, new CompanyInfo(null, type, "", "", "", ""), true, callBack);
    }

    public static void showEditCompanyDialog(Activity activity, CompanyInfo info, CompanyDialogCallBack callBack) {
        showCompanyDialog(activity, info, false, callBack);
    }

    /** Name, address, contact and phone of a company; the name is required. */
    private static void showCompanyDialog(final Activity activity, final CompanyInfo info, final boolean add, final CompanyDialogCallBack callBack) {
        View view = View.inflate(activity, R.layout.dialog_company, null);
        final EditText et_name = view.findViewById(R.id.et_name);
        final EditText et_address = view.findViewById(R.id.et_address);
        final EditText et_contact = view.findViewById(R.id.et_contact);
        final EditText et_phone = view.findViewById(R.id.et_phone);
        et_name.setText(info.getName());
        et_address.setText(info.getAddress());
        et_contact.setText(info.getContact());
        et_phone.setText(info.getContact_phone());
        // Type 1 gets the supplier title, and any other type gets the receiver title.
        String what = info.getType() == 1 ? "供货单位" : "收料单位";
        new AlertDialog.Builder(activity)
                .setTitle((add ? "添加" : "编辑") + what)
                .setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = et_name.getText().toString().trim();
                        // An AlertDialog button closes the dialog after this handler returns, so
                        // an empty name ends with the toast and nothing saved.
                        if (TextUtils.isEmpty(name)) {
                            Toast.makeText(activity, "名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The fields are written into the passed object itself. For edits this
                        // changes the caller's instance, and for adds the insert gives it an id
                        // before the callback receives it.
                        info.setName(name);
                        info.setAddress(et_address.getText().toString().trim());
                        info.setContact(et_contact.getText().toString().trim());
                        info.setContact_phone(et_phone.getText().toString().trim());
                        if (add) {
                            App.getDaoSession().getCompanyInfoDao().insert(info);
                            callBack.onAddSuccessed(info);
                        } else {
                            App.getDaoSession().getCompanyInfoDao().update(info);
                            callBack.onEditSuccessed(info);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface CompanyDialogCallBack {
        void onAddSuccessed(CompanyInfo info);

        void onEditSuccessed(CompanyInfo info);
    }
}
