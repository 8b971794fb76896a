/*
 * Drives the talents tab end to end: signs out, starts the stub server, opens MainActivity, picks
 * a service-type tab, and then reads the list page that the talents fragment's pager shows.
 * Teachers are seeded into the stub database before the screen opens, so the first load already
 * sees them. The paging test checks three things: pages of ten, a toast when no rows are left, and
 * a pull-down reload that starts again from page one. The empty test checks that the no-data view
 * shows when a type has no teachers.
 */
package com.example.youjia.Talents.fragment;

import static com.example.youjia.Talents.TalentsFixtures.click;
import static com.example.youjia.Talents.TalentsFixtures.texts;
import static com.example.youjia.Talents.TalentsFixtures.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youjia.AppTestSupport;
import com.example.youjia.MainActivity;
import com.example.youjia.R;
import com.example.youjia.Talents.FragmentTalents;
import com.example.youjia.Talents.TalentsFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FragmentTalentsListTest {

    /** The talents page of this service type, opened by its tab on the talents tab. */
    private static View openServiceType(String title) {
        // The screen is built only after the session is cleared and the stub server is in place.
        // The two short waits let posted loads finish before the tab is clicked and before the
        // fragment is looked up.
        AppTestSupport.signOut();
        AppTestSupport.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TalentsFixtures.waitFor(100);
        click(viewWithText(main.findViewById(R.id.xTablayout), title));
        TalentsFixtures.waitFor(100);
        // The talents fragment is found by its class name used as a tag. The page shown is
        // whichever pager item the tab click selected.
        Fragment talents = main.getSupportFragmentManager().findFragmentByTag(FragmentTalents.class.getName());
        ViewPager pager = talents.getView().findViewById(R.id.view_pager);
        return TalentsFixtures.page(talents, pager.getCurrentItem()).getView();
    }

    @Test
    public void pullingUpLoadsTenTalentsAPageUntilThereAreNoMore() {
        Db.Rec type = TalentsFixtures.serviceType("乙类服务");
        // Twelve teachers fill one page of ten and leave a second page of two.
        for (int i = 1; i <= 12; i++) {
            TalentsFixtures.teacher("乙老师" + i, type, "100", 10, "5");
        }
        View page = openServiceType("乙类服务");
        RecyclerView list = page.findViewById(R.id.rv_data);
        assertEquals(10, list.getAdapter().getItemCount());
        // The first row is the last teacher created, so the list comes back newest first.
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("乙老师12"));

        TalentsFixtures.pullUp(page);
        assertEquals(12, list.getAdapter().getItemCount());
        // A third pull finds no rows: a toast appears and the count stays at 12 instead of
        // dropping or repeating rows.
        TalentsFixtures.pullUp(page);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());

        // A pull-down replaces the list with page one instead of adding to it, so the count
        // returns to 10.
        TalentsFixtures.pullDown(page);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void serviceTypeWithoutTalentsShowsTheEmptyView() {
        TalentsFixtures.serviceType("丙类服务");
        View page = openServiceType("丙类服务");
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        // With zero rows, the no-data layout is made visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }
}
