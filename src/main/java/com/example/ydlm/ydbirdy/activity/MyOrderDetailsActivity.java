/*
 * Shows one courier task order and lets the courier act on it. initView asks the server for the
 * order by id, and onHttpSuccess receives that and every later response by request type. It fills
 * the sender, receiver, goods and price views and draws the driving route from sender to receiver
 * on a Baidu map. The loaded mailOrderDetails is state shared with the button and navigation
 * handlers, whose action follows the order state: 2 takes the order, 8 completes it with a
 * receiving code or looks up its logistics, and 6 deletes it. Unless the launch type is 2, a
 * location client also tracks the courier and shows the driving distance to the sender.
 */
package com.example.ydlm.ydbirdy.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.SuggestAddrInfo;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.ImageViewAdapter;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;
import com.example.ydlm.ydbirdy.enity.CourierShipperCodeBean;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;
import com.example.ydlm.ydbirdy.enity.MyOrderDetails;
import com.example.ydlm.ydbirdy.enity.WuliuLine;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.CheckActivityPresenter;
import com.example.ydlm.ydbirdy.presenter.MyTaskPresenter;
import com.example.ydlm.ydbirdy.util.GetNumberDialog;
import com.example.ydlm.ydbirdy.util.MPermissionUtils;
import com.example.ydlm.ydbirdy.util.OpenGPSUtil;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.StringOkUtil;
import com.example.ydlm.ydbirdy.util.ToastUtils;
import com.example.ydlm.ydbirdy.util.baidu.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务订单详情
 */
public class MyOrderDetailsActivity extends BaseActivity {


    /**
     * ButterKnife fills these views when onCreate calls ButterKnife.bind. Many of them are only
     * shown or hidden by the order state in onHttpSuccess.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.position)
    ImageView position;
    @BindView(R.id.tvDaoH)
    TextView tvDaoH;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.goods_value)
    TextView goodsValue;
    @BindView(R.id.goods_remark)
    TextView goodsRemark;
    @BindView(R.id.waybill_rl)
    RelativeLayout waybillRl;
    @BindView(R.id.offer)
    TextView offer;
    @BindView(R.id.waybill_tv)
    TextView waybillTv;
    @BindView(R.id.pay_state_tv)
    TextView payStateTv;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.before_image_upload_im)
    ImageView beforeImageUploadIm;
    @BindView(R.id.before_image_upload_im1)
    ImageView beforeImageUploadIm1;
    @BindView(R.id.before_image_upload_im2)
    ImageView beforeImageUploadIm2;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_rl)
    RelativeLayout orderRl;
    @BindView(R.id.express_type_tv)
    TextView expressTypeTv;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.pay_time_rl)
    RelativeLayout payTimeRl;
    @BindView(R.id.send_type)
    TextView sendType;
    @BindView(R.id.send_type_rl)
    RelativeLayout sendTypeRl;
    @BindView(R.id.release_time_tv)
    TextView releaseTimeTv;
    @BindView(R.id.release_rl)
    RelativeLayout releaseRl;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.receive_time_tv)
    TextView receiveTimeTv;
    @BindView(R.id.receive_rl)
    RelativeLayout receiveRl;
    @BindView(R.id.price_diff_money)
    TextView priceDiffMoney;
    @BindView(R.id.price_diff_state_tv)
    TextView priceDiffStateTv;
    @BindView(R.id.price_diff_rl)
    RelativeLayout priceDiffRl;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.already_ll)
    LinearLayout alreadyLl;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.change_pri_tv)
    TextView changePriTv;
    @BindView(R.id.change_pri_time_rl)
    RelativeLayout changePriTimeRl;
    @BindView(R.id.completion_rl)
    RelativeLayout completionRl;
    @BindView(R.id.completion_time_tv)
    TextView completionTimeTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.change_pri_time_tv)
    TextView changePriTimeTv;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    @BindView(R.id.cancel_order_rl)
    RelativeLayout cancelOrderRl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rlRamker)
    LinearLayout rlRamker;
    @BindView(R.id.embrace_time_tv)
    TextView embraceTimeTv;
    @BindView(R.id.embrace_rl)
    RelativeLayout embraceRl;
    @BindView(R.id.wuliuOrderNumber)
    TextView wuliuOrderNumber;
    @BindView(R.id.wuliuOrder)
    RelativeLayout wuliuOrder;
    @BindView(R.id.rlValue)
    RelativeLayout rlValue;
    @BindView(R.id.rlTool)
    RelativeLayout rlTool;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvPhoneStart)
    TextView tvPhoneStart;
    @BindView(R.id.tvPhoneEnd)
    TextView tvPhoneEnd;
    @BindView(R.id.goods_tool)
    TextView goodsTool;
    @BindView(R.id.mapRL)
    RelativeLayout mapRL;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.rlWight)
    RelativeLayout rlWight;
    /**
     * Obtained from mMapView in initView. Both the location layer and the route overlays draw on
     * it.
     */
    private BaiduMap mMap;
    /**
     * Created in initLocation only when the launch type is not 2, so it stays null for type 2,
     * which onDestroy checks for.
     */
    private LocationClient mLocationClient;
    /**
     * Image URLs built from the order's comma-separated goods_image value and handed to
     * ImageViewAdapter. Entries are appended on each successful order load and never cleared.
     */
    private List<String> mStrings = new ArrayList<>();
    /**
     * Read from the "orderId" extra, and 0 when the extra is absent.
     */
    private int orderId = 0;
    /**
     * Null until Http_searchOneOrderAS answers, so the handlers check it before reading the order
     * state.
     */
    private MyOrderDetails mailOrderDetails = null;
    /**
     * Sender coordinates. While this is null, location fixes skip the distance search.
     */
    private LatLng sendLn = null;
    /**
     * Receiver coordinates, used as the navigation target for every state except 2.
     */
    private LatLng reLn = null;
    /**
     * Login token read in initData and sent as uniqueCode with the take and delete requests.
     */
    private String token = "";

