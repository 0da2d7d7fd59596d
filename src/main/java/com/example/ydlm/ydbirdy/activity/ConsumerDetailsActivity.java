/*
 * Shows the user's cash history as a paged list. initData asks for page 1. Scrolling to the last
 * row asks for page mOffset while hasMore holds, and pull-to-refresh asks for page 1 again with
 * the refresh flag set. onHttpSuccess clears the list on a refresh, then appends the page. A page
 * of exactly 20 rows means more may follow and advances mOffset. All requests reuse one map,
 * changing only "page". showLoading and dismissLoading drive the pull-to-refresh spinner, and the
 * scroll listener reads that spinner to avoid overlapping requests.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.ConsumerDetailAdapter;
import com.example.ydlm.ydbirdy.enity.BalanceDetail;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.WithdrawPresenter;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;
import com.example.ydlm.ydbirdy.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsumerDetailsActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. Each change to it is followed by a matching notify
     * call.
     */
    private List<BalanceDetail.DATABean> mList = new ArrayList<>();
    private ConsumerDetailAdapter adapter;
    /**
     * One request map is reused for every page, so the token and phone set in initData go with
     * every request.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private WithdrawPresenter presenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_consumer_details;
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, ConsumerDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        presenter = new WithdrawPresenter(this, this);
        // Both values fall back to empty strings when nothing is stored.
        map.put("unique_code", PreferenceUtils.getValue("token", ""));
        map.put("user_phone", PreferenceUtils.getValue("phone", ""));
        // Pages are numbered from 1.
        map.put("page", 1);
        presenter.searchUserCashHistory(map);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("消费明细");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        adapter = new ConsumerDetailAdapter(this, mList);
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Converts 48dp to pixels for the spinner's resting position on the current screen
        // density.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // Shows the spinner while the first page loads, which also stops the scroll listener from
        // sending an overlapping request.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row visible. With 20 rows,
                // lastVisibleItem 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    // A spinning refresh means a page is still on its way.
                    if (hasMore && !swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        map.put("page", mOffset);
                        presenter.searchUserCashHistory(map);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll, so the idle check has the latest visible position.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The flag makes the next successful reply clear the old rows before adding page 1.
            refresh = true;
            map.put("page", 1);
            presenter.searchUserCashHistory(map);
        });
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        if (reqType == IHttpInterface.Http_searchUserCashHistory) {
            BalanceDetail balanceDetail = (BalanceDetail) msg.obj;
            List<BalanceDetail.DATABean> dataList = balanceDetail.getDATA();
            if (refresh) {
                refresh = false;
                // Resetting to 1 here lets the size check below move it to 2 when page 1 is full.
                mOffset = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
            }
            if (dataList == null || dataList.size() == 0) {
                hasMore = false;
                Snackbar.make(toolbar, "没有更多数据了", Snackbar.LENGTH_LONG).show();
            } else {
                // 20 rows is a full page, so more may exist. For example, 20 rows set mOffset to 2
                // and the next scroll asks for page 2; if that page has 7 rows, hasMore becomes
                // false. When the total is a multiple of 20, the next request comes back empty and
                // the "no more data" snackbar shows.
                if (dataList.size() == 20) {
                    hasMore = true;
                    mOffset++;
                } else {
                    hasMore = false;
                }
                // The old size is read before adding, so the inserted range starts at the previous
                // end of the list.
                int pos = mList.size();
                mList.addAll(dataList);
                adapter.notifyItemRangeInserted(pos, dataList.size());
            }
        }

        // Runs for every reply type. The empty-state layout shows only when the adapter has no
        // rows.
        if (adapter.getItemCount() > 0) {
            blandLl.setVisibility(View.GONE);
        } else {
            blandLl.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        ToastUtils.show(error);
        // A failed refresh keeps the rows, so the next page must not clear them.
        refresh = false;
        if (adapter.getItemCount() > 0) {
            blandLl.setVisibility(View.GONE);
        } else {
            blandLl.setVisibility(View.VISIBLE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    @Override
    public void showLoading() {
        // Routes the base class's loading calls to the swipe spinner, so the scroll listener's
        // isRefreshing check also sees those loads.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
