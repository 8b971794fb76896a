/*
 * A one-to-one chat screen with the user whose id arrives as the "uid" extra. It loads paged
 * history from the app server into mMeassageList, which a multi-type RecyclerView adapter renders.
 * Text, images, project cards and resumes go out through the Tencent IM V2TIMManager, and incoming
 * socket messages arrive as EventBus WebSocketEvent objects. Server replies all come back through
 * onSuccess, which switches on the request-code constants. The field code holds the chat-card
 * status and blocks sending while it is 201. The field listBean holds the project being
 * negotiated: card clicks and onActivityResult update it, and it is re-sent as a say_project
 * message.
 */
package com.example.youjia.Chitchat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.PayBean;
import com.example.youjia.Bean.SendMeassageEntity;
import com.example.youjia.Chitchat.adapter.AdaoterChatFail;
import com.example.youjia.Chitchat.adapter.AdapterChartImgRight;
import com.example.youjia.Chitchat.adapter.AdapterChartImgleft;
import com.example.youjia.Chitchat.adapter.AdapterChartProject;
import com.example.youjia.Chitchat.adapter.AdapterChartProjectRight;
import com.example.youjia.Chitchat.adapter.AdapterChartTextLeft;
import com.example.youjia.Chitchat.adapter.AdapterChartTextRight;
import com.example.youjia.Chitchat.adapter.AdapterChatResume;
import com.example.youjia.Chitchat.adapter.AdapterChatResumeRight;
import com.example.youjia.Chitchat.adapter.PopAdapterProject;
import com.example.youjia.Chitchat.bean.Emojicon;
import com.example.youjia.Chitchat.bean.Faceicon;
import com.example.youjia.Chitchat.bean.TalentResume;
import com.example.youjia.Chitchat.emoji.DisplayRules;
import com.example.youjia.Chitchat.widget.KJChatKeyboard;
import com.example.youjia.Chitchat.widget.OnOperationListener;
import com.example.youjia.MineHome.activity.ActivityBuyChatAboutTheCard;
import com.example.youjia.MineHome.activity.ActivityRealNameAuthentication;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.Project.activity.ActivityAddProject;
import com.example.youjia.Project.activity.ActivityApplyForOrders;
import com.example.youjia.Project.activity.ActivityProjectDetails;
import com.example.youjia.Project.adapter.AdapterMyProjectList;
import com.example.youjia.Project.bean.MyProjectListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Socket.WebSocketEvent;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.example.youjia.addpic.PlusImageActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息会话界面
 */
public class ChatActivity extends BaseActivity {

    /**
     * Request codes handed to RequestData and returned as the method argument of onSuccess, which
     * switches on them, so each value must be distinct. The code 22345 used in onGetMessage
     * matches none of these constants, so the switch below ignores its reply.
     */
    private final static int requestGetMessageRecord = 11;// 获取聊天记录
    private final static int requestYiyePostFile = 299;// 上传图片
    private final static int requestPaceChatRecord = 123554;// 保存聊天记录
    private final static int requestGetUserDetails = 111;// 获取指定账户的详情
    private final static int requestMyProjectList = 123;// 获取当前项目列表
    private final static int requestIsDecCard = 1234;// 是否有畅聊卡
    private final static int requestGetCoopProject = 112;// 获取合作项目列表

