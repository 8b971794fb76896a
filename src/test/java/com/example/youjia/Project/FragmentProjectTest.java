/*
 * Tests the project tab of MainActivity, opened by lin2, for a boss and for a talent.
 * ProjectFixtures creates users, stores and approved projects through the server's endpoints, and
 * signInAs stores the user in the app. The tests then page through the tab's ViewPager: page 0
 * lists the user's own projects and page 1 the shared pool. After each step, waitFor lets the main
 * looper and pending replies run, so the lists are loaded before they are read.
 */
package com.example.youjia.Project;

import static com.example.youjia.Project.ProjectFixtures.all;
import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.project;
import static com.example.youjia.Project.ProjectFixtures.pullDown;
import static com.example.youjia.Project.ProjectFixtures.pullUp;
import static com.example.youjia.Project.ProjectFixtures.row;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.texts;
import static com.example.youjia.Project.ProjectFixtures.user;
import static com.example.youjia.Project.ProjectFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.youjia.MainActivity;
import com.example.youjia.Project.activity.ActivityAddProject;
import com.example.youjia.Project.activity.ActivityProjectDetails;
import com.example.youjia.R;
import com.example.youjia.Talents.activity.ActivitySearchTalent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class FragmentProjectTest {

    /**
     * The 100 ms wait lets the first replies arrive after setup. The 500 ms wait after the tap
     * lets the fragment and its pager pages attach before anyone looks them up.
     */
    private static MainActivity projectTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(100);
        tap(main.findViewById(R.id.lin2));
        waitFor(500);
        return main;
    }

    /**
     * The tab fragment is found by its class name tag. The test reads getItem's view, so it relies
     * on the adapter returning the fragment that is shown.
     */
    private static Fragment page(MainActivity main, int index) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(FragmentProject.class.getName());
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(index);
        waitFor(500);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    @Test
    public void bossSeesHisProjectsAndThePoolPageByPageAndOpensThem() {
        Db.Rec boss = user(20, "项目页老板");
        Db.Rec store = store(boss, "项目页门店");
        Db.Rec mine = project(boss, store, "项目页我的项目");
        Db.Rec other = user(20, "池里老板");
        Db.Rec otherStore = store(other, "池里门店");
        // Twelve pool projects from another boss make the pool longer than one page of ten.
        for (int i = 1; i <= 12; i++) {
            project(other, otherStore, "池项目" + i);
        }
        signInAs(boss);
        MainActivity main = projectTab();
        assertTrue(main.findViewById(R.id.tv_originate).isShown());

        RecyclerView mineList = page(main, 0).getView().findViewById(R.id.rv_data);
        assertEquals(1, mineList.getAdapter().getItemCount());
        // Every expected text comes from the fixtures. "浙江杭州" joins the store's province and city,
        // the brand is the store name plus "品牌", and the budget 3000 and the 5 days come from
        // project().
        assertShows(row(mineList, 0), "项目页我的项目", "浙江杭州", "项目页门店品牌", "形象设计", "3000", "预算天数", "5");
        tap(row(mineList, 0));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityProjectDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(mine.s("store_project_id"), details.getStringExtra("store_project_id"));

        // A project published meanwhile shows after pulling down.
        project(boss, store, "项目页新项目");
        pullDown(page(main, 0).getView().findViewById(R.id.mRefreshLayout));
        // mineList is the view found before the refresh and is still used afterwards, so the
        // reload must refill the same list.
        assertEquals(2, mineList.getAdapter().getItemCount());

        // The pool shows ten at a time, newest first; pulling up brings the next ten.
        Fragment pool = page(main, 1);
        RecyclerView poolList = pool.getView().findViewById(R.id.rv_data);
        assertEquals(10, poolList.getAdapter().getItemCount());
        assertShows(row(poolList, 0), "项目页新项目");
        // The pool holds at least the 14 projects created above. Twelve of them are newer than
        // 池项目2 (池项目3 to 池项目12, 项目页我的项目 and 项目页新项目), so it cannot be among the first ten.
        assertFalse(texts(all(poolList)).contains("池项目2"));
        pullUp(pool.getView().findViewById(R.id.mRefreshLayout));
        // The check is only "more than ten", not an exact count, so it does not depend on the size
        // of the second page.
        assertTrue(poolList.getAdapter().getItemCount() > 10);
        assertTrue(texts(all(poolList)).containsAll(ProjectFixtures.list("池项目2", "池项目1")));

        View tab = main.getSupportFragmentManager().findFragmentByTag(FragmentProject.class.getName()).getView();
        tap(tab.findViewById(R.id.et_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySearchTalent.class.getName(), search.getComponent().getClassName());
        // The search intent is checked for a type extra of 1.
        assertEquals(1, search.getIntExtra("type", 0));
        tap(main.findViewById(R.id.tv_originate));
        assertEquals(ActivityAddProject.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The pool page's add button starts the same add-project screen as tv_originate.
        tap(pool.getView().findViewById(R.id.btn_add_project));
        assertEquals(ActivityAddProject.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTalentWithoutProjectsIsOfferedThePoolAndCannotPublish() {
        signInAs(user(10, "新来的老师"));
        MainActivity main = projectTab();
        // A talent gets no publish entry in the tab header.
        assertFalse(main.findViewById(R.id.tv_originate).isShown());
        Fragment mine = page(main, 0);
        View empty = mine.getView().findViewById(R.id.ll_no_data);
        assertTrue(empty.isShown());
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag(FragmentProject.class.getName())
                .getView().findViewById(R.id.view_pager);
        // Page 0 is set as current again, so that the move to page 1 can only come from the tap
        // below.
        pager.setCurrentItem(0);
        tap(mine.getView().findViewById(R.id.btn_add_project));
        // On the empty page of someone without projects, the add button switches the pager to the
        // pool instead of starting a screen.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(page(main, 1).getView().findViewById(R.id.btn_add_project).isShown());
    }
}
