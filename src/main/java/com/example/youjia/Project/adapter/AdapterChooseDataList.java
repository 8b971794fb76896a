/*
 * Binds each DataBean to a selectable row: the choose flag picks between a checked icon and a
 * plain shape, the content fills the title, and a row tap is passed on to the item click listener
 * that CommonAdapter holds.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.youjia.Project.bean.DataBean;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterChooseDataList extends CommonAdapter<DataBean> {
    public AdapterChooseDataList(Context context, List<DataBean> mDatas) {
        super(context, R.layout.adapter_choose_data_list_layout, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, final DataBean item, int position) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        if (item.isChoose()) {
            iv_pic.setImageResource(R.mipmap.icon_xze);
        } else {
            iv_pic.setImageResource(R.drawable.shape_val_data);
        }
        holder.setText(R.id.tv_title, item.getContent());
        // The listener is set again on every bind and reads getAdapterPosition when the tap
        // happens, so the reported index follows any later inserts or removals.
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
