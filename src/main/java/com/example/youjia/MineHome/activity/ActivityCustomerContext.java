/*
 * Shows a title and an HTML body passed in the starting Intent as the extras "title" and
 * "content". init strips backslashes and the first and last characters of the content, then
 * renders the rest as rich text. The back view closes the screen.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.R;
import com.scrat.app.richtext.RichEditText;

public class ActivityCustomerContext extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_content)
    RichEditText tvContent;
    @BindView(R.id.actionbar)
    Toolbar actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_customer_context_layout;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The content extra must be present and at least two characters long. A missing extra
        // makes replace throw, and a shorter string makes substring throw.
        String content =intent.getStringExtra("content");
        // Strip escape backslashes and the surrounding quote characters
        content=content.replace("\\","");
        Log.e(TAG, "init: "+content.substring(1,content.length()-1));
        // Example: the extra \"<p>Hi</p>\" becomes "<p>Hi</p>" after replace, and substring drops
        // the quotes, leaving <p>Hi</p> for fromHtml.
        tvContent.fromHtml(content.substring(1,content.length()-1));
        tvTitleName.setText(title);

    }
    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }

}
