/*
 * Fills a store list row from a ShopListEntity ListBean with the name, province joined to city,
 * brand, a state label and the first album picture loaded through Glide. Taps go to the item click
 * listener inherited from CommonAdapter, with the holder's current adapter position.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.youjia.Project.bean.ShopListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterChooseShopList extends CommonAdapter<ShopListEntity.DataBean.ListBean> {
    public AdapterChooseShopList(Context context, List<ShopListEntity.DataBean.ListBean> mDatas) {
        super(context, R.layout.adapter_choose_shop_list_layout, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, final ShopListEntity.DataBean.ListBean item, int position) {
        holder.setText(R.id.tv_project_name, item.getStore_name());
        // Province and city are joined with no separator, so a province "A" and a city "B" read
        // "AB".
        holder.setText(R.id.tv_project_address, item.getProvince() + item.getCity());
        holder.setText(R.id.tv_brand, item.getStore_brand());
        TextView tv_state = holder.getView(R.id.tv_state);
        tv_state.setText(item.getState_text());
        // Only a state of 10 makes the state label visible; other rows hide it.
        if (item.getState() == 10) {
            tv_state.setVisibility(View.VISIBLE);
        } else {
            tv_state.setVisibility(View.GONE);
        }
        // Only the first album picture is loaded; a null or empty album clears the picture.
        if (item.getStore_album() != null && item.getStore_album().size() > 0) {
            Glide.with(mContext).load(item.getStore_album().get(0)).into((ImageView) holder.getView(R.id.iv_picture));
        } else {
            // The cast to String selects Glide's string load overload, and loading null replaces
            // any picture that a recycled view still showed.
            Glide.with(mContext).load((String) null).into((ImageView) holder.getView(R.id.iv_picture));
        }
        // Tap handling matches the choose data list: nothing happens until a listener is
        // registered, and the position is read at the moment of the tap.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
