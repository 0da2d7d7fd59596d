/*
 * Base for fragments that serve as a presenter's view. It holds paging state that subclasses
 * drive: hasMore, refresh and mOffset. It also gives default no-op HTTP callbacks for subclasses
 * to override. onCreate caches the host activity as mContext, which the loading-dialog helpers
 * need, so showLoading must not run before onCreate. A single lazily built, non-cancelable
 * MaterialDialog builder backs showLoading, and dismissLoading closes the dialog shown last.
 */
package com.example.ydlm.ydbirdy.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.presenter.BaseView;
import com.example.ydlm.ydbirdy.util.LoadingDialog;
import com.example.ydlm.ydbirdy.util.WrapContentLinearLayoutManager;

public abstract class BaseFragment extends Fragment implements BaseView {
    protected final String TAG = getClass().getSimpleName();
    protected static final int SIZE = 10;
    /**
     * Starts true, so the first load-more is allowed before any reply has come back.
     */
    protected boolean hasMore = true;
    /**
     * When set, the next successful list reply replaces the rows instead of appending to them.
     */
    protected boolean refresh;
    protected int mOffset = 1;
    protected Context mContext;
    protected WrapContentLinearLayoutManager linearLayoutManager;
    protected int lastVisibleItem;
    protected View rootView;

    protected int mWidth;

    protected int mHeight;
    private MaterialDialog materialDialog;
    private MaterialDialog.Builder builder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // This dialog is separate from the MaterialDialog that showLoading and dismissLoading
        // manage.
        loadingDialog = LoadingDialog.createLoadingDialog(getContext(), "");
    }

    public Dialog loadingDialog;

    /**
     * Scales an image height to the full screen width, multiplying before dividing to keep integer
     * precision: a 400x800 image on a 1080 px screen gives 400*1080/800 = 540. An imgWidth of 0
     * throws ArithmeticException.
     */
    protected void observerView(int imgHeight, int imgWidth) {
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 屏幕宽度（像素）
        mWidth = metric.widthPixels;
        mHeight = (imgHeight * mWidth) / imgWidth;
    }

    @Override
    public void onHttpSuccess(int reqType, Message msg) {

    }

    @Override
    public void onHttpError(int reqType, String error) {

    }


    /**
     * The builder is made once. Later calls reuse its last content, including a message set by
     * showLoading(String). Each call shows a new dialog, and materialDialog keeps only the newest
     * one.
     */
    public void showLoading() {
        if (builder == null) {
            builder = new MaterialDialog.Builder(mContext);
            builder.cancelable(false);
            builder.title("等一下");
            builder.content("正在请求数据...")
                    .progress(true, 0);
        }
        materialDialog = builder.show();
    }


    /**
     * Unlike the no-argument form, this sets the content on every call.
     */
    public void showLoading(String msg) {
        if (builder == null) {
            builder = new MaterialDialog.Builder(mContext);
            builder.cancelable(false);
            builder.title("等一下");
        }
        builder.content(msg)
                .progress(true, 0);
        materialDialog = builder.show();
    }

    /**
     * Does nothing if no dialog has been shown yet.
     */
    public void dismissLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
}
