/*
 * Builds each row of a project list from its ListBean: text fields, a price chosen by the
 * adapter's type, a day count chosen by project state, and a nested six-column progress strip
 * driven by the same state. It also shows the first album picture through GlideRoundTransform and
 * a shop state label. A row tap opens ActivityProjectDetails for the project's store_project_id
 * and does not call the inherited item click listener.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Project.activity.ActivityProjectDetails;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.Project.bean.ProjectScheduleEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.Utils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterMyProjectList extends CommonAdapter<MyProjectListEntity.DataBean.ListBean> {
    /**
     * Stays 0 when the two-argument constructor is used, and only the value 1 switches the money
     * field to the payment price.
     */
    private int mType = 0;

    /**
     * Lets the caller supply its own row layout, which must still contain every view id that
     * convert looks up.
     */
    public AdapterMyProjectList(Context context, int layoutId, List<MyProjectListEntity.DataBean.ListBean> mDatas, int type) {
        super(context, layoutId, mDatas);
        mType = type;
    }

    public AdapterMyProjectList(Context context, List<MyProjectListEntity.DataBean.ListBean> mDatas) {
        super(context, R.layout.adapter_my_projcet_layout, mDatas);
    }


    @Override
    protected void convert(final ViewHolder holder, final MyProjectListEntity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_project_name, listBean.getProject_name());
        holder.setText(R.id.tv_project_address, listBean.getProvince() + listBean.getCity());
        holder.setText(R.id.tv_brand, listBean.getStore_brand());
        holder.setText(R.id.tv_service_type, listBean.getService_title());
        if (mType == 1) {
            holder.setText(R.id.tv_money, listBean.getPayment_price());
        } else {
            holder.setText(R.id.tv_money, listBean.getBudget_price());
        }
        holder.setText(R.id.tv_user_name, listBean.getTo_realname());
        TextView tv_state = holder.getView(R.id.tv_state);
        // States of 40 and above label the day field with the first text and show getDays, while
        // lower states use the second text with getProject_day.
        if (listBean.getState() >= 40) {
            tv_state.setText("接单天数");
            holder.setText(R.id.tv_day, listBean.getDays());
        } else {
            tv_state.setText("预算天数");
            holder.setText(R.id.tv_day, listBean.getProject_day());
        }
        // A new layout manager and schedule adapter are built on every bind, so a recycled row
        // does not keep the previous project's progress.
        RecyclerView rv_pro = holder.getView(R.id.rv_pro);
        rv_pro.setLayoutManager(new GridLayoutManager(mContext, 6));
        List<ProjectScheduleEntity> lists = Utils.getProjectScheduleList();
        // The raw state is passed as is, because AdapterProjectSchedule maps it to the number of
        // highlighted steps itself.
        AdapterProjectSchedule adapterProjectSchedule = new AdapterProjectSchedule(mContext, lists, listBean.getState());
        rv_pro.setAdapter(adapterProjectSchedule);
        if (listBean.getStore_album() != null && listBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(listBean.getStore_album().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.iv_picture));
        } else {
            // Clearing the view cancels any pending load and drops the picture that a recycled row
            // held.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_picture));
        }
        TextView tv_ShopState = holder.getView(R.id.tv_ShopState);
        // The shop state label is visible only for states 10 and 30, but its text is set for every
        // state.
        if (listBean.getState() == 10 || listBean.getState() == 30) {
            tv_ShopState.setVisibility(View.VISIBLE);
        } else {
            tv_ShopState.setVisibility(View.GONE);
        }
        tv_ShopState.setText(listBean.getState_text());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityProjectDetails.class);
                intent.putExtra("store_project_id", listBean.getStore_project_id());
                mContext.startActivity(intent);
            }
        });
    }
}
