package com.example.youjia.Base;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * 跟踪 Fragment 是否真的显示给用户：页面已 resume 且 userVisibleHint 为 true（嵌套时父 Fragment
 * 也可见）。状态变化时回调 onVisibleToUserChanged，BaseNestPagerFragment 据此懒加载数据。
 * 父 Fragment 不可见时，子 Fragment 的可见先记为"等待显示"，父 Fragment 显示时再补发。
 */
public class FragmentUserVisibleController {

    private final Fragment fragment;
    private final UserVisibleCallback userVisibleCallback;
    private boolean waitingShowToUser;

    public FragmentUserVisibleController(Fragment fragment, UserVisibleCallback userVisibleCallback) {
        this.fragment = fragment;
        this.userVisibleCallback = userVisibleCallback;
    }

    /**
     * 父 Fragment 不可见时，本页先不算可见，等父 Fragment 显示。
     */
    public void activityCreated() {
        if (fragment.getUserVisibleHint()) {
            Fragment parent = fragment.getParentFragment();
            if (parent != null && !parent.getUserVisibleHint()) {
                userVisibleCallback.setWaitingShowToUser(true);
                userVisibleCallback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            userVisibleCallback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        if (isVisibleToUser && parent != null && !parent.getUserVisibleHint()) {
            // 父 Fragment 还没显示，先等待
            userVisibleCallback.setWaitingShowToUser(true);
            userVisibleCallback.callSuperSetUserVisibleHint(false);
            return;
        }
        if (fragment.isResumed()) {
            userVisibleCallback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        if (fragment.getHost() == null) {
            return;
        }
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (!(child instanceof UserVisibleCallback)) {
                continue;
            }
            UserVisibleCallback callback = (UserVisibleCallback) child;
            if (isVisibleToUser) {
                // 显示等待中的子页面
                if (callback.isWaitingShowToUser()) {
                    callback.setWaitingShowToUser(false);
                    child.setUserVisibleHint(true);
                }
            } else if (child.getUserVisibleHint()) {
                // 隐藏正在显示的子页面，父页面再显示时恢复
                callback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }

    public interface UserVisibleCallback {
        void setWaitingShowToUser(boolean waitingShowToUser);

        boolean isWaitingShowToUser();

        boolean isVisibleToUser();

        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }
}
