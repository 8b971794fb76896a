/*
 * Fills each row of a fan list from a ListBean: avatar through Glide, real name, identity text
 * with an optional city, and a follow button. The button is hidden on the row whose id equals the
 * logged-in user's uid. On every other row its label shows the mutual-follow state. Button taps go
 * to the adapter's item click listener with the row's current position.
 */
package com.example.youjia.FragmentVideo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.youjia.FragmentVideo.FansListEntiy;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterFanList extends CommonAdapter<FansListEntiy.DataBean.ListBean> {
    public AdapterFanList(Context context, List<FansListEntiy.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_fan_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FansListEntiy.DataBean.ListBean listBean, int position) {
        // Glide loads the avatar asynchronously into the recycled ImageView, replacing any image
        // left from an earlier row.
        Glide.with(mContext).load(listBean.getAvatar()).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_user_name, listBean.getRealname());
        // The city is appended only when it is non-null and non-empty; identity "A" with city "B"
        // gives "A | B", and with no city gives just "A".
        if (listBean.getCity() != null && listBean.getCity().length() > 0) {
            holder.setText(R.id.tv_state, listBean.getIdent_text() + " | " + listBean.getCity());
        } else {
            holder.setText(R.id.tv_state, listBean.getIdent_text());
        }
        Button btn_commit = holder.getView(R.id.btn_commit);

        // The comparison uses the uid stored by SPEngine, so the current user never gets a follow
        // button on their own row.
        if (listBean.getClient_fans_id().equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
            btn_commit.setVisibility(View.GONE);
        } else {
            btn_commit.setVisibility(View.VISIBLE);
            // An is_mutual_follow of 1 shows the followed label; any other value shows the
            // add-follow label.
            if (listBean.getIs_mutual_follow() == 1) {
                btn_commit.setText("已关注");
            } else {
                btn_commit.setText("+关注");
            }
        }

        // The listener is set on every bind because rows are recycled and must forward the current
        // holder.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so the position stays correct if
                    // rows shift after binding.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
