/*
 * Lists contact search hits. Each row shows the contact's name and a summary of the last message,
 * both with the search keyword highlighted, plus the last message time and avatar. Tapping a row
 * opens ChatActivity for touid. The static highlight helper is also used by AdapterChatRecordList.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.Chitchat.bean.ChartRecordListEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 搜索结果：联系人（搜索关键字高亮），点击进入聊天
 */
public class AdapterChatUser extends CommonAdapter<ChartRecordListEntity.DataBean> {

    public AdapterChatUser(Context context, List<ChartRecordListEntity.DataBean> datas) {
        super(context, R.layout.adapter_chat_user_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ChartRecordListEntity.DataBean dataBean, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(highlight(dataBean.getRealname(), dataBean.getData()));
        ((TextView) holder.getView(R.id.tv_content)).setText(highlight(AdapterChartRecordList.summary(dataBean.getType(), dataBean.getContent()), dataBean.getData()));
        holder.setText(R.id.tv_time, AdapterChartRecordList.timeText(dataBean.getCreate_time()));
        Glide.with(mContext).load(dataBean.getAvatar()).apply(new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren))
                .into((ImageView) holder.getView(R.id.iv_head));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // touid, the other party's id, is passed under the extra name "uid".
                intent.putExtra("uid", dataBean.getTouid());
                intent.putExtra("realname", dataBean.getRealname());
                intent.putExtra("avatar", dataBean.getAvatar());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 关键字高亮
     */
    static CharSequence highlight(String text, String key) {
        // A null text gives an empty string. The key check matters because with an empty key
        // indexOf would keep returning the same index and the loop would never end, so a null or
        // empty key returns the text unstyled.
        if (text == null) {
            return "";
        }
        SpannableString sp = new SpannableString(text);
        if (key != null && key.length() > 0) {
            int i = text.indexOf(key);
            while (i >= 0) {
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FD7D18")), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search starts after the end of the current match, so highlights never
                // overlap. Example: "aaaa" with key "aa" is colored at 0..2 and 2..4, while "aaa"
                // is colored only at 0..2.
                i = text.indexOf(key, i + key.length());
            }
        }
        return sp;
    }
}
