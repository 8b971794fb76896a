/*
 * Lists the user's service projects with type title, project name, price and description. The
 * tv_state label shows only when state equals 10 and is hidden for any other value. Row taps reach
 * the base adapter's item-click listener only if one is set.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.youjia.MineHome.bean.MyServerListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterMyServerList extends CommonAdapter<MyServerListEntity.DataBean.ListBean> {

    public AdapterMyServerList(Context context, List<MyServerListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_project_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyServerListEntity.DataBean.ListBean s, int position) {
        holder.setText(R.id.tv_project_type, s.getTitle());
        holder.setText(R.id.tv_project_name, s.getProject_name());
        holder.setText(R.id.tv_project_price, s.getPrice());
        holder.setText(R.id.tv_content, s.getDescribe());
        TextView tv_state=holder.getView(R.id.tv_state);
        if (s.getState()==10){
            tv_state.setVisibility(View.VISIBLE);
        }else {
            tv_state.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the adapter be used without a click listener. The position
                // is read at click time, so it follows later inserts or removals.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
