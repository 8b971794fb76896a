/*
 * Shows the people the user has invited as two six-column grids, one for teachers and one for
 * stores. init sets the title, shows a progress dialog and sends one request. loadData attaches an
 * adapter to each of mTeacherList and mBossList. onSuccess refills both lists from the JSON
 * response and tells both adapters to redraw. The adapters hold the same list objects that
 * onSuccess mutates, so the lists are cleared and refilled in place rather than replaced.
 */
package com.example.youjia.MineHome.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.adapter.AdapterInvationList;
import com.example.youjia.MineHome.bean.InvitationListEntity;
import com.example.youjia.MineHome.bean.MyInvitationList;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.View.MyGridLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyInvitationList extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.rv_teacher_list)
    RecyclerView rvTeacherList;
    @BindView(R.id.rv_boss_list)
    RecyclerView rvBossList;

    /**
     * This request code lets onSuccess tell this response apart from others delivered to the same
     * callback.
     */
    private static final int requestClientsGroupList = 122;

    private RequestData requestData = new RequestIntentData();

    private List<MyInvitationList> mTeacherList = new ArrayList<>();

    private List<MyInvitationList> mBossList = new ArrayList<>();

    private AdapterInvationList adapterInvationList;

    private AdapterInvationList teacherInvationList;

    @Override
    protected int getContentId() {
        return R.layout.activity_my_invitation_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("我的邀请");
        showNetProgessDialog("", false);
        requestData.requestClientsGroupList(requestClientsGroupList, this, this);
    }

    @Override
    public void loadData() {
        MyGridLayoutManager bossGridLayoutManager = new MyGridLayoutManager(this, 6);
        bossGridLayoutManager.setCanScroll(false);
        rvBossList.setLayoutManager(bossGridLayoutManager);
        MyGridLayoutManager teacherGridLayoutManager = new MyGridLayoutManager(this, 6);
        teacherGridLayoutManager.setCanScroll(false);
        rvTeacherList.setLayoutManager(teacherGridLayoutManager);
        // adapterInvationList shows mTeacherList in rvTeacherList, and teacherInvationList shows
        // mBossList in rvBossList.
        adapterInvationList = new AdapterInvationList(this, mTeacherList);
        rvTeacherList.setAdapter(adapterInvationList);
        teacherInvationList = new AdapterInvationList(this, mBossList);
        rvBossList.setAdapter(teacherInvationList);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestClientsGroupList) {
            Gson gson = new Gson();
            InvitationListEntity entity = gson.fromJson(result, InvitationListEntity.class);
            // Both lists are cleared before the code check, so any response whose code is not 1
            // leaves both grids empty.
            mTeacherList.clear();
            mBossList.clear();
            if (entity.getCode() == 1) {
                InvitationListEntity.DataBean data = entity.getData();
                List<InvitationListEntity.DataBean.StoresBean> stores = data.getStores();
                // The stores and teacher arrays are each checked for null, and a null array leaves
                // its list empty. For example, three stores and no teacher array give three boss
                // entries and zero teacher entries.
                if (stores != null) {
                    for (int i = 0; i < data.getStores().size(); i++) {
                        InvitationListEntity.DataBean.StoresBean storesBean = data.getStores().get(i);
                        mBossList.add(new MyInvitationList(storesBean.getRealname(), storesBean.getAvatar()));
                    }
                }
                if (data.getTeacher() != null) {
                    for (int i = 0; i < data.getTeacher().size(); i++) {
                        InvitationListEntity.DataBean.TeacherBean teacherBean = data.getTeacher().get(i);
                        mTeacherList.add(new MyInvitationList(teacherBean.getRealname(), teacherBean.getAvatar()));
                    }
                }
            }
            // Both adapters are notified even when nothing was added, so a cleared list is redrawn
            // as empty.
            adapterInvationList.notifyDataSetChanged();
            teacherInvationList.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
