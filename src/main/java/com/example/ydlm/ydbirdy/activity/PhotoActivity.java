/*
 * Shows a list of images as full-screen pages. startAction puts the URL list and the starting
 * index into the intent, initData builds one ImageView per URL and loads it with Glide, and
 * initView gives the views to the pager and moves to the chosen image.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.QuickPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：全屏分页显示图片，打开时停在点击的那一张
 */
public class PhotoActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> urls;
    private int position;
    private List<ImageView> imageViewList = new ArrayList<>();

    public static void startAction(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, PhotoActivity.class)
                .putStringArrayListExtra("urls", new ArrayList<>(urls))
                .putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initData() {
        urls = getIntent().getStringArrayListExtra("urls");
        // Without a "position" extra, the first image is shown.
        position = getIntent().getIntExtra("position", 0);
        for (String url : urls) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // An image that fails to load shows the default cover instead.
            Glide.with(this).load(url).error(R.mipmap.default_cover).into(imageView);
            imageViewList.add(imageView);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager.setAdapter(new QuickPageAdapter(imageViewList));
        // Called after setAdapter so the pages exist. ViewPager clamps an index outside 0 to
        // count-1 to the nearest page.
        viewPager.setCurrentItem(position);
    }
}
