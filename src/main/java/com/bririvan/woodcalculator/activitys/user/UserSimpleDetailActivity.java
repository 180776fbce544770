/*
 * Shows another user's profile, chosen by a user name passed in the launching intent, and offers a
 * menu and a chat entry for that user. init reads the name and closes the screen if it is empty;
 * initView sets the title and adds a top-right menu button; initData requests the profile and, on
 * a non-null result, fills the header views and stores it in mFcUserInfo. The menu button and the
 * send-message row both need a logged-in user, and both wait for that stored profile.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.dialog.UserDetailMenuDialog;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.imcustomer.message.SingleChatActivity;
import com.bririvan.woodcalculator.util.COSUtils;
import com.bririvan.woodcalculator.util.NewLoginUtils;

/**
 * 其他用户详情
 */
public class UserSimpleDetailActivity extends BaseTitleActivity{

    /**
     * Intent extra key for the user name; callers must supply a non-empty value or the screen
     * shows a toast and finishes.
     */
    public static final String USER_NAME_EXTRA = "user_name_extra";

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * It is set only when this screen's profile request returns a non-null result, and the menu
     * and chat button stay inactive until then.
     */
    private FcUserInfo mFcUserInfo;
    private String userName;
    /**
     * Built on the first menu tap and reused afterwards, so it keeps the profile given when it was
     * created.
     */
    private UserDetailMenuDialog detailMenuDialog;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        userName = getIntent().getStringExtra(USER_NAME_EXTRA);
        // TextUtils.isEmpty is true for null too, so a missing extra takes this branch as well.
        if (TextUtils.isEmpty(userName)) {
            toastShort("请传入userName");
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_simple_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title starts as the user name and is replaced by the nickname once the profile
        // arrives.
        setTitle(userName);
        addImageButtonRight(R.drawable.abc_ic_menu_moreoverflow_mtrl_alpha, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap opens the login prompt instead; a logged-in tap before the
                // profile loads does nothing.
                if (NewLoginUtils.isLogin()) {
                    if (mFcUserInfo != null) {
                        if(detailMenuDialog == null){
                            detailMenuDialog = new UserDetailMenuDialog(UserSimpleDetailActivity.this, userName);
                            detailMenuDialog.setUserInfo(mFcUserInfo);
                        }
                        detailMenuDialog.show();
                    }
                } else {
                    NewLoginUtils.showLogin(UserSimpleDetailActivity.this, null);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The profile is looked up by user name alone; ObjCallBack hands the parsed FcUserInfo to
        // onResponse.
        OkHttpUtils.get().url("https://app.example/fc_app/user/get_user_info")
                .addParams("user_name",userName)
                .build().execute(new ObjCallBack<FcUserInfo>(this) {
            @Override
            public void onResponse(FcUserInfo resultFcUser, int responseId, String resultMessage) {
                // A null result leaves the views as the layout defines them and the title as the
                // user name.
                if(resultFcUser != null){
                    mFcUserInfo = resultFcUser;

                    COSUtils.loadSignAvatar(UserSimpleDetailActivity.this, resultFcUser.getUser_head(), iv_head);
                    tv_nickname.setText(resultFcUser.getUser_nick_name());
                    tv_username.setText(resultFcUser.getUser_name());
                    tv_desc.setText(resultFcUser.getUser_desc());
                    setTitle(resultFcUser.getUser_nick_name());
                }
            }

            @Override
            public void onError(HttpError error) {

            }
        });
    }

    /**
     * Opens a one-to-one chat with this user: the target id is the user name from the intent,
     * while nickname, avatar and VIP flag come from the loaded profile.
     */
    @OnClick(R.id.ll_send_msg)
    void ll_send_msg(){
        if (NewLoginUtils.isLogin()) {
            if(mFcUserInfo != null){
                Intent intent = new Intent(this, SingleChatActivity.class);
                intent.putExtra("chat_target_id_extra", userName);
                intent.putExtra("chat_target_nick_name_extra", mFcUserInfo.getUser_nick_name());
                intent.putExtra("chat_target_head_extra", mFcUserInfo.getUser_head());
                intent.putExtra("chat_target_is_vip_extra", mFcUserInfo.isIs_vip());
                startActivity(intent);
            }
        } else {
            NewLoginUtils.showLogin(this, null);
        }
    }
}
