/*
 * Shows the details screen for one talent, whose uid arrives in the launching intent. init builds
 * five section tabs and sends a details request. onSuccess parses the JSON reply with Gson and
 * fills the header, intro, service list, reviews, schedule calendar and labels. loadData swaps
 * toolbar icons as the app bar collapses and keeps the tabs and the NestedScrollView in step in
 * both directions; the shared isToach flag stops each side from re-triggering the other. The
 * calendar arrows page GridCalendarView by month, and onSuccess depends on the gson that init
 * creates.
 */
package com.example.youjia.Talents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.CalendarInfo;
import com.example.youjia.Bean.ProjectListBean;
import com.example.youjia.Chitchat.activity.ChatActivity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Talents.Bean.TeacherDetailsEntity;
import com.example.youjia.Talents.adapter.AdapeterEvaluateList;
import com.example.youjia.Utils.CollapsingToolbarLayoutState;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CalendarView.GridCalendarView;
import com.example.youjia.View.CalendarYearMonth;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.example.youjia.adapter.AdapterProjectList;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityTalentForDetails extends BaseActivity {

    @BindView(R.id.iv_bianji)
    ImageView ivBianji;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.flow_label)
    FlowLayout flowLabel;
    @BindView(R.id.rv_serve)
    RecyclerView rvServe;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;

    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.btn_project_communication)
    Button btnProjectCommunication;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ToolbarLayout)
    CollapsingToolbarLayout ToolbarLayout;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.GridCalendarView)
    GridCalendarView GridCalendarView;
    @BindView(R.id.NestedScrollView)
    NestedScrollView NestedScrollView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * Days marked on GridCalendarView; setCapGapTimeList only appends to this list and nothing
     * clears it, so a repeated reply adds the same days again.
     */
    private List<CalendarInfo> calendarInfos = new ArrayList<>();
    /**
     * Tab order matches the stacked sections ll1 to ll5, so tab position n and section index n
     * always refer to the same block.
     */
    private String[] title = {"简介", "专长", "服务", "档期", "评价"};
    private String uid;
    @BindView(R.id.tv_xingji)
    TextView tvXingji;
    @BindView(R.id.tv_professional_title)
    TextView tvProfessionalTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Request code passed with the details request and checked in onSuccess to route the reply.
     */
    private static final int requestGetTeacherDetails = 111;
    private RequestData requestData = new RequestIntentData();
    /**
     * Remembered so the intermediate branch of the offset listener swaps icons only when that
     * state is entered, not on every offset callback.
     */
    private CollapsingToolbarLayoutState state;
    private List<ProjectListBean> mProjectList = new ArrayList<>();
    private List<TeacherDetailsEntity.DataBean.CommentBean> mEvaluateList = new ArrayList<>();
    private List<TeacherDetailsEntity.DataBean.CapGapBean> mCapCGapList = new ArrayList<>();
    private Gson gson;
    /**
     * Current year and 1-based month, set at the end of init; the month callback compares against
     * them, and they are 0 until then.
     */
    private int mYear;
    private int mMonth;
    /**
     * Start of each schedule day, in seconds, built by setCapGapTimeList before being turned into
     * calendar entries.
     */
    private List<Long> mTimeList = new ArrayList<>();
    /**
     * Counter moved by the calendar arrows: right adds one, left subtracts one but stops at 0, and
     * at 0 no LeftClick is sent.
     */
    private int type=1;
    // 1 while a tab click triggers the scroll, so the scroll listener skips syncing the tab once
    private int isToach=0;

    @Override
    protected int getContentId() {
        return R.layout.activity_talent_for_details_layout;
    }

    @Override
    public void init() {
        // The same uid is sent with the details request and later passed to ChatActivity.
        uid=getIntent().getStringExtra("uid");
        // Clearing first guarantees that the five added tabs sit at positions 0 to 4, the indices
        // that both scroll listeners use.
        xTablayout.removeAllTabs();
        for(int i=0;i<title.length;i++){
            XTabLayout.Tab tab = xTablayout.newTab();
            tab.setText(title[i]);
            xTablayout.addTab(tab);
        }
        showNetProgessDialog("",true);
        requestData.requestGetTeacherDetails(requestGetTeacherDetails,this,this,uid);
        //滑动监听
        GridCalendarView.setYearMonthLisenser(new CalendarYearMonth() {
            @Override
            public void YearMonth(int year, int month) {
                if(year==mYear &&month==mMonth){
                    ivLeft.setVisibility(View.GONE);
                }else{
                    ivLeft.setVisibility(View.VISIBLE);
                }

                tvDay.setText(year+"年"+month+"月");
            }
        });
        // The schedule block ll_data stays visible only when the stored user's ident equals 20.
        if(SPEngine.getSPEngine().getUserInfo().getIdent()!=20){
            ll_data.setVisibility(View.GONE);
        }
        gson = new Gson();
        actionbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Calendar.MONTH is zero-based, so 1 is added: a value of 0 becomes month 1, matching the
        // 1-based month the calendar callback reports.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        tvDay.setText(mYear+"年"+mMonth+"月");
        // The calendar opens on the current month, so there is no earlier month to page back to
        // yet.
        ivLeft.setVisibility(View.GONE);
    }

    /**
     * 评价列表
     */
    private void setEvaluateData() {
        // Turning off scrolling makes the list lay out at full height inside the NestedScrollView,
        // so the section heights the scroll listener sums include every review.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);//设置不滑动
        rvEvaluate.setLayoutManager(linearLayoutManager);
        // The adapter reads mEvaluateList directly, so onSuccess fills that list before calling
        // this method.
        AdapeterEvaluateList adapeterEvaluateList = new AdapeterEvaluateList(this, mEvaluateList);
        rvEvaluate.setAdapter(adapeterEvaluateList);

    }

    /**
     * 项目列表
     */
    private void initProjectList() {
        // As with the reviews, a non-scrolling manager lets the outer scroll view own all
        // scrolling and keeps ll3's height complete.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        //设置recyclerview不滑动
        linearLayoutManager.setScrollEnabled(false);
        rvServe.setLayoutManager(linearLayoutManager);
        AdapterProjectList adapterProjectList = new AdapterProjectList(this, mProjectList);
        rvServe.setAdapter(adapterProjectList);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The offset i is 0 when fully expanded and grows more negative as the bar collapses, down
        // to minus the total scroll range.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offsets up to the toolbar height still count as expanded: with a 56px toolbar,
                // an offset of -40 keeps the white back icon and light edit/share icons.
                if (i == 0 || Math.abs(i) <= actionbar.getHeight()) {//完全展开
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                    }
                    actionbar.setNavigationIcon(R.mipmap.wihte_back);
                    ivBianji.setImageResource(R.mipmap.icon_bianji);
                    ivShare.setImageResource(R.mipmap.icon_fenxiang);

                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {//全部关闭
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                    }
                    actionbar.setNavigationIcon(R.mipmap.tv_back);
                    ivBianji.setImageResource(R.mipmap.icon_bjhs);
                    ivShare.setImageResource(R.mipmap.icon_fxhs);

                } else {//打开中间
                    // Between the two ends the dark icons are set once, on entering this state;
                    // the other two branches reset icons on every callback.
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {

                        }
                        actionbar.setNavigationIcon(R.mipmap.tv_back);
                        ivBianji.setImageResource(R.mipmap.icon_bjhs);
                        ivShare.setImageResource(R.mipmap.icon_fxhs);
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;

                    }
                }
            }
        });

        // Maps the scroll position to a section by summing heights. For heights 300, 200, 400 and
        // 500, scrollY 450 lies in [300, 500) and selects tab 1, while scrollY 1500 is at least
        // 1400 and selects tab 4.
        NestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A tab click sets the flag to 1 before scrolling; the first scroll callback after
                // it only clears the flag, so the clicked tab is not replaced by a computed one.
                if(isToach==1){
                    isToach=0;
                }else{
                    if (scrollY < ll1.getHeight()) {
                        setxTablayoutPosition(0);
                    } else if (scrollY >= ll1.getHeight() && scrollY < ll1.getHeight() + ll2.getHeight()) {
                        setxTablayoutPosition(1);
                    } else if (scrollY >= ll1.getHeight() + ll2.getHeight() && scrollY < ll1.getHeight() + ll2.getHeight()+ll3.getHeight()) {
                        setxTablayoutPosition(2);
                    }  else if (scrollY >= ll1.getHeight() + ll2.getHeight()+ll3.getHeight() && scrollY < ll1.getHeight() + ll2.getHeight()+ll3.getHeight()+ll4.getHeight()) {
                        setxTablayoutPosition(3);
                    } else if (scrollY >= ll1.getHeight() + ll2.getHeight()+ll3.getHeight()+ll4.getHeight()) {
                        setxTablayoutPosition(4);
                    }
                }

            }
        });
        // Clearing the flag here lets the next scroll sync the tabs again.
        NestedScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isToach=0;
            }
        });


        // Selecting a tab scrolls to its section; this listener and setxTablayoutPosition guard
        // each other through isToach.
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // -1 while the scroll listener syncs the tab: that selection must not scroll again
                if(isToach==-1){
                    return;
                }
                isToach=1;
                int position = tab.getPosition();
                // Position n scrolls to the bottom of section n-1, which is where section n begins
                // because the sections are stacked; position 0 jumps to the top instead.
                if(position==0){
                    NestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
                }else if(position==1){
                    NestedScrollView.scrollTo(0,ll1.getBottom());
                }else if(position==2){
                    NestedScrollView.scrollTo(0,ll2.getBottom());
                }else if(position==3){
                    NestedScrollView.scrollTo(0,ll3.getBottom());
                }else if(position==4){
                    NestedScrollView.scrollTo(0,ll4.getBottom());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Wraps the selection in isToach = -1 so onTabSelected returns at once; the flag is set back
     * to 0 right after. Only positions 0 to 4 are passed, and all five tabs exist.
     */
    private void setxTablayoutPosition(int position) {
        isToach=-1;
        xTablayout.getTabAt(position).select();
        isToach=0;
    }

    /**
     * Filled from the details reply and sent to ChatActivity; before the reply arrives they are
     * null.
     */
    private String avatar;
    private String realname;
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestGetTeacherDetails) {
            TeacherDetailsEntity teacherDetailsEntity = gson.fromJson(result, TeacherDetailsEntity.class);
            // Only code 1 updates the screen; any other code leaves every view as it was.
            if (teacherDetailsEntity.getCode() == 1) {
                TeacherDetailsEntity.DataBean data = teacherDetailsEntity.getData();
                // The album image fills the header; if loading fails, a solid colour is shown.
                Glide.with(getApplicationContext()).load(data.getAlbum()).apply(new RequestOptions().error(R.color.color_FD7D18)).into(iv_head);
                avatar=data.getAvatar();
                // Concatenating with "" yields a String, so setText never treats the star value as
                // a resource id.
                tvXingji.setText("" + data.getStar());
                tvProfessionalTitle.setText(data.getGold_brand());
                //个人简介
                tvUserInfo.setText(data.getProfiels());
                realname=data.getRealname();
                ToolbarLayout.setTitle(data.getRealname());
                // The service list is rebuilt from scratch: each project becomes a ProjectListBean
                // whose first argument is 0, and the adapter is attached only when at least one
                // project exists.
                if (data.getProject() != null && data.getProject().size() > 0) {
                    mProjectList.clear();
                    for (int i = 0; i < data.getProject().size(); i++) {
                        TeacherDetailsEntity.DataBean.ProjectBean projectBean = data.getProject().get(i);
                        ProjectListBean projectListBean = new ProjectListBean(0, projectBean.getTitle(), projectBean.getPrice(), projectBean.getProject_name(), projectBean.getDescribe());
                        mProjectList.add(projectListBean);
                    }
                    initProjectList();
                }
                // Reviews are appended without clearing, and tv_pingjia appears only when there
                // are none.
                if (data.getComment() != null && data.getComment().size() > 0) {
                    mEvaluateList.addAll(data.getComment());
                    setEvaluateData();
                    tv_pingjia.setVisibility(View.GONE);
                } else {
                    tv_pingjia.setVisibility(View.VISIBLE);
                }

                //日历列表
                mCapCGapList.clear();
                if (data.getCap_gap() != null && data.getCap_gap().size() > 0) {
                    mCapCGapList.addAll(data.getCap_gap());
                    setCapGapTimeList();
                }

                //标签
                if (data.getLabe_title() != null && data.getLabe_title().size() > 0) {
                    FlowLayoutAdapter<String> flowLayoutAdapter = new FlowLayoutAdapter<String>(data.getLabe_title()) {
                        @Override
                        public int getItemLayoutID(int position, String s) {
                            return R.layout.detail_label_layout;
                        }

                        @Override
                        public void bindDataToView(ViewHolder holder, int position, String s) {
                            TextView tv_content = holder.getView(R.id.tv_content);
                            tv_content.setText(s);
                        }

                        @Override
                        public void onItemClick(int position, String s) {

                        }
                    };
                    flowLabel.setAdapter(flowLayoutAdapter);
                }

            }
        }
    }

    /**
     * Expands each schedule range into one start-of-day timestamp per day, stepping 86400 seconds.
     * With a start at day S 00:00:00 and an end at 23:59:59 two days later, endTime is S+259199,
     * so k takes S, S+86400 and S+172800: three days, the last included because the end is set to
     * the end of its day.
     */
    private void setCapGapTimeList() {
        mTimeList.clear();
        for (int i = 0; i < mCapCGapList.size(); i++) {
            long startTime = Utils.getYearMonthDay(mCapCGapList.get(i).getStart_time() + " 00:00:00");
            long endTime = Utils.getYearMonthDay(mCapCGapList.get(i).getEnd_time() + " 23:59:59");
            for (long k = startTime; k < endTime; k = k + 86400) {
                mTimeList.add(k);
            }
        }

        for (int j = 0; j < mTimeList.size(); j++) {
            // Only days that start after now are kept, so today's midnight, already past, is
            // dropped along with all earlier days.
            long currentTime = System.currentTimeMillis()/1000;
            if (mTimeList.get(j)>currentTime) {
                // The formatted date is split on "-" into year, month and day; each part must
                // parse as an int or parseInt throws.
                String[] split = Utils.getDtime(mTimeList.get(j) + "").split("-");
                CalendarInfo calendarInfo = new CalendarInfo(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), "");
                calendarInfos.add(calendarInfo);
                // The whole list is passed again for each day added, so the calendar ends up with
                // every future day.
                GridCalendarView.setCalendarInfos(calendarInfos);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the @BindView fields are null until this line has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_project_communication ,R.id.iv_left,R.id.iv_right,R.id.btn_invite,R.id.ll_5,R.id.iv_bianji,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_project_communication:
                // Opens a chat with this talent, passing the uid from the intent plus the name and
                // avatar cached in onSuccess.
                Intent intent=new Intent(this, ChatActivity.class);
                intent.putExtra("uid",uid);
                intent.putExtra("realname",realname);
                intent.putExtra("avatar",avatar);
                startActivity(intent);
                break;
            // type goes down by one but never below 0. At 0 the arrow is hidden and the calendar
            // is not moved; otherwise it stays visible and the calendar goes back one month.
            case R.id.iv_left:
               if(type!=0){
                   type--;
               }
               if(type==0){
                   type=0;
                   ivLeft.setVisibility(View.GONE);
                 }
               if(type==0){
                   ivLeft.setVisibility(View.GONE);
                }else{
                   ivLeft.setVisibility(View.VISIBLE);
                   GridCalendarView.LeftClick();
               }
                break;
            // type has no upper bound; each tap shows the left arrow and moves the calendar
            // forward one month.
            case R.id.iv_right:
                type++;
                ivLeft.setVisibility(View.VISIBLE);
                GridCalendarView.RightClick();
                break;
        }
    }
}
