/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder of Bigkoo's ConvenientBanner 2.0.x (not served
 * by any registry here): makes the view of one banner page and fills it.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
