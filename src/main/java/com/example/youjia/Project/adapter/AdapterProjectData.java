/*
 * Shows each DetailsEntity as a title and content pair in the adapter_project_layout row, with no
 * click handling bound.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;

import com.example.youjia.MineHome.bean.DetailsEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterProjectData extends CommonAdapter<DetailsEntity> {
    /**
     * Every row uses the single fixed layout passed to CommonAdapter.
     */
    public AdapterProjectData(Context context, List<DetailsEntity> mDatas) {
        super(context, R.layout.adapter_project_layout, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, DetailsEntity detailsEntity, int position) {
        holder.setText(R.id.tv_title, detailsEntity.getTitle());
        holder.setText(R.id.tv_content, detailsEntity.getContent());

    }
}
