/*
 * Shows a screen where the user cancels an order. init fills the header card from the
 * ProjectDetailsEntity.DataBean passed in the Intent, and loadData asks for the list of cancel
 * reasons. onSuccess turns that reply into DataBean rows, shown as a single-choice list in rvData.
 * The chosen reason is kept in content, the remark in remarks and the order id in order_id; on
 * submit a confirm dialog opens, and only a confirm sends these three with requestCancelOrder.
 * Both requests answer through onSuccess, told apart by their request ids, and a code of 1 marks
 * success.
 */
package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
取消订单页面
 */
public class ActivityCancellationOfOrder extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_project_shop)
    TextView tvProjectShop;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private RequestData requestData = new RequestIntentData();
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; each row's choose flag marks the selected reason.
     */
    private List<DataBean> mDataList = new ArrayList<>();//取消原因的list
    private AdapterChooseDataList adapterChooseDataList;
    private ProjectDetailsEntity.DataBean data;
    /**
     * Text of the selected reason; it stays null until a row is tapped, which is how onViewClicked
     * tells that no reason was picked.
     */
    private String content;
    /**
     * Set from service_info in init and sent with the cancel request.
     */
    private String order_id;
    /**
     * Trimmed remark text, read only when submit is pressed.
     */
    private String remarks;
    /**
     * Each id is passed with its request and matched again in onSuccess, so the two values must
     * differ.
     */
    private static final int requestCancelCause = 123;//取消订单原因接口
    private static final int requestCancelOrder = 1234;//取消订单接口
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;

    @Override
    public void init() {
        tvTitleName.setText("取消订单");
        btnCommit.setText("提  交");
        // The caller must put the order details under the extra key "dataBean"; every header field
        // below is read from it.
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        tvProjectShop.setText(data.getProject_name());//项目名称
        if (data.getStore_info() != null) {
            ProjectDetailsEntity.DataBean.StoreInfoBean store_info = data.getStore_info();
            // Province and city are joined with no separator.
            tvProjectAddress.setText(store_info.getProvince() + store_info.getCity());
            //设置商家信息
            //品牌
            tvBrand.setText(store_info.getStore_brand());
            // Only the first album image is loaded, with corners rounded by GlideRoundTransform
            // using a radius of 5.
            if (!store_info.getStore_album().isEmpty()) {
                Glide.with(getApplicationContext()).load(store_info.getStore_album().get(0)).apply(new RequestOptions().transform(new GlideRoundTransform(ActivityCancellationOfOrder.this, 5))).into(ivPicture);
            }

        }
        //服务信息类型:
        ProjectDetailsEntity.DataBean.ServiceInfoBean service_info = data.getService_info();
        if (service_info != null) {
            // Order amount and refund amount show the same payment price, so a price of 200 reads
            // as ¥200 in both places.
            tvOrderMoney.setText("¥" + service_info.getPayment_price());
            tv_order_number.setText(service_info.getOrder_number());
            tvTuimoney.setText("¥" + service_info.getPayment_price());
            order_id = service_info.getOrder_id();
        }

        initEdiData();
    }

    /*
     *初始化edi的text数量变化
     */
    private void initEdiData() {
        // Sets the counter once for the current text, with 500 as the limit; the watcher below
        // then updates it after each edit.
        Utils.setTextSize(etRemark.getText().toString().trim(), tvSize, 500);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Utils.setTextSize(s.toString(), tvSize, 500);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The same request id is matched in onSuccess, where the reasons reply is parsed.
        showNetProgessDialog("", true);
        requestData.requestCancelCause(requestCancelCause, this, this);
    }

    /*
    设置取消原因数据集合
     */
    private void setDataList() {
        // Scrolling is turned off, so rvData does not scroll inside itself.
        CustomLinearLayoutManager con = new CustomLinearLayoutManager(this);
        con.setScrollEnabled(false);
        rvData.setLayoutManager(con);
        // A new adapter is built on each call, over the shared mDataList.
        adapterChooseDataList = new AdapterChooseDataList(ActivityCancellationOfOrder.this, mDataList);
        rvData.setAdapter(adapterChooseDataList);
        adapterChooseDataList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selection is single choice: tapping an unselected row marks every row whose
                // content equals the tapped text, clears the rest, then redraws. With rows A, B
                // and C and B chosen, tapping C leaves only C chosen. Tapping the row already
                // chosen changes nothing, since content keeps the same value.
                DataBean dataBean = mDataList.get(position);
                content = dataBean.getContent();
                if (!dataBean.isChoose()) {
                    for (int i = 0; i < mDataList.size(); i++) {
                        if ((content.equals(mDataList.get(i).getContent()))) {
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
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_cancellation_of_order_layout;
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        switch (id) {
            case requestCancelCause:
                // Cleared before parsing so a repeated load does not duplicate reasons; if the
                // code is not 1 or the JSON fails, the list stays empty and no adapter is set.
                mDataList.clear();
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == 1) {
                        // Each entry's title becomes one reason row; this local data hides the
                        // field of the same name inside this block.
                        JSONArray data = object.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            String title = jsonObject.getString("title");
                            mDataList.add(new DataBean(title));

                        }
                        setDataList();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestCancelOrder:
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    // On code 1 a toast is shown and the screen closes; otherwise the server's msg
                    // is shown and the user can submit again.
                    if (code == 1) {
                        ShowToast("操作成功");
                        finish();
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @OnClick({R.id.tv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                remarks = etRemark.getText().toString().trim();
                // A null content means no reason row has been tapped yet, while an empty remark is
                // allowed.
                if (content == null) {
                    ShowToast("请选择取消订单原因");
                } else {
                    // Users whose ident is 10 are told the project will be removed; all others are
                    // told they must invite a teacher again and that the money returns to their
                    // wallet.
                    if(SPEngine.getSPEngine().getUserInfo().getIdent()==10){
                        CandelData("订单取消后，项目将从我的项目中删除，确定取消订单吗？");
                    }else {
                        CandelData("订单取消后，则需要重新邀请老师接单，订单金额会返回到您的账户钱包上，确定要取消订单吗");
                    }

                }
                break;
        }
    }

    /**
     * Opens a confirm dialog with the given message. Confirming dismisses it, shows progress and
     * sends the order id, chosen reason and remark; cancelling only dismisses.
     */
    private void CandelData(String msg) {
        new CommomDialog(this, R.style.dialog, msg, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    showNetProgessDialog("", true);
                    // The reply reaches onSuccess under the requestCancelOrder id.
                    requestData.requestCancelOrder(requestCancelOrder, ActivityCancellationOfOrder.this, ActivityCancellationOfOrder.this, order_id, content, remarks);
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示").show();
    }
}
