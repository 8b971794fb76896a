/*
 * Renders a resume card sent by the logged-in user. It matches say_resume messages whose sender id
 * equals the local uid, the opposite of AdapterChatResume's sender test. It loads the user's own
 * avatar and leaves the card content, time and click to AdapterChatResume.bind.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Bean.SendMeassageEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 自己发出的个人简历（say_resume）
 */
public class AdapterChatResumeRight implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;

    public AdapterChatResumeRight(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_chat_resume_right_layout;
    }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        return sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_resume");
    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        Glide.with(mContext).load(SPEngine.getSPEngine().getUserInfo().getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren)).into((ImageView) holder.getView(R.id.chat_item_avatar));
        // The card body uses the same parsing and reset-on-failure logic as incoming resumes; only
        // the layout and avatar source differ.
        AdapterChatResume.bind(mContext, holder, sendMeassageEntity);
    }
}
