/*
 * Stand-in for com.cy.cyflowlayoutlibrary.FlowLayoutAdapter of the CY FlowLayout library (not served by
 * any registry here): makes one item view per list entry for a FlowLayout; a tap on an item calls
 * onItemClick; notifyDataSetChanged() rebuilds the items from the (same) list.
 */
package com.cy.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class FlowLayoutAdapter<T> {

    private final List<T> list_bean;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list_bean) {
        this.list_bean = list_bean;
    }

    public abstract int getItemLayoutID(int position, T bean);

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    /** Builds the item views into the layout, in list order. */
    void fill(FlowLayout layout) {
        layout.removeAllViews();
        for (int i = 0; i < list_bean.size(); i++) {
            final int position = i;
            final T bean = list_bean.get(i);
            View view = LayoutInflater.from(layout.getContext()).inflate(getItemLayoutID(i, bean), layout, false);
            bindDataToView(new ViewHolder(view), i, bean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, bean);
                }
            });
            layout.addView(view);
        }
    }

    public void notifyDataSetChanged() {
        if (flowLayout != null) {
            fill(flowLayout);
        }
    }

    public static class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public void setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
        }
    }
}
