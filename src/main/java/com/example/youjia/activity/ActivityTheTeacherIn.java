/*
 * Collects a teacher profile (cover image, avatar, name, gender, service types, skill labels,
 * service projects and a bio) and submits it, either as a new teacher registration or, when
 * started with int extra "type" equal to 1, as an edit of an existing profile prefilled from the
 * serialized "dataBean" extra. init prepares the views and copies any existing data into the
 * shared lists. loadData fetches the service-type and label catalogues, and every network reply
 * comes back through onSuccess, told apart by request code. Selections live in mServerTypeList,
 * mChooseServerTypeList, mLabelList and mProjectList, which the popup, the child screens reached
 * via onActivityResult, and the commit validation all read and change. Picked images are uploaded
 * at once, and postType decides whether the returned URL becomes the avatar or the cover.
 */
package com.example.youjia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.Bean.LabelEntity;
import com.example.youjia.Bean.ProjectListBean;
import com.example.youjia.MainActivity;
import com.example.youjia.MineHome.bean.BossUserEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.SPEngine;
import com.example.youjia.Utils.Utils;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.example.youjia.adapter.AdapterProjectList;
import com.example.youjia.addpic.PictureSelectorConfig;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTheTeacherIn extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, and they
     * must not be private for the generated binding to reach them.
     */
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_service_name)
    LinearLayout llServiceName;
    @BindView(R.id.tv_chooseServerType)
    TextView tvChooseServerType;
    @BindView(R.id.tv_service_type_name)
    TextView tvServiceTypeName;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.rl_chooseServerType)
    RelativeLayout rlChooseServerType;
    @BindView(R.id.ll_label_name)
    LinearLayout llLabelName;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.tv_label_count)
    TextView tvLabelCount;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rl_chooseLabec)
    RelativeLayout rlChooseLabec;
    @BindView(R.id.rv_serve)
    RecyclerView rvServe;
    @BindView(R.id.tv_addServe)
    TextView tvAddServe;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_add_head)
    ImageView ivAddHead;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Backing list of the project RecyclerView adapter; entries are added, edited in place and
     * removed here, each time followed by notifyDataSetChanged.
     */
    private List<ProjectListBean> mProjectList = new ArrayList<>();
    private AdapterProjectList adapterProjectList;
    private Intent intent;
    /**
     * Project item the user last tapped; edit (13) and delete (12) results for request 33 act on
     * this exact object.
     */
    private ProjectListBean projectListBean;
    private RequestData requestData = new RequestIntentData();
    /**
     * Request codes passed to RequestData and switched on in onSuccess to tell the replies apart;
     * each must stay distinct.
     */
    private static final int requestCustomerServiceType = 11;
    private static final int requestCustomerLabe = 12;
    private static final int requestPostFile = 121;
    private static final int requestAffirmIdent = 213;
    private static final int requestRegisterTeacher = 222;
    private static final int requestEditPersonalDatea = 1111;
    /**
     * Label groups from the server, each with child labels carrying a choose flag; getLabelId
     * turns the flagged children into the submitted id string.
     */
    private ArrayList<LabelEntity.DataBean> mLabelList = new ArrayList<>();
    /**
     * Service types the user confirmed with the popup's save button; getServerType builds the
     * submitted id string from this list.
     */
    private List<ChooseServerTypeBean> mChooseServerTypeList = new ArrayList<>();
    /**
     * Full service-type catalogue; its choose flags only mean something while the popup is open,
     * because dismissing the popup clears them all.
     */
    private ArrayList<ChooseServerTypeBean> mServerTypeList = new ArrayList<>();
    private Gson gson;
    private PopupWindow popupWindowCodeE;
    /**
     * 1 means the pending image is the avatar and 2 the cover. It is read both when the picker
     * returns and when the upload reply arrives, so it picks the target for both.
     */
    private int postType = 0;
    private String album, headUrl;
    /**
     * gender stays 0 until a radio button is checked (10 boy, 20 girl), and commit refuses 0;
     * intype is 1 in edit mode and 0 by default.
     */
    private int gender, intype, type;
    /**
     * Labels of the profile being edited; kept until the label catalogue arrives in onSuccess,
     * where matching entries get flagged.
     */
    private List<BossUserEntity.DataBean.TeacherInfoBean.TeacherLabeBean> teacher_labe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which must already have set the content view for
        // the ids to resolve.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_the_teacher_in_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("老师入驻");
        tvTitleRight.setText("跳过");
        btnCommit.setText("提交");
        // A missing "type" extra gives 0, which means registration mode.
        intype = getIntent().getIntExtra("type", 0);
        rgType.setOnCheckedChangeListener(this);
        tv_phone.setText(SPEngine.getSPEngine().getUserInfo().getMobile());
        // Edit mode hides the skip action and, further down, the service-project section, because
        // an edit request sends no projects.
        if (intype == 1) {//编辑个人基础资料
            tvTitleRight.setVisibility(View.GONE);
            tvTitleName.setText("编辑个人信息");
            BossUserEntity.DataBean data = (BossUserEntity.DataBean) getIntent().getSerializableExtra("dataBean");
            if (data != null) {
                BossUserEntity.DataBean.UserInfoBean user_info = data.getUser_info();
                // The album (cover) goes into ivHead and the avatar into ivAddHead with rounded
                // corners, the same mapping postType uses for new uploads.
                Glide.with(getApplicationContext()).load(user_info.getAlbum()).into(ivHead);
                etName.setText(user_info.getRealname());
                Glide.with(getApplicationContext()).load(user_info.getAvatar())
                        .apply(new RequestOptions().transform(new GlideRoundTransform(this, 5)))
                        .into(ivAddHead);
                // Keeping the existing URLs lets commit validation pass without uploading the
                // images again.
                album = user_info.getAlbum();
                headUrl = user_info.getAvatar();
                etRemark.setText(user_info.getProfiels());
                // performClick fires onCheckedChanged, which sets gender; this depends on the
                // group's first child being the boy button and the second the girl button.
                if (user_info.getGender() == 10)
                    rgType.getChildAt(0).performClick();
                else
                    rgType.getChildAt(1).performClick();
                List<BossUserEntity.DataBean.TeacherInfoBean.ArrServiceTypeBean> arr_service_type = data.getTeacher_info().getArr_service_type();
                if (arr_service_type != null && arr_service_type.size() > 0) {
                    for (int i = 0; i < arr_service_type.size(); i++) {
                        BossUserEntity.DataBean.TeacherInfoBean.ArrServiceTypeBean arrServiceTypeBean = arr_service_type.get(i);
                        // Rebuilds the confirmed service types from the profile; getServerType is
                        // called only to fill the summary views, and its returned string is
                        // discarded.
                        mChooseServerTypeList.add(new ChooseServerTypeBean(arrServiceTypeBean.getService_type_title(), arrServiceTypeBean.getService_type_id()));
                    }
                    getServerType();
                }
                List<BossUserEntity.DataBean.TeacherInfoBean.ArrProjectBean> arr_project = data.getTeacher_info().getArr_project();//项目列表
                if (arr_project != null && arr_project.size() > 0) {
                    for (int i = 0; i < arr_project.size(); i++) {
                        BossUserEntity.DataBean.TeacherInfoBean.ArrProjectBean arrProjectBean = arr_project.get(i);
                        mProjectList.add(new ProjectListBean(arrProjectBean.getService_type_id(), arrProjectBean.getService_type_name(), arrProjectBean.getPrice(), arrProjectBean.getProject_name(), arrProjectBean.getDescribe()));
                    }
                }
                // Labels cannot be flagged yet because the label catalogue is requested later in
                // loadData, so they are kept for the requestCustomerLabe reply.
                teacher_labe = data.getTeacher_info().getTeacher_labe();//标签列表

            }
            ll_service.setVisibility(View.GONE);
        }
        // Runs after the prefill so the adapter starts with any copied projects.
        initProjectList();
    }

    /**
     * Asks for confirmation before skipping. Only a confirm sends requestAffirmIdent with value
     * 10, and its reply is handled in the requestAffirmIdent branch of onSuccess.
     */
    private void CandelData(String str) {
        new CommomDialog(this, R.style.dialog, str,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            showNetProgessDialog("", true);
                            requestData.requestAffirmIdent(requestAffirmIdent, ActivityTheTeacherIn.this, ActivityTheTeacherIn.this, 10);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示").show();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both catalogue requests share one progress dialog; their replies are parsed in
        // onSuccess.
        showNetProgessDialog("", false);
        requestData.requestCustomerServiceType(requestCustomerServiceType, this, this);
        requestData.requestCustomerLabe(requestCustomerLabe, this, this);
        // gson must exist before the label reply is parsed and before commit serializes
        // mProjectList.
        gson = new Gson();
        // Passes the bio text, tvSize and the limit 200 to Utils.setTextSize once now, and the
        // watcher below repeats this after every edit so tvSize follows the text.
        Utils.setTextSize(etRemark.getText().toString().trim(), tvSize, 200);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Utils.setTextSize(s.toString(), tvSize, 200);
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestCustomerLabe:
                // The label reply is parsed with Gson into LabelEntity; only code 1 adds its data
                // to mLabelList.
                LabelEntity entity = gson.fromJson(result, LabelEntity.class);
                if (entity.getCode() == 1) {
                    mLabelList.addAll(entity.getData());
                    // In edit mode, every child label whose labe_id equals any saved label id is
                    // flagged. Example: a group with children 3 and 5 and saved labels [5] flags
                    // only child 5; getLabelId then shows that title with "+1".
                    if (intype == 1) {
                        if (teacher_labe != null && teacher_labe.size() > 0) {
                            for (int i = 0; i < mLabelList.size(); i++) {
                                if (mLabelList.get(i).getChild() != null && mLabelList.get(i).getChild().size() > 0) {
                                    for (int j = 0; j < mLabelList.get(i).getChild().size(); j++) {
                                        for (int k = 0; k < teacher_labe.size(); k++) {
                                            if (mLabelList.get(i).getChild().get(j).getLabe_id() == teacher_labe.get(k).getLabe_id()) {
                                                mLabelList.get(i).getChild().get(j).setChoose(true);
                                            }
                                        }
                                    }
                                }
                            }
                            getLabelId();
                        }
                    }
                }
                break;
            case requestCustomerServiceType:
                // Cleared first so a repeated reply does not duplicate types. Each entry of
                // data.list must have "title" and "service_type_id"; a JSONException is only
                // printed, leaving the list empty or partly filled.
                mServerTypeList.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        JSONArray array = jsonObject.getJSONObject("data").getJSONArray("list");
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject1 = array.getJSONObject(i);
                                String title = jsonObject1.getString("title");
                                int id = jsonObject1.getInt("service_type_id");
                                mServerTypeList.add(new ChooseServerTypeBean(title, id));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestPostFile:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        // The upload reply's "data" string is the stored URL; postType 1 stores it
                        // as the avatar, any other value as the cover.
                        if (postType == 1) {//头像
                            headUrl = jsonObject.getString("data");
                        } else {//封面
                            album = jsonObject.getString("data");
                        }
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestRegisterTeacher://老师入驻
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("资料上传成功");
                        // Marks the cached user with ident 10 and opens the success screen; this
                        // screen stays in the back stack.
                        SPEngine.getSPEngine().getUserInfo().setIdent(10);
                        startActivity(new Intent(this, ActivityInSuccess.class));
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestAffirmIdent:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("操作成功");
                        // Skipping also marks the cached user as logged in with user type 1, then
                        // replaces this screen with MainActivity.
                        SPEngine.getSPEngine().getUserInfo().setIdent(10);
                        SPEngine.getSPEngine().setIsLogin(true);
                        SPEngine.getSPEngine().getUserInfo().setUserType(1);
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestEditPersonalDatea:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 1) {
                        ShowToast("更新信息成功");
                        // A successful edit just closes the screen.
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void initProjectList() {
        // The project list has scrolling turned off in its layout manager.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        rvServe.setLayoutManager(layoutManager);
        adapterProjectList = new AdapterProjectList(this, mProjectList);
        rvServe.setAdapter(adapterProjectList);
        adapterProjectList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Existing projects can be reopened for editing only in registration mode. The
                // tapped item is remembered in projectListBean so the edit or delete result can
                // act on it, and the editor gets type 0 plus the full service-type list.
                if (intype != 1) {
                    intent = new Intent(ActivityTheTeacherIn.this, ActivityAddServiceProject.class);
                    projectListBean = mProjectList.get(position);
                    intent.putExtra("type", 0);
                    intent.putExtra("dataBean", projectListBean);
                    intent.putExtra("ServerTypeList", mServerTypeList);
                    startActivityForResult(intent, 33);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_title_right, R.id.rl_chooseServerType, R.id.rl_chooseLabec
            , R.id.tv_addServe, R.id.btn_commit, R.id.iv_head, R.id.tv_add, R.id.iv_add_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Skipping goes through the confirmation dialog, not straight to the request.
                CandelData("确定要跳过吗，跳过之后身份将无法在修改");
                break;
            case R.id.rl_chooseServerType:
                // Both arguments are the activity's own lists, which the popup changes directly.
                PopEmployeeList(mServerTypeList, mChooseServerTypeList);
                break;
            case R.id.rl_chooseLabec:
                intent = new Intent(this, ActivityAddTags.class);
                // Sends the whole label catalogue with its choose flags; the edited copy comes
                // back under request 44 with result 13.
                intent.putExtra("dataBean", mLabelList);
                startActivityForResult(intent, 44);
                break;
            case R.id.tv_addServe:
                intent = new Intent(this, ActivityAddServiceProject.class);
                // type 1 opens the project editor for a new project; a result of 11 on request 33
                // appends it.
                intent.putExtra("type", 1);
                intent.putExtra("ServerTypeList", mServerTypeList);
                startActivityForResult(intent, 33);
                break;
            case R.id.iv_add_head:
                // postType must be set before the picker opens, because the picker result and the
                // later upload reply both read it.
                postType = 1;
                PictureSelectorConfig.initSingleConfig(this);
                break;
            case R.id.iv_head:
            case R.id.tv_add:
                postType = 2;
                PictureSelectorConfig.initHeadPic(this, true);
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and stop at the first failure with a toast.
                // getServerType and getLabelId also refresh their summary views while being
                // checked.
                String remark = etRemark.getText().toString().trim();
                String name = etName.getText().toString().trim();
                if (album == null) {
                    ShowToast("请上传封面图");
                    return;
                }
                if (headUrl == null) {
                    ShowToast("请上传头像");
                    return;
                }
                if (name.length() == 0) {
                    ShowToast("请输入姓名");
                    return;
                }
                if (gender == 0) {
                    ShowToast("请选择性别");
                    return;
                }
                if (getServerType().length() == 0) {
                    ShowToast("请选择服务类型");
                    return;
                }
                if (getLabelId().length() == 0) {
                    ShowToast("请选择擅长领域");
                    return;
                }
                // Projects are required only when intype is 0; edit mode does not show or send
                // them.
                if (mProjectList.size() == 0 && intype == 0) {
                    ShowToast("请添加服务项目");
                    return;
                }
                if (remark.length() == 0) {
                    ShowToast("请填写个人简介");
                    return;
                }
                showNetProgessDialog("", false);
                // Edit mode sends an empty string in the projects slot, while registration sends
                // mProjectList as JSON.
                if (intype == 1) {
                    requestData.requestEditPersonalDatea(requestEditPersonalDatea, this, this, SPEngine.getSPEngine().getUserInfo().getUid(), name,
                            gender, album, headUrl, getServerType(), getLabelId(), "", remark);
                } else {
                    requestData.requestRegisterTeacher(requestRegisterTeacher, this, this, SPEngine.getSPEngine().getUserInfo().getUid(), name,
                            gender, album, headUrl, getServerType(), getLabelId(), gson.toJson(mProjectList), remark);
                }
                break;
        }
    }

    /**
     * Walks every group's children in order and collects the flagged ids with a comma after each,
     * then drops the last comma. Example: flagged ids 4 then 9 give "4,9", tvLabelName shows the
     * first flagged title and tvLabelCount "+2". With nothing flagged it returns "" and leaves the
     * summary views as they were.
     */
    private String getLabelId() {
        if (mLabelList.size() > 0) {
            int count = 0;
            StringBuffer labelSB = new StringBuffer();
            for (int i = 0; i < mLabelList.size(); i++) {
                List<LabelEntity.DataBean.ChildEntity> child = mLabelList.get(i).getChild();
                if (child != null && child.size() > 0) {
                    for (int j = 0; j < child.size(); j++) {
                        if (child.get(j).isChoose()) {
                            count++;
                            if (count == 1)
                                tvLabelName.setText(child.get(j).getTitle());
                            tvLabelCount.setText("+" + count);
                            labelSB.append(child.get(j).getLabe_id());
                            labelSB.append(",");
                        }
                    }
                }
            }
            if (count > 0) {
                llLabelName.setVisibility(View.VISIBLE);
                tvLabel.setHint("");
            }
            if (labelSB.length() > 0) {
                return labelSB.substring(0, labelSB.length() - 1).toString();
            }
        }
        return "";
    }

    /**
     * Joins the ids of the confirmed types with commas; the first title goes to tvServiceTypeName
     * and the count to tvServiceCount. Example: ids 2 and 7 give "2,7" and "+2". An empty list
     * returns "" and does not hide the summary row shown earlier.
     */
    private String getServerType() {
        if (mChooseServerTypeList.size() > 0) {
            llServiceName.setVisibility(View.VISIBLE);
            tvChooseServerType.setHint("");
            int count = 0;
            StringBuffer serviceTypeSB = new StringBuffer();
            for (int i = 0; i < mChooseServerTypeList.size(); i++) {
                serviceTypeSB.append(mChooseServerTypeList.get(i).getId());
                serviceTypeSB.append(",");
                count++;
                if (i == 0)
                    tvServiceTypeName.setText(mChooseServerTypeList.get(i).getTitle_name());
                tvServiceCount.setText("+" + count);
            }
            if (serviceTypeSB.length() > 0) {
                return serviceTypeSB.substring(0, serviceTypeSB.length() - 1).toString();
            }
        }
        return "";
    }

    /**
     * Bottom popup for choosing service types. Choose flags are set on the catalogue objects
     * themselves, so the list passed in as serverType is changed directly.
     */
    private void PopEmployeeList(final List<ChooseServerTypeBean> serverType, final List<ChooseServerTypeBean> list) {
        // Prevents a second popup while one is showing.
        if (popupWindowCodeE != null && popupWindowCodeE.isShowing()) {
            return;
        }
        popupWindowCodeE = new PopupWindow(this);
        View popContent = LayoutInflater.from(this).inflate(R.layout.pop_choose_server_type_layout, null);
        final TextView tv_title = popContent.findViewById(R.id.tv_title);
        FlowLayout meetListView = popContent.findViewById(R.id.rl_layout);
        ImageView ivClose = popContent.findViewById(R.id.iv_close);
        Button btnCommit = popContent.findViewById(R.id.btn_commit);
        btnCommit.setText("保存");
        // Preselects catalogue entries whose title equals a confirmed entry's title (matching by
        // title, not id); with no confirmed entries every flag is cleared.
        for (int i = 0; i < serverType.size(); i++) {
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    if (serverType.get(i).getTitle_name().equals(list.get(j).getTitle_name())) {
                        serverType.get(i).setChoose(true);
                    }
                }
            } else {
                serverType.get(i).setChoose(false);
            }
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowCodeE.dismiss();
            }
        });
        meetListView.setAdapter(new FlowLayoutAdapter<ChooseServerTypeBean>(serverType) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, ChooseServerTypeBean bean) {
                holder.setText(R.id.tv_content, bean.getTitle_name());
                TextView tv = holder.getView(R.id.tv_content);
                if (bean.isChoose()) {
                    tv.setTextColor(getResources().getColor(R.color.color_FD7D18));
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_button_label_check));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_66));
                    tv.setBackground(getResources().getDrawable(R.drawable.shape_button_label));
                }
            }

            @Override
            public void onItemClick(int position, ChooseServerTypeBean bean) {
                // Tapping a chip toggles its flag and redraws all chips so the colours follow.
                if (bean.isChoose()) {
                    bean.setChoose(false);
                } else {
                    bean.setChoose(true);
                }
                notifyDataSetChanged();
            }

            @Override
            public int getItemLayoutID(int position, ChooseServerTypeBean bean) {
                return R.layout.item_tv_label_layout;
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChoose checks mServerTypeList, the same list passed in as serverType, so
                // saving needs at least one flagged type.
                if (!isChoose()) {
                    ShowToast("请选择服务类型");
                } else {
                    // Copies the flagged types into the confirmed list, then refreshes the summary
                    // views before closing.
                    getServerId(serverType, list);
                    getServerType();
                    popupWindowCodeE.dismiss();
                }
            }
        });
        // 设置弹出窗体的内容
        popupWindowCodeE.setContentView(popContent);
        // 设置弹出窗体的背景
        popupWindowCodeE.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        popupWindowCodeE.setFocusable(true);
        // 设置弹出窗体可触摸
        popupWindowCodeE.setTouchable(true);
        // 设置PopupWindow是否能响应外部点击事件。
        popupWindowCodeE.setOutsideTouchable(true);
        // 设置弹出窗体显示时的动画
        popupWindowCodeE.setAnimationStyle(R.style.take_photo_anim);
        // Passes 0.5f to Utils.backgroundAlpha while the popup is open; the dismiss listener
        // passes 1f.
        Utils.backgroundAlpha(0.5f, this);
        // -2 and -1 are the ViewGroup.LayoutParams values WRAP_CONTENT and MATCH_PARENT.
        popupWindowCodeE.setHeight(-2);
        popupWindowCodeE.setWidth(-1);
        // 显示弹窗的位置
        popupWindowCodeE.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
        popupWindowCodeE.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.backgroundAlpha(1f, ActivityTheTeacherIn.this);
                // Clears every flag on dismiss, including on beans that are also in the confirmed
                // list, so the next opening derives the selection again from titles alone.
                for (int i = 0; i < serverType.size(); i++) {
                    serverType.get(i).setChoose(false);
                }
                popupWindowCodeE.dismiss();
            }
        });
    }

    /**
     * Returns true as soon as one catalogue entry is flagged; an empty catalogue returns false.
     */
    private boolean isChoose() {
        if (mServerTypeList.size() > 0) {
            for (int i = 0; i < mServerTypeList.size(); i++) {
                if (mServerTypeList.get(i).isChoose()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces the contents of list with the flagged entries of serverType, keeping the same bean
     * objects instead of copies.
     */
    private void getServerId(List<ChooseServerTypeBean> serverType, List<ChooseServerTypeBean> list) {
        list.clear();
        for (int i = 0; i < serverType.size(); i++) {
            if (serverType.get(i).isChoose()) {
                list.add(serverType.get(i));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33 is the project editor: 11 appends a new project, 13 copies the edited fields
        // into the remembered item, and 12 removes that item by reference.
        if (requestCode == 33 && resultCode == 11) {
            ProjectListBean projectData = (ProjectListBean) data.getSerializableExtra("dataBean");
            mProjectList.add(projectData);
            adapterProjectList.notifyDataSetChanged();
        } else if (requestCode == 33 && resultCode == 13) {//修改数据
            ProjectListBean projectData = (ProjectListBean) data.getSerializableExtra("dataBean");
            projectListBean.setDescribe(projectData.getDescribe());
            projectListBean.setPrice(projectData.getPrice());
            projectListBean.setProject_name(projectData.getProject_name());
            projectListBean.setService_type_id(projectData.getService_type_id());
            projectListBean.setService_type_name(projectData.getService_type_name());
            adapterProjectList.notifyDataSetChanged();
        } else if (requestCode == 33 && resultCode == 12) {//删除数据
            mProjectList.remove(projectListBean);
            adapterProjectList.notifyDataSetChanged();
        } else if (requestCode == 44 && resultCode == 13) {
            // Request 44 returning 13 replaces the label catalogue with the edited copy, then
            // getLabelId refreshes the summary.
            mLabelList.clear();
            ArrayList<LabelEntity.DataBean> lableList = (ArrayList<LabelEntity.DataBean>) data.getSerializableExtra("dataBean");
            mLabelList.addAll(lableList);
            getLabelId();
        } else if (resultCode == RESULT_OK && requestCode == 188) {
            // Picker result: only the first selection's compressed path is used. It is previewed
            // in the view chosen by postType and uploaded, and the returned URL is stored in
            // onSuccess.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String fileName = selectList.get(0).getCompressPath();
            if (postType == 1) {//头像
                Glide.with(getApplicationContext()).load(fileName).into(ivAddHead);
            } else {//封面
                Glide.with(getApplicationContext()).load(fileName).into(ivHead);
            }
            showNetProgessDialog("", true);
            requestData.requestPostFile(requestPostFile, this, this, new File(fileName));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The gender codes 10 and 20 are what commit sends, and init compares the saved gender
        // against 10 in the same way.
        switch (checkedId) {
            case R.id.rb_boy:
                gender = 10;
                break;
            case R.id.rb_girl:
                gender = 20;
                break;
        }
    }
}
