/*
 * Shows invited users as an avatar plus their real name. Avatars load through Glide with
 * GlideRoundTransform at radius 5 and fall back to icon_moren when loading fails. Glide ties each
 * request to the context's lifecycle, and loading into iv_head cancels an earlier request on a
 * recycled view.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.MineHome.bean.MyInvitationList;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterInvationList extends CommonAdapter<MyInvitationList> {
    public AdapterInvationList(Context context, List<MyInvitationList> datas) {
        super(context, R.layout.adapter_invitation_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyInvitationList s, int position) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        RequestOptions options=new RequestOptions()
                .transform(new GlideRoundTransform(mContext,5))
                .error(R.mipmap.icon_moren);
        Glide.with(mContext).load(s.getAvatar()).apply(options).into(iv_head);
        holder.setText(R.id.tv_name,s.getRealname());
    }
}
