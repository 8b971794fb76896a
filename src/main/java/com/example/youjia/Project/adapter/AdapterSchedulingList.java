/*
 * Binds each CapGapBean of a project's scheduling as a card showing a start-end date range, total
 * and rest day counts, and an action state label. The label text is matched against three fixed
 * values to pick the text colour and background. Taps reach the item click listener only for the
 * first two of those values.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterSchedulingList extends CommonAdapter<ProjectDetailsEntity.DataBean.CapGapBean> {
    public AdapterSchedulingList(Context context, List<ProjectDetailsEntity.DataBean.CapGapBean> mDatas) {
        super(context, R.layout.adapter_scheduling_list_layout, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectDetailsEntity.DataBean.CapGapBean capGapBean, int position) {
        // Each date has its slashes replaced by dots before the two are joined with a hyphen, so
        // "a/b" and "c/d" show as "a.b-c.d".
        holder.setText(R.id.tv_time, capGapBean.getStart_time().replace("/", ".") + "-" + capGapBean.getEnd_time().replace("/", "."));
        holder.setText(R.id.tv_dayCount, capGapBean.getProject_day() + "天");
        holder.setText(R.id.tv_rest_day, capGapBean.getRest_days() + "天");
        TextView tv_state = holder.getView(R.id.tv_state);
        holder.setText(R.id.tv_state, capGapBean.getAction_state());
        // The first and third values share #333333 text and shape_edi_bg, while the second alone
        // uses #2b7bff and shape_scheduling_bg. Any other value changes neither the colour nor the
        // background.
        if (capGapBean.getAction_state().equals("未开始")) {
            tv_state.setTextColor(Color.parseColor("#333333"));
            holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_edi_bg));
        } else if (capGapBean.getAction_state().equals("进行中")) {
            tv_state.setTextColor(Color.parseColor("#2b7bff"));
            holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_scheduling_bg));
        } else if (capGapBean.getAction_state().equals("已结束")) {
            tv_state.setTextColor(Color.parseColor("#333333"));
            holder.getConvertView().setBackground(mContext.getResources().getDrawable(R.drawable.shape_edi_bg));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Rows with the third value, or with any value that matches none of the three,
                    // ignore taps even when a listener is registered.
                    if (capGapBean.getAction_state().equals("未开始") || capGapBean.getAction_state().equals("进行中")) {
                        mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                    }
                }
            }
        });
    }

}
