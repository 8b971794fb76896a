/*
 * Fills one row of the evaluation list for each comment entry. A row shows the first store album
 * image with a rounded transform, the store name, the title, the content, the mark as stars and as
 * text, and a three-column nested grid of the comment's pictures.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.R;
import com.example.youjia.Talents.Bean.TeacherDetailsEntity;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.View.RatingBar;
import com.example.youjia.adapter.AdapterPic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapeterEvaluateList extends CommonAdapter<TeacherDetailsEntity.DataBean.CommentBean> {

    /**
     * Every row uses adapter_evaluate_list_layout, and datas is the list the base adapter
     * displays.
     */
    public AdapeterEvaluateList(Context context, List<TeacherDetailsEntity.DataBean.CommentBean> datas) {
        super(context, R.layout.adapter_evaluate_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TeacherDetailsEntity.DataBean.CommentBean commentBean, int position) {
        // Only the first album image is loaded. With a null or empty album iv_picture is cleared,
        // since rows are reused.
        if (commentBean.getStore_album() != null && commentBean.getStore_album().size() > 0) {
            Glide.with(mContext).load(commentBean.getStore_album().get(0))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5))).into((ImageView) holder.getView(R.id.iv_picture));
        } else {
            ImageView ivPicture = holder.getView(R.id.iv_picture);
            Glide.with(mContext).clear(ivPicture);
            ivPicture.setImageDrawable(null);
        }
        holder.setText(R.id.tv_project_shop, commentBean.getStore_name());
        holder.setText(R.id.tv_project_content, commentBean.getTitle());
        holder.setText(R.id.tv_content, commentBean.getContent());
        RatingBar ratingBar = holder.getView(R.id.ratingBar);
        // One mark feeds both widgets; concatenating it with "" gives its plain string form, so a
        // mark of 4 shows as "4" beside four stars.
        ratingBar.setStar(commentBean.getMark());
        holder.setText(R.id.tv_grade, commentBean.getMark() + "");
        RecyclerView recyclerView = holder.getView(R.id.rv_pic);
        // The grid gets a new layout manager and a new AdapterPic on each bind, so a reused row
        // never keeps the previous comment's pictures.
        if (commentBean.getPicture() != null && commentBean.getPicture().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(new AdapterPic(mContext, commentBean.getPicture(), 1));
        } else {
            // GONE removes the grid from the layout, so a row without pictures takes no empty
            // space.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
