/*
 * Shows a refund application form for one project order: the user picks a reason, writes a remark
 * and attaches up to six uploaded pictures, then submits, updates or withdraws the refund. init
 * fills the header and any earlier refund from the ProjectDetailsEntity.DataBean passed in the
 * intent. loadData requests the reason list and sets up the picture list and remark counter. Every
 * network reply comes back through onSuccess, told apart by the request-code constants. When the
 * user confirms, CandelData reads the shared state built up along the way: content, remark,
 * mPiclist, refund_id, state, order_id and total_price.
 */
package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Project.adapter.AdapterChooseDataList;
import com.example.youjia.Project.bean.DataBean;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.example.youjia.adapter.AdapterPic;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款申请界面
 */
public class ActivityApplicationForDrawback extends BaseActivity {
    /**
     * Request codes passed to requestData; onSuccess switches on the same values to tell replies
     * apart, so each must stay distinct.
     */
    private static final int requestCancelPrice = 123; //获取退款原因
    private static final int requestReFundApply = 1234; //退款申请
    private static final int requestApplyRefundDel = 1232; //取消退款申请
    private static final int requestPostFile = 11;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar; //标题
    @BindView(R.id.iv_picture)
    ImageView ivPicture; //项目图片
    @BindView(R.id.tv_project_shop)
    TextView tvProjectShop; //项目店名
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress; //项目地址
    @BindView(R.id.tv_brand)
    TextView tvBrand;   //项目品牌
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber; //订单编号
    @BindView(R.id.tv_order_reimburse_number)
    TextView tvOrderReimburseNumber; //订单报销编号
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney; //订单金额
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;  //退款金额
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.rv_data)
    RecyclerView rvData; //数据列表
    @BindView(R.id.et_remark)
    EditText etRemark;   //备注
    @BindView(R.id.tv_size)
    TextView tvSize; //字数
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.btn_commit) //提交申请退款
    Button btnCommit;
    /**
     * Order details taken from the "dataBean" intent extra; init reads it directly, so the extra
     * is required.
     */
    private ProjectDetailsEntity.DataBean data;
    private AdapterChooseDataList adapterChooseDataList;
    private RequestData requestData = new RequestIntentData();
    private List<DataBean> mDataList = new ArrayList<>();
    private AdapterPic adapterPic;
    /**
     * Server paths of attached pictures, shared by the picture adapter, the upload handler and the
     * submit request; the add button iv_pic is hidden once it holds six.
     */
    private ArrayList<String> mPiclist = new ArrayList<>();
    @BindView(R.id.fl_message)
    RelativeLayout fl_message;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    private String order_id; //订单id
    private String total_price; //总价
    private String content; //退款原因
    private String remark; //退款备注
    /**
     * Set only from an existing refund record; while it is null, submitting creates a new
     * application from order_id.
     */
    private String refund_id;
    /**
     * State of the existing refund, 0 when none was passed; 10 shows the withdraw button, and 30
     * makes submit send a new application instead of an update.
     */
    private int state;

    @Override
    public void init() {
        Intent intent = getIntent();
        data = (ProjectDetailsEntity.DataBean) intent.getSerializableExtra("dataBean");
        tvTitleName.setText("退款申请");
        tvProjectShop.setText(data.getProject_name());
        // Store info is optional; the cover image is the first entry of its album list, drawn with
        // rounded corners.
        if (data.getStore_info() != null) {
            ProjectDetailsEntity.DataBean.StoreInfoBean storeInfoBean = data.getStore_info();
            tvProjectAddress.setText(storeInfoBean.getProvince() + storeInfoBean.getCity());
            tvBrand.setText(storeInfoBean.getStore_brand());
            Glide.with(getApplicationContext()).load(storeInfoBean.getStore_album().get(0))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(this, 5))).into(ivPicture);
        }
        // Service info supplies order_id and total_price for the submit request; the order amount
        // shows payment_price while the refund amount shows total_price.
        ProjectDetailsEntity.DataBean.ServiceInfoBean serviceInfoBean = data.getService_info();
        if (serviceInfoBean != null) {
            tvOrderMoney.setText("¥" + serviceInfoBean.getPayment_price());
            tvOrderNumber.setText(serviceInfoBean.getOrder_number());
            total_price = serviceInfoBean.getTotal_price();
            tvTuimoney.setText("¥" + total_price);
            order_id = serviceInfoBean.getOrder_id();
        }
        // An earlier refund prefills the remark, reason and pictures; content set here is later
        // matched against the loaded reason titles to preselect one.
        if (data.getRefund_info() != null) {
            ProjectDetailsEntity.DataBean.RefundInfoBean refund_info = data.getRefund_info();
            etRemark.setText(refund_info.getDescribe()); //备注信息
            content = refund_info.getRefund_reason();
            refund_id = refund_info.getRefund_id();
            state = refund_info.getState();
            // The withdraw button is made visible only for state 10; for other states its
            // visibility is left as the layout sets it.
            if (state == 10) {
                btnBrowse.setVisibility(View.VISIBLE);
            }
            if (refund_info.getPicture() != null) {
                mPiclist.addAll(refund_info.getPicture());
                // Six or more prefilled pictures already reach the limit, so the add button is
                // hidden.
                if (mPiclist.size() >= 6) {
                    iv_pic.setVisibility(View.GONE);
                }
            }
        } else {
            // With no earlier refund there is nothing to withdraw.
            btnBrowse.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The reply arrives in onSuccess under requestCancelPrice, which builds the reason list.
        requestData.requestCancelPrice(requestCancelPrice, this, this);
        setPicListData();
    }

    /**
     * The adapter is built on mPiclist, and code that adds or removes pictures calls
     * notifyDataSetChanged to redraw it.
     */
    private void setPicListData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPic.setLayoutManager(layoutManager);
        adapterPic = new AdapterPic(this, mPiclist, 0);
        rvPic.setAdapter(adapterPic);

        adapterPic.setOnItemClickLitener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only taps on the delete icon remove a picture; any removal drops the count below
                // six, so the add button is shown again.
                if (view.getId() == R.id.iv_delete) { //点击删除按钮
                    mPiclist.remove(position);
                    adapterPic.notifyDataSetChanged();
                    iv_pic.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //输入框监听
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is refreshed with the trimmed text and a limit of 200 on every edit.
                Utils.setTextSize(editable.toString().trim(), tvSize, 200);
            }
        });

        // The direct call gives the counter a starting value for text already in the box when the
        // watcher is attached.
        Utils.setTextSize(etRemark.getText().toString().trim(), tvSize, 200);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            // Clearing first keeps repeated replies from duplicating reasons; a code other than 1
            // leaves the list empty and no adapter is set on rvData.
            case requestCancelPrice: { //退款原因列表
                mDataList.clear();
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 1) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject job = array.getJSONObject(i);
                            DataBean dataBean = new DataBean(job.getString("title"));
                            mDataList.add(dataBean);
                        }
                        // Preselects the earlier reason: with content "X" and titles [A, X, B],
                        // only index 1 is marked chosen; every title equal to content is marked.
                        if (content != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                if (content.equals(mDataList.get(i).getContent())) {
                                    mDataList.get(i).setChoose(true);
                                }
                            }
                        }
                        setDataList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // On code 1 the screen closes; otherwise the server msg is shown. A JSON error is only
            // logged and the screen stays open.
            case requestReFundApply://申请退款
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 1) {
                        ShowToast("退款申请提交成功，请等待对方确认");
                        finish();
                    } else {
                        String msg = object.getString("msg");
                        ShowToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Withdraw reply follows the same pattern: code 1 closes the screen, anything else
            // shows msg.
            case requestApplyRefundDel:
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 1) {
                        ShowToast("撤销成功");
                        finish();
                    } else {
                        String msg = object.getString("msg");
                        ShowToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Each successful upload appends the returned data string; with one request per
            // picture, the reply that brings the list to six hides the add button.
            case requestPostFile:
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 1) {
                        String data = object.getString("data");
                        mPiclist.add(data);
                        adapterPic.notifyDataSetChanged();
                        if (mPiclist.size() == 6) {
                            iv_pic.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the reason list with scrolling turned off; taps change the same DataBean objects the
     * adapter was given.
     */
    private void setDataList() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        rvData.setLayoutManager(customLinearLayoutManager);
        adapterChooseDataList = new AdapterChooseDataList(this, mDataList);
        rvData.setAdapter(adapterChooseDataList);
        adapterChooseDataList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                DataBean dataBean = mDataList.get(position);
                // content is updated on every tap, including a tap on the already chosen item,
                // where the value is unchanged.
                content = dataBean.getContent();
                // Single choice: every bean whose text equals the tapped one is marked and all
                // others cleared; tapping the chosen item changes nothing.
                if (!dataBean.isChoose()) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (content.equals(mDataList.get(i).getContent())) {
                            mDataList.get(i).setChoose(true);
                        } else {
                            mDataList.get(i).setChoose(false);
                        }
                    }
                    adapterChooseDataList.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_application_for_drawback_layout;
    }

    @OnClick({R.id.tv_back, R.id.btn_browse, R.id.btn_commit, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                // The remark is read at tap time so the latest edit is sent.
                remark = etRemark.getText().toString().trim();
                // A reason is required; once one is chosen, both remaining paths open the same
                // notice dialog with type 0, and CandelData decides between a new application and
                // an update.
                if (content == null) {
                    ShowToast("请选择退款原因");
                    return;
                } else if (refund_id == null) {
                    CandelData("1、提交退款申请后，需老师确认后方可生效。若老师拒绝退款，则退款失效并不做记录。若需要继续退款，需再次发起申请或申请平台介入。\n" +
                            "2、若老师在7个工作日内，未做处理，则退款申请生效，退款金额退回老板钱包。", 0);
                    return;
                }
                CandelData("1、提交退款申请后，需老师确认后方可生效。若老师拒绝退款，则退款失效并不做记录。若需要继续退款，需再次发起申请或申请平台介入。\n" +
                        "2、若老师在7个工作日内，未做处理，则退款申请生效，退款金额退回老板钱包。", 0);
                break;
            case R.id.btn_browse:
                CandelData("你确定要撤销该退款申请吗", 1);
                break;
            case R.id.iv_pic:
                // The picker limit is the remaining slots: with 2 attached, up to 4 can be chosen.
                PictureSelectorConfig.commodityDetailsPic(this, 6 - mPiclist.size());
                break;
            default:
        }
    }

    /**
     * Confirmation dialog: on confirm, type 1 withdraws the refund and any other type submits it;
     * on cancel it only dismisses.
     */
    private void CandelData(String text, int type) {
        new CommomDialog(this, R.style.dialog, text, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    // The progress dialog is shown before the request is sent.
                    showNetProgessDialog("", true);
                    // Withdrawal sends only refund_id; the return keeps the submit branch from
                    // also running.
                    if (type == 1) {
                        requestData.requestApplyRefundDel(requestApplyRefundDel, ActivityApplicationForDrawback.this, ActivityApplicationForDrawback.this, refund_id);
                        return;
                    }
                    // An existing refund not in state 30 is updated by refund_id; with no
                    // refund_id or state 30 a new application is sent with order_id. Example:
                    // refund_id "r1" with state 10 updates, with state 30 applies anew.
                    if (refund_id != null && state != 30) {
                        // Pictures are sent as "" when none are attached, otherwise as a JSON
                        // array of path strings such as ["a.jpg","b.jpg"].
                        if (mPiclist.size() == 0) {
                            requestData.requestReFundApplyUpdate(requestReFundApply, ActivityApplicationForDrawback.this, ActivityApplicationForDrawback.this,
                                    refund_id, "0", total_price, content, remark, "");
                        } else {
                            requestData.requestReFundApplyUpdate(requestReFundApply, ActivityApplicationForDrawback.this, ActivityApplicationForDrawback.this,
                                    refund_id, "0", total_price, content, remark, new Gson().toJson(mPiclist));
                        }
                    } else {
                        if (mPiclist.size() == 0) {
                            requestData.requestReFundApply(requestReFundApply, ActivityApplicationForDrawback.this, ActivityApplicationForDrawback.this,
                                    order_id, "0", total_price, content, remark, "");
                        } else {
                            requestData.requestReFundApply(requestReFundApply, ActivityApplicationForDrawback.this, ActivityApplicationForDrawback.this,
                                    order_id, "0", total_price, content, remark, new Gson().toJson(mPiclist));
                        }
                    }

                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示").show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 20002 is handled; its data is read as a PictureSelector
        // multi-selection result.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 20002:
                        List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia localMedia : mList) {
                            // Only compressed items are uploaded, from their compress path; each
                            // one gets its own progress dialog and upload request, answered in the
                            // requestPostFile case.
                            if (localMedia.isCompressed()) {
                                String path = localMedia.getCompressPath();
                                showNetProgessDialog("", true);
                                requestData.requestPostFile(requestPostFile, ActivityApplicationForDrawback.this, ActivityApplicationForDrawback.this, new File(path));
                            }
                        }
                        break;
                    default:
                }
                break;
            case RESULT_CANCELED:
                break;
            default:
        }
    }

}
