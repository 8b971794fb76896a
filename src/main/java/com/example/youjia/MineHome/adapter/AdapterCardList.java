/*
 * Renders purchasable chat cards: name, use count, original price struck through, sale price, a
 * tag, and a background that shows whether the card is chosen. A row tap is forwarded to the base
 * adapter's item-click listener with the holder's position at click time. The highlight changes
 * only when isChoose on the item changes and the row is bound again.
 */
package com.example.youjia.MineHome.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.youjia.MineHome.bean.ChartCardList;
import com.example.youjia.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdapterCardList extends CommonAdapter<ChartCardList.DataBean.ListBean> {


    public AdapterCardList(Context context, List<ChartCardList.DataBean.ListBean> datas) {
        super(context, R.layout.adapter_chat_about_the_card_layout, datas);

    }

    @Override
    protected void convert(ViewHolder holder, ChartCardList.DataBean.ListBean s, int position) {
        holder.setText(R.id.tv_title, s.getCard_name());
        holder.setText(R.id.tv_count, s.getUse_number() + "次畅聊卡");
        TextView tv_zheKou = holder.getView(R.id.tv_zheKou);
        TextView tv_prize = holder.getView(R.id.tv_prize);
        TextView tv_tag = holder.getView(R.id.tv_tag);
        // The strike-through bit is OR-ed into the existing paint flags so other flags are kept,
        // and it is reapplied on every bind.
        tv_zheKou.setPaintFlags(tv_zheKou.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_zheKou.setText("\u00a5" + s.getPrice());
        tv_prize.setText("\u00a5" + s.getSale_price());
        // A discount of exactly 0 hides the original price, while a null discount leaves it
        // visible.
        if (s.getDiscount()!=null&&s.getDiscount().doubleValue()==0){
            tv_zheKou.setVisibility(View.GONE);
        }else {
            tv_zheKou.setVisibility(View.VISIBLE);
        }
        // A discount of 0 shows the item's own tag when non-empty, a null discount hides the tag,
        // and any other discount shows it with "折" appended, e.g. 8.5 gives "8.5折".
        if (s.getDiscount()!=null&&s.getDiscount().doubleValue()==0){
            if (s.getTag()!=null&&s.getTag().length()>0){
                tv_tag.setText(s.getTag());
                tv_tag.setVisibility(View.VISIBLE);
            }else {
                tv_tag.setVisibility(View.GONE);
            }
        }else {
            if (s.getDiscount()==null){
                tv_tag.setVisibility(View.GONE);
            }else {
                tv_tag.setText(s.getDiscount() + "折");
                tv_tag.setVisibility(View.VISIBLE);
            }
        }

        RelativeLayout rl_bg = holder.getView(R.id.rl_bg);
        // Both branches set a background, so a recycled row never keeps the previous row's
        // highlight.
        if (s.isChoose()) {
            rl_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ef3ed_dp7));
        } else {
            rl_bg.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fffff_dp7));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than the bound position, so the
                // index stays right after items move; it is -1 while the row is being removed.
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }
}
