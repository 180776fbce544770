/*
 * A shared base for screens. It registers with the default EventBus in onCreate only when the
 * class has a public @Subscribe method, and unregisters in onDestroy. It also keeps one lazily
 * built modal waiting dialog and wraps runtime permission requests. A request first checks every
 * permission and calls back at once if all are granted. Otherwise the confirm button of an
 * explanation dialog stores the callback and asks the system, and onRequestPermissionsResult calls
 * it back only if every permission was granted.
 */
package com.bririvan.woodcalculator.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bririvan.woodcalculator.util.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public class BaseActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 1001;

    private ProgressDialog waitingDialog;
    private PermissionCallBack permissionCallBack;
    /**
     * Remembered from onCreate so that onDestroy unregisters only an activity that was registered.
     */
    private boolean subscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriber = hasSubscribeMethod();
        if (subscriber) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog that is still showing does not outlive the activity's window.
        dismissWaitingDialog();
        if (subscriber) {
            EventBus.getDefault().unregister(this);
        }
    }

    // EventBus throws on register when a class has no @Subscribe method.
    private boolean hasSubscribeMethod() {
        // getMethods lists public methods, including inherited ones, so a public @Subscribe method
        // in this class or any subclass is found. Non-public methods are not.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public void toastShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public int dip2px(float dpValue) {
        return UIUtil.dip2px(dpValue);
    }

    public void showWaitingDialog() {
        // Built once per activity and reused. Because it is not cancelable, only
        // dismissWaitingDialog closes it.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setMessage("请稍候...");
            waitingDialog.setCancelable(false);
        }
        // Not shown while the activity is finishing or while it is already visible, so repeated
        // calls show a single dialog that one dismiss closes.
        if (!isFinishing() && !waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Asks for the storage (images) and camera permissions, first telling the user why in a dialog.
     */
    public void requestImageWithMsgDialog(String msg, PermissionCallBack callBack) {
        // From API 33 (TIRAMISU) images need READ_MEDIA_IMAGES, and lower levels ask for
        // READ_EXTERNAL_STORAGE.
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        requestPermissionsWithMsgDialog(msg, new String[]{storage, Manifest.permission.CAMERA}, callBack);
    }

    public void requestPermissionsWithMsgDialog(String msg, final String[] permissions, final PermissionCallBack callBack) {
        if (hasPermissions(permissions)) {
            callBack.gotPermissions();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is stored only when the user confirms, so cancelling leaves
                        // nothing pending. Only one request can be pending at a time, and a later
                        // confirm overwrites this field.
                        permissionCallBack = callBack;
                        ActivityCompat.requestPermissions(BaseActivity.this, permissions, PERMISSION_REQUEST_CODE);
                    }
                })
                .show();
    }

    private boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // Returns false at the first permission that is not granted. An empty array counts as
            // all granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or with no stored callback, stop after the superclass
        // call.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionCallBack == null) {
            return;
        }
        PermissionCallBack callBack = permissionCallBack;
        // Cleared before the results are checked, so one confirmed request calls back at most
        // once, even when a permission is denied.
        permissionCallBack = null;
        // Every entry must be granted. A single denial shows the toast and drops the callback.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                toastShort("没有获得所需权限");
                return;
            }
        }
        callBack.gotPermissions();
    }

    public interface PermissionCallBack {
        void gotPermissions();
    }
}
