/*
 * Tests that ViewPager pages built on BaseNestPagerFragment load data only when first shown: Host
 * puts two counting Page fragments into an Adapter_Management, and the test checks each fetchData
 * count while switching between pages.
 */
package com.example.youjia.Base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.youjia.R;
import com.example.youjia.adapter.Adapter_Management;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class FragmentUserVisibleControllerTest {

    /**
     * Counts fetchData calls instead of loading anything; the page start and end hooks do nothing.
     */
    public static class Page extends BaseNestPagerFragment {
        int fetches;

        @Override
        protected int getContentId() {
            return R.layout.dialog_loading_layout;
        }

        @Override
        public void fetchData() {
            fetches++;
        }

        @Override
        public void onPageStart() {
        }

        @Override
        public void onPageEnd() {
        }
    }

    public static class Host extends FragmentActivity {
        final Page first = new Page();
        final Page second = new Page();
        ViewPager pager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            pager = new ViewPager(this);
            // The ViewPager needs a view id because its fragments are attached into it as their
            // container.
            pager.setId(View.generateViewId());
            setContentView(pager);
            List<Fragment> pages = new ArrayList<>();
            pages.add(first);
            pages.add(second);
            pager.setAdapter(new Adapter_Management(getSupportFragmentManager(), new String[]{"一", "二"}, pages));
        }
    }

    @Test
    public void eachPageLoadsOnceWhenFirstShown() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Runs the main looper so the pending fragment transactions and visibility callbacks have
        // happened before the counts are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, host.first.fetches);
        assertEquals(0, host.second.fetches); // created beside it, not shown yet

        // Showing the second page for the first time triggers its single load.
        host.pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, host.second.fetches);

        // Going back and forth again must not reload either page, so both counts stay at 1.
        host.pager.setCurrentItem(0);
        host.pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, host.first.fetches);
        assertEquals(1, host.second.fetches);
    }
}
