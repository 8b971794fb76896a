/*
 * Collects search filters for matching service providers and hands them to ActivitySearchResult as
 * Intent extras. loadData fetches the offered service types into mServerTypeList. The service-type
 * popup lets the user toggle those entries through their choose flag, and its save button copies
 * the flagged ones into mChooseServerTypeList, which the label FlowLayout then shows. The gender
 * and star pickers write the sex and xingji fields, the date pickers write the two time TextViews,
 * and reset clears all of these. On commit, the selected ids are joined by getServerType and sent
 * along with the price text, dates, gender code and star.
 */
package com.example.youjia.Talents.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.ChooseServerTypeBean;
import com.example.youjia.R;
import com.example.youjia.RequestInterface.RequestData;
import com.example.youjia.RequestInterface.RequestIntentData;
import com.example.youjia.Utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：U+智能匹配
 */
public class ActivityIntelligentMatch extends BaseActivity {
    /**
     * Service-type popup, kept so that a tap while it is still showing is ignored instead of
     * opening a second window, and so that its own listeners can dismiss it.
     */
    private PopupWindow popupWindowCodeE;
    /**
     * Gender code sent as the gender extra: 0 for the first picker entry or after reset, 10 for
     * the second entry and 20 for the third; set in ChooseSexType.
     */
    private int sex;


