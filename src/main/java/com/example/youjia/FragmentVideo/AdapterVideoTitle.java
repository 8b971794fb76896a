/*
 * Binds a list of video thumbnails, each showing an image loaded from the video URL and its like
 * count. Taps and long presses on the whole row go to the shared item click listener, with the
 * row's position read at the time of the event.
 */
package com.example.youjia.FragmentVideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterVideoTitle extends CommonAdapter<VideoListEntity.DataBean.ListBean> {

    public AdapterVideoTitle(Context context, List<VideoListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_video_head_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VideoListEntity.DataBean.ListBean dataBean, int position) {
        // Glide is given the video URL itself as the thumbnail source.
        Glide.with(mContext).load(dataBean.getVideo_url()).into((ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_loveCount, "" +dataBean.getLike_num());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire when the finger lifts.
                return true;
            }
        });
    }
}
