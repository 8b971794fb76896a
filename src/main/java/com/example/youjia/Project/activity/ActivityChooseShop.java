/*
 * Shows a list of stores fetched from the server and lets the user either pick one or open its
 * details, depending on the integer "type" extra. loadData sends the list request and builds the
 * RecyclerView. onSuccess later refills the shared mShopList in place and refreshes the adapter
 * that holds that same list. In pick mode a tap hands store_id and store_name back to the caller
 * with result code 11 and closes the screen. In type 1 mode a tap opens ActivityShopInfo instead.
 * The commit button opens ActivityStoreAt, and when that screen returns the list is requested
 * again.
 */
package com.example.youjia.Project.activity;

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
import com.example.youjia.MineHome.activity.ActivityShopInfo;
import com.example.youjia.Project.adapter.AdapterChooseShopList;
import com.example.youjia.Project.bean.ShopListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.activity.ActivityStoreAt;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityChooseShop extends BaseActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private AdapterChooseShopList adapterChooseShopList;
    private RequestData requestData = new RequestIntentData();
    /**
     * Flag passed with the list request and checked in onSuccess, so only this response rebuilds
     * the list.
     */
    private static final int requestGetShopList = 111;
    private Gson gson;
    /**
     * Handed to the adapter by reference and changed in place by onSuccess. If it were reassigned,
     * the adapter would keep showing the old list.
     */
    private List<ShopListEntity.DataBean.ListBean> mShopList = new ArrayList<>();
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    /**
     * Screen mode read from the intent. 1 means "my stores", where a tap opens details. Any other
     * value, including the default 0, means pick and return.
     */
    private int type;

    @Override
    protected int getContentId() {
        return R.layout.activity_select_stores_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("选择门店");
        btnCommit.setText("添加门店");
        type = getIntent().getIntExtra("type", 0);
        // Only the title changes for type 1. The button label set above stays the same in both
        // modes.
        if (type == 1) {
            tvTitleName.setText("我的门店");
        }
    }

    @Override
    public void loadData() {
        showNetProgessDialog("", true);
        // onSuccess for this flag uses gson and adapterChooseShopList, and both are assigned by
        // the next two statements.
        requestData.requestGetShopList(requestGetShopList, this, this);
        gson = new Gson();
        setShopListData();
    }

    private void setShopListData() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapterChooseShopList = new AdapterChooseShopList(this, mShopList);
        rvData.setAdapter(adapterChooseShopList);

        adapterChooseShopList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mShopList directly, which lines up with the adapter because
                // both use the same list.
                ShopListEntity.DataBean.ListBean listBean = mShopList.get(position);
                if (type == 1) {
                    Intent intent1 = new Intent(ActivityChooseShop.this, ActivityShopInfo.class);
                    intent1.putExtra("store_id", listBean.getStore_id());
                    startActivity(intent1);
                } else {
                    // Pick mode: the caller gets the chosen store through result code 11 with the
                    // extras store_id and store_name, and then this screen finishes.
                    Intent intent = new Intent();
                    intent.putExtra("store_id", listBean.getStore_id());
                    intent.putExtra("store_name", listBean.getStore_name());
                    setResult(11, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    public void onSuccess(int flag, String result) {
        super.onSuccess(flag, result);
        if (flag == requestGetShopList) {
            // The list is cleared before parsing. So a reply whose code is not 1, or whose list is
            // null or empty, leaves the list empty and reveals the no-data view.
            mShopList.clear();
            ShopListEntity shopListEntity = gson.fromJson(result, ShopListEntity.class);
            if (shopListEntity.getCode() == 1) {
                ShopListEntity.DataBean dataBean = shopListEntity.getData();
                if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                    mShopList.addAll(dataBean.getList());
                }
            }
            adapterChooseShopList.notifyDataSetChanged();

            // Example: a reply with three stores gives size 3 and hides llNoData. A reply with
            // code 0 gives size 0 and shows it.
            if (mShopList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.btn_commit, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                Intent intent = new Intent(this, ActivityStoreAt.class);
                // ActivityStoreAt is opened with type 2 under request code 33, which
                // onActivityResult matches to know the add-store screen has returned.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 33);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result, including a cancel, triggers a reload
        // through the same flag and onSuccess path.
        if (requestCode == 33) {
            requestData.requestGetShopList(requestGetShopList, this, this);
        }
    }
}
