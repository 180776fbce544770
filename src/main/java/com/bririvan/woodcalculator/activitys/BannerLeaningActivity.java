/*
 * Shows tutorial titles fetched from the backend with a GET to API.get_topbanner_ad. Tapping an
 * item opens its link in WebViewActivity through the url extra. The list view reads straight from
 * datas, which the response handler replaces before notifying the adapter.
 */
package com.bririvan.woodcalculator.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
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
import com.bririvan.woodcalculator.http.entry.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/** The tutorials from the backend; a tap opens one. */
public class BannerLeaningActivity extends BaseTitleActivity {
    /**
     * The adapter and the click handler share this list, and list positions index into it. It must
     * only change together with notifyDataSetChanged.
     */
    private final List<BannerInfo> datas = new ArrayList<>();
    private ListCommAdapter<BannerInfo> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("使用教程");
        ListView lv_list = findViewById(R.id.lv_list);
        adapter = new ListCommAdapter<BannerInfo>(this, datas, R.layout.item_simple_list) {
            @Override
            public void convert(ListViewHolder holder, BannerInfo info) {
                ((TextView) holder.getView(R.id.tv_name)).setText(info.getTitle());
            }
        };
        // The list starts empty and stays so until the request in initData answers.
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(BannerLeaningActivity.this, WebViewActivity.class).putExtra("url", datas.get(position).getLink_url()));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Fetched once, when the screen loads. onError is empty, so a failure leaves the list as
        // it was, which on the first load means empty.
        OkHttpUtils.get().url(API.get_topbanner_ad).build().execute(new ListCallBack<BannerInfo>(this) {
            @Override
            public void onResponse(List<BannerInfo> data, int code, String message) {
                // Clearing before adding replaces the entries rather than appending them, so a
                // repeated response never duplicates titles.
                datas.clear();
                datas.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(HttpError e) {
            }
        });
    }
}
