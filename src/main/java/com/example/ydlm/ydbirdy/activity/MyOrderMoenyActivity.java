/*
 * Shows a paged list of the user's wallet orders fetched through
 * WithdrawPresenter.searchUserWallet, lets the user tick rows, and hands the ticked order numbers
 * and totals to GetMoneyZFBActivity. Every request reuses one parameter map whose "page" entry is
 * rewritten before each call. Replies reach onHttpSuccess, which appends rows, or replaces them
 * when the refresh flag is set, and updates hasMore and mOffset for the scroll listener. Ticks
 * live on each row's check flag, while money, allCheck and the footer texts are rebuilt by the
 * adapter callback, the select-all button and showNoneTicked.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.MyOrderMoneyAdapter;
import com.example.ydlm.ydbirdy.enity.MyOrderMoneyEnity;
import com.example.ydlm.ydbirdy.enity.WithdarwEnity;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.WithdrawPresenter;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;
import com.example.ydlm.ydbirdy.util.WrapContentLinearLayoutManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderMoenyActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_selection)
    ImageView allSelection;
    @BindView(R.id.all_e)
    TextView allE;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.select_num)
    TextView selectNum;
    @BindView(R.id.select_num2)
    TextView selectNum2;
    @BindView(R.id.jinfen)
    TextView jinfen;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private MyOrderMoneyAdapter myOrderMoneyAdapter;
    /**
     * Shared by reference with the adapter and only cleared and refilled in place, so the adapter
     * sees each change once it is notified.
     */
    private List<MyOrderMoneyEnity> myOrderMoneyEnityList = new ArrayList<>();
    /**
     * Request parameters kept across calls; only "page" changes between the initial load, a
     * refresh and the next-page fetch.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private WithdrawPresenter withdrawPresenter;
    private String token = "";
    private String phone = "";

    /**
     * Sum of the ticked rows' money, added through BigDecimal built from the strings so that, for
     * example, 0.1 plus 0.2 stays 0.3 instead of 0.30000000000000004.
     */
    private double money = 0.00;
    /**
     * True when every row is ticked; the select-all button uses it to decide whether to tick or
     * untick everything.
     */
    boolean allCheck = false;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_order_money;
    }

    @Override
    protected void initData() {
        withdrawPresenter = new WithdrawPresenter(this, this);
        showLoading();
        myOrderMoneyEnityList.clear();
        token = PreferenceUtils.getValue("token", "");
        phone = PreferenceUtils.getValue("phone", "");
        map.put("unique_code", PreferenceUtils.getValue("token", ""));
        map.put("user_phone", PreferenceUtils.getValue("phone", ""));
        // The is_state filter of 1 goes with every request, including later pages.
        map.put("is_state", 1);
        // The first load sets no refresh flag, so its reply appends to the list that was just
        // cleared.
        map.put("page", 1);
        withdrawPresenter.searchUserWallet(map);
    }

    /**
     * Any String event reloads page 1, whose reply replaces the rows. The payload is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        showLoading();
        // Makes the reply clear the old rows and reset the footer before the new page is added.
        refresh = true;
        token = PreferenceUtils.getValue("token", "");
        phone = PreferenceUtils.getValue("phone", "");
        map.put("unique_code", PreferenceUtils.getValue("token", ""));
        map.put("user_phone", PreferenceUtils.getValue("phone", ""));
        map.put("is_state", 1);
        map.put("page", 1);
        withdrawPresenter.searchUserWallet(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        txtTitle.setText("提现列表");
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }


        myOrderMoneyAdapter = new MyOrderMoneyAdapter(this, myOrderMoneyEnityList);
        linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myOrderMoneyAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        //使用这个方法，SwipeRefreshLayout弹出来的高度就和原来产生偏差了，所以需要给setProgressViewOffset设置多一个起始高度
        swipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, getResources().getDisplayMetrics()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is fetched only when scrolling stops with the last row visible and
                // the previous page was full, and no page is still on its way (the spinner turns).
                // mOffset holds the page to ask for.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == myOrderMoneyAdapter.getItemCount() && hasMore
                        && !swipeRefreshLayout.isRefreshing()) {
                    // Turning the spinner on also blocks this branch until onHttpSuccess or
                    // onHttpError turns it off, so repeated idle events do not send the same page
                    // twice.
                    swipeRefreshLayout.setRefreshing(true);

                    map.put("page", mOffset);
                    withdrawPresenter.searchUserWallet(map);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept up to date on every scroll so the idle check above can compare it with the
                // row count.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh already shows the spinner, so only page 1 and the refresh flag are
            // set here.
            refresh = true;
            map.put("page", 1);

            withdrawPresenter.searchUserWallet(map);
        });

        // Runs after a row's box is toggled. The count, total and select-all icon are rebuilt
        // from the whole list, so toggle order does not matter. An empty list leaves allCheck true.
        myOrderMoneyAdapter.setImageViewCheck((position) -> {
            allCheck = true;
            money = 0.00;
            int i = 0;
            for (MyOrderMoneyEnity enity : myOrderMoneyEnityList) {
                if (!enity.getCheck()) {
                    allCheck = false;
                } else {
                    i++;
                    BigDecimal d1 = new BigDecimal(String.valueOf(money));
                    BigDecimal d2 = new BigDecimal(String.valueOf(enity.getMoney()));
                    money = d1.add(d2).doubleValue();
                }
            }
            // Shows the double in Java's default form, for example 12.5 or 30.0.
            allE.setText(money + "");
            selectNum.setText("已选(" + i + ")");

            allSelection.setImageResource(allCheck ? R.mipmap.checkbox_click_btn : R.mipmap.checkbox_default_btn);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public static void startAction(Context context) {
        Intent intent = new Intent(context, MyOrderMoenyActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        // wallet search response
        if (reqType == IHttpInterface.Http_searchUserWallet) {
            // The reply object for this request type is read as a WithdarwEnity.
            WithdarwEnity withdarwEnity = (WithdarwEnity) msg.obj;
            List<MyOrderMoneyEnity> dataList = new ArrayList<>();
            // Any CODE other than "200" leaves dataList empty, so the reply takes the no-more-data
            // branch and sets hasMore to false.
            if (withdarwEnity.getCODE().equals("200")) {
                List<WithdarwEnity.DATABean> list = withdarwEnity.getDATA();
                for (WithdarwEnity.DATABean bean : list) {
                    MyOrderMoneyEnity myOrderMoneyEnity = new MyOrderMoneyEnity();

                    myOrderMoneyEnity.setIs_state(bean.getIs_state());
                    myOrderMoneyEnity.setCreate_time(bean.getCreate_time());
                    myOrderMoneyEnity.setIs_state_name(bean.getIs_state_name());
                    myOrderMoneyEnity.setOrder_no(bean.getOrder_no());
                    myOrderMoneyEnity.setMoney(bean.getMoney());
                    myOrderMoneyEnity.setOrder_type(bean.getOrder_type());
                    myOrderMoneyEnity.setSender_address(bean.getSender_address());
                    myOrderMoneyEnity.setRatio(bean.getRatio());
                    myOrderMoneyEnity.setRecip_address(bean.getRecip_address());
                    myOrderMoneyEnity.setOrder_type_name(bean.getOrder_type_name());
                    // New rows always arrive unticked, which is why the refresh branch below also
                    // resets the footer.
                    myOrderMoneyEnity.setCheck(false);
                    dataList.add(myOrderMoneyEnity);
                }

            }

            // Old rows are cleared only when the refresh response arrives, so they stay visible
            // while it loads. mOffset restarts at 1 and then advances below if this page is full.
            // The new rows come unticked, so the total, count and select-all are reset too.
            if (refresh) {
                refresh = false;
                mOffset = 1;
                myOrderMoneyEnityList.clear();
                myOrderMoneyAdapter.notifyDataSetChanged();
                showNoneTicked();
            }

            if (dataList == null || dataList.size() == 0) {
                hasMore = false;
                ToastUtils.show("没有更多数据了");
            } else {
                // Only a page of exactly 20 rows counts as full: 20 rows advance mOffset so the
                // next scroll asks for the following page, while 7 rows end paging. If the last
                // page holds exactly 20, one more request returns nothing and shows the
                // no-more-data toast.
                if (dataList.size() == 20) {
                    hasMore = true;
                    mOffset++;
                } else {
                    hasMore = false;
                }

                // The old size is taken before addAll so the inserted range starts at the old end;
                // with 40 rows and 20 new ones it covers positions 40 to 59.
                int pos = myOrderMoneyEnityList.size();
                myOrderMoneyEnityList.addAll(dataList);
                myOrderMoneyAdapter.notifyItemRangeInserted(pos, dataList.size());
            }
            // The blank view is shown only when no rows remain after this reply.
            if (myOrderMoneyAdapter.getItemCount() > 0) {
                blandLl.setVisibility(View.GONE);
            } else {
                blandLl.setVisibility(View.VISIBLE);
            }
            swipeRefreshLayout.setRefreshing(false);
            dismissLoading();
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        // Runs for every request type, not only the wallet search.
        super.onHttpError(reqType, error);
        ToastUtils.show(error);
        // A failed refresh keeps the rows, so the next page must not clear them.
        refresh = false;
        swipeRefreshLayout.setRefreshing(false);
        dismissLoading();
    }

    @OnClick({R.id.all_selection, R.id.order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_selection:

                // Ticks every row and sums all their money when not all are ticked; otherwise
                // unticks every row.
                if (!allCheck) {
                    money = 0.00;
                    for (MyOrderMoneyEnity enity : myOrderMoneyEnityList) {
                        enity.setCheck(true);
                        BigDecimal d1 = new BigDecimal(String.valueOf(money));
                        BigDecimal d2 = new BigDecimal(String.valueOf(enity.getMoney()));
                        money = d1.add(d2).doubleValue();
                    }
                    allE.setText(money + "");
                    List<MyOrderMoneyEnity> tmp = new ArrayList<>();
                    tmp.addAll(myOrderMoneyEnityList);
                    myOrderMoneyEnityList.clear();
                    myOrderMoneyEnityList.addAll(tmp);
                    // Redraws every row so the changed check flags show.
                    myOrderMoneyAdapter.notifyDataSetChanged();

                    allSelection.setImageResource(R.mipmap.checkbox_click_btn);
                    allCheck = true;
                    // Every row is now ticked, so the count equals the list size.
                    selectNum.setText("已选(" + myOrderMoneyEnityList.size() + ")");
                } else {
                    for (MyOrderMoneyEnity enity : myOrderMoneyEnityList) {
                        enity.setCheck(false);
                    }
                    List<MyOrderMoneyEnity> tmp = new ArrayList<>();
                    tmp.addAll(myOrderMoneyEnityList);
                    myOrderMoneyEnityList.clear();
                    myOrderMoneyEnityList.addAll(tmp);
                    myOrderMoneyAdapter.notifyDataSetChanged();
                    showNoneTicked();
                }

                break;
            case R.id.order:

                // Ticked order numbers are joined with commas, and the trailing comma is cut off
                // once at least one is found.
                String order_nos = "";
                double money2 = 0.00;
                for (MyOrderMoneyEnity enity : myOrderMoneyEnityList) {
                    if (enity.getCheck()) {
                        order_nos += enity.getOrder_no() + ",";
                        BigDecimal d1 = new BigDecimal(String.valueOf(money2));
                        BigDecimal d2 = new BigDecimal(String.valueOf(enity.getMoney()));
                        BigDecimal d3 = new BigDecimal(String.valueOf(enity.getRatio()));
                        BigDecimal d5 = new BigDecimal(String.valueOf(1.0));
                        // Each ticked row adds money times (1 minus ratio) to money2; for example,
                        // money 50 with ratio 0.2 adds 50 × 0.8 = 40.
                        BigDecimal d51 = new BigDecimal(d5.subtract(d3).doubleValue());
                        BigDecimal d4 = new BigDecimal(d2.multiply(d51).doubleValue());
                        money2 = d1.add(d4).doubleValue();
                    }
                }
                if (!order_nos.equals("")) {
                    order_nos = order_nos.substring(0, order_nos.length() - 1);
                    // Both totals are rounded to one decimal by DecimalFormat, which rounds
                    // half-even by default, so 12.34 becomes 12.3. The gross value here is the
                    // money field left by the tick handlers, not one recomputed in this loop.
                    money = Double.parseDouble(new DecimalFormat("0.0").format(money));
                    money2 = Double.parseDouble(new DecimalFormat("0.0").format(money2));

                    // A gross total under 10 stops here: 9.9 shows the toast, while 10.0 goes on.
                    if (money - 10.0 < 0.0) {
                        ToastUtils.show("提现金额低于10");
                        return;
                    }
                    // Passes the joined order numbers, the gross total and the net total after
                    // ratios.
                    GetMoneyZFBActivity.startAction(this, order_nos, money, money2);
                } else {
                    // Reached when no row is ticked.
                    ToastUtils.show("请至少选择一个");
                }
                break;
        }
    }

    /**
     * Shows nothing ticked: a total of 0.0, 已选(0) and the select-all box unticked.
     */
    private void showNoneTicked() {
        // Used both by a refresh reply and by unticking through select-all, so the footer always
        // matches a list with nothing ticked.
        money = 0.00;
        allE.setText(money + "");
        allSelection.setImageResource(R.mipmap.checkbox_default_btn);
        allCheck = false;
        selectNum.setText("已选(0)");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from delivering String events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
