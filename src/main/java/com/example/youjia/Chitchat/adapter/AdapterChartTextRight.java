/*
 * Renders a text chat message sent by the logged-in user as a right-aligned row. It reuses getText
 * and setTime from AdapterChartTextLeft, so text choice and timestamp handling are the same on
 * both sides and only the layout and avatar source differ.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Bean.SendMeassageEntity;
import com.example.youjia.Chitchat.widget.UrlUtils;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 自己发出的文字消息（say_text），头像取本地用户信息
 */
public class AdapterChartTextRight implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;

    public AdapterChartTextRight(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.chat_item_list_right;
    }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        // This is the same test as AdapterChartTextLeft with the sender check not negated: the
        // sender id must equal the logged-in uid.
        return sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_text");
    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        // The avatar comes from the locally stored user info, not from the message, so every
        // outgoing row shows the current user's avatar. It is rounded by GlideRoundTransform and
        // falls back to icon_moren if loading fails.
        Glide.with(mContext).load(SPEngine.getSPEngine().getUserInfo().getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren)).into((ImageView) holder.getView(R.id.chat_item_avatar));
        holder.getView(R.id.chat_item_content_image).setVisibility(View.GONE);
        TextView textview = holder.getView(R.id.chat_item_content_text);
        textview.setVisibility(View.VISIBLE);
        UrlUtils.handleText(textview, AdapterChartTextLeft.getText(sendMeassageEntity));
        AdapterChartTextLeft.setTime((TextView) holder.getView(R.id.chat_item_date), sendMeassageEntity);
    }
}
