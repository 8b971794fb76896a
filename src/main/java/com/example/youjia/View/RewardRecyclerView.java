/*
 * Scrolls a list by itself: start() posts a task that moves the content by 10 pixels every 350 ms
 * and jumps back to the first item once the last item is visible and scrolling is idle, so the
 * list loops. stop() removes the pending task. The task holds the view only through a weak
 * reference, so a pending post does not keep the view alive.
 */
package com.example.youjia.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class RewardRecyclerView extends RecyclerView{

    /**
     * Delay in milliseconds between scroll steps; at 10 pixels per step this gives about 29 pixels
     * per second.
     */
    private static final long TIME = 350 ;
    private AutoPollTask task;
    public RewardRecyclerView(Context context) {
        super(context);
        task = new AutoPollTask(this);
    }

    public RewardRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        task = new AutoPollTask(this);
    }

    public RewardRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        task = new AutoPollTask(this);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<RewardRecyclerView> mReference;

        public AutoPollTask(RewardRecyclerView reference) {
            this.mReference = new WeakReference<RewardRecyclerView>(reference);
        }

        @Override
        public void run() {
            RewardRecyclerView rewardRecyclerView = mReference.get();
            if (rewardRecyclerView != null) {
                // The task posts itself again before the bottom check, so the loop continues after
                // the jump to position 0.
                rewardRecyclerView.scrollBy(10,10);
                //每隔指定时间再发送消息
                rewardRecyclerView.postDelayed( rewardRecyclerView.task, TIME);
                if (isVisBottom(rewardRecyclerView)){
                    rewardRecyclerView.scrollToPosition(0);
                }

            }
        }

    }
    /**
     * Needs a LinearLayoutManager. It returns true only when at least one child is laid out, the
     * last visible position is the final item and the list is idle, e.g. 20 items with 19 last
     * visible and no drag or fling.
     */
    public static boolean isVisBottom(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if(visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE){
            return true;
        }else {
            return false;
        }
    }
    public void start() {
        // Each call starts its own chain of posts, so calling it twice makes the list scroll twice
        // as often.
        postDelayed(task, TIME);
    }

    public void stop() {
        // Removes every pending post of the task, which ends all running chains.
        removeCallbacks(task);
    }
}
