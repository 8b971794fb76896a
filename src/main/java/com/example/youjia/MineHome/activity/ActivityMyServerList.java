/*
 * Lists the user's service projects and opens ActivityAddServiceProject to edit a tapped item, or
 * to add a new one from the commit button. Two requests feed the screen. The service types are
 * fetched from loadData into mServerTypeList, and the project list is fetched on every onResume so
 * that returning from the editor refreshes it. onSuccess tells the two responses apart by request
 * code. Both editor intents carry mServerTypeList as it stands at tap time, so a tap before the
 * types response arrives passes an empty list.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.MineHome.adapter.AdapterMyServerList;
import com.example.youjia.MineHome.bean.MyServerListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.activity.ActivityAddServiceProject;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMyServerList extends BaseActivity {

    /**
     * Distinct codes are needed because both responses arrive through the same onSuccess.
     */
    private static final int requestServiceProjectList = 11;
    private static final int requestCustomerServiceType = 123;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private RequestData requestData = new RequestIntentData();

    private Gson gson;

    private List<MyServerListEntity.DataBean.ListBean> mServerList = new ArrayList<>();

    private ArrayList<ChooseServerTypeBean> mServerTypeList = new ArrayList<>();

    private AdapterMyServerList adapterMyServerList;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_server_list_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("服务项目");
        btnCommit.setText("新增服务项目");
        showNetProgessDialog("", true);
        // gson is created here because onSuccess parses the project-list response, requested in
        // onResume, with it.
        gson = new Gson();
        setServerList();
    }

    @Override
    public void loadData() {
        super.loadData();
        requestData.requestCustomerServiceType(requestCustomerServiceType, this, this);
    }

    private void setServerList() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps mServerList itself, so onSuccess only mutates that list and notifies.
        adapterMyServerList = new AdapterMyServerList(this, mServerList);
        rvData.setAdapter(adapterMyServerList);
        adapterMyServerList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ActivityMyServerList.this, ActivityAddServiceProject.class);
                // type 1 together with dataBean marks an edit of an existing item. The add path in
                // onViewClicked sends neither.
                intent.putExtra("type", 1);
                intent.putExtra("ServerTypeList", mServerTypeList);
                // The cast throws ClassCastException if a ListBean is not Serializable. position
                // indexes straight into mServerList, which backs the adapter's rows.
                intent.putExtra("dataBean", (Serializable) mServerList.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each return to the screen, so edits made in ActivityAddServiceProject
        // appear without a manual refresh.
        requestData.requestServiceProjectList(requestServiceProjectList, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestServiceProjectList) {
            // The list is cleared and redrawn before parsing, so stale rows vanish even if the new
            // response has no data.
            mServerList.clear();
            adapterMyServerList.notifyDataSetChanged();
            MyServerListEntity mServerListEntity = gson.fromJson(result, MyServerListEntity.class);
            if (mServerListEntity.getCode() == 1) {
                MyServerListEntity.DataBean data = mServerListEntity.getData();
                // If data is missing, its list is missing, or the list is empty, mServerList stays
                // empty and the no-data layout is shown.
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    mServerList.addAll(data.getList());
                    adapterMyServerList.notifyDataSetChanged();
                }
            }
            if (mServerList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        } else if (requestCode == requestCustomerServiceType) {
            // The types list is emptied first, so each response replaces the list rather than
            // appending to it.
            mServerTypeList.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray list = data.getJSONArray("list");
                    // getInt and getString throw on a missing key, and the catch below then ends
                    // the loop while keeping entries already added. For example, if the third item
                    // lacks "title", two types remain.
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object = list.getJSONObject(i);
                            String title = object.getString("title");
                            int service_type_id = object.getInt("service_type_id");
                            mServerTypeList.add(new ChooseServerTypeBean(title, service_type_id));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_commit:
                Intent intent = new Intent(this, ActivityAddServiceProject.class);
                intent.putExtra("ServerTypeList", mServerTypeList);
                startActivity(intent);
                break;
        }
    }
}
