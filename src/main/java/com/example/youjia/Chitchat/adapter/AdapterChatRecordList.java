/*
 * Lists chat-history search hits, one row per matching message. Each row shows the partner's name,
 * the message content with the search keyword highlighted, a formatted time and a rounded avatar.
 * Tapping a row opens ChatActivity with the partner's uid, name and avatar as extras.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.bean.ChatMessageListEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搜索结果：聊天记录（搜索关键字高亮），点击进入与对方的聊天
 */
public class AdapterChatRecordList extends CommonAdapter<ChatMessageListEntity.DataBean.ListBean> {

    public AdapterChatRecordList(Context context, List<ChatMessageListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_chat_record_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ChatMessageListEntity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_name, listBean.getRealname());
        ((TextView) holder.getView(R.id.tv_content)).setText(AdapterChatUser.highlight(listBean.getContent(), listBean.getData()));
        holder.setText(R.id.tv_time, AdapterChartRecordList.timeText(listBean.getCreate_time()));
        Glide.with(mContext).load(listBean.getAvatar()).apply(new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren))
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The partner's uid goes out under the extra name "uid", the same name
                // AdapterChatUser uses for touid, so ChatActivity receives both kinds of search
                // hit the same way.
                intent.putExtra("uid", listBean.getUid());
                intent.putExtra("realname", listBean.getRealname());
                intent.putExtra("avatar", listBean.getAvatar());
                mContext.startActivity(intent);
            }
        });
    }
}
