/*
 * Binds one service comment per row: project name, title, a star rating and a numeric grade both
 * taken from the mark, the comment text, and the first album image when there is one. Tapping any
 * row opens the full comment list screen without extras, whichever comment was tapped.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.CommentListEntity;
import com.example.youjia.Talents.activity.ActivityCommentList;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.View.RatingBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdpaterCommentServerList extends CommonAdapter<CommentListEntity.DataBean.ListBean> {
    public AdpaterCommentServerList(Context context, List<CommentListEntity.DataBean.ListBean> dataList) {
        super(context, R.layout.adapter_the_evaluation_list_layout, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, CommentListEntity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_project_name,listBean.getProject_name());
        holder.setText(R.id.tv_service_type,listBean.getTitle());
        RatingBar star = holder.getView(R.id.ratingBar);
        // The rating bar only displays the mark and does not take input from touches.
        star.setClickable(false);
        star.setStar(listBean.getMark());
        holder.setText(R.id.tv_grade, listBean.getMark() + "");
        holder.setText(R.id.tv_content, listBean.getContent() + "");
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        if (listBean.getStore_album() != null && listBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(listBean.getStore_album().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into(iv_pic);
        } else {
            Glide.with(mContext).clear(iv_pic);
            iv_pic.setImageDrawable(null);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityCommentList.class);
                mContext.startActivity(intent);
            }
        });

    }
}
