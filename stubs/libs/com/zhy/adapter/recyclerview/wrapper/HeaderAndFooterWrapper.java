/*
 * Stand-in for com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper of baseAdapter-recyclerview
 * (not served by any registry here): wraps an adapter and adds fixed footer views after its rows.
 * As in the library, it does not watch the inner adapter: callers notify the wrapper.
 */
package com.zhy.adapter.recyclerview.wrapper;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Unlike the library class, this stub has no header views or addHeaderView and overrides neither
 * onAttachedToRecyclerView nor onViewAttachedToWindow, so footers get no full-width span under a
 * grid or staggered-grid layout manager.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArray<android.view.View> mFootViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addFootView(android.view.View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View foot = mFootViews.get(viewType);
        if (foot != null) {
            return ViewHolder.createViewHolder(parent.getContext(), foot);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + mFootViews.size();
    }
}
