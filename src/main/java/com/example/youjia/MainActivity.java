package com.example.youjia;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.HomeBean;
import com.example.youjia.Bean.VersionBean;
import com.example.youjia.Chitchat.fragment.FragmentChitchatList;
import com.example.youjia.FragmentVideo.FragmentVideo;
import com.example.youjia.MineHome.activity.ActivityShareList;
import com.example.youjia.MineHome.fragment.FragmentBossMine;
import com.example.youjia.MineHome.fragment.FragmentMine;
import com.example.youjia.MineHome.fragment.FragmentTalentsNoLogin;
import com.example.youjia.Project.FragmentProject;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Socket.WebSocketEvent;
import com.example.youjia.Socket.WebSocketService;
import com.example.youjia.Talents.FragmentTalents;
import com.example.youjia.Utils.AutoDialogCallback;
import com.example.youjia.Utils.DialogUtils;
import com.example.youjia.Utils.DownLoadInterface;
import com.example.youjia.Utils.NetWorkUtil;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.Utils.Utils;
import com.example.youjia.Utils.ZXingUtils;
import com.example.youjia.View.BGABadgeImageView;
import com.example.youjia.View.BGABadgeViewHelper;
import com.example.youjia.View.ProressDialog;
import com.example.youjia.service.DownloadService;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import me.leolin.shortcutbadger.ShortcutBadger;

import onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements DownLoadInterface, DialogInterface.OnKeyListener {


    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.biv_sy_oa)
    ImageView bivSyOa;
    @BindView(R.id.biv_sy_zuzhi)
    BGABadgeImageView bivSyZuzhi;
    @BindView(R.id.biv_sy_xiangmu)
    ImageView bivSyXiangmu;
    @BindView(R.id.biv_zb)
    ImageView bivZb;
    @BindView(R.id.biv_sy_mine)
    ImageView bivSyMine;
    @BindView(R.id.tv_sy_oa)
    TextView tvSyOa;
    @BindView(R.id.tv_sy_zuzhi)
    TextView tvSyZuzhi;
    @BindView(R.id.tv_sy_xiangmu)
    TextView tvSyXiangmu;
    @BindView(R.id.tv_zb)
    TextView tvZb;
    @BindView(R.id.tv_sy_mine)
    TextView tvSyMine;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.lin4)
    LinearLayout lin4;
    @BindView(R.id.lin5)
    LinearLayout lin5;
    /**
     * Request codes route responses in onSuccess, so each value must differ.
     */
    private static final int PERMISSON_REQUESTCODE = 11;
    private static final int requestSumMessageTotal = 12345;
    private static final int requestGetCheckVersion = 1;
    private static final int requestGetUserDetails = 12231;
    private RequestData requestData = new RequestIntentData();
    private Fragment showFragment;
    private FragmentManager fragmentManager;
    private int index = 0;
    private boolean isNeedCheck = true;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0;
    private View mView;
    private Gson gson;
    private VersionBean versionBean;
    private Dialog dialog;
    private static final int DIALOG_CODE_UPDATE = 85;                  //更新dialog
    private static final int DIALOG_CODE_SETTION = 86;                //更新dialog
    private TextView btnCancel;
    private Button btnUpdate;
    private TextView tv_content;
    private ProressDialog progressBar;
    private String url = "";
    private int count_total;
    private ImageView iv_share_code;
    private String user;
    private String avatar;
    private int mIndex;
    private String inv_url;
    private int count = 0;
    private RelativeLayout rl_share;
    private String dataTime;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A restored state reselects the saved tab. A fresh start gets the fragment manager first,
        // because showFragment needs it.
        if (savedInstanceState != null) {
            fragmentManager = getSupportFragmentManager();
            setSelect(savedInstanceState.getInt("index", 0));
            index = savedInstanceState.getInt("index", 0);
        } else {
            fragmentManager = null;
            showFragment = null;
            fragmentManager = getSupportFragmentManager();
            // When the stored mobile equals this fixed number, lin1 is hidden and the first tab
            // shown is 1 instead of 0.
            if (SPEngine.getSPEngine().getUserInfo().getMobile().equals("13800000000")) {
                lin1.setVisibility(View.GONE);
                setSelect(1);
                index = 1;
            } else {
                setSelect(0);
            }
        }
        EventBus.getDefault().register(this);
        startService(new Intent(this, WebSocketService.class));// 聊天推送（角标、联系人列表、聊天页）
        gson = new Gson();
        bivSyZuzhi.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        requestData.requestGetCheckVersion(requestGetCheckVersion, this, this);

        // Builds the end of the current day as text: the date Utils.getDtime returns for the
        // current epoch seconds, plus " 23:59:59".
        long l = System.currentTimeMillis() / 1000;
        String time = "" + l;
        String d = Utils.getDtime(time);
        String s = d + " 23:59:59";
        dataTime = s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isOpenStatus() {
        return true;
    }

    private PopupWindow invitationWindow, popupWindowCode;

    private void invitationWindowList() {
        // The show time is recorded on every call, including when an already showing window makes
        // the method return next.
        SPEngine.getSPEngine().getUserInfo().setShowTtime(Utils.getAllTime(dataTime));
        if (invitationWindow != null && invitationWindow.isShowing())
            return;
        invitationWindow = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_invitation_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        rl_share = view.findViewById(R.id.rl_share);
        iv_share_code = view.findViewById(R.id.iv_share_code);
        // inv_url comes from the user-details response, which is the only caller path into this
        // method.
        Bitmap bitmap = ZXingUtils.createQRImage(inv_url, 150, 150);
        // With an avatar, the avatar is merged into the QR image asynchronously; without one, the
        // plain QR code is shown at once.
        if (avatar != null && !avatar.isEmpty()) {
            getPicFile(avatar, bitmap, iv_share_code);
        } else {
            iv_share_code.setImageBitmap(bitmap);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invitationWindow.dismiss();
            }
        });
        Button btn_poster = view.findViewById(R.id.btn_poster);
        btn_poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitationWindow.dismiss();
                Intent intent = new Intent(MainActivity.this, ActivityShareList.class);
                startActivity(intent);
            }
        });
        Button btn_code = view.findViewById(R.id.btn_code);
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invitationWindow.dismiss();
                // The first window is dismissed before the code window opens. Its dismiss listener
                // restores alpha to 1, and the code window then dims to 0.5 again; reversing the
                // order would leave the screen undimmed.
                PopEmployeeList();
            }
        });
        invitationWindow.setContentView(view);
        // A background drawable is set so outside touches can dismiss the window.
        invitationWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景透明
        invitationWindow.setFocusable(true);                        // 设置PopupWindow可获得焦点
        invitationWindow.setTouchable(true);                        // 设置PopupWindow可触摸
        invitationWindow.setOutsideTouchable(true);
        invitationWindow.setAnimationStyle(R.style.take_photo_anim);
        // Dims the activity to 0.5. The dismiss listener below restores 1, so every way of closing
        // must go through dismiss().
        Utils.backgroundAlpha(0.5f, this);
        invitationWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        invitationWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        invitationWindow.showAtLocation(bivSyMine, Gravity.CENTER, 0, 0);
        invitationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, MainActivity.this);
                invitationWindow.dismiss();
            }
        });

    }

    private void PopEmployeeList() {
        if (popupWindowCode != null && popupWindowCode.isShowing())
            return;
        popupWindowCode = new PopupWindow(this);
        View view = LayoutInflater.from(MainActivity.this)
                .inflate(R.layout.pop_task_code_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowCode.dismiss();
            }
        });
        ImageView iv_code = view.findViewById(R.id.iv_code);
        Bitmap bitmap = ZXingUtils.createQRImage(inv_url, 200, 200);
        iv_code.setImageBitmap(bitmap);
        popupWindowCode.setContentView(view);
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());// 设置背景透明
        popupWindowCode.setFocusable(true);                        // 设置PopupWindow可获得焦点
        popupWindowCode.setTouchable(true);                        // 设置PopupWindow可触摸
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        Utils.backgroundAlpha(0.5f, this);// 影响全局
        popupWindowCode.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowCode.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowCode.showAtLocation(bivSyMine, Gravity.BOTTOM, 0, 0);
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, MainActivity.this);
                popupWindowCode.dismiss();
            }
        });
    }

    /**
     * Glide's FutureTarget.get() blocks, so the download runs on a new thread, and only decoding
     * and setImageBitmap go back to the UI thread. On interruption or a failed download, the
     * stack trace is logged and the plain QR code is shown.
     */
    private void getPicFile(final String picUrl, final Bitmap bitmap, final ImageView pic_view) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                FutureTarget<File> future = Glide
                        .with(getApplicationContext())
                        .load(picUrl)
                        .downloadOnly(200, 200);
                try {
                    final String path = future.get().getAbsolutePath(); // 获取文件路径
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bm = BitmapFactory.decodeFile(path);
                            Bitmap scaleBitmap = ZXingUtils.addLogo(bitmap, bm);

                            pic_view.setImageBitmap(scaleBitmap);

                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    showPlainCode(pic_view, bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    showPlainCode(pic_view, bitmap);
                }
            }
        }).start();

    }

    private void showPlainCode(final ImageView pic_view, final Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pic_view.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Only the first user_sig seen by this activity instance is used; later calls return early
     * even with a new sig, unless that login failed. Login is also skipped when the SDK already
     * reports a logged-in state.
     */
    private void loginTencent(String user_sif) {
        if (user == null) {
            user = user_sif;
        } else {
            return;
        }
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        V2TIMManager.getInstance().login(SPEngine.getSPEngine().getUserInfo().getUid(), user, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("deng", "onSuccess: 登录成功");

            }

            @Override
            public void onError(int code, String desc) {
                Log.e("deng", "onSuccess: 登录失败");
                user = null;
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in initView, so index must follow every tab change.
        outState.putInt("index", index);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WebSocketEvent event) {
        // Adds one per socket event while ident is not -10. The next message-total response in
        // onResume overwrites this local count.
        if (SPEngine.getSPEngine().getUserInfo().getIdent()!=-10){
            count_total += 1;
            setCount(count_total);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(HomeBean bean) {
        // Only index 1 is handled. mIndex is set before setSelect so the new FragmentProject
        // receives it in its arguments; if a FragmentProject was added earlier, that existing one
        // is shown and the new arguments are dropped.
        if (bean.getIndex() == 1) {
            mIndex = bean.getIndex();
            setSelect(1);
            index = 1;
        }
    }


    @Override
    public void loadData() {  //***********调用页面**********

        super.loadData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SPEngine.getSPEngine().getUserInfo().getIdent()!=-10) {
            requestData.requestSumMessageTotal(requestSumMessageTotal, this, this);
            requestData.requestGetUserDetails(requestGetUserDetails, this, this);
        }
        // 动态权限处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            // 如果需要权限
            if (isNeedCheck) {
                checkPermissions(needPermissions);
            }
        }
    }

    @OnClick({R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5})
    public void onViewClicked(View v) {//***********切换tab**********
        // Maps lin1..lin5 to tabs 0..4. Tabs 0-2 pass true to setTitleTextColor, tabs 3-4 pass
        // false.
        switch (v.getId()) {
            case R.id.lin1:
                setSelect(0);
                index = 0;
                setTitleTextColor(true);
                break;
            case R.id.lin2:
                setSelect(1);
                index = 1;
                setTitleTextColor(true);
                break;
            case R.id.lin3:
                setSelect(2);
                index = 2;
                setTitleTextColor(true);
                break;
            case R.id.lin4:
                setSelect(3);
                index = 3;
                setTitleTextColor(false);
                break;
            case R.id.lin5:
                setSelect(4);
                index = 4;
                setTitleTextColor(false);
                break;

        }
    }


    @Override
    public void onSuccess(int requestCode, String result) {//***********网络返回**********
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestGetCheckVersion:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The version response compares code as the string "1", while the other
                    // responses compare it as the int 1.
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        versionBean = gson.fromJson(data.toString(), VersionBean.class);
                        chooseUpdateType(versionBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestSumMessageTotal:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // These two values are read and discarded, but getInt throws JSONException
                        // if either key is missing, which skips the badge update.
                        object.getInt("chat_msg_total");
                        object.getInt("platform_smg_total");
                        count_total = object.getInt("count_total");
                        setCount(count_total);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestGetUserDetails:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject user_info = data.getJSONObject("user_info");
                        inv_url = user_info.getString("inv_url");
                        // The stored token is replaced by the one in this response.
                        SPEngine.getSPEngine().setToken(user_info.getString("token"));
                        SPEngine.getSPEngine().getUserInfo().setAvatar(user_info.getString("avatar"));
                        SPEngine.getSPEngine().getUserInfo().setMobile(user_info.getString("mobile"));
                        avatar = user_info.getString("avatar");
                        String user_sig = user_info.getString("user_sig");
                        SPEngine.getSPEngine().getUserInfo().setUser_sig(user_sig);
                        loginTencent(user_sig);
                        // When the stored mobile equals this fixed number, the invitation window
                        // is never shown. Otherwise it appears only on the first user-details
                        // response of this activity instance, because count keeps growing after
                        // that.
                        if (!SPEngine.getSPEngine().getUserInfo().getMobile().equals("13800000000")) {
                            if (count == 0) {
                                invitationWindowList();
                            }
                            count += 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Returns without effect while the badge view is unbound. Example: 0 clears both badges; 7
     * shows "7"; 150 sets the launcher badge to 150 and the tab to "99+".
     */
    private void setCount(int count_total) {
        if(bivSyZuzhi==null){
            return;
        }
        if (count_total == 0) {
            bivSyZuzhi.hiddenBadge();
            ShortcutBadger.removeCount(this);
            return;
        }
        ShortcutBadger.applyCount(this, count_total);
        if (count_total > 99) {
            bivSyZuzhi.showTextBadge("99+");
        } else {
            bivSyZuzhi.showTextBadge("" + count_total);

        }
    }

    /**
     * resetTab runs first so only one tab stays highlighted. Tab 0 lights the Xiangmu views and
     * tab 1 lights the Oa views.
     */
    private void setSelect(int i) {
        resetTab();//重置导航
        switch (i) {
            case 0://人才
                showFragment(R.id.fragment_layout, new FragmentTalents());
                bivSyXiangmu.setImageResource(R.mipmap.icon_rencaizhon);
                tvSyXiangmu.setTextColor(getResources().getColor(R.color.color_FD7D18));
                break;
            case 1://项目
                FragmentProject fragmentProject = new FragmentProject();
                Bundle bundle = new Bundle();
                bundle.putInt("index",mIndex);
                fragmentProject.setArguments(bundle);
                showFragment(R.id.fragment_layout, fragmentProject);
                bivSyOa.setImageResource(R.mipmap.icon_xiangmuzhon);
                tvSyOa.setTextColor(getResources().getColor(R.color.color_FD7D18));
                break;
            case 2:
                if (SPEngine.getSPEngine().getUserInfo().getIdent()==-10){
                    showFragment(R.id.fragment_layout, new FragmentTalentsNoLogin());
                }else{
                    showFragment(R.id.fragment_layout, new FragmentChitchatList());
                }
                bivSyZuzhi.setImageResource(R.mipmap.icon_goutongzhon);
                tvSyZuzhi.setTextColor(getResources().getColor(R.color.color_FD7D18));
                break;

            // Ident 20 and 10 each have their own fragment; any other ident shows
            // FragmentTalentsNoLogin.
            case 3:
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 20) {
                    showFragment(R.id.fragment_layout, new FragmentBossMine());
                } else if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                    showFragment(R.id.fragment_layout, new FragmentMine());
                } else {
                    showFragment(R.id.fragment_layout, new FragmentTalentsNoLogin());
                }
                bivSyMine.setImageResource(R.mipmap.icon_wode);
                tvSyMine.setTextColor(getResources().getColor(R.color.color_FD7D18));
                break;
            case 4:
                showFragment(R.id.fragment_layout, new FragmentVideo());
                bivZb.setImageResource(R.mipmap.icon_zhubaoquan_check);
                tvZb.setTextColor(getResources().getColor(R.color.color_FD7D18));
                break;

        }


    }


    /**
     * Fragments are keyed by class name, so each class exists at most once; a passed-in instance
     * is discarded when one is already added. FragmentTalentsNoLogin serves both tab 2 and tab 3,
     * so those tabs share one instance. The previously shown fragment is hidden rather than
     * removed, which keeps its state.
     */
    protected void showFragment(int resId, @NonNull Fragment fragment) {
        FragmentTransaction freplace = fragmentManager.beginTransaction();
        if (showFragment != null) {
            freplace.hide(showFragment);

        }
        Fragment f = fragmentManager.findFragmentByTag(fragment.getClass().getName());
        if (f != null) {
            freplace.show(f);
            fragment = f;
        } else {
            freplace.add(resId, fragment, fragment.getClass().getName());
        }

        showFragment = fragment;
        // commit() is asynchronous, so findFragmentByTag only sees this add after the transaction
        // runs.
        freplace.commit();
    }


    private void resetTab() {
        bivSyOa.setImageResource(R.mipmap.icon_xiangmu);
        tvSyOa.setTextColor(getResources().getColor(R.color.color_33));
        bivSyZuzhi.setImageResource(R.mipmap.icon_goutong);
        tvSyZuzhi.setTextColor(getResources().getColor(R.color.color_33));
        bivSyMine.setImageResource(R.mipmap.icon_no_wode);
        bivSyXiangmu.setImageResource(R.mipmap.icon_rencai);
        tvSyMine.setTextColor(getResources().getColor(R.color.color_33));
        tvSyXiangmu.setTextColor(getResources().getColor(R.color.color_33));
        bivZb.setImageResource(R.mipmap.icon_zhubaoquan);
        tvZb.setTextColor(getResources().getColor(R.color.color_33));

    }

    /**
     * 进行点击两次返回操作
     */
    private long firstime = 0;

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exits only when back is pressed twice within 3000 ms. The first press is consumed with a
        // toast; since firstime starts at 0, the very first press always takes this branch. The
        // second press runs removeAll and then falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - firstime > 3000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstime = System.currentTimeMillis();
                return true;
            } else {

                removeAll();


            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };


    /**
     * 检测是否说有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * requestPermissions is called through reflection. Any Throwable is swallowed, in which case
     * no request is made.
     */
    private void checkPermissions(String... permissions) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> needRequestPermissonList = findDeniedPermissions(permissions);
                if (null != needRequestPermissonList
                        && needRequestPermissonList.size() > 0) {
                    String[] array = needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]);
                    Method method = getClass().getMethod("requestPermissions", new Class[]{String[].class, int.class});

                    method.invoke(this, array, PERMISSON_REQUESTCODE);
                }
            }
        } catch (Throwable e) {

        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                for (String perm : permissions) {
                    Method checkSelfMethod = getClass().getMethod("checkSelfPermission", String.class);
                    Method shouldShowRequestPermissionRationaleMethod = getClass().getMethod("shouldShowRequestPermissionRationale",
                            String.class);
                    // A permission is requested again if it is not granted or if the platform says
                    // a rationale should be shown.
                    if ((Integer) checkSelfMethod.invoke(this, perm) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationaleMethod.invoke(this, perm)) {
                        needRequestPermissonList.add(perm);
                    }
                }
            } catch (Throwable e) {

            }
        }
        return needRequestPermissonList;
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // 用户不允许打开相机权限时提示
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请允许打开相机", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == PERMISSON_REQUESTCODE) {
            // An empty grantResults passes verifyPermissions, so a cancelled request leaves
            // isNeedCheck true.
            if (!verifyPermissions(grantResults)) {
                isNeedCheck = false;
            }
        }
    }

    private String updateType;


    /**
     * Stores the download url and the force value that onKey and the dialog read later.
     */
    private void chooseUpdateType(VersionBean versionBean) {
        url = versionBean.getUrl();
        versionBean.getLog();
        updateType = versionBean.getForce();
        setDialogView(versionBean);
    }

    private void setDialogView(VersionBean versionBean) {
        try {
            // A new dialog is built only when none is showing; show() runs on every call.
            if (dialog == null || !dialog.isShowing()) {
                mView = LayoutInflater.from(MainActivity.this).inflate(
                        R.layout.dialog_update_version, null);
                dialog = Utils.showDeleteDialog(MainActivity.this, MainActivity.this, mView);
                tv_content = mView.findViewById(R.id.tv_content);
                btnUpdate = mView.findViewById(R.id.btnUpdate);
                btnCancel = mView.findViewById(R.id.btnCancel);
                TextView tv_title = mView.findViewById(R.id.tv_title);
                // With force "10", the cancel button is hidden and onKey consumes back, so the
                // dialog closes only through update.
                if (versionBean.getForce().equals("10")){
                    btnCancel.setVisibility(View.GONE);
                }
                tv_content.setText(versionBean.getLog());
                tv_title.setText(versionBean.getVersion()+"更新说明");
                dialog.setOnKeyListener(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                // Registers this activity as DownloadService's listener for the progress and
                // result callbacks below.
                DownloadService.setOnDownLoadListener(this);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        checkedDownLoadWifi();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }


    private void dismissUpdateDialog() {
        if (progressBar != null)
            progressBar.dismiss();
    }

    @Override
    public void beforeDownLoad() {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 强制更新时屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // "10" consumes the first back press; "00" and any other value let it through.
            if (updateType.equals("10")) {

                return true;
            } else if (updateType.equals("00")) {

                return false;
            }
        }
        return false;
    }

    /**
     * Connected on Wi-Fi downloads at once; connected otherwise asks for confirmation; no
     * connection offers network settings.
     */
    private void checkedDownLoadWifi() {
        if (NetWorkUtil.isConnected(this)) {
            if (NetWorkUtil.isWifi(this)) {
                startDownLoadService();
            } else {
                showNoWifiDialog();
            }
        } else {
            showNoNetDialog();
        }
    }

    private void showNoWifiDialog() {
        DialogUtils.showNormalDialog(this, false, getString(R.string.kindly_reminder), "您当前处于非WiFi环境,是否继续更新?", "继续更新", "以后再说",
                DIALOG_CODE_UPDATE, new AutoDialogCallback() {
                    @Override
                    public void onSureClick(DialogInterface dialog, int which, int requestCode) {
                        startDownLoadService();
                    }

                    @Override
                    public void onCancelClick(DialogInterface dialog, int which, int requestCode) {
                    }
                });
    }

    private void showNoNetDialog() {
        DialogUtils.showNormalDialog(this, false, getString(R.string.kindly_reminder), "当前没有网络,是否前往设置网络?", "前往设置", "以后再说",
                DIALOG_CODE_SETTION, new AutoDialogCallback() {
                    @Override
                    public void onSureClick(DialogInterface dialog, int which, int requestCode) {
                        NetWorkUtil.openSetting(MainActivity.this);
                    }

                    @Override
                    public void onCancelClick(DialogInterface dialog, int which, int requestCode) {
                    }
                });
    }

    private void startDownLoadService() {
        // The progress dialog is shown before the service starts, so early callbacks find it; the
        // url goes in the "url" extra.
        progressBar = new ProressDialog(this, R.style.dialog);
        progressBar.show();
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("url", url);
        startService(intent);

    }

    @Override
    public void downLoadProgress(final long progress) {
        // Download callbacks are posted to the UI thread before touching views; the long progress
        // is cast to int.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    try {
                        progressBar.getProgress_circular().setProgress((int) progress);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void downLoading(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    try {
                        progressBar.getTv_proress().setText(text);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void downLoadSuc() {
        ToastUtils.showShortToast("下载成功");
        dismissUpdateDialog();
    }

    @Override
    public void downLoadFail() {
        ToastUtils.showShortToast("下载失败");
        dismissUpdateDialog();
        // A failed download reopens the update dialog with the same version data.
        chooseUpdateType(versionBean);
    }

    private void shareActivities() {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // rl_share must already be laid out. Bitmap.createBitmap throws IllegalArgumentException
        // when the width or height is 0.
        oks.setImageData(shotScrollView(rl_share));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(this);

    }

    public static Bitmap shotScrollView(RelativeLayout view) {
        Log.e("print", "shotScrollView: " + view.getWidth());
        // ARGB_8888 uses 4 bytes per pixel; for example, 1080×1920 takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
