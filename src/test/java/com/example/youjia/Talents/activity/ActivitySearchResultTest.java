/*
 * Tests paging and the empty view of ActivitySearchResult. open signs in and builds the screen
 * with every extra the match form sends. All of them are blank except the service type, so only
 * the type narrows the talents. It then waits for the first page.
 */
package com.example.youjia.Talents.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Talents.TalentsFixtures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivitySearchResultTest {

    private static ActivitySearchResult open(String serviceTypeId) {
        AppTestSupport.signIn(20);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivitySearchResult.class)
                .putExtra("server_type_id", serviceTypeId).putExtra("gender", 0).putExtra("start_price", "")
                .putExtra("end_price", "").putExtra("start_time", "").putExtra("end_time", "")
                .putExtra("star", "").putExtra("search", "");
        ActivitySearchResult result = Robolectric.buildActivity(ActivitySearchResult.class, open).setup().get();
        AppTestSupport.idle();
        return result;
    }

    @Test
    public void matchesComeTenAPageUntilThereAreNoMore() {
        Db.Rec type = TalentsFixtures.serviceType("庚类服务");
        // Twelve talents make a full first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            TalentsFixtures.teacher("庚老师" + i, type, "100", 10, "5");
        }
        ActivitySearchResult result = open(type.s("service_type_id"));
        RecyclerView list = result.findViewById(R.id.rv_data);
        assertEquals(10, list.getAdapter().getItemCount());
        TalentsFixtures.pullUp(result.getWindow().getDecorView());
        assertEquals(12, list.getAdapter().getItemCount());
        // A third pull finds nothing more and shows the 暂无更多数据 toast. ll_no_data stays hidden
        // because rows are already listed.
        TalentsFixtures.pullUp(result.getWindow().getDecorView());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, result.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        // A fresh type has no talents, so the first load is empty and ll_no_data is shown.
        Db.Rec type = TalentsFixtures.serviceType("辛类服务");
        ActivitySearchResult result = open(type.s("service_type_id"));
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_no_data).getVisibility());
    }
}
