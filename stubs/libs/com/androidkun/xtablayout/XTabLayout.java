/*
 * Stand-in for com.androidkun.xtablayout.XTabLayout (androidkun's XTabLayout, not served by any registry
 * here): a horizontal row of tab texts. Tabs come from newTab()/addTab() or from a ViewPager's page titles
 * (setupWithViewPager); a tap selects the tab, a selected tab tells the listeners and, when set up with
 * a ViewPager, shows its page; page changes select the matching tab. The first tab added is selected.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends LinearLayout, unlike the library's XTabLayout, which is a HorizontalScrollView. Tabs
 * here never scroll, each gets an equal share of the width, and no selection indicator line is
 * drawn.
 */
public class XTabLayout extends LinearLayout {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FD7D18");

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private OnTabSelectedListener mSelectedListener;
    private Tab mSelectedTab;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerAdapterObserver;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private OnTabSelectedListener mViewPagerTabListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches LinearLayout. The tab text colour, selected colour and text
     * size that the library reads from XML attributes are ignored here; the fixed colours and 15sp
     * are always used.
     */
    public XTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(@NonNull Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        if (tab.mParent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void removeAllTabs() {
        removeAllViews();
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mSelectedTab = null;
    }

    /** How many tabs share the width of the row; the tabs here always share it equally. */
    public void setxTabDisplayNum(int num) {
        requestLayout();
    }

    /** Replaces the listener set here before (the one of setupWithViewPager stays). */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            mListeners.remove(mSelectedListener);
        }
        mSelectedListener = listener;
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /** Tabs from the pager's page titles; tab and page selection follow each other from now on. */
    public void setupWithViewPager(@Nullable final ViewPager viewPager) {
        if (mViewPager != null) {
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            if (mPagerAdapter != null && mPagerAdapterObserver != null) {
                mPagerAdapter.unregisterDataSetObserver(mPagerAdapterObserver);
            }
        }
        if (mViewPagerTabListener != null) {
            mListeners.remove(mViewPagerTabListener);
            mViewPagerTabListener = null;
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        if (viewPager == null) {
            removeAllTabs();
            return;
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) {
                    tab.select();
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()) {
                    mViewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        mListeners.add(mViewPagerTabListener);
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter != null) {
            mPagerAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }

                @Override
                public void onInvalidated() {
                    populateFromPagerAdapter();
                }
            };
            mPagerAdapter.registerDataSetObserver(mPagerAdapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0) {
            int current = mViewPager.getCurrentItem();
            Tab tab = getTabAt(current >= 0 && current < count ? current : 0);
            selectTab(tab);
        }
    }

    void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null) {
                for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                    l.onTabReselected(current);
                }
            }
            return;
        }
        if (current != null) {
            current.setSelectedLook(false);
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabUnselected(current);
            }
        }
        mSelectedTab = tab;
        if (tab != null) {
            tab.setSelectedLook(true);
            for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
                l.onTabSelected(tab);
            }
        }
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mView.setTextColor(COLOR_NORMAL);
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            mView.setPadding(pad, pad, pad, pad);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }

        void setSelectedLook(boolean selected) {
            mView.setSelected(selected);
            mView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            mView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
