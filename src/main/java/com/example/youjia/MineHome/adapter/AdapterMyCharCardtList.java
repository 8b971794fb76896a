/*
 * Lists chat cards the user bought: card name, creation time, the sale price shown as a charge
 * with a leading "-", and the original price struck through. Both prices come from the nested
 * card_json object.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.example.youjia.MineHome.bean.MyChartCardList;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterMyCharCardtList extends CommonAdapter<MyChartCardList.DataBean.ListBean> {

    public AdapterMyCharCardtList(Context context, List<MyChartCardList.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_my_chart_card_list_layout, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MyChartCardList.DataBean.ListBean s, int position) {
        holder.setText(R.id.tv_title, s.getCard_name());
        holder.setText(R.id.tv_count, s.getCreate_time());
        holder.setText(R.id.tv_money, "-" + s.getCard_json().getSale_price());
        TextView tv_zheKou_money=holder.getView(R.id.tv_zheKoumoney);
        holder.setText(R.id.tv_zheKoumoney,s.getCard_json().getPrice());
        // The flag is OR-ed into the current paint flags and reapplied on every bind; nothing here
        // clears it, so every row shows the strike-through.
        tv_zheKou_money.setPaintFlags(tv_zheKou_money.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
