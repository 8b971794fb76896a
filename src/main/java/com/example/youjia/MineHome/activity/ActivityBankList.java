/*
 * Lets the user pick a bank from a server list. loadData requests the list with code 5666, and
 * onSuccess fills both the displayed list and a full master copy. A text watcher filters the
 * displayed list by substring against the master copy. Tapping a row returns the bank name and id
 * with result code 11 and closes the screen.
 */
package com.example.youjia.MineHome.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.BankBean;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ActivityBankList extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * The adapter's backing list is changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<BankBean.DataBean.ListBean> bankList = new ArrayList<>();
    /**
     * The unfiltered list from the server, which every filter pass reads from.
     */
    private ArrayList<BankBean.DataBean.ListBean> mBankListCount = new ArrayList<>();
    private RequestData requestData = new RequestIntentData();

    @Override
    public void init() {
        tvTitleName.setText("银行卡列表");
        rvData.setLayoutManager(new LinearLayoutManager(ActivityBankList.this));
        // The adapter keeps this exact list object, so updates must clear and refill it rather
        // than assign a new list.
        rvData.setAdapter(new CommonAdapter<BankBean.DataBean.ListBean>(ActivityBankList.this, R.layout.item_bank, bankList) {
            @Override
            protected void convert(ViewHolder holder, BankBean.DataBean.ListBean dataBean, int position) {
                holder.setText(R.id.tv_bank_name, dataBean.getBank_name());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("BankName", dataBean.getBank_name());
                        // The id is concatenated with an empty string because the caller reads
                        // "BankId" with getStringExtra.
                        intent.putExtra("BankId", dataBean.getId() + "");
                        // Result code 11 is the value ActivityAddBankMessage checks before reading
                        // the extras.
                        setResult(11, intent);
                        finish();
                    }
                });
            }
        });

        etData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString();
                ///空，刷新列表
                if (name.length() == 0) {
                    bankList.clear();
                    bankList.addAll(mBankListCount);
                    rvData.getAdapter().notifyDataSetChanged();
                } else {
                    ///不空，查找，显示
                    bankList.clear();
                    for (int i = 0; i < mBankListCount.size(); i++) {
                        // indexOf does a case-sensitive substring match: query "AB" keeps "XABY"
                        // and drops "xaby". Typing before the list arrives filters an empty master
                        // and shows nothing.
                        if (mBankListCount.get(i).getBank_name().indexOf(name) != -1) {
                            bankList.add(mBankListCount.get(i));
                        }
                    }
                    rvData.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Code 5666 is the case onSuccess matches to parse this reply.
        requestData.requestGetBankList(5666, this, this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            case 5666: {
                BankBean bankBean = new Gson().fromJson(result, BankBean.class);
                // Only reply code 1 updates the lists; any other code leaves them as they were.
                if (bankBean.getCode() == 1) {
                    bankList.clear();
                    bankList.addAll(bankBean.getData().getList());
                    rvData.getAdapter().notifyDataSetChanged();
                    // The master copy is filled from the displayed list after it is set, so
                    // filtering starts from the full server list.
                    mBankListCount.addAll(bankList);
                }
            }
            break;
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