    @BindView(R.id.chat_msg_input_box)
    KJChatKeyboard box;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_project)
    TextView tvProject;
    /**
     * Id of the other party, read from the "uid" extra. It is the IM receiver, the history key and
     * the filter that incoming socket messages must match.
     */
    private String uid;
    private String user_name;
    private String avatar;//头像
    /**
     * Opening mode from the intent. When it is 1, a project listBean came with the intent: the
     * card check then sends it automatically, page-1 history keeps the existing list, and the
     * first history load scrolls to the bottom and resets this field to 0.
     */
    private int type;
    List<Message> datas = new ArrayList<>();

    private MultiItemTypeAdapter adapter;
    private Gson gson;

    private RequestData requestData = new RequestIntentData();
    private AdapterChartImgRight adapterChartImgRight;
    private AdapterChartImgleft adapterChartImgleft;
    /**
     * The project card the current flow acts on. It comes from the intent in type 1, or from the
     * most recently clicked project card. onActivityResult and CandelData serialize it again, so
     * it must be non-null there.
     */
    private MyProjectListEntity.DataBean.ListBean listBean;

    /**
     * History page number. It starts at 1 and each pull to refresh increments it. The history
     * handler clears the list only while it is 1.
     */
    private int page = 1;
    /**
     * Backing list of the chat adapter. History pages are inserted at index 0 and sent or received
     * messages are appended, so index 0 is the oldest item shown and the last index is the newest.
     */
    private List<SendMeassageEntity> mMeassageList = new ArrayList<>();

    /**
     * Read once when the activity is constructed. The project card click handlers compare it with
     * 10 and 20 to decide which action, if any, a card click starts.
     */
    private int ident = SPEngine.getSPEngine().getUserInfo().getIdent();
    private JSONObject user_info;
    /**
     * Last incoming message built by onGetMessage. It is overwritten by each socket event that
     * gets added to the list.
     */
    private SendMeassageEntity sendMeassageEntity;
    private PopupWindow popupWindowCode;
    /**
     * Set only by the right-hand project card click. onGetIsTottom reads it when it opens the
     * apply screen.
     */
    private String store_project_id;
    /**
     * Created only in the init branch taken when ident is not 10, which is also the only case in
     * which tv_income opens the popup that reads it.
     */
    private List<MyProjectListEntity.DataBean.ListBean> mProjectList;
    private List<MyProjectListEntity.DataBean.ListBean> mCooperationProjectList = new ArrayList<>();
    private String fromid;
    private TalentResume talentResume;
    /**
     * Authentication flag from the user-details reply. The project card handlers need it to equal
     * 10 before they open the apply screen; until the reply arrives it stays 0.
     */
    private int is_auth;
    private String id_name;
    private String id_number;
    private ArrayList<String> id_card_pic;
    /**
     * Last code from the chat-card check. While it is 201, sendMessageData refuses to send. A
     * PayBean event whose message is "111" resets it to 0.
     */
    private int code;

    @Override
    public void init() {

        gson = new Gson();
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        user_name = intent.getStringExtra("realname");
        avatar = intent.getStringExtra("avatar");
        // A missing "type" extra defaults to 0, so listBean is read from the intent only when the
        // caller passes 1 explicitly.
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            listBean = (MyProjectListEntity.DataBean.ListBean) intent.getSerializableExtra("listBean");
        }
        tvTitleName.setText(user_name);
        tvTitleRight.setText("···");
        tvTitleRight.setTextSize(32);


        initMessageInputToolBox();

        //设置消息列表
        setMessageData();
        //获取指定账户的详情
        if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
            tvIncome.setText("个人简历");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_fason);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first. Without them the icon has zero size and does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvIncome.setCompoundDrawables(null, drawable, null, null);
            requestData.requestGetUserDetails(requestGetUserDetails, this, this);
        }else {
            mProjectList = new ArrayList<>();
            requestData.requestMyProjectList(requestMyProjectList, this, this, 1);
        }

    }

    /**
     * Unblocks sending after a PayBean event whose message is "111" by replacing a stored 201 with
     * 0. Any other message leaves code as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessages(PayBean bean) {
        if (bean.getMessgae().equals("111")) {
            code = 0;
        }
    }

    /**
     * Handles any String posted on the bus. "1" scrolls to the newest item. Every other string
     * opens the apply screen as type 1 for store_project_id, and its result returns under request
     * 102.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetIsTottom(String recode) {
        if (recode.equals("1")) {
            rvData.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            Intent intent = new Intent(ChatActivity.this, ActivityApplyForOrders.class);
            intent.putExtra("store_project_id", store_project_id);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Repeats the details request on each resume while ident is 10. The reply overwrites is_auth,
     * the identity fields and talentResume, so changes made in other screens show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取指定账户的详情
        if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
            requestData.requestGetUserDetails(requestGetUserDetails, this, this);
        }
    }

    /**
     * Connects the chat keyboard callbacks to this screen. Typed text and face icons are sent as
     * say_text, emoji are inserted into the edit box, and the function buttons start image
     * picking.
     */
    private void initMessageInputToolBox() {
        box.setOnOperationListener(new OnOperationListener() {
            @Override
            public void send(String content) {
                // An empty message is rejected with a toast and never reaches sendMessageData.
                if (content.length() != 0 && content != null) {
                    sendMessageData("say_text", content);
                } else {
                    ShowToast("请输入内容");
                }
            }

            @Override
            public void selectedFace(Faceicon faceicon) {
                // A face icon is sent as its path string under the say_text type, so the receiver
                // gets it as an ordinary text message.
                if (faceicon.getPath().length() == 0) {
                    ShowToast("请输入内容");
                    return;
                } else {
                    sendMessageData("say_text", faceicon.getPath());
                }
            }

            @Override
            public void selectedEmoji(Emojicon emojicon) {
                box.getEditTextBox().append(emojicon.getValue());
            }

            @Override
            public void selectedBackSpace(Emojicon back) {
                DisplayRules.backspace(box.getEditTextBox());
            }

            // Function index 0 opens the gallery picker, and index 1 opens the camera with
            // compression under request 188. onActivityResult uploads the result of request 188.
            // Any other index does nothing.
            @Override
            public void selectedFunction(int index) {
                switch (index) {
                    case 0:
                        // 选择图片
                        PictureSelectorConfig.initHeadPic(ChatActivity.this, false);
                        break;
                    case 1:
                        // 拍照
                        PictureSelector.create(ChatActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(188);
                        break;
                }
            }
        });

        // Collects the absolute paths of the non-hidden entries of fileDirectory, only when it is
        // a directory, and passes them to the keyboard as face data. Otherwise the keyboard
        // receives an empty list.
        List<String> fileInfos = new ArrayList<>();
        File fileDirectory = new File("");
        if (fileDirectory.isDirectory()) {
            for (File child : fileDirectory.listFiles()) {
                String filename = child.getAbsolutePath();
                if (!child.isHidden()) {
                    fileInfos.add(filename);
                }
            }
        }
        box.setFaceData(fileInfos);
    }

    /**
     * 消息列表机处理
     */
    private void setMessageData() {
        // Pull to refresh loads older history. The result arrives in onSuccess under
        // requestGetMessageRecord and is inserted at the top of the list.
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        mRefreshLayout.setRefreshHeader(classicsHeader);
        // Each pull asks for the next page, in the server's default page size. The header is closed
        // after 2000 ms at the latest, or earlier when the history response arrives.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(2000);
            page++;
            // 获取聊天记录
            requestData.requestGetMessageRecord(requestGetMessageRecord, this, this, uid, page, 0);
        });
        // With stackFromEnd set, a short conversation rests against the bottom of the list, next
        // to the input box, as chats usually do.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setStackFromEnd(true);
        rvData.setLayoutManager(manager);
        // The adapter renders mMeassageList directly. For each item it asks the registered
        // delegates which one matches, so every message type needs a delegate added here.
        adapter = new MultiItemTypeAdapter<SendMeassageEntity>(this, mMeassageList);
        adapter.addItemViewDelegate(new AdapterChartTextLeft(this));
        adapter.addItemViewDelegate(new AdapterChartTextRight(this));
        adapterChartImgleft = new AdapterChartImgleft(this);
        adapter.addItemViewDelegate(adapterChartImgleft);
        // Before opening the viewer, a click on a left image rebuilds mPicList from every say_img
        // item in list order. Each item uses content when it is non-empty and data otherwise, so
        // the viewer can page through every image in the conversation.
        adapterChartImgleft.setOnItemClickLitener(new AdapterChartImgleft.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String path) {
                mPicList.clear();
                for (int i = 0; i < mMeassageList.size(); i++) {
                    if (mMeassageList.get(i).getType().equals("say_img")) {
                        if (mMeassageList.get(i).getContent() != null && mMeassageList.get(i).getContent().length() > 0) {
                            mPicList.add(mMeassageList.get(i).getContent());
                        } else {
                            mPicList.add(mMeassageList.get(i).getData());
                        }
                    }
                }
                Intent intent = new Intent(ChatActivity.this, PlusImageActivity.class);
                intent.putExtra("img_list", mPicList);//图片列表
                // Opens the viewer at the index of the clicked path within the rebuilt list. A
                // path that is not found falls back to 0.
                intent.putExtra("position", getPicPostTicon(path));//点击图片的位置
                startActivity(intent);
            }
        });

        adapterChartImgRight = new AdapterChartImgRight(this);
        adapter.addItemViewDelegate(adapterChartImgRight);
        // Same handling as the left image click: it rebuilds the gallery from all say_img items
        // and opens the viewer at the clicked image.
        adapterChartImgRight.setOnItemClickLitener(new AdapterChartImgRight.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String path) {
                mPicList.clear();
                for (int i = 0; i < mMeassageList.size(); i++) {
                    if (mMeassageList.get(i).getType().equals("say_img")) {
                        if (mMeassageList.get(i).getContent() != null && mMeassageList.get(i).getContent().length() > 0) {
                            mPicList.add(mMeassageList.get(i).getContent());
                        } else {
                            mPicList.add(mMeassageList.get(i).getData());
                        }
                    }
                }
                Intent intent = new Intent(ChatActivity.this, PlusImageActivity.class);
                intent.putExtra("img_list", mPicList);//图片列表
                intent.putExtra("position", getPicPostTicon(path));//点击图片的位置
                startActivity(intent);
            }
        });
        adapter.addItemViewDelegate(new AdapterChatResume(this));
        adapter.addItemViewDelegate(new AdapterChatResumeRight(this));
        adapter.addItemViewDelegate(new AdaoterChatFail(this));
        AdapterChartProject adapterChartProject = new AdapterChartProject(this);
        adapter.addItemViewDelegate(adapterChartProject);
        AdapterChartProjectRight adapterChartProjectRight = new AdapterChartProjectRight(this);
        adapter.addItemViewDelegate(adapterChartProjectRight);
        // A right-hand project card click branches on is_invite. With 0 and ident 10, it asks for
        // real-name authentication unless is_auth is 10, and otherwise opens the apply screen as
        // type 1. With 1 and ident 20, it opens the apply screen as type 2 with the order fields.
        // With 2, it opens the project details. Every other combination does nothing.
        adapterChartProjectRight.setOnItemClickLitener(new AdapterChartProjectRight.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyProjectListEntity.DataBean.ListBean bean) {
                // The clicked card is kept in listBean and store_project_id, so a result under
                // request 102 can update this same project and send it again.
                listBean = bean;
                store_project_id = bean.getStore_project_id();
                if (bean.getIs_invite() == 0) {// 已发起邀请
                    //发起邀请后，根据自己的角色进行判断
                    if (ident == 10) {
                        //项目接单
                        if (is_auth != 10) {
                            isAdth("您还未实名认证,请先实名认证后接单",1);
                            return;
                        }
                        Intent intent = new Intent(ChatActivity.this, ActivityApplyForOrders.class);
                        intent.putExtra("store_project_id", bean.getStore_project_id());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 102);
                    }
                } else if (bean.getIs_invite() == 1) {
                    if (ident == 20) {
                        Intent intent = new Intent(ChatActivity.this, ActivityApplyForOrders.class);
                        intent.putExtra("store_project_id", bean.getStore_project_id());
                        intent.putExtra("order_id", bean.getOrder_id());
                        intent.putExtra("order_number", bean.getOrder_number());
                        intent.putExtra("remark", bean.getRemark());
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 102);
                    }
                } else if (bean.getIs_invite() == 2) {
                    Intent intent = new Intent(ChatActivity.this, ActivityProjectDetails.class);
                    intent.putExtra("store_project_id", bean.getStore_project_id());
                    startActivity(intent);
                }

            }
        });
        // Same is_invite branches as the right-hand card, except that store_project_id is left
        // unchanged, so onGetIsTottom keeps using the last right-hand card.
        adapterChartProject.setOnItemClickLitener(new AdapterChartProject.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyProjectListEntity.DataBean.ListBean bean) {
                listBean = bean;
                if (bean.getIs_invite() == 0) {// 已发起邀请
                    //发起邀请后，根据自己的角色进行判断
                    if (ident == 10) {
                        //项目接单
                        if (is_auth != 10) {
                            isAdth("您还未实名认证,请先实名认证后接单",1);
                            return;
                        }
                        Intent intent = new Intent(ChatActivity.this, ActivityApplyForOrders.class);
                        intent.putExtra("store_project_id", bean.getStore_project_id());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 102);
                    }
                } else if (bean.getIs_invite() == 1) {
                    if (ident == 20) {
                        Intent intent = new Intent(ChatActivity.this, ActivityApplyForOrders.class);
                        intent.putExtra("store_project_id", bean.getStore_project_id());
                        intent.putExtra("order_id", bean.getOrder_id());
                        intent.putExtra("order_number", bean.getOrder_number());
                        intent.putExtra("remark", bean.getRemark());
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 102);
                    }
                } else if (bean.getIs_invite() == 2) {
                    Intent intent = new Intent(ChatActivity.this, ActivityProjectDetails.class);
                    intent.putExtra("store_project_id", bean.getStore_project_id());
                    startActivity(intent);
                }
            }
        });
        rvData.setAdapter(adapter);
        // A touch on the list closes the input panel and the soft keyboard. The listener returns
        // false, so the RecyclerView still scrolls normally.
        rvData.setOnTouchListener(getOnTouchListener());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap on any message only hides the keyboard; long clicks are not consumed.
                box.hideKeyboard(ChatActivity.this);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Image paths for the viewer. Each image click rebuilds it, and getPicPostTicon searches it.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * Linear search for the first entry equal to path. For example, with ["a", "b", "c"] and path
     * "b" it returns 1. A path that is not in the list gives 0, so the viewer opens on the first
     * image.
     */
    private int getPicPostTicon(String path) {
        int i = 0;
        for (i = 0; i < mPicList.size(); i++) {
            if (path.equals(mPicList.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     ** 判断当前recycleview是否滚动到底部
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Registers for socket, PayBean and String events. onDestroy unregisters, so each
        // registration here needs that matching call.
        EventBus.getDefault().register(this);
        showNetProgessDialog("", true);
        // 获取聊天记录
        requestData.requestGetMessageRecord(requestGetMessageRecord, this, this, uid, 1, mMeassageList.size());
        // 是否有畅聊卡
        requestData.requestIsDecCard(requestIsDecCard, this, this, uid);
    }

    /**
     * tv_index is bound here but has no case below, so clicking it does nothing in this method.
     */
    @OnClick({R.id.tv_back, R.id.tv_title_right, R.id.tv_income, R.id.tv_project, R.id.tv_index})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_right:
                box.hideKeyboard(ChatActivity.this);
                Intent intent = new Intent(ChatActivity.this, ActivityChatSet.class);
                intent.putExtra("uid", uid);
                // The settings screen is started under request 123. A result code of 123 for it
                // finishes this chat in onActivityResult.
                startActivityForResult(intent, 123);
                break;
            case R.id.tv_income:
                box.hideKeyboard(ChatActivity.this);
                // With ident 10, the resume is sent only after a confirmation and only once
                // talentResume exists; before that a toast asks the user to complete their
                // profile. Any other ident opens the invitation popup, built from mProjectList as
                // it was last loaded.
                if (SPEngine.getSPEngine().getUserInfo().getIdent() == 10) {
                    if (talentResume == null) {
                        ShowToast("请先完善个人信息");
                    } else {
                        isAdth("确定要发送简历吗",2);
                    }
                } else {
                    PopEmployeeList(0);
                }
                break;
            case R.id.tv_project:
                box.hideKeyboard(ChatActivity.this);
                // The cooperation popup opens only when this request replies, from the
                // requestGetCoopProject case in onSuccess.
                requestData.requestGetCoopProject(requestGetCoopProject, this, this, uid);
                break;
        }

    }

    /**
     * 发送消息入口
     *
     * @param type
     * @param content
     */
    private void sendMessageData(String type, String content) {
        if (code == 201) {
            ShowToast("畅聊卡剩余次数不足，请购买畅聊卡");
            return;
        }
        /**
         * 离线推送自定义配置
         */
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setTitle("你收到一条新消息");
        if (type.equals("say_text")) {
            info.setDesc(content);
        } else if (type.equals("say_img")) {
            info.setDesc("收到一张图片");
        } else if (type.equals("say_project")) {
            info.setDesc("收到一个项目通知，请前往查看");
        } else {
            info.setDesc("收到一个简历，请前往查看");
        }
        if (type.equals("say_text")) {
            V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content);
            // Sends to uid as a one-to-one message: no group id, default priority and
            // onlineUserOnly set to false, so the offline push info applies when the receiver is
            // offline.
            V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, uid, null,
                    V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, info, new V2TIMSendCallback<V2TIMMessage>() {

                        /**
                         * 消息发送进度回调
                         * @param progress 进度
                         */
                        @Override
                        public void onProgress(int progress) {

                        }

                        /**
                         * 消息发送成功回调
                         * @param v2TIMMessage 创建消息成功时的消息实例
                         */
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // 保存聊天记录
                            requestData.requestPaceChatRecord(requestPaceChatRecord, ChatActivity.this, ChatActivity.this, type, SPEngine.getSPEngine().getUserInfo().getUid(),
                                    uid, v2TIMMessage.getTextElem().getText(), 0);

                            // The local copy has this user as sender and uid as receiver, an id of
                            // the list size plus one and the current time in seconds. It is shown
                            // with a time label when the list is empty or when more than 120
                            // seconds have passed since the last item's create_time. For example,
                            // with a last time of 1000, a send at 1150 gives 150 and shows the
                            // label, while a send at 1100 gives 100 and hides it.
                            SendMeassageEntity entity = new SendMeassageEntity(content, type, SPEngine.getSPEngine().getUserInfo().getUid()
                                    , uid, (mMeassageList.size() + 1) + "", getTime(), SPEngine.getSPEngine().getUserInfo().getAvatar(), avatar);
                            //没有消息或大于120秒
                            if (mMeassageList.size() == 0) {
                                entity.setShowTime(true);
                                mMeassageList.add(entity);
                            } else {
                                //超过2分钟显示时间
                                if ((System.currentTimeMillis() / 1000 - Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time())) > 120) {
                                    entity.setShowTime(true);
                                }
                                mMeassageList.add(entity);
                            }
                            //更新消息
                            adapter.notifyItemInserted(mMeassageList.size() - 1);
                            rvData.scrollToPosition(adapter.getItemCount() - 1);
                        }


                        /**
                         * 消息发送失败回调
                         * @param code 错误码
                         * @param desc  错误信息
                         */
                        @Override
                        public void onError(int code, String desc) {
                            // A failed send is logged and shown as a toast. Nothing is added to
                            // the list or stored on the server.
                            Log.e(TAG, "onError: " + code + "----------" + desc);
                            ShowToast(desc);
                        }
                    });
        } else {
            // The whole entity is serialized as JSON and becomes the custom message payload. This
            // local variable hides the field of the same name.
            SendMeassageEntity sendMeassageEntity = new SendMeassageEntity(content, type, SPEngine.getSPEngine().getUserInfo().getUid()
                    , uid, (mMeassageList.size() + 1) + "", getTime(), SPEngine.getSPEngine().getUserInfo().getAvatar(), avatar);
            // The JSON string is turned into bytes with the platform default charset before it
            // goes out as the custom data.
            V2TIMManager.getInstance().sendC2CCustomMessage(gson.toJson(sendMeassageEntity).getBytes(), uid, new V2TIMSendCallback<V2TIMMessage>() {
                /**
                 * 消息发送进度回调
                 * @param progress 进度
                 */
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onError(int code, String desc) {
                    ShowToast(desc);
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // 保存聊天记录
                    requestData.requestPaceChatRecord(requestPaceChatRecord, ChatActivity.this, ChatActivity.this, type, SPEngine.getSPEngine().getUserInfo().getUid(),
                            uid, content, 0);

                    // The list entry follows the same 120-second time-label rule as the text
                    // branch.
                    SendMeassageEntity entity = new SendMeassageEntity(content, type, SPEngine.getSPEngine().getUserInfo().getUid()
                            , uid, (mMeassageList.size() + 1) + "", getTime(), SPEngine.getSPEngine().getUserInfo().getAvatar(), avatar);
                    //没有消息或大于120秒
                    if (mMeassageList.size() == 0) {
                        entity.setShowTime(true);
                        mMeassageList.add(entity);
                    } else {
                        //超过2分钟显示时间
                        if ((System.currentTimeMillis() / 1000 - Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time())) > 120) {
                            entity.setShowTime(true);
                        }
                        mMeassageList.add(entity);
                    }
                    //更新消息
                    adapter.notifyItemInserted(mMeassageList.size() - 1);
                    rvData.scrollToPosition(adapter.getItemCount() - 1);
                }
            });
            // A separate entity is built for the second message. Its id is taken from the list
            // size at this moment, before the success callback above has appended anything.
            SendMeassageEntity sendMeassageEntity1 = new SendMeassageEntity(content, type, SPEngine.getSPEngine().getUserInfo().getUid()
                    , uid, (mMeassageList.size() + 1) + "", getTime(), SPEngine.getSPEngine().getUserInfo().getAvatar(), avatar);
            sendLiXianMessage(type, gson.toJson(sendMeassageEntity1));
        }

    }

    /**
     * 项目列表弹框列表
     */
    private void PopEmployeeList(int type) {
        if (popupWindowCode != null && popupWindowCode.isShowing()) {
            return;
        }
        popupWindowCode = new PopupWindow(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_cooperative_project_layout, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // This local list hides the rvData field; every call below on this name affects the popup
        // list only.
        RecyclerView rvData = view.findViewById(R.id.rv_data);
        RelativeLayout ll_no_data = view.findViewById(R.id.ll_no_data);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_text = view.findViewById(R.id.tv_text);
        Button btn_commit = view.findViewById(R.id.btn_commit);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowCode.dismiss();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(this));
        if (type == 1) {
            tv_title.setText("合作项目");
            if (mCooperationProjectList.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
            }
            rvData.setAdapter(new AdapterMyProjectList(this, R.layout.pop_cooperative_project_list_layout, mCooperationProjectList, 1));
            btn_commit.setVisibility(View.GONE);
            tv_text.setText("暂无合作项目");
        } else {
            tv_text.setText("暂无项目");
            tv_title.setText("项目邀请");
            // The create button stays visible only when there are no projects, and then it opens
            // the add-project screen. When projects exist it is hidden.
            if (mProjectList.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                btn_commit.setVisibility(View.GONE);
            }
            btn_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChatActivity.this, ActivityAddProject.class);
                    startActivity(intent);
                    popupWindowCode.dismiss();
                }
            });
            PopAdapterProject popAdapterProject = new PopAdapterProject(this, mProjectList);
            rvData.setAdapter(popAdapterProject);
            popAdapterProject.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The tapped project in mProjectList itself is set to is_invite 0, and the
                    // popup is closed. It is sent as a say_project card only when the tap landed
                    // on tv_browse.
                    MyProjectListEntity.DataBean.ListBean bean = mProjectList.get(position);
                    bean.setIs_invite(0);
                    popupWindowCode.dismiss();
                    //状态置为待接收
                    if (view.getId() == R.id.tv_browse) {
                        sendMessageData("say_project", gson.toJson(bean));
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }

        popupWindowCode.setContentView(view);
        // A background drawable is set so that outside touches close the popup; PopupWindow relies
        // on a background for that behavior.
        popupWindowCode.setBackgroundDrawable(new BitmapDrawable());
        popupWindowCode.setFocusable(true);
        popupWindowCode.setTouchable(true);
        popupWindowCode.setOutsideTouchable(true);
        popupWindowCode.setAnimationStyle(R.style.take_photo_anim);
        // The dim applied here is removed again in onDismiss, however the popup closes.
        Utils.backgroundAlpha(0.5f, this);
        popupWindowCode.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCode.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowCode.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        popupWindowCode.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ChatActivity.this);
                popupWindowCode.dismiss();
            }
        });
    }

    @Override
    public void onSuccess(int method, String result) {
        // The base class sees every reply first; the switch then handles the request codes
        // declared at the top of this class.
        super.onSuccess(method, result);
        switch (method) {
            case requestGetUserDetails:
                // A user-details reply with code 1 stores the authentication fields first. These
                // fields are updated even when the real name is empty; in that case the method
                // returns early and talentResume keeps its previous value, which is null until a
                // full profile arrives.
                BossUserEntity testEntity = gson.fromJson(result, BossUserEntity.class);
                if (testEntity.getCode() == 1) {
                    List<TalentResume.LabeTitleEntity> labeTitle = new ArrayList<>();
                    BossUserEntity.DataBean data = testEntity.getData();
                    BossUserEntity.DataBean.UserInfoBean user_info = data.getUser_info();
                    BossUserEntity.DataBean.TeacherInfoBean teacher_info = data.getTeacher_info();
                    is_auth = user_info.getIs_auth();
                    id_name = user_info.getId_name();
                    id_number = user_info.getId_number();
                    id_card_pic = user_info.getId_card_pic();
                    if (user_info != null && (user_info.getRealname() == null || user_info.getRealname().length() == 0)) {
                        return;
                    }
                    // Each teacher label is copied into a TalentResume label entity, in order. A
                    // null or empty label list gives an empty label list.
                    List<BossUserEntity.DataBean.TeacherInfoBean.TeacherLabeBean> teacher_labe = teacher_info.getTeacher_labe();
                    if (teacher_labe != null && teacher_labe.size() > 0) {
                        for (int i = 0; i < teacher_labe.size(); i++) {
                            BossUserEntity.DataBean.TeacherInfoBean.TeacherLabeBean teacherLabeBean = teacher_labe.get(i);
                            TalentResume.LabeTitleEntity entity = new TalentResume.LabeTitleEntity();
                            entity.setLabe_id(teacherLabeBean.getLabe_id());
                            entity.setLabe_title(teacherLabeBean.getLabe_title());
                            labeTitle.add(entity);
                        }
                    }

                    // Only the first project of arr_project goes into the resume. Without
                    // projects, the project name and price are both "无".
                    List<BossUserEntity.DataBean.TeacherInfoBean.ArrProjectBean> arr_project = teacher_info.getArr_project();
                    if (arr_project != null && arr_project.size() > 0) {
                        BossUserEntity.DataBean.TeacherInfoBean.ArrProjectBean arrProjectBean = arr_project.get(0);
                        talentResume = new TalentResume(user_info.getUid(), user_info.getRealname(), user_info.getAvatar(),
                                user_info.getGender_text(), user_info.getMobile(), user_info.getIs_auth_text(),
                                user_info.getStar(), user_info.getIdent_text(), user_info.getProfiels(),
                                arrProjectBean.getProject_name(), arrProjectBean.getPrice(), labeTitle);
                    } else {
                        talentResume = new TalentResume(user_info.getUid(), user_info.getRealname(), user_info.getAvatar(),
                                user_info.getGender_text(), user_info.getMobile(), user_info.getIs_auth_text(),
                                user_info.getStar(), user_info.getIdent_text(), user_info.getProfiels(),
                                "无", "无", labeTitle);
                    }

                }
                break;
            case requestMyProjectList:// 我的项目
                // The list is cleared before the response code is checked, so a reply that is not
                // code 1 leaves the invitation popup empty.
                mProjectList.clear();
                MyProjectListEntity myProjectListEntity = gson.fromJson(result, MyProjectListEntity.class);
                if (myProjectListEntity.getCode() == 1) {
                    List<MyProjectListEntity.DataBean.ListBean> list = myProjectListEntity.getData().getList();
                    if (list != null && list.size() > 0) {
                        mProjectList.addAll(list);
                    }
                }
                break;
            case requestGetCoopProject:// 获取合作项目列表
                // Cleared before the code check. The popup then opens whatever the code, showing
                // its empty text when nothing was added.
                mCooperationProjectList.clear();
                MyProjectListEntity myMyProjectListEntity = gson.fromJson(result, MyProjectListEntity.class);
                if (myMyProjectListEntity.getCode() == 1) {
                    List<MyProjectListEntity.DataBean.ListBean> list = myMyProjectListEntity.getData().getList();
                    if (list != null && list.size() > 0) {
                        mCooperationProjectList.addAll(list);
                    }
                }
                PopEmployeeList(1);
                break;
            // Clears on page 1 only outside type 1 mode, so in type 1 the list is kept and the
            // returned items are prepended instead.
            case requestGetMessageRecord:// 获取聊天记录
                if (page == 1 && type != 1) {
                    mMeassageList.clear();
                }
                // Closes the refresh header as soon as the reply arrives, sooner than the 2000 ms
                // limit set on pull.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            List<SendMeassageEntity> sendMeassageEntityList = gson.fromJson(jsonArray.toString(), new TypeToken<List<SendMeassageEntity>>() {
                            }.getType());
                            // The page is inserted before the existing items, in the order
                            // received. Then the time labels are recomputed for the whole list.
                            mMeassageList.addAll(0, sendMeassageEntityList);
                            // The first item always shows its time. Every other item shows it when
                            // it is more than 120 seconds after the item before it. For example,
                            // times 1000, 1100 and 1300 give true, false (100) and true (200).
                            // Both inner branches apply the same comparison, because the last
                            // index equals i.
                            for (int i = 0; i < mMeassageList.size(); i++) {
                                if (i == 0) {
                                    mMeassageList.get(i).setShowTime(true);
                                } else {
                                    // The middle items also look back. Item i shows its time when
                                    // it is more than 120 seconds after item i-1. For example,
                                    // 1000 then 1200 gives 200 > 120, so it is shown.
                                    if (i == mMeassageList.size() - 1) {
                                        if (Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time()) - Long.parseLong(mMeassageList.get(i - 1).getCreate_time()) > 120) {
                                            mMeassageList.get(i).setShowTime(true);
                                        } else {
                                            mMeassageList.get(i).setShowTime(false);
                                        }
                                    } else {
                                        //与上一条相差超过2分钟显示时间
                                        if (Long.parseLong(mMeassageList.get(i).getCreate_time()) - Long.parseLong(mMeassageList.get(i - 1).getCreate_time()) > 120) {
                                            mMeassageList.get(i).setShowTime(true);
                                        } else {
                                            mMeassageList.get(i).setShowTime(false);
                                        }
                                    }

                                }
                            }
                            // A full refresh is needed because the prepend shifts the position of
                            // every existing item.
                            adapter.notifyDataSetChanged();
                            // Scrolls to the bottom once for type 1 and then resets type to 0.
                            // After that, later page-1 replies clear the list again. The
                            // card-check reply and CandelData also stop sending listBean
                            // automatically, because both require type 1.
                            if (type == 1) {
                                rvData.scrollToPosition(adapter.getItemCount() - 1);
                                type = 0;
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestPaceChatRecord:// 保存聊天记录
                break;
            // An upload reply with code 1 sends the returned data string as the content of a
            // say_img message. Any other code sends nothing.
            case requestYiyePostFile:// 上传图片
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        sendMessageData("say_img", jsonObject.getString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Stores the card code. With 201, a dialog offers to buy a card. With 2, a dialog
            // whose confirm sends listBean in type 1. With 1, listBean is sent directly in type 1.
            // Cancelling either dialog finishes the screen.
            case requestIsDecCard:// 是否有畅聊卡
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = jsonObject.getInt("code");
                    if (code == 201) {
                        CandelData(jsonObject.getString("msg"), 201);
                    } else if (jsonObject.getInt("code") == 2) {
                        CandelData(jsonObject.getString("msg"), 2);
                    } else if (jsonObject.getInt("code") == 1) {
                        if (type == 1) {
                            sendMessageData("say_project", gson.toJson(listBean));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Confirmation dialog with two uses. For type 1, confirm opens real-name authentication with
     * the stored identity fields. For any other type, confirm sends talentResume as a say_resume
     * JSON message. Cancel only closes the dialog.
     */
    private void isAdth(String mString,int type) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, mString, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    if (type == 1) {
                        Intent intent = new Intent(ChatActivity.this, ActivityRealNameAuthentication.class);
                        intent.putExtra("is_auth", is_auth);
                        intent.putExtra("id_name", id_name);
                        intent.putExtra("id_number", id_number);
                        intent.putExtra("id_card_pic", id_card_pic);
                        startActivity(intent);
                    } else {
                        sendMessageData("say_resume", gson.toJson(talentResume));
                    }
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示");
        dialog.show();
    }

    /**
     * The code parameter hides the field of the same name. For 201, confirm opens the card
     * purchase screen. For any other value, confirm sends listBean when type is still 1. Cancel
     * closes the dialog and finishes the chat.
     */
    private void CandelData(String mString, int code) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, mString, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    if (code == 201) {
                        Intent intent = new Intent(ChatActivity.this, ActivityBuyChatAboutTheCard.class);
                        startActivity(intent);
                        dialog.dismiss();
                    } else {
                        if (type == 1) {
                            sendMessageData("say_project", gson.toJson(listBean));
                        }
                    }
                } else {
                    dialog.dismiss();
                    finish();
                }
            }
        }).setTitle("温馨提示");
        dialog.show();
    }

    /**
     * 使用jason对数据进行解析
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(WebSocketEvent event) {
        String msg = event.getMessage();
        try {
            JSONObject object = new JSONObject(msg);
            String type = object.getString("type");
            String data = object.getString("data");
            // Measured before inserting, so the view follows new messages only when the user was
            // already at the bottom and leaves them alone while older history is being read.
            boolean bottom = isVisBottom(rvData);
            switch (type) {
                case "say_text":// 单纯文字字符串
                    fromid = object.getString("fromid");
                    if (!fromid.equals(uid)) {
                        return;
                    }
                    // Incoming text gets the same 120-second time-label rule as sent messages,
                    // compared against local time in seconds.
                    sendMeassageEntity = new SendMeassageEntity(data, "say_text", uid, SPEngine.getSPEngine().getUserInfo().getUid()
                            , "0", getTime(), avatar, SPEngine.getSPEngine().getUserInfo().getAvatar());
                    //没有消息或大于120秒
                    if (mMeassageList.size() == 0) {
                        sendMeassageEntity.setShowTime(true);
                        mMeassageList.add(sendMeassageEntity);
                    } else {
                        //超过2分钟显示时间
                        if ((System.currentTimeMillis() / 1000 - Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time())) > 120) {
                            sendMeassageEntity.setShowTime(true);
                        }
                        mMeassageList.add(sendMeassageEntity);
                    }
                    adapter.notifyItemInserted(mMeassageList.size() - 1);
                    break;
                // An incoming image keeps the data string as its content, which the image click
                // handlers prefer when building the viewer list.
                case "say_img":// 单张图片
                    fromid = object.getString("fromid");
                    if (!fromid.equals(uid)) {
                        return;
                    }
                    sendMeassageEntity = new SendMeassageEntity(data, "say_img", uid, SPEngine.getSPEngine().getUserInfo().getUid()
                            , "0", getTime(), avatar, SPEngine.getSPEngine().getUserInfo().getAvatar());
                    //没有消息或大于120秒
                    if (mMeassageList.size() == 0) {
                        sendMeassageEntity.setShowTime(true);
                        mMeassageList.add(sendMeassageEntity);
                    } else {
                        //超过2分钟显示时间
                        if ((System.currentTimeMillis() / 1000 - Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time())) > 120) {
                            sendMeassageEntity.setShowTime(true);
                        }
                        mMeassageList.add(sendMeassageEntity);
                    }
                    adapter.notifyItemInserted(mMeassageList.size() - 1);
                    break;
                // Project cards arrive as the JSON that the sender serialized from its listBean;
                // the project delegates render them.
                case "say_project":// 项目列表
                    fromid = object.getString("fromid");
                    if (!fromid.equals(uid)) {
                        return;
                    }
                    sendMeassageEntity = new SendMeassageEntity(data, "say_project", uid, SPEngine.getSPEngine().getUserInfo().getUid()
                            , "0", getTime(), avatar, SPEngine.getSPEngine().getUserInfo().getAvatar());
                    //没有消息或大于120秒
                    if (mMeassageList.size() == 0) {
                        sendMeassageEntity.setShowTime(true);
                        mMeassageList.add(sendMeassageEntity);
                    } else {
                        //超过2分钟显示时间
                        if ((System.currentTimeMillis() / 1000 - Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time())) > 120) {
                            sendMeassageEntity.setShowTime(true);
                        }
                        mMeassageList.add(sendMeassageEntity);
                    }
                    adapter.notifyItemInserted(mMeassageList.size() - 1);
                    break;
                case "say_resume":// 个人简历
                    fromid = object.getString("fromid");
                    if (!fromid.equals(uid)) {
                        return;
                    }
                    sendMeassageEntity = new SendMeassageEntity(data, "say_resume", uid, SPEngine.getSPEngine().getUserInfo().getUid()
                            , "0", getTime(), avatar, SPEngine.getSPEngine().getUserInfo().getAvatar());
                    //没有消息或大于120秒
                    if (mMeassageList.size() == 0) {
                        sendMeassageEntity.setShowTime(true);
                        mMeassageList.add(sendMeassageEntity);
                    } else {
                        //超过2分钟显示时间
                        if ((System.currentTimeMillis() / 1000 - Long.parseLong(mMeassageList.get(mMeassageList.size() - 1).getCreate_time())) > 120) {
                            sendMeassageEntity.setShowTime(true);
                        }
                        mMeassageList.add(sendMeassageEntity);
                    }
                    adapter.notifyItemInserted(mMeassageList.size() - 1);
                    break;
                // tips adds nothing, but still reaches the record request and the scroll below.
                case "tips":// 系统提示

                    break;
                // Warnings are appended without a fromid check and without a time label, so one
                // from any sender appears in this chat.
                case "warning":// 系统提示
                    sendMeassageEntity = new SendMeassageEntity(data, "warning", uid, SPEngine.getSPEngine().getUserInfo().getUid()
                            , "0", getTime(), avatar, SPEngine.getSPEngine().getUserInfo().getAvatar());
                    mMeassageList.add(sendMeassageEntity);
                    adapter.notifyItemInserted(mMeassageList.size() - 1);
                    break;
            }
            // Uses request code 22345, which no case in onSuccess here handles, so its reply does
            // not change the list.
            requestData.requestGetMessageRecord(22345, this, this, uid, 1, mMeassageList.size());
            if (bottom) {
                rvData.scrollToPosition(adapter.getItemCount() - 1);
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends content as a plain text message carrying offline push info, after setting the push
     * config on every call with empty callbacks. It only logs the outcome: it neither touches the
     * list nor stores a record. Its project wording differs from the one in sendMessageData.
     */
    private void sendLiXianMessage(String type, String content) {
        //离线推送自定义配置
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(500L, "dfghsdgkjhsdkfh");
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        // For the custom types, content is the serialized entity, so the receiver gets the JSON
        // string as message text.
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content);
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setTitle("你收到一条新消息");
        if (type.equals("say_text")) {
            info.setDesc(content);
        } else if (type.equals("say_img")) {
            info.setDesc("收到一张图片");
        } else if (type.equals("say_project")) {
            info.setDesc("收到一个项目邀请，请前往查看");
        } else {
            info.setDesc("收到一个简历，请前往查看");
        }

        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, uid, null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, info, new V2TIMSendCallback<V2TIMMessage>() {

                    /**
                     * 消息发送进度回调
                     * @param progress 进度
                     */
                    @Override
                    public void onProgress(int progress) {

                    }

                    /**
                     * 消息发送成功回调
                     * @param v2TIMMessage 创建消息成功时的消息实例
                     */
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Log.e(TAG, "onSuccess: ------");
                    }


                    /**
                     * 消息发送失败回调
                     * @param code 错误码
                     * @param desc  错误信息
                     */
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "onError: " + desc);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in loadData, so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_chat;
    }

    @Override
    public boolean isHide() {
        return false;
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    /**
     * 创建日期时间戳
     *
     * @return
     */
    private String getTime() {
        String creat_time = String.valueOf(System.currentTimeMillis() / 1000);
        return creat_time;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open input panel and consumes the key. Only a back press while the
        // panel is closed reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && box.isShow()) {
            box.hideLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result under request 188 uploads the first selected item. It prefers
        // getAndroidQToPath and falls back to getPath when that is null; the progress dialog
        // appears only in the first branch. The upload reply comes back as requestYiyePostFile.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 成功后获取图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = selectList.get(0).getAndroidQToPath();
            if (path != null) {
                showNetProgessDialog("", true);
                requestData.requestPostFile(requestYiyePostFile, ChatActivity.this, ChatActivity.this, new File(path));
            } else {
                path = selectList.get(0).getPath();
                // 上传图片
                requestData.requestPostFile(requestYiyePostFile, ChatActivity.this, ChatActivity.this, new File(path));
            }

        } else if (resultCode == 102 && requestCode == 102) {
            String order_id = data.getStringExtra("order_id");
            String order_number = data.getStringExtra("order_number");
            String total_price = data.getStringExtra("total_price");
            listBean.setIs_invite(1);
            listBean.setOrder_id(order_id);
            listBean.setOrder_number(order_number);
            listBean.setBudget_price(total_price);
            sendMessageData("say_project", gson.toJson(listBean));
        } else if (resultCode == 123 && requestCode == 123) {// 联系人已删除
            finish();
        } else if (resultCode == 123 && requestCode == 102) {
            listBean.setIs_invite(2);
            sendMessageData("say_project", gson.toJson(listBean));
        }
    }

    /**
     * Returned listener used on the message list: it closes the panel and keyboard on each touch
     * and returns false, so scrolling and clicks still go through.
     */
    private View.OnTouchListener getOnTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                box.hideLayout();
                box.hideKeyboard(ChatActivity.this);
                return false;
            }
        };
    }
}
