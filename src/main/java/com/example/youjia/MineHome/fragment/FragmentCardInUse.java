/*
 * Lists card entries in a RecyclerView. loadDatas hides the search text and divider, sends the
 * card-list request and binds an adapter to mCardDataList; onSuccess parses the JSON reply and
 * refills that same list. Because the adapter and onSuccess share one list object, a refresh is a
 * clear, addAll and notifyDataSetChanged rather than a new adapter. llNoData is shown whenever the
 * list ends up empty after a reply.
 */
package com.example.youjia.MineHome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.MineHome.adapter.AdapterMyCharCardtList;
import com.example.youjia.MineHome.bean.MyChartCardList;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FragmentCardInUse extends BasePagerFragment {

    @BindView(R.id.tv_Seek)
    TextView tvSeek;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    private RequestData requestData = new RequestIntentData();
    private static final int requestGetChatCardList = 12;
    private Gson gson;
    private AdapterMyCharCardtList myCharCardtList;
    /**
     * Shared with the adapter built in setCardData; it is cleared and refilled in place and never
     * replaced.
     */
    private List<MyChartCardList.DataBean.ListBean> mCardDataList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.fragment_chitchat_list_layout;
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        showNetProgessDialog("", true);
        //使用中
        tvSeek.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // The 10 is passed to the request as-is. gson and the adapter are created after this call,
        // and onSuccess needs both to be set by the time the reply is handled.
        requestData.requestGetChatCardList(requestGetChatCardList, this, getContext(), 10);
        gson = new Gson();
        setCardData();
    }

    private void setCardData() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        myCharCardtList = new AdapterMyCharCardtList(getContext(), mCardDataList);
        rvData.setAdapter(myCharCardtList);
    }

    @Override
    public void onSuccess(int request, String msg) {
        super.onSuccess(request, msg);
        if (request == requestGetChatCardList) {
            // The list is cleared before the code check. Example: a reply with code 0 leaves size
            // 0, so llNoData is made visible.
            mCardDataList.clear();
            MyChartCardList myChartCardList = gson.fromJson(msg, MyChartCardList.class);
            if (myChartCardList.getCode() == 1) {
                mCardDataList.addAll(myChartCardList.getData().getList());
                if (myCharCardtList != null) {
                    myCharCardtList.notifyDataSetChanged();
                }
            }
            if (mCardDataList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }
}
