/*
 * Renders feedback entries with time, content, an optional reason line, and a three-column picture
 * grid. Each bind gives the grid a fresh GridLayoutManager and an AdapterPic built from the
 * entry's picture list and the argument 1.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.MineHome.bean.MyFeedBackListEntity;
import com.example.youjia.R;
import com.example.youjia.adapter.AdapterPic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterFeedBackList extends CommonAdapter<MyFeedBackListEntity.DataBean.ListBean> {

    public AdapterFeedBackList(Context context, List<MyFeedBackListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_feed_back_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyFeedBackListEntity.DataBean.ListBean s, int position) {
        holder.setText(R.id.tv_time, s.getCreate_time());
        holder.setText(R.id.tv_content, s.getContent());
        TextView tv_title = holder.getView(R.id.tv_title);
        // A null or empty title hides the line instead of showing the bare "举报原因：" prefix with
        // nothing after it.
        if (s.getTitle()!=null&&s.getTitle().length()>0){
            tv_title.setText("举报原因："+s.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        }else {
            tv_title.setVisibility(View.GONE);
        }
        RecyclerView rv_pic = holder.getView(R.id.rv_pic);
        // A null or empty picture list hides the grid; otherwise a new manager and adapter replace
        // whatever a recycled row held before.
        if (s.getPicture() != null && s.getPicture().size() > 0) {
            rv_pic.setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            rv_pic.setLayoutManager(manager);
            AdapterPic adapterPic = new AdapterPic(mContext, s.getPicture(), 1);
            rv_pic.setAdapter(adapterPic);
        } else {
            rv_pic.setVisibility(View.GONE);
        }
    }
}
