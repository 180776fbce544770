/*
 * Shows a bottom menu of actions on the user named user_name: open a chat, report, block or
 * unblock, or cancel. init asks the backend whether that user is already on the IM block list and
 * relabels the block button through refreshBlack. A tap on that button calls addToBlack or
 * removeBlack depending on is_in_black_list. Each success flips the flag, relabels the button,
 * shows a toast and dismisses. Every tap first checks login. context must be an Activity because
 * onClick casts it, and setUserInfo must be called for the message button to open a chat.
 */
package com.bririvan.woodcalculator.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.activitys.user.ReportActivity;
import com.bririvan.woodcalculator.bean.ShareMsg;
import com.bririvan.woodcalculator.cache.SystemConfig;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.imcustomer.message.SingleChatActivity;
import com.bririvan.woodcalculator.util.NewLoginUtils;
import com.tencent.tauth.Tencent;

public class UserDetailMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Cast to Activity in onClick to show the login flow and start activities.
     */
    private Context context;
    private Tencent mTencent;
    private ShareMsg shareMsg;
    /**
     * The target of every request and extra in this dialog.
     */
    private String user_name;
    /**
     * Set through setUserInfo. While it is null, the message button only closes the menu.
     */
    private FcUserInfo mFcUserInfo;
    /**
     * Picks which request a block tap sends, and refreshBlack labels the button from it.
     */
    private boolean is_in_black_list;
    private TextView tv_black;
    private TextView tv_jubao;

    public UserDetailMenuDialog(Context context, String user_name) {
        super(context, R.style.dialog_bottom_full);
        init(context, user_name);
    }


    private void init(Context context, String user_name) {
        this.context = context;
        this.user_name = user_name;
        // Starts as false until the server answers.
        this.is_in_black_list = false;
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //设置布局动画
        window.setWindowAnimations(R.style.share_animation);

        View rootView = View.inflate(context, R.layout.dialog_user_detail_menu, null);
        rootView.findViewById(R.id.tv_send_msg).setOnClickListener(this);
        tv_black = rootView.findViewById(R.id.tv_black);
        tv_jubao = rootView.findViewById(R.id.tv_jubao);
        tv_jubao.setOnClickListener(this);
        tv_black.setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The answer arrives asynchronously. Until then, or after an error, the button keeps its
        // layout label and a tap sends addToBlack.
        OkHttpUtils.get().url("https://app.backend.example/fc_app/auth_login/is_in_my_im_black_list")
                .addParams("target_username", user_name)
                .build()
                .execute(new ObjCallBack<Boolean>(context, true, false) {

                    @Override
                    public void onResponse(Boolean inBlackList, int code, String message) {
                        // The query result decides the button label.
                        is_in_black_list = inBlackList;
                        UserDetailMenuDialog.this.refreshBlack();
                    }

                    @Override
                    public void onError(HttpError error) {

                    }
                });
        window.setContentView(rootView);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called after the initial query and after each successful toggle, so the label follows the
     * flag.
     */
    private void refreshBlack() {
        if(is_in_black_list) {
            tv_black.setText("移除黑名单");
        } else {
            tv_black.setText("拉黑");
        }
    }


    @Override
    public void onClick(View v) {
        // Runs before the branch on view id, so cancel also sends a logged-out user to login.
        if (!NewLoginUtils.isLogin()) {
            NewLoginUtils.showLogin(((Activity) context), null);
            dismiss();
            return;
        }
        if(v.getId() == R.id.tv_send_msg) {
            // The nickname, head and VIP extras come from mFcUserInfo, so the chat opens only once
            // it is set. Either way the menu closes.
            if (mFcUserInfo != null) {
                Activity activity = ((Activity) context);
                Intent intent = new Intent(activity, SingleChatActivity.class);
                intent.putExtra("chat_target_id_extra", user_name);
                intent.putExtra("chat_target_nick_name_extra", mFcUserInfo.getUser_nick_name());
                intent.putExtra("chat_target_head_extra", mFcUserInfo.getUser_head());
                intent.putExtra("chat_target_is_vip_extra", mFcUserInfo.isIs_vip());
                activity.startActivity(intent);
            }
            dismiss();
        }
        else if(v.getId() == R.id.tv_jubao) {
            Activity activity = ((Activity) context);
            Intent intent = new Intent(activity, ReportActivity.class);
            intent.putExtra("content_id", user_name);
            intent.putExtra("type", 1);
            activity.startActivity(intent);
            dismiss();
        } else if(v.getId() == R.id.tv_black) {
            // System accounts cannot be blocked. The method returns without dismissing, so the
            // menu stays open after the toast.
            if (SystemConfig.isSystemAccount(user_name)) {
                toastShort("不能拉黑管理员");
                return;
            }
            // Chooses removal or addition from the current flag, so the same button works both
            // ways.
            if(is_in_black_list) {
                removeBlack();
            } else {
                addToBlack();
            }
        }else if(v.getId() == R.id.tv_cancel) {
            dismiss();
        }


    }

    /**
     * Sends the block request as a POST. Only a successful response changes the flag, and an error
     * leaves the menu open with its label unchanged.
     */
    private void addToBlack() {
        OkHttpUtils.post().url("https://app.backend.example/fc_app/auth_login/add_im_black")
                .addParams("target_username", user_name)
                .build().execute(new ObjCallBack<Object>(context, true, true) {
            @Override
            public void onResponse(Object response, int code, String message) {
                is_in_black_list = true;
                UserDetailMenuDialog.this.refreshBlack();
                toastShort("拉黑成功");
                UserDetailMenuDialog.this.dismiss();
            }

            @Override
            public void onError(HttpError error) {

            }
        });
    }


    /**
     * Sends the unblock request as a GET and mirrors addToBlack, setting the flag to false on
     * success.
     */
    private void removeBlack() {
        OkHttpUtils.get().url("https://app.backend.example/fc_app/auth_login/remove_im_black")
                .addParams("target_username", user_name)
                .build()
                .execute(new ObjCallBack<Object>(context, true, true) {
                    @Override
                    public void onResponse(Object response, int code, String message) {
                        is_in_black_list = false;
                        UserDetailMenuDialog.this.refreshBlack();
                        toastShort("移除成功");
                        UserDetailMenuDialog.this.dismiss();
                    }

                    @Override
                    public void onError(HttpError error) {

                    }
                });
    }


    private void toastShort(String msg) {
        Toast.makeText(getContext() , msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before the message button is tapped for a chat to start.
     */
    public void setUserInfo(FcUserInfo userInfo) {
        this.mFcUserInfo = userInfo;
    }

    /**
     * Same setup as the main constructor, but with a caller-chosen theme instead of
     * dialog_bottom_full.
     */
    public UserDetailMenuDialog(Context context, String user_name, int themeResId) {
        super(context, themeResId);
        init(context, user_name);
    }

    protected UserDetailMenuDialog(Context context, String user_name, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, user_name);
    }
}
