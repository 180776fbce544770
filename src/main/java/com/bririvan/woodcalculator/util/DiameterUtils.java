/*
 * Shows a two-field dialog for a diameter range and hands the parsed numbers to a callback.
 * showRangeDialog builds the inputs and fills one empty field from the other. showAddDiameterRange
 * passes its callback straight through. showSetDefDiameterRange wraps its callback to check the
 * range and save it in SystemConfig, and only then calls the caller.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.cache.SystemConfig;

public class DiameterUtils {
    /**
     * Asks for a diameter or a range (start, end; either may stay empty for one diameter); the
     * calculator checks what it gets.
     */
    public static void showAddDiameterRange(Activity activity, final AddAddDiameterRangeCallBack callBack) {
        // Both fields start empty and no range check is made here, so the callback may get a start
        // greater than the end.
        showRangeDialog(activity, "添加径级", "", "", callBack);
    }

    /** The range of diameters a new calculator starts with; stored in SystemConfig. */
    public static void showSetDefDiameterRange(final Activity activity, final AddAddDiameterRangeCallBack callBack) {
        // The fields are prefilled with the stored default, so confirming them unchanged saves the
        // same values again.
        showRangeDialog(activity, "默认计算器径级范围", String.valueOf(SystemConfig.getDefCalculatorStart()),
                String.valueOf(SystemConfig.getDefCalculatorEnd()), new AddAddDiameterRangeCallBack() {
                    @Override
                    public void onAdded(int start, int end) {
                        // Both bounds must be positive with start not above end: 10 and 30 pass,
                        // equal bounds pass, while 30 and 10 or 0 and 20 stop here.
                        if (start <= 0 || end <= 0 || start > end) {
                            Toast.makeText(activity, "起始径级必须小于结束径级", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With the even-diameter setting on, a bound that Utils.isOdd accepts is
                        // refused: 15 and 30 stop here, 16 and 30 go on.
                        if (SystemConfig.isDiameterMustEven() && (Utils.isOdd(start) || Utils.isOdd(end))) {
                            Toast.makeText(activity, "径级必须是偶数，请在设置中修改", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Stored before the callback, so the caller already reads the new default.
                        SystemConfig.setDefCalculatorStart(start);
                        SystemConfig.setDefCalculatorEnd(end);
                        callBack.onAdded(start, end);
                    }
                });
    }

    private static void showRangeDialog(final Activity activity, String title, String start, String end, final AddAddDiameterRangeCallBack callBack) {
        LinearLayout ll = new LinearLayout(activity);
        int padding = UIUtil.dip2px(15);
        ll.setPadding(padding, padding, padding, padding);
        final EditText et_start = numberInput(activity, "起始径级", start);
        final EditText et_end = numberInput(activity, "结束径级", end);
        // Zero width with weight 1 on each field gives the two fields equal halves of the
        // horizontal row.
        ll.addView(et_start, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ll.addView(et_end, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(ll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String s = et_start.getText().toString().trim();
                        String e = et_end.getText().toString().trim();
                        if (s.isEmpty() && e.isEmpty()) {
                            Toast.makeText(activity, "请输入径级", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An empty field takes the other's value: start 20 with end empty gives
                        // onAdded(20, 20), and start empty with end 30 gives onAdded(30, 30).
                        // Values must fit in an int, or Integer.parseInt throws
                        // NumberFormatException.
                        callBack.onAdded(s.isEmpty() ? Integer.parseInt(e) : Integer.parseInt(s), e.isEmpty() ? Integer.parseInt(s) : Integer.parseInt(e));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static EditText numberInput(Activity activity, String hint, String text) {
        EditText et = new EditText(activity);
        et.setHint(hint);
        et.setText(text);
        // TYPE_CLASS_NUMBER without the signed or decimal flags lets the keyboard offer digits
        // only.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        return et;
    }

    public interface AddAddDiameterRangeCallBack {
        void onAdded(int start, int end);
    }
}
