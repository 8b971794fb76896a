package com.example.youjia.Chitchat.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Chitchat.bean.ChatMessage;
import com.example.youjia.Chitchat.fragment.FragmentSearchChatRecord;
import com.example.youjia.Chitchat.fragment.FragmentSearchRecord;
import com.example.youjia.R;
import com.example.youjia.adapter.Adapter_Management;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索联系人和聊天记录：两个标签页，搜索内容通过 EventBus（ChatMessage）发给两个页面
 */
public class ActivitySearchRecordList extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String[] title = {"联系人", "聊天记录"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_search_record_list_layout;
    }

    @Override
    public void init() {
        mFragmentList.add(new FragmentSearchRecord());
        mFragmentList.add(new FragmentSearchChatRecord());
        viewPager.setAdapter(new Adapter_Management(getSupportFragmentManager(), title, mFragmentList));
        viewPager.setOffscreenPageLimit(2);
        xTablayout.setupWithViewPager(viewPager);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        if (text.length() == 0) {
            ShowToast("请输入搜索内容");
            return;
        }
        EventBus.getDefault().post(new ChatMessage(text));
    }

    @OnClick({R.id.tv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }
}
