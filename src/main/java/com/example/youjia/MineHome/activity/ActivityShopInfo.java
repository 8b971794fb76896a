/*
 * Shows one store's details, fetched by the store_id extra, and lets the user edit or delete that
 * store. init reads the extras and, for type 1, hides the action buttons, the license row and the
 * state label; loadData then sends the detail request, and onSuccess fills the text fields,
 * license image and photo banner from the parsed ShopListBean. Editing opens ActivityStoreAt with
 * request code 33 and refetches when it returns result 11. Deleting asks for confirmation first
 * and closes the screen once the server reports success. Every response arrives through the shared
 * onSuccess callback and is told apart by its request code.
 */
package com.example.youjia.MineHome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ShopListBean;
import com.example.youjia.MineHome.adapter.AdapterShopList;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.activity.ActivityStoreAt;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShopInfo extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.cb_home)
    ConvenientBanner cbHome;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_add_yinye)
    ImageView ivAddYinye;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_yingye)
    LinearLayout ll_yingye;
    @BindView(R.id.ll_all_button)
    LinearLayout ll_all_button;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * Last store bean parsed from the detail response; null until the first successful load, and
     * handed to the editor as it stands.
     */
    private ShopListBean data;//门店信息
    private Gson gson;
    /**
     * Request codes sent with each call and matched in onSuccess; 11 also serves as the result
     * code that triggers a refetch in onActivityResult.
     */
    private static final int requestGetFind = 11;
    private static final int requestStoresDel = 1234;
    private RequestData requestData = new RequestIntentData();
    /**
     * Photo URLs for the banner, cleared at the start of each detail response so a refetch
     * replaces the list rather than appending to it.
     */
    private List<String> mData = new ArrayList<>();//门店图片
    private int store_id;
    private int type;

    @Override
    public void init() {
        tvTitleName.setText("门店详情");
        btnCommit.setText("编辑门店信息");
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, and that 0 is then sent as the store id.
        store_id = intent.getIntExtra("store_id", 0);
        type = intent.getIntExtra("type", 0);
        // Type 1 is a view-only mode: the state label hidden here stays hidden after loading too,
        // because onSuccess checks type again.
        if (type == 1) {
            ll_all_button.setVisibility(View.GONE);
            ll_yingye.setVisibility(View.GONE);
            tv_state.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        showNetProgessDialog("", true);
        requestData.requestGetFind(requestGetFind, this, this, store_id);
        // onSuccess parses with this instance, so it must be set before any detail response is
        // handled.
        gson = new Gson();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_shop_info_layout;
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        if (requestCode == requestGetFind) {
            mData.clear();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any code other than 1 shows the server message and closes the screen instead of
                // leaving the fields empty.
                if (1 == jsonObject.getInt("code")) {
                    data = gson.fromJson(jsonObject.getJSONObject("data").toString(), ShopListBean.class);
                    tvShopName.setText(data.getStore_name());
                    tvBrand.setText(data.getStore_brand());
                    // Province, city and area are joined with no separator.
                    tvCity.setText(data.getProvince() + data.getCity() + data.getArea());
                    tvAddress.setText(data.getLoctions());
                    tv_remark.setText(data.getStore_porfiels());
                    Glide.with(getApplicationContext())
                            .load(data.getLicense_pic())
                            .into(ivAddYinye);
                    mData.addAll(data.getStore_album());
                    // The state label shows only for state 30 with a non-empty audit remark, and
                    // never in type 1. Every other case hides it, and no text is set on it here.
                    if (type != 1 && data.getState() == 30) {
                        if (data.getAudit_remark()!=null&&data.getAudit_remark().length()>0) {
                            tv_state.setVisibility(View.VISIBLE);
                        }else {
                            tv_state.setVisibility(View.GONE);
                        }
                    }else {
                        tv_state.setVisibility(View.GONE);
                    }
                    setTitle();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (requestCode==requestStoresDel){
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (1 == jsonObject.getInt("code")) {
                    ShowToast("删除成功");
                    finish();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the banner from mData on every call, so a refetch shows the new photo list; it
     * advances on its own every 5000 ms with a 1000 ms slide.
     */
    private void setTitle() {
        cbHome.setPages(new CBViewHolderCreator<AdapterShopList>() {
            @Override
            public AdapterShopList createHolder() {
                return new AdapterShopList();
            }
        }, mData)
                .setPageIndicator(new int[]{R.mipmap.icon_banner_wx, R.mipmap.icon_banner_dq})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbHome.startTurning(5000);
        cbHome.setScrollDuration(1000);
    }

    @OnClick({R.id.tv_back, R.id.btn_commit, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Opens the editor in its type 1 mode with the loaded bean and the store id; the
                // result comes back in onActivityResult under request code 33.
                Intent intent = new Intent(this, ActivityStoreAt.class);
                intent.putExtra("type", 1);
                intent.putExtra("dataBean", data);
                intent.putExtra("store_id", store_id);
                startActivityForResult(intent, 33);
                break;
            case R.id.btn_reset:
                CandelData("确定要删除该门店吗");
                break;
        }
    }

    /**
     * 确认后删除门店
     */
    private void CandelData(String msg) {
        // Only a confirm sends the delete request, with the progress dialog shown until onSuccess
        // handles code 1234; cancelling just dismisses the dialog.
        new CommomDialog(this, R.style.dialog, msg,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            showNetProgessDialog("", true);
                            requestData.requestStoresDel(requestStoresDel, ActivityShopInfo.this, ActivityShopInfo.this,store_id);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示").show();
    }

    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when the editor finishes with result code 11; any other result, a back
        // press included, leaves the shown data unchanged.
        if (requestCode == 33&&resultCode==requestGetFind) {
            requestData.requestGetFind(requestGetFind, this, this,store_id);
        }
    }

}
