/*
 * Shows a centered upgrade prompt built from an FCVersionInfo: version name, date and a multi-line
 * description. The cancel button is hidden when a forced upgrade is required. The upgrade button
 * downloads the APK with OkHttpUtils into the FileUtil cache directory. The download callback
 * opens an FcProgressDialog in onBefore, updates it in inProgress and closes it in onAfter. A
 * delivered file is passed to the package installer through a FileProvider URI. The first press of
 * the back key and touches outside are both swallowed.
 */
package com.bririvan.woodcalculator.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.chen.okhttputils.callback.FileCallBack;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.http.entry.FCVersionInfo;
import com.bririvan.woodcalculator.util.FileUtil;
import com.bririvan.woodcalculator.util.UpdateManager;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class UpgradeDialog extends Dialog implements View.OnClickListener {


    /**
     * A BaseActivity rather than a plain Context, because the download error path calls its
     * toastShort and install starts the installer from it.
     */
    private final BaseActivity context;
    private final FCVersionInfo upgradeInfo;
    /**
     * A new instance is created in each onBefore, so each download gets its own progress dialog.
     */
    private FcProgressDialog progressDialog;
    private TextView tv_version;
    private TextView tv_date;
    private TextView tv_msg;
    private TextView tv_cancel;
    private TextView tv_upgrade;

    public UpgradeDialog(BaseActivity context, FCVersionInfo upgradeInfo) {
        super(context, R.style.dialog_center_full);
        this.context = context;
        this.upgradeInfo = upgradeInfo;
        // The override below turns any argument into false, so this call and the one in the forced
        // branch have the same effect.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // The window background is transparent, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = View.inflate(context, R.layout.dialog_upgrade, null);
        tv_version = rootView.findViewById(R.id.tv_version);
        tv_date = rootView.findViewById(R.id.tv_date);
        tv_msg = rootView.findViewById(R.id.tv_msg);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_upgrade = rootView.findViewById(R.id.tv_upgrade);
        tv_cancel.setOnClickListener(this);
        tv_upgrade.setOnClickListener(this);
        window.setContentView(rootView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Swallow the back key so the dialog cannot be closed with it
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });
        // With a null upgradeInfo the text views keep their layout defaults, and downloadApk
        // returns at once.
        if(upgradeInfo != null) {
            // Example: force_version_code 12 with VERSION_CODE 10 is forced and hides cancel.
            // Equal values are not forced.
            if(needForceUpgrade(upgradeInfo)) {
                setCanceledOnTouchOutside(false);
                tv_cancel.setVisibility(View.GONE);
            }
            tv_version.setText(String.format("版本：V%s", upgradeInfo.getVersion_name()));
            tv_date.setText(String.format("更新日期：%s", upgradeInfo.getCreate_time()));
            String descTxt = upgradeInfo.getVersion_desc();
            StringBuilder sb = new StringBuilder();
            if(!TextUtils.isEmpty(descTxt)) {
                // "&&" separates lines, and each piece is followed by a newline. Example: "Fix
                // A&&Add B" becomes "Fix A\nAdd B\n". Trailing separators add nothing, because
                // split drops trailing empty strings.
                String[] arr = descTxt.split("&&");
                for (int i = 0; i < arr.length; i++) {
                    sb.append(arr[i]).append("\n");
                }
            }
            tv_msg.setText(sb.toString());
        }
    }

    /**
     * The comparison is strictly greater, so a build whose VERSION_CODE equals force_version_code
     * is not forced.
     */
    private boolean needForceUpgrade(FCVersionInfo upgradeInfo) {
        return upgradeInfo != null && upgradeInfo.getForce_version_code() > UpdateManager.VERSION_CODE;
    }

    // Outside touches never close this dialog, whatever the caller asks for
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if(v.getId() == R.id.tv_upgrade) {
            downloadApk();
        }
    }

    public String getApkChachePath() {
        return FileUtil.getFileCachePath();
    }

    private void downloadApk() {
        if(upgradeInfo == null) {
            return;
        }
        // The directory is created if missing so the download has somewhere to write.
        String apkPath = getApkChachePath();
        String downUrl = upgradeInfo.getDownload_link();
        File dir = new File(apkPath);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        // Example: version name "1.2.0" and code 120 give "woodcalculator_v1.2.0_120.apk". Each
        // version gets its own file name.
        String fileName = String.format("woodcalculator_v%s_%s.apk", upgradeInfo.getVersion_name(), String.valueOf(upgradeInfo.getVersion_code()));
        File file = new File(apkPath, fileName);
        // A leftover copy of the same version is removed before the download starts.
        if (file.exists()) {
            file.delete();
        }
        OkHttpUtils
                .get()
                .url(downUrl)
                .build()
                .execute(new FileCallBack(apkPath, fileName) {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        progressDialog = new FcProgressDialog(context);
                        progressDialog.setTitle("正在下载...");
                        // The progress dialog cannot be closed by the user while the download
                        // runs.
                        progressDialog.setCloseable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                    }

                    @Override
                    public void inProgress(final float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if(progressDialog != null) {
                            progressDialog.setProgress(progress);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The installer is launched only when the callback delivers a file.
                        if(response != null) {
                            install(response.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown. The upgrade dialog stays open, so the button can
                        // be tapped again.
                        context.toastShort("下载失败，请重试");
                    }
                });
    }
    /**
     * Builds a content URI with FileUtil.FILE_PROVIDER as the authority, so the installer reads
     * the APK through the provider and not through a raw file path.
     */
    private void install(String localPath) {
        // Hand the APK to the installer through a FileProvider content URI
        Uri apkUri = FileProvider.getUriForFile(context, FileUtil.FILE_PROVIDER, new File(localPath));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this read grant the installer could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
