/*
 * Fills each project pool row with the name, province joined to city, brand, service type, budget
 * price and the first album picture with GlideRoundTransform applied. A tap opens
 * ActivityProjectDetails with the row's store_project_id as an extra. When the user mobile read
 * from SPEngine equals one fixed number, the ll_all view is hidden.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Project.activity.ActivityProjectDetails;
import com.example.youjia.Project.bean.ProjectPoolListEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterProjectPoolList extends CommonAdapter<ProjectPoolListEntity.DataBean.ListBean> {
    public AdapterProjectPoolList(Context context, List<ProjectPoolListEntity.DataBean.ListBean> mDatas) {
        super(context, R.layout.adapter_project_pool_layout, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectPoolListEntity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_project_name, listBean.getProject_name());
        holder.setText(R.id.tv_project_address, listBean.getProvince() + listBean.getCity());
        holder.setText(R.id.tv_brand, listBean.getStore_brand());
        holder.setText(R.id.tv_service_type, listBean.getService_title());
        holder.setText(R.id.tv_money, listBean.getBudget_price());
        if (listBean.getStore_album() != null && listBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(listBean.getStore_album().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.iv_picture));
        } else {
            // Both the Glide clear and the null drawable are applied, so a recycled row with no
            // album shows no picture left over from an earlier item.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_picture));
            ((ImageView) holder.getView(R.id.iv_picture)).setImageDrawable(null);
        }

        // This check runs on every bind and compares the stored user's mobile with a fixed number,
        // and for other users ll_all is left as the layout set it.
        if (SPEngine.getSPEngine().getUserInfo().getMobile().equals("13800000000")) {
            holder.getView(R.id.ll_all).setVisibility(View.GONE);
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listBean captured here is the one bound on this pass, so the intent carries
                // the id of the project the row currently shows.
                Intent intent = new Intent(mContext, ActivityProjectDetails.class);
                intent.putExtra("store_project_id", listBean.getStore_project_id());
                mContext.startActivity(intent);
            }
        });
    }
}
