/*
 * Draws one step of a horizontal project progress strip: each ProjectScheduleEntity supplies a
 * step name. The step's dot, label and connecting lines are coloured as done or pending by
 * comparing the step's position with the state mapped at construction.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.youjia.Project.bean.ProjectScheduleEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterProjectSchedule extends CommonAdapter<ProjectScheduleEntity> {
    /**
     * Holds the state after mapping, so that state / 10 - 1 gives the index of the last
     * highlighted step.
     */
    private final int state;

    public AdapterProjectSchedule(Context context, List<ProjectScheduleEntity> mDatas, int state) {
        super(context, R.layout.adapter_project_progress_bar_layout, mDatas);
        // Raw states 30, 40, 50 and 60 move down one step and all others pass through unchanged,
        // so 20 and 30 both become 20 and highlight the same steps.
        if (state == 30) {
            this.state = 20;
        } else if (state == 40) {
            this.state = 30;
        } else if (state == 50) {
            this.state = 40;
        } else if (state == 60) {
            this.state = 50;
        } else {
            this.state = state;
        }
    }

    @Override
    protected void convert(ViewHolder holder, ProjectScheduleEntity projectScheduleEntity, int position) {
        View view_line_left = holder.getView(R.id.view_line_left);
        View view_line_right = holder.getView(R.id.view_line_right);
        ImageView iv_state = holder.getView(R.id.iv_state);
        TextView tv_state = holder.getView(R.id.tv_state);
        tv_state.setText(projectScheduleEntity.getScheduleName());
        // Integer division turns the mapped state into the last done index: raw 40 maps to 30, and
        // 30 / 10 - 1 = 2, so positions 0 to 2 are highlighted. A state below 10 gives -1, so no
        // step is highlighted.
        if ((state / 10 - 1) >= position) {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_jiu));
            iv_state.setImageResource(R.drawable.shape_val_project);
            view_line_left.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_jiu));
            view_line_right.setBackgroundColor(mContext.getResources().getColor(R.color.text_color_jiu));
        } else {
            tv_state.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
            iv_state.setImageResource(R.drawable.shape_project_progress_bar_no);
            view_line_left.setBackgroundColor(mContext.getResources().getColor(R.color.color_b4b4b4));
            view_line_right.setBackgroundColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        }
        // The outer half-lines are set INVISIBLE rather than GONE, so they still take up their
        // space beside the first and last dots.
        if (position == 0) {
            view_line_left.setVisibility(View.INVISIBLE);
        } else {
            view_line_left.setVisibility(View.VISIBLE);
        }
        if (mDatas.size() - 1 == position) {
            view_line_right.setVisibility(View.INVISIBLE);
        } else {
            view_line_right.setVisibility(View.VISIBLE);
        }
    }
}
