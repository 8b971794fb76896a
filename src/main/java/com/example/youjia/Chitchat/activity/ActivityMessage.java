/*
 * Single-pane activity titled "系统消息" that hosts the message list fragment in a frame layout. The
 * back button finishes the activity. showFragment does the fragment swapping. It hides whichever
 * fragment was shown last, then either shows an existing fragment of the requested class or adds
 * the new one, tagged with its class name. fragmentManager must be set in init before showFragment
 * is called.
 */
package com.example.youjia.Chitchat.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Chitchat.fragment.FragmentMessageList;
import com.example.youjia.R;

public class ActivityMessage extends BaseActivity {


    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;

   @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;


    /**
     * The fragment shown by the last showFragment call, or null before the first call. The next
     * call hides it.
     */
    private Fragment showFragment;
    private FragmentManager fragmentManager;

    @Override
    protected int getContentId() {
        return R.layout.activity_message_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("系统消息");
        fragmentManager = getSupportFragmentManager();
        //默认显示消息列表
        showFragment(R.id.fragment_layout,new FragmentMessageList() );
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fragments are tracked by class name, so only one instance of each class is kept. For
     * example, a second call with a new FragmentMessageList finds the tagged one already added and
     * shows it. The new object is never attached.
     */
    protected void showFragment(int resId, Fragment toFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (showFragment != null) {
            transaction.hide(showFragment);
        }

        Fragment fromFragment = null;
        // 已添加过则直接显示，否则按类名为标签添加
        if ((fromFragment = fragmentManager.findFragmentByTag(toFragment.getClass().getName())) != null) {
            transaction.show(fromFragment);
            toFragment = fromFragment;
        } else {
            transaction.add(resId, toFragment, toFragment.getClass().getName());
        }

        // The reused instance, not the argument, is remembered when a tagged fragment was found,
        // so a later call hides the fragment that is actually displayed.
        showFragment = toFragment;
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // attached when this method returns.
        transaction.commit();
    }


}
