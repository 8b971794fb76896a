/*
 * Runs a balance top-up screen: the user picks Alipay or WeChat Pay in a bottom popup, enters an
 * amount and submits. Submitting starts a chain of server requests, and onSuccess handles each
 * reply by its request code. The recharge request creates an order, and its reply triggers either
 * an Alipay order-string request or a WeChat prepay request, chosen by TopUpType. Each payment SDK
 * call is made on a new background thread. The Alipay result returns through mHandler to the main
 * thread, where a success closes the screen.
 */
package com.example.youjia.MineHome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.youjia.ALiPay.AuthResult;
import com.example.youjia.ALiPay.PayResult;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.EditTextJudgeNumberWatcher;
import com.example.youjia.Utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 余额充值页面
 */
public class ActivityRecharge extends BaseActivity {
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    private RequestData requestData = new RequestIntentData();
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.btn6)
    Button btn6;
    @BindView(R.id.btn7)
    Button btn7;
    @BindView(R.id.btn8)
    Button btn8;
    @BindView(R.id.btn9)
    Button btn9;
    @BindView(R.id.btn0)
    Button btn0;
    @BindView(R.id.btn_dot)
    Button btnDot;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_top_up)
    Button btnTopUp;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Committed payment method: 0 means none chosen, 1 Alipay, and any other value WeChat. It is
     * set only by the popup's confirm button and is read both on submit and when routing the
     * recharge reply.
     */
    private int TopUpType;
    /**
     * Filled from a successful recharge reply; order_id and order_sn are what the follow-up
     * payment requests send to the server.
     */
    private String goods_name, order_id, order_sn, onLine_pay_money;
    private PopupWindow popupWindowCode;
    private Map<String, String> resultunifiedorder;
    private PayReq req;

    /**
     * Choice pending inside the open popup. It is copied from TopUpType when the popup opens and
     * copied back only on confirm, so closing the popup any other way discards it.
     */
    private int type = 0;
    private ImageView iv_zhifubao, iv_weixin;
    private String pay_action = "payChartTime";
    /**
     * Request codes passed with each call and handed back to onSuccess, which switches on them, so
     * the three must stay distinct.
     */
    private static final int requestAliArousePay = 143;
    private static final int requestUnifiedProject = 123;
    private static final int requestReChargeMoney = 112;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Case 1 matches the message built after payV2 returns; its obj is the result
                    // map from that call.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG, "handleMessage: " + payResult.toString()+"-------"+resultStatus);
                    // Only a status of "9000" counts as paid and closes the screen; any other
                    // status shows a failure toast and leaves the entered amount and method in
                    // place.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowToast("支付成功");
                        finish();
                    } else {
                        ShowToast("支付失败");
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ShowToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ShowToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
            }
        }
    };
    private StringBuffer sb;
    private IWXAPI msgApi;

    @Override
    protected int getContentId() {
        return R.layout.activity_recharge_layout;
    }

    @Override
    public void init() {
        btnCommit.setText("充值");
        // Made here, once the activity has its context (a field initializer runs before that).
        msgApi = WXAPIFactory.createWXAPI(this, null, true);
        sb = new StringBuffer();
        //初始化为空
        req = new PayReq();
        // The watcher is given the amount field and the value 2 and governs what may be typed
        // there; the submit checks still handle empty or zero text.
        etMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(etMoney, 2));
    }

    @OnClick({R.id.ll_delete, R.id.tv_bank_card, R.id.btn1, R.id.btn2, R.id.iv_delete, R.id.btn4, R.id.btn3, R.id.btn7, R.id.btn6, R.id.btn5, R.id.btn8, R.id.btn9, R.id.btn0, R.id.btn_commit, R.id.tv_back, R.id.btn_dot, R.id.btn_top_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                break;
            case R.id.tv_bank_card:
                PopEmployeeList();
                break;
            case R.id.btn1:
                break;
            case R.id.btn2:
                break;
            case R.id.iv_delete:
                break;
            case R.id.btn4:
                break;
            case R.id.btn3:
                break;
            case R.id.btn7:
                break;
            case R.id.btn6:
                break;
            case R.id.btn5:
                break;
            case R.id.btn8:
                break;
            case R.id.btn9:
                break;
            case R.id.btn0:
                break;
            case R.id.btn_commit:
                // Checks run in order, so only the first problem is reported: no method chosen,
                // then an empty amount, then an amount Utils.getDouble reads as 0. For example,
                // with TopUpType 0 and an empty box only the method prompt appears.
                String money = etMoney.getText().toString().trim();
                if (TopUpType == 0) {
                    ShowToast("请选择充值方式");
                } else if (money.length() == 0) {
                    ShowToast("请输入充值金额");
                } else if (Utils.getDouble(money) == 0) {
                    ShowToast("充值金额要大于0");
                } else {
                    showNetProgessDialog("", true);
                    // The trimmed amount text and the method code are sent; the reply comes back
                    // to onSuccess under requestReChargeMoney.
                    requestData.requestReChargeMoney(requestReChargeMoney, this, this,
                            money, TopUpType);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_dot:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // The base class sees every reply first. Each branch then expects a JSON body whose code
        // is 1 on success and whose msg is shown as a toast otherwise.
        super.onSuccess(requestCode, response);
        switch (requestCode) {
            case requestReChargeMoney:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        JSONObject obj = jsonObject.getJSONObject("data");
                        // Each getString throws JSONException if its key is absent, which lands in
                        // the catch below and shows the failure toast without any payment request
                        // being sent.
                        order_sn = obj.getString("order_number");
                        order_id = obj.getString("order_id");
                        onLine_pay_money = obj.getString("total_price");
                        JSONObject obj1 = obj.getJSONObject("data_json");
                        goods_name = obj1.getString("title");
                        // Routing reads TopUpType as it stands when the reply arrives: 1 asks for
                        // an Alipay order string by order_id, and any other value asks for WeChat
                        // prepay data by order_id and order_sn.
                        if (TopUpType == 1) {
                            showNetProgessDialog("", false);
                            requestData.requestAliArousePay(requestAliArousePay, this, this, order_id);
                        } else {
                            showNetProgessDialog("", false);
                            requestData.requestUnifiedProject(requestUnifiedProject, this, this,
                                    order_id, order_sn);
                        }
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast("充值失败");
                }
                break;
            case requestUnifiedProject:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        JSONObject obj = jsonObject.getJSONObject("data");
                        // Every signing field is read before the thread starts, so a missing key
                        // throws here and nothing is sent to WeChat.
                        final String appid = obj.getString("appid");
                        final String partnerid = obj.getString("partnerid");
                        final String prepay_id = obj.getString("prepayid");
                        final String Package = obj.getString("package");
                        final String noncestr = obj.getString("noncestr");
                        final String timestamp = obj.getString("timestamp");
                        final String sign = obj.getString("sign");
                        // A fresh API object is made and registered for this request; the runnable
                        // captures it together with the final locals above.
                        final IWXAPI api = WXAPIFactory.createWXAPI(ActivityRecharge.this, null, true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                //封装支付请求参数
                                PayReq req = new PayReq();
                                // Each server value goes into the PayReq field of matching
                                // meaning: prepayid into prepayId and package into packageValue.
                                req.appId = appid;
                                req.partnerId = partnerid;
                                req.prepayId = prepay_id;
                                req.nonceStr = noncestr;
                                req.timeStamp = timestamp;
                                req.packageValue = Package;
                                req.sign = sign;
                                //发送支付请求
                                api.sendReq(req);
                            }

                        };
                        // sendReq runs off the main thread, and its outcome is not read anywhere
                        // in this method.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestAliArousePay:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // The data string is passed unchanged to payV2 as the order information.
                        final String data = jsonObject.getString("data");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // payV2 blocks until the Alipay flow finishes, which is why it
                                // runs on its own thread rather than the main one.
                                PayTask alipay = new PayTask(ActivityRecharge.this);
                                Map<String, String> result = alipay.payV2(data, true);
                                Log.e(TAG, "aliPay: "+result );
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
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
        // A result code of 11 from any activity this screen launched also closes it; other codes
        // are ignored.
        if (resultCode == 11) {
            finish();
        }
    }

    private void PopEmployeeList() {
        // A second tap while the popup is showing is ignored. Otherwise a new PopupWindow and
        // content view are built each time, so the selection icons always refer to the current
        // popup.
        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        } else {
            popupWindowCode = new PopupWindow(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.pop_choose_top_up_type_layout, null);
        //关闭
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowCode.dismiss();
            }
        });
        //支付宝
        LinearLayout ll_zhifubao = view.findViewById(R.id.ll_zhifubao);
        //微信
        LinearLayout ll_weixin = view.findViewById(R.id.ll_weixin);
        //选择支付宝
        iv_zhifubao = view.findViewById(R.id.iv_zhifubao);
        //选择微信
        iv_weixin = view.findViewById(R.id.iv_weixin);

        Button btn_recharge = view.findViewById(R.id.btn_recharge);
        LinearLayout ll_qianbao = view.findViewById(R.id.ll_qianbao);

        // The wallet row is hidden, so only the two external methods can be picked here.
        ll_qianbao.setVisibility(View.GONE);
        ll_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                ChooseType(1);
            }
        });
        ll_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                ChooseType(2);
            }
        });
        // Pre-selects the committed method; with TopUpType 0 both check marks are cleared and type
        // stays 0 until a row is tapped.
        type = TopUpType;
        ChooseType(type);
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with no selection keeps the popup open. Otherwise it commits type,
                // closes the popup, and updates the summary row's text and logo to match.
                if (type == 0) {
                    ShowToast("请选择充值方式");
                } else {
                    TopUpType = type;
                    popupWindowCode.dismiss();
                    if (TopUpType == 1) {
                        ivLogo.setImageResource(R.mipmap.icon_zhifubao);
                        tvBankCard.setText("支付宝支付");
                    } else {
                        tvBankCard.setText("微信支付");
                        ivLogo.setImageResource(R.mipmap.icon_weixin);
                    }
                }
            }
        });

        popupWindowCode.setContentView(view);
        // The background, focus and outside-touch settings let a tap outside the popup or the back
        // key close it.
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCode.setFocusable(true);
        popupWindowCode.setTouchable(true);
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        // The window is dimmed before showing; the dismiss listener restores full opacity, and the
        // close icon, confirm and outside taps all end in that listener.
        Utils.backgroundAlpha(0.5f, ActivityRecharge.this);
        popupWindowCode.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCode.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // tvBack only supplies the window to attach to; Gravity.BOTTOM with zero offsets places
        // the full-width popup at the bottom edge.
        popupWindowCode.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {

            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityRecharge.this);
                popupWindowCode.dismiss();
            }
        });
    }

    /**
     * Shows the check icon on the chosen row and clears the other by setting resource 0; any value
     * other than 1 or 2 clears both. It uses the icons of the most recently built popup, so it
     * must run after PopEmployeeList has looked them up.
     */
    private void ChooseType(int type) {
        if (type == 1) {
            iv_zhifubao.setImageResource(R.mipmap.icon_xzhe);
            iv_weixin.setImageResource(0);
        } else if (type == 2) {
            iv_zhifubao.setImageResource(0);
            iv_weixin.setImageResource(R.mipmap.icon_xzhe);
        } else {
            iv_zhifubao.setImageResource(0);
            iv_weixin.setImageResource(0);
        }
    }
}
