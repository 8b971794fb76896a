/*
 * Shows label groups passed in through the intent and lets the user toggle single child labels on
 * and off. When the user confirms, the whole list goes back to the caller with its choose flags.
 * Each group row builds its own flow-layout adapter over that group's children. A tap flips the
 * flag on the shared child object, so mLabelList holds all selection state. Reset clears every
 * flag and redraws, while confirm needs at least one chosen label before returning the list
 * through setResult and finishing.
 */
package com.example.youjia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.example.youjia.Base.BaseActivity;
import com.example.youjia.Bean.LabelEntity;
import com.example.youjia.R;
import com.example.youjia.View.CustomLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityAddTags extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.actionbar)
    Toolbar actionbar;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_affirm)
    Button btnAffirm;

    /**
     * The same objects the adapters render; selection is written onto them in place rather than
     * kept in a separate set.
     */
    private ArrayList<LabelEntity.DataBean> mLabelList;

    @Override
    public void init() {
        tvTitleName.setText("添加技能标签");
        // Expects an ArrayList under "dataBean"; if the extra is absent this stays null, and
        // isChoose and resetData then treat the list as empty.
        mLabelList = (ArrayList<LabelEntity.DataBean>) getIntent().getSerializableExtra("dataBean");
        initLabelData();
    }


    private void initLabelData() {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        // Scrolling is switched off on the label list through the custom layout manager.
        customLinearLayoutManager.setScrollEnabled(false);
        rvLabel.setLayoutManager(customLinearLayoutManager);
        rvLabel.setAdapter(new CommonAdapter<LabelEntity.DataBean>(this, R.layout.adapter_label_layout, mLabelList) {

            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, LabelEntity.DataBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
                FlowLayout flowLabel = holder.getView(R.id.flow_label);

                // Rows whose group has a null or empty child list skip setting a flow adapter.
                if (item.getChild() != null && item.getChild().size() > 0) {
                    // A new flow adapter is built each time the row binds, so redrawing the outer
                    // list, as resetData does, rebuilds every flow from the current choose flags.
                    flowLabel.setAdapter(new FlowLayoutAdapter<LabelEntity.DataBean.ChildEntity>(item.getChild()) {
                        @Override
                        public void bindDataToView(ViewHolder holder, int position, LabelEntity.DataBean.ChildEntity info) {
                            holder.setText(R.id.tv_content, info.getTitle());
                            TextView tvContent = holder.getView(R.id.tv_content);
                            // Chosen labels get the highlight color and checked background, others
                            // the default pair, so the look always follows the flag.
                            if (info.isChoose()) {
                                tvContent.setTextColor(getResources().getColor(R.color.color_FD7D18));
                                tvContent.setBackground(getResources().getDrawable(R.drawable.shape_button_label_check));
                            } else {
                                tvContent.setTextColor(getResources().getColor(R.color.color_66));
                                tvContent.setBackground(getResources().getDrawable(R.drawable.shape_button_label));
                            }
                        }

                        @Override
                        public void onItemClick(int position, LabelEntity.DataBean.ChildEntity childEntity) {
                            // Flips the flag on the shared child object, then redraws only this
                            // group's flow.
                            if (childEntity.isChoose()) {
                                childEntity.setChoose(false);
                            } else {
                                childEntity.setChoose(true);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public int getItemLayoutID(int position, LabelEntity.DataBean.ChildEntity childEntity) {
                            return R.layout.item_tv_label_layout;
                        }
                    });
                }

            }
        });
    }


    @OnClick({R.id.tv_back, R.id.btn_reset, R.id.btn_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_reset:
                resetData();
                break;
            case R.id.btn_affirm:
                // Confirm is blocked with a toast while no child label in any group is chosen.
                if (!isChoose()) {
                    ShowToast("请选择标签");
                } else {
                    Intent intent = new Intent();
                    // Returns the same list instance with its updated flags; the caller reads it
                    // under "dataBean" with result code 13.
                    intent.putExtra("dataBean", mLabelList);
                    setResult(13, intent);
                    finish();
                }

                break;
            default:
                break;
        }
    }


    /**
     * Scans groups in order and returns true at the first chosen child, skipping null or empty
     * child lists; a null or empty list gives false. Example: groups A with no choice and B whose
     * second child is chosen return true at B's second child.
     */
    private boolean isChoose() {
        if (mLabelList != null && mLabelList.size() > 0) {
            for (int i = 0; i < mLabelList.size(); i++) {
                List<LabelEntity.DataBean.ChildEntity> childList = mLabelList.get(i).getChild();
                if (childList != null && childList.size() > 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        if (childList.get(j).isChoose()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears every child's flag, then refreshes the outer adapter so each row rebinds with new
     * flow adapters; a null or empty list leaves everything untouched.
     */
    private void resetData() {
        if (mLabelList != null && mLabelList.size() > 0) {
            for (int i = 0; i < mLabelList.size(); i++) {
                List<LabelEntity.DataBean.ChildEntity> childList = mLabelList.get(i).getChild();
                if (childList != null && childList.size() > 0) {
                    for (int j = 0; j < childList.size(); j++) {
                        childList.get(j).setChoose(false);
                    }
                }
            }
            rvLabel.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_add_skills_label_layout;
    }
}
