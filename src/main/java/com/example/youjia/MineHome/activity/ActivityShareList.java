/*
 * Builds a shareable invitation poster, lets the user save it as a PNG or share it to the Wechat
 * and WechatMoments platforms through OnekeyShare. loadData sends three requests (share phrases,
 * user details, banner list), and onSuccess tells the replies apart by request code. The banner
 * reply fills mBannerList and sets up the ViewPager, whose selected page sets mPosition and,
 * through PicType, loads the poster image and picks one of three name-card layouts. The
 * user-details reply draws an invite QR code, optionally with the avatar overlaid as a logo on a
 * worker thread. Saving and sharing both take a full-height snapshot of the scale ScrollView
 * through shotScrollViews.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.adapter.GuidePageAdapter;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.Bean.BannerEntity;
import com.example.youjia.Utils.Utils;
import com.example.youjia.Utils.ZXingUtils;
import com.example.youjia.View.CircleImageView;
import com.example.youjia.View.LoopTransformer;
import com.example.youjia.wxapi.WechatShareManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import onekeyshare.OnekeyShare;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityShareList extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.iv_share_pic)
    ImageView iv_share_pic;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_weixin)
    ImageView tvWeixin;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_bottomHead)
    CircleImageView ivBottomHead;
    @BindView(R.id.tv_BottomName)
    TextView tvBottomName;
    @BindView(R.id.iv_codeBottom)
    ImageView ivCodeBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_code_centre)
    ImageView ivCodeCentre;
    @BindView(R.id.tv_name_centre)
    TextView tvNameCentre;
    @BindView(R.id.ll_centre)
    LinearLayout llCentre;
    @BindView(R.id.scale)
    ScrollView scale;
    /**
     * Sends the three requests; each reply comes back through onSuccess with the request code
     * given here.
     */
    private RequestData requestData = new RequestIntentData();
    /**
     * Request codes passed with each call and switched on in onSuccess to route the banner,
     * share-phrase and user-detail replies.
     */
    private static final int requestGetBannerList = 123;
    private static final int requestShareLanguage = 145;
    private static final int requestGetUserDetails = 12234;
    private Gson gson;
    private WechatShareManager mShareManager;
    private PopupWindow popupWindowCode;
    /**
     * Share phrases from the share-language reply, shown one at a time in the share popup and
     * cycled by count.
     */
    private List<String> mShareList = new ArrayList<>();
    /**
     * Index of the poster currently selected in the pager; the download click uses it to read that
     * banner's title.
     */
    private int mPosition = 0;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Posters from the banner reply, in server order; the pager, PicType and the download click
     * all index into it.
     */
    private List<BannerEntity.DataBean> mBannerList = new ArrayList<>();

    /**
     * Only sets the title text; the views are already bound by then.
     */
    @Override
    public void init() {
        tvTitleName.setText("分享海报赚得分成");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_share_list_layout;
    }

    /**
     * Fires all three requests first, then styles the title-bar action text that triggers poster
     * download.
     */
    @Override
    public void loadData() {
        super.loadData();
        //获取分享语
        requestData.requestShareLanguage(requestShareLanguage, this, this);
        //获取个人信息
        requestData.requestGetUserDetails(requestGetUserDetails, this, this);
        //获取banner
        requestData.requestGetBannerList(requestGetBannerList, this, this, 20);
        // onSuccess uses this Gson to parse the banner and user-detail replies.
        gson = new Gson();
        tvTitleRight.setText("下载海报");
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_FD7D18));
        tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 图片轮播
     */
    private void setViewPager() {
        // GuidePageAdapter gets the same list instance, so it sees whatever mBannerList holds.
        viewPager.setAdapter(new GuidePageAdapter(this, mBannerList));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                PicType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setPageTransformer(false, new LoopTransformer());
        // Keeps every banner page attached: with 4 banners, all 4 pages stay built, so swiping
        // does not reload them.
        viewPager.setOffscreenPageLimit(mBannerList.size());
        // With more than one banner the pager opens on index 1, and onPageSelected then calls
        // PicType. A single banner fires no page change, so PicType(0) is called directly; an
        // empty list has no poster to show. The listener must be set before setCurrentItem for
        // the first overlay to apply.
        if (mBannerList.size() > 1) {
            viewPager.setCurrentItem(1);
        } else if (mBannerList.size() == 1) {
            PicType(0);
        }
    }

    /**
     * 加载海报图片并按模板切换名片布局
     *
     * @param position 当前海报下标
     */
    private void PicType(int position) {
        // Reads the banner at position and loads its picture into the poster view. template_group
        // 5 shows the bottom bar, 6 the centred card and 7 the left card; any other value leaves
        // the previous visibility as it was.
        BannerEntity.DataBean l = mBannerList.get(position);
        BannerEntity.DataBean dataBean = mBannerList.get(position);
        Glide.with(getApplicationContext()).load(l.getPicture()).into(iv_share_pic);
        if (dataBean.getTemplate_group() == 5) {//底部导航栏
            rlBottom.setVisibility(View.VISIBLE);
            llCentre.setVisibility(View.GONE);
            llLeft.setVisibility(View.GONE);
        } else if (dataBean.getTemplate_group() == 6) {//居中
            rlBottom.setVisibility(View.GONE);
            llCentre.setVisibility(View.VISIBLE);
            llLeft.setVisibility(View.GONE);
        } else if (dataBean.getTemplate_group() == 7) {//居左
            rlBottom.setVisibility(View.GONE);
            llCentre.setVisibility(View.GONE);
            llLeft.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestGetBannerList:
                BannerEntity bannerEntity = gson.fromJson(result, BannerEntity.class);
                // Cleared before checking the code so a repeat reply replaces the old posters;
                // with code other than 1 the list stays empty, the pager is not set up, and the
                // download click does nothing.
                mBannerList.clear();
                if (bannerEntity.getCode() == 1) {
                    mBannerList.addAll(bannerEntity.getData());
                    setViewPager();
                }
                break;
            case requestShareLanguage:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Phrases are replaced on every reply; a parse error is only logged and leaves
                    // whatever was added before the exception.
                    mShareList.clear();
                    if (jsonObject.getInt("code") == 1) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            mShareList.add(data.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestGetUserDetails:
                BossUserEntity bossUserEntity = gson.fromJson(result, BossUserEntity.class);
                if (bossUserEntity.getCode() == 1) {
                    BossUserEntity.DataBean data = bossUserEntity.getData();
                    String avatar = data.getUser_info().getAvatar();
                    // The invite URL becomes a 500x500 QR bitmap shared by all three layouts.
                    Bitmap bitmap = ZXingUtils.createQRImage(data.getUser_info().getInv_url(), 500, 500);
                    tvName.setText(data.getUser_info().getRealname() + "邀请你加入云帆");
                    tvBottomName.setText(data.getUser_info().getRealname());
                    tvNameCentre.setText(data.getUser_info().getRealname());
                    Glide.with(getApplicationContext()).load(avatar).into(ivBottomHead);
                    ivCodeBottom.setImageBitmap(bitmap);
                    // With an avatar URL, the left and centre codes get the avatar overlaid
                    // asynchronously by getPicFile; without one they show the plain QR at once.
                    // The bottom layout always shows the plain code, with the avatar in its own
                    // round view.
                    if (null != avatar && avatar.length() > 0) {
                        getPicFile(avatar, bitmap, ivShareCode);
                        getPicFile(avatar, bitmap, ivCodeCentre);
                    } else {
                        ivShareCode.setImageBitmap(bitmap);
                        ivCodeCentre.setImageBitmap(bitmap);
                    }

                }
                break;
        }
    }

    /**
     * 将Bitmap写入SD卡中的一个文件中,并返回写入文件的路径
     *
     * @param bitName 文件名
     * @param bitmap
     * @return 文件路径,失败时为null
     */
    public String saveMyBitmap(String bitName, Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), "云帆在线");
        // mkdir creates only the last folder level, and its result is not checked; a failure shows
        // up later as FileNotFoundException.
        if (!file.exists()) {
            file.mkdir();
        }
        File fileImg = new File(file, bitName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileImg);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(fileImg);
            //发送广播通知系统图库刷新数据
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
            // Closes the progress dialog that the download click opened before calling this
            // method.
            loadDismiss();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "saveMyBitmap: " + e.getMessage());
            loadDismiss();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            loadDismiss();
            return null;
        }
        // Reached only when writing succeeded; the download click treats a non-null return as
        // success.
        return fileImg.getPath();
    }

    /**
     * 下载头像图片,作为logo叠加到二维码上并显示
     *
     * @param pic 头像url
     * @param bitmap 二维码
     * @param mPicCode 显示结果的控件
     */
    private void getPicFile(String pic, Bitmap bitmap, ImageView mPicCode) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // downloadOnly returns a FutureTarget for the cached file at 200x200.
                FutureTarget<File> future = Glide.with(getApplicationContext())
                        .load(pic)
                        .downloadOnly(200, 200);
                try {
                    // future.get blocks until the file is ready, which is why this runs off the
                    // main thread.
                    String path = future.get().getAbsolutePath();
                    // The decode and setImageBitmap are posted back because views may only be
                    // touched on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap1 = BitmapFactory.decodeFile(path);
                            Bitmap bitmaps = ZXingUtils.addLogo(bitmap, bitmap1);
                            mPicCode.setImageBitmap(bitmaps);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    showPlainCode(mPicCode, bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    showPlainCode(mPicCode, bitmap);
                }
            }
        }).start();
    }

    /**
     * Posts the plain QR bitmap to the view on the UI thread; the worker thread in getPicFile
     * calls it.
     */
    private void showPlainCode(ImageView view, Bitmap code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setImageBitmap(code);
            }
        });
    }


    @OnClick({R.id.tv_back, R.id.tv_weixin, R.id.btn_share, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_weixin:
                PopEmployeeList(0);
                break;
            case R.id.btn_share:
                PopEmployeeList(1);

                break;
            case R.id.tv_title_right:
                // With no posters there is no title at mPosition to name the file, so the download
                // is skipped.
                if (mBannerList.size() == 0) {
                    break;
                }
                showNetProgessDialog("", true);
                // Name is epoch seconds, then the banner title, then ".png"; seconds 1234 and
                // title "A" give "1234A.png".
                String bitName = System.currentTimeMillis() / 1000 + mBannerList.get(mPosition).getTitle() + ".png";
                // Snapshot and save run on the UI thread right after the dialog is requested.
                Bitmap bitmap = shotScrollViews(scale);
                if (saveMyBitmap(bitName, bitmap) != null) {
                    ShowToast("下载成功");
                } else {
                    ShowToast("下载失敗");
                }
                break;
        }
    }

    /**
     * Index of the phrase shown in the share popup; it is a field, so it keeps its value across
     * popups.
     */
    private int count;

    /**
     * 分享弹窗
     *
     * @param type 0 微信  1.朋友圈
     */
    private void PopEmployeeList(int type) {
        // Returns early while a popup is showing, so repeated taps never stack popups.
        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        }
        mShareManager = WechatShareManager.getInstance(ActivityShareList.this);
        popupWindowCode = new PopupWindow(this);
        View popupview = LayoutInflater.from(this).inflate(R.layout.pop_yaoqing_layout, null);
        EditText et_content = popupview.findViewById(R.id.et_content);
        Button btn_reset = popupview.findViewById(R.id.btn_reset);
        Button btn_affirm = popupview.findViewById(R.id.btn_affirm);
        TextView tvXia = popupview.findViewById(R.id.tv_xia);
        // The first phrase is prefilled; with no phrases the text box starts empty.
        if (mShareList.size() > 0) {
            et_content.setText(mShareList.get(0));
        }
        tvXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles to the next phrase and wraps: with 3 phrases and count 2, count becomes
                // 3, resets to 0, and phrase 0 is shown.
                if (mShareList.size() == 0) {
                    return;
                }
                count++;
                if (count >= mShareList.size()) {
                    count = 0;
                }
                et_content.setText(mShareList.get(count));
            }
        });
        // Shares the image without checking or using the edited text.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowCode.dismiss();
                if (type == 0) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setImageData(shotScrollViews(scale));
                    oks.setPlatform(Wechat.NAME);
                    oks.show(ActivityShareList.this);
                } else {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setImageData(shotScrollViews(scale));
                    oks.setPlatform(WechatMoments.NAME);
                    oks.show(ActivityShareList.this);
                }
            }
        });
        // Rejects empty text, then passes it to Utils.fuZhiText before sharing.
        btn_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_content.getText().toString();
                if (content.length() == 0) {
                    ShowToast("内容不能为空哦");
                    return;
                }
                popupWindowCode.dismiss();
                Utils.fuZhiText(ActivityShareList.this, content);
                if (type == 0) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setImageData(shotScrollViews(scale));
                    oks.setPlatform(Wechat.NAME);
                    oks.show(ActivityShareList.this);
                } else {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setImageData(shotScrollViews(scale));
                    oks.setPlatform(WechatMoments.NAME);
                    // Only the WechatMoments share attaches the text as a comment; the Wechat
                    // share sends the image alone.
                    oks.setComment(content);
                    oks.show(ActivityShareList.this);
                }
            }
        });
        popupWindowCode.setContentView(popupview);
        // A background drawable plus the focusable and outside-touchable flags let a tap outside
        // close the popup.
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCode.setFocusable(true);
        popupWindowCode.setTouchable(true);
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        // Dims the activity while the popup is up; the dismiss listener below restores alpha 1.
        Utils.backgroundAlpha(0.5f, this);//添加黑色半透明背景
        popupWindowCode.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowCode.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindowCode.showAtLocation(llAll, Gravity.BOTTOM, 0, 0);
        // Runs on every dismissal path (buttons or outside tap), so the dim is always undone.
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityShareList.this);//设置默认透明度
                popupWindowCode.dismiss();
            }

        });
    }

    /**
     * 滚动截屏
     */
    public Bitmap shotScrollViews(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int bb = 0; bb < scrollView.getChildCount(); bb++) {
            h += scrollView.getChildAt(bb).getHeight();
        }
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so this
        // needs the view laid out.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        Log.e(TAG, "shotScrollViews: " + h);
        return bitmap;
    }

    /**
     * scrollview截屏
     *
     * @param scrollView
     * @return
     */
    public Bitmap shotScrollView(View scrollView) {
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        Log.e("print", "shotScrollView: " + scrollView.getHeight());
        return bitmap;
    }
}
