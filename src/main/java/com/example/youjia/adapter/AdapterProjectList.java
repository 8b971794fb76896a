/*
 * Fills each row with a project's service type, name, price and description. A tap anywhere on the
 * row goes to the inherited item listener with the row's current adapter position.
 */
package com.example.youjia.adapter;

import android.content.Context;
import android.view.View;

import com.example.youjia.Bean.ProjectListBean;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterProjectList extends CommonAdapter<ProjectListBean> {
    public AdapterProjectList(Context context, List<ProjectListBean> datas) {
        super(context, R.layout.adapter_project_list_layout, datas);
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(final ViewHolder holder, ProjectListBean bean, final int i) {
        holder.setText(R.id.tv_project_type,bean.getService_type_name());
        holder.setText(R.id.tv_project_name,bean.getProject_name());
        holder.setText(R.id.tv_project_price,bean.getPrice());
        holder.setText(R.id.tv_content,bean.getDescribe());
        // The listener is set on every bind and replaces the one left on a recycled row, so it
        // always refers to this holder.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener!=null){
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is
                    // being removed, so listeners that index the list should expect that value.
                    mOnItemClickListener.onItemClick(view,holder,holder.getAdapterPosition());
                }
            }
        });
    }
}
