/*
 * Fills one row of the talent list: rounded avatar, star value, real name, price, service type
 * labels in a flow layout, and the project name. A data block and its divider are shown only for
 * one user identity, read from SPEngine on each bind. Tapping the chat area opens ChatActivity
 * with the talent's uid, name and avatar. Tapping anywhere else on the row opens the talent
 * details screen for that uid.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.TeacherListEntitiy;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class AdapterTalentsList extends CommonAdapter<TeacherListEntitiy.DataBean.ListBean> {

    public AdapterTalentsList(Context context, List<TeacherListEntitiy.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_talents_list_layout, datas);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, TeacherListEntitiy.DataBean.ListBean listBean, int position) {
        Glide.with(mContext).load(listBean.getAvatar())
                .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)))
                .into((ImageView) holder.getView(R.id.iv_head));
        // Concatenating with "" turns the star value into text, so a star of 5 shows as "5".
        holder.setText(R.id.tv_xinghao, listBean.getStar() + "");
        holder.setText(R.id.tv_user_name, listBean.getRealname());
        holder.setText(R.id.tv_service_price, listBean.getPrice());
        FlowLayout flowLayout = holder.getView(R.id.fl_label);
        // Labels are set only when titles exist. With a null or empty list, the FlowLayout's
        // adapter is not replaced and the previous labels are removed.
        if (listBean.getService_type_title() != null && listBean.getService_type_title().size() > 0) {
            // A new FlowLayoutAdapter is built for each bind from this talent's title list, so
            // labels from a reused row are not kept.
            flowLayout.setAdapter(new FlowLayoutAdapter<String>(listBean.getService_type_title()) {

                @Override
                public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int i, String s) {
                    holder.setText(R.id.tv_content, s);
                }

                @Override
                public int getItemLayoutID(int i, String s) {
                    return R.layout.item_label_layout;
                }

                @Override
                public void onItemClick(int i, String s) {

                }
            });
        } else {
            flowLayout.removeAllViews();
        }
        LinearLayout ll_data = holder.getView(R.id.ll_data);
        View view_line = holder.getView(R.id.view_line);
        // Only an ident of exactly 20 shows ll_data and the divider. Both branches set visibility,
        // because a reused row could otherwise keep the state from its earlier bind.
        if (SPEngine.getSPEngine().getUserInfo().getIdent() != 20) {
            ll_data.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            ll_data.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_service_type,listBean.getProject_name());
        // The chat area has its own listener, so a tap there opens chat and does not reach the
        // row-wide listener below.
        holder.getView(R.id.ll_communication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("uid", listBean.getUid());
                intent.putExtra("realname", listBean.getRealname());
                intent.putExtra("avatar", listBean.getAvatar());
                mContext.startActivity(intent);
            }
        });
        // The row-wide listener is replaced on every bind and captures the current listBean, so a
        // reused row opens details for the talent now shown.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityTalentForDetails.class);
                intent.putExtra("uid", listBean.getUid());
                mContext.startActivity(intent);
            }
        });
    }
}
