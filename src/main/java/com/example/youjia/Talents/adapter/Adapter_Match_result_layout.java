/*
 * Binds one teacher entry per row: the avatar with rounded corners, the star value, real name,
 * price and project name, plus the service-type titles as tags in a flow layout. The row click
 * depends on the type given to the constructor, so one adapter serves two screens. Type 0 opens
 * the talent detail page with the entry's uid. Any other value passes the click to the item click
 * listener held by the base adapter.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.TeacherListEntitiy;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class Adapter_Match_result_layout extends CommonAdapter<TeacherListEntitiy.DataBean.ListBean> {
    /**
     * Fixed for each adapter and read only in the row click handler, where 0 selects the built-in
     * navigation to the detail page.
     */
    private final int type;

    public Adapter_Match_result_layout(Context context, List<TeacherListEntitiy.DataBean.ListBean> dataList, int type) {
        super(context, R.layout.adapter_match_result_layout, dataList);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, TeacherListEntitiy.DataBean.ListBean dataBean, int i) {

        Glide.with(mContext).load(dataBean.getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_xinghao, "" + dataBean.getStar());
        holder.setText(R.id.tv_user_name, dataBean.getRealname());
        holder.setText(R.id.tv_service_Money, dataBean.getPrice());
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flow_label);
        // Rows are recycled, so an entry without titles must have its old tags removed; otherwise
        // a reused row would keep the previous teacher's tags.
        if (dataBean.getService_type_title() != null && dataBean.getService_type_title().size() > 0) {

            flowLayout.setAdapter(new FlowLayoutAdapter<String>(dataBean.getService_type_title()) {
                @Override
                public int getItemLayoutID(int position, String bean) {
                    return R.layout.item_label_layout;
                }

                @Override
                public void onItemClick(int position, String bean) {

                }

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, String bean) {
                    holder.setText(R.id.tv_content, bean);
                }
            });
        } else {
            flowLayout.removeAllViews();
        }

        holder.setText(R.id.tv_service_type, dataBean.getProject_name());
        // A new listener is set on every bind, so a click always acts on the entry most recently
        // bound to this row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(mContext, ActivityTalentForDetails.class);
                    intent.putExtra("uid", dataBean.getUid());
                    mContext.startActivity(intent);
                } else {
                    // The position is read when the click happens rather than taken from the
                    // bind-time index, so it follows later inserts or removals.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });

    }
}
