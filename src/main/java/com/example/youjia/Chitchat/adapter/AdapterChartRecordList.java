package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Chitchat.activity.ActivityMessage;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.bean.ChartRecordListEntity;
import com.example.youjia.Chitchat.widget.StringUtils;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 聊天联系人列表：头像、名字、最后一条消息、时间、未读数。
 * 点击与某人的会话（chat）进入聊天，点击系统消息进入系统消息列表
 */
public class AdapterChartRecordList extends CommonAdapter<ChartRecordListEntity.DataBean> {

    public AdapterChartRecordList(Context context, List<ChartRecordListEntity.DataBean> datas) {
        super(context, R.layout.adapter_chart_record_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ChartRecordListEntity.DataBean dataBean, int position) {
        boolean chat = "chat".equals(dataBean.getChat_type());
        holder.setText(R.id.tv_name, chat ? dataBean.getRealname() : "系统消息");
        holder.setText(R.id.tv_content, summary(dataBean.getType(), dataBean.getContent()));
        holder.setText(R.id.tv_time, timeText(dataBean.getCreate_time()));
        TextView tvCount = holder.getView(R.id.tv_count);
        if (dataBean.getUnread() > 0) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(dataBean.getUnread() > 99 ? "99+" : String.valueOf(dataBean.getUnread()));
        } else {
            tvCount.setVisibility(View.GONE);
        }
        // 置顶的会话底色不同
        holder.getConvertView().setBackgroundColor(dataBean.getSort() != 0 ? Color.parseColor("#F5F5F5") : Color.WHITE);
        Glide.with(mContext).load(dataBean.getAvatar()).apply(new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren))
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if ("chat".equals(dataBean.getChat_type())) {
                    intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("uid", dataBean.getTouid());
                    intent.putExtra("realname", dataBean.getRealname());
                    intent.putExtra("avatar", dataBean.getAvatar());
                } else {
                    intent = new Intent(mContext, ActivityMessage.class);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 最后一条消息的摘要
     */
    static String summary(String type, String content) {
        if (type == null) {
            return content == null ? "" : content;
        }
        switch (type) {
            case "say_img":
                return "[图片]";
            case "say_project":
                return "[项目邀请]";
            case "say_resume":
                return "[个人简历]";
            default:
                return content == null ? "" : content;
        }
    }

    static String timeText(String create_time) {
        try {
            return StringUtils.getTimeString(Long.parseLong(create_time));
        } catch (Exception e) {
            return "";
        }
    }
}
