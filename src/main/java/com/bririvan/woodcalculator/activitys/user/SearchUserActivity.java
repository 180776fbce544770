/*
 * Searches users by keyword, lists the results and opens a user's detail on tap. datas is the one
 * list the adapter reads; each successful search replaces its contents and notifies the adapter,
 * so list positions match datas. A failed search leaves the previous results shown.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.listview.ListCommAdapter;
import com.bririvan.woodcalculator.adapter.listview.ListViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.http.API;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ListCallBack;
import com.bririvan.woodcalculator.http.entry.FcUserInfo;
import com.bririvan.woodcalculator.imuikit.util.IMUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseTitleActivity {
    /**
     * Shared with the adapter and changed only inside the search response.
     */
    private final List<FcUserInfo> datas = new ArrayList<>();
    private ListCommAdapter<FcUserInfo> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("用户搜索");
        adapter = new ListCommAdapter<FcUserInfo>(this, datas, android.R.layout.simple_list_item_1) {
            // The root of simple_list_item_1 is a TextView, so the convert view is cast directly;
            // each row reads as nickname（user name）.
            @Override
            public void convert(ListViewHolder holder, FcUserInfo info) {
                ((TextView) holder.getConvertView()).setText(info.getUser_nick_name() + "（" + info.getUser_name() + "）");
            }
        };
        ListView lv_list = findViewById(R.id.lv_list);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes datas directly, and the user name identifies whom to open.
                IMUtils.openUserDetail(SearchUserActivity.this, datas.get(position).getUser_name());
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed and sent as typed, even when empty.
                String keyword = ((EditText) findViewById(R.id.et_keyword)).getText().toString().trim();
                OkHttpUtils.get().url(API.search_user).addParams("keyword", keyword).build()
                        .execute(new ListCallBack<FcUserInfo>(SearchUserActivity.this) {
                            @Override
                            public void onResponse(List<FcUserInfo> data, int code, String message) {
                                // Clearing before adding replaces the previous results rather than
                                // appending to them.
                                datas.clear();
                                datas.addAll(data);
                                // Without this call the ListView would keep showing stale rows.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(HttpError e) {
                            }
                        });
            }
        });
    }
}
