/*
 * Base pager fragment that inflates the layout from getContentId, binds views, pads a view with id
 * actionbar below the status bar when the host is a BaseActivity with an open status bar, opens
 * the metal360 preferences, then runs init and loadDatas. Arguments reach getData afterwards in
 * onViewCreated. It keeps its own loading dialog tied to the host activity, closes dialogs on
 * success, failure, stop and destroy, and shows toasts for some failure status codes.
 */
package com.example.youjia.Base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.youjia.R;
import com.example.youjia.Utils.LoadingDailogs;
import com.example.youjia.Utils.ScreenUtil;
import com.example.youjia.http.response.IResponseHandler;

public abstract class BasePagerFragment extends Fragment implements IResponseHandler {
    public static final String TAG="print";
    /**
     * Set in onCreateView; until then it is null, and showNetProgessDialog does nothing.
     */
    protected AppCompatActivity activity;
    private FragmentManager fragmentManager;
    private Context mContext;
    private AlertDialog alertDialog;
    private ProgressDialog netProgressDialog;
    private Fragment showFragment;
    /**
     * Opened in onCreateView on the metal360 preferences file; writes made through mainEditor
     * still need apply or commit to be saved.
     */
    public SharedPreferences sharePreferences;
    public SharedPreferences.Editor mainEditor;
    private Unbinder bind;
    private BroadcastReceiver connChengeReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int contentId = getContentId();
        View view =inflater.inflate(contentId,container,false);
        bind= ButterKnife.bind(this, view);
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        this.activity = (AppCompatActivity)getActivity();
        //动态调整toolbar状态栏
        if (activity instanceof BaseActivity) {
            if(((BaseActivity) activity).isOpenStatus()){
                View viewBar = view.findViewById(R.id.actionbar);
                if (viewBar != null) {
                    int statusBarHeight = ScreenUtil.getStatusHeight(activity);
                    // A result of -1 is treated as unknown and skips the padding.
                    if (statusBarHeight != -1) {
                        viewBar.setPadding(0, statusBarHeight, 0, 0);
                    }
                }
            }
        }
        mContext = getActivity();
        sharePreferences = mContext.getSharedPreferences("metal360", Context.MODE_PRIVATE);
        mainEditor = sharePreferences.edit();
        // Both hooks run before onViewCreated reads the arguments, so they cannot rely on anything
        // getData sets.
        init(view);
        loadDatas();
        return view;
    }

    /**
     * 抽象类似于BaseActivity
     * @return 布局ID
     */
    protected abstract int getContentId();
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments getData is never called.
        if (arguments != null) {
            getData(arguments);
        }
    }
   protected void getData(Bundle arguments){
       //处理传入的参数
   }
    protected void init(View view){

    }
    protected void loadDatas(){

    }
    protected  <T> T findViewByIds(View view, int id){
        // Unchecked cast: the type comes from the assignment, and a mismatch fails with
        // ClassCastException where the value is used.
        return (T) view.findViewById(id);
    }
    public void showToast(String msg){
        // Uses the host activity as context, which is null before onCreateView sets it.
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
    }
    private static long lastClickTime;
    /**
     * Same rule as BaseActivity.isFastClick but with its own static time and a 1500 ms window:
     * calls at t=0 and t=1200 ms give false then true.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        isAllowClick = currentTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentTime;
        return isAllowClick;
    }
    private static final int MIN_DELAY_TIME = 1500;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Any showing alert dialog is closed when the fragment stops.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        // Closes the loading dialog, and unregisters the receiver only if one was registered,
        // before the fragment is destroyed.
        loadDismiss();
        if(connChengeReceiver!=null && mContext!=null) {
            mContext.unregisterReceiver(connChengeReceiver);
        }
        super.onDestroy();
    }
    private LoadingDailogs loadingDailogs;
    public void showNetProgessDialog(String message, boolean cancel){
        // Needs the host activity, so before onCreateView the call does nothing; the first call
        // fixes message and cancelability, later calls reshow the same dialog.
        if (loadingDailogs == null&&activity!=null) {
            loadingDailogs = new LoadingDailogs.Builder(activity).setMessage(message).setCancelable(cancel).create();
            loadingDailogs.show();
        }else if (loadingDailogs != null){
            loadingDailogs.show();
        }
    }
    public void loadDismiss(){
        if(loadingDailogs!=null&&loadingDailogs.isShowing()){
            loadingDailogs.dismiss();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Both the plain progress dialog and the loading dialog are closed on success.
        if (netProgressDialog != null && netProgressDialog.isShowing()) {
            netProgressDialog.dismiss();
        }
        loadDismiss();
    }
    @Override
    public void onProgress(int writtenCount, long totoal,long current) {

    }
    @Override
    public void onFailure(int requestCode, int statusCode, String result) {
        loadDismiss();
        // Only 404, 500, 405, 403 and 0 show a toast; for 0 the result string itself is shown.
        switch(statusCode){
            case 404:
                showToast("网址异常");
                break;
            case 500:
                showToast("服务器异常");
                break;
            case 405:
                showToast("请求错误");
                break;
            case 403:
                showToast("网络禁止访问");
                break;
            case 0:
                showToast(result);
                break;
        }
    }
    @Override
    public void onCancel() {

    }
    //监听网络状态
    public static final int CONNECTION_WIFI = 0;
    public static final int CONNECTION_MOBILE = 1;
    public static final int CONNECTION_NO_NET = 2;
    private void initReceiver(){
        connChengeReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String intentAction = intent.getAction();
                if (intentAction.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    checkConnectivity();
                }
                if(intentAction.equals("com.tobgo.editData")){
                    HandlerEditData();
                }
            }
        };
        IntentFilter intentFilter= new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("com.tobgo.editData");
        mContext.registerReceiver(connChengeReceiver,intentFilter);
    }
    protected void checkConnectivity () {
        if (mContext == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.getActiveNetworkInfo();
    }
    public void HandlerEditData(){
        //子类重写，处理数据的编辑修改等方法
    }
    private void showShortToast () {}
    @Override
    public void onDestroyView() {
        // After unbinding, view-bound fields must not be used until the view is created again.
        super.onDestroyView();
        //解除注解
        bind.unbind();
    }
}
