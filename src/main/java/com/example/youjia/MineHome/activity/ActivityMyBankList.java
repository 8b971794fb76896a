/*
 * Lists the user's bank cards. It either returns a chosen card to the caller or opens the card for
 * editing. loadData builds the RecyclerView with an AdapterMyBankList wrapped in a
 * HeaderAndFooterWrapper, whose footer opens ActivityAddBankMessage to add a card. onResume
 * requests the list each time the screen comes to the front, and onSuccess refills mList and
 * redraws through the wrapper. The "type" extra decides the item click: 1 returns the card's label
 * and id through setResult, and any other value opens the card in ActivityAddBankMessage.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.adapter.AdapterMyBankList;
import com.example.youjia.MineHome.bean.MyBankListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyBankList extends BaseActivity {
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
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RequestData requestData = new RequestIntentData();
    private static final int requestGetAllList = 12;
    private Gson gson;
    /**
     * The same list object is given to the adapter and read by the click listener, so onSuccess
     * refills it in place instead of replacing it.
     */
    private List<MyBankListEntity.DataBean> mList = new ArrayList<>();
    /**
     * Stored so onSuccess can notify the adapter that is actually set on the RecyclerView.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Read from the intent in loadData, defaulting to 0. A value of 1 switches item clicks to
     * pick-and-return.
     */
    private int type;


    @Override
    public void init() {
        tvTitleName.setText("我的银行卡");
    }

    @Override
    public void loadData() {
        super.loadData();
        gson = new Gson();
        // The no-data view is hidden here and never shown again in this class, so an empty list
        // shows only the add-card footer.
        llNoData.setVisibility(View.GONE);
        setBankList();

        // Set after the listener is installed, which works because the listener reads the field
        // only when an item is clicked.
        type = getIntent().getIntExtra("type", 0);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void setBankList() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent, so layout params on the footer XML's root element are not
        // applied.
        View inflate = getLayoutInflater().inflate(R.layout.adapter_bank_foot, null);
        AdapterMyBankList adapterMyBankList = new AdapterMyBankList(this, mList);
        adapterMyBankList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyBankListEntity.DataBean dataBean = mList.get(position);
                if (type == 1) {
                    Intent intent = new Intent();
                    // For example, bank name "ABC" and number "1234" give "ABC(1234)". The key is
                    // spelled "bark_name", and the caller must read it under that exact key.
                    intent.putExtra("bark_name", dataBean.getBank_name() + "(" + dataBean.getBank_number() + ")");
                    intent.putExtra("user_bank_id", dataBean.getUser_bank_id());
                    // The caller tells this reply apart by the result code. The screen then closes
                    // without opening anything else.
                    setResult(0x00B, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ActivityMyBankList.this, ActivityAddBankMessage.class);
                    intent.putExtra("type", 1);
                    // Passed as an extra, so DataBean must be Serializable or Parcelable for
                    // putExtra to accept it.
                    intent.putExtra("dataBean", dataBean);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapterMyBankList);
        headerAndFooterWrapper.addFootView(inflate);
        rvData.setAdapter(headerAndFooterWrapper);


        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityMyBankList.this, ActivityAddBankMessage.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up cards added or edited in ActivityAddBankMessage after
        // returning from it.
        requestData.requestGetAllList(requestGetAllList, this, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Cleared before parsing, so a reply whose code is not 1, or one with empty data, leaves
        // the list empty rather than stale.
        mList.clear();

        MyBankListEntity myBankListEntity = gson.fromJson(response, MyBankListEntity.class);
        if (myBankListEntity.getCode() == 1) {
            List<MyBankListEntity.DataBean> data = myBankListEntity.getData();
            if (data != null && data.size() > 0) {
                mList.addAll(data);
            }
        }
        // Notified in every case, so a cleared list is redrawn even when nothing was added.
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_recyclview_data_layout;
    }

}
