/*
 * Shows a web page from the "url" extra under a title chosen by "type": 0 or a missing extra gives
 * 隐私政策, and any other number gives 用户协议.
 */
package com.example.youjia.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;

/**
 * 网页：显示 "url" 的页面，标题由 "type" 决定（0 隐私政策，1 用户协议）。
 */
public class ActivityWedView extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentId() {
        return R.layout.activity_wed_view_layout;
    }

    @Override
    public void init() {
        int type = getIntent().getIntExtra("type", 0);
        tvTitleName.setText(type == 0 ? "隐私政策" : "用户协议");
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // The url is read once, in init; the back arrow only finishes, so there is no in-page back
        // navigation.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
