/*
 * Registers the screen with ActivityManager on create and unregisters it on destroy, so
 * finishAllActivity reaches every screen on this base that is still open. onCreate calls the
 * subclass hooks only after the layout is set and bound. initViewListener, initWindow and both
 * BaseView HTTP callbacks do nothing unless a subclass overrides them. The loading dialog's
 * builder is made once per screen and reused by both showLoading forms.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.presenter.BaseView;
import com.example.ydlm.ydbirdy.util.WrapContentLinearLayoutManager;

/**
 * Base for every screen: sets the layout, binds its views, then runs initData, initView and
 * initViewListener in that order. Holds paging state that subclasses set and read themselves,
 * plus the shared loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected boolean hasMore = true;
    protected boolean refresh;
    protected int mOffset = 1;
    protected Context mContext;
    protected WrapContentLinearLayoutManager linearLayoutManager;
    protected int lastVisibleItem;
    private MaterialDialog materialDialog;
    private MaterialDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getAppManager().addActivity(this);
        // initWindow runs before setContentView, so a subclass can set window features that must
        // come before the layout.
        initWindow();
        setContentView(getPageLayoutID());
        // Views are bound before initData, since several screens use them there.
        ButterKnife.bind(this);
        initData();
        initView(savedInstanceState);
        initViewListener();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps ActivityManager's stack from holding a destroyed screen and
        // finishing it later.
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getPageLayoutID();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initViewListener() {
    }

    public void initWindow() {
    }

    /**
     * The toolbar's home arrow closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {

    }

    @Override
    public void onHttpError(int reqType, String error) {

    }

    /**
     * The app's version name, "" when the package can't be read.
     */
    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void showLoading() {
        if (builder == null) {
            builder = new MaterialDialog.Builder(mContext);
            builder.cancelable(false);
            builder.title("等一下");
            builder.content("正在请求数据...")
                    .progress(true, 0);
        }
        // Each call shows a new dialog from the shared builder and keeps only the newest one in
        // materialDialog, so dismissLoading closes only the last dialog shown.
        materialDialog = builder.show();
    }

    public void showLoading(String msg) {
        if (builder == null) {
            builder = new MaterialDialog.Builder(mContext);
            builder.cancelable(false);
            builder.title("等一下");
        }
        // The content is set on every call here. Once this form has run, the no-argument form
        // reuses the same builder and shows this message, not its default text.
        builder.content(msg)
                .progress(true, 0);
        materialDialog = builder.show();
    }

    public void dismissLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
}
