/*
 * Logs a user in with a phone number and an SMS verification code, working through LoginPresenter.
 * The code button asks the presenter to send a code and starts a countdown on that button. The
 * login button passes the phone number and the code to the presenter. Results arrive in
 * onHttpSuccess and onHttpError, keyed by request type; a successful login saves the user's
 * profile with PreferenceUtils, registers the phone number as the MiPush alias and opens
 * MainActivity.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.LoginEnity;
import com.example.ydlm.ydbirdy.enity.SMSEnity;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.presenter.LoginPresenter;
import com.example.ydlm.ydbirdy.util.ClearEditText;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.example.ydlm.ydbirdy.util.RegularUtil;
import com.example.ydlm.ydbirdy.util.TimeCountUtil;
import com.example.ydlm.ydbirdy.util.ToastUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * @description：登录.验证码登录
 */

public class LoginActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.edit_message_phone)
    ClearEditText editMessagePhone;
    @BindView(R.id.edit_approve_code)
    EditText editApproveCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_protocol2)
    TextView tvProtocol2;
    @BindView(R.id.imageView)
    ImageView imageView;

    private LoginPresenter loginPresenter;
    /**
     * Countdown tied to btnCode, created with 90000 and 1000 and started each time a code request
     * is sent.
     */
    private TimeCountUtil timeCount;
    private String verifyCode = "";

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_login_msm;
    }

    @Override
    protected void initData() {
        timeCount = new TimeCountUtil(90000, 1000, btnCode);
        loginPresenter = new LoginPresenter(this, this);
    }

    /**
     * Overrides the base window setup: from API 21 the layout extends under a transparent status
     * bar and the navigation bar is black.
     */
    @Override
    public void initWindow(){
        if (Build.VERSION.SDK_INT >= 21) {//5.0之后显示应用颜色
            Window window =getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("登录");

        // An empty number shows a message; a non-empty number that RegularUtil.IsTelled rejects
        // sends no request, starts no countdown and shows no message.
        btnCode.setOnClickListener(v -> {
            //获取验证码
            if (editMessagePhone.getText().toString().equals("")) {
                ToastUtils.show("手机号码不能为空");
                return;
            } else if (RegularUtil.IsTelled(editMessagePhone.getText().toString())) {
                loginPresenter.sendScode(editMessagePhone.getText().toString(), 1);
                // The countdown starts once the request is handed to the presenter, before any
                // reply arrives.
                timeCount.start();
            }
        });

        btnLogin.setOnClickListener(v -> {
            // Login only checks that both fields are non-empty; the number is not checked with
            // IsTelled here.
            if (editMessagePhone.getText().toString().equals("")) {
                ToastUtils.show("请输入正确的手机号码");
                return;
            }
            if (editApproveCode.getText().toString().equals("")) {
                ToastUtils.show("验证码不能为空");
                return;
            }

            loginPresenter.login(editMessagePhone.getText().toString(), editApproveCode.getText().toString());
        });

        tvProtocol2.setOnClickListener(v -> {
            About2Activity.startAction(LoginActivity.this, "https://app.example/app_html/registereduse.html");
        });
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {
        super.onHttpSuccess(reqType, msg);

        // For a code response, only CODE "201" is shown to the user.
        if (reqType == IHttpInterface.Http_sendScode) {//获取验证码
            // msg.obj is cast to the entity class that matches reqType, so each request type must
            // deliver that class.
            SMSEnity smsEnity = (SMSEnity) msg.obj;
            if (smsEnity.getCODE().equals("201")) {
                ToastUtils.show(smsEnity.getMESSAGE());
            }

        } else if (reqType == IHttpInterface.Http_login) {//登录
            // Only CODE "200" is acted on; any other code falls through with no message and no
            // dismissLoading call here.
            LoginEnity loginEnity = (LoginEnity) msg.obj;


            //存储登录信息
            if (loginEnity.getCODE().equals("200")) {

                // PreferenceUtils.commit receives strings here, so the numeric id, lbs_id and
                // is_state values are converted with + "".
                PreferenceUtils.commit("token", loginEnity.getDATA().getUnique_code());
                // "phone" is the key GuideActivityNew reads to choose between login and the main
                // screen; "0" there means not logged in.
                PreferenceUtils.commit("phone", loginEnity.getDATA().getUser_phone());
                PreferenceUtils.commit("userName", loginEnity.getDATA().getUser_name());
                PreferenceUtils.commit("url", loginEnity.getUrl());
                PreferenceUtils.commit("id", loginEnity.getDATA().getId() + "");
                PreferenceUtils.commit("lbs_id", loginEnity.getDATA().getLbs_pk_id() + "");
                Log.e("快递id",loginEnity.getDATA().getLbs_pk_id()+"");
                // imgHead joins url and the photo path with no separator, so the two parts must
                // fit together as returned, for example a url ending in a slash.
                PreferenceUtils.commit("imgHead", loginEnity.getUrl() + loginEnity.getDATA().getUser_photo_path());
                PreferenceUtils.commit("cert_number", loginEnity.getDATA().getCert_number());
                PreferenceUtils.commit("dispa_name", loginEnity.getDATA().getDispa_name());
                PreferenceUtils.commit("is_state", loginEnity.getDATA().getIs_state() + "");

                MainActivity.startAction(LoginActivity.this);
                // The alias is removed and then set to the same phone number, so the device ends
                // up registered under this account's phone.
                MiPushClient.unsetAlias(LoginActivity.this, loginEnity.getDATA().getUser_phone(), null);//注销小米推别名
                MiPushClient.setAlias(LoginActivity.this, loginEnity.getDATA().getUser_phone(), null);//设置小米推送别名

                dismissLoading();
                // finish takes the login screen off the stack so that Back from MainActivity does
                // not return to it.
                finish();
            }

        }

    }

    @Override
    public void onHttpError(int reqType, String error) {
        super.onHttpError(reqType, error);
        // Any failed request, whether for a code or a login, shows the error text and hides the
        // loading indicator.
        ToastUtils.show(error);
        dismissLoading();
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
