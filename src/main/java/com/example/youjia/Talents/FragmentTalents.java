/*
 * Builds a talent home screen that fills a banner carousel, a scrolling contract marquee, a
 * horizontal comment strip and a tabbed pager from three network responses. loadDatas starts the
 * banner and comment requests, and onResume starts the service request; every response comes back
 * to onSuccess, which tells them apart by the request code sent with it and routes each to its own
 * parse-and-render branch. Parsed items go into list fields handed to the views, so each branch
 * clears and refills its list before redrawing. The tabs and their child fragments are built once,
 * on the first service response that has service types, because dataTitle is only filled while it
 * is null.
 */
package com.example.youjia.Talents;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.youjia.Base.BasePagerFragment;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.Bean.BannerEntity;
import com.example.youjia.Talents.Bean.CommentListEntity;
import com.example.youjia.Talents.activity.ActivityCommentList;
import com.example.youjia.Talents.activity.ActivityIntelligentMatch;
import com.example.youjia.Talents.activity.ActivitySearchTalent;
import com.example.youjia.Talents.adapter.AdapterDiamondCon;
import com.example.youjia.Talents.adapter.AdpaterCommentServerList;
import com.example.youjia.Talents.fragment.FragmentTalentsList;
import com.example.youjia.View.MarqueeView;
import com.example.youjia.adapter.Adapter_Management;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTalents extends BasePagerFragment {


    /**
     * Request codes are sent with each request and come back to onSuccess to select the branch, so
     * the three must stay distinct.
     */
    private static final int requestGetBannerList = 3212;
    private static final int requestGetSerViceList = 12341;
    private static final int requestProjectCommentList = 13434;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_matching)
    TextView tv_matching;
    @BindView(R.id.cb_home)
    ConvenientBanner cbHome;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    private List<String> data = new ArrayList<>();
    /**
     * Child fragments for the tabs, kept in the same order as dataTitle so tab i shows fragment i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private RequestData requestData = new RequestIntentData();

    private List<BannerEntity.DataBean> mBannerList = new ArrayList<>();
    private List<String> mContractList = new ArrayList<>();
    private List<CommentListEntity.DataBean.ListBean> mCommentList = new ArrayList<>();
    private Gson gson;
    /**
     * Tab titles, one per service type; null until the first service response with types and never
     * reset, so later responses leave the tabs unchanged.
     */
    private String[] dataTitle;

    @Override
    protected int getContentId() {
        return R.layout.fragment_talented_person_layout;
    }

    @Override
    protected void loadDatas() {
        super.loadDatas();
        showNetProgessDialog("",true);
        // The banner response comes back to onSuccess under requestGetBannerList.
        requestData.requestGetBannerList(requestGetBannerList, this,activity, 10);
        //项目评论列表
        requestData.requestProjectCommentList(requestProjectCommentList, this,activity, 1);
        // onSuccess parses the banner and comment responses with this instance, so it must exist
        // before those responses are handled.
        gson = new Gson();
        //合同列表
        setContractList();
    }

    /**
     * Shows mCommentList in a horizontal strip, wrapping the adapter so one footer view follows
     * the last comment; runs after each non-empty comment response and replaces the previous
     * adapter.
     */
    private void setCommentListData() {
        rvEvaluate.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        AdpaterCommentServerList adapterShowWork = new AdpaterCommentServerList(activity, mCommentList);
        HeaderAndFooterWrapper wrapperAdapter = new HeaderAndFooterWrapper(adapterShowWork);
        // With a null root the inflated view comes back unattached, which lets the wrapper add it
        // as its footer.
        View view = activity.getLayoutInflater().inflate(R.layout.adpater_comment_foot_layout, null, true);
        wrapperAdapter.addFootView(view);
        // Tapping the footer opens the comment list with no extras, unlike the marquee, which adds
        // type 1.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActivityCommentList.class);
                startActivity(intent);
            }
        });
        rvEvaluate.setAdapter(wrapperAdapter);
    }

    /**
     * Hands the current mContractList to the marquee; called from loadDatas, when the list may
     * still be empty, and again after each contract response.
     */
    private void setContractList() {
        marqueeView.startWithList(mContractList);
        // Every entry opens the same screen with type 1; the clicked position is not used.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(activity, ActivityCommentList.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view binding sets marqueeView to null on unbind, hence the check.
        if (marqueeView != null)
            marqueeView.stopFlipping();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Resumes the flipping that onStop paused.
        marqueeView.startFlipping();
    }

    /**
     * Builds the pager from dataTitle and mFragmentList through the child fragment manager and
     * links the tab bar to it; both arrays must already be filled and of equal length.
     */
    private void setViewPager() {
        Adapter_Management mAdapter = new Adapter_Management(getChildFragmentManager(), dataTitle, mFragmentList);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        xTablayout.setupWithViewPager(viewPager);
        xTablayout.setxTabDisplayNum(dataTitle.length);
        // A limit above the page count keeps every tab fragment alive, e.g. 3 tabs give a limit of
        // 4, more than the 2 pages that can ever be off screen.
        viewPager.setOffscreenPageLimit(dataTitle.length + 1);
    }

    @Override
    public void onSuccess(int requestcode, String result) {
        super.onSuccess(requestcode, result);
        switch (requestcode) {
            case requestGetBannerList:
                BannerEntity bannerEntity = gson.fromJson(result, BannerEntity.class);
                // Cleared before the code check, so a code other than 1 leaves the list empty and
                // setTitle is not called.
                mBannerList.clear();
                if (bannerEntity.getCode() == 1) {
                    mBannerList.addAll(bannerEntity.getData());
                    setTitle();
                }
                break;
            // Parsed by hand: getJSONArray and getString throw JSONException when a key is missing
            // or of the wrong type, which lands in the catch below and skips the rest of this
            // branch, contracts included.
            case requestGetSerViceList:
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int code = jsonObject.getInt("code");

                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray serviceType = data.getJSONArray("service_type");

                        if (serviceType != null && serviceType.length() > 0) {
                            // Example: a first response with 3 service types yields 3 titles and 3
                            // FragmentTalentsList instances keyed by service_type_id; later
                            // resumes skip this block.
                            if(dataTitle == null) {
                                dataTitle = new String[serviceType.length()];
                                for (int i = 0; i < serviceType.length(); i++) {
                                    JSONObject serviceS = serviceType.getJSONObject(i);

                                    String title = serviceS.getString("title");

                                    dataTitle[i] = title;

                                    int id = serviceS.getInt("service_type_id");

                                    FragmentTalentsList fragmentTalentsList = FragmentTalentsList.newInstance(id);
                                    mFragmentList.add(fragmentTalentsList);
                                }
                                setViewPager();
                            }
                        }

                        // Read on every service response, so the marquee refreshes on each resume
                        // even after the tabs exist.
                        JSONArray contract = data.getJSONArray("contract");

                        if (contract != null && contract.length() > 0) {

                            // the list is requested again on every resume
                            mContractList.clear();
                            // Each contract contributes its cont_text, in array order.
                            for (int i = 0; i < contract.length(); i++){
                                JSONObject object = contract.getJSONObject(i);
                                String cont_text = object.getString("cont_text");
                                mContractList.add(cont_text);
                            }

                            ll_data.setVisibility(View.VISIBLE);

                            // Re-registers the refilled list with the marquee before restarting
                            // the flipping.
                            setContractList();
                            marqueeView.startFlipping();

                        }else{
                            // An empty contract array hides the whole marquee section.
                            ll_data.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
                // 项目评论列表
            case requestProjectCommentList:
                // Cleared first, so a failed code or an empty list leaves it empty and the check
                // below hides the section.
                mCommentList.clear();
                CommentListEntity commentListEntity = gson.fromJson(result, CommentListEntity.class);

                if (commentListEntity.getCode() == 1){
                    List<CommentListEntity.DataBean.ListBean> list = commentListEntity.getData().getList();
                    if (list != null && list.size() > 0){
                        mCommentList.addAll(list);
                        setCommentListData();
                    }
                }

                // This class never sets these views back to visible, so once hidden they stay
                // hidden for the life of the view.
                if (mCommentList.size() == 0){
                    ll_all.setVisibility(View.GONE);
                    rvEvaluate.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fills the carousel from mBannerList with AdapterDiamondCon holders, two indicator images
     * centred, turning pages every 5000 ms.
     */
    private void setTitle() {
        cbHome.setPages(new CBViewHolderCreator<AdapterDiamondCon>() {
            @Override
            public AdapterDiamondCon createHolder() {
                return new AdapterDiamondCon();
            }
        }, mBannerList)
                .setPageIndicator(new int[]{R.mipmap.icon_banner_wx, R.mipmap.icon_banner_dq})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        cbHome.startTurning(5000);

        cbHome.setScrollDuration(1000);    //参数为Item切换的时间
    }

    /**
     * The binding routes taps on the search box, the check-more link and the matching button here;
     * the view id picks the activity to open.
     */
    @OnClick({R.id.et_search, R.id.tv_check_more, R.id.tv_matching})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                startActivity(new Intent(activity, ActivitySearchTalent.class));
                break;
            case R.id.tv_check_more:
                startActivity(new Intent(activity,ActivityCommentList.class));
                break;
            case R.id.tv_matching:
                startActivity(new Intent(activity, ActivityIntelligentMatch.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so the contract marquee is refetched each time the fragment
        // returns.
        requestData.requestGetSerViceList(requestGetSerViceList, FragmentTalents.this, activity);
        // Restarts the auto-turning stopped when the view is torn down.
        cbHome.startTurning(5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding clears cbHome on unbind, hence the check.
        if (cbHome != null)
            cbHome.stopTurning();
    }
}
