/*
 * Shows the user's block list as a paged list with pull-to-refresh and load-more. initView builds
 * the adapter over the shared datas list and wires the refresh layout. initData then calls
 * refreshData, which resets page to 1 and calls loadData. loadData requests 20 entries for the
 * current page, replacing datas on page 1 and appending otherwise. Tapping remove sends the
 * entry's target_username to the server and, on success, reloads from page 1.
 */
package com.bririvan.woodcalculator.activitys.user;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bririvan.chen.okhttputils.OkHttpUtils;
import com.bririvan.woodcalculator.R;
import com.bririvan.woodcalculator.adapter.recyclerview.CommAdapter;
import com.bririvan.woodcalculator.adapter.recyclerview.CommViewHolder;
import com.bririvan.woodcalculator.base.BaseTitleActivity;
import com.bririvan.woodcalculator.http.HttpError;
import com.bririvan.woodcalculator.http.callback.ListCallBack;
import com.bririvan.woodcalculator.http.callback.ObjCallBack;
import com.bririvan.woodcalculator.http.entry.BlackInfo;
import com.bririvan.woodcalculator.imuikit.util.IMUtils;
import com.bririvan.woodcalculator.util.COSUtils;
import com.bririvan.woodcalculator.util.RefreshUtils;
import com.bririvan.woodcalculator.view.EmptyView;
import com.bririvan.woodcalculator.view.MyRefreshFooter;
import com.bririvan.woodcalculator.view.MyRefreshHeader;
import com.bririvan.woodcalculator.view.RecyclerViewEmptySupport;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseTitleActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rv_list)
    RecyclerViewEmptySupport rv_list;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * This backing list is shared with the adapter and changed in place, so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    private ArrayList<BlackInfo> datas;
    private CommAdapter<BlackInfo> adapter;
    /**
     * Holds the 1-based page of the latest request. refreshData resets it, onLoadMore advances it,
     * and a failed load-more steps it back.
     */
    int page=1;
    @Override
    protected void initView() {
        super.initView();
        setTitle("黑名单");
        datas = new ArrayList<>();
        adapter = new CommAdapter<BlackInfo>(this, datas, R.layout.item_black) {
            @Override
            public void convert(CommViewHolder holder, final BlackInfo data, int position, int index) {
                holder.setText(R.id.tv_title, data.getTarget_user_nick_name());
                ImageView iv_avatar = holder.getView(R.id.iv_head);
                ImageView iv_vip = holder.getView(R.id.iv_vip);
                // Visibility is set in both branches because a recycled row keeps whatever state
                // its previous item left.
                if (data.isTarget_is_vip()) {
                    iv_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_vip.setVisibility(View.GONE);
                }
                COSUtils.loadSignAvatar(BlackListActivity.this,data.getTarget_user_head(),iv_avatar);
                // The listener captures this row's data, so the remove button acts on the entry
                // the row was bound with.
                holder.setOnClickListener(R.id.tv_remove, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BlackListActivity.this.remove(data);
                    }
                });
            }
        };

        adapter.setOnItemClickListener(new CommAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes datas directly because the adapter was built on this same list.
                BlackInfo blackInfo = datas.get(position);
                if (blackInfo!=null)
                    IMUtils.openUserDetail(BlackListActivity.this,blackInfo.getTarget_username());
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setAdapter(adapter);
        rv_list.setLayoutManager(manager);
        // The empty view appears when datas is empty, and loadData's error handler also shows
        // failures through rv_list.
        rv_list.setEmptyView(empty_view);


        refreshLayout.setRefreshHeader(new MyRefreshHeader(this));
        refreshLayout.setRefreshFooter(new MyRefreshFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void remove(BlackInfo data) {
        OkHttpUtils.get().url("https://api.backend.example/fc_app/auth_login/remove_im_black")
                .addParams("target_username",data.getTarget_username())
                .build().execute(new ObjCallBack(BlackListActivity.this,true,true) {
            @Override
            public void onResponse(Object data, int code, String message) {
                // Success reloads from page 1 instead of dropping the row locally, so paging
                // restarts on the server's current list.
                refreshData();
            }

            @Override
            public void onError(HttpError error) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshData();
    }
    private void refreshData(){
        page=1;
        loadData();
        // Load-more is re-enabled on every reset, whatever an earlier response set through
        // RefreshUtils.setEnableLoadMore.
        refreshLayout.setEnableLoadMore(true);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. For example, after a first load page becomes 2
        // and the response is appended.
        page++;
        loadData();
    }

    private void loadData() {
        OkHttpUtils.get().url("https://api.backend.example/fc_app/auth_login/get_my_im_black_list")
                .addParams("page", page + "")
                .addParams("count", 20 + "")
                .build().execute(new ListCallBack<BlackInfo>(BlackListActivity.this, true, false) {
            @Override
            public void onResponse(List<BlackInfo> data, int code, String message) {
                RefreshUtils.stopRefresh(refreshLayout);
                // Only a page-1 response clears old rows. A refresh while 40 rows are shown ends
                // with just the new first page of at most 20.
                if (page == 1) {
                    datas.clear();
                }
                // A null or empty response adds nothing. The refresh is still stopped, load-more
                // is still updated, and the adapter is still notified.
                if (data != null && data.size() != 0) {
                    datas.addAll(data);
                }
                RefreshUtils.setEnableLoadMore(refreshLayout, data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(HttpError error) {
                // The error is shown in the empty view, and its retry reloads from page 1. The
                // failed page is asked for again on the next load-more.
                if (page > 1) page--;
                rv_list.setError(error, new EmptyView.RefreshCallBack() {
                    @Override
                    public void onOnRefresh() {
                        refreshData();
                    }
                });
                // The refresh indicator is stopped on failure too, so the pull or load-more
                // spinner does not hang.
                RefreshUtils.stopRefresh(refreshLayout);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_black_list;
    }
}
