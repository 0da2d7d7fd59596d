/*
 * Works as both launch screen and home screen. On launch it sends users who have not seen the
 * guide to the guide screen, and users with no stored phone to the login screen, finishing itself
 * in both cases. Otherwise it builds the home screen from values stored in preferences: the
 * profile header, the wallet balance, and three tab pages that each hold a MailHomeOrderFragment.
 * A single parameter map holding the stored token and phone is built in initData and reused by the
 * wallet and certification requests. Location starts once the location permission is granted. The
 * replies come back through onHttpSuccess and onHttpError, which branch on the request type and
 * close the loading dialog.
 */
package com.example.ydlm.ydbirdy.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.FragmentAdapter;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.camera.CameraMenu;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.LoactionEvenBus;
import com.example.ydlm.ydbirdy.enity.RegUserEnity;
import com.example.ydlm.ydbirdy.fragment.MailHomeOrderFragment;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.CertificationPresenter;
import com.example.ydlm.ydbirdy.presenter.MyPresenter;
import com.example.ydlm.ydbirdy.presenter.WithdrawPresenter;
import com.example.ydlm.ydbirdy.util.MPermissionUtils;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @description：启动页与首页。未看过引导页时打开引导页，未登录时打开登录页，否则显示快递、限时、跑腿三个待接单列表。
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dispa_name)
    TextView tvDispaName;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.tl_home)
    TabLayout tlHome;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The list index of each title is also the "type" argument given to that tab's fragment.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {{
        add("快递");
        add("限时");
        add("跑腿");
    }};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Filled in initData, before initView sends the first wallet request with it.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private CertificationPresenter certificationPresenter;
    private MyPresenter myPresenter;
    private LocationClient mLocationClient;
    /**
     * Set just before the avatar upload and read again when the upload succeeds, to store and show
     * the new picture.
     */
    private File headFile;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The guide flag must equal "1"; the default "0" means the guide has not been seen. The
        // guide check comes first, so the login check applies only after the guide. finish() does
        // not end this method, which is why initView checks isFinishing.
        if (!PreferenceUtils.getValue("GuideActivity", "0").equals("1")) {
            startActivity(new Intent(this, GuideActivityNew.class));
            finish();
        } else if (PreferenceUtils.getValue("phone", "0").equals("0")) {
            LoginActivity.startAction(this);
            finish();
        }
        // An empty token is sent when none is stored.
        map.put("unique_code", PreferenceUtils.getValue("token", ""));
        map.put("user_phone", PreferenceUtils.getValue("phone", ""));
        certificationPresenter = new CertificationPresenter(this, this);
        myPresenter = new MyPresenter(this, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData may have redirected to the guide or login screen; in that case no views are
        // built, no wallet request is sent and location does not start.
        if (isFinishing()) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitle.setText("首页");
        tvName.setText(PreferenceUtils.getValue("userName", ""));
        tvDispaName.setText(PreferenceUtils.getValue("dispa_name", ""));
        // The stored value is whatever was saved under "imgHead"; after an upload it is a local
        // file path. The placeholder shows until the image loads.
        Glide.with(this).load(PreferenceUtils.getValue("imgHead", "")).placeholder(R.mipmap.default_cover).into(imgHead);
        // 三个标签的 type 为 0、1、2，由 MailHomeOrderFragment 换成服务端的订单类型
        for (int i = 0; i < titleList.size(); i++) {
            MailHomeOrderFragment fragment = new MailHomeOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // 三个标签的视图都保留：列表只在视图存在时接收定位刷新
        viewPager.setOffscreenPageLimit(2);
        // The adapter pairs titles and fragments by index, so both lists hold three entries in the
        // same order.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), titleList, fragmentList));
        tlHome.setupWithViewPager(viewPager);
        // The balance is shown when onHttpSuccess receives Http_searchUserWalletSum.
        new WithdrawPresenter(this, this).searchUserWalletSum(map);
        // The grant or denial reaches this listener through onRequestPermissionsResult, which
        // forwards the result to MPermissionUtils.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                startLocation();
            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(MainActivity.this);
            }
        });
    }

    /**
     * 定位：每次定位成功都写入 MyApplication 的经纬度，并通知首页列表按新位置刷新
     */
    private void startLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        // Results of type TypeCriteriaException are skipped, so the stored coordinates keep the
        // last good fix.
        mLocationClient.registerLocationListener((BDLocation bdLocation) -> {
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                MyApplication.latitude = bdLocation.getLatitude();
                MyApplication.longitude = bdLocation.getLongitude();
                // The event carries no data; subscribers read the coordinates from MyApplication.
                EventBus.getDefault().post(new LoactionEvenBus());
            }
        });
        LocationClientOption option = new LocationClientOption();
        // Asks for a new fix every 60000 ms, which is one minute.
        option.setScanSpan(60000);
        option.setOpenGps(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 回到首页时重新查询钱包余额：完成订单、提现后余额会变
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        new WithdrawPresenter(this, this).searchUserWalletSum(map);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the listener passed in initView would never be called.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.img_head, R.id.tv_my_order, R.id.tv_withdraw, R.id.tv_withdraw_detail, R.id.tv_certification, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                new CameraMenu(this).addImage();
                break;
            case R.id.tv_my_order:
                MyOrderActivity.startAction(this, 0);
                break;
            case R.id.tv_withdraw:
                MyOrderMoenyActivity.startAction(this);
                break;
            case R.id.tv_withdraw_detail:
                startActivity(new Intent(this, ConsumerDetailsActivity.class));
                break;
            case R.id.tv_certification:
                // The dialog is closed in onHttpSuccess or onHttpError.
                showLoading();
                certificationPresenter.searchDeliveryUser(map);
                break;
            case R.id.tv_setting:
                SetActivity.startAction(this);
                break;
        }
    }

    /**
     * 拍照(0)或自定义相册(1)选好头像后上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyApplication app = MyApplication.getInstance();
        String path = null;
        if (requestCode == 0) {
            // 相机把照片路径也放进了已选图片，清掉，免得之后空手退出相册时再上传
            app.getChooseImages().clear();
            // A cancelled capture leaves path null, so nothing is uploaded.
            path = resultCode == RESULT_OK ? app.getCapturePath() : null;
        } else if (requestCode == 1 && !app.getChooseImages().isEmpty()) {
            // Only the first chosen image is used. The list is cleared afterwards so the next pick
            // starts empty.
            path = app.getChooseImages().get(0).getResourceUrl();
            app.getChooseImages().clear();
        }
        // Covers cancels, an empty selection and other request codes: none of them starts an
        // upload.
        if (!TextUtils.isEmpty(path)) {
            headFile = new File(path);
            showLoading();
            myPresenter.updateDeliveryUser(PreferenceUtils.getValue("token", ""), PreferenceUtils.getValue("phone", ""), headFile);
        }
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);
        dismissLoading();
        if (reqType == IHttpInterface.Http_searchUserWalletSum) {
            // The type of msg.obj depends on reqType: a BaseBean for wallet and upload replies, a
            // RegUserEnity for certification.
            tvWallet.setText("钱包余额：" + ((BaseBean) msg.obj).getDATA());
        } else if (reqType == IHttpInterface.Http_searchDeliveryUser) {
            CertificationSuccessActivity.startAction(this, (RegUserEnity) msg.obj);
        } else if (reqType == IHttpInterface.HTTP_updateDeliveryUser) {
            ToastUtils.show(((BaseBean) msg.obj).getMESSAGE());
            // 回复不带新头像地址，存本地文件路径，下次启动也显示新头像
            PreferenceUtils.commit("imgHead", headFile.getPath());
            Glide.with(this).load(headFile).into(imgHead);
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        ToastUtils.show(error);
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null when location never started, for example when permission was denied
        // or initView returned early.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }
}
