/*
 * Shows a three-page welcome guide in a full-screen window, then sends the user to either the
 * login screen or the main screen. initData records that the guide was seen, sets the window flags
 * and turns each drawable id in imgPath into an ImageView that Glide fills. initView gives those
 * ImageViews to the pager adapter and links the circle indicator. A page listener swaps the skip
 * and start buttons on the last page, and both buttons route the user by whether a phone number
 * has been stored.
 */
package com.example.ydlm.ydbirdy.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.QuickPageAdapter;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * @description：新引导页
 */

public class GuideActivityNew extends BaseActivity {

    @BindView(R.id.pass)
    TextView pass;
    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.guide_ll_point)
    LinearLayout guideLlPoint;
    @BindView(R.id.guide_ib_start)
    TextView guideIbStart;

    /**
     * Drawable resource ids in page order; its size also decides which index onPageSelected treats
     * as the last page.
     */
    private List<Integer> imgPath = new ArrayList<>();
    /**
     * One ImageView per entry of imgPath, in the same order; the pager adapter displays this list.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private QuickPageAdapter adapter;
    /**
     * Page index the pager moves to after the adapter is set; 0 starts at the first image.
     */
    private int checkItem = 0;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_guide_new;
    }

    @Override
    protected void initData() {
        // Stores "1" under "GuideActivity" during setup, before the user skips or finishes the
        // guide.
        PreferenceUtils.commit("GuideActivity", "1");

        //全屏设置：隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // Hides the navigation bar; the immersive flag stops ordinary touches on the pages from
        // bringing it back, and only an edge swipe shows it.
        param.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(param);

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, removes the translucent bars and lets the layout extend under a
            // transparent status bar, while the navigation bar is painted black.
            window = getWindow();
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }

        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imgPath.add(R.mipmap.welcome01);
        imgPath.add(R.mipmap.welcome02);
        imgPath.add(R.mipmap.welcome03);

        for (Integer bean : imgPath) {

            // FIT_XY stretches each image to fill the whole page, whatever its aspect ratio.
            ImageView photoView = new ImageView(GuideActivityNew.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Loads the resource asynchronously; default_cover is shown while loading and also if
            // the load fails.
            Glide.with(GuideActivityNew.this)
                    .load(bean)
                    .placeholder(R.mipmap.default_cover)
                    .error(R.mipmap.default_cover)
                    .into(photoView);
            imageViewList.add(photoView);

        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The pages are the ImageViews that initData collected in imageViewList, three with the
        // current imgPath.
        adapter = new QuickPageAdapter(imageViewList);
        guideVp.setAdapter(adapter);

        //绑定
        indicator.setViewPager(guideVp);
        guideVp.setCurrentItem(checkItem);

        //监听ViewPager滑动到最后一页隐藏跳过按钮显示进入按钮
        guideVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the last index is 2: selecting page 2 shows the start button
                // and hides skip, and moving back to page 0 or 1 brings skip back.
                if (position == imgPath.size() - 1) {
                    guideIbStart.setVisibility(View.VISIBLE);
                    pass.setVisibility(View.GONE);
                } else {
                    guideIbStart.setVisibility(View.GONE);
                    pass.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * The skip and start buttons behave the same way.
     */
    @OnClick({R.id.pass, R.id.guide_ib_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pass:
                // A stored "phone" of "0", which is also the default when the key is absent,
                // counts as no saved login and leads to LoginActivity; any other value goes
                // straight to MainActivity.
                if (PreferenceUtils.getValue("phone", "0").equals("0")) {
                    LoginActivity.startAction(GuideActivityNew.this);
                } else {
                    MainActivity.startAction(GuideActivityNew.this);
                }
                // Closes the guide so that Back from the next screen does not return to it.
                finish();
                break;
            case R.id.guide_ib_start:
                if (PreferenceUtils.getValue("phone", "0").equals("0")) {
                    LoginActivity.startAction(GuideActivityNew.this);
                } else {
                    MainActivity.startAction(GuideActivityNew.this);
                }
                finish();
                break;
        }
    }
}
