/*
 * Runs the settings page: shows the app version, cache size, stored phone and a notification
 * switch, and handles clearing the cache, asking the user to enable notifications and logging out.
 * Cache clearing runs on a worker thread and reports back through mHandler, which refreshes the
 * size label and hides the loading indicator. Logout goes through MyPresenter, and its result
 * comes back to onHttpSuccess or onHttpError; on a success code the stored phone is overwritten,
 * the push alias removed, finishAllActivity called and the login page opened.
 */
package com.example.ydlm.ydbirdy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.MyPresenter;
import com.example.ydlm.ydbirdy.util.CleanMessageUtil;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.ToastUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;

public class SetActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.layout_set_safety)
    LinearLayout layoutSetSafety;
    @BindView(R.id.layout_version)
    LinearLayout layoutVersion;
    @BindView(R.id.linearlayout_cache)
    LinearLayout linearlayoutCache;
    @BindView(R.id.linearlayout_about)
    LinearLayout linearlayoutAbout;
    @BindView(R.id.layout_set_login_password)
    LinearLayout layoutSetLoginPassword;
    @BindView(R.id.ly_information)
    LinearLayout lyInformation;
    @BindView(R.id.layout_set_phone)
    LinearLayout layoutSetPhone;
    @BindView(R.id.tvCache)
    TextView tvCache;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.sw_information)
    Switch swInformation;
    @BindView(R.id.tv_break)
    TextView tvBreak;

    /**
     * Created in initView with this activity passed twice; used here only for the logout request.
     */
    private MyPresenter myPresenter;
    /**
     * Phone read from preferences in initData; logout later uses this copy, not a fresh read, as
     * the push alias to remove.
     */
    private String phone = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        tvVersion.setText("v " + getVersion());
        phone = PreferenceUtils.getValue("phone", "");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);//加返回键
                mActionBar.setDisplayShowTitleEnabled(false);//不显示标题
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);//设置返回图标
            }
        }
        txtTitle.setText("设置");
        swInformation.setChecked(true);
        myPresenter = new MyPresenter(this, this);
        // Reading the cache size can throw; on failure the label keeps its layout text and only a
        // stack trace is printed.
        try {
            tvCache.setText(CleanMessageUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets the switch from the system notification state, overriding the true set a few lines
        // above.
        if (MyApplication.getInstance().isNotificationEnabled(this)) {
            swInformation.setChecked(true);
        } else {
            swInformation.setChecked(false);
        }

        // Empty string when no phone is stored; after a logout the stored value is "0".
        tvPhone.setText(PreferenceUtils.getValue("phone", ""));
    }

    /**
     * 传入context对象,启动本页面
     *
     * @param context 用于启动页面的context
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Created during field initialization, which runs on the main thread, so it is tied to the
     * main looper and handleMessage may update views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by the cache-clearing thread after clearAllCache returns; the size is read
                // again so the label shows what is left.
                case CLEARCACHE:
                    try {
                        tvCache.setText(CleanMessageUtil.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Closes the loading indicator opened in the cache dialog's positive action.
                    dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message code for the cache-cleared signal; as a final int with a constant value it can serve
     * as a case label.
     */
    private final int CLEARCACHE = 1;


    @OnClick({R.id.linearlayout_about, R.id.linearlayout_cache, R.id.layout_set_phone, R.id.sw_information, R.id.ly_information, R.id.tv_break, R.id.layout_set_login_password, R.id.layout_set_safety, R.id.layout_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearlayout_about://关于我们

                AboutActivity.startAction(this);
                break;
            case R.id.linearlayout_cache://清除缓存
                // Asks for confirmation first; only the positive button starts clearing.
                new MaterialDialog.Builder(mContext)
                        .content("是否确认清除")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog1, which) -> {
                            showLoading("正在清理缓存...");
                            // Clearing runs off the main thread so the UI stays responsive; views
                            // cannot be touched from here, so the result goes back through
                            // mHandler.
                            Thread thread = new Thread(() -> {
                                // 清除缓存
                                CleanMessageUtil.clearAllCache(SetActivity.this.getApplicationContext());
                                mHandler.sendEmptyMessage(CLEARCACHE);

                            });
                            thread.start();


                        })
                        .show();

                break;
            case R.id.sw_information://消息接收提示
                // Only acts when notifications are off. With them on, the switch goes back on, as
                // they stay enabled.
                if (!MyApplication.getInstance().isNotificationEnabled(this)) {
                    // A Switch flips its own checked state when clicked, so the state is set here:
                    // positive opens the app's system settings and leaves the switch as clicked,
                    // negative turns it back off.
                    new MaterialDialog.Builder(mContext)
                            .content("需要开启通知栏权限！是否前往设置界面允许？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive((dialog1, which) -> toSetting())
                            .onNegative((dialog1, which) -> swInformation.setChecked(false))
                            .show();

                } else {
                    swInformation.setChecked(true);
                }

                break;
            case R.id.tv_break://退出登录
                // Logout also needs confirmation; the request map holds the stored phone and
                // token, each an empty string when absent.
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("是否退出当前账号?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive((dialog1, which) -> {
                            showLoading("正在退出...");
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("user_phone", PreferenceUtils.getValue("phone", ""));
                            map.put("unique_code", PreferenceUtils.getValue("token", ""));
                            // The result arrives in onHttpSuccess as HTTP_logout, or in
                            // onHttpError.
                            myPresenter.logout(map);
                        })
                        .show();

                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        // The base handler runs first for every request type.
        super.onHttpSuccess(reqType, msg);
        // 退出登录请求
        if (reqType == IHttpInterface.HTTP_logout) {
            dismissLoading();
            // msg.obj is cast to BaseBean; only a CODE of "201" is acted on, and any other code
            // just closes the loading indicator and leaves the user logged in.
            BaseBean baseBean = (BaseBean) msg.obj;
            if (baseBean.getCODE().equals("201")) {
                // Writes "0" instead of removing the key, so later reads of phone see "0", not the
                // empty default.
                PreferenceUtils.commit("phone", "0");

                MiPushClient.unsetAlias(this, phone, null);
                ActivityManager.getAppManager().finishAllActivity();
                LoginActivity.startAction(this);

            }
        }
    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        ToastUtils.show(error);
        dismissLoading();
    }

    /**
     * 跳转到手机应用信息设置页面
     */
    private void toSetting() {
        Intent intent = new Intent();
        // NEW_TASK is added, so the settings screen opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the standard app-details settings action is used with a package URI
        // naming this app; the other branch targets the settings app's InstalledAppDetails
        // activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

}
