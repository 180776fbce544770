/*
 * On each tap of submit, posts the intent's content_id and type, together with the trimmed reason
 * text, to the report endpoint. Success shows a toast and closes the screen.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.EditText;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;

/** Reports content (extras content_id, and type: 1 a user) with a reason. */
public class ReportActivity extends BaseTitleActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("举报");
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read as an int, defaulting to 0, and sent as its decimal string; the
                // reason is sent even when empty.
                OkHttpUtils.post().url(API.report).addParams("content_id", getIntent().getStringExtra("content_id"))
                        .addParams("type", "" + getIntent().getIntExtra("type", 0))
                        .addParams("reason", ((EditText) findViewById(R.id.et_reason)).getText().toString().trim())
                        .build().execute(new ObjCallBack<Object>(ReportActivity.this) {
                            @Override
                            public void onResponse(Object data, int code, String message) {
                                // The screen closes only after the server answers; on error it
                                // stays open so the user can resend.
                                toastShort("举报成功");
                                finish();
                            }

                            @Override
                            public void onError(HttpError e) {
                            }
                        });
            }
        });
    }
}
