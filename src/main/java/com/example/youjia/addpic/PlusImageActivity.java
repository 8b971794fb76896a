/*
 * Shows full-screen images from the "img_list" extra in a ViewPager, starting at "position", with
 * a counter such as "2/5" that follows the current page. The list is filled once in init and the
 * adapter reads it directly. Each page is a new ImageView loaded by Glide, and tapping an image or
 * the back icon finishes the screen.
 */
package com.example.youjia.addpic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看图：extra "img_list"（图片地址列表）从 "position" 那张开始，左右滑动切换，点图片返回。
 */
public class PlusImageActivity extends BaseActivity {

    /**
     * Final and filled only in init, so page count and counter always agree with it.
     */
    private final List<String> imgList = new ArrayList<>();
    private TextView tvPosition;

    @Override
    protected int getContentId() {
        return R.layout.activity_plus_image_layout;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // If the extra is missing or isn't a List, imgList stays empty: the pager has zero pages
        // and the counter is blank.
        Serializable list = getIntent().getSerializableExtra("img_list");
        if (list instanceof List) {
            imgList.addAll((List<String>) list);
        }
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start falls back to 0, for example position 5 with 3 images opens the
        // first image.
        if (position < 0 || position >= imgList.size()) {
            position = 0;
        }
        // Found before the pager is set up, because showPosition at the end of init writes to it.
        tvPosition = findViewById(R.id.tv_position);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page view itself is the key instantiateItem returns, so identity comparison
                // is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh ImageView for each page; FIT_CENTER shows the whole image inside the
                // screen.
                ImageView imageView = new ImageView(PlusImageActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide is tied to this activity, so its loads stop when the activity is
                // destroyed.
                Glide.with(PlusImageActivity.this).load(imgList.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page view that instantiateItem added, so off-screen pages don't pile
                // up in the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // false jumps without animation. For position 0 the page doesn't change, so onPageSelected
        // doesn't fire, and the direct showPosition call sets the counter in every case.
        viewPager.setCurrentItem(position, false);
        showPosition(position);
    }

    private void showPosition(int position) {
        // Counts from one for display: position 1 of 5 images shows "2/5".
        tvPosition.setText(imgList.isEmpty() ? "" : (position + 1) + "/" + imgList.size());
    }
}
