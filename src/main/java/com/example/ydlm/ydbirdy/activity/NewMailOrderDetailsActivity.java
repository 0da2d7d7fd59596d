/*
 * Shows one pending mail order to a courier and lets them take it. The order id and a type come in
 * through the launch intent. initView requests the details through HomePresenter, and
 * onHttpSuccess then fills the text views, draws the sender-to-receiver driving route and shows
 * the distance from the current position to the sender. A location client started in initView
 * keeps the shared coordinates in MyApplication current, and both navigation and the distance
 * search read them. The take-order buttons send an orderTaking request; its reply posts an
 * EventBus event carrying the type and closes the screen.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;
import com.example.ydlm.ydbirdy.enity.MailOrderDetails;
import com.example.ydlm.ydbirdy.enity.MailOrderEnity;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.HomePresenter;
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

public class NewMailOrderDetailsActivity extends BaseActivity {

    /**
     * Its BaiduMap holds both the own-location layer and the route overlay. Its lifecycle calls
     * are forwarded in onResume, onPause and onDestroy.
     */
    @BindView(R.id.mMapView)
    MapView mMapView;
    /**
     * Clicking it opens the navigation chooser built in initView.
     */
    @BindView(R.id.tvDaoH)
    TextView tvDaoH;
    /**
     * Clicking it asks the location client for one fresh fix.
     */
    @BindView(R.id.position)
    ImageView position;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.place)
    TextView place;
    @BindView(R.id.take_name_phone)
    TextView takeNamePhone;
    @BindView(R.id.take_place)
    TextView takePlace;
    @BindView(R.id.goods_type)
    TextView goodsType;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.goods_value)
    TextView goodsValue;
    @BindView(R.id.goods_remark)
    TextView goodsRemark;
    @BindView(R.id.goods_tool)
    TextView goodsTool;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.express_type_tv)
    TextView expressTypeTv;
    @BindView(R.id.send_type)
    TextView sendType;
    @BindView(R.id.pay_state_tv)
    TextView payStateTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.waybill_tv)
    TextView waybillTv;
    @BindView(R.id.send_type_rl)
    RelativeLayout sendTypeRl;
    @BindView(R.id.order_rl)
    RelativeLayout orderRl;
    @BindView(R.id.waybill_rl)
    RelativeLayout waybillRl;
    @BindView(R.id.already_ll)
    LinearLayout alreadyLl;
    @BindView(R.id.before_image_upload_im)
    ImageView beforeImageUploadIm;
    @BindView(R.id.before_image_upload_im1)
    ImageView beforeImageUploadIm1;
    @BindView(R.id.before_image_upload_im2)
    ImageView beforeImageUploadIm2;
    @BindView(R.id.offer)
    TextView offer;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.pay_time_rl)
    RelativeLayout payTimeRl;
    @BindView(R.id.price_diff_money)
    TextView priceDiffMoney;
    @BindView(R.id.price_diff_rl)
    RelativeLayout priceDiffRl;
    @BindView(R.id.change_pri_tv)
    TextView changePriTv;
    @BindView(R.id.receive_time_tv)
    TextView receiveTimeTv;
    @BindView(R.id.release_time_tv)
    TextView releaseTimeTv;
    @BindView(R.id.embrace_time_tv)
    TextView embraceTimeTv;
    @BindView(R.id.completion_time_tv)
    TextView completionTimeTv;
    @BindView(R.id.cancel_time_tv)
    TextView cancelTimeTv;
    @BindView(R.id.release_rl)
    RelativeLayout releaseRl;
    @BindView(R.id.receive_rl)
    RelativeLayout receiveRl;
    @BindView(R.id.embrace_rl)
    RelativeLayout embraceRl;
    @BindView(R.id.completion_rl)
    RelativeLayout completionRl;
    @BindView(R.id.cancel_rl)
    RelativeLayout cancelRl;
    @BindView(R.id.change_pri_time_rl)
    RelativeLayout changePriTimeRl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.price_diff_state_tv)
    TextView priceDiffStateTv;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    @BindView(R.id.cancel_order_rl)
    RelativeLayout cancelOrderRl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.change_pri_time_tv)
    TextView changePriTimeTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.start_location)
    LinearLayout startLocation;
    @BindView(R.id.end_location)
    LinearLayout endLocation;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.rlWight)
    RelativeLayout rlWight;
    @BindView(R.id.rlValue)
    RelativeLayout rlValue;
    @BindView(R.id.rlTool)
    RelativeLayout rlTool;
    @BindView(R.id.rlRamker)
    LinearLayout rlRamker;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.finish_btn)
    Button finishBtn;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    /**
     * Main take-order button. Its label and the isByMyself value it sends depend on the order's
     * express type.
     */
    @BindView(R.id.btn1)
    Button btn1;
    /**
     * Always sends isByMyself 1, and is hidden when the express type is 3.
     */
    @BindView(R.id.btn2)
    Button btn2;
    /**
     * tvText1, tvText2 and tvNumber are filled by the second drawCar search with the driving
     * distance to the sender.
     */
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.tvNumber)
    TextView tvNumber;


    /**
     * Created in initData and used for both requests; their answers arrive in onHttpSuccess or
     * onHttpError.
     */
    private HomePresenter homePresenter;

    /**
     * Created in initLocation. Position clicks, permission results and onDestroy all use it, so
     * initLocation must run before any of them.
     */
    private LocationClient mLocationClient;
    /**
     * Taken from mMapView in initView before initLocation configures its location layer.
     */
    private BaiduMap mMap;
    private ImageViewAdapter imageViewAdapter;
    /**
     * Image addresses for the goods gallery, appended to in the details handler and shown by
     * imageViewAdapter.
     */
    private List<String> mStrings = new ArrayList<>();

    /**
     * Stays 0 when the launch intent has no orderId extra; it is sent as id in both requests.
     */
    private int orderId = 0;
    /**
     * Null until the details response arrives, so btn1 does nothing before then.
     */
    private MailOrderDetails mailOrderDetails = null;
    /**
     * Sender and receiver positions parsed from the details. sendLn is also the target of both
     * navigation choices.
     */
    private LatLng sendLn = null;
    private LatLng reLn = null;
    private MailOrderEnity mailOrderEnity = null;
    /**
     * Launch type, passed unchanged in the EventBus event posted after an orderTaking reply.
     */
    private int type = 0;


    private String[] strings;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_new_mail_order_de;
    }

    @Override
    protected void initData() {
        // Reads back the extras written by startAction under the same keys; a missing extra gives
        // 0.
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
        homePresenter = new HomePresenter(this, this);

    }


    private boolean isFirst = true;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // FOLLOWING mode re-centres the map on each new own-location fix. The true argument
        // enables the direction arrow on the custom marker.
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.home_location_pic_icon);
        mMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

        // The client is only created and given a listener here. beginLocation sets its options and
        // starts it, so the two calls must run in that order.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    Toast.makeText(NewMailOrderDetailsActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                } else {
                    // TypeCriteriaException only shows a toast; neither the shared coordinates nor the
                    // map marker are updated for it.
                    if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                        ToastUtils.show("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    } else {
                        // The shared coordinates are written before the map layer is updated.
                        // Navigation and the distance search read these statics, not the map.
                        MyApplication.latitude = bdLocation.getLatitude();
                        MyApplication.longitude = bdLocation.getLongitude();
                        // The fix radius becomes the accuracy circle drawn around the marker.
                        MyLocationData locationData = new MyLocationData.Builder()
                                .latitude(bdLocation.getLatitude())
                                .longitude(bdLocation.getLongitude())
                                .accuracy(bdLocation.getRadius())
                                .build();
                        mMap.setMyLocationData(locationData);
                    }
                }
            }
        });
    }


    /**
     * 判断GPS是否开启，未开启时提示去设置
     */
    private void initGPS() {
        // Only the GPS provider is tested. When it is on nothing is shown; when it is off, the
        // dialog appears, and the location client is still set up and started afterward.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps == false) {
            Toast.makeText(NewMailOrderDetailsActivity.this, "请打开GPS", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder dialog = new AlertDialog.Builder(NewMailOrderDetailsActivity.this);
            dialog.setTitle("请打开GPS连接");
            dialog.setMessage("为正常使用此app");
            dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 跳转GPS设置界面
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    Toast.makeText(NewMailOrderDetailsActivity.this, "打开后直接点击返回键即可，若不打开返回下次将再次出现", Toast.LENGTH_SHORT).show();
                    // Opens the system location settings with request code 0. The dialog appears
                    // again the next time this screen is created if GPS is still off.
                    startActivityForResult(intent, 0);
                }

            });

            // Cancel only closes the dialog, and the screen stays usable without GPS.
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
     * 开始请求定位
     */
    private void beginLocation() {
        /**
         * 设置定位参数(百度地图)
         */
        LocationClientOption option = new LocationClientOption();
        //不启用缓存定位
        option.disableCache(true);
        //配置是否需要地理信息(如地址、城市等)
        option.setIsNeedAddress(true);
        //开启GPS（设备没有GPS的话，自动忽略）
        option.setOpenGps(true);
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Options are set before start, so even the first fix uses high accuracy, GPS and no
        // cache.
        mLocationClient.setLocOption(option);
        // Starting the client makes fixes arrive in the listener registered by initLocation.
        mLocationClient.start();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 is answered with one active location request; every other code is passed
        // to MPermissionUtils.
        if (requestCode == 0)
            mLocationClient.requestLocation();        //主动请求一次定位
        else
            MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        txtTitle.setText("待接单订单详情");
        // The loading indicator stays up until the details response or an error dismisses it.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // The stored token, defaulting to an empty string, and the order id identify the request.
        map.put("uniqueCode", PreferenceUtils.getValue("token", ""));
        map.put("id", orderId);
        // The details request goes out before the map and location client are prepared, and its
        // answer is handled later in onHttpSuccess.
        homePresenter.searchPendOrderDeatilAS(map);
        mMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // The location layer must be on for the marker set through setMyLocationData to appear.
        mMap.setMyLocationEnabled(true); //开启定位图层
        // Starting zoom level 17; a drawn route later re-zooms to its own span.
        mMap.setMapStatus(MapStatusUpdateFactory.zoomTo(17));//缩放级别
        // Builds the chooser from whichever of two navigation app packages are installed. Each
        // choice navigates from the last shared fix to sendLn, the sender position.
        tvDaoH.setOnClickListener(v -> {
            showLoading();
            List<String> items = new ArrayList<>();
            // The position is captured at click time, so a fix that arrives while the dialog is
            // open is not used.
            LatLng nowLn = new LatLng(MyApplication.latitude, MyApplication.longitude);
            OpenGPSUtil openGPSUtil = new OpenGPSUtil(this);
            if (openGPSUtil.isAvilible("com.baidu.BaiduMap")) {
                items.add("百度地图导航");
            }
            if (openGPSUtil.isAvilible("com.autonavi.minimap")) {
                items.add("高德地图导航");
            }
            dismissLoading();
            new MaterialDialog.Builder(this)
                    .title("导航选择")
                    .items(items)
                    .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if (text.toString().contains("百度")) {
                                openGPSUtil.startNavi(nowLn, sendLn);
                            } else if (text.toString().contains("高德")) {
                                openGPSUtil.startNaviGao(nowLn, sendLn);
                            }
                            // Returning true lets the dialog accept the selection.
                            return true;
                        }
                    })
                    .show();
        });
        // Order matters here: initLocation creates the client that beginLocation configures and
        // starts.
        initGPS();//判断GPS是否打开
        initLocation();//初始化定位
        beginLocation();//开始请求定位
        position.setOnClickListener(v -> mLocationClient.requestLocation());
        btn1.setOnClickListener(v -> {
            // Nothing can be taken before the details are in.
            if (mailOrderDetails == null) {
                return;
            }
            // Express types 0 and 1 both send isByMyself 2, and type 3 sends 1. Any other value
            // sends nothing and shows no loader.
            if (mailOrderDetails.getDATA().getExpress_type() == 1) {// 物流配送
                showLoading();
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("id", orderId);
                map1.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                map1.put("isByMyself", 2);
                homePresenter.orderTaking(map1);
            } else if (mailOrderDetails.getDATA().getExpress_type() == 0) {// 快递配送
                showLoading();
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("id", orderId);
                map1.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                map1.put("isByMyself", 2);
                homePresenter.orderTaking(map1);
            } else if (mailOrderDetails.getDATA().getExpress_type() == 3) {// 接单
                showLoading();
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("id", orderId);
                map1.put("uniqueCode", PreferenceUtils.getValue("token", ""));
                map1.put("isByMyself", 1);
                homePresenter.orderTaking(map1);
            }
        });
        // Sends isByMyself 1 for every express type. It needs only the order id and token, so it
        // sends before the details load as well.
        btn2.setOnClickListener(v -> {
            showLoading();
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("id", orderId);
            map1.put("uniqueCode", PreferenceUtils.getValue("token", ""));
            map1.put("isByMyself", 1);
            homePresenter.orderTaking(map1);
        });
    }


    /**
     * The extras written here are read back in initData under the same keys.
     */
    public static void startAction(Context context, int orderId, int type) {
        Intent intent = new Intent(context, NewMailOrderDetailsActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause forwarded to it so it can manage its
        // rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client first ends the location callbacks, which write to mMap, before the
        // map view is destroyed.
        mLocationClient.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * type为1时画起点到终点的路线，否则显示到寄件地的距离
     */
    public void drawCar(LatLng startLan, LatLng endLan, int type) {
        // A new search object is made for each call, so the two calls from the details handler run
        // independently.
        RoutePlanSearch mSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {

            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // Each search answers once, so it is released here.
                mSearch.destroy();
                //获取驾车线路规划数据
                if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(NewMailOrderDetailsActivity.this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                    if (drivingRouteResult == null) {
                        return;
                    }
                }
                if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                    SuggestAddrInfo suggestAddrInfo = drivingRouteResult.getSuggestAddrInfo();
                    // Shows the suggested start and end nodes when the planner finds the addresses
                    // ambiguous.
                    Toast.makeText(NewMailOrderDetailsActivity.this, "你好，请检查起点或终点信息，建议输入起点为：" + suggestAddrInfo.getSuggestStartNode() + "建议输入终点为：" + suggestAddrInfo.getSuggestEndNode(), Toast.LENGTH_SHORT).show();
                } else if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first route line is used, in both modes.
                    if (drivingRouteResult.getRouteLines().size() >= 1) {
                        if (type == 1) {
                            // The overlay also becomes the map's single marker click listener,
                            // replacing any earlier one.
                            MyDrivingRouteOverlay routeOverlay = new MyDrivingRouteOverlay(mMap);
                            mMap.setOnMarkerClickListener(routeOverlay);
                            routeOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                            routeOverlay.addToMap();
                            // Zooms the map to fit the whole route, overriding the starting zoom
                            // of 17.
                            routeOverlay.zoomToSpan();
                        } else {
                            tvText1.setText("距离寄件地");
                            Log.e("测试", drivingRouteResult.getRouteLines().get(0).getDistance() + "");
                            // Distances of 1000 or more are divided by 1000 and labelled in
                            // kilometres; for example, an integer distance of 2600 shows as 2.
                            // Smaller values are shown unchanged as metres.
                            if (drivingRouteResult.getRouteLines().get(0).getDistance() >= 1000) {
                                tvNumber.setText(drivingRouteResult.getRouteLines().get(0).getDistance()/1000+"");
                                tvText2.setText("公里");
                            } else {
                                tvNumber.setText(drivingRouteResult.getRouteLines().get(0).getDistance()+"");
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
        mSearch.setOnGetRoutePlanResultListener(listener);
        PlanNode stNode = PlanNode.withLocation(startLan);
        PlanNode enNode = PlanNode.withLocation(endLan);
        // The search is sent last, after the listener is attached, so its result reaches that
        // listener.
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode).to(enNode));
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);

        // For the details reply, the loader is cleared and the result is stored for btn1. The
        // screen is filled only when CODE is "200".
        if (reqType == IHttpInterface.Http_searchPendOrderDeatilAS) {
            dismissLoading();
            mailOrderDetails = (MailOrderDetails) msg.obj;
            if (mailOrderDetails.getCODE().equals("200")) {
                namePhone.setText(mailOrderDetails.getDATA().getSea_detail());
                // Each address joins the province, city, county, town and detail strings with no
                // separator.
                place.setText(mailOrderDetails.getDATA().getSea_province() + mailOrderDetails.getDATA().getSea_city() + mailOrderDetails.getDATA().getSea_county() + mailOrderDetails.getDATA().getSea_town() + mailOrderDetails.getDATA().getSea_detail());
                takeNamePhone.setText(mailOrderDetails.getDATA().getRea_detail());
                takePlace.setText(mailOrderDetails.getDATA().getRea_province() + mailOrderDetails.getDATA().getRea_city() + mailOrderDetails.getDATA().getRea_county() + mailOrderDetails.getDATA().getRea_town() + mailOrderDetails.getDATA().getRea_detail());
                goodsType.setText(mailOrderDetails.getDATA().getGoods_type());// 类别
                String volumeText = "";
                // Volume is height times width times length divided by 1000.0. For example, 10, 20
                // and 30 give 6.0, and the weight line then reads the weight plus " 6.0m3"; a zero
                // dimension leaves only the weight.
                double m3 = (mailOrderDetails.getDATA().getGoods_height() * mailOrderDetails.getDATA().getGoods_width() * mailOrderDetails.getDATA().getGoods_length()) / 1000.0;
                if (m3 > 0) {
                    volumeText = " " + m3 + "m3";
                }
                // Coordinates pass through StringOkUtil.isOkNumber before Double.parseDouble,
                // which throws on any string it cannot parse.
                sendLn = new LatLng(Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getSea_latitude())), Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getSea_longitude())));
                reLn = new LatLng(Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getRea_latitude())), Double.parseDouble(StringOkUtil.isOkNumber(mailOrderDetails.getDATA().getRea_longitude())));
                // The current position is the last fix stored in MyApplication at the time the
                // reply arrives.
                LatLng nowLn = new LatLng(MyApplication.latitude, MyApplication.longitude);
                // These are two independent searches. Type 1 draws sender to receiver on the map;
                // type 2 only writes the distance from here to the sender.
                drawCar(sendLn, reLn, 1);
                drawCar(nowLn, sendLn, 2);
                goodsWeight.setText(mailOrderDetails.getDATA().getGoods_weight() + volumeText);// 重量
                goodsValue.setText(mailOrderDetails.getDATA().getGoods_value() + "");// 价值
                goodsRemark.setText(mailOrderDetails.getDATA().getGoods_detail());// 备注
                // traffic_type indexes MyApplication.mNeedTool directly, so it must lie within
                // that array's bounds.
                goodsTool.setText(MyApplication.mNeedTool[mailOrderDetails.getDATA().getTraffic_type()]);
                if (mailOrderDetails.getDATA().getGoods_image() != null) {
                    // The image field is a comma-separated list of names, each appended to a fixed
                    // base address.
                    String[] strings = mailOrderDetails.getDATA().getGoods_image().split(",");
                    for (String img : strings) {
                        mStrings.add("https://app.example/logistics_image/goods_detail/" + img);
                    }
                }
                // The adapter is built after the list is filled and shows the images in a
                // horizontal row.
                imageViewAdapter = new ImageViewAdapter(this, mStrings);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(imageViewAdapter);
                expressTypeTv.setText("预计收入");
                sendType.setText("￥" + mailOrderDetails.getDATA().getExpress_price());
                payStateTv.setText("发布时间");
                orderTv.setText(mailOrderDetails.getDATA().getOrder_id());
                waybillTv.setText(mailOrderDetails.getDATA().getOrder_time());
                // Express types 0 and 1 differ only in btn1's label, and both hide the value and
                // tool rows. Type 3 shows a single take button with btn2 hidden.
                if (mailOrderDetails.getDATA().getExpress_type() == 0) {
                    btn1.setText("快递配送");
                    btn2.setText("自己配送");
                    rlValue.setVisibility(View.GONE);
                    rlTool.setVisibility(View.GONE);
                } else if (mailOrderDetails.getDATA().getExpress_type() == 1) {
                    btn1.setText("物流配送");
                    btn2.setText("自己配送");
                    rlValue.setVisibility(View.GONE);
                    rlTool.setVisibility(View.GONE);
                } else if (mailOrderDetails.getDATA().getExpress_type() == 3) {
                    btn1.setText("接单");
                    btn2.setVisibility(View.GONE);
                }
            }
        } else if (reqType == IHttpInterface.Http_orderTaking) {
            // Any orderTaking reply, whatever its CODE, shows the server message, posts an event
            // with the launch type and closes the screen.
            BaseBean baseBean = (BaseBean) msg.obj;
            ToastUtils.show(baseBean.getMESSAGE());
            EventBus.getDefault().post(new EvenBusType(type));
            dismissLoading();
            finish();
        }
    }

    /**
     * Route overlay that only swaps in the app's own start and end marker icons; the drawing
     * itself comes from DrivingRouteOverlay.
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
