/*
 * Lists pending orders near the device location for one order type, with pull-to-refresh,
 * load-more paging and order taking. onCreateView inflates the view once, and initDate then sends
 * the first request while initView wires the list and listeners. Every list request goes through
 * homePresenter.searchPendOrderAF with the shared map, and replies come back in onHttpSuccess or
 * onHttpError. The refresh flag decides whether a reply replaces or extends mLists, and siNum
 * carries the id of the last row as the paging cursor. EventBus events and each order-taking reply
 * reload from id 0. EventBus registration happens in onCreateView and is undone in onDestroyView.
 */
package com.example.ydlm.ydbirdy.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.activity.NewMailOrderDetailsActivity;
import com.example.ydlm.ydbirdy.adapter.MailHomeOrderAdapter;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.LoactionEvenBus;
import com.example.ydlm.ydbirdy.enity.MailOrderEnity;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.HomePresenter;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailHomeOrderFragment extends BaseFragment {
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private MailHomeOrderAdapter adapter;
    private HomePresenter homePresenter;
    private int type = 0;//:当前请求的订单类型（快递、闪递）
    private List<MailOrderEnity.DATABean> mLists = new ArrayList<>();
    /**
     * Starts at 0, the same id that refresh requests send to ask for the first page.
     */
    private int siNum = 0;//上次取得最后一条数据id
    /**
     * Shared by every list request. Callers overwrite only the keys they change, so expressType,
     * uniqueCode and pageSize from initDate carry over.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private String token = "";

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try {
            // rootView survives view recreation, so inflation, initDate and initView run once per
            // fragment instance. Later calls only rebind, and only the last Unbinder is kept.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_mail_order, container, false);
                ButterKnife.bind(this, rootView);
                initDate();
                initView();
            }
            ButterKnife.bind(this, rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Registered each time the view is created, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }


    private MailOrderEnity mailOrderEnity = null;

    /**
     * Maps the tab argument to the server's expressType: 0 becomes 3, 1 becomes 0 and 2 becomes 1,
     * while other values pass through unchanged. This requires arguments containing "type".
     */
    private void initDate() {
        type = getArguments().getInt("type");
        if (type == 0) {
            //请求快递订单
            type = 3;
        } else if (type == 1) {
            //请求限时订单
            type = 0;
        } else if (type == 2) {
            //请求跑腿订单
            type = 1;
        }
        token = PreferenceUtils.getValue("token", "");
        homePresenter = new HomePresenter(this, getContext());
        // With refresh set, the first reply also resets mOffset and clears the list.
        refresh = true;
        map.put("expressType", type);
        map.put("uniqueCode", token);
        map.put("latitude", "" + MyApplication.latitude);
        map.put("longitude", "" + MyApplication.longitude);
        map.put("id", siNum);
        // Matches the full-page check of 20 in onHttpSuccess that decides hasMore.
        map.put("pageSize", 20);
        //按区域(范围）查找等待接单订单/
        homePresenter.searchPendOrderAF(map);
    }


    private void initView() {
        adapter = new MailHomeOrderAdapter(getContext(), mLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The spinner starts on because initDate has already sent a request, and it keeps
        // load-more blocked until the reply arrives.
        swipeRefreshLayout.setRefreshing(true);
        //监听recyclerview是否滑动到底
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last row visible; for example, with 20 rows,
                // lastVisibleItem 19 gives 19 + 1 == 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem + 1 == adapter.getItemCount()) {
                    // A spinning refresh means a page is still on its way.
                    if (hasMore && !swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                        map.put("latitude", "" + MyApplication.latitude);
                        map.put("longitude", "" + MyApplication.longitude);
                        // Asks for rows after the last id received. refresh stays false, so the
                        // reply appends.
                        map.put("id", siNum);
                        Log.e("调用", "加载更多");
                        homePresenter.searchPendOrderAF(map);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set in initView.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh = true;
            Log.e("调用", "刷新");
            // Id 0 restarts from the first page, and refresh makes the reply replace the list.
            map.put("id", 0);
            Log.e("刷新数据setOnRefresh", map.get("expressType") + "");
            map.put("latitude", "" + MyApplication.latitude);
            map.put("longitude", "" + MyApplication.longitude);
            homePresenter.searchPendOrderAF(map);
        });
        //订单详情
        adapter.setItemCheckLisenter(position -> {
            // Passes the fragment's mapped type, not the row's own express type.
            NewMailOrderDetailsActivity.startAction(getContext(),
                    mLists.get(position).getId(), type);
        });
        //抢单
        adapter.setmPayLisenter(position -> {
            // Types 1 and 0 send isByMyself 2 and type 3 sends 1, while any other type does
            // nothing. The local map shadows the field, so the list parameters stay untouched.
            if (mLists.get(position).getExpress_type() == 1) {
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mLists.get(position).getId());
                map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                map.put("isByMyself", 2);
                homePresenter.orderTaking(map);
            } else if (mLists.get(position).getExpress_type() == 0) {
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mLists.get(position).getId());
                map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                map.put("isByMyself", 2);
                homePresenter.orderTaking(map);
            } else if (mLists.get(position).getExpress_type() == 3) {
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mLists.get(position).getId());
                map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                map.put("isByMyself", 1);
                homePresenter.orderTaking(map);
            }
        });
        // This second button always sends isByMyself 1, whatever the row's type.
        adapter.setmPayLisenter2(position -> {
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", mLists.get(position).getId());
            map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
            map.put("isByMyself", 1);
            homePresenter.orderTaking(map);

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoactionEvenBus msg) {
        // Sets every key afresh with the current location, unlike the other reload paths, which
        // change only some keys.
        refresh = true;
        map.put("expressType", type);
        map.put("uniqueCode", token);
        map.put("latitude", "" + MyApplication.latitude);
        map.put("longitude", "" + MyApplication.longitude);
        map.put("id", 0);
        map.put("pageSize", 20);
        Log.e("刷新数据LoactionEvenBus", type + "");
        homePresenter.searchPendOrderAF(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusType msg) {
        // Compared against the mapped type, so only the fragment showing that express type
        // reloads.
        if (msg.getType() == type) {
            refresh = true;
            map.put("expressType", msg.getType());
            Log.e("刷新数据LoactionEvenBus", msg.getType() + "");
            map.put("latitude", "" + MyApplication.latitude);
            map.put("longitude", "" + MyApplication.longitude);
            map.put("id", 0);
            homePresenter.searchPendOrderAF(map);
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        ToastUtils.show(error);
        // A failed refresh keeps the rows, so the next page must not clear them.
        if (reqType == IHttpInterface.Http_searchPendOrderAF) {
            refresh = false;
        }
        // A reply can arrive after onDestroyView has unbound the views.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        dismissLoading();
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        //SearchOrder  按区域范围查找等待接单订单
        if (reqType == IHttpInterface.Http_searchPendOrderAF) {
            // Assumes the presenter delivers a MailOrderEnity for this request type.
            MailOrderEnity mailOrderEnity = (MailOrderEnity) msg.obj;
            // Only a reply with CODE "200" is stored in the field, but the list below is updated
            // from its DATA either way.
            if (mailOrderEnity.getCODE().equals("200")) {
                this.mailOrderEnity = mailOrderEnity;
            }
            List<MailOrderEnity.DATABean> dataList = mailOrderEnity.getDATA();
            if (this.refresh) {
                this.refresh = false;
                mOffset = 1;
                mLists.clear();
                // The adapter is told the rows are gone before any insert notification counts from
                // position 0.
                adapter.notifyDataSetChanged();
            }
            // An empty page ends paging. On a refresh, this leaves the list empty so that the
            // blank layout shows.
            if ((dataList == null) || (dataList.size() == 0)) {
                this.hasMore = false;
                ToastUtils.show("没有更多数据了");
            } else {
                // 返回满一页（pageSize 为 20）时才可能还有更多数据
                if (dataList.size() == 20) {
                    this.hasMore = true;
                } else {
                    this.hasMore = false;
                }
                int pos = mLists.size();
                mLists.addAll(dataList);
                siNum = dataList.get(dataList.size() - 1).getId();
                adapter.notifyItemRangeInserted(pos, dataList.size());
                // Counts appended pages; it is not put into the request map.
                mOffset += 1;
            }
            // The views are unbound between onDestroyView and the next onCreateView.
            if (blandLl != null) {
                if (adapter.getItemCount() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
                // The spinner stops only while the views are bound, and onDestroyView stops it
                // otherwise.
                swipeRefreshLayout.setRefreshing(false);
            }
            dismissLoading();
        }
        //抢单
        else if (reqType == IHttpInterface.Http_orderTaking) {
            BaseBean baseBean = (BaseBean) msg.obj;
            // Shows the server message for any outcome, then reloads from id 0. The loading dialog
            // from the take-order click is closed by that reload's reply.
            ToastUtils.show(baseBean.getMESSAGE());
            //重新刷新页面
            refresh = true;
            map.put("id", 0);
            map.put("latitude", "" + MyApplication.latitude);
            map.put("longitude", "" + MyApplication.longitude);
            homePresenter.searchPendOrderAF(map);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // A reply that comes while the views are unbound can't stop the spinner, which would
        // then hold off load-more.
        swipeRefreshLayout.setRefreshing(false);
        // Unbinding nulls the bound views, which is why the reply callbacks check for null.
        unbinder.unbind();
    }
}
