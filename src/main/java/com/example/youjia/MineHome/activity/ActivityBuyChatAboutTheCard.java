/*
 * Sells chat cards: it lists the cards on offer, lets the user pick one card and one payment
 * method, creates an order, then pays through Alipay, WeChat or the in-app wallet. loadData
 * fetches the card list, and onResume fetches the user's details (avatar, remaining count, wallet
 * balance and payment-password flag). Pressing the commit button creates the order, and its
 * response fills order_id, order_sn and onLine_pay_money. onSuccess then branches on type to start
 * the matching payment. After a success, postData opens the user's card screen and refreshes the
 * details. An Alipay success reaches postData through an EventBus PayBean that this activity also
 * receives.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.ALiPay.AuthResult;
import com.example.youjia.ALiPay.PayResult;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.PayBean;
import com.example.youjia.MineHome.adapter.AdapterCardList;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.MineHome.bean.ChartCardList;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.PasswordView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//购买畅聊卡
public class ActivityBuyChatAboutTheCard extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    /**
     * Id of the tapped card, set in the list click handler; 0 means nothing is chosen yet, and the
     * commit button refuses to create an order in that case.
     */
    private int card_id;
    private RequestData requestData = new RequestIntentData();
    private Gson gson;
    /**
     * Each code tags one requestData call and selects the matching branch in onSuccess, so the
     * values must stay distinct.
     */
    private static final int requestShopChatCardList = 11;//商家畅聊卡列表
    private static final int requestGetUserDetails = 12;//获取会员信息
    private static final int requestCreateCard = 112;//创建计次卡并支付
    private static final int requestAliArousePay = 143;//唤醒支付宝支付信息
    private static final int requestUnifiedProject = 1122;//统一下单
    private static final int requestSmallChangePay = 213;//小钱包余额支付
    private List<ChartCardList.DataBean.ListBean> mCardList = new ArrayList<>();
    private AdapterCardList adapterCardList;
    /**
     * Stays 0 until a payment row is tapped, and the commit button rejects 0; in the order-created
     * branch, any value other than 1 or 2 takes the wallet route.
     */
    private int type;//1支付宝，2微信 3小钱包支付
    private IWXAPI msgApi;
    private String pay_action = "payChartTime";
    private PopupWindow myPopWindow;
    private PasswordView passwordView;
    /**
     * order_id, order_sn and onLine_pay_money come from the order-creation response and feed the
     * Alipay, WeChat and wallet requests and the password popup.
     */
    private String order_id;
    private String onLine_pay_money;
    /**
     * Wallet balance as a string from the user details; it is compared with the order total
     * through Utils.getDouble before the password popup opens.
     */
    private String money;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.ll_qianbao)
    LinearLayout ll_qianbao;
    @BindView(R.id.iv_bao)
    ImageView iv_bao;
    private String order_sn;
    private String goods_name;
    private PayReq req;
    private Map<String, String> resultunifiedorder;
    private StringBuffer sb;
    /**
     * Payment-password flag from the user details; when it is -10, the commit button sends the
     * user to set a password instead of paying by wallet.
     */
    private int pay_password;

    @Override
    protected int getContentId() {
        return R.layout.activity_buy_chat_cards_layout;
    }

    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("", true);
        // The card list is requested with a progress dialog shown; the reply is parsed in
        // onSuccess with the gson created on the next line.
        requestData.requestShopChatCardList(requestShopChatCardList, this, this);
        gson = new Gson();
        btnCommit.setText("选择畅聊卡");
        tvTitleRight.setText("我的畅聊卡");
    }

    @Override
    public void init() {
        setTitleTextColor(false);
        setCardList();
        // Made here, once the activity has its context (a field initializer runs before that).
        msgApi = WXAPIFactory.createWXAPI(this, null, true);
        sb = new StringBuffer();
        req = new PayReq();
        // Registered here and unregistered in onDestroy, so onGetMessage only receives PayBean
        // events while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PayBean payBean) {
        // Only the message "111" leads to postData; any other PayBean is ignored here.
        if (payBean.getMessgae().equals("111")) {
            postData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the remaining count, balance and password flag are current
        // again after returning from the set-password or card screens.
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }

    //畅聊卡列表
    private void setCardList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapterCardList = new AdapterCardList(this, mCardList);
        rvList.setAdapter(adapterCardList);
        adapterCardList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the tapped card's id and name and puts its price on the button; a sale
                // price of "30" gives the label 立即支付30元.
                ChartCardList.DataBean.ListBean bean = mCardList.get(position);
                card_id = bean.getCard_id();
                btnCommit.setText("立即支付" + bean.getSale_price() + "元");
                goods_name = bean.getCard_name();
                // The list is only rewritten when the tapped card is not already chosen; the loop
                // marks the tapped bean and clears every item whose id differs, leaving exactly
                // one selection.
                if (!bean.isChoose()) {
                    for (int i = 0; i < mCardList.size(); i++) {
                        if (card_id == mCardList.get(i).getCard_id()) {
                            bean.setChoose(true);
                        } else {
                            mCardList.get(i).setChoose(false);
                        }
                    }
                    adapterCardList.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestShopChatCardList://畅聊卡列表
                // New cards are appended to mCardList without clearing it first, and the adapter
                // shares that same list, so notifyDataSetChanged is enough to show them.
                ChartCardList chartCardList = gson.fromJson(result, ChartCardList.class);
                if (chartCardList.getCode() == 1) {
                    ChartCardList.DataBean dataBean = chartCardList.getData();
                    mCardList.addAll(dataBean.getList());
                    adapterCardList.notifyDataSetChanged();
                    tv_remark.setText(dataBean.getExplain());
                }
                break;
            case requestGetUserDetails://获取用户详情
                BossUserEntity bossUserEntity = gson.fromJson(result, BossUserEntity.class);
                if (bossUserEntity.getCode() == 1) {
                    BossUserEntity.DataBean dataBean = bossUserEntity.getData();
                    // When user_info is missing, the header, balance and password flag keep their
                    // previous values.
                    if (dataBean.getUser_info() != null) {
                        BossUserEntity.DataBean.UserInfoBean userInfo = dataBean.getUser_info();
                        Glide.with(getApplicationContext()).load(userInfo.getAvatar()).apply(new RequestOptions()
                                .transform(new GlideRoundTransform(ActivityBuyChatAboutTheCard.this, 5))
                                .error(R.mipmap.icon_moren)).into(ivHead);//头像
                        tvUserName.setText(userInfo.getRealname());
                        String total_number = userInfo.getTotal_number();//剩余次数
                        tvTime.setText("剩余" + total_number + "次，充值后系统会自动累加");
                        // Both values are stored for later: pay_password for the commit-button
                        // check and money for the wallet balance comparison.
                        pay_password = userInfo.getPay_password();
                        money = userInfo.getMoney();
                        tv_yue.setText("余额（" + userInfo.getMoney() + ")");
                    }
                }
                break;
            case requestCreateCard://创建计次卡并支付
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        order_sn = object.getString("order_number");
                        order_id = object.getString("order_id");
                        onLine_pay_money = object.getString("total_price");
                        // The order now exists on the server; the chosen payment method decides
                        // the next request or step.
                        if (type == 1) {
                            requestData.requestAliArousePay(requestAliArousePay, this, this, order_id);
                        } else if (type == 2) {
                            requestData.requestUnifiedProject(requestUnifiedProject, this, this, order_id, order_sn);
                        } else {
                            // For example, a total of "50.00" against a balance of "30.00" shows
                            // the insufficient-balance toast; with equal values, the password
                            // popup opens.
                            if (Utils.getDouble(onLine_pay_money) > Utils.getDouble(money)) {
                                ShowToast("钱包余额不足，请使用其他支付");
                            } else {
                                PopEmployeeList();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestAliArousePay://唤醒支付宝支付信息
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        String data = jsonObject.getString("data");
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the
                        // result map goes back through mHandler with what=1, so the toasts run on
                        // the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(ActivityBuyChatAboutTheCard.this);
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(data, true);
                                Log.e(TAG, "aliPay: " + result);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);

                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestSmallChangePay://小钱包余额支付
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("支付成功");
                        // On success the popup is closed before postData moves on to the card
                        // screen.
                        if (myPopWindow != null && myPopWindow.isShowing()) {
                            myPopWindow.dismiss();
                        }
                        postData();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                        // On failure the popup stays open and the entered digits are cleared, so
                        // the user can type the password again.
                        passwordView.cleanData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestUnifiedProject://统一下单
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        // The seven fields from the server's unified-order reply are copied
                        // unchanged into a PayReq; this screen does not read the WeChat result
                        // itself.
                        JSONObject object = jsonObject.getJSONObject("data");
                        String appid = object.getString("appid");
                        String partnerid = object.getString("partnerid");
                        String prepay_id = object.getString("prepayid");
                        String aPackage = object.getString("package");
                        String noncestr = object.getString("noncestr");
                        String timestamp = object.getString("timestamp");
                        String sign = object.getString("sign");

                        final IWXAPI api = WXAPIFactory.createWXAPI(ActivityBuyChatAboutTheCard.this, null, true);
                        // The app id is registered with this IWXAPI instance before sendReq is
                        // called on it in the thread below.
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayReq request = new PayReq();
                                request.appId = appid;
                                request.partnerId = partnerid;
                                request.prepayId = prepay_id;
                                request.nonceStr = noncestr;
                                request.timeStamp = timestamp;
                                request.packageValue = aPackage;
                                request.sign = sign;
                                Log.e(TAG, "run:----------------- ");
                                api.sendReq(request);
                            }
                        };
                        // 必须异步调用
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


    //支付
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the Map that payV2 returned, sent by the Alipay thread with
                    // what=1.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG, "handleMessage: " + payResult.toString() + "-------" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ActivityBuyChatAboutTheCard.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The own subscriber onGetMessage runs postData for this event.
                        EventBus.getDefault().post(new PayBean("111"));
                    } else {
                        Toast.makeText(ActivityBuyChatAboutTheCard.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ActivityBuyChatAboutTheCard.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ActivityBuyChatAboutTheCard.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    //输入密码，小钱包余额支付
    private void PopEmployeeList() {
        // Keeps a second popup from opening while one is already showing.
        if (myPopWindow != null && myPopWindow.isShowing()) {
            return;
        }
        myPopWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_enter_the_payment_password_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_withdraw_deposit = view.findViewById(R.id.tv_withdraw_deposit);
        // The amount shown is the order total from the order-creation response, not the card's
        // listed price.
        tv_withdraw_deposit.setText(onLine_pay_money);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the X dismisses the popup and also finishes this activity.
                myPopWindow.dismiss();
                finish();
            }
        });
        passwordView = view.findViewById(R.id.password);
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String password) {

            }

            @Override
            public void passwordComplete(String password) {
                showNetProgessDialog("", true);
                requestData.requestSmallChangePay(requestSmallChangePay, ActivityBuyChatAboutTheCard.this, ActivityBuyChatAboutTheCard.this, order_id, order_sn, password);
            }

            @Override
            public void keyEnterPress(String password, boolean isNext) {

            }
        });
        myPopWindow.setContentView(view);

        // A background drawable, together with outside touch, lets a tap outside the window
        // dismiss it.
        myPopWindow.setBackgroundDrawable(new BitmapDrawable());
        myPopWindow.setFocusable(true);
        myPopWindow.setTouchable(true);
        myPopWindow.setOutsideTouchable(true);
        myPopWindow.setAnimationStyle(R.style.take_photo_anim);
        // Dims the activity window to 0.5 while the popup is up; the dismiss listener restores it
        // to 1.0.
        Utils.backgroundAlpha(0.5f, ActivityBuyChatAboutTheCard.this);
        myPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        myPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        myPopWindow.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        myPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1.0f, ActivityBuyChatAboutTheCard.this);
                myPopWindow.dismiss();
            }
        });
    }

    private void postData() {
        // The user's card screen opens first; the details request then refreshes the count and
        // balance shown here when the user comes back.
        Intent intent = new Intent(ActivityBuyChatAboutTheCard.this, ActivityChatAboutTheCard.class);
        startActivity(intent);
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }

    @OnClick({R.id.ll_zhifubao, R.id.iv_zhifubao, R.id.ll_weixin, R.id.iv_weixin, R.id.tv_back, R.id.tv_title_right, R.id.btn_commit, R.id.ll_qianbao, R.id.iv_bao})
    public void onViewClicked(View view) {
        // Tapping either a payment row or its icon selects that method: it sets type, marks that
        // icon and resets the other two.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_right://我的畅聊卡
                // Opens the user's own card screen, the same one postData opens after a payment.
                Intent intent = new Intent(this, ActivityChatAboutTheCard.class);
                startActivity(intent);
                break;
            case R.id.iv_zhifubao:
            case R.id.ll_zhifubao:
                ivZhifubao.setImageResource(R.mipmap.icon_xze);
                ivWeixin.setImageResource(R.drawable.shape_val_data);
                iv_bao.setImageResource(R.drawable.shape_val_data);
                type = 1;
                break;
            case R.id.iv_weixin:
            case R.id.ll_weixin:
                ivWeixin.setImageResource(R.mipmap.icon_xze);
                ivZhifubao.setImageResource(R.drawable.shape_val_data);
                iv_bao.setImageResource(R.drawable.shape_val_data);
                type = 2;
                break;
            case R.id.iv_bao:
            case R.id.ll_qianbao://钱包支付
                type = 3;
                ivWeixin.setImageResource(R.drawable.shape_val_data);
                ivZhifubao.setImageResource(R.drawable.shape_val_data);
                iv_bao.setImageResource(R.mipmap.icon_xze);
                break;
            case R.id.btn_commit:
                //确定创建计次卡跟支付
                if (card_id == 0) {
                    ShowToast("请选择畅聊卡");
                    return;
                }
                if (type == 0) {
                    ShowToast("请选择支付方式");
                    return;
                }
                if (type == 3) {
                    if (pay_password == -10) {
                        ShowToast("请先设置支付密码");
                        startActivity(new Intent(this, ActivitySetPayPassword.class));
                        return;
                    }
                }
                showNetProgessDialog("", false);
                // Only the order is created here; the payment itself starts when the
                // requestCreateCard reply arrives in onSuccess.
                requestData.requestCreateCard(requestCreateCard, this, this, card_id, type);
                break;
        }
    }
}
