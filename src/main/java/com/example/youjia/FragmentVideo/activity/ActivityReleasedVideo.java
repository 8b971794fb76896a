/*
 * Previews a recorded video and publishes it in two network steps. init takes the file path from
 * the Intent, sets up the looping player and schedules playback one second later; the lifecycle
 * methods cancel and re-arm that delayed start. On commit the file is uploaded under request code
 * 12, and onSuccess chains the create-video request (code 123) from the upload reply. Success of
 * that second step shows a notice popup whose dismissal closes the activity.
 */
package com.example.youjia.FragmentVideo.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.JZVideoPlayerStandardLoopVideo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布视频
 */
public class ActivityReleasedVideo extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.videoplayer)
    JZVideoPlayerStandardLoopVideo videoplayer;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_huaTi)
    TextView tvHuaTi;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Both requests report back through this activity's onSuccess, where the request codes below
     * tell them apart.
     */
    private RequestData requestData = new RequestIntentData();
    private final static int requestPostFiles = 12;          //上传视频
    private final static int requestCreateUserVideo = 123;          //发布视频
    private String path;
    /**
     * Stored at commit time because the create request is sent later, from the upload callback.
     */
    private String title;
    private final Handler startHandler = new Handler();
    /**
     * True from scheduling until the runnable runs; onPause removes the callback but leaves this
     * set, so onResume knows to schedule the start again.
     */
    private boolean startPending;
    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            startPending = false;
            videoplayer.startVideo();
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_released_video_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("发布视频");
        path = getIntent().getStringExtra("path");
        cpAssertVideoToLocalPath();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 传递视频地址 自动开始播放
     */
    public void cpAssertVideoToLocalPath() {
        Log.e(TAG, "cpAssertVideoToLocalPath: " + path);
        // The path from the Intent goes straight into the player, and the start button is hidden
        // because playback is started by code.
        videoplayer.setUp(path, "", 0);
        videoplayer.startButton.setVisibility(View.GONE);
        startPending = true;
        // Playback starts one second later rather than at once; if the activity pauses first,
        // onResume reposts the same one-second delay.
        startHandler.postDelayed(startRunnable, 1000);
    }


    @OnClick({R.id.tv_back, R.id.tv_huaTi, R.id.btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_huaTi:
                // Appends two spaces and a hash to the current title, so "Trip" becomes "Trip  #".
                etTitle.setText(etTitle.getText().toString() + "  #");
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_commit:
                Log.e(TAG, "onViewClicked: "+videoplayer.getDuration());
                // Trimming means a title of only spaces counts as empty and blocks the upload.
                title = etTitle.getText().toString().trim();
                if (title.length() == 0) {
                    ShowToast("请输入标题内容");
                } else {
                    //上传视频
                    showNetProgessDialog("视频上传中", true);
                    // The activity serves as both context and callback; the reply arrives in
                    // onSuccess with code 12.
                    requestData.requestPostFiles(requestPostFiles, this, this, new File(path));
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestPostFiles://上传文件
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        String videoImg = jsonObject.getString("data");
                        // The upload reply's data string is passed on as videoImg, and the
                        // duration goes as whole seconds: 45800 ms becomes "45" by integer
                        // division.
                        requestData.requestCreateUserVideo(requestCreateUserVideo, this, this, title, videoImg, "", videoplayer.getDuration() / 1000 + "");
                    } else {
                        // Any code other than 1 shows the server's msg text; a malformed reply is
                        // only logged by the catch below.
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestCreateUserVideo:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        // Only a successful create shows the popup, and closing it ends the
                        // activity.
                        PopEmployeeList();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    private PopupWindow popupWindowCode;

    //系统提示
    private void PopEmployeeList() {
        // Guards against stacking a second popup if the success path runs again while one is
        // showing.
        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        }
        popupWindowCode = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_tishi_layout, null);
        Button btnZhidao = view.findViewById(R.id.btn_zhidao);
        btnZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowCode.dismiss();
            }
        });
        popupWindowCode.setContentView(view);
        // A background drawable is set so that touches outside the window, enabled below, can
        // dismiss it.
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCode.setFocusable(true);
        popupWindowCode.setTouchable(true);
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        // Background alpha drops to 0.5 while the popup is up and goes back to 1 in the dismiss
        // listener.
        Utils.backgroundAlpha(.5f, this);

        popupWindowCode.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCode.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowCode.showAtLocation(btnCancel, Gravity.CENTER, 0, 0);
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityReleasedVideo.this);
                popupWindowCode.dismiss();
                // Every way of dismissing, whether the button or an outside touch, restores the
                // background and closes the page.
                ActivityReleasedVideo.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
        if (startPending) {
            // Removing the callback before posting keeps a single pending start even if onResume
            // runs more than once.
            startHandler.removeCallbacks(startRunnable);
            startHandler.postDelayed(startRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending start so the video does not begin while the page is hidden.
        startHandler.removeCallbacks(startRunnable);
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player instances held by the video library when the page goes away.
        Jzvd.releaseAllVideos();
    }
}