    /**
     * Tracking entries for ExpressDetailActivity. They are set either by the HTTP_COURIER_DETAILS
     * branch or rebuilt from a WuliuLine in the Http_query branch.
     */
    private CourierDetailsBean courierDetailsBean;
    private CheckActivityPresenter checkActivityPresenter;
    /**
     * Tracking number of the current logistics lookup. searachWuliu sets it, and it is passed on
     * as the courierNumber extra.
     */
    private String wuliuNumber = "";
    /**
     * Set by searachWuliu. The Http_query branch opens the tracking screen only while this is
     * non-null.
     */
    private CourierShipperCodeBean courierShipperCodeBean;
    private String[] strings;
    private GetNumberDialog courierDialog;
    /**
     * Request code compared in onActivityResult for the scan result. The GPS settings screen is
     * opened with 0, which no case handles.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;
    /**
     * Launch type from the "type" extra. A value of 2 hides the map and starts no location.
     */
    private int type = 0;
    private ImageViewAdapter imageViewAdapter;


    /**
     * 查看物流信息
     *
     * @param code
     */
    public void searachWuliu(String code, String ex_no, String ex_name) {
        // The loader stays visible until the Http_query branch of onHttpSuccess or onHttpError
        // dismisses it.
        showLoading();

        // The shipper code and name are wrapped in a one-element list so the Http_query branch can
        // pass them as headDatas. The field must be set before the query answers.
        courierShipperCodeBean = new CourierShipperCodeBean();
        List<CourierShipperCodeBean.DATABean> dataBeanList = new ArrayList<>();
        CourierShipperCodeBean.DATABean bean = new CourierShipperCodeBean.DATABean();
        bean.setShipperCode(code);
        bean.setShipperName(ex_name);
        wuliuNumber = ex_no;
        dataBeanList.add(bean);

        courierShipperCodeBean.setDATA(dataBeanList);

        // The answer arrives in onHttpSuccess as Http_query. That branch turns it into tracking
        // entries and opens ExpressDetailActivity.
        checkActivityPresenter.query(wuliuNumber, dataBeanList.get(0).getShipperCode());

    }


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_my_order_de;
    }

    @Override
    protected void initData() {
        // Both extras default to 0, so a launch without them loads order 0 with the map shown.
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
        // Responses to calls made on both presenters come back to onHttpSuccess or onHttpError of
        // this activity, keyed by request type.
        myTaskPresenter = new MyTaskPresenter(this, this);
        // The token is read once here, so later preference changes do not reach this page's btn1
        // requests.
        token = PreferenceUtils.getValue("token", "");

        checkActivityPresenter = new CheckActivityPresenter(this, this);

    }

    /**
     * Created in initData. It issues the order load, take, complete and delete requests.
     */
    private MyTaskPresenter myTaskPresenter;

    /**
     * 初始化百度地图定位
     */
    private void initLocation() {
        // FOLLOWING mode keeps the map on each new fix. The true flag turns on direction display,
        // and the marker uses the app's own icon.
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.home_location_pic_icon);
        mMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

        // The client stays idle until beginLocation sets its options and starts it. Using the
        // application context keeps it from referring to this activity.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                // A null fix only shows a toast, and the stored position and the map stay as they
                // were.
                if (location == null) {
                    Toast.makeText(MyOrderDetailsActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    ToastUtils.show("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                } else {
                    // The fix goes into MyApplication's static fields, which the navigation dialog
                    // later reads as its start point.
                    MyApplication.latitude = location.getLatitude();
                    MyApplication.longitude = location.getLongitude();
                    // The fix radius is passed as accuracy, so the map's location marker carries
                    // the fix precision.
                    MyLocationData mData = new MyLocationData.Builder()
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .accuracy(location.getRadius())
                            .build();


                    mMap.setMyLocationData(mData);

                    LatLng nowLn = new LatLng(MyApplication.latitude, MyApplication.longitude);

                    // Until the order has loaded there is no sender point. Afterwards each fix
                    // runs a new type-2 route search that rewrites the distance text.
                    if (sendLn != null) {
                        drawCar(nowLn, sendLn, 2);
                    }

                }
            }
        });
    }

    /**
     * 初始化百度地图GPS
     */
    private void initGPS() {

        // Only the GPS provider is checked, so network location being on does not stop the prompt.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//没有打开GPS

            Toast.makeText(MyOrderDetailsActivity.this, "请打开GPS", Toast.LENGTH_SHORT).show();
            //没有打开GPS，弹出一个AlertDialog提示打开GPS
            AlertDialog.Builder dialog = new AlertDialog.Builder(MyOrderDetailsActivity.this);
            dialog.setTitle("请打开GPS连接");
            dialog.setMessage("为正常使用app，请先打开GPS");
            // Settings open with request code 0, which onActivityResult ignores. The GPS check
            // runs again only when initView runs again.
            dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //转至GPS设置界面
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    Toast.makeText(MyOrderDetailsActivity.this, "打开后直接点击返回键即可，若不打开返回下次将再次出现", Toast.LENGTH_SHORT).show();
                    MyOrderDetailsActivity.this.startActivityForResult(intent, 0);

                }
            });
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 初始化定位方法
     */
    private void beginLocation() {
        // Must run after initLocation, which creates mLocationClient.
        LocationClientOption option = new LocationClientOption();
        // With the cache disabled, each result is a fresh fix rather than a stored one.
        option.disableCache(true);
        // A scan span of 30000 ms asks for a fix about every 30 seconds while the client runs.
        option.setScanSpan(30000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // High-accuracy mode lets the client use both GPS and network positioning.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        mLocationClient.setLocOption(option);


        // Fixes arrive on the listener registered in initLocation until onDestroy stops the
        // client.
        mLocationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 asks the location client for a fix whatever the grant result was. Other
        // codes, such as 4 from callPhone, go to MPermissionUtils, which calls the listener given
        // there.
        if (requestCode == 0) {
            mLocationClient.requestLocation();
        } else MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 扫 描二维码反馈的回调方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the scan request is handled. The "result" extra holds the scanned text and goes
            // into courierDialog, while a cancelled scan or missing data changes nothing.
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        courierDialog.setCodeText(result);
                        // 显示扫描到的内容
                    }
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar becomes the action bar with a back icon and no default title, so txtTitle
        // carries the page title.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            //设置显示NavigationIcon
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("任务订单详情");


        showLoading();
        // The order is looked up by the stored token and orderId. The answer arrives in
        // onHttpSuccess as Http_searchOneOrderAS.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
        map.put("id", orderId);
        myTaskPresenter.searchOneOrderAS(map);

        // The map starts at zoom level 17 with zoom buttons hidden. The my-location layer is
        // turned on so that fixes from initLocation show as a marker.
        mMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMap.setMyLocationEnabled(true);
        mMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));

        // The dialog lists only navigation apps found installed by package name. With neither app
        // installed, the list is empty.
        tvDaoH.setOnClickListener(v -> {

            // 显示dialog
            showLoading();
            final List<String> items = new ArrayList<>();
            // The start point is the last fix stored in MyApplication, taken when the dialog opens
            // rather than when an item is chosen.
            final LatLng nowLn = new LatLng(MyApplication.latitude, MyApplication.longitude);
            final OpenGPSUtil openGPSUtil = new OpenGPSUtil(MyOrderDetailsActivity.this);
            if (openGPSUtil.isAvilible("com.baidu.BaiduMap")) {
                //传入指定应用包名
                items.add("百度地图导航");
            }
            if (openGPSUtil.isAvilible("com.autonavi.minimap")) {
                //传入指定应用包名
                items.add("高德地图导航");
            }

            dismissLoading();
            new MaterialDialog.Builder(this)
                    .title("导航选择")
                    .items(items)
                    .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                            // The destination follows the order state. State 2 routes to the
                            // sender, while state 6, any other state, or no loaded order routes to
                            // the receiver. The app is matched by item text, so a label naming
                            // neither app starts nothing.
                            if (mailOrderDetails == null || mailOrderDetails.getDATA().getState() == 6) {
                                if (text.toString().contains("百度")) {
                                    openGPSUtil.startNavi(nowLn, reLn);

                                } else if (text.toString().contains("高德")) {
                                    openGPSUtil.startNaviGao(nowLn, reLn);
                                }
                            } else if (mailOrderDetails.getDATA().getState() == 2) {
                                if (text.toString().contains("百度")) {
                                    openGPSUtil.startNavi(nowLn, sendLn);

                                } else if (text.toString().contains("高德")) {
                                    openGPSUtil.startNaviGao(nowLn, sendLn);
                                }

                            } else {
                                if (text.toString().contains("百度")) {
                                    openGPSUtil.startNavi(nowLn, reLn);

                                } else if (text.toString().contains("高德")) {
                                    openGPSUtil.startNaviGao(nowLn, reLn);
                                }

                            }

                            // Returning true lets the dialog accept the selection.
                            return true;
                        }
                    })
                    .show();
        });

        // Launch type 2 hides the map panel and skips the GPS prompt and location. Any other type
        // first prompts for GPS if it is off, then creates the client and starts it, in that
        // order.
        if (type != 2) {
            initGPS();
            initLocation();
            beginLocation();
        } else {
            mapRL.setVisibility(View.GONE);
        }

        // Asks the running client for an immediate fix on top of the 30-second cycle.
        position.setOnClickListener(v -> mLocationClient.requestLocation());

        // map2 is shared by every btn1 click, and each click puts id and uniqueCode into it again.
        HashMap<String, Object> map2 = new HashMap<>();
        btn1.setOnClickListener(v -> {
            // With no order loaded, the click does nothing.
            if (mailOrderDetails == null) {

            } else if (mailOrderDetails.getDATA().getState() == 2) {
                // State 2 asks the server to take the order. Success arrives as Http_takePart,
                // which posts EvenBusType(0) and closes the page.
                showLoading();
                map2.put("id", mailOrderDetails.getDATA().getId());
                map2.put("uniqueCode", token);
                myTaskPresenter.takePart(map2);

            } else if (mailOrderDetails.getDATA().getState() == 8) {
                // In state 8, map2 gets the id and token, but the completion dialogs below send
                // map from the order load. That map already holds uniqueCode and the launch
                // orderId, and receivingCode is added to it.
                map2.put("id", mailOrderDetails.getDATA().getId());
                map2.put("uniqueCode", token);
                // Express types 0 and 1 branch on is_by_myself. A value of 1 asks for the
                // receiving code. Otherwise an existing return_order_on number starts the
                // logistics lookup, and without one CheckActivity opens for the order id.
                if (mailOrderDetails.getDATA().getExpress_type() == 1 || mailOrderDetails.getDATA().getExpress_type() == 0) {
                    if (mailOrderDetails.getDATA().getIs_by_myself() == 1) {
                        new MaterialDialog.Builder(this)
                                .title("请输入收件码")
                                .content("请输入订单：" + mailOrderDetails.getDATA().getOrder_id()+"的收件码")
                                .input(
                                        "",
                                        "",
                                        new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                // Empty input sends nothing. A non-empty code is
                                                // sent with optCmpl and answered as Http_optCmpl,
                                                // which posts EvenBusType(1) and closes the page.
                                                if (!TextUtils.isEmpty(input)) {
                                                    showLoading();
                                                    map.put("receivingCode", input);
                                                    myTaskPresenter.optCmpl(map);
                                                }
                                            }
                                        }
                                ).show();

                    } else {
                        if (!TextUtils.isEmpty(mailOrderDetails.getDATA().getReturn_order_on())) {

                            searachWuliu(mailOrderDetails.getDATA().getReturn_order_code(), mailOrderDetails.getDATA().getReturn_order_on(), mailOrderDetails.getDATA().getReturn_exp_name());

                        } else {
                            CheckActivity.startAction(this, mailOrderDetails.getDATA().getId());
                        }
                    }
                } else if (mailOrderDetails.getDATA().getExpress_type() == 3) {
                    // Express type 3 always asks for the receiving code. In state 8, other express
                    // types do nothing on click.
                    new MaterialDialog.Builder(this)
                            .title("请输入收件码")
                            .content("请输入订单：" + mailOrderDetails.getDATA().getOrder_id()+"的收件码")
                            .input(
                                    "",
                                    "",
                                    new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            if (!TextUtils.isEmpty(input)) {
                                                showLoading();
                                                map.put("receivingCode", input);
                                                myTaskPresenter.optCmpl(map);
                                            }
                                        }
                                    }
                            ).show();
                }
            } else if (mailOrderDetails.getDATA().getState() == 6) {

                // State 6 deletes the order. Http_delOrder then posts EvenBusType(2) and closes
                // the page.
                showLoading();
                map2.put("id", mailOrderDetails.getDATA().getId());
                map2.put("uniqueCode", token);
                myTaskPresenter.delOrder(map2);

            }
        });
        // btn2 dials the sea_phone number and btn3 the rea_phone number, both taken from the
        // loaded order details.
        // Before the details are in there is no number to call.
        btn2.setOnClickListener(v -> {
            if (mailOrderDetails != null) {
                callPhone(mailOrderDetails.getDATA().getSea_phone());
            }
        });
        btn3.setOnClickListener(v -> {
            if (mailOrderDetails != null) {
                callPhone(mailOrderDetails.getDATA().getRea_phone());
            }
        });
    }


    /**
     * Type 2 opens the page without the map and location tracking, and orderId selects the order
     * loaded in initView.
     */
    public static void startAction(Context mContext, int orderId, int type) {
        Intent intent = new Intent(mContext, MyOrderDetailsActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind runs after super.onCreate, because the content view must already be set for the
        // @BindView lookups to find their views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView has to receive the activity's lifecycle calls, so resume and pause are
        // forwarded here.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Type 2 starts no location client.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The map is destroyed before super.onDestroy, after the location client has stopped.
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 绘制路线图
     *
     * @param startLan
     * @param endLan
     */
    public void drawCar(final LatLng startLan, LatLng endLan, final int type) {

        // A new search object and listener are made for each call, and the search is released
        // when it answers. The type parameter decides whether the result is drawn on the map or
        // only written into the distance text.
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        // Only the driving callback acts, since drivingSearch is the only request made here.
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult result) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Each search answers once, so it is released here.
                mSearch.destroy();

                //获取路径规划数据,(以返回的第一条数据为例)
                //为DrivingRouteOverlay实例设置数据
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未找到结果
                    Toast.makeText(MyOrderDetailsActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    // A null result returns after the toast. A result with an error keeps going,
                    // so the ambiguous-address case below can still show its suggestions.
                    if (result == null) {
                        return;
                    }
                }

                if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    //起终点或途经点地址有岐义，通过以下接口获取建议查询信息
                    SuggestAddrInfo suggestAddrInfo = result.getSuggestAddrInfo();
                    Toast.makeText(MyOrderDetailsActivity.this, "你好，请检查起点或终点信息，建议输入起点为：" + suggestAddrInfo.getSuggestStartNode() + "建议输入起点为：" + suggestAddrInfo.getSuggestEndNode(), Toast.LENGTH_SHORT).show();

                    return;
                }
                // Only an error-free result with at least one route is used, and only its first
                // route line.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result.getRouteLines().size() >= 1) {
                        // Type 1 draws the sender-to-receiver route. The overlay also becomes the
                        // map's marker click listener, replacing any earlier one.
                        if (type == 1) {
                            MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mMap);
                            mMap.setOnMarkerClickListener(overlay);
                            overlay.setData(result.getRouteLines().get(0));
                            overlay.addToMap();
                            // zoomToSpan fits the camera to the whole drawn route.
                            overlay.zoomToSpan();
                        } else {
                            tvText1.setText("距离寄件地");
                            Log.e("测试", result.getRouteLines().get(0).getDistance() + "");
                            // Distances of 1000 metres and more are divided by 1000 and shown with
                            // 公里; for example, 2500 is divided by 1000. Smaller ones, such as 800,
                            // show unchanged with 米.
                            if (result.getRouteLines().get(0).getDistance() >= 1000) {
                                tvNumber.setText((result.getRouteLines().get(0).getDistance() / 1000) + "");
                                tvText2.setText("公里");
                            } else {
                                tvNumber.setText((result.getRouteLines().get(0).getDistance()) + "");
                                tvText2.setText("米");
                            }
                        }
                    } else {
                        Log.d("route result", "结果数<0");
                    }

                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };

        // The listener is set before drivingSearch so the answer has a receiver.
        mSearch.setOnGetRoutePlanResultListener(listener);

        PlanNode stNode = PlanNode.withLocation(startLan);
        PlanNode enNode = PlanNode.withLocation(endLan);

        // The search runs asynchronously, and the listener above gets the result later.
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Any failed request hides the loader and shows the error text, and the page stays open.
     */
    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        dismissLoading();
        ToastUtils.show(error);
    }


    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);

        // Each response type is handled here. Http_searchOneOrderAS fills the page; Http_takePart,
        // Http_backfillBillNo, Http_optCmpl and Http_delOrder show the server message, post an
        // EvenBusType event and close the page; HTTP_COURIER_DETAILS and HTTP_Courier_Shipper_Code
        // chain into the express detail screen; Http_query converts a WuliuLine response into the
        // same screen's data.
        if (reqType == IHttpInterface.Http_searchOneOrderAS) {
            dismissLoading();
            mailOrderDetails = (MyOrderDetails) msg.obj;
            // A CODE other than "200" fills nothing, although the response is already stored in
            // mailOrderDetails.
            if (mailOrderDetails.getCODE().equals("200")) {
                // namePhone and takeNamePhone get only the detail field. The full address joins
                // province, city, county, town and detail without separators.
                namePhone.setText(mailOrderDetails.getDATA().getSea_detail());
                place.setText(mailOrderDetails.getDATA().getSea_province() + mailOrderDetails.getDATA().getSea_city() + mailOrderDetails.getDATA().getSea_county() + mailOrderDetails.getDATA().getSea_town() + mailOrderDetails.getDATA().getSea_detail());
                takeNamePhone.setText(mailOrderDetails.getDATA().getRea_detail());
                takePlace.setText(mailOrderDetails.getDATA().getRea_province() + mailOrderDetails.getDATA().getRea_city() + mailOrderDetails.getDATA().getRea_county() + mailOrderDetails.getDATA().getRea_town() + mailOrderDetails.getDATA().getRea_detail());
                goodsType.setText(mailOrderDetails.getDATA().getGoods_type());
                // Volume is height × width × length / 1000.0 and is appended to the weight only
                // when positive. For example, 10, 20 and 5 give 1000 / 1000.0 = 1.0, shown after
                // the weight as " 1.0m3".
                double m3 = mailOrderDetails.getDATA().getGoods_height() * mailOrderDetails.getDATA().getGoods_width() * mailOrderDetails.getDATA().getGoods_length() / 1000.0;
                String volumeText = "";
                if (m3 > 0) {
                    volumeText = " " + m3 + "m3";
                }
                // Each coordinate string passes through StringOkUtil.isOkNumber before
                // Double.parseDouble. The points feed the type-1 route drawing, the navigation
                // targets and the distance searches.
                sendLn = new LatLng(Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getSea_latitude())), Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getSea_longitude())));
                reLn = new LatLng(Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getRea_latitude())), Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getRea_longitude())));
                drawCar(sendLn, reLn, 1);
                goodsWeight.setText(mailOrderDetails.getDATA().getGoods_weight() + volumeText);

                goodsValue.setText(mailOrderDetails.getDATA().getGoods_value() + "");
                goodsRemark.setText(mailOrderDetails.getDATA().getGoods_detail());
                if (mailOrderDetails.getDATA().getGoods_image() != null) {
                    // The stored value is split on commas and each name is appended to a fixed
                    // base path, so "a.jpg,b.jpg" gives two image URLs.
                    String[] strings = mailOrderDetails.getDATA().getGoods_image().split(",");
                    for (String s : strings) {
                        mStrings.add("https://files.example/logistics_image/goods_detail/" + s);

                    }
                }

                // traffic_type indexes MyApplication.mNeedTool, so it has to lie within that
                // array's bounds.
                goodsTool.setText(MyApplication.mNeedTool[mailOrderDetails.getDATA().getTraffic_type()]);

                imageViewAdapter = new ImageViewAdapter(this, mStrings);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(imageViewAdapter);
                // The labels of shared rows are set here. expressTypeTv titles the express price
                // shown in sendType, and payStateTv titles the order_time shown in waybillTv.
                expressTypeTv.setText("预计收入");
                sendType.setText("￥" +mailOrderDetails.getDATA().getExpress_price() + "");
                payStateTv.setText("发布时间");
                orderTv.setText(mailOrderDetails.getDATA().getOrder_id());
                waybillTv.setText(mailOrderDetails.getDATA().getOrder_time());
                tvPhoneEnd.setText("收件人：" + mailOrderDetails.getDATA().getRea_name() + " " + mailOrderDetails.getDATA().getRea_phone());
                tvPhoneStart.setText("寄件人：" + mailOrderDetails.getDATA().getSea_name() + " " + mailOrderDetails.getDATA().getSea_phone());
                releaseTimeTv.setText(mailOrderDetails.getDATA().getOrder_taking_time());
                // In state 2, btn1 becomes the take button, and the btn3 call button and the
                // cancel, receive and logistics rows are hidden.
                if (mailOrderDetails.getDATA().getState() == 2) {
                    btn1.setText("取件");
                    btn3.setVisibility(View.GONE);
                    cancelRl.setVisibility(View.GONE);
                    receiveRl.setVisibility(View.GONE);
                    wuliuOrder.setVisibility(View.GONE);
                } else if (mailOrderDetails.getDATA().getState() == 8) {
                    // In state 8, btn1's label matches its click branch. With a return_order_on
                    // number it views progress, with is_by_myself 1 it completes, and otherwise it
                    // asks for a waybill number. Express type 3 always completes and hides btn2.
                    cancelTimeTv.setText(mailOrderDetails.getDATA().getEmbrace_parts_time());
                    wuliuOrderNumber.setText(mailOrderDetails.getDATA().getReturn_order_on());
                    receiveRl.setVisibility(View.GONE);
                    if (mailOrderDetails.getDATA().getExpress_type() == 0) {
                        if (mailOrderDetails.getDATA().getReturn_order_on() != null && !mailOrderDetails.getDATA().getReturn_order_on().equals("")) {
                            btn1.setText("查看配送进度");
                        } else if (mailOrderDetails.getDATA().getIs_by_myself() == 1) {
                            btn1.setText("完成配送");
                        } else {
                            btn1.setText("回填运单号");
                        }

                        // Express types 0 and 1 also hide the goods value and tool rows.
                        rlValue.setVisibility(View.GONE);
                        rlTool.setVisibility(View.GONE);
                    } else if (mailOrderDetails.getDATA().getExpress_type() == 1) {
                        if (mailOrderDetails.getDATA().getReturn_order_on() != null && !mailOrderDetails.getDATA().getReturn_order_on().equals("")) {
                            btn1.setText("查看配送进度");
                        } else if (mailOrderDetails.getDATA().getIs_by_myself() == 1) {
                            btn1.setText("完成配送");
                        } else {
                            btn1.setText("回填运单号");
                        }
                        rlValue.setVisibility(View.GONE);
                        rlTool.setVisibility(View.GONE);
                    } else if (mailOrderDetails.getDATA().getExpress_type() == 3) {
                        btn1.setText("完成配送");
                        btn2.setVisibility(View.GONE);
                    }
                } else if (mailOrderDetails.getDATA().getState() == 6) {
                    // In state 6, btn1 becomes delete, both call buttons are hidden and the
                    // completion time is shown. Other states keep the buttons as the layout
                    // defines them.
                    wuliuOrderNumber.setText(mailOrderDetails.getDATA().getReturn_order_on());
                    cancelTimeTv.setText(mailOrderDetails.getDATA().getEmbrace_parts_time());
                    receiveTimeTv.setText(mailOrderDetails.getDATA().getCompletion_time());
                    btn1.setText("删除订单");
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.GONE);
                }

            }
        } else if (reqType == IHttpInterface.Http_takePart) {
            ToastUtils.show(((BaseBean) msg.obj).getMESSAGE());
            // The event code differs by action: 0 here, 1 for backfill and completion, and 2 for
            // deletion.
            EventBus.getDefault().post(new EvenBusType(0));
            finish();
        } else if (reqType == IHttpInterface.Http_backfillBillNo) {
            ToastUtils.show(((BaseBean) msg.obj).getMESSAGE());
            EventBus.getDefault().post(new EvenBusType(1));
            finish();
        } else if (reqType == IHttpInterface.Http_optCmpl) {
            ToastUtils.show(((BaseBean) msg.obj).getMESSAGE());
            EventBus.getDefault().post(new EvenBusType(1));
            finish();
        } else if (reqType == IHttpInterface.Http_delOrder) {
            ToastUtils.show(((BaseBean) msg.obj).getMESSAGE());
            EventBus.getDefault().post(new EvenBusType(2));
            finish();
        } else if (reqType == IHttpInterface.HTTP_COURIER_DETAILS) {
            // The details are kept for the HTTP_Courier_Shipper_Code branch, which sends them with
            // the shipper bean. The loader stays up until that answer.
            courierDetailsBean = (CourierDetailsBean) msg.obj;

            checkActivityPresenter.getCourierShipperCode(wuliuNumber);
        } else if (reqType == IHttpInterface.HTTP_Courier_Shipper_Code) {
            // This branch uses the shipper bean carried in the response, held in a local that
            // hides the field. It pairs that bean with the courierDetailsBean stored by the
            // HTTP_COURIER_DETAILS branch.
            CourierShipperCodeBean courierShipperCodeBean = (CourierShipperCodeBean) msg.obj;
            // A null shipper bean opens nothing and leaves the loader showing.
            if (courierShipperCodeBean != null) {

                dismissLoading();

                Intent ExpressDetailActivityIntent = new Intent(this, ExpressDetailActivity.class);
                ExpressDetailActivityIntent.putExtra("datas", courierDetailsBean);
                ExpressDetailActivityIntent.putExtra("headDatas", courierShipperCodeBean);
                ExpressDetailActivityIntent.putExtra("courierNumber", wuliuNumber);
                startActivity(ExpressDetailActivityIntent);
            }
        } else if (reqType == IHttpInterface.Http_query) {

            dismissLoading();
            final WuliuLine wuliuLine = (WuliuLine) msg.obj;
            if (wuliuLine.getCODE().equals("200")) {
                courierDetailsBean = new CourierDetailsBean();

                CourierDetailsBean.DataBean dataBean = new CourierDetailsBean.DataBean();
                List<CourierDetailsBean.DataBean.CourierInfoBean> mList = new ArrayList<>();
                // Each WuliuLine entry becomes one courier info entry in the server's order, with
                // ftime as the accept time and context as the accept station.
                for (WuliuLine.DATABean bean : wuliuLine.getDATA()) {
                    CourierDetailsBean.DataBean.CourierInfoBean courierInfoBean = new CourierDetailsBean.DataBean.CourierInfoBean();
                    courierInfoBean.setAcceptTime(bean.getFtime());
                    courierInfoBean.setAcceptStation(bean.getContext());
                    mList.add(courierInfoBean);
                }
                dataBean.setCourierInfo(mList);

                courierDetailsBean.setData(dataBean);

                // The screen opens only after searachWuliu has set the field, whose one-element
                // list carries the shipper code and name.
                if (courierShipperCodeBean != null) {

                    Intent ExpressDetailActivityIntent = new Intent(this, ExpressDetailActivity.class);
                    ExpressDetailActivityIntent.putExtra("datas", courierDetailsBean);
                    ExpressDetailActivityIntent.putExtra("headDatas", courierShipperCodeBean);
                    ExpressDetailActivityIntent.putExtra("courierNumber", wuliuNumber);
                    startActivity(ExpressDetailActivityIntent);
                }
            } else {
                // A CODE other than "200" shows the server's message instead of opening the
                // screen.
                dismissLoading();
                ToastUtils.show(wuliuLine.getMESSAGE());
            }

        }
    }


    /**
     * 拨打电话（直接拨打电话）
     *
     * @param phone 要拨打的电话号码
     */
    public void callPhone(final String phone) {
        // Asks for confirmation first. Confirming requests CALL_PHONE with request code 4, whose
        // answer onRequestPermissionsResult hands to MPermissionUtils, and a grant places the
        // call.
        new MaterialDialog.Builder(mContext)
                .content("是否拨打电话")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(
                        (dialog, which) -> MPermissionUtils.requestPermissionsResult(this, 4, new String[]{Manifest.permission.CALL_PHONE},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                call(phone);
                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(MyOrderDetailsActivity.this);
                            }
                        })
                ).show();
    }


    /**
     * The permission is checked again right before ACTION_CALL, which needs CALL_PHONE, and
     * without it only the tips dialog shows. The number is put after "tel:" unchanged.
     */
    private void call(String phone) {//封装的方法
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            MPermissionUtils.showTipsDialog(this);

        } else {

            startActivity(intent);
        }

    }

    /**
     * Route overlay with the app's own start and end marker icons. drawCar attaches it to mMap for
     * type-1 routes.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {

            return BitmapDescriptorFactory.fromResource(R.mipmap.location_current_start_icon);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {

            return BitmapDescriptorFactory.fromResource(R.mipmap.location_current_end_icon);
        }
    }


}
