/*
 * Base fragment for nested pagers that loads data lazily by forwarding lifecycle and
 * visibility-hint events to a FragmentUserVisibleController, which is also given this fragment as
 * its callback. When onVisibleToUserChanged is called, it records visibility and calls
 * prepareFetchData, so fetchData runs once the page is visible and past onActivityCreated, and
 * again only on a forced refresh or after the view is rebuilt. It also shares the loading dialog
 * and failure toasts used by the activity base.
 */
package com.example.youjia.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.youjia.Utils.LoadingDailogs;
import com.example.youjia.Utils.ToastUtils;
import com.example.youjia.http.EdbHttpClient;
import com.example.youjia.http.response.IResponseHandler;

public abstract class BaseNestPagerFragment extends Fragment implements FragmentUserVisibleController.UserVisibleCallback, IResponseHandler {
    protected Context mContext;
    /**
     * Built in the constructor with this fragment as both host and callback, so it exists before
     * any lifecycle method forwards to it.
     */
    private FragmentUserVisibleController userVisibleController;
    /**
     * isViewInitiated is set in onActivityCreated, isVisibleToUser in onVisibleToUserChanged, and
     * isDataInitiated after a fetch; onDestroyView clears the last one.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;
    private LoadingDailogs loadingDailogs;
    private Unbinder bind;

    public BaseNestPagerFragment() {
        userVisibleController = new FragmentUserVisibleController(this, this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int contentId = getContentId();
        View view = inflater.inflate(contentId, container, false);
        // Bound against the inflated view, and initData runs only after binding so bound fields
        // are ready.
        bind= ButterKnife.bind(this, view);
        initData();
        return view;
    }
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is told about resume and pause as well as the visibility hint.
        userVisibleController.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisibleController.pause();
    }
    /**
     * 当界面销毁的时候，取消所有的http请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EdbHttpClient.getInstance()!=null){
            // Cancellation uses the host activity as its key, as BaseActivity does.
            EdbHttpClient.getInstance().cancel(getActivity());
        }
    }



    /**
     * 抽象方法类似于BaseActivity
     *
     * @return 布局ID
     */
    protected abstract int getContentId();
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userVisibleController.activityCreated();
        isViewInitiated = true;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleController.setUserVisibleHint(isVisibleToUser);
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }
    public boolean prepareFetchData(boolean forceUpdate) {
        // Fetches only when visible and initiated, and either not yet loaded or forced. Example:
        // the first time the page is visible after onActivityCreated it fetches and returns true;
        // later visibility returns false until prepareFetchData(true) or a rebuilt view.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        userVisibleController.setWaitingShowToUser(waitingShowToUser);
    }

    @Override
    public boolean isWaitingShowToUser() {
        return userVisibleController.isWaitingShowToUser();
    }

    @Override
    public boolean isVisibleToUser() {
        return userVisibleController.isVisibleToUser();
    }

    public abstract void fetchData();

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        // Calls Fragment's own setUserVisibleHint, bypassing the override above so it does not
        // forward to the controller again.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        // Stored before prepareFetchData, which reads this field.
        this.isVisibleToUser = isVisibleToUser;
        // The no-argument form never forces a refresh.
        prepareFetchData();
        if(isVisibleToUser){
            onPageStart();
        }else{
            onPageEnd();
        }
    }
    //页面开始显示、结束显示在Fragment中实现
    public abstract void onPageStart();

    public abstract void onPageEnd();


    //加载dialog框的一些处理
    /**
     * 显示网络loading
     */
    public void showNetProgessDialog(String message, boolean cancel){
        // Built with the host activity as context; message and cancel only apply to the first
        // build, later calls reshow the same dialog.
        if (loadingDailogs == null) {
            loadingDailogs = new LoadingDailogs.Builder(getActivity()).setMessage(message).setCancelable(cancel).create();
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
    //网络请求回调
    @Override
    public void onSuccess(int requestCode, String result) {
        loadDismiss();
    }
    @Override
    public void onFailure(int requestCode, int statusCode, String result) {
        loadDismiss();
        // Only 404, 500, 405, 403 and 0 show a toast; for 0 the result string is shown as is.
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
    public void onProgress(int writtenCount, long totoal,long current) {

    }

    @Override
    public void onCancel() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除注解
        bind.unbind();
        // Cleared so a recreated view fetches again once it is visible.
        isDataInitiated = false;
    }
}
