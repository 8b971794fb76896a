/*
 * Follows a talent's keyword search of the project pool from the search screen into the results
 * list. The results load ten per page, and pulling up appends the next page until the server has
 * no more. A new keyword typed on the results screen replaces the list, and a keyword with no
 * match swaps the list for the no-data view.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.pullUp;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.AppTestSupport;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivitySearchTalent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityProjectSearchResultTest {

    @Test
    public void searchingTheProjectPoolByKeywordPageByPage() {
        Db.Rec boss = user(20, "搜索老板");
        Db.Rec store = store(boss, "搜索门店");
        // Twelve matches and one non-match: the first page holds 10, the second the other 2, and
        // the extra project never appears.
        for (int i = 1; i <= 12; i++) {
            project(boss, store, "婚礼跟妆" + i);
        }
        project(boss, store, "其他项目");
        // The search runs as a freshly signed-in talent.
        AppTestSupport.signIn(10);

        // Type 1 makes the talent search screen hand the keyword on to the project results.
        ActivitySearchTalent search = open(ActivitySearchTalent.class, new Intent().putExtra("type", 1));
        ((EditText) search.findViewById(R.id.et_content)).setText("婚礼跟妆");
        tap(search.findViewById(R.id.tv_Seek));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivityProjectSearchResult.class.getName(), next.getComponent().getClassName());

        ActivityProjectSearchResult a = open(ActivityProjectSearchResult.class, next);
        RecyclerView list = a.findViewById(R.id.rv_data);
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(a.findViewById(R.id.mRefreshLayout));
        assertEquals(12, list.getAdapter().getItemCount());
        pullUp(a.findViewById(R.id.mRefreshLayout));
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        // The empty page changes nothing, so there are still 12 rows.
        assertEquals(12, list.getAdapter().getItemCount());

        EditText box = a.findViewById(R.id.et_content);
        // A single space counts as empty, so the keyword is trimmed before it is checked.
        box.setText(" ");
        tap(a.findViewById(R.id.tv_Seek));
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        box.setText("没有这种项目");
        tap(a.findViewById(R.id.tv_Seek));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(a.findViewById(R.id.ll_no_data).isShown());
        // No rows of the earlier search stay drawn under the no-data view.
        assertEquals(0, list.getChildCount());
    }
}
