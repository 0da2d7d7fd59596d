/*
 * Shows a single web page whose URL arrives as the "url" intent extra and picks the toolbar title
 * from substrings of that URL. initData stores the URL, and initView reads it to choose the title
 * and start loading. So initData must run first.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;

public class About2Activity extends SwipeBackAppCompatActivity {
    private boolean isthird_party_noRegister;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    private String url;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_about2;
    }

    @Override
    protected void initData() {
        // The value is whatever startAction put in the intent. No default is applied here.
        this.url = getIntent().getStringExtra("url");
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
        // The first matching substring wins. For example, ".../registereduse.html" contains only
        // "registereduse", so it gets the registration-agreement title. A URL matching none of the
        // three keeps the layout's own title text.
        if (this.url.contains("shoppingmall")) {
            this.txtTitle.setText("E商城用户协议");
        } else if (this.url.contains("registereduse")) {
            this.txtTitle.setText("关于注册协议");
        } else if (this.url.contains("aboutus")) {
            this.txtTitle.setText("关于示例公司");
        }
        initWeb(this.url);
    }

    private void initWeb(String url) {
        // An empty URL only shows a "bad URL" toast. The WebView then stays blank and no clients
        // are attached.
        if (url.equals("") || url == null) {
            Toast.makeText(this, "网址出错", Toast.LENGTH_SHORT).show();
            return;
        }
        this.webview.loadUrl(url);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setBuiltInZoomControls(true);
        this.webview.getSettings().setDisplayZoomControls(false);
        // Returning true after loadUrl keeps every link navigation inside this WebView instead of
        // handing it to another app.
        this.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar hides once loading ends.
                About2Activity.this.progress.setVisibility(View.GONE);
                if (!About2Activity.this.isthird_party_noRegister) {
                    About2Activity.this.webview.setVisibility(View.VISIBLE);
                }
                About2Activity.this.webview.setFocusable(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!About2Activity.this.isthird_party_noRegister) {
                    About2Activity.this.progress.setVisibility(View.VISIBLE);
                    About2Activity.this.webview.setVisibility(View.VISIBLE);
                }
            }
        });
        this.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Callers must pass the URL here, because initData reads it from this extra.
     */
    public static void startAction(Context context, String url) {
        Intent intent = new Intent(context, About2Activity.class).putExtra("url", url);
        context.startActivity(intent);
    }
}
