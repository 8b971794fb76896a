/*
 * Search entry screen that keeps a history of recent keywords. The Intent's type chooses the hint,
 * which stored history is read and written, and the activity a search opens. setData loads the
 * stored JSON array into listData and builds the flow-layout adapter over that list. A search
 * starts from a tapped label, the search button or the keyboard's search action, and opens the
 * destination with a "search" extra. After a typed search, SetData puts the term first, keeps at
 * most ten entries, saves them as JSON and refreshes the labels. The delete icon empties both the
 * store and the list.
 */
package com.example.youjia.Talents.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.FragmentVideo.activity.ActivityVideoSearch;
import com.example.youjia.Project.activity.ActivityInviteTeacherList;
import com.example.youjia.Project.activity.ActivityProjectSearchResult;
import com.example.youjia.R;
import com.example.youjia.Utils.SPEngine;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 搜索（含搜索历史）
 */
public class ActivitySearchTalent extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_Seek)
    TextView tvSeek;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.flow_label)
    FlowLayout flowLabel;

    /**
     * History shown as labels, newest first; the adapter holds this list, so it is only ever
     * changed in place.
     */
    private List<String> listData = new ArrayList<>();
    private FlowLayoutAdapter flowLayoutAdapter;
    /**
     * Scratch list SetData uses to cut the history down to ten entries before saving.
     */
    private List<String> mData = new ArrayList<>();
    private Gson gson;
    private String searchData;
    /**
     * Read from the Intent, defaulting to 0: 1 is project, 2 is video, any other value takes the
     * teacher paths where a branch has an else.
     */
    private int type;

    @Override
    public void init() {
        super.init();
        gson = new Gson();


        // Only 1 and 2 set a hint; other types keep the one from the layout.
        type= getIntent().getIntExtra("type",0);
        if(type==1){
            etContent.setHint("请输入项目关键字搜索");
        }else if(type==2){
            etContent.setHint("请输入关键字搜索");
        }


        initEdi();
        setData();
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public boolean isOpenStatus() {
        return true;
    }

    @OnClick({R.id.tv_back, R.id.tv_Seek, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Seek:
                // Blank or whitespace-only input gets a toast; otherwise the trimmed text is
                // searched and saved.
                if(etContent.getText().toString().trim().length()==0){
                    ShowToast("请输入搜索的内容");
                }else {
                    SetData();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clears just the store for the current type: 1 project, 2 video, anything else
                // teacher.
                if(type==1){
                    SPEngine.getSPEngine().setProjectData("");
                }else if(type==2){
                    SPEngine.getSPEngine().setVideoData("");
                }else {
                    SPEngine.getSPEngine().setTeacherData("");
                }


                // The in-memory list is cleared too, so the labels disappear without reloading.
                listData.clear();
                flowLayoutAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initEdi() {
        // The keyboard's search action is handled the same way as the search button.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // 先隐藏键盘
                        ((InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(ActivitySearchTalent.this.getCurrentFocus()
                                                .getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                        // 搜索
                        if(etContent.getText().toString().trim().length()==0){
                            ShowToast("请输入搜索的内容");
                        }else {
                            SetData();
                        }

                        // Returning true consumes the search action; any other action returns
                        // false and keeps its default handling.
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    private void setData() {
        if(type==1){
            // Reads history by type: 1 project, 2 video, anything else teacher.
            searchData = SPEngine.getSPEngine().getProjectData();
        }else if(type==2){
            searchData = SPEngine.getSPEngine().getVideoData();
        }else {
            searchData = SPEngine.getSPEngine().getTeacherData();
        }


        // A null or empty string means no history. A malformed string is logged, and entries read
        // before the error stay in the list.
        if (searchData != null && searchData.length() > 0) {
            try {
                JSONArray jsonArray = new JSONArray(searchData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    listData.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The adapter wraps listData itself, so later changes to that list show after
        // notifyDataSetChanged.
        flowLayoutAdapter = new FlowLayoutAdapter<String>(listData) {

            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv_content, bean);
                TextView textView = holder.getView(R.id.tv_content);
                textView.setTextColor(getResources().getColor(R.color.color_66));
                textView.setBackground(getResources().getDrawable(R.drawable.shape_button_label));
            }


            @Override
            public void onItemClick(int position, String bean) {
                // A tapped label opens the same destination as a typed search, but the history is
                // left unchanged.
                if(type==1){
                    Intent intent=new Intent(ActivitySearchTalent.this,ActivityProjectSearchResult.class);
                    intent.putExtra("search",bean);
                    startActivity(intent);
                }else if(type==2){
                    Intent intent=new Intent(ActivitySearchTalent.this,ActivityVideoSearch.class);
                    intent.putExtra("search",bean);
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(ActivitySearchTalent.this, ActivityInviteTeacherList.class);
                    intent.putExtra("search",bean);
                    startActivity(intent);
                }


            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.item_tv_label_layout;
            }
        };
        flowLabel.setAdapter(flowLayoutAdapter);
    }

    /***
     * 处理数据
     */
    private void SetData() {
        // Callers have already rejected blank input, so str is never empty here.
        String str = etContent.getText().toString().trim();

        if(type==1){
            Intent intent=new Intent(this,ActivityProjectSearchResult.class);
            intent.putExtra("search",str);
            startActivity(intent);
        }else if(type==2){
            Intent intent=new Intent(this,ActivityVideoSearch.class);
            intent.putExtra("search",str);
            startActivity(intent);
        }else {
            Intent intent=new Intent(this, ActivityInviteTeacherList.class);
            intent.putExtra("search",str);
            startActivity(intent);
        }

        // The new term goes in front, then the first ten are copied: 10 stored terms plus 1 new
        // make 11, and the oldest is dropped. Repeats are not removed, so searching a stored term
        // again lists it twice.
        mData.clear();
        listData.add(0, str);
        for (int i = 0; i < listData.size(); i++) {
            if (i < 10) {
                mData.add(listData.get(i));
            }
        }

        // Saves by type: 0 teacher, 2 video, any other value, 1 included, project.
        if(type==0){
            SPEngine.getSPEngine().setTeacherData(gson.toJson(mData));
        }else if(type==2){
            SPEngine.getSPEngine().setVideoData(gson.toJson(mData));
        }else {
            SPEngine.getSPEngine().setProjectData(gson.toJson(mData));
        }

        // Refills the same list object the adapter holds, then redraws the labels.
        listData.clear();
        listData.addAll(mData);
        flowLayoutAdapter.notifyDataSetChanged();
    }
}
