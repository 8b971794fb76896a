/*
 * Pages banner images in a ViewPager: each page inflates view_share_img and loads the item's
 * picture into it with Glide. Each page's key object is the inflated view itself, which is why
 * isViewFromObject compares by identity and destroyItem removes the object as a View. saveState
 * returns null and restoreState does nothing, so no page state survives recreation.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.BannerEntity;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<BannerEntity.DataBean> pageViews;
    private Context mContext;

    public GuidePageAdapter(Context context, List<BannerEntity.DataBean> pageViews) {
        this.pageViews = pageViews;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The count follows the list passed to the constructor, which is held by reference, so
        // later changes to that list change the page count.
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The base implementation returns POSITION_UNCHANGED, so after notifyDataSetChanged
        // existing pages keep their old image until they are destroyed and created again.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh page is inflated on every call without reuse, and it is added to the container
        // before being returned as that position's key.
        View v = View.inflate(mContext, R.layout.view_share_img, null);
        ImageView iv_pic = v.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(pageViews.get(position).getPicture()).into(iv_pic);
        container.addView(v);
        return v;
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }
}
