/*
 * Form screen for one service project: a type from a picker, plus name, price and description.
 * init reads the intent extras to decide between adding and editing, and between two modes. In
 * local mode the affirm and delete buttons hand results back through setResult; in server mode
 * they send add, edit or delete requests through requestData. onSuccess handles the replies and
 * closes the screen only when the reply code is 1.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.Bean.ProjectListBean;
import com.example.youjia.MineHome.bean.MyServerListEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加/编辑服务项目。两个入口：
 * 老师入驻（ActivityTheTeacherIn，startActivityForResult 33）："type"=1 添加，"type"=0 + "dataBean"(ProjectListBean) 编辑；
 * 项目只在本地，结果 11 + dataBean（添加）、13 + dataBean（修改）、12（删除）。
 * 我的服务项目（ActivityMyServerList）：只带 "ServerTypeList" 为添加，"type"=1 + "dataBean"(ListBean) 为编辑；
 * 直接保存到服务器（addProject / editTheacherSproject / serviceProjectDel），返回后列表在 onResume 刷新。
 */
public class ActivityAddServiceProject extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_chooseServerType)
    TextView tvChooseServerType;
    @BindView(R.id.rl_chooseServerType)
    RelativeLayout rlChooseServerType;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_project_price)
    EditText etProjectPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_affirm)
    Button btnAffirm;

    /**
     * Request ids passed to requestData and matched in onSuccess; they are separate from the
     * literal result codes 11, 12 and 13 used with setResult in local mode.
     */
    private static final int requestAddProject = 11;
    private static final int requestEditTheacherSproject = 12;
    private static final int requestProjectDelect = 13;
    private RequestData requestData = new RequestIntentData();
    private ArrayList<ChooseServerTypeBean> mServerTypeList = new ArrayList<>();
    /**
     * 本地模式（老师入驻）：结果交回调用页面；否则保存到服务器
     */
    private boolean local;
    /**
     * 服务器上的项目id，编辑时才有
     */
    private String teacher_project_id;
    private boolean edit;
    /**
     * 0 means no type has been chosen yet, which blocks affirm.
     */
    private int serviceTypeId;
    private String serviceTypeName;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_service_project_layout;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // Without this extra the list stays empty and the picker only shows a toast.
        ArrayList<ChooseServerTypeBean> list = (ArrayList<ChooseServerTypeBean>) intent.getSerializableExtra("ServerTypeList");
        if (list != null) {
            mServerTypeList.addAll(list);
        }
        int type = intent.getIntExtra("type", -1);
        Serializable dataBean = intent.getSerializableExtra("dataBean");
        // The class of dataBean decides the mode. A ProjectListBean means a local edit, a ListBean
        // means a server edit with its teacher_project_id, and no bean means adding, in local mode
        // only when type is 1. Example: an add that passes no type gets -1, so local stays false.
        if (dataBean instanceof ProjectListBean) {
            local = true;
            edit = true;
            ProjectListBean bean = (ProjectListBean) dataBean;
            showProject(bean.getService_type_id(), bean.getService_type_name(), bean.getProject_name(), bean.getPrice(), bean.getDescribe());
        } else if (dataBean instanceof MyServerListEntity.DataBean.ListBean) {
            edit = true;
            MyServerListEntity.DataBean.ListBean bean = (MyServerListEntity.DataBean.ListBean) dataBean;
            teacher_project_id = bean.getTeacher_project_id();
            showProject(bean.getService_type_id(), bean.getTitle(), bean.getProject_name(), bean.getPrice(), bean.getDescribe());
        } else {
            local = type == 1;
        }
        tvTitleName.setText(edit ? "编辑服务项目" : "添加服务项目");
        // 删除只在编辑时出现
        btnReset.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The prefilled description is set before the watcher is attached, so this first call
        // brings tvSize up to date; afterwards the watcher repeats it on every change.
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

    private void showProject(int typeId, String typeName, String name, String price, String describe) {
        // The type id and name are stored so affirm passes validation and rebuilds the bean
        // without opening the picker.
        serviceTypeId = typeId;
        serviceTypeName = typeName;
        tvChooseServerType.setText(typeName);
        etProjectName.setText(name);
        etProjectPrice.setText(price);
        etRemark.setText(describe);
    }

    @OnClick({R.id.tv_back, R.id.rl_chooseServerType, R.id.btn_reset, R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_chooseServerType:
                chooseServerType();
                break;
            case R.id.btn_reset:
                // Local delete returns 12 with no data. Server delete uses teacher_project_id,
                // which is always set whenever the button is visible in server mode.
                if (local) {
                    setResult(12);
                    finish();
                } else {
                    showNetProgessDialog("", true);
                    requestData.requestProjectDelect(requestProjectDelect, this, this, teacher_project_id);
                }
                break;
            case R.id.btn_affirm:
                String name = etProjectName.getText().toString().trim();
                String price = etProjectPrice.getText().toString().trim();
                String describe = etRemark.getText().toString().trim();
                // Checks run in order and stop at the first empty field with a toast; the price is
                // only checked for being non-empty.
                if (serviceTypeId == 0) {
                    ShowToast("请选择服务类型");
                    return;
                }
                if (name.length() == 0) {
                    ShowToast("请输入项目名称");
                    return;
                }
                if (price.length() == 0) {
                    ShowToast("请输入项目价格");
                    return;
                }
                if (describe.length() == 0) {
                    ShowToast("请输入项目描述");
                    return;
                }
                if (local) {
                    Intent intent = new Intent();
                    intent.putExtra("dataBean", new ProjectListBean(serviceTypeId, serviceTypeName, price, name, describe));
                    // Editing returns 13 and adding returns 11, both with the rebuilt bean under
                    // "dataBean".
                    setResult(edit ? 13 : 11, intent);
                    finish();
                } else if (edit) {
                    showNetProgessDialog("", false);
                    // The type id is sent as a string, and the edit request also carries
                    // teacher_project_id.
                    requestData.requestEditTheacherSproject(requestEditTheacherSproject, this, this,
                            serviceTypeId + "", name, price, describe, teacher_project_id);
                } else {
                    showNetProgessDialog("", false);
                    requestData.requestAddProject(requestAddProject, this, this, serviceTypeId + "", name, price, describe);
                }
                break;
        }
    }

    /**
     * 选择服务类型
     */
    private void chooseServerType() {
        if (mServerTypeList.size() == 0) {
            ShowToast("暂无服务类型");
            return;
        }
        // titles is built in the same order as mServerTypeList, so the picker's first index
        // selects the matching bean.
        final List<String> titles = new ArrayList<>();
        for (ChooseServerTypeBean bean : mServerTypeList) {
            titles.add(bean.getTitle_name());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes mServerTypeList directly; options2 and options3 are unused with
                // a single-column list.
                serviceTypeId = mServerTypeList.get(options1).getId();
                serviceTypeName = mServerTypeList.get(options1).getTitle_name();
                tvChooseServerType.setText(serviceTypeName);
            }
        }).build();
        pvOptions.setPicker(titles);
        pvOptions.show();
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any code other than 1 shows the server's msg and keeps the form open for another
            // try.
            if (jsonObject.getInt("code") != 1) {
                ShowToast(jsonObject.getString("msg"));
                return;
            }
            // Each success closes the screen without setting a result.
            switch (requestCode) {
                case requestAddProject:
                    ShowToast("添加成功");
                    finish();
                    break;
                case requestEditTheacherSproject:
                    ShowToast("修改成功");
                    finish();
                    break;
                case requestProjectDelect:
                    ShowToast("删除成功");
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the screen stays open.
            e.printStackTrace();
        }
    }
}
