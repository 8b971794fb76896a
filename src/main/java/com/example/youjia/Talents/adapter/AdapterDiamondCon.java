/*
 * Holder for one page of an image banner: createView builds a single ImageView, and UpdateUI loads
 * the banner picture into it and sets what a tap does. UpdateUI writes to the view kept by
 * createView, so createView must run first on the same holder.
 */
package com.example.youjia.Talents.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Bean.HomeBean;
import com.example.youjia.MineHome.activity.ActivityTask;
import com.example.youjia.Talents.Bean.BannerEntity;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AdapterDiamondCon implements Holder<BannerEntity.DataBean> {

    /**
     * Set only by createView; UpdateUI relies on it being the view this holder created.
     */
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill the page, and adjustViewBounds lets the view resize
        // to the drawable's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, final int position, final BannerEntity.DataBean data) {
        Glide.with(context).load(data.getPicture()).apply(new RequestOptions().transform(new GlideRoundTransform(context, 5))).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only banner_type 10 reacts. A jump_url of "100" opens the task screen, "101"
                // posts an event, and every other combination ignores the tap; the null check
                // comes before equals.
                if (data.getBanner_type() == 10 && data.getJump_url() != null && data.getJump_url().equals("100")) {
                    // An ident of -10 blocks the task screen and shows a short toast instead.
                    if (SPEngine.getSPEngine().getUserInfo().getIdent() == -10) {
                        ToastUtils.showShortToast("请先登录");
                    } else {
                        Intent intent = new Intent(context, ActivityTask.class);
                        context.startActivity(intent);
                    }
                } else if (data.getBanner_type() == 10 && data.getJump_url() != null && data.getJump_url().equals("101")) {
                    // HomeBean(1) is posted on the default EventBus, so only subscribers
                    // registered there receive it.
                    EventBus.getDefault().post(new HomeBean(1));
                }
            }
        });
    }
}
