/*
 * Shows a plain list of strings, one per row. Tapping any row opens ActivityCommentList with the
 * extra "type" set to 1.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityCommentList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterContratciList extends CommonAdapter<String> {


    public AdapterContratciList(Context context, List<String> datas) {
        super(context, R.layout.adapter_contratcti_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        holder.setText(R.id.tv_content, s);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ActivityCommentList.class);
                // Every row sends the same extra; neither the row's text nor its position is
                // passed on.
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        });
    }
}
