/*
 * Shows the user's orders as three swipeable tabs, with one MyOrderFragment per title in
 * titleList, and tells each fragment its tab index through a "type" argument. initData builds the
 * fragments and reads the starting tab from the launching Intent. initView wires the toolbar,
 * ViewPager and TabLayout and jumps to that tab. The activity stays registered with EventBus from
 * creation to destruction.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.FragmentAdapter;
import com.example.ydlm.ydbirdy.fragment.MyOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends SwipeBackAppCompatActivity{
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.tl_mall)
    TabLayout tlMall;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.divider)
    View divider;

    private FragmentAdapter adapter;
    private int type = 0;
    /**
     * Tab titles. Their order fixes each fragment's "type" argument (0, 1, 2) and the valid range
     * for the starting tab.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {{
        add("已接单");
        add("已取件");
        add("已完成");
    }};
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_mail_order;
    }

    /**
     * Opens the screen on tab index type; for example, 2 opens the third tab.
     */
    public static void startAction(Context context,int type) {
        Intent intent = new Intent(context, MyOrderActivity.class).putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        for (int i = 0; i < titleList.size(); i++) {
            MyOrderFragment mailOrderFragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            mailOrderFragment.setArguments(bundle);
            fragmentList.add(mailOrderFragment);
        }
        // A missing extra falls back to the first tab (0).
        type = getIntent().getIntExtra("type",0);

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
        viewPager.setOffscreenPageLimit(0);
        txtTitle.setText("我的任务");
        adapter = new FragmentAdapter(getSupportFragmentManager(),titleList,fragmentList);
        viewPager.setAdapter(adapter);
        tlMall.setupWithViewPager(viewPager);
        tlMall.setTabsFromPagerAdapter(adapter);
        // ViewPager clamps an out-of-range index, so a type of 5 with three pages opens the last
        // page.
        viewPager.setCurrentItem(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus refuses to register a class with no @Subscribe method, and onEvent supplies
        // one; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(String event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the EventBus default instance would keep a reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
