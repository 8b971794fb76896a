/*
 * Checks the store list screen in its two modes. Opened with no type it picks a store: tapping a
 * row returns its id and name with result code 11, and the add button opens the store form with
 * type 2. Opened with type 1 it lists the boss's own stores, and tapping a row opens that store's
 * details instead. In both modes, returning from the store form reloads the list from the server,
 * even when the form was cancelled. The list therefore picks up stores added or deleted while the
 * form was open, and shows the empty view when none remain.
 */
package com.example.youjia.Project.activity;

import static com.example.youjia.Project.ProjectFixtures.assertShows;
import static com.example.youjia.Project.ProjectFixtures.open;
import static com.example.youjia.Project.ProjectFixtures.post;
import static com.example.youjia.Project.ProjectFixtures.row;
import static com.example.youjia.Project.ProjectFixtures.signInAs;
import static com.example.youjia.Project.ProjectFixtures.store;
import static com.example.youjia.Project.ProjectFixtures.tap;
import static com.example.youjia.Project.ProjectFixtures.text;
import static com.example.youjia.Project.ProjectFixtures.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.youjia.MineHome.activity.ActivityShopInfo;
import com.example.youjia.R;
import com.example.youjia.activity.ActivityStoreAt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class ActivityChooseShopTest {

    @Test
    public void bossPicksOneOfHisShopsOrAddsOne() {
        Db.Rec boss = user(20, "选店老板");
        Db.Rec first = store(boss, "老店");
        store(boss, "新店");
        signInAs(boss);
        // With no type extra the screen is in picking mode, titled for choosing a store.
        ActivityChooseShop a = open(ActivityChooseShop.class, null);
        assertEquals("选择门店", text(a, R.id.tv_title_name));
        RecyclerView list = a.findViewById(R.id.rv_data);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest store is listed first, so row 0 is the second store created; after a third
        // store is added, the first one falls to row 2.
        assertShows(row(list, 0), "新店", "浙江杭州", "新店品牌");

        // Adding a shop opens the store form; coming back reloads the list.
        tap(a.findViewById(R.id.btn_commit));
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityStoreAt.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("type", 0));
        // The store is added while the form is open, and the form returns as cancelled; the list
        // still reloads and now counts three.
        store(boss, "刚加的店");
        shadowOf(a).receiveResult(add, Activity.RESULT_CANCELED, null);
        com.example.youjia.Project.ProjectFixtures.waitFor(100);
        assertEquals(3, list.getAdapter().getItemCount());

        tap(row(list, 2));
        // Picking returns result code 11 with the chosen store's id and name, and the screen
        // finishes.
        assertEquals(11, shadowOf(a).getResultCode());
        Intent chosen = shadowOf(a).getResultIntent();
        assertEquals(first.n("store_id"), chosen.getIntExtra("store_id", 0));
        assertEquals("老店", chosen.getStringExtra("store_name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void myShopsOpenTheirDetailsAndNoShopShowsTheEmptyView() {
        Db.Rec boss = user(20, "看店老板");
        Db.Rec only = store(boss, "唯一的店");
        signInAs(boss);
        ActivityChooseShop a = open(ActivityChooseShop.class, new Intent().putExtra("type", 1));
        assertEquals("我的门店", text(a, R.id.tv_title_name));
        tap(row(a.findViewById(R.id.rv_data), 0));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityShopInfo.class.getName(), info.getComponent().getClassName());
        assertEquals(only.n("store_id"), info.getIntExtra("store_id", 0));

        // The shop is deleted elsewhere while the store form is open: no row of it stays drawn.
        RecyclerView shops = a.findViewById(R.id.rv_data);
        // The layout pass lets the single row be drawn, so the child count can be compared before
        // and after the deletion.
        shops.requestLayout();
        com.example.youjia.Project.ProjectFixtures.waitFor(100);
        assertEquals(1, shops.getChildCount());
        tap(a.findViewById(R.id.btn_commit));
        Intent add = shadowOf(a).getNextStartedActivity();
        // The store is deleted while the form is open; after the return the list has no rows left
        // and the empty view is shown.
        post(boss, "customer.CustomerStores/storesDel", "store_id", only.s("store_id"));
        shadowOf(a).receiveResult(add, Activity.RESULT_CANCELED, null);
        com.example.youjia.Project.ProjectFixtures.waitFor(100);
        assertTrue(a.findViewById(R.id.ll_no_data).isShown());
        assertEquals(0, shops.getChildCount());

        // A boss with no stores at all sees the empty view as soon as the screen opens.
        signInAs(user(20, "没店老板"));
        a = open(ActivityChooseShop.class, null);
        assertTrue(a.findViewById(R.id.ll_no_data).isShown());
    }
}
