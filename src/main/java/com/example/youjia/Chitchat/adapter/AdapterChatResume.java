/*
 * Renders resume cards in chat. This delegate takes incoming say_resume messages, and its static
 * parse and bind are shared with AdapterChatResumeRight for outgoing ones. parse turns the message
 * payload into a TalentResume with Gson. bind fills the card from it and makes a click open the
 * talent details screen for the resume's uid. Any exception while parsing or filling resets the
 * card rather than leaving it half filled.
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
import com.example.youjia.Chitchat.bean.TalentResume;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivityTalentForDetails;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 对方发来的个人简历（say_resume），点击简历查看人才详情
 */
public class AdapterChatResume implements ItemViewDelegate<SendMeassageEntity> {
    private final Context mContext;

    public AdapterChatResume(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_chat_resume_layout;
    }

    @Override
    public boolean isForViewType(SendMeassageEntity sendMeassageEntity, int i) {
        return !sendMeassageEntity.getFromid().equals(SPEngine.getSPEngine().getUserInfo().getUid()) &&
                sendMeassageEntity.getType().equals("say_resume");
    }

    @Override
    public void convert(ViewHolder holder, SendMeassageEntity sendMeassageEntity, int position) {
        Glide.with(mContext).load(sendMeassageEntity.getFr_avatar()).apply(new RequestOptions().transform(new GlideRoundTransform(mContext, 5)).error(R.mipmap.icon_moren)).into((ImageView) holder.getView(R.id.chat_item_avatar));
        bind(mContext, holder, sendMeassageEntity);
    }

    /**
     * 简历内容：历史记录在 content（可能带转义），实时消息在 data
     */
    static TalentResume parse(SendMeassageEntity entity) {
        Gson gson = new Gson();
        // A non-empty content wins over data, the same rule as AdapterChartTextLeft.getText.
        if (entity.getContent() != null && entity.getContent().length() > 0) {
            String j = Utils.decodeUnicode(entity.getContent());
            // After Unicode decoding, content can be a JSON object or a JSON string that wraps
            // one. Example: a decoded value that begins with a double quote, such as a quoted
            // {\"uid\":\"1\"}, is first parsed as String.class to unwrap it into {"uid":"1"},
            // which is then parsed as TalentResume. content is known to be non-empty here, so
            // substring(0, 1) always has a first character to read.
            if (!j.substring(0, 1).equals("{")) {
                j = gson.fromJson(j, String.class);
            }
            return gson.fromJson(j, TalentResume.class);
        }
        // If data is null, Gson returns null. The first getter call in bind then throws, and
        // bind's catch turns that into an empty card.
        return gson.fromJson(entity.getData(), TalentResume.class);
    }

    static void bind(Context context, ViewHolder holder, SendMeassageEntity entity) {
        // The time is set before the try block, so it still shows when the resume cannot be
        // parsed.
        AdapterChartTextLeft.setTime((TextView) holder.getView(R.id.chat_item_date), entity);
        try {
            final TalentResume resume = parse(entity);
            holder.setText(R.id.tv_resume_name, resume.getRealname());
            holder.setText(R.id.tv_resume_info, resume.getGender_text() + " | " + resume.getIdent_text() + " | " + resume.getIs_auth_text());
            holder.setText(R.id.tv_resume_project, "服务项目：" + resume.getProject_name() + "  " + resume.getPrice());
            StringBuilder labels = new StringBuilder();
            // labe_title may be absent, and each title is joined with the enumeration comma.
            // Example: titles A and B give "标签：A、B", and no titles give an empty string with no
            // prefix.
            if (resume.getLabe_title() != null) {
                for (TalentResume.LabeTitleEntity labe : resume.getLabe_title()) {
                    if (labels.length() > 0) {
                        labels.append("、");
                    }
                    labels.append(labe.getLabe_title());
                }
            }
            holder.setText(R.id.tv_resume_labels, labels.length() > 0 ? "标签：" + labels : "");
            holder.setText(R.id.tv_resume_profiels, resume.getProfiels());
            Glide.with(context).load(resume.getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(context, 5)).error(R.mipmap.icon_moren)).into((ImageView) holder.getView(R.id.iv_resume_head));
            // The click is set on the card container and uses the resume's own uid, not the
            // message sender's id.
            holder.getView(R.id.ll_resume).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActivityTalentForDetails.class);
                    intent.putExtra("uid", resume.getUid());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Every text, the picture and the click are reset because rows are recycled; otherwise
            // a failed parse would keep showing the previous resume and open its details.
            // Glide.clear cancels any pending load, so it cannot later overwrite the default icon.
            e.printStackTrace();
            holder.setText(R.id.tv_resume_name, "");
            holder.setText(R.id.tv_resume_info, "");
            holder.setText(R.id.tv_resume_project, "");
            holder.setText(R.id.tv_resume_labels, "");
            holder.setText(R.id.tv_resume_profiels, "");
            Glide.with(context).clear((ImageView) holder.getView(R.id.iv_resume_head));
            ((ImageView) holder.getView(R.id.iv_resume_head)).setImageResource(R.mipmap.icon_moren);
            holder.getView(R.id.ll_resume).setOnClickListener(null);
        }
    }
}
