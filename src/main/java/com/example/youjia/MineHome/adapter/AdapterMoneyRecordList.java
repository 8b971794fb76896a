/*
 * Builds a two-level money-record list in which each outer row is a titled group whose inner
 * RecyclerView lists that group's records. Inner rows show remark, order number, time and a signed
 * amount. A tap on an inner row opens ActivityShowDetails with the record id, the amount text as
 * displayed, and the remark as the title. Whether a group's records show depends only on its
 * isShrink flag, read on each bind.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.MineHome.activity.ActivityShowDetails;
import com.example.youjia.MineHome.bean.MoneyRecordListEntity;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterMoneyRecordList extends CommonAdapter<MoneyRecordListEntity.DataBean> {


    public AdapterMoneyRecordList(Context context, List<MoneyRecordListEntity.DataBean> datas) {
        super(context, R.layout.adapter_money_record_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MoneyRecordListEntity.DataBean s, int position) {
        holder.setText(R.id.tv_title, s.getTitle());
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        RecyclerView rv_data = holder.getView(R.id.rv_data);
        // A new layout manager and a new anonymous adapter are set on every bind, so a recycled
        // group row always lists the current group's content.
        rv_data.setLayoutManager(new LinearLayoutManager(mContext));
        // Inside the inner convert, holder, s and position shadow the outer ones and refer to the
        // inner record and its row.
        rv_data.setAdapter(new CommonAdapter<MoneyRecordListEntity.DataBean.ContentBean>(mContext, R.layout.item_money_record_layout, s.getContent()) {
            @Override
            protected void convert(ViewHolder holder, MoneyRecordListEntity.DataBean.ContentBean s, int position) {
                holder.setText(R.id.tv_content, s.getRemark());
                holder.setText(R.id.tv_order_number, s.getOrder_number());
                holder.setText(R.id.tv_time, s.getCreate_times());
                TextView tv_money = holder.getView(R.id.tv_money);
                // A negative money type other than -15 shows the amount with a leading "-". Type
                // -15 shows it unsigned. Any other type shows it with a leading "+".
                if (s.getMoney_type()<0 && s.getMoney_type()!=-15){
                    holder.setText(R.id.tv_money,"-"+s.getMoney());
                }else  if (s.getMoney_type()==-15){
                    holder.setText(R.id.tv_money,s.getMoney());
                }else {
                    holder.setText(R.id.tv_money,"+"+s.getMoney());
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,ActivityShowDetails.class);
                        intent.putExtra("money_record_id",s.getMoney_record_id());
                        // This reads the text just set on tv_money, so the details screen receives
                        // the signed form, e.g. "-12.00" for a negative type other than -15.
                        intent.putExtra("money",tv_money.getText().toString().trim());
                        intent.putExtra("title",s.getRemark());
                        mContext.startActivity(intent);
                    }
                });
            }
        });
        // The adapter is set even for collapsed groups. Each state sets both the icon (icon_sq or
        // icon_xq) and the visibility, so a recycled row never mixes states.
        if (s.isShrink()) {
            iv_pic.setImageResource(R.mipmap.icon_sq);
            rv_data.setVisibility(View.GONE);
        } else {
            iv_pic.setImageResource(R.mipmap.icon_xq);
            rv_data.setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
