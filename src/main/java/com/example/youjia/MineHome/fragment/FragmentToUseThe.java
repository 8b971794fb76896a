/*
 * Lists the user's card usage records in a RecyclerView. loadDatas shows a progress dialog, hides
 * the search bar and divider, and sends a request tagged with requestUseCardRecord. It then
 * attaches an adapter over mCardDataList. onSuccess later parses the JSON reply with Gson, refills
 * that same list and toggles the empty-state layout. The adapter and the response handler share
 * the one list instance, so it is changed in place rather than replaced.
 */
package com.example.youjia.MineHome.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.MineHome.adapter.AdapterCardUserList;
import com.example.youjia.MineHome.bean.CardUserListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 已用卡片
 */
public class FragmentToUseThe extends BasePagerFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.iv_data)
    ImageView ivData;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    @BindView(R.id.tv_Seek)
    TextView tvSeek;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Request tag passed with the call and checked in onSuccess to pick this response out of
     * others delivered to the same callback.
     */
    private static final int requestUseCardRecord = 12;
    private RequestData requestData = new RequestIntentData();
    private Gson gson;
    private AdapterCardUserList myCharCardtList;
    private List<CardUserListEntity.DataBean.ListBean>mCardDataList=new ArrayList<>();
    @Override
    protected void loadDatas() {
        super.loadDatas();
        showNetProgessDialog("", true);
        tvSeek.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        requestData.requestUseCardRecord(requestUseCardRecord, this, getContext());
        // The Gson instance is created here, so onSuccess depends on loadDatas having run first.
        gson = new Gson();
        setCardData();
    }

    private void setCardData() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the list reference itself, which is why onSuccess can clear, addAll
        // and notify without handing over a new list.
        myCharCardtList = new AdapterCardUserList(getContext(), mCardDataList);
        rvData.setAdapter(myCharCardtList);
    }

    @Override
    public void onSuccess(int what, String request) {
        super.onSuccess(what, request);
        Log.e("print", "onSuccess: "+request );
        if (what== requestUseCardRecord){
            // Clearing before parsing means a reply whose code is not 1 leaves the list empty. For
            // example, code 0 gives size 0, so the empty-state view is shown.
            mCardDataList.clear();
            CardUserListEntity entity=gson.fromJson(request,CardUserListEntity.class);
            if (entity.getCode()==1){
                mCardDataList.addAll(entity.getData().getList());
                if (myCharCardtList!=null){
                    myCharCardtList.notifyDataSetChanged();
                }
            }
            if (mCardDataList.size()==0){
                llNoData.setVisibility(View.VISIBLE);
            }else {
                llNoData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_chitchat_list_layout;
    }

}
