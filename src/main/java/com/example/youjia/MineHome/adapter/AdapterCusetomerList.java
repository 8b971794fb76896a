/*
 * Lists customer-service entries by title. Tapping a row opens ActivityCustomerContext with the
 * entry's title and content passed as the "title" and "content" extras. The divider under each row
 * is hidden only for the last item.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.youjia.MineHome.activity.ActivityCustomerContext;
import com.example.youjia.MineHome.bean.CustomeServiceListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterCusetomerList extends CommonAdapter<CustomeServiceListEntity.DataBean.ListBean> {
    public AdapterCusetomerList(Context context, List<CustomeServiceListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_cusomer_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CustomeServiceListEntity.DataBean.ListBean s, int position) {
        holder.setText(R.id.tv_title, s.getTitle());
        View view_line = holder.getView(R.id.view_line);
        // With 3 items only position 2 hides its line; appending items without rebinding the old
        // last row leaves that row's divider hidden.
        if (position == mDatas.size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s is captured from this bind and the listener is replaced on every rebind, so a
                // recycled row always opens the entry it currently shows.
                Intent intent = new Intent(mContext, ActivityCustomerContext.class);
                intent.putExtra("title", s.getTitle());
                intent.putExtra("content", s.getContent());
                mContext.startActivity(intent);
            }
        });

    }
}
