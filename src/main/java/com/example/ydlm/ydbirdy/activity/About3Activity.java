/*
 * Runs a web quiz page and watches the alerts its JavaScript raises. When an alert's text contains
 * the success phrase, it marks isOK, shows a confirmation dialog, and posts the string form of
 * isOK on the default EventBus. It then resolves the pending alert and closes. Every other alert,
 * confirm or before-unload event is logged and left to the default WebView handling. The URL and
 * title come from intent extras set by startAction. initData must run before initView reads them.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;

import org.greenrobot.eventbus.EventBus;

public class About3Activity extends SwipeBackAppCompatActivity {
    private boolean isthird_party_noRegister;
    @BindView(R.id.progress)
    ProgressBar progress;
    private String title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private String url;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Set to true only when the success alert appears. It is posted as the text "true" or "false"
     * through string concatenation, not as a Boolean.
     */
    public boolean isOK = false;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_about2;
    }

    @Override
    protected void initData() {
        this.url = getIntent().getStringExtra("url");
        // The title extra decides the toolbar text. An empty string falls back to the default exam
        // title.
        this.title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
        // For example, startAction(ctx, url, "") shows the default exam title, while a non-empty
        // title is shown as given.
        if (this.title.equals("")) {
            this.txtTitle.setText("快递员服务题目考试");
        } else {
            this.txtTitle.setText(this.title);
        }
        initWeb(this.url);
    }

    private void initWeb(String url) {
        // The chrome client is built first but attached only at the end of this method. On an
        // empty URL it is never installed.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("message", message);
                // Matching is by substring, so any alert whose message includes the success phrase
                // counts, whatever surrounds it.
                if (message.contains("恭喜答对了~")) {
                    About3Activity.this.isOK = true;
                    // The dialog uses mContext from the base activity rather than the anonymous
                    // class's own this.
                    new MaterialDialog.Builder(About3Activity.this.mContext).content("恭喜答题成功").positiveText("确定").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling the JsResult lets the page's blocked alert call return,
                            // before the activity finishes.
                            EventBus.getDefault().post(About3Activity.this.isOK + "");
                            result.cancel();
                            About3Activity.this.finish();
                        }
                    }).dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The positive button has already posted and finished.
                            if (About3Activity.this.isFinishing()) {
                                return;
                            }
                            // Closing the dialog any other way, such as back or an outside tap,
                            // still posts the result and leaves the page.
                            EventBus.getDefault().post(About3Activity.this.isOK + "");
                            result.cancel();
                            About3Activity.this.finish();
                        }
                    }).show();
                    // Returning true tells the WebView the app handles this alert itself. That is
                    // why the result must be cancelled later in one of the dialog callbacks.
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                // Before-unload and confirm events are only logged and then given the default
                // behaviour.
                Log.e("message", message + "onJsBeforeUnload");
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.e("message", message + "onJsConfirm");
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onCloseWindow(WebView window) {
                Log.e("message", "onCloseWindowonJsConfirm");
                super.onCloseWindow(window);
            }
        };
        if (url.equals("") || url == null) {
            Toast.makeText(this, "网址出错", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading starts here, and the JavaScript and zoom settings are applied right after on the
        // same WebView.
        this.webview.loadUrl(url);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setBuiltInZoomControls(true);
        this.webview.getSettings().setDisplayZoomControls(false);
        this.webview.setWebViewClient(new WebViewClient() {
            // Links open in this same WebView, because true is returned after loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress bar when a page completes and clears focus from the WebView.
                About3Activity.this.progress.setVisibility(View.GONE);
                if (!About3Activity.this.isthird_party_noRegister) {
                    About3Activity.this.webview.setVisibility(View.VISIBLE);
                }
                About3Activity.this.webview.setFocusable(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!About3Activity.this.isthird_party_noRegister) {
                    About3Activity.this.progress.setVisibility(View.VISIBLE);
                    About3Activity.this.webview.setVisibility(View.VISIBLE);
                }
            }
        });
        this.webview.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both extras must be supplied, because initView compares the title and initWeb loads the URL.
     */
    public static void startAction(Context context, String url, String title) {
        Intent intent = new Intent(context, About3Activity.class).putExtra("url", url).putExtra("title", title);
        context.startActivity(intent);
    }
}
