/*
 * Lets the user rate a project, write a review and attach up to six pictures, then submits them
 * together. init reads the project passed in the Intent and fills the header views.
 * onActivityResult uploads each picked image, and onSuccess appends each upload result to
 * mPiclist, which the adapter shows and the submit click sends, so a picture counts only once its
 * upload reply has arrived. Both requests share one onSuccess and are told apart by their request
 * codes.
 */
package com.example.youjia.Project.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.Utils;
import com.example.youjia.adapter.AdapterPic;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务评价：老板对待评价（state 60）的项目打分、写评价、可附图片，提交 createComment
 */
public class ActivityAddingServiceEvaluation extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_project_shop)
    TextView tvProjectShop;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private static final int requestCreateComment = 1234;//提交评价
    private static final int requestPostFile = 11;//上传图片
    private RequestData requestData = new RequestIntentData();
    private ProjectDetailsEntity.DataBean data;
    /**
     * Holds the strings returned by the upload call, not local file paths; adapterPic shows this
     * same list, so every change is followed by notifyDataSetChanged.
     */
    private ArrayList<String> mPiclist = new ArrayList<>();
    private AdapterPic adapterPic;

    @Override
    protected int getContentId() {
        return R.layout.activity_adding_service_evaluation_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("服务评价");
        btnCommit.setText("提交评价");
        // The caller must put a ProjectDetailsEntity.DataBean under "dataBean"; the lines below
        // read it right away.
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        tvProjectShop.setText(data.getProject_name());
        ProjectDetailsEntity.DataBean.StoreInfoBean store_info = data.getStore_info();
        if (store_info != null) {
            // Province and city are joined with no separator, so "A" and "B" show as "AB".
            tvProjectAddress.setText(store_info.getProvince() + store_info.getCity());
            // Only the first album image is shown, with the corner value 5 passed to
            // GlideRoundTransform.
            if (store_info.getStore_album() != null && store_info.getStore_album().size() > 0) {
                Glide.with(getApplicationContext()).load(store_info.getStore_album().get(0))
                        .apply(new RequestOptions().transform(new GlideRoundTransform(this, 5))).into(ivPicture);
            }
        }
        if (data.getService_info() != null) {
            tvInfoName.setText(data.getService_info().getRealname());
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On every edit the trimmed text and the limit 200 go to Utils.setTextSize, so
                // leading and trailing spaces are not passed on.
                Utils.setTextSize(s.toString().trim(), tvSize, 200);
            }
        });
        // Called once with empty text so the counter is filled before the user types anything.
        Utils.setTextSize("", tvSize, 200);
        setPicListData();
    }

    private void setPicListData() {
        rvPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterPic = new AdapterPic(this, mPiclist, 0);
        rvPic.setAdapter(adapterPic);
        adapterPic.setOnItemClickLitener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a click on the delete icon changes anything; removing one picture always
                // leaves fewer than six, so the add button is shown again.
                if (view.getId() == R.id.iv_delete) { //点击删除按钮
                    mPiclist.remove(position);
                    adapterPic.notifyDataSetChanged();
                    ivPic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.iv_pic, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_pic:
                // 最多 6 张
                PictureSelectorConfig.commodityDetailsPic(this, 6 - mPiclist.size());
                break;
            case R.id.btn_commit:
                // The rating is truncated, so 3.5 becomes 3 and 0.5 becomes 0, which is refused
                // like no rating at all.
                int mark = (int) ratingBar.getRating();
                String content = etContent.getText().toString().trim();
                if (mark == 0) {
                    ShowToast("请选择评分");
                } else if (content.length() == 0) {
                    ShowToast("请输入评价内容");
                } else {
                    showNetProgessDialog("", true);
                    // The mark goes as text and the pictures as one JSON array string of the
                    // upload results, or an empty string when there are none.
                    requestData.requestCreateComment(requestCreateComment, this, this, data.getStore_project_id(),
                            "" + mark, content, mPiclist.size() == 0 ? "" : new Gson().toJson(mPiclist));
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        try {
            JSONObject object = new JSONObject(result);
            if (requestCode == requestCreateComment) {
                // Code 1 means success and closes the screen; any other code shows the server's
                // msg and keeps the input.
                if (object.getInt("code") == 1) {
                    ShowToast("评价成功");
                    finish();
                } else {
                    ShowToast(object.getString("msg"));
                }
            } else if (requestCode == requestPostFile && object.getInt("code") == 1) {
                // A successful upload adds the returned data string; at the sixth picture the add
                // button is hidden so no more can be picked.
                mPiclist.add(object.getString("data"));
                adapterPic.notifyDataSetChanged();
                if (mPiclist.size() == 6) {
                    ivPic.setVisibility(View.GONE);
                }
            } else if (requestCode == requestPostFile) {
                ShowToast(object.getString("msg"));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON or lacks a key is only logged; the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择返回 20002：逐张上传压缩后的图片
        if (resultCode == RESULT_OK && requestCode == 20002) {
            // A cancelled picker, or a result with another request code, is ignored.
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : mList) {
                // Items that are not compressed are skipped without notice; each upload reply is
                // handled on its own in onSuccess, so pictures are listed in the order the replies
                // arrive.
                if (localMedia.isCompressed()) {
                    showNetProgessDialog("", true);
                    requestData.requestPostFile(requestPostFile, this, this, new File(localMedia.getCompressPath()));
                }
            }
        }
    }
}
