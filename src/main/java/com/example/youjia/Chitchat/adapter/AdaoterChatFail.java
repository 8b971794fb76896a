/*
 * Renders chat entries whose type is "warning" as one row, whoever sent them, as a delegate of the
 * zhy multi-item RecyclerView adapter: isForViewType picks this delegate, getItemViewLayoutId
 * supplies the row layout and convert binds the data text into it.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.youjia.Bean.SendMeassageEntity;
import com.example.youjia.MineHome.activity.ActivityBuyChatAboutTheCard;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AdaoterChatFail  implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;

    public AdaoterChatFail(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        return sendMeassageEntity.getType().equals("warning");

    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity,int i) {
        holder.setText(R.id.tv_content,sendMeassageEntity.getData());
        // The listener is set on the whole row on every bind. Tapping anywhere on the row starts
        // ActivityBuyChatAboutTheCard from mContext with no extras.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(mContext, ActivityBuyChatAboutTheCard.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_chat_text_fail_layout;
    }

}
