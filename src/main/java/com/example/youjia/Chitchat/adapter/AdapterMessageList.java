/*
 * Binds platform system messages into a list with one layout, showing title, content, formatted
 * creation time and an unread dot.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.view.View;

import com.example.youjia.Chitchat.bean.MessageListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 平台系统消息：标题、内容、时间，未读（state 10）显示红点。一个布局显示所有消息类型
 */
public class AdapterMessageList extends CommonAdapter<MessageListEntity.DataBean.ListBean> {

    public AdapterMessageList(Context context, List<MessageListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_message_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageListEntity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_title, listBean.getTitle());
        holder.setText(R.id.tv_content, listBean.getContent());
        holder.setText(R.id.tv_time, AdapterChartRecordList.timeText(listBean.getCreate_time()));
        // Only state 10 shows the dot, and any other value, such as 20, hides it. Setting
        // visibility in both cases keeps a recycled row from keeping the previous item's dot.
        holder.getView(R.id.view_dot).setVisibility(listBean.getState() == 10 ? View.VISIBLE : View.GONE);
    }
}
