/*
 * Base screen that sets the layout from getContentId, binds views, optionally draws content under
 * a transparent status bar, then runs the initView, init and loadData hooks in that order and
 * registers itself with ActivityManager. It also answers network callbacks: every success or
 * failure closes the shared loading dialog, and some failure status codes show a toast. On
 * ACTION_DOWN, a touch outside a focused EditText can hide the soft keyboard. On destroy, the
 * screen cancels its requests, closes the dialog and releases the view bindings.
 */
package com.example.youjia.Base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.youjia.R;
import com.example.youjia.Utils.ActivityManager;
import com.example.youjia.Utils.LoadingDailogs;
import com.example.youjia.Utils.SetStatusBarUtis;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.http.EdbHttpClient;
import com.example.youjia.http.response.IResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements IResponseHandler {
    public String TAG="print";
    /**
     * ButterKnife binding made in onCreate; onDestroy unbinds it, so it must be set by then.
     */
    private Unbinder bind;
    Context mContext;
    /**
     * Created lazily on the first showNetProgessDialog call and reused afterwards.
     */
    private LoadingDailogs loadingDailogs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int contentId=this.getContentId();
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(contentId);
        bind=ButterKnife.bind(this);
        mContext=this;
        // The result is discarded; the call only applies the font reset done by the getResources
        // override below.
        getResources();
        if(isOpenStatus()){
            Window window = getWindow();
            // From API 21 the content is laid out under a transparent status bar, on API 19 and 20
            // the translucent-status flag is used instead, and older versions keep the normal bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                //真正的沉浸式效果在此
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // Because content now starts under the status bar, a view with id actionbar is padded
            // down by the bar height; layouts without it are left alone, and a height of -1 skips
            // the padding.
            View view = findViewById(R.id.actionbar);
            if (view != null) {
                int height = getStatusHeight(this);
                if (height != -1) {
                    view.setPadding(0, height, 0, 0);
                }
            }
            // Asks for dark status bar text.
            setTitleTextColor(true);
        }

        // The subclass hooks run after binding, so bound fields are usable in all three.
        initView(savedInstanceState);
        init();
        loadData();
        ActivityManager.getInstance().add(this);
    }
    public void setTitleTextColor(boolean isTextDark) {
            SetStatusBarUtis.setStatusTextColor(isTextDark, this);
    }
    public static int getStatusHeight(Context context) {
        // Stays -1 when the platform status_bar_height dimension is not found; callers check for
        // it before padding.
        int result = -1;
        int id = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            result = context.getResources().getDimensionPixelSize(id);
        }
        return result;
    }
    public void init() {

    }
    public void initView(Bundle savedInstanceState) {

    }

    public void loadData() {

    }


    protected abstract int getContentId();

    public void ShowToast(String msg){
        ToastUtils.showShortToast(msg);
    }

    /**
     * 显示网络loading
     */
    public void showNetProgessDialog(String message, boolean cancel){
        // The message and cancel arguments only take effect when the dialog is first built; later
        // calls reshow the same dialog with its original message.
        if (loadingDailogs == null) {
            loadingDailogs = new LoadingDailogs.Builder(this).setMessage(message).setCancelable(cancel).create();
            loadingDailogs.show();
        }else{
            loadingDailogs.show();
        }
    }


    public void loadDismiss(){
        if(loadingDailogs!=null&&loadingDailogs.isShowing()){
            loadingDailogs.dismiss();
        }
    }


    @Override
    public Resources getResources() {//还原字体大小
        // Resets the configuration to defaults, which includes a font scale of 1, so text size
        // ignores the system font-size setting; this runs on every call, including the one made in
        // onCreate.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
         //取消本页面的网络请求
        if(EdbHttpClient.getInstance()!=null){
            // Cancellation uses this activity as its key.
            EdbHttpClient.getInstance().cancel(this);
        }
        // Closes the loading dialog before the window goes away.
        loadDismiss();
        //解除注解
        bind.unbind();
    }

    /**
     * 是否需要隐藏键盘
     * @return
     */
    public boolean isHide(){
        return true;
    }

    /**
     * 点击空白区域隐藏键盘.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a tap is checked; if the keyboard was actually hidden the event is
        // consumed so the tap does not reach the view underneath, otherwise it is dispatched
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)&&isHide()) {
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private  boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts; any other focus, or none, returns false. Strict
        // comparisons put a touch exactly on an edge outside. Example: an EditText at (0,100)
        // sized 300x50 spans y 100 to 150, so a touch at y=200 returns true.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Returns whether the keyboard was hidden by this call; a null token returns false
            // without asking the service.
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Any success closes the loading dialog first.
        loadDismiss();
        if (result != null && result.length() > 0) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                int code=jsonObject.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int statusCode, String result) {
            loadDismiss();
        // Only 404, 500, 405, 403 and 0 show a toast; for 0 the toast text is the result string
        // itself, and other codes show nothing.
        switch(statusCode){
            case 404:
                ToastUtils.showShortToast("网址异常");
                break;
            case 500:
                ToastUtils.showShortToast("服务器异常");
                break;
            case 405:
                ToastUtils.showShortToast("请求错误");
                break;
            case 403:
                ToastUtils.showShortToast("网络禁止访问");
                break;
            case 0:
                ToastUtils.showShortToast(result);
                break;
        }
    }

    @Override
    public void onCancel() {

    }
    @Override
    public void onProgress(int writtenCount, long totoal,long current) {
        Log.e(TAG, "onProgress: "+totoal+"-------------"+current );
    }
    //是否打开状态栏
    public boolean isOpenStatus(){
        return true;
    }
    private static long lastClickTime;
    /**
     * Returns true when the previous call, from any screen since lastClickTime is static, was
     * under 1000 ms ago, and always records the current time. Example: calls at t=0 and t=600 ms
     * give false then true; a third at t=1700 gives false.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        isAllowClick = currentTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentTime;
        return isAllowClick;
    }
    private static final int MIN_DELAY_TIME = 1000;
    //移除当前的页面
    public void removeCurrentActivity(){
        ActivityManager.getInstance().removeCurrent();
    }
    public void removeAll(){
        ActivityManager.getInstance().removeAll();
    }
}
