/*
 * Collects a store's photos (up to three), name, brand, region, street address, business-licence
 * image and description, either to create a store or to edit one. The launching intent's "type"
 * extra picks the mode, and in edit modes init prefills every field from a ShopListBean extra.
 * Images come back from the picture selector in onActivityResult and are uploaded one file per
 * request. onSuccess then stores each returned URL in mPiclist or license_pic. On submit, type 2
 * creates the store on the server, a nonzero store_id updates it, and otherwise the filled bean is
 * handed back to the caller through setResult.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ShopListBean;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.Utils;
import com.example.youjia.adapter.AdapterPic;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityStoreAt extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.ll_choose_site)
    LinearLayout llChooseSite;
    @BindView(R.id.ll_addPhoto)
    RelativeLayout llAddPhoto;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_add_yinye)
    ImageView iv_add_yinye;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.tv_shopBrand)
    EditText tvShopBrand;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * type is read once in init: 0 and 2 open the empty add form, and any other value opens the
     * prefilled edit form. At submit, 2 posts a create request, while 0 or 1 (with store_id 0)
     * pick the result code returned to the caller. store_id stays 0 unless the intent supplies it,
     * and a nonzero value makes submit send an update request.
     */
    private int type, store_id;
    private ShopListBean listBean;

    private CityPicker.Builder newCityPicker;
    private CityPicker build;

    /**
     * Holds the uploaded store photo URLs. The same list object is given to AdapterPic, so every
     * add or remove here must be followed by notifyDataSetChanged. The add button is hidden once
     * the list reaches 3, which is how the three-photo limit is kept.
     */
    private ArrayList<String> mPiclist = new ArrayList<>();
    private AdapterPic adapterPic;

    /**
     * These codes tag network callbacks in onSuccess, and 11 and 12 are also reused as activity
     * result codes when a bean or an update is returned to the caller.
     */
    private static final int requestPostFile = 11;
    private static final int requestYiyePostFile = 12;
    private static final int requestCreateShopData = 121;
    private static final int requestShopUpdateData = 16;

    /**
     * The region parts stay null until the city picker or the edit prefill sets them. Submit
     * refuses a null province or a null license_pic, so these fields double as "chosen yet" flags.
     */
    private String province, city, district,license_pic;

    private RequestData requestData = new RequestIntentData();

    @Override
    public void init() {

        Intent intent = getIntent();
        // A missing extra defaults to 0, the plain add mode.
        type = intent.getIntExtra("type", 0);
        if (type == 0 || type == 2) {
            tvTitleName.setText("添加门店");
            btn_reset.setVisibility(View.GONE);
        } else {
            store_id = intent.getIntExtra("store_id", 0);
            if (store_id != 0)
                btn_reset.setVisibility(View.GONE);
            // Edit mode needs the dataBean extra. Its fields seed both the views and the state
            // used at submit, so an edit saved untouched resends the same values.
            ShopListBean bean = (ShopListBean) intent.getSerializableExtra("dataBean");
            tvTitleName.setText("编辑门店信息");
            etShopName.setText(bean.getStore_name());
            etAddress.setText(bean.getLoctions());
            etRemark.setText(bean.getStore_porfiels());
            tvShopBrand.setText(bean.getStore_brand());
            province = bean.getProvince();
            city = bean.getCity();
            district = bean.getArea();
            tv_address.setText(province + city + district);
            // Existing album URLs fill the list before setPicListData builds the adapter on it, so
            // they appear without a notify.
            mPiclist.addAll(bean.getStore_album());
            tv_count.setText(mPiclist.size() + "/3");
            license_pic = bean.getLicense_pic();
            Glide.with(getApplicationContext()).load(license_pic).into(iv_add_yinye);
            // A full album of 3 hides the add button, matching the same check in onSuccess.
            if (mPiclist.size() == 3)
                ivAddPic.setVisibility(View.GONE);
        }

        btnCommit.setText("提交");
        // Runs after the prefill so the remark counter sees the prefilled text.
        setPicListData();
        initCityPicker();
    }

    /*省市区三联动初始化*/
    private void initCityPicker() {
        /*省市区三联动*/
        newCityPicker = new CityPicker.Builder(this);

        newCityPicker.textSize(20)
                .title("选择门店所在区域")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#000000")
                .confirTextColor("#2b7bff")
                .cancelTextColor("#000000")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false);
        build = newCityPicker.build();
        build.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];

                tv_address.setText(province + city + district);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /*门店照片列表适配数据*/
    private void setPicListData() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_pic.setLayoutManager(manager);
        adapterPic = new AdapterPic(this, mPiclist, 0);
        rv_pic.setAdapter(adapterPic);

        adapterPic.setOnItemClickLitener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the delete icon inside an item act; a tap elsewhere on a photo does
                // nothing. Removing a photo always leaves fewer than 3, so the add button is shown
                // again and the counter drops, for example from 3/3 to 2/3.
                if (view.getId() == R.id.iv_delete) {
                    mPiclist.remove(position);
                    adapterPic.notifyDataSetChanged();
                    ivAddPic.setVisibility(View.VISIBLE);
                    tv_count.setText(mPiclist.size() + "/3");
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the trimmed remark against a limit of 200 on each edit.
                Utils.setTextSize(s.toString().trim(), tvSize, 200);
            }
        });
        // Called once directly because the watcher fires only on later edits, so without this call
        // a prefilled remark would leave the counter unset.
        Utils.setTextSize(etRemark.getText().toString().trim(), tvSize, 200);
    }

    @OnClick({R.id.tv_back, R.id.tv_title_right, R.id.iv_add_pic, R.id.btn_reset, R.id.iv_add_yinye, R.id.ll_choose_site, R.id.ll_addPhoto, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_add_pic:
                // Asks the selector for only the free slots. For example, 1 stored photo allows 2
                // more, so a single pick cannot push the album past 3.
                PictureSelectorConfig.commodityDetailsPic(this, 3 - mPiclist.size());
                break;
            case R.id.btn_reset:
                Intent intent = new Intent();
                // Returns result code 13 with no data. The button is hidden in types 0 and 2 and
                // whenever store_id is nonzero, so it shows only in edit mode with store_id 0.
                setResult(13);
                finish();
                break;
            case R.id.iv_add_yinye:
                PictureSelectorConfig.initHeadPic(this, false);
                break;
            case R.id.ll_choose_site:
                build.show();
                break;
            case R.id.btn_commit:
                String remark = etRemark.getText().toString().trim();//店铺简介
                String address = etAddress.getText().toString().trim();//详细地址
                String shopName = etShopName.getText().toString().trim();//门店名称
                String brandName = tvShopBrand.getText().toString().trim();//门店品牌
                // Checks run in a fixed order and only the first failing one is toasted. For
                // example, a form missing both name and licence reports only the name.
                if (mPiclist.size() == 0) {
                    ShowToast("请上传门店照片");
                } else if (shopName.length() == 0) {
                    ShowToast("请输入店铺名称");
                } else if (brandName.length() == 0) {
                    ShowToast("请输入门店品牌");
                }else if (province == null) {
                    ShowToast("请选择门店区域");
                } else if (address.length() == 0) {
                    ShowToast("请输入详细地址");
                } else if (license_pic == null) {
                    ShowToast("请上传门店营业执照");
                } else if (remark.length() == 0) {
                    ShowToast("请输入店铺简介");
                } else {
                    if (type == 2) {
                        showNetProgessDialog("", true);
                        // The album is sent as a JSON array string of the URLs, built by Gson.
                        requestData.requestCreateShopData(requestCreateShopData, this, this, new Gson().toJson(mPiclist),
                                shopName, license_pic, brandName, remark, province, city, district, address);
                    } else {
                        if (store_id != 0) {
                            showNetProgessDialog("", true);
                            requestData.requestShopUpdateData(requestShopUpdateData, this, this,
                                    store_id, new Gson().toJson(mPiclist),
                                    shopName, license_pic, brandName, remark, province, city, district, address);
                        } else {
                            // With no store_id nothing is sent to the server; the caller receives
                            // the bean instead. The result code follows type: 11 for 0 and 12 for
                            // 1. Any other type finishes without setting a result.
                            listBean = new ShopListBean(mPiclist, shopName, license_pic, brandName, remark, address, province, city, district);
                            Intent intent1 = new Intent();
                            intent1.putExtra("dataBean", listBean);
                            if (type == 0) {
                                setResult(requestPostFile, intent1);
                            } else if (type == 1) {
                                setResult(requestYiyePostFile, intent1);
                            }
                            finish();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @BindView fields stay null until this bind, so code that touches the views must run
        // after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_store_at_layout;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void onSuccess(int CallBackCode, String result) {
        super.onSuccess(CallBackCode, result);
        // CallBackCode is the code passed when the request was started, so each branch parses the
        // reply of one request kind. Every branch expects JSON with an integer "code", where 1
        // means success. A malformed body only prints the stack trace and leaves the state
        // unchanged.
        switch (CallBackCode) {
            case requestPostFile:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        String data = jsonObject.getString("data");
                        // Each successful upload appends one URL, so photos from a multi-pick join
                        // the album in the order their replies arrive. A non-1 code drops that
                        // photo without a message.
                        mPiclist.add(data);
                        adapterPic.notifyDataSetChanged();
                        if (mPiclist.size() == 3)
                            ivAddPic.setVisibility(View.GONE);
                        tv_count.setText(mPiclist.size() + "/3");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestYiyePostFile:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        license_pic = jsonObject.getString("data");
                        Glide.with(getApplicationContext()).load(license_pic).into(iv_add_yinye);
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestCreateShopData:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("门店数据提交成功");
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestShopUpdateData:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("编辑成功");
                        // A successful update reports result code 11 to the caller, with no data.
                        setResult(requestPostFile);
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /*相册返回数据*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //门店照片选择返回
                case 20002:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each compressed image is uploaded in its own request. Images not marked as
                    // compressed are skipped and never reach the album.
                    for (LocalMedia media : selectList) {
                        //压缩之后的最终路径
                        if (media.isCompressed()) {
                            final String compressPath = media.getCompressPath();
                            File file = new File(compressPath);
                            requestData.requestPostFile(requestPostFile, this, this, file);
                        }
                    }
                    break;
                case 188:
                    //营业执照图片返回
                    List<LocalMedia> cameraList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected licence image is used. Its compressed path is
                    // uploaded, and the reply sets license_pic in onSuccess.
                    String compressPath = cameraList.get(0).getCompressPath();
                    File file = new File(compressPath);
                    requestData.requestPostFile(requestYiyePostFile, this, this, file);
                    break;
            }
        }
    }

}
