/*
 * Shows each string in the list as an image loaded by Glide with rounded corners, with a delete
 * button beside it. A tap on delete goes to the listener set through setOnItemClickLitener,
 * together with the holder's current adapter position. A tap on the image opens PlusImageActivity
 * with the whole list and the tapped position. With type 1 the delete buttons are hidden.
 */
package com.example.youjia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.R;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.addpic.PlusImageActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterPic extends CommonAdapter<String> {
    /**
     * 1 hides the delete buttons. It is fixed at construction, so every row is treated the same
     * way.
     */
    private int type;
    public AdapterPic(Context context, List<String> datas,int type) {
        super(context, R.layout.adapter_pic_layout, datas);
        this.type=type;
    }

    public void setOnItemClickLitener(MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener){
        // Stores into the field inherited from the base adapter, which the delete handler in
        // convert reads at click time.
        this.mOnItemClickListener=mOnItemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, String s, int i) {
        ImageView imageView=holder.getView(R.id.iv_pic);
        Glide.with(mContext).load(s).apply(new RequestOptions().transform(new GlideRoundTransform(mContext,5))).into(imageView);
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    // The position is read when the click happens, not taken from the bind-time i,
                    // so it stays correct after earlier items are removed.
                    mOnItemClickListener.onItemClick(v,holder,holder.getAdapterPosition());
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PlusImageActivity.class);
                // The cast requires the list given to the constructor to be an ArrayList. Any
                // other List type makes this click throw ClassCastException.
                intent.putStringArrayListExtra("img_list", (ArrayList<String>) mDatas);
                intent.putExtra("position",holder.getLayoutPosition());
                mContext.startActivity(intent);
            }
        });

        if (type==1){
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
    }
}
