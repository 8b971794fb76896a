/*
 * Builds a form for creating a project, editing an existing one, or starting a new one pre-filled
 * from another project, depending on the intent's "type" extra. init() fills the fields from a
 * serialized project bean, and loadData() starts the service-type request and the remark character
 * counter. onSuccess() routes each network response by its request code, whether it fills the
 * service-type lists, finishes after a create, or sets a result after an update or delete. Pickers
 * and the shop chooser write their selections into shared fields such as project_server_type_id,
 * store_id and slot_time. onViewClicked() checks those fields in a fixed order before sending a
 * create or update request.
 */
package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.EditTextJudgeNumberWatcher;
import com.example.youjia.Utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddProject extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_chooseProjectType)
    TextView tvChooseProjectType;
    @BindView(R.id.tv_chooseShop)
    TextView tvChooseShop;
    @BindView(R.id.tv_require)
    TextView tvRequire;
    @BindView(R.id.et_project_price)
    EditText etProjectPrice;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_project_day)
    EditText et_project_day;

    /**
     * Every network call goes through this object, and the request code passed with each call
     * comes back in onSuccess to select the branch that parses the reply.
     */
    private RequestData requestData = new RequestIntentData();
    /**
     * These four codes must stay distinct, because onSuccess tells the responses apart only by
     * this value.
     */
    private static final int requestCustomerServiceType = 11;
    private static final int requestCreateData = 12;
    private static final int requestUpdateData=121;
    private static final  int requestBossProjectDelect=123;

    private TimePickerView pvTime;
    /**
     * Holds the chosen date in seconds, or 0 when none is chosen. Commit only checks that it is
     * nonzero; both requests send the date text from tvRequire instead.
     */
    private long slot_time;
    /**
     * A value of 0 means no shop is chosen. It is set from the edit bean, the prefill bean's
     * store_info, or the shop chooser result.
     */
    private int store_id;
    private String store_name;
    /**
     * mServerTypeList and mData are parallel lists: index i in the picker's titles (mData) is the
     * bean at index i here, which supplies the id.
     */
    private List<ChooseServerTypeBean> mServerTypeList = new ArrayList<>();
    /**
     * A value of 0 means no service type is chosen, and commit rejects it.
     */
    private int project_server_type_id;
    private List<String> mData = new ArrayList<>();
    /**
     * 1 means edit, 2 means prefill a new project, and any other value, including the default 0,
     * gives a blank create form.
     */
    private int type;
    private ProjectDetailsEntity.DataBean data;
    /**
     * Set only in edit mode. The update and delete requests send it, while create never reads it.
     */
    private String store_project_id;//项目id

    @Override
    protected int getContentId() {
        return R.layout.activity_initiate_a_project_layout;
    }

    @Override
    public void init() {
        tvTitleName.setText("发起项目");
        // The watcher is attached before the prefill below, so the price text set by setText also
        // goes through it.
        etProjectPrice.addTextChangedListener(new EditTextJudgeNumberWatcher(etProjectPrice,2));

        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        if(type==1){//编辑
            tvTitleName.setText("编辑项目");
            // With type 1 a "dataBean" extra is required; its fields are copied into the views and
            // the state fields that commit checks.
            ProjectDetailsEntity.DataBean dataBean= (ProjectDetailsEntity.DataBean) intent.getSerializableExtra("dataBean");
            etProjectName.setText(dataBean.getProject_name());
            etProjectPrice.setText(dataBean.getBudget_price());
            etRemark.setText(dataBean.getDescribe());
            tvChooseProjectType.setText(dataBean.getType_title());
            project_server_type_id = dataBean.getService_type_id();
            tvRequire.setText(dataBean.getSlot_time());
            // Turned from the stored date text into a number so that the commit check sees a
            // chosen date.
            slot_time = Utils.setTimes(dataBean.getSlot_time());
            store_project_id=dataBean.getStore_project_id();
            et_project_day.setText(dataBean.getProject_day());

            // Without store_info, store_id stays 0 and commit asks the user to choose a shop.
            if(dataBean.getStore_info()!=null) {
                tvChooseShop.setText(dataBean.getStore_info().getStore_name());
                store_id = dataBean.getStore_id();
            }
            // Only the label changes here. onViewClicked checks type == 1 again to decide between
            // deleting and clearing.
            btnReset.setText("刪除");
        }else if(type==2){//点击发起项目
            // Unlike edit mode, the shop id here comes from store_info rather than from the bean
            // itself.
            data= (ProjectDetailsEntity.DataBean) intent.getSerializableExtra("dataBean");
            etProjectName.setText(data.getProject_name());
            etRemark.setText(data.getDescribe());
            etProjectPrice.setText(data.getBudget_price());
            tvChooseProjectType.setText(data.getType_title());
            if(data.getStore_info()!=null) {
                tvChooseShop.setText(data.getStore_info().getStore_name());
                store_id =data.getStore_info().getStore_id();
            }
            project_server_type_id=data.getService_type_id();
            tvRequire.setText(data.getSlot_time());

            et_project_day.setText(data.getProject_day());

            // The date text is copied but not parsed, so slot_time is set to 1 just to pass the
            // nonzero check in commit. store_project_id stays null, so commit creates a new
            // project.
            slot_time=1;
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // The service-type list arrives later in onSuccess. Until it does, the type picker has no
        // entries.
        showNetProgessDialog("", true);
        requestData.requestCustomerServiceType(requestCustomerServiceType, this, this);

        // Only afterTextChanged is used, passing the current remark text, tvSize and 200 to
        // Utils.setTextSize on every edit.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Utils.setTextSize(s.toString(),tvSize,200);
            }
        });

        // Runs once right away, because the watcher fires only on later changes and the remark may
        // already hold prefilled text.
        Utils.setTextSize(etRemark.getText().toString(),tvSize,200);

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case requestCustomerServiceType:
                // Both lists are cleared before parsing, so a repeated response replaces the
                // entries instead of appending duplicates.
                mServerTypeList.clear();
                mData.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // If code is not 1, the lists stay empty. The picker then shows nothing, and
                    // its index guard returns.
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("list");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String title = object.getString("title");
                                int service_type_id = object.getInt("service_type_id");
                                // Both adds happen only after both fields of an item are read, so
                                // an item that fails to parse leaves the two lists the same
                                // length.
                                mServerTypeList.add(new ChooseServerTypeBean(title, service_type_id));
                                mData.add(title);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestCreateData:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A successful create finishes without setting a result code, unlike update
                    // and delete.
                    if (jsonObject.getInt("code")==1) {
                        ShowToast("项目创建成功，请等待审核");
                        finish();
                    } else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case requestUpdateData:

                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getInt("code")==1){
                            ShowToast("项目编辑成功，请等待审核");
                            // Result code 33 tells the caller that the project was edited.
                            setResult(33);
                            finish();
                        }else {
                            ShowToast(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                break;
            case  requestBossProjectDelect:
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if(jsonObject.getInt("code")==1){
                        ShowToast("删除成功");
                        // Result code 34 tells the caller that the project was deleted.
                        setResult(34);
                        finish();
                    }else {
                        ShowToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }


    }

    @OnClick({R.id.tv_back, R.id.rl_chooseServerType, R.id.rl_chooseShop, R.id.tv_require, R.id.btn_reset, R.id.btn_commit,R.id.ll_chooseTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_chooseServerType://选择服务类型
                // Picks from the titles in mData; the selection sets both this text view and
                // project_server_type_id.
                ChooseSexType(mData, tvChooseProjectType);
                break;
            case R.id.rl_chooseShop://选择门店
                // Request code 33 is matched in onActivityResult together with result code 11.
                startActivityForResult(new Intent(this, ActivityChooseShop.class), 33);
                break;
            case R.id.tv_require://档期时间
            case R.id.ll_chooseTime:
                showTiem();
                break;
            case R.id.btn_reset:
                // In edit mode this button deletes the project after confirmation. In other modes
                // it clears the form and resets the id and date fields to 0, so validation treats
                // them as unchosen again.
                if(type==1){
                    CandelData("确定要删除该项目吗");
                }else {
                    etProjectName.setText("");
                    etProjectPrice.setText("");
                    etRemark.setText("");
                    tvChooseProjectType.setText("");
                    project_server_type_id=0;
                    slot_time=0;
                    tvRequire.setText("");
                    store_id=0;
                    tvChooseShop.setText("");
                }
                break;
            case R.id.btn_commit:
                // Fields are checked in a fixed order: name, type, shop, date, days, budget, then
                // description. Only the first failure is shown, and nothing is sent while any
                // check fails.
                String requireContent = etRemark.getText().toString().trim();
                String budget_price = etProjectPrice.getText().toString().trim();
                String project_name = etProjectName.getText().toString().trim();
                String project_day=et_project_day.getText().toString().trim();
                if (project_name.length() == 0) {
                    ShowToast("请输入项目名称");
                } else if (project_server_type_id == 0) {
                    ShowToast("请选择项目类型");
                } else if (store_id == 0) {
                    ShowToast("请选择参与的门店");
                } else if (slot_time == 0) {
                    ShowToast("请选择档期时间");
                } else if(project_day.length()==0){
                    ShowToast("请输入服务天数");
                }
                else if (budget_price.length() == 0) {
                    ShowToast("请输入项目预算");
                } else if (requireContent.length() == 0) {
                    ShowToast("请输入您的需求描述");
                } else {

                    showNetProgessDialog("", true);
                    // The update carries store_project_id. The return stops the create request
                    // below from also being sent.
                    if(type==1){
                        requestData.requestUpdateData(requestUpdateData,this,this,project_name,""+project_server_type_id,
                                ""+store_id,""+tvRequire.getText().toString(),budget_price,requireContent,store_project_id,
                                project_day
                        );
                        return;
                    }
                    // The create request sends the same fields as the update, minus the project
                    // id.
                    requestData.requestCreateData(requestCreateData, this, this, project_name,
                            "" + project_server_type_id, "" + store_id, tvRequire.getText().toString(),
                            budget_price, requireContent,project_day);
                }
                break;
        }
    }
    private void CandelData(String msg) {
        // Confirming dismisses the dialog, shows progress and sends the delete request for
        // store_project_id, which onSuccess handles under requestBossProjectDelect. Cancelling
        // only dismisses the dialog.
        final CommomDialog dialog = new CommomDialog(this, R.style.dialog, msg,
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) { //确定
                            dialog.dismiss();
                            showNetProgessDialog("", true);
                            requestData.requestBossProjectDelect(requestBossProjectDelect,
                                    ActivityAddProject.this,
                                    ActivityAddProject.this, store_project_id
                            );
                            return;
                        } else { //取消

                            dialog.dismiss();
                        }

                    }
                }).setTitle("温馨提示");
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 11 from the shop chooser is used, so backing out of the chooser keeps
        // the shop already selected.
        if (requestCode == 33 && resultCode == 11) {
            // If the extra is missing, store_id defaults to 0, and commit then asks for a shop
            // again.
            store_id = data.getIntExtra("store_id", 0);
            store_name = data.getStringExtra("store_name");
            tvChooseShop.setText(store_name);
        }
    }

    private void showTiem() {
        // A new picker is built on each call, with the range starting at
        // Utils.getCalendar(Utils.getTime4()) and ending at the calendar from getData.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.getTime() is in milliseconds, so dividing by 1000 gives seconds; for
                // example, 1500000000000 ms becomes 1500000000.
                slot_time = date.getTime() / 1000;
                tvRequire.setText(Utils.getDtime("" + slot_time));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择日期")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(android.graphics.Color.BLACK)//标题文字颜色
                .setSubmitColor(android.graphics.Color.BLUE)//确定按钮文字颜色
                .setCancelColor(android.graphics.Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                .setRangDate(Utils.getCalendar(Utils.getTime4()), getData(2050, 1, 1))//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Calendar.set with three arguments leaves the current time of day untouched, and its month
     * argument counts from 0.
     */
    private Calendar getData(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * The indexes passed to onOptionsSelect refer to data, which is mData for the single call in
     * this activity.
     */
    private void ChooseSexType(final List<String> data, final TextView textView) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 >= data.size() || options1 >= mServerTypeList.size()) {
                    return;
                }
                String xuanzhong_text = data.get(options1);
                textView.setText(xuanzhong_text);
                textView.setTextColor(Color.parseColor("#333333"));
                // The same index is used on mServerTypeList to map the chosen title to its id.
                ActivityAddProject.this.project_server_type_id = mServerTypeList.get(options1).getId();

            }
        }).build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }

}
