/*
 * Lets the user add a new service schedule slot or edit or delete an existing one for a project.
 * init reads the "dataBean" and "type" intent extras, plus "paiDan" in edit mode, to fill the
 * header, the service-info panel and the fields startTime, endTime, project_day and rest_days.
 * Tapping a start or end row opens showTiem, which writes the picked date into those same fields.
 * The commit button checks them together with the typed day count and sends an add or edit
 * request, while the delete button sends a delete request after a confirm dialog. onSuccess then
 * closes the screen when the server replies with code 1.
 */
package com.example.youjia.Project.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.CommomDialog;
import com.example.youjia.Utils.GlideRoundTransform;
import com.example.youjia.Utils.Utils;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择服务档期
 */
public class ActivityChooseServerStartTime extends BaseActivity {
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_Schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_pointer)
    TextView tvPointer;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_moneyCount)
    TextView tvMoneyCount;
    @BindView(R.id.tv_dayCount)
    TextView tvDayCount;
    @BindView(R.id.tv_remaining_days)
    TextView tvRemainingDays;
    @BindView(R.id.ll_Service_info)
    LinearLayout llServiceInfo;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_rest_day)
    TextView tvRestDay;
    @BindView(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_ServerPrice)
    TextView tvServerPrice;
    @BindView(R.id.tv_NoDayCount)
    TextView tvNoDayCount;
    @BindView(R.id.btn_browse)
    Button btn_browse;
    @BindView(R.id.ll_button)
    LinearLayout ll_button;
    /**
     * Project details passed in through the intent; init reads it for display, the project id and
     * the remaining-day count.
     */
    private ProjectDetailsEntity.DataBean data;
    private RequestData requestData = new RequestIntentData();
    private static final int requestActionServiceProject = 231;
    //编辑档期
    private static final int requestEditCapGap = 134;
    private static final int requestCapGapDel = 1245;
    private TimePickerView pvTime;
    /**
     * Zero means "not chosen yet". The picker path stores seconds, and edit mode fills both from
     * the slot's existing dates.
     */
    private long startTime, endTime;
    private String cap_gap_id;
    private String store_project_id;
    private String pay_time;
    private List<ProjectDetailsEntity.DataBean.CapGapBean> cap_gap;
    //type  1为编辑，0为新增档期
    private int type;
    /**
     * Days the edited slot already holds. It stays 0 when adding, because init only sets it in
     * edit mode.
     */
    private int project_day;
    private int rest_days;
    private int days;

    @OnClick({R.id.tv_back, R.id.rl_startTime, R.id.btn_commit, R.id.rl_endTime, R.id.btn_browse})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_browse:
                //删除档期
                DelteData("确定要删除该档期吗?");

                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_startTime:
                //选择周期开始时间
                showTiem(1);
                break;
            case R.id.rl_endTime:
                showTiem(2);
                break;
            case R.id.btn_commit:
                String time = etTime.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one toast is
                // shown for each tap.
                if (startTime == 0){
                    ShowToast("请选择服务开始时间");
                }else if (endTime == 0){
                    ShowToast("请选择服务结束时间");
                }else if (endTime < startTime-1000){
                    ShowToast("服务时间不能大于结束时间");
                }else if (time.length() == 0){
                    ShowToast("请输入服务天数");
                }else if (Integer.parseInt(time) > rest_days + project_day){
                    //验证天数
                    ShowToast("服务天数不能大于剩余天数");
                }else if (Integer.parseInt(time) == 0){
                    ShowToast("服务天数不能为0");
                }else {
                    showNetProgessDialog("", true);
                    // Both times are formatted with Utils.getDtime and then sent as a two-element
                    // JSON array, start first.
                    String[] startDate = new String[]{Utils.getDtime(startTime+""), Utils.getDtime(endTime+"")};
                    if (type == 1){
                        // The edit request carries cap_gap_id and reuses the add request code, so
                        // onSuccess handles both replies in the same branch.
                        requestData.requestEditCapGap(requestActionServiceProject, this, this,
                                store_project_id, new Gson().toJson(startDate), time, cap_gap_id);
                    }else {
                        // The add request carries no slot id; the server response is handled by
                        // the same branch in onSuccess.
                        requestData.requestActionServiceProject(requestActionServiceProject, this, this,
                                store_project_id, 50,new Gson().toJson(startDate), time);
                    }
                }
                break;
        }
    }

    //删除档期
    private void DelteData(String title) {
        // Both buttons dismiss the dialog; only confirm shows the progress dialog and sends the
        // delete for cap_gap_id.
        CommomDialog commomDialog = new CommomDialog(ActivityChooseServerStartTime.this, R.style.dialog,title, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                     showNetProgessDialog("", true);
                     requestData.requestCapGapDel(requestCapGapDel, ActivityChooseServerStartTime.this,ActivityChooseServerStartTime.this, cap_gap_id);
                } else {
                    dialog.dismiss();
                }
            }
        }).setTitle("温馨提示");
        commomDialog.show();
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        if (requestCode == requestActionServiceProject){
            try {
                JSONObject object = new JSONObject(result);
                if (object.getInt("code") == 1){
                    ShowToast("操作成功");
                    finish();
                }else {
                    ShowToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == requestCapGapDel){
            //删除档期
            try {
                JSONObject object = new JSONObject(result);
                if (object.getInt("code") == 1){
                    ShowToast("删除成功");
                    finish();
                }else {
                    ShowToast(object.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isOpenStatus() {
        return false;
    }

    @Override
    public void init() {
        tvTitleName.setText("新增档期");
        btnCommit.setText("提  交");
        Intent intent = getIntent();
        data = (ProjectDetailsEntity.DataBean) intent.getSerializableExtra("dataBean");
        type = intent.getIntExtra("type", 0);
        // In edit mode, slashes in the stored dates become dashes before they are shown and
        // converted back to times with Utils.setTimes.
        if (type == 1){
            ProjectDetailsEntity.DataBean.CapGapBean capGapBean = (ProjectDetailsEntity.DataBean.CapGapBean) intent.getSerializableExtra("paiDan");
            cap_gap_id = capGapBean.getCap_gap_id();
            String start_time = capGapBean.getStart_time().replace("/","-");
            tvStartTime.setText(start_time);
            String end_time = capGapBean.getEnd_time().replace("/","-");
            tv_endTime.setText(end_time);
            project_day = capGapBean.getProject_day();
            etTime.setText(project_day + "");
            startTime = Utils.setTimes(start_time);
            endTime = Utils.setTimes(end_time);
            tvTitleName.setText("编辑档期");
            // When the project state is above 50, the whole button row is hidden, so the slot can
            // no longer be submitted or deleted here.
            if (data.getState() > 50){
                ll_button.setVisibility(View.GONE);
            }
            // Delete is offered only when the project has more than one slot, so its last
            // remaining slot cannot be removed from this screen.
            if (data.getCap_gap() != null && data.getCap_gap().size() > 1){
                btn_browse.setVisibility(View.VISIBLE);
            }else {
                btn_browse.setVisibility(View.GONE);
            }
        }else {
            btn_browse.setVisibility(View.GONE);
        }

        if (data != null){
            tvProjectName.setText(data.getProject_name());
            Glide.with(getApplicationContext()).load(data.getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(ActivityChooseServerStartTime.this, 5))).into(ivHead);
            tvServiceType.setText(data.getType_title());
            tvMoney.setText(data.getBudget_price());
            tvSchedule.setText(data.getSlot_time());
            tvRemark.setText(data.getDescribe());
            tvUserName.setText(data.getRealname());
            store_project_id = data.getStore_project_id();
            rest_days = data.getRest_days();
            // The ints are added before the string is appended: rest_days 5 and project_day 3 show
            // "8天", the same cap the commit check enforces.
            tvRestDay.setText(data.getRest_days() + project_day + "天");

            ProjectDetailsEntity.DataBean.ServiceInfoBean service_info = data.getService_info();
            if (service_info != null) {
                Glide.with(getApplicationContext()).load(service_info.getAvatar()).apply(new RequestOptions().transform(new GlideRoundTransform(ActivityChooseServerStartTime.this, 5))).into(ivUserHead);
                // This becomes the earliest date that showTiem lets the user pick.
                pay_time = Utils.getLiveTime(service_info.getPay_time());
                tvMoneyCount.setText(service_info.getTotal_price());
                tvDayCount.setText(service_info.getDays() + "");
                tvPointer.setText(service_info.getStar() + "");
                tvInfoName.setText(service_info.getRealname());
                days = service_info.getDays();
                tvServerPrice.setText(service_info.getUnit_price() + "元/天");
                tvNoDayCount.setText(data.getRest_days() + "天");
            }else {
                llServiceInfo.setVisibility(View.GONE);
            }

            cap_gap = data.getCap_gap();
        }
    }

    /**
     * A new picker is built on every tap. i == 1 writes the start time and any other value writes
     * the end time; only year, month and day are shown.
     */
    private void showTiem(final int i) {
        pvTime = new TimePickerBuilder(ActivityChooseServerStartTime.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (i == 1) {
                    // Milliseconds are divided by 1000, so the fields hold seconds and
                    // Utils.getDtime receives seconds as a string.
                    startTime = date.getTime() / 1000;
                    tvStartTime.setText(Utils.getDtime(startTime + ""));
                } else {
                    endTime = date.getTime() / 1000;
                    tv_endTime.setText(Utils.getDtime(endTime + ""));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择服务周期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setBgColor(Color.parseColor("#ffffff"))//滚轮背景颜色
                .setRangDate(Utils.getCalendar(Utils.getYearMouthDay(pay_time)), getData(2030, 1, 1))//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Calendar months are zero-based, so getData(2030, 1, 1) is 1 February 2030. The time of day
     * is kept from the moment of the call.
     */
    private Calendar getData(int year, int mouth, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, mouth, day);
        return calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activitiy_choose_server_start_time_layout;
    }
}
