/*
 * Shows the invite screen. Counts, amounts and share percentages come from the group-list request
 * sent in loadData, while the invite code, invite URL and a QR code of that URL come from the
 * user-details request sent on every onResume. Both responses arrive in onSuccess, which tells
 * them apart by request code. The parsed strings are kept in fields that the click handlers later
 * copy or pass on to other screens, so each stays null until its response succeeds. When the user
 * has an avatar, getPicFile downloads it on a worker thread and posts the QR code, with the avatar
 * as its logo, back to the UI thread. The gson parser is assigned in loadData and the user-details
 * branch needs it, so that response must not be handled before loadData has run.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.Utils;
import com.example.youjia.Utils.ZXingUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import onekeyshare.OnekeyShare;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTask extends BaseActivity {
    /**
     * Request codes passed with each call and matched in onSuccess to route the two responses;
     * they only need to differ from each other.
     */
    private static final int requestClientsGroupList = 122;
    private static final int requestGetUserDetails = 12234;
    /**
     * Issues both network calls; results come back through onSuccess because this activity is
     * passed as the callback.
     */
    private RequestData requestData = new RequestIntentData();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_teacher_fen)
    TextView tvTeacherFen;
    @BindView(R.id.tv_boss_fen)
    TextView tvBossFen;
    @BindView(R.id.tv_Invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.tv_Invitation_url)
    TextView tvInvitationUrl;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_teacher_count)
    TextView tvTeacherCount;
    @BindView(R.id.tv_teacher_money)
    TextView tvTeacherMoney;
    @BindView(R.id.tv_boss_count)
    TextView tvBossCount;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.btn_fen_rule)
    Button btnFenRule;
    @BindView(R.id.btn_rule_detail)
    Button btnRuleDetail;
    @BindView(R.id.tv_my_invitation)
    TextView tv_my_invitation;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.btn_poster)
    Button btnPoster;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    /**
     * Kept so PopEmployeeList can tell whether a code popup is already open, and so the close and
     * dismiss handlers can reach it.
     */
    private PopupWindow popupWindowCode;
    /**
     * Invite URL, encoded into both QR codes and copied on tap; null until a user-details response
     * succeeds.
     */
    private String inv_url;
    private String invcode;
    /**
     * Share percentages and rule text from the group-list response, forwarded unchanged to the
     * rules screen.
     */
    private String teacher_takes;
    private String stores_takes;
    private String explain;
    private Gson gson;

    @Override
    public void init() {
        setTitleTextColor(false);
    }


    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("", false);
        // The group-list response is parsed with org.json rather than gson, so creating gson after
        // this call does not affect that branch.
        requestData.requestClientsGroupList(requestClientsGroupList, this, this);
        gson = new Gson();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Only code == 1 updates the screen; any other code, or a JSON error, leaves the views as
        // they were. Values are read in order, so an error at a later key, such as a missing
        // "takes" object, leaves the counts and prices already shown but teacher_takes,
        // stores_takes and explain still null.
        if (requestCode == requestClientsGroupList) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    String count_teacher = dataObject.getString("count_teacher");
                    String count_stores = dataObject.getString("count_stores");
                    String project_price = dataObject.getString("project_price");
                    String project_total_price = dataObject.getString("project_total_price");
                    tvTeacherCount.setText(count_teacher);
                    tvBossCount.setText(count_stores);
                    tvTeacherMoney.setText(project_price);
                    tvProjectMoney.setText(project_total_price);
                    JSONObject takesObject = dataObject.getJSONObject("takes");
                    teacher_takes = takesObject.getString("teacher_takes");
                    stores_takes = takesObject.getString("stores_takes");
                    // Server values get a percent sign appended, so "30" is displayed as "30%".
                    tvTeacherFen.setText(teacher_takes + "%");
                    tvBossFen.setText(stores_takes + "%");
                    explain = takesObject.getString("explain");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == requestGetUserDetails) {
            BossUserEntity bossUserEntity = gson.fromJson(response, BossUserEntity.class);
            int code = bossUserEntity.getCode();
            if (code == 1) {
                BossUserEntity.DataBean dataBean = bossUserEntity.getData();
                BossUserEntity.DataBean.UserInfoBean user_info = dataBean.getUser_info();
                String avatar = user_info.getAvatar();
                invcode = user_info.getInvcode();
                inv_url = user_info.getInv_url();
                // The 150x150 QR code encodes inv_url. With a non-empty avatar it goes to
                // getPicFile, which sets the view later; otherwise it is shown at once.
                Bitmap bitmap = ZXingUtils.createQRImage(inv_url, 150, 150);
                if (avatar != null && avatar.length() > 0) {
                    getPicFile(avatar, bitmap, ivShareCode);
                } else {
                    ivShareCode.setImageBitmap(bitmap);
                }
                tvInvitationCode.setText(invcode);
                tvInvitationUrl.setText(inv_url);
            }
        }
    }

    /**
     * The download runs on its own thread because FutureTarget.get() blocks. Decoding and setting
     * the image go back to the UI thread, since views may only be touched there. If the download
     * is interrupted or fails, mPicCode shows the plain QR code without the logo.
     */
    private void getPicFile(String pic, Bitmap bitmap, ImageView mPicCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide gets the application context rather than the activity, so this download is
                // not tied to the activity's lifecycle. downloadOnly yields the image file, not a
                // decoded bitmap.
                final FutureTarget<File> future = Glide.with(getApplicationContext())
                        .load(pic)
                        .downloadOnly(200, 200);
                try {
                    final File f = future.get();
                    final String path = f.getAbsolutePath();
                    // Only the file path crosses to the UI thread; decoding the avatar and
                    // compositing the logo both happen there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap rawBitmap = BitmapFactory.decodeFile(path);
                            Bitmap bit = ZXingUtils.addLogo(bitmap, rawBitmap);
                            mPicCode.setImageBitmap(bit);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The fallback goes through showPlainCode because this catch block still runs
                    // on the worker thread.
                    showPlainCode(bitmap, mPicCode);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    showPlainCode(bitmap, mPicCode);
                }
            }
        }).start();
    }

    /**
     * Posts the plain QR bitmap to the UI thread, so it can be called from the download thread.
     */
    private void showPlainCode(final Bitmap bitmap, final ImageView mPicCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPicCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on every resume, so the invite code, URL and QR code are read again after
        // returning from the screens opened below.
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from this activity's window;
        // those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_invite_customers_layout;
    }

    @OnClick({R.id.iv_back, R.id.tv_Invitation_code, R.id.tv_Invitation_url, R.id.tv_my_invitation, R.id.iv_code, R.id.btn_poster,
            R.id.btn_fen_rule, R.id.btn_rule_detail})
    public void onViewClicked(View view) {
        // The copy and rules cases read fields filled by onSuccess, so a tap before the matching
        // response has succeeded passes null values on.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_Invitation_code:
                Utils.fuZhiText(this, invcode);
                break;
            case R.id.tv_Invitation_url:
                Utils.fuZhiText(this, inv_url);
                break;
            case R.id.iv_code:
                PopEmployeeList();
                break;
            case R.id.btn_poster:
                Intent it = new Intent(this, ActivityShareList.class);
                startActivity(it);
                break;
            case R.id.btn_fen_rule:
                // Extras are keyed by the field names; all three values may be null if the
                // group-list request has not succeeded.
                Intent intent = new Intent(this, ActivityDividedIntoRules.class);
                intent.putExtra("teacher_takes", teacher_takes);
                intent.putExtra("stores_takes", stores_takes);
                intent.putExtra("explain", explain);
                startActivity(intent);
                break;
            case R.id.btn_rule_detail:
                startActivity(new Intent(this,ActivityProjectDivideIntoList.class));
                break;
            case R.id.tv_my_invitation:
                Intent intent3 = new Intent(this, ActivityMyInvitationList.class);
                startActivity(intent3);
                break;
        }
    }

    private void PopEmployeeList() {
        // Returns early while a popup is showing, so repeated taps do not stack windows; once it
        // is dismissed, the next tap builds a fresh PopupWindow.
        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        }
        popupWindowCode = new PopupWindow(this);
        // 获取自定义布局文件的视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.pop_task_code_layout, null);
        //点击叉号
        ImageView iv_close = popupWindow_view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowCode.dismiss();
            }
        });

        ImageView iv_code = popupWindow_view.findViewById(R.id.iv_code);
        // The popup draws its own 200x200 QR code from inv_url instead of reusing the 150x150 one
        // shown on the page.
        Bitmap bitmap = ZXingUtils.createQRImage(inv_url, 200, 200);
        iv_code.setImageBitmap(bitmap);

        popupWindowCode.setContentView(popupWindow_view);
        // A background drawable is set so that, together with outside-touchable, a tap outside the
        // window dismisses it.
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCode.setFocusable(true);
        popupWindowCode.setTouchable(true);
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        // 设置背景颜色变暗
        Utils.backgroundAlpha(0.5f, this);
        // 设置弹出窗体的高
        popupWindowCode.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        popupWindowCode.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 显示弹出窗体
        popupWindowCode.showAtLocation(tvBossCount, Gravity.BOTTOM, 0, 0);

        // The 0.5 dim applied before showing is reset to 1 here, whichever way the popup is
        // closed.
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityTask.this);
                popupWindowCode.dismiss();
            }
        });
    }

    /**
     * Builds a one-key share whose image is a snapshot of rlShare taken at call time; the three
     * result callbacks take no action.
     */
    private void shareActivities() {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        //设置分享图片
        oks.setImageData(shotScrollView(rlShare));
        //设置分享的监听状态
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
        //显示分享列表
        oks.show(ActivityTask.this);
    }

    /**
     * Draws the layout into a new ARGB_8888 bitmap of its current size, at 4 bytes per pixel, so a
     * 300x400 layout takes 480,000 bytes. The layout must already be measured, because
     * Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero.
     */
    public static Bitmap shotScrollView(RelativeLayout rl) {
        Bitmap bitmap = Bitmap.createBitmap(rl.getWidth(),
                rl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        rl.draw(canvas);
        return bitmap;
    }
}
