/*
 * Shows title/content pairs and colours the content by its exact text: "已到账" or "已通过" in green,
 * "已拒绝" in red, and anything else in dark grey.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.example.youjia.MineHome.bean.DetailsEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterDetails extends CommonAdapter<DetailsEntity> {

    public AdapterDetails(Context context, List<DetailsEntity> datas) {
        super(context, R.layout.adapter_details_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, DetailsEntity s, int position) {
        holder.setText(R.id.tv_title, s.getTitle());
        TextView tv_content = holder.getView(R.id.tv_content);
        holder.setText(R.id.tv_content, s.getContent());
        // Matching uses exact string equality, so text with extra spaces falls to the default
        // colour; every branch sets a colour, so recycled views never keep an old one.
        if (s.getContent().equals("已到账") || s.getContent().equals("已通过")) {
            tv_content.setTextColor(Color.parseColor("#01b063"));
        } else if (s.getContent().equals("已拒绝")) {
            tv_content.setTextColor(Color.parseColor("#B3143C"));
        } else {
            tv_content.setTextColor(Color.parseColor("#333333"));
        }
    }
}
