/*
 * Sends feedback text with an optional contact to the backend and lists the feedback already sent
 * from this install. Both requests carry a device_id: a random UUID created on first use and kept
 * in SpTools, which is what ties the list to earlier submissions. A successful submit clears the
 * text box and re-runs initData, so the new entry appears in the list.
 */
package com.bririvan.woodcalculator.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ListCallBack;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.FeedbackInfo;
import com.bririvan.woodcalculator.util.DateUtil;
import com.bririvan.woodcalculator.util.SpTools;
import com.bririvan.woodcalculator.util.UUIDUtil;

import java.util.List;

/**
 * Sends feedback with an optional contact, and lists this device's earlier feedback.
 */
public class FeedbackActivity extends BaseTitleActivity {
    /**
     * This key holds the generated id. Changing the key would give existing installs a new id and
     * hide their earlier feedback.
     */
    private static final String DEVICE_ID_KEY = "feedback_device_id";

    private EditText et_content;
    private EditText et_contact;
    private LinearLayout ll_list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("意见反馈");
        et_content = findViewById(R.id.et_content);
        et_contact = findViewById(R.id.et_contact);
        ll_list = findViewById(R.id.ll_list);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // GET with device_id in the query. Each response rebuilds the list from scratch, and
        // onError is empty, so a failure leaves the entries already shown.
        OkHttpUtils.get().url(API.get_my_feedback_list).addParams("device_id", deviceId()).build()
                .execute(new ListCallBack<FeedbackInfo>(this, false, false) {
                    @Override
                    public void onResponse(List<FeedbackInfo> data, int code, String message) {
                        ll_list.removeAllViews();
                        for (FeedbackInfo info : data) {
                            TextView tv = new TextView(FeedbackActivity.this);
                            // Padding is converted from dp to pixels: 15 on the sides and 10 above
                            // and below.
                            tv.setPadding(dip2px(15), dip2px(10), dip2px(15), dip2px(10));
                            // Each entry shows its creation time as yyyy-MM-dd HH:mm, with the
                            // content on the next line.
                            tv.setText(DateUtil.getDateStr(info.getCreate_time(), "yyyy-MM-dd HH:mm") + "\n" + info.getContent());
                            ll_list.addView(tv);
                        }
                    }

                    @Override
                    public void onError(HttpError e) {
                    }
                });
    }

    private static String deviceId() {
        // The id is created once and reused afterwards. If SpTools loses the stored value, a new
        // id is created and earlier feedback no longer shows.
        String id = SpTools.getString(DEVICE_ID_KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = UUIDUtil.getUUIDStr();
            SpTools.setString(DEVICE_ID_KEY, id);
        }
        return id;
    }

    private void submit() {
        String content = et_content.getText().toString().trim();
        // Only the content is required. An empty contact is still sent, as an empty field.
        if (TextUtils.isEmpty(content)) {
            toastShort("请输入反馈内容");
            return;
        }
        // A form POST with device_id, content and contact. It shares the same id as the list
        // request, so the new entry can show up in it.
        OkHttpUtils.post().url(API.feedback).addParams("device_id", deviceId()).addParams("content", content)
                .addParams("contact", et_contact.getText().toString().trim()).build()
                .execute(new ObjCallBack(this) {
                    @Override
                    public void onResponse(Object data, int code, String message) {
                        toastShort("感谢您的反馈");
                        et_content.setText("");
                        // Reloads the list after success. The contact field keeps its text for the
                        // next submission.
                        initData();
                    }

                    @Override
                    public void onError(HttpError e) {
                    }
                });
    }
}
