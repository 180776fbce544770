/*
 * Shows a user's profile (avatar, nickname, user name, signature, WX binding state) fetched from
 * the server by user name, and lets the logged-in owner of that profile edit it. Edits go through
 * helper screens and pickers: nickname and signature through GetInputActivity, and the avatar
 * through a Matisse pick, a crop and then a COS upload. Each result comes back through
 * onActivityResult into updateUserInfo, which posts the change and re-fetches the profile. WX
 * binding starts a WX login whose code returns through handleWXLoginIntent, after this activity
 * registers itself in WXEntryActivity's static callback field; onDestroy clears that field. Every
 * edit action first checks isMySelf, so another user's profile is read-only.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.WelcomeActivity;
import com.bririvan.woodcalculator.base.BaseActivity;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.callback.WXLoginCallBack;
import com.bririvan.woodcalculator.dialog.FcProgressDialog;
import com.bririvan.woodcalculator.event.UserInfoChangeEvent;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.util.COSUtils;
import com.bririvan.woodcalculator.util.DialogUtil;
import com.bririvan.woodcalculator.util.EventBusUtils;
import com.bririvan.woodcalculator.util.FileUtil;
import com.bririvan.woodcalculator.util.ImageCropUtil;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.bririvan.woodcalculator.util.WXUtil;
import com.bririvan.woodcalculator.wxapi.WXEntryActivity;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditUserInfoActivity extends BaseTitleActivity implements WXLoginCallBack {

    /**
     * Intent extra key carrying the user name of the profile to show; init finishes the activity
     * when it is missing or empty.
     */
    public static final String USER_INFO_USER_NAME_EXTRA = "USER_INFO_USER_NAME_EXTRA";
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_head_right_arrow)
    ImageView iv_head_right_arrow;
    @BindView(R.id.iv_nick_arrow_right)
    ImageView iv_nick_arrow_right;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_desc_arrow_right)
    ImageView iv_desc_arrow_right;
    private FcProgressDialog progressDialog;
    /**
     * User name of the displayed profile; it is sent as user_name with the info request and with
     * every update, and isMySelf compares it with the logged-in name.
     */
    private String userName;
    /**
     * Request codes for the results handled in onActivityResult; they must stay distinct from each
     * other and from 69, which onActivityResult treats as the crop result.
     */
    private static final int CHOOSE_REQUEST_IMAGE = 1;//chooseImg
    private static final int EDIT_NICK_NAME_REQUEST_CODE = 2;
    private static final int EDIT_USER_DESC_REQUEST_CODE = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        userName = getIntent().getStringExtra(USER_INFO_USER_NAME_EXTRA);
        // Without a user name no request can address a profile, so the screen shows a toast and
        // closes.
        if (TextUtils.isEmpty(userName)) {
            toastShort("请传入userName");
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the profile is fetched again after a child
        // screen or the WX login returns; if the session has ended, the screen closes instead.
        if (NewLoginUtils.isLogin()) {
            refreshView();
            refreshData();
        } else {
            finish();
        }
    }

    /**
     * 显示右侧箭头图标
     */
    private void refreshView() {
        iv_head_right_arrow.setVisibility(View.VISIBLE);
        iv_nick_arrow_right.setVisibility(View.VISIBLE);
        iv_desc_arrow_right.setVisibility(View.VISIBLE);
    }

    private void refreshData() {
        // Fetches the profile for userName and fills every field. ll_binding_wx reads the WX row
        // label as its only record of binding state, so this callback must keep setting it. Errors
        // are ignored, which leaves the previous values on screen.
        OkHttpUtils
                .get()
                .url("https://app.fc-server.example/fc_app/user/get_user_info")
                .addParams("user_name", userName)
                .build()
                .execute(new ObjCallBack<FcUserInfo>(this) {
                    @Override
                    public void onResponse(FcUserInfo response, int id, String desc) {
                        if (response != null) {
                            COSUtils.loadSignAvatar(EditUserInfoActivity.this, response.getUser_head(), iv_head);
                            tv_nickname.setText(response.getUser_nick_name());
                            tv_username.setText(response.getUser_name());
                            tv_desc.setText(response.getUser_desc());
                            // An empty wx_openid_wc means no WX account is bound, which gives
                            // "点击绑定" (tap to bind); otherwise the label is "解除绑定" (unbind).
                            tv_bindging_wx.setText(TextUtils.isEmpty(response.getWx_openid_wc()) ? "点击绑定" : "解除绑定");
                            // The user's own profile gets a fixed title; another user's profile is
                            // titled with their nickname.
                            if (isMySelf()) {
                                setTitle("我的个人信息");
                            } else {
                                setTitle(response.getUser_nick_name());
                            }
                        }
                    }

                    @Override
                    public void onError(HttpError httpError) {

                    }
                });
    }

    private boolean isMySelf() {
        // True only when the logged-in user name equals userName; each click handler below does
        // nothing when it is false.
        return NewLoginUtils.getUserName().equals(userName);
    }

    @OnClick(R.id.ll_account_set)
    void ll_account_set() {
        if (isMySelf()) {
            startActivity(new Intent(this, AccountSetActivity.class));
        }
    }

    @BindView(R.id.tv_bindging_wx)
    TextView tv_bindging_wx;

    /**
     * 绑定微信
     */
    @OnClick(R.id.ll_binding_wx)
    void ll_binding_wx() {
        if (isMySelf()) {
            // The choice reads the label that refreshData set rather than any separate state:
            // "点击绑定" starts binding, and any other text offers unbinding.
            String s = tv_bindging_wx.getText().toString();
            if ("点击绑定".equals(s)) {
                // The static callback must be set before wxLogin starts, because WXEntryActivity
                // delivers the login code through it to handleWXLoginIntent.
                WXEntryActivity.wXLoginCallBack = this;
                WXUtil.wxLogin(this);
            } else {
                DialogUtil.showMsgDialog(this, "解除后将无法使用微信登录，是否继续？", "取消", null, "解绑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unbinding sends status "0" with an empty code.
                        binding("0", "");
                    }
                });
            }
        }
    }

    /**
     * Posts a binding change: "1" with the code from a WX login binds, and "0" unbinds. On success
     * the server's message is shown as a toast and the profile is re-fetched, which flips the row
     * label.
     */
    private void binding(String binding_status, String wxcode) {
        OkHttpUtils
                .post()
                .url("https://app.fc-server.example/fc_app/auth_login/wx_binding")
                .addParams("binding_status", binding_status)
                .addParams("wx_code", wxcode)
                .addParams("app_type", "woodcalculator")
                .build()
                .execute(new ObjCallBack(EditUserInfoActivity.this) {
                    @Override
                    public void onResponse(Object response, int id, String desc) {
                        toastShort(desc);
                        refreshData();
                    }

                    @Override
                    public void onError(HttpError httpError) {
                    }
                });
    }

    @OnClick(R.id.ll_desc)
    void ll_desc() {
        if (isMySelf()) {
            // Opens the shared text input screen with a 100-character limit, prefilled with the
            // current signature; the result returns under EDIT_USER_DESC_REQUEST_CODE.
            Intent tIntent = new Intent(this, GetInputActivity.class);
            tIntent.putExtra("TITLE_EXTRA", "修改个性签名");
            tIntent.putExtra("MAX_INPUT_EXTRA", 100);
            tIntent.putExtra("INPUT_HINT_EXTRA", "请输入个性签名");
            tIntent.putExtra("INPUT_INITDATA_EXTRA", tv_desc.getText().toString());
            startActivityForResult(tIntent, EDIT_USER_DESC_REQUEST_CODE);
        }
    }

    @OnClick(R.id.ll_logout)
    void ll_logout() {
        if (isMySelf()) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")//标题
                    .setMessage("是否要退出登录？")//内容
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the login, then starts the welcome screen in a fresh task.
                            // NEW_TASK together with CLEAR_TASK removes every activity of the old
                            // task, so Back cannot return to logged-in screens.
                            NewLoginUtils.logout();
                            Intent intent = new Intent(EditUserInfoActivity.this, WelcomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.ll_head)
    void changeHead() {
        // Only the owner may change the avatar; the picker opens after the storage and camera
        // permission request succeeds.
        if (!isMySelf()) return;
        requestImageWithMsgDialog("授权材积计算器App获取使用存储空间及相机权限，选择手机相册中的图片或拍照作为头像", new BaseActivity.PermissionCallBack() {
            @Override
            public void gotPermissions() {
                // Allows a single JPEG or PNG choice from the gallery, with in-picker capture
                // disabled; the result arrives as CHOOSE_REQUEST_IMAGE.
                Matisse
                        .from(EditUserInfoActivity.this)
                        .choose(MimeType.ofJpegPng(), true)
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, FileUtil.FILE_PROVIDER))
                        .maxSelectable(1)
                        .showSingleMediaType(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(CHOOSE_REQUEST_IMAGE);
            }
        });
    }

    @OnClick(R.id.ll_nickName)
    void changeNickName() {
        if (isMySelf()) {
            // Same input screen as for the signature, with a 10-character limit; the result
            // returns under EDIT_NICK_NAME_REQUEST_CODE.
            Intent tIntent = new Intent(this, GetInputActivity.class);
            tIntent.putExtra("TITLE_EXTRA", "修改昵称");
            tIntent.putExtra("MAX_INPUT_EXTRA", 10);
            tIntent.putExtra("INPUT_HINT_EXTRA", "请输入昵称");
            tIntent.putExtra("INPUT_INITDATA_EXTRA", tv_nickname.getText().toString());
            startActivityForResult(tIntent, EDIT_NICK_NAME_REQUEST_CODE);
        }
    }

    /**
     * Cropped avatar file, kept in a field so the upload success callback can pass it to
     * updateHead.
     */
    private File head_image_file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EDIT_NICK_NAME_REQUEST_CODE://修改昵称返回
                    // Both input results are read from the same "RESULT_MAX_INPUT_EXTRA" key; the
                    // request code tells them apart.
                    String result = intent.getStringExtra("RESULT_MAX_INPUT_EXTRA");
                    updateNickName(result);//上传昵称
                    break;
                case EDIT_USER_DESC_REQUEST_CODE://修改个性签名返回
                    String desc = intent.getStringExtra("RESULT_MAX_INPUT_EXTRA");
                    updateUserDesc(desc);//上传个性签名
                    break;
                case CHOOSE_REQUEST_IMAGE://选择图片返回
                    List<Uri> selected = Matisse.obtainResult(intent);
                    // Only the first picked image is used. It is cropped to a 600 by 600 square
                    // (aspect 1:1) into a temporary URI, and the crop result comes back as code
                    // 69.
                    if (selected != null && selected.size() != 0) {
                        Uri imageUri = selected.get(0);
                        ImageCropUtil.startCropForResult(this, imageUri, ImageCropUtil.createImageTempUri(this), 600, 600, 1, 1);
                    }
                    break;
                case 69://裁剪返回
                    // The crop helper turns the result into a file path; the file is then uploaded
                    // and the returned URL is written to the profile. The anonymous subclass calls
                    // super first, so the progress dialog is closed before updateHead starts its
                    // request.
                    String resultPath = ImageCropUtil.onImageCropActivityResult(requestCode, resultCode, intent);
                    head_image_file = new File(resultPath);
                    COSUtils.uploadHead(head_image_file, new MyUploadCallBack(this) {
                        @Override
                        public void onUploadSuccess(String headUrl) {
                            super.onUploadSuccess(headUrl);
                            updateHead(head_image_file, headUrl);//上传头像地址
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void handleWXLoginIntent(String wxCode) {
        // A login code is used only while the user is still logged in; binding("1", code) ties the
        // WX account to the current user.
        if (NewLoginUtils.isLogin()) {
            binding("1", wxCode);
        }
    }

    /**
     * Drives an FcProgressDialog through the compress-then-upload sequence reported by
     * COSUtils.uploadHead, and lets the dialog's close button cancel the running upload task.
     */
    public static class MyUploadCallBack implements COSUtils.UploadCallBack {

        private final Context context;
        private FcProgressDialog progressDialog;
        /**
         * Set in onStartUpload and null until the upload begins, so closing the dialog during
         * compression cancels nothing and only dismisses it.
         */
        private COSXMLUploadTask uploadTask;

        public MyUploadCallBack(Context context) {
            this.context = context;
        }

        @Override
        public void onProgramStart() {
            // The dialog is built once per callback object and reused; each start resets the title
            // to uploading and the progress to 0.
            if (progressDialog == null) {
                progressDialog = new FcProgressDialog(context);
                progressDialog.setOnCloseClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (uploadTask != null) uploadTask.cancel();
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                });
            }
            progressDialog.setTitle("正在上传...");
            progressDialog.show();
            progressDialog.setProgress(0.0f);
        }

        @Override
        public void onStartCompression() {
            if (progressDialog != null) {
                progressDialog.setTitle("正在压缩...");
            }
        }

        @Override
        public void CompressionProgress(long progress, long total) {
            // Progress during compression also makes the dialog closeable; exceptions from the
            // dialog are swallowed, so a progress update cannot interrupt compression.
            try {
                if (progressDialog != null) {
                    progressDialog.setProgress(total, progress);
                    progressDialog.setCloseable(true);
                    progressDialog.setTitle("正在压缩...");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onStartUpload(COSXMLUploadTask cosxmlUploadTask) {
            this.uploadTask = cosxmlUploadTask;
        }

        @Override
        public void onError(String message) {
            // The dialog is dismissed only when it is showing, but the message always appears as a
            // toast.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            toastShort(message);
        }

        @Override
        public void onUploadProgress(long progress, long total) {
            try {
                // When progress equals total, for example 204800 of 204800 bytes, every byte has
                // been sent but the server has not yet answered, so the title switches to
                // "正在处理..." (processing). Exceptions are logged rather than thrown.
                progressDialog.setProgress(total, progress);
                progressDialog.setCloseable(true);
                progressDialog.setTitle("正在上传...");
                if (progress == total) {
                    progressDialog.setTitle("正在处理...");
                }
            } catch (Exception e) {
                Log.e("upload", "upload Exception e = " + e.getMessage());
            }
            Log.d("COSUtils", "COSUtils onProgress complete = " + progress + "  target  = " + total);
        }

        @Override
        public void onUploadSuccess(String headUrl) {
            // Closes the dialog on success; subclasses add what to do with the URL.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Log.d("COSUtils", "COSUtils onSuccess url = " + headUrl);
        }

        private void toastShort(String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传成功后修改头像地址
     *
     * @param head_image_file 上传的图片文件
     * @param user_head       图片地址
     */
    private void updateHead(File head_image_file, String user_head) {
        // On success the cached avatar URL in NewLoginUtils is updated; the image view gets the
        // new avatar from the re-fetch in updateUserInfo.
        Map<String, String> params = new HashMap<>();
        params.put("user_head", user_head);
        updateUserInfo(params, new UpdateCallBack() {
            @Override
            public void onSuccess() {
                EditUserInfoActivity.this.toastShort("修改成功");
                NewLoginUtils.setUserHeadUrl(user_head);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 更新个性签名
     *
     * @param user_desc 新的个性签名
     */
    private void updateUserDesc(String user_desc) {
        Map<String, String> params = new HashMap<>();
        params.put("user_desc", user_desc);
        updateUserInfo(params, new UpdateCallBack() {
            @Override
            public void onSuccess() {
                EditUserInfoActivity.this.toastShort("修改成功");
                // The signature view is set directly from the submitted text, ahead of the
                // re-fetch.
                tv_desc.setText(user_desc);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 更新昵称
     *
     * @param nickName 新的昵称
     */
    private void updateNickName(String nickName) {
        Map<String, String> params = new HashMap<>();
        params.put("user_nick_name", nickName);
        updateUserInfo(params, new UpdateCallBack() {
            @Override
            public void onSuccess() {
                EditUserInfoActivity.this.toastShort("修改成功");
                // Only the cached nickname is updated here; the view gets the new name from the
                // re-fetch in updateUserInfo.
                NewLoginUtils.setUserNickName(nickName);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Lets each update method react to the outcome of updateUserInfo; onError carries no detail
     * about the failure.
     */
    interface UpdateCallBack {
        void onSuccess();

        void onError();
    }

    /**
     * Posts the given fields plus user_name as a profile update. A null or empty map calls onError
     * without sending a request. user_name is added into the caller's own map.
     */
    private void updateUserInfo(Map<String, String> params, UpdateCallBack callBack) {
        if (params == null || params.size() == 0) {
            if (callBack != null) callBack.onError();
            return;
        }
        params.put("user_name", userName);
        OkHttpUtils
                .post()
                .url("https://app.fc-server.example/fc_app/auth_login/update_my_user_info")
                .params(params)
                .build()
                .execute(new ObjCallBack(EditUserInfoActivity.this) {
                    @Override
                    public void onResponse(Object response, int id, String desc) {
                        // The caller's onSuccess runs before UserInfoChangeEvent is posted, so
                        // values it stores in NewLoginUtils are already set when the event goes
                        // out; the screen then re-fetches the profile.
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                        EventBusUtils.post(new UserInfoChangeEvent());
                        refreshData();
                    }

                    @Override
                    public void onError(HttpError httpError) {
                        if (callBack != null) {
                            callBack.onError();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback so WXEntryActivity no longer holds or calls this destroyed
        // activity.
        WXEntryActivity.wXLoginCallBack = null;
    }
}
