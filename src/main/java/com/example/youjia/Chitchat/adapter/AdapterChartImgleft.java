/*
 * Binds image messages from the other party on the left-hand chat layout, mirroring the right-side
 * image delegate: it takes "say_img" entries whose sender id differs from the stored user's uid.
 * convert loads the sender's avatar from the message, shows the image from content or else from
 * data, and shows the date when the entry asks for it. It also wires two taps: the image goes to
 * the listener set through setOnItemClickLitener, and the avatar may open a profile screen.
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
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AdapterChartImgleft implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;
    private ArrayList<String> mPicList = new ArrayList<>();
    public AdapterChartImgleft(Context mContext) {
        this.mContext = mContext;
        mPicList.clear();
    }
    private OnItemClickListener mOnItemClickListener = null;
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) { this.mOnItemClickListener = mOnItemClickListener; }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        return !sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_img");
    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        ImageView imageView_head=(ImageView)holder .getView(R.id.chat_item_avatar);
        // A failed avatar load falls back to icon_moren. The message image loads below have no
        // such fallback.
        Glide.with(mContext).load(sendMeassageEntity.getFr_avatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5)).error(R.mipmap.icon_moren)).into(imageView_head);
        TextView textview=(TextView)holder .getView(R.id.chat_item_content_text);
        textview.setVisibility(View.GONE);

        ImageView imageView=(ImageView)holder .getView(R.id.chat_item_content_image);
        imageView.setVisibility(View.VISIBLE);
        // Non-empty content is preferred to data. The click handler below makes the same test, so
        // the listener is handed the same string that was loaded.
        if(sendMeassageEntity.getContent()!=null&&sendMeassageEntity.getContent().length()>0)
            Glide.with(mContext).load(sendMeassageEntity.getContent()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5))).into(imageView);
        else
            Glide.with(mContext).load(sendMeassageEntity.getData()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5))).into(imageView);
        TextView textTime=(TextView)holder .getView(R.id.chat_item_date);
        if(sendMeassageEntity.isShowTime()){
            textTime.setVisibility(View.VISIBLE);
            // create_time is parsed as a long, so it must be a decimal number string.
            textTime.setText(StringUtils.getTimeString(Long.parseLong(sendMeassageEntity.getCreate_time())));
        }else {
            textTime.setVisibility(View.GONE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sendMeassageEntity.getContent()!=null&&sendMeassageEntity.getContent().length()>0){
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view,sendMeassageEntity.getContent());
                    }
                }
                else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view,sendMeassageEntity.getData());
                    }
                }
            }
        });

        // The avatar tap acts only when the stored user's ident is 20. It then opens
        // ActivityTalentForDetails with the sender's id under the "uid" extra; for any other ident
        // the tap does nothing.
        imageView_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SPEngine.getSPEngine().getUserInfo().getIdent()==20){
                    Intent intent= new Intent(mContext, ActivityTalentForDetails.class);
                    intent.putExtra("uid",sendMeassageEntity.getFromid());
                    mContext.startActivity(intent);
                }
            }
        });

    }
    /**
     * Does a linear search for the first entry of mPicList equal to t and returns its index. A
     * missing value also yields 0, the same result as a match at the first entry.
     */
    private int getPicPostTicon(String t) {
        for (int i = 0; i < mPicList.size(); i++) {
            if (t.equals(mPicList.get(i))) {
                return i;
            }
        }
        return 0;

    }
    public void CleanData()  {
        mPicList.clear();
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.chat_item_list_left;
    }
    /**
     * Gets the tapped image view and the string that was loaded into it.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, String img);
    }

}
