/*
 * Account settings screen: it shows layout activity_account_set with the title "账号设置" and handles
 * two taps that AccountSetActivity_ViewBinding wires up. One tap opens ResetPwdActivity. The other
 * shows a DeleteAccountDialog that is created on first use, reused afterwards, and torn down in
 * onDestroy.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.content.Intent;

import butterknife.OnClick;

import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.dialog.DeleteAccountDialog;

/**
 * 账号设置
 */
public class AccountSetActivity extends BaseTitleActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("账号设置");
    }


    /**
     * 修改登录密码
     */
    @OnClick(R.id.ll_reset_pwd)
    void ll_reset_pwd() {
        startActivity(new Intent(this, ResetPwdActivity.class));
    }


    private DeleteAccountDialog deleteAccountDialog;
    /**
     * 删除账号
     */
    @OnClick(R.id.ll_delete_account)
    void ll_delete_account() {
        // The dialog is created once and kept, so repeated taps show the same instance rather than
        // building a new one each time.
        if (deleteAccountDialog==null)
            deleteAccountDialog=new DeleteAccountDialog(this);
        deleteAccountDialog.show();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The field stays null if delete was never tapped, so the check skips onDestroy in that
        // case.
        if (deleteAccountDialog!=null)
            deleteAccountDialog.onDestroy();

    }

}
