/*
 * Shows card-usage history rows with title and creation time, and with the number of uses consumed
 * prefixed by "-" and suffixed by "次"; for example, a use_number of 2 shows "-2次".
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;

import com.example.youjia.MineHome.bean.CardUserListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterCardUserList extends CommonAdapter<CardUserListEntity.DataBean.ListBean> {


    public AdapterCardUserList(Context context, List<CardUserListEntity.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_chat_to_user_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CardUserListEntity.DataBean.ListBean s, int position) {
        holder.setText(R.id.tv_title, s.getTitle());
        holder.setText(R.id.tv_time, s.getCreate_time());
        holder.setText(R.id.tv_number,"-"+s.getUse_number()+"次");
    }
}
