package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.App;
import com.bririvan.woodcalculator.greendao.bean.Length;
import com.bririvan.woodcalculator.greendao.gen.LengthDao;

import java.util.List;

public class LengthUtil {
    public static boolean isNeedShowCalculator(double length) {
        return SpTools.getBoolean(getKey(length), true);
    }

    public static void setNeedShowCalculator(double length, boolean is) {
        SpTools.setBoolean(getKey(length), is);
    }

    private static String getKey(double length) {
        return "need_show_length_" + length;
    }

    /**
     * 判断是否已添加相同的长度
     */
    private static boolean isAddedLInfo(Length l) {
        List<Length> lengthList = App.getDaoSession().getLengthDao().queryBuilder().orderAsc(LengthDao.Properties.Length).list();
        if (l == null || lengthList.size() == 0) {
            return false;
        }
        for (int i = 0; i < lengthList.size(); i++) {
            Length temp = lengthList.get(i);
            if (temp.getLength().equals(l.getLength())) {
                return true;
            }
        }
        return false;
    }

    //弹出添加长度的对话框，点击确定后保存并通过回调返回新增的长度
    public static void showAddLength(final Context context, final AddLengthCallBack addLengthCallBack) {
        if (context == null)
            return;
        final EditText etl = new EditText(context);//创建控件etl
        etl.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});//限制：最多输入4个字符
        etl.setHint("点击此处输入长度");//设置默认弹出提示
        etl.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //弹出对话框
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("添加长度").setView(etl)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            Utils.hideSoftKeyboard(context, etl);
                            Utils.hideSoftKeyboard((Activity) context);
                        } catch (Exception e) {
                        }
                        String info = etl.getText().toString();
                        if (TextUtils.isEmpty(info)) {
                            toastShort(context, "长度不能为空");
                        } else {
                            double l;
                            try {
                                l = Double.parseDouble(info);
                            } catch (NumberFormatException e) {
                                toastShort(context, "请输入正确的长度");
                                return;
                            }
                            if (l > LengthUtil.getMaxLength()) {
                                toastShort(context, "原木最大长度为" + LengthUtil.getMaxLength() + "m");
                                return;
                            }
                            Length length = new Length(null, l);
                            if (isAddedLInfo(length)) {
                                toastShort(context, "此长度已存在");
                                return;
                            }
                            //没有重复
                            App.getDaoSession().getLengthDao().insert(length);
                            if (addLengthCallBack != null) {
                                addLengthCallBack.onAdded(length);
                            }
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (addLengthCallBack != null) {
                            addLengthCallBack.onCanceled();
                        }

                        try {
                            Utils.hideSoftKeyboard(context, etl);
                            Utils.hideSoftKeyboard((Activity) context);
                        } catch (Exception e) {
                        }
                    }
                }).create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    Utils.hideSoftKeyboard(context, etl);
                    Utils.hideSoftKeyboard((Activity) context);
                } catch (Exception e) {
                }
            }
        });
        dialog.show();
    }

    private static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public interface AddLengthCallBack {
        void onAdded(Length len);

        void onCanceled();
    }

    public static double getMaxLength() {
        return 999d;
    }
}
