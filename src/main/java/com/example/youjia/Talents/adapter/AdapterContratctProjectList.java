/*
 * Fills one row of the contracted project list: time, text, project name, address, brand, service
 * title and boss name. It also loads a rounded avatar and the first store album image. Tapping the
 * avatar opens the talent details screen for the entry's target user.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.ContratciListEntity;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterContratctProjectList extends CommonAdapter<ContratciListEntity.DataBean> {

    public AdapterContratctProjectList(Context context, List<ContratciListEntity.DataBean> datas) {
        super(context, R.layout.adapter_contratct_project_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ContratciListEntity.DataBean dataBean, int position) {
        holder.setText(R.id.tv_time, dataBean.getCreate_time());
        holder.setText(R.id.tv_project_name_text, dataBean.getCont_text());
        holder.setText(R.id.tv_project_name, dataBean.getProject_name());
        // Province and city are joined with no separator, so "A" and "B" show as "AB"; by Java
        // string concatenation, a null part appears as the text "null".
        holder.setText(R.id.tv_project_address, dataBean.getProvince() + dataBean.getCity());
        holder.setText(R.id.tv_brand, dataBean.getStore_brand());
        holder.setText(R.id.tv_service_type, dataBean.getTitle());
        holder.setText(R.id.tv_boss_name, dataBean.getBoss_name());
        ImageView iv_head = holder.getView(R.id.iv_head);
        // The avatar is loaded on every bind, so a reused row's head image is replaced by the
        // current entry's.
        Glide.with(mContext).load(dataBean.getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into(iv_head);
        // Only the first album image is loaded. With none, iv_picture is cleared.
        if (dataBean.getStore_album() != null && dataBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(dataBean.getStore_album().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.iv_picture));
        } else {
            ImageView iv_picture = holder.getView(R.id.iv_picture);
            Glide.with(mContext).clear(iv_picture);
            iv_picture.setImageDrawable(null);
        }
        // The listener is replaced on each bind and captures the current dataBean, so the tap uses
        // this row's to_uid.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityTalentForDetails.class);
                intent.putExtra("uid", dataBean.getTo_uid());
                mContext.startActivity(intent);
            }
        });
    }
}
