/*
 * Settings screen that shows the app version and turns taps into navigation, logout or an update
 * check. A check sends a version request; onSuccess parses the reply into a VersionBean, and
 * chooseUpdateType stores its download url and opens the update dialog. Pressing update checks the
 * network: on WiFi the download starts at once, on mobile data the user must confirm, and with no
 * network they are offered system settings. DownloadService reports progress back through this
 * activity's DownLoadInterface methods, which setDialogView registers and onDestroy removes. url,
 * versionBean, dialog and progressBar are shared across these steps.
 */
package com.example.youjia.MineHome.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.VersionBean;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.AutoDialogCallback;
import com.example.youjia.Utils.DialogUtils;
import com.example.youjia.Utils.DownLoadInterface;
import com.example.youjia.Utils.NetWorkUtil;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.ProressDialog;
import com.example.youjia.activity.ActivityForgetThePassword;
import com.example.youjia.activity.ActivityRegister;
import com.example.youjia.activity.ActivityWedView;
import com.example.youjia.service.DownloadService;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySet extends BaseActivity implements DownLoadInterface, DialogInterface.OnKeyListener {

    /**
     * Reused by the two web-page entries; the other navigation cases build local intents.
     */
    private Intent intent;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_amend)
    TextView tv_amend;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_check_update)
    TextView tvCheckUpdate;
    @BindView(R.id.tv_versions)
    TextView tvVersions;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.tv_Agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    private RequestData requestData = new RequestIntentData();
    /**
     * Passed with the version request and matched in onSuccess, so replies to other requests
     * handled by the base class are ignored here.
     */
    private static final int requestGetCheckVersion = 12;
    /**
     * Tags for the confirmation dialogs; their callbacks here ignore the code they receive back.
     */
    private static final int DIALOG_CODE_UPDATE = 85;
    private static final int DIALOG_CODE_SETTION = 86;
    private VersionBean versionBean;
    /**
     * Initial download address; chooseUpdateType replaces it with the server's url before any
     * download can start.
     */
    private String url = "https://downloads.example/app/OA_v1.7.7.apk";
    private Dialog dialog;
    private ProressDialog progressBar;
    private TextView btnCancel;
    private TextView tv_content;
    private Button btnUpdate;


    @Override
    protected int getContentId() {
        return R.layout.activity_set_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("设置");
        tvVersions.setText(Utils.getVersion(this));
    }

    /**
     * One handler serves all the listed ids, including one given as a literal number, and
     * dispatches on the tapped view's id.
     */
    @OnClick({R.id.tv_Agreement, R.id.tv_function, R.id.tv_amend, R.id.tv_complaint, R.id.tv_check_update, 2131297213, R.id.tv_log_out, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Agreement:
                intent = new Intent(ActivitySet.this, ActivityWedView.class);
                // Both web-page entries open the same activity and differ only in the type extra,
                // 0 or 1, and the url extra.
                intent.putExtra("type", 0);
                intent.putExtra("url", "https://api.example/index/index/ujiaprivacy");
                startActivity(intent);
                break;
            case R.id.tv_function:
                intent = new Intent(ActivitySet.this, ActivityWedView.class);
                intent.putExtra("type", 1);
                intent.putExtra("url", "https://api.example/index/index/ujiauser");
                startActivity(intent);
                break;
            case R.id.tv_amend:
                Intent intent1 = new Intent(ActivitySet.this, ActivityForgetThePassword.class);
                // type 1 is passed to the password screen; what it selects there is decided by
                // that screen.
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.tv_complaint:
                Intent intent2 = new Intent(this, ActivityFeedbackAndSuggestions.class);
                startActivity(intent2);
                break;
            case R.id.tv_check_update:
                // Shows a loading dialog before the request; the reply arrives later in onSuccess.
                showNetProgessDialog("", true);
                requestData.requestGetCheckVersion(requestGetCheckVersion, ActivitySet.this, this);
                break;
            case R.id.tv_log_out:
                // Logout starts the login screen, begins the IM logout and clears stored
                // credentials in the same pass.
                removeAll();
                Intent intent3 = new Intent(this, ActivityRegister.class);
                startActivity(intent3);
                // The IM logout is asynchronous and both of its outcomes are only logged, so the
                // local session is cleared below whether or not it succeeds.
                V2TIMManager
                        .getInstance()
                        .logout(new V2TIMCallback() {
                            @Override
                            public void onError(int i, String s) {
                                Log.e(TAG, "onError: " + s);
                            }

                            @Override
                            public void onSuccess() {
                                Log.e(TAG, "onSuccess: -----------");
                            }
                        });
                // Blanks the signature and token and resets user type and ident to fixed values,
                // so later code reading SPEngine no longer sees the previous session.
                SPEngine.getSPEngine().getUserInfo().setUser_sig("");
                SPEngine.getSPEngine().getUserInfo().setUserType(0);
                SPEngine.getSPEngine().getUserInfo().setIdent(-10);
                SPEngine.getSPEngine().setToken("");
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int requestCodes, String response) {
        // The base class handles the reply first; the update logic below runs only for the version
        // request code.
        super.onSuccess(requestCodes, response);
        if (requestCodes == requestGetCheckVersion) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                // The reply's code is compared as a string, so "1" succeeds while any other value,
                // including an absent one, shows the server's msg text instead.
                if ("1".equals(code)) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    Gson gson = new Gson();
                    versionBean = gson.fromJson(jsonObject1.toString(), VersionBean.class);
                    chooseUpdateType(versionBean);
                } else {
                    ShowToast(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 选择升级方式
     */
    private void chooseUpdateType(VersionBean versionBean) {
        // Stores the new download address before the dialog opens, so the update button always
        // downloads the version being shown.
        url = versionBean.getUrl();
        setDialogView(versionBean);
    }

    private void setDialogView(VersionBean versionBean) {
        try {
            // Builds a new dialog only when none is showing; if one is already visible, its
            // existing text and listeners stay and show() is simply called again.
            if (dialog == null || !dialog.isShowing()) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_update_version, null);
                dialog = Utils.showDeleteDialog(this, this, contentView);
                tv_content = contentView.findViewById(R.id.tv_content);
                btnUpdate = contentView.findViewById(R.id.btnUpdate);
                btnCancel = contentView.findViewById(R.id.btnCancel);
                TextView tv_title = contentView.findViewById(R.id.tv_title);
                //设置下载信息
                tv_content.setText(versionBean.getLog());
                tv_title.setText(versionBean.getVersion() + "更新说明");
                dialog.setOnKeyListener(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                // Registers this activity as the service's listener before any download can start,
                // so the first progress callbacks are not lost.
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
                        // Closes the dialog first, then decides how to start the download based on
                        // the current network.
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
        // Closes only the download progress dialog; the update dialog was already dismissed when
        // update was pressed.
        if (progressBar != null) progressBar.dismiss();
    }

    private void checkedDownLoadWifi() {
        // No network leads to the settings prompt, WiFi starts the download directly, and any
        // other connection asks for confirmation.
        boolean isConnected = NetWorkUtil.isConnected(ActivitySet.this);
        if (isConnected) {
            boolean wifi = NetWorkUtil.isWifi(ActivitySet.this);
            if (wifi) {
                //wifi环境下直接启动服务下载
                startDownLoadService();
            } else {
                //非wifi环境下,提示无wifi需要确定
                showNoWifiDialog();
            }
        } else {
            //网络不可用,提示到设置中进行操作
            showNoNetDialog();
        }
    }

    private void showNoWifiDialog() {
        DialogUtils.showNormalDialog(ActivitySet.this, false, getString(R.string.kindly_reminder), "您当前处于非WiFi环境,是否继续更新?",
                "继续更新", "以后再说", DIALOG_CODE_UPDATE, new AutoDialogCallback() {
                    @Override
                    public void onSureClick(DialogInterface dialogInterface, int dialogCode, int dialogPosition) {
                        startDownLoadService();
                    }

                    @Override
                    public void onCancelClick(DialogInterface dialogInterface, int dialogCode, int dialogPosition) {
                    }
                });
    }

    /**
     * 当前没有网络，并且不是wifi环境
     */
    private void showNoNetDialog() {
        DialogUtils.showNormalDialog(ActivitySet.this, false, getString(R.string.kindly_reminder), "当前没有网络,是否前往设置网络?",
                "前往设置", "以后再说", DIALOG_CODE_SETTION, new AutoDialogCallback() {
                    @Override
                    public void onSureClick(DialogInterface dialogInterface, int dialogCode, int dialogPosition) {
                        NetWorkUtil.openSetting(ActivitySet.this);
                    }

                    @Override
                    public void onCancelClick(DialogInterface dialogInterface, int dialogCode, int dialogPosition) {
                    }
                });
    }

    private void startDownLoadService() {
        // A fresh progress dialog is created for each download; the progress callbacks write into
        // whichever one this field holds.
        progressBar = new ProressDialog(this, R.style.dialog);
        progressBar.show();
        Intent intent = new Intent(this, DownloadService.class);
        // The service receives the stored url as an extra, so the url must be set by
        // chooseUpdateType first.
        intent.putExtra("url", url);
        startService(intent);
    }

    @Override
    public void downLoading(String s) {
        // Posted to the main thread so the dialog's views are touched there, whatever thread the
        // service calls from; the null check covers a callback that comes before any download has
        // opened the dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.getTv_proress().setText(s);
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
        // After a failure the update dialog opens again with the same VersionBean, so the user can
        // retry.
        chooseUpdateType(versionBean);
    }

    @Override
    public void downLoadProgress(long time) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    // The long value is cast to int before it is set as the progress.
                    progressBar.getProgress_circular().setProgress((int) time);
                }
            }
        });
    }

    @Override
    public void beforeDownLoad() {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key, including back, to the dialog's default handling.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Only this screen's own listener is dropped; another screen may have set its own since.
        if (DownloadService.mDownLoadInterface == this) {
            DownloadService.setOnDownLoadListener(null);
        }
        super.onDestroy();
    }
}
