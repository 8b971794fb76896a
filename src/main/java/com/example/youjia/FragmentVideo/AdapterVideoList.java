/*
 * Binds each row of a video feed: a player fed through the app-wide caching proxy, the author's
 * avatar and name, counts, a follow button and a like button. A full bind goes through convert. A
 * bind carrying "collect" or "attention" payloads only refreshes the matching icons, so a toggle
 * does not reset the player. Taps on the follow, like, forward and avatar views all go to the one
 * item click listener. The adapter registers itself as a cache listener for every bound URL and
 * drops those registrations when the RecyclerView leaves the window.
 */
package com.example.youjia.FragmentVideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.example.youjia.Bean.VideoListEntity;
import com.example.youjia.Chitchat.widget.StringUtils;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.View.JZVideoPlayerStandardLoopVideo;
import com.example.youjia.activity.MyApplication;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

public class AdapterVideoList extends CommonAdapter<VideoListEntity.DataBean.ListBean>implements CacheListener {
    /**
     * Overwritten by every convert call, so it holds the player of the row bound most recently,
     * which starVideo then drives. It is null until the first bind.
     */
    private JZVideoPlayerStandardLoopVideo jzvdStd;
    public AdapterVideoList(Context context, List<VideoListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_video_layout, datas);
    }


    /**
     * 同步视频收藏和关注状态
     * @param holder
     * @param payloads
     */
    @Override
    public void onBindViewHolder(
            ViewHolder holder,
            int position,
            List<Object> payloads) {
        // An empty payload list means a full rebind, which the base adapter routes to convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            VideoListEntity.DataBean.ListBean listBean = mDatas.get(position);
            ImageView iv_collect = holder.getView(R.id.iv_collect);
            ImageView iv_Focus_on = holder.getView(R.id.iv_Focus_on);
            for (Object payload : payloads) {
                // Payloads are matched by their string form. Anything other than "collect" or
                // "attention" is ignored.
                switch (String.valueOf(payload)) {
                    case "collect":
                        // Only the values 0 and 1 change the icon. Any other value leaves whatever
                        // the recycled view last showed.
                        if (listBean.getIs_like() == 0) {
                            iv_collect.setImageResource(R.mipmap.icon_collect);
                        } else if (listBean.getIs_like() == 1) {
                            iv_collect.setImageResource(R.mipmap.icon_love_light);
                        }
                        // The like count is rewritten here too, because toggling a like changes it
                        // as well as the icon.
                        holder.setText(R.id.tv_collectNumber,""+listBean.getLike_num());
                        break;
                    case "attention":
                        if (listBean.getIs_follow() == 0) {
                            iv_Focus_on.setImageResource(R.mipmap.icon_add);
                        } else if (listBean.getIs_follow() == 1) {
                            iv_Focus_on.setImageResource(R.mipmap.icon_guanzhu_light);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, VideoListEntity.DataBean.ListBean dataBean, int position) {
        jzvdStd = holder.getView(R.id.videoplayer);
        Glide.with(mContext).
                load(dataBean.getVideo_url()).
                into(jzvdStd.posterImageView);
        holder.setText(R.id.tv_user_name, dataBean.getRealname());
        holder.setText(R.id.tv_time, StringUtils.friendlyTime(dataBean.getCreate_time()));
        holder.setText(R.id.tv_transmitNumber, "" +dataBean.getForward_num());
        holder.setText(R.id.tv_collectNumber, "" +dataBean.getLike_num());
        jzvdStd.fullscreenButton.setVisibility(View.GONE);//设置全屏按钮隐藏
        ImageView iv_Focus_on = holder.getView(R.id.iv_Focus_on);
        ImageView iv_collect = holder.getView(R.id.iv_collect);
        Glide.with(mContext).load(dataBean.getAvatar()).into((ImageView) holder.getView(R.id.iv_head));

        // The proxy comes from MyApplication. getProxyUrl hands the player a local address so the
        // video is cached while it streams, and registering this adapter ties its listener to that
        // video URL.
        HttpProxyCacheServer proxy = MyApplication.getProxy(mContext);
        proxy.registerCacheListener(this,dataBean.getVideo_url());
        String proxyUrl = proxy.getProxyUrl(dataBean.getVideo_url());//url是需要播放的网络视频
        jzvdStd.setUp(proxyUrl, "", 0);

        // The first row, or any row whose isBo flag is set, starts playing at bind time and hides
        // its iv_pic overlay. Other rows are only set up.
        if (position == 0||dataBean.isBo())
        {
            jzvdStd.startVideo();
            holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        }

        if (dataBean.getIs_follow() == 0) {
            iv_Focus_on.setImageResource(R.mipmap.icon_add);
        } else if (dataBean.getIs_follow() == 1) {
            iv_Focus_on.setImageResource(R.mipmap.icon_guanzhu_light);
        }
        // The follow button is hidden on the viewer's own videos, comparing uids with the user
        // saved in SPEngine. getUid must not return null here.
        if (dataBean.getUid().equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
            iv_Focus_on.setVisibility(View.GONE);
        } else {
            iv_Focus_on.setVisibility(View.VISIBLE);
        }
        if (dataBean.getIs_like() == 0) {
            iv_collect.setImageResource(R.mipmap.icon_collect);
        } else if (dataBean.getIs_like() == 1) {
            iv_collect.setImageResource(R.mipmap.icon_love_light);
        }
        ((ExpandableTextView) holder.getView(R.id.tv_content)).setContent(dataBean.getVideo_title());


        // The four listeners are identical, so the receiver tells the views apart by the clicked
        // view v. The position is read at tap time, so it stays right after inserts or removals
        // above this row.
        iv_Focus_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.getView(R.id.iv_transmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Replaces the source of the last-bound player and plays it. Calling it before any row is
     * bound fails on the null field.
     */
    public void starVideo(String url){
        jzvdStd.setUp(
                url, "", 0);
        jzvdStd.startVideo();

    }
    /**
     * The proxy lives as long as the app, so the adapter leaves it when its list leaves the window.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregistering by listener alone removes this adapter from every URL it was
                // registered for in convert.
                MyApplication.getProxy(mContext).unregisterCacheListener(AdapterVideoList.this);
            }
        });
    }

    /**
     * Cache progress is ignored. The interface is implemented so the adapter can register with the
     * proxy.
     */
    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
    }
}
