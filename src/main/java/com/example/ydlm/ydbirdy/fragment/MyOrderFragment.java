/*
 * Shows the courier's order list for one tab, page by page, and runs the action button on each
 * row. initDate reads the tab type and token, fills the shared request map and sends the first
 * list request. initView wires the adapter, pull-to-refresh and scroll-based load-more, which
 * reuse that map with "id" set to siNum, the id of the last loaded row, or 0 to start over.
 * onHttpSuccess routes presenter replies by request type: list pages are appended, or replace the
 * rows when refresh is set, and order actions trigger a reload. Tracking lookups start in
 * searachWuliu and end in ExpressDetailActivity.
 */
package com.example.ydlm.ydbirdy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.activity.CheckActivity;
import com.example.ydlm.ydbirdy.activity.ExpressDetailActivity;
import com.example.ydlm.ydbirdy.activity.MyOrderDetailsActivity;
import com.example.ydlm.ydbirdy.adapter.MyOrderAdapter;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;
import com.example.ydlm.ydbirdy.enity.CourierShipperCodeBean;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;
import com.example.ydlm.ydbirdy.enity.MyTaskEnity;
import com.example.ydlm.ydbirdy.enity.WuliuLine;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.CheckActivityPresenter;
import com.example.ydlm.ydbirdy.presenter.MyTaskPresenter;
import com.example.ydlm.ydbirdy.util.GetNumberDialog;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    private MyOrderAdapter adapter;
    /**
     * Tab index read from the arguments. It is sent as "page" (type + 1) and passed on to
     * MyOrderDetailsActivity.
     */
    private int type = 0;
    private List<MyTaskEnity.DATABean> mLists = new ArrayList<>();
    private MyTaskPresenter myTaskPresenter;
    Unbinder unbinder;
    private String token = "";
    /**
     * Parameters shared by every list request. Only "id" changes after initDate; it is the paging
     * cursor.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Id of the last row of the latest non-empty page, used as the next "id"; 0 restarts from the
     * top.
     */
    private int siNum = 0;
    /**
     * Last list reply whose CODE was "200". The state 8 and state 6 branches of the action button
     * need it non-null, so they do nothing until such a reply has arrived.
     */
    private MyTaskEnity myTaskEnity = null;
    private CourierDetailsBean courierDetailsBean;
    private CourierShipperCodeBean courierShipperCodeBean;
    private String wuliuNumber = "";
    private CheckActivityPresenter checkActivityPresenter;
    private String resulNumber = "";
    private static final int SCANNIN_GREQUEST_CODE = 1;
    private GetNumberDialog courierDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        try{
            // The view is inflated once and kept in rootView. The first list request and adapter
            // setup only run when that view is created, not each time the fragment's view is
            // recreated.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
                ButterKnife.bind(this, rootView);
                initDate();
                initView();
            }
            ButterKnife.bind(this, rootView);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // The retained rootView is bound again each time the view is created, because
        // onDestroyView unbinds it. This Unbinder is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered each time the view is created, as onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;


    }

    /**
     * Needs arguments holding "type". Any exception here is caught and printed by onCreateView, so
     * the view is still returned.
     */
    private void initDate() {
        type = getArguments().getInt("type");
        token = PreferenceUtils.getValue("token", "");
        myTaskPresenter = new MyTaskPresenter(this, getContext());
        map.put("uniqueCode", token);
        // "page" is fixed at type + 1 (tab 0 sends 1) and never changes afterwards; paging goes
        // through "id" instead.
        map.put("page", type + 1);
        map.put("id", siNum);
        // 20 here matches the check in onHttpSuccess, where a page of exactly 20 rows means more
        // may follow.
        map.put("pageSize", 20);
        myTaskPresenter.searchOrderTListAS(map);
        checkActivityPresenter=new CheckActivityPresenter(this,getContext());

    }

    /**
     * Runs on the main thread because it leads to view updates. Each EvenBusType post, including
     * the one sent after Http_optCmpl, reloads from the first page; siNum is replaced when the
     * reply appends rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenBusType msg) {
        refresh = true;
        map.put("id", 0);
        myTaskPresenter.searchOrderTListAS(map);}

    /**
     * code is the shipper code, ex_no the tracking number and ex_name the shipper name. The reply
     * arrives as Http_query in onHttpSuccess.
     */
    public void searachWuliu(String code, String ex_no, String ex_name) {
        showLoading();
        // A one-entry shipper list is built here so that the tracking reply (Http_query) can open
        // ExpressDetailActivity with a header. wuliuNumber is kept for the replies to
        // HTTP_COURIER_DETAILS, HTTP_Courier_Shipper_Code and Http_query.
        courierShipperCodeBean = new CourierShipperCodeBean();
        List<CourierShipperCodeBean.DATABean> dataBeanList = new ArrayList<>();
        CourierShipperCodeBean.DATABean bean = new CourierShipperCodeBean.DATABean();
        bean.setShipperCode(code);
        bean.setShipperName(ex_name);
        wuliuNumber = ex_no;
        dataBeanList.add(bean);
        courierShipperCodeBean.setDATA(dataBeanList);
        checkActivityPresenter.query(wuliuNumber, dataBeanList.get(0).getShipperCode());
    }

    private void initView() {
        adapter = new MyOrderAdapter(getContext(), mLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Converts 48dp to pixels for the spinner's end offset; at density 3.0 this is 144px.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        // The spinner starts on because initDate's request is already in flight, which also holds
        // off load-more until the first page arrives.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when scrolling has stopped, the last visible row
                // is the adapter's last row, the previous page was full, and no page is still on its
                // way (the spinner turns).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && hasMore
                        && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    // The cursor is the id of the last row loaded, so the server returns the rows
                    // after it.
                    map.put("id", siNum);
                    myTaskPresenter.searchOrderTListAS(map);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept on every scroll so that the idle check above can compare it with the
                // adapter count.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }

        });
        // With refresh set, the reply clears the old rows before appending the first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh = true;
            siNum = 0;
            map.put("id", siNum);
            myTaskPresenter.searchOrderTListAS(map);
        });
        // Opens the order detail screen with the row's id and this tab's type.
        adapter.setItemCheckLisenter(position -> {
            MyOrderDetailsActivity.startAction(getContext(), mLists.get(position).getId(),type);

        });
        // The action depends on the row. State 2 takes part in the order. State 8 with express
        // type 0 or 1 asks for a receiving code when getIs_by_myself() is 1; otherwise it looks up
        // the return shipment if it has a return number, or else opens CheckActivity. State 8 with
        // express type 3 always asks for the code.
        adapter.setmPayLisenter(position -> {
            // A local map separate from the shared list map, so "receivingCode" and the row id
            // never reach list requests.
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", mLists.get(position).getId());
            map.put("uniqueCode", token);
            if (mLists.get(position).getState() == 2) {
                showLoading();
                myTaskPresenter.takePart(map);
            } else if (myTaskEnity != null&&mLists.get(position).getState() == 8) {
              if(mLists.get(position).getExpress_type()==1||mLists.get(position).getExpress_type()==0){
                  if(mLists.get(position).getIs_by_myself()==1){
                      new MaterialDialog.Builder(getActivity())
                              .title("收件码")
                              .content("请输入订单："+mLists.get(position).getOrder_id()+"的收件码")
                              .input("", "", new MaterialDialog.InputCallback() {
                                  @Override
                                  public void onInput(MaterialDialog dialog, CharSequence input) {
                                      // Empty input sends nothing.
                                      if (!TextUtils.isEmpty(input)) {
                                          showLoading();
                                          // The request carries the row id, the token and the
                                          // entered code.
                                          map.put("receivingCode", input);
                                          myTaskPresenter.optCmpl(map);
                                      }
                                  }
                              })
                              .show();
                  }else {
                      if(mLists.get(position).getReturn_order_on()!=null&&!mLists.get(position).getReturn_order_on().equals("")){
                          searachWuliu(mLists.get(position).getReturn_order_code(),mLists.get(position).getReturn_order_on(),mLists.get(position).getReturn_exp_name());
                      }else {
                          CheckActivity.startAction(getContext(), mLists.get(position).getId());
                      }
                  }
              }else if(mLists.get(position).getExpress_type()==3){
                  new MaterialDialog.Builder(getActivity())
                          .title("收件码")
                          .content("请输入订单："+mLists.get(position).getOrder_id()+"的收件码")
                          .input("", "", new MaterialDialog.InputCallback() {
                              @Override
                              public void onInput(MaterialDialog dialog, CharSequence input) {
                                  if (!TextUtils.isEmpty(input)) {
                                      showLoading();
                                      map.put("receivingCode", input);
                                      myTaskPresenter.optCmpl(map);
                                  }
                              }
                          })
                          .show();
              }
            }else if(myTaskEnity != null&&mLists.get(position).getState() == 6){

            }
        });
        adapter.setmPayLisenter2(position -> {
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        // The scanned "result" extra is written into courierDialog's code field.
                        courierDialog.setCodeText(result);
                    }
                }
                break;
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        ToastUtils.show(error);
        // A failed refresh keeps the rows, so the next page must not clear them.
        if (reqType == IHttpInterface.Http_searchOrderTListAS) {
            refresh = false;
        }
        dismissLoading();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        if (reqType == IHttpInterface.Http_searchOrderTListAS) {
            // This local shadows the field; the field is replaced only when CODE is "200", but the
            // rows are used whatever the code.
            MyTaskEnity myTaskEnity = (MyTaskEnity) msg.obj;
            List<MyTaskEnity.DATABean> dataList = myTaskEnity.getDATA();
            if (myTaskEnity.getCODE().equals("200")) {
                this.myTaskEnity = myTaskEnity;
            }
            if (refresh) {
                refresh = false;
                // mOffset goes back to 1 on a refresh and grows by one for each non-empty page, so
                // after one full page it is 2.
                mOffset = 1;
                mLists.clear();
                adapter.notifyDataSetChanged();
            }
            // An empty page, even right after a refresh, stops load-more and shows a "no more
            // data" toast.
            if (dataList == null || dataList.size() == 0) {
                hasMore = false;
                ToastUtils.show("没有更多数据了");
            } else {
                // A page of 20 rows keeps load-more on; a page of 13 turns it off, so scrolling to
                // the end sends nothing further.
                if (dataList.size() == 20) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
                // pos is the index of the first appended row.
                int pos = mLists.size();
                mLists.addAll(dataList);
                // If the last row appended has id 57, the next load-more sends "id" = 57.
                siNum = dataList.get(dataList.size() - 1).getId();
                // With 20 rows already shown and 20 new ones, this inserts positions 20 to 39.
                adapter.notifyItemRangeInserted(pos, dataList.size());
                mOffset++;
            }
            // The blank placeholder follows the adapter count, so it also shows after a refresh
            // that returns nothing. The views are unbound between onDestroyView and the next
            // onCreateView.
            if (blandLl != null) {
                if (adapter.getItemCount() > 0) {
                    blandLl.setVisibility(View.GONE);
                } else {
                    blandLl.setVisibility(View.VISIBLE);
                }
            }
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            dismissLoading();
        } else if (reqType == IHttpInterface.Http_takePart) {
            // After the replies to Http_takePart, Http_backfillBillNo and Http_optCmpl the list
            // reloads from the start, so state changes made on the server appear.
            BaseBean baseBean = (BaseBean) msg.obj;
            ToastUtils.show(baseBean.getMESSAGE());
            refresh = true;
            siNum = 0;
            map.put("id", siNum);
            // siNum is reset together with "id" so that a load-more before the reply also starts
            // from the top.
            myTaskPresenter.searchOrderTListAS(map);
        }else if(reqType == IHttpInterface.Http_backfillBillNo){
            BaseBean baseBean = (BaseBean) msg.obj;
            // courierDialog is checked first because this reply can arrive without the dialog
            // having been created.
            if(courierDialog!=null){
                courierDialog.dismiss();
            }
            refresh = true;
            ToastUtils.show(baseBean.getMESSAGE());
            // Only "id" is reset here; siNum keeps its old value until the reply's last row
            // overwrites it.
            map.put("id", 0);
            myTaskPresenter.searchOrderTListAS(map);
        }else if (reqType == IHttpInterface.Http_optCmpl) {
            BaseBean baseBean = (BaseBean) msg.obj;
            ToastUtils.show(baseBean.getMESSAGE());
            // EventBus delivers this to every registered EvenBusType subscriber, and this fragment
            // is one of them: that reload is its only one, as a second would append its rows twice.
            EventBus.getDefault().post(new EvenBusType(2));
        } else if (reqType == IHttpInterface.HTTP_COURIER_DETAILS) {
            // Tracking details are stored first, then the shipper code is requested for the same
            // number. The reply to HTTP_Courier_Shipper_Code opens the detail screen with both.
            courierDetailsBean = (CourierDetailsBean) msg.obj;
            checkActivityPresenter.getCourierShipperCode(wuliuNumber);
        } else if (reqType == IHttpInterface.HTTP_Courier_Shipper_Code) {
            CourierShipperCodeBean courierShipperCodeBean = (CourierShipperCodeBean) msg.obj;
            // If the reply is null, the loading indicator stays up and nothing opens.
            if (courierShipperCodeBean != null) {
                dismissLoading();
                Intent ExpressDetailActivityIntent = new Intent(getContext(), ExpressDetailActivity.class);
                ExpressDetailActivityIntent.putExtra("datas", courierDetailsBean);
                ExpressDetailActivityIntent.putExtra("headDatas", courierShipperCodeBean);
                ExpressDetailActivityIntent.putExtra("courierNumber", wuliuNumber);
                startActivity(ExpressDetailActivityIntent);
            }
        } else if (reqType == IHttpInterface.Http_query) {
            // Loading is cleared before the code is checked, so both the success and the error
            // path end it.
            dismissLoading();
            WuliuLine wuliuLine = (WuliuLine) msg.obj;
            if (wuliuLine.getCODE().equals("200")) {
                courierDetailsBean = new CourierDetailsBean();
                CourierDetailsBean.DataBean dataBean = new CourierDetailsBean.DataBean();
                List<CourierDetailsBean.DataBean.CourierInfoBean> mList = new ArrayList<>();
                // Each tracking line becomes one entry in the server's order: ftime becomes the
                // accept time and context the accept station.
                for (WuliuLine.DATABean bean : wuliuLine.getDATA()) {
                    CourierDetailsBean.DataBean.CourierInfoBean courierInfoBean = new CourierDetailsBean.DataBean.CourierInfoBean();
                    courierInfoBean.setAcceptTime(bean.getFtime());
                    courierInfoBean.setAcceptStation(bean.getContext());
                    mList.add(courierInfoBean);
                }
                dataBean.setCourierInfo(mList);
                courierDetailsBean.setData(dataBean);
                // Set by searachWuliu, so it holds the one-entry shipper list built there whenever
                // a lookup was started from this fragment.
                if (courierShipperCodeBean != null) {
                    Intent ExpressDetailActivityIntent = new Intent(getContext(), ExpressDetailActivity.class);
                    ExpressDetailActivityIntent.putExtra("datas", courierDetailsBean);
                    ExpressDetailActivityIntent.putExtra("headDatas", courierShipperCodeBean);
                    ExpressDetailActivityIntent.putExtra("courierNumber", wuliuNumber);
                    startActivity(ExpressDetailActivityIntent);
                }

            } else {
                dismissLoading();
                ToastUtils.show(wuliuLine.getMESSAGE());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This balances the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        // A reply that comes while the views are unbound can't stop the spinner, which would
        // then hold off load-more.
        swipeRefreshLayout.setRefreshing(false);

        // Unbinding sets the bound views to null, so it has to come after the spinner is stopped;
        // replies that arrive later find swipeRefreshLayout and blandLl null and skip them.
        unbinder.unbind();
    }
}
