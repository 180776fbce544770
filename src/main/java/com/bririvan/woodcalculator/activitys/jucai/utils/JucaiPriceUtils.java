/*
 * Keeps sawn-timber unit prices in SpTools as strings, under "jucai_price_" plus a name built from
 * tree type, grade and spec size. A null tree or grade simply drops out of the name. getPrice
 * reads that key with a default of 0. showEditPriceDialog writes the key and then calls back so
 * callers can redraw.
 */
package com.bririvan.woodcalculator.activitys.jucai.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.greendao.bean.JucaiDengji;
import com.bririvan.woodcalculator.greendao.bean.JucaiGuige;
import com.bririvan.woodcalculator.greendao.bean.TreeType;
import com.bririvan.woodcalculator.util.BigUtil;
import com.bririvan.woodcalculator.util.SpTools;

/**
 * Sawn-timber unit prices (元/m³) in SpTools, one per tree type, grade and size; calculator 2
 * passes no tree type or grade.
 */
public class JucaiPriceUtils {

    private static String name(TreeType type, JucaiDengji dengji, JucaiGuige guige) {
        // For tree "松", grade "A级" and spec text S, this gives "松 A级 S". The name uses the spec's
        // size, not its name, so two specs of the same size share one price.
        return (type == null ? "" : type.getTree_name() + " ") + (dengji == null ? "" : dengji.getDengji_name() + " ") + guigeText(guige);
    }

    public static String guigeText(JucaiGuige guige) {
        return BigUtil.valueOf(guige.getChang()) + "×" + BigUtil.valueOf(guige.getKuan()) + "×" + BigUtil.valueOf(guige.getHou());
    }

    public static double getPrice(TreeType type, JucaiDengji dengji, JucaiGuige guige) {
        // A key never set reads "0". Values written by the dialog always parse; for example, "12."
        // becomes 12.0.
        return Double.parseDouble(SpTools.getString("jucai_price_" + name(type, dengji, guige), "0"));
    }

    public static void showEditPriceDialog(Context context, final TreeType type, final JucaiDengji dengji, final JucaiGuige guige, final EditPriceDialogCallBack callBack) {
        final EditText et_price = new EditText(context);
        et_price.setId(R.id.et_price);
        et_price.setHint("单价(元/m³)");
        et_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The field starts with the price currently stored under the same key.
        et_price.setText(BigUtil.valueOf(getPrice(type, dengji, guige)));
        new AlertDialog.Builder(context).setTitle(name(type, dengji, guige) + "cm").setView(et_price)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String price = et_price.getText().toString().trim();
                        // Anything other than digits with an optional decimal part is stored as
                        // "0". For example, a blank field, "-5" or "1e3" all become "0", while
                        // "12." is kept.
                        SpTools.setString("jucai_price_" + name(type, dengji, guige), price.matches("\\d+(\\.\\d*)?") ? price : "0");
                        // The callback runs only after OK and must not be null.
                        callBack.onEdited();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface EditPriceDialogCallBack {
        void onEdited();
    }
}
