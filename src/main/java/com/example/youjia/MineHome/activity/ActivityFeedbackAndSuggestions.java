/*
 * Collects a written feedback message, or a report when the "type" extra is 1, with up to six
 * pictures, and submits it to the server. Pictures are picked and each compressed file is uploaded
 * on its own; the path in each upload reply is added to mPiclist, which the horizontal adapter
 * displays. Submitting sends category 20 for a report or 10 otherwise, with the picture paths as a
 * JSON array string, or an empty string when there are none. Replies arrive in onSuccess by
 * request code, and a successful submit closes the screen.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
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

public class ActivityFeedbackAndSuggestions extends BaseActivity {

    /**
     * onSuccess tells replies apart by these two codes, so they must differ.
     */
    private final static int requestPostFile=0X70;
    private final static int requestCreateFeedback=12222;

    private RequestData requestData=new RequestIntentData();
    private AdapterPic adapterPic;
    private ArrayList<String>mPiclist=new ArrayList<>();
    /**
     * Defaults to 0 when the extra is missing, which selects plain feedback mode.
     */
    private int type;
    /**
     * Start empty so plain feedback sends empty title and uid; report mode overwrites both from
     * the intent.
     */
    private String uid="",title="";

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    public void init() {
        tvTitleName.setText("反馈与建议");
    }

    @Override
    public void loadData() {
        super.loadData();
        // The picture list and text counter are set up before the mode is read, so both modes
        // share them.
        setPicListData();
        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);

        if (type==1){
            tvTitleName.setText("举报证据");
            uid=intent.getStringExtra("uid");
            title=intent.getStringExtra("title");
            tv_title.setText("举报原因："+title);
            tv_type.setText("举报具体说明");
        }else {
            // Outside report mode there is no reason line, so that row is hidden.
            tv_title.setVisibility(View.GONE);
        }

        btnCommit.setText("提  交");
    }

    private void setPicListData() {
        LinearLayoutManager l = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_pic.setLayoutManager(l);
        // The adapter is given mPiclist itself, so removals and additions show after
        // notifyDataSetChanged without a new adapter.
        adapterPic = new AdapterPic(this, mPiclist, 0);
        rv_pic.setAdapter(adapterPic);
        adapterPic.setOnItemClickLitener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the delete icon act; other taps on an item do nothing.
                if (view.getId() == R.id.iv_delete) {
                    mPiclist.remove(position);
                    adapterPic.notifyDataSetChanged();

                    // A delete always leaves fewer than six pictures, so the add button comes
                    // back; for example, removing from six shows "5/6".
                    ivAddPic.setVisibility(View.VISIBLE);
                    tvPicCount.setText(mPiclist.size()+"/6");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is fed trimmed text, so spaces at either end do not count toward the
                // 500 limit.
                String result=s.toString().trim();
                Utils.setTextSize(result, tvSize, 500);
            }
        });
        // Runs once at setup so the counter is correct before the first keystroke.
        String result=etRemark.getText().toString().trim();
        Utils.setTextSize(result, tvSize, 500);
    }


    @OnClick({R.id.tv_back, R.id.iv_add_pic, R.id.btn_commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_add_pic:
                // The picker quota is the room left; with 4 pictures listed, at most 2 more can be
                // chosen.
                PictureSelectorConfig.commodityDetailsPic(this,6-mPiclist.size());
                break;
            case R.id.btn_commit:
                String content = etRemark.getText().toString().trim();
                // Whitespace-only input trims to length 0 and is refused without a request.
                if (content.length()==0){
                    ShowToast("请输入内容");
                }else {
                    showNetProgessDialog("",true);
                    // Four calls differ only in category (20 for a report, 10 otherwise) and
                    // pictures; Gson turns the list ["a","b"] into the string ["a","b"].
                    if (mPiclist.size()==0){
                        if (type==1){
                            requestData.requestCreateFeedback(requestCreateFeedback,this,this,20,title,content,"",uid);
                        }else {
                            requestData.requestCreateFeedback(requestCreateFeedback,this,this,10,title,content,"",uid);
                        }
                    }else {
                        if (type==1){
                            requestData.requestCreateFeedback(requestCreateFeedback,this,this,20,title,content,new Gson().toJson(mPiclist),uid);
                        }else {
                            requestData.requestCreateFeedback(requestCreateFeedback,this,this,10,title,content,new Gson().toJson(mPiclist),uid);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode){
            // Several uploads can be in flight at once, so paths are added in the order their
            // replies arrive.
            case requestPostFile:{
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.getInt("code")==1){
                        String path=jsonObject.getString("data");
                        // Each successful upload adds one path while fewer than 6 are listed. At 6
                        // the add button hides, matching the 6 - size quota.
                        if (mPiclist.size()<6){
                            mPiclist.add(path);
                        }
                        // The adapter is refreshed even when the path was not added at the limit;
                        // the count text always shows the actual list size.
                        adapterPic.notifyDataSetChanged();
                        if (mPiclist.size()==6){
                            ivAddPic.setVisibility(View.GONE);
                        }
                        tvPicCount.setText(mPiclist.size()+"/6");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }break;
            case requestCreateFeedback:{
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Only code 1 closes the screen; otherwise the server's msg is shown and the
                    // input is kept for another try.
                    if (jsonObject.getInt("code")==1) {
                        ShowToast("提交成功");
                        finish();
                    }else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back under request code 20002; each picked item starts its own
        // upload request.
        if (resultCode == RESULT_OK && requestCode == 20002) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia m : result) {
                // Items without a compressed file are skipped and never uploaded.
                if (m.isCompressed()) {
                    String compressPath = m.getCompressPath();
                    //开始上传图片
                    requestData.requestPostFile(requestPostFile, this, this, new File(compressPath));
                }
            }
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_feedback_and_suggestions_layout;
    }
}
