/*
 * Shows bank cards with bank name, branch address from open_address, card number and holder name.
 * A row tap is forwarded to the base adapter's item-click listener with the holder's position at
 * click time, so the host code decides what a tap does.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.view.View;

import com.example.youjia.MineHome.bean.MyBankListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterMyBankList extends CommonAdapter<MyBankListEntity.DataBean> {

    public AdapterMyBankList(Context context, List<MyBankListEntity.DataBean> datas) {
        super(context, R.layout.adapter_my_bank_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyBankListEntity.DataBean s, int position) {
        holder.setText(R.id.tv_bank_name,s.getBank_name());
        holder.setText(R.id.tv_zhiname,s.getOpen_address());
        holder.setText(R.id.tv_number,s.getBank_number());
        holder.setText(R.id.tv_name,s.getCardholder());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }
}
