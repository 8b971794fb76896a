/*
 * Shows the refund details of a project passed in as the serializable "dataBean" extra. When the
 * project carries refund info, the header texts are filled and label/value pairs are built for a
 * list that does not scroll. The refund pictures are laid out in a three-column grid. Without
 * refund info, only the title is set. The back view closes the screen.
 */
package com.example.youjia.Project.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.youjia.Base.BaseActivity;
import com.example.youjia.MineHome.bean.DetailsEntity;
import com.example.youjia.Project.adapter.AdapterProjectData;
import com.example.youjia.Project.bean.ProjectDetailsEntity;
import com.example.youjia.R;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.example.youjia.adapter.AdapterPic;

import java.util.ArrayList;
import java.util.List;

public class ActivityRefundInformation extends BaseActivity {


    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tuimoney)
    TextView tvTuimoney;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Project data read from the intent; init reads it directly, so the extra must be present.
     */
    private ProjectDetailsEntity.DataBean data;
    /**
     * Label/value rows, in display order, handed to the details list adapter.
     */
    private List<DetailsEntity> mDataList = new ArrayList<>();
    /**
     * Picture entries from the refund info; it stays empty when the refund has none.
     */
    private List<String>mPicList=new ArrayList<>();
    @Override
    public void init() {
        data = (ProjectDetailsEntity.DataBean) getIntent().getSerializableExtra("dataBean");
        tvTitleName.setText("退款详情");
        // Everything below depends on refund info, so without it both lists stay without adapters
        // and the header texts keep their layout values.
        if (data.getRefund_info()!=null){
            ProjectDetailsEntity.DataBean.RefundInfoBean refund_info = data.getRefund_info();
            // The audit time fills both the header content text and the arrival-time row.
            tv_remark.setText(refund_info.getRemarks());
            tvContent.setText(refund_info.getAudit_time());
            // The refund price is shown with a currency sign in both the header and the amount
            // row, built from the same value.
            tvTuimoney.setText("¥" + refund_info.getRefund_price());
            mDataList.add(new DetailsEntity("申请人", data.getRealname()));
            mDataList.add(new DetailsEntity("申请时间", refund_info.getCreate_time()));
            mDataList.add(new DetailsEntity("退款金额", "¥" + refund_info.getRefund_price()));
            mDataList.add(new DetailsEntity("退款原因", refund_info.getRefund_reason()));
            // This status value is a fixed string and is not read from the refund info.
            mDataList.add(new DetailsEntity("退款状态", "已退回钱包"));
            mDataList.add(new DetailsEntity("到账时间", refund_info.getAudit_time()));
            mDataList.add(new DetailsEntity("退款编号", refund_info.getRefund_number()));
            mDataList.add(new DetailsEntity("补充描述",refund_info.getDescribe()));
            // A null picture list is skipped, leaving an empty grid instead of failing in addAll.
            if (refund_info.getPicture()!=null){
                mPicList.addAll(refund_info.getPicture());
            }
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this);
            // Scrolling is turned off for the details list so it does not scroll on its own.
            manager.setScrollEnabled(false);
            rvData.setLayoutManager(manager);
            rvData.setAdapter(new AdapterProjectData(this, mDataList));

            // The grid places three pictures per row, so five pictures take two rows.
            GridLayoutManager manager1=new GridLayoutManager(this,3);
            rvPic.setLayoutManager(manager1);
            AdapterPic pic=new AdapterPic(this,mPicList,1);
            rvPic.setAdapter(pic);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_refund_information_layout;
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
