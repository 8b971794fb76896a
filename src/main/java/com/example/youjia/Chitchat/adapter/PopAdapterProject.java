/*
 * Lists the user's projects in the invite popup with name, location, budget and the first album
 * picture. The listener passed to setOnItemClickListener is also kept here, and the invite button
 * passes itself as the clicked view. That lets the callback tell a button press apart from the
 * base adapter's row click.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 项目邀请弹框中"我的项目"列表。点击"邀请"按钮时，以该按钮为 view 回调 onItemClick
 */
public class PopAdapterProject extends CommonAdapter<MyProjectListEntity.DataBean.ListBean> {
    /**
     * This is only assigned through setOnItemClickListener; until then it is null and button taps
     * do nothing.
     */
    private OnItemClickListener listener;

    public PopAdapterProject(Context context, List<MyProjectListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.pop_adapter_project_layout, datas);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The super call keeps the base adapter's row-click handling, while the local copy serves
        // the button.
        super.setOnItemClickListener(onItemClickListener);
        this.listener = onItemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, MyProjectListEntity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_project_name, listBean.getProject_name());
        // Province and city are joined with no separator.
        holder.setText(R.id.tv_project_address, listBean.getProvince() + listBean.getCity());
        holder.setText(R.id.tv_money, "预算金额 " + listBean.getBudget_price());
        // Only the first album picture is shown, and nothing is loaded when the album is null or
        // empty.
        if (listBean.getStore_album() != null && listBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(listBean.getStore_album().get(0)).apply(new RequestOptions()
                    .transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren))
                    .into((ImageView) holder.getView(R.id.iv_picture));
        }
        holder.getView(R.id.tv_browse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the position reflects items
                    // inserted or removed after this row was bound.
                    listener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
