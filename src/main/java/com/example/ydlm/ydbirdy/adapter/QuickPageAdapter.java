/*
 * Pages through a fixed list of image views, using each view itself as its page's key object. So
 * isViewFromObject compares by identity, and destroyItem removes that same view from the
 * container.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Description 以给定的 ImageView 作为页面的 ViewPager adapter（引导页、看大图）
 */
public class QuickPageAdapter extends PagerAdapter {
    private List<ImageView> views;

    public QuickPageAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view that already has a parent cannot be added again, so each list entry must be a
        // distinct view.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
