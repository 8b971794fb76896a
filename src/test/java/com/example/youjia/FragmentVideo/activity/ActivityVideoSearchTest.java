/*
 * Checks ActivityVideoSearch, which searches all videos for the keyword passed in the search
 * extra. With twelve matching videos, the first page shows ten with the newest at the top. A
 * pull-up loads the last two, and a pull-down reloads just the first page with the same keyword. A
 * keyword with no matches leaves the list empty and shows the no-data view.
 */
package com.example.youjia.FragmentVideo.activity;

import static com.example.youjia.Talents.TalentsFixtures.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoSearchTest {

    /**
     * Signs in before building the screen, because the search request runs as the activity starts.
     */
    private static ActivityVideoSearch open(String search) {
        AppTestSupport.signIn(20);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoSearch.class).putExtra("search", search);
        ActivityVideoSearch screen = Robolectric.buildActivity(ActivityVideoSearch.class, open).setup().get();
        TalentsFixtures.waitFor(100);
        return screen;
    }

    @Test
    public void everyPageAndReloadSearchesTheSameKeywordInAllVideos() {
        Db.Rec author = TalentsFixtures.user(10, "搜索作者");
        // Twelve videos match the keyword; the thirteenth has a different title and must never
        // appear.
        for (int i = 1; i <= 12; i++) {
            TalentsFixtures.video(author, "关键字K" + i, 20);
        }
        TalentsFixtures.video(author, "别的视频", 20);
        ActivityVideoSearch screen = open("关键字K");
        RecyclerView list = screen.findViewById(R.id.rv_data);
        assertEquals(10, list.getAdapter().getItemCount());
        // Results come newest first, so the last one created, "关键字K12", heads page one.
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("关键字K12"));

        TalentsFixtures.pullUp(screen.getWindow().getDecorView());
        // The second page adds only the two remaining matches, giving 12 rather than 20, and the
        // unrelated video stays out.
        assertEquals(12, list.getAdapter().getItemCount());
        TalentsFixtures.pullDown(screen.getWindow().getDecorView());
        // Reloading replaces the list with page one again, so the count returns to 10 and the
        // empty view stays hidden.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        ActivityVideoSearch screen = open("没有这样的视频");
        // No title contains this keyword, so the adapter holds nothing and the no-data view
        // becomes visible.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_no_data).getVisibility());
    }
}
