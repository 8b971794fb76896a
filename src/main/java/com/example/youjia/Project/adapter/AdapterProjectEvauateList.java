/*
 * Renders project comments: each CommentBean's mark fills both a text grade and the custom
 * RatingBar, its content fills the text view, and its pictures go into a nested horizontal list
 * built with AdapterPic.
 */
package com.example.youjia.Project.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.View.RatingBar;
import com.example.youjia.adapter.AdapterPic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterProjectEvauateList extends CommonAdapter<ProjectDetailsEntity.DataBean.CommentBean> {
    public AdapterProjectEvauateList(Context context, List<ProjectDetailsEntity.DataBean.CommentBean> mDatas) {
        super(context, R.layout.adapter_project_evaluate_layout, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, ProjectDetailsEntity.DataBean.CommentBean commentBean, int position) {
        // Appending the empty string turns the mark into text, so setText receives a string.
        holder.setText(R.id.tv_grade, commentBean.getMark() + "");
        holder.setText(R.id.tv_content, commentBean.getContent());
        ((RatingBar) holder.getView(R.id.ratingBar)).setStar(commentBean.getMark());
        RecyclerView rv_pic = holder.getView(R.id.rv_pic);
        // The layout manager and picture adapter are set only when pictures exist. A null or empty
        // list clears what a recycled row showed.
        if (commentBean.getPicture() != null && commentBean.getPicture().size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rv_pic.setLayoutManager(manager);
            // A new horizontal layout manager and a new AdapterPic are created on each bind, using
            // the comment's own picture list.
            rv_pic.setAdapter(new AdapterPic(mContext, commentBean.getPicture(), 1));
        } else {
            rv_pic.setAdapter(null);
        }
    }
}
