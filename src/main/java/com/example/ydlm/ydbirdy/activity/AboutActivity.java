/*
 * A menu screen of tappable rows. Each row opens About2Activity with a fixed page URL, and
 * About2Activity derives its title from that URL. The toolbar text here is always the same.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.ydlm.ydbirdy.R;

public class AboutActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.ly_me)
    LinearLayout lyMe;
    @BindView(R.id.ly_reg)
    LinearLayout lyReg;
    @BindView(R.id.ly_shopping)
    LinearLayout lyShopping;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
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
        this.txtTitle.setText("关于我们");
    }

    /**
     * ButterKnife wires one handler for all four ids, so each id must exist in the layout,
     * including ly_send, which has no bound field.
     */
    @OnClick({R.id.ly_reg, R.id.ly_shopping, R.id.ly_send, R.id.ly_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_me:
                // "aboutus" in this URL makes About2Activity show the about-us title.
                About2Activity.startAction(this, "https://www.mall.example/Mall/app_html/aboutus.html");
                return;
            case R.id.ly_reg:
                About2Activity.startAction(this, "https://www.mall.example/Mall/app_html/registereduse.html");
                return;
            // The ly_send row opens the same registration page as ly_reg, so both show the
            // registration-agreement title.
            case R.id.ly_send:
                About2Activity.startAction(this, "https://www.mall.example/Mall/app_html/registereduse.html");
                return;
            case R.id.ly_shopping:
                // "shoppingmall" in this URL selects the mall user-agreement title.
                About2Activity.startAction(this, "https://www.mall.example/Mall/app_html/shoppingmall.html");
                return;
            default:
                return;
        }
    }

    /**
     * No extras are needed, because every page URL is fixed in onViewClicked.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
