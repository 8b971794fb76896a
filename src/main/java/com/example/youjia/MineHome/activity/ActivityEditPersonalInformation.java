/*
 * Shows the signed-in user's avatar, real name, phone and gender, and lets the user change the
 * avatar, name or gender. All server replies come back through onSuccess and are told apart by
 * request code. The details reply fills the mobile, gender, realname and avatar fields. Every edit
 * path ends in UpdateUserInformation, which sends the current realname, gender and avatar
 * together. A successful edit then reloads the details, so the screen shows what the server
 * stored.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEditPersonalInformation extends BaseActivity {
    private Gson gson;
    /**
     * These request codes must stay distinct, because onSuccess picks its branch by code alone.
     */
    private final static int requestGetUserDetails = 0X0B;
    private final static int requestPostFile=0X7B;
    private final static int requestEditPersonalDatea=0X17;
    private RequestData requestData=new RequestIntentData();
    private String mobile;
    /**
     * Holds 10 or 20, set from the picker's first or second entry in ChooseSexType or taken from
     * the details reply.
     */
    private int gender;
    private String realname;
    private String avatar;
    /**
     * Picker entries. The entry's index decides the gender code, so their order matters.
     */
    private List<String>mSexList = new ArrayList<String>();

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;


    @Override
    public void init() {
        tvTitleName.setText("个人信息");
        requestData.requestGetUserDetails(requestGetUserDetails,this,this);
        gson=new Gson();


        // Clearing first keeps the list at exactly two entries if init runs again.
        mSexList.clear();
        mSexList.add("男");
        mSexList.add("女");
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode){
            case requestGetUserDetails:{
                BossUserEntity entity=gson.fromJson(result, BossUserEntity.class);
                // Only code 1 updates the views and cached fields; any other reply leaves the
                // screen as it was.
                if (entity.getCode()==1){
                    BossUserEntity.DataBean.UserInfoBean bean=entity.getData().getUser_info();
                    // The avatar is drawn with a rounded transform of radius 5 and falls back to
                    // the default icon if loading fails.
                    Glide.with(getApplicationContext()).load(bean.getAvatar())
                            .apply(new RequestOptions().transform(new GlideRoundTransform(this,5))
                            .error(R.mipmap.icon_moren))
                            .into(ivHead);
                    // These cached values are what later edit requests send and what the name and
                    // phone screens receive.
                    mobile=bean.getMobile();
                    tvUserName.setText(bean.getRealname());
                    tvUserPhone.setText(bean.getMobile());
                    tvUserSex.setText(bean.getGender_text());
                    gender=bean.getGender();
                    realname=bean.getRealname();
                    avatar=bean.getAvatar();
                }
            }break;
            // Avatar upload reply: data holds the stored image reference. It replaces avatar and
            // is saved at once with the current name and gender.
            case requestPostFile:{
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.getInt("code")==1){
                        avatar=jsonObject.getString("data");
                        UpdateUserInformation();
                    }else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }break;
            // A successful edit re-requests the details, which run through the first branch again
            // to refresh every field.
            case requestEditPersonalDatea:{
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.getInt("code")==1){
                        ShowToast("信息更新成功");
                        requestData.requestGetUserDetails(requestGetUserDetails,this,this);
                    }else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }break;
        }
    }

    /**
     * Builds a one-level picker over data. Only the first index is used, and the pick is written
     * into textView.
     */
    private void ChooseSexType(final List<String> data, final TextView textView){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(data.get(options1));
                textView.setTextColor(Color.parseColor("#333333"));
                // Index 0 becomes 10 and index 1 becomes 20. The list holds only these two
                // entries, so gender always changes on a pick.
                if (options1==0){
                    gender=10;
                }else if (options1==1){
                    gender=20;
                }

                // The change is saved as soon as an entry is picked; there is no separate confirm
                // step.
                UpdateUserInformation();
            }
        }).build();

        pvOptions.setPicker(data);
        pvOptions.show();
    }

    @OnClick({R.id.tv_back, R.id.iv_head, R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_user_sex})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_head:
                // Opens a single-image picker. onActivityResult handles the chosen image under
                // request code 188.
                PictureSelectorConfig.initSingleConfig(this);
                break;
            case R.id.tv_user_name:
                intent=new Intent(this,ActivityEdiUserName.class);
                intent.putExtra("realname",realname);
                // The result is accepted only when requestCode and resultCode are both 12, not
                // RESULT_OK.
                startActivityForResult(intent, 12);
                break;
            case R.id.tv_user_phone:
                intent=new Intent(this,ActivityEdiPhoneNumber.class);
                intent.putExtra("mobile",mobile);
                // Started without a result, so a new phone number shows here only after a later
                // details reload.
                startActivity(intent);
                break;
            case R.id.tv_user_sex:
                ChooseSexType(mSexList,tvUserSex);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==188){
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and its compressed file is what gets uploaded.
            LocalMedia m= result.get(0);
            String compressPath = m.getCompressPath();
            //开始上传图片
            requestData.requestPostFile(requestPostFile,this,this,new File(compressPath));
        }else if (requestCode==12&&resultCode==12){
            realname = data.getStringExtra("realname");
            UpdateUserInformation();
        }

    }

    private void UpdateUserInformation() {
        // Sends the uid from stored user info plus the cached realname, gender and avatar; the
        // other fields are sent as empty strings.
        showNetProgessDialog("", true);
        requestData.requestEditPersonalDatea(requestEditPersonalDatea, this, this, SPEngine.getSPEngine().getUserInfo().getUid(), realname, gender, "", avatar, "", "","","");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_edit_personal_information_layout;
    }
}
