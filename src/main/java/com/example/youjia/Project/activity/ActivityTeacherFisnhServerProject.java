package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结束服务并结算
 */
public class ActivityTeacherFisnhServerProject extends BaseActivity {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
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
    @BindView(R.id.tv_pingtai)
    TextView tvPingtai;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.btn_browse)
    Button btnBrowse;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_dangJia)
    TextView tv_dangJia;
    @BindView(R.id.tv_final_takes)
    TextView tv_final_takes;
    @BindView(R.id.tv_qianbao)
    TextView tv_qianbao;
    @BindView(R.id.tv_noDay)
    TextView tv_noDay;

    private String store_project_id;
    private ProjectDetailsEntity.DataBean data;
    private int days;
    private String unit_price;
    private String total_price;
    private String mDay;
    private String final_takes;
    private int noday;
    private String end_project_id;


    private RequestData requestData = new RequestIntentData();
    /**
     * Request codes tag responses in onSuccess, so the two must stay distinct.
     */
    private static final int requestEndServiceProject = 123;
    private static final int requestSettlementHandle = 1234;

    @Override
    protected int getContentId() {
        return R.layout.activity_teacher_filsh_server_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("结束服务");
        // The activity needs a "dataBean" extra; it is read here without a null check.
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        tvProjectShop.setText(data.getProject_name());//项目名称
        store_project_id = data.getStore_project_id();//商家订单ID
        if (data.getStore_info() != null) {
            ProjectDetailsEntity.DataBean.StoreInfoBean store_info = data.getStore_info();
            tvProjectAddress.setText(store_info.getProvince() + store_info.getCity() + store_info.getArea());//商铺地址
            tvBrand.setText(store_info.getStore_brand());//品牌
            // Only the first album image is shown.
            Glide.with(getApplicationContext())
                    .load(store_info.getStore_album().get(0))
                    .apply(new RequestOptions().transform(new GlideRoundTransform(ActivityTeacherFisnhServerProject.this, 5)))
                    .into(ivPicture);
        }
        if (data.getService_info() != null) {
            days = data.getService_info().getDays();//项目预计天数
        }
        final_takes = data.getFinal_takes();
        // final_takes is a fraction, so 0.1 is shown as "10.0%".
        tv_final_takes.setText("平台佣金(" + Utils.getDouble(final_takes)*100 + "%)");

        ProjectDetailsEntity.DataBean.ServiceInfoBean service_info = data.getService_info();//获取服务订单信息
        if (service_info != null) {
            unit_price = service_info.getUnit_price();//每天的单价
            total_price = service_info.getPayment_price();//订单支付总额
            tv_dangJia.setText(unit_price + "元/天");
            tvOrderMoney.setText("¥" + total_price);
            tvDayCount.setText(service_info.getDays() + "天");
        }

        // Hidden by default and shown again only for the party answering a settlement.
        btnBrowse.setVisibility(View.GONE);

        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Entries above the expected day count are clamped. setText re-enters this
                // watcher, so the second pass runs JiSuanMoney with the clamped value.
                if (Utils.getInteger(s.toString()) > days) {
                    etDay.setText(days + "");
                } else {
                    JiSuanMoney();
                }
            }
        });

        /**只有在接受同意服务结束项目 此处才要显示*/
        if (data.getSettle_project_info() != null) {
            ProjectDetailsEntity.DataBean.SettleProjectInfoBean settle_project_info = data.getSettle_project_info();

            String uid = settle_project_info.getUid();//发起结算的用户id
            int state = settle_project_info.getState();//状态

            // This runs after the watcher is attached, so the preset day count also fills in the
            // settlement figures.
            etDay.setText(data.getSettle_project_info().getHas_service_days());

            end_project_id = data.getSettle_project_info().getEnd_project_id();
            Log.e(TAG, "init: " + end_project_id);

            // The user who started the settlement only views it. The other party gets the
            // refuse/agree pair. State 20 shows no buttons, and input is locked in all three
            // cases.
            if (state == 10 && uid.equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
                llButton.setVisibility(View.GONE);
                etDay.setEnabled(false);

            } else if (state == 10 && !uid.equals(SPEngine.getSPEngine().getUserInfo().getUid())) {
                btnBrowse.setVisibility(View.VISIBLE);
                btnCommit.setVisibility(View.VISIBLE);
                btnBrowse.setText("拒绝结算");
                btnCommit.setText("同意结算");

                tvRemark.setText("结算后即项目结束，结算金额将从担保账户转到您的钱包");
                etDay.setEnabled(false);
            } else if (state == 20) {
                llButton.setVisibility(View.GONE);
                etDay.setEnabled(false);
            }

        }


    }

    /**
     * Derives the displayed amounts from the entered days. It also stores mDay and noday, which
     * the end-service request sends later. Example: 3 days at unit_price 100, final_takes 0.1,
     * total_price 500, days 5 gives 300 settled, 30 commission, 200 refunded, 270 to wallet and 2
     * days not served.
     */
    private void JiSuanMoney() {
        mDay = etDay.getText().toString();
        double dana = Utils.getInteger(mDay) * Utils.getDouble(unit_price);//结算价格
        Double pingTai = dana*Utils.getDouble(final_takes);//平台佣金
        Double No_money = dana;
        tvJisuanMoney.setText("¥" + Utils.doubleToString(dana));
        tvPingtai.setText("-¥" + Utils.doubleToString(pingTai));
        tvTuimoney.setText("-¥" + Utils.doubleToString(Utils.getDouble(total_price) - dana));
        tv_qianbao.setText("¥" + Utils.doubleToString(No_money - pingTai));
        noday = days - Utils.getInteger(mDay);
        tv_noDay.setText(noday + "天");
    }


    @OnClick({R.id.tv_back, R.id.btn_browse, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_browse:
                /**拒绝同意结算金额 后的终止结算*/
                CandelData("确定要拒绝结算吗？", 30);
                break;
            case R.id.btn_commit:
                // The commit button's label decides the action. It reads "同意结算" only when it was
                // set in init for the other party, so it approves a settlement instead of starting
                // one.
                if (btnCommit.getText().toString().trim().equals("同意结算")) {
                    /**同意服务结算*/
                    CandelData("确定要同意结算吗", 20);

                } else {

                    // An empty entry is rejected here. Otherwise the request uses mDay and noday
                    // as last computed by JiSuanMoney.
                    if (etDay.getText().toString().length() == 0) {
                        ShowToast("请输入实际服务天数");
                    } else {
                        CandelData("你确定要结算服务吗", 0);
                    }
                }
                break;
        }
    }


    @Override
    public void onSuccess(int requesCode, String result) {
        super.onSuccess(requesCode, result);
        if (requesCode == requestEndServiceProject) {
            try {
                JSONObject jsonObject = new JSONObject(result);

                // Both requests close the screen when code is 1; any other code shows the server's
                // msg and keeps the screen open.
                if (jsonObject.getInt("code") == 1) {
                    ShowToast("操作成功");

                    finish();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        } else if (requesCode == requestSettlementHandle) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("code") == 1) {
                    ShowToast("操作成功 ");
                    finish();
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void CandelData(String tips, final int type) {
        new CommomDialog(this, R.style.dialog, tips,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            showNetProgessDialog("", true);
                            // Type 0 starts a settlement from this order's id and day counts. 20
                            // (agree) and 30 (refuse) answer the existing one through
                            // end_project_id.
                            if (type == 0) {

                                requestData.requestEndServiceProject(requestEndServiceProject, ActivityTeacherFisnhServerProject.this, ActivityTeacherFisnhServerProject.this, store_project_id, mDay, noday + "");

                            } else {
                                requestData.requestSettlementHandle(requestSettlementHandle, ActivityTeacherFisnhServerProject.this, ActivityTeacherFisnhServerProject.this, end_project_id, type);

                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示").show();
    }


}
