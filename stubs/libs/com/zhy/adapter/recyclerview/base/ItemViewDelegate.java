/*
 * Stand-in for com.zhy.adapter.recyclerview.base.ItemViewDelegate of baseAdapter-recyclerview (not served
 * by any registry here): one row type of a MultiItemTypeAdapter.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
