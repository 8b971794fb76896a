/*
 * Lets a user apply to take on a project order, or pay for an order opened from a chat, depending
 * on the int extra "type". Type 1 loads project details from the server. Type 2 loads the order's
 * payment info by order_id and switches the screen to payment. Any other type fills the header
 * from a serialized DataBean passed in the intent. Every server reply arrives in onSuccess, routed
 * by the request-code constants, and fills shared fields such as final_takes, total_price,
 * pay_password and basvMoney that later clicks read. A successful payment through Alipay, WeChat
 * or the wallet ends the screen with result 123, a successful apply ends it with result 102 and
 * the new order's ids, and edits to unit price or day count are turned into a total, a commission
 * fee and an expected income as the user types.
 */
package com.example.youjia.Project.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.ALiPay.AuthResult;
import com.example.youjia.ALiPay.PayResult;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.PayBean;
import com.example.youjia.Chitchat.bean.ProjectPayInfo;
import com.example.youjia.MineHome.activity.ActivitySetPayPassword;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.EditTextJudgeNumberWatcher;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.PasswordView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityApplyForOrders extends BaseActivity {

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
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_project_day)
    TextView tv_project_day;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_dangqi)
    TextView tvDangqi;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_pointer)
    TextView tvPointer;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.et_danJia)
    EditText etDanJia;
    @BindView(R.id.ll_all_button)
    LinearLayout llAllButton;
    @BindView(R.id.ll_ShowData)
    LinearLayout ll_ShowData;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.tv_shoufei)
    TextView tvShoufei;
    @BindView(R.id.tv_shoufeiMoney)
    TextView tvShoufeiMoney;
    @BindView(R.id.tv_yujiShou)
    TextView tvYujiShou;

    /**
     * Check-mark views for the three payment rows. They are looked up again each time the chooser
     * popup is built, and ChooseType writes to them, so ChooseType may only run after
     * PopEmployeeList has assigned them.
     */
    private ImageView iv_zhifubao, iv_weixin, iv_bao;
    /**
     * Together with dangjia and day, holds the trimmed total, unit price and day count captured
     * when the commit button is pressed; the apply request sends them as they are.
     */
    private String money;
    /**
     * Set only from the intent in the chat (type 2) branch. Every payment request sends this id
     * together with order_number, and payment is only reachable when type is 2.
     */
    private String order_id;
    private String order_number;
    /**
     * Filled from the passed DataBean or from the project-details reply; the apply request in
     * onViewClicked sends it.
     */
    private String store_project_id;
    /**
     * Commission rate as a decimal string from the project-details reply, for example "0.1" for
     * ten percent. JiSuanMoney multiplies the total by it, and no other branch assigns it.
     */
    private String final_takes;
    private String dangjia;
    private String day;
    private String remark;
    private RequestData requestData = new RequestIntentData();
    private PopupWindow popupWindowCode;

    /**
     * Payment method picked in the chooser: 0 none yet, 1 Alipay, 2 WeChat, 3 wallet, matching the
     * branches in ChooseType and in the pay button handler.
     */
    private int mtype = 0;
    /**
     * Request codes passed to RequestData and echoed back to onSuccess, whose switch uses them to
     * tell replies apart. Each value must stay distinct from the others, including
     * requestGetUserDetails further down.
     */
    private static final int requestUnifiedProject = 123;
    private static final int requestApplyProject = 111;
    private static final int requestGetProjectDetails = 112;
    private static final int requestChatProjectDetails = 2222;
    private PopupWindow myPopWindow;
    private PasswordView passwordView;
    private static final int requestAliArousePay = 231234;
    private static final int requestSmallChangePay = 12434;
    /**
     * Read from the user-details reply on every resume. The value -10 sends the wallet path to the
     * set-password screen instead of the password popup.
     */
    private int pay_password;
    /**
     * Amount to pay, set only from the chat payment-info reply. It is shown on the pay button and
     * in the password popup, and it is compared with the wallet balance.
     */
    private String total_price;
    /**
     * Launch mode from the intent extra "type". It is read again at commit and in the
     * project-details reply to choose between applying and paying.
     */
    private int type;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @Override
    public void init() {
        tvTitleName.setText("项目接单");
        btnCommit.setText("申请接单");
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // The total field is not editable; its text comes only from JiSuanMoney or from server
        // replies.
        etMoney.setEnabled(false);
        if (type == 1) {//申请 来自项目调起
            showNetProgessDialog("", true);
            // This local shadows the field of the same name; the field itself is filled later,
            // when the details reply arrives in onSuccess.
            String store_project_id = intent.getStringExtra("store_project_id");
            requestData.requestGetProjectDetails(requestGetProjectDetails, this, this, store_project_id);
        } else if (type == 2) {//聊天 调起
            showNetProgessDialog("", true);
            String store_project_id = intent.getStringExtra("store_project_id");
            order_id = intent.getStringExtra("order_id");
            order_number = intent.getStringExtra("order_number");
            remark = intent.getStringExtra("remark");
            // Payment info is looked up by order id rather than project id; the reply fills
            // total_price and the price inputs.
            requestData.requestChatProjectDetails(requestChatProjectDetails, this, this, order_id);
            // The inputs are locked and llAll is hidden because in this mode the prices come from
            // the existing order and only payment remains.
            etDanJia.setEnabled(false);
            etDay.setEnabled(false);
            etMoney.setEnabled(false);
            btnCommit.setText("立即支付");
            llAll.setVisibility(View.GONE);
        } else {
            // No request is made in this branch, so final_takes stays unset and the commission
            // label is not updated.
            ProjectDetailsEntity.DataBean dataBean = (ProjectDetailsEntity.DataBean) intent.getSerializableExtra("dataBean");
            if (dataBean != null) {
                tvProjectName.setText(dataBean.getProject_name());
                Glide.with(getApplicationContext()).load(dataBean.getAvatar()).into(ivHead);
                tvUserName.setText(dataBean.getRealname());
                tvServiceType.setText(dataBean.getType_title());
                tvMoney.setText(dataBean.getBudget_price());
                tvDangqi.setText(dataBean.getSlot_time());
                tvRemark.setText(dataBean.getDescribe());
                store_project_id = dataBean.getStore_project_id();
            }
        }

        // 限制输入
        etDanJia.addTextChangedListener(new EditTextJudgeNumberWatcher(etDanJia, 2));
        etMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoney, 2));
        // Any change to the day count, whether typed or set from a server reply, recomputes the
        // total and the income through JiSuanMoney.
        etDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                JiSuanMoney();

            }
        });
        // Added after the EditTextJudgeNumberWatcher on the same field, so it runs second on each
        // change and computes from whatever text that watcher leaves.
        etDanJia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                JiSuanMoney();

            }
        });

        // Registered last in init and unregistered in onDestroy; the subscription lets
        // onGetMessage close the screen when a payment event arrives.
        EventBus.getDefault().register(this);
    }

    /**
     * 计算预计收益
     */
    private void JiSuanMoney() {
        // Reads the current text of both inputs, so the result is right whichever of them changed.
        // Example: unit price "150" and "3" days give a total of 450; with final_takes "0.1" the
        // fee is 45, shown with a leading minus, and the expected income is 450 − 45 = 405.
        String danjia = etDanJia.getText().toString().trim();
        String day = etDay.getText().toString().trim();
        double money = Utils.getDouble(danjia) * Utils.getInteger(day);
        // Writing the total here does not loop, because etMoney has only the limiting watcher and
        // no recalculating one.
        etMoney.setText("" + Utils.doubleToString(money));
        // The fee is taken from the formatted total parsed back to a number, so it uses the same
        // rounding the total field shows. The income line below starts again from the raw product.
        Double stringToDouble = Utils.getDouble(Utils.doubleToString(money));
        Double final_takesDouble = Utils.getDouble(final_takes);
        //手续费
        Double tv_shoufeiMoney = stringToDouble * final_takesDouble;
        tvShoufeiMoney.setText("-¥" + Utils.doubleToString(tv_shoufeiMoney));
        //预计收益
        tvYujiShou.setText("¥" + Utils.doubleToString(Utils.getDouble(danjia) * Utils.getInteger(day) - tv_shoufeiMoney));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayBean myEvent) {
        if (myEvent.getMessgae().equals("111")) {
            setResult(123);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields and the @OnClick handler to this activity's views
        // after the base class has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_project_order_layout;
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
                // Values are captured into fields at click time; only the apply path uses them.
                money = etMoney.getText().toString().trim();
                dangjia = etDanJia.getText().toString().trim();
                day = etDay.getText().toString().trim();
                if (type == 2) {
                    PopEmployeeList();
                } else {
                    // Blocks a total that parses to 0, for example a unit price of 150 with 0
                    // days.
                    if (Utils.getDouble(money) == 0) {
                        ShowToast("接单金额不能为0");
                        return;
                    }
                    showNetProgessDialog("", true);
                    // The reply comes back in onSuccess under requestApplyProject, which returns
                    // the new order ids to the caller.
                    requestData.requestApplyProject(requestApplyProject, this, this, store_project_id, dangjia, money, day);
                }


                break;
        }
    }

    /**
     * 钱包余额
     */
    private String basvMoney;

    /**
     * Builds and shows the payment chooser. It returns early if the chooser is already showing, so
     * repeated taps do not stack popups.
     */
    private void PopEmployeeList() {

        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        }
        popupWindowCode = new PopupWindow(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_choose_top_up_type_layout, null);


        // 关闭popwindow按钮
        ImageView iv_close = layout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowCode.dismiss();
            }
        });
        TextView tv_title = layout.findViewById(R.id.tv_title);
        tv_title.setText("选择支付方式");
        LinearLayout ll_zhifubao = layout.findViewById(R.id.ll_zhifubao);
        LinearLayout ll_weixin = layout.findViewById(R.id.ll_weixin);
        iv_zhifubao = layout.findViewById(R.id.iv_zhifubao);
        iv_weixin = layout.findViewById(R.id.iv_weixin);
        iv_bao = layout.findViewById(R.id.iv_bao);
        TextView tv_yue = layout.findViewById(R.id.tv_yue);
        // The balance text is read when the popup is built, so it reflects the last user-details
        // reply received.
        tv_yue.setText("余额（" + basvMoney + ")");

        Button btn_recharge = layout.findViewById(R.id.btn_recharge);


        LinearLayout ll_qianbao = layout.findViewById(R.id.ll_qianbao);


        btn_recharge.setText("支付金额 ¥" + total_price);


        // Resets the choice so every opening starts with nothing selected, and the pay button then
        // asks for a choice.
        mtype = 0;

        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mtype = 1;
                ChooseType(mtype);
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mtype = 2;
                ChooseType(mtype);
            }
        });
        ll_qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mtype = 3;
                ChooseType(mtype);
            }
        });
        // Clears all three marks to match mtype 0.
        ChooseType(0);

        // The pay button dispatches on mtype. Alipay and WeChat first ask the server for payment
        // data, while the wallet path checks the password flag and the balance locally before
        // asking for the password.
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mtype == 0) {
                    ShowToast("请选择支付方式");
                    return;
                }
                popupWindowCode.dismiss();
                if (mtype == 1) {

                    showNetProgessDialog("", true);
                    requestData.requestAliArousePay(requestAliArousePay, ActivityApplyForOrders.this, ActivityApplyForOrders.this, order_id);

                } else if (mtype == 2) {
                    showNetProgessDialog("", false);
                    requestData.requestUnifiedProject(requestUnifiedProject, ActivityApplyForOrders.this, ActivityApplyForOrders.this, order_id, order_number);

                } else if (mtype == 3) {
                    // The -10 value opens the set-password screen with request code 33. When that
                    // screen returns result 33, onActivityResult opens the password popup.
                    if (pay_password == -10) {
                        ShowToast("请先设置支付密码");
                        Intent intent = new Intent(ActivityApplyForOrders.this, ActivitySetPayPassword.class);
                        startActivityForResult(intent, 33);
                        return;
                    }
                    // Example: a total of 500 against a balance of 300 stops here with a toast.
                    // Equal amounts are allowed through.
                    if (Utils.getDouble(total_price) > Utils.getDouble(basvMoney)) {
                        ShowToast("钱包余额不足，请选择其他支付方式");
                        return;
                    }
                    popupWindowCode.dismiss();
                    MyPopEmployeeList();
                }

            }
        });


        popupWindowCode.setContentView(layout);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCode.setFocusable(true);
        popupWindowCode.setTouchable(true);
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        // Dims the window while the popup is open; the dismiss listener restores full alpha.
        Utils.backgroundAlpha(0.5f, this);
        popupWindowCode.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowCode.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        popupWindowCode.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityApplyForOrders.this);
                popupWindowCode.dismiss();
            }
        });
    }

    /**
     * Shows the full-screen password popup for a wallet payment. Like the chooser, it returns
     * early if the popup is already showing.
     */
    private void MyPopEmployeeList() {

        if (myPopWindow != null && myPopWindow.isShowing()) {
            return;
        }

        myPopWindow = new PopupWindow(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_enter_the_payment_password_layout, null);

        // 关闭popwindow按钮
        ImageView iv_close = layout.findViewById(R.id.iv_close);
        TextView tv_withdraw_deposit = layout.findViewById(R.id.tv_withdraw_deposit);
        tv_withdraw_deposit.setText(total_price);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this popup finishes the whole activity, not just the popup.
                finish();
            }
        });

        passwordView = layout.findViewById(R.id.password);
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete(String password) {
                showNetProgessDialog("", true);
                requestData.requestSmallChangePay(requestSmallChangePay, ActivityApplyForOrders.this, ActivityApplyForOrders.this, order_id, order_number, password);

            }

            @Override
            public void keyEnterPress(String password, boolean enterPress) {

            }
        });


        myPopWindow.setContentView(layout);
        myPopWindow.setBackgroundDrawable(new BitmapDrawable());
        myPopWindow.setFocusable(true);
        myPopWindow.setTouchable(true);
        myPopWindow.setOutsideTouchable(true);
        myPopWindow.setAnimationStyle(R.style.take_photo_anim);
        Utils.backgroundAlpha(0.5f, this);
        myPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        myPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        myPopWindow.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        myPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityApplyForOrders.this);
                myPopWindow.dismiss();
            }
        });
    }

    /**
     * Shows the check mark on the row matching mtype and clears the others; any value outside 1 to
     * 3 clears all three. It uses the image views looked up by the last PopEmployeeList call.
     */
    private void ChooseType(int mtype) {
        if (mtype == 1) {//支付宝
            iv_zhifubao.setImageResource(R.mipmap.icon_xzhe);
            iv_weixin.setImageResource(0);
            iv_bao.setImageResource(0);
        } else if (mtype == 2) {//微信
            iv_zhifubao.setImageResource(0);
            iv_weixin.setImageResource(R.mipmap.icon_xzhe);
            iv_bao.setImageResource(0);
        } else if (mtype == 3) {//钱包
            iv_zhifubao.setImageResource(0);
            iv_weixin.setImageResource(0);
            iv_bao.setImageResource(R.mipmap.icon_xzhe);
        } else {
            iv_zhifubao.setImageResource(0);
            iv_weixin.setImageResource(0);
            iv_bao.setImageResource(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after returning from the set-password screen, so
        // pay_password, basvMoney and the tip text are refreshed.
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }

    private static final int requestGetUserDetails = 234;

    @Override
    public void onSuccess(int requestCode, String Json) {
        super.onSuccess(requestCode, Json);
        switch (requestCode) {
            case requestUnifiedProject:
                try {
                    JSONObject object = new JSONObject(Json);
                    int code = object.getInt("code");
                    if (code == 1) {
                        JSONObject data = object.getJSONObject("data");
                        String appid = data.getString("appid");
                        String partnerid = data.getString("partnerid");
                        String prepayid = data.getString("prepayid");
                        String packages = data.getString("package");
                        String noncestr = data.getString("noncestr");
                        String timestamp = data.getString("timestamp");
                        String sign = data.getString("sign");
                        //向微信发送调去支付
                        IWXAPI api = WXAPIFactory.createWXAPI(this, null, true);

                        // 将该app注册到微信
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        // The WeChat payment request is built from the server's signed fields and
                        // sent from a new thread; this method does not wait for the outcome.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {

                                PayReq request = new PayReq();//调起微信
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId = prepayid;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.packageValue = packages;
                                request.sign = sign;
                                api.sendReq(request);
                            }
                        };
                        // 异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestApplyProject:
                try {
                    JSONObject object = new JSONObject(Json);
                    int code = object.getInt("code");
                    // Hands the new order's id, number and total back to the caller with result
                    // 102, then closes.
                    if (code == 1) {
                        JSONObject data = object.getJSONObject("data");
                        String order_id = data.getString("order_id");
                        String order_number = data.getString("order_number");
                        String total_price = data.getString("total_price");

                        Intent intent = new Intent();
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("order_number", order_number);
                        intent.putExtra("total_price", total_price);
                        setResult(102, intent);
                        ShowToast("申请成功,请等待老板付款");
                        finish();
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            case requestGetProjectDetails:
                // This branch is reached for type 1 at start and from the chat branch once an
                // order is paid, so it has to cope with either mode.
                ProjectDetailsEntity projectDetailsEntity = new Gson().fromJson(Json, ProjectDetailsEntity.class);
                if (projectDetailsEntity.getCode() == 1) {
                    ProjectDetailsEntity.DataBean dataBean = projectDetailsEntity.getData();
                    tvProjectName.setText(dataBean.getProject_name());
                    Glide.with(getApplicationContext()).load(dataBean.getAvatar()).into(ivHead);
                    tvUserName.setText(dataBean.getRealname());
                    tvServiceType.setText(dataBean.getType_title());
                    tvMoney.setText(dataBean.getBudget_price());
                    tvDangqi.setText(dataBean.getSlot_time());
                    tvRemark.setText(dataBean.getDescribe());

                    store_project_id = dataBean.getStore_project_id();
                    // This is the only place final_takes is set; until this reply arrives, the
                    // income calculation has no rate.
                    final_takes = dataBean.getFinal_takes();
                    tv_project_day.setText(dataBean.getProject_day());
                    // The rate is shown as a percentage by multiplying by 100, so "0.1" becomes 10
                    // in the label.
                    tvShoufei.setText("平台佣金(" + (Utils.getDouble(final_takes) * 100) + "%)");
                    ProjectDetailsEntity.DataBean.ServiceInfoBean serviceInfoBean = dataBean.getService_info();
                    //订单状态
                    int order_state = dataBean.getState();
                    // An order state of 40 or more disables the button and greys it out.
                    if (order_state >= 40) {
                        btnCommit.setText("该订单已完成支付");
                        btnCommit.setEnabled(false);
                        btnCommit.setBackground(getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                        btnCommit.setTextColor(getResources().getColor(R.color.color_b4b4b4));
                    }
                    if (serviceInfoBean != null) {
                        // In chat mode the price inputs were already filled from the payment info,
                        // so they are not overwritten here.
                        if (type != 2) {
                            Glide.with(getApplicationContext()).load(serviceInfoBean.getAvatar()).apply(new RequestOptions().
                                    transform(new GlideRoundTransform(this, 5))).into(ivTeacherHead);
                            tvTeacherName.setText(serviceInfoBean.getRealname());
                            tvPointer.setText(serviceInfoBean.getStar() + "");
                            // Setting days and unit price after the total triggers JiSuanMoney,
                            // which replaces this total with unit price times days.
                            etMoney.setText(serviceInfoBean.getTotal_price());
                            etDay.setText(serviceInfoBean.getDays() + "");
                            etDanJia.setText(serviceInfoBean.getUnit_price());
                        }
                        // Compares the logged-in user's uid with the applicant's. When they differ
                        // and the user's ident is 10, the button is disabled as closed and the
                        // detail block is hidden.
                        boolean boo = SPEngine.getSPEngine().getUserInfo().getUid().equals(serviceInfoBean.getApply_uid());
                        if (!boo && SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                            btnCommit.setText("项目已关闭");
                            btnCommit.setEnabled(false);
                            btnCommit.setBackground(getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                            btnCommit.setTextColor(getResources().getColor(R.color.color_b4b4b4));

                            ll_ShowData.setVisibility(View.GONE);
                        }
                    }else {
                        // Without service info, the ll_data block is hidden.
                        ll_data.setVisibility(View.GONE);
                    }

                }


                break;
            case requestChatProjectDetails:
                // Reply to the chat payment-info request, which is only sent in type 2.
                ProjectPayInfo projectPayInfo = new Gson().fromJson(Json, ProjectPayInfo.class);

                if (projectPayInfo.getCode() == 1) {
                    ProjectPayInfo.DataBean dataBean = projectPayInfo.getData();
                    tvProjectName.setText(dataBean.getProject_name());

                    Glide.with(getApplicationContext()).load(dataBean.getAvatar()).into(ivHead);
                    tvUserName.setText(dataBean.getRealname());
                    tvServiceType.setText(dataBean.getTitle());
                    tvMoney.setText(dataBean.getBudget_price());
                    tvDangqi.setText(dataBean.getSlot_time());
                    tvRemark.setText(dataBean.getDescribe());

                    Glide.with(getApplicationContext()).load(dataBean.getTo_avatar()).apply(new RequestOptions().
                            transform(new GlideRoundTransform(this, 5))).into(ivTeacherHead);
                    tvTeacherName.setText(dataBean.getTo_name());
                    tvPointer.setText(dataBean.getStar() + "");
                    // total_price keeps the server value used for paying, even though the setText
                    // calls that follow make JiSuanMoney rewrite the total field.
                    total_price = dataBean.getTotal_price();
                    etMoney.setText(total_price);
                    etDay.setText(dataBean.getDays() + "");
                    etDanJia.setText(dataBean.getUnit_price());

                    String relation_id = dataBean.getRelation_id();
                    tv_project_day.setText(dataBean.getProject_day());

                    int pay_state = dataBean.getPay_state();
                    // Pay states 20, 40 and 50 count as paid. The button is disabled, and the
                    // project details are fetched by relation_id, which runs the
                    // requestGetProjectDetails branch to fill the commission and order state.
                    if (pay_state == 20 || pay_state == 40 || pay_state == 50) {
                        btnCommit.setText("已支付完成");
                        btnCommit.setEnabled(false);
                        btnCommit.setBackground(getResources().getDrawable(R.drawable.shape_f5f5_dp18));
                        btnCommit.setTextColor(getResources().getColor(R.color.color_b4b4b4));
                        requestData.requestGetProjectDetails(requestGetProjectDetails, this, this, relation_id);

                    }

                }


                break;
            case requestAliArousePay:

                try {
                    JSONObject object = new JSONObject(Json);
                    int code = object.getInt("code");
                    if (code == 1) {
                        String data = object.getString("data");
                        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own
                        // thread and posts the result map to mHandler as message 1 for the main
                        // thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ActivityApplyForOrders.this);
                                Map<String, String> result = alipay.payV2(data, true);
                                Log.e(TAG, "aliPay: " + result);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            case requestSmallChangePay:
                try {
                    JSONObject object = new JSONObject(Json);
                    int code = object.getInt("code");
                    if (code == 1) {
                        ShowToast("支付成功");
                        // The wallet payment succeeded, so the password popup is closed before the
                        // activity finishes with result 123.
                        if (myPopWindow != null && myPopWindow.isShowing()) {
                            myPopWindow.dismiss();
                        }
                        setResult(123);
                        finish();
                    } else {
                        ShowToast(object.getString("msg"));
                        // A rejected payment clears the entered password so a new one can be typed
                        // in the same popup.
                        passwordView.cleanData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case requestGetUserDetails:
                // User details supply the wallet balance, the password flag and the tip text;
                // nothing changes if user_info is absent.
                BossUserEntity userEntity = new Gson().fromJson(Json, BossUserEntity.class);
                if (userEntity.getCode() == 1) {
                    BossUserEntity.DataBean dataBean = userEntity.getData();
                    if (dataBean.getUser_info() != null) {
                        BossUserEntity.DataBean.UserInfoBean userInfoBean = dataBean.getUser_info();
                        pay_password = userInfoBean.getPay_password();
                        basvMoney = userInfoBean.getMoney();
                        tv_tip.setText(userInfoBean.getPay_tips());
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password popup opens only when the set-password screen, started with 33, returns 33;
        // any other result leaves the screen as it is.
        if (requestCode == 33 && resultCode == 33) {
            if (popupWindowCode != null && popupWindowCode.isShowing()) {
                popupWindowCode.dismiss();
            }
            MyPopEmployeeList();
        }
    }

    /**
     * Receives the Alipay result posted by the payment thread and handles it on the main thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Message 1 carries the map from payV2. On success the screen ends with result
                    // 123, the same code the wallet and EventBus paths use; otherwise only a
                    // failure toast is shown and the screen stays open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.e(TAG, "handleMessage: " + payResult.toString() + "-------" + resultStatus);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowToast("支付成功");
                        setResult(123);
                        finish();
                    } else {
                        ShowToast("支付失败");
                    }
                    break;
                }
                case 2: {

                    // Message 2 is read as an authorisation result rather than a payment, and only
                    // a toast reports the outcome.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ShowToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ShowToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
