/*
 * Binds project-card messages from the other party: "say_project" entries whose sender id differs
 * from the stored user's uid. convert decodes a project record from the message, either from
 * content (run through Utils.decodeUnicode) or from data. It fills the card's name, location,
 * brand, service, amount and first album picture, and styles the action button from two inputs:
 * the record's is_invite value and the stored user's ident. A button tap passes the parsed record
 * to the listener set through setOnItemClickLitener, and any exception from parsing or binding
 * lands in one catch that blanks the card.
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
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class AdapterChartProject implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;

    public AdapterChartProject(Context mContext) {
        this.mContext = mContext;
    }

    private OnItemClickListener mOnItemClickListener = null;
    private Gson gson =new Gson();

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        return !sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_project");
    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        Glide.with(mContext).load(sendMeassageEntity.getFr_avatar()).apply(new RequestOptions()
                .transform(new GlideRoundTransform(mContext, 5))
                .error(R.mipmap.icon_moren))
                .into((ImageView) holder.getView(R.id.chat_item_avatar));

        // The date is bound before the try block, so it still shows when the payload fails to
        // parse.
        TextView textTime = holder.getView(R.id.chat_item_date);
        if (sendMeassageEntity.isShowTime()) {
            textTime.setVisibility(View.VISIBLE);
            textTime.setText(StringUtils.getTimeString(Long.parseLong(sendMeassageEntity.getCreate_time())));
        } else {
            textTime.setVisibility(View.GONE);
        }
        try {
            MyProjectListEntity.DataBean.ListBean listBean;
            if(sendMeassageEntity.getContent()!=null&&sendMeassageEntity.getContent().length()>0){
                String j= Utils.decodeUnicode(sendMeassageEntity.getContent());
                // The first character decides the form: "{" means a JSON object, and anything else
                // a JSON-encoded string. An empty decoded string makes substring throw, which the
                // catch handles.
                if (j.substring(0, 1).equals("{")) {
                    listBean = gson.fromJson(j, MyProjectListEntity.DataBean.ListBean.class);
                } else {
                    // Text not starting with "{" is taken to be a JSON string that holds the
                    // object: "{\"a\":1}" becomes {"a":1}.
                    j = gson.fromJson(j, String.class);
                    listBean = gson.fromJson(j, MyProjectListEntity.DataBean.ListBean.class);
                }
            }
        else{
            // With null or empty content, the record is read from data as plain JSON, with no
            // unicode decoding.
            listBean = gson.fromJson(sendMeassageEntity.getData(), MyProjectListEntity.DataBean.ListBean.class);
        }
            holder.setText(R.id.tv_project_name, listBean.getProject_name());
            // Province and city are joined with no separator; for example, "Sichuan" and "Chengdu"
            // give "SichuanChengdu".
            holder.setText(R.id.tv_project_address, listBean.getProvince() + listBean.getCity());
            holder.setText(R.id.tv_brand, listBean.getStore_brand());
            holder.setText(R.id.tv_service_type, listBean.getService_title());
            holder.setText(R.id.tv_money, listBean.getBudget_price());
            // Only the first album entry is shown. With no album the view is cleared, so a
            // recycled row does not keep an earlier card's picture or pending load.
            if (listBean.getStore_album() != null && listBean.getStore_album().size() > 0) {
                Glide.with(mContext).load(listBean.getStore_album().get(0)).apply(new RequestOptions()
                        .transform(new GlideRoundTransform(mContext, 5)))
                        .into((ImageView) holder.getView(R.id.iv_picture));
            } else {
                Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_picture));
            }
            TextView tv_browse = holder.getView(R.id.tv_browse);
            TextView tv1 = holder.getView(R.id.tv1);
            // The button state depends on the viewer's ident, not on who sent the card. With
            // is_invite 0, an ident of 10 gets an enabled white-on-button prompt and any other
            // ident a disabled grey waiting note, and tv1 shows the budget label.
            if (listBean.getIs_invite() == 0) {//已邀请，未接单
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                    tv_browse.setEnabled(true);
                    tv_browse.setText(" 对方发出了项目邀请，点击查看并接单");
                    tv_browse.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_browse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_activity_button));
                    tv1.setText("预算金额");
                } else {
                    tv_browse.setEnabled(false);
                    tv_browse.setText(" 已发送项目邀请,等待对方接受");
                    tv_browse.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
                    tv_browse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                    tv1.setText("预算金额");
                }

            } else if (listBean.getIs_invite() == 1) {//已邀请达人接受，未支付
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                    tv_browse.setEnabled(false);
                    tv_browse.setText("已接单，等待对方支付");
                    tv_browse.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
                    tv_browse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                    tv1.setText("订单金额");
                } else {
                    tv_browse.setEnabled(true);
                    tv_browse.setText("对方已接单，点击确认并支付");
                    tv_browse.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_browse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_activity_button));
                    tv1.setText("订单金额");
                }
            } else if (listBean.getIs_invite() == 2) {//已支付
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                    tv_browse.setText("对方支付完成，接单成功");
                } else {
                    tv_browse.setText("订单支付成功");
                }
                tv1.setText("支付金额");
                tv_browse.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
                tv_browse.setEnabled(false);
                tv_browse.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f5f5_dp18));
            }
            SPEngine.getSPEngine().getUserInfo().getIdent();
            MyProjectListEntity.DataBean.ListBean finalListBean = listBean;
            // The listener is reattached on every bind so the tap carries this row's record. It
            // fires only while the button is enabled.
            tv_browse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, finalListBean);
                    }
                }
            });

        }catch (Exception e){
            // Blanks the text fields, clears the picture, and disables the button and detaches its
            // listener, so a reused row shows nothing from a previous card. tv1 and the date are
            // left untouched.
            e.printStackTrace();
            holder.setText(R.id.tv_project_name, "");
            holder.setText(R.id.tv_project_address, "");
            holder.setText(R.id.tv_brand, "");
            holder.setText(R.id.tv_service_type, "");
            holder.setText(R.id.tv_money, "");
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_picture));
            TextView tv_browse = holder.getView(R.id.tv_browse);
            tv_browse.setText("");
            tv_browse.setEnabled(false);
            tv_browse.setOnClickListener(null);
        }





    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_chat_project_layout;
    }

    /**
     * Receives the tapped button and the project record parsed for that row.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, MyProjectListEntity.DataBean.ListBean img);
    }

}
