/*
 * Binds image messages sent by the logged-in user on the right-hand chat layout, as one delegate
 * of the zhy multi-item adapter. isForViewType claims an entry when its sender id equals the
 * stored user's uid and its type is "say_img". convert then fills the avatar, the image and the
 * optional date, and forwards image taps to the single listener set through setOnItemClickLitener.
 * The avatar comes from the stored profile rather than from the message, because the sender is the
 * current user.
 */
package com.example.youjia.Chitchat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Bean.SendMeassageEntity;
import com.example.youjia.Chitchat.widget.StringUtils;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AdapterChartImgRight implements ItemViewDelegate<SendMeassageEntity> {

    private final Context mContext;
    private ArrayList<String> mPicList = new ArrayList<>();
    public AdapterChartImgRight(Context mContext) {
        this.mContext = mContext;
        mPicList.clear();
    }
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Only one listener is kept: a later call replaces it, and null makes image taps do nothing.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) { this.mOnItemClickListener = mOnItemClickListener; }
    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        // Both checks must hold. An image from the other party is claimed instead by
        // AdapterChartImgleft, which negates the sender check.
        return sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_img");
    }
    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        Glide.with(mContext).load(SPEngine.getSPEngine().getUserInfo().getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5)).error(R.mipmap.icon_moren)).into((ImageView) holder.getView(R.id.chat_item_avatar));
        // The layout has both a text slot and an image slot. Each bind hides the text one and
        // shows the image one, so a reused view does not keep another state.
        TextView textview=(TextView)holder .getView(R.id.chat_item_content_text);
        textview.setVisibility(View.GONE);

        ImageView imageView=(ImageView)holder .getView(R.id.chat_item_content_image);
        imageView.setVisibility(View.VISIBLE);

        // Non-empty content wins over data as the image source; for example, empty content with
        // data set loads data. The click handler repeats the same test, so the listener gets the
        // string that is on screen.
        if(sendMeassageEntity.getContent()!=null&&sendMeassageEntity.getContent().length()>0)
        Glide.with(mContext).load(sendMeassageEntity.getContent()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5))).into(imageView);
        else
        Glide.with(mContext).load(sendMeassageEntity.getData()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5))).into(imageView);
        TextView textTime=(TextView)holder .getView(R.id.chat_item_date);
        if(sendMeassageEntity.isShowTime()){
            textTime.setVisibility(View.VISIBLE);
            // create_time must hold a decimal number, because Long.parseLong throws otherwise.
            textTime.setText(StringUtils.getTimeString(Long.parseLong(sendMeassageEntity.getCreate_time())));
        }else {
            textTime.setVisibility(View.GONE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sendMeassageEntity.getContent()!=null&&sendMeassageEntity.getContent().length()>0){
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, sendMeassageEntity.getContent());
                    }
                }
                else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, sendMeassageEntity.getData());
                    }
                }

            }
        });
    }
    public void CleanData() {
        mPicList.clear();
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.chat_item_list_right;
    }

    /**
     * Receives the tapped image view and the string that was loaded into it.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, String img);
    }

}
