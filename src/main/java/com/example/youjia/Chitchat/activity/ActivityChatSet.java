/*
 * Chat settings screen for one contact, whose uid arrives as the "uid" Intent extra. The screen
 * shows the contact's profile and has switches for pin-to-top and blacklist, plus actions to
 * delete the contact or report them. Every change is sent through RequestIntentData. The reply
 * comes back in onSuccess, keyed by the request code, and most paths end by reloading the profile
 * with postData. That reload is what resets the switches and the cached sort and is_black_house
 * flags to the server's state. Turning a setting on goes through the confirmation dialog in
 * CandelData. Turning it off sends the request directly.
 */
package com.example.youjia.Chitchat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.GlideRoundTransform;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityChatSet extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.switch_zhiding)
    Switch switchZhiding;
    @BindView(R.id.switch_hei)
    Switch switchHei;
    @BindView(R.id.tv_delete_name)
    TextView tvDeleteName;
    @BindView(R.id.tv_inform)
    TextView tvInform;
    /**
     * All network calls go through this object. Results come back to onSuccess with the request
     * code that was passed in.
     */
    private RequestData requestData=new RequestIntentData();
    private String uid;

    /**
     * Holds only the contact's uid. It is serialised with Gson into a one-element JSON array as
     * the blacklist request's id list.
     */
    private List<String> ListId=new ArrayList<>();
    private Gson gson;
    /**
     * Pin state last read from the server: 0 means not pinned, any other value means pinned. It
     * decides whether a switch tap asks for confirmation.
     */
    private int sort;
    /**
     * Blacklist state last read from the server, 0 meaning not blacklisted. It is refreshed only
     * by the profile reply.
     */
    private int is_black_house;
    /**
     * These four constants are the request codes that onSuccess switches on, so each must stay
     * distinct. requestFriendsDelete is also used as the activity result code.
     */
    private static final int requestHandleTop=11;
    private static final int requestBlackHouse=21;
    private static final int requestFriendsDelete=123;
    private static final int requestGetTouser=12314;
    @Override
    protected int getContentId() {
        return R.layout.activity_chat_set_layout;
    }

    @Override
    public void init() {
        uid=getIntent().getStringExtra("uid");
        tvTitleName.setText("聊天设置");
        ListId.add(uid);
        // The progress dialog is shown before the first profile load; the profile request is sent
        // at the end of init.
        showNetProgessDialog("",true);
        gson=new Gson();



        // By the time onClick runs the Switch has already toggled itself. When is_black_house is 0
        // the user is asked to confirm adding to the blacklist. Otherwise removal is sent straight
        // away with value 0.
        switchHei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_black_house==0){
                    CandelData("加入黑名单，你将不在收到对方的消息",0);
                }else {
                    showNetProgessDialog("",true);
                    requestData.requestBlackHouse(requestBlackHouse,ActivityChatSet.this,ActivityChatSet.this,gson.toJson(ListId),0);
                }
            }
        });

        switchZhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the blacklist switch: pinning (sort 0) needs confirmation
                // through dialog type 2, while unpinning sends value 0 at once.
                if (sort==0){
                    CandelData("确定要置顶吗？",2);
                }else {
                    showNetProgessDialog("",true);
                    requestData.requestHandleTop(requestHandleTop,ActivityChatSet.this,ActivityChatSet.this,uid,0);
                }

            }
        });
        postData();
    }

    /**
     * Reloads the contact's profile. It is called after every change, successful or not, so the
     * switches show the server's state.
     */
    private void postData(){
        requestData.requestGetTouser(requestGetTouser,this,this,uid);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode){
            case requestHandleTop:
                try {
                    JSONObject jo=new JSONObject(result);
                    // A code of 1 means success. Both outcomes still call postData, so a refused
                    // change puts the switch back to the server's value.
                    if (jo.getInt("code")==1){
                        ShowToast("设置成功");
                        postData();
                    }else {
                        ShowToast(jo.getString("msg"));
                        postData();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case requestBlackHouse:
                try {
                    JSONObject jo=new JSONObject(result);
                    if (jo.getInt("code")==1){
                        ShowToast("操作成功");
                        postData();
                    }else {
                        ShowToast(jo.getString("msg"));
                        postData();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case requestFriendsDelete:
                try {
                    JSONObject jo=new JSONObject(result);
                    if (jo.getInt("code")==1){
                        ShowToast("删除成功");
                        // Result code 123 tells the calling screen the contact was removed before
                        // this screen closes.
                        setResult(requestFriendsDelete);
                        finish();
                    }else {
                        ShowToast(jo.getString("msg"));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            case requestGetTouser:
                try {
                    JSONObject jo=new JSONObject(result);
                    if (jo.getInt("code")==1){
                        JSONObject data=jo.getJSONObject("data");
                        String avatar=data.getString("avatar");
                        String realname=data.getString("realname");
                        String ident=data.getString("ident");
                        tvUserName.setText(realname);
                        tvUserType.setText(ident);
                        Glide.with(getApplicationContext()).load(avatar).apply(new RequestOptions().error(R.mipmap.icon_moren).transform(new GlideRoundTransform(this,5)))
                                .into(ivHead);
                        // Caching these two values decides whether the next switch tap asks for
                        // confirmation or sends the request directly.
                        is_black_house=data.getInt("is_black_house");
                        sort=data.getInt("sort");
                        if (is_black_house==0){
                            switchHei.setChecked(false);
                        }else {
                            switchHei.setChecked(true);
                        }
                        if (sort==0){
                            switchZhiding.setChecked(false);
                        }else {
                            switchZhiding.setChecked(true);
                        }
                    }else {
                        ShowToast(jo.getString("msg"));
                        // If the profile cannot be loaded, the screen closes rather than showing
                        // switches with unknown state.
                        finish();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;

        }
    }

    @OnClick({R.id.tv_back, R.id.tv_delete_name, R.id.tv_inform})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Goes through the confirmation dialog with type 1, which sends the delete request.
            case R.id.tv_delete_name://删除好友
                CandelData("確定要刪除该联系人吗",1);
                break;
            case R.id.tv_inform:
                Intent intent=new Intent(this,ActivityToReportComplaints.class);
                intent.putExtra("uid",uid);
                startActivity(intent);
                break;
        }
    }

    /**
     * type selects the confirmed action: 0 adds to the blacklist with value 10, 1 deletes the
     * contact, and any other value (2 from the pin switch) pins with value 10. Cancelling calls
     * postData to undo the switch's own toggle. For example, tapping the blacklist switch while
     * is_black_house is 0 turns it on. Cancelling reloads is_black_house = 0, and the reply sets
     * the switch back to unchecked.
     */
    private void CandelData(String title, final int type) {
        new CommomDialog(this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    showNetProgessDialog("",true);
                    if (type==0){
                        requestData.requestBlackHouse(requestBlackHouse,ActivityChatSet.this,ActivityChatSet.this,gson.toJson(ListId),10);
                    }else if (type==1){
                        requestData.requestFriendsDelete(requestFriendsDelete,ActivityChatSet.this,ActivityChatSet.this,uid);
                    }else {
                        requestData.requestHandleTop(requestHandleTop,ActivityChatSet.this,ActivityChatSet.this,uid,10);
                    }
                    // Returning here skips the cancel branch's reload, because the request's reply
                    // in onSuccess performs its own reload or finish.
                    return;
                }
                dialog.dismiss();
                postData();
            }
        }).setTitle("温馨提示").show();
    }
}
