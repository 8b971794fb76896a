/*
 * Renders an incoming text chat message as a left-aligned row in a multi-type chat list. It also
 * holds two static helpers, getText and setTime, that the right-side text delegate and the resume
 * delegates call too. The list picks this delegate through isForViewType and then calls convert to
 * fill the recycled row with the sender's avatar, the text passed through UrlUtils.handleText and
 * an optional timestamp.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Bean.SendMeassageEntity;
import com.example.youjia.Chitchat.widget.StringUtils;
import com.example.youjia.Chitchat.widget.UrlUtils;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 对方发来的文字消息（say_text），头像取消息中的 fr_avatar
 */
public class AdapterChartTextLeft implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;

    public AdapterChartTextLeft(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.chat_item_list_left;
    }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        // A message belongs here when its sender id differs from the logged-in user's uid and its
        // type is say_text. AdapterChartTextRight tests the same two fields with the sender check
        // reversed, so a text message matches exactly one of the two.
        return !sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_text");
    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        ImageView imageView_head = holder.getView(R.id.chat_item_avatar);
        Glide.with(mContext).load(sendMeassageEntity.getFr_avatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren)).into(imageView_head);
        // The layout has both an image slot and a text slot, so every bind hides the image slot
        // and shows the text slot.
        holder.getView(R.id.chat_item_content_image).setVisibility(View.GONE);
        TextView textview = holder.getView(R.id.chat_item_content_text);
        textview.setVisibility(View.VISIBLE);
        UrlUtils.handleText(textview, getText(sendMeassageEntity));
        setTime((TextView) holder.getView(R.id.chat_item_date), sendMeassageEntity);
        // Each bind replaces the previous listener. The user's ident is read when the avatar is
        // clicked, not when the row is bound.
        imageView_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 老板点击对方头像查看人才详情
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 20) {
                    Intent intent = new Intent(mContext, ActivityTalentForDetails.class);
                    intent.putExtra("uid", sendMeassageEntity.getFromid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 历史记录的内容在 content，实时消息在 data
     */
    static String getText(SendMeassageEntity entity) {
        // A non-empty content wins. Example: content "" and data "hi" gives "hi", and content null
        // with data null gives "", so handleText never gets null from here.
        if (entity.getContent() != null && entity.getContent().length() > 0) {
            return entity.getContent();
        }
        return entity.getData() == null ? "" : entity.getData();
    }

    static void setTime(TextView textTime, SendMeassageEntity entity) {
        if (entity.isShowTime()) {
            textTime.setVisibility(View.VISIBLE);
            // create_time must be a numeric string; otherwise Long.parseLong throws
            // NumberFormatException.
            textTime.setText(StringUtils.getTimeString(Long.parseLong(entity.getCreate_time())));
        } else {
            textTime.setVisibility(View.GONE);
        }
    }
}
