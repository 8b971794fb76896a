/*
 * Fills each row with a store's name, an address, its brand and the first album image. A tap on
 * the row goes to the inherited item listener with the current adapter position.
 */
package com.example.youjia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.youjia.Bean.ShopListBean;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterShopList extends CommonAdapter<ShopListBean> {
    public AdapterShopList(Context context, List<ShopListBean> datas) {
        super(context, R.layout.adapter_choose_shop_list_layout, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, ShopListBean shopListBean, final int i) {
        holder.setText(R.id.tv_project_name,shopListBean.getStore_name());
        // The parts are joined with no separator: province "A", city "B" and area "C" give "ABC".
        // A null part is concatenated as the text "null".
        String addres=shopListBean.getProvince()+shopListBean.getCity()+shopListBean.getArea();
        holder.setText(R.id.tv_project_address,addres);
        holder.setText(R.id.tv_brand,shopListBean.getStore_brand());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(view,holder,holder.getAdapterPosition());
                }
            }
        });
        // Only the first album entry is shown. With a null or empty album, no image load is
        // started for this row.
        if (shopListBean.getStore_album()!=null&&shopListBean.getStore_album().size()>0){
            Glide.with(mContext).load(shopListBean.getStore_album().get(0)).into((ImageView) holder.getView(R.id.iv_picture));
        }

    }
}
