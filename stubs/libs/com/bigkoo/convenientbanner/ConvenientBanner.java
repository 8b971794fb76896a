/*
 * Stand-in for com.bigkoo.convenientbanner.ConvenientBanner of Bigkoo's ConvenientBanner 2.0.x (not
 * served by any registry here): a ViewPager of pages made by the given Holders, a row of indicator dots
 * (the two given images: unselected, selected) and automatic turning to the next page (wrapping round).
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager has exactly one page per item and no looping. The library by default lets the user
 * swipe on past the last page; here swiping stops at the ends, and only the auto-turn wraps round
 * to page 0. Touching the banner also does not pause the auto-turn, as it does in the library.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private final ArrayList<ImageView> mPointViews = new ArrayList<>();
    private int[] pageIndicatorId;
    private List<T> mDatas;
    private CBViewHolderCreator holderCreator;
    private long autoTurningTime;
    private boolean turning;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && mDatas != null && mDatas.size() > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        loPageTurningPoint.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(loPageTurningPoint, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas;
        viewPager.setAdapter(new BannerPageAdapter());
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /** One dot per page: image [0] for the other pages, image [1] for the page shown. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        this.pageIndicatorId = page_indicatorId;
        if (mDatas == null) {
            return this;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            pointView.setPadding(dp(5), 0, dp(5), 0);
            mPointViews.add(pointView);
            loPageTurningPoint.addView(pointView);
        }
        showIndicator(viewPager.getCurrentItem());
        return this;
    }

    private void showIndicator(int current) {
        if (pageIndicatorId == null) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(pageIndicatorId[i == current ? 1 : 0]);
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) loPageTurningPoint.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    /** Turns to the next page every autoTurningTime ms until stopTurning(). */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        turning = true;
        this.autoTurningTime = autoTurningTime;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    /** Time of one page change in ms (ignored; the pager here turns with its own animation). */
    public void setScrollDuration(int scrollDuration) {
    }

    private class BannerPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            view.setTag(holder);
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
