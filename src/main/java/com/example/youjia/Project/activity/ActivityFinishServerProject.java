package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

//结束服务
public class ActivityFinishServerProject extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_project_shop)
    TextView tvProjectShop;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.tv_dayCount)
    TextView tvDayCount;
    @BindView(R.id.tv_jisuanMoney)
    TextView tvJisuanMoney;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.tv_dangJia)
    TextView tv_dangJia;
    @BindView(R.id.tv_noDay)
    TextView tv_noDay;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    private String store_project_id;
    private String total_price;
    private String unit_price;
    private RequestData requestData = new RequestIntentData();
    private static final int requestEndServiceProject = 123;
    private static final int requestSettlementHandle = 1234;
    private ProjectDetailsEntity.DataBean data;
    private String mDay;
    private int noday;
    private String end_project_id;

    @Override
    public void init() {
        tvTitleName.setText("结束服务");
        btnCommit.setText("提 交");
        // The caller must pass a "dataBean" extra; it is dereferenced here and below with no
        // fallback.
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        tvProjectShop.setText(data.getProject_name());
        store_project_id = data.getStore_project_id();

        if (data.getStore_info() != null) {
            ProjectDetailsEntity.DataBean.StoreInfoBean store_info = data.getStore_info();
            tvProjectAddress.setText(store_info.getProvince() + store_info.getCity());
            tvBrand.setText(store_info.getStore_brand());
            // When store_info is present, its album must hold at least one entry, because index 0
            // is loaded unconditionally.
            Glide.with(getApplicationContext())
                    .load(store_info.getStore_album().get(0))
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(this, 5)))
                    .into(ivPicture);
        }
        btnBrowse.setVisibility(View.GONE);
        // days must be set before the watcher is added and before etDay is filled at the
        // settlement step, because both use it as the cap on entered days.
        days = data.getService_info().getDays();
        final_takes = data.getFinal_takes();
        ProjectDetailsEntity.DataBean.ServiceInfoBean service_info = data.getService_info();
        if (service_info != null) {
            unit_price = service_info.getUnit_price();
            total_price = service_info.getPayment_price();
            tv_dangJia.setText(unit_price + "元/天");
            tvOrderMoney.setText("¥" + total_price);
            tvDayCount.setText(service_info.getDays() + "天");
        }
        btnBrowse.setVisibility(View.GONE);
        // Every text change, including the programmatic ones in this method, goes through this
        // watcher.
        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Entries above the service length are replaced by the cap. The setText re-enters
                // afterTextChanged, so the money is computed on that second pass. For example,
                // with days=10, typing 12 becomes "10".
                if (Utils.getInteger(s.toString()) > days) {
                    etDay.setText(days + "");
                } else {
                    JiSuanMoney();
                }
            }
        });
        ProjectDetailsEntity.DataBean.SettleProjectInfoBean settle_project_info = data.getSettle_project_info();
        if (settle_project_info != null) {
            String uid = settle_project_info.getUid();
            int state = settle_project_info.getState();
            // Filling in the stored service days fires the watcher, so the money fields show the
            // settlement figures before the buttons are adjusted.
            etDay.setText(data.getSettle_project_info().getHas_service_days());
            end_project_id = settle_project_info.getEnd_project_id();
            //state=10状态:要么你去申请 别人同意了你同意也没用,要么别人申请了你同意或者拒绝,所以我不能同意
            if (state == 10 && uid.equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
                llButton.setVisibility(View.GONE);
                etDay.setEnabled(false);
            } else if (state == 10 && !uid.equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
                //别人申请了 ,你可以同意或拒绝
                btnBrowse.setVisibility(View.VISIBLE);
                // onViewClicked picks the agree path by comparing btnCommit's text with "同意结算", so
                // this label and that check must stay identical.
                btnCommit.setVisibility(View.VISIBLE);
                btnBrowse.setText("拒绝结算");
                btnCommit.setText("同意结算");
                tvRemark.setText("结算后即项目结束，结算金额将从担保账户转到对方账户，请您在确认结算前确保对服务和金额无异议");
                etDay.setEnabled(false);
            } else if (state == 20) {
                llButton.setVisibility(View.GONE);
                etDay.setEnabled(false);
            }
        }

    }

    private int days;
    private String final_takes;

    /**
     * mDay and noday kept here are the values later sent by the end-service request. For example,
     * unit price 200, 3 days and a total of 1000 give a used amount of ¥600 and a refund of ¥400.
     * With days=5, noday is 2.
     */
    private void JiSuanMoney() {
        mDay = etDay.getText().toString();
        double integer = Utils.getInteger(mDay);
        double unitPrice = Utils.getDouble(unit_price);
        //实际天数*单价=实际用了多少钱
        Double RMB = integer * unitPrice;
        tvJisuanMoney.setText("¥" + Utils.doubleToString(RMB));
        Double tuiRMB = Utils.getDouble(total_price) - RMB;
        tvTuimoney.setText("¥" + Utils.doubleToString(tuiRMB));
        noday = days - Utils.getInteger(mDay);
        tv_noDay.setText(noday + "天");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_finish_sercer_project_layout;
    }

    @OnClick({R.id.tv_back, R.id.btn_commit, R.id.btn_browse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:

                // Which action runs depends on the button label set in init, not on the stored
                // state.
                if (btnCommit.getText().toString().trim().equals("同意结算")) {
                    // The second argument is the code passed to CandelData: 20 agrees, 30 refuses,
                    // and 0 starts an end-service request.
                    CandelData("确定要同意结算吗", 20);
                } else {
                    // This is only an emptiness check. Values above the cap were already clamped
                    // by the watcher.
                    if (etDay.getText().toString().length() == 0) {
                        ShowToast("请输入实际服务天数");
                        return;
                    }
                    CandelData("你确定要结算服务吗", 0);
                }


                break;
            case R.id.btn_browse:
                CandelData("确定要拒绝结算吗？", 30);
                break;

        }
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // Both requests treat code 1 as success and close the screen; any other code shows the
        // server's msg. A body that is not JSON is only logged.
        if (requestCode == requestEndServiceProject) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getInt("code") == 1) {
                    ShowToast("操作成功");
                    finish();
                } else {
                    ShowToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == requestSettlementHandle) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getInt("code") == 1) {
                    ShowToast("操作成功 ");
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
     * State 0 sends store_project_id with mDay and noday. Any other state is sent as the
     * settlement decision for end_project_id.
     */
    private void CandelData(String title, int state) {
        new CommomDialog(this, R.style.dialog, title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    showNetProgessDialog("", true);
                    if (state == 0) {
                        requestData.requestEndServiceProject(requestEndServiceProject, ActivityFinishServerProject.this, ActivityFinishServerProject.this,
                                store_project_id, mDay, noday + "");
                    } else {
                        requestData.requestSettlementHandle(requestSettlementHandle, ActivityFinishServerProject.this, ActivityFinishServerProject.this, end_project_id, state);
                    }
                } else {
                    dialog.dismiss();
                }

            }
        }).setTitle("温馨提示").show();


    }
}
