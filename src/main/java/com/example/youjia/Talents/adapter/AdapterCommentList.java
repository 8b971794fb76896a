/*
 * Fills one row of the service comment list. A row shows project name, service title, mark as
 * stars and text, content, both parties' names and rounded avatars, creation time, the first store
 * album image and a three-column picture grid. Tapping the server avatar opens the talent details
 * screen for that comment's target user.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.CommentListEntity;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.View.RatingBar;
import com.example.youjia.adapter.AdapterPic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterCommentList extends CommonAdapter<CommentListEntity.DataBean.ListBean> {

    public AdapterCommentList(Context context, List<CommentListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_comment_sever_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CommentListEntity.DataBean.ListBean listBean, int position) {
        // Text fields are set on every bind, so a reused row never keeps the previous item's text.
        holder.setText(R.id.tv_project_name, listBean.getProject_name());
        holder.setText(R.id.tv_service_type, listBean.getTitle());
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        ratingBar.setStar(listBean.getMark());
        holder.setText(R.id.tv_grade, listBean.getMark() + "");
        holder.setText(R.id.tv_content, listBean.getContent());
        holder.setText(R.id.tv_user_name, listBean.getServer_name());
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        ImageView iv_head = holder.getView(R.id.iv_head);
        // The server avatar goes into iv_head and the boss avatar into iv_Boos_head, each with the
        // same rounded transform.
        Glide.with(mContext).load(listBean.getServer_avatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into(iv_head);
        Glide.with(mContext).load(listBean.getBoss_avatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.iv_Boos_head));
        holder.setText(R.id.tv_boss_name, listBean.getBoss_name());
        holder.setText(R.id.tv_time, listBean.getCreate_time());
        // Only the first album image is used. When the album is null or empty, iv_pic is cleared.
        if (listBean.getStore_album() != null && listBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(listBean.getStore_album().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into(iv_pic);
        } else {
            Glide.with(mContext).clear(iv_pic);
        }
        // The nested grid is rebuilt per bind with a new layout manager and AdapterPic, and hidden
        // with GONE when the picture list is null or empty.
        RecyclerView recyclerView = holder.getView(R.id.rv_pic);
        if (listBean.getPicture() != null && listBean.getPicture().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(new AdapterPic(mContext, listBean.getPicture(), 1));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Setting the listener on every bind replaces the one from the row's earlier item, so a
        // tap opens details for the item now shown.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityTalentForDetails.class);
                // The details screen reads the user from the "uid" extra, which here carries
                // to_uid.
                intent.putExtra("uid", listBean.getTo_uid());
                mContext.startActivity(intent);
            }
        });

    }
}
