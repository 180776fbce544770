/*
 * Builds the app's dialogs: agreement prompts, sharing a receipt as an Excel file or an image,
 * input dialogs for names, volume tables and text, a two-button message, the ad notice and a pick
 * list. Most methods show their dialog at once and report the user's choice through a small
 * callback interface from the click listeners; createListSelectDialog instead returns its dialog
 * unshown. The two export methods first write a file through ExcelUtil or BitmapUtil. They show
 * their dialog only if that worked, and then hand the path to ShareUtil with the caller's request
 * code.
 */
package com.bririvan.woodcalculator.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.AboutADActivity;

import com.bririvan.woodcalculator.bean.excel.ExcelOutBean;
import com.bririvan.woodcalculator.callback.SaveScreenImageCallBack;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class DialogUtil {

    /**
     * Asks the user to accept the agreements; agreeing ticks the box and goes on.
     */
    public static void showLoginXieyiMsgDialog(Activity activity, final CheckBox checkBox, final LoginXieyiMsgCallBack callBack) {
        // AlertDialog buttons close the dialog on their own. The box is ticked before agreeCheck
        // runs, so the callback already sees it checked. checkBox may be null; callBack may not.
        new AlertDialog.Builder(activity)
                .setTitle("服务协议及隐私保护")
                .setMessage("请阅读并同意《用户服务协议》和《隐私政策》")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.disagree();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        callBack.agreeCheck();
                    }
                })
                .show();
    }

    /**
     * Writes the receipt as an .xls file into the Excel cache, then offers to send it.
     */
    public static void shareJucaiExcelForResult(final Activity activity, String name, ExcelOutBean bean, final int requestCode) {
        // Characters not allowed in file names (\ / : * ? " < > |) become underscores, followed by
        // a 14-digit timestamp to the second: "A/B" becomes "A_B_", then that timestamp, then
        // ".xls".
        String fileName = name.replaceAll("[\\\\/:*?\"<>|]", "_") + "_" + DateUtil.getDateStr(System.currentTimeMillis(), "yyyyMMddHHmmss") + ".xls";
        // getExcelCachePath creates the folder when needed, so the file lands where the export
        // history looks.
        final File file = new File(FileUtil.getExcelCachePath(), fileName);
        try {
            ExcelUtil.writeExcel(file, bean);
        } catch (Exception e) {
            Toast.makeText(activity, "导出Excel失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("导出成功")
                .setMessage("已保存到历史导出，发送收料单到微信或QQ")
                .setNegativeButton("发送到QQ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The boolean is true for the QQ button and false for the WeChat one;
                        // requestCode is passed through so the caller's activity result can tell
                        // the share apart.
                        ShareUtil.sendFiles(activity, Collections.singletonList(file.getAbsolutePath()), true, requestCode);
                    }
                })
                .setPositiveButton("发送到微信", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareUtil.sendFiles(activity, Collections.singletonList(file.getAbsolutePath()), false, requestCode);
                    }
                })
                .setNeutralButton("取消", null)
                .show();
    }

    /**
     * Renders the scroll view's whole content to a PNG, then offers to save it or send it.
     */
    public static void saveScreenImageForResult(final Activity activity, ScrollView scrollView, final int requestCode, final SaveScreenImageCallBack callBack) {
        // A ScrollView holds one child, and drawing that child captures the whole content, not
        // just the visible part. It must already be laid out, since Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        View content = scrollView.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts transparent, so white is painted first; otherwise areas
        // without a background would stay transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        final String path = BitmapUtil.saveBitmapToCachePNG(activity, bitmap, "receipt_" + System.currentTimeMillis() + ".png");
        // An empty path means the PNG could not be written; no dialog is shown then.
        if (path.isEmpty()) {
            Toast.makeText(activity, "图片生成失败", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("收料单图片")
                .setItems(new String[]{"保存到相册", "发送到QQ", "发送到微信"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items are indexed as listed: 0 saves to the gallery, 1 sends to QQ, 2
                        // sends to WeChat.
                        if (which == 0) {
                            try {
                                // insertImage copies the file into the system image store under
                                // its file name; failures such as a missing file are caught below.
                                MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, new File(path).getName(), "收料单");
                                Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                            // onSaveClick runs whether or not the save succeeded.
                            callBack.onSaveClick();
                        } else {
                            // which == 1 gives true for QQ, and index 2 gives false for WeChat,
                            // the same boolean meaning as in shareJucaiExcelForResult.
                            ShareUtil.sendFiles(activity, Collections.singletonList(path), which == 1, requestCode);
                            if (which == 1) {
                                callBack.onToQQClick();
                            } else {
                                callBack.onToWeiXinClick();
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Asks for the name and the text of a custom volume table (one cell a line: diameter, length,
     * volume).
     */
    public static void showAddYuanmuBiaozhunChat(final Activity activity, final AddYuanmuBiaozhunChatCallback callback) {
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.VERTICAL);
        int padding = UIUtil.dip2px(15);
        ll.setPadding(padding, padding, padding, padding);
        final EditText et_name = new EditText(activity);
        et_name.setHint("请输入材积表名称");
        final EditText et_content = new EditText(activity);
        et_content.setHint("每行一项：径级,长度,材积\n例如：20,4,0.160");
        et_content.setMinLines(5);
        ll.addView(et_name);
        ll.addView(et_content);
        new AlertDialog.Builder(activity)
                .setTitle("添加材积表")
                .setView(ll)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = et_name.getText().toString().trim();
                        String content = et_content.getText().toString().trim();
                        // The table text is only trimmed and checked to be non-empty; the callback
                        // does any parsing. The dialog closes on any press of the button, so after
                        // either toast the input is gone and the dialog must be opened again.
                        if (name.isEmpty()) {
                            Toast.makeText(activity, "名称不能为空", Toast.LENGTH_SHORT).show();
                        } else if (content.isEmpty()) {
                            Toast.makeText(activity, "材积表不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            callback.done(name, content);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface AddYuanmuBiaozhunChatCallback {
        void done(String name, String content);
    }

    /** Asks the user to accept the VIP agreement; agreeing ticks the box and goes on. */
    public static void showVipXieyiMsgDialog(Activity activity, final CheckBox checkBox, final LoginXieyiMsgCallBack callBack) {
        // Same flow and callback type as showLoginXieyiMsgDialog, with the VIP agreement text.
        new AlertDialog.Builder(activity)
                .setTitle("会员服务协议")
                .setMessage("请阅读并同意《会员服务协议》")
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.disagree();
                    }
                })
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        callBack.agreeCheck();
                    }
                })
                .show();
    }

    /**
     * A message with a left and a right button; a button without text is hidden, and either closes
     * the dialog before its listener runs.
     */
    public static void showMsgDialog(Activity activity, String msg, String leftText, final View.OnClickListener leftListener,
                                     String rightText, final View.OnClickListener rightListener) {
        // The dialog_msg layout must contain tv_msg, tv_left and tv_right, or the lookups below
        // fail.
        final Dialog dialog = new Dialog(activity, R.style.dialog_center_full);
        dialog.setContentView(R.layout.dialog_msg);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        setDialogButton(dialog, R.id.tv_left, leftText, leftListener);
        setDialogButton(dialog, R.id.tv_right, rightText, rightListener);
        dialog.show();
    }

    private static void setDialogButton(final Dialog dialog, int id, String text, final View.OnClickListener listener) {
        TextView button = dialog.findViewById(id);
        // Only null hides the button; an empty string leaves an empty button that can still be
        // clicked.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the listener open another dialog without this one staying
                // behind. A null listener makes the button just close the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Says why the app shows ads and where to read more (AboutADActivity); once accepted it is not
     * shown again.
     */
    public static void showAdHintMsgDialog(final Activity activity, final AdMsgDialogCallback callback) {
        // Not cancelable, so back or a tap outside cannot close it; both buttons end in
        // callback.done().
        new AlertDialog.Builder(activity)
                .setTitle("广告说明")
                .setMessage("材积计算器依靠少量广告维持免费使用。开通VIP或观看视频领取VIP后不再显示广告。")
                .setCancelable(false)
                .setNegativeButton("了解详情", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opening the details leaves the hint flag as it is, so the notice can
                        // come again; only the other button clears it through AdUtils.
                        activity.startActivity(new Intent(activity, AboutADActivity.class));
                        callback.done();
                    }
                })
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AdUtils.setShowAdHintDialog(false);
                        callback.done();
                    }
                })
                .show();
    }

    public interface AdMsgDialogCallback {
        void done();
    }

    /** One line of text, prefilled; the callback gets what was typed. */
    public static void showInputTextDialog(Activity activity, String title, String hint, String text, final InputTextDialogCallBack callBack) {
        final EditText et = new EditText(activity);
        int padding = UIUtil.dip2px(15);
        et.setPadding(padding, padding, padding, padding);
        et.setHint(hint);
        et.setText(text);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is trimmed and may be empty; the callback gets it as is, while
                        // cancel closes without a call.
                        callBack.onInputed(et.getText().toString().trim());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public interface InputTextDialogCallBack {
        void onInputed(String text);
    }

    /** A list to pick one item from; the caller shows it. */
    public static Dialog createListSelectDialog(Activity activity, List<String> items, final ListSelectDialogCallBack callBack) {
        // A one-element array lets the anonymous listener reach the dialog. The dialog does not
        // exist yet when the listener is created, and a local captured by the listener must be
        // effectively final.
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Tapping an item of a setItems list closes the dialog by itself; the
                        // dialog is passed along anyway.
                        callBack.onItemClick(dialog[0], which);
                    }
                })
                .create();
        return dialog[0];
    }

    public interface ListSelectDialogCallBack {
        void onItemClick(Dialog dialog, int position);
    }

    public interface LoginXieyiMsgCallBack {
        void disagree();

        void agreeCheck();
    }
}
