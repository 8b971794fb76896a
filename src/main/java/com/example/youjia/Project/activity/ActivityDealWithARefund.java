/*
 * Displays one project's refund request and lets the user reject or accept it. init reads a
 * serialized ProjectDetailsEntity.DataBean from the "dataBean" extra and fills the store, price
 * and refund fields from it. It also captures refund_id and lays the refund photos out in a grid.
 * Each action button opens a confirmation dialog, and confirming sends requestHandleRefund with
 * refund_id and a status: 30 to reject, 20 to accept. onSuccess parses the JSON reply. On code 1
 * it toasts and closes the screen; otherwise it shows the server's msg.
 */
package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.adapter.AdapterPic;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDealWithARefund extends BaseActivity {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_project_shop)
    TextView tvProjectShop;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_order_reimburse_number)
    TextView tvOrderReimburseNumber;
    @BindView(R.id.fl_message)
    RelativeLayout flMessage;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Photo URLs from refund_info. The list is filled in init before setPicData hands it to the
     * adapter, and it is not refreshed afterwards.
     */
    private ArrayList<String> mPiclist = new ArrayList<>();
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;

    private ProjectDetailsEntity.DataBean data;
    private RequestData requestData = new RequestIntentData();
    /**
     * Flag sent with the refund action and matched in onSuccess to pick out its reply.
     */
    private static final int requestHandleRefund = 123;
    /**
     * Set only when refund_info is present. Otherwise it stays null and is sent as null if an
     * action is confirmed.
     */
    private String refund_id;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected int getContentId() {
        return R.layout.activity_deal_with_a_refund_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("退款处理");
        // The caller must supply a DataBean under "dataBean", because every later line in init
        // reads from it.
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        tvProjectShop.setText(data.getProject_name());
        if (data.getStore_info() != null) {
            ProjectDetailsEntity.DataBean.StoreInfoBean storeInfoBean = data.getStore_info();
            // The three parts are joined with no separator. For example, "A", "B" and "C" give
            // "ABC".
            tvProjectAddress.setText(storeInfoBean.getProvince() + storeInfoBean.getCity() + storeInfoBean.getArea());
            tvBrand.setText(storeInfoBean.getStore_brand());
            // Only the first album image is shown, rounded with radius 5 by GlideRoundTransform.
            // The application context ties the load to the application rather than to this
            // activity.
            Glide.with(getApplicationContext())
                    .load(storeInfoBean.getStore_album().get(0))
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(this, 5)))
                    .into(ivPicture);
        }
        // Order amount comes from service_info's total price, prefixed with the ¥ sign, while the
        // refunded amount below comes from refund_info.
        tvOrderMoney.setText("¥" + data.getService_info().getTotal_price());
        if (data.getRefund_info() != null) {
            ProjectDetailsEntity.DataBean.RefundInfoBean refundInfoBean = data.getRefund_info();
            if (refundInfoBean.getPicture() != null) {
                mPiclist.addAll(refundInfoBean.getPicture());
            }
            tvTuimoney.setText("¥" + refundInfoBean.getRefund_price());
            tv_time.setText(refundInfoBean.getCreate_time());
            // Reason and description share one TextView, on two lines.
            tvRemark.setText(refundInfoBean.getRefund_reason() + "\n" + refundInfoBean.getDescribe());
            refund_id = refundInfoBean.getRefund_id();
            tvOrderReimburseNumber.setText(refundInfoBean.getRefund_number());
        }
        setPicData();
    }

    private void setPicData() {
        // Three photos per row.
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        AdapterPic adapterPic = new AdapterPic(this, mPiclist, 1);
        rvPic.setAdapter(adapterPic);
    }


    @OnClick({R.id.btn_browse, R.id.btn_commit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_browse:
                // Reject: status 30 is sent only after the user confirms.
                CandelData("你确定要拒绝退款", 30);

                break;
            case R.id.btn_commit:
                // Accept: status 20. The dialog warns that accepting ends the project.
                CandelData("同意退款后项目将结束，你确定要同意退款吗？", 20);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        if (flag == requestHandleRefund) {
            try {
                JSONObject object = new JSONObject(result);
                // Code 1 means success: toast, then finish. Any other code shows the server's msg
                // and keeps the screen open so the user can try again.
                if (object.getInt("code") == 1) {
                    ShowToast("操作成功");
                    finish();
                } else {
                    ShowToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The listener captures statu and sends it only if the user confirms. Cancelling just
     * dismisses the dialog, and no request is made.
     */
    private void CandelData(String msg, int statu) {
        new CommomDialog(ActivityDealWithARefund.this, R.style.dialog, msg,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            showNetProgessDialog("", true);
                            requestData.requestHandleRefund(requestHandleRefund, ActivityDealWithARefund.this, ActivityDealWithARefund.this, refund_id, statu);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示").show();
    }
}