    private static final int requestGetTeacherList = 0x0000c;

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.tv_chooseServerType)
    TextView tvChooseServerType;
    @BindView(R.id.rl_chooseServerType)
    RelativeLayout rlChooseServerType;
    @BindView(R.id.flow_label)
    FlowLayout flowLabel;
    @BindView(R.id.rl_Budget)
    LinearLayout rlBudget;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_Sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_xingji)
    TextView tvXingji;
    @BindView(R.id.rl_xingji)
    RelativeLayout rlXingji;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.rl_startTime)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.et_Xiaomoney)
    EditText etXiaomoney;
    @BindView(R.id.et_Damoney)
    EditText etDamoney;

    /**
     * Entries for the gender picker. ChooseSexType maps the picked index, not the text, to the sex
     * code.
     */
    private List<String> mSexList = new ArrayList<>();
    /**
     * Types saved from the popup. It holds the same objects as mServerTypeList, so their choose
     * flags change whenever the popup resets them; only their titles and ids are read from here.
     */
    private List<ChooseServerTypeBean> mChooseServerTypeList = new ArrayList<>();  //选中的服务类型

    /**
     * All service types from the last response. The popup edits their choose flags directly.
     */
    private ArrayList<ChooseServerTypeBean>  mServerTypeList =new ArrayList<>();     //服务类型列表

    private RequestData requestData = new RequestIntentData();
    /**
     * Request code echoed back to onSuccess so the service-type response can be told apart from
     * other replies.
     */
    private static final  int requestCustomerServiceType = 0x00df;

    /**
     * Entries for the star picker. The picked text itself becomes xingji.
     */
    private  List<String> mXingJi = new ArrayList<>();

    /**
     * Star filter sent as the star extra. It stays empty until a star is picked or after reset;
     * otherwise it holds the exact picker entry, including the first one.
     */
    private String xingji = "";
    @Override
    protected int getContentId() {
        return R.layout.activity_intelligent_match_layout;
    }

    /**
     * Fills the picker lists and shows the selected-types row, which starts empty; loadData
     * fetches the types the popup offers.
     */
    @Override
    public void init() {
        tvTitleName.setText("U+智能匹配");


        // Cleared first so the three entries keep indices 0, 1 and 2, which ChooseSexType maps to
        // gender codes.
        mSexList.clear();
        mSexList.add("不限");
        mSexList.add("男");
        mSexList.add("女");

        mXingJi.add("不限");
        mXingJi.add("1");
        mXingJi.add("2");
        mXingJi.add("3");
        mXingJi.add("4");
        mXingJi.add("5");

        setFabelData();
    }
    /**
     * Rebinds the label row to mChooseServerTypeList with a fresh adapter. It is called after save
     * and after reset because changing the list alone does not redraw the row. Every label uses
     * the unselected style and ignores taps, so the row only displays the selection.
     */
    private void setFabelData() {
        FlowLayoutAdapter adapter = new FlowLayoutAdapter<ChooseServerTypeBean>(mChooseServerTypeList) {
            @Override
            public int getItemLayoutID(int position, ChooseServerTypeBean itemData) {
                return R.layout.item_tv_label_layout;
            }

            @Override
            public void onItemClick(int position, ChooseServerTypeBean itemData) {
            }

            @Override
            public void bindDataToView(ViewHolder holder, int position, ChooseServerTypeBean itemData) {
                //item 数据绑定
                holder.setText(R.id.tv_content, itemData.getTitle_name());
                TextView view = holder.getView(R.id.tv_content);
                view.setTextColor(getResources().getColor(R.color.color_66));
                view.setBackground(getResources().getDrawable(R.drawable.shape_button_label));

            }
        };
        flowLabel.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        showNetProgessDialog("", true);
        // The response comes back through onSuccess with requestCustomerServiceType as its type.
        requestData.requestCustomerServiceType(requestCustomerServiceType,this, this);
    }

    @Override
    public void onSuccess(int type, String res) {
        super.onSuccess(type, res);
        // Other request types are left to the base-class call above.
        if (type == requestCustomerServiceType) {
            // Cleared before parsing. A response whose code is not 1, or one with an empty list,
            // leaves the popup nothing to offer; a JSON error leaves only the entries parsed
            // before it.
            mServerTypeList.clear();
            try {
                JSONObject jsonObject = new JSONObject(res);
                int code = jsonObject.getInt("code");
                if (code == 1) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray list = data.getJSONArray("list");
                    if (list != null && list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject jsonObject1 = list.getJSONObject(i);
                            String title = jsonObject1.getString("title");
                            int service_type_id = jsonObject1.getInt("service_type_id");
                            // Each entry needs both title and service_type_id. getString and
                            // getInt throw JSONException on a missing key, which ends the loop at
                            // that entry.
                            mServerTypeList.add(new ChooseServerTypeBean(title,service_type_id));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.rl_chooseServerType, R.id.rl_Sex, R.id.rl_area, R.id.rl_xingji, R.id.rl_startTime, R.id.rl_endTime, R.id.btn_reset, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_chooseServerType:    //服务类型
              // Passes both lists so the popup can pre-flag types already saved and write the new
              // selection back.
              PopEmployeeList(mServerTypeList, mChooseServerTypeList);
                break;
            case R.id.rl_Sex:    //性别
                ChooseSexType(mSexList, tvSex);
                break;
            case R.id.rl_xingji:  //选择星级
                ChooseXingJi(mXingJi, tvXingji);
                break;
            case R.id.rl_startTime:   //开始时间
                // 0 targets tvStartTime; any other value targets tvEndTime.
                showTiem(0);
                break;
            case R.id.rl_endTime:  //结束时间
                showTiem(1);
                break;
            // Resets every filter the commit branch reads, then redraws the label row so the
            // cleared selection disappears from it.
            case R.id.btn_reset:
                etXiaomoney.setText("");
                etDamoney.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                tvXingji.setText("");
                xingji = "";
                sex = 0;
                tvSex.setText("");
                mChooseServerTypeList.clear();
                setFabelData();
                break;
            case R.id.btn_commit:
                // Prices are sent as trimmed strings without checks, so empty fields send empty
                // strings.
                String startPrice = etXiaomoney.getText().toString().trim();
                String endPrice = etDamoney.getText().toString().trim();
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                Intent intent = new Intent(this, ActivitySearchResult.class);
                // For example, saved types with ids 3 and 7 send "3,7"; with none saved, an empty
                // string is sent.
                intent.putExtra("server_type_id",getServerType());
                intent.putExtra("gender",sex);
                intent.putExtra("start_price",startPrice);
                intent.putExtra("end_price",endPrice);
                intent.putExtra("start_time",startTime);
                intent.putExtra("end_time",endTime);
                intent.putExtra("star",xingji);
                intent.putExtra("search","");
                startActivity(intent);
                break;
        }
    }



    /**
     * Joins the ids of the saved types with commas and drops the trailing comma: ids 3 and 7 build
     * "3,7," and return "3,7". Returns an empty string when nothing is saved. When at least one
     * type is saved, it also clears the hint on tvChooseServerType.
     */
    private  String getServerType(){

        if(mChooseServerTypeList.size()>0){
            tvChooseServerType.setHint("");
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mChooseServerTypeList.size(); i++) {
                stringBuffer.append(mChooseServerTypeList.get(i).getId());
                stringBuffer.append(",");
            }
            if(stringBuffer.length()>0){
                return  stringBuffer.substring(0, stringBuffer.length() - 1).toString();
            }
        }
        return  "";
    }
    //星级
    private void ChooseXingJi(List<String> data, final TextView textView) {
        // Single-column picker over data. The selection handler shows the picked entry in darker
        // text and stores that same entry in xingji.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(
                this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        textView.setText(data.get(options1));
                        textView.setTextColor(Color.parseColor("#333333"));
                        xingji = data.get(options1);
                    }
                }).build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }


    //选择服务类型弹窗
    private void PopEmployeeList(final List<ChooseServerTypeBean> data, List<ChooseServerTypeBean> chooseServerTypeList) {
        // Returns early while the popup is up, so a fast second tap cannot stack another window.
        // Otherwise a new window and its views are built on every call.
        if (popupWindowCodeE != null && popupWindowCodeE.isShowing()) {
            return;
        } else {
            popupWindowCodeE = new PopupWindow(this);
            View view = LayoutInflater.from(this).inflate(R.layout.pop_choose_server_type_layout, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            FlowLayout flowLayout = view.findViewById(R.id.rl_layout);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            Button btnCommit = view.findViewById(R.id.btn_commit);
            btnCommit.setText("保存");
            // Flags each type whose title matches a saved one; matching is by title, not by id or
            // object. With nothing saved, every flag is cleared. With a saved selection, unmatched
            // flags are left as they are, which relies on onDismiss having cleared them the last
            // time.
            for (int i = 0; i < data.size(); i++) {
                if(chooseServerTypeList.size()>0){
                    for (int j = 0; j < chooseServerTypeList.size(); j++) {
                        if(data.get(i).getTitle_name().equals(chooseServerTypeList.get(j).getTitle_name())){
                            data.get(i).setChoose(true);
                        }
                    }
                }else{
                    data.get(i).setChoose(false);
                }
            }

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowCodeE.dismiss();
                }
            });
            FlowLayoutAdapter adapter = new FlowLayoutAdapter<ChooseServerTypeBean>(data) {
                @Override
                public int getItemLayoutID(int position, ChooseServerTypeBean itemData) {
                    return R.layout.item_tv_label_layout;
                }

                @Override
                public void onItemClick(int position, ChooseServerTypeBean itemData) {
                    // Toggles the flag on the shared bean and redraws the whole row so the chosen
                    // style updates.
                    if (itemData.isChoose()) {
                        itemData.setChoose(false);
                    } else {
                        itemData.setChoose(true);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void bindDataToView(ViewHolder holder, int position, ChooseServerTypeBean itemData) {
                    //item 数据绑定
                    holder.setText(R.id.tv_content, itemData.getTitle_name());
                    TextView view = holder.getView(R.id.tv_content);
                    // Chosen entries get the highlighted colour and checked background; the others
                    // get the plain label style.
                    if (itemData.isChoose()) {
                        view.setTextColor(getResources().getColor(R.color.color_FD7D18));
                        view.setBackground(getResources().getDrawable(R.drawable.shape_button_label_check));
                    } else {
                        view.setTextColor(getResources().getColor(R.color.color_66));
                        view.setBackground(getResources().getDrawable(R.drawable.shape_button_label));
                    }
                }
            };
            flowLayout.setAdapter(adapter);
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the flags into the saved list before dismissing. The dismiss listener
                    // clears every flag, so reversing this order would save nothing.
                    getServerId(data, chooseServerTypeList);
                    popupWindowCodeE.dismiss();
                    // Redraws the label row with the new selection.
                    setFabelData();
                }
            });


            popupWindowCodeE.setContentView(view);
            // Together with outside-touchable, a background drawable lets a tap outside the window
            // dismiss it.
            popupWindowCodeE.setBackgroundDrawable(new BitmapDrawable());
            popupWindowCodeE.setFocusable(true);
            popupWindowCodeE.setTouchable(true);
            popupWindowCodeE.setOutsideTouchable(true);
            popupWindowCodeE.setAnimationStyle(R.style.take_photo_anim);
            // Dims the activity while the popup is showing; onDismiss restores alpha 1.
            Utils.backgroundAlpha(0.5f, ActivityIntelligentMatch.this);
            popupWindowCodeE.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowCodeE.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // tvBack serves only as the anchor. Gravity.BOTTOM with zero offsets places the
            // full-width window along the bottom edge.
            popupWindowCodeE.showAtLocation(tvBack, Gravity.BOTTOM, 0, 0);
            // Runs on every way of closing: close icon, save or an outside tap. It restores the
            // dim and clears all choose flags, so flags never outlive the popup and only save
            // changes the saved selection.
            popupWindowCodeE.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Utils.backgroundAlpha(1f, ActivityIntelligentMatch.this);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoose(false);
                    }
                    popupWindowCodeE.dismiss();
                }
            });
        }
    }



    private  boolean isChoose(){
        if(mServerTypeList.size()>0){
            for (int i = 0; i < mServerTypeList.size(); i++) {
                if(mServerTypeList.get(i).isChoose()){
                    return  true;
                }
            }
        }
        return  false;
    }

    /**
     * Replaces the contents of chooseDataList, not the reference, with the flagged entries of
     * dataList in list order, so the field passed in sees the change.
     */
    private void getServerId(List<ChooseServerTypeBean> dataList, List<ChooseServerTypeBean> chooseDataList) {
        chooseDataList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChoose()) {
                chooseDataList.add(dataList.get(i));
            }
        }


    }


    //性别
    private void ChooseSexType(List<String> data, final TextView textView) {
        // Gender picker. The handler maps the picked index: 1 gives 10, 2 gives 20 and anything
        // else gives 0.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(
                this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        textView.setText(data.get(options1));
                        textView.setTextColor(Color.parseColor("#333333"));
                        if (options1 == 1) {
                            sex = 10;
                        } else if (options1 == 2) {
                            sex = 20;
                        } else {
                            sex = 0;
                        }
                    }
                }).build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }

    //开始时间，结束时间
    private TimePickerView pvTime;
    /**
     * Builds a new date-only picker (year, month and day columns) into pvTime on every call. It
     * writes the chosen date into the start field or the end field depending on i.
     */
    private void showTiem(final int i) {
        pvTime = new TimePickerBuilder(ActivityIntelligentMatch.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Converts milliseconds to seconds before formatting: 1,700,000,000,000 ms becomes
                // 1,700,000,000, which is passed on as a string.
                long time = date.getTime() / 1000;
                if (i == 0) {
                    tvStartTime.setText(Utils.getDtime(time + ""));
                } else {
                    tvEndTime.setText(Utils.getDtime(time + ""));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择日期")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setRangDate(Utils.getCalendar(Utils.getTime4()), getData(2030, 1, 1))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        pvTime.show();
    }


    /**
     * Builds the picker's upper range limit from the current instant, replacing the year, month
     * and day; the time of day stays as it is now.
     */
    private Calendar getData(int year, int mouth, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, mouth, day);
        return calendar;
    }

}
