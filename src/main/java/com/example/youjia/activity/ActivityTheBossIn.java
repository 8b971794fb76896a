/*
 * Collects a name, gender, avatar and shop list, then submits them with requestRegisterStore; the
 * skip path instead sends requestAffirmIdent and opens MainActivity. init sets the title bar
 * texts, attaches an adapter backed by mShopList to the RecyclerView and listens for gender
 * changes. Shops are added, edited or removed through ActivityStoreAt under request code 33, and
 * onActivityResult applies result codes 11, 12 and 13 to mShopList. Choosing an avatar uploads it,
 * and a successful upload reply fills headUrl, which commit requires. Each network reply in this
 * class comes back through onSuccess, keyed by the request constants.
 */
package com.example.youjia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ShopListBean;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.example.youjia.adapter.AdapterShopList;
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
 * Implements OnCheckedChangeListener itself so init can register this activity on rg_type; the
 * callback only records a gender code.
 */
public class ActivityTheBossIn extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_add_head)
    ImageView ivAddHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.tv_addServe)
    TextView tvAddServe;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Request codes passed to requestData and matched again in onSuccess to tell the replies
     * apart, so the three values must stay distinct.
     */
    private static final int requestPostFile = 13;
    private static final int requestRegisterStore = 12;
    private static final int requestAffirmIdent = 213;
    /**
     * The adapter renders this same list object, so every add, edit or removal here must be
     * followed by notifyDataSetChanged; commit serializes the whole list to JSON.
     */
    private List<ShopListBean> mShopList = new ArrayList<>();
    private AdapterShopList shopList;
    /**
     * Set only from a successful upload reply; it stays null until then, and commit refuses to
     * send while it is null.
     */
    private String headUrl;
    private RequestData requestData = new RequestIntentData();
    /**
     * The row tapped most recently; result codes 12 and 13 edit or remove this exact object.
     */
    private ShopListBean shopListBean;
    /**
     * Stays 0 until a radio button is checked, then holds 10 or 20 from onCheckedChanged; commit
     * treats 0 as no selection.
     */
    private int gender;

    @Override
    protected int getContentId() {
        return R.layout.activity_the_boss_in_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("完善信息");
        tvTitleRight.setText("跳过");
        btnCommit.setText("提交");
        // Creates the shopList adapter, which onActivityResult relies on when it calls
        // notifyDataSetChanged.
        setShopListData();
        rg_type.setOnCheckedChangeListener(this);
    }

    private void setShopListData() {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        rvShop.setLayoutManager(linearLayoutManager);
        shopList = new AdapterShopList(this, mShopList);
        rvShop.setAdapter(shopList);
        shopList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Remembers the tapped row so an edit or delete result can be applied to it later;
                // the row is sent to ActivityStoreAt together with type 1.
                shopListBean = mShopList.get(position);
                startActivityForResult(new Intent(ActivityTheBossIn.this, ActivityStoreAt.class)
                        .putExtra("dataBean", shopListBean).putExtra("type", 1), 33);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Shows a confirm dialog with the given message. Only confirming sends requestAffirmIdent with
     * 20, whose reply is handled in onSuccess; cancelling just closes the dialog.
     */
    private void CandelData(String str) {
        new CommomDialog(this, R.style.dialog, str, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    showNetProgessDialog("", true);
                    requestData.requestAffirmIdent(requestAffirmIdent, ActivityTheBossIn.this, ActivityTheBossIn.this, 20);
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示").show();
    }

    @OnClick({R.id.tv_back, R.id.tv_title_right, R.id.iv_add_head, R.id.tv_addServe, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_right:
                CandelData("确定要跳过吗，跳过之后身份将无法在修改");
                break;
            case R.id.iv_add_head:
                PictureSelectorConfig.initSingleConfig(this);
                break;
            case R.id.tv_addServe:
                // Opens the store screen without a dataBean; a shop returned with result code 11
                // is appended to the list.
                startActivityForResult(new Intent(this, ActivityStoreAt.class), 33);
                break;
            case R.id.btn_commit:
                // Validation stops at the first missing item, in this order: name, then gender,
                // then an uploaded avatar, each with its own toast. For example, a name and a
                // gender with no finished upload leave headUrl null and block the request.
                String name = etName.getText().toString().trim();
                if (name.length() == 0) {
                    ShowToast("请输入姓名");
                    break;
                }
                if (gender == 0) {
                    ShowToast("请选择性别");
                    break;
                }
                if (headUrl == null) {
                    ShowToast("请上传头像");
                    break;
                }
                showNetProgessDialog("", false);
                // The shop list goes out as a JSON array built by Gson from mShopList, so an empty
                // list is sent as [].
                requestData.requestRegisterStore(requestRegisterStore, this, this
                        , name, headUrl, "", new Gson().toJson(mShopList), gender);
                break;
        }
    }

    /**
     * Dispatches each reply by request code. Every branch parses a JSON object with an integer
     * code: 1 takes the success path and any other value shows the msg field. A reply that cannot
     * be parsed is only printed, and state is left as it was.
     */
    @Override
    public void onSuccess(int requestCode, String info) {
        super.onSuccess(requestCode, info);
        switch (requestCode) {
            case requestPostFile:
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // The data string becomes what commit sends as the avatar. A failed upload
                        // leaves any earlier headUrl in place even though the preview already
                        // shows the new image.
                        headUrl = jsonObject.getString("data");
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestRegisterStore:
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(info);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // Stores ident 20 in the cached user info before opening the success
                        // screen; this activity is not finished here.
                        SPEngine.getSPEngine().getUserInfo().setIdent(20);
                        startActivity(new Intent(this, ActivityInSuccess.class).putExtra("type", 1));
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestAffirmIdent:
                JSONObject json = null;
                try {
                    json = new JSONObject(info);
                    int code = json.getInt("code");
                    if (code == 1) {
                        ShowToast("操作成功");
                        // The cached ident, login flag and user type are all updated before
                        // MainActivity starts, and this screen then finishes.
                        SPEngine.getSPEngine().getUserInfo().setIdent(20);
                        SPEngine.getSPEngine().setIsLogin(true);
                        SPEngine.getSPEngine().getUserInfo().setUserType(1);
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        ShowToast(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33 && resultCode == 11) {
            ShopListBean b = (ShopListBean) data.getSerializableExtra("dataBean");
            mShopList.add(b);
            shopList.notifyDataSetChanged();
        } else if (requestCode == 33 && resultCode == 12) {
            ShopListBean b = (ShopListBean) data.getSerializableExtra("dataBean");
            // Fields are copied onto the existing object rather than replacing it, so the row
            // keeps its position in mShopList and the adapter's reference stays valid.
            shopListBean.setArea(b.getArea());
            shopListBean.setCity(b.getCity());
            shopListBean.setLicense_pic(b.getLicense_pic());
            shopListBean.setLoctions(b.getLoctions());
            shopListBean.setProvince(b.getProvince());
            shopListBean.setStore_album(b.getStore_album());
            shopListBean.setStore_brand(b.getStore_brand());
            shopListBean.setStore_name(b.getStore_name());
            shopListBean.setStore_porfiels(b.getStore_porfiels());
            shopList.notifyDataSetChanged();
        } else if (requestCode == 33 && resultCode == 13) {
            // remove(Object) drops the first element equal to shopListBean and does nothing if
            // none matches.
            mShopList.remove(shopListBean);
            shopList.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used. Its compressed path is both previewed in
            // ivAddHead and uploaded, but headUrl is set only when the upload reply succeeds.
            String compressPath = selectList.get(0).getCompressPath();
            Glide.with(getApplicationContext()).load(compressPath).into(ivAddHead);
            requestData.requestPostFile(requestPostFile, this, this, new File(compressPath));
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId other than the two buttons leaves gender unchanged.
        switch (checkedId) {
            case R.id.rb_boy:
                gender = 10;
                break;
            case R.id.rb_girl:
                gender = 20;
                break;
        }
    }
}
